/*
 * Describes a playlist player bound to a DmrDevice: a caller sets a device and a playlist with a
 * start index, then controls playback and queries position, duration and state. Separate
 * single-method listener interfaces report readiness, errors, preparation, progress, volume,
 * completion and release. ConfirmListener and FilterListener instead return booleans, which lets
 * the caller decide about individual track indices.
 */
package zalrenix;

import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.util.List;

public interface MusicPlayer {

    void release();

    void setSpeed(float speed);

    void seekTo(int second);

    void setReadyListener(ReadyListener listener);

    void setErrorListener(ErrorListener listener);

    void setConfirmListener(ConfirmListener listener);

    void setFilterListener(FilterListener listener);

    void setReleaseListener(ReleaseListener listener);

    void setPreparedListener(PreparedListener listener);

    void setProgressListener(ProgressListener listener);

    void setVolumeListener(VolumeListener listener);

    void setCompletionListener(CompletionListener listener);

    void setDevice(DmrDevice device);

    void setPlaylist(List<TrackMetaDataEntity> playlist, int startIndex);

    void play();

    void addTracks(List<TrackMetaDataEntity> tracks, int index);

    void pause();

    void next();

    void previous();

    boolean isPlaying();

    boolean isPaused();

    boolean isLoading();

    int getDuration();

    int getPosition();

    DmrDevice getDevice();

    boolean isConnected();

    void reset();

    interface ReadyListener {
        void onReady(MusicPlayer player);
    }

    interface ErrorListener {
        void onError(String type, int info);
    }

    interface ConfirmListener {
        /**
         * Receives the player, the track index and its URL, and answers with a boolean, so the
         * caller can accept or reject that entry.
         */
        boolean onConfirm(MusicPlayer player, int index, String url);
    }

    interface FilterListener {
        /**
         * Receives the player and a track index and answers with a boolean that decides about that
         * index.
         */
        boolean onFilter(MusicPlayer player, int index);
    }

    interface ReleaseListener {
        void onRelease();
    }

    interface PreparedListener {
        void onPrepared(MusicPlayer player);
    }

    interface ProgressListener {
        void onProgress(int second);
    }

    interface VolumeListener {
        void onVolume(int volume);
    }

    interface CompletionListener {
        void onCompletion(MusicPlayer player);
    }
}
