// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Logoff request.
 */
public final class WnsCmdLoginOff extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] UID = null;
    @Nullable
    public String sUID = "";

    public WnsCmdLoginOff() {
    }

    public WnsCmdLoginOff(byte[] UID, String sUID) {
        this.UID = UID;
        this.sUID = sUID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.UID != null) {
            _os.write(this.UID, 0);
        }
        if (this.sUID != null) {
            _os.write(this.sUID, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.UID = _is.read(this.UID, 0, false);
        this.sUID = _is.readString(1, false);
    }
}
