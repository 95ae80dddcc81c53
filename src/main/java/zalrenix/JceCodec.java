package zalrenix;

import com.qq.taf.jce.JceInputStream;

import java.util.HashMap;
import java.util.Map;

/**
 * A key-value JCE packet that can also be read back: write named values and take the bytes, or
 * set received bytes and read a named value into a prototype.
 */
public class JceCodec extends KeyValueEncoder {

    /** Starts an empty packet. */
    public void init() {
        values.clear();
    }

    public void write(String name, Object value) {
        put(name, value);
    }

    public byte[] toByteArray() {
        return encode();
    }

    /** Replaces the values with those of a received packet. */
    public void setBuffer(byte[] data) {
        values.clear();
        if (data == null || data.length == 0) {
            return;
        }
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding(encoding);
        HashMap<String, byte[]> proto = new HashMap<>();
        proto.put("", new byte[0]);
        Map<String, byte[]> read = in.read(proto, 0, false);
        if (read != null) {
            values.putAll(read);
        }
    }

    /** The value called name, read like proto (a struct or a boxed value), or null when absent. */
    public Object read(String name, Object proto) {
        byte[] data = values.get(name);
        if (data == null) {
            return null;
        }
        JceInputStream in = new JceInputStream(data);
        in.setServerEncoding(encoding);
        return in.read(proto, 0, true);
    }
}
