/*
 * Request message holding a CommonInfo, two strings and three ints under tags 0 to 5. writeTo
 * emits the three ints on every call but skips null reference fields. readFrom reads each tag back
 * with the required flag false, passing the int fields' current values as defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoCollectReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    public static final String WNS_COMMAND = "DoCollect";

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    static int cache_itemType = 0;
    /**
     * Always written as tag 1, even at its default 0.
     */
    public int itemType = 0;

    @Nullable
    public String itemID = "";

    /**
     * Always written as tag 3.
     */
    public int actionType = 0;

    @Nullable
    public String sourceInfo = "";

    /**
     * Always written as tag 5.
     */
    public int isBothSubScribe = 0;

    public DoCollectReq() {

    }

    public DoCollectReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoCollectReq(CommonInfo commonInfo, int itemType) {
        this.commonInfo = commonInfo;
        this.itemType = itemType;
    }

    public DoCollectReq(CommonInfo commonInfo, int itemType, String itemID) {
        this.commonInfo = commonInfo;
        this.itemType = itemType;
        this.itemID = itemID;
    }

    public DoCollectReq(CommonInfo commonInfo, int itemType, String itemID, int actionType) {
        this.commonInfo = commonInfo;
        this.itemType = itemType;
        this.itemID = itemID;
        this.actionType = actionType;
    }

    public DoCollectReq(CommonInfo commonInfo, int itemType, String itemID, int actionType, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.itemType = itemType;
        this.itemID = itemID;
        this.actionType = actionType;
        this.sourceInfo = sourceInfo;
    }

    /**
     * Fields are assigned in declaration order. With the shortest non-empty constructor, new
     * DoCollectReq(info), writeTo still emits tags 1 to 5, because the three ints are 0 and the
     * two strings are "".
     */
    public DoCollectReq(CommonInfo commonInfo, int itemType, String itemID, int actionType, String sourceInfo, int isBothSubScribe) {
        this.commonInfo = commonInfo;
        this.itemType = itemType;
        this.itemID = itemID;
        this.actionType = actionType;
        this.sourceInfo = sourceInfo;
        this.isBothSubScribe = isBothSubScribe;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // The ints sit between the optional string tags and are never guarded by a null check.
        _os.write(this.itemType, 1);
        if (null != this.itemID) {
            _os.write(this.itemID, 2);
        }
        _os.write(this.actionType, 3);
        if (null != this.sourceInfo) {
            _os.write(this.sourceInfo, 4);
        }
        _os.write(this.isBothSubScribe, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.itemType = _is.read(this.itemType, 1, false);
        this.itemID = _is.readString(2, false);
        this.actionType = _is.read(this.actionType, 3, false);
        this.sourceInfo = _is.readString(4, false);
        // Each int read passes the current field value as its default, so absent tags leave those
        // fields unchanged.
        this.isBothSubScribe = _is.read(this.isBothSubScribe, 5, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
