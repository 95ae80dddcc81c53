/*
 * Core playback logic that sits between PlayControllerImpl and the audio service proxy. It holds
 * the active IntelliShowList, picks programs through a ProgramNavigator chosen by play mode,
 * resolves play URLs, and applies volume, effect, speed, skip-head/tail and pay rules before and
 * during playback. Requests come in through methods such as playWithFlag, playNext and seekTo,
 * pass through PayStatusChecker or go straight back to the controller through handleEvent, and
 * return as player callbacks (onPlayStarted, onPlayCompleted, handlePlayerError) and as local
 * broadcasts caught by playerReceiver. Asynchronous answers for show details, broadcast details,
 * demand URLs, skip settings and auto purchase all arrive through onBizResult, which moves them to
 * the main thread and dispatches them by result id. Restorable state lives in three StateInspector
 * subclasses that callers persist with saveState after each change, while list swaps and the
 * deferred next/prev retry are guarded by one lock.
 */
package com.tencent.radio.playback.ui.controller;

import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.Category;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastDetailRsp;
import EVBEBEX.GetBroadcastShowRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.LockscreenPicureList;
import EVBEBEX.ProgrameHotTag;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.ShowMorePictureList;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.media.IAudioPlayer;
import com.tencent.component.media.IAudioPlayer.AudioEffect;
import com.tencent.component.media.MediaPlayerErrorCode;
import com.tencent.component.report.IReportEntity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumSkipHeadTailBiz;
import com.tencent.radio.common.model.shadowlist.RandomShadow;
import com.tencent.radio.common.process.StateInspector;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.download.record.RecordUtil;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.keytransfer.VKeyExpireException;
import com.tencent.radio.network.NetworkStatistics;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;
import com.tencent.radio.playback.model.ShowHistoryBiz;
import com.tencent.radio.playback.model.intelli.EmptyList;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListBroadcast;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.player.ui.NewPlayerActivity;
import com.tencent.radio.recommend.ui.AlbumShowPlayEndRecommendFragment;
import com.tencent.radio.running.model.ShowListRunning;

import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.BizResultListener;
import zalrenix.ActivityTracker;
import zalrenix.Preconditions2;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.UrlUtils;
import zalrenix.LruCache2;
import zalrenix.AudioPlayerProxy;
import zalrenix.MediaServiceManager;
import zalrenix.RunningModeManager;
import zalrenix.RadioAppDelegate;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.PlayShowSpendService;
import zalrenix.BroadcastDetailService;
import zalrenix.BroadcastUtils;
import zalrenix.BroadcastTiming;
import zalrenix.RadioEventModels;
import zalrenix.BitFlagUtils;
import zalrenix.DebugUtils;
import zalrenix.GlobalDialogHelper;
import zalrenix.RadioUtil;
import zalrenix.ProbabilityUtil;
import zalrenix.BannerTips;
import zalrenix.DownloadManager2;
import zalrenix.PlaybackListeners;
import zalrenix.ItemListTask;
import zalrenix.BaseTask2;
import zalrenix.SingleResultTask;
import zalrenix.IntelliRecommendController;
import zalrenix.MineRecentService;
import zalrenix.PayBalanceManager;
import zalrenix.PayUtils;
import zalrenix.PayService;
import zalrenix.AutoPurchaseManager;
import zalrenix.PayCacheManager;
import zalrenix.AsyncPayStatusListener;
import zalrenix.StrongKeyManager;
import zalrenix.AlbumHolder;
import zalrenix.AnchorIdProvider;
import zalrenix.BroadcastInfoProvider;
import zalrenix.PlayStateChecker;
import zalrenix.ProgramDataLoader;
import zalrenix.OfflineModeChecker;
import zalrenix.ShowListHolder;
import zalrenix.PlayRecordDbManager;
import zalrenix.PlayerInfoService;
import zalrenix.PlaybackJankyNotifier;
import zalrenix.BroadcastUrlParser;
import zalrenix.CommandDispatcher;
import zalrenix.PlayErrorMapper;
import zalrenix.ProgramUrlResolver;
import zalrenix.ShowVersionChecker;
import zalrenix.PlayControllerImpl;
import zalrenix.ShowHistoryCache;
import zalrenix.IntelliShowListListener;
import zalrenix.MediaSessionManager;
import zalrenix.ShowUpdatePlayLogic;
import zalrenix.StrongKeyChecker;
import zalrenix.ShadowProgramNavigator;
import zalrenix.ProgramNavigator;
import zalrenix.BoundedNavigator;
import zalrenix.CircularNavigator;
import zalrenix.RandomNavigator;
import zalrenix.SingleProgramNavigator;
import zalrenix.ItemStatusUtil;
import zalrenix.SourceInfoChecker;
import zalrenix.TimeCheckManager;
import zalrenix.EventBus;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.conn.ConnectTimeoutException;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 播放器内部逻辑的核心类，播放状态通过 StateInspector 断点保存
 */
