// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Anonymous uid request with the client public key.
 */
public final class WnsCmdGetAnonymousUidBusiReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] pubKey = null;
    @Nullable
    public byte[] secretSeed = null;
    public byte pubKeyMissing = 0;

    public WnsCmdGetAnonymousUidBusiReq() {
    }

    public WnsCmdGetAnonymousUidBusiReq(byte[] pubKey, byte[] secretSeed, byte pubKeyMissing) {
        this.pubKey = pubKey;
        this.secretSeed = secretSeed;
        this.pubKeyMissing = pubKeyMissing;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pubKey != null) {
            _os.write(this.pubKey, 0);
        }
        if (this.secretSeed != null) {
            _os.write(this.secretSeed, 1);
        }
        _os.write(this.pubKeyMissing, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pubKey = _is.read(this.pubKey, 0, false);
        this.secretSeed = _is.read(this.secretSeed, 1, false);
        this.pubKeyMissing = _is.read(this.pubKeyMissing, 2, false);
    }
}
