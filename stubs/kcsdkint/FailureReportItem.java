// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.HashMap;

public class FailureReportItem extends cz {
    private static final HashMap<Integer, String> cache_fields = new HashMap<>();
    static { cache_fields.put(0, ""); }

    public HashMap<Integer, String> fields;

    @Override
    public void writeTo(JceOutputStream os) {
        if (fields != null) os.write(fields, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        fields = (HashMap<Integer, String>) is.read(cache_fields, 0, false);
    }
}
