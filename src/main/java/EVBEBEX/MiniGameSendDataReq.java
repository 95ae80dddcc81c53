/*
 * Request struct carrying one opaque byte array under tag 0, plus the command string it is sent
 * under.
 */
package EVBEBEX;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 这个结构用来发送小游戏相关消息
 */
public final class MiniGameSendDataReq extends JceStruct{

    public MiniGameSendDataReq() {
    }

    public MiniGameSendDataReq(byte[] data) {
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
     * Prototype handed to readFrom so the reader knows tag 0 holds a byte array; its single zero
     * byte is only a type sample, never the returned data.
     */
    static byte[] cache_data;

    static {
        cache_data = new byte[1];
        cache_data[0] = 0;
    }

    static private final long serialVersionUID = 0L;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag 0 is optional, so a request without it does not raise an error.
        this.data = (byte[]) _is.read(MiniGameSendDataReq.cache_data, 0, false);
    }

    // WNS命令字
    public static final String WNS_COMMAND = "MiniGameSendData";
}
