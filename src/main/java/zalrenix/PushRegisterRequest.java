/*
 * Registers the device for push delivery, choosing the anonymous command for uid 999. The
 * constructor stores the push switch, the mode, the app id and four vendor push tokens, and the
 * third and fourth tokens fall back to values saved in PushTokenStore for this uid when passed
 * empty. buildBusiData encodes these with the uid as bytes and as a string, plus fixed zero and
 * empty fields, and never returns an empty array. A decoded reply hands its UID to onResponse with
 * cmd 0, while a missing or undecodable body produces no callback at all.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterRsp;

public class PushRegisterRequest extends BaseRequest {
    public boolean pushEnabled      = true;
    public int pushMode             = 1;
    byte[] uid                      = null;
    private short appId = (short) 0;

    public String xiaomiId;
    public String huaweiId;

    public String oppoId;

    public String vivoId;

    public PushRegisterRequest(long uid, boolean pushEnabled, int pushMode, byte[] clientIP, short appId,
            String xiaomiId, String huaweiId, String oppoId, String vivoId) {
        super(uid);

        if (uid == 999) {
            setCommand("wns.anony.register");
        } else {
            setCommand("wns.push.register");
        }

        this.uid                = TicketManager.getUidBytes(uid);
        this.pushEnabled        = pushEnabled;
        this.pushMode           = pushMode;
        this.appId = appId;

        this.xiaomiId           = xiaomiId;
        this.huaweiId           = huaweiId;
        this.oppoId             = oppoId;
        this.vivoId             = vivoId;

        // TextUtils.isEmpty treats null and an empty string alike, so either one falls back to the
        // token stored under this uid.
        if(TextUtils.isEmpty(oppoId)){
            this.oppoId = PushTokenStore.getToken(uid,PushTokenStore.OPPO_TOKEN_KEY);
        }

        if(TextUtils.isEmpty(vivoId)){
            this.vivoId = PushTokenStore.getToken(uid,PushTokenStore.VIVO_TOKEN_KEY);
        }
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (downstream != null) {
            if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
                WnsCmdPushRegisterRsp rsp =
                    WupCodec.decode(WnsCmdPushRegisterRsp.class, downstream.BusiBuff);

                // A decode failure is only logged; no onError reaches the callback.
                if (rsp == null) {
                    Logger7.error("PushRegisterRequest", "WnsCmdPushRegisterRsp null");
                } else {
                    if (callback != null) {
                        callback.onResponse(getUin(), 0, rsp.UID, false);
                    }
                }
            }
        }
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("PushRegisterRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) +
            "PUSH-REGISTER Request Failed errCode = " + errCode);

        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }
    }

    @Override
    byte[] buildBusiData() {
        // Only the first two vendor tokens appear in this log line.
        Logger7.info("PushRegisterRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) +
            "PUSH-REGISTER buildBusiData,anonyId=" + anonyId + ",xiaomiId=" + xiaomiId + ",huaweiId=" + huaweiId);
        byte[] code = WupCodec.encode(new WnsCmdPushRegisterReq(
                                          uid,
                                          null,
                                          pushEnabled,
                                          false,
                                          (short) 0,
                                          (short) 0,
                                          ByteUtils.bytesToString(uid),
                                          pushMode,
                                          "",
                                          appId,
                                          "",
                                          xiaomiId,
                                          huaweiId,
                                          oppoId,
                                          vivoId));
        // An empty encoding is replaced by the single byte 32, so the request always carries at
        // least one byte of busi data.
        if (code.length == 0) {
            code = new byte[] { 32 };
        }
        return code;
    }
}
