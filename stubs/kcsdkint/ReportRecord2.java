// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class ReportRecord2 extends cz {
    private static final ArrayList<String> cache_values = new ArrayList<>();
    static { cache_values.add(""); }

    public int actionId;
    public int timestamp;
    public int count;
    public ArrayList<String> values;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(actionId, 0);
        os.write(timestamp, 1);
        os.write(count, 2);
        if (values != null) os.write(values, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        actionId = is.read(actionId, 0, false);
        timestamp = is.read(timestamp, 1, false);
        count = is.read(count, 2, false);
        values = (ArrayList<String>) is.read(cache_values, 3, false);
    }
}
