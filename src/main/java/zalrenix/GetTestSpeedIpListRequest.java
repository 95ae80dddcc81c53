/*
 * Asks the server for the speed-test IP list for one operator code. The code set in the
 * constructor is the only request field, and only the reply's test IP info reaches the callback.
 * Neither path sends a report event.
 */
package zalrenix;

import com.tencent.wns.config.Operator;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetTestSpeedIpListRsp;

public class GetTestSpeedIpListRequest extends BaseRequest {

	/**
	 * Defaults to the Unknown operator code, but the constructor always overwrites it.
	 */
	byte operator = Operator.Unknown.operatorCode();

	public GetTestSpeedIpListRequest(long sessionNo, byte op) {
		super(sessionNo);
		this.operator = op;
		setCommand("wns.gettestip");
	}

	@Override
	protected void addExtraParams(ParamsParser params) {
		// Adds speedtest_ignore = 1 to the extra parameters sent with this request.
		params.put("speedtest_ignore", 1);
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		// An empty body or a failed decode returns without onError, so the callback is not
		// notified.
		if (busiBuf == null || busiBuf.length <= 0) {
			return;
		}
		WnsCmdGetTestSpeedIpListRsp rsp = WupCodec.decode(WnsCmdGetTestSpeedIpListRsp.class, pkg.BusiBuff);
		if (rsp == null) {
			Logger7.error("GetTestSpeedIpListRequest", String.format("[Session No:%d] ", sessionNo) + String.format("", getSeqNo()) + "WnsCmdGetTestSpeedIpListRsp is null");
			return;
		}
		if (callback != null) {
			callback.onSuccess(getTargetUin(), 0, rsp.getTest_ip_info(), false);
		}
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("GetTestSpeedIpListRequest", String.format("[Session No:%d] ", this.sessionNo) + String.format("", getSeqNo()) + "GetTestSpeedIpListRequest Failed errCode= " + errCode);
		if (callback != null) {
			callback.onFailure(getTargetUin(), errCode, errMsg);
		}
	}

	@Override
	byte[] buildBusiData() {
		WnsCmdGetTestSpeedIpListReq req = new WnsCmdGetTestSpeedIpListReq(operator);
		byte[] data = WupCodec.encode(req);
		return data;
	}

}
