/*
 * Declares a renderer contract over ExoPlayer types that also handles player messages as a
 * PlayerControl.MessageHandler. Implementations report a track type, a capability holder, a media
 * clock and a state. They take formats, a sample stream and offsets through enable and
 * replaceStream, and render to a given position.
 */
package zalrenix;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.source.SampleStream;

import java.io.IOException;

public interface PlayerRenderer extends PlayerControl.MessageHandler
{
    int getTrackType();

    RendererCapability getStreamHolder();

    void setIndex(int index);

    MediaClock getMediaClock();

    int getState();

    void render(long positionUs) throws ExoPlaybackException;

    void renderTo(long positionUs, long elapsedRealtimeInterval) throws ExoPlaybackException;

    boolean isCurrentStreamFinal();

    boolean hasReadStreamToEnd();

    void enable(RendererConfiguration configuration, Format[] formats, SampleStream stream, long positionUs, boolean joining,
                long offsetUs) throws ExoPlaybackException;

    void start() throws ExoPlaybackException;

    void replaceStream(Format[] formats, SampleStream stream, long offsetUs) throws ExoPlaybackException;

    SampleStream getStream();

    void disable() throws ExoPlaybackException;

    void stop();

    void reset();

    boolean isSourceReady();

    /**
     * Stream errors surface here as IOException, while the rendering and lifecycle calls that
     * declare an exception use ExoPlaybackException. stop and reset declare none.
     */
    void maybeThrowStreamError() throws IOException;

    boolean hasSkippedDiscontinuity();
}
