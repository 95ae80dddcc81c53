// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.ad;

public class PostrollAdController {
    public interface Listener {}
    public void setMiniWindow(boolean a0) { }
    public void onVideoComplete() { }
    public boolean hasAd() { return false; }
    public void play() { }
    public int getAdDuration() { return 0; }
    public void prepare() { }
    public void release() { }
}
