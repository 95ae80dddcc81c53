/*
 * Request struct whose only content is a CommonInfo at JCE tag 0. A null commonInfo produces an
 * empty encoding, and decoding a stream without tag 0 leaves the field null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetActivityCenterTextReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0;
    public static final String WNS_COMMAND = "GetActivityCenterText";

    /**
     * 公共信息
     */
    @Nullable
    public CommonInfo commonInfo = null;

    public GetActivityCenterTextReq() {
    }

    public GetActivityCenterTextReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override // com.qq.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        CommonInfo info = this.commonInfo;
        if (info != null) {
            os.write(info, 0);
        }
    }

    @Override // com.qq.taf.jce.JceStruct
    public void readFrom(JceInputStream is) {
        // cache_commonInfo only tells the reader which struct type to build for tag 0.
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
    }
}
