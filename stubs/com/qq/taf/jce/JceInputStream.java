// Stand-in for Tencent's JCE/TAF runtime (com.qq.taf.jce, not served): reads the tagged fields that
// JceOutputStream writes (see there for the wire form). Fields are found by tag in any order; an absent
// optional tag gives the passed default (primitives, String) or null (structs, lists, maps, arrays); an
// absent required tag or a field of another type throws JceDecodeException. Lists and maps take their
// element types from the sample elements of the passed prototype.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JceInputStream {
    private static final int VARINT = JceOutputStream.VARINT, F32 = JceOutputStream.F32, F64 = JceOutputStream.F64,
            BYTES = JceOutputStream.BYTES, LIST = JceOutputStream.LIST, MAP = JceOutputStream.MAP,
            STRUCT = JceOutputStream.STRUCT, END = JceOutputStream.END;

    private final byte[] buf;
    private final int start;
    private int pos;
    /** tag -> {type, offset of the value}; built on the first read of this struct level. */
    private Map<Integer, int[]> fields;
    protected String sServerEncoding = "UTF-8";

    public JceInputStream(byte[] bs) {
        this(bs, 0, "UTF-8");
    }

    private JceInputStream(byte[] bs, int start, String encoding) {
        this.buf = bs;
        this.start = start;
        this.sServerEncoding = encoding;
    }

    public int setServerEncoding(String se) {
        sServerEncoding = se;
        return 0;
    }

    private long readVarint() {
        long v = 0;
        for (int shift = 0; ; shift += 7) {
            if (pos >= buf.length) {
                throw new JceDecodeException("buffer ends inside a value");
            }
            byte b = buf[pos++];
            v |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return v;
            }
        }
    }

    private void index() {
        fields = new HashMap<>();
        pos = start;
        while (pos < buf.length) {
            long head = readVarint();
            int type = (int) (head & 7);
            if (type == END) {
                break;
            }
            int tag = (int) (head >>> 3);
            if (!fields.containsKey(tag)) {
                fields.put(tag, new int[]{type, pos});
            }
            skip(type);
        }
    }

    private void skip(int type) {
        switch (type) {
            case VARINT:
                readVarint();
                break;
            case F32:
                pos += 4;
                break;
            case F64:
                pos += 8;
                break;
            case BYTES:
                int len = (int) readVarint();
                pos += len;
                break;
            case LIST:
            case MAP:
                long n = readVarint() * (type == MAP ? 2 : 1);
                for (long i = 0; i < n; i++) {
                    skip((int) (readVarint() & 7));
                }
                break;
            case STRUCT:
                for (int t; (t = (int) (readVarint() & 7)) != END; ) {
                    skip(t);
                }
                break;
            default:
                break;
        }
        if (pos > buf.length) {
            throw new JceDecodeException("buffer ends inside a value");
        }
    }

    /** Puts pos at the value of the tag and gives its wire type, or -1 when the tag is absent. */
    private int seek(int tag, boolean isRequire) {
        if (fields == null) {
            index();
        }
        int[] f = fields.get(tag);
        if (f == null) {
            if (isRequire) {
                throw new JceDecodeException("require field not exist, tag: " + tag);
            }
            return -1;
        }
        pos = f[1];
        return f[0];
    }

    private static JceDecodeException mismatch(int type, String want) {
        return new JceDecodeException("type mismatch, wire type " + type + ", read as " + want);
    }

    private long readLong(int type) {
        if (type != VARINT) {
            throw mismatch(type, "integer");
        }
        long v = readVarint();
        return (v >>> 1) ^ -(v & 1);
    }

    private double readDouble(int type) {
        if (type == F32) {
            pos += 4;
            return ByteBuffer.wrap(buf, pos - 4, 4).getFloat();
        } else if (type == F64) {
            pos += 8;
            return ByteBuffer.wrap(buf, pos - 8, 8).getDouble();
        }
        return readLong(type);
    }

    private byte[] readBytes(int type) {
        if (type != BYTES) {
            throw mismatch(type, "bytes");
        }
        int len = (int) readVarint();
        if (len < 0 || pos + len > buf.length) {
            throw new JceDecodeException("bad length " + len);
        }
        byte[] b = new byte[len];
        System.arraycopy(buf, pos, b, 0, len);
        pos += len;
        return b;
    }

    private String readStr(int type) {
        byte[] b = readBytes(type);
        try {
            return new String(b, sServerEncoding);
        } catch (UnsupportedEncodingException e) {
            return new String(b);
        }
    }

    public boolean read(boolean b, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? b : readLong(t) != 0;
    }

    public byte read(byte c, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? c : (byte) readLong(t);
    }

    public short read(short n, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? n : (short) readLong(t);
    }

    public int read(int n, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? n : (int) readLong(t);
    }

    public long read(long n, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? n : readLong(t);
    }

    public float read(float n, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? n : (float) readDouble(t);
    }

    public double read(double n, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? n : readDouble(t);
    }

    public String readString(int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? null : readStr(t);
    }

    public String read(String s, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? s : readStr(t);
    }

    public byte[] read(byte[] b, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? null : readBytes(t);
    }

    public JceStruct read(JceStruct o, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        return t < 0 ? null : (JceStruct) readValue(o, t);
    }

    /** Lists, maps, arrays and boxed values, typed by the prototype o. */
    @SuppressWarnings("unchecked")
    public <T> T read(T o, int tag, boolean isRequire) {
        int t = seek(tag, isRequire);
        if (t < 0) {
            return (o instanceof Number || o instanceof Boolean || o instanceof String) ? o : null;
        }
        return (T) readValue(o, t);
    }

    private Object readElement(Object proto) {
        return readValue(proto, (int) (readVarint() & 7));
    }

    private Object readValue(Object proto, int type) {
        if (proto == null) {
            throw new JceDecodeException("no sample to read wire type " + type);
        } else if (proto instanceof Boolean) {
            return readLong(type) != 0;
        } else if (proto instanceof Byte) {
            return (byte) readLong(type);
        } else if (proto instanceof Short) {
            return (short) readLong(type);
        } else if (proto instanceof Integer) {
            return (int) readLong(type);
        } else if (proto instanceof Long) {
            return readLong(type);
        } else if (proto instanceof Float) {
            return (float) readDouble(type);
        } else if (proto instanceof Double) {
            return readDouble(type);
        } else if (proto instanceof Character) {
            return (char) readLong(type);
        } else if (proto instanceof String) {
            return readStr(type);
        } else if (proto instanceof byte[]) {
            return readBytes(type);
        } else if (proto instanceof JceStruct) {
            if (type != STRUCT) {
                throw mismatch(type, "struct");
            }
            JceStruct s;
            try {
                s = ((JceStruct) proto).getClass().getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new JceDecodeException("cannot create " + proto.getClass() + ": " + e);
            }
            s.readFrom(new JceInputStream(buf, pos, sServerEncoding));
            skip(STRUCT);
            return s;
        }
        boolean isMap = proto instanceof Map;
        if (type != (isMap ? MAP : LIST)) {
            throw mismatch(type, isMap ? "map" : "list");
        }
        int n = (int) readVarint();
        if (isMap) {
            Map.Entry<?, ?> sample = ((Map<?, ?>) proto).isEmpty() ? null : ((Map<?, ?>) proto).entrySet().iterator().next();
            if (sample == null && n > 0) {
                throw new JceDecodeException("no sample entry to read a map");
            }
            HashMap<Object, Object> m = new HashMap<>();
            for (int i = 0; i < n; i++) {
                Object k = readElement(sample.getKey());
                m.put(k, readElement(sample.getValue()));
            }
            return m;
        } else if (proto instanceof List) {
            Object sample = ((List<?>) proto).isEmpty() ? null : ((List<?>) proto).get(0);
            ArrayList<Object> l = new ArrayList<>(n);
            for (int i = 0; i < n; i++) {
                l.add(readElement(sample));
            }
            return l;
        } else if (proto.getClass().isArray()) {
            Class<?> comp = proto.getClass().getComponentType();
            Object sample = Array.getLength(proto) > 0 ? Array.get(proto, 0) : sampleOf(comp);
            Object arr = Array.newInstance(comp, n);
            for (int i = 0; i < n; i++) {
                Array.set(arr, i, readElement(sample));
            }
            return arr;
        }
        throw mismatch(type, proto.getClass().getName());
    }

    private static Object sampleOf(Class<?> c) {
        if (c.isPrimitive()) {
            return Array.get(Array.newInstance(c, 1), 0);
        } else if (c == String.class) {
            return "";
        }
        try {
            return c.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
