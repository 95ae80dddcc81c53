/*
 * Shows and drives the playback controls for a replay video: current time, duration, a play/pause
 * button and a seek bar scaled 0 to 1000, all acting on a MediaPlayerControl. A handler message
 * with what 2 refreshes the texts and bar from the player. While the player is playing and the
 * user is not dragging, that message reschedules itself for the next whole second of position.
 * Dragging the bar sets userSeeking, which pauses the refresh; letting go seeks the player and
 * restarts the loop. When the player is a ReplayMediaPlayer, a playback listener keeps the
 * controls in step with start, pause, completion and error events, and release() detaches it and
 * clears queued messages.
 */
package com.tencent.radio.videolive.replay;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.MediaController.MediaPlayerControl;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tencent.radio.R;

import zalrenix.BannerTips;
import zalrenix.DisplayUtils;
import zalrenix.Logger3;
import zalrenix.PlayQAReporter;
import zalrenix.RadioUtil;
import zalrenix.ReplayMediaPlayer;
import zalrenix.MessageHandler;

import java.util.Formatter;
import java.util.Locale;

public class AVReplayVideoControllerView extends FrameLayout
{
    /**
     * Null until setMediaPlayer is called and again after release(), so the methods here check it
     * before use.
     */
    @Nullable
    private MediaPlayerControl mediaPlayer;
    private TextView currentTimeText;
    private TextView durationText;
    private ImageButton playPauseButton;
    private ProgressBar progressBar;
    private OnProgressUpdateListener progressUpdateListener;
    /**
     * Backing buffer of formatter; formatTime empties it before each call so earlier output does
     * not pile up.
     */
    StringBuilder formatBuilder;
    Formatter formatter;
    /**
     * True while the user drags the seek bar. updateProgress then leaves the views alone so the
     * thumb is not pulled from under the finger, and the refresh loop does not reschedule.
     */
    private boolean userSeeking;
    CharSequence pauseDescription;
    CharSequence playDescription;

    private final View.OnClickListener playPauseClickListener = view -> togglePlayback();

