// Stand-in for the QAPM SDK's NativeThread (Tencent, not served): the native peer address of a Java thread (0 when unknown).
package com.tencent.qapmsdk.common.thread;

import java.lang.reflect.Field;

public class NativeThread {
    public static long getNativeAddress(Thread thread) {
        try {
            Field field = Thread.class.getDeclaredField("nativePeer");
            field.setAccessible(true);
            return field.getLong(thread);
        } catch (Throwable t) {
            return 0;
        }
    }
}
