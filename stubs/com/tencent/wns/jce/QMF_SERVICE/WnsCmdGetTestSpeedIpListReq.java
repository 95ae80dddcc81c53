// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request for the servers to speed-test, by operator.
 */
public final class WnsCmdGetTestSpeedIpListReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public byte operator = 0;

    public WnsCmdGetTestSpeedIpListReq() {
    }

    public WnsCmdGetTestSpeedIpListReq(byte operator) {
        this.operator = operator;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.operator, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.operator = _is.read(this.operator, 0, false);
    }
}
