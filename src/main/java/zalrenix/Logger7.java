/*
 * Lazily created singleton logger whose static helpers forward each message to the inherited log
 * method with a fixed level: 1 for verbose, 2 for debug, 4 for info, 8 for warn and 16 for error.
 * Each helper has a form with a Throwable and one without it, which passes null. The constructor
 * builds the file tracer from the inherited tracer config and then runs
 * onSharedPreferenceChanged(null, null) once.
 */
package zalrenix;

public final class Logger7 extends WnsFileUtil {
    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly constructed instance.
     */
    private static volatile Logger7 instance = null;

    public static Logger7 getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both passed the first
            // check from each creating an instance.
            synchronized (Logger7.class) {
                if (instance == null) {
                    instance = new Logger7();
                }
            }
        }
        return instance;
    }

    public static void verbose(String tag, String msg) {
        getInstance().log(1, tag, msg, null);
    }

    public static void verbose(String tag, String msg, Throwable e) {
        getInstance().log(1, tag, msg, e);
    }

    public static void debug(String tag, String msg) {
        getInstance().log(2, tag, msg, null);
    }

    public static void debug(String tag, String msg, Throwable e) {
        getInstance().log(2, tag, msg, e);
    }

    public static void info(String tag, String msg) {
        getInstance().log(4, tag, msg, null);
    }

    public static void info(String tag, String msg, Throwable e) {
        getInstance().log(4, tag, msg, e);
    }

    public static void warn(String tag, String msg) {
        getInstance().log(8, tag, msg, null);
    }

    public static void warn(String tag, String msg, Throwable e) {
        getInstance().log(8, tag, msg, e);
    }

    public static void error(String tag, String msg) {
        getInstance().log(16, tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable e) {
        getInstance().log(16, tag, msg, e);
    }

    protected Logger7() {
        // The tracer is created before the preference callback on the next line runs.
        this.fileTracer = new FileTracer(this.tracerConfig);
        onSharedPreferenceChanged(null, null);
    }
}
