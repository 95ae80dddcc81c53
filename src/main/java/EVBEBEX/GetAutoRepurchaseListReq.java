/*
 * Holds a request with only a CommonInfo block at tag 0, sent under the command name in
 * WNS_COMMAND. writeTo skips the block when it is null, and readFrom reads it as optional.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

// 自动续费商品列表

public final class GetAutoRepurchaseListReq extends com.qq.taf.jce.JceStruct {

	private static final long serialVersionUID = 0L;

	/**
	 * Shared prototype that tells the stream which struct type to decode for tag 0; every instance
	 * uses the same object.
	 */
	static CommonInfo cache_commonInfo = new CommonInfo();

	public final static String WNS_COMMAND = "GetAutoRepurchaseList";

	@Nullable
	public CommonInfo commonInfo = null;

	public GetAutoRepurchaseListReq() {
	}

	public GetAutoRepurchaseListReq(CommonInfo commonInfo) {
		this.commonInfo = commonInfo;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != commonInfo) {
			_os.write(commonInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		commonInfo = (CommonInfo) _is.read(cache_commonInfo, 0, false);

	}

}
