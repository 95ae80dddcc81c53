/*
 * Defines a request message that converts to and from the JCE tagged binary format, carrying an
 * optional CommonInfo, a uid string and an optional PayParam under tags 0, 1 and 2. writeTo and
 * readFrom must keep the same tag numbers, because the other side matches fields by tag, not by
 * position.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRewardInfoReq extends JceStruct {
    public static final String WNS_COMMAND = "GetRewardInfo";
    private static final long serialVersionUID = 0;
    /**
     * Shared static instances handed to the stream in readFrom as the expected type for tags 0 and
     * 2.
     */
    static CommonInfo cache_commonInfo = new CommonInfo();
    static PayParam cache_payData = new PayParam();
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    @Nullable
    public PayParam payData = null;

    public GetRewardInfoReq() {
    }

    public GetRewardInfoReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetRewardInfoReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    public GetRewardInfoReq(CommonInfo commonInfo, String uid, PayParam payData) {
        this.commonInfo = commonInfo;
        this.uid = uid;
        this.payData = payData;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            jceOutputStream.write(this.uid, 1);
        }
        if (this.payData != null) {
            jceOutputStream.write(this.payData, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
        this.uid = jceInputStream.readString(1, false);
        this.payData = (PayParam) jceInputStream.read(cache_payData, 2, false);
    }
}
