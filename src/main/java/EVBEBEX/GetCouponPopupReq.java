/*
 * Request struct whose only payload is CommonInfo at JCE tag 0. writeTo writes nothing when that
 * field is null, and readFrom reads it back as optional, using cache_commonInfo to name the struct
 * type.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCouponPopupReq extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    public static final String WNS_COMMAND = "GetCouponPopup";

    public GetCouponPopupReq() {
    }

    public GetCouponPopupReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
    }
}
