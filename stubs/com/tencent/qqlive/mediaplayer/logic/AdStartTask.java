// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

/** Part of the player SDK's manager; the stand-in keeps the manager reference and does nothing else. */
public class AdStartTask implements Runnable {
    private final TVK_IMediaPlayer manager;

    public AdStartTask(TVK_IMediaPlayer manager) { this.manager = manager; }

    @Override
    public void run() { }
}
