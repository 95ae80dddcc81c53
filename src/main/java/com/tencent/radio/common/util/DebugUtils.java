package com.tencent.radio.common.util;

import java.util.HashMap;
import java.util.Map;

import zalrenix.DebugState;

/**
 * 调试日志的节流：按级别决定是否打印，以及同一个 key 的值没变时不重复打印。
 */
public final class DebugUtils {

    /**
     * 调试包打印全部级别，正式包只打印 0 级。
     */
    private static final int RELEASE_LOG_LEVEL = 0;

    private static final Map<String, String> LAST_VALUES = new HashMap<>();

    private DebugUtils() {
    }

    public static boolean shouldLog(int level) {
        return DebugState.isDebugOrForced(null) || level <= RELEASE_LOG_LEVEL;
    }

    /**
     * 记下 key 的新值，与上次记下的不同时返回 true。
     */
    public static boolean hasValueChanged(String key, String value) {
        synchronized (LAST_VALUES) {
            String old = LAST_VALUES.put(key, value);
            return old == null ? value != null : !old.equals(value);
        }
    }
}
