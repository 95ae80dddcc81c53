package zalrenix;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The WNS client's log in the main process. Levels are bits: 1 verbose, 2 debug, 4 info, 8 warn,
 * 16 error, 32 fatal; setLevel takes the mask of levels written. Lines go to logcat and to a log
 * file that openLogPage reads back.
 */
public final class DebugLogger {
    private static final DebugLogger INSTANCE = new DebugLogger();
    private static volatile int levelMask = 62;

    private Writer writer;

    private DebugLogger() {
    }

    public static DebugLogger getInstance() {
        return INSTANCE;
    }

    public static void setLevel(int mask) {
        levelMask = mask;
    }

    public static void verbose(String tag, String msg) {
        INSTANCE.log(1, tag, msg, null);
    }

    public static void debug(String tag, String msg) {
        INSTANCE.log(2, tag, msg, null);
    }

    public static void info(String tag, String msg) {
        INSTANCE.log(4, tag, msg, null);
    }

    public static void warn(String tag, String msg) {
        INSTANCE.log(8, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable e) {
        INSTANCE.log(8, tag, msg, e);
    }

    public static void error(String tag, String msg) {
        INSTANCE.log(16, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable e) {
        INSTANCE.log(16, tag, msg, e);
    }

    public static void fatal(String tag, String msg, Throwable e) {
        INSTANCE.log(32, tag, msg, e);
    }

    public static void flush() {
        synchronized (INSTANCE) {
            if (INSTANCE.writer != null) {
                try {
                    INSTANCE.writer.flush();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Page 0 is the current log file; there are no older pages. Null when the page does not exist.
     */
    public static BufferedReader openLogPage(int index) {
        File file = logFile();
        if (index != 0 || file == null || !file.exists()) {
            return null;
        }
        flush();
        try {
            return new BufferedReader(new FileReader(file));
        } catch (IOException e) {
            return null;
        }
    }

    public void log(int level, String tag, String msg, Throwable e) {
        if ((levelMask & level) == 0) {
            return;
        }
        int priority = level >= 16 ? Log.ERROR : level >= 8 ? Log.WARN : level >= 4 ? Log.INFO
                : level >= 2 ? Log.DEBUG : Log.VERBOSE;
        String text = e == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(e);
        Log.println(priority, tag, text);
        synchronized (this) {
            try {
                if (writer == null) {
                    File file = logFile();
                    if (file == null) {
                        return;
                    }
                    file.getParentFile().mkdirs();
                    writer = new FileWriter(file, true);
                }
                writer.write(new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US).format(new Date())
                        + " " + level + " " + tag + " " + text + "\n");
            } catch (IOException ignored) {
            }
        }
    }

    private static File logFile() {
        try {
            return new File(new File(Global.getContext().getCacheDir(), "wns_log"), "client.log");
        } catch (Throwable e) {
            return null;
        }
    }
}
