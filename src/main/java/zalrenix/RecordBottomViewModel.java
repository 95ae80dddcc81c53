/*
 * Drives the bottom control panel of the recording screen through observable flags and texts. Bus
 * state-change events pick one of four show...State layouts and then refresh the tip text. Button
 * handlers forward play, pause and stop to the parent's onSecond, onThird and onFirst. Once
 * registered, a volume listener samples the right-channel level through a message handler; a level
 * below 50 held for more than five seconds switches the tip to a low-volume warning. Volume
 * sliders map 0..100 to a player volume of 0..1 and a record volume of 0..2.
 */
package zalrenix;

import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;

import java.util.concurrent.TimeUnit;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 录制播放页底部
 */
public class RecordBottomViewModel extends FragmentViewModel
{
    /**
     * Five seconds in milliseconds, compared with differences of SystemClock.elapsedRealtime.
     */
    private static final long VOLUME_TOO_SMALL_DURATION = TimeUnit.SECONDS.toMillis(5);

    public final ObservableBoolean recording = new ObservableBoolean(true);
    public final ObservableBoolean replayVisible = new ObservableBoolean();
    public final ObservableBoolean micEnabled = new ObservableBoolean();
    public final ObservableBoolean startEnabled = new ObservableBoolean(true);
    public final ObservableBoolean finishEnabled = new ObservableBoolean(true);
    public final ObservableBoolean deleteEnabled = new ObservableBoolean(true);
    public final ObservableBoolean restartEnabled = new ObservableBoolean(true);
    public final ObservableField<String> micTitle = new ObservableField<>();
    public final ObservableField<CharSequence> tipText = new ObservableField<>();
    public final ObservableBoolean isRecordMode = new ObservableBoolean();
    public final ObservableInt playbackVolume = new ObservableInt();
    public final ObservableInt recordVolume = new ObservableInt();
    public final ObservableBoolean panelVisible = new ObservableBoolean(true);
    public final ObservableBoolean paused = new ObservableBoolean();

    private RadioRecordViewModel recordViewModel;

    private int recordMode;
    private RadioAlertDialog restartDialog;

    /**
     * volumeTooSmall marks an active low-volume warning; volumeTooSmallSince holds the
     * elapsedRealtime of the first low sample, with 0 meaning not started.
     */
    private boolean volumeTooSmall;
    private long volumeTooSmallSince;
    /**
     * Listener time of the last volume sample forwarded to the handler.
     */
    private long lastUpdateTime = 0;

    private final RadioRecordManager.PcmVolumeListener progressListener;

    /**
     * Handles message 100 from the volume listener by checking its arg1 level; other codes are
     * ignored.
     */
    private MessageHandler volumeHandler = new MessageHandler()
    {
        @Override public void handleMessage(Message msg)
        {
            switch (msg.what)
            {
                case 100:
                    int val = msg.arg1;
                    checkVolumeLevel(val);
                    break;
                default:
                    break;
            }
        }
    };

    public RecordBottomViewModel(
            @NonNull RadioBaseFragment fragment,
            @NonNull RadioRecordViewModel recordViewModel)
    {
        super(fragment);
        this.recordViewModel = recordViewModel;
        // Runs while recordMode still holds its default 0, before setRecordMode is called.
        initDefaultState();
        EventBus.getInstance().register(this);
        progressListener = (timeMs, pcmLeftVolume, pcmRightVolume) ->
        {
            // Example: a time delta of 501,000 gives 501 * 2 = 1002 > 1000 and forwards a sample,
            // while 500,999 gives 1000 and does not; samples in between are dropped.
            int cnt = (int)((timeMs - lastUpdateTime) / 1000) * 2;
            if (cnt > 1000)
            {
                lastUpdateTime = timeMs;
                Message msg = volumeHandler.obtainMessage();
                msg.what = 100;
                // Only the right channel level is forwarded, as arg1 of message 100.
                msg.arg1 = pcmRightVolume;
                msg.sendToTarget();
            }
        };
        refreshVolumes();
    }

    /**
     * Called from the parent's startRecording; release removes the same listener.
     */
    public void registerProgressListener() {
        RadioRecordManager.getInstance().addVolumeListener(progressListener);
    }

    /**
     * 设置当前模式，0: 录音模式
     */
    public void setRecordMode(int mode)
    {
        this.recordMode = mode;
        isRecordMode.set(mode == 0);
    }

    private void refreshVolumes()
    {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        float recordVolume = recordManager.getRecordVolume();
        float playerVolume = recordManager.getBgmManager().getVolume();
        // Record volume spans 0..2, so 1.0 shows as 50 and 2.0 as 100; a player volume of 0.8
        // shows as 80.
        this.recordVolume.set((int) (recordVolume / 2.f * 100));
        this.playbackVolume.set((int) (playerVolume * 100));
    }

