// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.danmaku.core;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;

public class SeekSyncHelper {
    public void prepare(String a0, boolean a1, IUIController a2, TVK_IMediaPlayer.onPreparedDanmuListener a3) { }
}
