/*
 * Fetches a token. The request body is a single zero byte, and a decoded WnsCmdGetTokenRsp is
 * passed whole to the callback with flag false, followed by a report event.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTokenRsp;

/**
 * 获取通行证
 */
public class GetTokenRequest extends BaseRequest {
	public GetTokenRequest(long sessionNo) {
		super(sessionNo);
		setCommand("wns.gettoken");
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		if (busiBuf != null && busiBuf.length > 0) {
			Logger7.info("GetToken", String.format("[Session No:%d] ", sessionNo) + String.format("", getSeqNo())
	                + "GetTokenRequest success");
			WnsCmdGetTokenRsp rsp = WupCodec.decode(WnsCmdGetTokenRsp.class, pkg.BusiBuff);
			if (rsp == null) {
				Logger7.error("GetToken", "WnsCmdGetTokenRsp null");
				// Returning here on a decode failure also skips the report below and never calls
				// onError.
				return;
			}
			if (callback != null) {
				callback.onSuccess(getTargetUin(), 0, rsp, false);
			}
		}
		// This also runs when the body is empty, so such replies are reported but produce no
		// callback.
		reportEvent(getCommand(), pkg, "protocol = " + getProtocol());
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("GetToken", String.format("[Session No:%d] ", this.sessionNo) + String.format("", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode);
		if (callback != null) {
			callback.onFailure(getTargetUin(), errCode, errMsg);
		}
		reportEvent(getCommand(), errCode, "protocol = " + getProtocol());
	}

	@Override
	byte[] buildBusiData() {
		byte[] data = new byte[1];
		return data;
	}

}
