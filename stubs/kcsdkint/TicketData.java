// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketData extends cz {
    public String ticket = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (ticket != null) os.write(ticket, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ticket = is.readString(0, false);
    }
}
