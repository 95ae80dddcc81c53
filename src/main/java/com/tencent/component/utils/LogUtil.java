package com.tencent.component.utils;

/**
 * LogUtil is the name part of the code uses for {@link Logger}.
 */
public final class LogUtil extends Logger {
    private LogUtil() {
    }
}
