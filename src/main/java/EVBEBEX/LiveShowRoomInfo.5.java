package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plain data holder for one live room. All fields are public and mutable, and nothing here checks
 * ranges or cross-field consistency, such as onlineNum against totalNum or appointStatus against
 * appointTime.
 */
public final class LiveShowRoomInfo extends JceStruct {

    @Nullable
    public String roomID = "";
    @Nullable
    public String roomName = "";
    @Nullable
    public User owner = null;
    @Nullable
    public Picture cover = null;
    @Nullable
    public Picture backgroundPic = null;
    public long totalNum = 0;
    public long onlineNum = 0;
    @Nullable
    public GeoInfo location = null;
    public int streamType = 0;
    @Nullable
    public ArrayList<GiftSender> giftSenders = null;
    /**
     * roomRight and roomRightV2 are independent fields, and every constructor sets both. Neither
     * is derived from the other here.
     */
    public int roomRight = 0;
    @Nullable
    public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;
    @Nullable
    public String multiVideoStreamUrl = "";
    public long audioBeginTimestamp = 0;
    /**
     * supportRotate, bIsInActivity and isShowTopic default to true, unlike the other flags, which
     * default to 0 or false. An instance left with defaults therefore reports these as enabled.
     */
    public boolean supportRotate = true;
    public int useUrlType = 0;
    public int micOpenType = 0;

    /**
     * 分享信息
     */
    @Nullable
    public OutShare share = null;
    public int score = 0;
    public int roomStatus = 0;
    @Nullable
    public String fileName = "";
    // 预约时间
    public long appointTime = 0;
    public long appointNum = 0;
    // 直播时长
    public long duration = 0;
    public long increaseFansNum = 0;
    public int isEnableStartAppointLiveShow = 0;
    /*开播所用的摄像头类型*/
    public int cameraType = 0;
    // 是否支持动图
    public int enableGif = 0;
    /*是否禁止评论*/
    public int disableComment = 0;
    public int isRecordVideo = 0;
    @Nullable
    public RecordPlayInfo recordPlayInfo = null;
    // 正式开始的时间
    public long beignTime = 0;
    // 直播输出的视频
    @Nullable
    public String videoRtmpUrl = "";
    // 主播端引擎
    @Nullable
    public String upStreamEngine = "";
    @Nullable
    public String roomCreateQua = "";
    //服务器提供的直播流信息hls码流
    @Nullable
    public Map<Integer,String> videoHlsUrlMap= null;
    // 服务器时间
    public int serverTimestamp = 0;
    public int serverClientTime = 0;
    // 摄像头状态
    public int cameraStatus =0;
    @Nullable
    public ArrayList<String> taglist = null;
    /* 是否房管 */
    public byte isRoomAdmin = 0;
    public int roomRightV2 = 0;
    /**	区分预约和非预约 */
    public int appointStatus = 0;
    @Nullable
    public Action action = null;
    /**	房间描述 */
    @Nullable
    public String roomDesc = "";
    /** 备用rtmp推流地址 */
    @Nullable
    public ArrayList<String> backupRtmpUrl = null;
    /**	是否被管理员删除关联动态 */
    public int roomFeedDel = 0;
    @Nullable
    public String ugcId = "";
    /**	直播间CDN上行channel id */
    @Nullable
    public String upstreamChannelId = "";
    /**  直播间CDN上行地址 */
    @Nullable
    public String upstreamUrl = "";

    public int showType = 0;
    /**
     * Also a byte flag. The same -128 to 127 range applies as for isRoomAdmin.
     */
    public byte isEnableRecommend = 0;
    @Nullable
    public LBSInfo lbsInfo = null;
    /**
     * Raw bytes with no decoding here. Whoever fills or reads this owns the format, and the array
     * is shared with the caller, not copied.
     */
    @Nullable
    public byte[] lightspot = null;
    public boolean bIsInActivity = true;
    /** 是否允许主播开麦 */
    public int anchorEnableMic = 0;
    /**是否支持对主播打赏 */
    public int anchorIncome = 0;
    /**
     * Raw bytes, like lightspot, kept by reference from the constructor argument.
     */
    @Nullable
    public byte[] gameDetailInfo = null;
    /** 背景音乐 */
    @Nullable
    public ShowInfo backgroudMusic = null;
    /**
     * Only the second, third and fourth constructors take this flag, so the first constructor
     * leaves it true.
     */
    public boolean isShowTopic = true;
    /**
     * Only the last two constructors set this list. Objects from the first two keep null, so check
     * for null before iterating.
     */
    @Nullable
    public ArrayList<StarPageItem> starPageItem =null;
    /**
     * Set only by the last constructor. All other paths leave it at "".
     */
    @Nullable
    public String strGdtJson = "" ;

    /**
     * The four constructors share the same leading parameter list, and each adds one trailing
     * parameter: isShowTopic, then starPageItem, then strGdtJson. Parameter order does not follow
     * field order. For example, share comes right after giftSenders, and roomRight comes after
     * disableComment. Runs of adjacent int and long parameters mean a swapped argument still
     * compiles, so callers must match positions exactly.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic) {
        // Every assignment stores the argument as given. Lists, the map and byte arrays are kept
        // by reference, not copied, so later changes by the caller show through this object. A
        // null argument replaces the field's default.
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
        this.backgroudMusic = backgroudMusic;
    }

    /**
     * Same as the first constructor plus isShowTopic. Objects built with the first constructor
     * keep isShowTopic at its default of true.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic, boolean isShowTopic) {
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
        this.backgroudMusic = backgroudMusic;
        this.isShowTopic = isShowTopic;
    }

    /**
     * Same as the previous constructor plus starPageItem. Objects built with the shorter
     * constructors keep starPageItem null.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic, boolean isShowTopic, ArrayList<StarPageItem> starPageItem) {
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
        this.backgroudMusic = backgroudMusic;
        this.isShowTopic = isShowTopic;
        this.starPageItem = starPageItem;
    }

    /**
     * The only constructor that sets every declared field, including strGdtJson. The shorter ones
     * leave strGdtJson at "".
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic, boolean isShowTopic, ArrayList<StarPageItem> starPageItem, String strGdtJson) {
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
        this.backgroudMusic = backgroudMusic;
        this.isShowTopic = isShowTopic;
        this.starPageItem = starPageItem;
        this.strGdtJson = strGdtJson;
    }

}
