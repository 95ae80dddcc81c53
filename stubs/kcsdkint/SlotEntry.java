// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class SlotEntry extends cz {
    public int mode;
    public int flag;
    public String value = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(mode, 0);
        os.write(flag, 1);
        if (value != null) os.write(value, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mode = is.read(mode, 0, false);
        flag = is.read(flag, 1, false);
        value = is.readString(2, false);
    }
}
