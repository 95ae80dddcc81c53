// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.HashMap;

public class SolutionMap extends cz {
    private static final HashMap<String, SlotEntry> cache_entries = new HashMap<>();
    static { cache_entries.put("", new SlotEntry()); }

    public HashMap<String, SlotEntry> entries;

    @Override
    public void writeTo(JceOutputStream os) {
        if (entries != null) os.write(entries, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        entries = (HashMap<String, SlotEntry>) is.read(cache_entries, 0, false);
    }
}
