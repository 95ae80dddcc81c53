/*
 * Publishes install outcomes. report fills a pooled InstallReport, passes it to the current
 * listener if there is one, logs it under its tag, and then returns it to the pool.
 */
package zalrenix;

public class InstallReporter {
    /**
     * Volatile, so the value read at the start of each report reflects writes made on any thread.
     */
    private static volatile ReportListener listener;

    private static final ObjectPool2<InstallReport> reportPool = new ObjectPool2.SimplePool<InstallReport>(16) {
        @Override
        public InstallReport create() {
            return new InstallReport();
        }
    };

    public static class InstallReport {
        public String tag;
        public boolean succeed;
        public String message;
        public String detail;
        public Throwable error;

        @Override
        public String toString() {
            // A null message or detail prints as "null".
            return "" + tag + " "
                    + (succeed ? "succeed" : "fail")
                    + ", " + message
                    + ", " + detail;
        }
    }

    public interface ReportListener {
        void onReport(InstallReport report);
    }

    public static void report(String tag, boolean succeed, String message, String detail, Throwable error) {
        ReportListener l = getListener();

        // This same object is released back to the pool at the end of this call, so a listener
        // must copy any fields it needs after onReport returns.
        InstallReport report = reportPool.acquire();
        report.tag = tag;
        report.succeed = succeed;
        report.message = message;
        report.detail = detail;
        report.error = error;

        if (l != null) {
            l.onReport(report);
        }

        Logger3.info(tag, report.toString());

        reportPool.release(report);
    }

    private static ReportListener getListener() {
        return listener;
    }
}
