/*
 * Parses a dotted version string into four Integer parts while keeping the raw string; parts that
 * cannot be read stay null.
 */
package zalrenix;

import android.text.TextUtils;

import java.util.regex.PatternSyntaxException;

public class RadioVersionName
{
    public Integer major;
    public Integer minor;
    public Integer patch;
    public Integer build;
    public String versionName;

    public static RadioVersionName createVersionName(String versionName)
    {
        RadioVersionName version = new RadioVersionName();
        version.versionName = versionName;
        if (!TextUtils.isEmpty(versionName)) {
            try
            {
                try
                {
                    String[] numbers = versionName.split("\\.");
                    version.major = Integer.valueOf(numbers[0]);
                    version.minor = Integer.valueOf(numbers[1]);
                    version.patch = Integer.valueOf(numbers[2]);
                    version.build = Integer.valueOf(numbers[3]);
                }
                catch (PatternSyntaxException pse)
                {
                    Logger3.error("RadioVersionName", "createVersionName, PatternSyntaxException error, " + versionName);
                }
                catch (NumberFormatException ne)
                {
                    Logger3.error("RadioVersionName", "createVersionName, NumberFormatException error, " + versionName);
                }
            }
            catch (Throwable t)
            {
                // other failures, e.g. fewer than four parts, are ignored
            }
        }

        return version;
    }
}
