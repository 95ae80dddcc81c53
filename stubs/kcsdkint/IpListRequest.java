// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class IpListRequest extends cz {
    public int netType;
    public String info = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(netType, 0);
        if (info != null) os.write(info, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        netType = is.read(netType, 0, false);
        info = is.readString(1, false);
    }
}