    private final SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener()
    {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar)
        {
            if (mediaPlayer == null)
            {
                return;
            }
            userSeeking = true;
            // Drops the queued refresh so the bar stays where the user is dragging it.
            progressHandler.removeMessages(2);
            Logger3.debug("AVReplay.ControllerView", "onStartTrackingTouch");
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
        {
            if (fromUser && mediaPlayer != null)
            {
                // The bar's progress is per-mille of the duration, e.g. progress 250 on a 200000
                // ms video gives 50000 ms; widening to long before multiplying keeps long
                // durations from overflowing int.
                long newPosition = (long) mediaPlayer.getDuration() * progress / 1000;
                if (AVReplayVideoControllerView.this.currentTimeText != null)
                {
                    AVReplayVideoControllerView.this.currentTimeText.setText(formatTime((int) newPosition));
                }

                Logger3.debug("AVReplay.ControllerView", "onProgressChanged");
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar)
        {
            if (mediaPlayer == null)
            {
                return;
            }
            userSeeking = false;
            if (progressUpdateListener != null)
            {
                // Reports the position from before the seek, with the last argument true; this is
                // the only caller that passes true.
                progressUpdateListener.onProgressUpdate(mediaPlayer, mediaPlayer.getCurrentPosition(), mediaPlayer.getDuration(), true);
            }
            long newPosition = (long) mediaPlayer.getDuration() * seekBar.getProgress() / 1000;
            PlayQAReporter.getInstance().setEventTrigger(true);
            mediaPlayer.seekTo((int) newPosition);
            updateProgress();
            updatePlayPauseState();
            // Removing before sending leaves exactly one refresh message queued.
            progressHandler.removeMessages(2);
            progressHandler.sendEmptyMessage(2);

            Logger3.debug("AVReplay.ControllerView", "onStopTrackingTouch");
        }
    };

    private final MessageHandler progressHandler = new MessageHandler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            int pos;
            switch (msg.what)
            {
                case 2:
                    // Returns 0 when there is no player or the user is dragging; in those cases no
                    // reschedule happens.
                    pos = updateProgress();
                    // Reschedule at the next full second while playing
                    if (!userSeeking && mediaPlayer != null && mediaPlayer.isPlaying())
                    {
                        // Waits until the position reaches its next whole second, e.g. at 12345 ms
                        // the delay is 1000 - 345 = 655 ms, so the time text changes as the second
                        // turns.
                        sendMessageDelayed(obtainMessage(2), 1000 - pos % 1000);
                    }
                    break;
            }
        }
    };

    public AVReplayVideoControllerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public AVReplayVideoControllerView(Context context)
    {
        super(context);
        initView(context);
    }

    private void initView(Context context)
    {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching and then added, so the layout's params are resolved against
        // this frame.
        View rootView = inflater.inflate(R.layout.live_replay_controller_layout, AVReplayVideoControllerView.this, false);
        addView(rootView);

        currentTimeText = (TextView) rootView.findViewById(R.id.live_video_time_current);
        durationText = (TextView) rootView.findViewById(R.id.live_video_duration);
        playPauseButton = (ImageButton) rootView.findViewById(R.id.live_video_start_pause);
        playPauseButton.setOnClickListener(playPauseClickListener);
        // The field is typed ProgressBar but holds a SeekBar, which the next line relies on to
        // attach the drag listener.
        progressBar = (SeekBar) rootView.findViewById(R.id.live_video_progress);
        int padding = DisplayUtils.dpToPx(5.0F);
        progressBar.setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        ((SeekBar) progressBar).setOnSeekBarChangeListener(seekBarChangeListener);
        // A max of 1000 gives the per-mille scale that the seek and refresh arithmetic assume.
        progressBar.setMax(1000);
        formatBuilder = new StringBuilder();
        formatter = new Formatter(formatBuilder, Locale.getDefault());

        playDescription = RadioUtil.getString3(R.string.av_replay_play);
        pauseDescription = RadioUtil.getString3(R.string.av_replay_pause);

        // Asks the parents not to intercept touches, so a drag on the seek bar is not taken over
        // by them.
        requestDisallowInterceptTouchEvent(true);
    }

    /**
     * Passing the same player again is a no-op, so the playback listener is not added twice. Null
     * detaches from the previous player and clears the reference.
     */
    public void setMediaPlayer(@Nullable MediaPlayerControl mediaPlayer)
    {
        if (this.mediaPlayer != mediaPlayer)
        {
            if (this.mediaPlayer instanceof ReplayMediaPlayer)
            {
                ((ReplayMediaPlayer)this.mediaPlayer).removeListener(playerEventListener);
            }
            this.mediaPlayer = mediaPlayer;
            if (this.mediaPlayer == null)
            {
                return;
            }
            // Syncs the views and button to the new player and starts the refresh loop.
            show();
            if (mediaPlayer instanceof ReplayMediaPlayer)
            {
                ((ReplayMediaPlayer)mediaPlayer).addListener(playerEventListener);
            }
        }
    }

    /**
     * After this, no handler message or player event reaches this view until a player is set
     * again.
     */
    public void release()
    {
        if (mediaPlayer instanceof ReplayMediaPlayer)
        {
            ((ReplayMediaPlayer)mediaPlayer).removeListener(playerEventListener);
        }
        setOnProgressUpdateListener(null);
        progressHandler.removeAllCallbacks();
        mediaPlayer = null;
    }

    /**
     * Only ever disables the bar, when the player can seek neither way; an
     * IncompatibleClassChangeError from those calls leaves the bar as it was.
     */
    private void updateSeekBarEnabled()
    {
        try
        {
            if ((progressBar != null) && (mediaPlayer != null) &&
                    (!mediaPlayer.canSeekBackward()) && (!mediaPlayer.canSeekForward()))
            {
                progressBar.setEnabled(false);
            }
        }
        catch (IncompatibleClassChangeError ex)
        {
        }
    }

    /**
     * Refreshes everything at once, then clears queued messages and starts the loop after 100 ms;
     * called for a new player and on each start event.
     */
    public void show()
    {
        updateProgress();
        if (playPauseButton != null)
        {
            playPauseButton.requestFocus();
        }
        updateSeekBarEnabled();
        updatePlayPauseState();

        progressHandler.removeAllCallbacks();
        progressHandler.sendEmptyMessageDelayed(2, 100L);
    }

    /**
     * Hours appear only when nonzero, e.g. 3725000 ms gives 1:02:05 and 125000 ms gives 02:05.
     */
    private String formatTime(int timeMs)
    {
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = totalSeconds / 60 % 60;
        int hours = totalSeconds / 3600;
        String result;
        this.formatBuilder.setLength(0);
        if (hours > 0)
        {
            result = this.formatter.format("%d:%02d:%02d", new Object[]{Integer.valueOf(hours), Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
        }
        else
        {
            result = this.formatter.format("%02d:%02d", new Object[]{Integer.valueOf(minutes), Integer.valueOf(seconds)}).toString();
        }
        return result;
    }

    /**
     * The position it returns drives the refresh delay. Progress is 1000 * position / duration,
     * e.g. 30000 of 120000 ms gives 250; a duration of 0 skips this to avoid dividing by zero.
     */
    private int updateProgress()
    {
        int position;
        int duration;
        if ((this.mediaPlayer == null) || (this.userSeeking))
        {
            position = 0;
        }
        else
        {
            position = this.mediaPlayer.getCurrentPosition();
            duration = this.mediaPlayer.getDuration();
            if (this.progressBar != null)
            {
                if (duration > 0)
                {
                    long percent = 1000L * position / duration;
                    this.progressBar.setProgress((int) percent);
                }

                // Buffer percentage is 0 to 100, so times 10 puts it on the bar's 0 to 1000 scale.
                int percent = this.mediaPlayer.getBufferPercentage();
                this.progressBar.setSecondaryProgress(percent * 10);
            }

            if (this.durationText != null)
            {
                this.durationText.setText(formatTime(duration));
            }

            if (this.currentTimeText != null)
            {
                this.currentTimeText.setText(formatTime(position));
            }

            if (this.progressUpdateListener != null)
            {
                this.progressUpdateListener.onProgressUpdate(this.mediaPlayer, position, duration, false);
            }
        }
        return position;
    }

    /**
     * Headset hook, play/pause and space toggle playback; play starts; stop and pause pause. Back
     * and menu are returned as consumed without reaching super, and every other key goes to super.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event)
    {
        boolean consume = true;

        int keyCode = event.getKeyCode();
        // Auto-repeat and key-up events are consumed without toggling again.
        boolean uniqueDown = (event.getRepeatCount() == 0) && (event.getAction() == KeyEvent.ACTION_DOWN);

        if ((keyCode == KeyEvent.KEYCODE_HEADSETHOOK) || (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE) || (keyCode == KeyEvent.KEYCODE_SPACE))
        {
            if (uniqueDown)
            {
                togglePlayback();
                if (this.playPauseButton != null)
                {
                    this.playPauseButton.requestFocus();
                }
            }

        }
        else if (keyCode == KeyEvent.KEYCODE_MEDIA_PLAY)
        {
            if (uniqueDown)
            {
                play();
            }

        }
        else if ((keyCode == KeyEvent.KEYCODE_MEDIA_STOP) || (keyCode == KeyEvent.KEYCODE_MEDIA_PAUSE))
        {
            if (uniqueDown)
            {
                pause();
            }

        }
        else if ((keyCode != KeyEvent.KEYCODE_BACK) && (keyCode != KeyEvent.KEYCODE_MENU))
        {
            consume = super.dispatchKeyEvent(event);
        }

        return consume;
    }

    /**
     * Acts only when the player is paused, so a repeated play does nothing.
     */
    private void play()
    {
        if ((this.mediaPlayer != null) && (!this.mediaPlayer.isPlaying()))
        {
            this.mediaPlayer.start();
            updatePlayPauseState();
        }
    }

    private void pause()
    {
        if ((this.mediaPlayer != null) && (this.mediaPlayer.isPlaying()))
        {
            this.mediaPlayer.pause();
            updatePlayPauseState();
        }
    }

    private void updatePlayPauseState()
    {
        if ((this.playPauseButton == null) || (this.mediaPlayer == null))
        {
            return;
        }

        if (this.mediaPlayer.isPlaying())
        {
            this.playPauseButton.setImageResource(R.drawable.live_video_pause);
            this.playPauseButton.setContentDescription(this.pauseDescription);
        }
        else
        {
            this.playPauseButton.setImageResource(R.drawable.live_video_start);
            this.playPauseButton.setContentDescription(this.playDescription);
        }
    }

    /**
     * Only the start branch resets the QA reporter and reports a play start; pausing reports
     * nothing.
     */
    private void togglePlayback()
    {
        if (this.mediaPlayer == null)
        {
            return;
        }

        if (this.mediaPlayer.isPlaying())
        {
            this.mediaPlayer.pause();
        }
        else
        {
            this.mediaPlayer.start();
            PlayQAReporter.getInstance().reset().reportPlayStart();
        }

        updatePlayPauseState();
    }

    /**
     * Registered only on ReplayMediaPlayer instances, by setMediaPlayer.
     */
    private ReplayMediaPlayer.PlaybackListener playerEventListener = new ReplayMediaPlayer.PlaybackListener()
    {
        @Override
        public void onVideoSizeChanged(MediaPlayer mp, int width, int height)
        {
            // do nothing
        }

        @Override
        public void onStart(MediaPlayer mp)
        {
            show();
        }

        @Override
        public void onPause(MediaPlayer mp)
        {
            updatePlayPauseState();
        }

        @Override
        public void onStop(MediaPlayer mp)
        {
            // do nothing
        }

        @Override
        public void onCompletion(MediaPlayer mp)
        {
            Logger3.debug("AVReplay.ControllerView", "onCompletion: ");
            // Stops the refresh loop and pins the bar at its max, since the last refresh may have
            // stopped short of 1000.
            progressHandler.removeAllCallbacks();
            if (progressBar != null)
            {
                progressBar.setProgress(1000);
            }
            updatePlayPauseState();
        }

        @Override
        public void onError(MediaPlayer mp, int what, int extra)
        {
            // Stops refreshing and disables the bar; a later setEnabled(true) enables it again.
            progressHandler.removeAllCallbacks();
            progressBar.setEnabled(false);
            if (playPauseButton != null)
            {
                playPauseButton.setImageResource(R.drawable.live_video_start);
            }
            // An I/O error is shown as a network tip. Other errors show what and extra.
            if (extra == MediaPlayer.MEDIA_ERROR_IO)
            {
                BannerTips.broadcastTip(1, R.string.common_network_unavailable, 1000, null, null);
            }
            else
            {
                BannerTips.broadcastTip(2, RadioUtil.getFormattedString(R.string.av_replay_error_occurred,
                                new Object[]{Integer.valueOf(what), Integer.valueOf(extra)}), 1000, null, null);
            }
        }
    };

    /**
     * The bar is set first, then updateSeekBarEnabled may turn it off again, so enabling never
     * overrides a player that cannot seek.
     */
    @Override
    public void setEnabled(boolean enabled)
    {
        if (this.progressBar != null)
        {
            this.progressBar.setEnabled(enabled);
        }
        updateSeekBarEnabled();
        super.setEnabled(enabled);
    }

    public void setOnProgressUpdateListener(OnProgressUpdateListener listener)
    {
        this.progressUpdateListener = listener;
    }

    /**
     * Receives times in milliseconds as the player reports them, on each refresh and when a drag
     * ends.
     */
    public static abstract interface OnProgressUpdateListener
    {
        public abstract void onProgressUpdate(MediaPlayerControl mediaControl, long playTime, long totalDuration, boolean pendingSeek);
    }

}
