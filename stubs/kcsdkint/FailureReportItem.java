// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import java.util.HashMap;

public class FailureReportItem {
    public HashMap<Integer, String> fields;
}
