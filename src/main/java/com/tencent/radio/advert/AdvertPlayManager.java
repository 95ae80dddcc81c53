/*
 * Decides, for each play request, whether an advert should take over playback; it plays image,
 * text and media adverts and tells registered listeners and views when an advert starts,
 * progresses, shows as a pause advert or stops. A play request enters through tryInterceptPlay and
 * goes to PlayInterceptor.checkInterceptPlay. When that gives no final answer, a cache lookup
 * keyed by containerId and programId is made and the record goes to playGdtAdvert, then
 * playOptAdvert. The singleton shares mutable state between these paths, the video player
 * callbacks and the play controller callbacks: the current and pending advert, the program
 * identity, the image countdown and the view lock. notifyOnStop is the common reset point: it
 * clears the current and pending advert and the countdown before telling listeners.
 */
package com.tencent.radio.advert;

import EVBEBEX.AdvertiseInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.playback.ui.PlayerViewWrapper;
import com.tencent.radio.playback.ui.controller.IPlayController;

import zalrenix.AdvertCache;
import zalrenix.AdvertCacheRecord;
import zalrenix.AdvertErrorTaskFactory;
import zalrenix.AdvertRecord;
import zalrenix.AdvertReporter;
import zalrenix.AdvertRules;
import zalrenix.AdvertSwitchManager;
import zalrenix.AdvertTaskFactory;
import zalrenix.AdvertVideoPlayer;
import zalrenix.RadioContext;
import zalrenix.ConfigManager;
import zalrenix.DownloadRecordManager;
import zalrenix.MainThreadHandler;
import zalrenix.NetworkUtils;
import zalrenix.PauseAdvertStore;
import zalrenix.PlayControllerListener;
import zalrenix.PlayControllerManager;
import zalrenix.RadioLogger;
import zalrenix.LazySingleton;
import zalrenix.ToastUtils;
import zalrenix.UserInfoManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 广告播放中心
 */
public class AdvertPlayManager
{
    /**
     * 广告相关播放动作回调
     */
    public interface AdvertListener
    {
        /**
         * 截获播放并开始播广告
         *
         * @param advertRecord 广告信息
         */
        void onIntercept(@Nullable AdvertRecord advertRecord);

        /**
         * 开始倒计时
         * @param advertRecord 广告信息
         */
        void onStart(@Nullable AdvertRecord advertRecord);

        /**
         * 倒计时
         */
        void onProgress(long current, long total);

        /**
         * 展示暂停广告
         */
        void onShowPauseAd(@Nullable AdvertRecord advertRecord);

        /**
         * 关闭广告
         */
        void onStop(@Nullable AdvertRecord advertRecord);
    }

    /**
     * Three-way result of the interception checks; unspecified means go on to the next check or
     * advert source, not a final answer.
     */
    enum EnumInterceptAction
    {
        interceptPlay,      // 截获播放，进入广告播放状态
        notIntercept,       // 不截获播放，进入节目播放状态
        unspecified;        // 其他情况，未明确说明要截获还是不截获
    }

    /**
     * Inner, non-static helper holding the decision logic; it reads and writes the outer manager's
     * programId, currentAdvert, pendingAdvert and programIntercepted directly and is used through
     * the interceptor field.
     */
    class PlayInterceptor
    {
        private PlayInterceptor()
        {
        }

        /**
         * 检查是否需要截获本次播放
         *
         * @param newProgram 要播放的节目
         * @return notIntercept：不截获；interceptPlay：截获；unspecified：需要进一步检查广告后再决定
         */
        private EnumInterceptAction checkInterceptPlay(IProgram newProgram)
        {
            // 1.广告关闭
            if (isAdvertDisabled())
            {
                RadioLogger.info(TAG, "interceptPlay: debug config disable advertisement");
                return EnumInterceptAction.notIntercept;
            }

            // 2.无节目信息
            if (newProgram == null || TextUtils.isEmpty(newProgram.getID()))
            {
                // With a missing id or no connection the program plays and nothing is touched
                // here, but tryInterceptPlay still resets advert state through notifyOnStop(null).
                return EnumInterceptAction.notIntercept;
            }

            // 3.网络限制
            if (!NetworkUtils.isNetworkConnected(ConfigManager.getInstance().getContext()))
            {
                return EnumInterceptAction.notIntercept;
            }

            // 4.已有广告
            AdvertVideoPlayer player = AdvertVideoPlayer.getInstance();
            // An advert that is playing takes precedence over one parked for the player window;
            // either may be null, and later branches use it only after null checks or hand it to
            // notify methods that accept null.
            AdvertRecord advertRecord = currentAdvert != null ? currentAdvert :
                                        pendingAdvert;

            // 4.1 直播
            if (newProgram.type() == IProgram.Type.Broadcast)
            {
                // Live programs get no play advert: any media advert is stopped and all advert
                // state is reset. Only programRef is updated and programId keeps the previous
                // on-demand program, so going back to that program is not treated as a program
                // change.
                player.stop();
                notifyOnStop(advertRecord);
                programRef = newProgram;
                return EnumInterceptAction.notIntercept;
            }

            // 4.2 点播
            // 4.2.1 节目变了
            if (!TextUtils.equals(programId, newProgram.getID()))
            {
                // For a different on-demand program, a media advert that is still playing is first
                // offered to listeners as a pause advert, then the player is stopped. Returning
                // unspecified makes the caller switch program state and look up a new advert.
                if (player.isPlaying())
                {
                    notifyOnShowPauseAd(advertRecord);
                }
                player.stop();
                return EnumInterceptAction.unspecified;
            }
            // 4.2.2 正在播放音视频广告，判断是否达到可跳过的条件
            else if (advertRecord != null && AdvertRules.isMediaAdvert(advertRecord.advertInfo) && player.isPlaying())
            {
                // The same program is requested again while a media advert plays, so the player
                // position decides. Once AdvertRules.canSkip accepts the elapsed time, the advert
                // is dropped and the program plays; before that, the request is swallowed and
                // playback stays on the advert.
                long elapseTime = player.getCurrentPosition();
                if (AdvertRules.canSkip(advertRecord.advertInfo, elapseTime))
                {
                    player.stop();
                    notifyOnStop(advertRecord);
                    RadioLogger.info(TAG, "checkInterceptPlay: skip advert and continue play program");
                    return EnumInterceptAction.notIntercept;
                }
                else
                {
                    return EnumInterceptAction.interceptPlay;
                }
            }
            // 4.2.3 存在其他广告，或已截获过本节目，直接播放节目
            else if (advertRecord != null || programIntercepted)
            {
                // programIntercepted is cleared only by switchProgram, so after one interception
                // the same program no longer triggers a fresh advert lookup on later play
                // requests.
                return EnumInterceptAction.notIntercept;
            }
            else
            {
                // 4.2.4 没有播放任何广告
                return EnumInterceptAction.unspecified;
            }
        }

