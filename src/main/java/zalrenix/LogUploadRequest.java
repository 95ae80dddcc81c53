/*
 * Sends a wns.logupload message for which no response is awaited. buildBusiData encodes the
 * current Unix time in whole seconds plus a 0, and both result handlers are empty.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

public class LogUploadRequest extends BaseRequest {
    int uploadSeq              = 0;
    int uploadFlag              = 0;

    public LogUploadRequest(long uid, int uploadSeq, int uploadFlag) {
        super(uid);

        setNeedResponse(false);
        setCommand("wns.logupload");

        this.uploadSeq = uploadSeq;
        this.uploadFlag = uploadFlag;
    }

    @Override
    void handleDownstream(QmfDownstream downstream) {
    }

    @Override
    void handleFailure(int errCode, String errMsg) {
    }

    @Override
    byte[] buildBusiData() {
        return WupCodec.encode(new WnsCmdLogUploadRsp((int) (System.currentTimeMillis() / 1000), 0));
    }
}
