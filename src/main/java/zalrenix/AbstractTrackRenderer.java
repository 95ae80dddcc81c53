/*
 * Base renderer that keeps a lifecycle state of 0, 1 or 2, checked by Assertions.checkState, and
 * passes each transition to an empty protected hook that subclasses override. enable moves 0 to 1,
 * start moves 1 to 2, disable moves 2 to 1, and stop moves 1 to 0 and drops the stream. The
 * current SampleStream and its offset are shared with readSource and skipSource, which shift times
 * between stream time and renderer time. The flags readEndOfStream and streamIsFinal are set by
 * replaceStream, render, reset and readSource, and isCurrentStreamFinal reads them.
 */
package zalrenix;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.io.IOException;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.MediaClock;

public abstract class AbstractTrackRenderer
  implements PlayerRenderer, RendererCapability
{
  private RendererConfiguration configuration;
  private int index;
  /**
   * Starts true in the constructor, so hasReadStreamToEnd reports true before any stream is
   * attached; replaceStream and render clear it, and readSource sets it on an end-of-stream
   * buffer.
   */
  private boolean readEndOfStream;
  private int state;
  private SampleStream stream;
  /**
   * Set only by reset and cleared by render and stop; while it is true, replaceStream fails its
   * assertion and readSource passes an end-of-stream buffer through as -4.
   */
  private boolean streamIsFinal;
  /**
   * Added to the times that are read and subtracted on skip; for example, with an offset of
   * 1000000 a buffer at 500 becomes 1000500.
   */
  private long streamOffset;
  private final int trackIndex;

  public AbstractTrackRenderer(int paramInt)
  {
    this.trackIndex = paramInt;
    this.readEndOfStream = true;
  }

  @Override
  public MediaClock getMediaClock()
  {
    return null;
  }

  @Override
  public int getStatus()
    throws ExoPlaybackException
  {
    return 0;
  }

  @Override
  public final RendererCapability getStreamHolder()
  {
    return this;
  }

  @Override
  public final int getTrackType()
  {
    return this.trackIndex;
  }

  @Override
  public void handleMessage(int paramInt, Object paramObject)
    throws ExoPlaybackException
  {
  }

  @Override
  public final boolean hasReadStreamToEnd()
  {
    return this.readEndOfStream;
  }

  @Override
  public final boolean isSourceReady()
  {
    return this.streamIsFinal;
  }

  @Override
  public final int getState()
  {
    return this.state;
  }

  @Override
  public final void setIndex(int paramInt)
  {
    this.index = paramInt;
  }

  @Override
  public final void stop()
  {
    // Allowed only from state 1, so a started renderer in state 2 has to go through disable before
    // it can be stopped.
    Assertions.checkState(this.state == 1);
    this.state = 0;
    this.stream = null;
    this.streamIsFinal = false;
    onDisabled();
  }

  @Override
  public final void start()
    throws ExoPlaybackException
  {
    Assertions.checkState(this.state == 1);
    this.state = 2;
    onStarted();
  }

  @Override
  public final void disable()
    throws ExoPlaybackException
  {
    Assertions.checkState(this.state == 2);
    this.state = 1;
    onStopped();
  }

  @Override
  public final void render(long paramLong)
    throws ExoPlaybackException
  {
    // Clears both flags so a new end of stream must be read again, then reports the new position
    // with the joining flag false.
    this.streamIsFinal = false;
    this.readEndOfStream = false;
    onPositionReset(paramLong, false);
  }

  @Override
  public final void reset()
  {
    this.streamIsFinal = true;
  }

  @Override
  public final SampleStream getStream()
  {
    return this.stream;
  }

  @Override
  public final void replaceStream(Format[] paramArrayOfFormat, SampleStream paramSampleStream, long paramLong)
    throws ExoPlaybackException
  {
    // Once reset has marked the stream final, no other stream may be swapped in.
    Assertions.checkState(this.streamIsFinal ^ true);
    this.stream = paramSampleStream;
    this.readEndOfStream = false;
    this.streamOffset = paramLong;
    onStreamChanged(paramArrayOfFormat);
  }

  @Override
  public final void maybeThrowStreamError()
    throws IOException
  {
    // Calls the stream directly, so this throws NullPointerException before enable or after stop,
    // when no stream is held.
    this.stream.maybeThrowError();
  }

  @Override
  public final void enable(RendererConfiguration paramRendererConfiguration, Format[] paramArrayOfFormat, SampleStream paramSampleStream, long paramLong1, boolean paramBoolean, long paramLong2)
    throws ExoPlaybackException
  {
    // Configuration and state are set before onEnabled so the hook can use getConfiguration;
    // replaceStream runs before onPositionReset so that hook sees the new stream and offset
    // (paramLong2), while paramLong1 is the start position.
    Assertions.checkState(this.state == 0);
    this.configuration = paramRendererConfiguration;
    this.state = 1;
    onEnabled(paramBoolean);
    replaceStream(paramArrayOfFormat, paramSampleStream, paramLong2);
    onPositionReset(paramLong1, paramBoolean);
  }

  protected void onDisabled()
  {
  }

  protected void onEnabled(boolean paramBoolean)
    throws ExoPlaybackException
  {
  }

  protected void onPositionReset(long paramLong, boolean paramBoolean)
    throws ExoPlaybackException
  {
  }

  protected void onStarted()
    throws ExoPlaybackException
  {
  }

  protected void onStopped()
    throws ExoPlaybackException
  {
  }

  protected void onStreamChanged(Format[] paramArrayOfFormat)
    throws ExoPlaybackException
  {
  }

  protected final RendererConfiguration getConfiguration()
  {
    return this.configuration;
  }

  protected final int getIndex()
  {
    return this.index;
  }

  // -4: a buffer was read, -5: a format was read, -3: nothing was read.
  // Read times and subsample offsets are shifted by the stream offset.
  protected final int readSource(FormatHolder paramFormatHolder, DecoderInputBuffer paramDecoderInputBuffer, boolean paramBoolean)
  {
    // The stream fills the library's own format holder; a read format is handed on to the caller's holder.
    com.google.android.exoplayer2.FormatHolder streamHolder = new com.google.android.exoplayer2.FormatHolder();
    int i = this.stream.readData(streamHolder, paramDecoderInputBuffer, paramBoolean ? SampleStream.FLAG_REQUIRE_FORMAT : 0);
    if (i == -5)
      paramFormatHolder.format = streamHolder.format;
    if (i == -4)
    {
      if (paramDecoderInputBuffer.isEndOfStream())
      {
        // If the stream is final, the end flag reaches the caller as a buffer (-4); otherwise -3
        // hides it, so the caller waits for the next stream from replaceStream.
        this.readEndOfStream = true;
        if (this.streamIsFinal)
          return -4;
        return -3;
      }
      paramDecoderInputBuffer.timeUs += this.streamOffset;
    }
    else if (i == -5)
    {
      Format localFormat = paramFormatHolder.format;
      // Long.MAX_VALUE marks an unset subsample offset and is left alone; any other value is
      // rebuilt into a new Format, so 200 with offset 1000 becomes 1200.
      if (localFormat.subsampleOffsetUs != Long.MAX_VALUE)
        paramFormatHolder.format = localFormat.buildUpon().setSubsampleOffsetUs(localFormat.subsampleOffsetUs + this.streamOffset).build();
    }
    return i;
  }

  protected void skipSource(long paramLong)
  {
    // Converts a renderer-time position into stream time: position 2000000 with offset 1000000
    // skips to 1000000.
    this.stream.skipData(paramLong - this.streamOffset);
  }

  public final boolean isCurrentStreamFinal()
  {
    // After the end has been read, the answer depends only on whether the stream is final; before
    // that, it is whatever the stream reports as ready.
    if (this.readEndOfStream)
      return this.streamIsFinal;
    return this.stream.isReady();
  }
}
