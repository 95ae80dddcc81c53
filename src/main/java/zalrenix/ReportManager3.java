package zalrenix;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects WNS-internal report records (IP speed tests) and hands them to a WnsReporter on upload.
 * Records are kept in memory between saveReports and uploadReports.
 */
public final class ReportManager3 {
    private static final ReportManager3 INSTANCE = new ReportManager3();

    private final List<ReportData> pending = new ArrayList<>();
    private WnsReporter reporter;

    private ReportManager3() {
    }

    public static ReportManager3 getInstance() {
        return INSTANCE;
    }

    public ReportData createReportData() {
        return ReportData.obtain();
    }

    public synchronized void addReport(ReportData data) {
        if (data != null) {
            pending.add(data);
        }
    }

    /** Records stay in memory until uploadReports; nothing is written elsewhere. */
    public synchronized void saveReports() {
        Logger3.debug("ReportManager3", "pending reports: " + pending.size());
    }

    public synchronized void uploadReports() {
        if (reporter == null) {
            reporter = new WnsReporter(0);
        }
        for (ReportData data : pending) {
            reporter.report(data);
        }
        pending.clear();
    }
}
