package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Map;

/**
 * 房间信息
 */
public final class LiveShowRoomInfo extends JceStruct {
	/**房间ID*/
	@Nullable
	public java.lang.String roomID = "";
	/**房间名*/
	@Nullable
	public java.lang.String roomName = "";
	/**主播信息*/
	@Nullable
	public User owner = null;
	/**封面*/
	@Nullable
	public Picture cover = null;
	/**背景大图*/
	@Nullable
	public Picture backgroundPic = null;
	/**房间热度值*/
	public long totalNum = 0L;
	/**房间在线人数*/
	public long onlineNum = 0L;
	/**地理位置*/
	@Nullable
	public GeoInfo location = null;
	/***************************************************************************<br />
	 * 0、上行流使用FMS<br />
	 * 1、上行流使用NGINX<br />
	 */
	public int streamType = 0;
	/**送礼用户列表*/
	@Nullable
	public ArrayList<GiftSender> giftSenders = null;
	/**分享*/
	@Nullable
	public OutShare share = null;
	/**房间积分值*/
	public int score = 0;
	/**房间状态*/
	public int roomStatus = 0;
	/**上行流文件名*/
	@Nullable
	public java.lang.String fileName = "";
	/**预约直播时间戳*/
	public long appointTime = 0L;
	/**预约人数*/
	public long appointNum = 0L;
	/**录制时长*/
	public long duration = 0L;
	/**当天增加粉丝数*/
	public long increaseFansNum = 0L;
	/**能否开启预约直播，0为不能开始，1为可以开始*/
	public int isEnableStartAppointLiveShow = 0;
	/**摄像头类型*/
	public int cameraType = 0;
	/**是否能发gif  1/0*/
	public int enableGif = 0;
	/**是否禁言*/
	public int disableComment = 0;
	/**房间权限*/
	public int roomRight = 0;
	/**直播间扩展信息，主要用于直播间配置信息拉取*/
	@Nullable
	public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;
	/**多路视频url，见LIVEAVINFO_XXX宏定义*/
	@Nullable
	public java.lang.String multiVideoStreamUrl = "";
	/**是否在录制视频*/
	public int isRecordVideo = 0;
	/**合进视频点播地址的信息，用来获取缩略图、视频url等*/
	@Nullable
	public RecordPlayInfo recordPlayInfo = null;
	/**开播开始时间戳*/
	public long beignTime = 0L;
	/**视频流地址*/
	@Nullable
	public java.lang.String videoRtmpUrl = "";
	/**上行流引擎类型，0:nga 1:fms(用来标识当前房间的视频根流格式,根流高清播放走根流用RtmpUrl字段,根流非高清走Hls,目前是程序内置拼接规则2:nginx 3:fms)*/
	@Nullable
	public java.lang.String upStreamEngine = "";
	/**房间创建平台QUA*/
	@Nullable
	public java.lang.String roomCreateQua = "";
	/**清晰度档位与HlsUrl对应map*/
	@Nullable
	public Map<Integer, String> videoHlsUrlMap = null;
	/**服务器时间*/
	public int serverTimestamp = 0;
	/**服务器与客户端的时间差，=cilenttime - servertime*/
	public int serverClientTime = 0;
	/**前后摄像头  0前置摄像头   1后置摄像头*/
	public int cameraStatus = 0;
	/**tag信息列表，用于查询主页热门推荐的tag*/
	@Nullable
	public ArrayList<String> taglist = null;
	/**对于用户是否是房管，0, 1*/
	public byte isRoomAdmin = 0;
	/**房间权限V2*/
	public int roomRightV2 = 0;
	/**预约状态*/
	public int appointStatus = 0;
	/**直播间行为事件，如：房间关闭*/
	@Nullable
	public Action action = null;
	/**房间描述*/
	@Nullable
	public java.lang.String roomDesc = "";
	/**视频流灾备url*/
	@Nullable
	public ArrayList<String> backupRtmpUrl = null;
	/**已结束的直播单是否直播期间被删除*/
	public int roomFeedDel = 0;
	/**上行信息: ugc id*/
	@Nullable
	public java.lang.String ugcId = "";
	/**上行信息: channel id*/
	@Nullable
	public java.lang.String upstreamChannelId = "";
	/**上行信息: upstream url*/
	@Nullable
	public java.lang.String upstreamUrl = "";
	/**语音直播开始的时间戳*/
	public long audioBeginTimestamp = 0L;
	/**是否支持旋转*/
	public boolean supportRotate = true;
	/**首选视频流播放方式*/
	public int useUrlType = 0;
	/**连麦管理*/
	public int micOpenType = 0;
	/**连麦用户vec id,-1:关闭, >=0 or ANY 正常*/
	@Nullable
	public ArrayList<String> vecUid = null;
	/**直播展示模式,0为普通,1 为全屏,2 为2/3屏(观看端),3 有发言发言者2/3,其他与2一致(主播)*/
	public int showType = 0;
	/**主播的开通情况，推荐（审核用, !=0 为推荐，=0 为不推荐) */
	public byte isEnableRecommend = 0;
	/**LBS定位结果*/
	@Nullable
	public LBSInfo lbsInfo = null;
	/**补偿服务端计算的房间热度taf股*/
	@Nullable
	public byte[] lightspot = null;
	/**是否在站内活动中，0:不在活动中，1:在活动中*/
	public boolean bIsInActivity = true;
	/**房主麦克风状态：1开启，0关闭*/
	public int anchorEnableMic = 0;
	/**主播流水（单位:人民币）**/
	public int anchorIncome = 0;
	/**当前游戏消息json数据**/
	@Nullable
	public byte[] gameDetailInfo = null;

