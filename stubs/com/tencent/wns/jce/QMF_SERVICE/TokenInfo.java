// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package com.tencent.wns.jce.QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * One token: type (193 access token), value and lifetime in seconds.
 */
public final class TokenInfo extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int type = 0;
    @Nullable
    public byte[] token = null;
    public int expire_in = 0;

    public TokenInfo() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.type, 0);
        if (this.token != null) {
            _os.write(this.token, 1);
        }
        _os.write(this.expire_in, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.type = _is.read(this.type, 0, false);
        this.token = _is.read(this.token, 1, false);
        this.expire_in = _is.read(this.expire_in, 2, false);
    }
}
