/*
 * Holds a reply with a map from String keys to ShowInfo structs at tag 0, a CommonInfo at tag 1
 * and an ItemUserInfo at tag 2, all optional. writeTo emits each non-null field under its tag.
 * readFrom decodes the tags in the same order, building map entries and structs after the static
 * templates.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetSkipShowRsp extends JceStruct {
    static Map<String, ShowInfo> cache_showList;
    static CommonInfo cache_commonInfo;
    static ItemUserInfo cache_itemUserInfo;
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo;
    @Nullable
    public ItemUserInfo itemUserInfo;
    @Nullable
    public Map<String, ShowInfo> showList;

    static {
        // The map template gets one String-to-ShowInfo entry so the decoder can take key and value
        // types from it. The entry is only a type sample.
        GetSkipShowRsp.cache_showList = new HashMap<>();
        ShowInfo info = new ShowInfo();
        GetSkipShowRsp.cache_showList.put("", info);
        GetSkipShowRsp.cache_commonInfo = new CommonInfo();
        GetSkipShowRsp.cache_itemUserInfo = new ItemUserInfo();
    }

    public GetSkipShowRsp() {
        this.showList = null;
        this.commonInfo = null;
        this.itemUserInfo = null;
    }

    /**
     * Constructors take fields in tag order and leave the rest null. Maps and structs are stored
     * as passed, not copied.
     */
    public GetSkipShowRsp(Map<String, ShowInfo> showList) {
        this.showList = null;
        this.commonInfo = null;
        this.itemUserInfo = null;
        this.showList = showList;
    }

    public GetSkipShowRsp(Map<String, ShowInfo> showList, CommonInfo commonInfo) {
        this.showList = null;
        this.commonInfo = null;
        this.itemUserInfo = null;
        this.showList = showList;
        this.commonInfo = commonInfo;
    }

    public GetSkipShowRsp(Map<String, ShowInfo> showList, CommonInfo commonInfo, ItemUserInfo itemUserInfo) {
        this.showList = null;
        this.commonInfo = null;
        this.itemUserInfo = null;
        this.showList = showList;
        this.commonInfo = commonInfo;
        this.itemUserInfo = itemUserInfo;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.showList != null) {
            stream.write(this.showList, 0);
        }

        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 1);
        }

        if(this.itemUserInfo != null) {
            stream.write(this.itemUserInfo, 2);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Unchecked cast; the key and value types of the entries come from cache_showList.
        this.showList = (Map)stream.read(GetSkipShowRsp.cache_showList, 0, false);
        this.commonInfo = (CommonInfo)stream.read(GetSkipShowRsp.cache_commonInfo, 1, false);
        this.itemUserInfo = (ItemUserInfo)stream.read(GetSkipShowRsp.cache_itemUserInfo, 2, false);
    }
}
