/*
 * Acknowledges a received push under GroupService.PushAck at normal priority, with no response
 * awaited. The constructor encodes the acknowledgement once, from the push command, sequence, id,
 * app id and result, and buildBusiData returns those same bytes on each call. Outcomes are only
 * logged.
 */
package zalrenix;

import com.tencent.wns.jce.PUSHAPI.PushAckReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class PushAckRequest extends BaseRequest {
    byte[] payload;

    public PushAckRequest(long uid, String cmd, int pushSeq, long pushId, String appId, byte result) {
        super(uid);

        setNeedResponse(false);
        setRequestPriority(false);
        setCommand("GroupService.PushAck");

        payload = WupCodec.encode(new PushAckReq(cmd, pushSeq, pushId, appId, result));
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        Logger7.info("PushAck", String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("PushAck", String.format("[S:%d] ", getSeqNo()) + "requestFailed errCode = " + errCode);
    }

    @Override
    byte[] buildBusiData() {
        return payload;
    }
}