    public CharSequence buildButtonText(boolean playing, boolean recording, CharSequence title)
    {
        StringBuilder builder = new StringBuilder();
        // The result is the record label plus a space. Only while playing are the title and a hint
        // added: the pause hint when also recording, the record hint otherwise.
        builder.append(RadioUtil.getString3(R.string.radio_ugc_record_button)).append(' ');
        if (playing)
        {
            builder.append(title).append(' ');
            if (recording)
            {
                builder.append(RadioUtil.getString3(R.string.radio_ugc_record_button_click_to_pause));
            }
            else
            {
                builder.append(RadioUtil.getString3(R.string.radio_ugc_record_button_click_to_record));
            }
        }
        return builder.toString();
    }

    public void onPlayClicked()
    {
        recordViewModel.onSecond();
    }

    public void onPauseClicked()
    {
        recordViewModel.onThird();
        // Report codes are chosen by whether the mode is 0.
        String type = recordMode == 0 ? "105" : "104";
        String report = recordMode == 0 ? "2" : "5";
        ReportUtils4.reportWithSource(type,report,"");
    }

    /**
     * Continues recording from the paused state.
     */
    public void resume()
    {
        // Does nothing unless the panel is in the paused state.
        if (paused.get())
        {
            onPlayClicked();
        }
    }

    public void onRestartClicked()
    {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        // The confirm dialog appears only when the recorder is prepared and not recording; the
        // report is sent either way.
        if (recordManager.isPrepared() && !recordManager.isRecording())
        {
            showRestartDialog();
        }
        ReportUtils4.reportWithSource("104","6","");
    }

    public void onStopClicked()
    {
        recordViewModel.onFirst();
        String type = recordMode == 0 ? "105" : "104";
        String report = recordMode == 0 ? "3" : "7";
        ReportUtils4.reportWithSource(type,report,"");
    }

    public void onPlaybackVolumeChanged(int volume, boolean fromUser)
    {
        AtmosphereManager.AtmosphereController player = RadioRecordManager.getInstance().getBgmManager();
        // Only user moves are pushed to the player, scaled to 0..1; programmatic calls just set
        // the observable, so the value is not written back.
        if (fromUser)
        {
            float val = volume / 100.f;
            if (player != null)
            {
                player.setVolume(val);
            }
        }
        this.playbackVolume.set(volume);
    }

    public void onRecordVolumeChanged(int volume, boolean fromUser)
    {
        if (fromUser)
        {
            // Inverse of refreshVolumes: slider value 50 becomes 50 * 2 / 100 = 1.0.
            RadioRecordManager.getInstance().setRecordVolume(volume * 2 / 100.f);
        }
        this.recordVolume.set(volume);
    }

    public void setPanelVisible(boolean visible)
    {
        panelVisible.set(visible);
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull RadioEventModels.RecordEvents.StateChange event)
    {
        // RELEASED, INITIALIZED and IDLE share the released layout; any state not listed shows the
        // paused layout.
        switch (event.newState)
        {
            case RECORDING:
                // Bit value 8 of trackState is passed on as the mic flag.
                boolean useHeadset = (event.trackState & 8) != 0;
                // MIC录制
                showRecordingState(useHeadset);
                break;
            case REPLAYING:
                showReplayingState();
                break;
            case RELEASED:
            case INITIALIZED:
            case IDLE:
                showReleasedState();
                break;
            default:
                showPausedState();
                break;
        }
        // The tip text is refreshed after the layout for every event.
        updateRecordState(event.newState, event.trackState);
    }
    
    private void updateRecordState(@NonNull RadioRecordManager.State state, int trackState) {
        boolean recording = (state == RadioRecordManager.State.RECORDING);
        boolean useMic = (trackState & 8) != 0;
        // 提示信息
        int tipRes = R.string.radio_ugc_record_time_tips;
        if (recording) {
            tipRes =
                        useMic ? R.string.radio_ugc_record_mic_on_tips : R.string.radio_ugc_record_mic_off_tips;
        }
        // Leaving recording, or recording without the mic, clears the low-volume state so the
        // warning cannot carry over.
        if (!recording || !useMic) {
            volumeTooSmall = false;
            volumeTooSmallSince = 0;
        }
        if (volumeTooSmall) {
            tipRes = R.string.radio_ugc_record_mic_volume_too_small;
        }
        tipText.set(RadioUtil.getString3(tipRes));
    }

    public void release() {
        if (restartDialog != null && restartDialog.isShowing()) {
            restartDialog.dismiss();
        }
        EventBus.getInstance().unregister(this);
        RadioRecordManager.getInstance().removeVolumeListener(progressListener);
    }

