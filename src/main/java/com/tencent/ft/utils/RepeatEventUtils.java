package com.tencent.ft.utils;

import android.os.SystemClock;
import android.text.TextUtils;

public class RepeatEventUtils {
    private static String lastEventName = "";
    private static long lastEventTime = SystemClock.elapsedRealtime();

    // The same event within 800 ms of the last accepted one counts as a repeat.
    public static boolean isNewEvent(String eventName) {
        boolean z = false;
        if (TextUtils.isEmpty(eventName)) {
            return false;
        }
        long realtime = SystemClock.elapsedRealtime();
        if (!eventName.equals(lastEventName) || realtime - lastEventTime > 800) {
            lastEventTime = realtime;
            lastEventName = eventName;
            z = true;
        }
        return z;
    }
}
