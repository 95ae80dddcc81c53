// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class TicketUploadRequest extends cz {
    private static final byte[] cache_data = new byte[] { 0 };

    public int version;
    public byte[] data;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(version, 0);
        if (data != null) os.write(data, 1);
    }

    @Override
    public void readFrom(JceInputStream is) {
        version = is.read(version, 0, false);
        data = is.read(cache_data, 1, false);
    }
}
