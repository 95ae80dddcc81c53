/*
 * Performs a login without a known uin through a key exchange bound to a password. buildBusiData
 * creates a native crypto engine, derives a public key from the password and sends both. That same
 * engine must still exist when the reply arrives, because handleDownstream combines it with the
 * server's public key to derive the key that decrypts the body. The reply's Extra params supply
 * the new uid and the server key, and the uid is set as uin and user id before the body is
 * decoded. A decoded login response reaches the callback as a B2Ticket, and every non-null
 * downstream then reports statistics and resets the report manager.
 */
package zalrenix;

import QMF_SERVICE.WnsCmdLoginNoUinReq;
import QMF_SERVICE.WnsCmdLoginNoUinRsp;

import com.tencent.wns.data.B2Ticket;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;

import oicq.wlogin_sdk.tools.cryptor;

public class NoUinRequest extends BaseRequest {
    private String password         = null;
    /**
     * Created in buildBusiData and used again in handleDownstream, so buildBusiData must run
     * before a reply is handled.
     */
    OpenSSLNative cryptoEngine          = null;
    private byte[] pubKey               = null;

    public NoUinRequest(String password, long uid) {
        super(uid);
        setCommand("wns.loginnouin");
        setPassword(password);
    }

    public void setPassword(String password) {
        this.password       = password;
    }

    @Override
    protected BaseCryptor createCodec() {
        return new WloginCryptor();
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        byte[] busidata = null;
        WnsCmdLoginRsp rsp = null;

        if (downstream != null) {
            // 服务器的公钥
            byte[] serverpubkey = null;
            long uid = 0L;

            try {
                ParamsParser parser = new ParamsParser();
                parser.decode(downstream.Extra);

                // Any failure here, such as a missing entry or a bad Extra buffer, is caught and
                // leaves uid at 0 and serverpubkey null.
                WnsCmdLoginNoUinRsp noUinRsp = (WnsCmdLoginNoUinRsp) parser.get("wns.loginnouin");

                uid = noUinRsp.uin_id_ex;
                serverpubkey = noUinRsp.public_serverkey;
            } catch (Exception e) {
                Logger7.info("NoUinRequest", "Extra Decode Failed", e);
            }

            // Set even when uid stayed 0 after a decode failure.
            setUin(uid);
            setUserId(uid);

            byte[] rawData = downstream.BusiBuff;

            // Without a server key, onError fires and the raw body is not decoded, so no
            // onResponse follows the error.
            if (serverpubkey == null) {
                if (callback != null) {
                    callback.onError(uid, 526, "服务器的公钥获取失败");
                }
                busidata = rawData;
            } else if (rawData != null) {
                try {
                    // If key agreement throws or returns null, busidata stays null and the branch
                    // below sends onError with 526.
                    byte[] key = cryptoEngine.generatePriKeyPro(serverpubkey, password);
                    if (key != null) {
                        busidata = cryptor.decrypt(rawData, 0, rawData.length, key);
                    }
                } catch (Exception e) {
                    Logger7.info("NoUinRequest", "Key Agree Failed", e);
                }
            } else {
                busidata = rawData;
            }

            if (serverpubkey != null && busidata != null && busidata.length > 0) {
                Logger7.info("NoUinRequest", String.format("[S:%d] ", getSeqNo()) + "UinRequest success");
                rsp = WupCodec.decode(WnsCmdLoginRsp.class, busidata);

                if (rsp == null) {
                    Logger7.error("NoUinRequest", "WnsCmdLoginRsp null");
                    if (callback != null) {
                        callback.onError(uid, 526, "服务器回应错误");
                    }
                } else {
                    if (callback != null) {
                        // The cached flag is passed through from the base request; the other
                        // requests here pass false.
                        callback.onResponse(uid, 0, new B2Ticket(uid, rsp.B2, rsp.GTKEY_B2, rsp.UID), cached);
                    }
                }
            } else if (serverpubkey != null) {
                if (callback != null) {
                    callback.onError(uid, 526,
                                        "服务器回应读取失败");
                }
            }

            // Statistics and the report manager reset run for every non-null downstream, whatever
            // the outcome above.
            reportStatistics("wns.internal.login.b2", downstream,
                                "protocol = " + getProtocol());
            ReportManager.getInstance().reset();
            ReportManager.getInstance().reload();
        }
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("NoUinRequest", String.format("[S:%d] ", getSeqNo()) + "NoUinRequest failed errCode = " + errCode);
        if (callback != null) {
            // Uid 0 is reported because no uid is known before a reply arrives.
            callback.onError(0L, errCode, errMsg);
        }
        reportStatistics("wns.internal.login.b2", errCode,
                            "protocol = " + getProtocol());
    }

    @Override
    byte[] buildBusiData() {
        Logger7.info("NoUinRequest", "NoUinRequest getBusiData");

        // Throwable is caught, so errors as well as exceptions from the native engine make
        // buildBusiData return null.
        try {
            cryptoEngine = new OpenSSLNative();
            pubKey = cryptoEngine.generatePubKeyPro(password);
        } catch (Throwable e) {
            Logger7.verbose("NoUinRequest", "NoUinRequest getBusiData Faild", e);
            return null;
        }

        return WupCodec.encode(new WnsCmdLoginNoUinReq(pubKey, password));
    }
}
