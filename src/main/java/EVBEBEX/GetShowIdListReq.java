/*
 * Request body with a common info struct, three strings and three ints, encoded under JCE tags 0
 * to 6 in writeTo and decoded from the same tags in readFrom. The strings start as empty strings
 * and are written only when non-null, and the ints are always written. A default-built request
 * therefore encodes tags 1 to 6 and omits tag 0 until commonInfo is set. WNS_COMMAND is a fixed
 * name exposed with the class and is not used by either method.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetShowIdListReq extends JceStruct {

    private static final long serialVersionUID = 0L;

    static CommonInfo cache_commonInfo;

    public static final String WNS_COMMAND = "GetShowIdList";

    @Nullable
    public CommonInfo commonInfo = null;

    /**
     * Because the default is an empty string rather than null, tag 1 is still written unless null
     * is set explicitly.
     */
    @Nullable
    public String albumid = "";

    @Nullable
    public String columnID = "";

    @Nullable
    public String userId = "";

    public int reqType = 0;

    public int orderType = 0;

    public int pageType = 0;

    static {
        cache_commonInfo = new CommonInfo();
    }

    public GetShowIdListReq() {
    }

    /**
     * Each overload maps its arguments to tags 0 upward in order, and later fields keep their
     * defaults.
     */
    public GetShowIdListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid, String columnID) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
        this.columnID = columnID;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid, String columnID, String userId) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
        this.columnID = columnID;
        this.userId = userId;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid, String columnID, String userId, int reqType) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
        this.columnID = columnID;
        this.userId = userId;
        this.reqType = reqType;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid, String columnID, String userId, int reqType, int orderType) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
        this.columnID = columnID;
        this.userId = userId;
        this.reqType = reqType;
        this.orderType = orderType;
    }

    public GetShowIdListReq(CommonInfo commonInfo, String albumid, String columnID, String userId, int reqType, int orderType, int pageType) {
        this.commonInfo = commonInfo;
        this.albumid = albumid;
        this.columnID = columnID;
        this.userId = userId;
        this.reqType = reqType;
        this.orderType = orderType;
        this.pageType = pageType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.albumid != null) {
            jceOutputStream.write(this.albumid, 1);
        }
        if (this.columnID != null) {
            jceOutputStream.write(this.columnID, 2);
        }
        if (this.userId != null) {
            jceOutputStream.write(this.userId, 3);
        }
        // These three ints are always encoded, with 0 when unset, so the receiver cannot tell an
        // unset value from an explicit 0.
        jceOutputStream.write(this.reqType, 4);
        jceOutputStream.write(this.orderType, 5);
        jceOutputStream.write(this.pageType, 6);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        // The reader's result replaces the field outright, so the empty-string default from
        // construction survives only if the reader supplies it.
        this.albumid = jceInputStream.readString(1, false);
        this.columnID = jceInputStream.readString(2, false);
        this.userId = jceInputStream.readString(3, false);
        // Passing the field's current value gives the fallback used when the tag is missing.
        this.reqType = jceInputStream.read(this.reqType, 4, false);
        this.orderType = jceInputStream.read(this.orderType, 5, false);
        this.pageType = jceInputStream.read(this.pageType, 6, false);
    }
}
