// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.utils;

import android.util.Log;

/** Player log: level 10 error, 20 warn, 30 info, 40 debug, 50 verbose; goes to android.util.Log. */
public class Logger {
    public static void log(String file, int line, int level, String tag, String format, Object... args) {
        String msg = args == null || args.length == 0 ? format : String.format(format, args);
        int prio = level <= 10 ? Log.ERROR : level <= 20 ? Log.WARN : level <= 30 ? Log.INFO : level <= 40 ? Log.DEBUG : Log.VERBOSE;
        Log.println(prio, tag == null ? "TVK" : tag, msg == null ? "null" : msg);
    }

    public static void log(String tag, Throwable t) {
        Log.e(tag == null ? "TVK" : tag, "exception", t);
    }

    public static void logException(String tag, Throwable t) {
        log(tag, t);
    }
}
