package zalrenix;

/**
 * 上报 SDK 的日志：宿主通过 setLogger 接入时写到宿主的 ReportLogger，否则写到 Logger3
 */
public final class SdkLog {
    private static final String TAG = "SdkLog";

    private static volatile ReportLogger logger;

    private SdkLog() {
    }

    public static void setLogger(ReportLogger reportLogger) {
        logger = reportLogger;
    }

    public static void debug(String tag, String msg) {
        ReportLogger sink = logger;
        if (sink != null) {
            sink.logDebug(tag, msg);
        } else {
            Logger3.debug(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        ReportLogger sink = logger;
        if (sink != null) {
            sink.logInfo(tag, msg);
        } else {
            Logger3.info(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        ReportLogger sink = logger;
        if (sink != null) {
            sink.logWarn(tag, msg);
        } else {
            Logger3.warn(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        ReportLogger sink = logger;
        if (sink != null) {
            sink.logError(tag, msg);
        } else {
            Logger3.error(tag, msg);
        }
    }

    public static void exception(String tag, Throwable tr) {
        ReportLogger sink = logger;
        if (sink != null) {
            sink.logError(tag, String.valueOf(tr), tr);
        } else {
            Logger3.error(tag, String.valueOf(tr), tr);
        }
    }

    /**
     * catch 块里记一条异常，附调用处的堆栈
     */
    public static void logException() {
        exception(TAG, new Throwable("exception caught"));
    }

    public static void logError() {
        error(TAG, "error");
    }
}
