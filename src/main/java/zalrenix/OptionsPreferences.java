/*
 * Static access to one private SharedPreferences file per process, named from a fixed prefix plus
 * Global.getProcessName(). Reads go straight to the preferences. All writes go into one shared
 * editor, and they persist only after commit or applyOrCommit. That editor is shared by every
 * caller, so unflushed changes from one caller are flushed by another caller's commit.
 */
package zalrenix;

import android.content.SharedPreferences;
import android.os.Build;

public final class OptionsPreferences {
    private static final String prefsName = ("options.for." + Global.getProcessName());
    private static SharedPreferences preferences = Global.getSharedPreferences(prefsName, 0);
    private static SharedPreferences.Editor editor = preferences.edit();

    public static String getString(String key, String def) {
        return preferences.getString(key, def);
    }

    public static int getInt(String key, int def) {
        return preferences.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return preferences.getLong(key, def);
    }

    public static void registerChangeListener(SharedPreferences.OnSharedPreferenceChangeListener changeListerner) {
        preferences.registerOnSharedPreferenceChangeListener(changeListerner);
    }

    /**
     * Returns the shared editor, so calls can be chained. Nothing is saved until commit or
     * applyOrCommit runs.
     */
    public static SharedPreferences.Editor putString(String key, String value) {
        return editor.putString(key, value);
    }

    public static SharedPreferences.Editor putInt(String key, int value) {
        return editor.putInt(key, value);
    }

    public static SharedPreferences.Editor putLong(String key, long value) {
        return editor.putLong(key, value);
    }

    public static SharedPreferences.Editor remove(String key) {
        return editor.remove(key);
    }

    public static boolean commit() {
        return editor.commit();
    }

    /**
     * On API 9 and later, apply writes to disk in the background; older versions block on commit.
     */
    public static void applyOrCommit() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            editor.apply();
        } else {
            editor.commit();
        }
    }
}
