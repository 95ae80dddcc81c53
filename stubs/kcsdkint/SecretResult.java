// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class SecretResult extends RequestResponse {
    public String sessionSecret = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (sessionSecret != null) os.write(sessionSecret, 0);
    }

    @Override
    public void readFrom(JceInputStream is) {
        sessionSecret = is.readString(0, false);
    }
}
