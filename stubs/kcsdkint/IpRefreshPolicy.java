// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class IpRefreshPolicy extends SharkStruct {
    public int intervalSeconds;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(intervalSeconds, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        intervalSeconds = is.read(intervalSeconds, 0, false);
    }
}
