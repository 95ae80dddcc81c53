/*
 * Request payload carrying a CommonInfo struct at JCE tag 0 and an inviter code string at tag 1.
 * writeTo emits the two tags in ascending order and readFrom reads them back in the same order.
 * Both tags are optional on read.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class LiebianAddMyInviterReq extends JceStruct {
    public static final String WNS_COMMAND = "LiebianAddMyInviter";
    private static final long serialVersionUID = 0L;
    /**
     * Shared instance passed to the stream as the type template for decoding tag 0; readFrom casts
     * the result back to CommonInfo.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String inviterCode = "";

    public LiebianAddMyInviterReq() {
    }

    public LiebianAddMyInviterReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public LiebianAddMyInviterReq(CommonInfo commonInfo, String inviterCode) {
        this.commonInfo = commonInfo;
        this.inviterCode = inviterCode;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // A null field is skipped, so its tag is simply absent from the output rather than written
        // empty.
        CommonInfo commonInfo = this.commonInfo;
        if (commonInfo != null) {
            _os.write((JceStruct) commonInfo, 0);
        }
        String inviterCode = this.inviterCode;
        if (inviterCode != null) {
            _os.write(inviterCode, 1);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read((JceStruct) cache_commonInfo, 0, false);
        this.inviterCode = _is.readString(1, false);
    }
}
