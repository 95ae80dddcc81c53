/*
 * Collects per-playback quality metrics from player callbacks and sends them as statistics events.
 * Setters and the record, start and finish pairs fill instance fields with timestamps, counters
 * and identifiers while a video plays. Each report method copies chosen fields into a string map
 * and hands it to the shared Statistic instance. It then adds common device properties and sends
 * the same pairs as a custom key-value event. reportPlaybackQuality picks a vod, live or offline
 * layout from playMode and then calls reset(), so the next playback starts from clean counters.
 * Buffering and first-loading durations are clamped to 30 seconds, and stickTime is one static
 * value shared by every instance.
 */
package com.tencent.qqlive.mediaplayer.logic;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.tencent.httpproxy.api.FactoryManager;
import com.tencent.omg.stat.StatServiceImpl;
import com.tencent.qqlive.mediaplayer.config.MediaPlayerConfig;
import com.tencent.qqlive.mediaplayer.config.TencentVideo;
import com.tencent.qqlive.mediaplayer.report.AdReportEvent;
import com.tencent.qqlive.mediaplayer.report.JniReport;
import com.tencent.qqlive.mediaplayer.report.MtaReportInfo;
import com.tencent.qqlive.mediaplayer.report.Statistic;
import com.tencent.qqlive.mediaplayer.utils.BatteryInfo;
import com.tencent.qqlive.mediaplayer.utils.Logger;
import com.tencent.qqlive.mediaplayer.utils.StackInfo;
import com.tencent.qqlive.mediaplayer.utils.VcSystemInfo;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class PlayerQualityReport {

	/**
	 * Builds one pre-roll ad event (ad_type 1, cmd 32) from adEventInfo plus this instance's
	 * playback fields. It sends the event twice: once through Statistic.report and once as a
	 * "boss_cmd_adevent" key-value event.
	 */
	public void reportAdEvent(Context context, AdEventInfo adEventInfo,
			int report_interface_type) {
		// A global ad-report switch, screenshot mode or a null event each end the call before
		// anything is built or sent.
		if (!PlayerErrorPolicy.adReportEnabled) {
			return;
		}
		if (true == screenshotMode) {
			Logger.log("", 0, 40, "广告事件", "截图直接返回不上报");
			return;
		}
		if (adEventInfo == null) {
			return;
		}
		HashMap<String, String> statParams = new HashMap<String, String>();
		statParams.put("video_type", Integer.toString(this.videoType));//视频格式
		statParams.put("vid", this.getVid());//vid
		statParams.put("cmd", Integer.toString(32));//命令字
		statParams.put("serial_number", Integer
				.toString(report_interface_type));//上报接口链路数
		statParams.put("ad_type", Integer.toString(1));//广告类型
		// upc is only a marker that upc_desc is present, so both keys are added or left out
		// together.
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));//上报扩展字段的键
			statParams.put("upc_desc", getUpcDesc());//上报扩展字段的键
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());//业务类型
		}
		statParams.put("sdk_package", this.sdkPackage);//组件包名
		statParams.put("ad_use_p2p", Integer.toString(adEventInfo.isUseP2p() == true ? 1 : 0));//广告是否是p2p加速
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		// Maps the caller's play mode to the reported play_source by swapping 2 and 3: 1→1, 2→3,
		// 3→2, 4→4, 5→5, and anything else falls back to 1. For example, play mode 3 is reported
		// as play_source "2".
		int nPlayMode = 1;
		switch (adEventInfo.getPlayMode()) {
		case 1:
			nPlayMode = 1;
			break;
		case 2:
			nPlayMode = 3;
			break;
		case 3:
			nPlayMode = 2;
			break;
		case 4:
			nPlayMode = 4;
			break;
		case 5:
			nPlayMode = 5;
			break;
		default:
			nPlayMode = 1;
			break;
		}
		statParams.put("play_source", Integer.toString(nPlayMode));//播放源
		
		// Labels for the log line only; entry n-1 describes report type n.
		final String []ad_report_type = { "1进入播放器","2开始获取广告前返回","3获取广告开始","4获取广告成功",
				"5获取广告失败", "6获取中返回", "7开始缓冲广告", "8广告缓冲就绪", "9广告缓冲失败", "10缓冲中返回", 
			    "11缓冲完返回","12点击开始播放","13广告播放结束","14播放中失败","15播放中返回"};		
		// Expects a report type from 1 to 15, since the label is read at index getReportType() -
		// 1. Report type 4 logs the fourth label.
		Logger.log("", 0, 30, "广告事件上报(MTA)", ad_report_type[adEventInfo.getReportType()-1]);	
		statParams.put("report_type", Integer.toString(adEventInfo.getReportType()));//上报类型
		statParams.put("duration", Integer.toString(adEventInfo.getDuration()));//duration
		statParams.put("serial_number", Integer.toString(report_interface_type));//上报接口链路数
		statParams.put("play_url", adEventInfo.getPlayUrl());//广告播放地址
		statParams.put("ad_time", Integer.toString(adEventInfo.getAdTime()));//广告时间
		statParams.put("ad_play_time", Integer.toString(adEventInfo.getAdPlayTime()));//广告播放时间
		statParams.put("errcode", Integer.toString(adEventInfo.getErrCode()));//错误码
		Logger.log("", 0, 40, "广告事件", "开始上报");
        // The raw map goes to Statistic first. The key-value event below is built from a separate
        // Properties object.
        this.statistic.report(statParams, JniReport.DEFAULT_TYPE);
        Properties properties = new Properties();
        // Common properties go in before the event's own pairs, so an event key with the same name
        // as a common key replaces the common value.
        fillCommonProperties(properties);
		for (Map.Entry<String, String> entry : statParams.entrySet()) {
			 String key = entry.getKey();
             String value = entry.getValue();
             // Properties is a Hashtable and rejects null keys and values. Pairs such as a null
             // vid or play_url are dropped from the key-value event here, although the map passed
             // to Statistic still holds them.
             if (key != null && value != null) {
                 Logger.log("", 0, 40, "广告事件上报(MTA)", key + "=" + value);
                 properties.put(key, value);
             }
		}
		StatServiceImpl.trackCustomKVEvent(context, "boss_cmd_adevent", properties, MtaReportInfo.getReportedInfo());
	}
	
	/**
	 * Same flow as reportAdEvent, but for post-roll ads: it reports ad_type 2 and reads its fields
	 * from an AdReportEvent.
	 */
	public void reportPostRollAd(Context context, AdReportEvent adEventInfo,
			int report_interface_type) {
		if (!PlayerErrorPolicy.adReportEnabled) {
			return;
		}
		if (true == screenshotMode) {
			Logger.log("", 0, 40, "广告事件", "截图直接返回不上报");
			return;
		}
		if (adEventInfo == null) {
			return;
		}
		HashMap<String, String> statParams = new HashMap<String, String>();
		statParams.put("video_type", Integer.toString(this.videoType));//视频格式
		statParams.put("vid", this.getVid());//vid
		statParams.put("cmd", Integer.toString(32));//命令字
		statParams.put("serial_number", Integer
				.toString(report_interface_type));//上报接口链路数
		statParams.put("ad_type", Integer.toString(2));//广告类型:2[后贴片]
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));//上报扩展字段的键
			statParams.put("upc_desc", getUpcDesc());//上报扩展字段的键
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());//业务类型
		}
		statParams.put("sdk_package", this.sdkPackage);//组件包名
		statParams.put("ad_use_p2p", Integer.toString(adEventInfo.isUseP2p() == true ? 1 : 0));//广告是否是p2p加速
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		int nPlayMode = 1;
		switch (adEventInfo.getPlayMode()) {
		case 1:
			nPlayMode = 1;
			break;
		case 2:
			nPlayMode = 3;
			break;
		case 3:
			nPlayMode = 2;
			break;
		case 4:
			nPlayMode = 4;
			break;
		case 5:
			nPlayMode = 5;
			break;
		default:
			nPlayMode = 1;
			break;
		}
		statParams.put("play_source", Integer.toString(nPlayMode));//播放源
		
		final String []ad_report_type = 
		{ "1[后贴片]进入播放器","2[后贴片]开始获取广告前返回","3[后贴片]获取广告开始","4[后贴片]获取广告成功",
				"5[后贴片]获取广告失败", "6[后贴片]获取中返回", "7[后贴片]开始缓冲广告", "8[后贴片]广告缓冲就绪", "9[后贴片]广告缓冲失败", "10[后贴片]缓冲中返回", 
			    "11[后贴片]缓冲完返回","12[后贴片]点击开始播放","13[后贴片]广告播放结束","14[后贴片]播放中失败","15[后贴片]播放中返回"};		
		// Unlike the pre-roll path, a report type outside 1..15 only makes this log lookup throw.
		// The exception is caught and logged, and the event is still sent.
		try {
			Logger.log("", 0, 30, "后贴片广告事件上报(MTA)", ad_report_type[adEventInfo.getReportType()-1]);	
		} catch (Exception e) {
			Logger.log("", 0, 20, "后贴片广告事件", "异常:"+e.toString());	
		}
		statParams.put("report_type", Integer.toString(adEventInfo.getReportType()));//上报类型
		statParams.put("duration", Integer.toString(adEventInfo.getDuration()));//duration
		statParams.put("serial_number", Integer.toString(report_interface_type));//上报接口链路数
		statParams.put("play_url", adEventInfo.getPlayUrl());//广告播放地址
		statParams.put("ad_time", Integer.toString(adEventInfo.getAdTime()));//广告时间
		statParams.put("ad_play_time", Integer.toString(adEventInfo.getAdPlayTime()));//广告播放时间
		statParams.put("errcode", Integer.toString(adEventInfo.getErrCode()));//错误码
		Logger.log("", 0, 40, "后贴片广告事件", "开始上报");
        this.statistic.report(statParams, JniReport.DEFAULT_TYPE);
        Properties properties = new Properties();
        fillCommonProperties(properties);
		for (Map.Entry<String, String> entry : statParams.entrySet()) {
			 String key = entry.getKey();
             String value = entry.getValue();
             if (key != null && value != null) {
                 Logger.log("", 0, 40, "后贴片广告事件上报(MTA)", key + "=" + value);
                 properties.put(key, value);
             }
		}
		StatServiceImpl.trackCustomKVEvent(context, "boss_cmd_adevent", properties, MtaReportInfo.getReportedInfo());
	}
	
    /**
     * Sends a snapshot-quality event (cmd 14) to Statistic and as "boss_cmd_snapshot". It runs
     * even in screenshot mode, which the other ad and play reports skip.
     */
    public void reportSnapshot(Context context, CaptureReport captureReport)
    {
        HashMap<String, String> statParams = new HashMap<String, String>();
        statParams.put("video_type", Integer.toString(this.videoType));//视频格式
        statParams.put("cmd", Integer.toString(14));//命令字
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));//上报扩展字段的键
			statParams.put("upc_desc", getUpcDesc());//上报扩展字段的键
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());//业务类型
		}
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		// With a null captureReport, only the shared context keys are reported and every snap_*
		// key is left out.
		if(captureReport != null)
		{
			statParams.put("snap_format", captureReport.getFormat());
			statParams.put("snap_width", Integer.toString(captureReport.getWidth()));
			statParams.put("snap_height", Integer.toString(captureReport.getHeight()));
			statParams.put("snap_errcode", Integer.toString(captureReport.getErrCode()));
			statParams.put("snap_duration", Integer.toString(captureReport.getDuration()));
			statParams.put("snap_filesize", Integer.toString(captureReport.getFileSize()));
			statParams.put("snap_quality", Integer.toString(captureReport.getQuality()));
			statParams.put("snap_source", Integer.toString(captureReport.getSource()));
		}
		this.statistic.report(statParams, JniReport.DEFAULT_TYPE);
        Properties properties = new Properties();
        fillCommonProperties(properties);
        for (Map.Entry<String, String> entry : statParams.entrySet()) 
        {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) 
            {
                Logger.log("", 0, 40, "截图质量(MTA)", key + "=" + value);
                properties.put(key, value);
            }
        }
        StatServiceImpl.trackCustomKVEvent(context, "boss_cmd_snapshot", properties, MtaReportInfo.getReportedInfo());
    }

	/**
	 * Reports one seek as a "boss_cmd_seek" key-value event only; it does not call
	 * Statistic.report. It gives up when seek reporting is disabled in config, the report is null,
	 * 10 reports were already sent for this SeekReport, or the buffer end time is before the
	 * buffer start time.
	 */
	public void reportSeek(Context context, SeekReport seekReport, int serialNumber) {
		if (!MediaPlayerConfig.PlayerConfig.is_allow_seek_report || seekReport == null) {
			return;
		}
		if (seekReport.getReportCount() >= 10) {
			Logger.log("", 0, 40, "PlayerQualityReport", "一次播放的拖拉上限上报次数超过设定值"
					+ seekReport.getReportCount());
			return;
		}
		// Buffer end minus start, in the units SeekReport supplies; for example 5300 - 4100 gives
		// seek_buffer_time "1200".
		int seekBufferTime = seekReport.getBufferEndTime() - seekReport.getBufferStartTime();
		if (seekBufferTime < 0) {
			Logger.log("", 0, 40, "PlayerQualityReport", "拖动缓冲时长" + seekBufferTime);
			return;
		}
		long lastReportTime = seekReport.getLastReportTime();
		// Wall-clock throttle per SeekReport: with a last report at 10,000 ms, a call at 10,150 ms
		// is dropped and one at 10,200 ms goes out.
		long now = System.currentTimeMillis();
		// 两次上报间隔不足200ms时不上报
		if (now - lastReportTime < 200L) {
			Logger.log("", 0, 40, "PlayerQualityReport", "上报的时间间隔过小" + (now - lastReportTime));
			return;
		}
		// Time and count are updated before the event is built, so they are recorded even if a
		// later step throws.
		seekReport.setLastReportTime(now);
		seekReport.increaseReportCount();
		HashMap<String, String> statParams = new HashMap<String, String>();
		statParams.put("seek_buffer_time", Integer.toString(seekBufferTime));
		statParams.put("seek_start_position", Integer.toString(seekReport.getStartPosition()));
		statParams.put("seek_to_position", Integer.toString(seekReport.getSeekToPosition()));
		statParams.put("seek_type", Integer.toString(seekReport.getSeekType()));
		statParams.put("down_last_error", Integer.toString(this.downLastError));
		// err_code is sent only when an error was set; zero means none.
		if (this.errCode != 0) {
			statParams.put("err_code", Integer.toString(this.errCode));
		}
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		statParams.put("serial_number", Integer.toString(serialNumber));
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));
			statParams.put("upc_desc", getUpcDesc());
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());
		}
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		// Same 2↔3 swap as the ad reports: play_source is 1, 3, 2, 4, 5 for modes 1 to 5, and 1
		// for anything else.
		int nPlayMode;
		switch (getPlayMode()) {
		case 1:
			nPlayMode = 1;
			break;
		case 2:
			nPlayMode = 3;
			break;
		case 3:
			nPlayMode = 2;
			break;
		case 4:
			nPlayMode = 4;
			break;
		case 5:
			nPlayMode = 5;
			break;
		default:
			nPlayMode = 1;
			break;
		}
		statParams.put("play_source", Integer.toString(nPlayMode));
		statParams.put("vodf", Integer.toString(this.videoFormatId));
		statParams.put("video_type", Integer.toString(this.videoType));
		// videoTime is stored in milliseconds and sent in whole seconds: 125,400 becomes "125". A
		// zero or negative value leaves vtime out.
		if (this.videoTime > 0) {
			statParams.put("vtime", Integer.toString(this.videoTime / 1000));
		}
		if (!TextUtils.isEmpty(getVid())) {
			statParams.put("vid", getVid());
		}
		if (!TextUtils.isEmpty(this.playUrl)) {
			statParams.put("play_url", this.playUrl);
		}
		if (this.cdnId > 0) {
			statParams.put("cdnid", Integer.toString(this.cdnId));
		}
		statParams.put("net_strength", Integer.toString(this.netStrength));
		statParams.put("net_type", Integer.toString(this.netType));
		// net_ok uses 1 for a network that is available now and 2 for none, matching the
		// hasNetwork encoding in the other reports.
		statParams.put("net_ok", Integer.toString(VcSystemInfo.isNetworkAvailable(context) ? 1 : 2));
		statParams.put("down", Integer.toString(this.downSpeed));
		statParams.put("player_type", Integer.toString(getPlayerType()));
		statParams.put("proxy_ver", getProxyVer());
		statParams.put("play_status", Integer.toString(this.playStatus));
		statParams.put("seek_player_state", Integer.toString(seekReport.getPlayerState()));
		Logger.log("", 0, 40, "拖动事件", "开始上报");
		Properties properties = new Properties();
		fillCommonProperties(properties);
		for (Map.Entry<String, String> entry : statParams.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (key != null && value != null) {
				Logger.log("", 0, 40, "拖动事件上报(MTA)", key + "=" + value);
				properties.put(key, value);
			}
		}
		StatServiceImpl.trackCustomKVEvent(context, "boss_cmd_seek", properties, MtaReportInfo.getReportedInfo());
	}
    
	public static enum ReportDefinition {
		MSD, SD, HD, HD540P, SHD, BD
	}

	/**
	 * The constructor and reset() both set fetchUrlMode to defaultUrl.
	 */
	public static enum FetchUrlMode {
		defaultUrl, switchKey, switchUrl;
	}

	/**
	 * Reads device-wide values once (android id, sta guid, package name, Dolby support, player
	 * level) and registers the battery monitor if needed. reset() does not touch these values.
	 */
	public PlayerQualityReport(Context context) {
		this.context = context;
		statistic = Statistic.getInstance(context);
		// ANDROID_ID may come back null. fillCommonProperties then leaves out guid and devid.
		androidId = Settings.System.getString(context.getContentResolver(),
				android.provider.Settings.System.ANDROID_ID);
		staGuid = TencentVideo.getStaGuid();
		sdkPackage = context.getPackageName();
		fetchUrlMode = FetchUrlMode.defaultUrl;
		// Registration is needed before BatteryInfo.getLevel() is read by startLoadingUrl and
		// reportPlaybackQuality. Both of those also re-check it.
		if (!BatteryInfo.isRegistered()) {
			BatteryInfo.register();
		}
		boolean is_dolby_sound_surport = PlayerErrorPolicy.isDolbyAudioSupported();//是否支持杜比音效
		boolean is_dolby_video_surport = PlayerErrorPolicy.isDolbyVideoSupported();//是否支持杜比视频
		// Video support sets the tens digit and audio support the units digit: none 0, audio 1,
		// video 10, both 11. reset() keeps it, as it keeps playerLevel.
		if(false == is_dolby_video_surport && false == is_dolby_sound_surport)
			this.dolbyLevel=0;
		else if(true == is_dolby_sound_surport && false == is_dolby_video_surport)
			this.dolbyLevel=1;
		else if(true == is_dolby_video_surport && false == is_dolby_sound_surport)
			this.dolbyLevel=10;
		else if(true == is_dolby_video_surport && true == is_dolby_sound_surport)
			this.dolbyLevel=11;
		// A negative player level keeps phone_player_level out of the vod and live quality
		// reports.
		this.setPlayerLevel(VcSystemInfo.getPlayerLevel());
	}

	Context context;
	private Statistic statistic;
	
	/**
	 * Named constants; valueOne is the default playerType and the "has SD card" flag. valueOne and
	 * valueTwo also give the net_ok codes in reportPlaybackQuality.
	 */
	private final int valueOne = 1;
	private final int valueTwo = 2;
	private final int valueThree = 3;
	private final int valueFour = 4;
	private final int valueFive = 5;

	/**
	 * Battery level sampled in startLoadingUrl; reported as battery_start beside the level read at
	 * report time.
	 */
	private int batteryStart;

	/**
	 * Hex hash built by createReportId.
	 */
	private String reportId;

	private int netType;
	private int netStrength;
	private int errCode;
	private int dragCount;
	private String playUrl;
	private String cText = "";
	private String dText = "";
	private String eText = "";
	private String fText = "";
	private String staGuid;
	private String androidId;
	private String openId;
	private String qq;
	private String sdkPackage;
	private String upcDesc = "";
	private String albumId;
	/**
	 * Set by startPlayback; zero means not started, which makes getPlayDuration return 0.
	 */
	private long playStartTime;
	/**
	 * Sum of the spans passed to addPlayDuration; vod and offline reports send it as play, while
	 * live computes elapsed time instead.
	 */
	private long playDuration = 0L;
	/**
	 * Sum of clamped normal-buffering spans only; sent as block_time in the vod report.
	 */
	private long blockTime;
	private int blockingCount;
	/**
	 * Total milliseconds of post-seek buffering longer than 800 ms in play mode 1; dragStuckCount
	 * counts those spans.
	 */
	private long dragStuckTime;
	private int dragStuckCount;
	private long bufferingStartTime;
	private long bufferingEndTime;
	private long renderStartTime;
	private long seekStartTime;
	private long seekEndTime;
	private long currentBufferingDuration;
	private long loadingStartTime;
	private long dragBufferingDuration;
	private int totalBlockCount;
	/**
	 * Normal and drag buffering spans together, each clamped to 30,000 ms.
	 */
	private long totalBlockTime;
	private long dragBlockTime;
	private long firstLoadingDuration;
	/**
	 * Holds the start timestamp after markGetVinfoStart, then the elapsed milliseconds after
	 * finishGetVinfo.
	 */
	private long getVinfoDuration;
	private long getVkeyDuration;
	private int bufferEventCount;
	private int retryCount;
	private int reservedR;
	private long extraTime;
	/**
	 * One digit per recognized definition switch, appended by appendDefinitionSwitch.
	 */
	private String definitionFlag = "";
	private long maxSpeed;
	private int downloadedSize;
	private int definitionSwitchCount;
	private int downSpeed;//下载速度
	private String programId;
	private int reservedAr;
	private int extraFlag;
	private float videoDurationSec;
	private int videoTime;
	private int vodType;
	private int reconnectCount;//重连次数
	private int mediaSize;
	private int skipFlag;
	private int preLoadFlag;
	private boolean reservedBv;
	private int cdnId;//CDN节点ID
	private int payStatus;//用户是否已支付
	private int playerFlag;
	private int playStatus;
	private int getVinfoErrCode;
	private boolean hasSdcard;
	private String playSerialNumber;
	private FetchUrlMode fetchUrlMode;
	private boolean isDragged;
	private int videoFormatId;
	/**
	 * -1 is both the initial value and the value reset() restores.
	 */
	private int dragIndex = -1;
	private int useDlna;//是否使用dlna播放
	private int playMode;
	private int playNo;
	/**
	 * Paths handed to VcSystemInfo.getSystemCpuUsage when the vod report computes averageCpuUsage.
	 */
	private String cpuStatFileA = null;
	private String cpuStatFileB = null;
	private boolean paused = false;
	
	private  int downLastError;//下载器错误码
	private String cpuInfo; 
	/**
	 * The report methods send playerType as is; the value 2 only changes the log text.
	 */
	private int playerType = valueOne;//播放器类型
	private int mma;
	
    private int videoType = 0;//视频类型，mp4还是hls
    
    private boolean reportFlag = false;
    
    /**
     * -1 means unset and keeps source_type out of the play-count and quality reports.
     */
    private int sourceType = -1;
    
    private boolean buffering = false;
    private int liveBlockCount;//直播缓冲次数
    private int adCallCount;
    private long liveBlockTime;		
    /**
     * 50 is both the starting value and the value reset() restores; sent as ad_play_step in the
     * vod report.
     */
    private int adPlayStep=50;
    private long pausedTime;
    private long pauseStartTime;
    private int adShowCount;
    private int adTime;				//广告时间
    private int adPlayTime = 0; 		//广告播放时间
    private int clickAdDetailFlag = 0;	// 是否点击了广告详情
    private int skipAdFlag = 0;			// 是否跳过了广告
    private int reservedAQ = 0;
    private int playerInnerError = 0;	// 播放器内部错误
    private int reservedAS = 0;
    private int reservedAT = 0;
    private int reservedAU = 0;
    private int reservedAV = 0;
    private int reservedAW = 0;
    private int reservedAX = 0;
    private int reservedAY = 0;
    private int reservedAZ = 0;
	/**
	 * While true, the ad, post-roll, play-count and playback-quality reports return without
	 * sending; snapshot and seek reports ignore it.
	 */
	private boolean screenshotMode = false;
	/**
	 * Kept to at most 1024 characters by setExtraInfo and added to reports only when non-empty.
	 */
	private String extraInfo = "";

	private boolean vip = false;

	private int useOmx = -1;
	private int useOmxRet = -1;
	private int blockTimeFlag = -1;
	private int haPlayerErrorCode = -1;
	private int playerLevel = -1;
	
	/**
	 * -1 means no version set; ckey_ver is then left out.
	 */
	private int ckeyVersionValue = -1;
	
	private String ssid = "";
	private String bssid = "";
	private int dolbyLevel = -1;
	/**
	 * Set by markSeekPending so a post-seek buffering span counts as drag buffering even when
	 * recordDrag was not called.
	 */
	private boolean seekPending = false;
	
	/**
	 * Static, so one stick time is shared by all instances and survives reset().
	 */
	private static long stickTime = 0;
	private String serverIp = "";
	
	
    private String requestId = "";

	/**
	 * Measures the first load once per playback: it only runs while firstLoadingDuration is still
	 * 0, and reset() puts it back to 0.
	 */
	public void recordFirstLoading() {
		if (this.firstLoadingDuration == 0) {
			this.firstLoadingDuration = (System.currentTimeMillis() - this.loadingStartTime);
			Logger.log("", 0, 30, "PlayerQualityReport", "首次缓冲时长fistLoadingDuration="
					+ this.firstLoadingDuration);
			// An out-of-range span is clamped: 42,000 ms becomes 30,000, and a negative span
			// caused by a clock change also becomes 30,000.
			if (this.firstLoadingDuration > 30000L
					|| this.firstLoadingDuration < 0L) {
				this.firstLoadingDuration = 30000L;
			}
			// Recorded together with the first load, from the time set by recordEnterTime. It uses
			// a 60,000 ms ceiling, and reset() clears it.
			if (0 == this.enterPreparedDuration) {
				this.enterPreparedDuration =  System.currentTimeMillis() - this.enterTime;
				if (this.enterPreparedDuration > 60000L || this.enterPreparedDuration < 0L) {
					this.enterPreparedDuration = 60000L;
				}
				Logger.log("", 0, 50, "PlayerQualityReport","从进入播放器到正片准备好的时长是"+ this.enterPreparedDuration);
			}
		}
	}

	/**
	 * Sets the start point that getPlayDuration and the live report measure elapsed play time
	 * from; the context is not used.
	 */
	public void startPlayback(long extraTime, Context context) {
		setExtraTime(extraTime);
		this.playStartTime = System.currentTimeMillis();
	}

	public void setPlayStatus(int _playStatus) {
		this.playStatus = _playStatus;
	}

	public void setPlayerFlag(int _playerFlag) {
		this.playerFlag = _playerFlag;
	}

	public void setPayStatus(int _payStatus) {
		this.payStatus = _payStatus;
	}

	public void setSkipFlag(int skipStartState) {
		this.skipFlag = skipStartState;
	}

	/**
	 * Starts a normal buffering span; finishBuffering measures from this timestamp. The start time
	 * is also given to the shared buffer stats.
	 */
	public void startBuffering(int extraFlag) {
		Logger.log("", 0, 40, "PlayerQualityReport", "开始缓冲时间点(startBuffering)="
				+ extraFlag);
		setExtraFlag(extraFlag);
		this.bufferingStartTime = System.currentTimeMillis();
		Logger.log("", 0, 30, "PlayerQualityReport", "开始缓冲时间bufferingStartTime="
				+ this.bufferingStartTime);
		this.statistic.getBufferStat().setBufferingStartTime(this.bufferingStartTime);
	}

	/**
	 * Closes a normal buffering span: both block counters go up by one, and the clamped span is
	 * added to totalBlockTime and blockTime. The record is also added to the buffer stats.
	 */
	public void finishBuffering(int playState, int seekNo, int status,
			int downStep, int portHttpTime) {
		this.bufferingEndTime = System.currentTimeMillis();
		this.statistic.getBufferStat().setBufferingEndTime(this.bufferingEndTime);
		this.currentBufferingDuration = (this.bufferingEndTime - this.bufferingStartTime);
		Logger.log("", 0, 30, "PlayerQualityReport", "缓冲结束时间currentBufferingDuration="
				+ this.currentBufferingDuration);
		this.totalBlockCount += 1;
		this.bufferEventCount += 1;
		Logger.log("", 0, 30, "PlayerQualityReport", "缓冲耗时finishBuffering="
				+ this.currentBufferingDuration);
		// For example, a start at 1,000 and an end at 4,500 give 3,500 ms. An end earlier than the
		// start, or a span over 30 s, is stored as 30,000 ms.
		if ((this.currentBufferingDuration > 30000L)
				|| (this.currentBufferingDuration < 0L)) {
			this.currentBufferingDuration = 30000L;
		}
		this.totalBlockTime += this.currentBufferingDuration;
		this.statistic.getBufferStat().addBufferRecord(playState, (int)this.currentBufferingDuration, seekNo, status, downStep, portHttpTime);
		this.blockTime += this.currentBufferingDuration;
	}

	/**
	 * Shares bufferingStartTime with startBuffering, so a drag span started here and closed by
	 * finishBuffering is measured the same way.
	 */
	public void startDragBuffering(int dragBufferingStartState) {
		setExtraFlag(dragBufferingStartState);
		this.bufferingStartTime = System.currentTimeMillis();

		Logger.log("", 0, 30, "PlayerQualityReport", "拖动缓冲开始时间bufferingStartTime="
				+ this.bufferingStartTime);
		// The buffer stats take the start time only while no drag is in progress, so a seek does
		// not overwrite the first-buffering start time there.
		if(!this.isDragged)
		{
			//不是拖动缓冲是首次缓冲
			this.statistic.getBufferStat().setBufferingStartTime(this.bufferingStartTime);
		}
	}

	/**
	 * Closes a drag-buffering span. The clamped span is added to dragBlockTime and totalBlockTime,
	 * but not to blockTime or totalBlockCount. The int arguments are not used here.
	 */
	public void finishDragBuffering(int rate, int seekNo, int blockCause,
			int downStartStep, int errcode) {

		this.bufferingEndTime = System.currentTimeMillis();

		Logger.log("", 0, 30, "统计值", "拖动缓冲结束时间bufferingEndTime="
				+ this.bufferingEndTime);
		this.dragBufferingDuration = (this.bufferingEndTime - this.bufferingStartTime);

		Logger.log("", 0, 30, "统计值", "拖动缓冲耗时finishBufferingAfterDrag="
				+ this.dragBufferingDuration + " isDraged=" + this.isDragged);
		if ((this.dragBufferingDuration > 30000L)
				|| (this.dragBufferingDuration < 0L)) {
			this.dragBufferingDuration = 30000L;
		}
		this.dragBlockTime += this.dragBufferingDuration;
		this.totalBlockTime += this.dragBufferingDuration;
		// Stuck-seek accounting runs only for play mode 1; in other modes isDragged and
		// seekPending are left set.
		switch (getPlayMode()) {
		case 1:
			if (this.isDragged == true || seekPending == true) 
			{
				// Only spans over 800 ms count as stuck: 1,200 ms adds 1,200 to dragStuckTime and
				// one to dragStuckCount, while 600 ms adds nothing.
				if(this.dragBufferingDuration > 800L)
				{
					//计算拖拽卡的总时长，总次数
					long nowTime = System.currentTimeMillis();
					// If the clock reads earlier than the stored seek-block time, 0 is stored
					// instead of a time that goes backwards.
					if( nowTime < this.statistic.getBufferStat().getSeekBlockTime() )
						nowTime = 0;
					this.statistic.getBufferStat().setSeekBlockTime(nowTime);
					this.dragStuckTime += this.dragBufferingDuration;
					this.dragStuckCount ++;
					Logger.log("", 0, 30, "@@@-统计值-@@@",
							"duration=" +this.dragBufferingDuration +"ms,拖拽卡的总时长=" + this.dragStuckTime + "ms,拖拽造成卡的次数=" + this.dragStuckCount);
				}
				// Both flags clear after one post-seek span, so the next buffering is not treated
				// as seek-caused.
				this.isDragged = false;
				seekPending = false;
			}
			break;
		}
	}

	/**
	 * Marks a seek in progress for finishDragBuffering and counts it. dragCount is reported as
	 * seek_time in the offline layout.
	 */
	public void recordDrag() {
		isDragged = true;
		this.seekStartTime = System.currentTimeMillis();
		this.dragCount += 1;
		Logger.log("", 0, 40, "@@@-P2P统计-@@@", "拖动播放的次数=" + this.dragCount
				+ "次");
	}

	/**
	 * seek_start and seek_end are sent raw in the vod report.
	 */
	public void markSeekEnd() {
		this.seekEndTime = System.currentTimeMillis();
	}

	/**
	 * Returns per-playback counters to their start values. dolbyLevel and playerLevel describe
	 * the device and keep the constructor's values.
	 */
	public void reset() {
		// Fields not listed here, among them vid, playMode, cdnId, videoFormatId, albumId,
		// programId, extraInfo, upcDesc, sourceType, serverIp and getVkeyDuration, keep their
		// values. They carry into the next playback's reports unless set again.
		dragStuckTime = 0;
		dragStuckCount = 0;
		this.blockTime = 0L;
		this.playUrl = null;
		this.playSerialNumber = null;
		this.maxSpeed = 0L;
		this.loadingStartTime = 0L;
		this.playStartTime = 0L;
		this.playDuration = 0L;
		this.bufferingStartTime = 0L;
		this.bufferEventCount = 0;
		this.retryCount = 0;
		this.totalBlockTime = 0L;
		this.dragBlockTime = 0L;
		this.dragCount = 0;
		this.reservedR = 0;
		this.totalBlockCount = 0;
		this.fetchUrlMode = FetchUrlMode.defaultUrl;
		this.extraTime = 0L;
		this.firstLoadingDuration = 0L;
		this.useDlna = 0;
		this.errCode = 0;
		this.definitionFlag = "";
		this.definitionSwitchCount = 0;
		this.downloadedSize = 0;
		this.downSpeed = 0;
		this.maxSpeed = 0L;
		this.reservedAr = 0;
		this.videoDurationSec = 0.0F;
		this.videoTime = 0;
		this.reconnectCount = 0;
		this.blockingCount = 0;
		this.vodType = 0;
		this.mediaSize = 0;
		this.skipFlag = 0;
		this.preLoadFlag = 0;
		this.reservedBv = false;
		this.getVinfoDuration = 0L;
		this.playerInnerError = 0;
		this.reservedAS = 0;
		this.reservedAT = 0;
		this.reservedAU = 0;
		this.reservedAV = 0;
		this.reservedAW = 0;
		this.reservedAX = 0;
		this.reservedAY = 0;
		this.reservedAZ = 0;
		this.downLastError = 0;
		this.setMma(0);
		this.adCallCount = 0;
		this.adPlayStep = 50;
		this.adShowCount = 0;
		this.adTime = 0;
		this.adPlayTime = 0;
		this.clickAdDetailFlag = 0;
		this.skipAdFlag = 0;
		this.reservedAQ = 0;
		this.playerInnerError = 0;
		this.qq = null;
		this.setReportFlag(false);
		this.dragIndex = -1;
		this.screenshotMode = false;
		this.liveBlockTime = 0L;
		this.liveBlockCount = 0;
		this.reservedR = 0;
		this.pausedTime = 0L;
		this.liveBlockStart = 0L;
		this.pauseStartTime = 0L;
		this.paused = false;
		this.buffering = false;
		this.ckeyVersionValue = -1;
		this.fText = "";
		this.ssid = "";
		this.bssid = "";
		this.requestId = "";
		this.useOmx = -1;
		this.useOmxRet = -1;
		this.blockTimeFlag = -1;
		this.haPlayerErrorCode = -1;
		this.adPrepared = 0;
		this.enterPreparedDuration = 0L;
		this.vip = false;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	/**
	 * A missing openId is reported as "0" instead of being left out.
	 */
	public String getOpenId() {
		return this.openId == null ? "0" : this.openId;
	}

	public String getPlaySerialNumber() {
		return this.playSerialNumber;
	}

	public void setPlaySerialNumber(String _playSerialNumber) {
		this.playSerialNumber = _playSerialNumber;
	}

	/**
	 * Keeps the highest positive speed seen since the last reset; zero and negative samples are
	 * ignored.
	 */
	public void setMaxSpeed(long speed) {
		if ((speed > 0L) && (speed > this.maxSpeed)) {
			this.maxSpeed = speed;
		}
	}

	/**
	 * Narrows the long to int; the last value wins, unlike setMaxSpeed.
	 */
	public void setDownSpeed(long downSpeed) {
		this.downSpeed = (int) downSpeed;
	}

	public void setPlayMode(int playMode) {
		this.playMode = playMode;
	}

	public int getPlayMode() {
		return this.playMode;
	}

	/**
	 * Joins key, a millisecond timestamp and the android id, and turns the string's hashCode into
	 * unsigned hex. A negative hash such as -1 gives "ffffffff". It also restarts the buffer-event
	 * and retry counters.
	 */
	public void createReportId(String key) {
		String tmp = key
				+ new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")
						.format(new Date()) + this.androidId;
		this.reportId = Integer.toHexString(tmp.hashCode());
		this.bufferEventCount = 0;
		this.retryCount = 0;
	}

	/**
	 * Samples the battery level and the load start time that recordFirstLoading measures from; the
	 * two int arguments are not used.
	 */
	public void startLoadingUrl(int fetchUrlMode, int mediaType) {
		if (!BatteryInfo.isRegistered()) {
			BatteryInfo.register();
		}
		this.batteryStart = BatteryInfo.getLevel();
		this.loadingStartTime = System.currentTimeMillis();
		Logger.log("", 0, 40, "PlayerQualityReport", 
				"loadingUrlStartTime:"+this.loadingStartTime);
	}

	/**
	 * An empty or null URL is logged and ignored, so the previous playUrl stays in place.
	 */
	public void setPlayUrl(String url) {
		if (!TextUtils.isEmpty(url)) {
			this.playUrl = url;
		} else {
			Logger.log("", 0, 40, "PlayerQualityReport", 
					"url is empty,url="+url);
		}
	}

	/**
	 * Only the flag changes; the time read is discarded.
	 */
	public void markSeekPending()
	{
		System.currentTimeMillis();
		seekPending = true;
	}

	/**
	 * The isTemp argument has no effect; the flag is always cleared.
	 */
	public void clearSeekPending(boolean isTemp)
	{
		seekPending = false;
	}
	
    /**
     * End-of-play quality report. It sends battery, ad and context keys, plus one layout chosen by
     * playMode: vod, live or offline. After sending it calls reset(). An unknown play mode returns
     * before any report and skips the reset.
     */
    public void reportPlaybackQuality(Context context, boolean hasNetwork, boolean isRecvData, int columnID)//播放结束质量统计
    {
    	if( true == screenshotMode )//截图
		{
    		Logger.log("", 0, 40, "播放量上报", "截图直接返回不上报");
			return ;
		}
    	
        HashMap<String, String> statParams = new HashMap<String, String>();

		// battery_start comes from startLoadingUrl and battery_stop is read now, so the pair shows
		// the drain over the playback.
		statParams.put("battery_start", Integer.toString(batteryStart));// 开始电池电量
		if (!BatteryInfo.isRegistered()) {
			BatteryInfo.register();
		}
		statParams.put("battery_stop", Integer.toString(BatteryInfo.getLevel()));// 结束电池电量
		statParams.put("mma", Integer.toString(mma));// 是否命中免流
		statParams.put("hot_play_flag", Integer.toString(columnID));// 热点播放标记
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));// 上报扩展字段的键
			statParams.put("upc_desc", getUpcDesc());// 上报扩展字段的键
		}
		// source_type is sent only after setSourceType gave a value other than -1.
		if (-1 != getSourceType()) {
			statParams.put("source_type", Integer.toString(getSourceType()));
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());// 业务类型
		}
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		statParams.put("sdk_package", sdkPackage);
		statParams.put("confid", String.valueOf(TencentVideo.getConfid()));
		statParams.put("player_confid", String.valueOf(TencentVideo.getPlayerConfId()));
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		statParams.put("is_ad_prepared", String.valueOf(adPrepared));
		// Left out when recordFirstLoading never ran for this playback.
		if (this.enterPreparedDuration > 0) {
			statParams.put("enter_prepared_t", String.valueOf(enterPreparedDuration));
		}
		String mtaTableName;
		// Modes 1, 4, 5 and 6 use the vod layout (cmd 8, "boss_cmd_vod"). Mode 2 uses the live
		// layout (cmd 9, "boss_cmd_live"). Mode 3 uses the offline layout (cmd 8, "boss_cmd_vod",
		// play_source 2).
		switch (this.playMode) {
		case 1:
		case 4:
		case 5:
		case 6:
		{
			Logger.log("", 0, 40, "@@@-统计值-@@@", "上报命令字=8(点播)");
			statParams.put("cmd", Integer.toString(8));// 命令字
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放时长=" + this.playDuration);
			// The play time is also passed to an app-level counter found by reflection. If that
			// class or method is absent, the Throwable is only logged and the report goes on.
			if (this.playDuration > 0L) {
				statParams.put("play", Integer.toString((int) this.playDuration));
				try {
					Class cls = Class
							.forName("com.tencent.qqlive.ona.base.AppLaunchReporter");
					Method method = cls.getMethod("increaseAppPlayTime",
							new Class[] { Long.TYPE });
					method.invoke(null, new Object[] { Long
							.valueOf(this.playDuration) });
				} catch (Throwable e) {
					Logger.log("PlayerQualityReport.java", 0, 20, "PlayerQualityReport",
							"increaseAppPlayTime :" + e.toString());
				}
			}

			Logger.log("", 0, 40, "@@@-统计值-@@@", "拖动缓冲次数=" + this.dragStuckCount);
			statParams.put("seek_count", Integer.toString(this.dragStuckCount));// 拖动造成卡的次数
			Logger.log("", 0, 40, "@@@-统计值-@@@", "拖动造成卡的总时长=" + this.dragStuckTime);
			statParams.put("seek_time", Integer.toString((int)this.dragStuckTime));// 拖动造成卡的总时长
			Logger.log("", 0, 40, "@@@-统计值-@@@","缓冲信息列表=" + this.statistic.getBufferStat().getBlockDetail());
			// The buffer detail is read and then cleared, so each quality report carries only the
			// spans recorded since the previous one.
			statParams.put("block_d", this.statistic.getBufferStat().getBlockDetail());
			this.statistic.getBufferStat().clearBlockDetail();
			// Modes 1 and 5 report play_source 1; modes 4 and 6 report their own number. For
			// example, mode 6 gives "6".
			if ((1 != this.playMode) && (5 != this.playMode)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "观看模式=非vid视频");
				int viewmode = this.playMode;
				if (6 == this.playMode) {
					viewmode = 6;
				} else if (4 == this.playMode) {
					viewmode = 4;
				}
				statParams.put("play_source", String.valueOf(viewmode));
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "观看模式=在线");
				statParams.put("play_source", Integer.toString(1));
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放地址 =" + this.playUrl);
			statParams.put("play_url", this.playUrl);// 播放地址
			if (!TextUtils.isEmpty(getVid())) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "vid =" + getVid());
				statParams.put("vid", getVid());// 点播标识ID
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "pid =无此项数据");
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "总缓冲次数 =" + this.totalBlockCount);
			statParams.put("block_count", Integer.toString(this.totalBlockCount));// 缓冲次数
			Logger.log("", 0, 40, "@@@-统计值-@@@", "总缓冲时长 =" + this.blockTime);
			// block_time holds only normal buffering; drag buffering is reported separately
			// through seek_count and seek_time.
			statParams.put("block_time", Integer.toString((int)this.blockTime));// 缓冲耗时
			if (this.firstLoadingDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "首次缓冲耗时 =" + this.firstLoadingDuration);
				statParams.put("ptick", Integer.toString((int)this.firstLoadingDuration));// 首次缓冲耗时
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "首次缓冲耗时  =无此项数据");
			}
			if (this.getVinfoDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "getVinfo耗时 =" + this.getVinfoDuration);
				statParams.put("get_vinfo_t", Integer.toString((int)this.getVinfoDuration));// getVinfo耗时
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "getVinfo耗时  =无此项数据");
			}
			if (this.videoTime > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频时长 =" + this.videoTime/1000 + "秒");
				statParams.put("vtime", Integer.toString(videoTime / 1000));// 视频时长
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频时长  =无此项数据");
			}
			if (this.videoFormatId > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频格式ID(区分多码率) =" + this.videoFormatId);
				statParams.put("vodf", Integer.toString(this.videoFormatId));// 视频格式ID(区分多码率)
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频格式ID(区分多码率)  =无此项数据");
			}
			if(this.videoType > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频格式(区分mp4和hls) =" + this.videoType);
				statParams.put("video_type", Integer.toString(this.videoType));// 视频格式(区分mp4和hls)
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频格式(区分mp4和hls)  =无此项数据");
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "是否是使用DLNA播放 =" + this.useDlna);
			statParams.put("use_dlna", Integer.toString(this.useDlna));//是否使用了dlna进行播放
			if (this.cdnId > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "cdnId =" + this.cdnId);
				statParams.put("cdnid", Integer.toString(this.cdnId));// cdnId
															
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "cdnId  =无此项数据");
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放错误码 =" + this.errCode);
			statParams.put("err_code", Integer.toString(errCode));// 播放错误码
																		

			if (!TextUtils.isEmpty(this.definitionFlag)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "definitionFlag =" + this.definitionFlag);
				statParams.put("def_switch_seq", this.definitionFlag);
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "definitionFlag  =无此项数据");
			}
			if (this.definitionSwitchCount >= 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "switchDefinitionNum ="
						+ this.definitionSwitchCount);
				statParams.put("def_switch",
						Integer.toString(this.definitionSwitchCount));
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@",
						"switchDefinitionNum  =无此项数据");
			}
			if (this.downloadedSize >= 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "该段视频下载的数据量 =" + this.downloadedSize);
				statParams.put("d_data_size", Integer.toString(this.downloadedSize));// 下载数据量
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "downloadedSize  =无此项数据");
			}
			if (this.vodType > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "progType=" + this.vodType);
				statParams.put("vod_type", Integer.toString(this.vodType));// 点播类型
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "progType  =无此项数据");
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "mediaSize=" + this.mediaSize);
			statParams.put("media_size", Integer.toString(this.mediaSize));// 视频大小
			Logger.log("", 0, 40, "@@@-统计值-@@@", "vidSeq=" + this.playNo);
			statParams.put("playno", Integer.toString(this.playNo));// vidSeq
																	
			Logger.log("", 0, 40, "@@@-统计值-@@@", "singalStrenth=" + this.netStrength);
			statParams.put("net_strength", Integer.toString(this.netStrength));// 信号强度
																				
			Logger.log("", 0, 40, "@@@-统计值-@@@", "networkType=" + this.netType);
			statParams.put("net_type", Integer.toString(this.netType));// 信号类型
			Logger.log("", 0, 40, "@@@-统计值-@@@", "hasSdcard="
					+ (this.hasSdcard ? valueOne : 0));
			statParams.put("sd_card", Integer.toString(this.hasSdcard ? valueOne : 0));// 是否有SD卡
			Logger.log("", 0, 40, "@@@-统计值-@@@", "payStatus=" + this.payStatus);
			statParams.put("pay_status", Integer.toString(this.payStatus));// 是否收费

			Logger.log("", 0, 40, "@@@-统计值-@@@", "skipStartOrEnd=" + this.skipFlag);
			statParams.put("skip", Integer.toString(this.skipFlag));// 是否跳过片头片尾
			Logger.log("", 0, 40, "@@@-统计值-@@@", "usePreLoad=" + this.preLoadFlag);
			statParams.put("pre_load", Integer.toString(this.preLoadFlag));// 使用预加载
			if (!TextUtils.isEmpty(this.albumId)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "专辑ID=" + this.albumId);
				statParams.put("ablum", this.albumId);// 专辑ID
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "专辑ID  =无此项数据");
			}
			statParams.put("getvinfo_errcode", Integer.toString(this.getVinfoErrCode));
			statParams.put("play_status", Integer.toString(this.playStatus));

			if (this.getPlayerLevel() >= 0) {
				statParams.put("phone_player_level", Integer.toString(this.getPlayerLevel()));
			}
			
			statParams.put("adcall", Integer.toString(this.adCallCount));
			statParams.put("ad_play_step", Integer.toString(this.adPlayStep));//广告播放进程
			statParams.put("ad_time", Integer.toString(this.adTime));	//广告时间
			statParams.put("ad_play_time", Integer.toString(this.adPlayTime));	//广告播放时间
			statParams.put("skip_ad_flag", Integer.toString(this.skipAdFlag));	//广告是否被跳过
			statParams.put("click_ad_detail_flag", Integer.toString(this.clickAdDetailFlag));	//是否点击了广告详情
			statParams.put("player_inner_error", Integer.toString(this.playerInnerError));	//播放器内部错误
			
			// Raw epoch milliseconds of the last buffering span and the last seek, so the server
			// can place them on a timeline.
			statParams.put("block_start", String.valueOf(this.bufferingStartTime));
			statParams.put("block_end", String.valueOf(this.bufferingEndTime));
			statParams.put("seek_start", String.valueOf(this.seekStartTime));
			statParams.put("seek_end", String.valueOf(this.seekEndTime));
			statParams.put("down_last_error", Integer.toString(this.downLastError));
			if (-1 != ckeyVersionValue) {
				statParams.put("ckey_ver", Integer.toString(ckeyVersionValue));
			}
			statParams.put("use_omx", String.valueOf(useOmx));
			statParams.put("use_omx_ret", String.valueOf(useOmxRet));
			statParams.put("blocktime_1", String.valueOf(blockTimeFlag));
			statParams.put("HaPlayerErrorCode", String.valueOf(haPlayerErrorCode));
			// The CPU usage value is cast to long before being stringified, so any fraction is
			// dropped.
			statParams.put("averageCpuUsage", String.valueOf((long)VcSystemInfo.getSystemCpuUsage(cpuStatFileA, cpuStatFileB)));
			statParams.put("phone_dolby_level", String.valueOf(this.dolbyLevel));
			statParams.put("is_vip", String.valueOf(isVip() ? 1 : 0));
			mtaTableName = "boss_cmd_vod";
		}
			break;
		// Live layout: optional keys such as max, down, ptick and recnn are sent only when
		// positive or non-empty.
		case 2: {
			Logger.log("", 0, 40, "@@@-统计值-@@@", "上报命令字=9(直播)");
			statParams.put("cmd", Integer.toString(9));// 命令字

			Logger.log("", 0, 40, "@@@-统计值-@@@", "上报类型=0:播放结束后上报播放质量");
			statParams.put("report_type", String.valueOf(0));
			if (this.maxSpeed > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "maxSpeed =" + this.maxSpeed);
				statParams.put("max", Integer.toString((int)this.maxSpeed));// 最高网速
			}
			if (this.downSpeed > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "playerClspeed ="
						+ this.downSpeed);
				statParams.put("down", Integer.toString(this.downSpeed));// 平均网速
			}
			if (this.firstLoadingDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "首次缓冲耗时 ="
						+ this.firstLoadingDuration);
				statParams.put("ptick", Integer.toString((int)this.firstLoadingDuration));// 首次缓冲耗时
			}
			if (this.getVkeyDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "连接服务器时间 ="
						+ this.getVkeyDuration);
				statParams.put("get_vkey_t", Integer.toString((int)this.getVkeyDuration));// 连接服务器耗时
			}
			if (!TextUtils.isEmpty(this.programId)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "programId =" + this.programId);
				statParams.put("prog", this.programId);
			}
			if (!TextUtils.isEmpty(this.albumId)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "专辑ID=" + this.albumId);
				statParams.put("ablum", this.albumId);// 专辑ID
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "专辑ID  =无此项数据");
			}
			statParams.put("ad", String.valueOf(this.adCallCount));
			if (this.reconnectCount > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "重连次数=" + this.reconnectCount);
				statParams.put("recnn", Integer.toString(this.reconnectCount));// 重连次数
			}
			if (this.blockingCount > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "重连次数=" + this.blockingCount);
				statParams.put("blocking", Integer.toString(this.blockingCount));
			}
			if (this.errCode != 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "播放错误码 =" + this.errCode);
				statParams.put("err_code", Integer.toString(this.errCode));// 播放错误码
																			
			}
			if (this.cdnId > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "cdnId =" + this.cdnId);
				statParams.put("cdnid", Integer.toString(this.cdnId));// cdnId
																
			}
			if(!TextUtils.isEmpty(this.serverIp))
			{
				Logger.log("", 0, 40, "@@@-统计值-@@@", "服务器Ip=" + this.serverIp);
				statParams.put("svr_ip", this.serverIp);								
			}
			if (!TextUtils.isEmpty(this.playUrl)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "播放地址=" + this.playUrl);
				statParams.put("play_url", this.playUrl);// 播放地址
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放时长=" + this.playDuration);
			// Wall time since startPlayback minus pauses and live buffering: 100,000 ms elapsed
			// with 20,000 paused and 5,000 buffering gives play = 75,000. A zero or negative
			// result leaves play out.
			long _play = getPlayDuration() - this.pausedTime - this.liveBlockTime;
			if (_play > 0) {
				statParams.put("play", Integer.toString((int)_play));
				try {
					Class cls = Class
							.forName("com.tencent.qqlive.ona.base.AppLaunchReporter");
					Method method = cls.getMethod("increaseAppPlayTime",
							new Class[] { Long.TYPE });
					method.invoke(null, new Object[] { Long
							.valueOf(_play) });
				} catch (Throwable e) {
					Logger.log("PlayerQualityReport.java", 0, 20, "PlayerQualityReport",
							"increaseAppPlayTime :" + e.toString());
				}
			}
			
			if (this.getVinfoDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "getVinfo耗时 =" + this.getVinfoDuration);
				statParams.put("get_vinfo_t", Integer.toString((int)this.getVinfoDuration));// getVinfo耗时
			} else {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "getVinfo耗时  =无此项数据");
			}
			if(this.getPlayerLevel() >= 0){
				statParams.put("phone_player_level", Integer.toString(this.getPlayerLevel()));
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "总缓冲次数 =" + this.liveBlockCount);
			// Live counters come from startLiveBuffering and finishLiveBuffering, not from the vod
			// buffering pair.
			statParams.put("block_count", Integer.toString(this.liveBlockCount));// 缓冲次数
			Logger.log("", 0, 40, "@@@-统计值-@@@", "总缓冲时长 =" + this.liveBlockTime);
			statParams.put("block_time", Integer.toString((int)this.liveBlockTime));// 缓冲耗时
	        Logger.log("", 0, 40, "@@@-统计值-@@@", "networkType=" + this.netType);
	        statParams.put("net_type", Integer.toString(this.netType));//信号类型
	        statParams.put("net_strength", Integer.toString(this.netStrength));
	        statParams.put("getvinfo_errcode", Integer.toString(this.getVinfoErrCode));
			statParams.put("play_status", Integer.toString(this.playStatus));
			statParams.put("adcall", Integer.toString(this.adCallCount));
			statParams.put("ad_time", Integer.toString(this.adTime));	//广告时间
			statParams.put("ad_play_time", Integer.toString(this.adPlayTime));	//广告播放时间
			statParams.put("skip_ad_flag", Integer.toString(this.skipAdFlag));	//广告是否被跳过
			statParams.put("click_ad_detail_flag", Integer.toString(this.clickAdDetailFlag));	//是否点击了广告详情
			statParams.put("player_inner_error", Integer.toString(this.playerInnerError));	//播放器内部错误
			statParams.put("down_last_error", Integer.toString(this.downLastError));
			statParams.put("phone_dolby_level", String.valueOf(this.dolbyLevel));
			mtaTableName = "boss_cmd_live";
		}
			break;
		// Offline layout: play_source is fixed at 2 and only a reduced set of keys is sent.
		case 3: {
			Logger.log("", 0, 40, "@@@-统计值-@@@", "上报命令字=8(点播)");
			statParams.put("cmd", Integer.toString(8));// 命令字

			if (this.playDuration > 0L) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "播放总时长=" + this.playDuration +"ms");
				statParams.put("play", Integer.toString((int)this.playDuration));
				try {
					Class cls = Class
							.forName("com.tencent.qqlive.ona.base.AppLaunchReporter");
					Method method = cls.getMethod("increaseAppPlayTime",
							new Class[] { Long.TYPE });
					method.invoke(null, new Object[] { Long
							.valueOf(this.playDuration) });
				} catch (Throwable e) {
					Logger.log("PlayerQualityReport.java", 0, 20, "PlayerQualityReport",
							"increaseAppPlayTime :" + e.toString());
				}
			}

			if (this.dragCount > 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "totalDragNum=" + this.dragCount);
				// Here seek_time carries the number of seeks from recordDrag, whereas the vod
				// layout uses it for stuck milliseconds.
				statParams.put("seek_time", Integer.toString(this.dragCount));// 拖动次数
			}

			if (this.videoDurationSec > 0.0F) {
				// The float seconds value is truncated: 95.8 becomes "95".
				statParams.put("vtime", Integer.toString((int)this.videoDurationSec));
			}
			if (this.errCode != 0) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "错误码=" + this.errCode);
				statParams.put("err_code", Integer.toString(errCode));// 播放错误码
			}
			Logger.log("", 0, 40, "@@@-统计值-@@@", "观看模式=离线");
			statParams.put("play_source", Integer.toString(2));
			if (!TextUtils.isEmpty(this.playUrl)) {
				Logger.log("", 0, 40, "@@@-统计值-@@@", "播放地址=" + this.playUrl);
				statParams.put("play_url", this.playUrl);// 播放地址
			}
			if (this.videoFormatId > 0) 
			{
				Logger.log("", 0, 40, "@@@-统计值-@@@", "视频格式ID(区分多码率) =" + this.videoFormatId);
				statParams.put("vodf", Integer.toString(this.videoFormatId));// 视频格式ID(区分多码率)
			}
			statParams.put("is_vip", String.valueOf(isVip() ? 1 : 0));
			statParams.put("sd_card", Integer.toString(this.hasSdcard ? valueOne : 0));// 是否有SD卡
			statParams.put("getvinfo_errcode", Integer.toString(this.getVinfoErrCode));
			statParams.put("play_status", Integer.toString(this.playStatus));
			statParams.put("adcall", Integer.toString(this.adCallCount));
			statParams.put("ad_time", Integer.toString(this.adTime));	//广告时间
			statParams.put("ad_play_time", Integer.toString(this.adPlayTime));	//广告播放时间
			statParams.put("skip_ad_flag", Integer.toString(this.skipAdFlag));	//广告是否被跳过
			statParams.put("click_ad_detail_flag", Integer.toString(this.clickAdDetailFlag));	//是否点击了广告详情
			statParams.put("player_inner_error", Integer.toString(this.playerInnerError));	//播放器内部错误
			statParams.put("down_last_error", Integer.toString(this.downLastError));
			if (-1 != ckeyVersionValue) {
				statParams.put("ckey_ver", Integer.toString(ckeyVersionValue));
			}
			mtaTableName = "boss_cmd_vod";
		}
			break;
		// Any other play mode sends nothing and leaves the counters unreset.
		default:
			return;
		}
		
		Logger.log("", 0, 40, "@@@-统计值-@@@", "上报时是否有网络=" + hasNetwork);
		// Shared by all three layouts: 1 when the caller says a network was present at report
		// time, 2 when not.
		statParams.put("net_ok", Integer.toString(hasNetwork ? valueOne : valueTwo));
		
		if(playerType == 2)
		{
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放器类型=2(自研播放器)");
        	statParams.put("player_type", Integer.toString(playerType));
		}
		else
		{
			Logger.log("", 0, 40, "@@@-统计值-@@@", "播放器类型=1(系统播放器)");
        	statParams.put("player_type", Integer.toString(playerType));
		}
		// use_p2p reflects the download component's P2P preference at report time, not a per-video
		// value.
		statParams.put("use_p2p", Integer.toString(FactoryManager.getComponentManager().getMPreferP2P()?1:0));
		statParams.put("cpu", getCpuInfo());
		statParams.put("proxy_ver", this.getProxyVer());
		// stick is the static time from recordStickTime, or 0 if it was never called.
		statParams.put("stick", String.valueOf(stickTime));
		this.statistic.report(statParams, JniReport.DEFAULT_TYPE);
        Properties properties = new Properties();
        fillCommonProperties(properties);
        Logger.log("", 0, 30, "PlayerQualityReport", "点播播放质量上报");
        for (Map.Entry<String, String> entry : statParams.entrySet()) 
        {
            String key = entry.getKey();
            String value = entry.getValue();
            if (key != null && value != null) 
            {
                Logger.log("", 0, 30, "PlayerQualityReport","mta report:" + key + "=" + value);
                properties.put(key, value);
            }
        }
        StatServiceImpl.trackCustomKVEvent(context, mtaTableName, properties, MtaReportInfo.getReportedInfo());
        // Runs only after a successful layout, so the next playback starts from zeroed counters.
        reset();
    }

	/**
	 * Adds device and app keys to every key-value event: a fixed devtype of 2, user ids, device
	 * ids, OS, model, carrier codes, screen size and versions.
	 */
	private void fillCommonProperties(Properties properties) {
		properties.put("devtype", Integer.toString(2));
		if (qq != null)
			properties.put("qq", qq);
		// Always present, since getOpenId turns null into "0".
		properties.put("openid", getOpenId());
		// guid
		if (androidId != null) {
			// The same android id is sent under both guid and devid.
			properties.put("guid", androidId);
			properties.put("devid", androidId);
		} else
			Logger.log("", 0, 10, "@@@-统计值-@@@", "guid为空");
		
		// marketID
		if (!TextUtils.isEmpty(String.valueOf(VcSystemInfo.getMarketId(TencentVideo.getApplicationContext())))) {
			properties.put("market_id", String.valueOf(VcSystemInfo.getMarketId(TencentVideo.getApplicationContext())));
		}
		
		properties.put("os_ver", Build.VERSION.RELEASE);
		properties.put("dev_model", Build.MODEL);
		
		if (!TextUtils.isEmpty(staGuid)) {
			properties.put("sta_guid", staGuid);
		} else {
			Logger.log("", 0, 10, "@@@-统计值-@@@", "staguid为空");
		}
		
		if (!TextUtils.isEmpty(VcSystemInfo.getDeviceIMEI(TencentVideo.getApplicationContext())))
			properties.put("imei", VcSystemInfo.getDeviceIMEI(TencentVideo.getApplicationContext()));
		
		if (!TextUtils.isEmpty(VcSystemInfo.getDeviceIMSI(TencentVideo.getApplicationContext())))
			properties.put("imsi", VcSystemInfo.getDeviceIMSI(TencentVideo.getApplicationContext()));
		
		if(!TextUtils.isEmpty(VcSystemInfo.getDeviceMacAddr(TencentVideo.getApplicationContext())))
			properties.put("mac", VcSystemInfo.getDeviceMacAddr(TencentVideo.getApplicationContext()));

		if (!TextUtils.isEmpty(String.valueOf(VcSystemInfo.getMCC(TencentVideo.getApplicationContext())))) {
			properties.put("mcc", String.valueOf(VcSystemInfo.getMCC(TencentVideo.getApplicationContext())));
		}
	
		if (!TextUtils.isEmpty(String.valueOf(VcSystemInfo.getMNC(TencentVideo.getApplicationContext())))) {
			properties.put("mnc", String.valueOf(VcSystemInfo.getMNC(TencentVideo.getApplicationContext())));
		}

		// Width and height joined with "*", for example "1080*1920".
		properties.put("rslt", VcSystemInfo.getScreenWidth(TencentVideo.getApplicationContext())
						+ "*"
						+ VcSystemInfo.getScreenHeight(TencentVideo.getApplicationContext()));
		
		properties.put("app_ver", PlayerErrorPolicy.getPlayerVersion());
		properties.put("th3_app", VcSystemInfo.getAppVersionName(TencentVideo.getApplicationContext()));
		properties.put("network_type", String.valueOf(VcSystemInfo.getNetworkClass(this.context)));
		// Stored as a Long object, not a string, unlike the other values here.
		properties.put("current_time", System.currentTimeMillis());
		properties.put("play_ver", PlayerErrorPolicy.getPlayerVersion());
		
		//用户自定义的上报字段
		if(TencentVideo.getReportInfoMap() != null)
		{
			// App-supplied pairs are added last among the common keys and replace any common key
			// with the same name; null keys and values are skipped.
			for (Map.Entry<String, String> entry : TencentVideo.getReportInfoMap().entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				if (key != null && value != null) {
					Logger.log("", 0, 30, "PlayerQualityReport","app report info:" + key + "=" + value);
					properties.put(key, value);
				}
			}
		}

	}

	public void setNetType(int netType) {
		this.netType = netType;
	}

	public void setNetStrength(int netStrength) {
		this.netStrength = netStrength;
	}

	public void setErrCode(int errCode) {
		this.errCode = errCode;
	}

	public boolean isDragged() {
		return this.isDragged;
	}

	/**
	 * Elapsed wall time since startPlayback, or 0 before it is called or after reset().
	 */
	public long getPlayDuration() {
		return this.playStartTime != 0L ? System.currentTimeMillis() - this.playStartTime
				: 0L;
	}

	/**
	 * Callers add finished play spans; the total is what the vod and offline reports send as play.
	 */
	public void addPlayDuration(long duration) {
		this.playDuration += duration;
	}

	/**
	 * Stores a start timestamp in the duration field; finishGetVinfo turns it into elapsed
	 * milliseconds.
	 */
	public void markGetVinfoStart() {
		this.getVinfoDuration = System.currentTimeMillis();
	}

	/**
	 * Needs markGetVinfoStart first: a start of 10,000 and a finish at 10,350 store and return
	 * 350. If no start was recorded (0), it returns 0 unchanged. The int arguments are not used.
	 */
	public long finishGetVinfo(int mediaType, int videoFormat, int seekNo,
			int cdnId, int progType, int portStep) {
		if (this.getVinfoDuration > 0L) {
			this.getVinfoDuration = (System.currentTimeMillis() - this.getVinfoDuration);
		}
		return this.getVinfoDuration;
	}

	public void setVodFormatId(int vodFormat) {
		this.videoFormatId = vodFormat;
	}

	public void setCdnId(int cdnId) {
		this.cdnId = cdnId;
	}

	public void setVodType(int progType) {
		this.vodType = progType;
	}

	public void setExtraFlag(int extraFlag) {
		this.extraFlag = extraFlag;
	}

	public void setVideoTime(int videoTime2) {
		this.videoTime = videoTime2;
	}

	public void setMediaSize(int fileSize) {
		this.mediaSize = fileSize;
	}

	public void setProgramId(String progId) {
		this.programId = progId;
	}

	public void setBlockingCount(int blockingCount2) {
		this.blockingCount = blockingCount2;
	}

	public void setExtraTime(long startPlayPos) {
		this.extraTime = startPlayPos;
	}

	/**
	 * Play-count report (cmd 13), sent to Statistic and as "boss_cmd_vv". Its state arguments come
	 * from the caller rather than from the matching fields, and it does not reset anything.
	 */
	public void reportPlayCount(Context context, String reportKey, int getVinfoErrCode, int reportType,
			int adReportStatus, int playStatus, int serialNumber, int hotPlayFlag, boolean hasNetwork,
			Map<String, String> thirdPartyInfo) {
		if (true == screenshotMode) {
			Logger.log("", 0, 40, "播放量上报", "截图直接返回不上报");
			return;
		}
		HashMap<String, String> statParams = new HashMap<String, String>();
		if (!TextUtils.isEmpty(getUpcDesc())) {
			statParams.put("upc", Integer.toString(1));
			statParams.put("upc_desc", getUpcDesc());
		}
		if (-1 != getSourceType()) {
			statParams.put("source_type", Integer.toString(getSourceType()));
		}
		if (!TextUtils.isEmpty(PlayerErrorPolicy.getBizType())) {
			statParams.put("biz_type", PlayerErrorPolicy.getBizType());
		}
		statParams.put("sdk_package", sdkPackage);
		if (!TextUtils.isEmpty(extraInfo)) {
			statParams.put("extraInfo", extraInfo);
		}
		if (!TextUtils.isEmpty(getSsid())) {
			statParams.put("ssid", getSsid());
		}
		if (!TextUtils.isEmpty(getBssid())) {
			statParams.put("bssid", getBssid());
		}
		if (!TextUtils.isEmpty(getRequestId())) {
			statParams.put("requestid", getRequestId());
		}
		if (!TextUtils.isEmpty(getPlaySerialNumber())) {
			statParams.put("play_serial_number", getPlaySerialNumber());
		}
		statParams.put("video_type", Integer.toString(this.videoType));
		if (this.getVkeyDuration > 0L) {
			Logger.log("", 0, 40, "@@@-统计值-@@@", "geturl耗时 =" + this.getVkeyDuration);
			statParams.put("get_vkey_t", Integer.toString((int) this.getVkeyDuration));
		}
		if (!TextUtils.isEmpty(this.playUrl)) {
			statParams.put("play_url", this.playUrl);
		}
		int nPlayMode;
		// Same 2↔3 swap as the other reports, but mode 6 is kept and an unknown mode is passed
		// through as is; for example 9 stays "9" instead of becoming 1.
		switch (this.playMode) {
		case 1:
			nPlayMode = 1;
			break;
		case 2:
			nPlayMode = 3;
			break;
		case 3:
			nPlayMode = 2;
			break;
		case 4:
			nPlayMode = 4;
			break;
		case 5:
			nPlayMode = 5;
			break;
		case 6:
			nPlayMode = 6;
			break;
		default:
			nPlayMode = this.playMode;
			break;
		}
		statParams.put("play_source", Integer.toString(nPlayMode));
		if (!TextUtils.isEmpty(getVid())) {
			statParams.put("vid", getVid());
		}
		if (this.cdnId > 0) {
			statParams.put("cdnid", Integer.toString(this.cdnId));
		}
		if (this.vodType > 0) {
			statParams.put("vod_type", Integer.toString(this.vodType));
		}
		if (!TextUtils.isEmpty(this.albumId)) {
			statParams.put("ablum", this.albumId);
		}
		statParams.put("report_type", Integer.toString(reportType));
		statParams.put("getvinfo_errcode", Integer.toString(getVinfoErrCode));
		statParams.put("ad_report_status", Integer.toString(adReportStatus));
		statParams.put("play_status", Integer.toString(playStatus));
		// Both branches send the same playerType value; only the log text differs.
		if (playerType == 2) {
			Logger.log(StackInfo.getFileName(), StackInfo.getLineNumber(), 40, "@@@-统计值-@@@",
					"播放器类型=2(自研播放器)");
			statParams.put("player_type", Integer.toString(playerType));
		} else {
			Logger.log(StackInfo.getFileName(), StackInfo.getLineNumber(), 40, "@@@-统计值-@@@",
					"播放器类型=1(系统播放器)");
			statParams.put("player_type", Integer.toString(playerType));
		}
		statParams.put("serial_number", Integer.toString(serialNumber));
		statParams.put("net_type", Integer.toString(this.netType));
		statParams.put("net_ok", Integer.toString(hasNetwork ? 1 : 2));
		// Renames the caller's third-party keys to th3_* keys; absent or null entries are left
		// out.
		if (thirdPartyInfo != null) {
			if (thirdPartyInfo.get("channelid") != null) {
				statParams.put("th3_client_id", thirdPartyInfo.get("channelid"));
			}
			if (thirdPartyInfo.get("networkid") != null) {
				statParams.put("th3_netid", thirdPartyInfo.get("networkid"));
			}
			if (thirdPartyInfo.get("deviceid") != null) {
				statParams.put("th3_devid", thirdPartyInfo.get("deviceid"));
			}
			if (thirdPartyInfo.get("videoid") != null) {
				statParams.put("th3_vid", thirdPartyInfo.get("videoid"));
			}
		}
		statParams.put("hot_play_flag", Integer.toString(hotPlayFlag));
		statParams.put("cmd", Integer.toString(13));
		this.statistic.report(statParams, JniReport.DEFAULT_TYPE);
		Properties properties = new Properties();
		fillCommonProperties(properties);
		for (Map.Entry<String, String> entry : statParams.entrySet()) {
			String key = entry.getKey();
			String value = entry.getValue();
			if (key != null && value != null) {
				Logger.log("", 0, 40, "播放量上报(MTA)", key + "=" + value);
				properties.put(key, value);
			}
		}
		StatServiceImpl.trackCustomKVEvent(context, "boss_cmd_vv", properties, MtaReportInfo.getReportedInfo());
	}

	public void setUseDlna(int useDlna) {
		this.useDlna = useDlna;
	}

	public void setDownloadedSize(int downloadedSize) {
		this.downloadedSize = downloadedSize;
	}

	/**
	 * Every call adds one to definitionSwitchCount, but only known names add a digit. For example,
	 * "sd", "hd", "fhd" gives "235" with a count of 3. "mp4" and "hd" both map to 3, and an
	 * unknown name such as "4k" raises the count without a digit.
	 */
	public void appendDefinitionSwitch(String cur) {
		this.definitionSwitchCount++;
		if ("msd".equalsIgnoreCase(cur)) {
			this.definitionFlag = (this.definitionFlag + '1');
		} else if ("sd".equalsIgnoreCase(cur)) {
			this.definitionFlag = (this.definitionFlag + '2');
		} else if (("mp4".equalsIgnoreCase(cur))
				|| ("hd".equalsIgnoreCase(cur))) {
			this.definitionFlag = (this.definitionFlag + '3');
		} else if ("shd".equalsIgnoreCase(cur)) {
			this.definitionFlag = (this.definitionFlag + '4');
		} else if ("fhd".equalsIgnoreCase(cur)) {
			this.definitionFlag = (this.definitionFlag + '5');
		}
	}

	public void setHasSdcard(boolean hasSdcard) {
		this.hasSdcard = hasSdcard;
	}

	public void setAlbumId(String albumId) {
		this.albumId = albumId;
	}

	public void setPlayerType(int playerType) {
		this.playerType = playerType;
	}

	public int getPlayerType() {
		return this.playerType;
	}

	public void setVideoType(int videoType) {
		this.videoType = videoType;
	}

	public void setGetVinfoErrCode(int getVinfoErrCode) {
		this.getVinfoErrCode = getVinfoErrCode;
	}

	public void setAdCallCount(int adCall) {
		this.adCallCount = adCall;
	}

	public void setDownLastError(int down_last_error) {
		this.downLastError = down_last_error;
	}
	
	public void setPlayerInnerError(int playerInnerError){
		this.playerInnerError = playerInnerError;
	}

	private String vid;

	public String getVid() {
		return this.vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	private int reservedQ;

	public void setReservedQ(int reservedQ) {
		this.reservedQ = reservedQ;
	}
	
	public void setReportFlag(boolean reportFlag) {
		this.reportFlag = reportFlag;
	}

	public String getCpuInfo()
	{
		return cpuInfo;
	}

	public void setCpuInfo(String cpuInfo)
	{
		this.cpuInfo = cpuInfo;
	}

	public void setMma(int mma)
	{
		this.mma = mma;
	}
	
	/**
	 * Start point for enterPreparedDuration, measured in recordFirstLoading.
	 */
	public void recordEnterTime() {
		enterTime = System.currentTimeMillis();
	}
	/**
	 * Only main-content rendering counts; preload or ad frames leave the buffer stats' render
	 * start time unchanged.
	 */
	public void recordRenderStart(boolean isPreLoad,boolean isAd) {
		
		if (!isPreLoad && !isAd) {
			renderStartTime = System.currentTimeMillis();
			
			this.statistic.getBufferStat().setRenderStartTime(renderStartTime);
		}
	}

	/**
	 * Must be paired with recordResume or recordPauseEnd, which add the span to pausedTime.
	 */
	public void recordPause() {
		pauseStartTime = System.currentTimeMillis();
		paused = true;
	}

	public boolean isPaused() {
		return paused;
	}

	/**
	 * Adds the span since recordPause: paused at 50,000 and resumed at 53,000 adds 3,000 ms to the
	 * total.
	 */
	public void recordResume() {
		pausedTime = System.currentTimeMillis() - pauseStartTime + pausedTime;
		paused = false;
	}

	/**
	 * Same accounting as recordResume.
	 */
	public void recordPauseEnd() {
		pausedTime = System.currentTimeMillis() - pauseStartTime + pausedTime;
		paused = false;
	}

	/**
	 * reset() turns screenshot mode off again, so it must be set again for each playback.
	 */
	public void setScreenshotMode(boolean isScreenshotMode)
	{
		screenshotMode = isScreenshotMode;
	}

	public void setUpcDesc(String upcdesc) {
		this.upcDesc = upcdesc;
	}

	public String getUpcDesc() {
		return this.upcDesc;
	}

	public void setSourceType(int mSourceType) {
		this.sourceType = mSourceType;
	}

	public int getSourceType() {
		return this.sourceType;
	}

	public void setCkeyVersion(int version) {
		this.ckeyVersionValue = version;
	}
	
	private long liveBlockStart;
	
	/**
	 * Live buffering is tracked on its own clock; the buffering flag lets callers ask isBuffering
	 * while a span is open.
	 */
	public void startLiveBuffering(){
		liveBlockStart = System.currentTimeMillis();
		buffering = true;
	}
	
	/**
	 * Each span is clamped to 30,000 ms before being added, and also when it is negative. A call
	 * without a start since reset() measures from 0 and also ends up as 30,000.
	 */
	public void finishLiveBuffering(){
		long duration = System.currentTimeMillis() - liveBlockStart;
		Logger.log("", 0, 30, "PlayerQualityReport", "缓冲耗时finishBuffering="
				+ duration);
		if ((duration > 30000L)
				|| (duration < 0L)) {
			duration = 30000L;
		}
		liveBlockTime += duration;
		liveBlockCount++;
		buffering = false;
	}
	
	public boolean isBuffering(){
		return buffering;
	}

	public void setUseOmx(int useOmx) {
		this.useOmx = useOmx;
	}

	public void setUseOmxRet(int useOmxRet) {
		this.useOmxRet = useOmxRet;
	}

	public void setBlockTimeFlag(int blockTimeFlag) {
		this.blockTimeFlag = blockTimeFlag;
	}

	public void setHaPlayerErrorCode(int haPlayerErrorCode) {
		this.haPlayerErrorCode = haPlayerErrorCode;
	}

	public String getSsid(){
		return TextUtils.isEmpty(ssid) ? "" : ssid;
	}
	
    /**
     * An empty or null value is ignored and the previous ssid is kept; longer values are cut to
     * their first 64 characters.
     */
    public void setSsid(String ssid){
    	if(TextUtils.isEmpty(ssid)){
    		return;
    	}
        if(ssid.length() > 64 ){
            try {
                ssid = ssid.substring(0, 64);
            } catch (Exception e) {
                ssid = "";
            }
        }
        this.ssid = ssid;
    }

	public String getBssid(){
		return TextUtils.isEmpty(bssid) ? "" : bssid;
	}
	
	/**
	 * Same rule as setSsid with a 32-character limit; an empty value keeps the previous bssid.
	 */
	public void setBssid(String bssid){
    	if(TextUtils.isEmpty(bssid)){
    		return;
    	}
    	if(bssid.length() > 32){
    		try {
    			bssid = bssid.substring(0, 32);
			} catch (Exception e) {
				bssid = "";
			}
    	}
		this.bssid = bssid;
	}

	/**
	 * Public, starts at -1 and is only written in the code shown.
	 */
	public long progressPosition = -1;

	public void setProgressPosition(long progressPosition) {

		this.progressPosition = progressPosition;
	}

	/**
	 * Both paths are read together when the vod report computes average CPU usage.
	 */
	public void setCpuStatFileA(String aString) {
		this.cpuStatFileA = aString;
	}
	public void setCpuStatFileB(String bstring) {
		this.cpuStatFileB = bstring;
	}
	
	/**
	 * An empty value keeps the previous extraInfo, which reset() does not clear; longer text is
	 * cut to 1024 characters.
	 */
	public void setExtraInfo(String extraInfo) {
		if(TextUtils.isEmpty(extraInfo)){
    		return;
    	}
        if(extraInfo.length() > 1024 ){
            try {
            	extraInfo = extraInfo.substring(0, 1024);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        }
		this.extraInfo = extraInfo;
	}

	public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
    
    /**
     *请求ID 
     */
    public String getRequestId() {
        return requestId;
    }

	/**
	 * Sent as is_ad_prepared in every quality report; reset() sets it back to 0.
	 */
	private int adPrepared = 0;
	public void setPlayerLevel(int playerLevel) {
		this.playerLevel = playerLevel;
	}
	public int getPlayerLevel() {
		return playerLevel;
	}
    public void setProxyVer(String mProxyVer){
		proxyVer = mProxyVer;
    }
	
    public String getProxyVer(){
    	return proxyVer;
    }

	public boolean isVip() {
		return vip;
	}

	public void setVip(boolean vip) {
		this.vip = vip;
	}
	
	/**
	 * Empty by default, so proxy_ver is sent as an empty string until setProxyVer is called.
	 */
	private String proxyVer = "";
	/**
	 * Zero until recordEnterTime runs; a first load with no enter time gives a span over 60 s,
	 * which is clamped to 60,000.
	 */
	private long enterTime = 0;
	private long enterPreparedDuration = 0;
	
	public void setServerIp(String ip)
	{
		serverIp = ip;
	}
	/**
	 * Static and shared by all instances; the time is sent as stick in every playback-quality
	 * report.
	 */
	public static void recordStickTime(){
		stickTime = System.currentTimeMillis();
	}
}
