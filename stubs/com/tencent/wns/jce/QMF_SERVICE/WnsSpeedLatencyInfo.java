// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Latencies of one speed test, in ms.
 */
public final class WnsSpeedLatencyInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long conect = 0L;
    public long upstream = 0L;
    public long accepy = 0L;
    public long downstram = 0L;

    public WnsSpeedLatencyInfo() {
    }

    public WnsSpeedLatencyInfo(long conect, long upstream, long accepy, long downstram) {
        this.conect = conect;
        this.upstream = upstream;
        this.accepy = accepy;
        this.downstram = downstram;
    }

    public long getConect() {
        return conect;
    }

    public long getUpstream() {
        return upstream;
    }

    public long getAccepy() {
        return accepy;
    }

    public long getDownstram() {
        return downstram;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.conect, 0);
        _os.write(this.upstream, 1);
        _os.write(this.accepy, 2);
        _os.write(this.downstram, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.conect = _is.read(this.conect, 0, false);
        this.upstream = _is.read(this.upstream, 1, false);
        this.accepy = _is.read(this.accepy, 2, false);
        this.downstram = _is.read(this.downstram, 3, false);
    }
}
