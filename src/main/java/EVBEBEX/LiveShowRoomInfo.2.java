package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Map;

/**
 * Plain data holder for one live-show room, read and written through the Jce library. Every field
 * is public and mutable, and nothing here validates or cross-checks values. Each constructor
 * parameter list follows the field declaration order exactly.
 */
public final class LiveShowRoomInfo extends JceStruct {

    /**
     * 房间ID
     */
    @Nullable
    public String roomID = "";
    /**
     * 房间名
     */
    @Nullable
    public String roomName = "";
    /**
     * 房间主播
     */
    @Nullable
    public User owner = null;
    /**
     * 封面图
     */
    @Nullable
    public Picture cover = null;
    /**
     * Null by default, like cover. No picture is implied when it is absent.
     */
    @Nullable
    public Picture backgroundPic = null;
    /**
     * Stored right before onlineNum with the same long type. The two are easy to swap when calling
     * a constructor.
     */
    public long totalNum = 0;
    /**
     * 在线人数
     */
    public long onlineNum = 0;
    /**
     * 地域信息
     */
    @Nullable
    public GeoInfo location = null;
    public int streamType = 0;
    /**
     * Null by default, not an empty list. A list passed in stays shared with the caller.
     */
    @Nullable
    public ArrayList<GiftSender> giftSenders = null;
    /**
     * Null by default. Every constructor sets it from its argument.
     */
    @Nullable
    public OutShare share = null;
    public int score = 0;
    public int roomStatus = 0;
    /**
     * Starts as "" but becomes null when a constructor receives null.
     */
    @Nullable
    public String fileName = "";
    /**
     * 预约时间
     */
    public long appointTime = 0;
    /**
     * 预约数
     */
    public long appointNum = 0;
    public long duration = 0;
    /**
     * 增加粉丝数
     */
    public long increaseFansNum = 0;
    /**
     * Flags from here to roomRight are plain ints, not booleans, so any int value can be stored,
     * not just 0 and 1.
     */
    public int isEnableStartAppointLiveShow = 0;
    public int cameraType = 0;
    public int enableGif = 0;
    public int disableComment = 0;
    public int roomRight = 0;
    /**
     * Null by default, and the constructors store the reference as given.
     */
    @Nullable
    public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;
    /**
     * Starts as "" but becomes null when a constructor receives null.
     */
    @Nullable
    public String multiVideoStreamUrl = "";
    /**
     * An int flag, so any value can be held, not only 0 and 1.
     */
    public int isRecordVideo = 0;
    /**
     * Null by default, and the constructors store the reference as given.
     */
    @Nullable
    public RecordPlayInfo recordPlayInfo = null;
    /**
     * Defaults to 0, and every constructor sets it. It is a long like appointTime and duration.
     */
    public long beignTime = 0;
    /**
     * rtmp视频流地址
     */
    @Nullable
    public String videoRtmpUrl = "";
    /**
     * Starts as "" but becomes null when a constructor receives null.
     */
    @Nullable
    public String upStreamEngine = "";
    /**
     * Starts as "" but becomes null when a constructor receives null.
     */
    @Nullable
    public String roomCreateQua = "";
    /**
     * Null by default, not an empty map. Readers must handle both null and empty. Whatever map the
     * constructor receives is kept by reference.
     */
    @Nullable
    public Map<Integer, String> videoHlsUrlMap = null;
    /**
     * Held as a 32-bit int, unlike the long time fields. Values above 2147483647 cannot be stored
     * here.
     */
    public int serverTimestamp = 0;
    /**
     * Also a 32-bit int with the same limit as serverTimestamp.
     */
    public int serverClientTime = 0;
    public int cameraStatus = 0;
    /**
     * Null by default rather than empty. Duplicates and null entries are neither removed nor
     * rejected here.
     */
    @Nullable
    public ArrayList<String> taglist = null;
    /**
     * Held as a byte. An int literal passed to the matching constructor parameter needs an
     * explicit cast such as (byte) 1, because method arguments are never narrowed implicitly.
     */
    public byte isRoomAdmin = 0;
    /**
     * Set independently of roomRight by every constructor. Nothing here keeps the two values in
     * step.
     */
    public int roomRightV2 = 0;
    public int appointStatus = 0;
    @Nullable
    public Action action = null;
    /**
     * 房间描述
     */
    @Nullable
    public String roomDesc = "";
    /**
     * Null by default rather than empty. Order and duplicates are kept exactly as given.
     */
    @Nullable
    public ArrayList<String> backupRtmpUrl = null;
    /**
     * An int, not a boolean. It defaults to 0 like the other flags.
     */
    public int roomFeedDel = 0;
    /**
     * The last field covered by the base constructor. Every constructor sets it, possibly to null.
     */
    @Nullable
    public String ugcId = "";
    /**
     * Only the constructors taking upstreamChannelId or more set this field. The base constructor
     * leaves it "".
     */
    @Nullable
    public String upstreamChannelId = "";
    /**
     * Only the constructors taking upstreamUrl or more set this field. Otherwise it stays "".
     */
    @Nullable
    public String upstreamUrl = "";
    /**
     * Only the two longest constructors and the audioBeginTimestamp one set this field. Otherwise
     * it stays 0.
     */
    public long audioBeginTimestamp = 0;
    /**
     * This is the only field whose default is not zero, empty or null. The constructors that stop
     * before the supportRotate parameter leave it true, so a room built through them always
     * reports rotation as supported.
     */
    public boolean supportRotate = true;
    /**
     * Only the full constructor sets this field. Every shorter constructor leaves it at 0.
     */
    public int useUrlType = 0;

