/*
 * Media session for the ASMR player. The constructor lets the session handle media buttons and
 * transport controls and publishes a stopped state. Play, pause and stop callbacks drive the pack
 * sound through the 3D audio manager, and each state update lists play, pause, stop and play-pause
 * as the supported actions.
 */
package zalrenix;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.annotation.NonNull;

import com.tencent.radio.asmr.GoogleVRAudioManager;

/**
 * ASMR播放器MediaSession控制.
 */

public class AsmrMediaSessionController extends MediaSessionBase
{
    public AsmrMediaSessionController(Context context)
    {
        super(context);
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS |
                MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS);
        // Starts stopped at position 0 with speed 0 so the session has a state before any
        // playback.
        updatePlaybackState(PlaybackStateCompat.STATE_STOPPED, 0L, 0);
    }

    @Override
    @NonNull
    protected MediaSessionCompat.Callback createCallback(Context context)
    {
        return new MediaCallback();
    }

    @Override
    public void updatePlaybackState(int state, long position, float speed)
    {
        PlaybackStateCompat.Builder playbackStateBuilder = new PlaybackStateCompat.Builder();
        playbackStateBuilder.setState(state, position, speed);

        // The same four actions are advertised whatever the state passed in.
        playbackStateBuilder.setActions(PlaybackStateCompat.ACTION_PLAY | PlaybackStateCompat.ACTION_PAUSE |
                PlaybackStateCompat.ACTION_STOP | PlaybackStateCompat.ACTION_PLAY_PAUSE);

        mediaSession.setPlaybackState(playbackStateBuilder.build());
    }

    /**
     * Only pause, play and stop are overridden; every other callback keeps the default behaviour
     * of MediaSessionCompat.Callback.
     */
    final class MediaCallback extends MediaSessionCompat.Callback
    {
        private MediaCallback()
        {
        }

        @Override
        public void onPause()
        {
            GoogleVRAudioManager.getInstance().pausePackSound2();
        }

        @Override
        public void onPlay()
        {
            GoogleVRAudioManager.getInstance().playPackSound2();
        }

        @Override
        public void onStop()
        {
            GoogleVRAudioManager.getInstance().stopPackSound2();
        }
    }
}
