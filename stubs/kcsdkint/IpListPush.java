// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class IpListPush extends SharkStruct {
    private static final ArrayList<String> cache_ipv4List = new ArrayList<>();
    static { cache_ipv4List.add(""); }
    private static final ArrayList<String> cache_ipv6List = new ArrayList<>();
    static { cache_ipv6List.add(""); }

    public int seqNo;
    public int validSeconds;
    public ArrayList<String> ipv4List;
    public ArrayList<String> ipv6List;
    public int netType;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(seqNo, 0);
        os.write(validSeconds, 1);
        if (ipv4List != null) os.write(ipv4List, 2);
        if (ipv6List != null) os.write(ipv6List, 3);
        os.write(netType, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        seqNo = is.read(seqNo, 0, false);
        validSeconds = is.read(validSeconds, 1, false);
        ipv4List = (ArrayList<String>) is.read(cache_ipv4List, 2, false);
        ipv6List = (ArrayList<String>) is.read(cache_ipv6List, 3, false);
        netType = is.read(netType, 4, false);
    }
}
