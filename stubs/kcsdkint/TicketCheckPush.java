// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketCheckPush extends SharkStruct {
    public int mode;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(mode, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        mode = is.read(mode, 0, false);
    }
}
