// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class IpListPushAck extends cz {
    public int seqNo;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(seqNo, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        seqNo = is.read(seqNo, 0, false);
    }
}
