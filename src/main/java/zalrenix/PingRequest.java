/*
 * A wns.ping request whose wire packet is a fixed byte array returned by buildPingPacket, which
 * ignores both arguments. buildBusiData returns null and replies are ignored. Failures are logged
 * with the error's message text and passed to onError.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class PingRequest extends BaseRequest {
    public PingRequest(long uid) {
        super(uid);
        setCommand("wns.ping");
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("PingRequest", String.format("[S:%d] ", getSeqNo()) + String.format("[C:%s] ", getCommand())
                    + "requestFailed errCode = " + errCode + ErrorMessages.getMessage(errCode));

        if (callback != null) {
            callback.onError(getUin(), errCode, errMsg);
        }
    }

    @Override
    byte[] buildBusiData() {
        return null;
    }

    @Override
    public byte[] buildPingPacket(long s, boolean isWifi) {
        return new byte[] { 119, 110, 115, 0, 0, 0, 0, 32, 2, 0, 0, 0, 1, 0, 0, 1, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0 };
    }
}
