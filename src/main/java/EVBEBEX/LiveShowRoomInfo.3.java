package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plain data holder for one live show room, carried as a JceStruct. Every field is public and
 * mutable and nothing is locked, so an instance shared between threads needs outside
 * synchronization. String fields start as "" and object, list and map fields start as null. Any of
 * them can still be null after construction, because no constructor checks its arguments.
 */
public final class LiveShowRoomInfo extends JceStruct {
    /**
     * This starts as "", but every constructor assigns its argument as given, so passing null
     * leaves this null.
     */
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
    @Nullable
    public OutShare share = null;
    public int score = 0;
    public int roomStatus = 0;
    @Nullable
    public String fileName = "";
    public long appointTime = 0;
    public long appointNum = 0;
    public long duration = 0;
    public long increaseFansNum = 0;
    public int isEnableStartAppointLiveShow = 0;
    public int cameraType = 0;
    public int enableGif = 0;
    public int disableComment = 0;
    public int roomRight = 0;
    @Nullable
    public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;
    /**
     * 多视频流地址
     */
    @Nullable
    public String multiVideoStreamUrl = "";
    public int isRecordVideo = 0;
    @Nullable
    public RecordPlayInfo recordPlayInfo = null;
    public long beignTime = 0;
    /**
     * 推流地址
     */
    @Nullable
    public String videoRtmpUrl = "";
    /**
     * 推流的引擎
     */
    @Nullable
    public String upStreamEngine = "";
    /**
     * 房间创建时的系统
     */
    @Nullable
    public String roomCreateQua = "";

    /**
     * Keyed by Integer. This holds the caller's map itself, and it stays null unless a constructor
     * receives a non-null map.
     */
    @Nullable
    public Map<Integer, String> videoHlsUrlMap = null;

    public int serverTimestamp = 0;
    public int serverClientTime = 0;
    public int cameraStatus = 0;
    /**
     * Null until set, so readers must handle null separately from an empty list; backupRtmpUrl and
     * vecUid behave the same way.
     */
    @Nullable
    public ArrayList<String> taglist = null;
    /**
     * This is a byte, unlike the int flags around it. Constructor callers must write (byte) 1
     * rather than 1, because Java does not narrow an int literal to byte for a method argument.
     */
    public byte isRoomAdmin = 0;
    public int roomRightV2 = 0;
    public int appointStatus = 0;
    @Nullable
    public Action action = null;
    /**
     * 直播间宣发
     */
    @Nullable
    public String roomDesc = "";

    @Nullable
    public ArrayList<String> backupRtmpUrl = null;
    public int roomFeedDel = 0;

    @Nullable
    public String ugcId = "";
    @Nullable
    public String upstreamChannelId = "";
    @Nullable
    public String upstreamUrl = "";
    public long audioBeginTimestamp = 0;
    /**
     * This is the only boolean flag and the only field defaulting to true. Every constructor
     * overwrites it with its argument, so this initializer never decides the final value.
     */
    public boolean supportRotate = true;

    /** 推荐使用的URL 的类型 */
    public int useUrlType = 0;
    public int micOpenType = 0;
    /**
     * Only the 51-argument and longer constructors set this. An object from the 50-argument
     * constructor keeps null here.
     */
    @Nullable
    public ArrayList<String> vecUid = null;
    /**
     * Only the 52-argument and longer constructors set this, and otherwise it stays 0.
     */
    public int showType = 0;
    /**
     * Only the 53- and 54-argument constructors set this, and otherwise it stays 0. Like
     * isRoomAdmin, it takes a byte, so literal arguments need a cast.
     */
    public byte isEnableRecommend = 0;
    /**
     * Only the 54-argument constructor sets this, and every other constructor leaves it null.
     */
    @Nullable
    public LBSInfo lbsInfo = null;

    /**
     * Base constructor, taking 50 positional arguments in field declaration order from roomID
     * through micOpenType. vecUid, showType, isEnableRecommend and lbsInfo keep their defaults of
     * null, 0, 0 and null. Several neighbouring parameters share a type, such as totalNum and
     * onlineNum or the four longs from appointTime to increaseFansNum. Swapping two of them still
     * compiles and silently stores wrong values.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
        this.totalNum = totalNum;
        this.onlineNum = onlineNum;
        this.location = location;
        this.streamType = streamType;
        // The list is stored by reference, not copied. Later changes the caller makes to it show
        // through here, and the same holds for every list, map and object argument.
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
    }

    /**
     * Same as the 50-argument form plus vecUid as argument 51. showType, isEnableRecommend and
     * lbsInfo keep their defaults.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid) {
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
    }

    /**
     * Same as the 51-argument form plus showType as argument 52. isEnableRecommend and lbsInfo
     * keep their defaults.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType) {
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
    }

    /**
     * Same as the 52-argument form plus isEnableRecommend as argument 53, passed as a byte.
     * lbsInfo stays null.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend) {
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
    }

    /**
     * The 54-argument form adds lbsInfo and is the only constructor that sets every field. Each
     * overload repeats every assignment instead of chaining to a shorter one. A new field must
     * therefore be assigned separately in each overload that should carry it.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo) {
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
    }
}
