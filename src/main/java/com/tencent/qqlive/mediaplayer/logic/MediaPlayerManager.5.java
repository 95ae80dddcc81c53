package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import com.tencent.qqlive.mediaplayer.ad.AdCommonPlayer;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.AdFactory;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.report.AdReportInfo;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.sync.seek.SeekSyncHelper;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;

/**
 * 封装播放器，提供播放器的控制接口
 */
@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer{

    /**
     * This is static, so every instance shares it, and it is passed to every report call.
     */
    static int reportMode = 0;
    private final int MSG_SWITCH_PLAYER;
    Context context;
    IVideoViewBase videoView;

	class EventParams {
		int what;
		int arg1;
		int arg2;
		int arg3;
		String text;
		Object payload;
	}

	/**
	 * For pre-roll and post-roll, CGIING, PREPARING, PREPARED and PLAYING count as active. NONE
	 * and DONE let the main video start.
	 */
	public enum VideoAdState {
		AD_STATE_NONE, AD_STATE_CGIING, AD_STATE_PREPARING, AD_STATE_PREPARED, AD_STATE_PLAYING, AD_STATE_DONE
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

	PlayerMgrState playerState;

	String playUrl;
	String definition;

	VideoAdState midAdState;
	VideoAdState preAdState;
	VideoAdState postAdState;

	PreAdController preAdController;
	AdController postrollAd;
	MidAdController midAd;
	private AdCommonPlayer adCommonPlayer;
	private AdCommonPlayer.Params adParams;
	private Object adContext;
	AdCoordinator adCoordinator;
	private SeekSyncHelper adManager;

	IPlayerBase player;
	TVK_PlayerVideoInfo playerVideoInfo;
	TVK_UserInfo userInfo;
	TVK_IMediaPlayer.OnGetUserInfoListener userInfoListener;

	MediaPlayerHandler handler;
	IUIController uiController;
	boolean hasUiScheme;

	PlayerQualityReport qualityReport;
	PlayEventReporter reportManager;
	AdEventInfo adEventReport;
	AdReportInfo pageReport;
	PlayInfoReporter networkState;

	boolean adReportPending;
	boolean isAdDone;
	private boolean isFirstBuffer;
	private int reportState;
	int reportIndex;
	int playSpeed;
	int definitionType;
	private int videoWidth;
	private int videoHeight;
	// 视频播放开始时间
    private long playStartTime;

    /**
     * @Title: start
     * @Description: 启动播放，或在暂停之后恢复播放
     */
    @Override
    public void start() {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                "start, state: " + playerState + ", midAdState: " + midAdState);

        // Ad states are checked before the player state. A prepared pre-roll or post-roll comes
        // first, then a prepared or playing mid-roll, and only then a prepared main video.
        // Anything else is treated as a resume after pause.
        if (preAdState == VideoAdState.AD_STATE_PREPARED
                        || postAdState == VideoAdState.AD_STATE_PREPARED) {
            // 前贴片 or 后贴片广告已经准备好，这直接开始播放
            startPlay();

            if (true == hasUiScheme && null != uiController) {
                uiController.InformJustStart(true);
            }

        } else if ((VideoAdState.AD_STATE_PREPARED == midAdState
                        || VideoAdState.AD_STATE_PLAYING == midAdState)
                        && null != midAd && midAd.isEnabled()) {
            // mid ad 准备好或者mid ad在播放，开始播放mid ad视频
            startPlay();

            if (true == hasUiScheme && null != uiController) {
                uiController.InformJustStart(true);
            }

        } else if ((PlayerMgrState.STATE_PREPARED == playerState
                        && (preAdState == VideoAdState.AD_STATE_NONE || preAdState == VideoAdState.AD_STATE_DONE))
                        && (postAdState == VideoAdState.AD_STATE_NONE || postAdState == VideoAdState.AD_STATE_DONE)) {

            // The main video starts from here only when it is prepared and neither pre-roll nor
            // post-roll is pending (each NONE or DONE). The UI gets false here, while both ad
            // branches above pass true.
            if (true == hasUiScheme && null != uiController) {
                uiController.InformJustStart(false);
            }

            startPlay();
            if (isAdDone) {
                // The notification is queued on the handler rather than run inline, so it runs
                // after startPlay has returned.
                handler.post(new StartNotifyTask(this));
            }
        } else {
            // This branch also covers a main video that is already running and was paused.
            // resumeVideo restarts the player only when playerState is STATE_RUNNING.
            resumeVideo();

        }

        // This runs on every branch, including ad starts and resumes.
        networkState.onStart();
    }

    @Override
    public void pause() {
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Pause");

        // For a pre-roll that is requesting, preparing, prepared or playing, only the ad is paused
        // and the main player is left alone. A missing controller returns without pausing
        // anything.
        if (preAdState == VideoAdState.AD_STATE_PLAYING
                        || preAdState == VideoAdState.AD_STATE_CGIING
                        || preAdState == VideoAdState.AD_STATE_PREPARING
                        || preAdState == VideoAdState.AD_STATE_PREPARED) {
            if (preAdController == null) {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                        "Pause, state is error");
                return;
            }

            preAdController.pause();

        } else if (midAdState == VideoAdState.AD_STATE_PLAYING) {
            if (midAd == null) {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                        "Pause, mMidAdBase is null");
                return;
            }

            midAd.pause();

        } else {
            // A mid-roll that is prepared but not playing is only told that the main video paused.
            // Execution continues, so the post-roll or the main player is paused as well.
            if (midAdState == VideoAdState.AD_STATE_PREPARED) {
                if (midAd == null) {
                    Logger.log("MediaPlayerManager.java", 0, 10,
                            "MediaPlayerMgr",
                            "Pause,AD_STATE_PREPARED, mMidAdBase is null");
                    return;
                }

                midAd.onMainVideoPause();
            }

            if (postAdState == VideoAdState.AD_STATE_PLAYING
                            || postAdState == VideoAdState.AD_STATE_CGIING
                            || postAdState == VideoAdState.AD_STATE_PREPARING
                            || postAdState == VideoAdState.AD_STATE_PREPARED) {
                if (postrollAd == null) {
                    Logger.log("MediaPlayerManager.java", 0, 10,
                            "MediaPlayerMgr", "Pause, state is error");
                    return;
                }

                postrollAd.pause();

            } else {

                // Exceptions from the player or the reporters are logged and swallowed. A failure
                // partway leaves the later reporters unpaused.
                try {
                    if (player == null) {
                        Logger.log("MediaPlayerManager.java", 0, 20,
                                "MediaPlayerMgr",
                                "Pause, mMediaPlayer is null ");
                        return;
                    }
                    player.pause();

                    // The sync helper is paused only when PlayerConfig.syncEnabled is set.
                    // resumeVideo resumes it under the same condition.
                    if (PlayerConfig.syncEnabled && null != adManager) {
                        adManager.pause();
                    }

                    qualityReport.pause();

                    networkState.onPause();

                    reportManager.onPause();

                } catch (Exception e) {
                    Logger.log("MediaPlayerManager.java", 0, 20,
                            "MediaPlayerMgr",
                            "Pause, Exception happened: " + e.toString());
                    Logger.logException("MediaPlayerMgr", e);
                }
            }
        }

    }

    /**
     * @Title: onClickPause
     * @Description: 这里是UI去调用的pause
     */
    @Override
    public void onClickPause() {
        try {
            if (player == null) {
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                                "OnClickPause, mMediaPlayer is null ");
                return;

            } else {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                        "OnClickPause");
                // The main player is paused before the ad-state check, so it is paused even during
                // ads. The check below only decides whether the pause overlay is shown.
                player.pause();

                qualityReport.pause();

                networkState.onPause();
                
                // With a pre-roll or post-roll in any active state, or a mid-roll playing, this
                // returns before the pause overlay is created or shown.
                if(preAdState == VideoAdState.AD_STATE_PLAYING
                    || preAdState == VideoAdState.AD_STATE_CGIING ||
                    preAdState == VideoAdState.AD_STATE_PREPARING ||
                    preAdState == VideoAdState.AD_STATE_PREPARED||
                    midAdState == VideoAdState.AD_STATE_PLAYING||
                    postAdState ==VideoAdState.AD_STATE_PLAYING ||
                    postAdState ==VideoAdState.AD_STATE_CGIING ||
                    postAdState ==VideoAdState.AD_STATE_PREPARING||
                    postAdState ==VideoAdState.AD_STATE_PREPARED)
                {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "OnClickPause, state is error, preAd: "
                                    + preAdState + ", midAd: " + midAdState + ", postrallAd: " + postAdState);
                    return;
                }

                // The overlay player is created on the first click pause and reused afterwards.
                // startPlay and resumeVideo close it but keep the reference.
                if (null == adCommonPlayer) {
                    adCommonPlayer = AdFactory.createAdCommonPlayer(context,videoView,adContext);
                }

                if (adCommonPlayer != null) {
                    adCommonPlayer.setParams(adParams);

                    // User info is refreshed only when a listener is set. Otherwise the last
                    // stored value, possibly null, is passed to the overlay.
                    if (userInfoListener != null) {
                        userInfo = userInfoListener.onGetUserInfo(this);
                    }
                    if(!playerVideoInfo.isScreenShotPage()){
                        adCommonPlayer.show(playerVideoInfo, definition,
                                userInfo);
                    }
                }

            }
        } catch (Exception e) {
            Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                    "Pause, Exception happened: " + e.toString());
            Logger.logException("MediaPlayerMgr", e);
        }

    }

	/**
	 * @Title: startPlay 
	 * @Description: 开始播放广告或正片
	 */
	 public void startPlay() {
         boolean isAd = true;

         // 视频开始播放，记录播放状态
         if (playerVideoInfo.getPlayWindowType() == 1) {
             // reportIndex is chosen before any branch, so ad and main video reports use the same
             // value. Window type 1 gives 2; any other type gives 1.
             reportIndex = 2; // 窗口切换
         } else {
             reportIndex = 1; // 正常流程
         }
         qualityReport.setPlayStatus(reportIndex);
         qualityReport.setPlayFlags(adReportPending,
                         playerVideoInfo.getIfSwitchDefinition());

		// 前贴片广告开始播放，设置前贴片播放状态
         if (preAdState == VideoAdState.AD_STATE_PREPARED) {
             preAdState = VideoAdState.AD_STATE_PLAYING;
             if (preAdController == null) {
                 Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                         "StartVideo, adbase is null");
                 return;
             }

             isAd = true;

             // When the controller reports no ad, isAd is false. The ad event and play count below
             // are then skipped, but the controller is still started.
             if (!preAdController.hasAd()) {
                 isAd = false;
             }

             Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                             "StartVideo pre ad");

             // 调用mADBase参数设置接口设置user信息
             if (userInfoListener != null) {
                 userInfo = userInfoListener.onGetUserInfo(this);
             }

             preAdController.setUserInfo(userInfo);

             // 播放时长统计
             reportManager.startDurationCount();
             // 广告开始播放
             preAdController.start();

             reportManager.setAdPlayed(true);

             // 在切换清晰度的情况下不上报
             if (true == playerVideoInfo.getIfSwitchDefinition()) {
                 // During a definition switch only the switch flag is set. No ad event or play
                 // count is reported.
                 qualityReport.setSwitchDefinition(true);

             } else { // 正常流程需要上报的播放量

                 if (isAd) {
                     // 上报前贴片广告播放量
                     adEventReport.setEventType(AdEventInfo.EVENT_PLAY);

                     adEventReport.setAdSelChannel(0);
                     adEventReport.setChannel(0);

                     qualityReport.reportAdEvent(context, adEventReport, reportMode);
                     // 初始化播放起始时间
                     playStartTime = System.currentTimeMillis();
                     // 上报视频类型
                     qualityReport
                                     .setVideoType(-1);

                     Logger.log(
                                     "MediaPlayerManager.java",
                                     0,
                                     10,
                                     "播放量上报",
                                     "广告缓冲就绪开始播放上报播放量");
                     // This ad-start report passes 11. The main-video start in the last branch
                     // passes 12 to the same call.
                     qualityReport.reportPlay(context, playUrl,
                                     playSpeed, 11,
                                     reportState,
                                     reportIndex, reportMode, definitionType,
                                     VcSystemInfo.isNetworkAvailable(context),
                                     playerVideoInfo.getExtraParamsMap());

                     // 记录拉起视频上报的标记
                     qualityReport.markPlayReported(0L, context);
                     // After the first play report reportState becomes 1, so later reports in this
                     // session pass 1 instead of the field's initial 0.
                     reportState = 1;

                 }
             }
         } else if ((VideoAdState.AD_STATE_PREPARED == midAdState || VideoAdState.AD_STATE_PLAYING == midAdState)
                         && null != midAd && midAd.isEnabled()) {
             // 中贴片 广告开始
             midAdState = VideoAdState.AD_STATE_PLAYING;
             if (midAdState == null) {
                 Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "StartVideo, mibad is null");
                 return;
             }
             midAd.start();
         } else if (VideoAdState.AD_STATE_PREPARED == postAdState) {
             // 后贴片开始
             postAdState = VideoAdState.AD_STATE_PLAYING;
             if (postrollAd == null) {
                 Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                         "StartVideo, adbase is null");
                 return;
			}

             isAd = true;
             if (postrollAd.hasAd()) {
                 isAd = false;
             }
             Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                             "StartVideo postroll ad");
             /*
              * 调用mADBase参数设置接口设置user信息
              */
             if (userInfoListener != null) {
                 userInfo = userInfoListener.onGetUserInfo(this);
             }
             postrollAd.setUserInfo(userInfo);
             postrollAd.start();

             // 广告开始播放， 上报播放量
             if (false == isAd) {
                 pageReport.setEventType(AdReportInfo.EVENT_PLAY);
                 pageReport.setAdSelChannel(0);
                 pageReport.setChannel(0);
                 qualityReport.reportAdEvent(context, pageReport, reportMode);
                 // 初始化播放起始时间
                 playStartTime = System.currentTimeMillis();
                 // 上报视频类型
                 qualityReport
                                 .setVideoType(-1);
             }

         }
         else {
             // The main video is refused while the pre-roll is in any state other than NONE or
             // DONE.
             if(preAdState != VideoAdState.AD_STATE_NONE && preAdState != VideoAdState.AD_STATE_DONE){
                 Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                                 "StartVideo, ad state is error, state: "
                                                 + preAdState);
                 return;

             }

            try {

                if (player == null) {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "StartVideo, mMediaPlayer is null");
                    return;
			}

                // Before the player starts, the pre-roll controller is told the main video
                // started, the pause overlay is closed and the mid-roll is resumed.
                if (null != preAdController) {
                    preAdController.onMainVideoStart();
                }

                if(null != adCommonPlayer) {
                    adCommonPlayer.close();
                }

                if(null != midAd){
                    midAd.onMainVideoResume();
                }


                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "StartVideo");
                player.start();
                // The state moves to RUNNING only after player.start() returns. If start throws,
                // the previous state is kept, and resumeVideo will not restart the player.
                playerState = PlayerMgrState.STATE_RUNNING;

                // 获取视频宽高
                videoWidth = player.getVideoWidth();
                videoHeight = player.getVideoHeight();
               
                // The logo position is recalculated only when both dimensions are positive. A zero
                // width or height skips it.
                if(videoHeight > 0 && videoWidth > 0){
                    recalculateLogPosition();
                }

                qualityReport.setCpuStat(VcSystemInfo.readSystemStat()); 
				qualityReport.setCpuInfo(VcSystemInfo.getCpuHarewareName());  

                // 在切换清晰度的情况下不上报
                if (true == playerVideoInfo.getIfSwitchDefinition()) {
                    qualityReport.setSwitchDefinition(true);
                } else {
                    // 正常流程需要上报正片的播放量
                    if (!adReportPending) {
                        // A start with adReportPending set is not counted here. Instead the flag
                        // is cleared, so only the next start reports.
                        Logger.log(
                                        "MediaPlayerManager.java",
                                        0,
                                        10,
                                        "播放量上报",
                                        "正片缓冲就绪开始播放上报播放量");
                        qualityReport.reportPlay(context, playUrl,
                                        playSpeed, 12,
                                        reportState,
                                        reportIndex, reportMode, definitionType,
                                        VcSystemInfo.isNetworkAvailable(context),
                                        playerVideoInfo.getExtraParamsMap());

                        // 记录拉起视频上报的标记
                        qualityReport.markPlayReported(0L, context);
                        isFirstBuffer = true;
                        reportState = 1;
                        reportManager.onVideoStart();
                    } else {

                        adReportPending = false;

                    }
                }
                // This also clears the flag after a definition switch, so a pending flag affects
                // one start at most.
                if (true == adReportPending) {
                    adReportPending = false;
                }

            } catch (IllegalStateException e) {
                // On IllegalStateException the coordinator is released and the player stopped,
                // with cleanup errors ignored. Then error 123/100 is dispatched. Other exceptions
                // are only logged.
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                        "StartVideo, IllegalStateException happened: "
                                        + e.toString());
                // stop掉播放器
                try {
                    if (null != adCoordinator) {
                        adCoordinator.release();
                    }
                    player.stop();
                } catch (Exception ex) {
                    ex.printStackTrace();

                }
                // 播放错误上报
                dispatchError(
                                123,
                                100,
                                0,
                                0,
                                "",
                                null);
                return;
            } catch (Exception e) {
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
                        "StartVideo, Exception happened: " + e.toString());
                Logger.logException("MediaPlayerMgr", e);
                return;
            }

         }
	}

	/**
	 * @Title:  resumeVideo 
	 * @Description: 恢复广告或正片的播放
	 */
	public void resumeVideo() {
        // This uses the same priority as pause: an active pre-roll, then a playing mid-roll, then
        // an active post-roll, and finally the main player.
        if (preAdState == VideoAdState.AD_STATE_PLAYING
                        || preAdState == VideoAdState.AD_STATE_CGIING
                        || preAdState == VideoAdState.AD_STATE_PREPARING
                        || preAdState == VideoAdState.AD_STATE_PREPARED) {
            if (preAdController == null) {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                        "ResumeVideo, mVideoPreAdBase is null");
                return;
            }
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                    "ResumeVideo pre ad");
            preAdController.start();
        } else if (midAdState == VideoAdState.AD_STATE_PLAYING) {
            if (midAd == null) {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
                        "ResumeVideo, mMidAdBase is null");
                return;
            }

            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                    "ResumeVideo mid ad");

            if(null != adCommonPlayer) {
                adCommonPlayer.close();
            }

            midAd.start();
        } else {
            // A prepared mid-roll is told that the main video resumed. Execution continues, so the
            // post-roll or the main player is restarted as well.
            if (VideoAdState.AD_STATE_PREPARED == midAdState
                    && null != midAd) {
                midAd.onMainVideoResume();
            }
            if (postAdState == VideoAdState.AD_STATE_PLAYING
                            || postAdState == VideoAdState.AD_STATE_CGIING
                            || postAdState == VideoAdState.AD_STATE_PREPARING
                            || postAdState == VideoAdState.AD_STATE_PREPARED) {
                if (postrollAd == null) {
                    Logger.log("MediaPlayerManager.java", 0, 10,
                            "MediaPlayerMgr",
                            "ResumeVideo,  PostrollAd state is error");
                    return;
                }
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                        "ResumeVideo PostrollAd ad");
                postrollAd.start();

            } else {

                try {
                    // The main player restarts only from STATE_RUNNING. A player that startPlay
                    // never started successfully is not started here.
                    if (player == null || PlayerMgrState.STATE_RUNNING != playerState) {
                        Logger.log("MediaPlayerManager.java", 0, 20,
                                "MediaPlayerMgr",
                                "ResumeVideo, mMediaPlayer is null or state error: " + playerState);
                        return;
                    }

                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
                            "ResumeVideo");
                    if(null != adCommonPlayer) {
                        adCommonPlayer.close();
                    }

                    player.start();

                    if (PlayerConfig.syncEnabled && null != adManager) {
                       adManager.resume();
                    }
                    reportManager.onResume();
                    if (qualityReport != null) {
                        qualityReport.resume();
                    }
                } catch (Exception e) {
                    Logger.logException("MediaPlayerMgr", e);
                }
            }

        }

    }
	 
	
	 @Override
	    public void stop() {
	        // The no-argument stop always passes false.
	        stop(false);
	    }
}