	/**
	 * Sets the first 55 fields in declaration order. bIsInActivity, anchorEnableMic, anchorIncome
	 * and gameDetailInfo keep their initializers: true, 0, 0 and null. A room built here therefore
	 * reports bIsInActivity as true unless the caller changes it afterwards.
	 */
	public LiveShowRoomInfo(java.lang.String roomID, java.lang.String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, java.lang.String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, java.lang.String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, java.lang.String videoRtmpUrl, java.lang.String upStreamEngine, java.lang.String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, java.lang.String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, java.lang.String ugcId, java.lang.String upstreamChannelId, java.lang.String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot){
		// Every argument replaces its field's initializer. Passing null for a String leaves null
		// rather than the "" default, so readers must handle null on every field marked @Nullable.
		this.roomID = roomID;
		this.roomName = roomName;
		this.owner = owner;
		this.cover = cover;
		this.backgroundPic = backgroundPic;
		// totalNum and onlineNum are adjacent longs, and so are appointTime, appointNum, duration
		// and increaseFansNum. Many of the following ints are adjacent too. Arguments swapped
		// among these still compile, so callers must match the signature order exactly.
		this.totalNum = totalNum;
		this.onlineNum = onlineNum;
		this.location = location;
		this.streamType = streamType;
		// Lists, videoHlsUrlMap and the byte arrays are stored by reference, not copied. Later
		// changes the caller makes to giftSenders, taglist, backupRtmpUrl, vecUid, videoHlsUrlMap,
		// lightspot or gameDetailInfo show through this object, and the reverse is also true.
		this.giftSenders = giftSenders;
		this.share = share;
		this.score = score;
		this.roomStatus = roomStatus;
		this.fileName = fileName;
		this.appointTime = appointTime;
		this.appointNum = appointNum;
		this.duration = duration;
		this.increaseFansNum = increaseFansNum;
		this.isEnableStartAppointLiveShow = isEnableStartAppointLiveShow;
		this.cameraType = cameraType;
		this.enableGif = enableGif;
		this.disableComment = disableComment;
		this.roomRight = roomRight;
		this.liveShowRoomExtendInfo = liveShowRoomExtendInfo;
		this.multiVideoStreamUrl = multiVideoStreamUrl;
		this.isRecordVideo = isRecordVideo;
		this.recordPlayInfo = recordPlayInfo;
		this.beignTime = beignTime;
		this.videoRtmpUrl = videoRtmpUrl;
		this.upStreamEngine = upStreamEngine;
		this.roomCreateQua = roomCreateQua;
		this.videoHlsUrlMap = videoHlsUrlMap;
		// serverClientTime is stored as given; nothing here derives it from serverTimestamp. By
		// the field comment it is client time minus server time. For example, a client time of
		// 1000 and a server time of 990 give 10.
		this.serverTimestamp = serverTimestamp;
		this.serverClientTime = serverClientTime;
		this.cameraStatus = cameraStatus;
		this.taglist = taglist;
		// isRoomAdmin is a byte, so an int literal passed here needs an explicit (byte) cast. The
		// same holds for isEnableRecommend.
		this.isRoomAdmin = isRoomAdmin;
		this.roomRightV2 = roomRightV2;
		this.appointStatus = appointStatus;
		this.action = action;
		this.roomDesc = roomDesc;
		this.backupRtmpUrl = backupRtmpUrl;
		this.roomFeedDel = roomFeedDel;
		this.ugcId = ugcId;
		this.upstreamChannelId = upstreamChannelId;
		this.upstreamUrl = upstreamUrl;
		this.audioBeginTimestamp = audioBeginTimestamp;
		// supportRotate is always overwritten from the argument, so its true initializer never
		// survives construction through these constructors. Passing false turns rotation support
		// off.
		this.supportRotate = supportRotate;
		this.useUrlType = useUrlType;
		this.micOpenType = micOpenType;
		this.vecUid = vecUid;
		this.showType = showType;
		this.isEnableRecommend = isEnableRecommend;
		this.lbsInfo = lbsInfo;
		this.lightspot = lightspot;
	}

