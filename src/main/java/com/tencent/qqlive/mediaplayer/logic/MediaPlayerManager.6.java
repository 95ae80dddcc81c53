package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.qqlive.mediaplayer.ad.AdCommonPlayer;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.playback.sync.SeekSyncHelper;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {

    /**
     * This is static, so one value is shared by every manager instance and passed to every quality
     * report.
     */
    static int reportMode = 0;
    AdCoordinator adCoordinator;
    IPlayerBase player; // 不同的播放器实例
    IVideoViewBase videoView;
    private TVK_IMediaPlayer.OnCompletionListener completionListener; // 播放正片结束
    private TVK_IMediaPlayer.OnPermissionTimeoutListener permissionTimeoutListener; // 鉴权超时
    private TVK_IMediaPlayer.OnSeekCompleteListener seekCompleteListener; // seek正片完成
    private TVK_IMediaPlayer.OnErrorListener errorListener; // 播发过程中的错误提示
    private TVK_IMediaPlayer.OnAdClickedListener adClickedListener; // 广告点击
    private TVK_IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;  // 视频尺寸发生变化
    private AdCommonPlayer adCommonPlayer;
    TVK_IMediaPlayer.OnPreAdListener preAdListener;
    private TVK_IMediaPlayer.OnMidAdListener midAdListener;
    private TVK_IMediaPlayer.OnPostrollAdListener postrollAdListener;
    TVK_IMediaPlayer.OnLogoPositonlistener logoPositionListener;
    TVK_IMediaPlayer.OnVideoPreparingListener videoPreparingListener;
    TVK_IMediaPlayer.OnVideoPreparedListener videoPreparedListener;
    TVK_IMediaPlayer.OnInfoListener infoListener;
    PlayerMgrState playerState; // MediaPlayer 状态
    private SeekSyncHelper adManager;

    VideoAdState preAdState; // Pre状态
    VideoAdState midAdState;  // Mid状态
    VideoAdState postAdState; // Postroll状态
    Context context;
    PreAdController preAdController;
    MidAdController midAd;
    AdController postrollAd;

    /**
     * These are blank finals, so every constructor must assign each of them.
     */
    private final int MSG_CAP_SUCCEED;
    private final int MSG_CAP_FAILED;
    private final int MSG_LOAD_POSTROLL_AD;
    private final int MSG_LOAD_MID_AD;
    private final int MSG_CALL_ON_ERROR;
    private final int MSG_CALL_ON_INFO;

    String playUrl; // 播放URL
    long startPosition; //开始位置
    long endPosition; //结束位置

    TVK_PlayerVideoInfo playerVideoInfo;

    private boolean isFirstBuffer;

    private TVK_NetVideoInfo netVideoInfo;

    PlayerQualityReport qualityReport; // 质量上报
    PlayEventReporter reportManager; // 事件上报
    PlayInfoReporter networkState; // 拖动记录

    AdEventInfo adEventReport; // 用于记录广告相关内容，作为上报时的数据源

    IUIController uiController;
    boolean hasUiScheme;

    IGetvinfoResult getvinfoResult;
    int playerType; // 所选播放器类型

    boolean forceContinue; // 强制Continue

    private long adRequestTime;
    private long openTime;
    private long playStartTime;
    /**
     * This holds the player's raw, unclamped percentage, while the returned value is limited to
     * 0–100.
     */
    long cachedPosition; // adReportPending 为 true 时返回的播放位置
    private int cachedBufferPercent; // 上一次获取的缓冲百分比

    private boolean seeking; // 是否处于拖动中

    private int bufferingCount; // 最近一次计算出的缓冲百分比

    long duration; // 正片时长

    boolean adReportPending; // 为 true 时返回缓存的位置和缓冲百分比
    boolean waitingSurface; // 当前是否处于等待surface创建状态

    /**
     * A value above zero means an active proxy play session. stop() ends it and sets -1.
     */
    int playId; // 播发实例ID

    /**
     * This is an inner, non-static class, so creating one needs an enclosing manager. The message
     * is kept only in errorMessage and is not passed to RuntimeException, so getMessage() and
     * toString() do not include it.
     */
    public class InternException extends RuntimeException {
        private int errorCode = 0;

        private String errorMessage;

        public InternException(int errorCode, String message) {
            this.errorCode = errorCode;
            this.errorMessage = message;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMessage() {
            return errorMessage;
        }
    }

    class EventParams {
        int what;
        int arg1, arg2, arg3;
        String text;
        Object payload;
    }

    /**
     * 广告播放状态
     */
    public enum VideoAdState {
        AD_STATE_NONE, // 尚未获得广告信息
        AD_STATE_CGIING, // 请求广告信息中
        AD_STATE_PREPARING, // 正在加载广告Video
        AD_STATE_PREPARED, // 加载广告Video完成
        AD_STATE_PLAYING, // 广告Video正在播放
        AD_STATE_DONE, // 广告流程已结束
    }

    /**
     * MediaPlayer的大致状态定义
     */
    public enum PlayerMgrState {
        STATE_IDLE, // 最初始状态，或者经历 stop() 后的状态
        STATE_CGIING, // 请求 正片 信息中
        STATE_CGIED, // 完成 正片 信息请求
        STATE_PREPARING, // 正在构造和建立播放器
        STATE_PREPARED, // 完成播放器的初始化
        STATE_RUNNING, // 播放状态
        STATE_COMPLETE, // 结束状态
        STATE_ERROR, // 出错状态
        STATE_STOPPED_CAN_CONTINUE // 已停止，可继续播放
    }

    /**
     * 停止播放并释放资源
     *
     * @param keepReport 为 false 时上报播放信息并重置快照状态
     */
    @Override
    public void stop(boolean keepReport) {
        if (hasUiScheme && uiController != null) {
            uiController.resetUI();
        }

        // An idle manager returns here, after the UI reset above, without touching reports, ads,
        // the player or playId.
        if (playerState == PlayerMgrState.STATE_IDLE) {
            Logger.log(
                    "MediaPlayerManager.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "Stop, state error: " + playerState);

            return;
        }

        try {
            long time = System.currentTimeMillis();

            // 若在seek状态，抛弃seek，记录
            if (seeking) {
                // When stop() abandons an unfinished seek, that seek is reported with event type
                // 3. seekTo() uses 2 for a seek that is replaced by a newer one.
                networkState.setEventType(3);
                networkState.setEndTime(time);
                qualityReport.reportSeek(context, networkState, reportMode);
            }

            if (true == isFirstBuffer && reportManager != null) {
                reportManager.onStop(keepReport);
            }

            // Player-core flags are copied into qualityReport before reportPlayerStatus(), and
            // before player.stop() and player = null further down. After that point they can no
            // longer be read.
            if (keepReport == false) {
                if (true == isFirstBuffer) {

                    if (player != null) {
                        qualityReport.setUseOmx(player.getUseOmx());
                        qualityReport.setUseOmxRet(player.getUseOmxRet());
                        qualityReport.setBlockTimeFlag(player.getBlockTimeFlag());
                        qualityReport.setHaPlayerErrorCode(player.getHaPlayerErrorCode());
                    }

                    reportPlayerStatus();
                }
            }

            // With keepReport true, the buffer state is kept. reportManager.onStop still receives
            // the flag above.
            if (keepReport == false) {
                resetBufferState();
            }

            // Each stop event measures elapsed time from a different start point: preparing from
            // adRequestTime, prepared from openTime, playing from playStartTime. The int cast
            // holds up to 2^31 − 1 ms, about 24.8 days.
            switch (preAdState) { // 记录广告播发信息
                case AD_STATE_CGIING:
                    adEventReport.setEvent(AdEventInfo.EVENT_STOP_CGIING);
                    adEventReport.setPlayedTime(0);
                    adEventReport.setResultCode(0);
                    qualityReport.reportPostAd(context, adEventReport, reportMode);
                    break;
                case AD_STATE_PREPARING:
                    adEventReport.setEvent(AdEventInfo.EVENT_STOP_PREPARING);
                    adEventReport.setPlayedTime(0);
                    adEventReport.setElapsedTime((int) (System.currentTimeMillis() - adRequestTime));
                    adEventReport.setResultCode(0);
                    qualityReport.reportPostAd(context, adEventReport, reportMode);
                    break;
                case AD_STATE_PREPARED:
                    adEventReport.setEvent(AdEventInfo.EVENT_STOP_PREPARED);
                    adEventReport.setPlayedTime(0);
                    adEventReport.setElapsedTime((int) (System.currentTimeMillis() - openTime));
                    adEventReport.setResultCode(0);
                    qualityReport.reportPostAd(context, adEventReport, reportMode);
                    break;
                case AD_STATE_PLAYING:
                    int adPlayedTime = (int) (System.currentTimeMillis() - playStartTime);
                    adEventReport.setEvent(AdEventInfo.EVENT_STOP_PLAYING);
                    adEventReport.setPlayedTime(adPlayedTime);
                    adEventReport.setElapsedTime((int) (System.currentTimeMillis() - playStartTime));
                    adEventReport.setResultCode(0);
                    qualityReport.reportPostAd(context, adEventReport, reportMode);
                    break;
                default:
                    Logger.log(
                            "MediaPlayerManager.java",
                            0,
                            40,
                            "MediaPlayerMgr",
                            "广告事件,当前状态=" + preAdState);
                    break;
            }

            if (preAdController != null) { // 停止前贴广告Controller
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        40,
                        "MediaPlayerMgr",
                        "Stop, stop ad");
                preAdController.stopAd();
                preAdController.release();
            }

            if (adCommonPlayer != null) {
                adCommonPlayer.stop();
            }

            if (postrollAd != null) {
                postrollAd.stopAd();
                postrollAd.release();
            }

            // Only the mid-roll controller reference is cleared here. The pre-roll and post-roll
            // controllers are released but stay assigned.
            if (midAd != null) {
                midAd.stopAd();
                midAd.release();
                midAd = null;
            }
            if (player == null) { // 清理IMediaPlayer
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        20,
                        "MediaPlayerMgr",
                        "Stop, Pointer 'mMediaPlayer' is NullPointer!!");
                // playId is set to -1 after stopPlay, so a second stop() does not end the same
                // proxy session again. The proxy's play listener is cleared along with it.
                if (playId > 0) {
                    Logger.log(
                            "MediaPlayerManager.java",
                            0,
                            40,
                            "MediaPlayerMgr",
                            "FacadeFactory.getFacade().stopPlay(mPlayID=%d)",
                            playId);
                    FactoryManager.getPlayManager().stopPlay(playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                    playId = -1;
                }
                reset();
            }
            else{
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        40,
                        "MediaPlayerMgr",
                        "Stop");
                // The ad coordinator is stopped before the player core it works with.
                if (adCoordinator != null) {
                    adCoordinator.stop();
                }

                player.stop();
                player = null;
                if (playId > 0) {
                    Logger.log(
                            "MediaPlayerManager.java",
                            0,
                            40,
                            "MediaPlayerMgr",
                            "FacadeFactory.getFacade().stopPlay(mPlayID=%d)",
                            playId);
                    FactoryManager.getPlayManager().stopPlay(playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                    playId = -1;
                }
                reset();
            }
        } catch (Exception e) {
            Logger.log(
                    "MediaPlayerManager.java",
                    0,
                    20,
                    "MediaPlayerMgr",
                    "Stop, Exception happened: " + e.toString());
            Logger.logException("MediaPlayerMgr", e);

            // reset() runs on the normal paths and on any exception. However, an exception thrown
            // earlier in the try block skips the stopPlay and release calls that follow it.
            reset(); // 成功还是失败，都在此重置错误状态
        }
    }

    /**
     * 拖动到指定位置
     *
     * @param msec
     */
    @Override
    public void seekTo(int msec) {
        // A seek outside STATE_RUNNING is only logged and otherwise ignored.
        if (playerState != PlayerMgrState.STATE_RUNNING) {
            Logger.log(
                    "MediaPlayerManager.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "SeekTo, state error: " + playerState);
        } else {
            try {
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        40,
                        "MediaPlayerMgr",
                        "SeekTo, position: " + msec);

                long time = System.currentTimeMillis();
                // 处于seek状态，丢弃上一次Seek，记录
                if (seeking) {
                    networkState.setEventType(2);
                    networkState.setEndTime(time);
                    qualityReport.reportSeek(context, networkState, reportMode);
                }

                // The start position is read before player.seekTo, so it records where playback
                // was before the jump. While adReportPending is true, getCurrentPostion gives
                // cachedPosition instead.
                seeking = true;

                networkState.setStartPosition(getCurrentPostion());
                networkState.setSeekPosition(msec);
                networkState.setStartTime(time);
                player.seekTo(msec, 2);

                // Seek sync with the helper happens only when PlayerConfig.enableSeekSync is on
                // and a helper exists.
                if (PlayerConfig.enableSeekSync && adManager != null) {
                    adManager.seekTo(msec);
                }

                reportManager.onSeek();

                qualityReport.onSeek();
            } catch (Exception e) {
                // Clearing the flag keeps a failed seek from being reported later as abandoned by
                // stop() or by the next seekTo().
                seeking = false;
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        20,
                        "MediaPlayerMgr",
                        "SeekTo, Exception happened: " + e.toString());
                Logger.logException("MediaPlayerMgr", e);
            }
        }

        return;
    }


    /**
     * 获取正片的总时长
     *
     * @return
     */
    @Override
    public long getDuration() {
        // Once positive, the duration is returned as is and the player is not asked again.
        // Fallback sources give seconds, which are scaled to milliseconds: 120 becomes 120000.
        if (duration <= 0) {
            if (player != null && (playerState == PlayerMgrState.STATE_PREPARED
                    || playerState == PlayerMgrState.STATE_RUNNING)) {
                duration = player.getDuration();

                if (duration <= 0 && netVideoInfo != null) {
                    // In state 8, the preview length is used in place of the full duration.
                    if (8 == netVideoInfo.getState()) {
                        duration = netVideoInfo.getPreview() * 1000;
                    } else {
                        duration = netVideoInfo.getDuration() * 1000;
                    }
                }
            } else if ((playerState == PlayerMgrState.STATE_CGIED
                    || playerState == PlayerMgrState.STATE_PREPARING)
                    && getvinfoResult != null) {
                duration = getvinfoResult.getDuration() * 1000;
            }
        }

        return duration;
    }


    /**
     * 获取正片当前播放位置
     *
     * @return
     */
    @Override
    public long getCurrentPostion() {
        // There is no player before the core is created and after stop(), so 0 is returned.
        if (player == null) {
            return 0;
        } else {
            if (adReportPending) {
                return cachedPosition;
            } else {
                return player.getCurrentPosition();
            }
        }
    }

    /**
     * 获取广告当前播放位置
     *
     * @return
     */
    @Override
    public long getAdCurrentPosition() {
        // -1 means no ad is playing. A playing mid-roll, then a playing post-roll, overrides the
        // pre-roll value.
        long currentPos = -1;
        // 判断广告播发状态
        if (preAdState == VideoAdState.AD_STATE_PLAYING && preAdController != null) {
            currentPos = preAdController.getCurrentPosition();
        }
        if (midAdState == VideoAdState.AD_STATE_PLAYING) {
            if (midAd != null) {
                currentPos = midAd.getCurrentPosition();
            }
        } else if (postAdState == VideoAdState.AD_STATE_PLAYING) {
            if (postrollAd != null) {
                currentPos = postrollAd.getCurrentPosition();
            }
        }

        return currentPos;
    }

    /**
     * 获取当前的播放器类型
     *
     * @return
     */
    @Override
    public int getPlayerType() {
        return playerType;
    }

    /**
     * 获取视频宽度
     *
     * @return
     */
    @Override
    public int getVideoWidth() {
        return (player == null) ? 0 : player.getVideoWidth();
    }

    /**
     * 获取视频的高度
     *
     * @return
     */
    @Override
    public int getVideoHeight() {
        return (player == null) ? 0 : player.getVideoHeight();
    }

    /**
     * 广告是否正在播放
     *
     * @return
     */
    @Override
    public boolean isADRunning() {
        if ((preAdState == VideoAdState.AD_STATE_PLAYING)
                || (postAdState == VideoAdState.AD_STATE_PLAYING)
                || (midAdState == VideoAdState.AD_STATE_PLAYING)) {
            return true;
        }
        return false;
    }

    /**
     * 是否在播放广告
     *
     * @return
     */
    @Override
    public boolean isPlayingAD() {
        // This is broader than isADRunning: a pre-roll counts in every state from requesting to
        // playing, a post-roll from preparing to playing, and a mid-roll only while playing.
        if (((preAdState != VideoAdState.AD_STATE_NONE)
                && (preAdState != VideoAdState.AD_STATE_DONE))
                || ((postAdState == VideoAdState.AD_STATE_PREPARING)
                        || (postAdState == VideoAdState.AD_STATE_PREPARED)
                        || (postAdState == VideoAdState.AD_STATE_PLAYING))
                || ((midAdState == VideoAdState.AD_STATE_PLAYING))) {
            return true;
        }
        return false;
    }

    /**
     * 当前是否在播放（广告或正片）
     *
     * @return
     */
    @Override
    public boolean isPlaying() {
        // Any active pre-roll state answers for the whole manager. It returns false unless the
        // pre-roll is actually playing, so the main video is never asked while a pre-roll is
        // pending.
        if ((preAdState == VideoAdState.AD_STATE_PLAYING)
                || (preAdState == VideoAdState.AD_STATE_CGIING)
                || (preAdState == VideoAdState.AD_STATE_PREPARING)
                || (preAdState == VideoAdState.AD_STATE_PREPARED)) {
            if (preAdState == VideoAdState.AD_STATE_PLAYING) {
                if (preAdController != null) {
                    return preAdController.isPlaying();
                }
            }
            return false;
        } else if (midAdState == VideoAdState.AD_STATE_PLAYING) {
            boolean adPlaying = false;
            if (midAd != null) {
                adPlaying = midAd.isPlaying();
            }
            return adPlaying;
        } else if ((postAdState == VideoAdState.AD_STATE_PLAYING)
                || (postAdState == VideoAdState.AD_STATE_PREPARING)
                || (postAdState == VideoAdState.AD_STATE_PREPARED)) {
            if (postAdState == VideoAdState.AD_STATE_PLAYING) {
                if (postrollAd != null) {
                    return postrollAd.isPlaying();
                }
            }
            return false;
        }

        // A null player or a player exception in STATE_RUNNING is reported as not playing.
        if (playerState == PlayerMgrState.STATE_RUNNING) {
            try {
                return player.isPlaying();
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    /**
     * 当前是否处于暂停状态（广告或正片）
     *
     * @return
     */
    @Override
    public boolean isPauseing() {
        boolean paused = false;
        // A loaded but not yet started pre-roll or post-roll counts as paused. The order of checks
        // sets the precedence: pre, mid, post, then main video.
        if (preAdState == VideoAdState.AD_STATE_PLAYING) {
            if (preAdController != null) {
                paused = preAdController.isPausing();
            }
        } else if (preAdState == VideoAdState.AD_STATE_PREPARED) {
            paused = true;
        } else if (midAdState == VideoAdState.AD_STATE_PLAYING) {
            if (midAd != null) {
                paused = midAd.isPausing();
            }
        } else if (postAdState == VideoAdState.AD_STATE_PLAYING) {
            if (postrollAd != null) {
                paused = postrollAd.isPausing();
            }
        } else if (postAdState == VideoAdState.AD_STATE_PREPARED) {
            paused = true;
        } else if (playerState == PlayerMgrState.STATE_RUNNING && player != null) {
            paused = player.isPausing();
        }
        return paused;
    }

    /**
     * 当前是否在播放主片视频
     *
     * @return
     */
    private boolean isCorePlaying() {
        // Unlike isPlaying, ad states are ignored here; only the main player is checked.
        boolean ret = false;
        if (playerState == PlayerMgrState.STATE_RUNNING) {
            try {
                ret = player.isPlaying();
            } catch (Exception e) {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * 是否处于可继续播放的状态
     *
     * @return
     */
    @Override
    public boolean isContinuePlaying() {
        boolean ret = false;

        if (playerState == PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
            ret = true;
        }

        // forceContinue makes this true whatever the player state.
        if (forceContinue) {
            ret = true;
        }

        return ret;
    }


    @Override
    public boolean isAdMidPagePresent() {
        boolean result = false;
        // The first ad in pre, mid, post order that is playing or prepared answers. With none
        // active, the common ad player is asked.
        if (((preAdState == VideoAdState.AD_STATE_PLAYING) || (preAdState == VideoAdState.AD_STATE_PREPARED)) && (preAdController != null)) {
            result = preAdController.isMidPagePresent();
        } else if (((midAdState == VideoAdState.AD_STATE_PLAYING) || (midAdState == VideoAdState.AD_STATE_PREPARED)) && (midAd != null)) {
            result = midAd.isMidPagePresent();
        } else if (((postAdState == VideoAdState.AD_STATE_PLAYING) || (postAdState == VideoAdState.AD_STATE_PREPARED)) && (postrollAd != null)) {
            result = postrollAd.isMidPagePresent();
        } else {
            if (adCommonPlayer != null) {
                result = adCommonPlayer.isMidPagePresent();
            }
        }
        return result;
    }

    @Override
    public void removeAdMidPagePresent() {
        // Only playing ads are considered here, whereas isAdMidPagePresent also accepts prepared
        // ones.
        if ((preAdState == VideoAdState.AD_STATE_PLAYING) && (preAdController != null)) {
            preAdController.removeMidPage();
        } else if ((midAdState == VideoAdState.AD_STATE_PLAYING) && (midAd != null)) {
            midAd.removeMidPage();
        } else if ((postAdState == VideoAdState.AD_STATE_PLAYING) && (postrollAd != null)) {
            postrollAd.removeMidPage();
        } else {
            if (adCommonPlayer != null) {
                adCommonPlayer.removeMidPage();
            }
        }
    }

    /**
     * 获取缓冲百分比(0 - 100)
     *
     * @return
     */
    @Override
    public int getBufferPercent() {
        int percent = 0;

        // While adReportPending is true, the last cached percentage is returned without querying
        // the player or the proxy. Every other branch refreshes cachedBufferPercent for that case.
        if (adReportPending) {
            percent = cachedBufferPercent;
        } else if ((playerState == PlayerMgrState.STATE_IDLE)
                || (playerState == PlayerMgrState.STATE_CGIING)
                || (playerState == PlayerMgrState.STATE_CGIED)
                || (playerState == PlayerMgrState.STATE_PREPARING)
                || (playerState == PlayerMgrState.STATE_COMPLETE)) {

            percent = 0;
            cachedBufferPercent = percent;
        } else if(4 == playerVideoInfo.getPlayType()) {
            percent = 100;
            cachedBufferPercent = 100;
        }
         else if ((1 != playerVideoInfo.getPlayType())
                && (5 != playerVideoInfo.getPlayType())) {

            if (FactoryManager.getPlayManager().getDWType() == 3) {

                if (player != null) {
                    percent = player.getBufferPercent();
                    cachedBufferPercent = percent;
                } else {
                    percent = 0;
                    cachedBufferPercent = percent;
                }
            } else {
                // 本地视频，无缓存，填充
                if (FactoryManager.getPlayManager().isLocalVideo(playId)) {
                    percent = 100;
                    cachedBufferPercent = 100;
                } else {

                    // 拖动状态下，若有正确的返回值(99-100)，使用
                    if (seeking && !FactoryManager.getPlayManager().isLocalVideo(playId)) {
                        // During a seek, the proxy offsets are not read again. Only the last
                        // computed value is reused, and only if it is 99 or 100; anything else
                        // reports 0 until the seek ends.
                        if (bufferingCount < 99 || bufferingCount > 100) {
                            percent = 0;
                            cachedBufferPercent = 0;
                        } else {
                            percent = bufferingCount;
                            cachedBufferPercent = bufferingCount;
                        }
                    } else {
                        long current = FactoryManager.getPlayManager().getCurrentOffset(playId);
                        long total = FactoryManager.getPlayManager().getTotalOffset(playId);
                        // A non-positive total would make the division meaningless or divide by
                        // zero, so it is reported as 0 and logged instead.
                        if (total <= 0) {
                            percent = 0;
                            bufferingCount = 0;
                            cachedBufferPercent = 0;
                            Logger.log(
                                    "MediaPlayerManager.java",
                                    0,
                                    10,
                                    "MediaPlayerMgr",
                                    "getBufferPercent, error, current: " + current + " total:" + total);
                        } else {
                            // The product is computed in long before the division, so large byte
                            // offsets do not overflow. Example: current 3,000,000 and total
                            // 12,000,000 give 25. bufferingCount keeps the raw result even when it
                            // is outside 0–100, while the returned and cached values drop to 0.
                            // For example, 13,000,000 over 12,000,000 stores 108 in bufferingCount
                            // but returns 0.
                            percent = (int)((current * 100) / total);
                            bufferingCount = percent;
                            cachedBufferPercent = percent;
                            if (percent < 0 || percent > 100) {
                                percent = 0;
                                cachedBufferPercent = percent;
                            }
                        }
                    }
                }
            }
        } else {
            if (player != null) {
                percent = player.getBufferPercent();
                cachedBufferPercent = percent;
            } else {
                percent = 0;
                cachedBufferPercent = 0;
            }
        }

        return percent;
    }

    /**
     * 设置前贴片监听器
     */
    @Override
    public void setOnPreAdListener(TVK_IMediaPlayer.OnPreAdListener listener) {
        preAdListener = listener;
    }

    /**
     * 设置中贴片监听器
     */
    @Override
    public void setOnMidAdListener(
            TVK_IMediaPlayer.OnMidAdListener listener) {
        midAdListener = listener;
    }

    /**
     * 设置后贴片监听器
     */
    @Override
    public void setOnPostrollAdListener(TVK_IMediaPlayer.OnPostrollAdListener listener) {
        postrollAdListener = listener;
    }

    /**
     * 设置视频准备中监听器
     */
    @Override
    public void setOnVideoPreparingListener(TVK_IMediaPlayer.OnVideoPreparingListener listener) {
        videoPreparingListener = listener;
    }

    /**
     * 设置视频准备完成监听器
     */
    @Override
    public void setOnVideoPreparedListener(TVK_IMediaPlayer.OnVideoPreparedListener listener) {
        videoPreparedListener = listener;
    }

    /**
     * 设置播放完毕监听器
     */
    @Override
    public void setOnCompletionListener(TVK_IMediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    /**
     * 设置鉴权超时监听器
     */
    @Override
    public void setOnPermissionTimeoutListener(TVK_IMediaPlayer.OnPermissionTimeoutListener listener) {
        permissionTimeoutListener = listener;
    }

    /**
     * 设置视频拖动监听器
     */
    @Override
    public void setOnSeekCompleteListener(TVK_IMediaPlayer.OnSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    /**
     * 设置视频错误码监听器
     */
    @Override
    public void setOnErrorListener(TVK_IMediaPlayer.OnErrorListener listener) {
        errorListener = listener;
    }

    /**
     * 设置视频播放信息监听器
     */
    @Override
    public void setOnInfoListener(TVK_IMediaPlayer.OnInfoListener listener){
        infoListener = listener;
    }

    /**
     * 设置广告点击监听器
     */
    @Override
    public void setOnAdClickedListener(TVK_IMediaPlayer.OnAdClickedListener listener){
        adClickedListener = listener;
    }

    /**
     * 设置水印显示状态监听器
     */
    @Override
    public void setOnLogoPositonlistener(TVK_IMediaPlayer.OnLogoPositonlistener listener){
        logoPositionListener = listener;
    }

    /**
     * 设置视频尺寸变化监听器
     */
    @Override
    public void setOnVideoSizeChangedListener(TVK_IMediaPlayer.OnVideoSizeChangedListener listener){
        videoSizeChangedListener = listener;
    }

    /**
     * 根据视频地址打开视频
     */
    final void openMediaPlayerByUrl() {
        try {
            // The state is set to STATE_PREPARING before choosePlayer(), so anything that reads
            // the state during selection already sees preparation under way.
            playerState = PlayerMgrState.STATE_PREPARING;

            int playerIndex = choosePlayer();

            // surface未准备好时，先记录播放器类型，等待surface创建
            if (null != videoView && !videoView.isSurfaceReady()) {
                playerType = playerIndex;
                playerState = PlayerMgrState.STATE_CGIED;
                waitingSurface = true;
                Logger.log(
                        "MediaPlayerManager.java",
                        0,
                        20,
                        "MediaPlayerMgr",
                        "OpenMediaPlayerByUrl, surface have not create, wait surface create");
            } else {
                // openMedia on the next line relies on createPlayerCore having assigned player. If
                // it did not, the resulting exception is reported through the generic branch
                // below.
                createPlayerCore(playerIndex);

                player.openMedia(playUrl, null, 2, 0, startPosition, endPosition, false);
            }
        } catch (InternException e) {
            Logger.logException("MediaPlayerMgr", e);
            Logger.log(
                    "MediaPlayerManager.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "OpenMediaPlayerByUrl,open error: " + e.toString());
            // InternException must be caught before Exception, because it is a RuntimeException
            // subclass and Java rejects a catch clause that an earlier, broader clause already
            // covers. Its own error code is passed on, while any other failure reports the fixed
            // code 100 + 2 under the same 123.
            dispatchError(123, e.getErrorCode(), 0, 0, "", null);
        } catch (Exception e) {
            Logger.logException("MediaPlayerMgr", e);

            Logger.log(
                    "MediaPlayerManager.java",
                    0,
                    10,
                    "MediaPlayerMgr",
                    "OpenMediaPlayerByUrl,open error: " + e.toString());
            dispatchError(123, 100 + 2, 0, 0, "", null);
        }
    }
}
