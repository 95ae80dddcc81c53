package zalrenix;

import android.util.Log;

/**
 * 下载器日志：写到 android.util.Log
 */
public final class DownloadLog {
    private DownloadLog() {
    }

    public static boolean isDebugEnabled() {
        return Log.isLoggable("Downloader", Log.DEBUG);
    }

    public static boolean isInfoEnabled() {
        return Log.isLoggable("Downloader", Log.INFO);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
