// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.live;

public class LiveProgInfo {
    public int getRetCode() { return 0; }
    public int getErrType() { return 0; }
    public String getPlayUrl() { return null; }
    public String[] getBackupUrls() { return null; }
    public long getCdnStartTime() { return 0L; }
    public String getVinfo() { return null; }
}
