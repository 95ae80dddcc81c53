/*
 * Holds a balance request with a PayParam struct at tag 0 and an int page type at tag 1, tied to
 * the command name in WNS_COMMAND. writeTo skips payParam when it is null but always writes
 * pagetype. readFrom reads both tags as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/**
* 获取余额请求
*/

public final class GetBalanceReq extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	static PayParam cache_payParam = new PayParam();

	public final static String WNS_COMMAND = "GetBalance";


	@Nullable
	public PayParam payParam = null;

	// 页面类型
	public int pagetype = 0;

	public GetBalanceReq() {
	}

	public GetBalanceReq(PayParam payParam) {
		this.payParam = payParam;
	}

	public GetBalanceReq(PayParam payParam, int pagetype) {
		this.payParam = payParam;
		this.pagetype = pagetype;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != payParam) {
			_os.write(payParam, 0);
		}
		// pagetype is a primitive, so tag 1 is present in every encoded request, even when it is
		// 0.
		_os.write(pagetype, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		payParam = (PayParam) _is.read(cache_payParam, 0, false);

		// Falls back to the current pagetype when tag 1 is absent, so a missing tag keeps the
		// field's existing value.
		pagetype = _is.read(pagetype, 1, false);
	}

}
