package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Payment account of the signed-in user (see PayUtils.buildPayParam).
 */
public final class PayParam extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String openid = "";
    @Nullable
    public String openkey = "";
    @Nullable
    public String pf = "";
    public int platform = 0;

    public PayParam() {
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.openid != null) {
            _os.write(this.openid, 0);
        }
        if (this.openkey != null) {
            _os.write(this.openkey, 1);
        }
        if (this.pf != null) {
            _os.write(this.pf, 2);
        }
        _os.write(this.platform, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.openid = _is.readString(0, false);
        this.openkey = _is.readString(1, false);
        this.pf = _is.readString(2, false);
        this.platform = _is.read(this.platform, 3, false);
    }
}
