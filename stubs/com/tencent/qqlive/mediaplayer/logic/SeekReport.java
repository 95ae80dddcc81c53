// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

public class SeekReport {
    private long lastReportTime;
    public int getReportCount() { return 0; }
    public int getBufferEndTime() { return 0; }
    public int getBufferStartTime() { return 0; }
    public long getLastReportTime() { return lastReportTime; }
    public void setLastReportTime(long lastReportTime) { this.lastReportTime = lastReportTime; }
    public void increaseReportCount() { }
    public int getStartPosition() { return 0; }
    public int getSeekToPosition() { return 0; }
    public int getSeekType() { return 0; }
    public int getPlayerState() { return 0; }
}
