package zalrenix;

import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;

/**
 * Named values encoded as one JCE packet: a map from name to the JCE bytes of each value, in the
 * string encoding set with setEncoding.
 */
public class KeyValueEncoder {
    protected final HashMap<String, byte[]> values = new HashMap<>();
    protected String encoding = "UTF-8";

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void put(String name, Object value) {
        if (name == null || value == null) {
            return;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encoding);
        out.write(value, 0);
        values.put(name, out.toByteArray());
    }

    public byte[] encode() {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encoding);
        out.write(values, 0);
        return out.toByteArray();
    }
}
