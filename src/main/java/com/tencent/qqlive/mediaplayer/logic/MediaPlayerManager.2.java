package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Message;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.LogUtil;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer
{
	Context context;
	IGetvinfoResult getvinfoResult;
	IUIController uiController;
	PlayerMgrState playerState;
	/**
	 * Static, so every manager instance reports with the same mode.
	 */
	static int reportMode = 0;

	EventParams pendingError;
	PlayEventReporter reportManager;
	PlayInfoReporter networkState;
	
	private final int MSG_LOAD_POSTROLL_AD;
	private final int MSG_LOAD_MID_AD;
	private final int MSG_SWITCH_PLAYER;
	private final int MSG_CALL_ON_ERROR;

	/**
	 * Error handlers treat IDLE, COMPLETE and STOPPED_CAN_CONTINUE as "nothing playing" and ignore
	 * errors in them.
	 */
	public enum PlayerMgrState 
	{
		STATE_IDLE, STATE_CGIING, STATE_CGIED, STATE_PREPARING, STATE_PREPARED, STATE_RUNNING, STATE_COMPLETE, STATE_ERROR,
		STATE_STOPPED_CAN_CONTINUE,
	}

	/**
	 * NONE and DONE mean no ad is holding back the main video.
	 */
	public enum VideoAdState
	{
		AD_STATE_NONE, AD_STATE_CGIING, AD_STATE_PREPARING, AD_STATE_PREPARED, AD_STATE_PLAYING, AD_STATE_DONE,
	}

	VideoAdState postAdState;
	VideoAdState preAdState;

	PlayerQualityReport qualityReport;

	TVK_UserInfo userInfo;
	TVK_PlayerVideoInfo playerVideoInfo;

	private TVK_IMediaPlayer.OnPermissionTimeoutListener permissionTimeoutListener;
	TVK_IMediaPlayer.OnVideoPreparingListener videoPreparingListener;
	TVK_IMediaPlayer.OnVideoPreparedListener videoPreparedListener;
	TVK_IMediaPlayer.OnInfoListener infoListener;
	private TVK_IMediaPlayer.OnPostrollAdListener postrollAdListener;

	private class IntPair
	{
		public int first;
		public int second;
	};

	MediaPlayerHandler handler;

	IPlayerBase player;
	AdCoordinator adCoordinator;
	AdController postrollAdController;
	LiveProgInfo liveProgInfo;
	int playId;

	private final int MSG_CAP_FAILED;
	private final int cgiErrorCode;
	// set while the playback is being moved to the other player type
	boolean isRetrying;
	private PlayerMgrState stateBeforeSwitch;
	private IPlayerBase.PlayerState playerStateBeforeSwitch;
	private int systemRetryCount;
	private boolean reportEnabled;
	private boolean isSwitched;
	int playerFlags;
	int switchPlayerParam;
	// permission window in seconds, counted from playStartTimeMs
	long permissionTimeoutSec;
	long playStartTimeMs;
	boolean permissionCheckPending;
	boolean isUiControllerEnabled;

	// Forwards connectivity broadcasts to the manager while it is still alive.
	static class NetworkChangeReceiver extends BroadcastReceiver {
		private WeakReference<MediaPlayerManager> managerRef;
		
		public NetworkChangeReceiver(MediaPlayerManager mgr) {
			managerRef = new WeakReference<MediaPlayerManager>(mgr);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			MediaPlayerManager mgr = managerRef.get();
			if(null != mgr)
				MediaPlayerManager.onCheckNetWork(mgr, context);
		}

	};

	/**
	 * Holds an error deferred while an ad plays; playVideoAfterAd replays it field by field.
	 */
	class EventParams
	{
		int what;
		int arg1;
		int arg2;
		int arg3;
		String text;
		Object payload;
	}

	class IntTriple
	{
		int first;
		int second;
		int third;
	}

	private int definition;

	/**
	 * Ends playback when the permission window runs out. Idle, stopped-can-continue and complete
	 * states are ignored, so a repeated timeout only logs.
	 */
	static void handlePermissionTimeout(MediaPlayerManager manager, Message message)
	{
		if (manager.playerState != PlayerMgrState.STATE_IDLE && manager.playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE
				&& manager.playerState != PlayerMgrState.STATE_COMPLETE)
		{
			// Set before the teardown below, so a second timeout arriving meanwhile falls into the
			// log-only branch.
			manager.playerState = PlayerMgrState.STATE_COMPLETE;
			if (manager.playId > 0)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
				FactoryManager.getPlayManager().stopPlay(manager.playId);
				// Clearing the play manager's listener and zeroing playId keeps later stop paths
				// from stopping this id again.
				FactoryManager.getPlayManager().setPlayListener(null);
				manager.playId = 0;
			}
			if (manager.adCoordinator != null)
			{
				manager.adCoordinator.onVideoComplete();
			}
			if (manager.player != null)
			{
				// Frame and buffering counters must be read here, because the player reference is
				// dropped right after.
				manager.qualityReport.setVideoFrameCount(manager.player.getVideoFrameCount());
				manager.qualityReport.setDroppedFrameCount(manager.player.getDroppedFrameCount());
				manager.qualityReport.setBufferingCount(manager.player.getBufferingCount());
				manager.qualityReport.setBufferingDuration(manager.player.getBufferingDuration());
			}
			manager.player = null;
			long currentTimeMillis = System.currentTimeMillis();
			// The report has to go out before finishReport and cleanUp below.
			if (manager.reportEnabled)
			{
				manager.networkState.setState(4);
				manager.networkState.setEndTime(currentTimeMillis);
				manager.qualityReport.report(manager.context, manager.networkState, reportMode);
			}
			manager.finishReport();
			manager.cleanUp();
			if (manager.postrollAdController != null)
			{
				manager.postrollAdController.onVideoComplete();
			}
			// A postroll ad takes over from completion. If it is already prepared it plays at
			// once; otherwise it starts loading and reports preparing. Completion and the
			// permission-timeout callback fire only when there is no postroll ad.
			if (manager.postrollAdController != null && manager.postrollAdController.hasPostrollAd())
			{
				if (VideoAdState.AD_STATE_PREPARED == manager.postAdState)
				{
					manager.postrollAdController.playAd();
					manager.postAdState = VideoAdState.AD_STATE_PLAYING;
					if (manager.postrollAdListener != null)
					{
						manager.postrollAdListener.onPostrollAdPrepared(manager, manager.postrollAdController.getAdDuration());
					}
				}
				else
				{
					manager.postAdState = VideoAdState.AD_STATE_PREPARING;
					manager.postrollAdController.loadAd();
					if (manager.postrollAdListener != null)
					{
						manager.postrollAdListener.onPostrollAdPreparing(manager);
					}
				}
			}
			else
			{
				manager.notifyCompletion();
				if (manager.permissionTimeoutListener != null)
				{
					manager.permissionTimeoutListener.onPermissionTimeout(manager);
				}
			}
		}
		else
		{
			LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"IPlayerBase.PLAYER_BASE_PERMISSION_TIMEOUT, state error: " + manager.playerState);
		}
	}

	/**
	 * Handles an error from the own player. In order, it tries going online for a local file,
	 * waiting out a running pre-roll ad, one switch to the system player, and finally reporting
	 * the error.
	 */
	static void handleSelfPlayerError(MediaPlayerManager manager, Message message)
	{
		if (manager.playerState != PlayerMgrState.STATE_IDLE && manager.playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE
				&& manager.playerState != PlayerMgrState.STATE_COMPLETE)
		{
			if (manager.player == null)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"handleSelfPlayerError, mediaplayer is null,: " + manager.playerState);
			}
			else
			{
				if (manager.playerVideoInfo.getPlayType() == 1)
				{
					// Elapsed time is truncated to whole seconds. Started 95,500 ms ago gives 95,
					// which does not exceed a 95 s window. permissionCheckPending makes this fire
					// at most once.
					if ((System.currentTimeMillis() - manager.playStartTimeMs) / 1000L > manager.permissionTimeoutSec && manager.permissionCheckPending)
					{
						manager.permissionCheckPending = false;
						if (manager.permissionTimeoutListener != null)
						{
							manager.permissionTimeoutListener.onPermissionTimeout(manager);
						}
						if (manager.uiController != null && manager.isUiControllerEnabled)
						{
							manager.uiController.InformLimitComplete(manager.playerVideoInfo.getVid());
						}
					}
					manager.reportManager.setCurrentPosition(manager.player.getCurrentPositionMs());
				}
				if (FactoryManager.getPlayManager() != null)
				{
					LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"player error, playDWID: " + manager.playId + ",isLocalVideo: "
							+ FactoryManager.getPlayManager().isLocalVideo(manager.playId) + ", network: "
							+ VcSystemInfo.getNetWorkType(manager.context) + ", isWitched: " + manager.isSwitched);
				}
				// A local video on network type 1 that has not been switched yet is retried
				// online. Error code 9999 is recorded first so the quality report reflects the
				// retry.
				if (FactoryManager.getPlayManager() != null && FactoryManager.getPlayManager().isLocalVideo(manager.playId)
						&& 1 == VcSystemInfo.getNetWorkType(manager.context) && !manager.isSwitched)
				{
					if (manager.qualityReport != null)
					{
						manager.qualityReport.setErrorCode(9999);
					}
					if (manager.infoListener != null)
					{
						manager.infoListener.onInfo(manager, 21, null);
					}
					if (manager.isUiControllerEnabled && manager.uiController != null)
					{
						manager.uiController.buffering(21);
					}
					manager.retryPlayOnline(manager.switchPlayerParam, message.arg1);
				}
				else if (manager.preAdState != VideoAdState.AD_STATE_NONE && manager.preAdState != VideoAdState.AD_STATE_DONE)
				{
					LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"self player error, ad is playing, so wait");
					manager.playerState = PlayerMgrState.STATE_CGIED;
				}
				else if (MediaPlayerConfig.PlayerConfig.is_allow_self_2_system && !manager.isRetrying && PlayerUtils.isPlayerTypeAllowed(1, manager.playerFlags))
				{
					manager.isRetrying = true;
					manager.stateBeforeSwitch = manager.playerState;
					// Only player states before STOPPED are restored after the switch; anything
					// later resumes from IDLE.
					if (message.arg2 < IPlayerBase.PlayerState.STOPPED.ordinal())
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.values()[message.arg2];
					}
					else
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.IDLE;
					}
					Message message1 = new Message();
					message1.what = 900006;
					message1.arg1 = 1;
					message1.arg2 = message.arg1;
					// The switch runs later on the handler, not inside this call. Arg2 carries the
					// original error's arg1.
					manager.handler.sendMessage(message1);
					if (manager.infoListener != null)
					{
						manager.infoListener.onInfo(manager, 21, null);
					}
					if (manager.isUiControllerEnabled && manager.uiController != null)
					{
						manager.uiController.buffering(21);
					}
				}
				else
				{
					int errorCode = 0;
					if (manager.playId > 0 && FactoryManager.getPlayManager() != null)
					{
						LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
						errorCode = FactoryManager.getPlayManager().getErrorCode(manager.playId);
						FactoryManager.getPlayManager().stopPlay(manager.playId);
						FactoryManager.getPlayManager().setPlayListener(null);
					}
					// Download errors are reported as 102 with the download code in both args;
					// everything else as 122 with the original message code.
					if (PlayerUtils.isDownloadErrorCode(errorCode))
					{
						manager.onPlayerStateChanged(102, errorCode, errorCode, 0, "", null);
					}
					else
					{
						manager.onPlayerStateChanged(122, message.what, errorCode, 0, "", null);
					}
				}
			}
		}
		else
		{
			LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"handleSelfPlayerError, state error: " + manager.playerState);
		}
	}

	/**
	 * Acts only when the current player is type 1 and the manager is preparing, prepared or
	 * running; all other cases just log.
	 */
	static void handleSystemPlayerError(MediaPlayerManager manager, Message message)
	{
		if (manager.player == null)
		{
			LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onError, mediaplayer is null,: " + manager.playerState);
		}
		else if (manager.player.getPlayerType() != 1)
		{
			LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onError, mediaplayer error: " + manager.playerState);
		}
		else if (manager.playerState != PlayerMgrState.STATE_PREPARING && manager.playerState != PlayerMgrState.STATE_PREPARED
				&& manager.playerState != PlayerMgrState.STATE_RUNNING)
		{
			LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onError, state error: " + manager.playerState);
		}
		else
		{
			if (FactoryManager.getPlayManager() != null)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"system player error, playDWID: " + manager.playId + ",isLocalVideo: "
						+ FactoryManager.getPlayManager().isLocalVideo(manager.playId) + ", network: "
						+ VcSystemInfo.getNetWorkType(manager.context) + ", isWitched: " + manager.isSwitched);
			}
			if (FactoryManager.getPlayManager() != null && FactoryManager.getPlayManager().isLocalVideo(manager.playId)
					&& 1 == VcSystemInfo.getNetWorkType(manager.context) && !manager.isSwitched)
			{
				if (manager.qualityReport != null)
				{
					manager.qualityReport.setErrorCode(9999);
				}
				if (manager.infoListener != null)
				{
					manager.infoListener.onInfo(manager, 21, null);
				}
				if (manager.isUiControllerEnabled && manager.uiController != null)
				{
					manager.uiController.buffering(21);
				}
				manager.retryPlayOnline(manager.switchPlayerParam, message.arg1);
			}
			else if (!VcSystemInfo.isNetworkAvailable(manager.context) && (manager.playerVideoInfo.getPlayType() == 1
					|| manager.playerVideoInfo.getPlayType() == 5
					|| manager.playerVideoInfo.getPlayType() == 2 && !FactoryManager.getPlayManager().isLocalVideo(manager.playId)))
			{
				int errorCode;
				if (manager.playId > 0 && FactoryManager.getPlayManager() != null)
				{
					LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
					// The error code is read before stopPlay. playId is then zeroed so it is not
					// stopped twice.
					errorCode = FactoryManager.getPlayManager().getErrorCode(manager.playId);
					FactoryManager.getPlayManager().stopPlay(manager.playId);
					FactoryManager.getPlayManager().setPlayListener(null);
					manager.playId = 0;
				}
				else
				{
					errorCode = 0;
				}
				manager.onPlayerStateChanged(122, message.what, errorCode, 0, "", null);
			}
			else if (!PlayerUtils.isSelfPlayerAvailable(manager.context))
			{
				// the own player cannot take over, so retry the system player a few times
				if (manager.systemRetryCount < 2)
				{
					LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"HotPointVideo System Error, retry: " + manager.systemRetryCount);
					manager.isRetrying = true;
					manager.stateBeforeSwitch = manager.playerState;
					if (message.arg2 < IPlayerBase.PlayerState.STOPPED.ordinal())
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.values()[message.arg2];
					}
					else
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.IDLE;
					}
					Message message1 = new Message();
					message1.what = 900006;
					message1.arg1 = 1;
					message1.arg2 = message.arg1;
					manager.handler.sendMessage(message1);
					manager.systemRetryCount++;
					if (manager.infoListener != null)
					{
						manager.infoListener.onInfo(manager, 21, null);
					}
					if (manager.isUiControllerEnabled && manager.uiController != null)
					{
						manager.uiController.buffering(21);
					}
				}
				else
				{
					int errorCode;
					if (manager.playId > 0 && FactoryManager.getPlayManager() != null)
					{
						LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d), slefPlayer not available",
								Integer.valueOf(manager.playId));
						errorCode = FactoryManager.getPlayManager().getErrorCode(manager.playId);
						FactoryManager.getPlayManager().stopPlay(manager.playId);
						FactoryManager.getPlayManager().setPlayListener(null);
						manager.playId = 0;
					}
					else
					{
						errorCode = 0;
					}
					manager.onPlayerStateChanged(122, message.what, errorCode, 0, "", null);
				}
			}
			else
			{
				if (manager.qualityReport != null)
				{
					manager.qualityReport.setErrorCode(message.what);
				}
				// Switches to the own player (arg1 2) once, if configuration allows; a second
				// failure is reported as 122.
				if (!manager.isRetrying && MediaPlayerConfig.PlayerConfig.is_allow_system_2_self)
				{
					manager.isRetrying = true;
					manager.stateBeforeSwitch = manager.playerState;
					if (message.arg2 < IPlayerBase.PlayerState.STOPPED.ordinal())
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.values()[message.arg2];
					}
					else
					{
						manager.playerStateBeforeSwitch = IPlayerBase.PlayerState.IDLE;
					}
					Message message1 = new Message();
					message1.what = 900006;
					message1.arg1 = 2;
					message1.arg2 = message.arg1;
					manager.handler.sendMessage(message1);
					if (manager.infoListener != null)
					{
						manager.infoListener.onInfo(manager, 21, null);
					}
					if (manager.isUiControllerEnabled && manager.uiController != null)
					{
						manager.uiController.buffering(21);
					}
				}
				else
				{
					int errorCode;
					if (manager.playId > 0 && FactoryManager.getPlayManager() != null)
					{
						LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
						errorCode = FactoryManager.getPlayManager().getErrorCode(manager.playId);
						FactoryManager.getPlayManager().stopPlay(manager.playId);
						FactoryManager.getPlayManager().setPlayListener(null);
						manager.playId = 0;
					}
					else
					{
						errorCode = 0;
					}
					manager.onPlayerStateChanged(122, message.what, errorCode, 0, "", null);
				}
			}
		}
	}

	/**
	 * Must run on the main thread; called from any other thread it only logs and does nothing.
	 */
	static void playVideoAfterAd(MediaPlayerManager manager, boolean afterAd)
	{
		if (Looper.myLooper() != Looper.getMainLooper())
		{
			LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
					"PlayVideoAfterAd, cur thread not main thread");
		}
		else
		{
			manager.reportManager.setPlayAfterAd(afterAd);
			if (PlayerMgrState.STATE_PREPARED == manager.playerState)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"PlayVideoAfterAd, video has prepared, so send to UI");
				if (manager.videoPreparedListener != null)
				{
					if (manager.isUiControllerEnabled && manager.uiController != null)
					{
						manager.uiController.buffering(22);
						manager.uiController.InforDealAfterAd();
					}
					manager.videoPreparedListener.onVideoPrepared(manager);
				}
				else if (manager.uiController != null && manager.isUiControllerEnabled)
				{
					manager.uiController.InformStartPlay(true, false);
					manager.uiController.buffering(22);
				}
			}
			else if (PlayerMgrState.STATE_PREPARING == manager.playerState)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"PlayVideoAfterAd, video preparing, just wait");
				if (manager.videoPreparingListener != null)
				{
					manager.videoPreparingListener.onVideoPreparing(manager);
				}
			}
			else if (PlayerMgrState.STATE_ERROR == manager.playerState)
			{
				LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"PlayVideoAfterAd, error state, on error");
				// pendingError must be set whenever the state is STATE_ERROR, since its fields are
				// read here without a null check.
				manager.playerState = PlayerMgrState.STATE_IDLE;
				manager.onPlayerStateChanged(manager.pendingError.what, manager.pendingError.arg1, manager.pendingError.arg2,
						manager.pendingError.arg3, manager.pendingError.text, manager.pendingError.payload);
			}
			else
			{
				LogUtil.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"PlayVideoAfterAd, mgrState: " + manager.playerState + ", preAdState: " + manager.preAdState);
				if (manager.playerState == PlayerMgrState.STATE_CGIED)
				{
					// The preparing callback is skipped when coming from an ad, because the caller
					// already went through preparing.
					if (manager.videoPreparingListener != null && !afterAd)
					{
						manager.videoPreparingListener.onVideoPreparing(manager);
					}
					// Play type 1 goes live, 4 and 5 play a URL, and every other type plays
					// through the VOD info result.
					if (manager.playerVideoInfo.getPlayType() == 1)
					{
						manager.doPlayLive(manager.liveProgInfo);
					}
					else if (manager.playerVideoInfo.getPlayType() != 4 && manager.playerVideoInfo.getPlayType() != 5)
					{
						manager.doPlayVod(manager.getvinfoResult);
					}
					else
					{
						manager.doPlayUrl();
					}
				}
				else
				{
					LogUtil.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
							"PlayVideoAfterAd, error state, mgrState: " + manager.playerState);
				}
			}
		}
	}
}
