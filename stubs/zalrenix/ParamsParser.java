// Stand-in for the WNS SDK's ParamsParser (Tencent, not served): a named-value map carried in a WNS packet's
// Extra field and in some bodies; each value is JCE-encoded under its name together with its type name, so
// get() hands back an object of the type that put() was given.
package zalrenix;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public class ParamsParser {
    private HashMap<String, HashMap<String, byte[]>> data = new HashMap<>();
    private String encoding = "UTF-8";

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public void setCharset(String charset) {
        setEncoding(charset);
    }

    public void setEncodeName(String name) {
        setEncoding(name);
    }

    public void put(String name, Object value) {
        if (name == null || value == null) {
            throw new IllegalArgumentException("put key or value can not be null");
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encoding);
        out.write(value, 0);
        HashMap<String, byte[]> typed = new HashMap<>();
        typed.put(value instanceof JceStruct ? value.getClass().getName() : value.getClass().getSimpleName(), out.toByteArray());
        data.put(name, typed);
    }

    /** The value put under name, or null when absent or undecodable. */
    public Object get(String name) {
        HashMap<String, byte[]> typed = data.get(name);
        if (typed == null || typed.isEmpty()) {
            return null;
        }
        Map.Entry<String, byte[]> e = typed.entrySet().iterator().next();
        Object proto = prototype(e.getKey());
        if (proto == null) {
            return null;
        }
        JceInputStream in = new JceInputStream(e.getValue());
        in.setServerEncoding(encoding);
        try {
            return proto instanceof JceStruct ? in.read((JceStruct) proto, 0, true) : in.read(proto, 0, true);
        } catch (RuntimeException ex) {
            return null;
        }
    }

    private static Object prototype(String type) {
        switch (type) {
            case "Integer": return 0;
            case "Long": return 0L;
            case "Short": return (short) 0;
            case "Byte": return (byte) 0;
            case "Boolean": return false;
            case "String": return "";
            case "byte[]": return new byte[0];
            default:
                try {
                    return Class.forName(type).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException | LinkageError e) {
                    return null;
                }
        }
    }

    public Object getValue(String name) {
        return get(name);
    }

    public boolean containsKey(String name) {
        return data.containsKey(name);
    }

    public boolean hasKey(String name) {
        return containsKey(name);
    }

    public boolean isEmpty() {
        return data.isEmpty();
    }

    public byte[] encode() {
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding(encoding);
        out.write(data, 0);
        return out.toByteArray();
    }

    public byte[] getExtra() {
        return encode();
    }

    /** Replaces the content with the decoded map; empty or broken input leaves the map empty. */
    @SuppressWarnings("unchecked")
    public void decode(byte[] buf) {
        data = new HashMap<>();
        if (buf == null || buf.length == 0) {
            return;
        }
        HashMap<String, HashMap<String, byte[]>> sample = new HashMap<>();
        HashMap<String, byte[]> inner = new HashMap<>();
        inner.put("", new byte[0]);
        sample.put("", inner);
        JceInputStream in = new JceInputStream(buf);
        in.setServerEncoding(encoding);
        try {
            HashMap<String, HashMap<String, byte[]>> read = in.read(sample, 0, true);
            if (read != null) {
                data = read;
            }
        } catch (RuntimeException e) {
            DebugLogger.debug("ParamsParser", "decode failed: " + e);
        }
    }

    public void parse(byte[] buf) {
        decode(buf);
    }
}
