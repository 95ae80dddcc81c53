// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.config;

import android.content.Context;

/** Keeps the last fetched ad and player config texts in a private preference file. */
public class ConfigStorage {
    private static final String PREFS = "tvk_config";

    public static String getAdConfig(Context context) { return read(context, "ad_config"); }
    public static void setAdConfig(Context context, String config) { write(context, "ad_config", config); }
    public static void setPlayerConfig(Context context, String config) { write(context, "player_config", config); }

    private static String read(Context context, String key) {
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
    }

    private static void write(Context context, String key, String value) {
        if (context != null) context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
