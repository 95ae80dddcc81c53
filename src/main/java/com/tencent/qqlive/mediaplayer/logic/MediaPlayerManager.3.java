package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IPlayListener;
import com.tencent.qqlive.mediaplayer.ad.AdCommonPlayer;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.UIconfig;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.danmaku.engine.DanmakuFactory;
import com.tencent.qqlive.mediaplayer.danmaku.engine.DanmakuManager;
import com.tencent.qqlive.mediaplayer.live.LiveInfoSource;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.report.PageReporter;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.uicontroller.api.UIFactoryCreate;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;
import java.lang.ref.WeakReference;
import java.util.Timer;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {
    long cgiStartTime;
    TVK_IMediaPlayer.OnVideoPreparingListener onVideoPreparingListener;
    IPlayerBase mediaPlayer;
    private Timer timer;
    private final int msgCapSucceed;
    private final int msgCapFailed;
    private final int msgLoadPostrollAd;
    private final int msgLoadMidAd;
    private final int msgRefetchUrl;
    private final int msgSwitchPlayer;
    private final int msgCallOnError;
    private final int maxRetryTimes;
    LiveInfoSource liveInfoSource;
    int playId;
    private int lastPlayId;
    TVK_PlayerVideoInfo videoInfo;
    TVK_UserInfo userInfo;
    int decodeMode;
    long openedStartPosition;
    long skipEndPosition;
    String definition;
    boolean isPausedByUser;
    boolean isStopped;
    private PlayerMgrState savedMgrState;
    private IPlayerBase.PlayerState playerBaseState;
    private long savedPosition;
    long startPosition;
    long lastPosition;
    private boolean hasPrepared;
    VideoAdState preAdState;
    VideoAdState postAdState;
    VideoAdState midAdState;
    VideoAdState pauseAdState;
    private boolean isSwitchingDefinition;
    boolean isOpenCalled;
    boolean isContinuePlay;
    private boolean isAdPaused;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;
    int reFetchCount;
    int switchPlayerCount;
    int playSpeedRatio;
    boolean isLoopback;
    boolean isAdSkipped;
    boolean isMidAdPending;
    private boolean isReceiverRegistered;
    private boolean isViewAttached;
    private int bufferCount;
    private int bufferTimeMs;
    private int seekCount;
    boolean isPlayerReleased;
    private boolean isMuted;
    private boolean isOutputMuted;
    int playerType;
    String playUrl;
    String[] backupUrls;
    String extraInfo;
    private int errorModel;
    private int errorWhat;
    private long lastSeekTime;
    long adStartTime;
    long adEndTime;
    boolean isAdClicked;
    boolean isAdCompleted;
    int midAdPosition;
    int midAdDuration;
    int postAdDuration;
    int preAdDuration;
    private int surfaceWidth;
    private int surfaceHeight;
    private TVK_IMediaPlayer.OnVideoSizeChangedListener onVideoSizeChangedListener;
    private long lastReportTime;
    private boolean isReportSent;
    boolean isNetworkChanged;
    private int netType;
    private int lastNetType;
    private int netChangeCount;
    private TVK_NetVideoInfo netVideoInfo;
    private long playDuration;
    private long loadingStartTime;
    private long loadingDuration;
    int audioFocusResult;
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener;
    private IVideoViewBase.ViewCallBack viewCallback;
    IPlayListener playListener;
    LiveInfoSource.Listener liveInfoListener;
    private PlaybackMonitor playbackMonitor;
    private int monitorCount;
    private AdController.Listener adListener;
    private PreAdController.Listener preAdListener;
    private MidAdController.Listener midAdListener;
    private AdCommonPlayer.Listener adCommonPlayerListener;
    AdCoordinator.Callback coordinatorCallback;
    private NetworkChangeReceiver networkReceiver;
    boolean hasUiScheme;
    private boolean isLimitStyle;
    private danmuState danmuStatus;
    PlayerMgrState playerState;
    PlayerMgrState lastMgrState;
    Context context;
    IVideoViewBase videoView;
    /**
     * Maps player-base and internal message codes to names for logging; codes missing from the map
     * have no name.
     */
    private SparseArray<String> messageNames;
    private SparseArray<String> errorMessagesCn;
    SparseArray<String> formatNames;
    private SparseArray<String> formatNamesForLog;
    SparseArray<String> downloadTypeNames;
    SparseArray<String> adMessages;
    MediaPlayerHandler handler;
    PlayerQualityReport qualityReport;
    PlayEventReporter reportManager;
    AdEventInfo adEventReport;
    PageReporter pageReport;
    NetSpeedStats netSpeedStats;
    PlayInfoReporter networkState;
    IUIController uiController;
    private DanmakuManager adManager;

    /**
     * STATE_STOPPED_CAN_CONTINUE is the only state from which continueLastPlay resumes playback.
     */
    public enum PlayerMgrState {
        STATE_IDLE,
        STATE_CGIING,
        STATE_CGIED,
        STATE_PREPARING,
        STATE_PREPARED,
        STATE_RUNNING,
        STATE_COMPLETE,
        STATE_ERROR,
        STATE_STOPPED_CAN_CONTINUE
    }

    public enum danmuState {
        STATE_RUNNING,
        STATE_PAUSE,
        STATE_INIT
    }

    /**
     * Holds the manager weakly so a registered receiver does not keep the manager alive; once it
     * is collected, broadcasts are ignored.
     */
    static class NetworkChangeReceiver extends BroadcastReceiver {

        private WeakReference<MediaPlayerManager> managerRef;

        public NetworkChangeReceiver(MediaPlayerManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaPlayerManager manager = this.managerRef.get();
            if (manager != null) {
                MediaPlayerManager.handleNetworkChange(manager, context);
            }
        }
    }

    /**
     * Resumes only from STATE_STOPPED_CAN_CONTINUE; any other state is logged and left unchanged.
     * With no saved URL the CGI request runs again; otherwise the player is reopened directly with
     * the saved URL, start position and skip-end position.
     */
    static void continueLastPlay(MediaPlayerManager manager) {
        if (manager.playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                    "ContinueLastPlay, state error: " + manager.playerState);
        } else {
            // Notify preparing only when no ad is in progress
            if (manager.onVideoPreparingListener != null && manager.midAdState != VideoAdState.AD_STATE_PLAYING
                    && manager.preAdState != VideoAdState.AD_STATE_CGIING
                    && manager.preAdState != VideoAdState.AD_STATE_PREPARING
                    && manager.preAdState != VideoAdState.AD_STATE_PREPARED
                    && manager.preAdState != VideoAdState.AD_STATE_PLAYING) {
                manager.onVideoPreparingListener.onVideoPreparing(manager);
            }
            // Both flags are set before the URL check, so they hold on the CGI path as well as the
            // direct reopen path.
            manager.isContinuePlay = true;
            manager.isStopped = false;
            // TextUtils.isEmpty is true for both null and a zero-length string, so either case
            // re-runs the CGI request.
            if (TextUtils.isEmpty(manager.playUrl)) {
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                        "ContinueLastPlay, url is null, try again cgi ");
                manager.playerState = PlayerMgrState.STATE_CGIING;
                // A playId above zero means a download request is still open. It is stopped and
                // its listener cleared before a new request is made, then reset to the -1
                // sentinel.
                if (manager.playId > 0) {
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                            "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playId);
                    FactoryManager.getPlayManager().stopPlay(manager.playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                    manager.playId = -1;
                }
                // Taken before either request is sent, so the CGI duration covers the whole
                // request.
                manager.cgiStartTime = System.currentTimeMillis();
                // Play type 1 goes through liveInfoSource; every other type goes through the
                // download play manager. A decodeMode of 2 is passed as a boolean.
                if (1 == manager.videoInfo.getPlayType()) {
                    boolean isDecodeModeTwo = 2 == manager.decodeMode;
                    manager.liveInfoSource.requestLiveInfo(manager.userInfo, manager.videoInfo.getVid(),
                            manager.definition, isDecodeModeTwo, manager.videoInfo.isOnlyAudio(), manager.context);
                } else {
                    int downloadType = PlayerErrorPolicy.getDownloadType(manager.context, manager.videoInfo);
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                            "ContinueLastPlay, Send out request... | vid=" + manager.videoInfo.getVid() + " | def="
                            + manager.definition + " | type="
                            + manager.getNameByCode(manager.downloadTypeNames, downloadType));
                    // The listener must be set before startOnlineOrOfflinePlay so callbacks for
                    // the new request reach this manager.
                    FactoryManager.getPlayManager().setPlayListener(manager.playListener);
                    FactoryManager.getComponentManager().pushEvent(101, 6);
                    manager.onStartCgiRequest();
                    try {
                        manager.playId = FactoryManager.getPlayManager()
                                .startOnlineOrOfflinePlay(downloadType, manager.videoInfo.getCid(),
                                manager.videoInfo.getVid(), manager.definition,
                                manager.videoInfo.isNeedCharge(), manager.videoInfo.isDrm(),
                                manager.userInfo.getUpc(), manager.videoInfo.getExtraParamsMap());
                    } catch (Exception ex) {
                        Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                                "ContinueLastPlay, download start failed, " + ex.toString());
                        manager.postEvent(123, 100, 0, 0, "", null);
                        return;
                    }
                    if (manager.qualityReport != null) {
                        manager.qualityReport.setDownloadVersion(
                                FactoryManager.getComponentManager().getCurrentVersion());
                    }
                }
            } else {
                try {
                    // The state moves to PREPARING before the player is created, so it is already
                    // set if createPlayer or openMediaPlayer throws.
                    manager.isOpenCalled = true;
                    manager.playerState = PlayerMgrState.STATE_PREPARING;
                    // Ask other music players to pause
                    Intent intent = new Intent("com.android.music.musicservicecommand");
                    intent.putExtra("command", "pause");
                    // Sent on every direct reopen, not only the first open.
                    manager.context.sendBroadcast(intent);
                    int playerType = manager.playerType;
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                            "ContinueLastPlay, startpos: " + manager.startPosition + ", url: " + manager.playUrl);
                    manager.createPlayer(playerType);
                    // Play type 1 maps to open mode 1; every other play type maps to 2.
                    manager.mediaPlayer.openMediaPlayer(manager.playUrl, manager.backupUrls,
                            manager.videoInfo.getPlayType() == 1 ? 1 : 2, manager.decodeMode,
                            manager.startPosition, manager.skipEndPosition, manager.videoInfo.isOnlyAudio());
                    // Records the position actually handed to open, which may differ from
                    // startPosition after later seeks.
                    manager.openedStartPosition = manager.startPosition;
                    manager.onPlayerOpenStarted();
                } catch (InternException ex) {
                    Logger.logException("MediaPlayerMgr", ex);
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                            "ContinueLastPlay error: " + ex.getErrorMessage());
                    if (manager.playId > 0) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playId);
                        FactoryManager.getPlayManager().stopPlay(manager.playId);
                        FactoryManager.getPlayManager().setPlayListener(null);
                    }
                    manager.postEvent(123, ex.getErrorCode2(), 0, 0, "", null);
                } catch (Exception ex) {
                    Logger.logException("MediaPlayerMgr", ex);
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                            "ContinueLastPlay error: " + ex.toString());
                    if (manager.playId > 0) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", manager.playId);
                        FactoryManager.getPlayManager().stopPlay(manager.playId);
                        FactoryManager.getPlayManager().setPlayListener(null);
                    }
                    manager.postEvent(123, 102, 0, 0, "", null);
                }
            }
        }
    }

    /**
     * Ids 900001 to 900007 are internal messages kept above the player-base codes (0 to 2042)
     * listed in messageNames, so the two ranges cannot collide. maxRetryTimes is 2.
     */
    public MediaPlayerManager(Context context, IVideoViewBase view) {
        this.msgCapSucceed = 900001;
        this.msgCapFailed = 900002;
        this.msgLoadPostrollAd = 900003;
        this.msgLoadMidAd = 900004;
        this.msgRefetchUrl = 900005;
        this.msgSwitchPlayer = 900006;
        this.msgCallOnError = 900007;
        this.maxRetryTimes = 2;
        this.liveInfoSource = null;
        // -1 means no download request is open; continueLastPlay tests playId > 0 before stopping
        // one.
        this.playId = -1;
        this.lastPlayId = -1;
        this.videoInfo = null;
        this.userInfo = null;
        this.decodeMode = 0;
        this.openedStartPosition = 0L;
        this.skipEndPosition = 0L;
        this.definition = "";
        this.isPausedByUser = false;
        this.isStopped = false;
        this.savedMgrState = PlayerMgrState.STATE_IDLE;
        this.playerBaseState = IPlayerBase.PlayerState.IDLE;
        this.savedPosition = 0L;
        this.startPosition = 0L;
        this.lastPosition = 0L;
        this.hasPrepared = false;
        this.preAdState = VideoAdState.AD_STATE_NONE;
        this.postAdState = VideoAdState.AD_STATE_NONE;
        this.midAdState = VideoAdState.AD_STATE_NONE;
        this.pauseAdState = VideoAdState.AD_STATE_NONE;
        this.isSwitchingDefinition = false;
        this.isOpenCalled = false;
        this.isContinuePlay = false;
        this.isAdPaused = false;
        this.videoWidth = 0;
        this.videoHeight = 0;
        this.videoRotation = 0;
        this.reFetchCount = 0;
        this.switchPlayerCount = 0;
        // 1 is normal playback speed.
        this.playSpeedRatio = 1;
        this.isLoopback = false;
        this.isAdSkipped = false;
        this.isMidAdPending = false;
        this.isReceiverRegistered = false;
        this.isViewAttached = false;
        this.bufferCount = 0;
        this.bufferTimeMs = 0;
        this.seekCount = 0;
        this.isPlayerReleased = false;
        this.isMuted = false;
        this.isOutputMuted = false;
        this.playerType = 1;
        this.playUrl = null;
        this.backupUrls = null;
        this.extraInfo = null;
        this.errorModel = 0;
        this.errorWhat = 0;
        this.lastSeekTime = 0L;
        this.adStartTime = 0L;
        this.adEndTime = 0L;
        this.isAdClicked = false;
        this.isAdCompleted = false;
        // -1 marks the ad positions and durations and the surface size as not yet known.
        this.midAdPosition = -1;
        this.midAdDuration = -1;
        this.postAdDuration = -1;
        this.preAdDuration = -1;
        this.surfaceWidth = -1;
        this.surfaceHeight = -1;
        this.onVideoSizeChangedListener = null;
        this.lastReportTime = 0L;
        this.isReportSent = false;
        this.isNetworkChanged = false;
        this.netType = 0;
        this.lastNetType = 0;
        this.netChangeCount = 0;
        this.netVideoInfo = null;
        this.playDuration = 0L;
        this.loadingStartTime = 0L;
        this.loadingDuration = 0L;
        this.audioFocusResult = 0;
        this.audioFocusChangeListener = new AudioFocusChangeHandler(this);
        this.viewCallback = new ViewCallBackImpl(this);
        this.playListener = new PlayListenerImpl(this);
        this.liveInfoListener = new LiveInfoListenerImpl(this);
        this.playbackMonitor = null;
        this.monitorCount = 0;
        this.adListener = new AdListenerImpl(this);
        this.preAdListener = new PreAdListenerImpl(this);
        this.midAdListener = new MidAdListenerImpl(this);
        this.adCommonPlayerListener = new AdCommonPlayerListenerImpl(this);
        this.coordinatorCallback = new CoordinatorCallbackImpl(this);
        this.networkReceiver = null;
        this.hasUiScheme = false;
        this.isLimitStyle = false;
        this.danmuStatus = danmuState.STATE_INIT;
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Create MediaPlayerManager, version: " + PlayerErrorPolicy.getVersion());

        // Repeats the ad-state resets above; playerState and lastMgrState start at IDLE.
        this.preAdState = VideoAdState.AD_STATE_NONE;
        this.midAdState = VideoAdState.AD_STATE_NONE;
        this.postAdState = VideoAdState.AD_STATE_NONE;
        this.playerState = PlayerMgrState.STATE_IDLE;
        this.lastMgrState = PlayerMgrState.STATE_IDLE;
        this.context = context;
        this.videoView = view;
        this.userInfo = new TVK_UserInfo();
        this.messageNames = new SparseArray<>();
        this.messageNames.put(0, "PLAYER_BASE_COMPLETE");
        this.messageNames.put(1, "PLAYER_BASE_SEEK_COMPLETED");
        this.messageNames.put(2, "PLAYER_BASE_PREPARED");
        this.messageNames.put(3, "PLAYER_BASE_SIZE_CHANGE");
        this.messageNames.put(4, "PLAYER_BASE_PERMISSION_TIMEOUT");
        this.messageNames.put(20, "PLAYER_BASE_INFO_UNKNOW");
        this.messageNames.put(21, "PLAYER_BASE_INFO_START_BUFFERING");
        this.messageNames.put(22, "PLAYER_BASE_INFO_ENDOF_BUFFERING");
        this.messageNames.put(23, "PLAYER_BASE_INFO_START_RENDERING");
        this.messageNames.put(24, "PLAYER_BASE_INFO_SUCC_SET_DECODER_MODE");
        this.messageNames.put(26, "PLAYER_BASE_INFO_NOMORE_DATA");
        this.messageNames.put(27, "PLAYER_BASE_INFO_REDIRECT_IPADDR");
        this.messageNames.put(28, "PLAYER_BASE_INFO_RETRY_CONNECT");
        this.messageNames.put(29, "PLAYER_BASE_INFO_TCP_CONNECT_TIME");
        this.messageNames.put(1000, "PLAYER_ERR_SYSPLAYER_UNKNOW");
        this.messageNames.put(1001, "PLAYER_ERR_SYSPLAYER_PREPARE_TIMEOUT");
        this.messageNames.put(1002, "PLAYER_ERR_SYSPLAYER_PREPARED_BUT_NODATA");
        this.messageNames.put(1003, "PLAYER_ERR_SYSPLAYER_OPEN_ILLEGALSTATE_EXCEPTION");
        this.messageNames.put(1004, "PLAYER_ERR_SYSPLAYER_OPEN_ILLEGALARGUMENT_EXCEPTION");
        this.messageNames.put(1005, "PLAYER_ERR_SYSPLAYER_OPEN_SECURITY_EXCEPTION");
        this.messageNames.put(1006, "PLAYER_ERR_SYSPLAYER_MALFORMED");
        this.messageNames.put(1007, "PLAYER_ERR_SYSPLAYER_UNSUPPORTED");
        this.messageNames.put(1008, "PLAYER_ERR_SYSPLAYER_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK");
        this.messageNames.put(1009, "PLAYER_ERR_SYSPLAYER_NET_ERR");
        this.messageNames.put(1010, "PLAYER_ERR_SYSPLAYER_TIMEOUT");
        this.messageNames.put(1011, "PLAYER_ERR_SYSPLAYER_SVR_DIED");
        this.messageNames.put(1012, "PLAYER_BASE_ERR_SYSPLAYER_OPEN_IO_EXCEPTION");
        this.messageNames.put(1013, "PLAYER_BASE_ERR_SYSPLAYER_OPEN_GENERAL_EXCEPTION");
        this.messageNames.put(2000, "PLAYER_BASE_ERR_SELFPLAYER_UNKNOW");
        this.messageNames.put(2001, "PLAYER_BASE_ERR_SELFPLAYER_AVSRC_ERROR");
        this.messageNames.put(2011, "PLAYER_BASE_ERR_SELFPLAYER_URL_ERROR");
        this.messageNames.put(2012, "PLAYER_BASE_ERR_SELFPLAYER_OPEN_FAILED");
        this.messageNames.put(2013, "PLAYER_BASE_ERR_SELFPLAYER_START_EXCE");
        this.messageNames.put(2041, "PLAYER_BASE_ERR_SELFPLAYER_NETWORK_ERR");
        this.messageNames.put(2042, "PLAYER_BASE_ERR_SELFPLAYER_TIMEOUT");
        this.messageNames.put(2005, "PLAYER_BASE_ERR_SELFPLAYER_SET_DEC_FAILED");
        this.messageNames.put(900001, "INTERNAL_Main_MSG_CapSucceed");
        this.messageNames.put(900002, "INTERNAL_Main_MSG_CapFailed");
        this.messageNames.put(900003, "INTERNAL_Main_MSG_Load_PostrollAd");
        this.messageNames.put(900004, "INTERNAL_Main_MSG_Load_MidAd");
        // Internal ids 900005 to 900007 are named here, while 900001 to 900004 are named in
        // messageNames, so a name lookup for an internal message depends on which map is used.
        this.errorMessagesCn = new SparseArray<>();
        this.errorMessagesCn.put(900005, "INTERNAL_MSG_reFetchURL");
        this.errorMessagesCn.put(900006, "INTERNAL_MSG_SwitchPlayer");
        this.errorMessagesCn.put(900007, "INTERNAL_MSG_CallOnError");
        this.formatNames = new SparseArray<>();
        this.formatNames.put(0, "Format_Unknown");
        this.formatNames.put(1, "Live_FLV");
        this.formatNames.put(2, "Live_HLS");
        this.formatNames.put(5, "VOD_HLS");
        this.formatNames.put(6, "VOD_WholeMP4");
        this.formatNames.put(7, "VOD_5minMP4");
        this.formatNames.put(8, "VOD_20minMP4");
        this.formatNamesForLog = new SparseArray<>();
        // Keyed by player kind (1 to 3), matching playerType, which starts at 1.
        this.formatNamesForLog.put(1, "AndroidMediaPlayer");
        this.formatNamesForLog.put(2, "FFmpegPlayer");
        this.formatNamesForLog.put(3, "SystemJointPlayer");
        this.downloadTypeNames = new SparseArray<>();
        this.downloadTypeNames.put(0, "AUTO");
        this.downloadTypeNames.put(1, "HTTP");
        this.downloadTypeNames.put(3, "HLS");
        this.downloadTypeNames.put(4, "MP4_5MIN");
        this.downloadTypeNames.put(5, "MP4_20MIN");
        this.adMessages = new SparseArray<>();
        this.adMessages.put(10001, "ERROR_NETWORK");
        this.adMessages.put(20001, "ERROR_STORAGE");
        this.adMessages.put(10002, "ERROR_OUT_OF_MEMORY");
        this.adMessages.put(20002, "ERROR_REC_NOT_FOUND");
        this.adMessages.put(10003, "ERROR_PLAYDATA_NOT_FOUND");
        this.adMessages.put(10007, "ERROR_INVALID_VIDEO_INFO");
        this.adMessages.put(20004, "ERROR_INVAL_URL");
        this.adMessages.put(20005, "ERROR_INVAL_IP");
        this.adMessages.put(10004, "ERROR_FORMAT_NOT_FOUND");
        this.adMessages.put(10005, "ERROR_HTTP_ERROR");
        this.adMessages.put(20006, "ERROR_INVAL_GETKEY");
        this.adMessages.put(40000, "ERROR_UNKNOWN");
        // The view may be null; the callback is attached only when a view is present.
        if (this.videoView != null) {
            this.videoView.setViewCallBack(this.viewCallback);
        }

        // The handler is bound to the main looper so player events are handled on the main thread.
        // If neither looper is found, handler stays null and this is only logged, so code that
        // uses handler can see null.
        Looper looper;
        Looper myLooper = Looper.getMainLooper();
        if (myLooper != null) {
            this.handler = new MediaPlayerHandler(myLooper);
        } else {
            myLooper = Looper.myLooper();
            if (myLooper != null) {
                looper = myLooper;
                Looper.prepare();
                this.handler = new MediaPlayerHandler(looper);
                Looper.loop();
            } else {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "MediaPlayerManager, mEventHandler is NULL");
                this.handler = null;
            }
        }

        // Reporters get the application context so they do not hold the caller's context beyond
        // its lifetime.
        this.qualityReport = new PlayerQualityReport(context.getApplicationContext());
        this.reportManager = PlayEventReporter.getInstance(context.getApplicationContext());
        this.adEventReport = new AdEventInfo();
        this.pageReport = new PageReporter();
        this.netSpeedStats = new NetSpeedStats();
        this.networkState = new PlayInfoReporter();
        MediaPlayerConfig.PlayerConfig.printPlayerConfig();

        // UIconfig.mScheme is read once here. A later change to the global scheme does not update
        // hasUiScheme or isLimitStyle for this instance.
        if (UIconfig.mScheme != UIconfig.SCHEME.NONE_STYLE) {
            this.hasUiScheme = true;
            if (UIconfig.mScheme == UIconfig.SCHEME.LIMIT_STYPE) {
                this.isLimitStyle = true;
            }
        } else {
            this.hasUiScheme = false;
        }

        // uiController is always null at this point in the constructor, so a controller is always
        // created before attaching.
        if (this.uiController == null) {
            this.uiController = UIFactoryCreate.createMediaController(context);
        }
        attachUiController();

        // Only a TVK_PlayerVideoView_Scroll gets kind 2; a null view or any other view gets kind
        // 1.
        if (this.videoView == null || !(this.videoView instanceof TVK_PlayerVideoView_Scroll)) {
            this.adManager = DanmakuFactory.create(context, 1);
        } else {
            this.adManager = DanmakuFactory.create(context, 2);
        }

        // The danmaku manager is attached only when both it and the view exist.
        if (!(this.adManager == null || this.videoView == null)) {
            this.videoView.InitDanma(this.adManager);
        }
    }

    /**
     * Carries an error code that callers pass as the second argument of event 123; a missing code
     * stays 0.
     */
    public class InternException extends RuntimeException {
        private int errorCode = 0;
        private String errorMessage;

        public InternException(int code, String msg) {
            this.errorCode = code;
            this.errorMessage = msg;
        }

        public int getErrorCode2() {
            return this.errorCode;
        }

        public String getErrorMessage() {
            return this.errorMessage;
        }
    }

    /**
     * Lifecycle of each ad slot. continueLastPlay treats pre-roll CGIING through PLAYING as an ad
     * in progress.
     */
    public enum VideoAdState {
        AD_STATE_NONE,
        AD_STATE_CGIING,
        AD_STATE_PREPARING,
        AD_STATE_PREPARED,
        AD_STATE_PLAYING,
        AD_STATE_DONE
    }

    class EventParams {
        int arg1;
        int arg2;
        int arg3;
        int what;
        Object payload;
        String text;
    }

    class NetSpeedStats {
        int averageKb;
        int count;
        int durationMs;
    }

}
