package zalrenix;

import android.util.Log;

/**
 * Log of the card SDK. The no-argument error calls come from catch blocks that drop their
 * throwable: they log where they were called from.
 */
public final class ErrorLogger {
    private static final String PREFIX = "KcSdk-";

    private ErrorLogger() {
    }

    public static void debug(String tag, String msg) {
        Log.d(PREFIX + tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.i(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(PREFIX + tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable th) {
        Log.e(PREFIX + tag, String.valueOf(th), th);
    }

    public static void logError() {
        Log.e(PREFIX + "error", "caught at", new Throwable());
    }

    public static void printError() {
        logError();
    }

    public static void reportError() {
        logError();
    }
}
