// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

public class PlayInfoReporter {
    public void setPlayState(int a0) { }
    public void setStartTime(long a0) { }
    public void setState(int a0) { }
    public void setEndTime(long a0) { }
    public void onStart() { }
    public void onPause() { }
    public void setEventType(int a0) { }
    public void setStartPosition(long a0) { }
    public void setSeekPosition(int a0) { }
}
