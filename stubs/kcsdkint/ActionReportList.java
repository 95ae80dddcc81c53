// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class ActionReportList extends cz {
    private static final ArrayList<ActionReport> cache_reports = new ArrayList<>();
    static { cache_reports.add(new ActionReport()); }

    public ArrayList<ActionReport> reports;

    @Override
    public void writeTo(JceOutputStream os) {
        if (reports != null) os.write(reports, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        reports = (ArrayList<ActionReport>) is.read(cache_reports, 0, false);
    }
}
