/*
 * Holds one decoded reply made of 27 JCE-tagged fields, numbered 0 to 26, and converts it to and
 * from the JCE binary form through the JceStruct hooks readFrom and writeTo. Decoding walks the
 * tags in ascending order. For every struct, map or list field it hands the stream a shared static
 * prototype, so the decoder knows what type to build. Those prototypes are filled once in the
 * static initializer when the class loads. Encoding walks the same tags in the same order,
 * skipping null reference fields but always writing the five primitive fields. Each constructor
 * sets the first n fields in tag order and leaves the rest at their declared defaults.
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
 * Field order, tag numbers and Java types together form the wire contract. A field's tag must
 * match between readFrom and writeTo, and it must match whatever peer encodes or decodes this
 * reply.
 */
public final class GetAlbumAndShowRsp extends JceStruct
{
    /**
     * Fixed at zero so that Java serialization does not derive a version number from the class
     * shape.
     */
    private static final long serialVersionUID = 0L;

    // Prototype instances used by JceInputStream to decode each tagged field
    static Album cache_album;
    /**
     * Template for tag 1, used the same way as cache_album.
     */
    static stShowList cache_showList;
    /**
     * Template for tag 2. Tag 4 has the same IdList type but gets its own separate template.
     */
    static IdList cache_showIdList;
    /**
     * Template for tag 3.
     */
    static ItemUserInfo cache_itemUserInfo;
    /**
     * Template for tag 4. It is kept apart from cache_showIdList even though both are IdList
     * instances.
     */
    static IdList cache_updateShowIdList;
    /**
     * Template for tag 7.
     */
    static GuideDownloadItem cache_guidDownload;
    /**
     * Template for tag 8.
     */
    static H5Config cache_h5Config;
    /**
     * Template for tag 10. The static block gives it exactly one String-to-Category entry so the
     * decoder can learn the key and value types of the map.
     */
    static Map<String, Category> cache_mapCategorys;
    /**
     * Template for tag 11. Its single entry pairs an Integer key with an Action value, which fixes
     * the map's key and value types for decoding.
     */
    static Map<Integer, Action> cache_actionAlbum;
    /**
     * Template for tag 13. It holds one AlbumCollection element so the decoder knows the element
     * type of the list.
     */
    static ArrayList<AlbumCollection> cache_albumCollectionList;
    /**
     * Template for tag 17. It has the same Action type as the values in cache_actionAlbum but is a
     * separate object.
     */
    static Action cache_h5AlbumPage;
    /**
     * Template for tag 18, holding one AlbumModule element.
     */
    static ArrayList<AlbumModule> cache_albumModule;
    /**
     * Template for tag 20. Tag 26 also decodes an ItemStatus but uses cache_payShowStatus.
     */
    static ItemStatus cache_payAlbumStatus;
    /**
     * Template for tag 23, holding one ActivityShow element.
     */
    static ArrayList<ActivityShow> cache_albumActivityList;
    /**
     * Template for tag 24.
     */
    static AlbumAdvInfo cache_albumAdvInfo;
    /**
     * Template for tag 25.
     */
    static AlbumActiveRank cache_activeRankInfo;
    /**
     * Template for tag 26, the highest tag this class reads or writes.
     */
    static ItemStatus cache_payShowStatus;

    /**
     * Tag 0. It is null until set, and writeTo omits the tag while it stays null.
     */
    @Nullable
    public Album album = null;

    /**
     * Tag 1. It is omitted from output when null.
     */
    @Nullable
    public stShowList showList = null;

    /**
     * Tag 2.
     */
    @Nullable
    public IdList showIdList = null;

    /**
     * Tag 3.
     */
    @Nullable
    public ItemUserInfo itemUserInfo = null;

    /**
     * Tag 4. It has the same type as showIdList but is written and read under its own tag.
     */
    @Nullable
    public IdList updateShowIdList = null;

    /**
     * Tag 5. Because it starts as an empty string rather than null, writeTo emits this tag unless
     * a caller sets it to null.
     */
    @Nullable
    public String broadcastId = "";

    /**
     * Tag 6. As a primitive it is always written, and on read an absent tag leaves the value this
     * object already holds.
     */
    public int needShowTime = 0;

