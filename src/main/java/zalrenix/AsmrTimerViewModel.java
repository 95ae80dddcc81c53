/*
 * Backs the ASMR sleep-timer picker with six mutually exclusive selection flags and their labels,
 * plus a remaining-time text driven by a one-second tick loop. restoreMode reads the current mode
 * and schedule from AsmrTimerLogicManager and restarts the countdown if time remains. Each preset
 * handler sets the flags, duration and mode, pushes them to the manager and notifies the click
 * listener. The custom choice opens a separate fragment through the stored context, and the last
 * custom value comes back as an event to the instance, which registers weakly with the event bus
 * when constructed.
 */
package zalrenix;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.asmr.model.AsmrTimerLogicManager;
import com.tencent.radio.playback.ui.RadioPlayCustomTimeFragment;

import java.lang.ref.WeakReference;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AsmrTimerViewModel {

    /**
     * Whole seconds left until the manager's scheduled stop; resetTimerState reads it and each
     * tick decrements it.
     */
    private int remainingSeconds;
    /**
     * Held weakly so this view model does not keep the context alive; setContext replaces it.
     */
    private WeakReference<Context> contextRef;

    public final ObservableBoolean isOffSelected = new ObservableBoolean(false);

    public final ObservableBoolean is15MinSelected = new ObservableBoolean(false);

    public final ObservableBoolean is30MinSelected = new ObservableBoolean(false);

    public final ObservableBoolean is60MinSelected = new ObservableBoolean(false);

    public final ObservableBoolean is90MinSelected = new ObservableBoolean(false);

    public final ObservableBoolean isCustomSelected = new ObservableBoolean(false);

    public final ObservableBoolean isTimerSet = new ObservableBoolean(false);

    public final ObservableField<String> offLabel = new ObservableField<>();

    public final ObservableField<String> label15Min = new ObservableField<>();

    public final ObservableField<String> label30Min = new ObservableField<>();

    public final ObservableField<String> label60Min = new ObservableField<>();

    public final ObservableField<String> label90Min = new ObservableField<>();

    public final ObservableField<String> labelCustom = new ObservableField<>();

    public final ObservableField<String> remainingTimeText = new ObservableField<>();

    /**
     * Last custom duration received from a CountData event; it stays -1 until one arrives, and
     * then the custom page gets no preset value.
     */
    private int customTime = -1;

    private View.OnClickListener clickListener;

    private boolean isCountingDown = false;

    private AsmrTimerLogicManager.EnumTimerMode timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_OFF_MODE;

    /**
     * Tick loop for message 2: while counting, each tick schedules the next one a second later and
     * refreshes the text, and once the count is negative the loop stops. The decrement comes after
     * the display, so the first tick shows the starting value.
     */
    private final MessageHandler countdownHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2: // MSG_TICK
                    if (remainingSeconds >= 0) {
                        if (isCountingDown) {
                            sendEmptyMessageDelayed(2, 1000L);
                            updateRemainingText(remainingSeconds);
                        }
                    } else {
                        stopCountdown();
                    }
                    remainingSeconds--;
                    break;
            }
        }
    };

    /**
     * Duration sent to the manager: -1 for Off, a positive number of milliseconds for presets, and
     * the default 0, which makes applyTimerToManager send nothing.
     */
    private int timerDurationMillis = 0;

    public AsmrTimerViewModel() {
        offLabel.set(RadioUtil.getString3(R.string.play_timer_OFF));
        label15Min.set(RadioUtil.getString3(R.string.play_timer_15min));
        label30Min.set(RadioUtil.getString3(R.string.play_timer_30min));
        label60Min.set(RadioUtil.getString3(R.string.play_timer_60min));
        label90Min.set(RadioUtil.getString3(R.string.play_timer_90min));
        labelCustom.set(RadioUtil.getString3(R.string.play_timer_custom));
        EventBus.getInstance().registerWeak(this);
    }

    public void setContext(Context context) {
        if (context == null) {
            contextRef = null;
        } else {
            contextRef = new WeakReference<>(context);
        }
    }

    /**
     * Restores the selection from the manager's current mode; it is meant to be called when the
     * picker is shown.
     */
    public void restoreMode() {
        timerMode = currentMode();
        applyMode(timerMode);
    }

    private void applyMode(AsmrTimerLogicManager.EnumTimerMode targetMode) {
        resetTimerState();
        // Off is selected and the seconds are read first; only a positive remainder below
        // Integer.MAX_VALUE resumes the display. isTimerSet records whether the manager already
        // runs this mode, which stops updateModeFlags from scheduling again. For example, 900 s
        // left in 15-minute mode sets isTimerSet to true, so the existing schedule is kept.
        if (remainingSeconds > 0 && remainingSeconds < Integer.MAX_VALUE) {
            updateRemainingText(remainingSeconds);
            clearSelectionFlags();
            if (AsmrTimerLogicManager.getInstance().getTimerMode() != targetMode) {
                isTimerSet.set(false);
            } else {
                isTimerSet.set(true);
            }
            updateModeFlags(targetMode);
            startCountdown();
        } else {
            // With no time left, the picker falls back to Off with -1 as the duration.
            timerDurationMillis = -1;
            timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_OFF_MODE;
        }
    }

    private void resetTimerState() {
        isTimerSet.set(false);
        clearSelectionFlags();
        isOffSelected.set(true);
        remainingSeconds = (int) (remainingMillis() / 1000L);
    }

    /**
     * Each preset schedules a new auto-stop only when isTimerSet is false, while the custom mode
     * just marks its flag.
     */
    private void updateModeFlags(AsmrTimerLogicManager.EnumTimerMode targetMode) {
        switch (targetMode) {
            case SELECT_OFF_MODE:
                isOffSelected.set(true);
                break;
            case SELECT_15MIN_TIME_MODE:
                is15MinSelected.set(true);
                if (!isTimerSet.get()) {
                    // 1000 × 60 × 15 is 900,000 ms, consistent with the 60- and 90-minute values
                    // of 3,600,000 and 5,400,000.
                    scheduleTimer(1000 * 60 * 15);
                    timerDurationMillis = 1000 * 60 * 15;
                }
                break;
            case SELECT_30MIN_TIME_MODE:
                is30MinSelected.set(true);
                if (!isTimerSet.get()) {
                    scheduleTimer(1000 * 60 * 30);
                    timerDurationMillis = 1000 * 60 * 30;
                }
                break;
            case SELECT_60MIN_TIME_MODE:
                is60MinSelected.set(true);
                if (!isTimerSet.get()) {
                    scheduleTimer(3600000);
                    timerDurationMillis = 3600000;
                }
                break;
            case SELECT_90MIN_TIME_MODE:
                is90MinSelected.set(true);
                if (!isTimerSet.get()) {
                    scheduleTimer(5400000);
                    timerDurationMillis = 5400000;
                }
                break;
            case SELECT_CUSTOM_TIME_MODE:
                isCustomSelected.set(true);
                break;
        }
    }

    public void dispatchClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * Off is sent as -1 and a positive duration is sent with its mode; a duration of 0 sends
     * nothing.
     */
    private void applyTimerToManager() {
        if (timerDurationMillis == -1) {
            AsmrTimerLogicManager.getInstance().setScheduleTimerMode2(timerMode, -1);
        } else if (timerDurationMillis > 0) {
            AsmrTimerLogicManager.getInstance().setScheduleTimerMode2(timerMode, timerDurationMillis);
        }
    }

    /**
     * Each preset handler clears every flag, marks its own, sets the duration and mode, clears
     * isTimerSet and then commits.
     */
    public void onOffSelected(View v) {
        clearSelectionFlags();
        isOffSelected.set(true);
        timerDurationMillis = -1;
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_OFF_MODE;
        isTimerSet.set(false);
        commitSelection();
    }

    public void on15MinSelected(View v) {
        clearSelectionFlags();
        is15MinSelected.set(true);
        timerDurationMillis = 1000 * 60 * 15;
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_15MIN_TIME_MODE;
        isTimerSet.set(false);
        commitSelection();
    }

    public void on30MinSelected(View v) {
        clearSelectionFlags();
        is30MinSelected.set(true);
        timerDurationMillis = 1000 * 60 * 30;
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_30MIN_TIME_MODE;
        isTimerSet.set(false);
        commitSelection();
    }

    public void on60MinSelected(View v) {
        clearSelectionFlags();
        is60MinSelected.set(true);
        timerDurationMillis = 3600000;
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_60MIN_TIME_MODE;
        isTimerSet.set(false);
        commitSelection();
    }

    public void on90MinSelected(View v) {
        clearSelectionFlags();
        is90MinSelected.set(true);
        timerDurationMillis = 5400000;
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_90MIN_TIME_MODE;
        isTimerSet.set(false);
        commitSelection();
    }

    /**
     * The custom choice sets no duration: it forwards the click, then opens the custom-time page
     * with source_from set to true and the last custom value, but only while the stored context is
     * alive and is an AppBaseActivity.
     */
    public void onCustomSelected(View v) {
        clearSelectionFlags();
        isCustomSelected.set(true);
        timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_CUSTOM_TIME_MODE;
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        Bundle bundle = new Bundle();
        bundle.putBoolean("source_from", true);
        if (customTime >= 0) {
            bundle.putString("custom_time", String.valueOf(customTime));
        }
        Context ctx = contextRef != null ? contextRef.get() : null;
        if (ctx instanceof AppBaseActivity) {
            ((AppBaseActivity) ctx).startFragment(RadioPlayCustomTimeFragment.class, bundle);
        }
    }

    private void clearSelectionFlags() {
        isOffSelected.set(false);
        is15MinSelected.set(false);
        is30MinSelected.set(false);
        is60MinSelected.set(false);
        is90MinSelected.set(false);
        isCustomSelected.set(false);
    }

    private static AsmrTimerLogicManager.EnumTimerMode currentMode() {
        return AsmrTimerLogicManager.getInstance().getTimerMode();
    }

    /**
     * Time until the manager's scheduled stop on the elapsedRealtime clock; it becomes negative
     * once that time has passed.
     */
    private static long remainingMillis() {
        return AsmrTimerLogicManager.getInstance().getScheduleMilli() - SystemClock.elapsedRealtime();
    }

    private static void scheduleTimer(int durationMillis) {
        AsmrTimerLogicManager.getInstance().scheduleAutoStopDelay(durationMillis);
    }

    public void setClickListener(View.OnClickListener listener) {
        clickListener = listener;
    }

    @Subscribe(a = EventMode.MAIN)
    public void getCustomTime(RadioEventModels.AlbumHolder.CountData event) {
        customTime = event.count;
    }

    /**
     * Any earlier loop is stopped first so that only one tick chain runs, and the first tick is
     * sent at once.
     */
    private void startCountdown() {
        stopCountdown();
        isCountingDown = true;
        countdownHandler.removeMessages(2);
        countdownHandler.sendEmptyMessage(2);
    }

    private void stopCountdown() {
        isCountingDown = false;
        countdownHandler.removeMessages(2);
    }

    private void updateRemainingText(int remainingSeconds) {
        // At zero or below, the picker reverts to Off and clears the text, and isTimerSet becomes
        // true so updateModeFlags will not schedule again.
        if (remainingSeconds > 0) {
            remainingTimeText.set(TimeFormatUtils.formatDuration(remainingSeconds));
        } else {
            clearSelectionFlags();
            remainingTimeText.set("");
            timerMode = AsmrTimerLogicManager.EnumTimerMode.SELECT_OFF_MODE;
            timerDurationMillis = -1;
            isOffSelected.set(true);
            isTimerSet.set(true);
        }
    }

    /**
     * Pushes the selection to the manager, then calls the listener with a null view.
     */
    private void commitSelection() {
        applyTimerToManager();
        if (clickListener != null) {
            clickListener.onClick(null);
        }
    }

    /**
     * Clears only the manager's schedule; the flags and countdown here are left untouched.
     */
    public void cancelTimer() {
        AsmrTimerLogicManager.getInstance().resetSchedule();
    }
}
