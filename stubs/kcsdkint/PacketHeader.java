// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class PacketHeader extends cz {
    public long sequence;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(sequence, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sequence = is.read(sequence, 0, false);
    }
}
