/*
 * Sends a logoff for one uid, using the anonymous command for uid 999, with the uid in the body
 * both as bytes and as a string. Success calls onResponse with cmd 0 and no payload, and failure
 * logs and calls onError. Both paths report statistics under the command chosen in the
 * constructor.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginOff;

public class LogoffRequest extends BaseRequest {
    byte[] uid = null;

    public LogoffRequest(long uid) {
        super(uid);

        this.uid = TicketManager.getUidBytes(uid);

        if (uid == 999) {
            setCommand("wns.anony.logoff");
        } else {
            setCommand("wns.logoff");
        }
    }

    @Override
    byte[] buildBusiData() {
        return WupCodec.encode(new WnsCmdLoginOff(uid,
                               ByteUtils.bytesToString(uid)));
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        if (callback != null) {
            callback.onResponse(getUin(), 0,
                           null, false);
        }
        reportStatistics(getCommand(),
                            downstream, "");
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("LogoffRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "LogoffRequest Failed errCode = " + errCode);

        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }
        // Failure has no downstream of its own, so the lastResponse field inherited from the base
        // request is reported instead.
        reportStatistics(getCommand(), lastResponse, "");
    }
}
