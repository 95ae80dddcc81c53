// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketNotifyResponse extends SharkStruct {
    public int result;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(result, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        result = is.read(result, 0, false);
    }
}