    /**
     * Base constructor taking the first 44 fields, roomID through ugcId. Field initializers run
     * before this body, so the five later fields keep their defaults: upstreamChannelId and
     * upstreamUrl stay "", audioBeginTimestamp and useUrlType stay 0, and supportRotate stays
     * true. Passing null for a String replaces its "" default with null. Lists and the map are
     * stored as the same references, not copied, so later changes made by the caller show through
     * here. Many neighbouring parameters share a type (long totalNum and onlineNum, or the run of
     * ints from isEnableStartAppointLiveShow to roomRight). Swapping two of them still compiles
     * and silently puts the values in the wrong fields.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId) {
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
    }

    /**
     * Same as the base constructor plus upstreamChannelId as the 45th argument. upstreamUrl,
     * audioBeginTimestamp, supportRotate and useUrlType keep their defaults.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId, @Nullable String upstreamChannelId) {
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
    }

    /**
     * Adds upstreamUrl as the 46th argument. audioBeginTimestamp stays 0, supportRotate stays true
     * and useUrlType stays 0.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId, @Nullable String upstreamChannelId, @Nullable String upstreamUrl) {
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
    }

    /**
     * Adds audioBeginTimestamp as the 47th argument. supportRotate stays true and useUrlType stays
     * 0.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId, @Nullable String upstreamChannelId, @Nullable String upstreamUrl, long audioBeginTimestamp) {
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
    }

    /**
     * Adds supportRotate as the 48th argument. Apart from the full constructor, this is the only
     * way to set it false at construction. useUrlType stays 0.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId, @Nullable String upstreamChannelId, @Nullable String upstreamUrl, long audioBeginTimestamp, boolean supportRotate) {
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
    }

    /**
     * Full constructor covering all 49 fields in declaration order. A new field must be added to
     * this list at the same position it has among the field declarations.
     */
    public LiveShowRoomInfo(@Nullable String roomID, @Nullable String roomName, @Nullable User owner, @Nullable Picture cover, @Nullable Picture backgroundPic, long totalNum, long onlineNum, @Nullable GeoInfo location, int streamType, @Nullable ArrayList<GiftSender> giftSenders, @Nullable OutShare share, int score, int roomStatus, @Nullable String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, @Nullable LiveShowRoomExtendInfo liveShowRoomExtendInfo, @Nullable String multiVideoStreamUrl, int isRecordVideo, @Nullable RecordPlayInfo recordPlayInfo, long beignTime, @Nullable String videoRtmpUrl, @Nullable String upStreamEngine, @Nullable String roomCreateQua, @Nullable Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, @Nullable ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, @Nullable Action action, @Nullable String roomDesc, @Nullable ArrayList<String> backupRtmpUrl, int roomFeedDel, @Nullable String ugcId, @Nullable String upstreamChannelId, @Nullable String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType) {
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
    }

}
