/*
 * Holds the reply listing collected shows: common info, the show list, user info, an offline
 * string list, a list of all show ids and a total count. writeTo emits tags 0 to 5, skipping null
 * objects, and readFrom reads them back as optional fields. Prototypes built in the static block,
 * each list holding one sample element, tell the decoder which element types to create.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 拉取收藏节目列表返回
 *
 */
public final class GetCollectShowRsp extends JceStruct {
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo;
    @Nullable
    /**
     * 基础返回包
     */
    public CommonInfo commonInfo = null;
    /**
     * Prototype for tag 1, holding one placeholder ShowInfo.
     */
    static ArrayList<ShowInfo> cache_showList;
    @Nullable
    /**
     * 收藏的节目列表
     */
    public ArrayList<ShowInfo> showList = null;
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
    /**
     * Prototype for tag 4; like the one for tag 3, it holds a single empty string to mark String
     * elements.
     */
    static ArrayList<String> cache_allShowIdList;
    @Nullable
    /**
     * 收藏中所有节目ID列表
     */
    public ArrayList<String> allShowIdList = null;
    /**
     * Int at tag 5, written on every encode; nothing here links it to the size of showList or
     * allShowIdList.
     */
    public int totalNum = 0;

    /**
     * Constructors take fields in tag order, and fields not passed stay null or 0.
     */
    public GetCollectShowRsp() {
    }

    public GetCollectShowRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCollectShowRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList) {
        this.commonInfo = commonInfo;
        this.showList = showList;
    }

    public GetCollectShowRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.itemUserInfo = itemUserInfo;
    }

    public GetCollectShowRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
    }

    public GetCollectShowRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine, ArrayList<String> allShowIdList) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
        this.allShowIdList = allShowIdList;
    }

    public GetCollectShowRsp(CommonInfo commonInfo, ArrayList<ShowInfo> showList, ItemUserInfo itemUserInfo, ArrayList<String> vecOffLine, ArrayList<String> allShowIdList, int totalNum) {
        this.commonInfo = commonInfo;
        this.showList = showList;
        this.itemUserInfo = itemUserInfo;
        this.vecOffLine = vecOffLine;
        this.allShowIdList = allShowIdList;
        this.totalNum = totalNum;
    }

    /**
     * With only commonInfo set, the output holds tag 0 and tag 5 with totalNum 0.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        if (this.showList != null) {
            _os.write(this.showList, 1);
        }
        if (this.itemUserInfo != null) {
            _os.write(this.itemUserInfo, 2);
        }
        if (this.vecOffLine != null) {
            _os.write(this.vecOffLine, 3);
        }
        if (this.allShowIdList != null) {
            _os.write(this.allShowIdList, 4);
        }
        _os.write(this.totalNum, 5);
    }

    /**
     * Tags must stay in step with writeTo: vecOffLine at 3 and allShowIdList at 4 share one type,
     * so swapping them would decode without error into the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.showList = (ArrayList<ShowInfo>) _is.read(cache_showList, 1, false);
        this.itemUserInfo = (ItemUserInfo) _is.read(cache_itemUserInfo, 2, false);
        this.vecOffLine = (ArrayList<String>) _is.read(cache_vecOffLine, 3, false);
        this.allShowIdList = (ArrayList<String>) _is.read(cache_allShowIdList, 4, false);
        // An absent tag 5 keeps totalNum at its current value.
        this.totalNum = _is.read(this.totalNum, 5, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_showList = new ArrayList<>();
        // A single sample element lets the decoder learn the list's element type.
        ShowInfo showInfo = new ShowInfo();
        cache_showList.add(showInfo);
        cache_itemUserInfo = new ItemUserInfo();
        cache_vecOffLine = new ArrayList<>();
        cache_vecOffLine.add("");
        cache_allShowIdList = new ArrayList<>();
        cache_allShowIdList.add("");
    }
}
