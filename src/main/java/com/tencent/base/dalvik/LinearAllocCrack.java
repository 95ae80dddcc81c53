/*
 * Holds static state and an AspectJ static join point for reading Build.VERSION.RELEASE, beside a
 * native method taking a base, a start, an end and a size.
 */
package com.tencent.base.dalvik;

import org.aspectj.runtime.reflect.Factory;
import zalrenix.Listener;
import org.aspectj.lang.JoinPoint;

public class LinearAllocCrack {
    private static JoinPoint.StaticPart releaseFieldGetPoint;

    static {
        // Static initializers run in text order, so the join point is built before the later
        // fields are assigned.
        initJoinPoints();
    }

    private static boolean initialized = false;
    private static Listener listener = null;
    private static StringBuilder log = new StringBuilder();

    // Builds the static join point for reading Build.VERSION.RELEASE.
    private static void initJoinPoints() {
        Factory factory = new Factory("LinearAllocCrack.java", LinearAllocCrack.class);
        releaseFieldGetPoint = factory.makeSJP("field-get", factory.makeFieldSig("19", "RELEASE", "android.os.Build$VERSION", "java.lang.String"), 84);
    }

    public static native int nativeResizeLinearAlloc(long base, long start, long end, int size);
}
