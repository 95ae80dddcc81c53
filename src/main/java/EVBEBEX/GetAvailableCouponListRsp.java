/*
 * Holds a coupon-list response with a CommonInfo block at tag 0 and a list of Coupon structs at
 * tag 1, converted to and from JCE binary. writeTo writes only non-null fields, and readFrom reads
 * both as optional tags.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

// 获取可用优惠券列表rsp

public final class GetAvailableCouponListRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * One blank Coupon in this shared list tells readFrom the element type for tag 1; it is a
	 * template and holds no real coupon.
	 */
	static java.util.ArrayList<Coupon> cache_coupons = new java.util.ArrayList<Coupon>();

	static {
		Coupon coupon = new Coupon();
		cache_coupons.add(coupon);
	}

	@Nullable
	public CommonInfo commonInfo = null;

	//优惠券
	@Nullable
	public java.util.ArrayList<Coupon> coupons = null;

	public GetAvailableCouponListRsp() {
	}

	public GetAvailableCouponListRsp(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAvailableCouponListRsp(CommonInfo commonInfo, java.util.ArrayList<Coupon> coupons) {
		this.commonInfo = commonInfo;
		this.coupons = coupons;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		if (null != coupons) {
			_os.write(coupons, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		coupons = (java.util.ArrayList<Coupon>) _is.read(cache_coupons, 1, false);
	}

}
