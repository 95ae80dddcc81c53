package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 电台信息
 */
public final class BroadcastInfo extends JceStruct {
    /**
     * 电台ID
     */
    @Nullable
    public String broadcastId = "";
    /**
     * 电台名称
     */
    @Nullable
    public String name = "";
    /**
     * 封面
     */
    @Nullable
    public Picture cover = null;
    /**
     * FM频率
     */
    @Nullable
    public String fmAddr = "";
    /**
     * 节目列表
     */
    @Nullable
    public Map<String, ArrayList<BroadcastShow>> showList = null;
    /**
     * 电台播放地址列表
     */
    @Nullable
    public ArrayList<String> urls = null;
    /**
     * 收藏人数
     */
    public int collectNum = 0;
    /**
     * 是否收藏
     */
    public byte isCollected = 0;
    /**
     * 播放次数
     */
    public int playNum = 0;
    /**
     * 分享信息
     */
    @Nullable
    public OutShare share = null;

    public int isShowCopyright = 0;              // 是否显示版权信息

    @Nullable
    public Picture copyrightIcon = null;           // 版权(提供)方图标

    @Nullable
    public String geoText = "";                     // 地域性描述

    @Nullable
    public String sourceInfo = "";                  // 数据来源

    /**
     * AAC 播放地址列表
     */
    @Nullable
    public ArrayList<String> aac_urls = null;

    /**
     * 播放次数
     */
    public long lPlayNum = 0L;

    /**
     * 直播节目单ID类型
     */
    public int livingIdType = 0;

    public BroadcastInfo() {

    }

