// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class QueryResponse extends RequestResponse {
    public int resultCode;
    public String json = "";
    public boolean flagged;
    public String token = "";
    public String phone = "";

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(resultCode, 0);
        if (json != null) os.write(json, 1);
        os.write(flagged, 2);
        if (token != null) os.write(token, 3);
        if (phone != null) os.write(phone, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        resultCode = is.read(resultCode, 0, false);
        json = is.readString(1, false);
        flagged = is.read(flagged, 2, false);
        token = is.readString(3, false);
        phone = is.readString(4, false);
    }
}
