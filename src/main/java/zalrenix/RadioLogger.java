/*
 * Sends each message to Logger at the chosen priority and, in debug builds only, keeps a bounded
 * in-memory copy of it that getLog returns. The static block creates the buffer and the time
 * formatter together. In release builds both stay null, so appends return at once and getLog
 * returns an empty string. Each entry is written as a timestamp, a priority letter, the message,
 * an optional stack trace and a blank line, all under the class lock.
 */
package zalrenix;

import android.util.Log;

import androidx.annotation.Nullable;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RadioLogger
{
    /**
     * A null buffer marks a non-debug build, and every append and read checks for it before doing
     * anything.
     */
    @Nullable
    private static StringBuilder logBuffer;
    private static SimpleDateFormat timeFormat;

    static {
        if (AppConfig.getInstance().getApp().isDebug()) {
            logBuffer = new StringBuilder();
            timeFormat = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US);
        } else {
            logBuffer = null;
            timeFormat = null;
        }
    }

    RadioLogger() {}

    public static void verbose(String tag, String message) {
        Logger.v(tag, message);
        appendLog("V", message);
    }

    public static void debug(String tag, String message) {
        Logger.d(tag, message);
        appendLog("D", message);
    }

    public static void info(String tag, String message) {
        Logger.d(tag, message);
        appendLog("I", message);
    }

    public static void warn(String tag, String message) {
        Logger.w(tag, message);
        appendLog("W", message);
    }

    public static void error(String tag, String message) {
        Logger.e(tag, message);
        appendLog("E", message);
    }

    public static void errorWithThrowable(String tag, String message, Throwable tr) {
        Logger.e(tag, message);
        appendLogWithThrowable("E", message, tr);
    }

    private static void appendLog(CharSequence priority, CharSequence message) {
        appendLogWithThrowable(priority, message, null);
    }

    private static void appendLogWithThrowable(CharSequence priority, CharSequence message, Throwable tr) {
        if (logBuffer == null) {
            return;
        }
        // Holding the lock keeps the parts of one entry together when several threads log at the
        // same time.
        synchronized (RadioLogger.class) {
            appendTimestamp();
            appendText(priority);
            appendText(": ");
            appendText(message);
            if (tr != null) {
                appendText(Log.getStackTraceString(tr));
            }
            appendText("\n\n");
        }
    }

    @SuppressFBWarnings
    private static void appendTimestamp() {
        // timeFormat is only non-null when logBuffer is, and this runs only after the logBuffer
        // check, so it is set here.
        appendText(timeFormat.format(new Date()));
        appendText(" ");
    }

    public static synchronized String getLog() {
        if (logBuffer == null) {
            return "";
        }
        synchronized (RadioLogger.class) {
            return logBuffer.toString();
        }
    }

    private static void appendText(CharSequence text) {
        if (text == null) {
            return;
        }
        int len = logBuffer.length();
        // keep the buffer bounded by dropping the oldest text
        if (len + text.length() > 8192) {
            // For example, with 8000 characters held and a 300-character text, 8300 exceeds 8192,
            // so the first 512 characters are dropped (7488 left) before the append brings the
            // buffer to 7788.
            logBuffer.delete(0, Math.min(len, 512));
        }
        logBuffer.append(text);
    }
}
