// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.report;

public class AdReportEvent {
    public boolean isUseP2p() { return false; }
    public int getPlayMode() { return 0; }
    public int getReportType() { return 0; }
    public int getDuration() { return 0; }
    public String getPlayUrl() { return null; }
    public int getAdTime() { return 0; }
    public int getAdPlayTime() { return 0; }
    public int getErrCode() { return 0; }
}