public class PlayLogic
        implements IntelliShowList.DataChangeListener, BizResultListener, PlaybackListeners.TaskListener
{
    /**
     * Log tag shared by every log call in this class and in its nested inspector and checker
     * classes.
     */
    private static final String TAG = "PlayController";

    /**
     * Volatile so that the many reads made outside `lock` see the latest list; the swaps
     * themselves happen under `lock` in setShowList2 and restoreShowList2.
     */
    private volatile IntelliShowList showList;
    /**
     * Deferred retry of playNextProgram or playPrevProgram, stored when navigation finds no valid
     * program; onDataChanged runs it when the list data changes, and every new next/prev call and
     * every playProgram2 call clears it first.
     */
    private Runnable nextRunnable;
    /**
     * Uptime in milliseconds recorded by recordStartTime when playback pauses and reset to 0 by
     * resetPlayState; isSeekNeeded compares against it to decide whether resume2 rewinds.
     */
    private long playStartTime;
    /**
     * Show id paired with the first hot tag of tagtype 2 from the latest onGetShowResult;
     * onPlaybackProgress marks the program finished once the position reaches that tag's offset.
     */
    private Pair<String, ProgrameHotTag> hotTagPair;
    /**
     * Single outside listener; onDataChanged forwards each change to it after any deferred
     * next/prev retry has run.
     */
    private IntelliShowList.DataChangeListener showListListener;
    /**
     * Host resolved by broadcastUrlParser during prepareUrl for broadcasts, kept for reporting;
     * scheduleTimeouts resets it to null whenever a show is scheduled.
     */
    private String proxyUrl;
    /**
     * False until the first onDataChanged after a restore; that first change restores the last
     * played program once when nothing is current.
     */
    private boolean listInitialized = false;

    /**
     * Three LRU caches of capacity 10 keyed by show id, filled from onGetShowResult and read
     * through getCommonInfoById, getLockscreenPictures and getCachedCommonInfo.
     */
    private final LruCache2<String, CommonInfo> commonInfoCache = new LruCache2<>(10L);
    private final LruCache2<String, LockscreenPicureList> lockscreenPicCache = new LruCache2<>(10L);
    private final LruCache2<String, ShowMorePictureList> morePicCache = new LruCache2<>(10L);
    /**
     * Per-show progress and history store behind saveHistoricPosition, getHistoricPosition,
     * saveProgramRecord and the history upload methods.
     */
    private final ShowHistoryCache showHistoryBiz = new ShowHistoryCache();

    /**
     * Set by playWithFlag from the play source and read by seekToStartPosition to decide whether
     * stored progress is used when playback starts.
     */
    private boolean seekHistoric = true;
    /**
     * Ability bitmask read by hasAbility; 15 is the default for ordinary lists and
     * updatePlayModeByList sets 7 for ShowListBroadcast, which keeps the bits 1, 2 and 4 and
     * clears bit 8.
     */
    private int playFlags = 15;
    /**
     * Keeps broadcast retry and speed-test state; used for live and demand retries in
     * handlePlayerError and for the speed struct in prepareUrl.
     */
    private final BroadcastPlayLogic broadcastPlayLogic = new BroadcastPlayLogic();
    /**
     * Listeners keyed by hashCode and held weakly so they can be collected; two listeners with the
     * same hash code replace each other, and cleared references are pruned in
     * notifyPlayListChanged.
     */
    private final SparseArray<WeakReference<IntelliShowListListener>> playListListeners = new SparseArray<>();
    /**
     * Pending start positions in milliseconds keyed by show id, filled by setPendingSeek and
     * refreshAuditionPay and consumed once by seekToStartPosition when the value is above 0.
     */
    private final HashMap<String, Integer> seekPositions = new HashMap<>();
    private final ProgramShowUrlParser showUrlParser = new ProgramShowUrlParser();
    private final BroadcastUrlParser broadcastUrlParser = new BroadcastUrlParser();
    /**
     * The demand broadcast whose URL is being fetched; onGetBroadcastShowResult acts only when the
     * returned show id equals its showId, and playProgram2 clears it so a newer play request makes
     * an older fetch stale.
     */
    private PendingBroadcast pendingBroadcast = null;
    private boolean audioEffectEnabled = false;
    /**
     * Skip-head position in milliseconds set by applySkipHeadTail; seekToStartPosition uses it as
     * the fallback seek target and resets it to 0 afterwards so it applies once.
     */
    private int skipHeadPosition = 0;

    /**
     * Posted with a delay by postNoNetHint; when it fires it plays the NO_NET reminder only if the
     * playing state is still 1, and stop5, pauseOrStop, next/prev and clearReminders remove it
     * before it can fire.
     */
    private final Runnable noNetHintRunnable = () -> {
        if (getPlayingState(null) == 1)
        {
            PlayControllerImpl.getInstance().getVoiceReminder().play(VoiceReminder.Scene.NO_NET, 3);
        }
    };

    // 处理播放服务发来的进度、完成和跳尾广播
    private BroadcastReceiver playerReceiver = new BroadcastReceiver()
    {
        // Handles the four actions registered in the constructor; the progress and save-history
        // actions both store the current position and check the hot-tag finish point, but only the
        // save action also uploads the program history.
        @Override
        public void onReceive(Context context, Intent intent)
        {
            switch (intent.getAction())
            {
                case "com.tencent.component.media.IAudioPlayer.action_notify_update_progress":
                {
                    if (currentProgramInspector.mCurrentProgram != null)
                    {
                        // A missing extra reads as position 0, which is then stored as the
                        // program's progress.
                        int currentPos = intent.getIntExtra("IAudioPlayerextra_current_position", 0);
                        saveHistoricPosition(currentProgramInspector.mCurrentProgram.getID(), (long) currentPos);
                        onPlaybackProgress(currentProgramInspector.mCurrentProgram.getID(), currentPos);
                    }
                    break;
                }
                case "com.tencent.component.media.IAudioPlayer.action_notify_save_historic_list":
                {
                    if (currentProgramInspector.mCurrentProgram != null)
                    {
                        int currentPos = intent.getIntExtra("IAudioPlayerextra_current_position", 0);
                        saveHistoricPosition(currentProgramInspector.mCurrentProgram.getID(), (long) currentPos);
                        onPlaybackProgress(currentProgramInspector.mCurrentProgram.getID(), currentPos);
                        // Uploading history only on this action keeps frequent progress ticks from
                        // triggering an upload each time.
                        saveProgramHistory(currentProgramInspector.mCurrentProgram);
                    }
                    break;
                }
                case "com.tencent.component.media.IAudioPlayer.action_notify_mark_finish":
                {
                    markFinished();
                    break;
                }
                case "com.tencent.component.media.IAudioPlayer.action_skip_program_tail":
                {
                    Logger3.info(TAG, "action skip program tail,stop");
                    // Playback is stopped first so the tail is not played while the next step is
                    // decided.
                    stop5();
                    // With no timer running and looping allowed, the current show id is
                    // remembered; when applySkipHeadTail later runs for that same id it posts
                    // playNext instead of seeking to the skip-head point. checkAlbumLoop may
                    // itself play a reminder and open the recommendation page when it returns
                    // false.
                    if (!PlayControllerImpl.getInstance().isTimerRunning() && checkAlbumLoop())
                    {
                        playLogicInspector.mJumpToNextForShowId = (currentProgramInspector.mCurrentProgram != null) ?
                                currentProgramInspector.mCurrentProgram.getID() : null;
                    }
                    // Treated as a normal completion, so the position is saved as the full
                    // duration and the program is marked finished.
                    onPlayCompleted(true);
                    break;
                }
                default:
                {
                    break;
                }
            }
        }
    };

    /**
     * Single checker instance; its counter makes pay-status callbacks from older checks ignorable.
     */
    private final PayStatusChecker payStatusChecker = new PayStatusChecker();
    /**
     * Monitor for showList swaps and for nextRunnable in playNextProgram, playPrevProgram,
     * setShowList2 and restoreShowList2; setShowList2 can be reached while the lock is held, which
     * Java monitors allow on the same thread.
     */
    private final byte[] lock = new byte[0];
    /**
     * URLs already reported by handleLocalFileMalformed, so each URL triggers at most one log
     * upload per instance.
     */
    private final HashSet<String> localDecodeFailedUrls = new HashSet<>();
    /**
     * Updated from the player in syncStateFromPlayService and onAudioEffectSupportChange;
     * setAudioEffectEnabled does nothing while it is false and updateAudioEffectStatus turns
     * effect and speed off.
     */
    private boolean audioEffectSupported = true;

    /**
     * Each inspector registers itself in its constructor and persists under its own key, so the
     * current program, logic state and last play state are restored independently.
     */
    private final CurrentProgramInspector currentProgramInspector = new CurrentProgramInspector();
    private final PlayLogicInspector playLogicInspector = new PlayLogicInspector(this);
    private final PlayStateInspector playStateInspector = new PlayStateInspector();

    /**
     * Owning controller passed to the constructor; used for the play bundle, stop and setShowList,
     * while several other paths reach the controller through PlayControllerImpl.getInstance().
     */
    private final PlayControllerImpl playerHub;
    private final IntelliRecommendController playRequestHelper;
    private final ShowUpdatePlayLogic errorRecovery;
    private final ShowVersionChecker showHelper;

    /**
     * May be null when the stored or requested mode is not 17–20, because createPlayModeStrategy
     * returns null then; getPlannedProgram and setPlayMode check for null before use.
     */
    private ProgramNavigator<IProgram> playModeStrategy;

    /**
     * Last effect applied with a non-null type; persisted to preferences only when it is not NONE.
     */
    private AudioEffect audioEffect;
    /**
     * Last requested playback speed, persisted by setAudioSpeed2 and reused by
     * syncStateFromPlayService and updateAudioEffectStatus.
     */
    private float audioSpeed;

    /**
     * Media session wrapper fed with metadata, playback state and artwork; activated at
     * construction and at play start, deactivated on the -1 focus change.
     */
    private final MediaSessionManager playerController;

    /**
     * The order matters: the play mode, effect and speed preferences are loaded before
     * restoreShowList2, because restoring a list calls updateAudioEffectStatus, which reads
     * audioSpeed and audioEffect.
     */
    public PlayLogic(final PlayControllerImpl playerHub)
    {
        this.playerHub = playerHub;
        this.playRequestHelper = new IntelliRecommendController(playerHub);
        this.errorRecovery = new ShowUpdatePlayLogic(this);
        this.showHelper = new ShowVersionChecker(this);
        // Default mode 18 maps to CircularNavigator in createPlayModeStrategy.
        this.playModeStrategy = createPlayModeStrategy(getPreferences().getInt("playback_play_mode", 18));

        IntentFilter playerFilter = new IntentFilter();
        playerFilter.addAction("com.tencent.component.media.IAudioPlayer.action_notify_mark_finish");
        playerFilter.addAction("com.tencent.component.media.IAudioPlayer.action_notify_save_historic_list");
        playerFilter.addAction("com.tencent.component.media.IAudioPlayer.action_notify_update_progress");
        playerFilter.addAction("com.tencent.component.media.IAudioPlayer.action_skip_program_tail");
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(playerReceiver, playerFilter);
        EventBus.getInstance().register(this);

        final String type = getPreferences().getString("playback_audio_effect_mode", AudioEffect.SURROUND
                .name());
        // AudioEffect.valueOf throws IllegalArgumentException if the stored name is not a constant
        // of the enum.
        audioEffect = AudioEffect.valueOf(type);
        audioEffectEnabled = getPreferences().getBoolean("playback_is_audio_effect_enabled", false);
        audioSpeed = getPreferences().getFloat("playback_audio_speed_select_value", 1.0f);
        // The starting gain is read from the player itself; PlayLogicInspector.fillData can later
        // replace it with a saved value.
        playLogicInspector.mCurrentVolumeGain = AudioPlayerProxy.getInstance().getVolume();

        playerController = new MediaSessionManager(RadioContext.getInstance().getContext(), playerHub);
        playerController.activate();

        // Recreates the last list type from preferences or falls back to EmptyList, and notifies
        // list listeners.
        restoreShowList2();

        // Subscribes to download record results, handled in onResult.
        registerListeners();
    }

    /**
     * Applies the stored effect when effects are enabled and NONE otherwise; NONE is passed as a
     * real type, so setAudioEffect posts an "on" event for it but does not persist it.
     */
    private void applyEffectFromPref()
    {
        if (audioEffectEnabled)
        {
            setAudioEffect(audioEffect);
        }
        else
        {
            setAudioEffect(AudioEffect.NONE);
        }
    }

    /**
     * Reads effect support, effect and speed from the player proxy and applies them only for
     * non-broadcast lists on players that support effects; otherwise effect is turned off with
     * null and speed with -1.
     */
    public void syncStateFromPlayService()
    {
        final AudioPlayerProxy player = AudioPlayerProxy.getInstance();
        final boolean isAudioEffectSupported = player.isAudioEffectSupported();
        final AudioEffect audioEffect = player.getEffect();
        float audioSpeed = player.getAudioSpeed();
        // The speed applied always ends up equal to this.audioSpeed: a differing service value is
        // replaced, and otherwise the two are equal already.
        if (audioSpeed != this.audioSpeed)
        {
            audioSpeed = this.audioSpeed;
        }
        Logger3.info(TAG, "syncStateFromPlayService: isAudioEffectSupported:" + isAudioEffectSupported + " " +
                "effect:" + audioEffect + " speed:" + audioSpeed);
        audioEffectSupported = isAudioEffectSupported;
        // hasNoBroadcastAbility is true when there is no list or the list lacks a
        // BroadcastInfoProvider, so broadcast lists take the else branch.
        if (audioEffectSupported && hasNoBroadcastAbility())
        {
            if (audioEffectEnabled)
            {
                setAudioEffect(audioEffect);
            }
            else
            {
                setAudioEffect(AudioEffect.NONE);
            }
            setAudioSpeed2(audioSpeed);
        }
        else
        {
            // null and -1 are the "off" forms: setAudioEffect applies NONE with an
            // EffectChanged(false) event, and setAudioSpeed2 applies 1.0 with a
            // SpeedChanged(false) event.
            setAudioEffect(null);
            setAudioSpeed2(-1.0f);
        }
    }

    /**
     * Maps 17 to SingleProgramNavigator, 18 to CircularNavigator, 19 to RandomNavigator and 20 to
     * BoundedNavigator; any other value yields null, which then becomes playModeStrategy.
     */
    @Nullable
    private ShadowProgramNavigator createPlayModeStrategy(final int mode)
    {
        switch (mode)
        {
            case 17:
            {
                return new SingleProgramNavigator();
            }
            case 18:
            {
                return new CircularNavigator();
            }
            case 19:
            {
                return new RandomNavigator();
            }
            case 20:
            {
                return new BoundedNavigator();
            }
            default:
            {
                return null;
            }
        }
    }

    public MediaSessionManager getPlayerController()
    {
        return playerController;
    }

    /**
     * Records state 4 against the current program's id rather than the passed id and returns
     * false; nothing is recorded when no program is current.
     */
    public boolean markPlayStopped(final String showId)
    {
        if (currentProgramInspector.mCurrentProgram != null)
        {
            playStateInspector.update(currentProgramInspector.mCurrentProgram.getID(), 4);
        }
        return false;
    }

    /**
     * Builds a Bundle describing the failure, maps it to a PlayError, tries program-specific
     * recovery and otherwise shows tips; returns true only when a retry was started, in which case
     * no tip is shown and the state is not saved here.
     */
    public boolean handlePlayerError(final MediaPlayerErrorCode errorCode, final String url)
    {
        final IReportEntity entity = MediaServiceManager.getInstance().getReportEntity2();
        final int duration = AudioPlayerProxy.getInstance().getDuration();
        final int lastPos = AudioPlayerProxy.getInstance().getCurrentPosition();

        // The error counts as reaching the end when less than 2 s remain; e.g. duration 600000 and
        // position 598500 leave 1500, so it is true, while position 0 makes it false.
        boolean isReachEnd = duration > 0 && lastPos > 0 && (duration - lastPos < 2000);
        boolean isInSeek = playLogicInspector.mInSeek;

        IProgram currentProgram = currentProgramInspector.mCurrentProgram;
        boolean isBroadcast = currentProgram != null && currentProgram.type() == IProgram.Type.Broadcast;

        Bundle startPlayingStatus = new Bundle();
        startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_REACH_END", isReachEnd);
        startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_SYSTEM_PLAYER", true);
        startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_IN_SEEK", isInSeek);
        startPlayingStatus.putString("KEY_URL", url);

        // Broadcast flags come from live network checks; show flags come from the proxy report
        // entity, and when that entity is null only the four base keys are set.
        if (isBroadcast)
        {
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_UNDER_WEAK_NETWORK",
                    NetworkStatistics.getInstance().isWeakNetwork());
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_NETWORK_UNAVAILABLE", !NetworkUtils2
                    .isNetworkAvailable(RadioContext.getInstance().getContext()));
        }
        else if (entity != null)
        {
            // Compares the last exception's simple class name, so an extra of
            // "SocketTimeoutException" or "ConnectTimeoutException" sets the timeout flag.
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_CONNECTION_TIMEOUT", isSimpleNameIn(entity
                    .getExtra("ProxyReport_key_last_exception"), SocketTimeoutException.class,
                    ConnectTimeoutException.class));
            // Boolean.parseBoolean returns false for a missing (null) extra, so absent report keys
            // read as false.
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_REQUEST_HACKED", Boolean.parseBoolean(entity
                    .getExtra("ProxyReport_key_is_request_hacked")));
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_RESPONSE_CONTENT_ERROR", Boolean.parseBoolean(entity
                    .getExtra("ProxyReport_key_response_content_error")));
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_UNDER_WEAK_NETWORK", Boolean.parseBoolean(entity
                    .getExtra("ProxyReport_key_weak_network")));
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_NETWORK_UNAVAILABLE", Boolean.parseBoolean(entity
                    .getExtra("ProxyReport_key_none_network")));
            startPlayingStatus.putBoolean("ErrorFormatter_KEY_IS_FREE_FLOW_ERROR", Boolean.parseBoolean(entity
                    .getExtra("ProxyReport_key_free_flow_error")));
        }

        PlayError playError = PlayErrorMapper.toPlayError(errorCode, startPlayingStatus);
        // Stored so getErrorCode can return it; it is persisted below only when no recovery took
        // over.
        playLogicInspector.mErrorCode = playError;

        String showID = currentProgram != null ? currentProgram.getID() : "null";
        Logger3.error(TAG,
                "Error " + playError.toString()
                        + " captured, show id = "
                        + showID + " ; lastPos = " + lastPos
                        + " ; duration = " + duration
                        + " ; isPlayingCache = " + !UrlUtils.isUrl(url));

        // Live retries need BroadcastInfo; demand retries use the program itself; either retry
        // returning true ends error handling.
        if (isBroadcast)
        {
            ProgramBroadcast curBroadcast = ProgramBroadcast.from(currentProgram);
            BroadcastInfo broadcastInfo = curBroadcast.getBroadcastInfo();

            if ((curBroadcast.isLive() && broadcastInfo != null
                    && broadcastPlayLogic.retryPlayLive(broadcastInfo, this, curBroadcast.isLivingRoom()))
                    || (curBroadcast.isDemand() && broadcastPlayLogic.retryPlayDemand(curBroadcast, this)))
            {
                return true;
            }
        }
        else
        {
            final ProgramShow show = ProgramShow.from(currentProgram);
            final ShowInfo showInfo = show != null ? show.getShowInfo() : null;
            // Shows get one recovery path, retryOnForbidden, fed with the mapped error code.
            if (showInfo != null && errorRecovery.retryOnForbidden(showInfo, playError.errorCode))
            {
                return true;
            }
        }
        showErrorTips(url, isBroadcast, errorCode, playError, entity);
        playLogicInspector.saveState();
        return false;
    }

    /**
     * 显示播放出错的提示
     */
    private void showErrorTips(final String url, final boolean isBroadCast, final MediaPlayerErrorCode errorCode,
                               final PlayError playError, final IReportEntity entity)
    {
        // Chooses a tip text and an optional voice reminder per PlayError code; codes that already
        // trigger their own handling (pause, restart dialog, retry) leave both null.
        String tips;
        VoiceReminder.Scene reminderScene;
        switch (playError.errorCode)
        {
            case 2001:
            {
                tips = RadioUtil.getString(R.string.local_not_find_audio);
                reminderScene = null;
                break;
            }
            // These codes open the damaged-file dialog for non-broadcast programs and also show
            // the corrupted-file tip with the ERROR_OCCURRED reminder.
            case 2003:
            case 4011:
            case 4012:
            {
                handleLocalFileMalformed(playError.errorCode, isBroadCast, url);
                tips = RadioUtil.getString(R.string.play_error_file_corrupted);
                reminderScene = VoiceReminder.Scene.ERROR_OCCURRED;
                break;
            }
            // Network-unavailable text only, with no voice reminder.
            case 3001:
            case 3010:
            {
                tips = RadioUtil.getString(R.string.common_network_unavailable);
                reminderScene = null;
                break;
            }
            // These codes only pause the player through notifyPlayerPause, without tip or
            // reminder.
            case 3003:
            case 3005:
            case 3006:
            case 3007:
            case 3008:
            {
                notifyPlayerPause();
                reminderScene = null;
                tips = null;
                break;
            }
            // Decoding errors may open the restart dialog, depending on the error type checked in
            // handleDecodeError.
            case 3004:
            {
                handleDecodeError(errorCode);
                reminderScene = null;
                tips = null;
                break;
            }
            // A retry is attempted first; the corrupted-file tip and reminder appear only once
            // retryOnNetworkMalformed declines.
            case 4001:
            case 4002:
            {
                boolean isRetrying = retryOnNetworkMalformed(isBroadCast, entity != null ? entity.getExtra
                        ("ProxyReport_key_current_ip") : null);
                if (!isRetrying)
                {
                    tips = RadioUtil.getString(R.string.play_error_file_corrupted);
                    reminderScene = VoiceReminder.Scene.ERROR_OCCURRED;
                }
                else
                {
                    reminderScene = null;
                    tips = null;
                }
                break;
            }
            // Any unlisted code gets the generic error text and the ERROR_OCCURRED reminder.
            default:
            {
                tips = RadioUtil.getString(R.string.play_error_occurred);
                reminderScene = VoiceReminder.Scene.ERROR_OCCURRED;
                break;
            }
        }

        if (tips != null)
        {
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), tips);
        }

        if (reminderScene != null)
        {
            PlayControllerImpl.getInstance().getVoiceReminder().play(reminderScene, 1);
        }

        Logger3.error(TAG, "tips=" + tips);
    }

    /**
     * Returns true only for command 4, which is consumed here; command 3 clears reminders and is
     * passed on.
     */
    public boolean onPlayerCommand(int command, @Nullable Object param)
    {
        boolean isFilter = false;
        switch (command)
        {
            case 3:
            {
                clearReminders();
                break;
            }
            case 4:
            {
                isFilter = true;
                if (param != null)
                {
                    // The parameter must be a Float for command 4, otherwise the cast throws
                    // ClassCastException.
                    PlaybackJankyNotifier.handlePlayJankyRatio((Float) param);
                }
                break;
            }
            default:
            {
                break;
            }
        }
        return isFilter;
    }

    /**
     * Load progress is not handled here, so it returns false.
     */
    public boolean onLoadProgress(float percent, long speed)
    {
        return false;
    }

    /**
     * @return 是否仍在等待播放地址
     */
    public boolean playProgram2(final IProgram program, final boolean startToPlay, final boolean needCheckAlbum,
                                final IPlayController.PlaySource source,
                                final boolean forcePlayPay)
    {
        // Makes the program current, resets per-program state, refreshes data, loads skip
        // settings, checks the strong key, sets timeouts and asks the helper to intercept the
        // play; the return value is true while no URL is known yet or when playback was not
        // requested.
        boolean waitingForUrl;

        IProgram lastProgram = currentProgramInspector.mCurrentProgram;

        SourceInfoChecker.checkProgram(program, TAG);

        // The program becomes current before the strong-key check, so even a rejected program
        // stays current.
        currentProgramInspector.mCurrentProgram = program;
        // Dropping the pending demand request means a late onGetBroadcastShowResult for it only
        // logs and does not play.
        pendingBroadcast = null;
        currentProgramInspector.saveState();
        playLogicInspector.mStartToPlay = startToPlay;

        if (playLogicInspector.mStartToPlay)
        {
            // The retry count survives replays of the same program, so retryOnNetworkMalformed's
            // cap of 5 is not reset by its own resumeOrReplay.
            if (!RadioUtil.isSameProgram(lastProgram, program))
            {
                playLogicInspector.mRetryCount = 0;
            }

            resetPlayState();
        }

        // Runs after the program became current, so the finished mark is cleared for the new
        // program.
        notifyAlbumPlayStart();

        // Cancels any deferred next/prev retry from an earlier navigation.
        nextRunnable = null;

        final IProgram.Type programType = program.type();

        if (needCheckAlbum)
        {
            refreshProgramData(program);
        }

        // 加载跳头跳尾数据
        if (!requestSkipHeadTail(program))
        {
            // When no request was sent (not a show, no album id, no service, or settings already
            // cached for this album), cached settings are applied now without seeking; otherwise
            // onSkipHeadTailResult applies them and seeks.
            applySkipHeadTail(program, false);
        }

        if (startToPlay)
        {
            // A rejected strong-key check clears mStartToPlay and returns true without calling
            // interceptPlay.
            if (!checkStrongKey(program, forcePlayPay))
            {
                playLogicInspector.mStartToPlay = false;
                playLogicInspector.saveState();
                return true;
            }

            // History and recent records are saved here, before the URL is known.
            scheduleTimeouts(program);

            // The waiting result is also stored in mStartToPlay, so onGetShowResult starts
            // playback later only while the URL is still missing; e.g. after prepareUrl has set a
            // URL this is false and the last played program is persisted.
            waitingForUrl = playLogicInspector.mStartToPlay = (playLogicInspector.mCurrentUrl == null);
            if (!waitingForUrl)
            {
                persistLastPlayed(program);
            }
            playLogicInspector.saveState();
        }
        else
        {
            // Without startToPlay the method reports waiting, and interceptPlay receives false for
            // readiness.
            waitingForUrl = true;
        }

        // Receives whether the URL is already known, the album-check flag, the source and the
        // force flag.
        playRequestHelper.interceptPlay(program, !waitingForUrl, needCheckAlbum, source, forcePlayPay);

        // The show version is checked only for shows whose URL is already known.
        if (!waitingForUrl && programType == IProgram.Type.Show)
        {
            ProgramShow show = ProgramShow.from(program);
            if (show != null)
            {
                showHelper.checkShowVersion(show, show.getSourceInfo());
            }
        }

        // Pushes metadata, state and artwork for the new program to the media session.
        updatePlayerState(program);
        return waitingForUrl;
    }

    /**
     * Only shows are checked; forcePlayPay skips the check, and broadcasts always pass.
     */
    private boolean checkStrongKey(@NonNull IProgram program, boolean forcePlayPay)
    {
        if (program.type() == IProgram.Type.Show)
        {
            ProgramShow show = ProgramShow.from(program);
            if (!forcePlayPay && !StrongKeyChecker.canPlayShow(show, playLogicInspector.mCurrentUrl))
            {
                Logger3.warn(TAG, "StrongKeyCheckCtrl interrupt play " + program);
                return false;
            }
        }
        return true;
    }

    /**
     * Saves records and sets volume ratio and TCP timeouts per program type; the overall wait
     * limit comes from remote config with a default of 180000 ms.
     */
    private void scheduleTimeouts(IProgram program)
    {
        final IProgram.Type type = program.type();
        final int WAITING_TO_PLAY_TIMEOUT = RadioContext.getInstance().getRemoteConfig()
                .getConfig("RadioPlay", "WaitingToPlayTimeout", 180000);

        if (type == IProgram.Type.Show)
        {
            final ProgramShow show = ProgramShow.from(program);

            if (showList != null && show != null)
            {
                // Records are written only while a list exists, since the record path is tied to
                // the list.
                saveProgramRecord(program, true);
                saveProgramHistory(currentProgramInspector.mCurrentProgram);
                saveShowRecent(show.getShowInfo(), 0);
            }

            // Shows do not use the broadcast proxy host, so the stale value is cleared.
            proxyUrl = null;

            if (playLogicInspector.mCurrentUrl != null && show != null && show.checkValid())
            {
                // The show's balanceRatio is applied only once a URL is known;
                // setBaseVolumeGainRatio2 clamps it between 1.0 for values below 0.05 and 20.
                setBaseVolumeGainRatio2((float) show.getShowInfo().show.balanceRatio);
            }

            // Connect timeout 15000 ms and socket timeout 20000 ms for shows and for non-live
            // broadcasts.
            setTcpTimeout2(15000, 20000, WAITING_TO_PLAY_TIMEOUT);
        }
        else if (type == IProgram.Type.Broadcast)
        {
            final ProgramBroadcast broadcast = ProgramBroadcast.from(program);
            if (broadcast != null)
            {
                saveBroadcastRecent(broadcast.getBroadcastInfo(), 0);

                setBaseVolumeGainRatio2(1.0f);

                // Live broadcasts use 10000 ms for both timeouts; ratio and timeouts are set only
                // when the program converts to ProgramBroadcast.
                if (broadcast.isLive())
                {
                    setTcpTimeout2(10000, 10000, WAITING_TO_PLAY_TIMEOUT);
                }
                else
                {
                    setTcpTimeout2(15000, 20000, WAITING_TO_PLAY_TIMEOUT);
                }
            }
        }
    }

    /**
     * Writes to the database only when the last played program actually changes; a missing list
     * only logs.
     */
    private void persistLastPlayed(IProgram program)
    {
        if (showList != null && !RadioUtil.isSameProgram(showList.getLastPlayed(), program))
        {
            showList.setLastPlayed(program);
            showList.saveToDB();
        }
        else if (showList == null)
        {
            Logger3.error(TAG, "mShowList is null can not save current program!!!");
        }
    }

    /**
     * Resolves the play URL by program type and stores it in the inspector; parser errors surface
     * as VKeyExpireException and any type other than Show or Broadcast throws
     * IllegalStateException.
     */
    public void prepareUrl(IProgram program, boolean needSeekToHistoric) throws VKeyExpireException
    {
        String url;
        IProgram.Type type = program.type();
        if (type == IProgram.Type.Show)
        {
            url = showUrlParser.resolveUrl(program, needSeekToHistoric);
        }
        else if (type == IProgram.Type.Broadcast)
        {
            ProgramBroadcast programBroadcast = ProgramBroadcast.from(program);

            // The reverse proxy IP and the live or demand speed struct must be set on the parser
            // before resolving, because resolveUrl reads them.
            broadcastUrlParser.setProxy(playLogicInspector.mReverseProxyIP);
            broadcastUrlParser.setIpSpeedStruct(broadcastPlayLogic.getCurrentSpeedStruct
                    (programBroadcast.isLive()));
            url = broadcastUrlParser.resolveUrl(program, false);
            // Kept for reporting through getProxyUrl.
            proxyUrl = broadcastUrlParser.getResolvedHost();
        }
        else
        {
            throw new IllegalStateException("programType is not Show or Broadcast! type = " + type);
        }

        // A non-null URL here is what makes playProgram2 stop reporting that it is waiting.
        playLogicInspector.mCurrentUrl = url;
        playLogicInspector.saveState();
    }

    /**
     * 刷新program数据
     */
    private void refreshProgramData(IProgram program)
    {
        // A null program only logs; other types do nothing.
        if (program == null)
        {
            Logger3.info(TAG, "refresh data fail");
            return;
        }

        IProgram.Type type = program.type();
        if (type == IProgram.Type.Show)
        {
            ProgramShow show = ProgramShow.from(program);
            if (show != null && show.checkValid())
            {
                // The database result arrives through onBizResult and onGetShowResult, which then
                // also requests the server copy.
                loadShowFromDb(show.getShowInfo().show);
            }
        }
        else if (type == IProgram.Type.Broadcast)
        {
            // The answer arrives through onBizResult and onBroadcastDetailResult, which
            // republishes the broadcast only if it is still current.
            requestBroadcastDetail(program.getContainerID(), program.getSourceInfo());
        }
    }

    /**
     * 试听节目查询收费状态后重新检查付费
     */
    public void startChargeCheck()
    {
        // For an audition show, queries the item's charge state and then restarts the pay check;
        // any other program is handed to handleEvent(5, program, false, true) directly.
        IProgram program = PlayControllerImpl.getInstance().getPlayProgram();
        ProgramShow show = ProgramShow.from(program);

        if (show != null && isAuditionProgram())
        {
            ShowInfo showInfo = show.getShowInfo();
            PayService payService = (PayService) RadioContext.getInstance().getService(PayService.class);
            if (payService != null)
            {
                payService.getItemChargeState(1, RadioUtil.getAlbumId(showInfo), RadioUtil.getShowId(showInfo),
                        result -> {
                    // The callback only acts if the same show is still the controller's play
                    // program, so answers for a program the user left are ignored.
                    if (show.equals(PlayControllerImpl.getInstance().getPlayProgram()))
                    {
                        playLogicInspector.mChargeShowId = program.getID();
                        refreshAuditionPay(getPlayingState(null) == 1);
                    }
                });
            }
        }
        else
        {
            // Programs that are not audition shows skip the charge query.
            PlayControllerImpl.getInstance().handleEvent(5, program, false, true);
        }
    }

    /**
     * 获取代理IP地址，方便上报使用
     */
    public String getProxyUrl()
    {
        // Set by prepareUrl for broadcasts and cleared when a show is scheduled.
        return proxyUrl;
    }

    /**
     * 保存电台记录
     */
    private void saveBroadcastRecent(@NonNull BroadcastInfo info, final int offSetMinutes)
    {
        // Broadcast recents are saved with the time from TimeCheckManager and the given minute
        // offset.
        MineRecentService recentService = RadioContext.getInstance()
                .getService(MineRecentService.class);
        if (recentService != null)
        {
            recentService.saveRecentBroadcast(info.broadcastId, info, TimeCheckManager.getInstance().getCurrentTime(),
                    offSetMinutes, false);
        }
    }

    /**
     * 恢复播放，长时间暂停后回退5秒
     */
    public boolean resume2()
    {
        // After a pause longer than 60 s on a show, playback resumes 5 s earlier, clamped at 0;
        // e.g. position 125000 becomes 120000, and 3000 becomes 0.
        if (isSeekNeeded())
        {
            int dur = getCurrentPosition();
            dur -= 5 * 1000;
            if (dur < 0)
            {
                dur = 0;
            }
            Logger3.info(TAG, "onResumeCalled, execute seek " + dur);
            PlayControllerImpl.getInstance().seekTo(dur, false);
        }

        Logger3.info(TAG, "resume() called, stack = " + DebugUtils.getCallerStack());
        return AudioPlayerProxy.getInstance().resume();
    }

    /**
     * Marks state 1, reactivates the session, seeks to stored progress for fresh starts and
     * publishes the playback state; returns false.
     */
    public boolean onPlayStarted(boolean fromRestore, boolean playFromScratch)
    {
        IProgram program = currentProgramInspector.mCurrentProgram;
        if (program != null)
        {
            playStateInspector.update(program.getID(), 1);
        }

        playerController.activate();

        Bundle progressInfo = playerHub.getPlayBundle(null);
        int duration;
        int currentPosition;
        float currentAudioSpeed = 1.0f;
        // Defaults used when the controller has no bundle: state 2, position 0, duration 0, speed
        // 1.0.
        int playingState = 2;
        if (progressInfo != null)
        {
            duration = progressInfo.getInt("IAudioPlayerextra_duration");
            currentPosition = progressInfo.getInt("IAudioPlayerextra_current_position");
            playingState = progressInfo.getInt("IAudioPlayerextra_playing_state");
            currentAudioSpeed = progressInfo.getFloat("IAudioPlayerextra_current_audio_speed");
        }
        else
        {
            currentPosition = 0;
            duration = 0;
        }

        // Restored playback keeps its position; only fresh starts seek to history and reset
        // broadcast retry timing.
        if (!fromRestore)
        {
            if (showList != null && showList.seekToHistoricProgressEnable())
            {
                seekToHistoric(playFromScratch, duration, currentPosition);
            }

            // A direct cast is used because the type was just checked; this reads the current
            // program without a null check.
            if (currentProgramInspector.mCurrentProgram.type() == IProgram.Type.Broadcast)
            {
                ProgramBroadcast broadcast = (ProgramBroadcast) currentProgramInspector.mCurrentProgram;
                broadcastPlayLogic.resetRetryTiming(broadcast.isDemand());
            }
        }

        // Speed read from the bundle is 0.0 if the key is absent, as Bundle.getFloat returns 0 for
        // missing keys.
        playerController.updatePlaybackState(getCurrentProgram(), playingState, currentPosition, duration,
                currentAudioSpeed);

        // Clears a pending no-net hint so it cannot fire after playback has started.
        clearReminders();

        return false;
    }

    /**
     * Records the pause time for resume2's rewind rule, sets state 3 and stores position and
     * history.
     */
    public boolean onPlayPaused()
    {
        recordStartTime();

        IProgram program = currentProgramInspector.mCurrentProgram;
        if (program != null)
        {
            playStateInspector.update(program.getID(), 3);
            saveHistoricPosition(program.getID(), (long) getCurrentPosition());
            saveProgramHistory(program);
        }
        playerController.updateProgram(getCurrentProgram());
        return false;
    }

    /**
     * Handles the end of a program; with notifyStop it stores the full duration as progress, marks
     * it finished and either moves on or ends the list, and in every case sets state 2 and saves
     * history.
     */
    public boolean onPlayCompleted(boolean notifyStop)
    {
        IProgram playingProgram = currentProgramInspector.mCurrentProgram;
        if (notifyStop)
        {
            if (playingProgram != null)
            {
                // Saving the full duration lets seekToStartPosition detect a finished program and
                // start at the skip-head position instead.
                long durationInMilli = playingProgram.getDuration();
                saveHistoricPosition(playingProgram.getID(), durationInMilli);
            }
            markFinished();
            // With a running timer the next program starts; otherwise the list end is reported and
            // an expired timer is switched to SELECT_OFF_MODE.
            if (PlayControllerImpl.getInstance().isTimerRunning())
            {
                // checkAlbumLoop runs only when interceptSwitch returns false, so its reminder and
                // recommendation only happen then.
                if (!playRequestHelper.interceptSwitch(true) && checkAlbumLoop())
                {
                    playNext(playLogicInspector.mInPlayerPage, IPlayController.PlaySource.AUTO_PLAY);
                }
            }
            else
            {
                // The timer mode is switched off only when its end time is at or before the
                // current elapsed realtime.
                if (PlayControllerImpl.getInstance().getTimerEndTime() <= SystemClock.elapsedRealtime())
                {
                    PlayControllerImpl.getInstance().setTimerMode(TimerLogic.EnumTimerMode.SELECT_OFF_MODE, -1);
                }
                PlayControllerImpl.getInstance().onPlayListEnd(true);
            }
        }

        // The state change and history upload happen whether or not a completion was reported.
        if (playingProgram != null)
        {
            playStateInspector.update(playingProgram.getID(), 2);
            saveProgramHistory(playingProgram);
        }
        playerController.updateProgram(getCurrentProgram());
        return false;
    }

    /**
     * For audition shows, stops playback once the position passes the audition length and opens
     * the purchase flow; otherwise forwards the progress to the media session.
     */
    public boolean onPlaybackProgressUpdate(int state, int position, int duration,
                                             float audioSpeed, boolean updateUI)
    {
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        if (show != null && show.checkValid() && isAuditionProgram())
        {
            ShowInfo showInfo = show.getShowInfo();
            // auditionDuration is in seconds; e.g. 30 stops playback once the position exceeds
            // 30000 ms.
            if (position > showInfo.show.auditionDuration * 1000)
            {
                onAuditionEnd(showInfo);
                Logger3.info(TAG, "pay program audition end, stop");
                stop5();
                return false;
            }
        }
        playerController.updatePlaybackState(getCurrentProgram(), state, position, duration, audioSpeed);
        return false;
    }

    /**
     * Decides what happens when an audition ends: auto purchase when enabled and affordable, a
     * top-up dialog when enabled but short, and the buy dialog otherwise.
     */
    private void onAuditionEnd(ShowInfo showInfo)
    {
        Logger3.info(TAG, "onPayProgramAuditionEnd");

        boolean isAuto = AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumId(showInfo));
        PayItemInfo payItemInfo = PayCacheManager.getInstance().getItem(RadioUtil.getAlbumId
                (showInfo), RadioUtil.getShowId(showInfo));

        // Auto purchase needs both the album setting and a cached pay item for the show.
        if (isAuto && payItemInfo != null)
        {
            int balance = PayBalanceManager.getInstance().getBalance();
            int payAmount = PayUtils.getPayAmount(payItemInfo);

            // e.g. balance 80 and price 50 buys the show; balance 50 and price 80 opens the top-up
            // dialog for the 30 missing.
            if (balance >= payAmount)
            {
                PayService payService = (PayService) RadioContext.getInstance().getService(PayService.class);
                if (payService != null)
                {
                    Logger3.info(TAG, "try auto purchase, showId = " + RadioUtil.getShowId(showInfo));
                    payService.buyItemWithExtra(payItemInfo, showInfo, RadioUtil.getShowName
                            (showInfo), this);
                }
            }
            else
            {
                // The top-up dialog, the BALANCE_NOT_ENOUGH reminder and the need-pay session
                // signal go together.
                showBuyJinDouDialog(payAmount - balance, showInfo);
                PlayControllerImpl.getInstance().getVoiceReminder().play(VoiceReminder.Scene.BALANCE_NOT_ENOUGH, 1);

                playerController.sendProgramNeedPay(getCurrentProgram());
            }
        }
        else
        {
            // Without auto purchase the regular buy dialog is tried and the session is told
            // payment is needed.
            PayUtils.tryShowBuyDialog(showInfo);
            playerController.sendProgramNeedPay(getCurrentProgram());
        }
    }

    /**
     * Opens the top-up dialog only for a positive shortfall and only when an activity is current.
     */
    private void showBuyJinDouDialog(final int needMoreJindou, final ShowInfo showInfo)
    {
        if (needMoreJindou <= 0)
        {
            Logger3.error(TAG, "needMoreJindou <= 0");
            return;
        }

        Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
        if (currentActivity != null)
        {
            BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(currentActivity, needMoreJindou,
                    true,
                    RadioUtil.getAlbumId(showInfo),
                    RadioUtil.getShowId(showInfo), RadioUtil.getShowName(showInfo), true);
        }
    }

    public void postNoNetHint()
    {
        // Removing first restarts the delay, so repeated calls keep one pending hint.
        MainThreadUtils.removeFromMain(noNetHintRunnable);
        long delay = RadioContext.getInstance().getRemoteConfig().getConfig("RadioPlay", "NoNetHintDelay", 10000);
        MainThreadUtils.postDelayedToMain(noNetHintRunnable, delay);
    }

    /**
     * The position value is not used; any position change cancels pending reminders.
     */
    public void onPositionChanged(long position)
    {
        clearReminders();
    }

    // ---------------------------------- 播放控制命令 ----------------------------------

    private int clampAuditionDuration(final int pos)
    {
        // Caps the position at the audition length for audition programs; e.g. a 60 s audition
        // turns a request for 90000 into 60000, while other programs pass through unchanged.
        int currentPos = pos;
        if (isAuditionProgram())
        {
            final ProgramShow show = ProgramShow.from(currentProgramInspector.mCurrentProgram);
            if (show.checkValid())
            {
                currentPos = Math.min(show.getShowInfo().show.auditionDuration * 1000, currentPos);
            }
        }
        return currentPos;
    }

    /**
     * 执行播放跳转
     */
    public boolean seekTo(final int msec, final boolean fromUser)
    {
        // The in-seek flag stays set until cancelSeek or resetPlayState and is reported in error
        // bundles.
        playLogicInspector.mInSeek = true;
        // The clamped position is stored as progress before seeking, so history reflects the
        // target even if the seek fails.
        int currentPos = clampAuditionDuration(msec);
        if (currentProgramInspector.mCurrentProgram != null)
        {
            saveHistoricPosition(currentProgramInspector.mCurrentProgram.getID(), (long) currentPos);
        }

        // fromUser is not read; the result is the proxy's seekTo result.
        return AudioPlayerProxy.getInstance().seekTo(currentPos);
    }

    /**
     * 取消播放跳转
     */
    public boolean cancelSeek()
    {
        // Only clears the seek flag; returns false.
        playLogicInspector.mInSeek = false;
        return false;
    }

    /**
     * Runs the deferred next/prev retry first, then the outside listener, then, on the first
     * change after a restore, replays the last played program if nothing is current.
     */
    @Override
    public void onDataChanged(IntelliShowList list)
    {
        // The retry is read into a local before running.
        Runnable pending = nextRunnable;
        if (pending != null)
        {
            Logger3.info(TAG, "mNextRunable executing...");
            pending.run();
            nextRunnable = null;
        }

        if (showListListener != null)
        {
            showListListener.onDataChanged(list);
        }

        // 首次加载列表后恢复上次播放的节目
        if (!listInitialized)
        {
            // The flag is set before the check so the restore happens at most once per restored
            // list.
            listInitialized = true;
            IProgram program = getLastPlayed();
            if (getCurrentProgram() == null && program != null)
            {
                PlayControllerImpl.getInstance().handleEvent(5, program, false, true, false, IPlayController
                        .PlaySource.PLAYER);
            }
        }
    }

    public void setShowListListener(IntelliShowList.DataChangeListener listener)
    {
        this.showListListener = listener;
    }

    public void release()
    {
        // Releases the helper, the record task listener, the player receiver and the event bus
        // subscription.
        playRequestHelper.release();
        unregisterListeners();
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(playerReceiver);
        EventBus.getInstance().unregister(this);
    }

    /**
     * Positions are clamped like seekTo; an empty show id is ignored, and the value is consumed
     * once by seekToStartPosition.
     */
    public void setPendingSeek(String showId, int msec)
    {
        int currentPos = clampAuditionDuration(msec);
        if (!TextUtils.isEmpty(showId))
        {
            seekPositions.put(showId, currentPos);
        }
    }

    /**
     * Only -1 and 1 change the session; other focus values are ignored.
     */
    public void onAudioFocusChange(int focusChange)
    {
        if (focusChange == -1)
        {
            playerController.deactivate();
            Logger3.debug(TAG, "onAudioFocusChange lose");
        }
        else if (focusChange == 1)
        {
            playerController.activate();
            Logger3.debug(TAG, "onAudioFocusChange gain");
        }
    }

    /**
     * Reapplies effect and speed with the new support state, resetting speed to 1.0 when
     * supported.
     */
    public void onAudioEffectSupportChange(final boolean isSupported)
    {
        Logger3.info(TAG, "onAudioEffectSupportStatusChange: " + isSupported);
        audioEffectSupported = isSupported;
        updateAudioEffectStatus(true);
    }

    /**
     * Reads the current playback bundle (state 2 and zeros when absent) and pushes metadata, state
     * and artwork for the given program to the media session.
     */
    void updatePlayerState(@NonNull IProgram program)
    {
        int duration;
        int currentPosition;
        int playingState = 2;
        float speed = 1.0f;

        Bundle playingInfo = playerHub.getPlayBundle(null);
        if (playingInfo != null)
        {
            duration = playingInfo.getInt("IAudioPlayerextra_duration");
            currentPosition = playingInfo.getInt("IAudioPlayerextra_current_position");
            playingState = playingInfo.getInt("IAudioPlayerextra_playing_state");
            speed = playingInfo.getFloat("IAudioPlayerextra_current_audio_speed");
        }
        else
        {
            currentPosition = 0;
            duration = 0;
        }

        // The metadata's playing flag is true only for state 1.
        playerController.updateMetadata(program, playingState == 1,
                duration, currentPosition);

        playerController.updatePlaybackState(program, playingState, currentPosition, duration, speed);
        playerController.updateArtwork(program);
    }

    /**
     * 设置首选音质，播放中时按新音质重新播放
     */
    public void setPreferredQuality(IPlayController.Quality quality)
    {
        // Stores the quality, stops playback and replays when the state was 1 or 4; the
        // quality-changed command is dispatched even when no show is current.
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        if (show != null)
        {
            // Manually downloaded shows also get a per-show offline quality on the URL parser.
            if (DownloadManager2.getInstance().getRecordCopyById(show.getID()) != null)
            {
                showUrlParser.setOfflineQuality(show.getID(), quality);
                Logger3.debug(TAG, "preferred quality changed for manual-download program");
            }

            // In offline mode the global preference is left unchanged.
            if (!isOfflineMode())
            {
                Logger3.info(TAG, "preferred quality setting to = " + quality);
                final SharedPreferences.Editor sp = getPreferences().edit();
                sp.putInt("playback_preferred_audio_quality", quality.ordinal());
                sp.apply();
            }

            // The state is read before stop5, because stopping changes it.
            int state = getPlayingState(null);
            Logger3.info(TAG, "setPreferredQuality,stop");
            stop5();
            if (state == 1 || state == 4)
            {
                Logger3.info(TAG, "preferred quality changed, restart play now!");
                play4(show, IPlayController.PlaySource.CHANGE_QUALITY);
                // After replaying, a tip is shown when there is no network and the show is not
                // available at the chosen quality.
                if (show.checkValid() && !NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())
                        && !RadioUtil.isProgramAvailableAtQuality(show,
                        RadioUtil.getQualityCode(show.getShowInfo().show.audioURL, quality, false)))
                {
                    BannerTips.broadcastTip(1, R.string.network_unavailable, 1000, null, null);
                }
            }
        }

        CommandDispatcher.getInstance().dispatchCommand(14, null);
    }

    /**
     * Reads the stored ordinal and falls back to NONE when it is out of range; e.g. a stored 7
     * with four constants returns NONE.
     */
    public IPlayController.Quality getPreferredQuality()
    {
        final int index = getPreferences().getInt
                ("playback_preferred_audio_quality", IPlayController.Quality.NONE.ordinal());
        if (index >= 0 && index < IPlayController.Quality.values().length)
        {
            return IPlayController.Quality.values()[index];
        }
        else
        {
            return IPlayController.Quality.NONE;
        }
    }

    /**
     * Switches strategy only when the mode differs, persists it and posts a ProgramEvent; a null
     * strategy counts as -1, so any mode replaces it.
     */
    public void setPlayMode(int playMode)
    {
        int curMode = playModeStrategy != null ? playModeStrategy.getType() : -1;
        if (curMode != playMode)
        {
            playModeStrategy = createPlayModeStrategy(playMode);
            final SharedPreferences.Editor sp = getPreferences().edit();
            sp.putInt("playback_play_mode", playMode);
            sp.apply();
            EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.ProgramEvent(isShowListPlayable(),
                    playModeStrategy));
        }
    }

    /**
     * Asks the strategy for the next program without changing anything; null when there is no
     * strategy or list.
     */
    public IProgram getPlannedProgram()
    {
        return playModeStrategy != null && showList != null ? playModeStrategy.next(showList
                .getAvailableDataList(), getCurrentProgram()) : null;
    }

    public ProgramNavigator<IProgram> getPlayModeStrategy()
    {
        return playModeStrategy;
    }

    // ---------------------------------- 播放列表控制 ----------------------------------
    public void playNext(boolean needCheckAlbum, IPlayController.PlaySource source)
    {
        // Navigates from the current program.
        playNextProgram(currentProgramInspector.mCurrentProgram, needCheckAlbum, source);
    }

    /**
     * 播放下一节目，列表数据未就绪时等列表加载后重试
     */
    void playNextProgram(IProgram program, boolean needCheckAlbum, final IPlayController.PlaySource source)
    {
        // Under `lock`, picks the next program with the strategy and plays it; broadcast lists go
        // through playBroadcastIfNeeded, running mode blocks at its last show, and when no valid
        // program is found a retry is deferred to the next data change.
        MainThreadUtils.removeFromMain(noNetHintRunnable);

        // The lock keeps the list and nextRunnable consistent with setShowList2 and
        // restoreShowList2.
        synchronized (lock)
        {
            nextRunnable = null;
            // Bit 4 is the ability the log calls ABILITY_NEXT; both 15 and 7 contain it.
            if (hasAbility(4))
            {
                if (showList == null)
                {
                    Logger3.warn(TAG, "next() mProgramList is null");
                    return;
                }

                // Set to NEXT here; playWithFlag later overwrites it with the actual source.
                playLogicInspector.mPlaySource = IPlayController.PlaySource.NEXT.ordinal();
                if (showList instanceof ShowListBroadcast)
                {
                    // The strategy picks the broadcast program first; an empty broadcast show list
                    // then ends the call without playing.
                    ProgramBroadcast programBroadcast = ProgramBroadcast.from(playModeStrategy.next
                            (showList.getAvailableDataList(), program));
                    boolean isBroadcastShowListEmpty = RadioUtil.isCollectionEmpty(((ShowListBroadcast) showList)
                            .getBroadcastShowList());

                    if (isBroadcastShowListEmpty)
                    {
                        return;
                    }

                    // True means live playback started or a demand URL is being fetched; a demand
                    // program that already has a URL falls through to the generic path.
                    if (playBroadcastIfNeeded(programBroadcast, IPlayController.PlaySource.NEXT))
                    {
                        return;
                    }
                }

                // In running mode, a list that cannot advance past the program shows a tip instead
                // of playing.
                if (showList instanceof ShowListRunning && RunningModeManager.getInstance().isRunningMode()
                        && !((ShowListRunning) showList).canPlayNext(program))
                {
                    BannerTips.showInfoTip(RadioContext.getInstance().getContext(),
                            R.string.play_next_fail_for_last_show);
                }
                else
                {
                    IProgram nextProgram;
                    // Automatic playback after completion uses afterCompletion, which can differ
                    // from a manual next.
                    if (source == IPlayController.PlaySource.AUTO_PLAY)
                    {
                        nextProgram = playModeStrategy.afterCompletion(showList.getAvailableDataList(), program);
                    }
                    else
                    {
                        nextProgram = playModeStrategy.next(showList.getAvailableDataList(), program);
                    }

                    // A null or invalid result leads to the deferred retry below.
                    if (nextProgram != null && nextProgram.checkValid())
                    {
                        ProgramShow show = nextProgram.type() == IProgram.Type.Show ?
                                ProgramShow.from(nextProgram) : null;
                        boolean isPlayValid = RadioUtil.isProgramValid(nextProgram);
                        boolean isCharge = show != null && show.getShowInfo().show.isCharge == 1;

                        Logger3.info(TAG, "next() executing show_id = " + nextProgram.getID()
                                + " ; needRefresh = " + needCheckAlbum
                                + " ; showListSize = " + showList.getAvailableDataList().size()
                                + " ; inPlayerPage = " + playLogicInspector.mInPlayerPage
                                + " ; showValid = " + isPlayValid
                                + " ; isCharge = " + isCharge);
                        // The manual flag is raised when a refresh was requested or the program is
                        // not valid yet, so playWithFlag treats it as a user action.
                        playWithFlag(nextProgram, source, needCheckAlbum || !isPlayValid);
                    }
                    else
                    {
                        final IProgram curProgram = program;
                        final boolean checkAlbum = needCheckAlbum;
                        final IPlayController.PlaySource playSource = source;
                        Logger3.warn(TAG, "next() failed. tryLoad current program!");

                        // The same navigation is retried from onDataChanged once the list data
                        // changes.
                        nextRunnable = () -> playNextProgram(curProgram, checkAlbum, playSource);
                    }
                }
            }
            else
            {
                Logger3.error(TAG, "don't have IPlayController.ABILITY_NEXT");
            }
        }
    }

    BroadcastPlayLogic getBroadcastPlayLogic()
    {
        return broadcastPlayLogic;
    }

    public void playPrev(boolean needCheckAlbum)
    {
        playPrevProgram(currentProgramInspector.mCurrentProgram, needCheckAlbum);
    }

    /**
     * 播放前一节目，列表数据未就绪时等列表加载后重试
     */
    void playPrevProgram(IProgram program, boolean needCheckAlbum)
    {
        // Same flow as playNextProgram for the previous program; running mode never allows going
        // back, and the source is always PREV.
        MainThreadUtils.removeFromMain(noNetHintRunnable);

        synchronized (lock)
        {
            nextRunnable = null;
            if (hasAbility(2))
            {
                // Running lists cannot go back at all while running mode is on.
                if (showList instanceof ShowListRunning && RunningModeManager.getInstance().isRunningMode())
                {
                    Logger3.info(TAG, "ShowListRunning can't play prev");
                    return;
                }

                // Bit 2 passed the check above; the source recorded here matches what playWithFlag
                // will store.
                playLogicInspector.mPlaySource = IPlayController.PlaySource.PREV.ordinal();
                if (showList instanceof ShowListBroadcast)
                {
                    ProgramBroadcast programBroadcast = ProgramBroadcast.from(playModeStrategy
                            .previous(showList.getAvailableDataList(), program));
                    boolean isBroadcastShowListEmpty = RadioUtil.isCollectionEmpty(((ShowListBroadcast) showList)
                            .getBroadcastShowList());
                    if (isBroadcastShowListEmpty)
                    {
                        return;
                    }
                    if (playBroadcastIfNeeded(programBroadcast, IPlayController.PlaySource.PREV))
                    {
                        return;
                    }
                }

                if (showList != null)
                {
                    ProgramShow show = null;
                    // A null list only logs, as the else branch shows.
                    IProgram prevProgram = playModeStrategy.previous(showList.getAvailableDataList(), program);
                    if (prevProgram != null && prevProgram.checkValid())
                    {
                        if (prevProgram.type() == IProgram.Type.Show)
                        {
                            show = ProgramShow.from(prevProgram);
                        }
                        boolean isPlayValid = RadioUtil.isProgramValid(prevProgram);
                        boolean isCharge = show != null && show.getShowInfo().show.isCharge == 1;

                        Logger3.info(TAG, "prev() executing show_id = " + prevProgram.getID()
                                + " ; needRefresh = " + needCheckAlbum
                                + " ; showListSize = " + showList.getAvailableDataList().size()
                                + " ; inPlayerPage = " + playLogicInspector.mInPlayerPage
                                + " ; showValid = " + isPlayValid
                                + " ; isCharge = " + isCharge);
                        playWithFlag(prevProgram, IPlayController.PlaySource.PREV, needCheckAlbum || !isPlayValid);
                    }
                    else
                    {
                        final IProgram curProgram = program;
                        final boolean checkAlbum = needCheckAlbum;
                        Logger3.warn(TAG, "prev() failed. tryLoad current program!");
                        // Retried from onDataChanged with the same program and album-check flag.
                        nextRunnable = () -> playPrevProgram(curProgram, checkAlbum);
                    }
                }
                else
                {
                    Logger3.warn(TAG, "prev() mProgramList is null");
                }
            }
            else
            {
                Logger3.error(TAG, "don't have IPlayController.ABILITY_PREV");
            }
        }
    }

    /**
     * Returns true when it took over: a live or null program restarts live playback of the list's
     * broadcast, and a demand program without URL triggers a URL fetch; the current list must be a
     * ShowListBroadcast for the live cast.
     */
    boolean playBroadcastIfNeeded(ProgramBroadcast programBroadcast, IPlayController.PlaySource source)
    {
        boolean needReturn;
        // A demand program that already has a URL returns false, leaving playback to the caller.
        if (programBroadcast != null && !programBroadcast.isLive())
        {
            if (TextUtils.isEmpty(programBroadcast.getUrl()))
            {
                requestBroadcastShow(programBroadcast, source);
                needReturn = true;
            }
            else
            {
                needReturn = false;
            }
        }
        else
        {
            // A null program also lands here, so a failed navigation on a broadcast list restarts
            // live playback.
            playLiveBroadcast2(((ShowListBroadcast) showList).getBroadcastInfo(), 1, source);
            needReturn = true;
        }
        return needReturn;
    }

    // ---------------------------------- 播放器实现 ----------------------------------
    public boolean resumeOrReplay(IPlayController.PlaySource source)
    {
        // Replays the current program, or after restoring the list the last played one, when its
        // state is 3 or 2; returns true only when play4 was called.
        IProgram program = getCurrentProgram();
        if (program == null)
        {
            restoreShowList2();
            program = getLastPlayed();
        }

        if (program != null && program.checkValid())
        {
            int state = getPlayingState(program.getID());
            // Other states such as 1 leave playback alone and return false.
            if (state == 3 || state == 2)
            {
                play4(program, source);
                return true;
            }
        }
        return false;
    }

    // ---------------------------------- 电台相关功能 ----------------------------------
    /**
     * 按电台播放对应的直播节目
     */
    public void playLiveBroadcast2(BroadcastInfo info, int broadcastType,
                                   IPlayController.PlaySource source)
    {
        // Plays the live show of a broadcast inside a new ShowListBroadcast with today's schedule;
        // does nothing when info is null or no live show is found.
        if (info == null)
        {
            return;
        }

        // The live show is looked up from the broadcast's schedule for the current time.
        BroadcastShow show = BroadcastTiming.findLiveBroadcastShow2(info);
        if (show == null)
        {
            Logger3.warn(TAG, "broadcastShow is null, can not play live broadcast show");
            return;
        }

        // Live retry state and parser settings must be ready before playProgramInList triggers URL
        // resolution.
        broadcastPlayLogic.initLiveState(info);
        broadcastUrlParser.setBroadcastInfo(info);
        broadcastUrlParser.setIpSpeedMode(4);

        // A fresh list is built each call; setShowList2 clones it anyway.
        ShowListBroadcast programListInPlayer = new ShowListBroadcast(broadcastType);
        programListInPlayer.setBroadcastData(info, BroadcastUtils.getTodayBroadcastList(info), show);

        playProgramInList(new ProgramBroadcast(info, show, broadcastType), programListInPlayer, source);

        // Set after playProgramInList, because that call cancels the alarm of the previous
        // mLastBroadcastInfo and clears it.
        playLogicInspector.mLastBroadcastInfo = info;
        StringBuilder logBuilder = new StringBuilder("playLiveBroadcast(), broadcastName=").append(info.name)
                .append(" broadcastID=").append(info.broadcastId);
        BroadcastShow broadcastShow = BroadcastUtils.getBroadcastShowBySource(info, broadcastType);
        if (broadcastShow != null)
        {
            logBuilder.append(" broadcastShowName=").append(broadcastShow.showName)
                    .append(" broadcastShowID=").append(broadcastShow.showId);
        }
        Logger3.debug(TAG, logBuilder.toString());
        playLogicInspector.saveState();
    }

    public void playDemandBroadcast(BroadcastInfo info, BroadcastShow show, ArrayList<BroadcastShow> showList,
                                    IPlayController.PlaySource source)
    {
        // Needs info, the chosen show and a non-empty schedule; otherwise only logs.
        if (info == null || show == null || RadioUtil.isCollectionEmpty(showList))
        {
            Logger3.warn(TAG, "can not playDemandBroadcast, info is " + info + "; BroadcastShow is " + show
                    + "; list size is " + RadioUtil.getCollectionSize(showList));
            return;
        }

        // Demand playback clears the parser's broadcast info and uses speed mode 3 instead of the
        // live mode 4.
        broadcastUrlParser.setBroadcastInfo((BroadcastInfo) null);
        broadcastUrlParser.setIpSpeedMode(3);
        ShowListBroadcast programListInPlayer = new ShowListBroadcast(1);
        programListInPlayer.setBroadcastData(info, showList, show);

        // With a URL the show plays immediately; without one the URL is fetched and the pending
        // entry keeps the list so the result plays within it.
        if (!TextUtils.isEmpty(show.url))
        {
            broadcastPlayLogic.initDemandState(show.url, show.vodIdType);
            playProgramInList(new ProgramBroadcast(info, show, 1), programListInPlayer, source);
            Logger3.debug(TAG, "playDemandBroadcast(), broadcastName=" + info.name
                    + " broadcastID=" + info.broadcastId
                    + " broadcastShowName=" + show.showName
                    + " broadcastShowID=" + show.showId);
        }
        else
        {
            BroadcastDetailService demandService = RadioContext.getInstance()
                    .getService(BroadcastDetailService.class);
            if (demandService != null)
            {
                Logger3.info(TAG, "start pending broadcastShow for " + show.showId);
                // When the detail service is missing nothing is played.
                pendingBroadcast = new PendingBroadcast(show.showId,
                        new ProgramBroadcast(info, show, 1),
                        programListInPlayer, source);
                demandService.getBroadcastShow(show.showId, null, pendingBroadcast.broadcast.getSourceInfo(), this);
            }
        }
    }

    // ---------------------------------- 程序控制实现 ----------------------------------
    public void playProgramInList(IProgram program, IntelliShowList list, IPlayController.PlaySource source)
    {
        // Installs the list (or a one-program local list when none is given), moves broadcast
        // timing to the new list and plays the program; a null or invalid program throws
        // NullPointerException.
        if (program == null || !program.checkValid())
        {
            throw new NullPointerException("playProgram() can't receive a program with value null");
        }
        // The previous broadcast's alarm is cancelled before new timing starts.
        BroadcastTiming.cancelAlarm(playLogicInspector.mLastBroadcastInfo);
        playLogicInspector.mLastBroadcastInfo = null;
        startBroadcastTiming2(list);
        if (list != null)
        {
            setShowList2(list, program);
        }
        else
        {
            // The local list has offline mode disabled and holds just this program.
            ShowListLocal localList = new ShowListLocal();
            localList.enableOffLineMode(false);
            setShowList2(localList, program);
            // The ShowListHolder ability is read from the list installed by setShowList2, which is
            // a clone of localList.
            ShowListHolder holder = showList.getAbility(ShowListHolder.class);
            List<IProgram> programs = new ArrayList<IProgram>();
            programs.add(program);
            holder.setShowList(programs);
        }
        // Played with the default non-manual flag.
        play4(program, source);
    }

    /**
     * Starts live timing only for lists with a BroadcastInfoProvider whose broadcast currently has
     * a live show, cancelling that broadcast's alarm first.
     */
    private static void startBroadcastTiming2(IntelliShowList list)
    {
        if (list != null)
        {
            BroadcastInfoProvider provider = list.getAbility(BroadcastInfoProvider.class);
            if (provider != null)
            {
                BroadcastInfo broadcastInfo = provider.getBroadcastInfo();
                BroadcastShow broadcastShow = BroadcastTiming.findLiveBroadcastShow2(broadcastInfo);
                if (broadcastShow != null)
                {
                    StringBuilder logBuilder = new StringBuilder("startBroadcastTiming() start, ")
                            .append("broadcastName=").append(broadcastInfo.name)
                            .append(" broadcastID=").append(broadcastInfo.broadcastId);
                    Logger3.debug(TAG, logBuilder.toString());

                    BroadcastTiming.cancelAlarm(broadcastInfo);
                    BroadcastTiming.startLiveTiming(broadcastInfo);
                }
            }
        }
    }

    /**
     * 执行播放动作, 默认非手动操作
     * @param program 待播节目
     */
    public void play4(IProgram program, IPlayController.PlaySource source)
    {
        playWithFlag(program, source, false);
    }

    /**
     * 执行播放动作, 可指定是否为手动操作
     */
    public void playWithFlag(IProgram program, IPlayController.PlaySource source,
                             boolean manually)
    {
        // Applies kid-mode blocking, records the source, decides seekHistoric, invalidates pending
        // pay checks and then routes the program to the pay check, a demand URL fetch or the
        // controller.
        if (source == null)
        {
            source = IPlayController.PlaySource.UNKNOWN;
        }

        // The ability lookup only confirms support; the list object itself is then cast to
        // PlayStateChecker.
        if (showList != null && showList.getAbility(PlayStateChecker.class) != null &&
                !((PlayStateChecker) showList).canPlay())
        {
            Logger3.warn(TAG, "can't play because of kidmode");
            return;
        }

        playLogicInspector.mPlaySource = source.ordinal();

        // Going back resumes from history only when the list has more than one program; e.g. a
        // one-program list plays from the start.
        if (source == IPlayController.PlaySource.PREV)
        {
            seekHistoric = showList != null && showList.getAvailableDataList().size() > 1;
        }
        else
        {
            // NEXT and AUTO_PLAY start from the beginning; every other source resumes from
            // history.
            seekHistoric = (source != IPlayController.PlaySource.NEXT && source != IPlayController.PlaySource
                    .AUTO_PLAY);
        }

        Logger3.info(TAG, "play() called, PlaySource=" + source.name() + ", seekHistoric=" + seekHistoric +
                ", program=" + program + ", stack=\n" + DebugUtils.getCallerStack());
        // Clears the charge id and bumps the check counter, so pay callbacks for an earlier
        // program are ignored.
        resetChargeState();

        ProgramShow show = ProgramShow.from(program);
        // Shows that StrongKeyManager reports as paid go through the pay check. Demand broadcasts
        // without a URL fetch it first.
        if (StrongKeyManager.isProgramPaid(show))
        {
            playShow(manually, show, source);
        }
        else if (BroadcastUtils.isDemandProgram(program) && TextUtils.isEmpty(program.getUrl()))
        {
            requestBroadcastShow(program, source);
        }
        else
        {
            // Treated as manual when requested or when the player page is open; the finished flag
            // is passed along.
            PlayControllerImpl.getInstance().handleEvent(5, program, true,
                    (manually || playLogicInspector.mInPlayerPage),
                    playLogicInspector.mHasMarkedFinished, source);
        }
        // Persists the source and the other changes made above.
        playLogicInspector.saveState();
    }

    /**
     * Fetches the demand show's URL and plays it when it arrives; a missing service or a
     * non-broadcast program falls back to live playback, which requires the current list to be a
     * ShowListBroadcast.
     */
    private void requestBroadcastShow(IProgram program, IPlayController.PlaySource source)
    {
        Logger3.debug(TAG, "pre or next failed, demand broadcastShow's url is empty, should get broadcastShow");
        ProgramBroadcast broadcast = ProgramBroadcast.from(program);
        BroadcastDetailService demandService = RadioContext.getInstance()
                .getService(BroadcastDetailService.class);
        if (demandService != null && broadcast != null)
        {
            Logger3.info(TAG, "start pending broadcastShow for " + broadcast.getShowID());
            // No list is stored, so onGetBroadcastShowResult plays it through the controller
            // directly.
            pendingBroadcast = new PendingBroadcast(broadcast.getShowID(), broadcast, null, source);
            demandService.getBroadcastShow(broadcast.getShowID(), null, program.getSourceInfo(), this);
        }
        else
        {
            playLiveBroadcast2(((ShowListBroadcast) showList).getBroadcastInfo(), 1, source);
        }
    }

    /**
     * Invalidates earlier pay checks by clearing the charge id and advancing the checker's
     * counter.
     */
    private void resetChargeState()
    {
        playLogicInspector.mChargeShowId = null;
        payStatusChecker.nextCheckId();
    }

    /**
     * The charge id must be set before the check, because its callback is dropped unless the id
     * still matches.
     */
    private void playShow(boolean manually, @NonNull ProgramShow show,
                          IPlayController.PlaySource source)
    {
        playLogicInspector.mChargeShowId = show.getID();
        payStatusChecker.startCheck(show, manually, true, true, source);
    }

    /**
     * The next three handlers restart the audition pay check when an event names the current show
     * or its container; playback resumes automatically only when the player page is showing.
     */
    @Subscribe(mode = EventMode.MAIN)
    void onBusEvent(@NonNull RadioEventModels.ActionHolder.CollectionData event)
    {
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        if (show != null && event.items.contains(show.getID()))
        {
            playLogicInspector.mChargeShowId = show.getID();
            refreshAuditionPay(isInNewPlayerPage());
        }
    }

    /**
     * Matches on the container id carried as text.
     */
    @Subscribe(mode = EventMode.MAIN)
    void onBusEvent(@NonNull RadioEventModels.ActionHolder.StringData event)
    {
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        if (show != null && TextUtils.equals(show.getContainerID(), event.text))
        {
            playLogicInspector.mChargeShowId = show.getID();
            refreshAuditionPay(isInNewPlayerPage());
        }
    }

    /**
     * Matches when the tag set contains the container id.
     */
    @Subscribe(mode = EventMode.MAIN)
    void onBusEvent(@NonNull RadioEventModels.ActionHolder.SetData event)
    {
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        //noinspection SuspiciousMethodCalls
        if (show != null && event.tags.contains(show.getContainerID()))
        {
            playLogicInspector.mChargeShowId = show.getID();
            refreshAuditionPay(isInNewPlayerPage());
        }
    }

    private boolean isInNewPlayerPage()
    {
        return ActivityTracker.getInstance().getCurrentActivity() instanceof NewPlayerActivity;
    }

    /**
     * For audition programs only: remembers the position so replay resumes there, stops playback
     * and reruns the pay check; returns true when it did so.
     */
    private boolean refreshAuditionPay(final boolean auto)
    {
        final ProgramShow show = ProgramShow.from(getCurrentProgram());
        if (show != null && isAuditionProgram())
        {
            // Stored before stop5, which changes the position.
            seekPositions.put(show.getID(), getCurrentPosition());
            Logger3.info(TAG, "refreshAuditionPayProgram,stop");
            // stop5 also clears the audition id, since the program is still an audition at this
            // point.
            stop5();
            // Runs as manual with auto purchase allowed, using the stored play source.
            payStatusChecker.startCheck(show, true, auto, true, playLogicInspector.getPlaySource());
            return true;
        }
        return false;
    }

    /**
     * Cancels the no-net hint, ends any audition state and stops the player; returns the proxy's
     * result.
     */
    public boolean stop5()
    {
        MainThreadUtils.removeFromMain(noNetHintRunnable);
        // Clearing the audition id makes isAuditionProgram false after a stop.
        if (isAuditionProgram())
        {
            playLogicInspector.mAuditionShowId = null;
            playLogicInspector.saveState();
        }
        return AudioPlayerProxy.getInstance().stop();
    }

    /**
     * 暂停播放, 如果当前为直播则停止
     */
    public boolean pauseOrStop()
    {
        MainThreadUtils.removeFromMain(noNetHintRunnable);
        final ProgramBroadcast curProgram = ProgramBroadcast.from(currentProgramInspector.mCurrentProgram);
        // Live broadcasts cannot be paused, so they are stopped instead.
        if (curProgram != null && curProgram.isLive())
        {
            Logger3.info(TAG, "replace pause() to stop() due to live broadcast!");
            return stop5();
        }
        else
        {
            return AudioPlayerProxy.getInstance().pause();
        }
    }

    // ---------------------------------- 音量控制 ----------------------------------

    /**
     * 返回当前音量倍率, 1为默认音量
     */
    public float getCurrentVolumeGain()
    {
        // Persisted in PlayLogicInspector; 1.0 means no extra gain.
        return playLogicInspector.mCurrentVolumeGain;
    }

    /**
     * 设置当前音量倍率, 最大为3倍, 小于1时按1处理
     */
    public void setVolumeGain(float gain, final boolean showTips)
    {
        // Caps at 3; values below 1, except those within 0.000001 of 1, fall back to 1 without a
        // tip. e.g. 2.5 shows "250%" and applies 2.5, while 0.8 silently applies 1.0.
        gain = gain > 3.0f ? 3.0f : gain;
        float currentGain = 1.0f;
        if (gain > 1.0f || Math.abs(gain - 1.0f) < 0.000001)
        {
            if (showTips)
            {
                BannerTips.showTip(RadioContext.getInstance().getContext(), 1,
                        String.format(RadioUtil.getString(R.string.current_volume_gain), Math.round(gain * 100) + "%"),
                        1);
            }
            currentGain = gain;
        }
        playLogicInspector.mCurrentVolumeGain = currentGain;
        AudioPlayerProxy.getInstance().setVolume(playLogicInspector.mCurrentVolumeGain);
        playLogicInspector.saveState();
    }

    /**
     * 设置当前播放音效，如果type为null，则关闭播放音效
     * @param type 需要设置的音效类型
     * @return 是否成功应用音效
     */
    public boolean setAudioEffect(@Nullable AudioEffect type)
    {
        // null and NONE differ: null applies NONE, posts an "off" event, keeps audioEffect
        // unchanged and returns true, while NONE posts an "on" event, stores NONE and is not
        // persisted.
        boolean isEffectOn = type != null;
        if (type == null)
        {
            type = AudioEffect.NONE;
        }
        Logger3.debug(TAG, "setEffect() type = [" + type + "]");

        boolean result = AudioPlayerProxy.getInstance().setEffect(type);

        // Only real effects other than NONE are saved, so enabling again restores the last real
        // effect.
        if (isEffectOn)
        {
            EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.EffectChanged(true,
                    type));
            audioEffect = type;

            // 保存当前使用的音效
            if (audioEffect != AudioEffect.NONE)
            {
                getPreferences().edit().putString("playback_audio_effect_mode", audioEffect
                        .name()).apply();
            }
        }
        else
        {
            // The "off" path reports success whatever the proxy returned.
            EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.EffectChanged(false, type));
            result = true;
        }

        return result;
    }

    public AudioEffect getAudioEffect()
    {
        return audioEffect;
    }

    /** 获取播放音效设置状态
     * @return 当前播放音效设置状态
     */
    public boolean isAudioEffectEnabled()
    {
        return audioEffectEnabled;
    }

    /**
     * Ignored entirely while effects are unsupported, so the stored flag does not change either.
     */
    public void setAudioEffectEnabled(final boolean isOn)
    {
        if (!audioEffectSupported)
        {
            Logger3.warn(TAG, "setAudioEffectOn: audioEffect is not supproted by player");
        }
        else
        {
            audioEffectEnabled = isOn;
            if (!audioEffectEnabled)
            {
                setAudioEffect(AudioEffect.NONE);
            }
            else
            {
                // Enabling restores the stored effect name, defaulting to SURROUND.
                final String type = getPreferences().getString("playback_audio_effect_mode", AudioEffect
                        .SURROUND
                        .name());
                setAudioEffect(AudioEffect.valueOf(type));
            }
            getPreferences().edit().putBoolean("playback_is_audio_effect_enabled", audioEffectEnabled)
                    .apply();
        }
    }

    /**
     * True for any list that is not a ShowListBroadcast.
     */
    boolean isShowListPlayable()
    {
        return showList != null && !(showList instanceof ShowListBroadcast);
    }

    /**
     * A speed of 0 or less means "off": 1.0 is applied, an "off" event is posted and true
     * returned; a positive speed posts an event only if the proxy accepted it.
     */
    public boolean setAudioSpeed2(float speed)
    {
        Logger3.debug(TAG, "setAudioSpeed() speed = [" + speed + "]");
        boolean isSpeedOn = speed > 0;
        speed = speed <= 0 ? 1.0f : speed;
        // The speed is persisted before the proxy call, even if the proxy then rejects it.
        if (audioSpeed != speed)
        {
            audioSpeed = speed;
            getPreferences().edit().putFloat("playback_audio_speed_select_value", audioSpeed)
                    .apply();
        }

        boolean result = AudioPlayerProxy.getInstance().setAudioSpeed(speed);
        if (isSpeedOn)
        {
            if (result)
            {
                EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.SpeedChanged(true,
                        speed));
            }
        }
        else
        {
            EventBus.getInstance().postNormal(new RadioEventModels.SpeedHolder.SpeedChanged(false,
                    speed));
            result = true;
        }

        return result;
    }

    public float getAudioSpeed()
    {
        return AudioPlayerProxy.getInstance().getAudioSpeed();
    }

    public int getDuration()
    {
        return AudioPlayerProxy.getInstance().getDuration();
    }

    public int getCurrentPosition()
    {
        return AudioPlayerProxy.getInstance().getCurrentPosition();
    }

    /**
     * Position divided by duration, or 0 when duration is not positive or position is negative;
     * e.g. 30000 of 120000 gives 0.25.
     */
    public float getProgressRatio()
    {
        final int byteDuration = getDuration();
        final int currentPosition = AudioPlayerProxy.getInstance().getCurrentPosition();
        if (byteDuration <= 0 || currentPosition < 0)
        {
            return 0.0f;
        }
        return (currentPosition * 1.0f) / byteDuration;
    }

    /**
     * Returns 2 when the proxy has no state bundle.
     */
    public int getPlayingState(final String showId)
    {
        final Bundle state = AudioPlayerProxy.getInstance().queryState(showId);
        return state != null ? state.getInt("IAudioPlayerextra_playing_state") : 2;
    }

    public Bundle getPlayerStatus(final String showId)
    {
        return AudioPlayerProxy.getInstance().queryState(showId);
    }

    /**
     * True only when mAuditionShowId, set by startAudition and cleared by stop5, equals the
     * current program id.
     */
    public boolean isAuditionProgram()
    {
        IProgram mCurrentProgram = currentProgramInspector.mCurrentProgram;
        return mCurrentProgram != null && TextUtils.equals(playLogicInspector.mAuditionShowId, mCurrentProgram.getID());
    }

    public IProgram getCurrentProgram()
    {
        return currentProgramInspector.mCurrentProgram;
    }

    public String getCurrentUrl()
    {
        return playLogicInspector.mCurrentUrl;
    }

    /**
     * Persisted immediately, since playProgram2 decides from it whether a URL is still awaited.
     */
    public void setCurrentUrl(String url)
    {
        playLogicInspector.mCurrentUrl = url;
        playLogicInspector.saveState();
    }

    public IPlayController.PlaySource getPlaySource2()
    {
        return playLogicInspector.getPlaySource();
    }

    public PlayError getErrorCode()
    {
        return playLogicInspector.mErrorCode;
    }

    public IProgram getLastPlayed()
    {
        return showList != null ? showList.getLastPlayed() : null;
    }

    /**
     * Set by updatePlayModeByList from the list type.
     */
    void setPlayFlags(int flags)
    {
        playFlags = flags;
    }

    /**
     * True when any bit of `flag` is set; e.g. with flags 7, hasAbility(4) is true and
     * hasAbility(8) is false.
     */
    public boolean hasAbility(int flag)
    {
        return (playFlags & flag) != 0;
    }

    // ---------------------------------- 播放列表设置 ----------------------------------
    public void setShowList2(IntelliShowList list, IProgram program)
    {
        // A null list throws NullPointerException; any list other than EmptyList needs a valid
        // program.
        if (list == null)
        {
            throw new NullPointerException("setShowList() can't receive a null list");
        }
        else if (!(list instanceof EmptyList) && (program == null || !program.checkValid()))
        {
            // Debug builds throw; release builds log and abort without touching the current list.
            if (RadioAppDelegate.getInstance().getApp().isDebugBuild())
            {
                throw new IllegalArgumentException("setShowList() IProgram is null or invalid");
            }
            else
            {
                Logger3.error(TAG, "setShowList() ShowInfo or ShowInfo.show is null, abort setShowList.");
                return;
            }
        }

        final IntelliShowList current = showList;
        // Computed before the lock; when the lists are the same, the existing instance is kept and
        // only the last played program changes.
        boolean isSameShowList = RadioUtil.isSameShowList(list, current);

        synchronized (lock)
        {
            // A different list replaces the old one, which loses this listener and is abandoned
            // first.
            if (!isSameShowList)
            {
                if (current != null)
                {
                    current.removeDataChangeListener(this);
                    current.onAbandon();
                }

                // The clone is installed, so later changes the caller makes to its own list object
                // do not reach the player's list.
                IntelliShowList clonedShowList = list.cloneShowList();
                if (clonedShowList != null)
                {
                    showList = clonedShowList;
                    showList.addDataChangeListener(this, false);
                    // Each installed list gets a new sequence id from the shared counter.
                    int id = playLogicInspector.mSequence.incrementAndGet();
                    clonedShowList.assignSequenceID(id);
                }
                else
                {
                    throw new NullPointerException("cloneShowList() return a null list");
                }
            }

            // The last played program is stored for both new and unchanged lists.
            showList.setLastPlayed(program);
            showList.saveToDB();
        }

        updatePlayModeByList(showList);

        // The class name lets restoreShowList2 recreate this list type by reflection on the next
        // start.
        getPreferences().edit().putString("playback_play_list_type", showList.getClass().getName()).apply();

        if ((!isSameShowList))
        {
            // A newly installed list always starts in mode 18.
            setPlayMode(18);
        }

        // The comparison uses the caller's list and the old one, before or without cloning.
        if (isShowListChanged(current, list, isSameShowList))
        {
            updateAudioEffectStatus(true);
        }

        // Listeners get the installed list, not the caller's instance.
        notifyPlayListChanged(showList);
        Logger3.debug(TAG, "setShowList() success, current ShowList type = " + showList.getClass().getSimpleName());
        playLogicInspector.saveState();
    }

    /**
     * True when there is no list or the list does not provide broadcast info.
     */
    public boolean hasNoBroadcastAbility()
    {
        return showList == null || showList.getAbility(BroadcastInfoProvider.class) == null;
    }

    public boolean isAudioEffectSupported()
    {
        return audioEffectSupported;
    }

    /**
     * Stores the settings and, when the current program is in that album and longer than 198000
     * ms, seeks past the head and sets the tail; e.g. a 30 s head at position 12000 seeks to
     * 30000, while position 45000 does not seek.
     */
    public void setSkipHeadTailBiz(@NonNull AlbumSkipHeadTailBiz biz)
    {
        playLogicInspector.mSkipHeadTailBiz = biz;
        final IProgram currentProgram = currentProgramInspector.mCurrentProgram;
        if (currentProgram != null && TextUtils.equals(currentProgram.getContainerID(), biz.getAlbumId()) && getDuration() > 198000)
        {
            int currentPosition = getCurrentPosition();
            int skipHeadTimeout = biz.getSkipHeadTimeInSec() * 1000;
            if (currentPosition < skipHeadTimeout)
            {
                PlayControllerImpl.getInstance().seekTo(skipHeadTimeout, false);
            }
            // The tail is set whatever the current position.
            AudioPlayerProxy.getInstance().setSkipTail(biz.getSkipTailTimeInSec());
        }
    }

    /**
     * Starts from the generic sameness result; for lists of the same class, matching anchor ids
     * and then matching album ids override it, the album comparison having the last word. e.g.
     * albums a1 and a2 give true.
     */
    private boolean isShowListChanged(@Nullable IntelliShowList oldList, @Nullable IntelliShowList newList, boolean isSameShowList)
    {
        boolean isSame = isSameShowList;
        if (oldList != null && newList != null && newList.getClass() == oldList.getClass())
        {
            AnchorIdProvider staleProvider = newList.getAbility(AnchorIdProvider.class);
            AnchorIdProvider newProvider = oldList.getAbility(AnchorIdProvider.class);
            if (staleProvider != null && newProvider != null)
            {
                isSame = TextUtils.equals(staleProvider.getAnchorId(), newProvider.getAnchorId());
            }
            final AlbumHolder staleAlbumHolder = newList.getAbility(AlbumHolder.class);
            final AlbumHolder newAlbumHolder = oldList.getAbility(AlbumHolder.class);
            if (staleAlbumHolder != null && newAlbumHolder != null)
            {
                Album staleAlbum = staleAlbumHolder.getAlbum();
                Album newAlbum = newAlbumHolder.getAlbum();
                if (staleAlbum != null && newAlbum != null)
                {
                    isSame = TextUtils.equals(staleAlbum.albumID, newAlbum.albumID);
                }
            }
        }
        return !isSame;
    }

    /**
     * Broadcast lists and players without effect support get effect and speed turned off;
     * otherwise speed is reset to 1.0 when the flag is true or restored to audioSpeed when false,
     * and the stored effect is reapplied.
     */
    private void updateAudioEffectStatus(boolean defaultSpeedEffectDisabled)
    {
        // 电台列表不使用音效与倍速
        if (hasNoBroadcastAbility() && audioEffectSupported)
        {
            Logger3.info(TAG, "updateAudioEffectEnabledStatus: reset");
            // Only restoreShowList2 passes false, so a restored list keeps the saved speed while
            // newly installed lists start at 1.0.
            setAudioSpeed2(defaultSpeedEffectDisabled ? 1.0f : audioSpeed);
            applyEffectFromPref();
        }
        else
        {
            Logger3.info(TAG, "updateAudioEffectEnabledStatus: disable");
            setAudioSpeed2(-1.0f);
            setAudioEffect(null);
        }
    }

    // ---------------------------------- ShowList控制实现 ----------------------------------
    public IntelliShowList getShowList()
    {
        return showList;
    }

    public int getSequenceId()
    {
        return playLogicInspector.mSequence.get();
    }

    /**
     * Recreates the last list type from preferences by reflection and restores it from the
     * database; when that fails or nothing was stored, an EmptyList is installed.
     */
    void restoreShowList2()
    {
        // Fast check without the lock; it is repeated inside the lock.
        if (showList != null)
        {
            return;
        }

        synchronized (lock)
        {
            if (showList == null)
            {
                String showListClassName = getPreferences().getString("playback_play_list_type", "");
                if (!TextUtils.isEmpty(showListClassName))
                {
                    try
                    {
                        // Needs a public no-argument constructor; any failure (class missing,
                        // wrong type) is caught and logged.
                        IntelliShowList defaultShowList = (IntelliShowList) Class.forName(showListClassName)
                                .newInstance();
                        // The listener is attached before restoreFromDB so the first data change
                        // reaches onDataChanged and restores the last played program.
                        defaultShowList.addDataChangeListener(this, false);

                        updatePlayModeByList(defaultShowList);

                        listInitialized = false;
                        defaultShowList.restoreFromDB();

                        Logger3.debug(TAG, "ShowList is restored, mShowList type = " + showListClassName);
                        int mSequence = playLogicInspector.mSequence.incrementAndGet();
                        defaultShowList.assignSequenceID(mSequence);
                        // Assigned only after setup, so other readers of the volatile field never
                        // see a half-restored list.
                        showList = defaultShowList;
                        // false keeps the saved speed instead of resetting it to 1.0.
                        updateAudioEffectStatus(false);
                    }
                    catch (Exception e)
                    {
                        Logger3.error(TAG, "restoreShowList(), e=", e);
                    }
                }

                // Listeners are notified even when the restore failed and the list is still null.
                notifyPlayListChanged(showList);
            }

            // setShowList2 accepts an EmptyList with a null program.
            if (showList == null)
            {
                setShowList2(new EmptyList(), null);
                Logger3.error(TAG, "No available ShowList, an empty list is created instead.");
            }
        }
    }

    /**
     * Returns the stored progress of the given show, or -1 when the current program is missing or
     * invalid.
     */
    public int getProgramPlayState(String showId)
    {
        int playProgress;
        if (currentProgramInspector.mCurrentProgram != null && currentProgramInspector.mCurrentProgram.checkValid())
        {
            playProgress = getHistoricPosition(showId);
        }
        else
        {
            playProgress = -1;
        }
        return playProgress;
    }

    public Collection<ShowHistoryBiz.HistoryEntry> getShowHistory()
    {
        return showHistoryBiz.getEntries();
    }

    /**
     * Entries without a history object or program are ignored.
     */
    public void addShowHistory(ShowHistoryBiz history)
    {
        if (history != null && history.program != null)
        {
            showHistoryBiz.updateHistory(history);
        }
    }

    /**
     * Used by the next prepareUrl for broadcasts.
     */
    public void setReverseProxyIp(String reverseProxy)
    {
        playLogicInspector.mReverseProxyIP = reverseProxy;
        playLogicInspector.saveState();
    }

    /**
     * 检测是否需要循环播放当前专辑，不循环时提示并推荐其他专辑
     * @return 是否开启循环播放
     */
    boolean checkAlbumLoop()
    {
        // Decides whether playback may loop around the album; for shows (or no program) in mode
        // 18, an album without bit 1 in albumMask stops at its last program, playing a reminder
        // and opening a recommendation page.
        boolean loop = true;
        if (currentProgramInspector.mCurrentProgram == null || currentProgramInspector.mCurrentProgram.type() == IProgram.Type.Show)
        {
            final AlbumHolder holder;
            final Album album;

            // The album comes from the list's AlbumHolder, or else from the current show's info.
            if (showList != null && null != (holder = showList.getAbility(AlbumHolder.class)))
            {
                album = holder.getAlbum();
            }
            else
            {
                final ProgramShow currentShow = ProgramShow.from(currentProgramInspector.mCurrentProgram);
                album = (currentShow != null && currentShow.getShowInfo() != null)
                        ? currentShow.getShowInfo().album : null;
            }

            // All conditions must hold: mode 18, an album, bit 1 clear, a list, and the current
            // program last in the current shadow list.
            if (playModeStrategy.getType() == 18 && album != null && !BitFlagUtils.hasFlag(album
                    .albumMask, 1) && showList != null && RadioUtil.isLastProgram
                    (showList.getAvailableDataList().getCurrentShadow(), currentProgramInspector.mCurrentProgram))
            {
                loop = false;
                Logger3.debug(TAG, "This album don't need to loop, album : " + album.name);
            }

            // The NO_MORE_PROGRAMS reminder is skipped while the RECOMMEND_ALBUMS reminder is
            // current.
            if (!loop)
            {
                VoiceReminder reminder = PlayControllerImpl.getInstance().getVoiceReminder();
                if (!reminder.isCurrentScene(VoiceReminder.Scene.RECOMMEND_ALBUMS))
                {
                    reminder.play(VoiceReminder.Scene.NO_MORE_PROGRAMS, 1);
                }
                showAlbumRecommend(album);
            }
        }

        return loop;
    }

    /**
     * Opens the end-of-album recommendation page on a live AppBaseActivity; a null album, a dead
     * activity or an empty category list only logs.
     */
    private void showAlbumRecommend(Album album)
    {
        if (album == null)
        {
            Logger3.error(TAG, "album is null");
            return;
        }

        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null || activity.isDestroyed() || activity.isFinishing())
        {
            Logger3.error(TAG, "topActivity is not alive: " + (activity == null ? null : activity.getClass()
                    .getSimpleName()));
            return;
        }

        // With two or more categories the second is used; with one, the first.
        Category category = null;
        if (album.vecCate != null)
        {
            int categorySize = album.vecCate.size();
            if (categorySize > 1)
            {
                category = album.vecCate.get(1);
            }
            else if (categorySize == 1)
            {
                category = album.vecCate.get(0);
            }
            else
            {
                Logger3.error(TAG, "album.vecCate size is 0");
            }

            if (category != null && activity instanceof AppBaseActivity)
            {
                Intent intent = new Intent(activity, AlbumShowPlayEndRecommendFragment.class);
                intent.putExtra("key_category", category);
                intent.putExtra("key_album_id", album.albumID);
                ((AppBaseActivity) activity).startFragment(intent, false, true);
            }
        }
        else
        {
            Logger3.error(TAG, "album.vecCate is null");
        }
    }

    /**
     * Returns the parser for Show or Broadcast programs and null for anything else or null.
     */
    public ProgramUrlResolver getProgramHandler(IProgram program)
    {
        if (program != null)
        {
            switch (program.type())
            {
                case Show:
                {
                    return showUrlParser;
                }
                case Broadcast:
                {
                    return broadcastUrlParser;
                }
                default:
                {
                    break;
                }
            }
        }
        return null;
    }

    /**
     * Null results are dropped; others are handled on the main thread and dispatched by result id,
     * with unknown ids ignored.
     */
    @Override
    public void onBizResult(final BizResult result)
    {
        if (result != null)
        {
            MainThreadUtils.runOnMain(() -> {
                switch (result.getId())
                {
                    case 1002:
                    {
                        onGetShowResult(result);
                        break;
                    }
                    case 7052:
                    {
                        onSkipHeadTailResult(result);
                        break;
                    }
                    case 19001:
                    {
                        onBroadcastDetailResult(result);
                        break;
                    }
                    case 19006:
                    {
                        onGetBroadcastShowResult(result);
                        break;
                    }
                    case 27014:
                    {
                        onAutoPurchaseResult(result);
                        break;
                    }
                    default:
                    {
                        break;
                    }
                }
            });
        }
    }

    /**
     * True only when the list provides an OfflineModeChecker that reports offline mode on.
     */
    boolean isOfflineMode()
    {
        boolean isOfflineMode = false;
        if (showList != null)
        {
            OfflineModeChecker checker = showList.getAbility(OfflineModeChecker.class);
            isOfflineMode = checker != null && checker.isOffLineModeEnabled();
        }
        return isOfflineMode;
    }

    /**
     * Ignored unless the current list is a ShowListBroadcast; a usable URL for the pending show
     * plays it, and a failed or empty response falls back to live playback.
     */
    private void onGetBroadcastShowResult(BizResult result)
    {
        if (showList instanceof ShowListBroadcast)
        {
            GetBroadcastShowRsp rsp = (GetBroadcastShowRsp) result.getData();
            if (rsp != null && rsp.broadcastShow != null && !TextUtils.isEmpty(rsp.broadcastShow.url))
            {
                // A different or missing pending entry means a newer request replaced it, so
                // nothing plays.
                if (pendingBroadcast != null && TextUtils.equals(pendingBroadcast.showId, rsp.broadcastShow.showId))
                {
                    ProgramBroadcast programBroadcast = pendingBroadcast.broadcast;
                    if (programBroadcast != null && programBroadcast.isDemand())
                    {
                        programBroadcast.setUrl(rsp.broadcastShow.url);

                        Logger3.debug(TAG, "onGetBroadcastShow() demand broadcastShow url is null, get url " +
                                "successful, now performing next");
                        // Without a stored list the program is played through the controller; with
                        // one, demand state is initialized and the program plays within that list.
                        if (pendingBroadcast.broadcastShowList == null)
                        {
                            PlayControllerImpl.getInstance().play(programBroadcast, pendingBroadcast.playSource);
                        }
                        else
                        {
                            broadcastPlayLogic.initDemandState(rsp.broadcastShow.url, rsp.broadcastShow.vodIdType);
                            playProgramInList(programBroadcast, pendingBroadcast.broadcastShowList,
                                    pendingBroadcast.playSource);
                        }
                    }
                }
                else
                {
                    Logger3.info(TAG, "mPendingBroadcastShow changed, no need to play!");
                }
            }
            else
            {
                Logger3.warn(TAG, "onGetBroadcastShow() failed, "
                        + "errorCode=" + result.getResultCode()
                        + " errorMsg=" + result.getResultMsg());
                // The fallback uses the current list's broadcast and the stored play source.
                playLiveBroadcast2(((ShowListBroadcast) showList).getBroadcastInfo(), 1,
                        playLogicInspector.getPlaySource());
            }
        }
    }

    private SharedPreferences getPreferences()
    {
        return RadioContext.getInstance().getPreferenceManager().getDefaultPreferences();
    }

    private void saveProgramRecord(IProgram program, boolean isInsert)
    {
        showHistoryBiz.putProgram(program, isInsert);
    }

    /**
     * Requires show info with a show and an album id; shows with authorityType 1 are not recorded.
     */
    private void saveShowRecent(ShowInfo showInfo, final int offSetMinutes)
    {
        if (showInfo == null || showInfo.show == null || showInfo.album == null
                || TextUtils.isEmpty(showInfo.album.albumID))
        {
            Logger3.error(TAG, "saveShowRecentBiz failed");
            return;
        }
        if (showInfo.show.authorityType == 1)
        {
            Logger3.debug(TAG, "saveShowRecentBiz show is AuthorityPrivate");
            return;
        }

        MineRecentService recentService = RadioContext.getInstance()
                .getService(MineRecentService.class);
        if (recentService != null)
        {
            recentService.saveRecentShow(showInfo, TimeCheckManager.getInstance().getCurrentTime(), offSetMinutes,
                    false);
        }
    }

    /**
     * Invalid or null programs only log.
     */
    private void saveProgramHistory(IProgram program)
    {
        if (program == null || !program.checkValid())
        {
            Logger3.warn(TAG, " program is not valid:" + program);
            return;
        }
        showHistoryBiz.uploadProgram(program);
    }

    /**
     * Replaces the whole history and dispatches command 6; a null list does nothing.
     */
    public void addShowHistoryList(ArrayList<ShowHistoryBiz.HistoryEntry> entities)
    {
        if (entities == null)
        {
            return;
        }
        showHistoryBiz.replaceAll(entities);
        CommandDispatcher.getInstance().dispatchCommand(6, null);
    }

    /**
     * An empty or null map does nothing; otherwise progresses are merged and command 6 is
     * dispatched.
     */
    public void updateHistoricPositions(HashMap<String, Integer> history)
    {
        if (history == null || history.isEmpty())
        {
            return;
        }
        showHistoryBiz.updateProgresses(history);
        CommandDispatcher.getInstance().dispatchCommand(6, null);
    }

    private int getHistoricPosition(String showId)
    {
        return showHistoryBiz.getPlayProgress(showId);
    }

    private PlayRecordDbManager getAlbumFinishBiz()
    {
        return RadioContext.getInstance().getService(PlayRecordDbManager.class);
    }

    /**
     * The second argument is a position in milliseconds despite its name.
     */
    private void saveHistoricPosition(String showId, long duration)
    {
        showHistoryBiz.setPlayProgress(showId, duration);
    }

    /**
     * Seeks to a start position only when more than 10 s remain and the player is not under QPlay
     * control; e.g. duration 1800000 and position 1795000 leave 5000, so no seek.
     */
    private void seekToHistoric(boolean playFromScratch, final int duration, final int currentPosition)
    {
        int dur = duration;
        int currPos = currentPosition;

        // A duration of 1 or less, or one smaller than the position, is replaced by the show's
        // metadata duration in seconds times 1000; e.g. 1800 becomes 1800000.
        if (dur <= 1 || dur < currPos)
        {
            final ProgramShow show = ProgramShow.from(currentProgramInspector.mCurrentProgram);
            if (show != null && show.checkValid())
            {
                dur = show.getShowInfo().show.duration * 1000;
            }
        }

        if (!AudioPlayerProxy.getInstance().isControlQPlay() && dur - currPos > 10000)
        {
            seekToStartPosition(playFromScratch);
        }
        else
        {
            Logger3.debug(TAG, "not performing duration, duration = " + dur + " ; currPos = " + currPos);
        }
    }

    /**
     * 依次尝试预设跳转位置、历史进度和跳头位置
     */
    private void seekToStartPosition(boolean playFromScratch)
    {
        // Tries a pending seek first, then stored progress when seekHistoric allows, and finally
        // the skip-head position; the skip-head value is reset afterwards so it applies once.
        boolean isSeeked = false;
        if (currentProgramInspector.mCurrentProgram != null && currentProgramInspector.mCurrentProgram.checkValid())
        {
            // playFromScratch skips both the pending seek and stored progress, leaving only the
            // skip-head position.
            if (!playFromScratch)
            {
                // A pending value of 0 or less is neither used nor removed.
                Integer position = seekPositions.get(currentProgramInspector.mCurrentProgram.getID());
                if (position != null && position > 0)
                {
                    Logger3.info(TAG, "pre-seek to " + position);
                    PlayControllerImpl.getInstance().seekTo(position, false);
                    seekPositions.remove(currentProgramInspector.mCurrentProgram.getID());
                    isSeeked = true;
                }
                else if (seekHistoric)
                {
                    int duration = getProgramPlayState(currentProgramInspector.mCurrentProgram.getID());
                    // A progress equal to the full duration is what onPlayCompleted stores, so the
                    // finished program restarts at the skip-head position, which may be 0.
                    if (duration == currentProgramInspector.mCurrentProgram.getDuration())
                    {
                        Logger3.info(TAG, "program has finished, historic-seek to " + skipHeadPosition);
                        PlayControllerImpl.getInstance().seekTo(skipHeadPosition, false);
                        isSeeked = true;
                    }
                    else if (duration > 0)
                    {
                        // Resumes 5 s early, clamped at 0; e.g. progress 65000 seeks to 60000 and
                        // 3000 seeks to 0.
                        duration -= 5 * 1000;
                        duration = duration < 0 ? 0 : duration;
                        Logger3.info(TAG, "historic-seek to " + duration);
                        PlayControllerImpl.getInstance().seekTo(duration, false);
                        isSeeked = true;
                    }
                }
            }
        }
        // The skip-head seek is the fallback when no other seek happened.
        if (!isSeeked && skipHeadPosition > 0)
        {
            Logger3.info(TAG, "skip-head-seek to " + skipHeadPosition);
            PlayControllerImpl.getInstance().seekTo(skipHeadPosition, false);
        }
        skipHeadPosition = 0;
    }

    /**
     * Broadcast lists get flags 7, which clears bit 8; all other lists get 15.
     */
    private void updatePlayModeByList(IntelliShowList list)
    {
        if (list instanceof ShowListBroadcast)
        {
            setPlayFlags(7);
        }
        else
        {
            setPlayFlags(15);
        }
    }

    private PlayerInfoService getShowLoaderAccount()
    {
        return (PlayerInfoService) AppContext.getInstance().getAccountService(PlayerInfoService.class);
    }

    /**
     * Null when the show or its id is missing; the cached value is passed to the server request.
     */
    private CommonInfo getCachedCommonInfo(Show show)
    {
        return show != null && show.showID != null
                ? commonInfoCache.get(show.showID) : null;
    }

    public CommonInfo getCommonInfoById(String showId)
    {
        return TextUtils.isEmpty(showId) ? null : commonInfoCache.get(showId);
    }

    public LockscreenPicureList getLockscreenPictures(String showId)
    {
        return TextUtils.isEmpty(showId) ? null : lockscreenPicCache.get(showId);
    }

    /**
     * The server result comes back through onBizResult; a missing service does nothing.
     */
    private void loadShowFromServer(Show show)
    {
        PlayerInfoService service = getShowLoaderAccount();
        if (service != null)
        {
            Logger3.info(TAG, "getShowFromServer() now...");
            service.getShowWithDefaultFlag(getCachedCommonInfo(show), show, null, this);
        }
    }

    private void requestBroadcastDetail(String broadcastId, String sourceInfo)
    {
        BroadcastDetailService service = RadioContext.getInstance()
                .getService(BroadcastDetailService.class);
        if (service != null)
        {
            service.getBroadcastDetail(broadcastId, null, sourceInfo, this);
        }
    }

    /**
     * Republishes the refreshed broadcast with command 13 only when the response belongs to the
     * current broadcast, keeping its current show and broadcast type.
     */
    private void onBroadcastDetailResult(BizResult result)
    {
        if (result.getSucceed())
        {
            GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) result.getData();
            if (rsp != null && rsp.broadcastInfo != null)
            {
                Bundle data = new Bundle();
                if (currentProgramInspector.mCurrentProgram != null
                        && currentProgramInspector.mCurrentProgram.type() == IProgram.Type.Broadcast
                        && TextUtils.equals(currentProgramInspector.mCurrentProgram.getContainerID(),
                        rsp.broadcastInfo.broadcastId))
                {
                    ProgramBroadcast broadcast = ProgramBroadcast.from(currentProgramInspector.mCurrentProgram);
                    if (broadcast != null)
                    {
                        data.putSerializable("KEY_PROGRAM", new ProgramBroadcast(rsp.broadcastInfo,
                                broadcast.getBroadcastShow(), broadcast.getBroadcastType()));
                        CommandDispatcher.getInstance().dispatchCommand(13, data);
                    }
                }
            }
        }
    }

    /**
     * 自动购买结果
     */
    private void onAutoPurchaseResult(BizResult result)
    {
        // Acts only when the purchased show is still the one being charged; success plays it as
        // manual, failure reruns the pay check with auto purchase disabled and starts playing only
        // if the state was 1.
        ShowInfo otherExtra = (ShowInfo) result.get("KEY_OTHER_EXTRA");
        if (otherExtra != null && TextUtils.equals(RadioUtil.getShowId(otherExtra), playLogicInspector.mChargeShowId))
        {
            if (result.getSucceed())
            {
                Logger3.info(TAG, "auto purchase success, start play " + RadioUtil.getShowId(otherExtra));
                playWithFlag(ProgramShow.from(otherExtra), playLogicInspector.getPlaySource(), true);
                BannerTips.broadcastTip(0, R.string.auto_purchase_success, 1000, null, null);
            }
            else
            {
                if (AppConfig.getInstance().getApp().isDebug())
                {
                    BannerTips.showInfoTip(RadioContext.getInstance().getContext(),
                            "auto purchase fail:" + result.getResultMsg());
                }
                Logger3.warn(TAG, "auto purchase fail: " + result.getResultMsg());
                boolean play = 1 == getPlayingState(null);
                final ProgramShow show = ProgramShow.from(getCurrentProgram());
                if (show != null)
                {
                    // false for allowAutoPurchase keeps a failed purchase from being retried in a
                    // loop.
                    payStatusChecker.startCheck(show, true, play, false, playLogicInspector.getPlaySource());
                }
            }
        }
    }

    /**
     * Results come back through onBizResult; a missing service does nothing.
     */
    private void loadShowFromDb(Show show)
    {
        PlayerInfoService service = getShowLoaderAccount();
        if (service != null)
        {
            Logger3.info(TAG, "getShowFromDB() now...");
            service.getShowFromDB2(show, this);
        }
    }

    @SuppressWarnings("unchecked")
    private void onGetShowResult(@NonNull BizResult result)
    {
        // Caches side data, then either reports a failure or, for a matching show that needs an
        // update, replaces the current program and publishes command 1.
        Logger3.debug(TAG, "onGetShow() called with: result = [" + result + "]");
        boolean isFromServer = result.getBoolean("KEY_IS_FROM_SERVER", false);
        long getShowCost = result.getLong("KEY_REQUEST_SHOW_TIME", 0L);
        ShowInfo showInfo = (ShowInfo) result.get("KEY_SHOW_DETAIL");
        CommonInfo commonInfo = (CommonInfo) result.get("KEY_COMMON_INFO");
        ArrayList<ProgrameHotTag> hotTagList = (ArrayList<ProgrameHotTag>) result.get("KEY_PROGRAM_TAG");
        Map<String, String> uiExt = (Map<String, String>) result.get("KEY_ACTION_SHOW");

        // Caching and hot-tag lookup happen before the success check, so they run on failed
        // results too.
        boolean hasShow = RadioUtil.hasShow(showInfo);
        cacheCommonInfo(hasShow, commonInfo, showInfo);
        LockscreenPicureList picureList = cacheLockscreenPictures(result, hasShow, showInfo);
        ShowMorePictureList picList = cacheMorePictures(result, hasShow, showInfo);
        hotTagPair = findHotTag(showInfo, hotTagList);

        // A result not flagged as from the server triggers a server load for the requested show.
        if (!isFromServer)
        {
            loadShowFromServer((Show) result.get("KEY_REQUEST_SHOW"));
        }

        if (!result.getSucceed())
        {
            int errorCode = result.getResultCode();
            String errorMsg = result.getResultMsg();
            Logger3.error(TAG, "onGetShow() failed, errorCode=" + errorCode + " errorMsg=" + errorMsg
                    + " ; isFromServer=" + isFromServer);

            // Errors are shown only for server results while the player page is open and when the
            // absolute code is at least 1000; e.g. -1001 shows a tip, -5 does not.
            if (isFromServer && playLogicInspector.mInPlayerPage && Math.abs(errorCode) >= 1000)
            {
                BannerTips.showInfoTip(RadioContext.getInstance().getContext(), errorMsg);
            }

            // State 2 for the current program leads to a stop.
            if (currentProgramInspector.mCurrentProgram != null
                    && getPlayingState(currentProgramInspector.mCurrentProgram.getID()) == 2)
            {
                Logger3.info(TAG, "onGetShow,stop");
                stop5();
            }
        }
        else if (!isNoUpdate(commonInfo) && hasShow && RadioUtil.isSameProgramId(showInfo.show.showID,
                currentProgramInspector.mCurrentProgram))
        {
            // The update applies only when noUpdate is not 1, a show is present and its id matches
            // the current program.
            setAlbumForList(showInfo);
            // Must run before the current program is replaced, because it copies the mask from the
            // current program.
            inheritAlbumMask(showInfo);
            // A start request that was waiting for details is fulfilled once and then cleared.
            if (playLogicInspector.mStartToPlay)
            {
                PlayControllerImpl.getInstance().handleEvent(5,
                        new ProgramShow(showInfo), playLogicInspector.mStartToPlay, false);
                playLogicInspector.mStartToPlay = false;
                playLogicInspector.saveState();
            }
            else
            {
                // Without a pending start, the program object is swapped silently.
                currentProgramInspector.mCurrentProgram = new ProgramShow(showInfo);
            }

            Logger3.info(TAG, "onGetShow: isFromServer:" + isFromServer + " programShow:" +
                    getCurrentProgram());

            // Posted so the dispatch runs after the current handling; it reads the current program
            // at run time.
            MainThreadUtils.postToMain(() -> {
                Bundle data = new Bundle();
                data.putSerializable("KEY_PROGRAM", currentProgramInspector.mCurrentProgram);
                data.putSerializable("KEY_PROGRESS_TAG", hotTagList);
                data.putSerializable("KEY_ACTION_SHOW", (Serializable) uiExt);
                data.putSerializable("KEY_LOCKSCREEN_PIC_LIST", picureList);
                data.putSerializable("KEY_SHOW_MORE_PIC_LIST", picList);
                data.putBoolean("KEY_SHOW_UPDATE_FROM_SERVER", isFromServer);
                // Cost is the current wall-clock time minus the request time from the result.
                data.putLong("KEY_GET_SHOW_COST", System.currentTimeMillis() - getShowCost);
                CommandDispatcher.getInstance().dispatchCommand(1, data);

                if (isFromServer)
                {
                    playerController.updateArtwork(currentProgramInspector.mCurrentProgram);
                }
            });
        }
    }

    /**
     * Stores the common info only for a present show with a non-empty id.
     */
    private void cacheCommonInfo(boolean hasShow, CommonInfo commonInfo, @NonNull ShowInfo showInfo)
    {
        if (hasShow && !TextUtils.isEmpty(showInfo.show.showID) && commonInfo != null)
        {
            commonInfoCache.put(showInfo.show.showID, commonInfo);
        }
    }

    /**
     * Returns the lock-screen pictures from the result, caching them under the show id; null when
     * there is no show.
     */
    @Nullable
    private LockscreenPicureList cacheLockscreenPictures(@NonNull BizResult result, boolean hasShow, @NonNull
            ShowInfo showInfo)
    {
        LockscreenPicureList ret = null;
        if (hasShow)
        {
            ret = (LockscreenPicureList) result.get("KEY_LOCKSCREEN_PIC_LIST");
            if (ret != null && !TextUtils.isEmpty(showInfo.show.showID))
            {
                lockscreenPicCache.put(showInfo.show.showID, ret);
            }
        }
        return ret;
    }

    /**
     * Same as the lock-screen cache, for the extra picture list.
     */
    @Nullable
    private ShowMorePictureList cacheMorePictures(@NonNull BizResult result, boolean hasShow, @NonNull
            ShowInfo showInfo)
    {
        ShowMorePictureList ret = null;
        if (hasShow)
        {
            ret = (ShowMorePictureList) result.get("KEY_MORE_PIC_LIST");
            if (ret != null && !TextUtils.isEmpty(showInfo.show.showID))
            {
                morePicCache.put(showInfo.show.showID, ret);
            }
        }
        return ret;
    }

    /**
     * noUpdate: 1 表示无需更新
     */
    private static boolean isNoUpdate(@Nullable CommonInfo commonInfo)
    {
        // A null info counts as needing an update.
        return commonInfo != null && commonInfo.noUpdate == 1;
    }

    /**
     * Updates the list's album only when the info carries an album id and the list has an
     * AlbumHolder.
     */
    private void setAlbumForList(@NonNull ShowInfo showInfo)
    {
        if (showList != null && showInfo.album != null && !TextUtils.isEmpty(showInfo.album.albumID))
        {
            AlbumHolder holder = showList.getAbility(AlbumHolder.class);
            if (holder != null)
            {
                holder.setAlbum(showInfo.album);
            }
        }
    }

    /**
     * 沿用当前节目专辑的 albumMask
     */
    private void inheritAlbumMask(@NonNull ShowInfo showInfo)
    {
        // Needs an album on both the current show and the new info; otherwise the new info keeps
        // its own mask.
        final ProgramShow programShow = ProgramShow.from(currentProgramInspector.mCurrentProgram);

        if (programShow != null && RadioUtil.hasAlbum(programShow.getShowInfo()) && showInfo.album != null)
        {
            showInfo.album.albumMask = programShow.getShowInfo().album.albumMask;
        }
    }

    /**
     * 请求专辑跳头跳尾设置
     */
    private boolean requestSkipHeadTail(@NonNull IProgram program)
    {
        // Only shows with an album id qualify; a request is sent only when no settings are cached
        // for that album, and true is returned when it was sent.
        String albumId = program.getContainerID();

        //只给专辑的音频跳头跳尾
        if (albumId != null && program.type() == IProgram.Type.Show)
        {
            if (playLogicInspector.mSkipHeadTailBiz == null || !TextUtils.equals(playLogicInspector.mSkipHeadTailBiz
                    .getAlbumId(), albumId))
            {
                PlayShowSpendService playShowSpendBiz = RadioContext.getInstance()
                        .getService(PlayShowSpendService.class);
                if (playShowSpendBiz != null)
                {
                    playShowSpendBiz.queryAlbumSkipHeadTail(albumId, this, false);
                    // The answer arrives through onBizResult and onSkipHeadTailResult, which
                    // applies it with a seek.
                    return true;
                }
            }
        }
        return false;
    }

    @MainThread
    private void onSkipHeadTailResult(BizResult result)
    {
        // Data may be null, in which case applySkipHeadTail just clears its state; the settings
        // are applied to whatever program is current, which checks the album id.
        playLogicInspector.mSkipHeadTailBiz = (AlbumSkipHeadTailBiz) result.getData();
        applySkipHeadTail(currentProgramInspector.mCurrentProgram, true);
    }

    /**
     * 应用跳头跳尾
     * @param needSeek 是否立即跳到跳头位置
     */
    private void applySkipHeadTail(IProgram program, boolean needSeek)
    {
        // Consumes the jump-to-next marker and resets skipHeadPosition, then applies settings only
        // to shows of the cached album longer than 198000 ms.
        final String previousJumpToNextForSHowId = playLogicInspector.mJumpToNextForShowId;
        playLogicInspector.mJumpToNextForShowId = null;
        skipHeadPosition = 0;
        if (program == null || program.type() != IProgram.Type.Show)
        {
            return;
        }

        String albumId = program.getContainerID();

        // A program of exactly 198000 ms does not qualify.
        if (playLogicInspector.mSkipHeadTailBiz != null && albumId != null
                && TextUtils.equals(playLogicInspector.mSkipHeadTailBiz.getAlbumId(), albumId)
                && program.getDuration() > 198000L)
        {
            // A show that ended by skipping its tail moves on to the next program after 200 ms
            // instead of setting a skip-head point.
            if (TextUtils.equals(program.getID(), previousJumpToNextForSHowId))
            {
                // 该节目因跳尾而结束, 直接播放下一首
                MainThreadUtils.postDelayedToMain(() -> {
                    Logger3.info(TAG, "calling next() due to mJumpToNextForShowId is not null");
                    playNext(playLogicInspector.mInPlayerPage, IPlayController.PlaySource.AUTO_PLAY);
                }, 200L);

            }
            else
            {
                // Seconds to milliseconds; e.g. 15 becomes 15000.
                skipHeadPosition = playLogicInspector.mSkipHeadTailBiz.getSkipHeadTimeInSec() * 1000;

                if (needSeek)
                {
                    seekToStartPosition(false);
                }
                // The tail is handed to the player for each qualifying program that is not skipped
                // ahead.
                AudioPlayerProxy.getInstance().setSkipTail(playLogicInspector.mSkipHeadTailBiz.getSkipTailTimeInSec());
            }
        }
    }

    /**
     * Compares simple class names only; a null name matches nothing.
     */
    private boolean isSimpleNameIn(String className, Class... classes)
    {
        if (classes != null)
        {
            for (Class aClass : classes)
            {
                if (aClass.getSimpleName().equals(className))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Called when playback of a program starts, so each program can be marked finished once and
     * begins without a stale error or seek flag.
     */
    private void resetPlayState()
    {
        playLogicInspector.mHasMarkedFinished = false;
        playLogicInspector.mErrorCode = null;
        playLogicInspector.mInSeek = false;
        playLogicInspector.saveState();

        clearStartTime();
    }

    /**
     * Marks the current program finished in its album at most once per play; the flag is set even
     * when no album id is found, so no later retry happens.
     */
    private void markFinished()
    {
        if (!playLogicInspector.mHasMarkedFinished && showList != null
                && currentProgramInspector.mCurrentProgram != null)
        {
            playLogicInspector.mHasMarkedFinished = true;
            String albumId = getAlbumId();
            if (!TextUtils.isEmpty(albumId) && currentProgramInspector.mCurrentProgram.checkValid())
            {
                String programId = currentProgramInspector.mCurrentProgram.getID();
                PlayRecordDbManager finishBiz = getAlbumFinishBiz();
                if (finishBiz != null)
                {
                    finishBiz.markProgramFinished(albumId, programId);
                    Logger3.debug(TAG, "-----> updating " + currentProgramInspector.mCurrentProgram.getPlayName()
                            + " as finished in album : " + albumId);
                }
            }
            playLogicInspector.saveState();
        }
    }

    /**
     * 开始播放专辑下的节目时清除其已完成记录
     */
    private void notifyAlbumPlayStart()
    {
        // Clears the finished mark for the current program in its album; needs a list, a current
        // program and an album id.
        if (showList != null
                && currentProgramInspector.mCurrentProgram != null)
        {
            String albumId = getAlbumId();
            if (!TextUtils.isEmpty(albumId) && currentProgramInspector.mCurrentProgram.checkValid())
            {
                String programId = currentProgramInspector.mCurrentProgram.getID();
                PlayRecordDbManager finishBiz = getAlbumFinishBiz();
                if (finishBiz != null)
                {
                    finishBiz.clearFinishedProgram(albumId, programId);
                }
            }
        }
    }

    @Nullable
    private String getAlbumId()
    {
        // Callers must ensure a current program and a list; the album id falls back to the list's
        // album when the container id is empty.
        String albumId = currentProgramInspector.mCurrentProgram.getContainerID();
        if (TextUtils.isEmpty(albumId))
        {
            AlbumHolder albumHolder = showList.getAbility(AlbumHolder.class);
            if (albumHolder != null)
            {
                albumId = albumHolder.getAlbum() != null ? albumHolder.getAlbum().albumID : null;
            }
        }
        return albumId;
    }

    /**
     * 播放进度达到热点标签位置时标记节目已完成
     * @param showId current show id
     * @param time current show position
     */
    private void onPlaybackProgress(String showId, int time)
    {
        // e.g. a tag offset of 120000 and a position of 121000 mark the program finished, and
        // markFinished's flag prevents repeats.
        if (hotTagPair != null && hotTagPair.second != null)
        {
            if (TextUtils.equals(showId, hotTagPair.first)
                    && time >= hotTagPair.second.offsetTimems)
            {
                markFinished();
            }
        }
    }

    /**
     * @param showInfo 当前节目信息
     * @param tagList 全部的tag列表
     * @return 第一个类型为2的标签与节目id, 否则为null
     */
    private static Pair<String, ProgrameHotTag> findHotTag(ShowInfo showInfo, ArrayList<ProgrameHotTag> tagList)
    {
        // Returns the first tag with tagtype 2 paired with the show id, or null when there is no
        // show or no tags.
        if (RadioUtil.hasShow(showInfo) && !RadioUtil.isCollectionEmpty(tagList))
        {
            final String showId = showInfo.show.showID;
            for (ProgrameHotTag tag : tagList)
            {
                if (tag.tagtype == 2)
                {
                    return new Pair<>(showId, tag);
                }
            }
        }
        return null;
    }

    /**
     * @param program 待加载ShadowList的节目
     */
    public void tryLoadShadow(IProgram program)
    {
        // Asks the list's data loader to load around the program; the list must not be null here.
        if (program != null && program.checkValid())
        {
            ProgramDataLoader loader = showList.getAbility(ProgramDataLoader.class);
            if (loader != null)
            {
                // Queue type 19, the value createPlayModeStrategy maps to RandomNavigator, loads
                // into the RandomShadow list; other types use the current shadow.
                loader.tryLoadData(program, "IPlayController_LOAD_SOURCE_PLAYBACK",
                        PlayControllerImpl.getInstance().getPlayQueue().getType() == 19
                                ? showList.getAvailableDataList().getShadow(RandomShadow.class)
                                : showList.getAvailableDataList().getCurrentShadow());
            }
        }
    }

    /**
     * Logs and forwards connect, socket and global timeouts to the player proxy.
     */
    private void setTcpTimeout2(int connectTimeout, int timeout, int globalTimeout)
    {
        Logger3.info(TAG, "setTcpTimeout() connTimeout = " + connectTimeout + " ; soTimeout = " + timeout
                + " ; globalTimeout = " + globalTimeout);
        AudioPlayerProxy.getInstance().setTcpTimeout(connectTimeout, timeout, globalTimeout);
    }

    public void onIdle()
    {
    }

    // ---------------------------------- 基准音量调整 ----------------------------------

    public void toggleBaseVolumeGain()
    {
        // Flips the base-gain switch, shows the new state, applies the stored ratio or 1.0 and
        // reapplies the current gain.
        playLogicInspector.mBaseVolumeGainEnabled = !playLogicInspector.mBaseVolumeGainEnabled;
        BannerTips.showTip(RadioContext.getInstance().getContext(), 0,
                "BaseVolumeGainRatio is " + (playLogicInspector.mBaseVolumeGainEnabled ? "on" : "off"),
                1000);

        AudioPlayerProxy.getInstance().setBaseVolumeRatio(playLogicInspector.mBaseVolumeGainEnabled ? playLogicInspector
                .mBaseVolumeGainRatio : 1.0f);
        setVolumeGain(playLogicInspector.mCurrentVolumeGain, false);
        playLogicInspector.saveState();
    }

    /**
     * Clamps the ratio: below 0.05 becomes 1.0 and above 20 becomes 20; e.g. 0.0 gives 1.0, 25
     * gives 20 and 0.8 stays 0.8.
     */
    private void setBaseVolumeGainRatio2(float baseVolumeGainRatio)
    {
        Logger3.info(TAG, "setBaseVolumeGainRatio() by " + baseVolumeGainRatio);
        this.playLogicInspector.mBaseVolumeGainRatio = baseVolumeGainRatio;
        if (playLogicInspector.mBaseVolumeGainRatio < 0.05)
        {
            Logger3.info(TAG, "setBaseVolumeGainRatio() 0 is not allowed, reset baseRatio to 1!");
            playLogicInspector.mBaseVolumeGainRatio = 1.0f;
        }
        else if (playLogicInspector.mBaseVolumeGainRatio > 20.0f)
        {
            playLogicInspector.mBaseVolumeGainRatio = 20.0f;
        }

        AudioPlayerProxy.getInstance().setBaseVolumeRatio(playLogicInspector.mBaseVolumeGainRatio);
        setVolumeGain(playLogicInspector.mCurrentVolumeGain, false);
        playLogicInspector.saveState();
    }

    // ---------------------------------- 播放列表监听 ----------------------------------

    public void addPlayListListener(@NonNull IntelliShowListListener listener)
    {
        // Main thread only, since the SparseArray is not synchronized; the precondition fails
        // elsewhere.
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        int hashCode = listener.hashCode();
        WeakReference<IntelliShowListListener> weakRef = new WeakReference<>(listener);
        playListListeners.put(hashCode, weakRef);
    }

    public void removePlayListListener(@NonNull IntelliShowListListener listener)
    {
        Preconditions2.checkState(MainThreadUtils.isMainThread());
        // Removes whatever entry has the listener's hash code.
        playListListeners.remove(listener.hashCode());
    }

    private void notifyPlayListChanged(final IntelliShowList list)
    {
        // Runs on the main thread; cleared references are removed in place without advancing the
        // index, and an exception from one listener is logged so the rest are still called.
        MainThreadUtils.runOnMain(() -> {
            int len = playListListeners.size();
            int i = 0;
            while (i < len)
            {
                IntelliShowListListener listener = playListListeners.valueAt(i).get();
                if (listener == null)
                {
                    playListListeners.removeAt(i);
                    len--;
                    continue;
                }

                try
                {
                    listener.onShowListLoaded(list);
                }
                catch (Throwable e)
                {
                    Logger3.warn(TAG, "callbackAllPlayListChangedListeners catched exception", e);
                }
                i++;
            }
        });
    }

    /**
     * Uptime keeps counting only while the device is awake, which isSeekNeeded relies on for its
     * 60 s rule.
     */
    private void recordStartTime()
    {
        playStartTime = SystemClock.uptimeMillis();
    }

    private void clearStartTime()
    {
        playStartTime = 0L;
    }

    /**
     * Drops the current program, stops the player, installs an empty list, persists the state and
     * cancels the notification.
     */
    public void clearPlayState()
    {
        currentProgramInspector.mCurrentProgram = null;
        playerHub.stop(false);
        playerHub.setShowList((IntelliShowList) new EmptyList(), (IProgram) null);
        currentProgramInspector.saveState();

        // With an empty list type stored, restoreShowList2 skips reflection and installs an
        // EmptyList.
        getPreferences().edit().putString("playback_play_list_type", "").apply();
        RadioContext.getInstance().getContext().sendBroadcast(new Intent(
                "com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_cancel"));
    }

    /**
     * True when a show was paused more than 60 s ago; e.g. paused at uptime 100000 and resumed at
     * 170000 gives 70000, so true, while a start time of 0 gives false.
     */
    private boolean isSeekNeeded()
    {
        return playStartTime > 0L && SystemClock.uptimeMillis() - playStartTime > 60000L
                && currentProgramInspector.mCurrentProgram != null
                && currentProgramInspector.mCurrentProgram.type() == IProgram.Type.Show;
    }

    private void registerListeners()
    {
        DownloadManager2.getInstance().addRecordListener(this);
    }

    private void unregisterListeners()
    {
        DownloadManager2.getInstance().removeRecordListener(this);
    }

    /**
     * Reacts only to successful tasks while a local list is playing; task types 207 and 208 stop
     * playback when they touch the current program, and 206 always stops it.
     */
    @Override
    public void onResult(BaseTask2 task)
    {
        if (!task.isSucceed() || !(showList instanceof ShowListLocal))
        {
            return;
        }
        final ShowListLocal list = (ShowListLocal) showList;
        boolean stop = false;

        final int code = task.getType();
        if (code == 207 || code == 208)
        {
            if (task instanceof SingleResultTask)
            {
                stop = RecordUtil.isSameShow((ShowRecordMeta) ((SingleResultTask) task).getItem(),
                        currentProgramInspector.mCurrentProgram);
            }
            else if (task instanceof ItemListTask)
            {
                stop = RecordUtil.containsProgramRecord((List) ((ItemListTask) task).getItems(),
                        currentProgramInspector.mCurrentProgram, list);
            }
        }
        else if (code == 206)
        {
            stop = true;
        }

        // The list is refreshed before stopping so it reflects the record change.
        if (stop)
        {
            showList.notifyDataChanged();
            Logger3.info(TAG, "onRecordActionDone,stop");
            stop5();
        }
    }

    /**
     * 判断当前播放的program是否处于播放状态
     */
    public boolean isCurrentProgramPlaying()
    {
        // True when the last recorded state is 1 and it belongs to the current program.
        return RadioUtil.isSameProgramId(playStateInspector.mProgramID, currentProgramInspector.mCurrentProgram)
                && playStateInspector.mPlayState == 1;
    }

    /**
     * Sends event 3 with a true argument to the controller.
     */
    private void notifyPlayerPause()
    {
        PlayControllerImpl.getInstance().handleEvent(3, new Object[]{true});
    }

    /**
     * For non-broadcast programs, checks the download record, opens the damaged-file dialog and
     * may upload a log report; broadcasts do nothing.
     */
    private void handleLocalFileMalformed(final int errorCode, final boolean isBroadcast, final String url)
    {
        if (isBroadcast)
        {
            return;
        }

        String showId = currentProgramInspector.mCurrentProgram.getID();
        RecordUtil.checkPlayRecord(showId);
        Intent intent = RadioIntents.getFileDamagedDialogIntent(showId, url);
        // File.length returns 0 for a missing path, so the logged size can be 0.
        String detail = "Local file malformed detected( url = " + url
                + " ; uid = " + RadioContext.getInstance().getAccountManager().getUid()
                + " ; showID = " + showId
                + " ; size = " + new File(url).length()
                + "), show delete local dialog...";
        Logger3.warn(TAG, detail);
        if (intent != null)
        {
            RadioContext.getInstance().getContext().startActivity(intent);
        }

        // The report ratio comes from remote config with a default of "0.001"; a value that is not
        // a number skips reporting.
        try
        {
            float chance = Float.parseFloat(RadioContext.getInstance().getRemoteConfig()
                    .getConfig("RadioPlay", "LocalDecodeFailReportRatio", "0.001"));
            // Uploads only on Wi-Fi, when the chance check passes, and once per URL.
            if (!localDecodeFailedUrls.contains(url) && ProbabilityUtil.chance(chance)
                    && NetworkUtils2.isWifiConnected(RadioContext.getInstance().getContext()))
            {
                DebugUtils.uploadLogReport("Play_Error_" + errorCode, detail, url);
                localDecodeFailedUrls.add(url);
            }
        }
        catch (NumberFormatException e)
        {
            // ignored!
        }
    }

    /**
     * Retries up to five times for non-broadcast programs: the count is increased before the IP
     * check, so an empty IP still uses up a try. e.g. count 4 passes and becomes 5, and the next
     * error fails.
     */
    private boolean retryOnNetworkMalformed(final boolean isBroadcast, final String usingIp)
    {
        boolean isRetrying = false;

        MediaServiceManager serviceManager = MediaServiceManager.getInstance();

        if (!isBroadcast && playLogicInspector.mRetryCount++ < 5 && !TextUtils.isEmpty(usingIp))
        {
            serviceManager.deprecateUrl2(playLogicInspector.mCurrentUrl, usingIp);
            // The URL and IP pair is marked as bad first, so a retry can pick another address.
            if (serviceManager.canRetryPlay2(playLogicInspector.mCurrentUrl))
            {
                isRetrying = true;
                Logger3.warn(TAG,
                        "retrying for ERROR_NETWORK_FILE_MALFORMED, retry count is " + playLogicInspector.mRetryCount +
                                "; current using ip is " + usingIp);
                // Posted so the replay runs after the current error handling.
                MainThreadUtils.postToMain(() -> resumeOrReplay(playLogicInspector.getPlaySource()));
            }
        }
        return isRetrying;
    }

    /**
     * Only error types 3 or 2 open the restart dialog.
     */
    private void handleDecodeError(MediaPlayerErrorCode errorCode)
    {
        if (errorCode.isErrorType(3) || errorCode.isErrorType(2))
        {
            GlobalDialogHelper.showRestartDialog();
        }
    }

    /**
     * Cancels the no-net hint and stops any voice reminder.
     */
    private void clearReminders()
    {
        MainThreadUtils.removeFromMain(noNetHintRunnable);
        PlayControllerImpl.getInstance().getVoiceReminder().stop();
    }

    /**
     * Shown only on a live NewPlayerActivity.
     */
    private void showVipStatusWarning()
    {
        Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (!(activity instanceof NewPlayerActivity) || activity.isFinishing() || activity.isDestroyed())
        {
            return;
        }

        RadioAlertDialog dialog = new RadioAlertDialog(activity);
        dialog.setCustomMessage(R.string.user_vip_status_unknown_warning);
        dialog.setPositiveButton(R.string.known, (v) -> dialog.dismiss());
        dialog.show();
    }

    /**
     * A demand broadcast waiting for its URL; a null broadcastShowList means it was not started
     * from a schedule list and plays through the controller.
     */
    static class PendingBroadcast
    {
        public String showId;
        public ProgramBroadcast broadcast;
        public ShowListBroadcast broadcastShowList;
        public IPlayController.PlaySource playSource;

        public PendingBroadcast(String showId, ProgramBroadcast broadcast, ShowListBroadcast broadcastShowList,
                                IPlayController.PlaySource playSource)
        {
            this.showId = showId;
            this.broadcast = broadcast;
            this.broadcastShowList = broadcastShowList;
            this.playSource = playSource;
        }
    }

    /**
     * 查询付费状态，决定直接播放、试听或提示购买
     */
    final class PayStatusChecker
    {
        /**
         * Incremented by each check and by resetChargeState; a callback carrying an older id is
         * ignored.
         */
        private final AtomicInteger checkCounter = new AtomicInteger(0);

        /**
         * Logged-out users with an audition available go straight to the audition; otherwise the
         * pay status is requested and its answer is used only if neither the counter nor the
         * charge id changed.
         */
        void startCheck(@NonNull final ProgramShow show, final boolean manually, final boolean startPlay,
                        final boolean allowAutoPurchase, final IPlayController.PlaySource source)
        {
            final ShowInfo showInfo = show.getShowInfo();
            if (!RadioContext.getInstance().getAccountManager().isLogin() && PayUtils.isAuditionAvailable(showInfo))
            {
                startAudition(show, startPlay, manually, source);
                return;
            }

            final int checkId = nextCheckId();
            final String showId = show.getID();
            final String containerId = show.getContainerID();
            PayCacheManager.getInstance().subscribe(containerId, showId, new AsyncPayStatusListener()
            {
                @Override
                public void dispatchPayStatus(final int status, @Nullable final String itemContainerId,
                                              @Nullable final String itemShowId, final PayItemInfo payItemInfo)
                {
                    if (checkId != checkCounter.get() || !TextUtils.equals(show.getID(), playLogicInspector
                            .mChargeShowId))
                    {
                        Logger3.info(TAG, "on get payInfo back, but show has changed, showId = " + itemShowId);
                        return;
                    }
                    handlePayInfo(payItemInfo, show, source, startPlay, manually, allowAutoPurchase);
                }
            }, true);

            Logger3.info(TAG, "PayStatusChecker::startCheck showId = " + show.getID());
        }

        /**
         * 使之前发起的检查结果失效
         */
        int nextCheckId()
        {
            // Returns the new id, which every later callback must match.
            return checkCounter.incrementAndGet();
        }

        /**
         * Chooses in order: play if purchased, auto-buy when allowed and affordable, audition when
         * online and available, top-up dialog when auto-buy is allowed but short, and otherwise
         * the buy dialog or a VIP warning.
         */
        private void handlePayInfo(final PayItemInfo payItemInfo, @NonNull final ProgramShow show,
                                   final IPlayController.PlaySource source, final boolean startPlay,
                                   final boolean manually, final boolean allowAutoPurchase)
        {
            Logger3.debug(TAG, "playPayingProgram() called with: payItemInfo = [" + payItemInfo + "]");

            // A purchased show clears the charge id and plays.
            if (payItemInfo != null && PayUtils.isShowPurchased(payItemInfo))
            {
                Logger3.info(TAG, "on get payInfo back, the show has pay, showId = " + show.getID());
                playLogicInspector.mChargeShowId = null;
                playLogicInspector.saveState();
                PlayControllerImpl.getInstance().handleEvent(5, show, startPlay, manually);
            }
            else
            {
                final ShowInfo showInfo = show.getShowInfo();
                boolean isAuto = AutoPurchaseManager.getInstance().isAutoPurchase(RadioUtil.getAlbumId(showInfo));
                int balance = PayBalanceManager.getInstance().getBalance();
                int payAmount = PayUtils.getPayAmount(payItemInfo);

                // e.g. auto on, balance 100 and price 50 buys; the purchase result arrives through
                // onAutoPurchaseResult.
                if (allowAutoPurchase && isAuto && balance >= payAmount && payItemInfo != null)
                {
                    PayService payService = (PayService) RadioContext.getInstance().getService(PayService.class);
                    if (payService != null)
                    {
                        Logger3.info(TAG, "try auto purchase, showId = " + RadioUtil.getShowId(showInfo));
                        payService.buyItemWithExtra(payItemInfo, showInfo, RadioUtil.getShowName(showInfo),
                                PlayLogic.this);
                    }
                    // Playback stops while the purchase is pending.
                    notifyNeedPay(show, source, manually);
                }
                else if (!isOfflineMode() && PayUtils.isAuditionAvailable(showInfo))
                {
                    // Audition is not offered in offline mode.
                    startAudition(show, startPlay, manually, source);
                }
                else if (allowAutoPurchase && isAuto && payItemInfo != null)
                {
                    notifyNeedPay(show, source, manually);
                    // e.g. auto on, balance 20 and price 50 opens the top-up dialog for 30.
                    showBuyJinDouDialog(payAmount - balance, showInfo);
                    PlayControllerImpl.getInstance().getVoiceReminder().play(VoiceReminder.Scene.BALANCE_NOT_ENOUGH, 1);

                    playerController.sendProgramNeedPay(show);
                }
                else
                {
                    notifyNeedPay(show, source, manually);
                    ItemStatus itemStatus = payItemInfo != null ? payItemInfo.itemStatus : null;
                    // Offline without network, a free item status shows the VIP warning instead of
                    // the buy dialog.
                    if (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext()) && isOfflineMode()
                            && ItemStatusUtil.isFree(itemStatus))
                    {
                        showVipStatusWarning();
                    }
                    else
                    {
                        PayUtils.tryShowBuyDialog(showInfo);
                        playerController.sendProgramNeedPay(show);
                    }
                }
            }
        }

        /**
         * Stops playback and hands the show to the controller without starting it.
         */
        private void notifyNeedPay(@NonNull final ProgramShow show, final IPlayController
                .PlaySource source, final boolean manually)
        {
            Logger3.info(TAG, "on get payInfo back, the show need pay, showId = " + show.getID()
                    + ", source = " + source + ",stop");
            stop5();
            PlayControllerImpl.getInstance().handleEvent(5, show, false, manually);
        }

        /**
         * Clears the charge id and marks the show as an audition, which makes isAuditionProgram
         * true, before handing it to the controller.
         */
        private void startAudition(@NonNull final ProgramShow show, final boolean startPlay,
                                   final boolean manually, IPlayController.PlaySource source)
        {
            Logger3.debug(TAG, "auditionPayProgram() called with:show = [" + show + "]" + " auditionDuration:" +
                    show.getShowInfo().show.auditionDuration);
            playLogicInspector.mChargeShowId = null;
            playLogicInspector.mAuditionShowId = show.getID();
            playLogicInspector.saveState();
            PlayControllerImpl.getInstance().handleEvent(5, show, startPlay, manually, false, source, true);
        }
    }

    /**
     * Persistent playback flags restored through fillData; the back reference is transient, so it
     * is not serialized.
     */
    static class PlayLogicInspector extends StateInspector
    {
        private static final long serialVersionUID = 0L;

        private String mAuditionShowId;

        /**
         * Show id whose pay check is running; pay callbacks and auto-purchase results are used
         * only while it matches.
         */
        private String mChargeShowId;

        private String mCurrentUrl;

        private PlayError mErrorCode;

        private boolean mInSeek;

        /**
         * 因跳尾结束的节目ID, 再次应用跳头跳尾时据此直接播放下一首
         */
        private String mJumpToNextForShowId;

        private BroadcastInfo mLastBroadcastInfo;

        /**
         * 播放触发源
         * @see IPlayController.PlaySource
         */
        private int mPlaySource;

        /**
         * Retry counter for network-malformed errors, reset when a different program starts.
         */
        private int mRetryCount;

        private String mReverseProxyIP;

        private AlbumSkipHeadTailBiz mSkipHeadTailBiz;

        private float mBaseVolumeGainRatio = 1.0f;
        private float mCurrentVolumeGain = 1.0f;
        private boolean mBaseVolumeGainEnabled = true;

        private boolean mHasMarkedFinished = false;

        private boolean mInPlayerPage = false;

        private boolean mStartToPlay = false;

        /**
         * Starts at 1 and is incremented whenever a list is installed, giving each list a new
         * sequence id.
         */
        private AtomicInteger mSequence = new AtomicInteger(1);

        private transient PlayLogic playLogic;

        public PlayLogicInspector(PlayLogic playController)
        {
            this.playLogic = playController;
            register(true);
        }

        /**
         * The stored ordinal indexes the enum's values; an out-of-range value throws
         * ArrayIndexOutOfBoundsException.
         */
        public IPlayController.PlaySource getPlaySource()
        {
            return IPlayController.PlaySource.values()[mPlaySource];
        }

        /**
         * Copies every state field from the saved peer, including the sequence counter object.
         */
        @Override
        public void fillData(@NonNull Object obj)
        {
            if (obj instanceof PlayLogicInspector)
            {
                PlayLogicInspector peer = (PlayLogicInspector) obj;
                this.mBaseVolumeGainRatio = peer.mBaseVolumeGainRatio;
                this.mCurrentVolumeGain = peer.mCurrentVolumeGain;
                this.mBaseVolumeGainEnabled = peer.mBaseVolumeGainEnabled;
                this.mCurrentUrl = peer.mCurrentUrl;
                this.mHasMarkedFinished = peer.mHasMarkedFinished;
                this.mErrorCode = peer.mErrorCode;
                this.mInSeek = peer.mInSeek;
                this.mInPlayerPage = peer.mInPlayerPage;
                this.mStartToPlay = peer.mStartToPlay;
                this.mPlaySource = peer.mPlaySource;
                this.mReverseProxyIP = peer.mReverseProxyIP;
                this.mSequence = peer.mSequence;
                this.mLastBroadcastInfo = peer.mLastBroadcastInfo;
                this.mChargeShowId = peer.mChargeShowId;
                this.mRetryCount = peer.mRetryCount;
                this.mAuditionShowId = peer.mAuditionShowId;
                this.mSkipHeadTailBiz = peer.mSkipHeadTailBiz;
                this.mJumpToNextForShowId = peer.mJumpToNextForShowId;

                // The current list gets a new sequence id above the restored counter.
                if (this.playLogic.showList != null)
                {
                    this.playLogic.showList.assignSequenceID(this.mSequence.incrementAndGet());
                }
            }
        }

        @Override
        @NonNull
        public String getKey()
        {
            return "KEY_PLAY_LOGIC";
        }
    }

    /**
     * Last program id and play state, persisted on each update; the state defaults to 2.
     */
    static class PlayStateInspector extends StateInspector
    {
        private String mProgramID;

        private int mPlayState = 2;

        public PlayStateInspector()
        {
            register(true);
        }

        void update(String mProgramID, int mPlayState)
        {
            this.mProgramID = mProgramID;
            this.mPlayState = mPlayState;
            saveState();
        }

        @Override
        public void fillData(@NonNull Object obj)
        {
            if (obj instanceof PlayStateInspector)
            {
                PlayStateInspector peer = (PlayStateInspector) obj;
                mProgramID = peer.mProgramID;
                mPlayState = peer.mPlayState;
            }
        }

        @Override
        @NonNull
        public String getKey()
        {
            return "KEY_PLAY_LOGIC_STATE";
        }
    }

    /**
     * Persists the current program; on restore the program is handed back to the controller
     * through handleEvent(5, program, false, false).
     */
    static class CurrentProgramInspector extends StateInspector
    {
        private IProgram mCurrentProgram;

        public CurrentProgramInspector()
        {
            register(true);
        }

        @Override
        public void fillData(@NonNull Object obj)
        {
            if (obj instanceof CurrentProgramInspector)
            {
                CurrentProgramInspector peer = (CurrentProgramInspector) obj;
                mCurrentProgram = peer.mCurrentProgram;

                if (mCurrentProgram != null)
                {
                    PlayControllerImpl.getInstance().handleEvent(5, mCurrentProgram, false, false);
                    Logger3.info(TAG, "restore current program when CurrentProgramPeer.onRestorePeer(), name = "
                            + mCurrentProgram.getPlayName());
                }
            }
        }

        @Override
        @NonNull
        public String getKey()
        {
            return "KEY_PLAY_LOGIC_PROGRAM";
        }
    }
}
