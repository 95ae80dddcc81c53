// Stand-in for the KingCard / TMS dual-SIM SDK (Tencent, not served): plain; the free-flow licence check always refuses.
package kcsdkint;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public class CSSecret extends cz {
    private static final byte[] cache_encryptedKey = new byte[] { 0 };

    public int type;
    public int keyType;
    public String keyId = "";
    public byte[] encryptedKey;

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(type, 0);
        os.write(keyType, 1);
        if (keyId != null) os.write(keyId, 2);
        if (encryptedKey != null) os.write(encryptedKey, 3);
    }

    @Override
    public void readFrom(JceInputStream is) {
        type = is.read(type, 0, false);
        keyType = is.read(keyType, 1, false);
        keyId = is.readString(2, false);
        encryptedKey = is.read(cache_encryptedKey, 3, false);
    }
}
