/*
 * Runs the ticket login command. buildBusiData wraps b2Data in a login request, and
 * createSendStrategy picks the cipher used to send it. onResponse or onError turns the reply into
 * a callback result and a report event, and a decoded reply becomes a B2Ticket built from the
 * packet's Uin and the reply's B2, GTKEY_B2 and UID fields.
 */
package zalrenix;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;

public class B2LoginRequest extends BaseRequest {
	byte[] b2Data = null;

	public B2LoginRequest(long sessionNo) {
		super(sessionNo);
		setCommand("wns.login");
		Logger7.info("B2Request", "B2Request init");
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		// A null packet returns with no callback and no report.
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		// An empty body is treated as a failure and goes through onError, which notifies the
		// callback and reports.
		if (busiBuf == null || busiBuf.length <= 0) {
			onError(539, ErrorMessages.getMessage(539));
			return;
		}
		WnsCmdLoginRsp rsp = WupCodec.decode(WnsCmdLoginRsp.class, pkg.BusiBuff);
		if (rsp == null) {
			Logger7.error("B2Request", "WnsCmdLoginRsp null");
			onError(526, ErrorMessages.getMessage(526));
			return;
		}
		if (callback != null) {
			callback.onSuccess(getTargetUin(), 0,
                    new B2Ticket(pkg.Uin, rsp.B2, rsp.GTKEY_B2, rsp.UID),
                    callbackFlag);
		}
		// Only the success path flushes the report manager and clears its counters after
		// reporting.
		reportEvent("wns.internal.login.b2", pkg, "protocol = " + getProtocol());
		ReportManager.getInstance().flush();
		ReportManager.getInstance().clearCount();
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("B2Request", String.format("[Session No:%d] ", this.sessionNo) + String.format("", getSeqNo()) + "B2Request failed errCode = " + errCode);

		if (callback != null) {
			callback.onFailure(getTargetUin(), errCode, errMsg);
		}
		reportEvent("wns.internal.login.b2", errCode, "protocol = " + getProtocol());
	}

	@Override
	byte[] buildBusiData() {
		Logger7.info("B2Request", "B2Request getBusiData");
		WnsCmdLoginReq req = new WnsCmdLoginReq(b2Data, null, 0, ByteUtils.bytesToString(b2Data));
		byte[] data = WupCodec.encode(req);
		return data;
	}

	@Override
	protected BaseCryptor createSendStrategy() {
	    // The looked-up ticket is kept in the inherited b2Ticket field. When the ticket or its b()
	    // key is absent, sending falls back to WloginCryptor.
	    b2Ticket = TicketManager.getB2Ticket(getUin());
        if (b2Ticket != null) {
            if (b2Ticket.b() != null) {
                return new FixedKeyCryptor((byte) 3, b2Ticket.b());
            }
        }
		return new WloginCryptor();
	}
	
}
