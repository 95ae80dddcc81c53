package zalrenix;

/**
 * Warnings of the animation parsers, logged under one tag.
 */
public final class Log2 {
    private static final String TAG = "LOTTIE";

    private Log2() {
    }

    public static void warn(String msg) {
        Logger.warn(TAG, msg);
    }
}
