/*
 * Holds a coupon-list request with a CommonInfo block at tag 0, a uid string at tag 1 and a
 * CouponScene at tag 2, tied to the command name in WNS_COMMAND. writeTo emits the fields in tag
 * order and skips nulls. readFrom reads them back in the same order as optional tags and decodes
 * the two structs against shared prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class GetAvailableCouponListReq extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static CommonInfo cache_commonInfo = new CommonInfo();

	/**
	 * Prototype for tag 2; the field it decodes is spelled sence, and that name is what callers
	 * must use.
	 */
	static CouponScene cache_sence = new CouponScene();

	public final static String WNS_COMMAND = "GetAvailableCouponList";

	@Nullable
	public CommonInfo commonInfo = null;

	@Nullable
	public String uid = "";

	// 场景描述
	@Nullable
	public CouponScene sence = null;

	public GetAvailableCouponListReq() {
	}

	public GetAvailableCouponListReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	public GetAvailableCouponListReq(CommonInfo commonInfo, String uid) {
		this.commonInfo = commonInfo;
		this.uid = uid;
	}

	public GetAvailableCouponListReq(CommonInfo commonInfo, String uid, CouponScene sence) {
		this.commonInfo = commonInfo;
		this.uid = uid;
		this.sence = sence;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
		// An empty uid is still written, because only null is skipped; set uid to null to drop tag
		// 1 entirely.
		if (null != uid) {
			_os.write(uid, 1);
		}
		if (null != sence) {
			_os.write(sence, 2);
		}
	}

	/**
	 * The tags must keep the numbers writeTo uses (0, 1, 2), or values land in the wrong fields
	 * when a message is exchanged with the other side.
	 */
	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

		uid = _is.readString(1, false);

		sence = (CouponScene) _is.read(cache_sence, 2, false);
	}

}
