// Stand-in for the WNS SDK's JceUtils (Tencent, not served): JCE struct to bytes and back.
package com.tencent.wns.util;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class JceUtils {
    public static byte[] encode(JceStruct struct) {
        if (struct == null) {
            return null;
        }
        JceOutputStream out = new JceOutputStream();
        out.setServerEncoding("UTF-8");
        struct.writeTo(out);
        return out.toByteArray();
    }

    /** Null for empty data or data that does not decode as type. */
    public static <T extends JceStruct> T decode(Class<T> type, byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            T struct = type.getDeclaredConstructor().newInstance();
            JceInputStream in = new JceInputStream(data);
            in.setServerEncoding("UTF-8");
            struct.readFrom(in);
            return struct;
        } catch (Exception e) {
            return null;
        }
    }
}
