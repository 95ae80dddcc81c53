/*
 * Decides when network playback must wait for the user's consent on mobile data, and adjusts
 * player caching as connectivity changes. A connectivity receiver drives onNetworkChanged. That
 * method stores the network type, detects a Wi‑Fi-to-mobile switch in handleNetworkSwitch, pauses
 * or resumes loading, and reports the state to SSPController while in background. Play entry
 * points call postInterruptPlay, which parks one pending action and shows the no‑Wi‑Fi dialog;
 * onUserGranted later posts that action to the main thread. NetSwitchInspector persists the switch
 * and grant flags and the last network type, and restores them in fillData.
 */
package com.tencent.radio.playback.ui.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.radio.common.process.StateInspector;
import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.Logger;
import zalrenix.NetworkUtils;
import zalrenix.MainThreadUtils;
import zalrenix.UrlUtils;
import zalrenix.AudioPlayerProxy;
import zalrenix.RadioContext;
import zalrenix.GlobalDialogHelper;
import zalrenix.RadioUtil;
import zalrenix.FreeFlowManager;
import zalrenix.PayUtils;
import zalrenix.PayCacheManager;
import zalrenix.AsyncPayStatusListener;
import zalrenix.StrongKeyManager;
import zalrenix.PlayControllerImpl;
import zalrenix.SettingService;
import zalrenix.SSPController;

import org.jetbrains.annotations.NotNull;

/**
 * 网络异常提醒+网络切换处理 相关的逻辑
 */