    private void setRecordingState(boolean recording, boolean micOn)
    {
        this.recording.set(recording);
        this.micEnabled.set(micOn);
    }

    private void checkVolumeLevel(int volume)
    {
        // Levels 0..49 count as low; a negative level or one of 50 or more counts as normal.
        if (volume >= 0 && volume < 50)
        {
            // 音量持续过小超过一定时长后提示
            if (volumeTooSmallSince == 0)
            {
                // Example: a first low sample at elapsedRealtime 10,000 stamps it. A low sample at
                // 15,200 is 5,200 ms later, beyond 5,000, and raises the warning once.
                volumeTooSmallSince = SystemClock.elapsedRealtime();
            }
            else
            {
                if (SystemClock.elapsedRealtime() - volumeTooSmallSince > VOLUME_TOO_SMALL_DURATION)
                {
                    if (!volumeTooSmall)
                    {
                        volumeTooSmall = true;
                        refreshFromManager();
                        Logger.info("RecordBottomViewModel", "updateVolume: volumeTooSmall");
                    }
                }
            }
        }
        else
        {
            // A normal level clears both fields and refreshes the tip only when the warning is
            // active; otherwise the start stamp is left as is.
            if (volumeTooSmall)
            {
                volumeTooSmall = false;
                volumeTooSmallSince = 0;
                refreshFromManager();
            }
        }
    }

    private void refreshFromManager()
    {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        // Rebuilds the tip from the recorder's current state rather than waiting for the next
        // event.
        updateRecordState(recordManager.getState(), recordManager.getStateTrackFlags());
    }

    /**
     * 初始化状态
     */
    private void initDefaultState()
    {
        setRecordingState(true, false);
        startEnabled.set(false);
        finishEnabled.set(false);
        restartEnabled.set(false);
        micTitle.set(RadioUtil.getString3(R.string.radio_record_select_mic));
        // recordMode still holds its default 0 here, so the tip is cleared.
        if (recordMode == 0)
        {
            tipText.set(null);
        }
        else
        {
            tipText.set(RadioUtil.getString3(R.string.radio_ugc_record_time_tips));
        }
    }

    /**
     * 正在录制状态
     */
    private void showRecordingState(boolean headset)
    {
        setRecordingState(true, headset);
        paused.set(false);
        startEnabled.set(false);
        deleteEnabled.set(false);
        restartEnabled.set(false);
        replayVisible.set(false);
        finishEnabled.set(true);
    }

    /**
     * 正在回放状态
     */
    private void showReplayingState()
    {
        setRecordingState(false, false);
        paused.set(false);
        recording.set(false);
        startEnabled.set(false);
        deleteEnabled.set(false);
        replayVisible.set(true);
        finishEnabled.set(true);
    }

    /**
     * 暂停状态
     */
    private void showPausedState()
    {
        setRecordingState(true, false);
        paused.set(true);
        startEnabled.set(true);
        deleteEnabled.set(true);
        // Restart is only switched on here, once something has been recorded; with nothing
        // recorded its earlier value is kept.
        if (RadioRecordManager.getInstance().getRecordedDurationUs() != 0)
        {
            restartEnabled.set(true);
        }
        replayVisible.set(false);
    }

    /**
     * 刚开始录制或者重录
     */
    private void showReleasedState()
    {
        setRecordingState(false, false);
        paused.set(false);
        recording.set(true);
        startEnabled.set(false);
        finishEnabled.set(false);
        deleteEnabled.set(true);
        restartEnabled.set(false);
        replayVisible.set(false);

        // Syncs the playback slider from the player with fromUser false, so the value is not
        // written back to the player.
        AtmosphereManager.AtmosphereController player = RadioRecordManager.getInstance().getBgmManager();
        if (player != null)
        {
            onPlaybackVolumeChanged((int) (player.getVolume() * 100), false);
        }

        refreshVolumes();
    }

    private void showRestartDialog()
    {
        ReportUtils4.reportMode(isRecordMode.get());
        // The dialog is built once and reused on later restart clicks.
        if (restartDialog == null)
        {
            restartDialog = new RadioAlertDialog(getContext2());
            restartDialog.setMessage(R.string.radio_ugc_restart_record)
                         .setNegativeButton(R.string.cancel, v -> {
                                 ReportUtils4.reportModeThird(isRecordMode.get());
                             }
                                            )
                         .setPositiveButton(R.string.ok, v -> {
                             // Confirming resets the panel to recording-ready, disables restart
                             // and has the parent rewind to 0.
                             setRecordingState(true, false);
                             restartEnabled.set(false);
                             recordViewModel.resetRecording();
                             ReportUtils4.reportModeAlt(isRecordMode.get());
                         });
            restartDialog.setCancelable(true);
        }
        restartDialog.show();
    }
}
