package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a live show room: static cache fields, the instance fields for the room's data,
 * the static initializer that fills the caches, and the chain of constructors that set those
 * fields in order.
 */
public final class LiveShowRoomInfo extends JceStruct {
    /**
     * Each of these static samples stands for one struct, collection or array field. They are
     * built once in the static initializer and shared by every instance. No cache is ever assigned
     * to an instance field here, so changing a cache does not touch any existing room object.
     */
    static User cache_owner;
    static Picture cache_cover;
    static Picture cache_backgroundPic;
    static GeoInfo cache_location;
    static ArrayList<GiftSender> cache_giftSenders;
    static OutShare cache_share;
    /**
     * Unlike the other caches, this one is a plain int. It is set to 0, the same as the default of
     * roomRight.
     */
    static int cache_roomRight;
    static LiveShowRoomExtendInfo cache_liveShowRoomExtendInfo;
    static RecordPlayInfo cache_recordPlayInfo;
    static Map<Integer, String> cache_videoHlsUrlMap;
    static ArrayList<String> cache_taglist;
    static int cache_roomRightV2;
    static Action cache_action;
    static ArrayList<String> cache_backupRtmpUrl;
    static ArrayList<String> cache_vecUid;
    static LBSInfo cache_lbsInfo;
    static byte[] cache_lightspot;
    static byte[] cache_gameDetailInfo;
    static ShowInfo cache_backgroudMusic;
    static ArrayList<StarPageItem> cache_starPageItem;
    static Map<Integer, String> cache_mapExtendInfo;
    static Map<Integer, Boolean> cache_mapControlInfo;
    private static final long serialVersionUID = 0L;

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
    /**
     * Nothing in this class relates totalNum to onlineNum. Any bound between them is not enforced
     * here.
     */
    public long totalNum = 0L;
    public long onlineNum = 0L;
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
    public long appointTime = 0L;
    public long appointNum = 0L;
    public long duration = 0L;
    public long increaseFansNum = 0L;
    public int isEnableStartAppointLiveShow = 0;
    public int cameraType = 0;
    public int enableGif = 0;
    public int disableComment = 0;
    public int roomRight = 0;
    @Nullable
    public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;
    @Nullable
    public String multiVideoStreamUrl = "";
    public int isRecordVideo = 0;
    @Nullable
    public RecordPlayInfo recordPlayInfo = null;
    public long beignTime = 0L;
    @Nullable
    public String videoRtmpUrl = "";
    @Nullable
    public String upStreamEngine = "";
    @Nullable
    public String roomCreateQua = "";
    @Nullable
    public Map<Integer, String> videoHlsUrlMap = null;
    public int serverTimestamp = 0;
    public int serverClientTime = 0;
    public int cameraStatus = 0;
    @Nullable
    public ArrayList<String> taglist = null;
    public byte isRoomAdmin = 0;
    /**
     * roomRightV2 is separate from roomRight, and no constructor sets it. It stays 0 unless
     * assigned directly, even when roomRight is passed in.
     */
    public int roomRightV2 = 0;
    public int appointStatus = 0;
    @Nullable
    public Action action = null;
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
    public long audioBeginTimestamp = 0L;
    /**
     * This defaults to true, as do bIsInActivity and isShowTopic. Every other flag-like field in
     * this class starts at 0. Code that treats a fresh instance as "everything off" must allow for
     * these three.
     */
    public boolean supportRotate = true;
    public int useUrlType = 0;
    public int micOpenType = 0;
    @Nullable
    public ArrayList<String> vecUid = null;
    public int showType = 0;
    public byte isEnableRecommend = 0;
    @Nullable
    public LBSInfo lbsInfo = null;
    @Nullable
    public byte[] lightspot = null;
    public boolean bIsInActivity = true;
    public int anchorEnableMic = 0;
    public int anchorIncome = 0;
    @Nullable
    public byte[] gameDetailInfo = null;
    @Nullable
    public ShowInfo backgroudMusic = null;
    public boolean isShowTopic = true;
    @Nullable
    public ArrayList<StarPageItem> starPageItem = null;
    @Nullable
    public String strGdtJson = "";
    @Nullable
    public Map<Integer, String> mapExtendInfo = null;
    @Nullable
    public Map<Integer, Boolean> mapControlInfo = null;

