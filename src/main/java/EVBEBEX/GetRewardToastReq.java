/*
 * Carries only an optional CommonInfo, encoded as JCE tag 0. When commonInfo is null, writeTo
 * emits nothing and the encoded struct has no fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetRewardToastReq extends JceStruct {
    public static final String WNS_COMMAND = "GetRewardToast";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;

    public GetRewardToastReq() {
    }

    public GetRewardToastReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.commonInfo != null) {
            jceOutputStream.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes tag 0 optional, so decoding an empty struct does not throw.
        this.commonInfo = (CommonInfo) jceInputStream.read(cache_commonInfo, 0, false);
    }
}