    /**
     * Tag 7.
     */
    @Nullable
    public GuideDownloadItem guidDownload = null;

    /**
     * Tag 8.
     */
    @Nullable
    public H5Config h5Config = null;

    /**
     * Tag 9. It is always written, and on read it falls back to its current value when the tag is
     * absent.
     */
    public int needIpDirect = 0;

    /**
     * Tag 10. Keys are strings and values are Category structs. It is skipped on write when null.
     */
    @Nullable
    public Map<String, Category> mapCategorys = null;

    /**
     * Tag 11. Keys are Integer and values are Action structs.
     */
    @Nullable
    public Map<Integer, Action> actionAlbum = null;

    /**
     * Tag 12. It starts as an empty string, so it is written by default.
     */
    @Nullable
    public String tailHint = "";

    /**
     * Tag 13.
     */
    @Nullable
    public ArrayList<AlbumCollection> albumCollectionList = null;

    /**
     * Tag 14. It starts as an empty string and is written unless set to null.
     */
    @Nullable
    public String uploaderName = "";

    /**
     * Tag 15. It follows the same default rule as uploaderName.
     */
    @Nullable
    public String createrName = "";

    /**
     * Tag 16. This int is always encoded.
     */
    public int isRunningAbum = 0;

    @Nullable
    public Action h5AlbumPage = null;

    @Nullable
    public ArrayList<AlbumModule> albumModule = null;

    @Nullable
    public String strActionDesc = "";

    @Nullable
    public ItemStatus payAlbumStatus = null;

    /**
     * Tag 21. It is the only byte-typed field, so the byte overloads of read and write handle it,
     * and it is always encoded.
     */
    public byte ifAlbumforUnlock = 0;

    /**
     * Tag 22. This int is always encoded, even when it is 0.
     */
    public int num_not_buy = 0;

    @Nullable
    public ArrayList<ActivityShow> albumActivityList = null;

    @Nullable
    public AlbumAdvInfo albumAdvInfo = null;

    @Nullable
    public AlbumActiveRank activeRankInfo = null;

    @Nullable
    public ItemStatus payShowStatus = null;

    /**
     * Leaves every field at its declared default. Decoding usually starts from here, so primitive
     * fields whose tags are absent from the stream stay 0.
     */
    public GetAlbumAndShowRsp()
    {
    }

    /**
     * Sets tag 0 only. The remaining 26 fields keep their defaults, so the four empty strings
     * still get written and the nulls are skipped.
     */
    public GetAlbumAndShowRsp(Album album)
    {
      this.album = album;
    }

