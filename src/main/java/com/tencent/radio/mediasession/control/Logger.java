package com.tencent.radio.mediasession.control;

import android.util.Log;

import androidx.annotation.NonNull;

/**
 * 定义日志输出类，默认依赖系统提供的{@link Log}类.
 * <p>
 * 如果使用方有自定义的日志输出方式，可以实现{@link LogProxy}接口，并设置到该类.
 */
public class Logger {
    /**
     * Default sink: writes straight to the Android system log at the given priority.
     */
    private static final LogProxy systemProxy = new LogProxy() {
        @Override
        public void println(int level, String tag, String msg) {
            Log.println(level, tag, msg);
        }
    };

    /**
     * Volatile so a proxy set on one thread takes effect for logging on every thread. It is never
     * null because setProxy ignores null.
     */
    @NonNull
    private static volatile LogProxy proxy = systemProxy;

    /**
     * Package-private constructor. Every member is static, so code outside the package cannot
     * create instances.
     */
    Logger() {
    }

    /**
     * Log verbose
     */
    public static void v(String tag, String msg) {
        printLog(Log.VERBOSE, tag, msg);
    }

    /**
     * Log verbose and throwable
     */
    public static void v(String tag, String msg, Throwable throwable) {
        // The stack trace goes on its own line, so the proxy receives the message and the
        // throwable as a single string.
        printLog(Log.VERBOSE, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Log debug
     */
    public static void d(String tag, String msg) {
        printLog(Log.DEBUG, tag, msg);
    }

    /**
     * Log debug and throwable
     */
    public static void d(String tag, String msg, Throwable throwable) {
        printLog(Log.DEBUG, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Log information
     */
    public static void i(String tag, String msg) {
        printLog(Log.INFO, tag, msg);
    }

    /**
     * Log information and throwable
     */
    public static void i(String tag, String msg, Throwable throwable) {
        printLog(Log.INFO, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Log warnings
     */
    public static void w(String tag, String msg) {
        printLog(Log.WARN, tag, msg);
    }

    /**
     * Log warnings and throwable
     */
    public static void w(String tag, String msg, Throwable throwable) {
        printLog(Log.WARN, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Log throwable
     */
    public static void w(String tag, Throwable throwable) {
        printLog(Log.WARN, tag, Log.getStackTraceString(throwable));
    }

    /**
     * Log error
     */
    public static void e(String tag, String msg) {
        printLog(Log.ERROR, tag, msg);
    }

    /**
     * Log error and throwable
     */
    public static void e(String tag, String msg, Throwable throwable) {
        printLog(Log.ERROR, tag, msg + '\n' + Log.getStackTraceString(throwable));
    }

    /**
     * Every level funnels through here, so the current proxy sees all output.
     */
    private static void printLog(int priority, String tag, String msg) {
        proxy.println(priority, tag, msg);
    }

    /**
     * Log Proxy Interface
     */
    public interface LogProxy {
        void println(int priority, String tag, String msg);
    }

    /**
     * Set the output proxy. If not set, the default (see {@link Log})
     * will be used.
     *
     * @param proxy output proxy.
     */
    public static void setProxy(LogProxy proxy) {
        // A null argument is ignored and leaves the current proxy in place.
        if (proxy != null) Logger.proxy = proxy;
    }
}
