/*
 * Sends a wns.linktrack report carrying a trace id and two cost values; the success and failure
 * callbacks only log.
 */
package zalrenix;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfLinkTrackSdk;

public class WnsLinkTrackRequest extends BaseRequest {
    private long traceId;
    private int sdkCost;
    private int accCost;

    public WnsLinkTrackRequest(long uin, long traceId, int sdkCost, int accCost) {
        super(uin);
        setCommand("wns.linktrack");
        this.traceId = traceId;
        this.sdkCost = sdkCost;
        this.accCost = accCost;
    }

    @Override
    void onResponse(QmfDownstream downstream) {
        Logger8.debug("WNSLinkTrackRequest", "requestSuccess for wnsLinkTrackRequest when traceId:" + traceId + " sdkCost:" + sdkCost + " accCost:" + accCost);
    }

    @Override
    void onFailed(int err, String errMsg) {
        Logger8.warn("WNSLinkTrackRequest", "requestFailed when err:" + err + " as:" + errMsg);
    }

    @Override
    byte[] getBusiData() {
        // Encoded fresh on each call; the QmfLinkTrackSdk constructor takes accCost before
        // sdkCost, the reverse of this class's constructor order.
        return WupCodec.encode(new QmfLinkTrackSdk(traceId, accCost, sdkCost));
    }
}
