// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Retry state of a request.
 */
public final class RetryInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public short Flag = 0;
    public short RetryCount = 0;
    public long PkgId = 0L;

    public RetryInfo() {
    }

    public RetryInfo(short Flag, short RetryCount, long PkgId) {
        this.Flag = Flag;
        this.RetryCount = RetryCount;
        this.PkgId = PkgId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.Flag, 0);
        _os.write(this.RetryCount, 1);
        _os.write(this.PkgId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.Flag = _is.read(this.Flag, 0, false);
        this.RetryCount = _is.read(this.RetryCount, 1, false);
        this.PkgId = _is.read(this.PkgId, 2, false);
    }
}
