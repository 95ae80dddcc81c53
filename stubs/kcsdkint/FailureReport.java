// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class FailureReport extends cz {
    private static final ArrayList<FailureReportItem> cache_items = new ArrayList<>();
    static { cache_items.add(new FailureReportItem()); }

    public int reportType;
    public ArrayList<FailureReportItem> items;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(reportType, 0);
        if (items != null) os.write(items, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        reportType = is.read(reportType, 0, false);
        items = (ArrayList<FailureReportItem>) is.read(cache_items, 1, false);
    }
}
