package com.tencent.qqlive.mediaplayer.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.SparseArray;
import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.httpproxy.api.IPlayListener;
import com.tencent.qqlive.mediaplayer.ad.AdControllerFactory;
import com.tencent.qqlive.mediaplayer.ad.PreAdController;
import com.tencent.qqlive.mediaplayer.api.TVK_IMediaPlayer;
import com.tencent.qqlive.mediaplayer.api.TVK_PlayerVideoInfo;
import com.tencent.qqlive.mediaplayer.api.TVK_SDKMgr;
import com.tencent.qqlive.mediaplayer.api.TVK_UserInfo;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.config.UIconfig;
import com.tencent.qqlive.mediaplayer.danmaku.core.DanmakuFactory;
import com.tencent.qqlive.mediaplayer.danmaku.core.SeekSyncHelper;
import com.tencent.qqlive.mediaplayer.live.LiveInfoSource;
import com.tencent.qqlive.mediaplayer.live.LiveInfoSourceFactory;
import com.tencent.qqlive.mediaplayer.report.PageReport;
import com.tencent.qqlive.mediaplayer.report.PlayEventReporter;
import com.tencent.qqlive.mediaplayer.uicontroller.api.IUIController;
import com.tencent.qqlive.mediaplayer.uicontroller.api.UIFactoryCreate;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.PathUtils;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;
import com.tencent.qqlive.mediaplayer.view.IVideoViewBase;
import com.tencent.qqlive.mediaplayer.view.TVK_PlayerVideoView_Scroll;
import java.util.Timer;
import java.util.UUID;

import pi.android.IOUtil;

/**
 * TVK play manager
 * 
 */
@SuppressLint("HandlerLeak")
public class MediaPlayerManager implements TVK_IMediaPlayer{
    
    private final static String NAME_FILE = "MediaPlayerManager.java";
    private final static String NAME_PLAYER = "MediaPlayerMgr";
    
    /**
     * This is static, so every manager instance shares one open counter. It is passed into the ad
     * event info and into play count reports.
     */
    static int reportMode = 0;
    private Timer timer;
    private AudioManager audioManager;
    Context context;
    IVideoViewBase videoView;
    private TVK_IMediaPlayer.onPreparedDanmuListener danmuPreparedListener;
    TVK_IMediaPlayer.OnVideoPreparedListener videoPreparedListener;
    
    private IVideoViewBase.ViewCallback viewCallback;
    
    private Object adContext;
    
    private SeekSyncHelper adManager;
    
    PlayerMgrState playerState;
    PlayerMgrState lastMgrState;
    VideoAdState preAdState;
    VideoAdState midAdState;
    VideoAdState postAdState;
    int definition;
    int playId;
    int definitionType;
    boolean isBuffering2;
    boolean hasUiScheme;
    private boolean isLimitStyle;
    LiveInfoSource liveHelper;
    LiveInfoSource.LiveInfoListener liveInfoListener;
    PreAdController preAdController;
    private PreAdController.AdListener adListener;
    
    private long adRequestTime ;
    
    MediaPlayerHandler handler;
    private final int MSG_LOAD_POSTROLL_AD;
    private final int MSG_LOAD_MID_AD;
    private final int MSG_CAP_SUCCEED;
    private final int MSG_CAP_FAILED;
    private final int MSG_RE_FETCH_URL;

    TVK_PlayerVideoInfo playerVideoInfo;
    TVK_UserInfo userInfo;
    long startPosition;
    long endPosition;
    String definition2;
    private int errorCount;
    int reportIndex;
    String playUrl;
    String[] backupUrls;
    String adUrl;
    AudioManager.OnAudioFocusChangeListener audioFocusListener;
    IPlayListener playListener;
    SparseArray<String> playTypeNames;
    PlayerQualityReport qualityReport;
    PlayEventReporter reportManager;
    AdEventInfo adEventReport;
    PageReport pageReport;
    NetworkStateTracker networkState;
    IUIController uiController;

    /**
     * A plain holder for one event: a code, three int arguments, a string and an object.
     */
    class EventParams {
        int what;
        int arg1;
        int arg2;
        int arg3;
        String str;
        Object obj;
    }
    
