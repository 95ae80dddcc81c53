// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

/** King-card order query. */
public class QueryRequest extends cz {
    public String ifaceName = "";
    public String address = "";
    public String sourceId = "";
    public String imsi = "";
    public String phoneNumber = "";

    @Override
    public void writeTo(JceOutputStream os) {
        if (ifaceName != null) os.write(ifaceName, 0);
        if (address != null) os.write(address, 1);
        if (sourceId != null) os.write(sourceId, 2);
        if (imsi != null) os.write(imsi, 3);
        if (phoneNumber != null) os.write(phoneNumber, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        ifaceName = is.readString(0, false);
        address = is.readString(1, false);
        sourceId = is.readString(2, false);
        imsi = is.readString(3, false);
        phoneNumber = is.readString(4, false);
    }
}
