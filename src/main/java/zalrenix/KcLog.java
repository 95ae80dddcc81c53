package zalrenix;

/**
 * KcLog is the name the card SDK facade uses for Logger9; its log handler is Logger9's report
 * callback.
 */
public final class KcLog extends Logger9 {
    private KcLog() {
    }

    public static void setLogHandler(ReportCallback handler) {
        setReportCallback(handler);
    }

    public static ReportCallback getLogHandler() {
        return getReportCallback();
    }
}
