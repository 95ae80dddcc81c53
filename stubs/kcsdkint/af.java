// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

/** Body of a config push: an ordered list of values. */
public class af extends cz {
    private static final ArrayList<String> cache_a = new ArrayList<>();
    static { cache_a.add(""); }

    public ArrayList<String> a;

    @Override
    public void writeTo(JceOutputStream os) {
        if (a != null) os.write(a, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        a = (ArrayList<String>) is.read(cache_a, 0, false);
    }
}
