// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class PublicIpResponse extends RequestResponse {
    public String ipv4 = "";
    public String ipv6 = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (ipv4 != null) os.write(ipv4, 0);
        if (ipv6 != null) os.write(ipv6, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ipv4 = is.readString(0, false);
        ipv6 = is.readString(1, false);
    }
}
