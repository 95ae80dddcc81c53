package zalrenix;

/**
 * GLog is the name the Kotlin files use for the app's Logger (Kotlin reaches only statics declared
 * on the named class, so they are forwarded here).
 */
public final class GLog {
    private GLog() {
    }

    public static void d(String tag, String msg) {
        Logger.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Logger.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Logger.w(tag, msg);
    }

    public static void e(String tag, String msg) {
        Logger.e(tag, msg);
    }
}
