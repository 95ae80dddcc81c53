// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Server public key for the anonymous-uid key exchange.
 */
public final class WnsCmdGetAnonyUidExtraRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public byte[] public_serverkey = null;

    public WnsCmdGetAnonyUidExtraRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.public_serverkey != null) {
            _os.write(this.public_serverkey, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.public_serverkey = _is.read(this.public_serverkey, 0, false);
    }
}
