// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class ServerResponse extends RequestResponse {
    private static final byte[] cache_data = new byte[] { 0 };

    public byte[] data;

    /** Ids of the packet that carried this response (not part of the JCE record). */
    public transient long requestId;
    public transient long sessionId;

    @Override
    public void writeTo(JceOutputStream os) {
        if (data != null) os.write(data, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        data = is.read(cache_data, 0, false);
    }
}
