package zalrenix;

import android.content.SharedPreferences;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Base of the WNS file logs: each line goes to logcat and, through the file tracer, to
 * wns_log/service.log in the cache directory. Levels: 1 verbose, 2 debug, 4 info, 8 warn, 16 error.
 */
public abstract class WnsFileUtil implements SharedPreferences.OnSharedPreferenceChangeListener {
    protected final FileTracer.Config tracerConfig = new FileTracer.Config(null);
    protected FileTracer fileTracer;

    public void log(int level, String tag, String msg, Throwable e) {
        int priority = level >= 16 ? Log.ERROR : level >= 8 ? Log.WARN : level >= 4 ? Log.INFO
                : level >= 2 ? Log.DEBUG : Log.VERBOSE;
        String text = e == null ? String.valueOf(msg) : msg + '\n' + Log.getStackTraceString(e);
        Log.println(priority, tag, text);
        if (fileTracer != null) {
            if (tracerConfig.file == null) {
                tracerConfig.file = getLogFile(System.currentTimeMillis(), 0);
            }
            fileTracer.trace(formatTime(System.currentTimeMillis()) + " " + level + " " + tag + " " + text);
        }
    }

    /**
     * Re-reads where the log goes; the log file is set once the WNS Global has a context.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        tracerConfig.file = getLogFile(System.currentTimeMillis(), 0);
    }

    public static String formatTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
    }

    /**
     * The log file holding the lines of the given time span; there is one file, so null only when
     * no context is set up yet.
     */
    public static File getLogFile(long endTime, long span) {
        File dir = getLogDir();
        return dir != null ? new File(dir, "service.log") : null;
    }

    public static File getTempDir() {
        File dir = getLogDir();
        if (dir == null) {
            return null;
        }
        File tmp = new File(dir, "tmp");
        tmp.mkdirs();
        return tmp;
    }

    public static void writeText(File file, String text) {
        if (file == null) {
            return;
        }
        try (Writer w = new FileWriter(file)) {
            w.write(text != null ? text : "");
        } catch (IOException ignored) {
        }
    }

    private static File getLogDir() {
        try {
            return new File(Global.getContext().getCacheDir(), "wns_log");
        } catch (Throwable e) {
            return null;
        }
    }
}
