package zalrenix;

import android.util.Log;

/**
 * Log of the free-flow card SDK code: lines go to android.util.Log while logging is enabled, and
 * to the report callback (set by the background service to forward lines) in any case.
 */
public class Logger9 {
    /** Receives every line with its android.util.Log priority. */
    public interface ReportCallback {
        void report(int priority, String tag, String msg);
    }

    private static volatile boolean enabled;
    private static volatile ReportCallback reportCallback;

    protected Logger9() {
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static void setReportCallback(ReportCallback callback) {
        reportCallback = callback;
    }

    public static ReportCallback getReportCallback() {
        return reportCallback;
    }

    static void print(int priority, String tag, String msg, Throwable tr) {
        if (tr != null) {
            msg = (msg == null ? "" : msg + '\n') + Log.getStackTraceString(tr);
        }
        if (msg == null) {
            msg = "null";
        }
        if (enabled) {
            Log.println(priority, tag, msg);
        }
        ReportCallback callback = reportCallback;
        if (callback != null) {
            callback.report(priority, tag, msg);
        }
    }

    public static void debug(String tag, String msg) { print(Log.DEBUG, tag, msg, null); }
    public static void debugWithCause(String tag, String msg, Throwable tr) { print(Log.DEBUG, tag, msg, tr); }
    public static void info(String tag, String msg) { print(Log.INFO, tag, msg, null); }
    public static void info(String tag, Throwable tr) { print(Log.INFO, tag, null, tr); }
    public static void warn(String tag, String msg) { print(Log.WARN, tag, msg, null); }
    public static void warn(String tag, Throwable tr) { print(Log.WARN, tag, null, tr); }
    public static void error(String tag, String msg) { print(Log.ERROR, tag, msg, null); }
    public static void errorWithCause(String tag, String msg, Throwable tr) { print(Log.ERROR, tag, msg, tr); }
    public static void errorWithCause(String tag, Throwable tr) { print(Log.ERROR, tag, null, tr); }

    public static void logDebug(String tag, String msg) { debug(tag, msg); }
    public static void logInfo(String tag, String msg) { info(tag, msg); }
    public static void logWarn(String tag, String msg) { warn(tag, msg); }
    public static void logError(String tag, Throwable tr) { errorWithCause(tag, tr); }

    /** Logs the calling stack at debug level. */
    public static void trace() {
        print(Log.DEBUG, "trace", null, new Throwable("trace"));
    }

    /** Logs that an exception was caught where the caller keeps no details, with the stack. */
    public static void logException() {
        print(Log.WARN, "exception", null, new Throwable("caught exception"));
    }
}
