/*
 * Wraps one Android MediaPlayer in an app-wide singleton that a video controller drives through
 * MediaPlayerControl. openVideo builds a fresh player for the current uri, wires the internal
 * listeners and prepares asynchronously. Those listeners update playbackState, forward to the
 * optional caller listeners and to the PlaybackListener list, and feed PlayQAReporter with
 * first-buffer, buffering and seek timings. targetState records what callers asked for, so a start
 * or seek requested while the player is still opening is applied in onPrepared. Audio focus is
 * requested on open and abandoned on release, and a focus loss pauses playback that resumes on
 * regain.
 */
package zalrenix;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.tencent.radio.videolive.replay.AVReplayVideoControllerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;

public class ReplayMediaPlayer
        implements MediaController.MediaPlayerControl {
    /**
     * Created eagerly when the class loads, so the application context is read at that moment.
     */
    private static ReplayMediaPlayer INSTANCE = new ReplayMediaPlayer();

    private Context context;
    //current playback uri
    private Uri uri;
    //current playback headers
    private Map<String, String> headers;

    //current media player
    private MediaPlayer mediaPlayer = null;
    //current output surface
    private SurfaceHolder surfaceHolder = null;
    //current audio session id
    private int audioSessionId;

    //provide play/pause/... control media player
    private AVReplayVideoControllerView controllerView;

    /**
     * One of the STATE_ constants, tracking what the player is actually in.
     */
    private int playbackState = STATE_IDLE;
    /**
     * What callers last asked for; changed by start, pause, completion, errors and
     * releasePlayer(true), while openVideo keeps it, so onPrepared can start playback that was
     * requested before preparation.
     */
    private int targetState = STATE_IDLE;

    /**
     * Last position read while in a playback state; retryPlayback seeks back to it after
     * reopening.
     */
    private int currentPosition;
    private int duration;
    private int bufferPercent;
    /**
     * Seek target requested before the player was prepared; onPrepared applies it, a real seek
     * clears it, and each new source resets it to 0.
     */
    private int seekWhenReady;

    private int videoWidth;
    private int videoHeight;

    private boolean startPending;
    private boolean canPauseFlag;
    private boolean canSeekBackwardFlag;
    private boolean canSeekForwardFlag;

    /**
     * Optional caller listeners; each internal listener calls its counterpart after updating its
     * own state.
     */
    private MediaPlayer.OnPreparedListener preparedListener;
    private MediaPlayer.OnCompletionListener completionListener;
    private MediaPlayer.OnErrorListener errorListener;
    private MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnSeekCompleteListener seekCompleteListener;

    MediaPlayer.OnPreparedListener internalPreparedListener =
            new MediaPlayer.OnPreparedListener() {
                // Runs when the async prepare finishes: marks the player prepared, notifies the
                // caller, reports first-buffer time with the now-known duration, then applies any
                // pending seek and the requested target state.
                public void onPrepared(MediaPlayer mp) {
                    playbackState = STATE_PREPARED;
                    canPauseFlag = canSeekBackwardFlag = canSeekForwardFlag = true;

                    if (preparedListener != null) {
                        preparedListener.onPrepared(mediaPlayer);
                    }
                    // getDuration works here only because playbackState is already PREPARED;
                    // before that it returns -1.
                    PlayQAReporter.getInstance().setTotalTime(getDuration()).reportFirstBuffer();
                    if (controllerView != null) {
                        controllerView.setEnabled(true);
                    }

                    videoWidth = mp.getVideoWidth();
                    videoHeight = mp.getVideoHeight();

                    int seekToPosition = seekWhenReady; // seekWhenReady may be changed by the seekTo() call
                    if (seekToPosition != 0) {
                        // The state is now a playback state, so seekTo seeks directly, clears
                        // seekWhenReady and marks a seek for the reporter.
                        seekTo(seekToPosition);
                    }
                    if (videoWidth != 0 && videoHeight != 0) {
                        if (surfaceHolder != null) {
                            surfaceHolder.setFixedSize(videoWidth, videoHeight);
                        }

                        if (targetState == STATE_PLAYING) {
                            start();
                        } else if (!isPlaying() &&
                                (seekToPosition != 0 || getCurrentPosition() > 0)) {
                            if (controllerView != null) {
                                // Show the media controls when we're paused into a video.
                                controllerView.show();
                            }
                        }
                    } else {
                        // We don't know the video size yet, but should start anyway.
                        // The video size might be reported to us later.
                        if (targetState == STATE_PLAYING) {
                            start();
                        }
                    }
                }
            };

    private MediaPlayer.OnCompletionListener internalCompletionListener =
            new MediaPlayer.OnCompletionListener() {
                // Both states become COMPLETED so a later start restarts from the beginning; list
                // listeners are told before the caller's listener.
                public void onCompletion(MediaPlayer mp) {
                    playbackState = STATE_PLAYBACK_COMPLETED;
                    targetState = STATE_PLAYBACK_COMPLETED;

                    notifyOnCompletion(mp);

                    if (completionListener != null) {
                        completionListener.onCompletion(mediaPlayer);
                    }
                }
            };

    private MediaPlayer.OnErrorListener internalErrorListener =
            new MediaPlayer.OnErrorListener() {
                // Always returns true, whatever the caller's listener answers, so MediaPlayer
                // treats the error as handled and does not go on to call the completion listener.
                public boolean onError(MediaPlayer mp, int framework_err, int impl_err) {
                    Logger3.debug("AVReplay.MediaPlayer", "Error: " + framework_err + "," + impl_err);

                    playbackState = STATE_ERROR;
                    targetState = STATE_ERROR;

                    notifyOnError(mp, framework_err, impl_err);

                    /* If an error handler has been supplied, use it and finish. */
                    if (errorListener != null) {
                        if (errorListener.onError(mediaPlayer, framework_err, impl_err)) {
                            return true;
                        }
                    }

                    return true;
                }
            };

    private MediaPlayer.OnBufferingUpdateListener internalBufferingListener =
            new MediaPlayer.OnBufferingUpdateListener() {
                public void onBufferingUpdate(MediaPlayer mp, int percent) {
                    // Kept for getBufferPercentage; openVideo resets it to 0 for each source.
                    bufferPercent = percent;
                }
            };

    private MediaPlayer.OnVideoSizeChangedListener internalVideoSizeListener =
            new MediaPlayer.OnVideoSizeChangedListener() {
                @Override
                public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    updateVideoSize(mp);
                }
            };

    private MediaPlayer.OnInfoListener internalInfoListener =
            new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    Log.d("AVReplay.MediaPlayer", "what, extra = " + what + " , " + extra);

                    // Buffering start and end bracket a stall: start marks the time and end
                    // reports the elapsed seconds.
                    if(what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                        PlayQAReporter.getInstance().markBufferStart();
                        Log.d("AVReplay.MediaPlayer", "buffer start");
                    }else if(what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                        PlayQAReporter.getInstance().reportBufferOccur();
                        Log.d("AVReplay.MediaPlayer", "buffer stop");
                    }

                    if (infoListener != null) {
                        infoListener.onInfo(mp,what,extra);
                    }

                    // Returns true regardless of the caller's listener.
                    return true;
                }
            };

    private MediaPlayer.OnSeekCompleteListener internalSeekListener =
            new MediaPlayer.OnSeekCompleteListener() {
                @Override
                public void onSeekComplete(MediaPlayer mp) {
                    Log.d("AVReplay.MediaPlayer", "onSeekComplete");
                    if (seekCompleteListener != null) {
                        seekCompleteListener.onSeekComplete(mp);
                    }

                    // Reported after the caller's listener, timed from the last markSeek that
                    // seekTo made.
                    PlayQAReporter.getInstance().reportSeek();
                }
            };

    private ReplayMediaPlayer() {
        context = AppContext.getInstance().getApplication();
    }

    /**
     * The surface is sized only when both dimensions are non-zero, but list listeners are told
     * even when a dimension is zero.
     */
    private void updateVideoSize(MediaPlayer mp) {
        videoWidth = mp.getVideoWidth();
        videoHeight = mp.getVideoHeight();

        if (videoWidth != 0 && videoHeight != 0) {
            if (surfaceHolder != null) {
                surfaceHolder.setFixedSize(videoWidth, videoHeight);
            }
        }

        //控制UI变化
        for (int i = 0; i < listeners.size(); ++i) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onVideoSizeChanged(mp, videoWidth, videoHeight);
            }
        }
    }

    /**
     * Register a callback to be invoked when the media file
     * is loaded and ready to go.
     *
     * @param l The callback that will be run
     */
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        preparedListener = l;
    }

    /**
     * Register a callback to be invoked when the end of a media file
     * has been reached during playback.
     *
     * @param l The callback that will be run
     */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    /**
     * Register a callback to be invoked when an error occurs
     * during playback or setup.
     *
     * @param l The callback that will be run
     */
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        errorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    public void setVideoUri(Uri uri) {
        setVideoUriWithHeaders(uri, null);
    }

    /**
     * Clears the pending seek and reopens at once; a null uri leaves the current player untouched,
     * because openVideo returns before releasing it.
     */
    public void setVideoUriWithHeaders(Uri uri, Map<String, String> headers) {
        this.uri = uri;
        this.headers = headers;
        seekWhenReady = 0;
        openVideo();
    }

    /**
     * Replaces any current player while keeping targetState, so a start requested earlier takes
     * effect once the new player is prepared.
     */
    private void openVideo() {
        if (uri == null) {
            // not ready for playback just yet
            return;
        }
        releasePlayer(false);

        //获取音频焦点
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Focus is requested before the player is built and is abandoned in releasePlayer.
        am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        try {
            mediaPlayer = new MediaPlayer();

            // The first player's session id is kept and applied to every later player, so
            // getAudioSessionId stays the same across reopens.
            if (audioSessionId != 0) {
                mediaPlayer.setAudioSessionId(audioSessionId);
            } else {
                audioSessionId = mediaPlayer.getAudioSessionId();
            }
            mediaPlayer.setOnPreparedListener(internalPreparedListener);
            mediaPlayer.setOnCompletionListener(internalCompletionListener);
            mediaPlayer.setOnErrorListener(internalErrorListener);
            mediaPlayer.setOnVideoSizeChangedListener(internalVideoSizeListener);
            mediaPlayer.setOnBufferingUpdateListener(internalBufferingListener);
            mediaPlayer.setOnInfoListener(internalInfoListener);
            mediaPlayer.setOnSeekCompleteListener(internalSeekListener);

            bufferPercent = 0;
            mediaPlayer.setDataSource(context, uri, headers);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepareAsync returns at once; internalPreparedListener moves the state on later.
            mediaPlayer.prepareAsync();
            // we don't set the target state here either, but preserve the
            // target state that was there before.
            if (surfaceHolder != null) {
                mediaPlayer.setDisplay(surfaceHolder);
            }
            playbackState = STATE_OPENING;
        } catch (IOException | IllegalArgumentException ex) {
            Logger3.warn("AVReplay.MediaPlayer", "Unable to open content: " + uri, ex);
            playbackState = STATE_ERROR;
            targetState = STATE_ERROR;
            // Sends the open failure down the same error path as a playback error, so listeners
            // see it, passing the player created above.
            internalErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /**
     * Attaches or detaches the output surface; when one is attached while paused or completed, the
     * player is sought back to the paused position or the end after 300 ms.
     */
    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        Logger3.warn("AVReplay.MediaPlayer", "attachSurfaceTexture:" + (surfaceHolder != null));
        this.surfaceHolder = surfaceHolder;
        if (this.mediaPlayer != null) {
            this.mediaPlayer.setDisplay(this.surfaceHolder);

            //surface重新设置后，seek回暂停或播放结束时的位置
            if (surfaceHolder != null) {
                try {
                    // Any other state gives 0, which skips the delayed seek.
                    final int seekPos = playbackState == STATE_PAUSED ? mediaPlayer.getCurrentPosition() :
                            playbackState == STATE_PLAYBACK_COMPLETED ? mediaPlayer.getDuration() : 0;

                    if (seekPos > 0) {
                        final MediaPlayer player = mediaPlayer;
                        MainThreadUtils.postDelayedToMain(() -> {
                            // Skips the seek if the player was replaced or released during the
                            // delay.
                            if (player == mediaPlayer) {
                                player.seekTo(seekPos);
                            }
                        }, 300L);
                    }
                } catch (IllegalStateException ex) {
                    Logger3.error("AVReplay.MediaPlayer", "attachSurfaceTexture" + ex.getMessage());
                }
            }
            updateVideoSize(this.mediaPlayer);
        }
    }

    /**
     * reset comes before release; playbackState always returns to IDLE, but targetState only when
     * asked, so openVideo can keep the requested state.
     */
    private void releasePlayer(boolean cleartargetstate) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            playbackState = STATE_IDLE;
            if (cleartargetstate) {
                targetState = STATE_IDLE;
            }
            // Focus is abandoned only when a player existed.
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.abandonAudioFocus(audioFocusListener);
        }
    }

    /**
     * Acts by state, and in every case leaves targetState at PLAYING, so a call during IDLE or
     * OPENING starts playback once the player is prepared.
     */
    @Override
    public void start() {
        //因audio focus丢失而暂停后再播放，需要重新获取focus
        if (this.resumeAfterFocusLoss) {
            this.resumeAfterFocusLoss = false;
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            am.requestAudioFocus(audioFocusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        if (playbackState == STATE_ERROR) {
            // Cleared before retrying so that the nested start inside retryPlayback does not take
            // this branch again.
            playbackState = STATE_IDLE;
            //Error状态重试
            retryPlayback();
        } else if(playbackState == STATE_PLAYBACK_COMPLETED) {
            //EOS置到头，播放
            seekTo(0);
            // seekTo(0) also marks a seek for the reporter before playback restarts.
            mediaPlayer.start();
            playbackState=STATE_PLAYING;
            notifyOnStart(mediaPlayer);
        } else if (isInPlaybackState()) {
            //默认状态，直接播放
            mediaPlayer.start();
            playbackState = STATE_PLAYING;
            notifyOnStart(mediaPlayer);
        }
        startPending = false;
        targetState = STATE_PLAYING;
    }

    /**
     * openVideo sets OPENING on success, so the seek below is stored in seekWhenReady and start
     * only sets targetState; onPrepared then seeks and starts, e.g. a failure at 42000 ms resumes
     * from 42000 ms.
     */
    public void retryPlayback() {
        this.openVideo();
        if (playbackState == STATE_ERROR) {
            return;
        }
        this.seekTo(this.currentPosition);
        this.start();
    }

    @Override
    public void pause() {
        // Outside a playback state nothing is paused, but targetState still becomes PAUSED, so
        // onPrepared won't start playback.
        if (isInPlaybackState()) {
            if (mediaPlayer.isPlaying()) {
                try {
                    mediaPlayer.pause();
                    playbackState = STATE_PAUSED;
                    this.notifyOnPause(mediaPlayer);
                } catch (Exception ex) {
                    // A failed pause is logged and playbackState is left unchanged.
                    Logger3.error("AVReplay.MediaPlayer", ex.getMessage());
                }
            }
        }
        targetState = STATE_PAUSED;
    }

    public void stopPlayback() {
        // Listeners are told before release, while the player is still live; the argument is null
        // if nothing was opened.
        notifyOnStop(mediaPlayer);
        releasePlayer(true);
    }

    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            duration = mediaPlayer.getDuration();
            return duration;
        }

        return -1;
    }

    @Override
    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            currentPosition = mediaPlayer.getCurrentPosition();
            return currentPosition;
        }
        return 0;
    }

    @Override
    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenReady = 0;
        } else {
            seekWhenReady = msec;
        }

        // -1 when no player exists.
        int curpos = mediaPlayer != null ? mediaPlayer.getCurrentPosition() : -1;
        PlayQAReporter.getInstance().markSeek(curpos,msec);
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return mediaPlayer != null ? bufferPercent : 0;
    }

    /**
     * PREPARED, PLAYING, PAUSED and PLAYBACK_COMPLETED count as playback states, and only while a
     * player exists.
     */
    private boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                playbackState != STATE_ERROR &&
                playbackState != STATE_IDLE &&
                playbackState != STATE_OPENING);
    }

    @Override
    public boolean canPause() {
        return canPauseFlag;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBackwardFlag;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForwardFlag;
    }

    @Override
    public int getAudioSessionId() {
        if (audioSessionId == 0) {
            MediaPlayer foo = new MediaPlayer();
            audioSessionId = foo.getAudioSessionId();
            foo.release();
        }
        return audioSessionId;
    }

    public static ReplayMediaPlayer getInstance() {
        return INSTANCE;
    }

    public void setController(AVReplayVideoControllerView controller) {
        controllerView = controller;
        if (controllerView != null) {
            controllerView.setMediaPlayer(this);
            controllerView.setEnabled(isInPlaybackState());
        }
    }

    /**
     * Set only when a focus loss paused active playback; cleared by the next start or focus gain.
     */
    private boolean resumeAfterFocusLoss = false;

    /**
     * AudioFocus listener: playback pauses when focus is lost and
     * resumes on gain if it was playing when the loss occurred.
     */
    private AudioManager.OnAudioFocusChangeListener audioFocusListener = (focusChange) -> {
        // All three loss kinds pause alike, including the one that would allow ducking.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS:
                Logger3.debug("AVReplay.MediaPlayer", "onAudioFocusChange,Loss type=" + focusChange);
                if (isInPlaybackState()) {
                    if (isPlaying()) {
                        pause();
                        resumeAfterFocusLoss = true;
                    }
                }
                break;

            case AudioManager.AUDIOFOCUS_GAIN:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
            case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                Logger3.debug("AVReplay.MediaPlayer", "onAudioFocusChange,Gain type=" + focusChange);
                if (resumeAfterFocusLoss) {
                    // start sees the flag and requests focus again before playing.
                    start();
                    resumeAfterFocusLoss = false;
                }
                break;
        }
    };

    /**
     * States are only compared for equality, so their numeric order carries no meaning.
     */
    private static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_OPENING = 1;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    private static final int STATE_PLAYBACK_COMPLETED = 5;

    /**
     * Called in registration order from the notify methods; onVideoSizeChanged comes from
     * updateVideoSize.
     */
    public interface PlaybackListener {
        void onStart(MediaPlayer mp);

        void onVideoSizeChanged(MediaPlayer mp, int width, int height);

        void onPause(MediaPlayer mp);

        void onError(MediaPlayer mp, int framework_err, int impl_err);

        void onStop(MediaPlayer mp);

        void onCompletion(MediaPlayer mp);
    }

    private final ArrayList<PlaybackListener> listeners = new ArrayList<>();

    /**
     * Adds by identity at most once; the removeListener(null) that follows drops any null entries,
     * including one just added.
     */
    public void addListener(PlaybackListener player) {
        boolean foundit = false;
        for (int i = 0; i < listeners.size(); i++) {
            if (listeners.get(i) == player) {
                foundit = true;
                break;
            }
        }
        if (!foundit) {
            listeners.add(player);
            removeListener(null);
        }
    }

    public void removeListener(PlaybackListener player) {
        // Walks backward so a removal doesn't shift an unvisited entry, and removes every entry
        // identical to the argument.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i) == player) {
                listeners.remove(i);
            }
        }
    }

    private void notifyOnStart(MediaPlayer mp) {
        Logger3.debug("AVReplay.MediaPlayer", "notifyOnStart");
        // Null entries are skipped here and in each notify method.
        for (int i = 0; i < listeners.size(); i++) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onStart(mp);
            }
        }
    }

    private void notifyOnPause(MediaPlayer mp) {
        Logger3.debug("AVReplay.MediaPlayer", "notifyOnPause");
        for (int i = 0; i < listeners.size(); ++i) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onPause(mp);
            }
        }
    }
    private void notifyOnStop(MediaPlayer mp) {
        Logger3.debug("AVReplay.MediaPlayer", "notifyOnStop");
        for (int i = 0; i < listeners.size(); ++i) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onStop(mp);
            }
        }
    }

    private void notifyOnCompletion(MediaPlayer mp) {
        Logger3.debug("AVReplay.MediaPlayer", "notifyOnCompletion");
        for (int i = 0; i < listeners.size(); ++i) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onCompletion(mp);
            }
        }
    }

    private void notifyOnError(MediaPlayer mp, int framework_err, int impl_err) {
        Logger3.debug("AVReplay.MediaPlayer", "notifyOnError");
        for (int i = 0; i < listeners.size(); ++i) {
            final PlaybackListener mediaPlayerControl = listeners.get(i);
            if (mediaPlayerControl != null) {
                mediaPlayerControl.onError(mp, framework_err, impl_err);
            }
        }
    }
}