    public enum VideoAdState {
        AD_STATE_NONE, // 没有广告
        AD_STATE_CGIING, // 广告cgi正在请求中，可以调用stop停止
        AD_STATE_PREPARING, // 广告资源准备中，不能调用stop
        AD_STATE_PREPARED, // 广告资源准备完毕，可以opencompleted
        AD_STATE_PLAYING, // 正在看广告，可以调用stop和skip
        AD_STATE_DONE, // 广告已播放完或者取消
    };

    /**
     * Open calls accept only IDLE and STOPPED_CAN_CONTINUE. Video open moves to CGIING, and URL
     * open moves to PREPARING and then CGIED.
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

    private boolean isAdShown;


    private long lastUpdateTime;


    @Override
    public void updatePlayerVideoView(IVideoViewBase view) {
        // Assigning the same view again does nothing. Scheme flags, controller attach and danmaku
        // setup run only when the view changes.
        if(videoView != view){
            videoView = view;
            if (null != videoView){
                videoView.setViewCallBack(viewCallback);
            }
            if (UIconfig.mScheme != UIconfig.SCHEME.NONE_STYLE) {
                hasUiScheme = true;
                if (UIconfig.mScheme == UIconfig.SCHEME.LIMIT_STYPE) {
                    isLimitStyle  = true;
                }
            }else {
                hasUiScheme = false;
            }
            
            // The UI controller is created once and reused across view changes.
            if (uiController == null) {
                uiController = (UIFactoryCreate.createMediaController(context));
            }
            
            attachUiController();
            // A scroll view gets danmaku type 2. Every other view, including null, gets type 1.
            if(videoView != null && videoView instanceof TVK_PlayerVideoView_Scroll){
                adManager = DanmakuFactory.create(context,2);
            }else{
                adManager = DanmakuFactory.create(context,1);//默认点播弹幕
            }
            // The danmaku component is handed to the view only when both exist, since the view
            // needs it before the danmaku view can receive callbacks.
            if (adManager != null && videoView != null) {
                videoView.InitDanma(adManager);//弹幕的view要用view 先将监听传下去
            }
            
        }
    }
        
    @Override
    public void setVideoScaleParam(int offsetW, int offsetH, float scale) {
        if (videoView != null){
            videoView.setScaleParam(offsetW, offsetH, scale);
        }
    }
  
    
    @Override
    public void setXYaxis(int mXYaxis) {
        if (videoView != null){
            videoView.setXYaxis(mXYaxis);
        }
    }
    
    // public api
    @Override
    public void openMediaPlayer(Context con, TVK_UserInfo userInfo, TVK_PlayerVideoInfo videoInfo, String defnInfo, long startPos, long endPos) {
        context = con;
        if (videoView != null){
            videoView.setViewCallBack(viewCallback);
        }
        // Positions are clamped so that negatives become 0. For example, -3000 becomes 0, and 0
        // still means no start or end offset.
        this.startPosition = startPos > 0 ? startPos : 0;
        this.endPosition = endPos > 0 ? endPos : 0;

        playerVideoInfo = videoInfo;
        this.userInfo = userInfo;
        definition2 = defnInfo;
        isAdShown = false;
        
        isBuffering2 = false;
        lastMgrState = PlayerMgrState.STATE_IDLE;
        
        if (uiController != null) {
            uiController.SetVideoInfo(this.userInfo, this.playerVideoInfo);
        }
        
        // Danmaku preparation runs before the authorization and parameter checks. It runs whenever
        // danmaku is enabled and a danmaku component exists.
        if(PlayerErrorPolicy.danmuEnabled){
            if(null != adManager){
                adManager.prepare(playerVideoInfo.getVid(), hasUiScheme, uiController, danmuPreparedListener);
            }
            
        }
        
        // An empty cid falls back to the vid. The ad config lookup and the download request then
        // always have a cid, and the cid report below skips this copied value.
        if (TextUtils.isEmpty(playerVideoInfo.getCid())) {
            playerVideoInfo.setCid(playerVideoInfo.getVid());
        }
        // 热点是另外一个类型，但是由于原来播放逻辑的问题，会走到同一个数据分支处理，此处统一处理
        definitionType = videoInfo.isHotPointVideo() ? 1 : 0;
        // When unauthorized, the open ends here with error 123/105, after the UI and danmaku were
        // already given the new info.
        if (!TVK_SDKMgr.isAuthorized()) {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayer fail, because unAuthorized or authorized failed!");
            dispatchError(123, 105, 0, 0, "", null);
            return;
        }
        
        // 判断外部入参合理性
        boolean ifInParmReasonable = isValidForInParam( videoInfo,  con,  hasUiScheme );
        if (false == ifInParmReasonable) {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayer fail, because param is invalid!");
            dispatchError(123, 101, 0, 0, "", null);
            return;
        }

        TVK_UserInfo actualUserInfo = this.userInfo;
        TVK_PlayerVideoInfo actualVideoInfo = playerVideoInfo;
        String actualLastDef = definition2;
        long actualStartPos = startPosition;
        long actualEndPos = endPosition;
        // These are static settings shared by everything that reads them. Each open overwrites
        // them with this user and video.
        TencentVideo.setQQ(this.userInfo.getUin());
        TencentVideo.setExtraInfo(actualVideoInfo.getReportExtraInfo());
        TencentVideo.setWxOpenID(this.userInfo.getWx_openID());
        TencentVideo.setReportInfoMap(actualVideoInfo.getReportInfoMap());
        adEventReport.reset();
        pageReport.reset();
        networkState.reset();
        reportManager.setPlayerManager(this);
        // 播放开始事件上报
        reportManager.onOpenPlayer(actualUserInfo, actualVideoInfo, actualLastDef, actualStartPos,
                actualEndPos);
        // 数据进入播放器，到数据加载到当前的数据统计开始
        qualityReport.resetPlayData();
        qualityReport.setScreenShotPage(actualVideoInfo.isScreenShotPage());
        qualityReport.setUpc(actualUserInfo.getUpc());
        qualityReport.setSourceType(actualVideoInfo.getSourceType());
        qualityReport.setSsid(actualUserInfo.getSsid());
        qualityReport.setBssid(actualUserInfo.getBSsid());
        qualityReport.setStartPosition(startPosition);
        qualityReport.setReportExtraInfo(actualVideoInfo.getReportExtraInfo());
        qualityReport.setVip(actualUserInfo.isVip());

        MediaPlayerConfig.AdConfig adSdkConfig = MediaPlayerConfig.getAdConfig(actualVideoInfo.getCid());
        adEventReport.setUseDownload(adSdkConfig.is_use_download);
        pageReport.setUseDownload(adSdkConfig.is_use_download);
        // Client play types map to report types as 1 to 2, 2 to 1, and 3 or 4 to 3. Type 5 passes
        // validation but sets no report play type here.
        if (1 == actualVideoInfo.getPlayType()) {
            adEventReport.setPlayType(2);
            qualityReport.setPlayType(2);
            pageReport.setPlayType(2);
            qualityReport.setLiveVid(actualVideoInfo.getVid());
        } else if (2 == actualVideoInfo.getPlayType()) {
            adEventReport.setPlayType(1);
            qualityReport.setPlayType(1);
            pageReport.setPlayType(1);
        } else if ( (3 == actualVideoInfo.getPlayType())
                || (4 == actualVideoInfo.getPlayType())) {
            adEventReport.setPlayType(3);
            qualityReport.setPlayType(3);
            pageReport.setPlayType(3);
            reportManager.setPlayType(4);
        }
        // 没有切清晰度的时候，产生新的guid， 总的播放开始次数自加1
        if (!actualVideoInfo.getIfSwitchDefinition()) {
            reportMode++;
            UUID uuid = UUID.randomUUID();
            qualityReport.setFlowId(uuid.toString());
            reportManager.setFlowId(uuid.toString());
            // 广告监控数据初始化
            adEventReport.setStage(AdEventInfo.STAGE_INIT);
            qualityReport.setAdEventInfo(context, adEventReport, reportMode);
        }
        qualityReport.setStorageMounted(IOUtil.isExternalStorageMounted());
        // 片头片尾的设置
        qualityReport.setSkipStartEnd(actualVideoInfo.getSkipStartEnd());
        // DLNA状态的设置
        if (actualVideoInfo.isPlayUseDLNA()) {
            qualityReport.setDlnaState(1);
        } else {
            qualityReport.setDlnaState(0);// 非dlna
        }
        qualityReport.setQQ(this.userInfo.getUin());
        qualityReport.setWxOpenId(this.userInfo.getWx_openID());
        qualityReport.setNetworkType(VcSystemInfo.getNetWorkType(context));
        qualityReport.setWifiStrength(VcSystemInfo.getWifiNetStrength(context));
        qualityReport.setVid(actualVideoInfo.getVid());
        qualityReport.setTypeId(actualVideoInfo.getTypeID());
        // A cid is reported only when it differs from the vid, so a cid that was copied from the
        // vid is never sent.
        if (!TextUtils.isEmpty(actualVideoInfo.getCid())
                && !actualVideoInfo.getCid().equals(actualVideoInfo.getVid())) {
            qualityReport.setCid(actualVideoInfo.getCid());
        }
        //付费类型
        qualityReport.setPayType(actualVideoInfo.getPayType());
        // 设置清晰度
        qualityReport.setDefinition(definition2);
        // 切清晰度上报
        if (true == this.playerVideoInfo.getIfSwitchDefinition()) {
            qualityReport.markSwitchDefinition();
        }
        // Negative key versions are not reported.
        int key_ver = FactoryManager.getComponentManager().getCkeyVer();
        if (key_ver >= 0) {
            qualityReport.setCkeyVersion(key_ver);
        }
        // The state gate comes after the report objects were reset and filled. A call made while
        // another play is active still rewrites the report data and then returns here.
        if (playerState != PlayerMgrState.STATE_IDLE && playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE) {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayer, state error: " + playerState
                    + " vid: " + videoInfo.getVid() + " lastDef: " + defnInfo
                    + " startpos: " + startPos + ", isHotPointVideo: " + videoInfo.isHotPointVideo()
                    + " vip: " + userInfo.isVip() + " name: " + videoInfo.getVideoName());
            return;
        }

        // 设置各种状态
        preAdState = VideoAdState.AD_STATE_NONE;
        midAdState = VideoAdState.AD_STATE_NONE;
        postAdState = VideoAdState.AD_STATE_NONE;
        playerState = PlayerMgrState.STATE_CGIING;
        // Credentials go to both the component manager and the play manager, and each one keeps
        // its own copy.
        FactoryManager.getComponentManager().setCookie(this.userInfo.getLoginCookie());
        FactoryManager.getComponentManager().setOpenApi(this.userInfo.getOpenId(),
                this.userInfo.getAccessToken(), this.userInfo.getOauthConsumeKey(), this.userInfo.getPf());

        FactoryManager.getPlayManager().setCookie(this.userInfo.getLoginCookie());
        FactoryManager.getPlayManager().setOpenApi(this.userInfo.getOpenId(),
                this.userInfo.getAccessToken(), this.userInfo.getOauthConsumeKey(), this.userInfo.getPf());

        FactoryManager.getComponentManager().setQQIsVip(this.userInfo.isVip());

        Logger.log(NAME_FILE, 0, 40, NAME_PLAYER,
                "OpenMediaPlayer, vid: " + videoInfo.getVid() + " lastDef: " + defnInfo
                + " startpos: " + startPos + " endpos: " + endPos
                + ", isHotPointVideo: " + videoInfo.isHotPointVideo()
                + " vip: " + userInfo.isVip() + " name: " + videoInfo.getVideoName());
        // A live video in limit style hands the whole request to the UI controller. The handler,
        // ad request, live request and audio focus in the else branch are then all skipped.
        if (hasUiScheme && uiController != null && isLimitStyle && videoInfo.getPlayType() == 1) {
            uiController.requireInfo(context, userInfo, videoInfo, defnInfo, startPos, endPos);
        } else {
            initHandler();
            lastUpdateTime = System.currentTimeMillis();
            // 请求直播信息或启动下载
            request: {
                if (1 == playerVideoInfo.getPlayType()) {
                    liveHelper = LiveInfoSourceFactory.create();
                    liveHelper.setListener(liveInfoListener);
                    definition = PlayerErrorPolicy.getLiveDefinition(context, playerVideoInfo);
                    // Only a live definition of 2 sets the stream flag for the live info request.
                    boolean liveStreamFlag = 2 == definition;
                    reportManager.onLiveInfoRequest();
                    liveHelper.requestLiveInfo(this.userInfo, playerVideoInfo.getVid(), definition2, liveStreamFlag,
                            playerVideoInfo.isOnlyAudio(), context);
                    qualityReport.markRequestStart();
                } else {
                    int dlType = PlayerErrorPolicy.getDownloadType(context, playerVideoInfo);
                    reportManager.setDownloadType(dlType);
                    // The listener must be set before the start call, because that call returns
                    // the playId that later callbacks refer to.
                    FactoryManager.getPlayManager().setPlayListener(playListener);
                    FactoryManager.getComponentManager().pushEvent(101, 6);
                    prepareOnlinePlay();
                    try {
                        playId = FactoryManager.getPlayManager().startOnlineOrOfflinePlay(dlType,
                                playerVideoInfo.getCid(), playerVideoInfo.getVid(), definition2,
                                playerVideoInfo.isNeedCharge(), playerVideoInfo.isDrm(), this.userInfo.getUpc(),
                                playerVideoInfo.getExtraParamsMap());
                    } catch (Exception e) {
                        Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                                "dealVideoRequest, download start failed, " + e.toString());
                        dispatchError(123, 100, 0, 0, "", null);
                        break request;
                    }
                    qualityReport.setDownloadVersion(FactoryManager.getComponentManager().getCurrentVersion());
                    if (!playerVideoInfo.getIfSwitchDefinition()) {
                        Logger.log(NAME_FILE, 0, 10, "播放量上报", "获取正片信息开始上报播放量");
                        qualityReport.reportPlayCount(context, null, 0, 6, errorCount, reportIndex, reportMode,
                                definitionType, VcSystemInfo.isNetworkAvailable(context),
                                playerVideoInfo.getExtraParamsMap());
                        // The first play count report in a flow carries the incoming errorCount.
                        // Every later report carries 1.
                        errorCount = 1;
                    }
                    qualityReport.markRequestStart();
                    reportManager.onVideoInfoRequest();
                    Logger.log(NAME_FILE, 0, 40, NAME_PLAYER,
                            "Send out request... | vid=" + playerVideoInfo.getVid() + " | def=" + definition2
                            + " | type=" + getTypeName(playTypeNames, dlType) + " playDWID = " + playId);
                }
            }
            // Music stream focus is requested with a permanent gain.
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int result = audioManager.requestAudioFocus(audioFocusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {

            }
            
            // 21 is the buffering code passed to the UI controller when a request has been sent
            // out.
            if (hasUiScheme && uiController != null) {
                uiController.buffering(21);
            }
        }
    }

    @Override
    public void openMediaPlayerByUrl(Context c, String videoUrl, long startPos, long endPos) {
        openMediaPlayerByUrl(c, videoUrl, startPos, endPos, null);
    }

    @Override
    public void openMediaPlayerByUrl(Context con, String videoUrl, long startPos, long endPos,
            TVK_PlayerVideoInfo videoInfo) {
        context = con;
        if (videoView != null){
            videoView.setViewCallBack(viewCallback);
        }
        definition = 0;

        // URL play always runs with a fresh, empty user info, and any earlier login is dropped.
        userInfo = new TVK_UserInfo();
        playerVideoInfo = videoInfo;
        if (playerVideoInfo == null) {
            playerVideoInfo = new TVK_PlayerVideoInfo();
        }
        
        if (uiController != null){
            uiController.SetVideoInfo(userInfo, playerVideoInfo);
            if (UIconfig.mCurrentConfig.mHaveEspi) {
                uiController.fetchEpisodeInfo(0, 5);
            } else {
                uiController.fetchEpisodeInfo(0, 1);
            }
        }
        if (!TVK_SDKMgr.isAuthorized()) {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayerByUrl fail, because unAuthorized or authorized failed!");
            dispatchError(123, 105, 0, 0, "", null);
            return;
        }
        // Local paths get play type 5 and anything else gets 4. This is set before the empty URL
        // check, so the video info is already changed when that check fails.
        if (PathUtils.isLocalPath(videoUrl)) {
            playerVideoInfo.setPlayType(5);
        }else{
            playerVideoInfo.setPlayType(4);
        }
        if (TextUtils.isEmpty(videoUrl)) {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayerByUrl fail, because param is invalid!");
            dispatchError(123, 101, 0, 0, "", null);
            return;
        }

        TVK_PlayerVideoInfo actualVideoInfo = playerVideoInfo;
        
        reportMode++;

        // 设置广告上报info
        adEventReport.reset();
        pageReport.reset();
        adEventReport.setUrl(videoUrl);
        TVK_UserInfo actualUserInfo = new TVK_UserInfo();
        reportManager.setPlayerManager(this);
        reportManager.onOpenPlayer(actualUserInfo, actualVideoInfo, "", startPos, endPos);

        // 数据进入播放器，到数据加载到当前播放前的数据统计开始
        qualityReport.resetPlayData();
        UUID uuid = UUID.randomUUID();
        qualityReport.setFlowId(uuid.toString());
        reportManager.setFlowId(uuid.toString());
        // A channelid extra wins over the path test. With it the report type is 5, a local path
        // gives 6, and a remote URL gives 4.
        if (null != actualVideoInfo.getExtraParamsMap()
                && null != actualVideoInfo.getExtraParamsMap().get("channelid")) {
            qualityReport.setPlayType(5);
            adEventReport.setPlayType(5);
            pageReport.setPlayType(5);
        } else if (PathUtils.isLocalPath(videoUrl)) {
            qualityReport.setPlayType(6);
            adEventReport.setPlayType(6);
            pageReport.setPlayType(6);
        } else {
            qualityReport.setPlayType(4);
            adEventReport.setPlayType(4);
            pageReport.setPlayType(4);
        }
        // 广告监控数据初始化
        adEventReport.setStage(AdEventInfo.STAGE_INIT);
        qualityReport.setAdEventInfo(context, adEventReport, reportMode);
        pageReport.setUrl(videoUrl);
        networkState.reset();


        // Only IDLE and STOPPED_CAN_CONTINUE may open. The report objects above were already reset
        // before this check.
        if ((playerState != PlayerMgrState.STATE_IDLE && playerState != PlayerMgrState.STATE_STOPPED_CAN_CONTINUE)) {

            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER,
                    "OpenMediaPlayerByUrl, state error: " + playerState
                    + " url: " + videoUrl + " startpos: " + startPos);
            return;
        }
        
        preAdState = VideoAdState.AD_STATE_NONE;
        midAdState = VideoAdState.AD_STATE_NONE;
        postAdState = VideoAdState.AD_STATE_NONE;
        // URL play has no info request. The state passes through PREPARING and lands on CGIED once
        // the handler and ad request are set up.
        playerState = PlayerMgrState.STATE_PREPARING;
        this.playUrl = videoUrl;
        backupUrls = null;
        adUrl = videoUrl;
        definition2 = "";
        this.startPosition = startPos;
        endPosition = endPos;

        Logger.log(NAME_FILE, 0, 40, NAME_PLAYER,
                "OpenMediaPlayerByUrl, url: " + videoUrl + " startpos: " + startPos);

        // 声音统一管理: 暂停其它应用对音频的播放
        Intent intent = new Intent("com.android.music.musicservicecommand");
        // This broadcast asks the stock music service to pause, so this player takes over the
        // audio.
        intent.putExtra("command", "pause");
        context.sendBroadcast(intent);

        initHandler();
        playerState = PlayerMgrState.STATE_CGIED;
        
        // This check reads preAdState as initHandler left it, not the NONE set a few lines up.
        // initHandler must run first, because it is where CGIING gets set.
        if (preAdState != VideoAdState.AD_STATE_NONE && preAdState != VideoAdState.AD_STATE_DONE) {
            // The config holds seconds and postDelayed wants milliseconds, so a get_ad_timeout of
            // 5 becomes 5000.
            int adTimeout = MediaPlayerConfig.getAdConfig(playerVideoInfo.getCid()).get_ad_timeout *1000;
            handler.postDelayed(new AdTimeoutTask(this), adTimeout);
        } else {
            // 无广告时直接通知正片就绪
            handler.post(new UrlPlayReadyTask(this));
        }
        startStatTimer();
    }


    /**
     * Decides whether a pre-roll ad is requested. Ads are skipped for definition switches and
     * screenshot pages, and then SkipAdTask is posted instead.
     */
    private void initHandler() {
        if (PlayerErrorPolicy.adEnabled && !playerVideoInfo.getIfSwitchDefinition() &&!playerVideoInfo.isScreenShotPage()) {
            Logger.log(NAME_FILE, 0, 40, NAME_PLAYER,
                    "Need play ad");
            
            qualityReport.setNeedAd(1);
            reportManager.setHasAd(true);
            
            // AdStartTask is posted only when a handler already exists.
            if(handler != null){
                handler.post(new AdStartTask(this));
            }
            
            preAdController = AdControllerFactory.create(context, videoView, adContext);
            // When no controller is created, preAdState stays NONE and the method returns.
            // AdStartTask may already have been posted, and no ad request is made.
            if (null == preAdController) {
                // 创建广告实例失败，直接起正片播放
                Logger.log(NAME_FILE, 0, 40, NAME_PLAYER, "create ad instance failed");
                preAdState = VideoAdState.AD_STATE_NONE;
                return;
            }
            preAdController.setAdListener(adListener);
            preAdState = VideoAdState.AD_STATE_CGIING;
            
            adEventReport.setStage(AdEventInfo.STAGE_AD_CGI);
            
            qualityReport.setAdEventInfo(context, adEventReport, reportMode);
            Logger.log(NAME_FILE, 0, 10, "播放量上报", "获取广告信息开始上报播放量");
            qualityReport.reportPlayCount(context, null, 0, 5, errorCount, reportIndex,reportMode, definitionType, VcSystemInfo.isNetworkAvailable(context),playerVideoInfo.getExtraParamsMap());
            // Same rule as the main video request: once a play count report has gone out,
            // errorCount is 1.
            errorCount = 1;
            // The timestamp is taken just before requestAd so that it marks when the ad request
            // was sent.
            adRequestTime = System.currentTimeMillis();
            preAdController.requestAd(playerVideoInfo, definition2, userInfo);
            //广告id
            qualityReport.setAdId(preAdController.getAdId());
        } else {
            Logger.log(NAME_FILE, 0, 40, NAME_PLAYER,
                    "Need not play ad");
            preAdState = VideoAdState.AD_STATE_NONE;
            handler.post(new SkipAdTask(this));
            
        }
    }
    
