/*
 * Fetches configuration for the app. The request carries getAppId(), 0 and ConfigManager.a().c(),
 * and a decoded mobile_get_config_rsp is handed to the callback with flag false. Neither path
 * sends a report event.
 */
package zalrenix;

import QMF_PROTOCAL.mobile_get_config_req;
import QMF_PROTOCAL.mobile_get_config_rsp;

import com.tencent.wns.config.ConfigManager;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class GetConfigRequest extends BaseRequest {

	public GetConfigRequest(long sessionNo) {
		super(sessionNo);

        setCommand("wns.getconfig");
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		// An empty body or a failed decode returns silently, without onError, so the callback is
		// never told.
		if (busiBuf == null || busiBuf.length <= 0) {
			return;
		}
		mobile_get_config_rsp rsp = WupCodec.decode(mobile_get_config_rsp.class, pkg.BusiBuff);
		if (rsp == null) {
			Logger7.error("GetConfigRequest", "mobile_get_config_rsp null");
			return;
		}
		if (callback != null) {
			callback.onSuccess(getTargetUin(), 0, rsp, false);
		}
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("GetConfigRequest", String.format("[Session No:%d] ", this.sessionNo) + String.format("", getSeqNo()) + "GetConfigRequest Failed errCode = " + errCode);
		if (callback != null) {
			callback.onFailure(getTargetUin(), errCode, errMsg);
		}
	}

	@Override
	byte[] buildBusiData() {
		mobile_get_config_req req = new mobile_get_config_req(getAppId(), 0, ConfigManager.a().c());
		byte[] data = WupCodec.encode(req);
		return data;
	}

}
