/*
 * Declares a track-type query and format-support and status checks, each of which can throw
 * ExoPlaybackException.
 */
package zalrenix;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Format;

public interface RendererCapability {
  int getTrackType();

  int supportsFormat(Format format) throws ExoPlaybackException;

  int getStatus() throws ExoPlaybackException;
}