public class NetSwitchLogic {
    /**
     * Action held back by the last posted notice; each new postInterruptPlay replaces it and
     * onUserGranted consumes it once.
     */
    private Runnable pendingRunnable;
    private BroadcastReceiver preCacheReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the next-show pre-cache action is handled; any other action falls through
            // without effect.
            switch (intent.getAction()) {
                case "com.tencent.component.media.IAudioPlayer.action_notify_pre_cache_next":
                    preCacheNextIfNeeded();
                    break;
            }
        }
    };


    private BroadcastReceiver netChangeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context c, Intent intent) {
            // Any connectivity broadcast with a live connection is handled as a change, even when
            // the type is unchanged; handleNetworkSwitch compares the old and new types to tell
            // real switches apart.
            if (NetworkUtils.isNetworkConnected(c)) {
                onNetworkChanged();
            } else {
                onNetworkLost();
            }
        }
    };
    /**
     * Built while this object is still being constructed; it holds the persisted flags read below,
     * and its restore path calls back into onNetworkChanged through its logic reference.
     */
    private final NetSwitchInspector inspector = new NetSwitchInspector(this);

    /**
     * This hook and the others through onMultiEvent do nothing, and those with a result always
     * return false.
     */
    public boolean onStringTrigger(String tag) {
        return false;
    }

    public boolean onPlayerError(MediaPlayerErrorCode error, String url) {
        return false;
    }

    public boolean onEventData(int eventId, @Nullable Object data) {
        return false;
    }

    public boolean onProgressUpdate(float ratio, long duration) {
        return false;
    }

    public void onTimeUpdate(long time) {
    }

    public boolean onBoolEvent(boolean tag) {
        return false;
    }

    public boolean onMultiEvent(int iData1, int iData2, int iData3, float fData, boolean tagData) {
        return false;
    }

    /**
     * 根据网络变化，决定是直接播放，还是提示用户
     *
     * @param program     节目
     * @param autoPlay    自动开始播放
     * @param manual      是否手动点击开始播放
     * @param source      播放原因
     * @param keepPlaying 是否保持播放状态
     * @return true,网络切换，拦截后续处理逻辑
     */
    public boolean playProgram(IProgram program, boolean autoPlay, boolean manual, IPlayController.PlaySource source,
            boolean keepPlaying) {

        // The controller's current play URL, not the program argument, decides whether the source
        // is on the network.
        String url = PlayControllerImpl.getInstance().getPlayUrl();
        boolean isNetResource = UrlUtils.isUrl(url);
        Logger.debug(TAG, "NetSwitchLogic isNetResource " + isNetResource);

        if (autoPlay && isNetResource) {

            // Loading mode is refreshed before the check, so it matches the current network even
            // when the dialog stops playback.
            updateCacheMode();

            // If the notice is shown, replaying the same program with the same flags is parked as
            // the pending action, the dialog appears after 350 ms, and true stops the caller.
            if (postInterruptPlay(() -> {
                PlayControllerImpl.getInstance().handleEvent(5, program,
                        autoPlay, manual); }, true,
                    url)) {
                return true;
            }
        }

        // A free-flow user never needs the notice, so any dialog still on screen is closed.
        if (FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser()) {
            Logger.debug(TAG, "Already under free-flow, try to remove the dialog now");
            GlobalDialogHelper.dismissNoWifiDialog();
        }

        // With autoPlay false no dialog is posted here, yet a network source still returns true
        // whenever a notice would be required, so the caller stops with no pending action set.
        return isNetResource && shouldShowNoticeDialog();
    }

    /**
     * 判断是否需要拦截播放，如果需要则暂停并提示
     *
     * @return true, 如果需要拦截
     */
    public boolean tryInterruptPlay() {
        String url = PlayControllerImpl.getInstance().getPlayUrl();
        // Local sources never reach postInterruptPlay; when the notice shows, pausing is parked as
        // the action to run after consent.
        return UrlUtils.isUrl(url) && postInterruptPlay(() ->
                PlayControllerImpl.getInstance().pausePlay(), false, url);
    }

    /**
     * 播放状态改变之后处理
     */
    public boolean onPlayStateChanged(boolean state, boolean keepPlaying) {

        // Only a change into playing resumes loading; a change out of playing leaves loading as it
        // is, apart from the mode update.
        if (state) {
            resumeCaching("onChangeToPlay");
        }

        updateCacheMode();
        return false;
    }

    public boolean onPlayerPaused() {
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        // Only broadcasts stop loading on pause; other programs keep caching while paused.
        if (program != null && program.type() == IProgram.Type.Broadcast) {
            pauseCaching("stop caching hls when pause");
        }
        return false;
    }

    /**
     * 播放指定位置的节目
     */
    public boolean playAtPosition(int position, boolean keepPlaying) {
        // After consent this pauses and then seeks with keepPlaying; without a recorded switch the
        // runnable is dropped and false is returned.
        Runnable runnable = () -> {
            PlayControllerImpl.getInstance().pausePlay();
            PlayControllerImpl.getInstance().seekTo(position, keepPlaying);
        };

        return runIfSwitched(runnable);
    }

    public boolean shouldInterceptPlay() {
        return false;
    }

    /**
     * 重置用户授权状态
     */
    public void resetUserGranted() {
        // Clearing the grant lets shouldShowNoticeDialog return true again on mobile data; the
        // state is saved so the change survives a restore.
        inspector.mUserGranted = false;
        inspector.saveState();
    }

    /**
     * 如果切换过网络，暂停播放并弹出提示
     */
    public void interruptPlay() {
        // The result is discarded, so callers cannot tell whether playback was paused.
        runIfSwitched(() -> {
            PlayControllerImpl.getInstance().pausePlay();
        });
    }

    /**
     * 需要提示时，保存待执行的动作并弹出提示
     *
     * @param run    用户同意后执行的动作
     * @param url    需要处理的url
     * @param delay  延时执行
     * @return true, 执行切网逻辑
     */
    public boolean postInterruptPlay(Runnable run, boolean delay, String url) {
        if (shouldShowNoticeDialog()) {
            // The switch flag is cleared as soon as a notice is posted, so runIfSwitched
            // intercepts only once per recorded Wi‑Fi-to-mobile switch.
            inspector.mHasSwitched = false;
            inspector.saveState();
            // Overwrites any earlier pending action; only the latest reaches onUserGranted.
            pendingRunnable = run;
            Logger.info(TAG, "postInterruptPlayMsg() now, url is " + url);

            if (delay) {
                // With delay true the dialog appears 350 ms later, while the flag and pending
                // action are already set.
                MainThreadUtils.postDelayedToMain(GlobalDialogHelper::showNoWifiDialog, 350L);
            } else {
                GlobalDialogHelper.showNoWifiDialog();
            }

            // In background, SSPController is also told that the no‑Wi‑Fi dialog is shown.
            if (SSPController.getInstance().isInBackground()) {
                SSPController.getInstance().sendNoWifiDialogShown();
            }

            // A voice reminder for the mobile-network scene plays each time a notice is posted.
            PlayControllerImpl.getInstance().getVoiceReminder().play(VoiceReminder.Scene.MOBILE_NET, 1);
            return true;
        }

        return false;
    }

    /**
     * 是否需要弹出网络切换提示框
     *
     * @return true, 需要弹出
     */
    public boolean shouldShowNoticeDialog() {
        // A notice is needed only when all four hold: the setting is on, the user has not granted,
        // the app is on mobile data, and the user is not on free-flow. After a grant it stays
        // false until resetUserGranted.
        return SettingService.isPlayNoticeEnabled()
                && !inspector.mUserGranted
                && NetworkUtils.isMobile(RadioContext.getInstance().getApplication())
                && !FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser();
    }

    /**
     * 用户点击继续播放的时候调用，执行被拦截的动作
     */
    public void onUserGranted() {
        if (pendingRunnable != null) {
            // Posted rather than run inline so the action runs on the main thread; cleared so a
            // second grant does not repeat it.
            MainThreadUtils.postToMain(pendingRunnable);
            pendingRunnable = null;
        }
        // The grant is recorded even when nothing was pending, which suppresses later notices.
        inspector.mUserGranted = true;
        inspector.saveState();
    }

    /**
     * 如果发生过WIFI到数据网络的切换，拦截runnable并弹出提示
     *
     * @param runnable 需要执行的动作
     * @return true，执行了切网逻辑
     */
    private boolean runIfSwitched(Runnable runnable) {
        boolean switched = false;
        String url = PlayControllerImpl.getInstance().getPlayUrl();
        // Needs both a recorded switch and a network URL; postInterruptPlay can still return false
        // when no notice is required, for example after a grant, and the flag then stays set.
        if (inspector.mHasSwitched && UrlUtils.isUrl(url)) {

            if (postInterruptPlay(runnable, false, url)) {
                // Pauses at once, besides parking the action, so playback halts while the dialog
                // is up.
                PlayControllerImpl.getInstance().pause(false);
                switched = true;
            }
        }

        return switched;
    }

    /**
     * Persisted holder of the last seen network type and of the switch and grant flags shared with
     * the outer class.
     */
    static class NetSwitchInspector extends StateInspector {
        private static final long serialVersionUID = 0L;
        /**
         * Transient, so Java serialization skips it; only the constructor sets it.
         */
        private transient NetSwitchLogic logic;
        /**
         * 网络状态
         */
        private int mNetworkType = NetworkUtils.getNetworkType(RadioContext.getInstance().getApplication());
        /**
         * Set by handleNetworkSwitch on a Wi‑Fi-to-mobile change in play state 1, and cleared
         * whenever a notice is posted.
         */
        private boolean mHasSwitched = false;
        /**
         * Set by onUserGranted, cleared by resetUserGranted; while true no notice is shown.
         */
        private boolean mUserGranted = false;

        public NetSwitchInspector(@NonNull NetSwitchLogic logic) {
            this.logic = logic;
            register(true);
        }

        @Override
        @NotNull
        public String getKey() {
            return KEY_NET_SWITCH_LOGIC;
        }

        @Override
        public void fillData(@NotNull Object data) {
            // Restores only from another NetSwitchInspector; any other object is ignored.
            if (data instanceof NetSwitchInspector) {
                NetSwitchInspector inspector = (NetSwitchInspector) data;
                mNetworkType = inspector.mNetworkType;
                mHasSwitched = inspector.mHasSwitched;
                mUserGranted = inspector.mUserGranted;

                // 网络变化需要在audio player proxy连接以后执行
                Runnable task = new Runnable() {
                    @Override
                    public void run() {
                        // Runs inline on the first try, then polls every 10 ms on the main thread
                        // until the player proxy is connected.
                        if (!AudioPlayerProxy.getInstance().isConnected()) {
                            MainThreadUtils.postDelayedToMain(this, 10L);
                        } else {
                            if (NetworkUtils.isNetworkConnected(RadioContext.getInstance().getApplication())) {
                                // The restored type acts as the old type here, so a
                                // Wi‑Fi-to-mobile change that happened before the restore is still
                                // detected.
                                logic.onNetworkChanged();
                            }

                            // Refreshed afterwards so it holds the current type even when there
                            // was no connection and onNetworkChanged was skipped.
                            mNetworkType = NetworkUtils.getNetworkType(
                                    RadioContext.getInstance().getApplication());
                        }
                    }
                };

                task.run();
            }
        }
    }

    public NetSwitchLogic() {
        // 监听网络变化和预缓存下首事件
        RadioContext.getInstance().getApplication().registerReceiver(netChangeReceiver, new IntentFilter(
                "android.net.conn.CONNECTIVITY_CHANGE"));
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.component.media.IAudioPlayer.action_notify_pre_cache_next");
        // Registered with the local broadcast manager, unlike the connectivity receiver on the
        // application; unregisterReceivers undoes each registration the same way.
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(preCacheReceiver, filter);
    }

    public void unregisterReceivers() {
        RadioContext.getInstance().getApplication().unregisterReceiver(netChangeReceiver);
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(preCacheReceiver);
    }

    private void pauseCaching(String reason) {
        Logger.debug(TAG, "pauseCaching(), reason = " + reason);
        AudioPlayerProxy.getInstance().pauseLoading();
    }

    private void resumeCaching(String reason) {
        Logger.debug(TAG, "resumeCaching(), reason = " + reason);
        AudioPlayerProxy.getInstance().resumeLoading();
    }

    private void updateCacheMode() {
        boolean isWifi = NetworkUtils.isWifi(RadioContext.getInstance().getApplication());
        boolean isFreeUser = FreeFlowManager.getInstance().getFreeFlowConfig().getIsFreeUser();
        // Load type is 1 on Wi‑Fi or for a free-flow user and 0 otherwise; for example, mobile
        // data without free-flow gives 0.
        AudioPlayerProxy.getInstance().setLoadType(isWifi || isFreeUser ? 1 : 0);
    }


    private void preCacheNext(IProgram program) {
        if (null != program) {
            try {
                // Resolves the regular, non-audition URL through the program's cache task; a
                // VKeyExpireException skips the preload and is only logged.
                String url = PlayControllerImpl.getInstance().getCacheTask(program).resolveUrl(program, false);
                long fileSize = program.getShowSize();
                // Only network URLs are preloaded, with the show size; null or local paths are
                // skipped.
                if (UrlUtils.isUrl(url)) {
                    AudioPlayerProxy.getInstance().preloadNext(url, fileSize);
                    Logger.debug(TAG, "preCacheNext()");
                }
            } catch (VKeyExpireException e) {
                Logger.warn(TAG, "preCacheNextInner() failed!", e);
            }
        }
    }


    private void preCacheNextIfNeeded() {
        IntelliShowList list = PlayControllerImpl.getInstance().getIntelliShowList();
        if (list != null) {
            // The play queue chooses the next program from the list's available items, relative to
            // the one now playing.
            IProgram program = PlayControllerImpl.getInstance().getPlayQueue()
                    .pickProgram(list.getAvailableDataList(), PlayControllerImpl.getInstance().getPlayProgram());

            // Broadcasts and invalid programs are never pre-cached.
            if (program != null && program.checkValid() && program.type() != IProgram.Type.Broadcast) {
                ProgramShow show = ProgramShow.from(program);

                // Paid shows are preloaded only if the pay-status callback reports them free for
                // the current user; a null info counts as not free.
                if (StrongKeyManager.isProgramPaid(show)) {
                    PayCacheManager.getInstance().subscribe(program.getContainerID(), program.getID(),
                            new AsyncPayStatusListener() {
                                @Override
                                public void dispatchPayStatus(int payType, @Nullable String containerId, @Nullable String
                                        id, @Nullable PayItemInfo info) {
                                    if (info != null && PayUtils.isFreeForCurrentUser(info)) {
                                        preCacheShow(show);
                                    } else {
                                        Logger.info(TAG, "preCacheNext fail, need pay");
                                    }
                                }
                            }, true);
                } else if (StrongKeyManager.isProgramIdTypeOne(show)) {
                    // This kind needs a valid key before preloading, so it goes through
                    // preCacheShow.
                    preCacheShow(show);
                } else {
                    preCacheNext(program);
                }
            }
        }
    }

    private void preCacheShow(ProgramShow show) {
        if (show != null) {
            // With a valid key the preload runs at once; otherwise it runs from the fetch
            // callback, and only on success.
            if (StrongKeyManager.getInstance().hasValidVkey(RadioUtil.getShowId(show.getShowInfo()))) {
                preCacheNext(show);
            } else {
                StrongKeyManager.getInstance().fetchVkey(show.getID(), show.getContainerID(),
                        (vkey, success) -> {
                            if (success) {
                                preCacheNext(show);
                            } else {
                                Logger.info(TAG, "checkStrongKey fail");
                            }
                        });
            }
        }
    }


    /**
     * 如果网络切换到了断网，发送“网络不可用”的弹窗通知到后台播放的SSPController
     */
    private void onNetworkLost() {
        if (SSPController.getInstance().isInBackground()) {
            SSPController.getInstance().sendNoNetworkDialogShown();
        }
    }

    /**
     * 处理网络变化：更新缓存模式，按需提示用户，并恢复缓存
     */
    private void onNetworkChanged() {
        // State and program are read before anything changes, so the decisions below use their
        // values at the time of the event.
        int state = PlayControllerImpl.getInstance().getPlayState(null);
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        boolean isBroadcast = program != null && program.type() == IProgram.Type.Broadcast;
        int currentType = NetworkUtils.getNetworkType(RadioContext.getInstance().getApplication());
        // 忽略无效的网络类型
        if (currentType != -2 && currentType != -1) {
            updateCacheMode();
            // The stored type is swapped before handleNetworkSwitch, so the old value is passed in
            // and the new one is the one saved.
            int oldType = inspector.mNetworkType;
            inspector.mNetworkType = currentType;
            Logger.info(TAG, "Network change old = " + oldType + " ; new = " + inspector.mNetworkType);
            handleNetworkSwitch(state, currentType, oldType, isBroadcast);
        }

        String url = PlayControllerImpl.getInstance().getPlayUrl();
        if (!UrlUtils.isUrl(url)) {
            //
            // 没有资源，不需要更新连接
            //
        } else {
            // With an ignored type (-1 or -2) neither branch matches, so caching is left as it is.
            if (currentType == 0) {
                // A broadcast in play state 3 or 2 keeps loading paused even on Wi‑Fi.
                if (isBroadcast && (state == 3 || state == 2)) {
                    Logger.info(TAG, "Don't resume caching when pausing a broadcast");
                } else {
                    resumeCaching("network connect to wifi");
                }
            } else if (isMobileNetwork(currentType)) {
                // On mobile data without a grant or free-flow, caching is not resumed; a notice is
                // posted only in state 4, and its parked action resumes caching after consent.
                if (SettingService.isPlayNoticeEnabled() && !inspector.mUserGranted && !FreeFlowManager.getInstance()
                        .getFreeFlowConfig().getIsFreeUser()) {
                    // 如果当前是准备播放状态，则弹出提示
                    if (state == 4) {
                        postInterruptPlay(() -> resumeCaching("user granted play notice dialog when preparing"), false, url);
                    }
                } else if (isBroadcast && (state == 3 || state == 2)) {
                    Logger.info(TAG, "Don't resume caching when pausing a broadcast");
                } else {
                    resumeCaching("user granted or is free flow user");
                }
            }
        }

        notifyNetworkState(currentType);

        // Saved even when the type was ignored, together with any flags set by handleNetworkSwitch
        // or postInterruptPlay.
        inspector.saveState();
    }

    /**
     * 处理网络切换：从WIFI切换到数据网络时，暂停缓存并提示用户
     *
     * @param state    状态
     * @param curType  当前网络类型
     * @param oldType  过去的网络类型
     * @param isStream 是否是广播
     */
    private void handleNetworkSwitch(int state, int curType, int oldType, boolean isStream) {
        if (!SettingService.isPlayNoticeEnabled()) {
            Logger.info(TAG, "Don't open play notice");
        } else if (oldType == 0 && NetworkUtils.isMobile(RadioContext.getInstance().getApplication())) {
            // Only in play state 1 is caching paused and the switch recorded; in other states the
            // change leaves no mark.
            if (state == 1) {
                pauseCaching("Network change to 2/3/4G from WIFI, pause and notify user now!");
                inspector.mHasSwitched = true;
                // A broadcast, or playback already in the proxy's second cache, is interrupted at
                // once; other content only gets the switch flag, which playAtPosition and
                // interruptPlay check later.
                if (isStream || AudioPlayerProxy.getInstance().isInSecondCache()) {

                    if (postInterruptPlay(() -> PlayControllerImpl.getInstance().pausePlay(), false, PlayControllerImpl.getInstance().getPlayUrl())) {
                        PlayControllerImpl.getInstance().pause(false);
                    }
                }
            }
        } else if (isMobileNetwork(oldType) && curType == 0) {
            // The reverse change closes any open notice but keeps the pending action and flags.
            Logger.info(TAG, "Network change to WIFI from 2/3/4G, close the dialog now!");
            GlobalDialogHelper.dismissNoWifiDialog();
        }
    }

    private static boolean isMobileNetwork(int networkType) {
        // Types 1 to 4 count as mobile; 0 and any other value do not.
        return networkType == 2 ||
                networkType == 3 ||
                networkType == 4 ||
                networkType == 1;
    }

    private static void notifyNetworkState(int networkType) {

        // 应用在后台运行时，通知SSPController当前网络状态
        if (SSPController.getInstance().isInBackground()) {
            // Type 0 clears the background no-network notice, mobile types report the no‑Wi‑Fi
            // notice, and any other type sends nothing.
            if (networkType == 0) {

                Logger.info(TAG, "currentNetworkState is wifi");
                SSPController.getInstance().sendNoNetworkDialogDismissed();

            } else if (isMobileNetwork(networkType)) {
                Logger.info(TAG, "Net SSPController.getInstance().notifyNotWifiDialogShown() ");
                SSPController.getInstance().sendNoWifiDialogShown();
            }
        }
    }

    private static final String TAG = "PlayController";
    private static final String KEY_NET_SWITCH_LOGIC = "KEY_NET_SWITCH_LOGIC";
}
