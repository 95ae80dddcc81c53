// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.utils;

public class LogUtil {
    public static void log(String file, int line, int level, String tag, String format, Object... args) {
        Logger.log(file, line, level, tag, format, args);
    }
}
