/*
 * Gathers the app's identity and debug state: id and name from the caller, version code and name
 * from the package manager, and the two version parts split once in the constructor. Debug mode is
 * on when the build is debuggable, or when the stored preference is set and the AppConfig
 * section's AllowDebugMode value is not 0. Many accessors are aliases of these checks or of the
 * name and version getters, and debug-mode changes are written back to shared preferences.
 */
package zalrenix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

public class AppInfo {
    private final int appId;
    private final String appName;
    private final int versionCode;
    private final String versionName;
    private final String versionBase;
    private final String buildNumber;
    private final boolean debuggable;
    private boolean debugModeEnabled;

    /**
     * A null or empty name fails the precondition. AppContext's application, preferences and
     * config manager must be usable here, since the debuggable flag and the stored preference are
     * read only once, at construction.
     */
    public AppInfo(int appId, String appName) {
        Preconditions2.checkArgument(!TextUtils.isEmpty(appName), "Invalid app name.");

        this.appId = appId;
        this.appName = appName;

        PackageInfo packageInfo = getPackageInfo2();
        this.versionCode = (packageInfo != null) ? packageInfo.versionCode : 0;
        this.versionName = (packageInfo != null) ? packageInfo.versionName : null;
        if (versionName != null) {
            // Example: "8.2.5.1234" gives base "8.2.5" and build "1234"; "8" has no dot, so base
            // "8" and build null; "8." gives base "8" and build "".
            int lastIndexOfDot = versionName.lastIndexOf('.');
            this.versionBase = (lastIndexOfDot >= 0) ? versionName.substring(0, lastIndexOfDot) :
                    versionName;
            this.buildNumber =
                    (lastIndexOfDot >= 0) ? versionName.substring(lastIndexOfDot + 1,
                            versionName.length()) : null;
        } else {
            this.buildNumber = null;
            this.versionBase = null;
        }

        this.debuggable = DebugState.isDebuggable(AppContext.getInstance().getApplication());
        debugModeEnabled = AppContext.getInstance().getPreferenceProvider().getPreferences()
                                     .getBoolean("Debugdebug_mode", false);
        Logger3.info("ConfigApp", "ConfigApp mDebugModeEnabled=" + debugModeEnabled);
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * 获取版本名前缀，即版本名中最后一个'.'之前的部分
     */

    public String getVersionBase() {
        return versionBase;
    }

    /**
     * 获取build version，即版本名中最后一个'.'之后的部分
     */

    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * Every alias below through isScrollProfilingEnabled, and isCustomPlayerEnabled, returns this
     * combined value; isStrictMode and isTest look only at the build flag.
     */
    public boolean isDebugMode() {
        return isDebuggable() || isDebugModeEnabled();
    }

    public boolean isDebug() {
        return isDebugMode();
    }

    public boolean isDebugBuild() {
        return isDebugMode();
    }

    public boolean isDebugEnabled() {
        return isDebugMode();
    }

    public boolean isDebugVersion() {
        return isDebugMode();
    }

    public boolean isLogEnabled() {
        return isDebugMode();
    }

    public boolean isScrollProfilingEnabled() {
        return isDebugMode();
    }

    /**
     * Invariant failures throw, and payment runs against the test environment, only in debuggable builds.
     */
    public boolean isStrictMode() {
        return isDebuggable();
    }

    public boolean isTest() {
        return isDebuggable();
    }

    public String getProductName() {
        return getAppName();
    }

    public boolean setDebugMode(boolean enable) {
        return setDebugModeEnabled(enable);
    }

    public String getName() {
        return getAppName();
    }

    public String getVersion() {
        return getVersionName();
    }

    public String getBuild() {
        return getBuildNumber();
    }

    /**
     * The player chosen in the debug menu applies only in debug mode.
     */
    public boolean isCustomPlayerEnabled() {
        return isDebugMode();
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    /**
     * return whether debug mode is enabled
     */

    public boolean isDebugModeEnabled() {
        // The allowance is re-read from config on each call, so an update setting AllowDebugMode
        // to 0 turns debug mode off without clearing the stored preference, and setting it back
        // restores it.
        return debugModeEnabled && isDebugModeAllowed();
    }

    /**
     * enable or disable debug mode
     *
     * @param enable enable or disable
     * @return debug mode can be enabled (or disabled)
     */

    public boolean setDebugModeEnabled(boolean enable) {
        // Disabling is always accepted, but enabling is refused, leaving preference and field
        // untouched, while config forbids it. commit() writes synchronously before the field
        // changes.
        if (enable && !isDebugModeAllowed()) {
            return false;
        }

        AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putBoolean("Debugdebug_mode", enable)
                  .commit();
        debugModeEnabled = enable;
        Logger3.info("ConfigApp", "setDebugModeEnabled=" + debugModeEnabled);
        return true;
    }

    private boolean isDebugModeAllowed() {
        // A missing or non-numeric value yields the default 1, which allows debug mode.
        return AppContext.getInstance().getConfigManager().getInt(
                "AppConfig",
                "AllowDebugMode", 1) != 0;
    }

    /**
     * Return channel id
     *
     * @return channel id
     */

    public String getChannel() {
        return NetworkHelper.getChannel();
    }

    public String getDeviceInfo() {
        return NetworkHelper.getDeviceInfo();
    }

    /**
     * Any Throwable, including the package not being found, yields null, which the constructor
     * turns into a zero code and null version strings.
     */
    private static PackageInfo getPackageInfo2() {
        PackageInfo packageInfo = null;
        try {
            Context application = AppContext.getInstance().getApplication();
            packageInfo = application.getPackageManager().getPackageInfo(application.getPackageName(), 0);
        } catch (Throwable throwable) {
            // package info unavailable, fall back to null
        }
        return packageInfo;
    }
}
