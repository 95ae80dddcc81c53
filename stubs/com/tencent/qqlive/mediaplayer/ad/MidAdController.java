// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.ad;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

public class MidAdController {
    public interface Listener {}
    public interface MidAdListener {}
    public void setMiniWindow(boolean a0) { }
    public void setAdListener(MidAdListener a0) { }
    public void loadAd(int a0, TVK_PlayerVideoInfo a1, String a2, TVK_UserInfo a3) { }
    public boolean isEnabled() { return false; }
    public void pause() { }
    public void onMainVideoPause() { }
    public void start() { }
    public void onMainVideoResume() { }
    public void stopAd() { }
    public void release() { }
    public long getCurrentPosition() { return 0L; }
    public boolean isPlaying() { return false; }
    public boolean isPausing() { return false; }
    public boolean isMidPagePresent() { return false; }
    public void removeMidPage() { }
    public void setListener(Object a0) { }
    public int captureImageInTime(int a0, int a1) { return 0; }
}
