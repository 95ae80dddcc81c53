// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.live;

import android.content.Context;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;

public class LiveInfoSource {
    public interface Callback {}
    public interface Listener {}
    public interface LiveInfoListener {}
    public void setListener(LiveInfoListener a0) { }
    public String requestLiveInfo(TVK_UserInfo a0, String a1, String a2, boolean a3, boolean a4, Context a5) { return null; }
}
