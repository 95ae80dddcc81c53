package zalrenix;

import android.util.Log;

/**
 * 热补丁模块的日志：默认写到 {@link Log}，可用 {@link #setLogImp} 换成应用的日志
 */
public final class PatchLog {

    public interface LogImp {
        void i(String tag, String message, Object... objects);

        void w(String tag, String message, Object... objects);

        void e(String tag, String message, Object... objects);

        void printErrStackTrace(String tag, Throwable e, String format, Object... objects);
    }

    private static final LogImp DEFAULT = new LogImp() {
        @Override
        public void i(String tag, String message, Object... objects) {
            Log.i(tag, format(message, objects));
        }

        @Override
        public void w(String tag, String message, Object... objects) {
            Log.w(tag, format(message, objects));
        }

        @Override
        public void e(String tag, String message, Object... objects) {
            Log.e(tag, format(message, objects));
        }

        @Override
        public void printErrStackTrace(String tag, Throwable e, String format, Object... objects) {
            Log.e(tag, format(format, objects), e);
        }
    };

    private static volatile LogImp logImp = DEFAULT;

    private PatchLog() {
    }

    public static void setLogImp(LogImp imp) {
        logImp = imp != null ? imp : DEFAULT;
    }

    public static void i(String tag, String message, Object... objects) {
        logImp.i(tag, message, objects);
    }

    public static void info(String tag, String message, Object... objects) {
        i(tag, message, objects);
    }

    public static void w(String tag, String message, Object... objects) {
        logImp.w(tag, message, objects);
    }

    public static void e(String tag, String message, Object... objects) {
        logImp.e(tag, message, objects);
    }

    public static void error(String tag, String message, Object... objects) {
        e(tag, message, objects);
    }

    private static String format(String message, Object... objects) {
        return objects != null && objects.length > 0 && message != null ? String.format(message, objects) : message;
    }
}
