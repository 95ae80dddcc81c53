package zalrenix;

import android.util.Log;

/**
 * The app's static log front: info/debug/warn/error/verbose and the short forms i/d/w/e/v go to
 * android.util.Log under the caller's tag.
 */
public class Logger {
    /** Levels of log(int, ...): 1 verbose, 2 debug, 4 info, 8 warn, 16 error. */
    public static final int VERBOSE = 1, DEBUG = 2, INFO = 4, WARN = 8, ERROR = 16;

    protected Logger() {
    }

    public static void log(int level, String tag, String msg, Throwable tr) {
        int priority = level >= ERROR ? Log.ERROR : level >= WARN ? Log.WARN : level >= INFO ? Log.INFO
                : level >= DEBUG ? Log.DEBUG : Log.VERBOSE;
        if (tr != null) {
            msg = (msg == null ? "" : msg + '\n') + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag == null ? "Logger" : tag, msg == null ? "null" : msg);
    }

    /** The QPlay device code's printer; it is installed on Logger5, which that code logs through. */
    public interface LogPrinter extends Logger5.LogPrinter {
    }

    public static void setPrinter(LogPrinter printer) {
        Logger5.setPrinter(printer);
    }

    public static void log(String tag, String msg) {
        log(DEBUG, tag, msg, null);
    }

    /** Records that an error was caught where the caller keeps no details. */
    public static void logError() {
        log(ERROR, "Logger", "error", new Throwable());
    }

    public static void verbose(String tag, String msg) { log(VERBOSE, tag, msg, null); }
    public static void verbose(String tag, String msg, Throwable tr) { log(VERBOSE, tag, msg, tr); }
    public static void verbose(String tag, Throwable tr) { log(VERBOSE, tag, null, tr); }
    public static void debug(String tag, String msg) { log(DEBUG, tag, msg, null); }
    public static void debug(String tag, String msg, Throwable tr) { log(DEBUG, tag, msg, tr); }
    public static void debug(String tag, Throwable tr) { log(DEBUG, tag, null, tr); }
    public static void info(String tag, String msg) { log(INFO, tag, msg, null); }
    public static void info(String tag, String msg, Throwable tr) { log(INFO, tag, msg, tr); }
    public static void info(String tag, Throwable tr) { log(INFO, tag, null, tr); }
    public static void warn(String tag, String msg) { log(WARN, tag, msg, null); }
    public static void warn(String tag, String msg, Throwable tr) { log(WARN, tag, msg, tr); }
    public static void warn(String tag, Throwable tr) { log(WARN, tag, null, tr); }
    public static void error(String tag, String msg) { log(ERROR, tag, msg, null); }
    public static void error(String tag, String msg, Throwable tr) { log(ERROR, tag, msg, tr); }
    public static void error(String tag, Throwable tr) { log(ERROR, tag, null, tr); }
    public static void error(String msg) { log(ERROR, "Logger", msg, null); }

    public static void v(String tag, String msg) { verbose(tag, msg); }
    public static void v(String tag, String msg, Throwable tr) { verbose(tag, msg, tr); }
    public static void d(String tag, String msg) { debug(tag, msg); }
    public static void d(String tag, String msg, Throwable tr) { debug(tag, msg, tr); }
    public static void i(String tag, String msg) { info(tag, msg); }
    public static void i(String tag, String msg, Throwable tr) { info(tag, msg, tr); }
    public static void w(String tag, String msg) { warn(tag, msg); }
    public static void w(String tag, String msg, Throwable tr) { warn(tag, msg, tr); }
    public static void w(String tag, Throwable tr) { warn(tag, tr); }
    public static void e(String tag, String msg) { error(tag, msg); }
    public static void e(String tag, String msg, Throwable tr) { error(tag, msg, tr); }
    public static void e(String tag, Throwable tr) { error(tag, tr); }
}
