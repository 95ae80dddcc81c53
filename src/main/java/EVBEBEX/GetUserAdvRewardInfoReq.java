/*
 * Request for the GetUserAdvRewardInfo command. Its only field, commonInfo, is encoded at JCE tag
 * 0 and decoded through a static CommonInfo prototype.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetUserAdvRewardInfoReq extends JceStruct {
    public static final String WNS_COMMAND = "GetUserAdvRewardInfo";
    private static final long serialVersionUID = 0;
    static CommonInfo cache_commonInfo = new CommonInfo();
    @Nullable
    public CommonInfo commonInfo = null;

    public GetUserAdvRewardInfoReq() {
    }

    public GetUserAdvRewardInfoReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When commonInfo is null nothing is written, so the body is empty.
        if (this.commonInfo != null) {
            _os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);
    }
}
