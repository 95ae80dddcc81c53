// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.ArrayList;

public class RequestBatch extends cz {
    private static final ArrayList<RequestItem> cache_items = new ArrayList<>();
    static { cache_items.add(new RequestItem()); }

    public int cmd;
    public ArrayList<RequestItem> items;

    public RequestBatch() { }
    public RequestBatch(int cmd, ArrayList<RequestItem> items) { this.cmd = cmd; this.items = items; }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(cmd, 0);
        if (items != null) os.write(items, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        cmd = is.read(cmd, 0, false);
        items = (ArrayList<RequestItem>) is.read(cache_items, 1, false);
    }
}
