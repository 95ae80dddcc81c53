// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.ad;

import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

public class AdCommonPlayer {
    public interface Listener {}
    public static class Params {}
    public void setParams(Params a0) { }
    public void close() { }
    public void stop() { }
    public boolean isMidPagePresent() { return false; }
    public void removeMidPage() { }
    public void setListener(Object a0) { }
    public void release() { }
    public void show(TVK_PlayerVideoInfo videoInfo, String definition, TVK_UserInfo userInfo) { }
}
