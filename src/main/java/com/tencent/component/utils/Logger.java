package com.tencent.component.utils;

import zalrenix.Logger3;

/**
 * 日志，转交 {@link Logger3}
 */
public class Logger {
    protected Logger() {
    }

    public static void v(String tag, String msg) {
        Logger3.verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        Logger3.debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        Logger3.debug(tag, msg, e);
    }

    public static void i(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger3.warn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        Logger3.warn(tag, msg, e);
    }

    public static void warn(String tag, String msg) {
        Logger3.warn(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger3.error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger3.error(tag, msg, e);
    }

    public static void error(String tag, String msg) {
        Logger3.error(tag, msg);
    }
}
