/*
 * Exposes one process-wide player through MediaPlayerApi and VolumeControl, forwarding each call
 * to whichever concrete player switchPlayer last obtained from PlayerFactory. Forwarded calls hold
 * the read lock and switchPlayer holds the write lock, so the inner player cannot be replaced
 * while a forwarded call runs, while many forwarded calls can run at once. Until switchPlayer has
 * run, every forwarded call logs an error and returns a neutral value: false, 0, 1.0f for speed,
 * null media info, or capabilities that allow nothing. lockRead and unlockRead let a caller keep
 * the same player across several calls.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.PlayerType;
import com.tencent.qplay.common.entity.TrackMetaDataEntity;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MediaPlayerWrapper implements MediaPlayerApi, VolumeControl {
    /**
     * getInstance returns whatever instanceHolder.get yields. Its create hook builds the wrapper
     * through the private constructor.
     */
    private static ServiceFactory2<MediaPlayerWrapper> instanceHolder = new ServiceFactory2() {
        @Override
        protected Object create() {
            return createInstance();
        }

        protected MediaPlayerWrapper createInstance() {
            return new MediaPlayerWrapper();
        }
    };
    /**
     * Type of the current inner player. It is null until the first switch and is compared on each
     * switch.
     */
    private PlayerType playerType;

    /**
     * Read under the read lock and written only under the write lock.
     */
    private MediaPlayerApi innerPlayer;

    private ReentrantReadWriteLock.ReadLock readLock;
    private ReentrantReadWriteLock.WriteLock writeLock;

    public static MediaPlayerWrapper getInstance() {
        return instanceHolder.get();
    }

    /**
     * Replaces the player only when the type changes or none exists yet, releasing the old one
     * before the factory builds the new one. The write lock waits for every read-lock holder to
     * unlock, including callers between lockRead and unlockRead. Listeners, the data source and
     * other settings are not carried over, so they must be set again on the new player.
     */
    public void switchPlayer(@NonNull PlayerType type) {
        writeLock.lock();
        try {
            if (playerType != type || innerPlayer == null) {
                if (innerPlayer != null) {
                    innerPlayer.release();
                }
                innerPlayer = PlayerFactory.create(type);
                playerType = type;
            }
        } finally {
            writeLock.unlock();
        }
    }

    /**
     * Every call must be paired with unlockRead on the same thread. A thread holding the read lock
     * must not call switchPlayer, because ReentrantReadWriteLock cannot upgrade a read lock to a
     * write lock, and the call would block forever.
     */
    public void lockRead() {
        readLock.lock();
    }

    public void unlockRead() {
        readLock.unlock();
    }

    /**
     * Both locks come from one ReentrantReadWriteLock, so they exclude each other.
     */
    private MediaPlayerWrapper() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.writeLock = lock.writeLock();
        this.readLock = lock.readLock();
    }

    /**
     * Exceptions from the inner player propagate after the finally block has released the lock.
     * With no player set, the call returns without throwing.
     */
    @Override
    public void setDataSource(@NonNull String dataSource) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setDataSource(dataSource);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * The list and start index are passed on unchanged.
     */
    @Override
    public void setPlaylist(List<TrackMetaDataEntity> playlist, int start) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setPlaylist(playlist, start);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void start() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.start();
         } finally {
             readLock.unlock();
         }
    }

    /**
     * Like the other forwarded calls, stop does nothing but log when no player is set.
     */
    @Override
    public void stop() {
        readLock.lock();
        try {
            if (innerPlayer == null) {
                Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                return;
            }
            innerPlayer.stop();
        } finally {
            readLock.unlock();
        }
    }

    @Override
    public void prepare() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.prepare();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void seekTo(int position) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.seekTo(position);
         } finally {
             readLock.unlock();
         }
    }

     @Override
     public void pause() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.pause();
         } finally {
             readLock.unlock();
         }
     }

    /**
     * Releases the inner player but keeps the reference and the type. A later switchPlayer with
     * the same type therefore builds nothing new, because it replaces the player only on a type
     * change or a null player.
     */
    @Override
    public void release() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.release();
         } finally {
             readLock.unlock();
         }

    }

    /**
     * Listeners go only to the current player. One set before the first switchPlayer is dropped,
     * and a later switch does not move it to the new player.
     */
    @Override
    public void setOnSeekCompleteListener(@Nullable OnSeekCompleteListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnSeekCompleteListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setOnErrorListener(@Nullable OnErrorListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnErrorListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setOnInfoListener(@Nullable OnInfoListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnInfoListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setOnCompletionListener(@Nullable OnCompletionListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnCompletionListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setOnPreparedListener(@Nullable OnPreparedListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnPreparedListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setOnProgressListener(@Nullable OnProgressListener listener) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setOnProgressListener(listener);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * False when no player is set, so callers cannot tell "not playing" from "no player".
     */
    @Override
    public boolean isPlaying() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return false;
             }
             return innerPlayer.isPlaying();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public boolean isPrepared() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return false;
             }
             return innerPlayer.isPrepared();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public boolean isCompleted() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return false;
             }
             return innerPlayer.isCompleted();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public boolean isSeeking() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return false;
             }
             return innerPlayer.isSeeking();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setLooping(int timesToPlay) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setLooping(timesToPlay);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setVolume(leftVolume, rightVolume);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * False covers both "the player refused the provider" and "no player is set".
     */
    @Override
    public boolean setAudioBufferProvider(@Nullable AudioBufferProvider f) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return false;
             }
             return innerPlayer.setAudioBufferProvider(f);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setSpeed(float f) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setSpeed(f);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * Returns 0 when no player is set, the same value a player at its start would report.
     */
    @Override
    public int getCurrentPosition() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return 0;
             }
             return innerPlayer.getCurrentPosition();
         } finally {
             readLock.unlock();
         }
    }

    /**
     * Returns 0 when no player is set.
     */
    @Override
    public int getDuration() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return 0;
             }
             return innerPlayer.getDuration();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setAudioFormat(int channels, int format, int encoding) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setAudioFormat(channels, format, encoding);
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setSubtitlePath(String path) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setSubtitlePath(path);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * A fresh NullCapabilities is returned on each call without a player. All its answers are
     * false, so the MediaPlayerApi defaults built on them report false too.
     */
    @NonNull
    @Override
    public Capabilities getCapabilities() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return new NullCapabilities();
             }
             return innerPlayer.getCapabilities();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setPitch(float pitch) {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return;
             }
             innerPlayer.setPitch(pitch);
         } finally {
             readLock.unlock();
         }
    }

    /**
     * Reports normal speed, 1.0f, when no player is set.
     */
    @Override
    public float getSpeed() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return 1.0f;
             }
             return innerPlayer.getSpeed();
         } finally {
             readLock.unlock();
         }
    }

    /**
     * Null here means no player is set, or that the player itself returned null.
     */
    @Nullable
    @Override
    public LoadTypeController getMediaInfo() {
         readLock.lock();
         try {
             if (innerPlayer == null) {
                 Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                 return null;
             }
             return innerPlayer.getMediaInfo();
         } finally {
             readLock.unlock();
         }
    }

    @Override
    public void setVolumeGain(float gain) {
        readLock.lock();
        try {
            if (innerPlayer == null) {
                Logger3.error("MediaPlayerWrapper", "mInnerPlayer not set yet");
                return;
            }
            // A player that does not implement VolumeControl ignores the gain silently.
            if (innerPlayer instanceof VolumeControl) {
                ((VolumeControl) innerPlayer).setVolumeGain(gain);
            }
        } finally {
            readLock.unlock();
        }
    }

    /**
     * Its constructor is private, so only code inside the wrapper can create one. It is used only
     * when no player is set.
     */
    static class NullCapabilities implements Capabilities {

        private NullCapabilities() {
        }

        @Override
        public boolean canPause() {
            return false;
        }

        @Override
        public boolean canSeek() {
            return false;
        }

        @Override
        public boolean canSetSpeed() {
            return false;
        }

    }

}
