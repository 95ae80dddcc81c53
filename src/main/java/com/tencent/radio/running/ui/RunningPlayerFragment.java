/*
 * Plays a running album while step counting. onCreate reads the album or its id from the
 * arguments, or from saved state, and fetches the album from RunningRadioService when only the id
 * is known (result 38010). On a fresh start not made by the service, it opens RunningTimerFragment
 * for result with request code 1 and stops guide audio and playback. refreshUi sets the title,
 * sets up step counting for the shows and feeds the player, starting the current show only after
 * the timer has returned OK. Back and destroy first release an active bottom control; otherwise
 * back asks to confirm leaving.
 */
package com.tencent.radio.running.ui;

import EVBEBEX.GetRunningAlbumRsp;
import EVBEBEX.RunningAlbumInfo;
import EVBEBEX.RunningShowInfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.running.model.ShowStepCounterInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.BannerTips;
import zalrenix.LiveRoomGuideAudioManager;
import zalrenix.Logger3;
import zalrenix.PlayControllerImpl;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RunningDataViewModel;
import zalrenix.RadioPlayerRunningFragmentBaseBinding;
import zalrenix.RunningPlayerViewModel;
import zalrenix.RunningRadioService;
import zalrenix.SpeedDialBinding;
import zalrenix.StatusBarUtils;

import java.util.ArrayList;

public class RunningPlayerFragment extends RadioBaseFragment {

