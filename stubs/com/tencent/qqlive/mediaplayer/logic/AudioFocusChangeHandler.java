// Stand-in for the TVK video player SDK (Tencent, not served): compile-only, no playback; the app plays through com.tencent.component.media.
package com.tencent.qqlive.mediaplayer.logic;

import android.media.AudioManager;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;

/** Part of the player SDK's manager; the stand-in keeps the manager reference and does nothing else. */
public class AudioFocusChangeHandler implements AudioManager.OnAudioFocusChangeListener {
    private final TVK_IMediaPlayer manager;

    public AudioFocusChangeHandler(TVK_IMediaPlayer manager) { this.manager = manager; }

    @Override
    public void onAudioFocusChange(int focusChange) { }
}
