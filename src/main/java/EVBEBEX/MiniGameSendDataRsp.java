/*
 * Response counterpart of the request: one nullable byte array encoded under tag 0, and left out
 * of the stream entirely when null.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class MiniGameSendDataRsp extends JceStruct{

    public MiniGameSendDataRsp() {
    }

    public MiniGameSendDataRsp(byte[] data) {
        this.data = data;
    }

    @Nullable
    public byte[] data = null;

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.data) {
            _os.write(data, 0);
        }
    }

    /**
     * Shared one-byte prototype that tells readFrom to decode tag 0 as a byte array; it is not the
     * value assigned to data.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        this.data = (byte[]) _is.read(MiniGameSendDataRsp.cache_data, 0, false);
    }
}
