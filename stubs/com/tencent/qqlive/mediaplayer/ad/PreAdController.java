// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.ad;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

public class PreAdController {
    public interface AdListener {}
    public interface Listener {}
    public void setMiniWindow(boolean a0) { }
    public void setAdListener(AdListener a0) { }
    public void requestAd(TVK_PlayerVideoInfo a0, String a1, TVK_UserInfo a2) { }
    public String getAdId() { return null; }
    public void pause() { }
    public boolean hasAd() { return false; }
    public void setUserInfo(TVK_UserInfo a0) { }
    public void start() { }
    public void onMainVideoStart() { }
    public void stopAd() { }
    public void release() { }
    public long getCurrentPosition() { return 0L; }
    public boolean isPlaying() { return false; }
    public boolean isPausing() { return false; }
    public boolean isMidPagePresent() { return false; }
    public void removeMidPage() { }
    public void setListener(Object a0) { }
    public void load(TVK_PlayerVideoInfo a0, String a1, TVK_UserInfo a2) { }
    public int captureImageInTime(int a0, int a1) { return 0; }
}