    /**
     * Sets tags 0 and 1. With non-null arguments, writeTo then emits tags 0, 1, 5, 6, 9, 12, 14,
     * 15, 16, 19, 21 and 22. These are the two given structs, the default empty strings and the
     * primitives, while every other null reference is left out.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList)
    {
      this.album = album;
      this.showList = showList;
    }

    /**
     * Sets tags 0 through 2. The arguments are stored as given, not copied, so later changes to
     * those objects are visible through this response.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
    }

    /**
     * Sets tags 0 through 3.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
    }

    /**
     * Sets tags 0 through 4. Both IdList arguments may be the same object, because each is simply
     * stored in its own field.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
    }

    /**
     * Sets tags 0 through 5. Passing null for broadcastId makes writeTo omit tag 5, whereas the
     * default empty string would be written.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
    }

    /**
     * Sets tags 0 through 6, the first prefix that includes a primitive field.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
    }

    /**
     * Sets tags 0 through 7. Tags 8 onward keep their defaults.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
    }

    /**
     * Sets tags 0 through 8.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
    }

    /**
     * Sets tags 0 through 9. The last argument is the int stored in needIpDirect, which is always
     * encoded.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
    }

    /**
     * Sets tags 0 through 10. The map is stored by reference, so entries added to it later are
     * encoded too.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
    }

    /**
     * Sets tags 0 through 11.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
    }

    /**
     * Sets tags 0 through 12.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
    }

    /**
     * Sets tags 0 through 13. The list is kept as the same ArrayList object the caller passed.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
    }

    /**
     * Sets tags 0 through 14.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
    }

    /**
     * Sets tags 0 through 15. From here on, every string field except strActionDesc comes from an
     * argument.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
    }

    /**
     * Sets tags 0 through 16.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
    }

    /**
     * Sets tags 0 through 17.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
    }

    /**
     * Sets tags 0 through 18.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
    }

    /**
     * Sets tags 0 through 19, which covers all five string fields. A null in any of them
     * suppresses that tag on write.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
    }

    /**
     * Sets tags 0 through 20.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
    }

    /**
     * Sets tags 0 through 21. The byte argument keeps the field's byte type, so callers passing an
     * int literal need a cast.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
    }

    /**
     * Sets tags 0 through 22, which covers all five primitive fields.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock, int num_not_buy)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
      this.num_not_buy = num_not_buy;
    }

    /**
     * Sets tags 0 through 23.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock, int num_not_buy, ArrayList<ActivityShow> albumActivityList)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
      this.num_not_buy = num_not_buy;
      this.albumActivityList = albumActivityList;
    }

    /**
     * Sets tags 0 through 24.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock, int num_not_buy, ArrayList<ActivityShow> albumActivityList, AlbumAdvInfo albumAdvInfo)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
      this.num_not_buy = num_not_buy;
      this.albumActivityList = albumActivityList;
      this.albumAdvInfo = albumAdvInfo;
    }

    /**
     * Sets tags 0 through 25. Only payShowStatus keeps its default of null.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock, int num_not_buy, ArrayList<ActivityShow> albumActivityList, AlbumAdvInfo albumAdvInfo, AlbumActiveRank activeRankInfo)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
      this.num_not_buy = num_not_buy;
      this.albumActivityList = albumActivityList;
      this.albumAdvInfo = albumAdvInfo;
      this.activeRankInfo = activeRankInfo;
    }

    /**
     * Sets all 27 fields. Each argument lands in the field with the same name, so the argument
     * order follows tag order 0 to 26.
     */
    public GetAlbumAndShowRsp(Album album, stShowList showList, IdList showIdList, ItemUserInfo itemUserInfo, IdList updateShowIdList, String broadcastId, int needShowTime, GuideDownloadItem guidDownload, H5Config h5Config, int needIpDirect, Map<String, Category> mapCategorys, Map<Integer, Action> actionAlbum, String tailHint, ArrayList<AlbumCollection> albumCollectionList, String uploaderName, String createrName, int isRunningAbum, Action h5AlbumPage, ArrayList<AlbumModule> albumModule, String strActionDesc, ItemStatus payAlbumStatus, byte ifAlbumforUnlock, int num_not_buy, ArrayList<ActivityShow> albumActivityList, AlbumAdvInfo albumAdvInfo, AlbumActiveRank activeRankInfo, ItemStatus payShowStatus)
    {
      this.album = album;
      this.showList = showList;
      this.showIdList = showIdList;
      this.itemUserInfo = itemUserInfo;
      this.updateShowIdList = updateShowIdList;
      this.broadcastId = broadcastId;
      this.needShowTime = needShowTime;
      this.guidDownload = guidDownload;
      this.h5Config = h5Config;
      this.needIpDirect = needIpDirect;
      this.mapCategorys = mapCategorys;
      this.actionAlbum = actionAlbum;
      this.tailHint = tailHint;
      this.albumCollectionList = albumCollectionList;
      this.uploaderName = uploaderName;
      this.createrName = createrName;
      this.isRunningAbum = isRunningAbum;
      this.h5AlbumPage = h5AlbumPage;
      this.albumModule = albumModule;
      this.strActionDesc = strActionDesc;
      this.payAlbumStatus = payAlbumStatus;
      this.ifAlbumforUnlock = ifAlbumforUnlock;
      this.num_not_buy = num_not_buy;
      this.albumActivityList = albumActivityList;
      this.albumAdvInfo = albumAdvInfo;
      this.activeRankInfo = activeRankInfo;
      this.payShowStatus = payShowStatus;
    }

