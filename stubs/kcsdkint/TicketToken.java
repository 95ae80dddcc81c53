// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketToken extends cz {
    public int type;
    public String value = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        if (value != null) os.write(value, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        value = is.readString(1, false);
    }
}
