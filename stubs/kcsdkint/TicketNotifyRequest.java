// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketNotifyRequest extends cz {
    public int type;
    public String ticket = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        if (ticket != null) os.write(ticket, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        ticket = is.readString(1, false);
    }
}
