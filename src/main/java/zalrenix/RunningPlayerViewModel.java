/*
 * Drives the running player screen. It binds the current show and album to observables, keeps them
 * in step with the global play controller through PlayerListener callbacks, and ends the run.
 * setData must run first: it builds a ShowListRunning that remembers the list playing before,
 * registers this as a listener, syncs with the controller and binds the first show. Ending the
 * run, by button or when the last show completes, may open the result screen; it then finishes the
 * activity, restores the previous list through playPrevious and stops step counting. Outside debug
 * builds, a run is too short when its elapsed time is below 60% of the album's total duration.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;
import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.app.base.ui.AppFragmentActivity;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;
import com.tencent.radio.playback.model.intelli.EmptyList;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.controller.IPlayController;
import com.tencent.radio.running.model.ShowListRunning;
import com.tencent.radio.running.ui.RunningResultFragment;
import com.tencent.radio.running.ui.StepCountServiceProxyHolder;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

public class RunningPlayerViewModel extends FragmentViewModel implements PlayerListener
{
    public final ObservableFloat playProgress = new ObservableFloat();
    public final ObservableFloat bufferProgress = new ObservableFloat();
    public final ObservableField<String> currentTime = new ObservableField<>();
    public final ObservableField<String> totalTime = new ObservableField<>();
    public final ObservableField<String> showTitle = new ObservableField<>();
    public final ObservableField<String> albumTitleText = new ObservableField<>();
    public final ObservableBoolean isPlaying = new ObservableBoolean();// 支持事件回调的布尔值容器
    public final ObservableBoolean isCollected = new ObservableBoolean();
    private boolean isTooShortCheckEnabled;// 是否跑步事件检测开关
    /**
     * This is supplied by the caller; bindShow calls setShowInfo on it and finishRunning calls
     * stopCounting.
     */
    public final RunningDataViewModel runningData;
    public RunningBottomControlViewModel bottomControl;

    private RunningAlbumInfo runningAlbum;
    /**
     * The show on screen; it follows program changes reported by the controller.
     */
    private RunningShowInfo currentShow;
    /**
     * Created in setData, and the methods that read it without a null check rely on setData having
     * run.
     */
    private ShowListRunning showList;


    public RunningPlayerViewModel(@NonNull RadioBaseFragment fragment, RunningDataViewModel runningData)
    {
        super(fragment);
        // With the check off in debug builds, isTooShort always returns false, so ending a debug
        // run always opens the result screen.
        this.isTooShortCheckEnabled = (! AppConfig.getInstance().getApp().isDebug());
        this.runningData = runningData;
        bottomControl = new RunningBottomControlViewModel(fragment);
        RunningBottomControlBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(this.fragment.getContext()), R.layout.running_bottom_control_layout, null, false);
        binding.setModel(bottomControl);
    }

    public void playPrevious()
    {
        if (showList != null)
        {
            // The list saved in setData is given back to the controller; if it is an EmptyList,
            // the play logic is reset instead.
            IntelliShowList ishowList = showList.getPreviousShowList();
            if (ishowList instanceof EmptyList)
            {
                PlayControllerImpl.getInstance().resetPlayLogic();
            }
            else
            {
                PlayControllerImpl.getInstance().setShowList(ishowList, ishowList.getLastPlayed());
                // handleEvent receives the same last-played program that was passed to
                // setShowList.
                PlayControllerImpl.getInstance().handleEvent(5, ishowList.getLastPlayed(), false, false);
            }
        }
    }

    public void setData(RunningAlbumInfo runningAlbum, ArrayList<RunningShowInfo> runningList)
    {
        showList = new ShowListRunning();
        // The controller's current list is captured before anything changes, so playPrevious can
        // hand it back later.
        showList.setPreviousShowList(PlayControllerImpl.getInstance().getIntelliShowList());

        this.runningAlbum = runningAlbum;
        if ((this.runningAlbum != null) && (this.runningAlbum.albumInfo != null))
        {
            showList.setAlbum(this.runningAlbum.albumInfo.album);
            bottomControl.setAlbumInfo(runningAlbum, 2);// 2代表跑步页面
            // downloadState receives the color int produced by parseColor.
            bottomControl.downloadState.set(Color.parseColor("#202020"));
        }

        if (runningList != null)
        {
            showList.setRunningList(runningList);
            // The first show becomes current. An empty list makes it null, and a null runningList
            // leaves currentShow unchanged.
            this.currentShow = (runningList.isEmpty() ? null : runningList.get(0));
        }
        this.isPlaying.set(AudioPlayerProxy.getInstance().isPlaying());
        // From here on, PlayerListener callbacks update this view model.
        PlayControllerImpl.getInstance().addListener(this);

        if (currentShow != null)
        {
            Logger3.info("StepCounter-RunningPlayerViewModel", "setData render, showName = " + RadioUtil.getShowName(currentShow.showInfo));
            // syncPlayerData runs first because it may replace currentShow with the program
            // already playing, so bindShow shows what is actually heard.
            syncPlayerData();
            bindShow(currentShow);
        }

        // This covers opening the screen after the last show has already completed while counting
        // is still active.
        autoFinishIfNeeded();
    }

    private void autoFinishIfNeeded()
    {
        // All three must hold: no show follows the current one, the step counter is still
        // counting, and the controller reports state 2 for the current show's id.
        boolean hasFinished = showList.getNextRunningShowInfo(currentShow) == null;
        boolean hasStepCount = AppServiceManager.getInstance().isCounting();
        boolean hasCompleted = PlayControllerImpl.getInstance().getPlayState(RadioUtil.getRunningShowId(this.currentShow)) == 2;
        if ((hasFinished) && (hasStepCount) && (hasCompleted)) {
            finishRunning(true);
        }
    }

    public boolean playCurrentShow()
    {
        boolean isPlaySuccessful = false;
        if ((currentShow != null) && (currentShow.showInfo != null))
        {
            // The result only says that show info was present, not that playback actually started.
            ProgramShow programShow = new ProgramShow(currentShow.showInfo);
            PlayControllerImpl.getInstance().playProgram(programShow, IPlayController.PlaySource.RUNNING);
            isPlaySuccessful = true;
        }
        return isPlaySuccessful;
    }

    @SuppressFBWarnings
    private void bindShow(@Nullable RunningShowInfo showInfo)
    {
        if (showInfo == null)
        {
            this.resetData();
            return;
        }
        // setShowInfo gets currentShow, not the argument; both callers pass currentShow, so the
        // two are the same.
        this.runningData.setShowInfo(this.currentShow);
        ShowInfo inner = showInfo.showInfo;
        if (RadioUtil.hasShow(inner) && RadioUtil.hasAlbumId(this.runningAlbum))
        {
            this.showTitle.set(RadioUtil.getShowName(inner));
            this.albumTitleText.set(RadioUtil.getAlbumName(this.runningAlbum.albumInfo.album));
            // The duration is divided by 1000 in integer math, so 185400 becomes 185 before
            // formatting.
            this.totalTime.set(TimeFormatUtils.formatDuration(inner.show.duration / 1000));
            // Only a value of exactly 1 counts as collected.
            this.isCollected.set((inner.show.isCollected == 1));
        }
        else
        {
            this.resetData();
        }
    }

    private void syncPlayerData()
    {
        ProgramShow program = null;
        if ((currentShow != null) && (currentShow.showInfo != null))
        {
            program = new ProgramShow(currentShow.showInfo);
        }
        // The state is queried with a null id, and only a value of 1 sets isPlaying.
        boolean isPlaying = PlayControllerImpl.getInstance().getPlayState((String) null) == 1;

        IntelliShowList ishowList = PlayControllerImpl.getInstance().getIntelliShowList();
        boolean isSameAlbum = false;
        // Same album means the controller already holds a running list whose album id matches this
        // screen's album.
        if ((ishowList instanceof ShowListRunning))
        {
            Album album = ((ShowListRunning) ishowList).getAlbum();
            if ((album != null) && (TextUtils.equals(album.albumID, RadioUtil.getRunningAlbumId(this.runningAlbum))))
            {
                isSameAlbum = true;
            }
        }
        if (!isSameAlbum)
        {
            PlayControllerImpl.getInstance().setShowList(showList, program);
            // If the controller holds any other list, this screen's list is installed with the
            // current show as the start program, which is null when the show info is missing.
            PlayControllerImpl.getInstance().handleEvent(5, program, false, true);
        }
        else if (isPlaying)
        {
            // When the same album is playing a different show, currentShow follows the loaded
            // program; when it is not playing, nothing changes.
            IProgram radioProgram = PlayControllerImpl.getInstance().getLoadedProgram();
            if ((radioProgram != null) && (!TextUtils.equals(RadioUtil.getRunningShowId(this.currentShow), radioProgram.getID()))) {
                currentShow = showList.getRunningShowInfo(radioProgram);
            }
        }
        Logger3.info("StepCounter-RunningPlayerViewModel", "syncPlayerData, isPlaying = " + isPlaying + ", isSameAlbum = " + isSameAlbum);
    }

    private void resetData()
    {
        playProgress.set(0.0F);
        currentTime.set(null);
        totalTime.set(null);
        showTitle.set(null);
        albumTitleText.set(null);
        isCollected.set(false);
    }

    public void onPauseClick(View view)
    {
        // This only finishes a live fragment; playback is not touched here.
        if ((this.fragment != null) && (this.fragment.isAlive())) {
            this.fragment.finish();
        }
    }

    public void onPlayClick(View view)
    {
        if ((this.currentShow == null) || (this.currentShow.showInfo == null))
        {
            Logger3.info("StepCounter-RunningPlayerViewModel", "onClickPlay fail, currentShow is null");
            return;
        }
        // Resume is tried first, and only if it fails does playback start again from the running
        // source.
        boolean isPlaySuccessful = PlayControllerImpl.getInstance().resume();
        if (!isPlaySuccessful)
        {
            isPlaySuccessful = PlayControllerImpl.getInstance().playFromSource(IPlayController.PlaySource.RUNNING);
        }
        setPlayState(isPlaySuccessful);
        Logger3.info("StepCounter-RunningPlayerViewModel", "onClickPlay, playSuccess = " + isPlaySuccessful);
    }

    public void onStopClick(View view)
    {
        PlayControllerImpl.getInstance().pause(false);
        setPlayState(false);
    }

    public void onEndClick(View view)
    {
        // Both paths stop playback. A run that is too short ends without the result screen.
        if (isTooShort())
        {
            new RadioAlertDialog(getContext2())
                    .setCustomTitle(R.string.dialog_common_running_end_tips)
                    .setCustomMessage(R.string.running_time_too_low)
                    .setNegativeButton(R.string.dialog_common_running_end_button_txt, v -> {
                        PlayControllerImpl.getInstance().stop(true);
                        finishRunning(false);
                    })
                    .setPositiveButton(R.string.dialog_common_running_continue_button_txt, null)
                    .show();
        }
        else
        {
            new RadioAlertDialog(getContext2())
                    .setCustomMessage(R.string.running_ensure_exit).setNegativeButton(R.string.dialog_common_running_end_button_txt, v -> {
                PlayControllerImpl.getInstance().stop(true);
                finishRunning(true);
            }).setPositiveButton(R.string.dialog_common_running_continue_button_txt, null).show();
        }
    }

    public void onShowClick(View view)
    {
        if ((view instanceof MarqueeAbleTextView)) {
            bindMarquee((MarqueeAbleTextView)view);
        }
    }

    public void onAlbumClick(View view)
    {
        if ((view instanceof MarqueeAbleTextView)) {
            bindMarquee((MarqueeAbleTextView)view);
        }
    }

    private void bindMarquee(@NonNull MarqueeAbleTextView view)
    {
        // The first click only installs this listener, so the marquee starts on a later click.
        view.setOnClickListener(v ->
        {
            if (!view.isMarqueeRunning()) {
                view.startMarquee();
            }
        });
    }

    private boolean isTooShort()
    {
        // This is the same activity-scoped holder that RunningDataViewModel uses, so the elapsed
        // time matches what it displays.
        ViewModelProvider provider = new ViewModelProvider(fragment.getActivity());
        AppServiceManager.StepCounterService service = provider.get(StepCountServiceProxyHolder.class).getService();
        long mTotalTime = service.getTotalTime();
        // With a total duration of 1800, 0.6 × 1800 = 1080; a total time of 900000 gives 900,
        // which is less, so the run is too short.
        return (isTooShortCheckEnabled) && (RadioUtil.getTotalDuration(runningAlbum) * 0.6F > mTotalTime / 1000.0F);
    }

    public void onFeedbackClick(View view)
    {
        RunningReporter.reportFeedbackClick(RadioUtil.getRunningAlbumId(this.runningAlbum));
        // After the report, playback skips to the next show.
        PlayControllerImpl.getInstance().playNext(false);
    }

    @Override
    public void onPlay()
    {
        setPlayState(true);
    }

    @Override
    public void onPause()
    {
        setPlayState(false);
    }

    @Override
    public void onStatusChanged(int status)
    {

    }

    @Override
    public void onResume()
    {
        setPlayState(true);
    }

    @Override
    public void onPlayStop(boolean completed)
    {
        setPlayState(false);
        // This runs on every stop, but only a completed stop of the last show ends the run.
        boolean hasNext = showList.getNextRunningShowInfo(currentShow) != null;
        if ((completed) && (!hasNext))
        {
            boolean isAutoFinish = false;
            if (!isTooShort()) {
                isAutoFinish = true;
            }
            boolean finalAutoFinish = isAutoFinish;
            // Finishing is posted to the main thread one second later. A run that is too short
            // ends without the result screen.
            MainThreadUtils.postDelayedToMain(() -> finishRunning(finalAutoFinish), 1000L);
        }
    }

    @Override
    public void onProgress(int time, int duration)
    {
        // A zero duration gives 0 instead of dividing; 30000 of 120000 gives 0.25.
        this.playProgress.set(duration == 0 ? 0.0F : time * 1.0F / duration);
        this.currentTime.set(TimeFormatUtils.formatDuration(time / 1000));
        this.totalTime.set(TimeFormatUtils.formatDuration(duration / 1000));
    }

    @Override
    public void onBufferProgress(float percent)
    {
        this.bufferProgress.set(percent);
    }

    @Override
    public void onProgramChanged(IProgram prog)
    {
        if (this.showList != null)
        {
            // currentShow becomes null when the program is not in this list, and the earlier
            // display then stays.
            this.currentShow = this.showList.getRunningShowInfo(prog);
            if (this.currentShow != null) {
                this.bindShow(this.currentShow);
            }
        }
    }

    @Override
    public void onError(MediaPlayerErrorCode mediaPlayerErrorCode)
    {
        setPlayState(false);
    }

    private boolean setPlayState(boolean isPlaying)
    {
        Logger3.debug("StepCounter-RunningPlayerViewModel", "setPlayState, isPlaying = " + isPlaying);
        // The previous value is returned, but no caller in this class uses it.
        boolean isPlaying2 = this.isPlaying.get();
        this.isPlaying.set(isPlaying);
        return isPlaying2;
    }

    private void finishRunning(boolean isAutoFinish)
    {
        if ((this.fragment != null) && (this.fragment.isAlive()))
        {
            if (isAutoFinish)
            {
                // The cast below needs getContext2() to be an AppFragmentActivity. The result
                // screen receives the album as PARAM_ALBUM and is started before this activity
                // finishes.
                Intent intent = new Intent(getContext2(), RunningResultFragment.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("PARAM_ALBUM", this.runningAlbum);
                ((AppFragmentActivity)getContext2()).startFragment(intent);
                RunningSoundPlayer.getInstance().loadSound(R.raw.running_finish);
            }
            this.fragment.getActivity().finish();
        }
        // These two steps run even when the fragment is no longer alive, so the previous list is
        // restored and counting stops in every case.
        playPrevious();
        runningData.stopCounting();
    }

    public boolean isBottomControlActive()
    {
        return bottomControl != null? bottomControl.isDownloadSheetShowing(): false;
    }

    public void releaseBottomControl() {
        bottomControl.dismissDownloadSheet();
    }
}
