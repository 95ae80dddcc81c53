package com.tencent.component.utils;

/**
 * 对象工具：可为 null 的比较与哈希，以及表示“无参数”的 {@link Null} 占位值。
 */
public final class ObjectUtils {

    /**
     * 占位类型，只有一个实例 {@link #NULL}（如单例工厂不需要参数时）。
     */
    public static final class Null {
        private Null() {
        }

        @Override
        public String toString() {
            return "ObjectUtils.NULL";
        }
    }

    public static final Null NULL = new Null();
    public static final Null a = NULL;
    public static final Null sNull = NULL;

    private ObjectUtils() {
    }

    /**
     * 两个对象是否相等，两个 null 视为相等
     */
    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static boolean equal(Object a, Object b) {
        return equals(a, b);
    }

    public static boolean isEqual(Object a, Object b) {
        return equals(a, b);
    }

    public static boolean a(Object a, Object b) {
        return equals(a, b);
    }

    /**
     * 对象的哈希值，null 为 0
     */
    public static int hashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    public static <T> T checkNotNull(T o, String message) {
        if (o == null) {
            throw new NullPointerException(message);
        }
        return o;
    }
}
