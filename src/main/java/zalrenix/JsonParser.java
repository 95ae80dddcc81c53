package zalrenix;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Encodes and decodes the card SDK's request and response structs (JCE).
 */
public final class JsonParser {
    private JsonParser() {
    }

    /** Reads data into target and returns it; null when data is empty or cannot be read. */
    public static <T> T parse(byte[] data, T target) {
        if (data == null || data.length == 0 || !(target instanceof JceStruct)) {
            return null;
        }
        try {
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding("UTF-8");
            ((JceStruct) target).readFrom(in);
            return target;
        } catch (Throwable e) {
            Logger.w("JsonParser", "decode " + target.getClass().getSimpleName() + " failed", e);
            return null;
        }
    }

    public static <T> T decode(byte[] data, T target) {
        return parse(data, target);
    }

    /** The struct's bytes, or null for anything else. */
    public static byte[] encode(Object struct) {
        return struct instanceof JceStruct ? ((JceStruct) struct).toByteArray() : null;
    }
}
