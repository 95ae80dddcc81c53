/*
 * Builds a request that carries only common info at tag 0, so writeTo emits nothing when
 * commonInfo is null. It also defines a command-name constant that the class itself never reads.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetMoreRecommendAnchorReq extends JceStruct {
    public static final String WNS_COMMAND = "GetMoreRecommendAnchor";
    @Nullable
    public CommonInfo commonInfo = null;
    static CommonInfo cache_commonInfo = new CommonInfo();
    private static final long serialVersionUID = 0L;

    public GetMoreRecommendAnchorReq() {
    }

    public GetMoreRecommendAnchorReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Uses the shared static template to decode tag 0 as CommonInfo; because the read is not
        // required, a message without that tag still decodes.
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
