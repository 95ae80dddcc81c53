// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import java.util.HashMap;

public class RequestItem extends cz {
    private static final HashMap<Integer, String> cache_params = new HashMap<>();
    static { cache_params.put(0, ""); }

    public HashMap<Integer, String> params;

    public RequestItem() { }
    public RequestItem(HashMap<Integer, String> params) { this.params = params; }

    @Override
    public void writeTo(JceOutputStream os) {
        if (params != null) os.write(params, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        params = (HashMap<Integer, String>) is.read(cache_params, 0, false);
    }
}
