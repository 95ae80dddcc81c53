package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.qqlive.mediaplayer.ad.AdCommonPlayer;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.AdControllerFactory;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.UIconfig;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.plugin.ad.AdManager;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.LogFileHelper;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import java.lang.ref.WeakReference;
import java.util.Timer;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {
    static int reportMode = 0;
    private Object adContext;
    EventParams pendingError;
    IGetvinfoResult getvinfoResult;
    private TVK_IMediaPlayer.OnErrorListener errorListener;
    TVK_IMediaPlayer.OnGetUserInfoListener userInfoListener;
    IPlayerBase player;
    PreAdController preAdController;
    private AdCommonPlayer adCommonPlayer;
    AdController postrollAd;
    MidAdController midAd;
    private Timer timer;
    private final int MSG_LOAD_POSTROLL_AD;
    private final int MSG_RE_FETCH_URL;
    private final int MSG_SWITCH_PLAYER;
    private final int MSG_CALL_ON_ERROR;
    private final int MSG_LOAD_MID_AD;
    private final int MSG_LOAD_NEXT_AD;
    int playId;
    TVK_PlayerVideoInfo playerVideoInfo;
    TVK_UserInfo userInfo;
    int playType;
    long startPosition;
    long endPosition;
    String definition2;
    boolean isAutoStart;
    boolean isRetrying;
    private PlayerMgrState lastState;
    private IPlayerBase.PlayerState basePlayerState;
    private long lastPosition;
    long duration;
    private boolean isBuffering;
    VideoAdState preAdState;
    VideoAdState postAdState;
    VideoAdState midAdState;
    VideoAdState pauseAdState;
    private boolean isOpened;
    boolean adReportPending;
    boolean forceContinue;
    private boolean seeking;
    private int reportState;
    private int reportState2;
    private int errorCount2;
    int errorCount;
    int reportIndex;
    int playSpeed;
    boolean waitingSurface;
    boolean isCGIingOver;
    boolean isBuffering2;
    private boolean isNetworkListening;
    private boolean isOnlinePlayer;
    private int bufferingRetry;
    boolean isAdDone;
    int errorIndex;
    String playUrl;
    String[] backupUrls;
    String adUrl;
    private int bufferPercent;
    private int cachedBufferPercent;
    /**
     * Holds the last received-byte count used by releaseResources, not a time. resetBufferState
     * sets it back to 0, so the first sample afterwards measures the whole counter.
     */
    private long lastBufferTime;
    private boolean isFirstBuffer;
    boolean isAudioFocused;
    private int samePositionCount;
    private int bufferRxStart;
    private int bufferRxEnd;
    private TVK_NetVideoInfo netVideoInfo;
    private long adRequestTime;
    int definitionType2;
    private StatTask statTask;
    private int networkType;
    private NetworkChangeReceiver connectivityReceiver;
    boolean hasUiScheme;
    PlayerMgrState playerState;
    PlayerMgrState lastMgrState;
    Context context;
    IVideoViewBase videoView;
    MediaPlayerHandler handler;
    PlayerQualityReport qualityReport;
    PlayEventReporter reportManager;
    NetSpeedStats netSpeedStats;
    NetworkState networkState;
    IUIController uiController;
    private AdManager adManager;

    private class IntPair {
        public int first;
        public int second;
    }

    static class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * A weak reference means the registered receiver does not keep the manager alive.
         * Broadcasts that arrive after the manager is collected are ignored.
         */
        private WeakReference<MediaPlayerManager> managerRef;

        public NetworkChangeReceiver(MediaPlayerManager manager) {
            this.managerRef = new WeakReference<>(manager);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            MediaPlayerManager manager = managerRef.get();
            if (manager != null) {
                manager.onReceiveImpl(context);
            }
        }
    }

    /**
     * The error code carried here becomes the errorCode argument of dispatchError in
     * openLocalVideoByOnline.
     */
    public class InternException extends RuntimeException {
        private int errorCode = 0;
        private String errorMessage;

        public InternException(int errorCode, String errorMessage) {
            this.errorCode = errorCode;
            this.errorMessage = errorMessage;
        }

        public int getErrorCode2() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    class EventParams {
        int what;
        int arg1;
        int arg2;
        int arg3;
        String text;
        Object payload;
    }

    class NetSpeedStats {
        int count;
        int durationMs;
        int averageKb;
    }

    public enum VideoAdState {
        AD_STATE_NONE, //无广告
        AD_STATE_CGIING,    //请求广告中
        AD_STATE_PREPARING, //广告正在Prepare
        AD_STATE_PREPARED,//广告已经prepared
        AD_STATE_PLAYING,//广告正在播放
        AD_STATE_DONE //广告播放完成
    }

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

    private void openLocalVideoByOnline(int index, int StartPos) {
        try {
            {
                isOnlinePlayer = true;
                errorIndex = index;
                playerState = PlayerMgrState.STATE_PREPARING;

                // Without a ready surface, the state goes back to CGIED and waitingSurface is set.
                // The open is deferred, and the player core is not created yet.
                if (videoView != null && !videoView.isSurfaceReady()) {
                    playerState = PlayerMgrState.STATE_CGIED;
                    waitingSurface = true;
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                            "openLocalVideoByOnline, surface have not create, wait surface create");
                    return;
                }
                createPlayerCore(index);
                String videoUrl = "";
                String imageUrl = "";

                // Play type 6 builds an MP4 URL plus a capture-image URL from the play manager.
                // Type 7 uses the clip XML from the getvinfo result. Anything else fails with code
                // 100.
                if (6 == playType && FactoryManager.getPlayManager() != null) {
                    videoUrl = FactoryManager.getPlayManager().buildPlayURLMP4(playId, true);
                    imageUrl = FactoryManager.getPlayManager().buildCaptureImageURLMP4(playId, true);
                }
                else if (7 == playType && getvinfoResult != null)
                {
                    videoUrl = getvinfoResult.getPlayClipXmlOnline();
                    imageUrl = "";
                }
                else
                {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                            "openLocalVideoByOnline, fmt error: " + playType);
                    int errorCode = 0;
                    if (this.playId > 0) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(this.playId));
                        // The play manager's error code is read before stopPlay ends the session.
                        // It is then passed to dispatchError as the second error code.
                        errorCode = FactoryManager.getPlayManager().getErrorCode(playId);
                        FactoryManager.getPlayManager().stopPlay(this.playId);
                        // Detaching the play listener keeps the stopped session from sending
                        // further callbacks.
                        FactoryManager.getPlayManager().setPlayListener(null);
                    }
                    dispatchError(123, 100, errorCode, 0, "", null);
                    return;
                }

                if (TextUtils.isEmpty(videoUrl)) {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                            "openLocalVideoByOnline, build url is null");
                    int errorCode = 0;
                    if (this.playId > 0) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(this.playId));
                        errorCode = FactoryManager.getPlayManager().getErrorCode(playId);
                        FactoryManager.getPlayManager().stopPlay(this.playId);
                        FactoryManager.getPlayManager().setPlayListener(null);
                    }
                    dispatchError(123, 107, errorCode, 0, "", null);
                    return;
                }
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                        "openLocalVideoByOnline, mLastUrl: " + videoUrl);

                playUrl = videoUrl;
                // With no capture-image URL, adUrl falls back to the play URL.
                if (TextUtils.isEmpty(imageUrl))
                    adUrl = playUrl;
                else
                    adUrl = imageUrl;

                player.openMedia(
                        playUrl,
                        backupUrls,
                        (playerVideoInfo.getPlayType() == 1) ? 1 : 2,
                        playType,
                        StartPos,
                        endPosition,
                        playerVideoInfo.isOnlyAudio());
                // The connectivity receiver is registered once per opened video. reset unregisters
                // it and clears the field.
                if (connectivityReceiver == null) {
                    connectivityReceiver = new MediaPlayerManager.NetworkChangeReceiver(this);
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                    this.context.registerReceiver(connectivityReceiver, intentFilter);
                }
                return;
            }
        } catch (MediaPlayerManager.InternException e) {
            Logger.log("MediaPlayerMgr", e);
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                    "openLocalVideoByOnline error: " + e.getErrorMessage());
            int errorCode = 0;
            if (this.playId > 0) {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                        "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(this.playId));
                errorCode = FactoryManager.getPlayManager().getErrorCode(playId);
                FactoryManager.getPlayManager().stopPlay(this.playId);
                FactoryManager.getPlayManager().setPlayListener(null);
            }
            // An InternException supplies its own code. Any other exception is reported as code
            // 102.
            dispatchError(123, e.getErrorCode2(), errorCode, 0, "", null);
            return;
        } catch (Exception e) {
            Logger.log("MediaPlayerMgr", e);
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                    "openLocalVideoByOnline,open error: " + e.toString());
            int errorCode = 0;
            if (this.playId > 0) {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                        "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(this.playId));
                errorCode = FactoryManager.getPlayManager().getErrorCode(this.playId);
                FactoryManager.getPlayManager().stopPlay(this.playId);
                FactoryManager.getPlayManager().setPlayListener(null);
            }
            dispatchError(123, 102, errorCode, 0, "", null);
        }
    }

    final void dispatchError(int type, int errorCode, int errorCode2, int errorCode3, String info, Object ex) {
        // While a preroll ad is requesting, preparing or playing, the error is only stored and the
        // state is set to ERROR. No report, reset or listener call happens here.
        if (preAdState == VideoAdState.AD_STATE_CGIING || preAdState == VideoAdState.AD_STATE_PLAYING
            || preAdState == VideoAdState.AD_STATE_PREPARING || preAdState == VideoAdState.AD_STATE_PREPARED) {
            // 前贴广告进行中，先保存错误，等广告结束后再回调
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                    "callOnErrorCB, preAd is running, so wait, model:" + type + ",what = "
                            + errorCode + ",extra= " + errorCode3);
            this.playerState = MediaPlayerManager.PlayerMgrState.STATE_ERROR;
            pendingError = new EventParams();
            pendingError.what = type;
            pendingError.arg1 = errorCode;
            pendingError.arg2 = errorCode2;
            pendingError.arg3 = errorCode3;
            pendingError.text = info;
            pendingError.payload = ex;
        } else {
            if (reportManager != null) {
                reportManager.reportError(type, errorCode, errorCode2, errorCode3, info);
            }
            if (qualityReport != null) {
                qualityReport.setErrorWhat(errorCode);
                qualityReport.setDownloadErrorCode(errorCode2);
                long curtime = System.currentTimeMillis();
                if (seeking) {
                    networkState.setState(3);
                    networkState.setTime(curtime);
                    qualityReport.reportSeek(context, networkState, reportMode);
                }
                if (player != null) {
                    qualityReport.setUseOmx(player.getVideoType());
                    qualityReport.setUseOmxRet(player.getDecodeType());
                    qualityReport.setBlockTimeFlag(player.getAudioSessionId());
                    qualityReport.setHaPlayerErrorCode(player.getAudioTrackIndex());
                }
                reportPlayerStatus();
                resetBufferState();
            }
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                    "callOnErrorCB = " + type + ",what = " + errorCode + ",extra= " + errorCode3);
            // 将内部错误码归并为对外的错误类型
            int tmpWhat = errorCode;
            // During a retry that had already reached PREPARED or RUNNING, the code is mapped by
            // its own rules and the table below is skipped.
            if (isRetrying && (lastState == MediaPlayerManager.PlayerMgrState.STATE_RUNNING || lastState == MediaPlayerManager.PlayerMgrState.STATE_PREPARED)) {
                if (2001 == errorCode) {
                    tmpWhat = 202;
                } else if (1006 != errorCode && 1007 != errorCode) {
                    tmpWhat = 204;
                } else {
                    tmpWhat = 203;
                }
            } else if (2011 == errorCode || 2012 == errorCode || 2013 == errorCode || 1001 == errorCode
                    || 1003 == errorCode || 1004 == errorCode || 1005 == errorCode || 1012 == errorCode
                    || 1013 == errorCode || 1008 == errorCode) {
                tmpWhat = 201;
            } else if (2041 == errorCode || 2042 == errorCode || 1009 == errorCode || 1010 == errorCode
                    || 1002 == errorCode || 1011 == errorCode) {
                tmpWhat = 204;
            } else if (1006 == errorCode || 1007 == errorCode || 2005 == errorCode) {
                tmpWhat = 203;
            } else if (2001 == errorCode) {
                tmpWhat = 202;
            } else if (2000 == errorCode || 1000 == errorCode) {
                tmpWhat = 200;
            }
            // The state is reset and the player dropped before listeners run, so a listener sees
            // an idle manager and can open a new video.
            reset();
            resetBufferState();
            player = null;
            // Off the main thread the callback is posted to the handler as message 900007. That
            // message carries only type, the mapped code and info.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Message msg = new Message();
                msg.what = 900007;
                msg.arg1 = type;
                msg.arg2 = tmpWhat;
                msg.obj = info;
                handler.sendMessage(msg);
            } else {
                if (errorListener != null) {
                    errorListener.onError(this, type, tmpWhat, errorCode3, info, ex);
                }
                if (uiController != null && hasUiScheme) {
                    uiController.DealError(type, tmpWhat, errorCode3, info, ex);
                }
            }
        }
    }

    private void reset() {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                "reset, game over");
        if (adManager != null) {
            adManager.release();
        }
        playerState = PlayerMgrState.STATE_IDLE;
        preAdState = VideoAdState.AD_STATE_NONE;
        midAdState = VideoAdState.AD_STATE_NONE;
        postAdState = VideoAdState.AD_STATE_NONE;
        pauseAdState = VideoAdState.AD_STATE_NONE;
        lastMgrState = PlayerMgrState.STATE_IDLE;
        lastState = PlayerMgrState.STATE_IDLE;
        basePlayerState = IPlayerBase.PlayerState.IDLE;
        waitingSurface = false;
        stopStatTimer();
        playType = 0;
        isRetrying = false;
        isAutoStart = false;
        cachedBufferPercent = 0;
        bufferPercent = 0;
        startPosition = 0L;
        duration = 0L;
        definition2 = "";
        adReportPending = false;
        forceContinue = false;
        playId = -1;
        reportState = 0;
        reportState2 = 0;
        errorCount2 = 0;
        errorCount = 0;
        reportIndex = 0;
        playSpeed = 1;
        isCGIingOver = false;
        isNetworkListening = false;
        adRequestTime = 0L;
        isOnlinePlayer = false;
        bufferingRetry = 0;
        isBuffering2 = false;
        seeking = false;
        isAdDone = false;
        netVideoInfo = null;
        isOpened = false;

        // View work is posted to the main thread when reset runs elsewhere, because Android views
        // may only be changed on the thread that created them.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new ResetViewTask(this));
        } else if (videoView != null) {
            videoView.resetView();
        }

        // Listeners are cleared before release, so a controller being released cannot call back
        // into this manager mid-reset.
        if (preAdController != null) {
            preAdController.setListener(null);
            preAdController.release();
            preAdController = null;
        }
        if (midAd != null) {
            midAd.setListener(null);
            midAd.release();
            midAd = null;
        }
        if (adCommonPlayer != null) {
            this.adCommonPlayer.setListener(null);
            this.adCommonPlayer.release();
            this.adCommonPlayer = null;
        }
        if (postrollAd != null) {
            postrollAd.setListener(null);
            postrollAd.release();
            postrollAd = null;
        }
        // Drops any queued messages with these codes so nothing from the finished play runs after
        // the reset.
        if (handler != null) {
            handler.removeMessages(2);
            handler.removeMessages(0);
            handler.removeMessages(1);
            handler.removeMessages(3);
            handler.removeMessages(4);
            handler.removeMessages(21);
            handler.removeMessages(22);
            handler.removeMessages(23);
            handler.removeMessages(1000);
            handler.removeMessages(1001);
            handler.removeMessages(1002);
            handler.removeMessages(1003);
            handler.removeMessages(1004);
            handler.removeMessages(1005);
            handler.removeMessages(1006);
            handler.removeMessages(1007);
            handler.removeMessages(1008);
            handler.removeMessages(1009);
            handler.removeMessages(1010);
            handler.removeMessages(1011);
            handler.removeMessages(1012);
            handler.removeMessages(1013);
            handler.removeMessages(2011);
            handler.removeMessages(2012);
            handler.removeMessages(2013);
            handler.removeMessages(2041);
            handler.removeMessages(2042);
            handler.removeMessages(2005);
        }
        if (connectivityReceiver != null) {
            // Unregistering a receiver that is not registered throws. The exception is swallowed
            // and the field is left set.
            try {
                context.unregisterReceiver(connectivityReceiver);
                connectivityReceiver = null;
            } catch (Exception e) {
            }
        }
        if (LogFileHelper.isEnabled()) {
            LogFileHelper.close();
        }
    }

    private void resetBufferState() {
        lastBufferTime = 0L;
        isFirstBuffer = false;
        isAudioFocused = false;
        samePositionCount = 0;
        bufferRxStart = 0;
        bufferRxEnd = 0;
        isBuffering = false;
        lastPosition = 0L;
        definitionType2 = 0;
    }

    private String getIdName(SparseArray<String> names, int id) {
        // Ids not present in the array yield a readable placeholder instead of null.
        return names.indexOfKey(id) >= 0 ? names.get(id) : "Unknown(id=" + id + ")";
    }

    final void startStatTimer() {
        // Calling this again while running does nothing, because the task and the timer are each
        // created only when absent.
        if (statTask == null) {
            statTask = new StatTask(this);
            statTask.setActive(true);
        }
        if (timer == null) {
            timer = new Timer("MediaPlayerManager.startStatTimer");
            // The first run is immediate, then every 400 ms. The rate calculations in
            // releaseResources and updatePlayProgress depend on this period.
            timer.scheduleAtFixedRate(statTask, 0L, 400L);
        }
    }

    final void stopStatTimer() {
        if (statTask != null) {
            statTask.setActive(false);
            statTask.cancel();
            // Both references are nulled because a cancelled TimerTask or Timer cannot be
            // scheduled again. The next start builds fresh ones.
            statTask = null;
        }
        if (timer != null) {
            timer.purge();
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 无控制器时，在播放接近结尾(最后3秒)时通知UI预加载.
     */
    protected void checkPreLoad() {
        if (UIconfig.mCurrentConfig.mHaveController) {
            return;
        }
        // For example, with a duration of 120000 ms the UI is told to preload once the position
        // passes 117000. A duration of 0 never triggers.
        if (hasUiScheme && uiController != null && getDuration() > 0L && getCurrentPostion() > getDuration() - 3000L) {
            uiController.InformPreLoad();
        }
    }

    /**
     * 按400ms采样周期统计实时网速(byte/s)及平均网速.
     */
    protected void releaseResources() {
        long rxBytes = VcSystemInfo.getRxBytesFromNetwork(this.context);
        // Converts the byte delta since the previous sample into bytes per second, assuming a 400
        // ms gap as set in startStatTimer. For example, 102400 new bytes give 102400 * 1000 / 400
        // = 256000 bytes/s.
        final long speed = (long) ((rxBytes - lastBufferTime) * 1000.0 / 400.0);
        // Only samples from 0 up to just under 8388608 bytes/s (8 MiB/s) are kept. A counter that
        // went backwards gives a negative speed and is dropped.
        boolean isValid = (speed >= 0L) && (speed < 8388608L);

        // The baseline moves forward even when the sample is rejected, so the next sample measures
        // only the following 400 ms.
        this.lastBufferTime = rxBytes;
        if (isValid) {
            this.qualityReport.addNetSpeed(speed);
            if (reportManager != null)
                reportManager.reportSpeed((int) (speed / 1024L));
            this.netSpeedStats.count++;
            // Adds up per-sample speeds in bytes/s, not milliseconds. averageKb is that sum
            // divided by count, then by 1024. For example, samples of 204800 and 409600 give
            // 614400 / 2 / 1024 = 300.
            this.netSpeedStats.durationMs += speed;
            if (this.netSpeedStats.count > 0) {
                this.netSpeedStats.averageKb = this.netSpeedStats.durationMs / this.netSpeedStats.count / 1024;
                // The quality report takes the average on every 10th valid sample. The remainder-1
                // check below also fires on the very first sample, so an average is reported right
                // away.
                if (this.netSpeedStats.count % 10 == 0)
                    this.qualityReport.setAverageNetSpeed((long) this.netSpeedStats.averageKb);
                if (this.netSpeedStats.count % 10 == 1 && reportManager != null)
                    reportManager.reportAverageSpeed(this.netSpeedStats.averageKb);
            }
        }
    }

    /**
     * 更新播放进度，并据此触发广告加载和卡顿统计.
     */
    protected void updatePlayProgress() {
        if (!isCorePlaying()) {
            return;
        }
        final int currentPosition = (int) this.getCurrentPostion();
        if (reportManager != null)
        {
            reportManager.reportPosition(currentPosition);
        }
        // Playback counts as really started once the position moves forward by less than one
        // second from a non-zero previous position. A jump of 1000 ms or more, or a start from
        // zero, does not set the flag.
        if (currentPosition != lastPosition
                && currentPosition != 0
                && this.lastPosition != 0L && (currentPosition - this.lastPosition) < 1000L)
        {
            if (isAudioFocused == false) {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                        "CheckWaitMediaData:RealStartPlay:mLastPosition = " + lastPosition + ",mCurPosition = " + currentPosition);
                isAudioFocused = true;
            }
        }
        // Setting CGIING before sending 900004 keeps the mid-ad request from being sent again on
        // the next tick.
        if (needRequestMidAd((long) currentPosition)) {
            midAdState = VideoAdState.AD_STATE_CGIING;
            handler.sendEmptyMessage(900004);
        }
        if (networkType == 0) {
            // The next-ad preload threshold, in milliseconds, is cached in networkType. For
            // example, preload_nextad_beforetimes = 15 gives 15000. A configured 0 leaves it at 0,
            // so it is looked up again on every tick.
            networkType = MediaPlayerConfig.getAdConfig(playerVideoInfo.getCid()).preload_nextad_beforetimes * 1000;
        }
        if (!isNetworkListening)
        {
            if (PlayerErrorPolicy.adEnabled
                    && (duration - currentPosition - endPosition) <= networkType
                    && !TextUtils.isEmpty(playerVideoInfo.getNextVid())) {
                // Latched before the controller is created, so the next-ad preload is tried at
                // most once per play even if creation returns null. reset clears the latch.
                isNetworkListening = true;
                if (preAdController == null) {
                    this.preAdController = AdControllerFactory.createPreAdController(context, videoView, adContext);
                }

                if (preAdController != null) {
                    if (userInfoListener != null) {
                        userInfo = userInfoListener.onGetUserInfo(MediaPlayerManager.this);
                    }
                    preAdController.load(playerVideoInfo, definition2, userInfo);
                    isNetworkListening = true;
                }
            }
        }
        final MediaPlayerConfig.AdConfig adConfig = MediaPlayerConfig.getAdConfig(playerVideoInfo.getCid());
        final long position = currentPosition;
        // Preloads the postroll once the remaining time, excluding endPosition, falls to the
        // configured window. For example, duration 600000, endPosition 0 and a window of 10
        // trigger at position 590000. Setting CGIING prevents a repeat, and play type 1 never gets
        // a postroll.
        if (postAdState == VideoAdState.AD_STATE_NONE
                && PlayerErrorPolicy.adEnabled
                && (duration - position
                - endPosition) <= adConfig.get_postroll_ad_time * 1000
                && 1 != playerVideoInfo.getPlayType()) {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                    "start load postrollAd ,mCurPosition = " + position + ", endPosition: " + endPosition);
            postAdState = VideoAdState.AD_STATE_CGIING;
            handler.sendEmptyMessage(900003);
        }
        // Stall detection runs only after real playback has started, so the startup wait is not
        // counted as buffering.
        if (true == isAudioFocused) {
            if (currentPosition == lastPosition) {
                samePositionCount++;
                // Six ticks on the same position (about 2.4 s at the 400 ms period) begin a
                // buffering interval. isBuffering keeps it from being started twice.
                if (samePositionCount >= 6
                        && !isBuffering) {
                    // After a drag or a definition switch, buffering is recorded through the
                    // after-drag variants, both when it starts and when it finishes.
                    if (!qualityReport.isDragged() && !playerVideoInfo.getIfSwitchDefinition()) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "startBuffering");
                        qualityReport.startBuffering(currentPosition);
                    } else {
                        qualityReport.setBufferStartTime(qualityReport.getCurrentTime());
                        qualityReport.startBufferingAfterDrag(currentPosition);
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                                "startBufferingAfterDrag");
                    }
                    isBuffering = true;
                }
            } else {
                if (true == isBuffering) {
                    if (!qualityReport.isDragged() && !playerVideoInfo.getIfSwitchDefinition()) {
                        qualityReport.finishBuffering(currentPosition, 0, bufferRxStart, bufferRxEnd,
                                VcSystemInfo.getWifiNetStrength(this.context));
                        Logger.log("MediaPlayerManager.java", 0, 50, "MediaPlayerMgr",
                                "finishBuffering");
                    } else {
                        qualityReport.finishBufferingAfterDrag(currentPosition, 0, bufferRxStart, bufferRxEnd,
                                VcSystemInfo.getWifiNetStrength(this.context));
                        Logger.log("MediaPlayerManager.java", 0, 50, "MediaPlayerMgr",
                                "finishBufferingAfterDrag");
                    }
                    isBuffering = false;
                }
                // The 400 ms added here must match the timer period in startStatTimer, or the
                // playing-time total drifts.
                qualityReport.addPlayingTime(400L);
                this.samePositionCount = 0;
            }
        } else if (1 != playerVideoInfo.getPlayType()) {
        }
        // Updated last, so every check above compares against the previous tick's position.
        lastPosition = currentPosition;
    }

}
