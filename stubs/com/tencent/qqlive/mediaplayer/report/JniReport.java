// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

public class JniReport {
    public static void reportLibLoaded(boolean a0) { }
    public static final int DEFAULT_TYPE = 0;
}
