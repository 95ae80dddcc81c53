// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.danmu.controller;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

public class DanmuController {
    public void start(TVK_IMediaPlayer a0, boolean a1) { }
    public void setRunning(boolean a0) { }
    public void addContent(String a0, String a1) { }
    public void setCallback(TVK_IMediaPlayer.DanmuCallback a0) { }
}
