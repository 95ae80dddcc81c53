// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Result of testing one server.
 */
public final class WnsReportTestIpInfo extends JceStruct {
    private static final long serialVersionUID = 0L;
    /**
     * Type samples for readFrom only; a list or map sample holds one element.
     */
    static WnsSpeedLatencyInfo cache_latencyInfo = new WnsSpeedLatencyInfo();

    public int ip = 0;
    public short port = 0;
    @Nullable
    public String domain = "";
    public byte apn = 0;
    @Nullable
    public String signal = "";
    public short retCmd = 0;
    public int clientip = 0;
    @Nullable
    public WnsSpeedLatencyInfo latencyInfo = null;

    public WnsReportTestIpInfo() {
    }

    public void setIp(int ip) {
        this.ip = ip;
    }

    public void setPort(short port) {
        this.port = port;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setApn(byte apn) {
        this.apn = apn;
    }

    public void setSignal(String signal) {
        this.signal = signal;
    }

    public void setRetCmd(short retCmd) {
        this.retCmd = retCmd;
    }

    public short getRetCmd() {
        return retCmd;
    }

    public WnsSpeedLatencyInfo getLatencyInfo() {
        return latencyInfo;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ip, 0);
        _os.write(this.port, 1);
        if (this.domain != null) {
            _os.write(this.domain, 2);
        }
        _os.write(this.apn, 3);
        if (this.signal != null) {
            _os.write(this.signal, 4);
        }
        _os.write(this.retCmd, 5);
        _os.write(this.clientip, 6);
        if (this.latencyInfo != null) {
            _os.write(this.latencyInfo, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ip = _is.read(this.ip, 0, false);
        this.port = _is.read(this.port, 1, false);
        this.domain = _is.readString(2, false);
        this.apn = _is.read(this.apn, 3, false);
        this.signal = _is.readString(4, false);
        this.retCmd = _is.read(this.retCmd, 5, false);
        this.clientip = _is.read(this.clientip, 6, false);
        this.latencyInfo = (WnsSpeedLatencyInfo) _is.read(cache_latencyInfo, 7, false);
    }
}
