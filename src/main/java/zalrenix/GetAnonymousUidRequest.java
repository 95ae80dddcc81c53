/*
 * Requests an anonymous uid over an ECDH exchange. buildBusiData creates the native OpenSSL
 * helper, generates a local public key bound to the uin and sends it with the seed. onResponse
 * derives a shared key from the server public key, decrypts the reply and turns it into a
 * B2Ticket. buildBusiData must run before onResponse, because it sets openSsl and pubKeyMissing.
 */
package zalrenix;

import QMF_SERVICE.WnsCmdGetAnonyUidExtraRsp;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdGetAnonymousUidBusiRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;

import oicq.wlogin_sdk.tools.cryptor;

public class GetAnonymousUidRequest extends BaseRequest {
	private byte[] secretSeed;
	private OpenSSLNative openSsl;
	/**
	 * This is true when local key generation returned null or an empty array. The request then
	 * carries flag 1, and the reply body is decoded without decryption.
	 */
	private boolean pubKeyMissing;

	public GetAnonymousUidRequest(long seq, byte[] seed) {
		super(seq);
		secretSeed = seed;
		setCommand("wns.getanonymousuid");
	}

	@Override
	void onResponse(QmfDownstream pkg) {
		if (pkg == null) {
			return;
		}
		byte[] busiBuf = pkg.BusiBuff;
		if (busiBuf != null && busiBuf.length > 0) {
			byte[] sharedKey = null; // ecdh 协商后的密钥
			// 从Extra中获取服务器公钥
			ParamsParser extraMap = new ParamsParser();
	        extraMap.setEncodeName("utf-8");
			byte[] extra = pkg.Extra;
			extraMap.decode(extra);
			// The server's key reply is looked up in the decoded Extra map under the packet's own
			// ServiceCmd.
			WnsCmdGetAnonyUidExtraRsp ecdhRsp = (WnsCmdGetAnonyUidExtraRsp) extraMap.get(pkg.ServiceCmd);

			byte[] pubKey = null;
			if (ecdhRsp != null) {
				pubKey = ecdhRsp.public_serverkey;
			}
			if (pubKey != null) {
				sharedKey = openSsl.generatePriKeyPro(pubKey, String.valueOf(getUin()));
			}
			// With a local key, a missing server key or a failed derivation ends in error 601;
			// without a local key, this check is skipped.
			if (!pubKeyMissing && sharedKey == null) {
				onError(601, "no pub key return from svr  or ecdh failed");
			} else {
				byte[] decrypBusiBuf = pkg.BusiBuff;
				if (!pubKeyMissing) {
					decrypBusiBuf = cryptor.decrypt(pkg.BusiBuff, 0, pkg.BusiBuff.length, sharedKey);
				}

				if (decrypBusiBuf != null) {
					WnsCmdGetAnonymousUidBusiRsp rsp = WupCodec.decode(WnsCmdGetAnonymousUidBusiRsp.class, decrypBusiBuf);
					if (rsp != null) {
						WnsCmdLoginRsp secretKey = rsp.secret_key;
						if (secretKey != null) {
							if (callback != null) {
								B2Ticket b2Ticket = new B2Ticket(getTargetUin(), secretKey.B2, secretKey.GTKEY_B2, secretKey.UID);
								// The success payload is a three-element array whose first slot is
								// null.
								callback.onSuccess(getTargetUin(), 0, new Object[] {null, b2Ticket.d(), b2Ticket},
			                            callbackFlag);
							}
						} else {
							onError(526, "");
						}
					} else {
						onError(601, "decode rsp is null");
					}
				} else {
					onError(601, "ecdh decrypt failed");
				}
			}
		}
		// This runs for every non-null packet, including after the error paths above and when the
		// body is empty.
		reportEvent(getCommand(), pkg, "protocol = " + getProtocol());
	}

    @Override
	byte[] buildBusiData() {
		openSsl = new OpenSSLNative();
		// 生成本地公钥
		byte[] pubKey = openSsl.generatePubKeyPro(String.valueOf(getUin()));
		pubKeyMissing = !(pubKey != null && pubKey.length > 0);
		WnsCmdGetAnonymousUidBusiReq reqBusi = new WnsCmdGetAnonymousUidBusiReq(pubKey, secretSeed, pubKeyMissing ? (byte) 1 : (byte) 0);
		byte[] data = WupCodec.encode(reqBusi);
		return data;
	}
}
