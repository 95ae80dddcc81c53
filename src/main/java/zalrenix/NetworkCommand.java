/*
 * Holds a network command name with its dotted prefix and exposes debug overrides for the server
 * choice and a user-defined IP, both kept in shared preferences.
 */
package zalrenix;

import android.text.TextUtils;

public class NetworkCommand {
    private final String cmdName;
    private final String cmdPrefix;
    private final int defaultServerSetting;

    /**
     * A null or empty name throws; a name like "cmd" gives the prefix "cmd.".
     */
    public NetworkCommand(String cmdName, int defaultServerSetting) {
        if (TextUtils.isEmpty(cmdName)) {
            throw new IllegalArgumentException("Invalid app network cmd.");
        }
        this.cmdName = cmdName;
        this.cmdPrefix = this.cmdName + ".";
        this.defaultServerSetting = defaultServerSetting;
    }

    public String getCmdPrefix() {
        return this.cmdPrefix;
    }

    /**
     * The preference key does not include cmdName, so every instance reads and writes one stored
     * value; defaultServerSetting applies only while nothing is stored.
     */
    public int getServerSetting() {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getInt(
                "Debugserver_setting", defaultServerSetting);
    }

    public void setServerSetting(int val) {
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putInt
                ("Debugserver_setting", val).commit();
    }

    public String getUserDefinedIp(String defaultVal) {
        return AppContext.getInstance().getPreferenceProvider().getPreferences().getString
                ("Debuguser_defined_ip", defaultVal);
    }

    public void setUserDefinedIp(String ip) {
        AppContext.getInstance().getPreferenceProvider().getPreferences().edit().putString
                ("Debuguser_defined_ip", ip).commit();
    }
}
