/*
 * Runs the original-voice recording screen through the RadioRecordManager singleton. The three
 * button callbacks do the work: onFirst opens publishing, onSecond toggles recording between pause
 * and resume, and onThird starts or pauses replay. The constructor registers on the event bus, and
 * onRelease unregisters and also releases the atmosphere list and the dialog. Bus events keep the
 * bound fields current: state changes set the recording flag, and the two integer events put
 * display names of the reverb level into elapsedText and of the voice shift into remainingText.
 * Publishing passes the mode, the record name and any captured lyric items to the publish page.
 */
package zalrenix;

import EVBEBEX.ScriptLyricItem;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.ugc.RadioRecordManager;
import com.tencent.radio.ugc.model.LyricItems;
import com.tencent.radio.ugc.publish.ui.PublishShowFragment;
import com.tencent.radio.ugc.record.ui.RecordFragment;
import com.tencent.radio.videolive.logic.videocontroller.AVAtmosphereManager;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RecordControlViewModel extends RecordModeBaseViewModel {

    /**
     * True in every manager state except REPLAYING, as set by the state-change handler.
     */
    public final ObservableBoolean recording = new ObservableBoolean(true);
    public ObservableField<CharSequence> elapsedText = new ObservableField<>();
    public ObservableField<CharSequence> remainingText = new ObservableField<>();
    private RadioAlertDialog alertDialog;
    /**
     * Initialized after the superclass constructor returns, so the parent view model's waveform
     * model is reachable here. It supplies the replay position and is rewound when replay
     * restarts.
     */
    private final AudioRulerDataSource progressController = getRecordViewModel().waveformModel;
    public AtmosphereListVM atmosphere;

    public RecordControlViewModel(@NonNull RadioBaseFragment fragment,
            @NonNull RadioRecordViewModel parentViewModel) {
        super(fragment, parentViewModel);

        // Paired with the unregister in onRelease; without that call the view model would stay
        // subscribed after release.
        EventBus.getInstance().register(this);

        RadioRecordManager manager = RadioRecordManager.getInstance();
        manager.refreshState();
        manager.setRecordType(RadioRecordManager.RecordType.ORIGINAL);

        parentViewModel.recordBottomViewModel.setPanelVisible(true);

        // Fills both texts with the manager's current reverb and voice-shift names before any
        // event arrives.
        refreshTimeTexts();
    }

    public void setRecordingBinding(RecordLayoutBinding binding) {
        // Creates the atmosphere list on the binding's title bar. It exists only after this call,
        // which is why onRelease checks it for null.
        atmosphere = new AtmosphereListVM(fragment, binding.titleBar.recyclerView,
                AVAtmosphereManager.AtmosphereUseScene.UGC_EFFECT_MUSIC, false, false);
        atmosphere.register();
    }

    public void onFinishClick() {
        ((RecordFragment) fragment).hideMicPanel();

        ReportUtils4.reportWithSource("104", "4", "");
    }

    public void onPauseClick() {
        ((RecordFragment) fragment).showVoiceShiftDialog();
    }

    @Override
    public void onSecond() {
        toggleRecording();
    }

    @Override
    public void onThird() {
        // Stays 0, meaning replay from the start, unless enough recorded audio is left after the
        // current position.
        long playTime = 0;
        RadioRecordManager manager = RadioRecordManager.getInstance();
        if (manager.isReplaying()) {
            manager.pauseReplaying();
        } else { // 当播放结束时resume,从头开始播放
            // The ruler time is multiplied by 1000 to compare with the duration in microseconds,
            // then clamped to 0 through total. For example, 3200 becomes 3,200,000, and a value
            // past the end becomes the total.
            long currentTime = progressController.getCurrentTimeMillis() * 1000L;
            long totalTime = manager.getRecordedDurationUs();
            if (currentTime < 0)
                currentTime = 0;
            else if (currentTime > totalTime)
                currentTime = totalTime;

            // When less than HALF_SECOND_US remains, the ruler is rewound to 0 and replay starts
            // from 0 rather than ending at once.
            if (totalTime - currentTime < RadioRecordManager.HALF_SECOND_US) {
                progressController.sendRulerUpdate(0, false);
            } else {
                playTime = currentTime;
            }

            // A false return from replay shows an error tip for 1000 ms.
            if (!manager.replay(playTime)) {
                BannerTips.showTip(getContext2(), 2, R.string.radio_ugc_known_error, 1000);
            }
        }
    }

    private void toggleRecording() {
        final RadioRecordManager manager = RadioRecordManager.getInstance();

        // While recording, the pause is reported and applied at once. Resuming goes through
        // runWithOverrideCheck, so the report and the resume run only when the fragment invokes
        // the callback.
        if (manager.isRecording()) {
            reportPauseStat();
            manager.pauseRecording();
        } else {
            ((RecordFragment) fragment).runWithOverrideCheck(() -> {
                reportStopStat();
                manager.resumeRecording();
            });
        }
    }

    private void reportStopStat() {
        ReportUtils4.reportWithSource("104", "9", "");
    }

    private void reportPauseStat() {
        ReportUtils4.reportWithSource("104", "8", "");
    }

    @Override
    public void onFirst() {
        final RadioRecordManager manager = RadioRecordManager.getInstance();
        // Outside recording it goes straight to publishing. During recording it shows a
        // confirmation dialog whose OK button opens publishing.
        if (!manager.isRecording()) {
            openPublish();
        } else {
            showReplayDialog();
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        EventBus.getInstance().unregister(this);
        if (atmosphere != null) {
            atmosphere.unregister();
        }
        DialogUtils.dismissDialog(alertDialog);
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull final RadioEventModels.RecordEvents.StateChange event) {
        // Any state other than REPLAYING counts as recording, and INITIALIZED also re-reads both
        // effect names from the manager.
        if (event.newState == RadioRecordManager.State.RECORDING) {
            setRecording(true);
        } else if (event.newState == RadioRecordManager.State.REPLAYING) {
            setRecording(false);
        } else {
            setRecording(true);
        }

        if (event.newState == RadioRecordManager.State.INITIALIZED) {
            refreshTimeTexts();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull final RadioEventModels.RecordEvents.IntEvent2 event) {
        elapsedText.set(EffectNameHelper.getReverbName(event.value));
    }

    @Subscribe(a = EventMode.MAIN)
    public void onBusEvent(@NonNull final RadioEventModels.RecordEvents.IntEvent event) {
        remainingText.set(EffectNameHelper.getVoiceShiftName(event.value));
    }

    private void refreshTimeTexts() {
        elapsedText.set(EffectNameHelper.getReverbName(RadioRecordManager.getInstance().getReverbLevel()));
        remainingText.set(EffectNameHelper.getVoiceShiftName(RadioRecordManager.getInstance().getVoiceShift()));
    }

    private void setRecording(boolean recording) {
        this.recording.set(recording);
    }

    private void openPublish() {
        // The lyric items are serialized through LyricItems.toByteArray only when the list is
        // non-empty. The publish page is started with request code 8.
        Bundle args = new Bundle();
        args.putInt("KEY_RECORD_TYPE", getSelectedMode());
        args.putString("RECORD_ACTIVITY_ID", getRecordName());

        ArrayList<ScriptLyricItem> scriptLyricItems = getRecordViewModel().
                lyricViewModel.getLyricItems();
        if (!RadioUtil.isCollectionEmpty(scriptLyricItems)) {
            LyricItems lyricItems = new LyricItems(scriptLyricItems);
            args.putByteArray("KEY_LYRIC_ITEMS", lyricItems.toByteArray());
        }

        fragment.startHostActivityForResult(PublishShowFragment.class, args, 8);
    }

    private void showReplayDialog() {
        // The dialog is built once and reused; its message and positive button are set again on
        // each show.
        if (alertDialog == null) {
            createReplayDialog();
        }
        alertDialog.setCustomMessage(RadioUtil.getString(R.string.radio_ugc_replay_nex_tip));
        alertDialog.setPositiveButton(RadioUtil.getString(R.string.ok), v -> openPublish());
        alertDialog.show();
    }

    private void createReplayDialog() {
        alertDialog = new RadioAlertDialog(fragment.getActivity()).setCustomTitle(R.string.radio_ugc_pause_replay_title_tip)
                .setNegativeButton(R.string.cancel, null);
        alertDialog.setCanceledOnTouchOutside(false);
    }


}
