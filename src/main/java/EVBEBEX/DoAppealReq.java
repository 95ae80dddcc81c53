/*
 * Request message pairing a CommonInfo (tag 0) with a string (tag 1). writeTo and readFrom use the
 * same two tags, and writeTo leaves out either one when it is null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class DoAppealReq extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Command name constant; it plays no part in encoding or decoding.
     */
    public static final String WNS_COMMAND = "DoAppeal";

    static CommonInfo cache_commonInfo;
    @Nullable
    public CommonInfo commonInfo = null;

    @Nullable
    public String showID = "";

    public DoAppealReq() {

    }

    public DoAppealReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public DoAppealReq(CommonInfo commonInfo, String showID) {
        this.commonInfo = commonInfo;
        this.showID = showID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.commonInfo) {
            _os.write(this.commonInfo, 0);
        }
        // An empty string is written, while null leaves tag 1 out entirely.
        if (null != this.showID) {
            _os.write(this.showID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // Read with the required flag false, so a stream without tag 1 still decodes.
        this.showID = _is.readString(1, false);
    }

    static {
        cache_commonInfo = new CommonInfo();
    }
}
