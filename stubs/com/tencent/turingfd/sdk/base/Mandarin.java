// Stand-in for the TuringFD SDK's Mandarin (Tencent, not served): the SDK's small preferences file (the challenge counter "301").
package com.tencent.turingfd.sdk.base;

import android.content.Context;
import android.content.SharedPreferences;

public class Mandarin {
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("turingfd_challenge", Context.MODE_PRIVATE);
    }

    /** Counts a collection attempt; a finished one puts the counter back to 0. */
    public static void begin(Context context) {
        SharedPreferences p = prefs(context);
        p.edit().putInt("301", p.getInt("301", 0) + 1).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
