/*
 * Defines the contract of a media player wrapper. Callers set a MediaSource, prepare, control play
 * state, seek, and query position and duration. Registered EventListeners receive timeline, track,
 * loading, state, error, seek and speed callbacks. PlayerMessage bundles a MessageHandler with a
 * message type and a payload, so messages can be delivered to handlers through sendMessages or
 * sendMessagesBlocking.
 */
package zalrenix;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

public interface PlayerControl
{
    interface EventListener
    {
        void onTimelineChanged(PlaybackTimeline timeline, Object manifest);

        void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections);

        void onLoadingChanged(boolean isLoading);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(ExoPlaybackException error);

        void onSeekProcessed();

        void onPlaybackParametersChanged(TimeScale playbackParameters);
    }

    /**
     * Immutable holder: all three fields are final and set only in the constructor.
     */
    final class PlayerMessage
    {
        public final MessageHandler target;
        public final int messageType;
        public final Object payload;

        public PlayerMessage(MessageHandler target, int messageType, Object payload)
        {
            this.target = target;
            this.messageType = messageType;
            this.payload = payload;
        }
    }

    interface MessageHandler
    {
        /**
         * A handler may throw ExoPlaybackException while processing a message.
         */
        void handleMessage(int messageType, Object message) throws ExoPlaybackException;
    }


    /**
     * The argument is marked nullable.
     */
    void setPlaybackParameters(@Nullable TimeScale playbackParameters);

    TimeScale getPlaybackParameters();

    void setMediaSource(MediaSource mediaSource);

    void setPlayWhenReady(boolean playWhenReady);

    boolean isPlaying();

    void prepare();

    void release();

    void seekTo(long positionMs);

    long getCurrentPosition();

    long getDuration();

    void addListener(EventListener listener);

    void sendMessagesBlocking(PlayerMessage... messages);

    void sendMessages(PlayerMessage... messages);
}
