// Stand-in for Tencent's JCE/TAF runtime (com.qq.taf.jce, not served): writes a struct's tagged fields.
// Wire form (this stand-in's own, read back by JceInputStream): each field is a varint head (tag << 3 | type)
// and a value: VARINT zigzag integer, F32/F64 big-endian, BYTES varint length + bytes (strings in the server
// encoding), LIST varint count + elements (each a field with tag 0), MAP varint count + key (tag 0) and value
// (tag 1) fields, STRUCT the nested fields closed by an END head.
package com.qq.taf.jce;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    static final int VARINT = 0, F32 = 1, F64 = 2, BYTES = 3, LIST = 4, MAP = 5, STRUCT = 6, END = 7;

    private ByteBuffer bs;
    private OnIllegalArgumentException exceptionHandler;
    protected String sServerEncoding = "UTF-8";

    public JceOutputStream() {
        this(128);
    }

    public JceOutputStream(int capacity) {
        bs = ByteBuffer.allocate(capacity);
    }

    public int setServerEncoding(String se) {
        sServerEncoding = se;
        return 0;
    }

    public void setExceptionHandler(OnIllegalArgumentException handler) {
        exceptionHandler = handler;
    }

    public byte[] toByteArray() {
        byte[] out = new byte[bs.position()];
        System.arraycopy(bs.array(), 0, out, 0, out.length);
        return out;
    }

    private void reserve(int len) {
        if (bs.remaining() < len) {
            int newLen = (bs.capacity() + len) * 2;
            try {
                ByteBuffer grown = ByteBuffer.allocate(newLen);
                grown.put(bs.array(), 0, bs.position());
                bs = grown;
            } catch (IllegalArgumentException ex) {
                if (exceptionHandler != null) {
                    exceptionHandler.onException(ex, bs, bs.capacity(), newLen);
                }
                throw ex;
            }
        }
    }

    private void writeVarint(long v) {
        reserve(10);
        while ((v & ~0x7FL) != 0) {
            bs.put((byte) ((v & 0x7F) | 0x80));
            v >>>= 7;
        }
        bs.put((byte) v);
    }

    private void writeHead(int type, int tag) {
        if (tag < 0) {
            throw new IllegalArgumentException("tag is negative: " + tag);
        }
        writeVarint(((long) tag << 3) | type);
    }

    public void write(boolean b, int tag) {
        write(b ? 1L : 0L, tag);
    }

    public void write(byte b, int tag) {
        write((long) b, tag);
    }

    public void write(short n, int tag) {
        write((long) n, tag);
    }

    public void write(int n, int tag) {
        write((long) n, tag);
    }

    public void write(long n, int tag) {
        writeHead(VARINT, tag);
        writeVarint((n << 1) ^ (n >> 63));
    }

    public void write(float n, int tag) {
        writeHead(F32, tag);
        reserve(4);
        bs.putFloat(n);
    }

    public void write(double n, int tag) {
        writeHead(F64, tag);
        reserve(8);
        bs.putDouble(n);
    }

    public void write(String s, int tag) {
        byte[] b;
        try {
            b = s.getBytes(sServerEncoding);
        } catch (UnsupportedEncodingException e) {
            b = s.getBytes();
        }
        write(b, tag);
    }

    public void write(byte[] b, int tag) {
        writeHead(BYTES, tag);
        writeVarint(b.length);
        reserve(b.length);
        bs.put(b);
    }

    public <T> void write(T[] arr, int tag) {
        writeArray(arr, tag);
    }

    private void writeArray(Object arr, int tag) {
        int n = Array.getLength(arr);
        writeHead(LIST, tag);
        writeVarint(n);
        for (int i = 0; i < n; i++) {
            write(Array.get(arr, i), 0);
        }
    }

    public <T> void write(Collection<T> c, int tag) {
        writeHead(LIST, tag);
        writeVarint(c == null ? 0 : c.size());
        if (c != null) {
            for (T o : c) {
                write(o, 0);
            }
        }
    }

    public <K, V> void write(Map<K, V> m, int tag) {
        writeHead(MAP, tag);
        writeVarint(m == null ? 0 : m.size());
        if (m != null) {
            for (Map.Entry<K, V> en : m.entrySet()) {
                write(en.getKey(), 0);
                write(en.getValue(), 1);
            }
        }
    }

    public void write(JceStruct o, int tag) {
        writeHead(STRUCT, tag);
        o.writeTo(this);
        writeHead(END, 0);
    }

    public void write(Object o, int tag) {
        if (o == null) {
            throw new IllegalArgumentException("null value at tag " + tag);
        } else if (o instanceof Boolean) {
            write(((Boolean) o).booleanValue(), tag);
        } else if (o instanceof Float) {
            write(((Float) o).floatValue(), tag);
        } else if (o instanceof Double) {
            write(((Double) o).doubleValue(), tag);
        } else if (o instanceof Number) {
            write(((Number) o).longValue(), tag);
        } else if (o instanceof Character) {
            write((long) ((Character) o).charValue(), tag);
        } else if (o instanceof String) {
            write((String) o, tag);
        } else if (o instanceof byte[]) {
            write((byte[]) o, tag);
        } else if (o.getClass().isArray()) {
            writeArray(o, tag);
        } else if (o instanceof Collection) {
            write((Collection<?>) o, tag);
        } else if (o instanceof Map) {
            write((Map<?, ?>) o, tag);
        } else if (o instanceof JceStruct) {
            write((JceStruct) o, tag);
        } else {
            throw new IllegalArgumentException("type not writable: " + o.getClass());
        }
    }
}
