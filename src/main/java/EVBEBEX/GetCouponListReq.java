/*
 * Request struct for the coupon list, with CommonInfo at JCE tag 0 and a uid string at tag 1.
 * writeTo skips a null field and readFrom reads both tags as optional, so the two methods must
 * keep the same tag numbers.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetCouponListReq extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public String uid = "";
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();

    public static final String WNS_COMMAND = "GetCouponList";

    public GetCouponListReq() {
    }

    public GetCouponListReq(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    /**
     * Passing null for uid drops tag 1 from the output; the shorter constructors leave uid as an
     * empty string, which is still written.
     */
    public GetCouponListReq(CommonInfo commonInfo, String uid) {
        this.commonInfo = commonInfo;
        this.uid = uid;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.uid != null) {
            os.write(this.uid, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.uid = is.readString(1, false);
    }
}
