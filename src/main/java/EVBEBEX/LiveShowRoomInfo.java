/*
 * Carries one live show room's data as a JCE struct. Each public field owns a fixed tag from 0 to
 * 64; writeTo encodes the fields in ascending tag order, and readFrom decodes them back in the
 * same order. Callers either build an instance through one of the constructors, which fill a
 * leading run of fields up to tag 23, or start from the no-argument constructor and let readFrom
 * overwrite the fields. The static cache_ fields are filled once by the static initializer and
 * shared by every instance; readFrom hands them to the stream to name the type of each nested
 * struct, list, map or byte array it must decode. writeTo and readFrom must stay in step, because
 * a field whose tag or type differs between the two would be decoded into the wrong place or fail
 * to match.
 */
package EVBEBEX;

import androidx.annotation.Nullable;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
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
     * Shared templates used by readFrom for the struct, list, map and byte-array fields. They are
     * set once in the static block and never assigned again in this class. Because they are
     * static, every instance decoding this type uses the same template objects.
     */
    static User cache_owner;
    static Picture cache_cover;
    static Picture cache_backgroundPic;
    static GeoInfo cache_location;
    static ArrayList<GiftSender> cache_giftSenders;
    static OutShare cache_share;
    static int cache_roomRight;
    static LiveShowRoomExtendInfo cache_liveShowRoomExtendInfo;
    static RecordPlayInfo cache_recordPlayInfo;
    /**
     * The map templates each hold one entry so the stream can take the key type (Integer) and
     * value type (String) from it. An empty map would give it no entry to read those types from.
     */
    static Map<Integer, String> cache_videoHlsUrlMap;
    static ArrayList<String> cache_taglist;
    static int cache_roomRightV2;
    static Action cache_action;
    static ArrayList<String> cache_backupRtmpUrl;
    static ArrayList<String> cache_vecUid;
    static LBSInfo cache_lbsInfo;
    /**
     * Byte-array templates for tags 54 and 58, so readFrom knows those tags hold raw bytes rather
     * than a list of structs.
     */
    static byte[] cache_lightspot;
    static byte[] cache_gameDetailInfo;
    static ShowInfo cache_backgroudMusic;
    static ArrayList<StarPageItem> cache_starPageItem;
    static Map<Integer, String> cache_mapExtendInfo;
    /**
     * Same one-entry pattern as the other map templates, but with Boolean values, so tag 64
     * decodes into Integer-to-Boolean pairs.
     */
    static Map<Integer, Boolean> cache_mapControlInfo;
    private static final long serialVersionUID = 0L;

    /**
     * String fields start as the empty string and object fields as null. writeTo skips any
     * reference field that is null, so a null owner, for example, leaves tag 2 out of the encoded
     * output altogether.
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
    /**
     * Counters written unconditionally at tags 5 and 6, so a value of 0 is still encoded. readFrom
     * passes the current value in as the fallback, so the value is kept when the tag is absent.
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
    /**
     * Four long values at tags 14 to 17, always written and read back with their current value as
     * the fallback.
     */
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
    /**
     * Keyed by Integer. A null map leaves tag 31 out of writeTo, while an empty non-null map is
     * still written.
     */
    @Nullable
    public Map<Integer, String> videoHlsUrlMap = null;
    public int serverTimestamp = 0;
    public int serverClientTime = 0;
    public int cameraStatus = 0;
    @Nullable
    public ArrayList<String> taglist = null;
    /**
     * Declared as byte, so both writeTo and readFrom use the byte overloads for tag 36, with the
     * current value as the read fallback.
     */
    public byte isRoomAdmin = 0;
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
     * Unlike the numeric fields, this boolean starts as true. Because readFrom passes the current
     * value as the fallback, a freshly built instance decoding a record without tag 47 keeps true,
     * not false.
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
    /**
     * Raw bytes written as one value at tag 54 when not null. readFrom replaces the field with
     * whatever array the stream returns rather than filling the existing one.
     */
    @Nullable
    public byte[] lightspot = null;
    /**
     * Also defaults to true, and tag 55 is always written, so true goes out even if the field is
     * never set.
     */
    public boolean bIsInActivity = true;
    public int anchorEnableMic = 0;
    public int anchorIncome = 0;
    @Nullable
    public byte[] gameDetailInfo = null;
    @Nullable
    public ShowInfo backgroudMusic = null;
    /**
     * Third boolean with a true default; it is always written at tag 60 and keeps true on read
     * when that tag is missing.
     */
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
        cache_owner = new User();
        cache_cover = new Picture();
        cache_backgroundPic = new Picture();
        cache_location = new GeoInfo();
        // One placeholder element gives the stream the element type to decode for the list at tag
        // 9.
        cache_giftSenders = new ArrayList<>();
        cache_giftSenders.add(new GiftSender());
        cache_share = new OutShare();
        cache_roomRight = 0;
        cache_liveShowRoomExtendInfo = new LiveShowRoomExtendInfo();
        cache_recordPlayInfo = new RecordPlayInfo();
        cache_videoHlsUrlMap = new HashMap<>();
        cache_videoHlsUrlMap.put(0, "");
        cache_taglist = new ArrayList<>();
        // A single empty string marks the list as holding String elements; cache_backupRtmpUrl and
        // cache_vecUid below use the same pattern for tags 41 and 50.
        cache_taglist.add("");
        cache_roomRightV2 = 0;
        cache_action = new Action();
        cache_backupRtmpUrl = new ArrayList<>();
        cache_backupRtmpUrl.add("");
        cache_vecUid = new ArrayList<>();
        cache_vecUid.add("");
        cache_lbsInfo = new LBSInfo();
        // A one-byte array marks tag 54 as a byte array for the stream; its single zero is not
        // room data.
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
        // The false value only tells the stream that values in the tag 64 map are Booleans.
        cache_mapControlInfo.put(0, false);
    }

    /**
     * Leaves every field at its declared default: for example roomID "", owner null, totalNum 0
     * and supportRotate true. This is the usual starting point before readFrom fills the fields
     * from encoded data.
     */
    public LiveShowRoomInfo() {
    }

    /**
     * Each further constructor adds the next field in tag order as one more parameter and assigns
     * every argument directly. A caller who needs to set the field at tag n must therefore also
     * pass the fields for tags 0 to n-1.
     */
    public LiveShowRoomInfo(String roomID) {
        this.roomID = roomID;
    }

    public LiveShowRoomInfo(String roomID, String roomName) {
        this.roomID = roomID;
        this.roomName = roomName;
    }

    /**
     * owner is stored as given, not copied, so later changes to that User object show up in this
     * room and in its next writeTo.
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

    /**
     * First form with a primitive argument. totalNum has no null state, so passing 0 is still
     * written at tag 5, unlike a null cover or backgroundPic, which writeTo leaves out.
     */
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
     * giftSenders is kept by reference. A null list is accepted and makes writeTo omit tag 9.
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

    /**
     * Sets roomRight (tag 22) only. roomRightV2 at tag 37 is a separate field that no constructor
     * sets.
     */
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
     * Longest form, covering tags 0 through 23. Fields from multiVideoStreamUrl (tag 24) to
     * mapControlInfo (tag 64) keep their defaults here and must be assigned directly or filled by
     * readFrom. For example, an instance built with all 24 arguments still writes
     * multiVideoStreamUrl as "" at tag 24 and isRecordVideo as 0 at tag 25.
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

    /**
     * Encodes the fields in ascending tag order from 0 to 64. Reference fields (strings, structs,
     * lists, maps, byte arrays) are written only when not null, while long, int, byte and boolean
     * fields are always written. A room built with only roomID "r1" therefore emits tag 0, tag 1
     * (roomName is still "") and every primitive tag, but none of tags 2, 3, 4, 7, 9 or 10.
     */
    @Override
    public void writeTo(JceOutputStream paramJceOutputStream) {
        // An empty string is not null, so the default roomID "" is still written at tag 0; only an
        // explicit null skips it.
        if (this.roomID != null) {
            paramJceOutputStream.write(this.roomID, 0);
        }
        if (this.roomName != null) {
            paramJceOutputStream.write(this.roomName, 1);
        }
        if (this.owner != null) {
            paramJceOutputStream.write(this.owner, 2);
        }
        if (this.cover != null) {
            paramJceOutputStream.write(this.cover, 3);
        }
        if (this.backgroundPic != null) {
            paramJceOutputStream.write(this.backgroundPic, 4);
        }
        // Tag numbers here must match those in readFrom exactly; for example, onlineNum is 6 on
        // both sides.
        paramJceOutputStream.write(this.totalNum, 5);
        paramJceOutputStream.write(this.onlineNum, 6);
        if (this.location != null) {
            paramJceOutputStream.write(this.location, 7);
        }
        paramJceOutputStream.write(this.streamType, 8);
        if (this.giftSenders != null) {
            paramJceOutputStream.write(this.giftSenders, 9);
        }
        if (this.share != null) {
            paramJceOutputStream.write(this.share, 10);
        }
        paramJceOutputStream.write(this.score, 11);
        paramJceOutputStream.write(this.roomStatus, 12);
        if (this.fileName != null) {
            paramJceOutputStream.write(this.fileName, 13);
        }
        paramJceOutputStream.write(this.appointTime, 14);
        paramJceOutputStream.write(this.appointNum, 15);
        paramJceOutputStream.write(this.duration, 16);
        paramJceOutputStream.write(this.increaseFansNum, 17);
        paramJceOutputStream.write(this.isEnableStartAppointLiveShow, 18);
        paramJceOutputStream.write(this.cameraType, 19);
        paramJceOutputStream.write(this.enableGif, 20);
        paramJceOutputStream.write(this.disableComment, 21);
        // roomRight and roomRightV2 (tag 37) are written independently; neither is derived from
        // the other in this class.
        paramJceOutputStream.write(this.roomRight, 22);
        if (this.liveShowRoomExtendInfo != null) {
            paramJceOutputStream.write(this.liveShowRoomExtendInfo, 23);
        }
        // Tag 24 and every later tag can carry a non-default value only if it was set by direct
        // assignment or by readFrom, since no constructor reaches these fields.
        if (this.multiVideoStreamUrl != null) {
            paramJceOutputStream.write(this.multiVideoStreamUrl, 24);
        }
        paramJceOutputStream.write(this.isRecordVideo, 25);
        if (this.recordPlayInfo != null) {
            paramJceOutputStream.write(this.recordPlayInfo, 26);
        }
        paramJceOutputStream.write(this.beignTime, 27);
        if (this.videoRtmpUrl != null) {
            paramJceOutputStream.write(this.videoRtmpUrl, 28);
        }
        if (this.upStreamEngine != null) {
            paramJceOutputStream.write(this.upStreamEngine, 29);
        }
        if (this.roomCreateQua != null) {
            paramJceOutputStream.write(this.roomCreateQua, 30);
        }
        // The map is written as a whole. Its Integer keys and String values must match the types
        // readFrom takes from cache_videoHlsUrlMap.
        if (this.videoHlsUrlMap != null) {
            paramJceOutputStream.write(this.videoHlsUrlMap, 31);
        }
        paramJceOutputStream.write(this.serverTimestamp, 32);
        paramJceOutputStream.write(this.serverClientTime, 33);
        paramJceOutputStream.write(this.cameraStatus, 34);
        if (this.taglist != null) {
            paramJceOutputStream.write(this.taglist, 35);
        }
        // isRoomAdmin goes out as a byte at tag 36 and is read back with the byte overload.
        paramJceOutputStream.write(this.isRoomAdmin, 36);
        paramJceOutputStream.write(this.roomRightV2, 37);
        paramJceOutputStream.write(this.appointStatus, 38);
        if (this.action != null) {
            paramJceOutputStream.write(this.action, 39);
        }
        if (this.roomDesc != null) {
            paramJceOutputStream.write(this.roomDesc, 40);
        }
        if (this.backupRtmpUrl != null) {
            paramJceOutputStream.write(this.backupRtmpUrl, 41);
        }
        paramJceOutputStream.write(this.roomFeedDel, 42);
        if (this.ugcId != null) {
            paramJceOutputStream.write(this.ugcId, 43);
        }
        if (this.upstreamChannelId != null) {
            paramJceOutputStream.write(this.upstreamChannelId, 44);
        }
        if (this.upstreamUrl != null) {
            paramJceOutputStream.write(this.upstreamUrl, 45);
        }
        paramJceOutputStream.write(this.audioBeginTimestamp, 46);
        // Booleans such as supportRotate are always written, so their true default reaches the
        // output even when the caller never set them.
        paramJceOutputStream.write(this.supportRotate, 47);
        paramJceOutputStream.write(this.useUrlType, 48);
        paramJceOutputStream.write(this.micOpenType, 49);
        if (this.vecUid != null) {
            paramJceOutputStream.write(this.vecUid, 50);
        }
        paramJceOutputStream.write(this.showType, 51);
        paramJceOutputStream.write(this.isEnableRecommend, 52);
        if (this.lbsInfo != null) {
            paramJceOutputStream.write(this.lbsInfo, 53);
        }
        // lightspot and gameDetailInfo (tag 58) are both written as byte arrays and skipped when
        // null.
        if (this.lightspot != null) {
            paramJceOutputStream.write(this.lightspot, 54);
        }
        paramJceOutputStream.write(this.bIsInActivity, 55);
        paramJceOutputStream.write(this.anchorEnableMic, 56);
        paramJceOutputStream.write(this.anchorIncome, 57);
        if (this.gameDetailInfo != null) {
            paramJceOutputStream.write(this.gameDetailInfo, 58);
        }
        if (this.backgroudMusic != null) {
            paramJceOutputStream.write(this.backgroudMusic, 59);
        }
        paramJceOutputStream.write(this.isShowTopic, 60);
        if (this.starPageItem != null) {
            paramJceOutputStream.write(this.starPageItem, 61);
        }
        if (this.strGdtJson != null) {
            paramJceOutputStream.write(this.strGdtJson, 62);
        }
        if (this.mapExtendInfo != null) {
            paramJceOutputStream.write(this.mapExtendInfo, 63);
        }
        // Tag 64 is the last one used, so adding a field means choosing an unused tag and adding
        // it to both this method and readFrom.
        if (this.mapControlInfo != null) {
            paramJceOutputStream.write(this.mapControlInfo, 64);
        }
    }

    /**
     * Decodes the fields in the same ascending tag order that writeTo uses, with every read marked
     * optional by false, so a missing tag does not raise an error. There are three kinds of call:
     * readString for strings; read with a static cache_ template for structs, lists, maps and byte
     * arrays; and read with the field's current value for primitives, where that value is returned
     * when the tag is absent.
     */
    @Override
    public void readFrom(JceInputStream paramJceInputStream) {
        // readString takes no fallback argument, so unlike the numeric reads, the field's previous
        // value is not passed into the call; whatever the stream returns replaces it.
        this.roomID = paramJceInputStream.readString(0, false);
        this.roomName = paramJceInputStream.readString(1, false);
        // cache_owner only supplies the type to decode. The result is cast to User and stored,
        // replacing any owner set earlier, for example by a constructor.
        this.owner = ((User)paramJceInputStream.read(cache_owner, 2, false));
        this.cover = ((Picture)paramJceInputStream.read(cache_cover, 3, false));
        this.backgroundPic = ((Picture)paramJceInputStream.read(cache_backgroundPic, 4, false));
        // Passing this.totalNum as the default means a freshly constructed room keeps 0 when tag 5
        // is missing, while a reused instance keeps its old count.
        this.totalNum = paramJceInputStream.read(this.totalNum, 5, false);
        this.onlineNum = paramJceInputStream.read(this.onlineNum, 6, false);
        this.location = ((GeoInfo)paramJceInputStream.read(cache_location, 7, false));
        this.streamType = paramJceInputStream.read(this.streamType, 8, false);
        // The stream builds the list using the GiftSender in cache_giftSenders as the element
        // type, and the result is stored through a raw ArrayList cast.
        this.giftSenders = ((ArrayList)paramJceInputStream.read(cache_giftSenders, 9, false));
        this.share = ((OutShare)paramJceInputStream.read(cache_share, 10, false));
        this.score = paramJceInputStream.read(this.score, 11, false);
        this.roomStatus = paramJceInputStream.read(this.roomStatus, 12, false);
        this.fileName = paramJceInputStream.readString(13, false);
        this.appointTime = paramJceInputStream.read(this.appointTime, 14, false);
        this.appointNum = paramJceInputStream.read(this.appointNum, 15, false);
        this.duration = paramJceInputStream.read(this.duration, 16, false);
        this.increaseFansNum = paramJceInputStream.read(this.increaseFansNum, 17, false);
        this.isEnableStartAppointLiveShow = paramJceInputStream.read(this.isEnableStartAppointLiveShow, 18, false);
        this.cameraType = paramJceInputStream.read(this.cameraType, 19, false);
        this.enableGif = paramJceInputStream.read(this.enableGif, 20, false);
        this.disableComment = paramJceInputStream.read(this.disableComment, 21, false);
        this.roomRight = paramJceInputStream.read(this.roomRight, 22, false);
        this.liveShowRoomExtendInfo = ((LiveShowRoomExtendInfo)paramJceInputStream.read(cache_liveShowRoomExtendInfo, 23, false));
        this.multiVideoStreamUrl = paramJceInputStream.readString(24, false);
        this.isRecordVideo = paramJceInputStream.read(this.isRecordVideo, 25, false);
        this.recordPlayInfo = ((RecordPlayInfo)paramJceInputStream.read(cache_recordPlayInfo, 26, false));
        this.beignTime = paramJceInputStream.read(this.beignTime, 27, false);
        this.videoRtmpUrl = paramJceInputStream.readString(28, false);
        this.upStreamEngine = paramJceInputStream.readString(29, false);
        this.roomCreateQua = paramJceInputStream.readString(30, false);
        // Key and value types come from the single (0, "") entry in cache_videoHlsUrlMap.
        this.videoHlsUrlMap = ((Map)paramJceInputStream.read(cache_videoHlsUrlMap, 31, false));
        this.serverTimestamp = paramJceInputStream.read(this.serverTimestamp, 32, false);
        this.serverClientTime = paramJceInputStream.read(this.serverClientTime, 33, false);
        this.cameraStatus = paramJceInputStream.read(this.cameraStatus, 34, false);
        this.taglist = ((ArrayList)paramJceInputStream.read(cache_taglist, 35, false));
        // Byte read for tag 36, with the current isRoomAdmin value as the fallback.
        this.isRoomAdmin = paramJceInputStream.read(this.isRoomAdmin, 36, false);
        this.roomRightV2 = paramJceInputStream.read(this.roomRightV2, 37, false);
        this.appointStatus = paramJceInputStream.read(this.appointStatus, 38, false);
        this.action = ((Action)paramJceInputStream.read(cache_action, 39, false));
        this.roomDesc = paramJceInputStream.readString(40, false);
        this.backupRtmpUrl = ((ArrayList)paramJceInputStream.read(cache_backupRtmpUrl, 41, false));
        this.roomFeedDel = paramJceInputStream.read(this.roomFeedDel, 42, false);
        this.ugcId = paramJceInputStream.readString(43, false);
        this.upstreamChannelId = paramJceInputStream.readString(44, false);
        this.upstreamUrl = paramJceInputStream.readString(45, false);
        this.audioBeginTimestamp = paramJceInputStream.read(this.audioBeginTimestamp, 46, false);
        // For a record without tag 47, supportRotate stays true on a new instance, because its
        // declared default is passed back as the fallback.
        this.supportRotate = paramJceInputStream.read(this.supportRotate, 47, false);
        this.useUrlType = paramJceInputStream.read(this.useUrlType, 48, false);
        this.micOpenType = paramJceInputStream.read(this.micOpenType, 49, false);
        this.vecUid = ((ArrayList)paramJceInputStream.read(cache_vecUid, 50, false));
        this.showType = paramJceInputStream.read(this.showType, 51, false);
        this.isEnableRecommend = paramJceInputStream.read(this.isEnableRecommend, 52, false);
        this.lbsInfo = ((LBSInfo)paramJceInputStream.read(cache_lbsInfo, 53, false));
        // The byte[] template marks tag 54 as raw bytes, and the array the stream returns becomes
        // the new lightspot.
        this.lightspot = ((byte[])paramJceInputStream.read(cache_lightspot, 54, false));
        this.bIsInActivity = paramJceInputStream.read(this.bIsInActivity, 55, false);
        this.anchorEnableMic = paramJceInputStream.read(this.anchorEnableMic, 56, false);
        this.anchorIncome = paramJceInputStream.read(this.anchorIncome, 57, false);
        this.gameDetailInfo = ((byte[])paramJceInputStream.read(cache_gameDetailInfo, 58, false));
        this.backgroudMusic = ((ShowInfo)paramJceInputStream.read(cache_backgroudMusic, 59, false));
        this.isShowTopic = paramJceInputStream.read(this.isShowTopic, 60, false);
        this.starPageItem = ((ArrayList)paramJceInputStream.read(cache_starPageItem, 61, false));
        this.strGdtJson = paramJceInputStream.readString(62, false);
        this.mapExtendInfo = ((Map)paramJceInputStream.read(cache_mapExtendInfo, 63, false));
        // Last read, for tag 64. After it, every tag from 0 to 64 has been read once, each with
        // the same number writeTo uses.
        this.mapControlInfo = ((Map)paramJceInputStream.read(cache_mapControlInfo, 64, false));
    }
}
