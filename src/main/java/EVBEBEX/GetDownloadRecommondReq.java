/*
 * Request struct with one optional common-info field at tag 0, plus a public command-name
 * constant. writeTo emits tag 0 only when commonInfo is non-null, and readFrom reads it back as
 * optional through the static CommonInfo prototype. A default-constructed request therefore
 * encodes to no fields.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetDownloadRecommondReq extends JceStruct {
    static CommonInfo cache_commonInfo = new CommonInfo();
    public static final String WNS_COMMAND = "GetDownloadRecommond";
    private static final long serialVersionUID = 0;
    @Nullable
    public CommonInfo commonInfo = null;

    public GetDownloadRecommondReq() {
    }

    public GetDownloadRecommondReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.commonInfo = (CommonInfo) stream.read(cache_commonInfo, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        if (this.commonInfo != null) {
            stream.write(this.commonInfo, 0);
        }

    }
}
