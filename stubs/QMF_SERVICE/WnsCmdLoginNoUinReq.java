// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Login without uin: client public key and password.
 */
public final class WnsCmdLoginNoUinReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] pubKey = null;
    @Nullable
    public String password = "";

    public WnsCmdLoginNoUinReq() {
    }

    public WnsCmdLoginNoUinReq(byte[] pubKey, String password) {
        this.pubKey = pubKey;
        this.password = password;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pubKey != null) {
            _os.write(this.pubKey, 0);
        }
        if (this.password != null) {
            _os.write(this.password, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pubKey = _is.read(this.pubKey, 0, false);
        this.password = _is.readString(1, false);
    }
}
