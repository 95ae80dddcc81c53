package zalrenix;

/**
 * 耗时记录，写到日志
 */
public final class PerfTrace {
    private PerfTrace() {
    }

    public static void trace(String message) {
        Logger3.info("PerfTrace", message);
    }
}
