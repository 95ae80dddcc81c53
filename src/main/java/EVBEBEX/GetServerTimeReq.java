/*
 * Holds a server-time request with one optional string on JCE tag 0. writeTo omits it when null,
 * and readFrom reads it back.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GetServerTimeReq
        extends JceStruct {
    private static final long serialVersionUID = 0L;

    @Nullable
    public String extra = "";
    /**
     * Static, so it is not part of the bytes writeTo produces.
     */
    public static final String WNS_COMMAND = "GetServerTime";

    public GetServerTimeReq() {
    }

    public GetServerTimeReq(String extra) {
        this.extra = extra;
    }

    public void writeTo(JceOutputStream stream) {
        if (this.extra != null) {
            stream.write(this.extra, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        this.extra = stream.readString(0, false);
    }
}
