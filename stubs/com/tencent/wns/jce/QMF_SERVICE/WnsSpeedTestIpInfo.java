// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * A server to speed-test.
 */
public final class WnsSpeedTestIpInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int ip = 0;
    public short port = 0;
    @Nullable
    public String domain = "";

    public WnsSpeedTestIpInfo() {
    }

    public int getIp() {
        return ip;
    }

    public short getPort() {
        return port;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ip, 0);
        _os.write(this.port, 1);
        if (this.domain != null) {
            _os.write(this.domain, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ip = _is.read(this.ip, 0, false);
        this.port = _is.read(this.port, 1, false);
        this.domain = _is.readString(2, false);
    }
}
