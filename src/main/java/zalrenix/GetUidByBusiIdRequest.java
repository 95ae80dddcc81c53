/*
 * Exchanges a business id, its type and an extra byte payload for a uid. onResponse folds the
 * decoded reply into an ExtendedPushRequest holding the openid, the uid, two OAuthToken values,
 * the registration flag, an optional B2Ticket, user info and extras, then hands it to the
 * callback. createSendStrategy picks the cipher from the ticket type. A successful reply is
 * followed by a report and a flush of the report manager.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.data.UserId;
import com.tencent.wns.data.UserInfoObj;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.UserInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetUidByBusiIdRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;

/**
 * 根据业务id和业务id类型换取uid
 */
public class GetUidByBusiIdRequest extends BaseRequest {
	private int busiIdType = 0;
	private String code;
	private byte[] data;
	

	public GetUidByBusiIdRequest(int type, String code, long sessionNo, int mgrType, byte[] data) {
		super(sessionNo);
		setCommand("wns.getuid");

		this.busiIdType = type;
		this.code = code;
		setMgrType(mgrType);

		this.data = data;
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		if (busiBuf != null && busiBuf.length > 0) {
			WnsCmdGetUidByBusiIdRsp rsp = WupCodec.decode(WnsCmdGetUidByBusiIdRsp.class, pkg.BusiBuff);
			// A decode failure logs and returns with no callback and no report.
			if (rsp == null) {
				Logger7.error("GetUidByBusiIdRequest", "");
				return;
			}
			if (callback != null) {
				Logger7.info("GetUidByBusiIdRequest", "" + rsp.uid + ", rsp.expire_time=" + rsp.expire_time
						+ ", rsp.isRegister=" + rsp.isRegister);

	            // An empty uid maps to 0L, and a non-numeric one makes Long.valueOf throw
	            // NumberFormatException. Both expiry values are scaled by 1000, so 7200 becomes
	            // 7200000L, and only isRegister == 1 counts as registered.
	            ExtendedPushRequest result = new ExtendedPushRequest(
	                    rsp.openid,
	                    new UserId(rsp.uid, !TextUtils.isEmpty(rsp.uid) ? Long.valueOf(rsp.uid) : 0L),
	                    new OAuthToken(rsp.accesstoken,  rsp.accesstoken_expire * 1000L),
	                    new OAuthToken(rsp.refreshtoken, rsp.expire_time * 1000L),
	                    rsp.isRegister == 1);
	            WnsCmdLoginRsp secretKey = rsp.secret_key;
	            if (secretKey != null) {
	                B2Ticket b2Ticket = new B2Ticket();
	                b2Ticket.a(secretKey.getB2());
	                b2Ticket.b(secretKey.getGTKEY_B2());
	                b2Ticket.c(secretKey.getUID());
	                b2Ticket.a(getTargetUin());
	                // A secret key lacking either b() or c() fails the whole call with 585.
	                // onError notifies the callback and reports, and the return skips the flush
	                // below.
	                if (b2Ticket.b() == null || b2Ticket.c() == null) {
	                    onError(585, ErrorMessages.getMessage(585));
	                    return;
	                }
	                result.putExtra("",b2Ticket);
	            }
	            UserInfo usrInfo = rsp.stUserInfo;
	            if (usrInfo != null) {
	                UserInfoObj userInfo = new UserInfoObj();
	                userInfo.g(usrInfo.city);
	                // isClosed becomes true only when the reply field equals 1.
	                userInfo.a(usrInfo.isClosed == 1);
	                userInfo.e(usrInfo.country);
	                userInfo.d(usrInfo.sex);
	                userInfo.h(usrInfo.logo);
	                userInfo.c(usrInfo.nickname);
	                userInfo.f(usrInfo.province);
	                result.userInfo = userInfo;
	            }
	            // extraBusiBuff is added only when the reply carried extra, while the packet's
	            // BizCode is always attached.
	            if (rsp.extra != null) {
	                result.putExtra("extraBusiBuff", rsp.extra);
	            }
	            result.putExtra("extraBusiCode", pkg.BizCode);

				callback.onSuccess(getTargetUin(), 0, result, callbackFlag);
			}
		}
		reportEvent(getCommand(), pkg, "protocol = " + getProtocol());
		ReportManager.getInstance().flush();
		ReportManager.getInstance().clearCount();
	}

	@Override
	void onError(int errCode, String errMsg) {
		Logger7.error("GetUidByBusiIdRequest", String.format("", getSeqNo()) + "GetUidByBusiIdRequest failed errCode = " + errCode + ", errMsg=" + errMsg);

		if (callback != null) {
			callback.onFailure(getTargetUin(), errCode, errMsg);
		}
		reportEvent(getCommand(), errCode, "protocol = " + getProtocol());
	}

	@Override
	byte[] buildBusiData() {
		Logger7.info("GetUidByBusiIdRequest", "GetUidByBusiIdRequest getBusiData, type=" + busiIdType);
		WnsCmdGetUidByBusiIdReq req = new WnsCmdGetUidByBusiIdReq(busiIdType, code, data);
		byte[] sendData = WupCodec.encode(req);

		return sendData;
	}

    @Override
    protected BaseCryptor createSendStrategy() {
        BaseCryptor cryptor = null;
        // Types 0 and 4 use the stored B2 ticket key with flag 3, and types 1 and 3 use the A2
        // ticket key with flag 1. A missing ticket, a missing key or any other type falls back to
        // WloginCryptor. The looked-up ticket is kept in the inherited b2Ticket or a2Ticket field.
        switch (getTicketType()) {
            case 0:
            case 4:
                // B2 加密
                b2Ticket = TicketManager.getB2Ticket(getUin());
                if (b2Ticket != null) {
                    if (b2Ticket.b() != null) {
                        cryptor = new FixedKeyCryptor((byte) 3, b2Ticket.b());
                    } else {
                        cryptor = new WloginCryptor();
                    }
                } else {
                    cryptor = new WloginCryptor();
                }
                break;
            case 1:
            case 3:
                // A2加密
                a2Ticket = TicketManager.getA2Ticket(getUin());
                if (a2Ticket != null) {
                    if (a2Ticket.c() != null) {
                        cryptor = new FixedKeyCryptor((byte) 1, a2Ticket.c());
                    } else {
                        cryptor = new WloginCryptor();
                    }
                } else {
                    cryptor = new WloginCryptor();
                }
                break;
            default:
                cryptor = new WloginCryptor();
                break;
        }
        return cryptor;
    }
}
