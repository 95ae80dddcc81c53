/*
 * Holds the server-time response as three double millisecond values on JCE tags 0, 1 and 2. All
 * three are primitives, so writeTo always writes them, and readFrom passes each field's current
 * value as its fallback.
 */
package EVBEBEX;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetServerTimeRsp
        extends JceStruct {
    private static final long serialVersionUID = 0L;
    public double dRecvTimeMs = 0.0D;
    public double dServerTimeMs = 0.0D;
    public double dRspTimeMs = 0.0D;

    public GetServerTimeRsp() {
    }

    public GetServerTimeRsp(double dRecvTimeMs) {
        this.dRecvTimeMs = dRecvTimeMs;
    }

    public GetServerTimeRsp(double dRecvTimeMs, double dServerTimeMs) {
        this.dRecvTimeMs = dRecvTimeMs;
        this.dServerTimeMs = dServerTimeMs;
    }

    public GetServerTimeRsp(double dRecvTimeMs, double dServerTimeMs, double dRspTimeMs) {
        this.dRecvTimeMs = dRecvTimeMs;
        this.dServerTimeMs = dServerTimeMs;
        this.dRspTimeMs = dRspTimeMs;
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.dRecvTimeMs, 0);
        stream.write(this.dServerTimeMs, 1);
        stream.write(this.dRspTimeMs, 2);
    }

    /**
     * On a fresh instance a missing tag leaves 0.0. For example, a stream carrying only tag 1
     * yields dRecvTimeMs 0.0, the sent dServerTimeMs, and dRspTimeMs 0.0.
     */
    public void readFrom(JceInputStream stream) {
        this.dRecvTimeMs = stream.read(this.dRecvTimeMs, 0, false);
        this.dServerTimeMs = stream.read(this.dServerTimeMs, 1, false);
        this.dRspTimeMs = stream.read(this.dRspTimeMs, 2, false);
    }
}