    static {
        // This runs once when the class loads, before any constructor runs. All caches are
        // therefore filled before the first instance exists.
        cache_owner = new User();
        cache_cover = new Picture();
        cache_backgroundPic = new Picture();
        cache_location = new GeoInfo();
        cache_giftSenders = new ArrayList<>();
        // The list gets one sample element instead of staying empty. Generic types are erased at
        // runtime, so an empty ArrayList carries nothing that shows it holds GiftSender values.
        // The other single-entry lists and maps below follow the same pattern.
        cache_giftSenders.add(new GiftSender());
        cache_share = new OutShare();
        cache_roomRight = 0;
        cache_liveShowRoomExtendInfo = new LiveShowRoomExtendInfo();
        cache_recordPlayInfo = new RecordPlayInfo();
        cache_videoHlsUrlMap = new HashMap<>();
        // The key 0 and the empty string are only placeholders. What matters is that the map holds
        // one Integer key and one String value. The maps for mapExtendInfo and mapControlInfo
        // follow the same pattern, with 0 mapped to "" and to false.
        cache_videoHlsUrlMap.put(0, "");
        cache_taglist = new ArrayList<>();
        cache_taglist.add("");
        cache_roomRightV2 = 0;
        cache_action = new Action();
        cache_backupRtmpUrl = new ArrayList<>();
        cache_backupRtmpUrl.add("");
        cache_vecUid = new ArrayList<>();
        cache_vecUid.add("");
        cache_lbsInfo = new LBSInfo();
        // This is a one-byte array holding a zero byte, kept as a non-null sample of the
        // byte-array type. Its content carries no meaning in this class. cache_gameDetailInfo is
        // built the same way.
        cache_lightspot = new byte[1];
        cache_lightspot[0] = 0;
        cache_gameDetailInfo = new byte[1];
        cache_gameDetailInfo[0] = 0;
        cache_backgroudMusic = new ShowInfo();
        cache_starPageItem = new ArrayList<>();
        cache_starPageItem.add(new StarPageItem());
        cache_mapExtendInfo = new HashMap<>();
        cache_mapExtendInfo.put(0, "");
        cache_mapControlInfo = new HashMap<>();
        cache_mapControlInfo.put(0, false);
    }

    /**
     * This constructor leaves every field at its declared default: empty strings, zero numbers,
     * null objects, null collections and null arrays, and true for supportRotate, bIsInActivity
     * and isShowTopic.
     */
    public LiveShowRoomInfo() {
    }

    /**
     * Each constructor in this chain takes a prefix of the fields in declaration order and assigns
     * them in that order. Fields left out keep their declared defaults. A parameter's position in
     * every constructor therefore matches the field's position among the declarations.
     */
    public LiveShowRoomInfo(String roomID) {
        this.roomID = roomID;
    }

    public LiveShowRoomInfo(String roomID, String roomName) {
        this.roomID = roomID;
        this.roomName = roomName;
    }

    /**
     * The owner is stored as the given reference, not a copy. Later changes to that User object
     * show through this room as well.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
        this.totalNum = totalNum;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
        this.totalNum = totalNum;
        this.onlineNum = onlineNum;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
        this.totalNum = totalNum;
        this.onlineNum = onlineNum;
        this.location = location;
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType) {
        this.roomID = roomID;
        this.roomName = roomName;
        this.owner = owner;
        this.cover = cover;
        this.backgroundPic = backgroundPic;
        this.totalNum = totalNum;
        this.onlineNum = onlineNum;
        this.location = location;
        this.streamType = streamType;
    }

    /**
     * The caller's list is kept as it is. Adding to it or clearing it afterwards also changes this
     * room's giftSenders. A null argument is stored as null rather than replaced with an empty
     * list.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders) {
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
    }

    /**
     * The OutShare is kept by reference in the same way as owner, cover and the other struct
     * arguments.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment) {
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
    }

    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight) {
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
    }

    /**
     * The longest constructor stops at liveShowRoomExtendInfo. Every field declared after it, from
     * multiVideoStreamUrl to mapControlInfo, can only be set by assigning the public field after
     * construction.
     */
    public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo) {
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
    }
}
