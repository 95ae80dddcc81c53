/*
 * Names files the way the base DownloadPaths does, but always adds a .m4a extension.
 */
package zalrenix;

import androidx.annotation.NonNull;

public class M4aFileNameGenerator extends DownloadPaths
{
    public M4aFileNameGenerator(String base)
    {
        super(base);
    }

    @NonNull
    @Override
    public String getFileNameFor(String sourceUrl)
    {
        return super.getFileNameFor(sourceUrl) + ".m4a";
    }
}
