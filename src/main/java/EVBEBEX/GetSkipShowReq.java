/*
 * Encodes a request of nine fields as JCE tags 0 to 8: the string ids albumid and showId, a
 * forward byte, an id list, a CommonInfo, a source string, an isFullCached byte, and the two ints
 * refer and pageType. writeTo always emits the bytes and ints at tags 2, 6, 7 and 8, and emits the
 * other five only when non-null. readFrom decodes the same tags in the same order, taking list and
 * struct types from the static templates. The constructors fill their arguments in tag order over
 * the defaults.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetSkipShowReq extends JceStruct {
    /**
     * Template for decoding vecId, built in the static block. It holds one String so the decoder
     * knows the element type.
     */
    static ArrayList<String> cache_vecId;
    static int cache_refer;
    static CommonInfo cache_commonInfo;
    public static final String WNS_COMMAND = "GetSkipShow";
    private static final long serialVersionUID = 0;
    @Nullable
    public String albumid;
    @Nullable
    public CommonInfo commonInfo;
    /**
     * forward and isFullCached are bytes, and refer and pageType are ints. As primitives they can
     * never be null, so writeTo sends them every time.
     */
    public byte forward;
    public byte isFullCached;
    public int pageType;
    public int refer;
    @Nullable
    public String showId;
    @Nullable
    public String sourceInfo;
    @Nullable
    public ArrayList<String> vecId;

    static {
        cache_vecId = new ArrayList<>();
        cache_vecId.add("");
        cache_commonInfo = new CommonInfo();
        cache_refer = 0;
    }

    /**
     * Default state: strings non-null, numbers 0, vecId and commonInfo null. A default request
     * therefore writes tags 0, 1, 2, 5, 6, 7 and 8 and omits tags 3 and 4.
     */
    public GetSkipShowReq() {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
    }

    /**
     * Every constructor resets all nine fields to the defaults before assigning its arguments, so
     * the fields it does not take keep those defaults. For example, GetSkipShowReq(id, sid, (byte)
     * 1) leaves vecId and commonInfo null and refer and pageType at 0.
     */
    public GetSkipShowReq(String albumid) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
    }

    public GetSkipShowReq(String albumid, String showId) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId, CommonInfo commonInfo) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
        this.commonInfo = commonInfo;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId, CommonInfo commonInfo, String sourceInfo) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId, CommonInfo commonInfo, String sourceInfo, byte isFullCached) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
        this.isFullCached = isFullCached;
    }

    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId, CommonInfo commonInfo, String sourceInfo, byte isFullCached, int refer) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
        this.isFullCached = isFullCached;
        this.refer = refer;
    }

    /**
     * The nine-argument form sets every field. Null string, list or struct arguments are allowed
     * and only drop their tags from writeTo.
     */
    public GetSkipShowReq(String albumid, String showId, byte forward, ArrayList<String> vecId, CommonInfo commonInfo, String sourceInfo, byte isFullCached, int refer, int pageType) {
        this.albumid = "";
        this.showId = "";
        this.forward = 0;
        this.vecId = null;
        this.commonInfo = null;
        this.sourceInfo = "";
        this.isFullCached = 0;
        this.refer = 0;
        this.pageType = 0;
        this.albumid = albumid;
        this.showId = showId;
        this.forward = forward;
        this.vecId = vecId;
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
        this.isFullCached = isFullCached;
        this.refer = refer;
        this.pageType = pageType;
    }

    /**
     * Writes tags 0 to 8 in ascending order, mixing null checks for reference fields with
     * unconditional writes for primitives. The tag numbers must match readFrom exactly.
     */
    public void writeTo(JceOutputStream stream) {
        if(this.albumid != null) {
            stream.write(this.albumid, 0);
        }

        if(this.showId != null) {
            stream.write(this.showId, 1);
        }

        stream.write(this.forward, 2);
        if(this.vecId != null) {
            stream.write(this.vecId, 3);
        }

        if(this.commonInfo != null) {
            stream.write(this.commonInfo, 4);
        }

        if(this.sourceInfo != null) {
            stream.write(this.sourceInfo, 5);
        }

        // isFullCached, refer and pageType close the struct at tags 6 to 8 and are sent even when
        // they are zero.
        stream.write(this.isFullCached, 6);
        stream.write(this.refer, 7);
        stream.write(this.pageType, 8);
    }

    /**
     * Reads tags 0 to 8 in ascending order, none of them required. For the primitive tags the
     * current field value is passed as the fallback, so a missing forward, isFullCached, refer or
     * pageType keeps what the object held before: 0 after the no-argument constructor.
     */
    public void readFrom(JceInputStream stream) {
        this.albumid = stream.readString(0, false);
        this.showId = stream.readString(1, false);
        this.forward = stream.read(this.forward, 2, false);
        // The raw ArrayList cast is unchecked; the element type comes from the String in
        // cache_vecId.
        this.vecId = (ArrayList)stream.read(GetSkipShowReq.cache_vecId, 3, false);
        this.commonInfo = (CommonInfo)stream.read(GetSkipShowReq.cache_commonInfo, 4, false);
        this.sourceInfo = stream.readString(5, false);
        this.isFullCached = stream.read(this.isFullCached, 6, false);
        this.refer = stream.read(this.refer, 7, false);
        this.pageType = stream.read(this.pageType, 8, false);
    }
}
