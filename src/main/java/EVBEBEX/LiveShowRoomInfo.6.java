package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.Map;

/**
 * Wire record for one live show room, encoded as JCE tagged fields 0 through 64. Each value is
 * identified on the wire by its tag number, not by where the field is declared. A tag must keep
 * its type and meaning once used, and writeTo and readFrom must agree on every one.
 */
public final class LiveShowRoomInfo
  extends JceStruct
{
  /**
   * Class-wide templates that readFrom hands to the stream, so it knows what type to build for
   * each nested struct, list, map or byte array tag. They are shared by every instance, and the
   * result of each read is stored in the instance field, not in the template.
   */
  static User cache_owner = new User();
  static Picture cache_cover = new Picture();
  static Picture cache_backgroundPic = new Picture();
  static GeoInfo cache_location = new GeoInfo();
  static ArrayList<GiftSender> cache_giftSenders = new ArrayList();
  static OutShare cache_share;
  static LiveShowRoomExtendInfo cache_liveShowRoomExtendInfo;
  static RecordPlayInfo cache_recordPlayInfo;
  static Map<Integer, String> cache_videoHlsUrlMap;
  static ArrayList<String> cache_taglist;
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
  /**
   * Both constructors overwrite every initial value declared here. The one exception is
   * mapControlInfo in the shorter constructor. The initializers therefore matter only for
   * instances created some other way.
   */
  public int anchorEnableMic = 0;
  public int anchorIncome = 0;
  public long appointNum = 0L;
  public long appointTime = 0L;
  public int appointStatus = 0;
  @Nullable
  public byte[] gameDetailInfo = null;
  /**
   * isShowTopic, supportRotate and bIsInActivity start as true, unlike the other flags. When such
   * an instance is read and tags 60, 47 or 55 are absent, true is the value kept.
   */
  public boolean isShowTopic = true;
  @Nullable
  public ArrayList<StarPageItem> starPageItem = null;
  @Nullable
  public Map<Integer, String> mapExtendInfo = null;
  public boolean bIsInActivity = true;
  @Nullable
  public String upstreamChannelId = "";
  @Nullable
  public String upstreamUrl = "";

  public long beignTime = 0L;
  public int cameraStatus = 0;
  public int cameraType = 0;
  @Nullable
  public String fileName = "";
  @Nullable
  public String multiVideoStreamUrl = "";
  public int roomRight = 0;

  @Nullable
  public ShowInfo backgroudMusic = null;

  public int serverClientTime = 0;
  public int serverTimestamp = 0;

  public boolean supportRotate = true;
  @Nullable
  public GeoInfo location = null;

  @Nullable
  public ArrayList<String> backupRtmpUrl = null;

  public int micOpenType = 0;

  @Nullable
  public Map<Integer, String> videoHlsUrlMap = null;

  @Nullable
  public User owner = null;
  public byte isRoomAdmin = 0;
  public int roomRightV2 = 0;
  @Nullable
  public LiveShowRoomExtendInfo liveShowRoomExtendInfo = null;

  @Nullable
  public RecordPlayInfo recordPlayInfo = null;

  @Nullable
  public OutShare share = null;
  public int score = 0;
  public int showType = 0;
  public byte isEnableRecommend = 0;
  @Nullable
  public LBSInfo lbsInfo = null;
  @Nullable
  public String strGdtJson = "";

  @Nullable
  public byte[] lightspot = null;

  @Nullable
  public String roomID = "";
  @Nullable
  public String roomName = "";
  @Nullable
  public Picture cover = null;
  @Nullable
  public Picture backgroundPic = null;
  public long totalNum = 0L;
  public long onlineNum = 0L;
  public int streamType = 0;
  @Nullable
  public ArrayList<GiftSender> giftSenders = null;
  public int roomStatus = 0;
  public long duration = 0L;
  public long increaseFansNum = 0L;
  public int isEnableStartAppointLiveShow = 0;
  public int enableGif = 0;
  public int disableComment = 0;
  public int isRecordVideo = 0;
  @Nullable
  public String videoRtmpUrl = "";
  @Nullable
  public String upStreamEngine = "";
  @Nullable
  public String roomCreateQua = "";
  @Nullable
  public ArrayList<String> taglist = null;
  @Nullable
  public Action action = null;
  @Nullable
  public String roomDesc = "";
  public int roomFeedDel = 0;
  @Nullable
  public String ugcId = "";
  public long audioBeginTimestamp = 0L;
  public int useUrlType = 0;
  @Nullable
  public ArrayList<String> vecUid = null;
  @Nullable
  public Map<Integer, Boolean> mapControlInfo = null;

  /**
   * Sets every field except mapControlInfo, which stays null, so writeTo leaves out tag 64 for
   * instances built this way. Objects, lists, maps and arrays are kept by reference, so a caller's
   * later changes to them show up in the next writeTo.
   */
  public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic, boolean isShowTopic, ArrayList<StarPageItem> starPageItem, String strGdtJson, Map<Integer, String> mapExtendInfo)
  {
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
    this.mapExtendInfo = mapExtendInfo;
  }

  /**
   * Same as the constructor above, plus mapControlInfo (tag 64). Both parameter lists are
   * positional and have long runs of adjacent int and long values, so swapped arguments still
   * compile. Check each one against the field it lands in.
   */
  public LiveShowRoomInfo(String roomID, String roomName, User owner, Picture cover, Picture backgroundPic, long totalNum, long onlineNum, GeoInfo location, int streamType, ArrayList<GiftSender> giftSenders, OutShare share, int score, int roomStatus, String fileName, long appointTime, long appointNum, long duration, long increaseFansNum, int isEnableStartAppointLiveShow, int cameraType, int enableGif, int disableComment, int roomRight, LiveShowRoomExtendInfo liveShowRoomExtendInfo, String multiVideoStreamUrl, int isRecordVideo, RecordPlayInfo recordPlayInfo, long beignTime, String videoRtmpUrl, String upStreamEngine, String roomCreateQua, Map<Integer, String> videoHlsUrlMap, int serverTimestamp, int serverClientTime, int cameraStatus, ArrayList<String> taglist, byte isRoomAdmin, int roomRightV2, int appointStatus, Action action, String roomDesc, ArrayList<String> backupRtmpUrl, int roomFeedDel, String ugcId, String upstreamChannelId, String upstreamUrl, long audioBeginTimestamp, boolean supportRotate, int useUrlType, int micOpenType, ArrayList<String> vecUid, int showType, byte isEnableRecommend, LBSInfo lbsInfo, byte[] lightspot, boolean bIsInActivity, int anchorEnableMic, int anchorIncome, byte[] gameDetailInfo, ShowInfo backgroudMusic, boolean isShowTopic, ArrayList<StarPageItem> starPageItem, String strGdtJson, Map<Integer, String> mapExtendInfo, Map<Integer, Boolean> mapControlInfo)
  {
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
    this.mapExtendInfo = mapExtendInfo;
    this.mapControlInfo = mapControlInfo;
  }

  /**
   * Writes the fields in ascending tag order. Reference fields are skipped when null, so the peer
   * sees those tags as absent. Primitive fields are always written, zero and false included, so a
   * zero count still appears on the wire as a present tag.
   */
  @Override
  public void writeTo(JceOutputStream paramJceOutputStream)
  {
    // Only null leaves a string tag out. The "" initial value is still written as a present, empty
    // string.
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
    paramJceOutputStream.write(this.roomRight, 22);
    if (this.liveShowRoomExtendInfo != null) {
      paramJceOutputStream.write(this.liveShowRoomExtendInfo, 23);
    }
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
    if (this.videoHlsUrlMap != null) {
      paramJceOutputStream.write(this.videoHlsUrlMap, 31);
    }
    paramJceOutputStream.write(this.serverTimestamp, 32);
    paramJceOutputStream.write(this.serverClientTime, 33);
    paramJceOutputStream.write(this.cameraStatus, 34);
    if (this.taglist != null) {
      paramJceOutputStream.write(this.taglist, 35);
    }
    // isRoomAdmin and isEnableRecommend are bytes and go through the byte overloads on both sides.
    // Changing the field type changes the write and the read together.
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
    // Booleans are written at tags 47, 55 and 60 even when false. readFrom reads them back with
    // the boolean overload.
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
    // Tag 64 is the highest in use and every tag from 0 to 64 is taken. A new field therefore
    // needs tag 65 or above, added at the end of both writeTo and readFrom.
    if (this.mapControlInfo != null) {
      paramJceOutputStream.write(this.mapControlInfo, 64);
    }
  }

  /**
   * The false argument marks every tag as not required, so a stream that lacks some of them still
   * decodes. Every field is reassigned here. Earlier state survives only through the values passed
   * as fallbacks for primitive tags.
   */
  @Override
  public void readFrom(JceInputStream paramJceInputStream)
  {
    // String tags take no fallback argument. A missing tag therefore replaces the field with
    // whatever readString yields for an absent optional tag, not with the declared "" value.
    this.roomID = paramJceInputStream.readString(0, false);
    this.roomName = paramJceInputStream.readString(1, false);
    // Each cast relies on the template passed for that tag. Changing a field's type means changing
    // its cache_ field to match, or the cast fails at run time.
    this.owner = ((User)paramJceInputStream.read(cache_owner, 2, false));
    this.cover = ((Picture)paramJceInputStream.read(cache_cover, 3, false));
    this.backgroundPic = ((Picture)paramJceInputStream.read(cache_backgroundPic, 4, false));
    // For primitive tags the current field value goes in as the fallback for an absent tag. For
    // example, if tag 5 is missing, totalNum keeps whatever it held before the call.
    this.totalNum = paramJceInputStream.read(this.totalNum, 5, false);
    this.onlineNum = paramJceInputStream.read(this.onlineNum, 6, false);
    this.location = ((GeoInfo)paramJceInputStream.read(cache_location, 7, false));
    this.streamType = paramJceInputStream.read(this.streamType, 8, false);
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
    this.videoHlsUrlMap = ((Map)paramJceInputStream.read(cache_videoHlsUrlMap, 31, false));
    this.serverTimestamp = paramJceInputStream.read(this.serverTimestamp, 32, false);
    this.serverClientTime = paramJceInputStream.read(this.serverClientTime, 33, false);
    this.cameraStatus = paramJceInputStream.read(this.cameraStatus, 34, false);
    this.taglist = ((ArrayList)paramJceInputStream.read(cache_taglist, 35, false));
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
    this.supportRotate = paramJceInputStream.read(this.supportRotate, 47, false);
    this.useUrlType = paramJceInputStream.read(this.useUrlType, 48, false);
    this.micOpenType = paramJceInputStream.read(this.micOpenType, 49, false);
    this.vecUid = ((ArrayList)paramJceInputStream.read(cache_vecUid, 50, false));
    this.showType = paramJceInputStream.read(this.showType, 51, false);
    this.isEnableRecommend = paramJceInputStream.read(this.isEnableRecommend, 52, false);
    this.lbsInfo = ((LBSInfo)paramJceInputStream.read(cache_lbsInfo, 53, false));
    // The byte[] tags 54 and 58 use their cache_ fields as the type template, the same way the
    // struct, list and map tags do.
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
    this.mapControlInfo = ((Map)paramJceInputStream.read(cache_mapControlInfo, 64, false));
  }
}