    /**
     * Each following constructor takes the previous one's parameters plus the next field in
     * declaration order, and any field not passed keeps its default. For example, new
     * BroadcastInfo(id, name) leaves cover null, so writeTo omits tag 2 for it.
     */
    public BroadcastInfo(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public BroadcastInfo(String broadcastId, String name) {
        this.broadcastId = broadcastId;
        this.name = name;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
    }

    /**
     * The map, like every collection and struct handed to these constructors, is stored by
     * reference, so later changes the caller makes to it also change what writeTo encodes at tag
     * 4.
     */
    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon, String geoText) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
        this.geoText = geoText;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon, String geoText, String sourceInfo) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
        this.geoText = geoText;
        this.sourceInfo = sourceInfo;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon, String geoText, String sourceInfo, ArrayList<String> aac_urls) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
        this.geoText = geoText;
        this.sourceInfo = sourceInfo;
        this.aac_urls = aac_urls;
    }

    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon, String geoText, String sourceInfo, ArrayList<String> aac_urls, long lPlayNum) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
        this.geoText = geoText;
        this.sourceInfo = sourceInfo;
        this.aac_urls = aac_urls;
        this.lPlayNum = lPlayNum;
    }

    /**
     * Sets all seventeen fields, with the parameters in the same order as the wire tags 0 to 16.
     */
    public BroadcastInfo(String broadcastId, String name, Picture cover, String fmAddr, Map<String, ArrayList<BroadcastShow>> showList, ArrayList<String> urls, int collectNum, byte isCollected, int playNum, OutShare share, int isShowCopyright, Picture copyrightIcon, String geoText, String sourceInfo, ArrayList<String> aac_urls, long lPlayNum, int livingIdType) {
        this.broadcastId = broadcastId;
        this.name = name;
        this.cover = cover;
        this.fmAddr = fmAddr;
        this.showList = showList;
        this.urls = urls;
        this.collectNum = collectNum;
        this.isCollected = isCollected;
        this.playNum = playNum;
        this.share = share;
        this.isShowCopyright = isShowCopyright;
        this.copyrightIcon = copyrightIcon;
        this.geoText = geoText;
        this.sourceInfo = sourceInfo;
        this.aac_urls = aac_urls;
        this.lPlayNum = lPlayNum;
        this.livingIdType = livingIdType;
    }

    /**
     * Each tag here must match the tag readFrom uses for the same field, because the stream
     * identifies fields by tag number and not by position. Renumbering or reusing a tag would make
     * previously encoded data decode into the wrong field.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference field is skipped, so the encoded record simply lacks that tag. An empty
        // but non-null string is still written, so null and empty stay distinct on the wire.
        if (null != this.broadcastId) {
            _os.write(this.broadcastId, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.cover) {
            _os.write(this.cover, 2);
        }
        if (null != this.fmAddr) {
            _os.write(this.fmAddr, 3);
        }
        if (null != this.showList) {
            _os.write(this.showList, 4);
        }
        if (null != this.urls) {
            _os.write(this.urls, 5);
        }
        // Primitive fields cannot be null, so they are written unconditionally, even when zero.
        _os.write(this.collectNum, 6);
        _os.write(this.isCollected, 7);
        _os.write(this.playNum, 8);
        if (null != this.share) {
            _os.write(this.share, 9);
        }
        _os.write(this.isShowCopyright, 10);
        if (null != this.copyrightIcon) {
            _os.write(this.copyrightIcon, 11);
        }
        if (null != this.geoText) {
            _os.write(this.geoText, 12);
        }
        if (null != this.sourceInfo) {
            _os.write(this.sourceInfo, 13);
        }
        if (null != this.aac_urls) {
            _os.write(this.aac_urls, 14);
        }
        // The long lPlayNum has its own tag 15, separate from the int playNum at tag 8, and
        // neither value is derived from the other here.
        _os.write(this.lPlayNum, 15);
        _os.write(this.livingIdType, 16);
    }

    /**
     * Every read passes required=false, so a tag absent from the input does not raise an error.
     * Each of the seventeen fields is reassigned, so any values held before the call are replaced.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // For a string tag that is missing, the value read back is not the declared default, which
        // is why the string fields are marked @Nullable.
        this.broadcastId = _is.readString(0, false);
        this.name = _is.readString(1, false);
        // The cache_ argument only tells the stream which struct type to decode for tag 2, and the
        // field takes the value the stream returns.
        this.cover = (Picture) _is.read(cache_cover, 2, false);
        this.fmAddr = _is.readString(3, false);
        // The sample map's single entry gives the stream a String key and an ArrayList of
        // BroadcastShow as the types to decode each entry of tag 4 with.
        this.showList = (Map<String, ArrayList<BroadcastShow>>) _is.read(cache_showList, 4, false);
        this.urls = (ArrayList<String>) _is.read(cache_urls, 5, false);
        // Passing the current field value both selects the int overload and supplies the fallback
        // when the tag is absent. On a fresh instance with no tag 6, collectNum stays 0.
        this.collectNum = _is.read(this.collectNum, 6, false);
        this.isCollected = _is.read(this.isCollected, 7, false);
        this.playNum = _is.read(this.playNum, 8, false);
        this.share = (OutShare) _is.read(cache_share, 9, false);
        this.isShowCopyright = _is.read(this.isShowCopyright, 10, false);
        this.copyrightIcon = (Picture) _is.read(cache_copyrightIcon, 11, false);
        this.geoText = _is.readString(12, false);
        this.sourceInfo = _is.readString(13, false);
        this.aac_urls = (ArrayList<String>) _is.read(cache_aac_urls, 14, false);
        // The same fallback pattern applies to the long at tag 15 and the int at tag 16.
        this.lPlayNum = _is.read(this.lPlayNum, 15, false);
        this.livingIdType = _is.read(this.livingIdType, 16, false);
    }

    /**
     * Static sample objects are shared by all instances and passed to the stream only as decoding
     * templates. Tag 11 uses its own Picture sample, declared below.
     */
    static Picture cache_cover;

    static Map<String, ArrayList<BroadcastShow>> cache_showList;

    static OutShare cache_share;

    static Picture cache_copyrightIcon;

    static {
        // Static initializers run once when the class is first initialized, so every sample,
        // including the list samples created in the later static blocks, exists before any
        // readFrom call.
        cache_cover = new Picture();
        cache_showList = new HashMap<>();
        // The list holds one BroadcastShow and the map holds one entry, so the stream has a
        // concrete key and value to take element types from when decoding tag 4.
        ArrayList<BroadcastShow> list = new ArrayList<>();
        list.add(new BroadcastShow());
        cache_showList.put("", list);
        cache_share = new OutShare();
        cache_copyrightIcon = new Picture();
    }
    static int cache_livingIdType = 0;

    static ArrayList<String> cache_urls;

    static {
        // The one String element marks tag 5 as a list of strings for decoding.
        cache_urls = new ArrayList<>();
        cache_urls.add("");
    }

    static ArrayList<String> cache_aac_urls;


    static {
        // Gives tag 14 the same list-of-strings shape as cache_urls gives tag 5.
        cache_aac_urls = new ArrayList<>();
        cache_aac_urls.add("");
    }
    private static final long serialVersionUID = 0L;
}
