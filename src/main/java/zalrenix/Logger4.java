package zalrenix;

/**
 * Log front of the web view plugins: lines go to the installed Sink, or to Logger until one is set.
 */
public final class Logger4 {
    public interface Sink {
        void debug(String tag, String message);

        void info(String tag, String message);

        void warn(String tag, String message);

        void error(String tag, String message);
    }

    private static volatile Sink sink;

    private Logger4() {
    }

    public static void setSink(Sink newSink) {
        sink = newSink;
    }

    public static void debug(String tag, String message) {
        Sink s = sink;
        if (s != null) {
            s.debug(tag, message);
        } else {
            Logger.debug(tag, message);
        }
    }

    public static void info(String tag, String message) {
        Sink s = sink;
        if (s != null) {
            s.info(tag, message);
        } else {
            Logger.info(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        Sink s = sink;
        if (s != null) {
            s.warn(tag, message);
        } else {
            Logger.warn(tag, message);
        }
    }

    public static void error(String tag, String message) {
        Sink s = sink;
        if (s != null) {
            s.error(tag, message);
        } else {
            Logger.error(tag, message);
        }
    }
}