    /**
     * Decodes every tag as optional, because each read passes false for the required flag. A reply
     * lacking any field therefore still decodes instead of failing. Reads go in ascending tag
     * order, the same order writeTo emits. The static templates must already exist, which class
     * loading guarantees through the static block.
     */
    public void readFrom(JceInputStream stream)
    {
      // The generic struct read returns a JceStruct-typed result, so each one is cast to the
      // field's concrete type, guided by the matching template.
      this.album = ((Album)stream.read(cache_album, 0, false));
      this.showList = ((stShowList)stream.read(cache_showList, 1, false));
      this.showIdList = ((IdList)stream.read(cache_showIdList, 2, false));
      this.itemUserInfo = ((ItemUserInfo)stream.read(cache_itemUserInfo, 3, false));
      this.updateShowIdList = ((IdList)stream.read(cache_updateShowIdList, 4, false));
      // Strings get no default argument, so whatever readString returns replaces the current
      // value, including the empty-string initializer.
      this.broadcastId = stream.readString(5, false);
      // Primitive reads take the current field value as the fallback. For example, a needShowTime
      // of 3 set before decoding stays 3 if tag 6 is missing.
      this.needShowTime = stream.read(this.needShowTime, 6, false);
      this.guidDownload = ((GuideDownloadItem)stream.read(cache_guidDownload, 7, false));
      this.h5Config = ((H5Config)stream.read(cache_h5Config, 8, false));
      // This uses the same fallback rule as tag 6.
      this.needIpDirect = stream.read(this.needIpDirect, 9, false);
      // The decoder builds the map from the template's one entry types. The raw Map cast is
      // unchecked, so a wrongly typed template would only fail later when entries are used.
      this.mapCategorys = ((Map)stream.read(cache_mapCategorys, 10, false));
      // Integer keys come from the Integer template key placed in cache_actionAlbum.
      this.actionAlbum = ((Map)stream.read(cache_actionAlbum, 11, false));
      this.tailHint = stream.readString(12, false);
      // The decoded list's element type follows the single AlbumCollection in the template. The
      // raw ArrayList cast is unchecked.
      this.albumCollectionList = ((ArrayList)stream.read(cache_albumCollectionList, 13, false));
      this.uploaderName = stream.readString(14, false);
      this.createrName = stream.readString(15, false);
      // An absent tag 16 keeps the previous isRunningAbum value.
      this.isRunningAbum = stream.read(this.isRunningAbum, 16, false);
      this.h5AlbumPage = ((Action)stream.read(cache_h5AlbumPage, 17, false));
      // Tag 18 is decoded like tag 13, with AlbumModule elements.
      this.albumModule = ((ArrayList)stream.read(cache_albumModule, 18, false));
      this.strActionDesc = stream.readString(19, false);
      this.payAlbumStatus = ((ItemStatus)stream.read(cache_payAlbumStatus, 20, false));
      // Passing the byte field selects the byte read overload, so the result needs no cast.
      this.ifAlbumforUnlock = stream.read(this.ifAlbumforUnlock, 21, false);
      // An absent tag 22 keeps the previous num_not_buy value.
      this.num_not_buy = stream.read(this.num_not_buy, 22, false);
      // Tag 23 is decoded into a list of ActivityShow structs.
      this.albumActivityList = ((ArrayList)stream.read(cache_albumActivityList, 23, false));
      this.albumAdvInfo = ((AlbumAdvInfo)stream.read(cache_albumAdvInfo, 24, false));
      this.activeRankInfo = ((AlbumActiveRank)stream.read(cache_activeRankInfo, 25, false));
      // Tag 26 uses its own ItemStatus template, separate from the one used for tag 20.
      this.payShowStatus = ((ItemStatus)stream.read(cache_payShowStatus, 26, false));
    }

