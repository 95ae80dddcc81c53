/*
 * Request sending a new PIN string under tag 0 and an int status under tag 1, together with the
 * command string it is sent under.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 修改Pin
 */
public final class ModifyTeenModePinAndSetStatusReq extends JceStruct{

    public ModifyTeenModePinAndSetStatusReq() {
    }

    public ModifyTeenModePinAndSetStatusReq(String neoPin) {
        this.neoPin = neoPin;
    }

    public ModifyTeenModePinAndSetStatusReq(String neoPin, int neoStatus) {
        this.neoPin = neoPin;
        this.neoStatus = neoStatus;
    }

    /**
     * 当前新的Pin
     */
    @Nullable
    public String neoPin = "";
    /**
     * 是否立即开启青少年模式
     */
    public int neoStatus = 0;

    /**
     * The PIN is written only when non-null, so an empty string still goes out under tag 0 while
     * null omits it; the status is always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.neoPin) {
            _os.write(neoPin, 0);
        }
        _os.write(this.neoStatus, 1);
    }

    static int cache_neoStatus = 0;

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // readString takes no fallback, so unlike neoStatus on the next line, the field's prior
        // value plays no part in what neoPin holds after the read.
        this.neoPin = _is.readString(0, false);
        this.neoStatus = _is.read(this.neoStatus, 1, false);
    }

    // WNS命令字
    public static final String WNS_COMMAND = "ModifyTeenModePinAndSetStatus";
}
