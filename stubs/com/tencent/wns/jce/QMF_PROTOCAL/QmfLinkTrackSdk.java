// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Link-trace timing reported by the SDK.
 */
public final class QmfLinkTrackSdk extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long traceId = 0L;
    public int accCost = 0;
    public int sdkCost = 0;

    public QmfLinkTrackSdk() {
    }

    public QmfLinkTrackSdk(long traceId, int accCost, int sdkCost) {
        this.traceId = traceId;
        this.accCost = accCost;
        this.sdkCost = sdkCost;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.traceId, 0);
        _os.write(this.accCost, 1);
        _os.write(this.sdkCost, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.traceId = _is.read(this.traceId, 0, false);
        this.accCost = _is.read(this.accCost, 1, false);
        this.sdkCost = _is.read(this.sdkCost, 2, false);
    }
}
