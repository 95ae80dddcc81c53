// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import java.util.ArrayList;

public class FailureReport {
    public int reportType;
    public ArrayList<FailureReportItem> items;
}
