/*
 * Drives the playback auto-stop timer panel. Seven observable flags mark the selected option, and
 * remainingText shows a countdown ticked once a second by a handler. startTimer reads the
 * controller's timer mode, works out the remaining seconds and checks the matching option. It
 * schedules a new auto stop only when the controller is not already in that mode. Option clicks
 * set timerMode and timerMillis and commit them to the controller, while the custom option opens a
 * separate fragment whose minutes arrive later as an event. Playback callbacks and dispatched
 * command 5 adjust the countdown, and release detaches the player listener and stops it.
 */
package zalrenix;

import EVBEBEX.Show;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.ui.RadioPlayCustomTimeFragment;
import com.tencent.radio.playback.ui.controller.TimerLogic;

import java.lang.ref.WeakReference;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class TimerPanelViewModel implements CommandDispatcher.CommandListener
{
    /**
     * Every path that checks an option first calls resetModeFlags, so at most one of these seven
     * flags is true after it.
     */
    public final ObservableBoolean offChecked = new ObservableBoolean(false);
    public final ObservableBoolean min15Checked = new ObservableBoolean(false);
    public final ObservableBoolean min30Checked = new ObservableBoolean(false);
    public final ObservableBoolean min60Checked = new ObservableBoolean(false);
    public final ObservableBoolean min90Checked = new ObservableBoolean(false);
    public final ObservableBoolean currentShowChecked = new ObservableBoolean(false);
    public final ObservableBoolean customChecked = new ObservableBoolean(false);

    /*
     * 为true时表示无需重新向播放器设定定时时间。
     */
    public final ObservableBoolean modeMatched = new ObservableBoolean(false);

    /**
     * 是否可以使用定时器，true表示可以使用，false表示不能使用
     */
    public final ObservableBoolean timerEnabled = new ObservableBoolean(true);

    public final ObservableField<String> offLabel = new ObservableField<String>();
    public final ObservableField<String> label15Min = new ObservableField<String>();
    public final ObservableField<String> label30Min = new ObservableField<String>();
    public final ObservableField<String> label60Min = new ObservableField<String>();
    public final ObservableField<String> label90Min = new ObservableField<String>();
    public final ObservableField<String> currentShowLabel = new ObservableField<String>();
    public final ObservableField<String> customLabel = new ObservableField<String>();
    public final ObservableField<String> remainingText = new ObservableField<String>();

    private WeakReference<Context> contextRef;
    private boolean countdownRunning = false;
    /**
     * Gates the per-second decrement. It is turned off for current-show mode and by onStart4, and
     * turned back on by playing or progress callbacks and by the fixed and off options.
     */
    private boolean decrementEnabled = true;
    private TimerLogic.EnumTimerMode timerMode = TimerLogic.EnumTimerMode.SELECT_OFF_MODE;
    /**
     * Stays -1 until a custom-time event arrives; while it is negative, the custom page opens
     * without arguments.
     */
    private int customMinutes = -1;

    // 当前节目
    private IProgram currentProgram = null;

    private View.OnClickListener clickListener;
    /**
     * Seconds left on the countdown, or Integer.MAX_VALUE when current-show mode has no program to
     * measure.
     */
    private int remainingSeconds;

    private final MessageHandler countdownHandler =
            new MessageHandler()
            {
                @Override
                public void handleMessage(Message msg)
                {
                    switch(msg.what)
                    {
                        case 2:
                        {
                            // Each message 2 re-posts itself one second later while time remains
                            // and the countdown runs. Starting from 3 seconds, the ticks show 3, 2
                            // and 1, then the fourth tick finds 0 and stops.
                            if(remainingSeconds > 0)
                            {
                                if(countdownRunning)
                                {
                                    countdownHandler.sendEmptyMessageDelayed(2, 1000L);
                                    updateRemainingText(remainingSeconds);
                                }
                            }
                            else
                            {
                                stopCountdown();
                            }

                            // The decrement runs after the display and in either branch, so each
                            // tick shows the value from before its own decrement. With
                            // decrementEnabled false, the same value is shown again every second.
                            if(decrementEnabled)
                            {
                                remainingSeconds--;
                            }

                            break;
                        }
                    }
                }
            }
    ;

    private PlayerListenerAdapter playbackListener = new PlayerListenerAdapter()
    {
        @Override
        public void onStart4()
        {
            decrementEnabled = false;
        }

        @Override
        public void onPlayingChanged(boolean isPlaying)
        {
            decrementEnabled = true;
        }

        @Override
        public void onProgressChanged(int currentPosition, int duration)
        {
            decrementEnabled = true;
        }
    };

    /**
     * The value commitTimer sends: -1 for off, Integer.MAX_VALUE for current show, or a positive
     * duration in milliseconds.
     */
    private int timerMillis = 0;

    public TimerPanelViewModel()
    {
        this.offLabel.set(RadioUtil.getString(R.string.play_timer_OFF));
        this.label15Min.set(RadioUtil.getString(R.string.play_timer_15min));
        this.label30Min.set(RadioUtil.getString(R.string.play_timer_30min));
        this.label60Min.set(RadioUtil.getString(R.string.play_timer_60min));
        this.label90Min.set(RadioUtil.getString(R.string.play_timer_90min));
        this.currentShowLabel.set(RadioUtil.getString(R.string.play_timer_current_show));
        this.customLabel.set(RadioUtil.getString(R.string.play_timer_custom));

        // Weak event-bus registration lets getCustomTime receive custom-time events; the
        // dispatcher registration routes commands to onDispatchCommand.
        EventBus.getInstance().registerWeak(this);
        CommandDispatcher.getInstance().registerListener(this, false);
    }

    /**
     * <p>
     *     Set an context to start activity.
     * </p>
     *
     * @param context
     *          An context to start activity.
     */
    public void setContext(Context context)
    {
        if(context == null)
        {
            this.contextRef = null;
        }
        else
        {
            this.contextRef = new WeakReference<Context>(context);
        }
    }

    /**
     * <p>
     *     Start timer.
     * </p>
     *
     * @param seconds
     *          Seconds that is already elapsed while playing (for scenario 'current show').
     */
    public void startTimer(int seconds)
    {
        timerMode = this.getPlayerTimerMode();
        this.applyTimer(seconds, timerMode);

        ReportUtil.reportExpo("10188", null, null);
    }

    private void applyTimer(int initialSeconds, TimerLogic.EnumTimerMode timerMode)
    {
        this.prepareTimer(initialSeconds, timerMode);

        // There are three cases. A finite positive remainder starts the countdown.
        // Integer.MAX_VALUE checks the option without counting down. Zero or a negative remainder
        // falls back to off.
        if(remainingSeconds > 0 && remainingSeconds < Integer.MAX_VALUE)
        {
            /*
             * 如果仍然有剩余时间，则启动定时器。
             */
            if(timerMode == TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE &&
                    PlayControllerImpl.getInstance().getPlayState((String)null) == 2)
            {
                // In current-show mode, when the controller reports play state 2, the panel falls
                // back to off, leaving only the off flag that prepareTimer set.
                this.timerMillis = -1;
                this.timerMode = TimerLogic.EnumTimerMode.SELECT_OFF_MODE;
            }
            else
            {
                this.updateRemainingText(this.remainingSeconds);

                // The flags are cleared again because prepareTimer checked off. modeMatched must
                // be set before updateModeFlags, which schedules an auto stop only when the
                // controller's mode differs. For example, with the controller already in 30-minute
                // mode, no setAutoStopTime call is made.
                this.resetModeFlags();
                this.decrementEnabled = true;

                if( PlayControllerImpl.getInstance().getTimerMode() != timerMode )
                {
                    this.modeMatched.set(false);
                }
                else
                {
                    this.modeMatched.set(true);
                }

                this.updateModeFlags(timerMode);
                this.startCountdown();
            }
        }
        else if(this.remainingSeconds == Integer.MAX_VALUE)
        {
            this.resetModeFlags();

            if(this.currentProgram != null)
            {
                if( PlayControllerImpl.getInstance().getTimerMode() != timerMode )
                {
                    this.modeMatched.set(false);
                }
                else
                {
                    this.modeMatched.set(true);
                }

                // With a program, the text shows its whole duration divided by 1000; for example,
                // 1,800,000 gives 1800 seconds.
                this.updateRemainingText((int)(this.currentProgram.getDuration() / 1000L));
            }
            else
            {
                this.modeMatched.set(false);
                this.remainingText.set("");
            }

            this.decrementEnabled = true;

            this.updateModeFlags( timerMode );
        }
        else
        {
            // Local state goes back to off with timerMillis -1, and nothing is committed to the
            // controller.
            this.timerMillis = -1;
            this.timerMode = TimerLogic.EnumTimerMode.SELECT_OFF_MODE;
        }
    }

    private void prepareTimer(int initialSeconds, TimerLogic.EnumTimerMode timerMode)
    {
        this.modeMatched.set(false);

        this.resetModeFlags();
        this.offChecked.set(true);

        // canUseTimer must run before computeRemaining, because it loads currentProgram, which the
        // current-show calculation reads.
        this.timerEnabled.set(this.canUseTimer());

        PlayControllerImpl.getInstance().addListener(playbackListener);
        this.computeRemaining(initialSeconds, timerMode);
    }

    private void computeRemaining(int initialSeconds, TimerLogic.EnumTimerMode timerMode)
    {
        if(timerMode == TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE)
        {
            if(this.currentProgram != null)
            {
                if(initialSeconds >= 0)
                {
                    // The remainder is the duration in seconds minus the elapsed seconds passed
                    // in; for example, 1,800,000 / 1000 - 600 = 1200. A negative argument
                    // subtracts the controller's getQualityLevel value from the duration before
                    // dividing instead.
                    this.remainingSeconds = (int)(this.currentProgram.getDuration() / 1000L - initialSeconds);
                }
                else
                {
                    this.remainingSeconds = (int)((this.currentProgram.getDuration() - PlayControllerImpl.getInstance().getQualityLevel()) / 1000L);
                }
            }
            else
            {
                this.remainingSeconds = Integer.MAX_VALUE;
            }
        }
        else
        {
            // Other modes take the millisecond result of getRemainingMillis, truncated to whole
            // seconds.
            this.remainingSeconds = (int)(this.getRemainingMillis() / 1000L);
        }
    }

    private boolean canUseTimer()
    {
        // As a side effect, currentProgram is set here, preferring the playing program and falling
        // back to the loaded one.
        this.currentProgram = PlayControllerImpl.getInstance().getPlayProgram();

        if(this.currentProgram == null)
        {
            this.currentProgram = PlayControllerImpl.getInstance().getLoadedProgram();
        }

        if( (this.currentProgram == null) || (!this.currentProgram.checkValid()) )
        {
            /*
             * 这里，没有当前节目/节目已无效：可以使用定时器。
             */
            return true;
        }

        // With a valid program, the timer is disabled while the live-room guide audio plays, and
        // allowed only for programs of type Show.
        if( LiveRoomGuideAudioManager.getInstance().isGuidePlaying() )
        {
            return false;
        }

        if(this.currentProgram.type() == IProgram.Type.Show)
        {
            return true;
        }

        return false;
    }

    private void updateModeFlags(TimerLogic.EnumTimerMode timerMode)
    {
        // Only the given mode's flag is set, so callers must clear the others first. For a fixed
        // duration such as 15 minutes, an unmatched mode schedules 15*60*1000 = 900,000 ms and
        // records that value in timerMillis.
        switch ( timerMode )
        {
            case SELECT_OFF_MODE:
            {
                this.offChecked.set(true);
                break;
            }

            case SELECT_15MIN_TIME_MODE:
            {
                this.min15Checked.set(true);

                if(!this.modeMatched.get())
                {
                    this.scheduleStop(15 * 60 * 1000);
                    this.timerMillis = 15 * 60 * 1000;
                }

                break;
            }

            case SELECT_30MIN_TIME_MODE:
            {
                this.min30Checked.set(true);

                if(!this.modeMatched.get())
                {
                    this.scheduleStop(30 * 60 * 1000);
                    this.timerMillis = 30 * 60 * 1000;
                }

                break;
            }

            case SELECT_60MIN_TIME_MODE:
            {
                this.min60Checked.set(true);

                if(!this.modeMatched.get())
                {
                    this.scheduleStop(60 * 60 * 1000);
                    this.timerMillis = 60 * 60 * 1000;
                }

                break;
            }

            case SELECT_90MIN_TIME_MODE:
            {
                this.min90Checked.set(true);

                if(!this.modeMatched.get())
                {
                    this.scheduleStop(90 * 60 * 1000);
                    this.timerMillis = 90 * 60 * 1000;
                }

                break;
            }

            case SELECT_CURRENT_SHOW_MODE:
            {
                this.currentShowChecked.set(true);
                // Current show stops the decrement and takes the Integer.MAX_VALUE marker, which
                // commitTimer sends as -2.
                this.decrementEnabled = false;

                if(!this.modeMatched.get())
                {
                    this.timerMillis = Integer.MAX_VALUE;
                }

                break;
            }

            case SELECT_CUSTOM_TIME_MODE:
            {
                this.customChecked.set(true);
                break;
            }

            default:
                break;
        }
    }

    public void onViewClicked(View v)
    {
        if(this.clickListener != null)
        {
            this.clickListener.onClick(v);
        }
    }

    public void release()
    {
        // Detaches the playback listener, calls registerListenerDefault on the dispatcher and
        // removes any queued tick, ending the countdown loop.
        PlayControllerImpl.getInstance().removeListener(playbackListener);
        CommandDispatcher.getInstance().registerListenerDefault(this);
        this.stopCountdown();
    }

    private void commitTimer()
    {
        // Integer.MAX_VALUE sends -2, -1 sends -1, and a positive value is sent as is. Zero or any
        // other negative value sends nothing.
        if(this.timerMillis == Integer.MAX_VALUE)
        {
            PlayControllerImpl.getInstance().setTimerMode(this.timerMode, -2);
        }
        else if(this.timerMillis == -1)
        {
            PlayControllerImpl.getInstance().setTimerMode(this.timerMode, -1);
        }
        else if(this.timerMillis > 0)
        {
            PlayControllerImpl.getInstance().setTimerMode(this.timerMode, this.timerMillis);
        }
    }

    public void onOffClicked(View v)
    {
        this.resetModeFlags();
        this.offChecked.set(true);

        this.timerMillis = -1;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_OFF_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = true;

        this.applySelection();
    }

    public void on15MinClicked(View v)
    {
        this.resetModeFlags();
        this.min15Checked.set(true);

        // 900,000 ms is only the starting value; applySelection replaces it with the time left
        // when the controller is already in 15-minute mode.
        this.timerMillis = 15 * 60 * 1000;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_15MIN_TIME_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = true;

        this.applySelection();

        ReportUtil.reportClickWithShow("1", "15", (Show)null);
    }

    public void on30MinClicked(View v)
    {
        this.resetModeFlags();
        this.min30Checked.set(true);

        this.timerMillis = 30 * 60 * 1000;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_30MIN_TIME_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = true;

        this.applySelection();

        ReportUtil.reportClickWithShow("1", "30", (Show)null);
    }

    public void on60MinClicked(View v)
    {
        this.resetModeFlags();
        this.min60Checked.set(true);

        this.timerMillis = 60 * 60 * 1000;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_60MIN_TIME_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = true;

        this.applySelection();

        ReportUtil.reportClickWithShow("1", "60", (Show)null);
    }

    public void on90MinClicked(View v)
    {
        this.resetModeFlags();
        this.min90Checked.set(true);

        this.timerMillis = 90 * 60 * 1000;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_90MIN_TIME_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = true;

        this.applySelection();

        ReportUtil.reportClickWithShow("1", "90", (Show)null);
    }

    public void onCurrentShowClicked(View v)
    {
        this.resetModeFlags();
        this.currentShowChecked.set(true);

        this.timerMillis = Integer.MAX_VALUE;
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE;
        this.modeMatched.set(false);
        this.decrementEnabled = false;

        this.applySelection();

        ReportUtil.reportClickWithShow("1", "0", (Show)null);
    }

    public void onCustomClicked(View v)
    {
        this.resetModeFlags();
        this.customChecked.set(true);
        // Unlike the other options, this commits nothing. It notifies the click listener with the
        // view, then opens the custom page only when the weakly held context is still an
        // AppBaseActivity.
        this.timerMode = TimerLogic.EnumTimerMode.SELECT_CUSTOM_TIME_MODE;

        if(this.clickListener != null)
        {
            this.clickListener.onClick(v);
        }

        Context ctx = this.contextRef != null ? this.contextRef.get() : null;
        Bundle args = new Bundle();

        if(this.customMinutes < 0)
        {
            /* 尚未收到自定义时间时不传参数 */
            args = null;
        }
        else
        {
            args.putString("custom_time", String.valueOf(this.customMinutes));
        }

        if(ctx instanceof AppBaseActivity)
        {
            ((AppBaseActivity)ctx).startFragment(RadioPlayCustomTimeFragment.class, args);
        }

        // The report carries -1 until a custom time has been received.
        ReportUtil.reportClickWithShow("1", String.valueOf(this.customMinutes), (Show)null);
    }

    private void resetModeFlags()
    {
        this.offChecked.set(false);
        this.min15Checked.set(false);
        this.min30Checked.set(false);
        this.min60Checked.set(false);
        this.min90Checked.set(false);
        this.currentShowChecked.set(false);
        this.customChecked.set(false);
    }

    private TimerLogic.EnumTimerMode getPlayerTimerMode()
    {
        return PlayControllerImpl.getInstance().getTimerMode();
    }

    private long getRemainingMillis()
    {
        // Subtracts the elapsed-realtime clock from the controller's getCurrentPosition value, and
        // computeRemaining divides the result by 1000.
        return PlayControllerImpl.getInstance().getCurrentPosition() - SystemClock.elapsedRealtime();
    }

    private void scheduleStop(int timeoutMillis)
    {
        PlayControllerImpl.getInstance().setAutoStopTime((long)timeoutMillis);
    }

    public void setClickListener(View.OnClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Subscribe(a = EventMode.MAIN)
    public void getCustomTime(RadioEventModels.AlbumHolder.CountData countdata)
    {
        // Runs on the main thread, as the Subscribe mode requests, and the stored count is used by
        // the next onCustomClicked.
        this.customMinutes = countdata.count;
    }

    private void startCountdown()
    {
        /*
         * 先停止之前的定时器。
         */
        this.stopCountdown();

        // The first tick is sent with no delay so the text updates at once, and each tick then
        // re-posts itself every second.
        this.countdownRunning = true;
        this.countdownHandler.removeMessages(2);
        this.countdownHandler.sendEmptyMessage(2);
    }

    private void stopCountdown()
    {
        this.countdownRunning = false;
        this.countdownHandler.removeMessages(2);
    }

    private void updateRemainingText(int seconds)
    {
        if(seconds > 0)
        {
            this.remainingText.set(TimeFormatUtils.formatDuration(seconds));
        }
        else
        {
            // Non-positive seconds switch the panel to off, with timerMillis -1 and modeMatched
            // true, and clear the text.
            this.resetModeFlags();
            this.remainingText.set("");

            this.timerMode = TimerLogic.EnumTimerMode.SELECT_OFF_MODE;
            this.timerMillis = -1;

            this.offChecked.set(true);
            this.modeMatched.set(true);
        }
    }

    private void applySelection()
    {
        // For example, with 15-minute mode already on the controller and 600 s left, 600,000 ms is
        // committed instead of 900,000. Current show always commits the Integer.MAX_VALUE marker,
        // and any other case keeps the timerMillis set by the click.
        if(this.remainingSeconds > 0 &&
                this.timerMode == PlayControllerImpl.getInstance().getTimerMode() &&
                this.timerMode != TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE)
        {
            /*
             * 如果定时时间大于0，并且定时模式没有切换，那么采用前一个定时模式的剩余时间。
             */
            this.timerMillis = this.remainingSeconds * 1000;
        }
        else if(this.timerMode == TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE)
        {
            this.timerMillis = Integer.MAX_VALUE;
        }

        this.commitTimer();

        if(this.clickListener != null)
        {
            // A null view is passed here, whereas onViewClicked and onCustomClicked pass the
            // clicked view.
            this.clickListener.onClick(null);
        }
    }

    @Override
    public void onDispatchCommand(int command, Bundle args)
    {
        switch(command)
        {
            case 5:
            {
                if(args != null)
                {
                    // The scheduled millis are narrowed to int. Only a non-positive value,
                    // including a missing key read as 0, resets the panel to off through
                    // updateRemainingText; positive values are ignored.
                    int remainingMillis = (int)args.getLong("KEY_TIMER_SCHEDULED_MILLIS", 0L);

                    if(remainingMillis <= 0)
                    {
                        this.updateRemainingText(remainingMillis);
                    }
                }

                break;
            }

            default:
                break;
        }
    }
}
