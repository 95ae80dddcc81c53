// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class SharkResponseBody extends SharkStruct {
    private static final byte[] cache_data = new byte[] { 0 };

    public int retCode;
    public int dataRetCode;
    public byte[] data;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(retCode, 0);
        os.write(dataRetCode, 1);
        if (data != null) os.write(data, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        retCode = is.read(retCode, 0, false);
        dataRetCode = is.read(dataRetCode, 1, false);
        data = is.read(cache_data, 2, false);
    }
}
