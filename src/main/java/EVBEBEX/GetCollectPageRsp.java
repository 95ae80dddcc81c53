/*
 * Holds the reply for the collect page: common info, a list of collected items, three
 * string-to-int maps, user info and a show count. writeTo emits tags 0 to 6 in order, skipping
 * null objects but always writing collectShowNum at tag 5, and readFrom reads the same tags as
 * optional. Static prototypes built once in the static block give the decoder the element, key and
 * value types for each container.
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
 * 收藏列表返回
 *
 */
public final class GetCollectPageRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    @Nullable
    /**
     * 基础返回包
     */
    public CommonInfo commonInfo = null;
    /**
     * Prototype list for tag 1, holding one placeholder UserCollectItem.
     */
    static ArrayList<UserCollectItem> cache_userCollectItemList;
    @Nullable
    /**
     * 收藏的ITEM列表
     */
    public ArrayList<UserCollectItem> userCollectItemList = null;
    /**
     * This and the other cache_ map prototypes each hold one string key mapped to 0, so decoding
     * knows to build String keys and Integer values.
     */
    static Map<String, Integer> cache_offLineCollectItems;
    @Nullable
    /**
     * 离线收藏数据
     */
    public Map<String, Integer> offLineCollectItems = null;
    static Map<String, Integer> cache_albumUpdateShowInfo;
    /**
     * String-to-int map at tag 3; it has the same layout as the offline and top maps.
     */
    @Nullable
    public Map<String, Integer> albumUpdateShowInfo = null;
    /**
     * Prototype for decoding tag 4.
     */
    static ItemUserInfo cache_itemUserInfo;
    @Nullable
    /**
     * 相关用户信息
     */
    public ItemUserInfo itemUserInfo = null;
    /**
     * Sits between itemUserInfo and topCollectItems in tag order, at tag 5, and is written even
     * when 0.
     */
    public int collectShowNum = 0;
    static Map<String, Integer> cache_topCollectItems;
    @Nullable
    /**
     * 置顶的收藏列表
     */
    public Map<String, Integer> topCollectItems = null;

    /**
     * With non-null arguments, the two-argument constructor yields an object that encodes tags 0,
     * 1 and 5, since collectShowNum is always written.
     */
    public GetCollectPageRsp() {
    }

    public GetCollectPageRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList, Map<String, Integer> offLineCollectItems) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
        this.offLineCollectItems = offLineCollectItems;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList, Map<String, Integer> offLineCollectItems, Map<String, Integer> albumUpdateShowInfo) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
        this.offLineCollectItems = offLineCollectItems;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList, Map<String, Integer> offLineCollectItems, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
        this.offLineCollectItems = offLineCollectItems;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList, Map<String, Integer> offLineCollectItems, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo, int collectShowNum) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
        this.offLineCollectItems = offLineCollectItems;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
        this.collectShowNum = collectShowNum;
    }

    public GetCollectPageRsp(CommonInfo commonInfo, ArrayList<UserCollectItem> userCollectItemList, Map<String, Integer> offLineCollectItems, Map<String, Integer> albumUpdateShowInfo, ItemUserInfo itemUserInfo, int collectShowNum, Map<String, Integer> topCollectItems) {
        this.commonInfo = commonInfo;
        this.userCollectItemList = userCollectItemList;
        this.offLineCollectItems = offLineCollectItems;
        this.albumUpdateShowInfo = albumUpdateShowInfo;
        this.itemUserInfo = itemUserInfo;
        this.collectShowNum = collectShowNum;
        this.topCollectItems = topCollectItems;
    }

    /**
     * Tag order runs 0 to 6, with the primitive count placed between nullable fields; any change
     * here needs the same change in readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.userCollectItemList != null) {
            _os.write(this.userCollectItemList, 1);
        }
        if (this.offLineCollectItems != null) {
            _os.write(this.offLineCollectItems, 2);
        }
        if (this.albumUpdateShowInfo != null) {
            _os.write(this.albumUpdateShowInfo, 3);
        }
        if (this.itemUserInfo != null) {
            _os.write(this.itemUserInfo, 4);
        }
        // Unlike its neighbours this has no null check, because an int field has no absent state.
        _os.write(this.collectShowNum, 5);
        if (this.topCollectItems != null) {
            _os.write(this.topCollectItems, 6);
        }
    }

    /**
     * Every tag is read as optional, so a reply without some tags does not make decoding throw.
     */
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.userCollectItemList = (ArrayList<UserCollectItem>) _is.read(cache_userCollectItemList, 1, false);
        // Unchecked raw Map casts; the actual key and value types come from the matching
        // prototype.
        this.offLineCollectItems = (Map) _is.read(cache_offLineCollectItems, 2, false);
        this.albumUpdateShowInfo = (Map) _is.read(cache_albumUpdateShowInfo, 3, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 4, false);
        // The current collectShowNum is the fallback when tag 5 is missing.
        this.collectShowNum = _is.read(this.collectShowNum, 5, false);
        this.topCollectItems = (Map) _is.read(cache_topCollectItems, 6, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_userCollectItemList = new ArrayList<>();
        UserCollectItem userCollectItem = new UserCollectItem();
        cache_userCollectItemList.add(userCollectItem);
        cache_offLineCollectItems = new HashMap<>();
        // Each map gets its own boxed 0 and empty key purely as type samples.
        Integer num = 0;
        cache_offLineCollectItems.put("", num);
        cache_albumUpdateShowInfo = new HashMap<>();
        Integer num2 = 0;
        cache_albumUpdateShowInfo.put("", num2);
        cache_itemUserInfo = new ItemUserInfo();
        cache_topCollectItems = new HashMap<>();
        Integer num3 = 0;
        cache_topCollectItems.put("", num3);
    }
}
