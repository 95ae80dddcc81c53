/*
 * Request with a CommonInfo, an int type, uid and anchorID strings, a second CommonInfo named
 * praisecommonInfo and an int giftListType, under JCE tags 0 to 5. writeTo skips null references
 * and always writes the two ints. readFrom reads each tag as optional in the same order. Each
 * CommonInfo tag has its own static template.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetGiftListReq extends JceStruct {
    public static final String WNS_COMMAND = "GetGiftList";
    private static final long serialVersionUID = 0;

    static CommonInfo cache_commonInfo;

    /**
     * Tag 4 gets its own template even though its type is the same as cache_commonInfo's.
     */
    static CommonInfo cache_praisecommonInfo;

    @Nullable
    public CommonInfo commonInfo = null;

    public int type = 0;

    @Nullable
    public String uid = "";

    @Nullable
    public String anchorID = "";

    @Nullable
    public CommonInfo praisecommonInfo = null;

    public int giftListType = 0;

    public GetGiftListReq() {

    }

    /**
     * Each longer constructor adds fields in tag order. For example, new GetGiftListReq(info, 2)
     * writes tag 0, tag 1 = 2, tag 2 = "", tag 3 = "" and tag 5 = 0, skipping only tag 4.
     */
    public GetGiftListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetGiftListReq(CommonInfo commonInfo, int type) {
        this.commonInfo = commonInfo;
        this.type = type;
    }

    public GetGiftListReq(CommonInfo commonInfo, int type, String uid) {
        this.commonInfo = commonInfo;
        this.type = type;
        this.uid = uid;
    }

    public GetGiftListReq(CommonInfo commonInfo, int type, String uid, String anchorID) {
        this.commonInfo = commonInfo;
        this.type = type;
        this.uid = uid;
        this.anchorID = anchorID;
    }

    public GetGiftListReq(CommonInfo commonInfo, int type, String uid, String anchorID, CommonInfo praisecommonInfo) {
        this.commonInfo = commonInfo;
        this.type = type;
        this.uid = uid;
        this.anchorID = anchorID;
        this.praisecommonInfo = praisecommonInfo;
    }

    public GetGiftListReq(CommonInfo commonInfo, int type, String uid, String anchorID, CommonInfo praisecommonInfo, int giftListType) {
        this.commonInfo = commonInfo;
        this.type = type;
        this.uid = uid;
        this.anchorID = anchorID;
        this.praisecommonInfo = praisecommonInfo;
        this.giftListType = giftListType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        _os.write(this.type, 1);
        if (null != this.uid) {
            _os.write(this.uid, 2);
        }
        if (null != this.anchorID) {
            _os.write(this.anchorID, 3);
        }
        if (null != this.praisecommonInfo) {
            _os.write(this.praisecommonInfo, 4);
        }
        // giftListType is written last, under tag 5, even when it is 0.
        _os.write(this.giftListType, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.type = _is.read(this.type, 1, false);
        // Unlike the int reads, readString takes no current value, so the "" defaults are not
        // carried over when the tags are read.
        this.uid = _is.readString(2, false);
        this.anchorID = _is.readString(3, false);
        this.praisecommonInfo = (CommonInfo) _is.read(cache_praisecommonInfo, 4, false);
        this.giftListType = _is.read(this.giftListType, 5, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
        cache_praisecommonInfo = new CommonInfo();
    }
}
