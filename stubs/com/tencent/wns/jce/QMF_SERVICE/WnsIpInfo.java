// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Server address: IPv4 as int and port.
 */
public final class WnsIpInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ip = 0;
    public short port = 0;

    public WnsIpInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ip, 0);
        _os.write(this.port, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ip = _is.read(this.ip, 0, false);
        this.port = _is.read(this.port, 1, false);
    }
}
