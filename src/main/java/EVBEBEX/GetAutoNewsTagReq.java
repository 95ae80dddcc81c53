/*
 * Carries a tag request made of a CommonInfo under JCE tag 0 and an issue id string under tag 1,
 * written only when non-null and read back as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetAutoNewsTagReq extends JceStruct {
    public static final String WNS_COMMAND = "GetAutoNewsTag";
    private static final long serialVersionUID = 0L;
    /**
     * Shared sample telling the reader to build a CommonInfo for tag 0.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String issueID = "";

    public GetAutoNewsTagReq() {
    }

    public GetAutoNewsTagReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetAutoNewsTagReq(CommonInfo commonInfo, String issueID) {
        this.commonInfo = commonInfo;
        this.issueID = issueID;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // A null issueID omits tag 1; an empty one is sent as an empty string.
        if (this.issueID != null) {
            _os.write(this.issueID, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        // A missing tag 1 can leave issueID null instead of its initial empty string.
        this.issueID = _is.readString(1, false);
    }
}
