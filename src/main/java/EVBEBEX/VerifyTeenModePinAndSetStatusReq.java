package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Request of "VerifyTeenModePinAndSetStatus", tags in field order.
 * pin is the hex SHA-256 digest that KidModeService builds.
 */
public final class VerifyTeenModePinAndSetStatusReq extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String pin = "";
    public int status = 0;

    public VerifyTeenModePinAndSetStatusReq() {
    }

    public VerifyTeenModePinAndSetStatusReq(String pin, int status) {
        this.pin = pin;
        this.status = status;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.pin != null) {
            _os.write(this.pin, 0);
        }
        _os.write(this.status, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.pin = _is.readString(0, false);
        this.status = _is.read(this.status, 1, false);
    }
}