        /**
         * 尝试检查和处理各种广告
         */
        private EnumInterceptAction interceptWithAdvert(@NonNull IProgram newProgram, AdvertRecord advertRecord,
                boolean createWindow, IPlayController.PlaySource playSource, boolean program)
        {
            // step1:检查GDT广告
            EnumInterceptAction action = playGdtAdvert(newProgram, advertRecord, createWindow, playSource, program);
            // The same record is offered to both sources. Each accepts only its own advCommomType
            // (0 in playGdtAdvert, 1 in playOptAdvert), so a type-1 record first triggers
            // AdvertCache.refresh in playGdtAdvert and is then played by playOptAdvert.
            if (action == EnumInterceptAction.unspecified)
            {
                // step2:检查优选广告
                action = playOptAdvert(newProgram, advertRecord);
            }

            return action;
        }

        /**
         * 播放GDT广告
         *
         * @param program 当前播放的节目
         * @param advertRecord 要播放的广告
         * @param createWindow 为false时不播放
         * @param playSource 播放入口
         * @param refresh 为true时不播放
         * @return 截获：interceptPlay；不截获：notIntercept；播放不明确：unspecified
         */
        EnumInterceptAction playGdtAdvert(@NonNull IProgram program, AdvertRecord advertRecord,
                boolean createWindow, IPlayController.PlaySource playSource, boolean refresh)
        {
            // 当前页面是播放器页面，不播放广告
            PlayerViewWrapper.ShowStatus playerShowStatus = PlayerViewWrapper.getInstance().getShowStatus();
            // The HIDDEN, HIDING and SHOW_PAUSE states all make this source decline with
            // unspecified, which leaves the request to playOptAdvert.
            if (playerShowStatus == PlayerViewWrapper.ShowStatus.HIDDEN || playerShowStatus == PlayerViewWrapper.ShowStatus
                    .HIDING || playerShowStatus == PlayerViewWrapper.ShowStatus.SHOW_PAUSE)
            {
                RadioLogger.info(TAG, "playGdtAdvertise: player page now showing, skip ad");
                return EnumInterceptAction.unspecified;
            }

            // A request that did not ask for a window, or that is flagged as a refresh, never gets
            // an advert from this source.
            if (!createWindow || refresh)
            {
                return EnumInterceptAction.unspecified;
            }
            // 没有可用的GDT广告
            if (advertRecord == null || advertRecord.advertInfo.advCommomType != 0)
            {
                // A missing record, or one of another advCommomType, asks the cache to refresh and
                // defers; a record that is present may still be played by playOptAdvert.
                AdvertCache.INSTANCE.refresh();
                return EnumInterceptAction.unspecified;
            }
            // 判断是否有权限播放GDT广告
            if (!canPlayGdtAdvert(program))
            {
                return EnumInterceptAction.unspecified;
            }
            // 判断是否允许播放广告
            if (!checkNetworkAllowAdvert(program, advertRecord))
            {
                return EnumInterceptAction.unspecified;
            }

            AdvertSwitchManager manager = AdvertSwitchManager.getInstance();
            AdvertiseInfo adInfo = advertRecord.advertInfo;
            // 图片广告
            if (adInfo.type == 4)
            {
                // An image advert (type 4) shows alongside the program, so the result is
                // notIntercept. activateAdvert must run before startImageAdvertTimer, because the
                // countdown compares its captured advertId with the field that activateAdvert
                // sets.
                manager.onGdtPlayAdvertShown();
                activateAdvert(advertRecord);
                notifyOnIntercept(advertRecord);
                notifyOnStart(advertRecord, 0);
                startImageAdvertTimer(adInfo);
                RadioLogger.info(TAG, "playGdtAdvertise: image advert");
                return EnumInterceptAction.notIntercept;
            }
            // 视频广告
            else if (adInfo.type == 3)
            {
                // A video advert (type 3) needs a media path; without one this source declines and
                // playOptAdvert is tried.
                String videoPath = advertRecord.mediaPath;
                if (TextUtils.isEmpty(videoPath))
                {
                    RadioLogger.warn(TAG, "playGdtAdvertise: invalid data, video path is null adId=" + adInfo.advertID);
                    return EnumInterceptAction.unspecified;
                }
                activateAdvert(advertRecord);
                // If the player window is only about to appear, the video is parked in
                // pendingAdvert and playPendingVideo starts it later, calling onGdtPlayAdvertShown
                // at that point. Otherwise the advert is counted and started now. Either way the
                // program request is intercepted.
                if (PlayerViewWrapper.getInstance().getShowStatus() == PlayerViewWrapper.ShowStatus.WILL_SHOW)
                {
                    // 播放窗口即将展示，先挂起视频广告
                    pendingAdvert = advertRecord;
                }
                else
                {
                    manager.onGdtPlayAdvertShown();
                    playAdvertiseMedia(videoPath, adInfo);
                }
                notifyOnIntercept(advertRecord);
                RadioLogger.info(TAG, "playGdtAdvertise: video advert");
                return EnumInterceptAction.interceptPlay;
            }
            else
            {
                RadioLogger.warn(TAG, "playGdtAdvertise: unknown advert type" + adInfo.type);
                return EnumInterceptAction.unspecified;
            }
        }