    /**
     * 判断外部入参合理性
     * @param videoInfo
     * @param con
     * @param hasUiScheme
     * @return true 入参合理 false 入参不合理
     */
    private boolean isValidForInParam( TVK_PlayerVideoInfo videoInfo, Context con,  boolean hasUiScheme  ){
        // Checks run in order: video info, context, vid and play type, then listener. The first
        // failure logs and returns false.
        boolean res = false;
        if (null == videoInfo)
        {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER, "isValidForInParam ,videoInfo is null");
            return res;
        }
        if (null == con )
        {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER, "isValidForInParam ,context is null");
            return res;
        }
        // Valid play types are 1 to 5 inclusive, and the vid must be non-empty.
        if (TextUtils.isEmpty(videoInfo.getVid()) ||videoInfo.getPlayType()<1||videoInfo.getPlayType()>5
                 )
        {
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER, "isValidForInParam ,videoInfo.getEpisode() is null or vid is empty or type wrong");
            return res;
        }
        // Without a UI scheme nothing else consumes the prepared event, so a prepared listener is
        // required.
        if ((!hasUiScheme)&&( videoPreparedListener == null)){
            Logger.log(NAME_FILE, 0, 10, NAME_PLAYER, "mOnVideoPreparedListener or mOnCompletionListener is null");
            return res;
        }
        
        res = true;
        return res;
    }
    
}
