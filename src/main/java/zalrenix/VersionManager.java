/*
 * Detects an app update by comparing the version name stored in preferences with the running
 * app's. On a difference, including a first run with nothing stored, it saves the new name and
 * build number, notifies LocalRecordRefresher and raises a static flag.
 */
package zalrenix;

import android.content.SharedPreferences;
import android.text.TextUtils;

public class VersionManager
{
    /**
     * Process-wide and only ever set to true. Once checkVersionUpdate sees a change,
     * isVersionChanged returns true for the rest of the process.
     */
    private static boolean versionChanged = false;

    public static void checkVersionUpdate()
    {
        String oldVersion = getVersionName();
        String newVersion = RadioContext.getInstance().getAppInfo().getVersionName();

        Logger3.info("RadioVersionService", "oldVersion=" + oldVersion + " newVersion=" + newVersion);

        if (!TextUtils.equals(newVersion, oldVersion))
        {
            saveVersionName(newVersion);
            saveVersionCode(RadioContext.getInstance().getAppInfo().getBuildNumber());
            reportVersionChange(oldVersion, newVersion);
            versionChanged = true;
        }
    }

    public static boolean isVersionChanged()
    {
        return versionChanged;
    }

    private static void reportVersionChange(String oldVersion, String newVersion)
    {
        LocalRecordRefresher.onVersionChanged(oldVersion, newVersion);
    }

    public static String getVersionName()
    {
        return getPreferences().getString("version_name", null);
    }

    private static void saveVersionName(String versionName)
    {
        getPreferences().edit()
            .putString("version_name", versionName)
            .apply();
    }

    private static void saveVersionCode(String versionCode)
    {
        getPreferences().edit().putString("version_code", versionCode).apply();
    }

    private static SharedPreferences getPreferences()
    {
        return RadioContext.getInstance().getPreferenceStore().getPreferences();
    }
}
