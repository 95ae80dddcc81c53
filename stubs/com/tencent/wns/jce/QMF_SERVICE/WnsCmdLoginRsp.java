// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Login reply: the B2 ticket, its GT key and the uid.
 */
public final class WnsCmdLoginRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] B2 = null;
    @Nullable
    public byte[] GTKEY_B2 = null;
    @Nullable
    public byte[] UID = null;

    public WnsCmdLoginRsp() {
    }

    public byte[] getB2() {
        return B2;
    }

    public byte[] getGTKEY_B2() {
        return GTKEY_B2;
    }

    public byte[] getUID() {
        return UID;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.B2 != null) {
            _os.write(this.B2, 0);
        }
        if (this.GTKEY_B2 != null) {
            _os.write(this.GTKEY_B2, 1);
        }
        if (this.UID != null) {
            _os.write(this.UID, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.B2 = _is.read(this.B2, 0, false);
        this.GTKEY_B2 = _is.read(this.GTKEY_B2, 1, false);
        this.UID = _is.read(this.UID, 2, false);
    }
}
