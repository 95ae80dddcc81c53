// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class SharkRequestBody extends cz {
    private static final byte[] cache_data = new byte[] { 0 };

    public int cmd;
    public int seq;
    public byte[] data;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(cmd, 0);
        os.write(seq, 1);
        if (data != null) os.write(data, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        cmd = is.read(cmd, 0, false);
        seq = is.read(seq, 1, false);
        data = is.read(cache_data, 2, false);
    }
}
