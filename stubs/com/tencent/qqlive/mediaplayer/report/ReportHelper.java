// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

public class ReportHelper {
    public static void report(int a0, String a1, Throwable a2, boolean a3) { }
    public static void report(int a0, String a1, Exception a2, boolean a3) { }
}
