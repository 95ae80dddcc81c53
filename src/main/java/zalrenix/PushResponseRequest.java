/*
 * Answers a server push under wns.pushrsp without awaiting a reply. The constructor keeps the uid
 * as bytes, the push's sequence and id in a PushInfo, and the ack flag. buildBusiData encodes
 * them, with the flag as byte 1 or 0 and the uid repeated as a string. Success and failure are
 * only logged.
 */
package zalrenix;

import com.tencent.wns.jce.PUSHAPI.PushRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class PushResponseRequest extends BaseRequest {
    byte[] uid     = null;
    boolean ackFlag = false;
    PushInfo pushInfo = null;

    /**
     * PushInfo has only setters; buildBusiData reads its private fields directly, which Java
     * allows from the enclosing class.
     */
    public static class PushInfo {
        private long pushSeq = 0;
        private String pushId = "";

        public PushInfo(long pushSeq, String pushId) {
            setPushSeq(pushSeq);
            setPushId(pushId);
        }

        public void setPushSeq(long pushSeq) {
            this.pushSeq = pushSeq;
        }

        public void setPushId(String pushId) {
            this.pushId = pushId;
        }
    }

    public PushResponseRequest(long uid, PushInfo pushInfo, byte[] clientIP, boolean ackFlag) {
        super(uid);

        setNeedResponse(false);

        setCommand("wns.pushrsp");

        this.uid = TicketManager.getUidBytes(uid);
        this.pushInfo = pushInfo;
        this.ackFlag = ackFlag;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        Logger7.info("PushResponseAck", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("PushResponseAck", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo()) + "requestFailed errCode = " + errCode);
    }

    @Override
    byte[] buildBusiData() {
        // pushInfo must be non-null when this runs, because its fields are read without a check.
        return WupCodec.encode(new PushRsp(
                                   uid,
                                   pushInfo.pushSeq,
                                   pushInfo.pushId,
                                   (ackFlag) ? (byte) 1 : (byte) 0,
                                   ByteUtils.bytesToString(uid)));
    }
}
