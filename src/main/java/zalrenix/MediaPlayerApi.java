package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.io.IOException;
import java.util.List;

/**
 * Common contract for the interchangeable players. MediaPlayerWrapper delegates every call to
 * whichever implementation is current.
 */
public interface MediaPlayerApi {

    void prepare();

    void setSpeed(float speed);

    void setVolume(float leftVolume, float rightVolume);

    void seekTo(int position);

    void setAudioFormat(int channels, int format, int encoding);

     void setOnSeekCompleteListener(@Nullable OnSeekCompleteListener listener);

     void setOnErrorListener(@Nullable OnErrorListener listener);

     void setOnInfoListener(@Nullable OnInfoListener listener);

     void setOnPreparedListener(@Nullable OnPreparedListener listener);

     void setOnProgressListener(@Nullable OnProgressListener listener);

     void setOnCompletionListener(@Nullable OnCompletionListener listener);

     void setDataSource(@NonNull String dataSource) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;

     void setPlaylist(List<TrackMetaDataEntity> list, int start);

     boolean setAudioBufferProvider(@Nullable AudioBufferProvider provider);


     void start();


     void pause();

     void release();

     void stop();

     void setPitch(float pitch);

     boolean isPlaying();

     boolean isPrepared();

     boolean isCompleted();

     boolean isSeeking();

     void setLooping(int timesToPlay);

     int getCurrentPosition();

     int getDuration();

     /**
      * Never null. The wrapper returns all-false capabilities when no player is set.
      */
     @NonNull
     Capabilities getCapabilities();

     /**
      * May be null, for example from the wrapper when no player is set.
      */
     @Nullable
     LoadTypeController getMediaInfo();

     /**
      * The wrapper reports 1.0 when no player is set.
      */
     float getSpeed();

     void setSubtitlePath(String path);

     interface OnPreparedListener {

         void onPrepared(@NonNull MediaPlayerApi player);

     }

     interface OnErrorListener {

         boolean onError(@NonNull MediaPlayerApi player, @NonNull MediaPlayerErrorCode error);

     }

     interface OnInfoListener {

         boolean onInfo(@NonNull MediaPlayerApi player, int error, @Nullable Object extra);

     }

     interface OnCompletionListener {

         void onCompletion(@NonNull MediaPlayerApi player);

     }

     interface OnSeekCompleteListener {

         void onSeekComplete(@NonNull MediaPlayerApi player);

     }

     interface OnSizeChangedListener {

         void onVideoSizeChanged(@NonNull MediaPlayerApi player, int width, int height);

     }

     interface OnProgressListener {

         void onProgress(int progress);

     }

     /**
      * Same callback as OnProgressListener; QPlay reports its play state through it.
      */
     interface ProgressListener extends OnProgressListener {
     }

     interface OnQPlayStateListener extends OnProgressListener {
     }

     /**
      * Only QPlay players report their state; the others ignore the listener.
      */
     default void setOnQPlayStateListener(@Nullable OnQPlayStateListener listener) {
     }

     interface Capabilities {

         boolean canPause();

         boolean canSeek();

         boolean canSetSpeed();

         /** Audio effects need the player's own audio pipeline, as a speed change does. */
         default boolean supportsAudioEffect() {
             return canSetSpeed();
         }

         /** Every player that plays here can duck its volume; a remote (QPlay) one can't seek either. */
         default boolean supportsVolumeControl() {
             return canSeek();
         }

         /** Buffer limits are set by players that buffer themselves (the ones that can pause a stream). */
         default boolean supportsBufferSettings() {
             return canPause();
         }
     }

     interface AudioBufferProvider {

         /**
          * Receives processed audio data and reports the current audio format.
          */
         interface AudioSource {
             /**
              * Only the first actualLength bytes of audioByte are valid. ExoAudioProcessor copies
              * them into its own buffer before returning, so the caller may reuse the array.
              */
             void fillBuffer(byte audioByte[], int actualLength);

             int getChannelCount();
             int getSampleRate();
         }
     }

}
