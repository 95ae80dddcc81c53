// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** A pushed message; b holds the encoded body. */
public class ab extends cz {
    private static final byte[] cache_b = new byte[] { 0 };

    public byte[] b;

    @Override
    public void writeTo(JceOutputStream os) {
        if (b != null) os.write(b, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        b = is.read(cache_b, 0, false);
    }
}
