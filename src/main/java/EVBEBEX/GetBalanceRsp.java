/*
 * Holds a balance response in eight JCE tags: four ints (0 to 3), a Gift (4), a Banner list (5)
 * and two coupon counts (6, 7). writeTo always writes the six int tags and writes the Gift and
 * list only when non-null. For example, with both objects null it emits tags 0, 1, 2, 3, 6 and 7.
 * readFrom reads every tag as optional in the same order. Ints fall back to their current values,
 * and the two objects are decoded against shared static prototypes.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/**
* 获取余额数量
*/

public final class GetBalanceRsp extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	/**
	 * balance, gen_balance, first_save and save_amt occupy tags 0 to 3 in declaration order and
	 * default to 0 when the stream lacks them on a new object.
	 */
	public int balance = 0;

	public int gen_balance = 0;

	public int first_save = 0;

	public int save_amt = 0;

	/**
	 * The cache prototypes are declared among the instance fields but are static and shared, so
	 * all instances decode with the same objects.
	 */
	static Gift cache_giftstock = new Gift();

	/**
	 * Holds one blank Banner so readFrom can tell that tag 5 is a list of Banner structs.
	 */
	static java.util.ArrayList<Banner> cache_banner = new java.util.ArrayList<Banner>();

	static {
		Banner banner = new Banner();
		cache_banner.add(banner);
	}

	// 礼品卡
	@Nullable
	public Gift giftstock = null;

	// banner
	@Nullable
	public java.util.ArrayList<Banner> banner = null;

	// 可用优惠券数量
	public int couponNum = 0;

	// 即将过期的优惠券数
	public int almostExpireCouponNum = 0;

	public GetBalanceRsp() {
	}

	public GetBalanceRsp(int balance) {
		this.balance = balance;
	}

	public GetBalanceRsp(int balance, int gen_balance) {
		this.balance = balance;
		this.gen_balance = gen_balance;
	}

	public GetBalanceRsp(int balance, int gen_balance, int first_save) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
	}

	public GetBalanceRsp(int balance, int gen_balance, int first_save, int save_amt) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
		this.save_amt = save_amt;
	}

	public GetBalanceRsp(int balance, int gen_balance, int first_save, int save_amt, Gift giftstock) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
		this.save_amt = save_amt;
		this.giftstock = giftstock;
	}

	public GetBalanceRsp(int balance, int gen_balance, int first_save, int save_amt, Gift giftstock,
			java.util.ArrayList<Banner> banner) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
		this.save_amt = save_amt;
		this.giftstock = giftstock;
		this.banner = banner;
	}

	public GetBalanceRsp(int balance, int gen_balance, int first_save, int save_amt, Gift giftstock,
			java.util.ArrayList<Banner> banner, int couponNum) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
		this.save_amt = save_amt;
		this.giftstock = giftstock;
		this.banner = banner;
		this.couponNum = couponNum;
	}

	/**
	 * The longest constructor sets every field; shorter forms set a prefix in tag order and leave
	 * the rest at 0 or null.
	 */
	public GetBalanceRsp(int balance, int gen_balance, int first_save, int save_amt, Gift giftstock,
			java.util.ArrayList<Banner> banner, int couponNum, int almostExpireCouponNum) {
		this.balance = balance;
		this.gen_balance = gen_balance;
		this.first_save = first_save;
		this.save_amt = save_amt;
		this.giftstock = giftstock;
		this.banner = banner;
		this.couponNum = couponNum;
		this.almostExpireCouponNum = almostExpireCouponNum;
	}

	/**
	 * Tag numbers here must match those in readFrom; the counts at tags 6 and 7 follow the
	 * optional objects, so their position does not depend on whether tags 4 and 5 were written.
	 */
	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(balance, 0);
		_os.write(gen_balance, 1);
		_os.write(first_save, 2);
		_os.write(save_amt, 3);
		if (null != giftstock) {
			_os.write(giftstock, 4);
		}
		if (null != banner) {
			_os.write(banner, 5);
		}
		_os.write(couponNum, 6);
		_os.write(almostExpireCouponNum, 7);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		balance = _is.read(balance, 0, false);

		gen_balance = _is.read(gen_balance, 1, false);

		first_save = _is.read(first_save, 2, false);

		save_amt = _is.read(save_amt, 3, false);

		// Object tags take the stream's result directly, with no fallback value passed, unlike the
		// int reads around them.
		giftstock = (Gift) _is.read(cache_giftstock, 4, false);

		banner = (java.util.ArrayList<Banner>) _is.read(cache_banner, 5, false);

		couponNum = _is.read(couponNum, 6, false);

		almostExpireCouponNum = _is.read(almostExpireCouponNum, 7, false);
	}

}