    /**
     * Writes in ascending tag order so that a decoder walking forward finds each tag. Reference
     * fields are written only when non-null, and primitives are written unconditionally. A
     * response built with the no-arg constructor therefore still writes tags 5, 6, 9, 12, 14, 15,
     * 16, 19, 21 and 22.
     */
    public void writeTo(JceOutputStream stream)
    {
      // The null check keeps the stream from being handed a null struct. An absent tag is how this
      // format represents "no value".
      if (this.album != null)
        stream.write(this.album, 0);
      if (this.showList != null)
        stream.write(this.showList, 1);
      if (this.showIdList != null)
        stream.write(this.showIdList, 2);
      if (this.itemUserInfo != null)
        stream.write(this.itemUserInfo, 3);
      if (this.updateShowIdList != null)
        stream.write(this.updateShowIdList, 4);
      // This string is written even when it is empty, because only null suppresses it.
      if (this.broadcastId != null)
        stream.write(this.broadcastId, 5);
      // Written without a check, because an int can never be null.
      stream.write(this.needShowTime, 6);
      if (this.guidDownload != null)
        stream.write(this.guidDownload, 7);
      if (this.h5Config != null)
        stream.write(this.h5Config, 8);
      // Written unconditionally, like tag 6.
      stream.write(this.needIpDirect, 9);
      // Containers are written whole, with their entries. An empty but non-null map is still
      // written.
      if (this.mapCategorys != null)
        stream.write(this.mapCategorys, 10);
      if (this.actionAlbum != null)
        stream.write(this.actionAlbum, 11);
      if (this.tailHint != null)
        stream.write(this.tailHint, 12);
      // An empty list is still emitted, because only null skips the tag.
      if (this.albumCollectionList != null)
        stream.write(this.albumCollectionList, 13);
      if (this.uploaderName != null)
        stream.write(this.uploaderName, 14);
      if (this.createrName != null)
        stream.write(this.createrName, 15);
      // Always written, even when it is 0.
      stream.write(this.isRunningAbum, 16);
      if (this.h5AlbumPage != null)
        stream.write(this.h5AlbumPage, 17);
      if (this.albumModule != null)
        stream.write(this.albumModule, 18);
      if (this.strActionDesc != null)
        stream.write(this.strActionDesc, 19);
      if (this.payAlbumStatus != null)
        stream.write(this.payAlbumStatus, 20);
      // The byte overload encodes the field as a byte-typed value.
      stream.write(this.ifAlbumforUnlock, 21);
      // Always written, as with the other ints.
      stream.write(this.num_not_buy, 22);
      if (this.albumActivityList != null)
        stream.write(this.albumActivityList, 23);
      if (this.albumAdvInfo != null)
        stream.write(this.albumAdvInfo, 24);
      if (this.activeRankInfo != null)
        stream.write(this.activeRankInfo, 25);
      // This is the last tag. Nothing in this class is encoded after tag 26.
      if (this.payShowStatus != null)
        stream.write(this.payShowStatus, 26);
    }

    /**
     * Runs once when the class is first loaded, before any readFrom can use the templates. Every
     * instance shares them, so they must stay unchanged during decoding.
     */
    static
    {
      cache_album = new Album();
      cache_showList = new stShowList();
      cache_showIdList = new IdList();
      cache_itemUserInfo = new ItemUserInfo();
      cache_updateShowIdList = new IdList();
      cache_guidDownload = new GuideDownloadItem();
      cache_h5Config = new H5Config();
      // The map template needs one entry, because the decoder learns the key and value types from
      // a sample pair rather than from generics. The key content does not matter, only its String
      // type.
      cache_mapCategorys = new HashMap();
      Category category = new Category();
      cache_mapCategorys.put("", category);
      cache_actionAlbum = new HashMap();
      // A boxed Integer key marks tag 11's keys as int-typed. Its numeric value does not matter.
      Integer integer = Integer.valueOf(0);
      Action action = new Action();
      cache_actionAlbum.put(integer, action);
      // Each list template holds a single sample element so that the decoder knows which struct to
      // build for every element of tag 13.
      cache_albumCollectionList = new ArrayList();
      AlbumCollection collection = new AlbumCollection();
      cache_albumCollectionList.add(collection);
      cache_h5AlbumPage = new Action();
      // This sample element sets the element type for tag 18.
      cache_albumModule = new ArrayList();
      AlbumModule module = new AlbumModule();
      cache_albumModule.add(module);
      cache_payAlbumStatus = new ItemStatus();
      // This sample element sets the element type for tag 23.
      cache_albumActivityList = new ArrayList();
      ActivityShow show = new ActivityShow();
      cache_albumActivityList.add(show);
      cache_albumAdvInfo = new AlbumAdvInfo();
      cache_activeRankInfo = new AlbumActiveRank();
      // Tag 26 gets a fresh ItemStatus instead of reusing the tag 20 template.
      cache_payShowStatus = new ItemStatus();
    }
}
