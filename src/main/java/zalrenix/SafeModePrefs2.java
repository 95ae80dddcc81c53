/*
 * Static holder for one SharedPreferences file per process, named safe_mode_ plus the process
 * name. Class loading wipes the file when its stored qua is missing or differs from the current
 * version name, then stores the current one. Writes go through one shared editor: put and clear
 * only stage changes, which take effect when a caller calls commit or apply.
 */
package zalrenix;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

/**
 * SafeMode 中使用的 preference
 */
public class SafeModePrefs2 {
    private static final String logTag;
    private static SharedPreferences prefs;
    private static SharedPreferences.Editor prefsEditor;

    static {
        logTag = "safe_mode_" + FirstRunChecker.getProcessName(SafeModeManager3.getContext());
        // Needs SafeModeManager3's context at class load; a null context fails here, outside the
        // try.
        prefs = SafeModeManager3.getContext().getSharedPreferences(logTag, Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // 版本变动时清除Prefs
        try {
            String version = SafeModeManager3.getVersionName(SafeModeManager3.getContext());
            String preVersion = getString("qua", "");
            if (TextUtils.isEmpty(preVersion)) {
                SafeModeLog.log(8, logTag, "no qua , clear prefs", null);
                // The staged clear is applied by the apply below, and SharedPreferences performs a
                // clear before the puts of the same edit, so the new qua survives.
                clearPrefs();
            } else if (version != null && !version.equals(preVersion)) {
                SafeModeLog.log(8, logTag, " qua not match, clear prefs", null);
                clearPrefs();
            }
            SafeModeLog.log(8, logTag, "valid prefs loaded", null);
            putString("qua", version).apply();
        } catch (Exception e) {
            Log.d(logTag, e.getMessage(), e);
        }
    }

    /**
     * 清除 Prefs 并重新写入当前版本
     */
    public static void resetPrefs() {
        clearPrefs();
        putString("qua", SafeModeManager3.getVersionName(SafeModeManager3.getContext())).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        return prefsEditor.putString(key, value);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return prefsEditor.putBoolean(key, value);
    }

    public static SharedPreferences.Editor clearPrefs() {
        return prefsEditor.clear();
    }
}
