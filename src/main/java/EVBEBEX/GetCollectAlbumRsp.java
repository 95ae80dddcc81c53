/*
 * Holds the reply to the collected-album request: common info, the album list, a string-to-int
 * map, user info, an offline string list, collection items and a total count. writeTo puts each
 * field under tags 0 to 6, skipping null objects, and readFrom reads the same tags back as
 * optional. Each container read is guided by a static prototype from the static block that holds
 * one placeholder element or entry, so the decoder knows what to build.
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
 * 拉取收藏专辑列表返回
 *
 */
public final class GetCollectAlbumRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    @Nullable
    /**
     * 基础返回包
     */
    public CommonInfo commonInfo = null;
    /**
     * Prototype list for decoding tag 1, filled in the static block.
     */
    static ArrayList<AlbumInfo> cache_albumList;
    @Nullable
    /**
     * 收藏的专辑列表
     */
    public ArrayList<AlbumInfo> albumList = null;
    /**
     * Prototype map for tag 2, holding one String key and one Integer value.
     */
    static Map<String, Integer> cache_albumUpdateShowInfo;
    @Nullable
    public Map<String, Integer> albumUpdateShowInfo = null;
    static ItemUserInfo cache_itemUserInfo;
    @Nullable
    /**
     * 相关用户信息
     */
    public ItemUserInfo itemUserInfo = null;
    static ArrayList<String> cache_vecOffLine;
    @Nullable
    /**
     * 离线收藏数据
     */
    public ArrayList<String> vecOffLine = null;
    static ArrayList<AlbumCollectionItem> cache_itemAlbumCollectList;
    @Nullable
    /**
     * 收藏模块返回
     */
    public ArrayList<AlbumCollectionItem> itemAlbumCollectList = null;
    /**
     * Written at tag 6 on every call to writeTo, even when 0; nothing here ties it to the size of
     * any list.
     */
    public int totalNum = 0;

    /**
     * Constructors fill fields left to right in tag order; any field not passed keeps its default
     * of null or 0, and a null object field is left out of the encoded form.
     */
    public GetCollectAlbumRsp() {
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, Map<String, Integer> albumUpdateShowInfo) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine, ArrayList<AlbumCollectionItem> itemAlbumCollectList) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
        this.itemAlbumCollectList = itemAlbumCollectList;
    }

    public GetCollectAlbumRsp(CommonInfo commonInfo, ArrayList<AlbumInfo> albumList, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine, ArrayList<AlbumCollectionItem> itemAlbumCollectList, int totalNum) {
        this.commonInfo = commonInfo;
        this.albumList = albumList;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
        this.itemAlbumCollectList = itemAlbumCollectList;
        this.totalNum = totalNum;
    }

    /**
     * The tag numbers 0 to 6 here must match those in readFrom; swapping two would put data into
     * the wrong field or fail a cast on decode.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.albumList != null) {
            _os.write(this.albumList, 1);
        }
        if (this.albumUpdateShowInfo != null) {
            _os.write(this.albumUpdateShowInfo, 2);
        }
        if (this.itemUserInfo != null) {
            _os.write(this.itemUserInfo, 3);
        }
        if (this.vecOffLine != null) {
            _os.write(this.vecOffLine, 4);
        }
        if (this.itemAlbumCollectList != null) {
            _os.write(this.itemAlbumCollectList, 5);
        }
        _os.write(this.totalNum, 6);
    }

    /**
     * Each field is read as optional, so a reply that omits some tags does not make decoding
     * throw.
     */
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.albumList = (ArrayList<AlbumInfo>) _is.read(cache_albumList, 1, false);
        // The raw Map cast is unchecked; the key and value types come from the prototype map's
        // sample entry.
        this.albumUpdateShowInfo = (Map) _is.read(cache_albumUpdateShowInfo, 2, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 3, false);
        this.vecOffLine = (ArrayList<String>) _is.read(cache_vecOffLine, 4, false);
        this.itemAlbumCollectList = (ArrayList<AlbumCollectionItem>) _is.read(cache_itemAlbumCollectList, 5, false);
        // Passing totalNum as the default means an absent tag 6 keeps the field at its prior
        // value, 0 for a fresh object.
        this.totalNum = _is.read(this.totalNum, 6, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_albumList = new ArrayList<>();
        // One placeholder AlbumInfo gives the decoder the list's element type.
        AlbumInfo albumInfo = new AlbumInfo();
        cache_albumList.add(albumInfo);
        cache_albumUpdateShowInfo = new HashMap<>();
        // The empty-string key and 0 value serve only to fix the map's key and value types.
        Integer num = 0;
        cache_albumUpdateShowInfo.put("", num);
        cache_itemUserInfo = new ItemUserInfo();
        cache_vecOffLine = new ArrayList<>();
        // A single empty string marks the element type as String.
        cache_vecOffLine.add("");
        cache_itemAlbumCollectList = new ArrayList<>();
        AlbumCollectionItem albumCollectionItem = new AlbumCollectionItem();
        cache_itemAlbumCollectList.add(albumCollectionItem);
    }
}
