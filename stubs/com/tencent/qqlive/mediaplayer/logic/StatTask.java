// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import java.util.TimerTask;

/** Part of the player SDK's manager; the stand-in keeps the manager reference and does nothing else. */
public class StatTask extends TimerTask {
    private final TVK_IMediaPlayer manager;
    private volatile boolean active;

    public StatTask(TVK_IMediaPlayer manager) { this.manager = manager; }

    public void setActive(boolean active) { this.active = active; }

    @Override
    public void run() { }
}
