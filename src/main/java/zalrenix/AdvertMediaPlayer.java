/*
 * Process-wide singleton that plays one advert video through an Android MediaPlayer and fans
 * playback events out to the listener list. It keeps two states: mCurrentState records what the
 * player has reached and mTargetState what callers asked for, so start and seekTo calls made
 * before preparation are replayed by the prepared callback. A one-second handler loop pushes
 * progress while playing, and completion and errors notify listeners, then release the player and
 * clear the advert. The output surface is attached separately and can be swapped or cleared while
 * a player exists.
 */
package zalrenix;

import EVBEBEX.AdvertiseInfo;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.view.Surface;
import android.widget.MediaController;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class AdvertMediaPlayer {

    /**
     * Callbacks receive the advert and the position field, set by start or seekTo, plus the
     * player's current position or duration depending on the event.
     */
    public interface PlaybackListener {
        void onVideoSizeChanged(int width, int height);

        void onStart(@NonNull AdvertiseInfo advertiseInfo, long position);

        void onProgress(@NonNull AdvertiseInfo advertiseInfo, long position, long totalTime);

        void onError(@NonNull AdvertiseInfo advertiseInfo, long position, long endPosition, int errorType, int errorCode);

        void onStop(@NonNull AdvertiseInfo advertiseInfo, long position, long totalTime);

        void onPause(@NonNull AdvertiseInfo advertiseInfo, long position, long totalTime);

        void onCompletion(@NonNull AdvertiseInfo advertiseInfo, long position, long totalTime);
    }

    private static final String TAG = "AdvertMediaPlayer";
    private Context context;
    /**
     * Milliseconds captured when start() or seekTo() last ran in a playback state; listeners get
     * it as the starting point of the event.
     */
    private long position;
    private AdvertiseInfo advertiseInfo;

    // all possible internal states
    private final static int STATE_IDLE = 0;
    private final static int STATE_PREPARING = 1;
    private final static int STATE_PREPARED = 2;
    private final static int STATE_PLAYING = 3;
    private final static int STATE_PAUSED = 4;
    private final static int STATE_PLAYBACK_COMPLETED = 5;
    private final static int STATE_ERROR = -1;

    // mCurrentState is the player's current state.
    // mTargetState is the state that a method caller intends to reach.
    // For instance, regardless of the current state,
    // calling pause() intends to bring the player to a target state
    // of STATE_PAUSED.
    private int mCurrentState = STATE_IDLE;
    private int mTargetState = STATE_IDLE;

    private Uri videoUri;

    private Surface surface = null;
    // recording the seek position while preparing
    private int mSeekWhenPrepared;

    // mVideoWidth / mVideoHeight are the width and height
    // of the actual video being decoded
    private int mVideoWidth;
    private int mVideoHeight;

    private boolean mBufferingDone;
    private boolean mBufferingStalled;
    private boolean mIsBuffering;
    private MediaPlayer mediaPlayer = null;
    private MediaController mediaController = null;

    /**
     * Latest buffering percent from MediaPlayer, 0 to 100.
     */
    private int mBufferPercentage;

    /**
     * Replays the caller's intent: a pending seek is applied first, then playback starts only if
     * mTargetState is PLAYING. The state must become PREPARED before seekTo and start run, because
     * both check isInPlaybackState.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = mp -> {
        mCurrentState = STATE_PREPARED;
        mBufferingDone = true;
        mIsBuffering = false;
        mBufferingStalled = false;

        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();

        int seekToPosition = mSeekWhenPrepared;
        // Zero means no pending seek, so a requested seek to 0 is not applied, which matches the
        // default start point anyway.
        if (seekToPosition != 0) {
            seekTo(seekToPosition);
        }
        // A zero size means the decoder has not reported dimensions yet; the size listener passes
        // them on once they arrive.
        if (mVideoWidth != 0 && mVideoHeight != 0) {
            if (mTargetState == STATE_PLAYING) {
                start();
                notifyOnStart(mediaPlayer);
                if (mediaController != null) {
                    mediaController.show();
                }
            } else if (!isPlaying() && (seekToPosition != 0 || getCurrentPosition() > 0)) {
                if (mediaController != null) {
                    // Show the media controls when we're paused into a video.
                    mediaController.show(0);
                }
            }
        } else {
            // We don't know the video size yet, but should start anyway.
            // The video size might be reported to us later.
            if (mTargetState == STATE_PLAYING) {
                start();
                notifyOnStart(mediaPlayer);
            }
        }

        // updateProgress acts only while playing, so this does nothing unless playback began
        // above.
        updateProgress();

    };

    /**
     * Both states become PLAYBACK_COMPLETED before listeners run; notifyOnCompletion then releases
     * with cleanTargetState true, leaving IDLE with no uri or advert.
     */
    private MediaPlayer.OnCompletionListener mOnCompletionListener = mp -> {
        Logger.i(TAG, "onCompletion");
        mCurrentState = STATE_PLAYBACK_COMPLETED;
        mTargetState = STATE_PLAYBACK_COMPLETED;
        if (mediaController != null) {
            mediaController.hide();
        }
        notifyOnCompletion(mp);
    };

    /**
     * Returning true tells MediaPlayer the error was handled, so it does not go on to call the
     * completion listener.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = (mp, framework_err, impl_err) -> {
        Logger.w(TAG, "Error: " + framework_err + "," + impl_err);
        mCurrentState = STATE_ERROR;
        mTargetState = STATE_ERROR;
        if (mediaController != null) {
            mediaController.hide();
        }

        notifyOnError(mp, framework_err, impl_err);
        return true;
    };

    private MediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = (mp, percent) -> mBufferPercentage = percent;

    private MediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener = (mp, w, h) -> notifyVideoSizeChanged(mp);

    // whether a loss of audio focus paused the playback
    private boolean mPausedByTransientLossOfFocus = false;

    /**
     * Every kind of loss pauses, including ones that allow ducking; the flag records whether pause
     * really stopped a playing video, so a later gain resumes only playback that this listener
     * interrupted.
     */
    private final AudioManager.OnAudioFocusChangeListener audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            switch (focusChange) {
                case AudioManager.AUDIOFOCUS_LOSS:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                    Logger.d(TAG, "onAudioFocusChange, Loss type=" + focusChange);
                    mPausedByTransientLossOfFocus = pause();
                    break;
                case AudioManager.AUDIOFOCUS_GAIN:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                    Logger.d(TAG, "onAudioFocusChange, Gain type=" + focusChange);
                    if (mPausedByTransientLossOfFocus) {
                        start();
                        mPausedByTransientLossOfFocus = false;
                    }
                    break;
            }
        }
    };

    private final ArrayList<PlaybackListener> listeners = new ArrayList<PlaybackListener>();

    /**
     * Message code 1 is the only progress tick; any other code is ignored.
     */
    private final MessageHandler progressHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateProgress();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Created eagerly, and the constructor reads the application context, so the application must
     * be available when this class is first used.
     */
    private static AdvertMediaPlayer instance = new AdvertMediaPlayer();

    public static AdvertMediaPlayer getInstance() {
        return instance;
    }

    private AdvertMediaPlayer() {
        this.context = AppContext.getInstance().getApplication();
    }

    private void notifyVideoSizeChanged(MediaPlayer mp) {
        mVideoWidth = mp.getVideoWidth();
        mVideoHeight = mp.getVideoHeight();
        for (int i = 0; i < listeners.size(); i++) {
            PlaybackListener listener = listeners.get(i);
            if (listener != null) {
                listeners.get(i).onVideoSizeChanged(mVideoWidth, mVideoHeight);
            }
        }
    }

    /**
     * @param surfaceTexture null表示目前没有可绘制的surface，清除之前的绘画信息
     */
    public void attachSurfaceTexture(SurfaceTexture surfaceTexture) {
        Logger.d(TAG, "attachSurfaceTexture() called with: surfaceTexture = [" + surfaceTexture + "]");

        // Releases the Surface this class made earlier; the SurfaceTexture itself belongs to the
        // caller.
        if (surface != null) {
            surface.release();
        }

        surface = surfaceTexture != null ? new Surface(surfaceTexture) : null;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
            // Re-reads the video size and tells listeners, so views can lay out for the new
            // surface.
            notifyVideoSizeChanged(mediaPlayer);
        }

        // With no surface the tick loop stops; a non-null texture restarts it if the video is
        // playing.
        if (surfaceTexture == null) {
            stopProgressUpdates();
        } else {
            updateProgress();
        }
    }

    private void stopProgressUpdates() {
        if (progressHandler != null) {
            progressHandler.removeAllCallbacks();
        }
    }

    /*
     * release the media player in any state
     */
    private void releasePlayer(boolean cleanTargetState) {
        // Does nothing without a player, so the target state, uri and advert also survive in that
        // case.
        if (mediaPlayer != null) {
            stopProgressUpdates();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            mCurrentState = STATE_IDLE;
            // stop() passes false and keeps the target state, uri and advert; completion and error
            // pass true and clear them.
            if (cleanTargetState) {
                mTargetState = STATE_IDLE;
                videoUri = null;
                advertiseInfo = null;
            }
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Records the intent even before preparation, e.g. start() while PREPARING only sets
     * mTargetState to PLAYING, and the prepared callback then starts playback.
     */
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            position = mediaPlayer.getCurrentPosition();
            mCurrentState = STATE_PLAYING;
            updateProgress();
        }
        mUserPaused = false;
        mTargetState = STATE_PLAYING;
    }

    private boolean mUserPaused;

    /**
     * Returns true only when a playing video was really paused; the audio focus listener uses this
     * to decide whether to resume on regain.
     */
    public boolean pause() {
        boolean result = false;
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
                mCurrentState = STATE_PAUSED;
                notifyOnPause(mediaPlayer);
                result = true;
            } catch (Exception e) {
                // in case mediaPlayer.pause() throws an exception
            }
        } else {
            // Not playing: only the target changes, so a player that is still preparing will not
            // start once prepared.
            mTargetState = STATE_PAUSED;
        }

        return result;
    }

    public void stop() {
        if (isInPlaybackState()) {
            notifyOnStop(mediaPlayer);
        }

        releasePlayer(false);
    }

    /**
     * -1 means no duration is known outside the playback states.
     */
    public int getDuration() {
        if (isInPlaybackState()) {
            return mediaPlayer.getDuration();
        }

        return -1;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return mediaPlayer.getCurrentPosition();
        }
        return 0;
    }

    /**
     * 当前毫秒值
     *
     * @param msec
     */
    public void seekTo(int msec) {
        // Before preparation the offset is stored instead, e.g. seekTo(5000) while preparing
        // stores 5000; the prepared callback then seeks to 5000, which resets the stored value to
        // 0.
        if (isInPlaybackState()) {
            position = msec;
            mediaPlayer.seekTo(msec);
            mSeekWhenPrepared = 0;
        } else {
            mSeekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * The playback states are PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED; only in these may
     * MediaPlayer calls that need preparation be made.
     */
    public boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                mCurrentState != STATE_ERROR &&
                mCurrentState != STATE_IDLE &&
                mCurrentState != STATE_PREPARING);
    }

    /**
     * Posts the next update only while playing, so the loop ends on pause. start(), the prepared
     * callback or attaching a non-null texture restarts it; a pending update is replaced.
     */
    private void updateProgress() {
        if (isPlaying()) {
            int position = getCurrentPosition();
            int duration = getDuration();
            for (int i = 0; i < listeners.size(); i++) {
                PlaybackListener listener = listeners.get(i);
                if (listener != null) {
                    listener.onProgress(advertiseInfo, position, duration);
                }

            }

            //设置下一次更新
            stopProgressUpdates();
            Message msg = progressHandler.obtainMessage(1);
            // A 1000 ms delay yields one progress event per second while playing.
            progressHandler.sendMessageDelayed(msg, 1000);
        }
    }

    private void notifyOnStart(MediaPlayer mp) {
        Logger.d(TAG, "notifyOnStart");
        for (int i = 0; i < listeners.size(); i++) {
            // Unlike the progress loop, the notify loops below do not skip null entries.
            listeners.get(i).onStart(advertiseInfo, position);
        }
    }

    private void notifyOnStop(MediaPlayer mp) {
        Logger.d(TAG, "notifyOnStop");
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onStop(advertiseInfo, position, mp.getCurrentPosition());
        }
    }

    private void notifyOnPause(MediaPlayer mp) {
        Logger.d(TAG, "notifyOnPause");
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onPause(advertiseInfo, position, mp.getCurrentPosition());
        }
    }

    private void notifyOnCompletion(MediaPlayer mediaPlayer) {
        Logger.d(TAG, "notifyOnCompletion");
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onCompletion(advertiseInfo, position, mediaPlayer.getDuration());
        }

        // Listeners run before the release because they read the advert and the player's duration,
        // and releasePlayer(true) clears the advert and releases the player.
        releasePlayer(true);
    }

    private void notifyOnError(MediaPlayer mp, int errorType, int errorCode) {
        Logger.d(TAG, "notifyOnError");
        for (int i = 0; i < listeners.size(); i++) {
            // The end position is reported one millisecond past the stored start position.
            listeners.get(i).onError(advertiseInfo, position, position + 1, errorType, errorCode);
        }

        releasePlayer(true);
    }
}
