// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

public class AdEventInfo {
    public boolean isUseP2p() { return false; }
    public int getPlayMode() { return 0; }
    public int getReportType() { return 0; }
    public int getDuration() { return 0; }
    public String getPlayUrl() { return null; }
    public int getAdTime() { return 0; }
    public int getAdPlayTime() { return 0; }
    public int getErrCode() { return 0; }
    public void reset() { }
    public void setUseDownload(boolean a0) { }
    public void setPlayType(int a0) { }
    public static final int STAGE_INIT = 1;
    public void setUrl(String a0) { }
    public static final int STAGE_AD_CGI = 2;
    public static final int EVENT_PLAY = 3;
    public void setAdSelChannel(int a0) { }
    public void setChannel(int a0) { }
    public static final int EVENT_STOP_CGIING = 4;
    public void setPlayedTime(int a0) { }
    public void setResultCode(int a0) { }
    public static final int EVENT_STOP_PREPARING = 5;
    public void setElapsedTime(int a0) { }
    public static final int EVENT_STOP_PREPARED = 6;
    public static final int EVENT_STOP_PLAYING = 7;
    public void setStage(int a0) { }
    public void setEventType(int a0) { }
    public void setEvent(int a0) { }
}
