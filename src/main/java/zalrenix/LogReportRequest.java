/*
 * Sends a caller-supplied payload under wns.reportlog at the given priority and only logs the
 * outcome. buildBusiData returns the payload as given, so encoding is left to the caller. Success
 * and failure are logged with session and sequence numbers and never reach a callback.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class LogReportRequest extends BaseRequest {
    byte[] payload             = null;

    public LogReportRequest(long uid, byte[] payload, boolean requestPriority, boolean cached) {
        super(uid);

        setRequestPriority(requestPriority);
        setCommand("wns.reportlog");
        this.payload = payload;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
        Logger7.info("LogReportRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "LogReportRequest success");
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
        Logger7.error("LogReportRequest", String.format("[Session No:%d] ", sessionNo) + String.format("[S:%d] ", getSeqNo())
                    + "LogReportRequest Failed errCode = " + errCode);
    }

    @Override
    byte[] buildBusiData() {
        return payload;
    }
}
