package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.qqlive.mediaplayer.ad.AdCommonPlayer;
import com.tencent.qqlive.mediaplayer.ad.AdController;
import com.tencent.qqlive.mediaplayer.ad.AdFactory;
import com.tencent.qqlive.mediaplayer.ad.MidAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.coordinator.AdCoordinator;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.report.PageReport;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import java.lang.ref.WeakReference;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer{

	
	/**
	 * 视频状态
	 *
	 */
	public enum PlayerMgrState {
		
		/**
		 * 空闲
		 */
		STATE_IDLE,
		
		/**
		 * cgi获取地址中
		 */
		STATE_CGIING,
		
		/**
		 * cgi地址获取完毕
		 */
		STATE_CGIED,
		
		/**
		 * 准备中
		 */
		STATE_PREPARING,
		
		/**
		 * 准备完成
		 */
		STATE_PREPARED,
		
		/**
		 * 播放中
		 */
		STATE_RUNNING,
		
		/**
		 * 播放完成
		 */
		STATE_COMPLETE,
		
		/**
		 * 播放出错
		 */
		STATE_ERROR,
		
		/**
		 * 停止调用
		 */
		STATE_STOPPED_CAN_CONTINUE
	}
	
	/**
	 * 广告视频状态
	 *
	 */
	public enum VideoAdState {

		/**
		 * 广告不存在
		 */
		AD_STATE_NONE,
		
		/**
		 * 广告cgi中
		 */
		AD_STATE_CGIING,
		
		/**
		 * 广告准备中
		 */
		AD_STATE_PREPARING,
		
		/**
		 * 广告准备完成
		 */
		AD_STATE_PREPARED,
		
		/**
		 * 广告播放中
		 */
		AD_STATE_PLAYING,
		
		/**
		 * 广告播放完成
		 */
		AD_STATE_DONE
	};
	
	private class IntPair {
		
		public int first;
		public int second;
	}
	
	class EventParams {
		
		int what;
		int arg1;
		int arg2;
		int arg3;
		String text;
		Object payload;
	}
	
	class IntTriple {
		
		int first;
		int second;
		int third;
	}
	
	/**
	 * Forwards received broadcasts to the manager while it is still alive.
	 *
	 */
	static class NetworkChangeReceiver extends BroadcastReceiver {
		
		/**
		 * The weak reference lets the manager be collected while the receiver is still registered.
		 * Broadcasts that arrive after that are dropped.
		 */
		private WeakReference<MediaPlayerManager> managerRef;
		public NetworkChangeReceiver(MediaPlayerManager manager) {
			
			managerRef = new WeakReference<MediaPlayerManager>(manager);
		}
		
		@Override
		public void onReceive(Context context, Intent intent) {
			
			MediaPlayerManager manager = managerRef.get();
			if (null != manager) {
				manager.onNetworkChanged(context);
			}
		}
	}
	
	
	/**
	 * This value is static, so every manager instance shares one report mode.
	 */
	static int reportMode = 0;

	AdCoordinator adCoordinator;
	private Object adContext;
	EventParams eventParams;
	
	IGetvinfoResult getvinfoResult;
	
	private IntPair curMidAdPoint;
	
	private TVK_IMediaPlayer.OnSeekCompleteListener seekCompleteListener;
	TVK_IMediaPlayer.OnCaptureImageListener captureImageListener;
	private TVK_IMediaPlayer.OnErrorListener errorListener;
	TVK_IMediaPlayer.OnInfoListener infoListener;
	TVK_IMediaPlayer.OnGetUserInfoListener userInfoListener;
	IPlayerBase player;
	private AdCommonPlayer adCommonPlayer;
	AdController postrollAd;
	MidAdController midAd;
	private final int fixedParamFirst;
	private final int fixedParamSecond;
	int playId;
	TVK_PlayerVideoInfo playerVideoInfo;
	TVK_UserInfo userInfo;
	int definition;
	String definition2;
	VideoAdState postAdState;
	VideoAdState midAdState;
	
	private boolean seeking;
	
	private int videoHeight;
	private int videoWidth;
	private TVK_IMediaPlayer.OnVideoSizeChangedListener videoSizeChangedListener;
	private long adRequestTime;
	private AdController.AdListener errorCallback;
	private MidAdController.MidAdListener infoCallback;
	boolean hasUiScheme;
	Context context;
	IVideoViewBase videoView;
	
	private SparseArray<String> messageNames;
	private SparseArray<String> formatNamesForLog;
	SparseArray<String> downloadTypeNames;
	MediaPlayerHandler handler;
	
	PlayerQualityReport qualityReport;
	PlayEventReporter reportManager;
	PageReport pageReport;
	PlayInfoReporter networkState;
	IUIController uiController;
	
	@SuppressLint("HandlerLeak")
	class MediaPlayerHandler extends Handler {
		
		public MediaPlayerHandler(Looper looper) {
			
			super(looper);
		}
		
		@Override
		public void handleMessage(Message msg) {

			Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayerCore msg arrives: " + getIdName(messageNames, msg.what) + ", value: " + msg.what);
			switch (msg.what) {
			case 0:
				handlePrepareMessage(msg);
				break;
			
			case 1:
				// Clear the seeking flag and restart the play-state clock before reporting, so the
				// seek report sees the resumed state.
				seeking = false;
				networkState.setPlayState(1);
				networkState.setStartTime(System.currentTimeMillis());
				
				
				qualityReport.reportSeek(context, networkState, reportMode);
				reportManager.onSeekComplete();
				qualityReport.onSeekFinished();
				
				/* 用户回调通知*/
				if (null != seekCompleteListener) {
					seekCompleteListener.onSeekComplete(MediaPlayerManager.this);
				}
				break;
			
			case 2:
				handleCompletionMessage(msg);
				break;
			
			case 3:
				if (null != videoSizeChangedListener) {
					videoSizeChangedListener.onVideoSizeChanged(MediaPlayerManager.this, msg.arg1, msg.arg2);
				}
				// The size is stored after the listener is called, so a listener that reads the
				// manager's fields still sees the old size.
				videoWidth = msg.arg1;
				videoHeight = msg.arg2;
				// Log position is recalculated only for a real size, so a 0x0 or negative report
				// leaves it unchanged.
				if ((videoWidth > 0) && (videoHeight > 0)) {
					recalculateLogPosition();
				}
				break;
			
			case 4:
				handleDefinitionMessage(msg);
				break;
			
			case 20:
			case 21:
			case 22:
			{
				// For local videos this break leaves the whole switch, so neither the info
				// listener nor the UI hears about buffering events 20–22.
				if (null != FactoryManager.getPlayManager()
						&& FactoryManager.getPlayManager().isLocalVideo(playId)) {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Offline or Download-Completed files. No buffering...");
					break;
				}
				
				int infoId = 0;
				// infoId always ends up equal to msg.what, but only 21 and 22 reach the play-event
				// reporter.
				if (21 == msg.what) {
					infoId = 21;
					reportManager.onBufferingStart();
				} else if (22 == msg.what) {
					infoId = 22;
					reportManager.onBufferingEnd();
				} else if (20 == msg.what) {
					infoId = 20;
				}
				
				if (null != infoListener) {
					infoListener.onInfo(MediaPlayerManager.this, infoId, null);
				}
				
				if (hasUiScheme && (null != uiController)) {
					uiController.buffering(infoId);
				}
				
				// Live streams track buffering periods in the quality report
				if (1 == playerVideoInfo.getPlayType() && !qualityReport.isBuffering()
						&& isCorePlaying() && 21 == msg.what) {
					// The isBuffering check keeps a repeated buffering-start from reopening a
					// period that is already open. The end branch below closes a period only if
					// one is open.
					qualityReport.beginBuffering();
				} else if (1 == playerVideoInfo.getPlayType() && qualityReport.isBuffering()
						&& isCorePlaying() && 22 == msg.what) {
					qualityReport.endBuffering();
				}
			}
			break;
			
			case 23:
			{                
				applyTimecostReport(playId);
				
				if (null != infoListener) {
					
					infoListener.onInfo(MediaPlayerManager.this, 23, null);
				}
				
				if (hasUiScheme && (null != uiController)) {
					uiController.buffering(23);
				}
			}
			break;
			
			case 24:
			{
				if (null != infoListener) {
					
					// Event 24 forwards arg1 as the info extra. Events 20–23 pass null.
					infoListener.onInfo(MediaPlayerManager.this, 24, msg.arg1);
				}
				
				if (hasUiScheme && (null != uiController)) {
					uiController.buffering(24);
				}
			}
				break;
			
			case 27:
			{
				String liveUrl = (String)msg.obj;
				try {
					// Uri.parse throws on a null URL, and the catch absorbs that. A URL without a
					// host leaves the server IP unchanged.
					Uri uri = Uri.parse(liveUrl);
					String host = uri.getHost();
					if (!TextUtils.isEmpty(host)) {
						qualityReport.setServerIp(host);
					}
				} catch (Exception e) {
					Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "parse liveurl throws exceptions");
				}
				break;
			}
					
			case 28:
			{
				// Play points are reported only for main content, never during an ad. The position
				// is refreshed first when a player exists.
				if (!isPlayingAD() && null != reportManager) {
					if (null != player) {
						reportManager.setPlayPosition(player.getCurrentPosition());
					}
					reportManager.reportPlayPoint(msg.arg1);
				}
			}
			break;
			
			case 29:
			{
				// Integer division truncates, so an arg1 of 2500 is reported as 2.
				reportManager.reportCheckPoint(msg.arg1 / 1000);
			}
			break;
			
			case 1000:
			case 1001:
			case 1002:
			case 1003:
			case 1004:
			case 1005:
			case 1006:
			case 1007:
			case 1008:
			case 1009:
			case 1010:
			case 1011:
			case 1012:
			case 1013:
				handleDownloadMessage(msg);
				break;
			
			case 2000:
			case 2001:
			case 2005:
			case 2006:
			case 2011:
			case 2012:
			case 2013:
			case 2041:
			case 2042:
				handleLiveMessage(msg);
				break;
			
			case 900001:
				final String keyId = "id";
				final String keyWidth = "width";
				final String keyHeight = "height";
				Bundle sucBundle = msg.getData();
				// A missing key reads as 0 from the Bundle, so the listener can receive id, width
				// or height of 0.
				int id = sucBundle.getInt(keyId);
				int width = sucBundle.getInt(keyWidth);
				int height = sucBundle.getInt(keyHeight);
				Bitmap image = (Bitmap)msg.obj;
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "onCaptureSucceed, id: " + id + " width: " + width + " height: " + height);
				if (null != captureImageListener) {
					captureImageListener.onCaptureImageSucceed(MediaPlayerManager.this, id, width, height, image);
				}
				break;
			
			case 900002:
				int failedId = msg.arg1;
				int erroCode = msg.arg2;
				
				Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "onCaptureFailed, id:" + failedId + " errCode:" + erroCode);
				if (null != captureImageListener) {
					captureImageListener.onCaptureImageFailed(MediaPlayerManager.this, failedId, erroCode);
				}
				break;
			
			case 900003:
				pageReport.setStep(PageReport.STEP_LOAD_AD);
				qualityReport.reportPostAd(context, pageReport, reportMode);
				postrollAd = AdFactory.createPostrollAd(context, videoView, adContext);
				if (null != postrollAd) {
					/*广告正常加载*/
					postrollAd.setAdListener(errorCallback);
					if (null != userInfoListener) {
						// If there is no user-info listener, the ad request reuses whatever
						// userInfo was stored earlier.
						userInfo = userInfoListener.onGetUserInfo(MediaPlayerManager.this);
					}
					adRequestTime = System.currentTimeMillis();
					// The state moves to CGIING only when an ad controller was actually created.
					// Otherwise it stays NONE, meaning no postroll.
					postAdState = VideoAdState.AD_STATE_CGIING;
					postrollAd.loadAd(playerVideoInfo, definition2, userInfo);
				} else {
					/*广告没有填充上*/
					postAdState = VideoAdState.AD_STATE_NONE;
				}
				break;
			
			case 900004:
				if (null == videoView) {
					/*显示 view 都没有...*/
					Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "INTERNAL_Main_MSG_Load_MidAd, view is null:");
					// Without a view the mid ad is never created, and its state is marked as none.
					midAdState = VideoAdState.AD_STATE_NONE;
				} else {
					Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "INTERNAL_Main_MSG_Load_MidAd, start create mid ad");
					midAd = AdFactory.createMidAd(context, videoView, adContext);
					
					if (null != midAd) {
						if (null != userInfoListener) {
							userInfo = userInfoListener.onGetUserInfo(MediaPlayerManager.this);
						}
						midAd.setAdListener(infoCallback);
						midAdState = VideoAdState.AD_STATE_CGIING;
						// The mid ad is requested for the first value of the current mid-ad point.
						midAd.loadAd(curMidAdPoint.first, playerVideoInfo, definition2, userInfo);
					} else {
						/*广告没有填充上*/
						midAdState = VideoAdState.AD_STATE_NONE;
					}
				}
				break;
			
			case 900005:
			{
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
				FactoryManager.getPlayManager().stopPlay(playId);
				
				// Map the current definition to the download type of the refetch request
				int retryType = 1;
				// Definition 6 and any unrecognized value map to type 1, and definition 5 maps to
				// type 3.
				if (6 == definition) {
					retryType = 1;
				} else if (5 == definition) {
					retryType = 3;
				} else {
					Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "Unknown download type:" + retryType);
					retryType = 1;
				}
				
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "refetch url, Send out request... "
						+ "| vid=" + playerVideoInfo.getVid()
						+ " | def=" + definition2
						+ " | type=" + getIdName(downloadTypeNames, retryType));
				FactoryManager.getComponentManager().pushEvent(101, 6);
				// Stop the old play id first, then reset state, then start a new one. If the start
				// throws, error 123/100 is dispatched, the proxy version is not updated, and
				// playId still holds the stopped id.
				resetPlayerState();
				try {
					playId = FactoryManager.getPlayManager().startOnlineOrOfflinePlay(retryType,
							playerVideoInfo.getCid(),
							playerVideoInfo.getVid(), definition2,
							playerVideoInfo.isNeedCharge(), playerVideoInfo.isDrm(), userInfo.getUpc(), 
							playerVideoInfo.getExtraParamsMap());
				} catch (Exception e) {
					Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "refetch url, download start failed, " + e.toString());
					dispatchError(123, 100, 0, 0, "", null);
					break;
				}
				qualityReport.setProxyVer(FactoryManager.getComponentManager().getCurrentVersion());
			}
				break;
			
			case 900006:
				Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "Try to switchPlayer. Player:" + getIdName(formatNamesForLog, msg.arg1) + " | startPos:" + msg.arg2);
				openLocalVideoByOnline(msg.arg1, msg.arg2);
				break;
			
			case 900007:
				if (null != errorListener) {
					// Error messages posted to this handler reach both the listener and the UI
					// with a zero third code and no extra object.
					errorListener.onError(MediaPlayerManager.this, msg.arg1, msg.arg2, 0, (String)msg.obj, null);
				}
				
				if (null != uiController && hasUiScheme) {
					uiController.DealError(msg.arg1, msg.arg2, 0, (String)msg.obj, null);
				}
				break;
			
			default:
				Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "MediaPlayerManager.handleMessage() doesn't handle this msg!!");
				break;
			}
			
		}
	}

}