    /**
     * True once playCurrentShow has reported a start; stops refreshUi from starting the show
     * again.
     */
    private boolean started;
    /**
     * Set when the timer returned RESULT_OK; auto-start in refreshUi waits for it.
     */
    private boolean timerStarted;
    /**
     * Comes from PARAM_RUNNING_RESTORE_BY_SERVICE; when true, neither the timer nor auto-start
     * runs.
     */
    private boolean restoredByService;
    private RunningDataViewModel panelViewModel;
    private RunningPlayerViewModel playerController;
    private RunningAlbumInfo albumInfo;
    private String albumId;
    private RadioPlayerRunningFragmentBaseBinding binding;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.info("RunningPlayerFragment", "RunningPlayerFragment onCreate");
        setNavigateUp(true);
        boolean restored = false;
        if (savedInstanceState == null) {
            // On a fresh start the arguments become the data source, read with the same keys that
            // onSaveInstanceState writes.
            savedInstanceState = getArguments();
        } else {
            restored = true;
            Logger3.info("RunningPlayerFragment", "savedInstanceState isn\'t null");
        }
        saveHostState(savedInstanceState);
        // Side effects run only on a fresh start that was not requested by the service: the
        // countdown timer opens, guide audio stops and playback stops.
        if (!restored && !restoredByService) {
            onCountdownFinished();
            LiveRoomGuideAudioManager.getInstance().stopGuide();
            PlayControllerImpl.getInstance().stop(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only values that are present are written. The restore-by-service flag is not saved, so
        // it reads false after recreation.
        if (!TextUtils.isEmpty(this.albumId)) {
            outState.putString("PARAM_RUNNING_ALBUM_ID", this.albumId);
        }
        if (albumInfo != null) {
            outState.putSerializable("PARAM_RUNNING_ALBUM", this.albumInfo);
        }
        super.onSaveInstanceState(outState);
    }


    private void onCountdownFinished() {
        // Request code 1 is the one onHostActivityResult checks.
        startFragmentForResult(new Intent(getActivity(), RunningTimerFragment.class), 1);
    }

    private void saveHostState(Bundle data) {
        if (data == null) {
            Logger3.info("RunningPlayerFragment", "initData arg is null");
            finishHost();
        } else {
            albumInfo = (RunningAlbumInfo) data.getSerializable("PARAM_RUNNING_ALBUM");
            albumId = data.getString("PARAM_RUNNING_ALBUM_ID");
            restoredByService = data.getBoolean("PARAM_RUNNING_RESTORE_BY_SERVICE", false);
            // With only an id the album is fetched. A given album is used as it is, and with
            // neither one the host is finished after a tip.
            if (albumInfo == null && !TextUtils.isEmpty(albumId)) {
                onFakeShowsEmpty();
            } else if (albumInfo == null && TextUtils.isEmpty(albumId)) {
                Logger3.info("RunningPlayerFragment", "initData, albumInfo and albumId are null");
                BannerTips.showInfoTip(getContext(), R.string.boot_param_invalid);
                finishHost();
            }
        }
    }

    private void onFakeShowsEmpty() {
        RunningRadioService service = RadioContext.getInstance().getService(RunningRadioService.class);
        if (service != null) {
            // The result returns through onBizResultReceived as id 38010.
            service.getRunningAlbum2(this.albumId, this);
        } else {
            Logger3.info("RunningPlayerFragment", "getRunningAlbum fail, service is null");
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        switch (result.getId()) {
            case 38010:
                // On success the fetched album replaces albumInfo and the UI is refreshed. On
                // failure the host is finished and the server message is shown.
                if (result.getSucceed()) {
                    GetRunningAlbumRsp rsp = (GetRunningAlbumRsp) result.getData();
                    if (rsp != null) {
                        albumInfo = rsp.runningAlbumInfo;
                        refreshUi();
                    }
                } else {
                    finishHost();
                    BannerTips.showWarningTip(getContext(), result.getResultMsg());
                    break;
                }
                break;
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Created first because the player view model takes the panel model in its constructor.
        panelViewModel = new RunningDataViewModel(this);
        SpeedDialBinding panelBinding = DataBindingUtil.inflate(inflater, R.layout.radio_player_running_data_panel,
                container, false);
        panelBinding.setViewModel(panelViewModel);

        playerController = new RunningPlayerViewModel(this, panelViewModel);
        binding = DataBindingUtil.inflate(inflater, R.layout.radio_player_running_fragment, container, false);
        binding.setViewModel(playerController);

        View rootView = binding.getRoot();
        isContentRoot();
        // Covers an album that was already present in the arguments; an album fetched by id
        // arrives later through the 38010 result.
        refreshUi();

        return rootView;
    }

    private void isContentRoot() {
        StatusBarUtils.applyDefaultStatusBar(getActivity());
    }

    @Override
    public void onDestroy() {
        Logger3.info("RunningPlayerFragment", "onDestroy");
        // An active bottom control is released before the fragment is destroyed.
        popOrFinish();
        if (panelViewModel != null) {
            panelViewModel.startCounting();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressed() {
        Logger3.info("RunningPlayerFragment", "onBackPressed");
        // When the bottom control was active, this press only releases it; otherwise a
        // confirmation dialog is shown. Returns true in every case, so the host never handles back
        // itself.
        if (!popOrFinish()) {
            RadioAlertDialog dlg = new RadioAlertDialog(getContext());
            dlg.setCustomTitle(R.string.running_ensure_exit)
                    .setPositiveButton(R.string.ok, view -> {
                        // On confirm, playback is stopped, counting is stopped, playPrevious is
                        // called and the host is finished, in that order.
                        PlayControllerImpl.getInstance().stop(true);
                        panelViewModel.stopCounting();
                        playerController.playPrevious();
                        finishHost();
                    })
                    .setNegativeButton(R.string.cancel, null);
            dlg.show();
        }
        return true;
    }

    private boolean popOrFinish() {
        boolean flag = false;
        // Returns true only when the player controller existed and had bottom control active,
        // which has now been released.
        if (playerController != null && playerController.isBottomControlActive()) {
            playerController.releaseBottomControl();
            flag = true;
        }
        return flag;
    }

    private void refreshUi() {
        // Does nothing until albumInfo has an album id.
        if (RadioUtil.hasAlbumId(albumInfo)) {
            setTitle(RadioUtil.getAlbumName(this.albumInfo.albumInfo.album));
            initStepCounter(RadioUtil.getRunningAlbumId(this.albumInfo), this.albumInfo.runningShowInfoList);
            playerController.setData(albumInfo, this.albumInfo.runningShowInfoList);
            // Auto-start needs the timer to have returned OK, no earlier start and no service
            // restore. This covers an album that arrives after the timer closed.
            if (timerStarted && !started && !restoredByService) {
                started = playerController.playCurrentShow();
            }
        }
    }

    private void initStepCounter(String albumId, ArrayList<RunningShowInfo> showInfos) {
        // Only entries that carry show info are used; a null or empty list skips the counter setup
        // entirely.
        if (showInfos != null && !showInfos.isEmpty()) {
            ArrayList<ShowStepCounterInfo> counterInfos = new ArrayList<>();
            for (RunningShowInfo info : showInfos) {
                if (info != null && RadioUtil.hasShow(info.showInfo)) {
                    counterInfos.add(new ShowStepCounterInfo(info.showInfo.show.showID, info.showInfo.show.duration,
                            info.showCadence));
                }
            }

            // The holder is scoped to the activity, so it is shared with other fragments of that
            // activity and outlives this fragment's recreation.
            ViewModelProvider provider = new ViewModelProvider(getActivity());
            StepCountServiceProxyHolder holder = provider.get(StepCountServiceProxyHolder.class);
            holder.getService().initCounter(albumId, counterInfos);
        }
    }

    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        super.onHostActivityResult(requestCode, resultCode, data);
        // Cancelling the timer closes the player.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            started = playerController.playCurrentShow();
            timerStarted = true;
        } else if (requestCode == 1 && resultCode == Activity.RESULT_CANCELED) {
            finishHost();
        }
    }
}
