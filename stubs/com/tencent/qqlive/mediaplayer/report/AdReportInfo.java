// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

public class AdReportInfo {
    public static final int EVENT_PLAY = 1;
    public void setAdSelChannel(int a0) { }
    public void setChannel(int a0) { }
    public void setEventType(int a0) { }
}
