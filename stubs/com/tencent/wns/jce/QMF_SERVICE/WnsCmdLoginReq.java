// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * B2 login request.
 */
public final class WnsCmdLoginReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] B2 = null;
    @Nullable
    public byte[] deviceInfo = null;
    public int flag = 0;
    @Nullable
    public String sUID = "";

    public WnsCmdLoginReq() {
    }

    public WnsCmdLoginReq(byte[] B2, byte[] deviceInfo, int flag, String sUID) {
        this.B2 = B2;
        this.deviceInfo = deviceInfo;
        this.flag = flag;
        this.sUID = sUID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.B2 != null) {
            _os.write(this.B2, 0);
        }
        if (this.deviceInfo != null) {
            _os.write(this.deviceInfo, 1);
        }
        _os.write(this.flag, 2);
        if (this.sUID != null) {
            _os.write(this.sUID, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.B2 = _is.read(this.B2, 0, false);
        this.deviceInfo = _is.read(this.deviceInfo, 1, false);
        this.flag = _is.read(this.flag, 2, false);
        this.sUID = _is.readString(3, false);
    }
}
