package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IGetvinfoResult;
import com.tencent.httpproxy.api.ITimecostReport;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_NetVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.live.LiveProgInfo;
import com.tencent.qqlive.mediaplayer.player.CustomPlayerWrapper;
import com.tencent.qqlive.mediaplayer.player.IPlayerBase;
import com.tencent.qqlive.mediaplayer.player.SystemPlayerWrapper;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.report.UpcHelper;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.NumberParser;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer {
    Context context;
    PlayEventReporter reportManager;
	PlayerQualityReport qualityReport;
    PlayerMgrState playerState;

    private TVK_IMediaPlayer.OnNetVideoInfoListener netVideoInfoListener;
    IUIController uiController;
    IVideoViewBase videoView;
    TVK_UserInfo userInfo;
    TVK_PlayerVideoInfo playerVideoInfo;
    private TVK_NetVideoInfo netVideoInfo;
    MediaPlayerHandler handler;
    TVK_IMediaPlayer.OnInfoListener infoListener;
    private TVK_IMediaPlayer.OnFreeNewWorkFlowListener freeNetWorkFlowListener;

    int playId;
    int definition;
    long startPosition, endPosition;
    boolean hasUiScheme;
    boolean waitingSurface;
    private boolean audioOnly;
    private boolean isSurfaceChanged;

    boolean adReportPending;

    IPlayerBase player;
    private final int initialFlag;
    private final int initialMode;
    int errorIndex;
    String playUrl, adUrl;
	String[] backupUrls;

    private long cdnStartTime;
    
    private int maxPlayTimeout;
    private int maxRetryTimes;

    SparseArray<String> formatNames;
    private SparseArray<String> formatNamesForLog;
    
    /**
     * Unchecked error whose code is passed on as the second value of dispatchError.
     */
    public class InternException extends RuntimeException {
		private int errorCode = 0;
		private String errorMessage;

		public InternException(int errCode, String errMessage) {
			this.errorCode = errCode;
			this.errorMessage = errMessage;
		}

		public int getErrorCode2() {
			return this.errorCode;
		}

		public String getErrorMessage() {
			return this.errorMessage;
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

    /**
     * Both CGI callbacks act only in STATE_CGIED, and they return to it while waiting for a
     * surface.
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
    };

    /**
     * Fetch video info network callback
     * @param result video info result, or null when none was returned
     */
    private void onGetvinfoResult(final IGetvinfoResult result) {
        // Only a callback that arrives in STATE_CGIED is handled. One that arrives in any other
        // state, including after a stop or error, is logged and dropped.
        if (PlayerMgrState.STATE_CGIED != playerState) {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, state Error, mMgrState: " + playerState);
            return;
        }
        // The state moves to STATE_PREPARING before any work is done, so a second call made while
        // this one runs fails the guard above.
        playerState = PlayerMgrState.STATE_PREPARING;
        reportManager.onGetvinfoDone(1);
        if(result != null)
        {
        	Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, The final streaming format: " + getIdName(formatNames, definition));
        }
        
        // With no result, a one-entry definition list holding only "mp4" is built here and
        // reported to the listeners as the current definition.
        if (result == null) { // mp4 video with no get-vinfo-return
            if (infoListener != null) {
            	if(!playerVideoInfo.getIfSwitchDefinition()) { 
            		infoListener.onInfo(this, 80, null);
            	}
            }
            if (hasUiScheme && uiController != null) {
            	uiController.buffering(80);
            }

            try {
            	TVK_NetVideoInfo netVideoInfoTemp = new TVK_NetVideoInfo();
            	
            	TVK_NetVideoInfo.DefnInfo defnInfo = new TVK_NetVideoInfo.DefnInfo();
            	defnInfo.setmDefn("mp4");
            	
            	ArrayList<TVK_NetVideoInfo.DefnInfo> defnInfoList = new ArrayList<TVK_NetVideoInfo.DefnInfo>();
            	defnInfoList.add(defnInfo);
            			
            	netVideoInfoTemp.setCurDefinition(defnInfo);
            	netVideoInfoTemp.setDefinitionList(defnInfoList);
            	
            	if (netVideoInfoListener != null) {
                    netVideoInfoListener.onNetVideoInfo(this, netVideoInfoTemp);
                }

                if (uiController != null && hasUiScheme) {
                    uiController.SetNetVideoInfo(netVideoInfoTemp);
                }

            	// Get the mp4 locally built playing address
                int playerType = choosePlayer();
                String url = FactoryManager.getPlayManager().buildPlayURLMP4(playId, false);
	                
	            String[] buckupUrls = FactoryManager.getPlayManager().buildPlayURLMP4Back(playId);
                String adUrl = FactoryManager.getPlayManager().buildCaptureImageURLMP4(playId, false);
                // When DW type is 3 and a free-flow listener is set, the listener rewrites the
                // URL. The capture URL is then replaced by the same rewritten URL.
                if (freeNetWorkFlowListener != null && FactoryManager.getPlayManager().getDWType() == 3) {
                	url = freeNetWorkFlowListener.onFreeNewWorkFlow(this, url);
                	adUrl = url;
                }

                reportManager.onFormatSelected(6);
                // An empty URL ends the attempt with error 123/107. The proxy session is stopped
                // and its listener cleared only when playId is positive.
                if (TextUtils.isEmpty(url)) {
                    Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet data is null, build url is null");
                    if (playId > 0) {
                        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
                        FactoryManager.getPlayManager().stopPlay(playId);
                        FactoryManager.getPlayManager().setPlayListener(null);
                    }
                    this.dispatchError(123, 107, 0, 0, "", null);
                    return;
                }

                reportManager.setVodUrl(url);

                // Set the playback address
                playUrl      = url;
                this.adUrl   = adUrl;
				backupUrls   = buckupUrls;
                // This path always plays format 6, the same value passed to onFormatSelected,
                // onFormatConfirmed and openMedia.
                definition   = 6;
                
                ITimecostReport report = FactoryManager.getComponentManager().getTimecostReport(playId);
                if(report != null) { 
                	// A CDN id that does not parse as a number is reported as 0.
                	int cdnIp = NumberParser.parseInt(report.getCDNID(), 0);
                    reportManager.setCdnId(cdnIp);
                    qualityReport.setPlayerType(playerType);
                    qualityReport.setPlayType(1);
                }
                    
                if (!playerVideoInfo.getIfSwitchDefinition()) {   
                	// 1 when playback resumes from a positive start position, otherwise 0.
                	int hasStartPos = (startPosition > 0L) ? 1 : 0;
	                int playMode = qualityReport.getPlayMode();
                	// On this path the loading report is skipped while adReportPending is set.
                	if (!adReportPending) {
	                    qualityReport.reportLoading(hasStartPos, playMode);
	                }
            	}
                reportManager.onFormatConfirmed(6);
                reportManager.onUrlReady();
                // If the surface is not ready, no player is created here. The chosen player type
                // is kept in errorIndex, waitingSurface is set, and the state goes back to
                // STATE_CGIED so that the guard at the top admits a later call.
                if (videoView != null && !videoView.isSurfaceReady()) {
                	errorIndex  = playerType;
                    playerState = PlayerMgrState.STATE_CGIED;
                    waitingSurface = true;
                    Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, surface have not create, wait surface create");
                } else {
                    // Open the player kernel started to play
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet,getvinfo fail, use mp4 url，Open PlayerCore finally... url="
                            + url + " | format=" + getIdName(formatNames, 6) + " | startPos=" + startPosition);

                    // createPlayerCore assigns player, so it must run before openMedia.
                    // applyTimecostReport returns early while player is null, so it must run
                    // after.
                    createPlayerCore(playerType);
                    player.openMedia(url, buckupUrls, 2, 6, 
                    		startPosition, endPosition,playerVideoInfo.isOnlyAudio());
                    applyTimecostReport(playId);
                    startStatTimer();
                }
            } catch (InternException e) {
            	Logger.logException("MediaPlayerMgr", e);
            	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet,open error: " + e.toString());
                if (playId > 0) {
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
                    FactoryManager.getPlayManager().stopPlay(playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                }
                this.dispatchError(123, e.getErrorCode2(), 0, 0, "", null);
                return;
            } catch (Exception e) {
            	Logger.logException("MediaPlayerMgr", e);
            	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet,create error: " + e.toString());
                int extra = 0;
                if (playId > 0) {
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
                    // The play manager's error code is read before stopPlay and passed on as the
                    // extra value of error 123/102.
                    extra = FactoryManager.getPlayManager().getErrorCode(playId);
                    FactoryManager.getPlayManager().stopPlay(playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                }
                this.dispatchError(123, 102, extra, 0, "", null);
                return;
            }
            return;
        }

        try {
        	netVideoInfo = parseVideoInfo(result.getXml());


            if (reportManager != null) {
                reportManager.setNetVideoInfo(netVideoInfo);
            }

        } catch (Exception e) {
        	Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, getNetVInfo throw exception:"+e.toString());
        }

        // Gets the network video information (if set the listener) CallBack
        try {
            if (netVideoInfoListener != null) {
                // The XML is parsed again here, so the listener receives an object separate from
                // the netVideoInfo field.
                TVK_NetVideoInfo videoInfoTemp = parseVideoInfo(result.getXml());
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, curDef: " + videoInfoTemp.getCurDefinition().getmDefn()+" list: "+videoInfoTemp.getDefinitionList().toString());
                netVideoInfoListener.onNetVideoInfo(this, videoInfoTemp);
            }
            if (uiController != null && hasUiScheme && result.getXml() != null) {
            	TVK_NetVideoInfo videoInfoTemp = parseVideoInfo(result.getXml());
            	uiController.SetNetVideoInfo(videoInfoTemp);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }


        String adUrl = null;
        String url = null;
        // Definition maps to play type as follows: 6 to 1, 5 to 3, 7 to 5, 8 to 6, and anything
        // else to 0. Any other definition leaves the URL empty, which ends in error 123/107 below.
        if (6 == definition) {
            qualityReport.setPlayType(1);
            url = FactoryManager.getPlayManager().buildPlayURLMP4(playId, false);
            adUrl = FactoryManager.getPlayManager().buildCaptureImageURLMP4(playId, false);
            if (freeNetWorkFlowListener != null && FactoryManager.getPlayManager().getDWType() == 3) {
            	url = freeNetWorkFlowListener.onFreeNewWorkFlow(this, url);
            }
        } else if (5 == definition) {
            qualityReport.setPlayType(3);
            url = FactoryManager.getPlayManager().buildPlayURLMP4(playId, false);
            // An empty capture URL is replaced by the play URL further down.
            adUrl = "";
            if (freeNetWorkFlowListener != null && FactoryManager.getPlayManager().getDWType() == 3) {
            	url = freeNetWorkFlowListener.onFreeNewWorkFlow(this, url);
            }
            
        } else if (7 == definition) {
        	qualityReport.setPlayType(5);
            // For definitions 7 and 8 the play clip XML from the result is used as the URL, and no
            // free-flow rewrite is applied.
            url = result.getPlayClipXml();
            adUrl = "";
            
        } else if (8 == definition) {        	
        	qualityReport.setPlayType(6);
            url = result.getPlayClipXml();
            adUrl = "";
        } else {
            qualityReport.setPlayType(0);
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "Unknown media type:" + definition);
            url = "";
            adUrl = "";
        }

        // Report the loading flow
        if (!playerVideoInfo.getIfSwitchDefinition()) {
	        int hasStartPos = (startPosition > 0L) ? 1 : 0;
	        int playMode = qualityReport.getPlayMode();
	        qualityReport.reportLoading(hasStartPos, playMode);
	    }

        // Call user-set InfoListener
        if (infoListener != null && true != playerVideoInfo.getIfSwitchDefinition()) {
        	// The raw XML reaches the listener only when it contains an XML declaration. Otherwise
        	// null is passed.
        	if(result.getXml().contains("<?xml"))
        	{
        		infoListener.onInfo(this, 80, result.getXml());
        	}
        	else
        	{
        		infoListener.onInfo(this, 80, null);
        	}
        }

        if (hasUiScheme && uiController != null) {
        	uiController.buffering(80);
        }

        // Open the player kernel (real start play)
        try {
            reportManager.onFormatSelected(definition);
            if (TextUtils.isEmpty(url)) {
                Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, url is null");
                if (playId > 0) {
                    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
                    FactoryManager.getPlayManager().stopPlay(playId);
                    FactoryManager.getPlayManager().setPlayListener(null);
                }
                this.dispatchError(123, 107, 0, 0, "", null);
                return;
            }
            playUrl      = url;
            // Backup URLs are cleared on this path, and openMedia receives null backups.
            backupUrls = null;
			if (TextUtils.isEmpty(adUrl)) {
                this.adUrl = playUrl;
            } else {
                this.adUrl = adUrl;
            }

            reportManager.onFormatConfirmed(definition);
            reportManager.onUrlReady();

            int playerType = choosePlayer();
            qualityReport.setPlayerType(playerType);

            if (videoView != null && !videoView.isSurfaceReady()) {
                errorIndex = playerType;
				waitingSurface = true;
                playerState = PlayerMgrState.STATE_CGIED;
                Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, surface have not create, wait surface create");
            } else {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, Open PlayerCore finally... url=" + url+" | format="
                		+ getIdName(formatNames, definition)+" | startPos="+startPosition);

                createPlayerCore(playerType);
                // The third argument is 2 for on-demand playback and 1 on the live path.
                player.openMedia(url, null, 2, definition, startPosition, endPosition, playerVideoInfo.isOnlyAudio());
                applyTimecostReport(playId);
                startStatTimer();
            }
        } catch (InternException e) {
        	Logger.logException("MediaPlayerMgr", e);
        	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet,open error: " + e.toString());
            if (playId > 0) {
                Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "FacadeFactory.getFacade().stopPlay(mPlayID=%d)", playId);
                FactoryManager.getPlayManager().stopPlay(playId);
                FactoryManager.getPlayManager().setPlayListener(null);
            }
            this.dispatchError(123, e.getErrorCode2(), 0, 0, "", null);
            return;
        } catch (Exception e) {
        	Logger.logException("MediaPlayerMgr", e);
        	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet,open error: " + e.toString());
            // Unlike the mp4 path, this generic failure does not stop the proxy session before
            // dispatching 123/102.
            this.dispatchError(123, 102, 0, 0, "", null);
            return;
        }
    }
    /**
     * Fetch live video infomation network callback
     * @param param live program info returned by the CGI
     */
    private void onLiveProgInfo(final LiveProgInfo param) {
        if (PlayerMgrState.STATE_CGIED != playerState) {
            Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, mMgrState: " + playerState);
            return;
        }
        // parse vod cgi
        try {
        	netVideoInfo = parseLiveVinfo(param.getVinfo());

            if (reportManager != null && param != null) {
                reportManager.setLiveProgInfo(param);
            }
            if (netVideoInfoListener != null) {
            	Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, curDef: " + netVideoInfo.getCurDefinition().getmDefn());
            	if(!playerVideoInfo.getIfSwitchDefinition()) {
            		netVideoInfoListener.onNetVideoInfo(this, netVideoInfo);
            	}
            }
            if (uiController != null && hasUiScheme && param.getVinfo() != null) {
            	uiController.SetNetVideoInfo(netVideoInfo);
            }
        } catch (Exception e) {
        	e.printStackTrace();
        	Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, parse vod cgi " + e.getMessage());
        }
        if (param == null) {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, param is null");
            this.dispatchError(123, 100, 0, 0, "", null);
            return;
        }

        // A nonzero return code ends playback. Error type 10001 is reported as 104 with the return
        // code as its second value; any other type is reported as 123/103.
        if (0 != param.getRetCode()) {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, return err:" + param.getRetCode());
            int errorCode = 0, vt = 0;

            if (10001 == param.getErrType()) {
                errorCode = 104;
                vt = param.getRetCode();
            } else {
                errorCode = 123;
                vt = 103;
            }
            this.dispatchError(errorCode, vt, 0, 0, "", null);
            return;
        }

        playerState = PlayerMgrState.STATE_PREPARING;
        String url = param.getPlayUrl(); // Playing address
        // The URL goes through UpcHelper only when the user's UPC is empty.
        if (TextUtils.isEmpty(userInfo.getUpc())) {
            url = UpcHelper.processUrl(url);
        }
        final String[] backups = param.getBackupUrls();
        playUrl = url;
        adUrl   = playUrl;
		backupUrls = backups;

        if (reportManager != null) {
            // The report receives the URL as returned by the CGI, before any UPC processing.
            reportManager.setLiveUrl(param.getPlayUrl());
        }
       
        if (TextUtils.isEmpty(url)) {
            Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, url is null");
            this.dispatchError(123, 107, 0, 0, "", null);
            return;
        }

        // Set CDN starting time
        cdnStartTime = param.getCdnStartTime();

        // Open the player kernel
        try {

	        int playerType = choosePlayer();
	        qualityReport.setPlayerType(playerType);
	
	        reportManager.onUrlReady();
	
	        // Report the loading flow
	        int playMode = qualityReport.getPlayMode();
	        if (!adReportPending && !playerVideoInfo.getIfSwitchDefinition()) {
	            qualityReport.reportLoading(0, playMode);
	        }
			qualityReport.setPlayUrl(url);
			// Live streams always start at position 0, whatever start position was set before.
			startPosition = 0L;   // No seek operation for this type
			if (videoView != null && !videoView.isSurfaceReady()) {
			    errorIndex  = playerType;
			    playerState = PlayerMgrState.STATE_CGIED;
				waitingSurface = true;
			    Logger.log("MediaPlayerManager.java", 0, 20, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet, surface have not create, wait surface create");
			} else {
			    Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "PlayVideoWithGetVInfoRet, Open PlayerCore finally... url=" + url+" | format="
			    		+ getIdName(formatNames, definition)+" | startPos="+startPosition);
                createPlayerCore(playerType);
			    // The live format comes from LiveDefinitionHelper rather than from definition, and
			    // no timecost info is applied on this path.
			    player.openMedia(url, backups, 1, LiveDefinitionHelper.getFormat(context, playerVideoInfo), startPosition, endPosition, playerVideoInfo.isOnlyAudio());
                startStatTimer();
			}
        } catch (InternException e) {
        	Logger.logException("MediaPlayerMgr", e);
        	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet error: " + e.getErrorMessage());
            this.dispatchError(123, e.getErrorCode2(), 0, 0, "", null);
            return;
        } catch (Exception e) {
        	Logger.logException("MediaPlayerMgr", e);
        	Logger.log("MediaPlayerManager.java", 0, 10, "MediaPlayerMgr", "PlayLiveVideoWithCGIRet,open error: " + e.toString());
            this.dispatchError(123, 102, 0, 0, "", null);
            return;
        }
    }

    /**
     * Set the time-consuming reporting class
     * 
     * @param playId Play ID
     */
    private void applyTimecostReport(final int playId) {
        // Nothing is applied until a player exists and the play manager is available.
        if (null == player || null == FactoryManager.getPlayManager()) {
            return;
        }

        ITimecostReport report = FactoryManager.getComponentManager().getTimecostReport(playId);
        if (report == null) {
            return;
        }

        if (player != null) {
            player.setTimecostInfo(report.getvinfo(), report.getkey(), report.syncTime(), report.getTS(0), report.getM3U8(), 0);
        } else {
            Logger.log("MediaPlayerManager.java", 1569, 20, "MediaPlayerMgr", "mMediaPlayer is NULL");
        }

    }


	private void createPlayerCore(int index) throws InternException, Exception {
		// errorIndex is set first, so it holds the requested type even when the constructor below
		// throws.
		errorIndex = index;
		// Index 1 selects the system player, and every other index selects the custom player.
		if (1 == index) {
			player = new SystemPlayerWrapper(context, handler, videoView);
		} else {		
			try {
			    player = new CustomPlayerWrapper(context, handler, videoView);
			} catch (Exception e) {
				// A failed custom player construction is reported as InternException with code
				// 106.
				throw new InternException(106, e.toString());
			}
            if (playerVideoInfo.isScreenShotPage()) {
                player.setScreenOn(true);
            }
		}
		
		// Option 2 is the play timeout, option 3 the retry count
		if(maxPlayTimeout > 0 && maxRetryTimes >= 0) {
            player.setOption(2, String.valueOf(maxPlayTimeout));
            player.setOption(3, String.valueOf(maxRetryTimes));
		} else {	
		    // The config timeout is multiplied by 1000, so 30 becomes "30000", while
		    // maxPlayTimeout is passed unscaled.
		    player.setOption(2, String.valueOf(MediaPlayerConfig.PlayerConfig.max_play_timeout*1000));
		    player.setOption(3, String.valueOf(MediaPlayerConfig.PlayerConfig.max_retry_times));
		}
		player.setOption(1, userInfo.getUin());
        // Looping and mute are set only when their flags are true. When a flag is false no call is
        // made, and the wrapper keeps its own default.
        if(audioOnly) {
        	player.setLooping(audioOnly);
        }
        if(isSurfaceChanged) {
        	player.setMute(isSurfaceChanged);
        }
        Logger.log("MediaPlayerManager.java", 0, 40, "MediaPlayerMgr", "To create: " + getIdName(formatNamesForLog, index));
	}
	
}