	/**
	 * Same as the 55-argument constructor, plus bIsInActivity as the last argument.
	 * anchorEnableMic and anchorIncome stay 0 and gameDetailInfo stays null.
	 */
	public LiveShowRoomInfo(java.lang.String roomID, java.lang.String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, java.lang.String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, java.lang.String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, java.lang.String videoRtmpUrl, java.lang.String upStreamEngine, java.lang.String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, java.lang.String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, java.lang.String ugcId, java.lang.String upstreamChannelId, java.lang.String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity){
		this.roomID = roomID;
		this.roomName = roomName;
		this.owner = owner;
		this.cover = cover;
		this.backgroundPic = backgroundPic;
		this.totalNum = totalNum;
		this.onlineNum = onlineNum;
		this.location = location;
		this.streamType = streamType;
		this.giftSenders = giftSenders;
		this.share = share;
		this.score = score;
		this.roomStatus = roomStatus;
		this.fileName = fileName;
		this.appointTime = appointTime;
		this.appointNum = appointNum;
		this.duration = duration;
		this.increaseFansNum = increaseFansNum;
		this.isEnableStartAppointLiveShow = isEnableStartAppointLiveShow;
		this.cameraType = cameraType;
		this.enableGif = enableGif;
		this.disableComment = disableComment;
		this.roomRight = roomRight;
		this.liveShowRoomExtendInfo = liveShowRoomExtendInfo;
		this.multiVideoStreamUrl = multiVideoStreamUrl;
		this.isRecordVideo = isRecordVideo;
		this.recordPlayInfo = recordPlayInfo;
		this.beignTime = beignTime;
		this.videoRtmpUrl = videoRtmpUrl;
		this.upStreamEngine = upStreamEngine;
		this.roomCreateQua = roomCreateQua;
		this.videoHlsUrlMap = videoHlsUrlMap;
		this.serverTimestamp = serverTimestamp;
		this.serverClientTime = serverClientTime;
		this.cameraStatus = cameraStatus;
		this.taglist = taglist;
		this.isRoomAdmin = isRoomAdmin;
		this.roomRightV2 = roomRightV2;
		this.appointStatus = appointStatus;
		this.action = action;
		this.roomDesc = roomDesc;
		this.backupRtmpUrl = backupRtmpUrl;
		this.roomFeedDel = roomFeedDel;
		this.ugcId = ugcId;
		this.upstreamChannelId = upstreamChannelId;
		this.upstreamUrl = upstreamUrl;
		this.audioBeginTimestamp = audioBeginTimestamp;
		this.supportRotate = supportRotate;
		this.useUrlType = useUrlType;
		this.micOpenType = micOpenType;
		this.vecUid = vecUid;
		this.showType = showType;
		this.isEnableRecommend = isEnableRecommend;
		this.lbsInfo = lbsInfo;
		this.lightspot = lightspot;
		this.bIsInActivity = bIsInActivity;
	}

