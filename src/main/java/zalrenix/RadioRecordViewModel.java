/*
 * Coordinates the recording screen. It owns child view models for the bottom controls, reverb
 * selection, extra actions and lyric capture, plus the waveform data source and its ruler setup.
 * setMode creates the mode-specific view model (a script one for mode 0, a control one otherwise)
 * and starts recording, and the ActionCallback methods forward to it; setMode must therefore run
 * before onFirst, onSecond, onThird or release. State changes and durations arrive as bus events,
 * and a volume listener feeds recorder samples into the waveform. Waveform, lyric and mode state
 * are written to and read back from a saved-state writer in a fixed order.
 */
package zalrenix;

import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.model.LyricItems;
import com.tencent.radio.ugc.model.ObservableTimeFormatter;
import com.tencent.radio.ugc.record.widget.AudioTimeRulerView;

import java.util.concurrent.TimeUnit;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RadioRecordViewModel extends FragmentViewModel implements ActionCallback {

    /**
     * 55 minutes in microseconds (3,300,000,000), the point after which a one-time warning toast
     * appears; RECORD_MAX_DURATION is the hard limit compared the same way.
     */
    private static final long RECORD_WARNING_DURATION = TimeUnit.MINUTES.toMicros(55);
    private static final long RECORD_MAX_DURATION = RadioRecordManager.MAX_RECORD_DURATION_US;
    public final ObservableTimeFormatter recordTime = new ObservableTimeFormatter();
    public final ObservableField<String> progressText = new ObservableField<>("");
    // 录制状态
    public final ObservableInt recordState = new ObservableInt(0);
    // 录制模式
    public final ObservableInt mode = new ObservableInt(-1);

    // 录制播放界面底部的 ViewModel
    public final RecordBottomViewModel recordBottomViewModel;

    public final ReverbSelectViewModel recordTopViewModel;

    public final ActionPresenter recordExtraViewModel;

    public final LyricCaptureViewModel lyricViewModel;

    public final AudioRulerDataSource waveformModel;

    // 波形视图初始化
    public final AudioTimeRulerView.RulerInitialize rulerInitializer;

    /**
     * One listener instance is added in startRecording and removed in release; holding this single
     * reference is what lets removal match the added listener.
     */
    private final RadioRecordManager.PcmVolumeListener progressListener;
    private String recordName;
    /**
     * Makes the 55-minute warning show only once; it is cleared again when a duration event at or
     * below the threshold arrives while recording.
     */
    private boolean durationWarningShown = false;
    private RadioAlertDialog headsetDialog;

    /**
     * Assigned only in setMode; before the first call it holds null.
     */
    @NonNull
    private RecordModeBaseViewModel modeViewModel;

    public RadioRecordViewModel(RadioBaseFragment radioBaseFragment) {
        super(radioBaseFragment);
        recordBottomViewModel = new RecordBottomViewModel(radioBaseFragment, this);
        recordTopViewModel = new ReverbSelectViewModel(radioBaseFragment);
        recordExtraViewModel = new ActionPresenter(radioBaseFragment);
        // Shows 0 in the time and progress fields before any tick arrives.
        updateTimeText(0);
        EventBus.getInstance().register(this);
        showHeadsetDialog();
        lyricViewModel = new LyricCaptureViewModel(fragment);
        waveformModel = new AudioRulerDataSource(50);
        rulerInitializer = createRulerInitializer();
        progressListener = createProgressListener();
    }

    /**
     * 开始录制
     */
    private void startRecording() {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        // Hooks the waveform listener to the recorder before refreshing its state.
        recordManager.addVolumeListener(progressListener);
        recordManager.refreshState();

        // Lyric listening runs only outside mode 0 and when isWxVoiceEnabled() is true; otherwise
        // it is stopped explicitly, so listening from a previous mode does not carry over.
        if (mode.get() != 0 && AlbumSelector.isWxVoiceEnabled()) {
            lyricViewModel.startListening();
        } else {
            lyricViewModel.stopListening();
        }

        recordManager.setProcessPipeEnabled(AlbumSelector.isFeedbackEnabled());
        // Also registers the bottom panel's own volume listener, which drives its low-volume tip.
        recordBottomViewModel.registerProgressListener();
    }

    private AudioTimeRulerView.RulerInitialize createRulerInitializer() {
        final Matrix waveMatrix = new Matrix();
        // The gradient runs vertically over a 0..100 range; the ruler callback rescales it to the
        // real wave area through waveMatrix.
        final LinearGradient waveGradient = new LinearGradient(0, 100f, 0, 0f, new int[]{
                RadioUtil.getColor2(R.color.radio_time_ruler_line_begin),
                RadioUtil.getColor2(R.color.radio_time_ruler_line_end)}, null, Shader.TileMode.CLAMP);
        waveGradient.setLocalMatrix(waveMatrix);

        return (waveformView, viewWidth, viewHeight) -> {
            // Example: width 1080 gives initOffset 540, 180 px per ruler second, a pointer at
            // x=540 and an initial scroll of -540, so time zero sits under the centred pointer.
            int initOffset = viewWidth / 2;
            waveformView.setRulerSecondWidth(viewWidth / 6);
            waveformView.setScrollXInitialOffset(-initOffset);
            waveformView.setPointerPositionX(initOffset);
            // Stroke width is one second's width divided by the scale precision, then halved; with
            // 180 px and a precision of 10 it is 9 (integer division).
            waveformView.setWaveStrokeWidth((viewWidth / 6) / waveformView.getWaveScalePrecision() / 2);
            float waveViewHeight = viewHeight - waveformView.getPaddingTop() - waveformView.getPaddingBottom();
            // Example: height 300 with 20 padding top and bottom leaves 260, so the 100-unit
            // gradient is scaled by 2.6 to span the wave area.
            float scale2 = waveViewHeight / 100f;
            waveMatrix.reset();
            waveMatrix.postScale(1, scale2);
            waveGradient.setLocalMatrix(waveMatrix);
            waveformView.getWavePaint().setShader(waveGradient);
        };
    }

    private RadioRecordManager.PcmVolumeListener createProgressListener() {
        return (timeUs, lVal, rVal) -> {
            // Divides the reported time by 1000 to get the milliseconds the waveform source takes.
            long timeMs = timeUs / 1000;
            RadioRecordManager manager = RadioRecordManager.getInstance();
            // The left channel is used unless it is negative, in which case the right channel
            // value is taken.
            int vol = lVal >= 0 ? lVal : rVal;
            // When not replaying, samples are mapped through VolumeCurve and appended as waveform;
            // during replay only the ruler position moves.
            if (!manager.isReplaying()){
                vol = VolumeCurve.computeVolume(vol);
                waveformModel.sendWaveformUpdate(timeMs, vol);
            } else {
                waveformModel.sendRulerUpdate(timeMs, true);
            }
        };
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public boolean canExtendRecording() {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        // Example: a cursor at 3,000 ms is 3,000,000 us. With 3,800,000 us recorded, the gap of
        // 800,000 must exceed HALF_SECOND_US, and the recorder must not be recording.
        long timeUs = waveformModel.getCurrentTimeMillis() * 1000L;
        long recordedUs = recordManager.getRecordedDurationUs();
        return !recordManager.isRecording() && timeUs < recordedUs && recordedUs - timeUs > RadioRecordManager.HALF_SECOND_US;
    }

    public void seekToCurrentPosition() {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        // Cursor milliseconds are turned into microseconds for the recorder and back for the
        // waveform, so both seek to the same point.
        final long timeUs = waveformModel.getCurrentTimeMillis() * 1000L;
        waveformModel.seekTo(timeUs / 1000);

        recordManager.seekTo(timeUs, true);
    }

    public void seekRecording(long timeMs) {
        RadioRecordManager recordManager = RadioRecordManager.getInstance();
        if (null == recordManager) {
            return;
        }

        // Seeking from the ruler applies only during replay; in any other state the call is
        // ignored.
        if (!recordManager.isReplaying()) {
            return;
        }

        long timeUs = timeMs * 1000;
        // Clamps into 0..recorded duration. Example: -500 ms becomes 0, and 90,000 ms against a
        // 60,000,000 us recording becomes 60,000,000 us.
        if (timeUs < 0) {
            timeUs = 0;
        } else {
            long duration = recordManager.getRecordedDurationUs();
            if (timeUs > duration) {
                timeUs = duration;
            }
        }

        recordManager.seekTo(timeUs, false);
    }

    public void onTimeTick(long timeUs) {
        // Tick time arrives in the same unit the listener divides by 1000 and is shown in
        // milliseconds.
        updateTimeText(timeUs / 1000);
    }

    private void showHeadsetDialog() {
        AlbumSelector headsetManager = getHeadsetManager();
        // Shows only when the headset manager exists, its tips are enabled and no wired headset,
        // headset or A2DP link is connected; the confirm button calls disableHeadsetTips.
        if (headsetManager != null && headsetManager.shouldShowHeadsetTips() && !RadioUtil.isWiredHeadsetOn2()
                && !RadioUtil.isHeadsetConnected() && !RadioUtil.isA2dpConnected()) {
            headsetDialog = new RadioAlertDialog(fragment.getContext());
            headsetDialog.setCustomTitle(R.string.dialog_heart_dialog_title)
                         .setCustomMessage(R.string.radio_record_headset_dialog_msg)
                         .setTopButton(R.string.known, v -> {
                             headsetManager.disableHeadsetTips();
                         });
            headsetDialog.setCancelable(true);
            headsetDialog.show();
        }
    }

    public void setMode(int selectedMode) {
        // Selecting the current mode again does nothing; a real change updates the bottom and top
        // view models first.
        if (mode.get() != selectedMode) {
            // 模式切换后重新创建ViewModel
            mode.set(selectedMode);
            recordBottomViewModel.setRecordMode(mode.get());
            recordTopViewModel.setSourceType(selectedMode);
            // On the first call there is no previous mode view model, so nothing is released and
            // the recorder is not stopped.
            if (modeViewModel != null) {
                modeViewModel.onRelease();
                // 切换模式的时候需要停止录制
                RadioRecordManager.getInstance().stop();
            }
            // The new mode view model is assigned before startRecording, so the forwarded action
            // callbacks reach it.
            modeViewModel = createModeViewModel(selectedMode);
            startRecording();
        }
    }

    @NonNull
    private RecordModeBaseViewModel createModeViewModel(int selectedMode) {
        // Mode 0 selects the script view model; every other value, including unknown ones, falls
        // to the control view model.
        switch (selectedMode) {
            case 0:
                return new RecordScriptViewModel(fragment, this);
            default:
                return new RecordControlViewModel(fragment, this);
        }
    }

    @NonNull
    public RecordModeBaseViewModel getModeViewModel() {
        return modeViewModel;
    }

    /**
     * Requires that setMode has run, since modeViewModel.onRelease is called without a null check;
     * headsetDialog stays null when the dialog was never shown and is passed to DialogUtils as is.
     */
    public void release() {
        recordBottomViewModel.release();
        EventBus.getInstance().unregister(this);
        DialogUtils.dismissDialog(headsetDialog);
        RadioRecordManager.getInstance().removeVolumeListener(progressListener);
        lyricViewModel.unregisterListeners();
        modeViewModel.onRelease();
    }

    private void updateTimeText(long timeMs) {
        recordTime.setTime(timeMs);
        // The duration text takes an int, so the millisecond value is narrowed by a cast.
        progressText.set(RadioUtil.getString3(R.string.radio_ugc_record_current_progress) + TimeFormatUtils.formatDurationText((int) timeMs));
    }

    @Override public void onFirst() {
        modeViewModel.onFirst();
    }

    @Override public void onSecond() {
        modeViewModel.onSecond();
    }

    @Override public void onThird() {
        modeViewModel.onThird();
    }

    @Override
    protected void onSaveState(@NonNull BundleViewModel.BundleWriter writer) {
        // restoreAudioData and onRestoreState read back in this exact order: audio bytes, time,
        // sample count, listening flag, lyric bytes, then the mode bundle. Changing one side
        // requires changing the other.
        super.onSaveState(writer);
        // 波形
        writer.putByteArray(waveformModel.getAudioData()).putLong(waveformModel.getCurrentTimeMillis())
              .putInt(waveformModel.getSampleCount());
        // 歌词
        LyricItems lyricItems = new LyricItems(lyricViewModel.getLyricItems());
        writer.putBoolean(lyricViewModel.listening.get()).putByteArray(lyricItems.toByteArray());
        Bundle modeBundle = new Bundle();
        // The class name is stored under record_VM so restore can check that the same mode view
        // model type is present before applying its arguments.
        modeBundle.putString("record_VM", modeViewModel.getClass().getName());
        modeViewModel.putArguments(modeBundle, "record_VM");
        writer.putBundle(modeBundle);
    }

    @Override
    protected void onRestoreState(@Nullable BundleViewModel.BundleWriter writer) {
        super.onRestoreState(writer);
        // Nothing is restored when there is no saved writer or the recording engine has not been
        // created.
        if (writer != null && RadioRecordManager.getInstance().isEngineCreated()) {
            restoreAudioData(writer);
            // 模式
            Bundle modeBundle = writer.getBundle();
            if (modeBundle != null) {
                String modeVMType = modeBundle.getString("record_VM");
                String currentVMType = modeViewModel.getClass().getName();
                // On a type mismatch only an error is logged and the saved mode arguments are
                // dropped.
                if (TextUtils.equals(currentVMType, modeVMType)) {
                    modeViewModel.putOptionalArguments(modeBundle, "record_VM");
                } else {
                    Logger.error("RadioRecordViewModel", "onRestoreState: RecordViewModel type mismatch when restore state! " +
                            "expected:" + modeVMType + " was:" + currentVMType);
                }
            }
        }
    }

    private void restoreAudioData(@NonNull BundleViewModel.BundleWriter writer) {
        byte[] audioData = writer.getByteArray();
        long startTime = writer.getLong();
        int sampleCount = writer.getInt();
        waveformModel.setAudioData(audioData, startTime, sampleCount);
        waveformModel.refresh();
        // 歌词
        final boolean listening = writer.getBoolean();
        byte[] lyrics = writer.getByteArray();
        // Lyrics are decoded only from a non-empty array; a failed decode or a null list leaves
        // the current lyrics unchanged.
        if (lyrics != null && lyrics.length > 0) {
            // 解码歌词
            LyricItems lyricItems = WupCodec.decode(LyricItems.class, lyrics);
            if (lyricItems != null && lyricItems.lyricItems != null) {
                lyricViewModel.setLyricItems(lyricItems.lyricItems);
            }
        }
        // Listening state and voice recognition are applied together in a task handed to
        // MainThreadUtils.postToMain, using the saved listening flag.
        MainThreadUtils.postToMain(() -> {
            if (listening) {
                lyricViewModel.startListening();
            } else {
                lyricViewModel.stopListening();
            }
            RadioRecordManager.getInstance().setVoiceRecognize(listening);
        });
    }

    @Subscribe(a = EventMode.MAIN)
    public void updateDuration(@NonNull RadioEventModels.RecordEvents.LongPair event) {
        // Checks run from the highest limit down. Past the maximum it toasts and pauses; past the
        // warning threshold it toasts once; at or below it, while recording, it re-arms the
        // warning.
        if (event.start > RECORD_MAX_DURATION) {
            showToast(RadioUtil.getString3(R.string.radio_ugc_reach_time_limit));
            Logger.info("RadioRecordViewModel", "updateDuration: record duration reach limit");
            RadioRecordManager.getInstance().pauseCurrent();
        } else if (event.start > RECORD_WARNING_DURATION) {
            if (!durationWarningShown) {
                durationWarningShown = true;
                showToast(RadioUtil.getString3(R.string.radio_ugc_record_time_tips));
            }
        } else if (RadioRecordManager.getInstance().isRecording()) {
            durationWarningShown = false;
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull RadioEventModels.RecordEvents.StateChange event) {
        // 录制状态
        RadioRecordManager.State newState = event.newState;
        if (newState == RadioRecordManager.State.RECORDING) {
            recordState.set(2);
        } else if (newState == RadioRecordManager.State.REPLAYING) {
            recordState.set(3);
        } else {
            recordState.set(0);
        }
        // 刚开始录制重置波形
        if (newState == RadioRecordManager.State.RELEASED) {
            // RELEASED also rewinds the waveform and ruler to 0 and clears lyrics; recordState was
            // already set to 0 above.
            waveformModel.seekTo(0);
            waveformModel.sendRulerUpdate(0, false);
            // 清空歌词
            lyricViewModel.clearLyrics();
            recordState.set(0);
        }
        // Resets the waveform source on every state change, whatever the new state.
        waveformModel.reset();
    }

    /**
     * Called from the bottom panel's restart dialog; rewinds waveform, ruler and recorder to 0,
     * hides the finish button and clears lyrics.
     */
    public void resetRecording() {
        waveformModel.seekTo(0);
        waveformModel.sendRulerUpdate(0, false);
        // 隐藏完成按钮
        recordBottomViewModel.finishEnabled.set(false);
        // 清空歌词
        lyricViewModel.clearLyrics();
        RadioRecordManager.getInstance().seekTo(0, true);
    }

    private void showToast(String message) {
        BannerTips.showTip(getContext2(), 1, message, 1000);
    }

    /**
     * May return null; showHeadsetDialog checks for that.
     */
    AlbumSelector getHeadsetManager() {
        return RadioContext.getInstance().getManager(AlbumSelector.class);
    }
}
