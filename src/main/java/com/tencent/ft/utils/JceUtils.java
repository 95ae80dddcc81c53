/*
 * Converts JceStruct objects to and from bytes with JceCodec, always using the key "detail".
 * decode therefore expects the struct stored under that same key. Both methods log failures and
 * return null instead of throwing.
 */
package com.tencent.ft.utils;

import com.qq.taf.jce.JceStruct;

import zalrenix.JceCodec;

public final class JceUtils {
    public static byte[] encode(JceStruct jceStruct) {
        byte[] data = null;
        try {
            JceCodec jceCodec = new JceCodec();
            jceCodec.init();
            jceCodec.setEncoding("UTF-8");
            jceCodec.write("detail", jceStruct);
            data = jceCodec.toByteArray();
        } catch (Throwable e) {
            if (!LogUtils.logWarning(e)) {
                e.printStackTrace();
            }
            return data;
        }
        return data;
    }

    public static <T extends JceStruct> T decode(byte[] data, Class<T> cls) {
        JceStruct struct = null;
        if (data != null) {
            try {
                JceCodec jceCodec = new JceCodec();
                jceCodec.init();
                jceCodec.setEncoding("UTF-8");
                jceCodec.setBuffer(data);
                // A fresh instance of cls serves as the template for reading, so cls needs an
                // accessible no-argument constructor; if creation or reading throws, the result is
                // null.
                Object read = jceCodec.read("detail", cls.newInstance());
                if (cls.isInstance(read)) {
                    struct = cls.cast(read);
                } else {
                    LogUtils.logDebug("[decode2JceStructResp]get jce from wup failed");
                    struct = null;
                }
            } catch (Throwable e) {
                if (!LogUtils.logWarning(e)) {
                    e.printStackTrace();
                }
            }
        }
        return (T) struct;
    }
}
