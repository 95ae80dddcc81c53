/*
 * Request message made of a CommonInfo and three strings, turned into a JCE byte stream by writeTo
 * and rebuilt from one by readFrom. Each field is bound to a fixed tag from 0 to 3. Both methods
 * and the peer that reads or writes the message must agree on those tags. Otherwise values land in
 * the wrong fields or are dropped.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAddAnthologyReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name constant kept with the request type; neither writeTo nor readFrom reads it.
     */
    public static final String WNS_COMMAND = "DoAddAnthology";

    /**
     * Static prototype passed to the input stream when decoding tag 0, shared by every instance of
     * this class.
     */
    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String name = "";

    @Nullable
    public String albumId = "";

    @Nullable
    public String uid = "";

    public DoAddAnthologyReq() {

    }

    public DoAddAnthologyReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoAddAnthologyReq(CommonInfo commonInfo, String name) {
        this.commonInfo = commonInfo;
        this.name = name;
    }

    public DoAddAnthologyReq(CommonInfo commonInfo, String name, String albumId) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.albumId = albumId;
    }

    /**
     * Each shorter constructor leaves the fields it omits at their defaults. For example, new
     * DoAddAnthologyReq(info, "a") keeps albumId and uid as "". Because "" is not null, writeTo
     * still emits them as tags 2 and 3.
     */
    public DoAddAnthologyReq(CommonInfo commonInfo, String name, String albumId, String uid) {
        this.commonInfo = commonInfo;
        this.name = name;
        this.albumId = albumId;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped and produces no tag at all, while an empty string is still
        // written.
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        if (null != this.name) {
            _os.write(this.name, 1);
        }
        if (null != this.albumId) {
            _os.write(this.albumId, 2);
        }
        if (null != this.uid) {
            _os.write(this.uid, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every read passes false as the required flag, so a tag absent from the stream does not
        // make the decode fail.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.name = _is.readString(1, false);
        this.albumId = _is.readString(2, false);
        this.uid = _is.readString(3, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
