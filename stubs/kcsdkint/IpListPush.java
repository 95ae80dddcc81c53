// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import java.util.List;

public class IpListPush {
    public int seqNo;
    public int validSeconds;
    public int netType;
}