        /**
         * 播放优选广告
         *
         * @param newProgram 当前播放的节目
         * @param advertRecord 要播放的广告
         * @return 截获：interceptPlay；不截获：notIntercept；播放不明确：unspecified
         */
        EnumInterceptAction playOptAdvert(IProgram newProgram, AdvertRecord advertRecord)
        {
            // 没有可用的优选广告
            if (advertRecord == null || advertRecord.advertInfo.advCommomType != 1)
            {
                // Mirror of the playGdtAdvert entry check, for records of advCommomType 1.
                AdvertCache.INSTANCE.refresh();
                return EnumInterceptAction.unspecified;
            }
            // 判断是否有权限播放优选广告
            if (!canPlayOptAdvert(newProgram))
            {
                return EnumInterceptAction.unspecified;
            }
            // 判断是否允许播放广告
            if (!checkNetworkAllowAdvert(newProgram, advertRecord))
            {
                return EnumInterceptAction.unspecified;
            }

            AdvertiseInfo adInfo = advertRecord.advertInfo;
            advertId = adInfo.advertID;
            RadioLogger.debug(TAG, "interceptPlay-->AdvertID = " + advertId);
            // 视频广告
            if (adInfo.type == 3)
            {
                // This video branch works like the type-0 one but never parks the advert, even
                // when the window is about to show.
                RadioLogger.debug(TAG, "interceptPlay opt-->AdvertType = Video");
                String videoPath = advertRecord.mediaPath;
                if (TextUtils.isEmpty(videoPath))
                {
                    return EnumInterceptAction.unspecified;
                }
                activateAdvert(advertRecord);
                playAdvertiseMedia(videoPath, adInfo);
                notifyOnIntercept(advertRecord);
                return EnumInterceptAction.interceptPlay;
            }
            // 文字广告
            else if (adInfo.type == 1)
            {
                // A text advert (type 1) shows next to the program and returns notIntercept; while
                // the trial bubble is visible it is withheld with unspecified instead.
                if (PlayControllerManager.getInstance().isTrialBubbleShowing())
                {
                    RadioLogger.debug(TAG, "interceptPlay Opt-->AdvertType = Text, 产品不想试听的bubble和文字广告重叠，fine");
                    return EnumInterceptAction.unspecified;
                }
                else
                {
                    RadioLogger.debug(TAG, "interceptPlay Opt-->AdvertType = Text");
                    activateAdvert(advertRecord);
                    notifyOnIntercept(advertRecord);
                    notifyOnStart(advertRecord, 0);
                    return EnumInterceptAction.notIntercept;
                }
            }
            else
            {
                RadioLogger.error(TAG, "playOptAdvertise: unknown type " + adInfo.type);
                return EnumInterceptAction.unspecified;
            }
        }
    }

    /**
     * Created lazily on the first getInstance call; the parameter type carries no data.
     */
    private static final LazySingleton<AdvertPlayManager, ObjectUtils.Null> instanceHolder
            = new LazySingleton<AdvertPlayManager, ObjectUtils.Null>()
    {
        @Override
        protected AdvertPlayManager create(ObjectUtils.Null params)
        {
            return new AdvertPlayManager();
        }
    };

