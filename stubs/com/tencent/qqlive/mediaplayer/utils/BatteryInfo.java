// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.utils;

public class BatteryInfo {
    public static boolean isRegistered() { return false; }
    public static void register() { }
    public static int getLevel() { return 0; }
}
