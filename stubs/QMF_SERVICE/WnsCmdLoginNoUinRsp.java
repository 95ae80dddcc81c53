// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_SERVICE;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Reply of the login without uin: the uid and the server public key.
 */
public final class WnsCmdLoginNoUinRsp extends JceStruct {
    private static final long serialVersionUID = 0L;

    public long uin_id_ex = 0L;
    @Nullable
    public byte[] public_serverkey = null;

    public WnsCmdLoginNoUinRsp() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uin_id_ex, 0);
        if (this.public_serverkey != null) {
            _os.write(this.public_serverkey, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uin_id_ex = _is.read(this.uin_id_ex, 0, false);
        this.public_serverkey = _is.read(this.public_serverkey, 1, false);
    }
}