    /**
     * 获取广告播放管理类实例
     */
    public static AdvertPlayManager getInstance()
    {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    private static final String TAG = "AdvertPlayManager";

    // 前端调试不同广告模式
    private static final String KEY_DEBUG_AD_MODE = "advert_dbg_ad_mode";

    private String programId;    // 当前播放的节目ID
    /**
     * Container of the current program; together with programId it forms the AdvertCache key, and
     * both are set only in switchProgram.
     */
    private String containerId;
    /**
     * Program used for rule checks and for restarting after an advert; unlike programId,
     * checkInterceptPlay also sets it for live programs.
     */
    private IProgram programRef;
    /**
     * Entry point recorded at the last program switch; finishAdvert falls back to VIDEO_ADVERT
     * when it is null.
     */
    private IPlayController.PlaySource playSource;
    private AdvertRecord currentAdvert; // 当前生效的广告

    private boolean programIntercepted;    // 标记在已拦截节目的播放
    /**
     * Id of the advert last activated; the image countdown and stopAdvertIfMatch compare against
     * it so that callbacks for a replaced advert do nothing.
     */
    private String advertId;
    private AdvertRecord pendingAdvert;     // 对于创建播放窗口的视频广告，在播放窗口展示完之前等待
    private long displayDuration;   // 记录当前图片广告的总长度，即多长时间后广告消失
    private long elapsedTime; // 记录当前图片广告已展示的时长
    private Runnable advertTimeoutTask; // 图片广告倒计时任务

    private boolean pauseAdShowing;
    private boolean advertActive;

    private int debugAdMode = 0; // debugAdMode: 0-自动，1-强制，2-禁用

    /**
     * Player callbacks forward progress, start and stop to listeners. Completion or error ends the
     * advert and restarts the program only for advertPlayType 0, the type for which
     * playAdvertiseMedia pauses rather than suspends it.
     */
    private final AdvertVideoPlayer.VideoPlayerListener videoPlayerListener = new AdvertVideoPlayer.VideoPlayerListener()
    {
        @Override
        public void onInfo(int what, int extra)
        {
        }

        @Override
        public void onProgress(@NonNull AdvertiseInfo adInfo, long elapsedTime, long totalDuration)
        {
            notifyProgress(elapsedTime, totalDuration);

            // 音视频广告达到可跳过时间后恢复视图
            if (AdvertRules.isMediaAdvert(adInfo) && AdvertRules.canSkip(adInfo, elapsedTime))
            {
                // Views that notifyOnStart locked for a non-skippable media advert are unlocked
                // once the elapsed time reaches the skip threshold; enableViews returns at once
                // when they are already enabled.
                enableViews();
            }
        }

        @Override
        public void onStart(@NonNull AdvertiseInfo adInfo, long playTime)
        {
            pauseAdShowing = false;
            // playTime reaches notifyOnStart, which locks the views when a media advert is not yet
            // skippable at that position.
            notifyOnStart(currentAdvert, playTime);
        }

        @Override
        public void onStop(@NonNull AdvertiseInfo adInfo, long playTime, long duration)
        {
            pauseAdShowing = true;
            // notifyOnStop clears all advert state, so currentAdvert is null after this callback.
            notifyOnStop(currentAdvert);
            reportAdvert(adInfo, playTime, duration, false, false);
        }

        @Override
        public void onBuffering(@NonNull AdvertiseInfo adInfo, long playTime)
        {
        }

        @Override
        public void onPause(@NonNull AdvertiseInfo adInfo, long playTime, long duration)
        {
            reportAdvert(adInfo, playTime, duration, false, false);
        }

        @Override
        public void onComplete(@NonNull AdvertiseInfo adInfo, long playTime, long duration)
        {
            advertActive = true;
            // finishAdvert does nothing when currentAdvert was already cleared, for example by an
            // earlier stop, but the report below is still sent.
            finishAdvert(isPlayTypeDefault(adInfo));
            reportAdvert(adInfo, playTime, duration, true, false);
        }

        @Override
        public void onError(@NonNull AdvertiseInfo adInfo, long playTime, long duration, int what, int extra)
        {
            advertActive = true;
            finishAdvert(isPlayTypeDefault(adInfo));
            reportAdvert(adInfo, playTime, duration, false, true);
        }

        private boolean isPlayTypeDefault(AdvertiseInfo adInfo)
        {
            return adInfo != null && adInfo.advertPlayType == 0;
        }
    };

    /**
     * Watches main playback so that a media advert, or one with advertPlayType 1, ends without
     * restarting the program when the program it belongs to stops.
     */
    private final PlayControllerListener playControllerListener = new PlayControllerListener()
    {
        private String lastProgramId = null;

        @Override
        public void onPlayStart()
        {
            // Reset first, so a start with no current program leaves no stale id for onPlayStop to
            // match.
            lastProgramId = null;

            IProgram program = PlayControllerManager.getInstance().getCurrentProgram();
            if (program != null)
            {
                lastProgramId = program.getID();
            }
        }

        @Override
        public void onPlayPause(boolean b)
        {
        }

        @Override
        public void onPlayStop()
        {
            if (currentAdvert == null)
            {
                return;
            }

            IProgram program = PlayControllerManager.getInstance().getCurrentProgram();
            // Only a stop of the same program whose start was seen counts; after a program change,
            // or with no program, the advert keeps running.
            if (program == null || !TextUtils.equals(lastProgramId, program.getID()))
            {
                return;
            }

            if (AdvertRules.isMediaAdvert(currentAdvert.advertInfo))
            {
                finishAdvert(false);
            }
            else if (currentAdvert.advertInfo.advertPlayType == 1)
            {
                finishAdvert(false);
            }
        }

        @Override
        public void onProgramChanged(IProgram program)
        {
        }
    };

    private final PlayInterceptor interceptor = new PlayInterceptor();
    /**
     * Listeners are held strongly and called by index in registration order.
     */
    private final ArrayList<AdvertListener> listeners = new ArrayList<>();
    /**
     * Views to lock while a non-skippable media advert plays; weak references let the views be
     * collected, and cleared entries are pruned whenever the list is walked.
     */
    private final ArrayList<WeakReference<View>> registeredViews = new ArrayList<>();
    /**
     * Current lock state; it is applied to each view on registration so that late views match the
     * others.
     */
    private boolean viewsEnabled = true;

    private AdvertPlayManager()
    {
        // The stored debug mode is sanitized when loaded, as it is when set, and
        // playControllerListener is registered once, at construction.
        debugAdMode = sanitizeDebugAdMode(ConfigManager.getInstance().getPreferenceStore().getPreferences().getInt(KEY_DEBUG_AD_MODE, 0));
        PlayControllerManager.getInstance().addListener(playControllerListener);
    }

    @Nullable
    public IProgram getCurrentProgram()
    {
        return programRef;
    }

    @Nullable
    public AdvertRecord getCurrentAdvert()
    {
        return currentAdvert;
    }

    /**
     * 检查和处理各种广告
     *
     * @param newProgram 要播放的节目
     * @param createWindow 由调用方传入
     * @param playSource 播放入口
     * @param program 由调用方传入
     * @return 是否需要截获本次播放
     */
    public boolean tryInterceptPlay(@NonNull IProgram newProgram,
            boolean createWindow, IPlayController.PlaySource playSource, boolean program)
    {
        // The switch manager hears about every request, including those that end up not
        // intercepted.
        AdvertSwitchManager.getInstance().onPlayRequest(createWindow, playSource, program);

        EnumInterceptAction checkResult = interceptor.checkInterceptPlay(newProgram);
        if (checkResult == EnumInterceptAction.notIntercept)
        {
            // A notIntercept from the checks resets all advert state and sends onStop(null). A
            // repeated request for the same program therefore also ends an image or text advert
            // that was showing.
            notifyOnStop(null);
            return false;
        }
        else if (checkResult == EnumInterceptAction.interceptPlay)
        {
            return true;
        }
        else
        {

            if (!TextUtils.equals(programId, newProgram.getID()))
            {
                // switchProgram must run before the cache lookup: it sets the containerId and
                // programId used as the key and clears the old program's advert state.
                switchProgram(newProgram, playSource);
            }

            // 重新获取广告数据
            advertActive = true;
            AdvertRecord advertRecord = AdvertCache.INSTANCE.get(containerId, programId);
            EnumInterceptAction action = interceptor.interceptWithAdvert(newProgram, advertRecord, createWindow, playSource, program);
            RadioLogger.debug(TAG, "interceptPlay-->no valid advert");

            if (action == EnumInterceptAction.interceptPlay)
            {
                // Interception is remembered per program, so later requests for it skip the
                // lookup.
                programIntercepted = true;
                return true;
            }
            else if (action == EnumInterceptAction.unspecified)
            {
                // With no advert at all, state is reset as for notIntercept. A notIntercept here
                // means an image or text advert is now showing, so state is kept and the method
                // falls through to false.
                notifyOnStop(null);
                return false;
            }
        }

        return false;
    }

    public void showAdvertOnProgramRefresh(@NonNull IProgram newProgram, boolean createWindow, IPlayController.PlaySource playSource, boolean program)
    {
        // Returns at once when programRef converts to a ProgramShow whose show info has an
        // advertRight. Otherwise it follows tryInterceptPlay, but only for an unspecified check
        // result, and a failed lookup does not reset advert state.
        ProgramShow programShow = ProgramShow.from(programRef);
        if (programShow != null && programShow.getShowInfo().advertRight != null)
        {
            return;
        }

        EnumInterceptAction checkResult = interceptor.checkInterceptPlay(newProgram);
        if (checkResult != EnumInterceptAction.unspecified)
        {
            return;
        }

        if (!TextUtils.equals(programId, newProgram.getID()))
        {
            switchProgram(newProgram, playSource);
        }

        // 重新获取广告数据
        advertActive = true;
        AdvertRecord advertRecord = AdvertCache.INSTANCE.get(containerId, programId);
        // The last argument becomes playGdtAdvert's refresh flag; when it is true, only
        // playOptAdvert can show something.
        EnumInterceptAction action = interceptor.interceptWithAdvert(newProgram, advertRecord, createWindow, playSource, program);

        if (action == EnumInterceptAction.interceptPlay)
        {
            programIntercepted = true;
            RadioLogger.debug(TAG, "showAdvertiseWhenProgramRefresh, show advert success");
        }
    }

    public void showPendingAdvert()
    {
        // Replays the cached advert for the current keys through playOptAdvert alone, skipping
        // checkInterceptPlay and the type-0 source; nothing happens unless AdvertRules marks it as
        // pending.
        AdvertRecord advertRecord = AdvertCache.INSTANCE.get(containerId, programId);
        if (advertRecord != null && AdvertRules.isPendingAdvert(advertRecord.advertInfo))
        {
            interceptor.playOptAdvert(programRef, advertRecord);
        }
    }

    private void switchProgram(@NonNull IProgram newProgram, IPlayController.PlaySource playSource)
    {
        // Resets per-program state. setCurrentAdvert(null) saves a play record for the outgoing
        // advert, and the countdown task is unposted; the field keeps its reference, but that
        // task's programId guard makes it return at once.
        programId = newProgram.getID();
        containerId = newProgram.getContainerID();
        programRef = newProgram;
        this.playSource = playSource;

        programIntercepted = false;
        pendingAdvert = null;
        setCurrentAdvert(null);
        elapsedTime = 0;
        displayDuration = 0;
        MainThreadHandler.removeCallbacks(advertTimeoutTask);
    }

    /**
     * 满足条件时展示暂停广告
     *
     * @param playingState 与暂停广告的advCommomType比较
     * @return 是否已执行暂停广告
     */
    public boolean maybeShowPauseAd(int playingState)
    {
        // Checks run in this order: program, network and switch gating, then full window display,
        // then whether the stored pause advert's advCommomType equals playingState, then debug,
        // rule and network checks.
        if (!canShowPauseAd(programRef))
        {
            return false;
        }
        if (PlayerViewWrapper.getInstance().getShowStatus() != PlayerViewWrapper.ShowStatus.SHOWN)
        {
            // 播放器界面不是完全展示的，不播放暂停广告
            return false;
        }
        AdvertRecord pauseAd = PauseAdvertStore.INSTANCE.getPauseAdvert();
        if (pauseAd == null || playingState != pauseAd.advertInfo.advCommomType)
        {
            // 暂停广告不存在，或者广告类型不符合
            return false;
        }
        if (!checkToShowPauseAd(pauseAd, PlayControllerManager.getInstance().getCurrentProgram()))
        {
            return false;
        }

        // Stops any media advert before showing, so the pause advert does not overlap it.
        if (AdvertRules.isImageAdvert(pauseAd.advertInfo))
        {
            AdvertVideoPlayer.getInstance().stop();   // 防止当前还在播放视频广告
            activateAdvert(pauseAd);
            notifyOnShowPauseAd(pauseAd);
            startImageAdvertTimer(pauseAd.advertInfo);
        }
        else if (AdvertRules.isMediaAdvert(pauseAd.advertInfo))
        {
            // 播放音视频广告
            if (TextUtils.isEmpty(pauseAd.mediaPath))
            {
                RadioLogger.error(TAG, "maybeShowPauseAd: video ad has not path! " + pauseAd);
                return false;
            }
            else
            {
                AdvertVideoPlayer.getInstance().stop();   // 防止当前还在播放视频广告
                // playAdvertiseMedia loads and starts the file only when the player reports it is
                // not started; the stop above is made first.
                activateAdvert(pauseAd);
                notifyOnShowPauseAd(pauseAd);
                playAdvertiseMedia(pauseAd.mediaPath, pauseAd.advertInfo);
            }
        }
        else
        {
            return false;
        }
        return true;
    }

    private boolean checkToShowPauseAd(AdvertRecord pauseAd, IProgram program)
    {
        // 广告开关
        if (isAdvertDisabled())
        {
            RadioLogger.info(TAG, "checkToShowPauseAd: debug switch to disable advertise");
            return false;
        }
        // 广告强制展示开关
        if (isAdvertForced())
        {
            RadioLogger.info(TAG, "checkToShowPauseAd: debug switch to show advertise");
            ToastUtils.show(RadioContext.getInstance().getContext(), "强制展示广告");
            return true;
        }
        // 检查节目是否可以播放广告
        if (pauseAd.advertInfo.advCommomType == 0 && !AdvertRules.canShowGdtPauseAdvert(program))
        {
            RadioLogger.warn(TAG, "maybeShowPauseAd: can't ShowGdtPauseAdvertise");
            return false;
        }
        else if (pauseAd.advertInfo.advCommomType == 1 && !AdvertRules.canShowOptPauseAdvert(program))
        {
            RadioLogger.warn(TAG, "maybeShowPauseAd: can't ShowOptPauseAdvertise");
            return false;
        }
        // 网络是否允许广告
        if (!checkNetworkAllowAdvert(programRef, pauseAd))
        {
            RadioLogger.info(TAG, "maybeShowPauseAd: network not AllowAdvertise");
            return false;
        }
        return true;
    }

    private void activateAdvert(@NonNull AdvertRecord advertRecord)
    {
        // Every advert that becomes visible passes through here, so currentAdvert and advertId
        // stay paired; the previous advert's play record is saved by setCurrentAdvert.
        setCurrentAdvert(advertRecord);
        advertId = advertRecord.advertInfo.advertID;
    }

    private boolean canPlayOptAdvert(IProgram program)
    {
        // Forced mode bypasses AdvertRules and shows a toast on every call.
        if (isAdvertForced())
        {
            RadioLogger.info(TAG, "checkToShowOptAdvertise: debug switch to show advertise ");
            ToastUtils.show(RadioContext.getInstance().getContext(), "强制展示广告");
            return true;
        }

        if (!AdvertRules.canShowOptPlayAdvert(program))
        {
            RadioLogger.warn(TAG, "playOptAdvertise: can't ShowOptPlayAdvertise");
            return false;
        }

        return true;
    }

    private boolean canPlayGdtAdvert(@NonNull IProgram program)
    {
        if (isAdvertForced())
        {
            ToastUtils.show(RadioContext.getInstance().getContext(), "强制展示广告");
            RadioLogger.info(TAG, "checkToShowGdtAdvertise: debug switch always show ad");
            return true;
        }

        // Unlike the type-1 check, this one also requires the switch manager to allow such play
        // adverts.
        if (!AdvertSwitchManager.getInstance().isGdtPlayAdvertEnabled())
        {
            return false;
        }

        if (!AdvertRules.canShowGdtPlayAdvert(program))
        {
            RadioLogger.warn(TAG, "playGdtAdvertise: advertRight can't showGdtPlayAdvertise ");
            return false;
        }

        return true;
    }

    private boolean checkNetworkAllowAdvert(@NonNull IProgram program, @Nullable AdvertRecord advertRecord)
    {
        // In forced mode, playGdtAdvert shows the toast twice, once here and once in
        // canPlayGdtAdvert.
        if (isAdvertForced())
        {
            RadioLogger.info(TAG, "checkToShowOptAdvertise: debug switch to show advertise ");
            ToastUtils.show(RadioContext.getInstance().getContext(), "强制展示广告");
            return true;
        }
        // 无网络的情况，不能展示广告
        if (!NetworkUtils.isNetworkAvailable(RadioContext.getInstance().getContext()))
        {
            RadioLogger.info(TAG, "networkAllowAdvertise: network unavaliable");
            return false;
        }

        // 非WiFi网络且不是免流用户
        boolean mobile = !NetworkUtils.isWifi(ConfigManager.getInstance().getContext())
                && !UserInfoManager.getInstance().getCurrentUser().getIsFreeUser();
        // 是否有过下载记录
        boolean hasRecord = hasShowRecord(program);
        // 这种网络下，已下载的节目或音视频广告不展示
        if (mobile && (hasRecord || advertRecord != null && AdvertRules.isMediaAdvert(advertRecord.advertInfo)))
        {
            return false;
        }

        return true;
    }

    private static boolean hasShowRecord(@NonNull IProgram program)
    {
        // 节目是否已下载
        ShowRecordMeta r = DownloadRecordManager.getInstance().getShowRecord(program.getID());
        // A record counts only when its status equals 3; any other status, or no record, gives
        // false.
        return r != null && r.getStatus() == 3;
    }

    /**
     * 按展示时长倒计时，结束后关闭广告
     */
    private void startImageAdvertTimer(@NonNull AdvertiseInfo adInfo)
    {
        // The ids are captured so the countdown can tell whether it still belongs to the active
        // advert and program.
        final String advertId = adInfo.advertID;
        final String programId = this.programId;
        // The length is imgDisplayTime seconds, or 5000 ms when that is zero or negative; for
        // example, 3 gives 3000 ms. The cast to long keeps the multiplication out of int overflow.
        long length = (adInfo.imgDisplayTime > 0 ? (long)adInfo.imgDisplayTime * 1000L : 5000L);
        // This one-shot task is posted for the full length; the ticker below only reports
        // progress.
        Runnable delayTask = AdvertTaskFactory.create(this, advertId, programId);
        MainThreadHandler.postDelayed(delayTask, length);
        displayDuration = length;
        elapsedTime = 0;
        // An earlier ticker is unposted before it is replaced; the identity check in run catches
        // any replaced ticker that still runs.
        if (advertTimeoutTask != null)
        {
            MainThreadHandler.removeCallbacks(advertTimeoutTask);
        }
        advertTimeoutTask = new Runnable()
        {
            @Override
            public void run()
            {
                if (!TextUtils.equals(AdvertPlayManager.this.advertId, advertId)
                        || !TextUtils.equals(programId, AdvertPlayManager.this.programId)
                        || AdvertPlayManager.this.advertTimeoutTask != this)
                {
                    return;
                }

                // Trace for 2500 ms: ticks report 0, 1000 and 2000 a second apart, then a 500 ms
                // step reports 2500 of 2500, and with nothing left the ticker stops.
                notifyProgress(elapsedTime, displayDuration);
                long leftTime = displayDuration - elapsedTime;
                long duration = Math.min(1000, leftTime);
                if (leftTime > 0)
                {
                    elapsedTime += duration;
                    MainThreadHandler.postDelayed(advertTimeoutTask, duration);
                }
            }
        };
        // The first tick runs synchronously, so listeners receive progress 0 before this method
        // returns.
        advertTimeoutTask.run();
    }

    public static void stopAdvertIfMatch(AdvertPlayManager o, String advertId, String programId)
    {
        // Ends the advert without restarting the program, and only when both ids still match, so a
        // delayed call for an advert or program that has since changed does nothing.
        if (TextUtils.equals(advertId, o.advertId)
                && TextUtils.equals(programId, o.programId))
        {
            o.finishAdvert(false);
        }
    }

    public boolean playPendingVideo()
    {
        // Starts a video that playGdtAdvert parked once the window is ready. It returns true when
        // there is nothing to start, otherwise whether the player accepted the file.
        AdvertRecord pending = pendingAdvert;
        if (pending != null && AdvertRules.isVideoAdvert(pending.advertInfo))
        {
            String videoPath = pending.mediaPath;
            if (!TextUtils.isEmpty(videoPath))
            {
                setCurrentAdvert(pending);
                pendingAdvert = null;
                if (pending.advertInfo.advCommomType == 0)
                {
                    // For type-0 video, playGdtAdvert defers the shown-count to this point.
                    AdvertSwitchManager.getInstance().onGdtPlayAdvertShown();
                }
                return playAdvertiseMedia(videoPath, pending.advertInfo);
            }
        }

        return true;
    }

    private void setCurrentAdvert(@Nullable AdvertRecord advertRecord)
    {
        // Before the current advert is replaced, a play record is saved for it when it is type 0,
        // or type 1 but not text; text adverts and other types leave no record. Passing null
        // therefore both records and clears.
        if (currentAdvert != null)
        {
            boolean needRecord = false;
            if (currentAdvert.advertInfo.advCommomType == 0)
            {
                needRecord = true;
            }
            else if (currentAdvert.advertInfo.advCommomType == 1)
            {
                needRecord = !AdvertRules.isTextAdvert(currentAdvert.advertInfo);
            }

            if (needRecord)
            {
                // 记录本次广告播放情况
                AdvertCacheRecord record = AdvertCacheRecord.create(currentAdvert.advertInfo);
                record.setAdvertId(currentAdvert.advertInfo.advertID);
                record.save();
            }
        }
        currentAdvert = advertRecord;
    }

    public void finishAdvert(boolean needResumeTrackMode)
    {
        if (currentAdvert == null)
        {
            return;
        }

        RadioLogger.info(TAG, "notifyAdvertiseFinished");
        // Listeners are told the advert stopped. When asked, the program is restarted: play state
        // 3 resumes, state 2 starts a new play with the saved or fallback source, and any other
        // state is left alone.
        notifyOnStop(currentAdvert);

        if (needResumeTrackMode)
        {
            if (programRef != null)
            {
                int state = PlayControllerManager.getInstance().getPlayState(programRef.getID());
                if (state == 3)
                {
                    PlayControllerManager.getInstance().resume();
                }
                else if (state == 2)
                {
                    IPlayController.PlaySource playSource = this.playSource;
                    if (playSource == null)
                    {
                        playSource = IPlayController.PlaySource.VIDEO_ADVERT;
                    }
                    PlayControllerManager.getInstance().play(programRef, playSource);
                }
                else
                {
                    RadioLogger.warn(TAG, "notifyAdvertiseFinished: PlayController is already playing or preparing");
                }
            }
            else
            {
                RadioLogger.error(TAG, "notifyAdvertiseFinished: current program is null");
            }
        }
    }

    private boolean playAdvertiseMedia(@NonNull String videoPath, @NonNull AdvertiseInfo adInfo)
    {
        // Loads and starts the file only when the player is not already started; otherwise it
        // returns true and leaves the running advert alone. advertPlayType 0 pauses the program
        // and other types suspend it, before the path is set.
        AdvertVideoPlayer player = AdvertVideoPlayer.getInstance();
        if (!player.isStarted())
        {
            player.setListener(videoPlayerListener);
            if (adInfo.advertPlayType == 0)
            {
                PlayControllerManager.getInstance().pause();
            }
            else
            {
                PlayControllerManager.getInstance().suspend();
            }
            if (!player.setVideoPath(videoPath, adInfo))
            {
                RadioLogger.error(TAG, "playAdvertiseMedia: setVideoPath failed, path=" + videoPath);
                // After a load failure the program stays paused or suspended; an error task is
                // posted to the main thread and false is returned.
                MainThreadHandler.post(AdvertErrorTaskFactory.create(this));
                return false;
            }
            player.start();
        }
        return true;
    }

    public static void onAdvertFinished(AdvertPlayManager o)
    {
        // Static entry that finishes the advert and restarts the program.
        o.finishAdvert(true);
    }

    /**
     * 检查节目是否可以展示暂停广告
     *
     * @return true：可以展示，false：不能展示
     */
    private boolean canShowPauseAd(IProgram program)
    {
        // The same gating as the start of checkInterceptPlay, plus the live-program exclusion,
        // ending with the pause-advert switch.
        if (isAdvertDisabled())
        {
            RadioLogger.info(TAG, "canShowPauseAd: debug config disable advertisement");
            return false;
        }
        // 1.无节目信息
        if (program == null || TextUtils.isEmpty(program.getID()))
        {
            return false;
        }
        // 2.网络限制
        if (!NetworkUtils.isNetworkConnected(ConfigManager.getInstance().getContext()))
        {
            return false;
        }
        // 3.直播节目不展示
        if (program.type() == IProgram.Type.Broadcast)
        {
            return false;
        }
        // 4.暂停广告开关
        return AdvertSwitchManager.getInstance().isPauseAdvertEnabled();
    }

    // 针对GDT的广告，进行上报
    private static void reportAdvert(AdvertiseInfo adInfo, long totalDuration, long elapsedTime, boolean isCompleted,
                              boolean isSkipped)
    {
        // Only advCommomType 0 adverts are reported; null and other types are ignored.
        if (adInfo == null)
        {
            return;
        }
        if (adInfo.advCommomType == 0)
        {
            AdvertReporter.report(adInfo, totalDuration, elapsedTime, isCompleted, isSkipped);
        }
    }

    public void addListener(AdvertListener listener)
    {
        if (listener != null)
        {
            // Duplicates are found by identity, so adding the same listener twice is ignored.
            for (int i = 0; i < listeners.size(); i++)
            {
                if (listeners.get(i) == listener)
                {
                    // has exist, ignore.
                    return;
                }
            }
            listeners.add(listener);

            // notify now
            AdvertRecord pauseAd = pendingAdvert != null ? pendingAdvert : currentAdvert;
            if (pauseAd != null && pauseAd.advertInfo.advertPlayType != 0)
            {
                if (pauseAd.advertInfo.advertPlayType == 1)
                {
                    listener.onShowPauseAd(pauseAd);
                }
            }
            else
            {
                listener.onIntercept(pauseAd);
            }
        }
    }

    public void removeListener(AdvertListener listener)
    {
        // Walks backwards so that removing an entry does not skip the next one; every identical
        // entry is removed.
        for (int i = listeners.size() - 1; i >= 0; i--)
        {
            if (listeners.get(i) == listener)
            {
                listeners.remove(i);
            }
        }
    }

    private void notifyOnIntercept(AdvertRecord adInfo)
    {
        RadioLogger.info(TAG, "notifyOnIntercept: adId=" + (adInfo != null ? adInfo.advertInfo.advertID : null));
        for (int i = 0; i < listeners.size(); i++)
        {
            AdvertListener listener = listeners.get(i);
            if (listener != null)
            {
                listener.onIntercept(adInfo);
            }
        }
    }

    private void notifyOnShowPauseAd(AdvertRecord adInfo)
    {
        RadioLogger.info(TAG, "notifyOnShowPauseAd: adId=" + (adInfo != null ? adInfo.advertInfo.advertID : null));

        for (int i = 0; i < listeners.size(); i++)
        {
            AdvertListener listener = listeners.get(i);
            if (listener != null)
            {
                listener.onShowPauseAd(adInfo);
            }
        }

        // Showing a type-0 pause advert is counted with the switch manager, as notifyOnStart does
        // for play adverts.
        if (adInfo != null && adInfo.advertInfo.advCommomType == 0)
        {
            AdvertSwitchManager.getInstance().onGdtAdvertShown();
        }
    }

    private void notifyOnStart(AdvertRecord adInfo, long startTime)
    {
        RadioLogger.info(TAG, "notifyOnStart: adId=" + (adInfo != null ? adInfo.advertInfo.advertID : null));

        for (int i = 0; i < listeners.size(); i++)
        {
            AdvertListener listener = listeners.get(i);
            if (listener != null)
            {
                listener.onStart(adInfo);
            }
        }

        if (adInfo != null)
        {
            // Views are locked only for media adverts that are not yet skippable at startTime;
            // image and text adverts start at 0 but are not media, so views stay enabled.
            if (AdvertRules.isMediaAdvert(adInfo.advertInfo) && !AdvertRules.canSkip(adInfo.advertInfo, startTime))
            {
                disableViews();
            }
            if (adInfo.advertInfo.advCommomType == 0)
            {
                AdvertSwitchManager.getInstance().onGdtAdvertShown();
            }
        }
    }

    private void notifyOnStop(AdvertRecord adInfo)
    {
        RadioLogger.info(TAG, "notifyOnStop: adId=" + (adInfo != null ? adInfo.advertInfo.advertID : null));

        // 倒计时任务的重置
        setCurrentAdvert(null);
        pendingAdvert = null;
        displayDuration = 0;
        elapsedTime = 0;
        if (advertTimeoutTask != null)
        {
            MainThreadHandler.removeCallbacks(advertTimeoutTask);
            advertTimeoutTask = null;
        }

        for (int i = 0; i < listeners.size(); i++)
        {
            AdvertListener listener = listeners.get(i);
            if (listener != null)
            {
                listener.onStop(adInfo);
            }
        }
        // Views are unlocked on every stop, whichever advert ended.
        enableViews();

        // GDT广告结束时记录一次
        if (adInfo != null && adInfo.advertInfo.advCommomType == 0)
        {
            // A type-0 adInfo gets a record here, in addition to any that setCurrentAdvert saved
            // for the advert that was current.
            AdvertCacheRecord record = AdvertCacheRecord.create(adInfo.advertInfo);
            record.setAdvertId(adInfo.advertInfo.advertID);
            record.save();
        }
    }

    private void notifyProgress(long current, long total)
    {
        // Fed both by the image countdown and by the player's onProgress callback.
        for (int i = 0; i < listeners.size(); i++)
        {
            AdvertListener listener = listeners.get(i);
            if (listener != null)
            {
                listener.onProgress(current, total);
            }
        }
    }

    public void registerView(View view)
    {
        if (view == null)
        {
            return;
        }

        // Cleared references are pruned on the way; a view that is already registered keeps its
        // state untouched.
        Iterator<WeakReference<View>> iterator = registeredViews.iterator();
        while (iterator.hasNext())
        {
            WeakReference<View> reference = iterator.next();
            View old = reference.get();
            if (old == null)
            {
                iterator.remove();
            }
            else if (old == view)
            {
                return;
            }
        }

        registeredViews.add(new WeakReference<View>(view));
        // A new view takes the current lock state; locked views are drawn half transparent.
        if (viewsEnabled)
        {
            view.setEnabled(true);
            view.setAlpha(1f);
        }
        else
        {
            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
    }

    private void disableViews()
    {
        // Only the first call after an unlock walks the views.
        if (!viewsEnabled)
        {
            return;
        }

        viewsEnabled = false;
        Iterator<WeakReference<View>> iterator = registeredViews.iterator();
        while (iterator.hasNext())
        {
            WeakReference<View> reference = iterator.next();
            View view = reference.get();
            if (view == null)
            {
                iterator.remove();
                continue;
            }

            view.setEnabled(false);
            view.setAlpha(0.5f);
        }
    }

    private void enableViews()
    {
        // Returns at once while views are enabled, so repeated progress callbacks past the skip
        // point walk the list only once.
        if (viewsEnabled)
        {
            return;
        }

        viewsEnabled = true;
        Iterator<WeakReference<View>> iterator = registeredViews.iterator();
        while (iterator.hasNext())
        {
            WeakReference<View> reference = iterator.next();
            View view = reference.get();
            if (view == null)
            {
                iterator.remove();
                continue;
            }
            view.setEnabled(true);
            view.setAlpha(1f);
        }
    }

    public boolean isAdvertDisabled()
    {
        return debugAdMode == 2;
    }

    public boolean isAdvertForced()
    {
        return debugAdMode == 1;
    }

    public int getDebugAdMode()
    {
        return debugAdMode;
    }

    public void setDebugAdMode(int debugAdMode)
    {
        // The value is sanitized before it is kept and persisted, so the preference never holds 2
        // after a set; values other than 1 and 2 behave like automatic mode.
        this.debugAdMode = sanitizeDebugAdMode(debugAdMode);
        ConfigManager.getInstance().getPreferenceStore().getPreferences().edit().putInt(KEY_DEBUG_AD_MODE, this.debugAdMode).apply();
    }

    private int sanitizeDebugAdMode(int mode)
    {
        // Mode 2 becomes 0 with a warning; every other value, including ones out of range, is
        // returned unchanged.
        if (mode == 2)
        {
            RadioLogger.warn(TAG, "sanitizeDebugAdMode: ad disabled for release package");
            mode = 0;
        }

        return mode;
    }
}