	/**
	 * Adds anchorEnableMic after bIsInActivity. anchorIncome stays 0 and gameDetailInfo stays
	 * null.
	 */
	public LiveShowRoomInfo(java.lang.String roomID, java.lang.String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, java.lang.String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, java.lang.String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, java.lang.String videoRtmpUrl, java.lang.String upStreamEngine, java.lang.String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, java.lang.String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, java.lang.String ugcId, java.lang.String upstreamChannelId, java.lang.String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic){
		this.roomID = roomID;
		this.roomName = roomName;
		this.owner = owner;
		this.cover = cover;
		this.backgroundPic = backgroundPic;
		this.totalNum = totalNum;
		this.onlineNum = onlineNum;
		this.location = location;
		this.streamType = streamType;
		this.giftSenders = giftSenders;
		this.share = share;
		this.score = score;
		this.roomStatus = roomStatus;
		this.fileName = fileName;
		this.appointTime = appointTime;
		this.appointNum = appointNum;
		this.duration = duration;
		this.increaseFansNum = increaseFansNum;
		this.isEnableStartAppointLiveShow = isEnableStartAppointLiveShow;
		this.cameraType = cameraType;
		this.enableGif = enableGif;
		this.disableComment = disableComment;
		this.roomRight = roomRight;
		this.liveShowRoomExtendInfo = liveShowRoomExtendInfo;
		this.multiVideoStreamUrl = multiVideoStreamUrl;
		this.isRecordVideo = isRecordVideo;
		this.recordPlayInfo = recordPlayInfo;
		this.beignTime = beignTime;
		this.videoRtmpUrl = videoRtmpUrl;
		this.upStreamEngine = upStreamEngine;
		this.roomCreateQua = roomCreateQua;
		this.videoHlsUrlMap = videoHlsUrlMap;
		this.serverTimestamp = serverTimestamp;
		this.serverClientTime = serverClientTime;
		this.cameraStatus = cameraStatus;
		this.taglist = taglist;
		this.isRoomAdmin = isRoomAdmin;
		this.roomRightV2 = roomRightV2;
		this.appointStatus = appointStatus;
		this.action = action;
		this.roomDesc = roomDesc;
		this.backupRtmpUrl = backupRtmpUrl;
		this.roomFeedDel = roomFeedDel;
		this.ugcId = ugcId;
		this.upstreamChannelId = upstreamChannelId;
		this.upstreamUrl = upstreamUrl;
		this.audioBeginTimestamp = audioBeginTimestamp;
		this.supportRotate = supportRotate;
		this.useUrlType = useUrlType;
		this.micOpenType = micOpenType;
		this.vecUid = vecUid;
		this.showType = showType;
		this.isEnableRecommend = isEnableRecommend;
		this.lbsInfo = lbsInfo;
		this.lightspot = lightspot;
		this.bIsInActivity = bIsInActivity;
		this.anchorEnableMic = anchorEnableMic;
	}

	/**
	 * Adds anchorIncome after anchorEnableMic. Only gameDetailInfo keeps its null initializer.
	 */
	public LiveShowRoomInfo(java.lang.String roomID, java.lang.String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, java.lang.String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, java.lang.String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, java.lang.String videoRtmpUrl, java.lang.String upStreamEngine, java.lang.String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, java.lang.String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, java.lang.String ugcId, java.lang.String upstreamChannelId, java.lang.String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome){
		this.roomID = roomID;
		this.roomName = roomName;
		this.owner = owner;
		this.cover = cover;
		this.backgroundPic = backgroundPic;
		this.totalNum = totalNum;
		this.onlineNum = onlineNum;
		this.location = location;
		this.streamType = streamType;
		this.giftSenders = giftSenders;
		this.share = share;
		this.score = score;
		this.roomStatus = roomStatus;
		this.fileName = fileName;
		this.appointTime = appointTime;
		this.appointNum = appointNum;
		this.duration = duration;
		this.increaseFansNum = increaseFansNum;
		this.isEnableStartAppointLiveShow = isEnableStartAppointLiveShow;
		this.cameraType = cameraType;
		this.enableGif = enableGif;
		this.disableComment = disableComment;
		this.roomRight = roomRight;
		this.liveShowRoomExtendInfo = liveShowRoomExtendInfo;
		this.multiVideoStreamUrl = multiVideoStreamUrl;
		this.isRecordVideo = isRecordVideo;
		this.recordPlayInfo = recordPlayInfo;
		this.beignTime = beignTime;
		this.videoRtmpUrl = videoRtmpUrl;
		this.upStreamEngine = upStreamEngine;
		this.roomCreateQua = roomCreateQua;
		this.videoHlsUrlMap = videoHlsUrlMap;
		this.serverTimestamp = serverTimestamp;
		this.serverClientTime = serverClientTime;
		this.cameraStatus = cameraStatus;
		this.taglist = taglist;
		this.isRoomAdmin = isRoomAdmin;
		this.roomRightV2 = roomRightV2;
		this.appointStatus = appointStatus;
		this.action = action;
		this.roomDesc = roomDesc;
		this.backupRtmpUrl = backupRtmpUrl;
		this.roomFeedDel = roomFeedDel;
		this.ugcId = ugcId;
		this.upstreamChannelId = upstreamChannelId;
		this.upstreamUrl = upstreamUrl;
		this.audioBeginTimestamp = audioBeginTimestamp;
		this.supportRotate = supportRotate;
		this.useUrlType = useUrlType;
		this.micOpenType = micOpenType;
		this.vecUid = vecUid;
		this.showType = showType;
		this.isEnableRecommend = isEnableRecommend;
		this.lbsInfo = lbsInfo;
		this.lightspot = lightspot;
		this.bIsInActivity = bIsInActivity;
		this.anchorEnableMic = anchorEnableMic;
		this.anchorIncome = anchorIncome;
	}

