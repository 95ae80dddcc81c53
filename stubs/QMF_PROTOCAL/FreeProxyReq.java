// Stand-in for the WNS SDK JCE struct of the same name (Tencent, not served): fields and tags from the app's callers.
package QMF_PROTOCAL;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Header of a request sent through a free-flow proxy.
 */
public final class FreeProxyReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    public int appid = 0;
    @Nullable
    public String cmd = "";
    public byte isp = 0;
    @Nullable
    public byte[] buf = null;
    @Nullable
    public String uid = "";
    public long wid = 0L;

    public FreeProxyReq() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.appid, 0);
        if (this.cmd != null) {
            _os.write(this.cmd, 1);
        }
        _os.write(this.isp, 2);
        if (this.buf != null) {
            _os.write(this.buf, 3);
        }
        if (this.uid != null) {
            _os.write(this.uid, 4);
        }
        _os.write(this.wid, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.appid = _is.read(this.appid, 0, false);
        this.cmd = _is.readString(1, false);
        this.isp = _is.read(this.isp, 2, false);
        this.buf = _is.read(this.buf, 3, false);
        this.uid = _is.readString(4, false);
        this.wid = _is.read(this.wid, 5, false);
    }
}
