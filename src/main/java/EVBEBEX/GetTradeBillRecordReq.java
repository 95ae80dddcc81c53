/*
 * Request for the GetTradeBillRecord command, holding commonInfo at JCE tag 0 and sourceInfo at
 * tag 1. Object fields are written only when they are not null, and readFrom reads the same two
 * tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetTradeBillRecordReq extends JceStruct {
    public static final String WNS_COMMAND = "GetTradeBillRecord";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String sourceInfo = "";

    public GetTradeBillRecordReq() {
    }

    public GetTradeBillRecordReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetTradeBillRecordReq(CommonInfo commonInfo, String sourceInfo) {
        this.commonInfo = commonInfo;
        this.sourceInfo = sourceInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
        // sourceInfo defaults to an empty string, so a fresh request still sends tag 1.
        if (this.sourceInfo != null) {
            _os.write(this.sourceInfo, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The static CommonInfo serves only as a type prototype for decoding tag 0.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
        this.sourceInfo = _is.readString(1, false);
    }
}
