// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

/** Config values sent by the backend, in order. */
public class ConfigResponse extends RequestResponse {
    private static final ArrayList<String> cache_values = new ArrayList<>();
    static { cache_values.add(""); }

    public ArrayList<String> values;

    @Override
    public void writeTo(JceOutputStream os) {
        if (values != null) os.write(values, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        values = (ArrayList<String>) is.read(cache_values, 0, false);
    }
}
