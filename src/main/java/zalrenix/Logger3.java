/*
 * Routes log calls at priorities 2 to 6 (verbose to error, matching android.util.Log) through one
 * replaceable LogSink. Every level method, long or short name, ends in println, which reads the
 * current sink; overloads with a Throwable append a newline and its stack trace to the message.
 * The default sink writes to android.util.Log and its flush does nothing.
 */
package zalrenix;

import android.util.Log;

public class Logger3 {
    private static final LogSink defaultSink;
    /**
     * volatile so a sink set on one thread is seen by logging calls on other threads without
     * locking.
     */
    private static volatile LogSink sink;

    public interface LogSink {
        void flush();

        void println(int priority, String tag, String msg);
    }

    static {
        defaultSink = new LogSink() {
            @Override
            public void println(int priority, String tag, String msg) {
                Log.println(priority, tag, msg);
            }

            @Override
            public void flush() {
            }
        };
        sink = defaultSink;
    }

    /**
     * Package-private, so only classes in this package, such as LegacyLogger, can subclass it.
     */
    Logger3() {
    }

    public static void verbose(String tag, String msg) {
        println(2, tag, msg);
    }

    public static void verbose(String tag, String msg, Throwable e) {
        println(2, tag, msg + "\n" + stackTraceOf(e));
    }

    public static void debug(String tag, String msg) {
        println(3, tag, msg);
    }

    public static void debug(String tag, String msg, Throwable e) {
        println(3, tag, msg + "\n" + stackTraceOf(e));
    }

    public static void info(String tag, String msg) {
        println(4, tag, msg);
    }

    public static void info(String tag, String msg, Throwable e) {
        println(4, tag, msg + "\n" + stackTraceOf(e));
    }

    public static void warn(String tag, String msg) {
        println(5, tag, msg);
    }

    public static void warn(String tag, String msg, Throwable e) {
        println(5, tag, msg + "\n" + stackTraceOf(e));
    }

    /**
     * Logs only the stack trace, with no message, at warn level; logException goes through this.
     */
    public static void warn(String tag, Throwable e) {
        println(5, tag, stackTraceOf(e));
    }

    public static void error(String tag, String msg) {
        println(6, tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        println(6, tag, msg + "\n" + stackTraceOf(e));
    }

    // Short names the callers use
    public static void v(String tag, String msg) {
        verbose(tag, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        debug(tag, msg, e);
    }

    public static void i(String tag, String msg) {
        info(tag, msg);
    }

    public static void w(String tag, String msg) {
        warn(tag, msg);
    }

    public static void w(String tag, String msg, Throwable e) {
        warn(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        error(tag, msg, e);
    }

    public static void logException(String tag, Throwable e) {
        warn(tag, e);
    }

    /**
     * Takes any priority and does no filtering of its own before handing the line to the sink.
     */
    public static void println(int priority, String tag, String msg) {
        getSink().println(priority, tag, msg);
    }

    public static void flush() {
        getSink().flush();
    }

    /**
     * Passing null is allowed: getSink then falls back to the default Android sink.
     */
    public static void setSink(LogSink s) {
        synchronized (Logger3.class) {
            sink = s;
        }
    }

    private static LogSink getSink() {
        LogSink s = sink;
        return s == null ? defaultSink : s;
    }

    private static String stackTraceOf(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
