// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Connection state sent with handshakes and heartbeats.
 */
public final class SdkConnMgrInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public byte ipPrinciple = 0;
    public byte apnType = 0;
    public byte isBackground = 0;

    public SdkConnMgrInfo() {
    }

    public SdkConnMgrInfo(byte ipPrinciple, byte apnType, byte isBackground) {
        this.ipPrinciple = ipPrinciple;
        this.apnType = apnType;
        this.isBackground = isBackground;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ipPrinciple, 0);
        _os.write(this.apnType, 1);
        _os.write(this.isBackground, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ipPrinciple = _is.read(this.ipPrinciple, 0, false);
        this.apnType = _is.read(this.apnType, 1, false);
        this.isBackground = _is.read(this.isBackground, 2, false);
    }
}
