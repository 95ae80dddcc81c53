/*
 * Response struct carrying CommonInfo and a list of Coupon entries at JCE tags 0 and 1, encoded by
 * writeTo and decoded by readFrom in the same order. Both fields are nullable. writeTo omits them
 * when null, and readFrom assigns whatever the stream returns for each optional tag.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetCouponListRsp extends JceStruct {
    @Nullable
    public CommonInfo commonInfo = null;
    @Nullable
    public ArrayList<Coupon> coupons = null;
    private static final long serialVersionUID = 0L;
    static CommonInfo cache_commonInfo = new CommonInfo();
    static ArrayList<Coupon> cache_coupons = new ArrayList<>();

    static {
        // The single Coupon in cache_coupons is the sample element used when decoding the list at
        // tag 1.
        Coupon coupon = new Coupon();
        cache_coupons.add(coupon);
    }

    public GetCouponListRsp() {
    }

    public GetCouponListRsp(CommonInfo commonInfo) {
        this.commonInfo = commonInfo;
    }

    public GetCouponListRsp(CommonInfo commonInfo, ArrayList<Coupon> coupons) {
        this.commonInfo = commonInfo;
        this.coupons = coupons;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        if (this.commonInfo != null) {
            os.write(this.commonInfo, 0);
        }
        if (this.coupons != null) {
            os.write(this.coupons, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        this.commonInfo = (CommonInfo) is.read(cache_commonInfo, 0, false);
        this.coupons = (ArrayList) is.read(cache_coupons, 1, false);
    }
}
