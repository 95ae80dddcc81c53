/*
 * Implements the player facade interface. One manager drives the core IPlayerBase instance and
 * keeps a PlayerMgrState state machine next to separate pre-roll, mid-roll, pause and post-roll ad
 * states. The static helpers take the manager as an explicit argument and change its
 * package-private fields directly, so they share its state with the handler and the registered
 * callbacks. Opening moves the state to PREPARING, or back to CGIED while the surface is missing.
 * The prepared callback moves it to PREPARED or RUNNING and fires reports and listeners unless an
 * ad holds them back. Completion ends the play session, then either runs a post-roll ad or
 * notifies completion listeners.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Message;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.httpproxy.api.IPlayListener;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.ad.PauseAdController;
import com.tencent.qqlive.mediaplayer.ad.PostrollAdController;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.live.LiveInfoSource;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.plugin.seek.SeekSyncHelper;
import com.tencent.qqlive.mediaplayer.report.PageReporter;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;

/**
 * 对外接口实现类，一个播放器实例化一个MediaPlayerMgr对象，内部控制播放器核心类的初始化与调用，
 * 负责broadcast接收、播放状态维护等任务
 */

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {

	public enum danmuState {// 放随心播弹幕状态
		STATE_RUNNING,
		STATE_PAUSE,
		STATE_INIT
	}

	/**
	 * Mutable int pair used as the element type of midAdPoints and for curMidAdPoint; the public
	 * fields are set directly, and an unassigned field reads as 0.
	 */
	private class IntPair {
		public int first;
		public int second;
	}

	// 网络切换到移动网络时停止在线播放
	static class NetworkChangeReceiver extends BroadcastReceiver {
		/**
		 * The manager is held weakly, so a registered receiver does not keep it reachable; once
		 * the manager has been collected, each broadcast is ignored.
		 */
		private WeakReference<MediaPlayerManager> managerRef;

		public NetworkChangeReceiver(MediaPlayerManager manager) {
			managerRef = new WeakReference<>(manager);
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			MediaPlayerManager manager = managerRef.get();
			if (manager != null) {
				// Every broadcast is forwarded; onNetworkChanged does all the filtering on network
				// availability, network type and player kind.
				MediaPlayerManager.onNetworkChanged(manager, context);
			}
		}
	}

	/**
	 * Unchecked error that carries its own numeric code. openPlayerWithPosition catches it
	 * separately and forwards getErrorCode() as the event's first argument, while any other
	 * exception is posted with the fixed code 102. As a non-static inner class, it can only be
	 * created through a MediaPlayerManager instance.
	 */
	public class InternException extends RuntimeException {
		private int errorCode = 0;
		private String errorMsg;

		public InternException(int errorCode, String errorMsg) {
			this.errorCode = errorCode;
			this.errorMsg = errorMsg;
		}

		public int getErrorCode() {
			return errorCode;
		}

		public String getErrorMsg() {
			return errorMsg;
		}
	}

	/**
	 * Holder for one event tuple, mirroring the six arguments passed to postEvent (what, three
	 * ints, text, extra); pendingError keeps one such event.
	 */
	class EventParams {
		int what;
		int arg1;
		int arg2;
		int arg3;
		String text;
		Object extra;
	}

	/**
	 * Per-stage costs; prepareTime is copied into the quality report when the main video reaches
	 * the prepared state.
	 */
	class TimeCost {
		int cgiTime;
		int openTime;
		int prepareTime;
	}

	/**
	 * Lifecycle of one ad slot, kept separately in preAdState, midAdState, postAdState and
	 * pauseAdState. onPlayerPrepared treats any pre-roll state other than NONE or DONE as an ad
	 * still in progress.
	 */
	public enum VideoAdState {
		AD_STATE_NONE,
		AD_STATE_CGIING,
		AD_STATE_PREPARING,
		AD_STATE_PREPARED,
		AD_STATE_PLAYING,
		AD_STATE_DONE
	}

	/*
	 * 播放器状态机
	 */
	public enum PlayerMgrState {
		STATE_IDLE, // 初始化或播放完成
		STATE_CGIING, // 获取播放地址中
		STATE_CGIED, // 获取地址结束
		STATE_PREPARING, // 调用播放器prepare，未返回onPrepared
		STATE_PREPARED, // 已prepare
		STATE_RUNNING, // 播放器内部运行中
		STATE_COMPLETE, // 播放结束
		STATE_ERROR,
		/**
		 * Together with IDLE and COMPLETE, this is a state in which onPlayerCompleted ignores a
		 * completion message.
		 */
		STATE_STOPPED_CAN_CONTINUE
	}

	/**
	 * Static, so it is shared by every manager instance; it is passed as the sequence value to the
	 * play-count and play-step reports.
	 */
	static int sReportSeq = 0;
	AdCoordinator adCoordinator;
	private Object adContext;
	TVK_IMediaPlayer.OnPreAdListener preAdListener;
	EventParams pendingError;
	IGetvinfoResult getvinfoResult;
	LiveProgInfo liveProgInfo;
	long liveProgTime;
	private List<IntPair> midAdPoints;
	private IntPair curMidAdPoint;
	private AudioManager audioManager;
	private TVK_IMediaPlayer.onPreparedDanmuListener danmuPreparedListener;
	private TVK_IMediaPlayer.OnMidAdListener midAdListener;
	private TVK_IMediaPlayer.OnPostrollAdListener postrollAdListener;
	TVK_IMediaPlayer.OnVideoPreparingListener videoPreparingListener;
	TVK_IMediaPlayer.OnVideoPreparedListener videoPreparedListener;
	private TVK_IMediaPlayer.OnNetVideoInfoListener netVideoInfoListener;
	private TVK_IMediaPlayer.OnCompletionListener completionListener;
	private TVK_IMediaPlayer.OnPermissionTimeoutListener permissionTimeoutListener;
	private TVK_IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
	private TVK_IMediaPlayer.OnFreeNewWorkFlowListener freeNetWorkFlowListener;
	private TVK_IMediaPlayer.OnGetVideoPlayUrlListener getVideoPlayUrlListener;
	TVK_IMediaPlayer.OnCaptureImageListener captureImageListener;
	private TVK_IMediaPlayer.OnErrorListener errorListener;
	TVK_IMediaPlayer.OnInfoListener infoListener;
	private TVK_IMediaPlayer.OnAdClickedListener adClickedListener;
	TVK_IMediaPlayer.OnGetUserInfoListener userInfoListener;
	TVK_IMediaPlayer.OnLogoPositonlistener logoPositionListener;
	/**
	 * Cleared to null by onPlayerCompleted and onNetworkChanged; onPlayerPrepared checks it for
	 * null before reading the video size or starting it.
	 */
	IPlayerBase player;
	PreAdController preAdController;
	private MidAdController midAdController;
	PostrollAdController postrollAdController;
	PauseAdController pauseAdController;
	private Timer timer;
	private final int msgCapSucceed;
	private final int msgCapFailed;
	private final int msgLoadPostrollAd;
	private final int msgLoadMidAd;
	private final int msgReFetchUrl;
	private final int msgSwitchPlayer;
	private final int msgCallOnError;
	private final int msgCaptureImage;
	LiveInfoSource liveInfoSource;
	/**
	 * Play session id from the play manager. Sessions are stopped only while it is above 0. After
	 * stopping, onPlayerCompleted resets it to 0 and onNetworkChanged to -1, so a later guard
	 * skips a second stopPlay.
	 */
	int playId;
	private int retryCount;
	TVK_PlayerVideoInfo playerVideoInfo;
	TVK_UserInfo userInfo;
	int playerFormat;
	long skipStartPosition;
	long skipEndPosition;
	String flowId;
	boolean isReopen;
	/**
	 * When true, onPlayerPrepared resumes according to stateBeforeSwitch and lastPlayerState
	 * instead of taking the normal first-prepare path.
	 */
	boolean isSwitchingPlayer;
	private PlayerMgrState stateBeforeSwitch;
	private IPlayerBase.PlayerState lastPlayerState;
	private long switchPosition;
	long startOpenTime;
	long prepareEndTime;
	private boolean isPaused;
	VideoAdState preAdState;
	VideoAdState postAdState;
	VideoAdState midAdState;
	VideoAdState pauseAdState;
	private boolean isMidAdLoaded;
	boolean isReopenAfterMidAd;
	boolean waitingPrepared;
	private boolean isStepReportEnabled;
	private int bufferingCount;
	/**
	 * Passed to reportPlayCount and then set to 1, so the first play-count report sees whatever
	 * value it held before and every later report sees 1.
	 */
	private int reportedPlayFlag;
	private int seekCount;
	int playType;
	int playScene;
	int playMode;
	/**
	 * Set by openPlayerWithPosition when the view's surface is not ready; in that case no player
	 * is created and the state is left at CGIED.
	 */
	boolean waitingSurface;
	boolean adReportPending;
	boolean forceContinue;
	private boolean isFirstBuffer;
	/**
	 * Only an online player is stopped by onNetworkChanged when the connection becomes mobile.
	 */
	private boolean isOnlinePlayer;
	private int bufferingRetry;
	private int cdnStartTime;
	private int lastBufferTime;
	boolean isRetrying;
	private boolean isAutoStart;
	private boolean isSurfaceChanged;
	int openMode;
	String playUrl;
	String[] backupUrls;
	String definitionName;
	private int screenWidth;
	private int screenHeight;
	/**
	 * A non-zero value marks a time-limited play. On completion with play type 1, it routes the
	 * end to the permission-timeout listener when one is set.
	 */
	private long playLimitTime;
	long cgiStartTime;
	long cgiEndTime;
	boolean isPlayLimited;
	boolean isLimitReached;
	int bufferSize;
	int bufferLimit;
	int playSpeed;
	int bufferRxStart;
	private int videoHeight;
	private int videoWidth;
	private TVK_IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
	private long lastPosition;
	private boolean audioOnly;
	boolean isBuffering;
	private int cachedBufferPercent;
	private int logHeight;
	private int definition;
	private TVK_NetVideoInfo netVideoInfo;
	private long startPosition;
	private long endPosition;
	private long lastUpdateTime;
	int currentDefinition;
	AudioManager.OnAudioFocusChangeListener audioFocusListener;
	private IVideoViewBase.ViewCallback viewCallback;
	IPlayListener playListener;
	LiveInfoSource.Callback liveInfoCallback;
	private NetSpeedStats netSpeedStats;
	private int maxPlayTimeout;
	private PreAdController.Listener preAdCallback;
	private MidAdController.Listener midAdCallback;
	private PostrollAdController.Listener postrollAdCallback;
	private PauseAdController.Listener pauseAdCallback;
	AdCoordinator.Callback adCoordinatorCallback;
	private NetworkChangeReceiver networkReceiver;
	boolean useUiController;
	private boolean isDanmuEnabled;
	private danmuState danmuPlayState;
	PlayerMgrState playerState;
	PlayerMgrState lastMgrState;
	Context context;
	IVideoViewBase videoView;
	private SparseArray<String> messageNames;
	private SparseArray<String> errorMessagesCn;
	SparseArray<String> formatNames;
	private SparseArray<String> formatNamesForLog;
	SparseArray<String> downloadTypeNames;
	SparseArray<String> adMessages;
	MediaPlayerHandler handler;
	PlayerQualityReport qualityReport;
	PlayEventReporter reportManager;
	PlayInfoReporter playInfoReporter;
	PageReporter pageReporter;
	TimeCost timeCost;
	PlayStepInfo playStepInfo;
	IUIController uiController;
	private SeekSyncHelper seekSyncHelper;

	// 打开播放器，surface未创建时等待surface创建后再打开
	static void openPlayerWithPosition(MediaPlayerManager manager, int openMode, int position) {
		// The state is set to PREPARING first and only rolled back to CGIED when the surface is
		// missing. A successful open therefore stays in PREPARING until onPlayerPrepared accepts
		// the prepared callback.
		try {
			manager.openMode = openMode;
			manager.playerState = PlayerMgrState.STATE_PREPARING;
			// A null videoView counts as ready, so in that case the player is created and opened
			// straight away.
			if (manager.videoView != null && !manager.videoView.isSurfaceReady()) {
				manager.playerState = PlayerMgrState.STATE_CGIED;
				manager.waitingSurface = true;
				Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
						"openPlayerWithPosition, surface have not create, wait surface create");
			} else {
				// manager.player is dereferenced right after createPlayer. If it is still null,
				// the resulting NullPointerException lands in the generic catch below and is
				// posted with code 102.
				manager.createPlayer(openMode);
				// Play type 1 is passed to the player as 1, and any other type as 2; for example,
				// types 2 and 3 both become 2. position is the start offset.
				manager.player.openPlayer(manager.playUrl, manager.backupUrls,
						manager.playerVideoInfo.getPlayType() == 1 ? 1 : 2, manager.playerFormat, position,
						manager.skipEndPosition, manager.playerVideoInfo.isOnlyAudio());
			}
		} catch (InternException e1) {
			Logger.logException("MediaPlayerMgr", e1);
			Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openPlayerWithPosition,open error: " + e1.toString());
			// The session is stopped and its listener detached only when an id was assigned;
			// playId itself is left unchanged here.
			if (manager.playId > 0) {
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
				FactoryManager.getPlayManager().stopPlay(manager.playId);
				FactoryManager.getPlayManager().setPlayListener(null);
			}
			// The InternException's own code becomes arg1, and arg2 stays 0.
			manager.postEvent(123, e1.getErrorCode(), 0, 0, "", null);
		} catch (Exception e1) {
			Logger.logException("MediaPlayerMgr", e1);
			Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"openPlayerWithPosition,open error: " + e1.toString());
			int errorCode = 0;
			// Unlike the branch above, this one also requires the play manager to be non-null
			// before touching the session.
			if (manager.playId > 0 && FactoryManager.getPlayManager() != null) {
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
				// The error code is read before stopPlay and sent as arg2 next to the fixed arg1
				// 102; with no session it stays 0.
				errorCode = FactoryManager.getPlayManager().getErrorCode(manager.playId);
				FactoryManager.getPlayManager().stopPlay(manager.playId);
				FactoryManager.getPlayManager().setPlayListener(null);
			}
			manager.postEvent(123, 102, errorCode, 0, "", null);
		}
	}

	static void onNetworkChanged(MediaPlayerManager manager, Context context) {
		// All four conditions must hold. For example, losing connectivity entirely makes
		// isNetworkAvailable false, so nothing is stopped here.
		if (context != null && VcSystemInfo.isNetworkAvailable(context) && VcSystemInfo.isNetworkTypeMobile(context)
				&& manager.isOnlinePlayer) {
			Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"Network switch to 3G, and stop online player");
			// Ads are stopped before the main player, so they end even if the player's stop
			// throws.
			if (manager.adCoordinator != null) {
				manager.adCoordinator.stop();
			}
			// A failing stop is only logged, so the reference clearing, the session teardown and
			// the event below still run.
			try {
				manager.player.stop();
			} catch (Exception e1) {
				e1.printStackTrace();
				Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
						"stop exception(mPlayID=%d)", Integer.valueOf(manager.playId));
			}
			manager.player = null;
			if (manager.playId > 0 && FactoryManager.getPlayManager() != null) {
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
				FactoryManager.getPlayManager().stopPlay(manager.playId);
				FactoryManager.getPlayManager().setPlayListener(null);
				// -1 marks the session as gone, so later guards on playId > 0 skip it.
				manager.playId = -1;
			}
			// Reports the stop as event 123 with arg1 100.
			manager.postEvent(123, 100, 0, 0, "", null);
		}
	}

	static void onPlayerPrepared(MediaPlayerManager manager, Message message) {
		// A prepared callback is accepted only in PREPARING. A late or repeated one, for example
		// after completion moved the state to COMPLETE, is logged and dropped.
		if (manager.playerState != PlayerMgrState.STATE_PREPARING) {
			Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"onPrepared, state error: " + manager.playerState);
		} else {
			manager.waitingPrepared = false;
			manager.playerState = PlayerMgrState.STATE_PREPARED;
			// getDuration is in milliseconds here and is truncated to whole seconds, so 95500
			// becomes 95.
			manager.reportManager.setDurationSec((int) (manager.getDuration() / 1000L));
			if (manager.player != null) {
				manager.videoWidth = manager.player.getVideoWidth();
				manager.videoHeight = manager.player.getVideoHeight();
				// onVideoSizeReady fires only when both dimensions are positive; a 0 or negative
				// size skips it.
				if (manager.videoHeight > 0 && manager.videoWidth > 0) {
					manager.onVideoSizeReady();
				}
			}
			if (manager.isSwitchingPlayer) {
				// 切换播放器后的prepared，按切换前的状态继续
				manager.bufferingRetry = 0;
				if (manager.infoListener != null) {
					manager.infoListener.onInfo(manager, 22, null);
				}
				if (manager.useUiController && manager.uiController != null) {
					manager.uiController.buffering(22);
				}
				// The old state is restored from before the switch. RUNNING restarts playback
				// unless the old player was PAUSED or PAUSED_SEEKING, in which case the manager
				// stays PREPARED until the caller starts it again.
				if (manager.stateBeforeSwitch == PlayerMgrState.STATE_RUNNING) {
					if (manager.lastPlayerState != IPlayerBase.PlayerState.PAUSED
							&& manager.lastPlayerState != IPlayerBase.PlayerState.PAUSED_SEEKING) {
						Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"switch onPrepared, last state is running");
						try {
							if (manager.player == null) {
								Logger.log("MediaPlayerManager.java", 0, 10,
										"MediaPlayerMgr", "PLAYER_PREPARED, switchpalyer, pointer is null");
							} else {
								Logger.log("MediaPlayerManager.java", 0, 40,
										"MediaPlayerMgr", "PLAYER_PREPARED, switchpalyer, start auto");
								// The state is set to RUNNING before start(). An exception from
								// start() is logged and posted as event 123.
								manager.playerState = PlayerMgrState.STATE_RUNNING;
								manager.player.start();
							}
						} catch (Exception e1) {
							Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr",
									"StartVideo, Exception happened: " + e1.toString());
							Logger.logException("MediaPlayerMgr", e1);
							manager.postEvent(123, 102, 0, 0, "", null);
						}
					} else {
						Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"switch onPrepared, last state is pause");
						manager.playerState = PlayerMgrState.STATE_PREPARED;
					}
				} else if (manager.stateBeforeSwitch == PlayerMgrState.STATE_PREPARED) {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"switch onPrepared, last state is prepared");
				} else if (manager.stateBeforeSwitch == PlayerMgrState.STATE_PREPARING) {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"switch onPrepared, last state is preparing");
					manager.qualityReport.setPrepareTime((long) manager.timeCost.prepareTime);
					manager.qualityReport.setDuration((int) manager.getDuration());
					if (!manager.isReopenAfterMidAd) {
						manager.reportManager.markFirstPrepared();
					}
					// Play-start and play-count reports are skipped when reopening after a
					// mid-roll ad or when the video info marks a definition switch.
					if (!manager.isReopenAfterMidAd && !manager.playerVideoInfo.getIfSwitchDefinition()) {
						manager.qualityReport.onPrepared();
						manager.reportManager.reportPlayStart(0, 0, 0, 0, "");
						Logger.log("MediaPlayerManager.java", 0, 10,
								"\u64ad\u653e\u91cf\u4e0a\u62a5",
								"\u6b63\u7247\u7f13\u51b2\u5c31\u7eea\u4e0a\u62a5\u64ad\u653e\u91cf");
						manager.qualityReport.reportPlayCount(manager.context, manager.playUrl, 0, 10,
								manager.reportedPlayFlag, manager.playScene, sReportSeq, manager.currentDefinition,
								VcSystemInfo.isNetworkAvailable(manager.context),
								manager.playerVideoInfo.getExtraParamsMap());
						manager.reportedPlayFlag = 1;
					}
					// While a pre-roll ad is in CGIING, PREPARING, PREPARED or PLAYING, no
					// prepared notification is sent; onMainVideoPrepared still runs below.
					if (manager.preAdState != VideoAdState.AD_STATE_NONE
							&& manager.preAdState != VideoAdState.AD_STATE_DONE) {
						Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"PLAYER_PREPARED, ad is playing, so wait");
					} else if (manager.videoPreparedListener != null) {
						if (manager.useUiController && manager.uiController != null) {
							manager.uiController.buffering(22);
						}
						manager.videoPreparedListener.onVideoPrepared(manager);
					} else if (manager.uiController != null && manager.useUiController) {
						manager.uiController.InformStartPlay(true, false);
						manager.uiController.buffering(22);
					}
					manager.onMainVideoPrepared(manager.playId);
				}
			} else {
				// First prepare of the main video: record timings, send reports, then notify
				// unless an ad holds it back.
				manager.qualityReport.setPrepareTime((long) manager.timeCost.prepareTime);
				manager.qualityReport.setDuration((int) manager.getDuration());
				if (!manager.isReopenAfterMidAd) {
					manager.reportManager.markFirstPrepared();
				}
				if (!manager.isReopenAfterMidAd && !manager.playerVideoInfo.getIfSwitchDefinition()) {
					manager.qualityReport.onPrepared();
					manager.reportManager.reportPlayStart(0, 0, 0, 0, "");
					Logger.log("MediaPlayerManager.java", 0, 10,
							"\u64ad\u653e\u91cf\u4e0a\u62a5",
							"\u6b63\u7247\u7f13\u51b2\u5c31\u7eea\u4e0a\u62a5\u64ad\u653e\u91cf");
					manager.qualityReport.reportPlayCount(manager.context, manager.playUrl, 0, 10,
							manager.reportedPlayFlag, manager.playScene, sReportSeq, manager.currentDefinition,
							VcSystemInfo.isNetworkAvailable(manager.context),
							manager.playerVideoInfo.getExtraParamsMap());
					manager.reportedPlayFlag = 1;
				}
				// Notification is held while the pre-roll ad is in any state other than NONE or
				// DONE. After a reopen following a mid-roll ad, it is also held while the mid-roll
				// or pause ad is PLAYING. For example, preAdState PREPARED only logs, even if a
				// listener is set.
				if (manager.preAdState != VideoAdState.AD_STATE_NONE
						&& manager.preAdState != VideoAdState.AD_STATE_DONE) {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"PLAYER_PREPARED, pre ad is playing, so wait, state: " + manager.preAdState);
				} else if (manager.isReopenAfterMidAd
						&& (manager.pauseAdState == VideoAdState.AD_STATE_PLAYING
								|| manager.midAdState == VideoAdState.AD_STATE_PLAYING)) {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
							"PLAYER_PREPARED, mid ad is playing, so wait, midad state: " + manager.midAdState);
				} else if (manager.videoPreparedListener != null) {
					if (manager.useUiController && manager.uiController != null) {
						manager.uiController.buffering(22);
					}
					manager.videoPreparedListener.onVideoPrepared(manager);
				} else if (manager.uiController != null && manager.useUiController) {
					manager.uiController.InformStartPlay(true, false);
					manager.uiController.buffering(22);
				}
				// Runs on every accepted prepare of this path, whether or not an ad held back the
				// notification.
				manager.onMainVideoPrepared(manager.playId);
			}
		}
	}

	static void onPlayerCompleted(MediaPlayerManager manager, Message message) {
		// Completion is accepted once. IDLE, STOPPED_CAN_CONTINUE and COMPLETE reject it, so a
		// repeated message falls through to the log in the else branch.
		if (manager.playerState != PlayerMgrState.STATE_IDLE
				&& manager.playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE
				&& manager.playerState != PlayerMgrState.STATE_COMPLETE) {
			// The state is set first, so a completion re-entered from the listeners below is
			// rejected.
			manager.playerState = PlayerMgrState.STATE_COMPLETE;
			if (manager.playId > 0) {
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
						"FacadeFactory.getFacade().stopPlay(mPlayID=%d)", Integer.valueOf(manager.playId));
				FactoryManager.getPlayManager().stopPlay(manager.playId);
				FactoryManager.getPlayManager().setPlayListener(null);
				manager.playId = 0;
			}
			if (manager.adCoordinator != null) {
				manager.adCoordinator.stop();
			}
			if (manager.player != null) {
				// Buffer and seek statistics are copied from the player before the reference is
				// cleared.
				manager.qualityReport.setBufferCount(manager.player.getBufferCount());
				manager.qualityReport.setBufferTime(manager.player.getBufferTime());
				manager.qualityReport.setSeekCount(manager.player.getSeekCount());
				manager.qualityReport.setSeekTime(manager.player.getSeekTime());
			}
			manager.player = null;
			// One timestamp is taken for the step report; it is only used when step reporting is
			// enabled.
			long currentTimeMillis = System.currentTimeMillis();
			if (manager.isStepReportEnabled) {
				manager.playStepInfo.setStep(4);
				manager.playStepInfo.setEndTime(currentTimeMillis);
				manager.qualityReport.reportPlayStep(manager.context, manager.playStepInfo, sReportSeq);
			}
			if (manager.reportManager != null) {
				manager.reportManager.reportComplete();
			}
			manager.stopPositionTimer();
			manager.abandonAudioFocus();
			// The post-roll controller is told the video has ended before hasAd is checked.
			if (manager.postrollAdController != null) {
				manager.postrollAdController.onVideoComplete();
			}
			// 正片结束后，有后贴片广告则播放后贴片
			if (manager.postrollAdController != null && manager.postrollAdController.hasAd()) {
				// A post-roll ad that is already PREPARED starts at once and reports its duration.
				// Otherwise it is prepared now and only the preparing listener is called.
				if (VideoAdState.AD_STATE_PREPARED == manager.postAdState) {
					manager.postrollAdController.play();
					manager.postAdState = VideoAdState.AD_STATE_PLAYING;
					if (manager.postrollAdListener != null) {
						manager.postrollAdListener.onPostrollAdPrepared(manager,
								manager.postrollAdController.getAdDuration());
					} else if (manager.useUiController && manager.uiController != null) {
						manager.uiController.InformStartPlay(true, true);
					}
				} else {
					manager.postAdState = VideoAdState.AD_STATE_PREPARING;
					manager.postrollAdController.prepare();
					if (manager.postrollAdListener != null) {
						manager.postrollAdListener.onPostrollAdPreparing(manager);
					}
				}
			} else {
				// No post-roll ad: release the controller, reset the play state, then choose
				// between the limited and the normal completion paths.
				if (manager.postrollAdController != null) {
					manager.postrollAdController.release();
				}
				manager.resetPlayState();
				// A limited play of type 1 goes to the permission-timeout listener when one is
				// set, clearing the limit first. Without that listener the ordinary completion
				// listener is used. The UI receives InformLimitComplete in either case.
				if (manager.playLimitTime != 0L && manager.playerVideoInfo.getPlayType() == 1) {
					if (manager.permissionTimeoutListener != null) {
						manager.playLimitTime = 0L;
						manager.isPlayLimited = false;
						manager.permissionTimeoutListener.onPermissionTimeout(manager);
					} else {
						Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr",
								"In Play limited!mOnPermissionTimeoutListener is null!",
								Integer.valueOf(manager.playId));
						if (manager.completionListener != null) {
							manager.completionListener.onCompletion(manager);
						}
					}
					if (manager.uiController != null && manager.useUiController) {
						manager.uiController.InformLimitComplete(manager.playerVideoInfo.getVid());
					}
				} else {
					// Normal end: the completion listener and the UI's InformPlayComplete are both
					// called when they are present.
					if (manager.completionListener != null) {
						manager.completionListener.onCompletion(manager);
					}
					if (manager.uiController != null && manager.useUiController) {
						manager.uiController.InformPlayComplete(manager.playerVideoInfo.getVid());
					}
				}
			}
		} else {
			Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr",
					"IPlayerBase.PLAYER_COMPLETE, state error: " + manager.playerState);
		}
	}
}
