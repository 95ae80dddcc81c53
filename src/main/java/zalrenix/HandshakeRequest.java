/*
 * Builds the handshake request sent under wns.handshake and handles its reply, using a login-type
 * codec. The constructor stores the redirect flag and the connection info (IP preference, APN
 * type, background flag), and buildBusiData packs them into an encoded handshake request. On a
 * reply, handleDownstream first passes the whole downstream to the callback. It then decodes the
 * business buffer only to report whether a redirect address came back. On failure, onError runs
 * before statistics are reported, and code 526 also resets and reloads the report manager.
 */
package zalrenix;

import com.tencent.wns.config.Operator;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.SdkConnMgrInfo;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdHandShakeRsp;
import com.tencent.wns.jce.QMF_SERVICE.WnsIpInfo;

public class HandshakeRequest extends BaseRequest {
    boolean needRedirect    = false;
    /**
     * The defaults of 4 and the unknown operator code are overwritten by the only constructor, so
     * every instance built through it carries the caller's values.
     */
    private byte ipPrinciple            = 4;
    private byte apnType                = Operator.Unknown.operatorCode();
    private byte isBackground           = 0;

    public HandshakeRequest(long uid, boolean needRedirect, RequestCallback requestCallback, byte ipPrinciple, byte apnType, byte isBackground) {
        super(uid);
        setCommand("wns.handshake");
        setCallback(requestCallback);

        this.needRedirect       = needRedirect;
        this.ipPrinciple        = ipPrinciple;
        this.apnType            = apnType;
        this.isBackground       = isBackground;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        // A null downstream is ignored entirely: no callback fires and no statistics are reported.
        if (downstream != null) {
            // 取出透传数据并调用上层的回调
            if (callback != null) {
                // The raw downstream goes to the callback with cmd 0 and cached false before the
                // buffer is inspected, so the callback fires even if decoding later yields
                // nothing.
                callback.onResponse(getUin(), 0,
                             downstream, false);
            }

            if (downstream.BusiBuff != null && downstream.BusiBuff.length > 0) {
                WnsCmdHandShakeRsp rsp = WupCodec.decode(WnsCmdHandShakeRsp.class, downstream.BusiBuff);
                // Only the first entry of the redirect list reaches the report text; the address
                // is not stored or acted on here.
                if (rsp != null && rsp.redirect != null && rsp.redirect.size() > 0) {
                    WnsIpInfo info = rsp.redirect.get(0);

                    reportStatistics("wns.internal.handshake", downstream,
                                        "need redirect ip = " + ByteUtils.bytesToIpString(ByteUtils.intToBytes(info.ip)) +
                        ",port = " + (int) (info.port));
                } else {
                    reportStatistics("wns.internal.handshake", downstream,
                                        "no need redirect");
                }
            } else {
                reportStatistics("wns.internal.handshake", downstream,
                                    "no need redirect");
            }
        }
    }

    @Override
    protected BaseCryptor createCodec() {
        return new WloginCryptor();
    }

    @Override
    protected void addExtraParams(ParamsParser parser) {
        // redirect_ignore is always sent as 0, whatever needRedirect holds.
        parser.put("redirect_ignore", Integer.valueOf(0));
    }

    @Override
    byte[] buildBusiData() {
        Logger7.info("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "getBusiData needRedirect = " + needRedirect + ",ipPrinciple = " + ipPrinciple + ",apnType =" +
            apnType
                    + ",isBackground = " + isBackground);
        // needRedirect is sent as the int 1 or 0, next to the connection info built from the
        // constructor's three bytes.
        return WupCodec.encode(new WnsCmdHandShakeReq(
                                   (needRedirect) ? 1 : 0,
                                   new SdkConnMgrInfo(ipPrinciple, apnType, isBackground)));
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("HandShakeRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "HandShakeRequest Failed errCode = " + errCode);
        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }

        // Only code 526 adds the codec's last error to the report and then resets and reloads the
        // report manager; every other code reports a fixed text.
        if (errCode == 526) {
            reportStatistics("wns.internal.handshake", errCode, "no need redirect current errMessage = " + WupCodec.takeLastError());
            ReportManager.getInstance().reset();
            ReportManager.getInstance().reload();
        } else {
            reportStatistics("wns.internal.handshake", errCode, "no need redirect");
        }
    }
}
