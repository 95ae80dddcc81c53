package zalrenix;

/**
 * 日志，转交 {@link Logger3}
 */
public final class Logger2 {
    private Logger2() {
    }

    public static void d(String tag, String msg) {
        Logger3.debug(tag, msg);
    }

    public static void d(String tag, String msg, Throwable e) {
        Logger3.debug(tag, msg, e);
    }

    public static void a(String tag, String msg) {
        Logger3.debug(tag, msg);
    }

    public static void c(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void info(String tag, String msg) {
        Logger3.info(tag, msg);
    }

    public static void info(String tag, String msg, Throwable e) {
        Logger3.info(tag, msg, e);
    }

    public static void warn(String tag, String msg) {
        Logger3.warn(tag, msg);
    }

    public static void warn(String tag, String msg, Throwable e) {
        Logger3.warn(tag, msg, e);
    }

    public static void e(String tag, String msg) {
        Logger3.error(tag, msg);
    }

    public static void e(String tag, String msg, Throwable e) {
        Logger3.error(tag, msg, e);
    }

    public static void error(String tag, String msg) {
        Logger3.error(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Logger3.error(tag, msg, e);
    }
}
