/*
 * Immutable pair of a package name and its PackageInfo, both set once in the constructor and
 * exposed as public final fields.
 */
package zalrenix;

import android.content.pm.PackageInfo;

public class PackageRecord
{
    public final String packageName;

    public final PackageInfo packageInfo;

    public PackageRecord(String packageName, PackageInfo packageInfo)
    {
        this.packageName = packageName;
        this.packageInfo = packageInfo;
    }
}