	/**
	 * The only constructor that sets all 59 fields. Each overload keeps the same leading
	 * parameters and appends one more, so every shorter argument list is a prefix of this one. A
	 * new field added at the end should follow the same pattern.
	 */
	public LiveShowRoomInfo(java.lang.String roomID, java.lang.String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, java.lang.String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, java.lang.String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, java.lang.String videoRtmpUrl, java.lang.String upStreamEngine, java.lang.String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, java.lang.String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, java.lang.String ugcId, java.lang.String upstreamChannelId, java.lang.String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo){
		this.roomID = roomID;
		this.roomName = roomName;
		this.owner = owner;
		this.cover = cover;
		this.backgroundPic = backgroundPic;
		this.totalNum = totalNum;
		this.onlineNum = onlineNum;
		this.location = location;
		this.streamType = streamType;
		this.giftSenders = giftSenders;
		this.share = share;
		this.score = score;
		this.roomStatus = roomStatus;
		this.fileName = fileName;
		this.appointTime = appointTime;
		this.appointNum = appointNum;
		this.duration = duration;
		this.increaseFansNum = increaseFansNum;
		this.isEnableStartAppointLiveShow = isEnableStartAppointLiveShow;
		this.cameraType = cameraType;
		this.enableGif = enableGif;
		this.disableComment = disableComment;
		this.roomRight = roomRight;
		this.liveShowRoomExtendInfo = liveShowRoomExtendInfo;
		this.multiVideoStreamUrl = multiVideoStreamUrl;
		this.isRecordVideo = isRecordVideo;
		this.recordPlayInfo = recordPlayInfo;
		this.beignTime = beignTime;
		this.videoRtmpUrl = videoRtmpUrl;
		this.upStreamEngine = upStreamEngine;
		this.roomCreateQua = roomCreateQua;
		this.videoHlsUrlMap = videoHlsUrlMap;
		this.serverTimestamp = serverTimestamp;
		this.serverClientTime = serverClientTime;
		this.cameraStatus = cameraStatus;
		this.taglist = taglist;
		this.isRoomAdmin = isRoomAdmin;
		this.roomRightV2 = roomRightV2;
		this.appointStatus = appointStatus;
		this.action = action;
		this.roomDesc = roomDesc;
		this.backupRtmpUrl = backupRtmpUrl;
		this.roomFeedDel = roomFeedDel;
		this.ugcId = ugcId;
		this.upstreamChannelId = upstreamChannelId;
		this.upstreamUrl = upstreamUrl;
		this.audioBeginTimestamp = audioBeginTimestamp;
		this.supportRotate = supportRotate;
		this.useUrlType = useUrlType;
		this.micOpenType = micOpenType;
		this.vecUid = vecUid;
		this.showType = showType;
		this.isEnableRecommend = isEnableRecommend;
		this.lbsInfo = lbsInfo;
		this.lightspot = lightspot;
		this.bIsInActivity = bIsInActivity;
		this.anchorEnableMic = anchorEnableMic;
		this.anchorIncome = anchorIncome;
		this.gameDetailInfo = gameDetailInfo;
	}

}
