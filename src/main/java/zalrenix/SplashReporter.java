/*
 * Builds and queues report records for splash-screen events: each method creates a record of its
 * own type number, puts the event value into field 40 when it is not null, and hands the record to
 * BizReportManager.
 */
package zalrenix;

import EVBEBEX.ReportRecord;
import EVBEBEX.SplashScreen;

public class SplashReporter {
    public static void reportEntry(String entry) {
        ReportRecord reportRecord = ReportFieldUtil.createRecord(12);
        ReportFieldUtil.putIfNotNull(reportRecord.data, 40, entry);
        BizReportManager.getInstance().addRecord(reportRecord);
    }

    public static void reportSource(String source) {
        ReportRecord reportRecord = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(reportRecord.data, 40, source);
        BizReportManager.getInstance().addRecord(reportRecord);
    }

    public static void reportSplashScreen(SplashScreen splashScreen) {
        if (splashScreen != null) {
            ReportRecord reportRecord = ReportFieldUtil.createRecord(44);
            // Type 0 is reported as "1" and any other type as "2", together with the bannerId in
            // field 70; a null splashScreen reports nothing.
            if (splashScreen.splashScreensType == 0) {
                ReportFieldUtil.putIfNotNull(reportRecord.data, 40, "1");
            } else {
                ReportFieldUtil.putIfNotNull(reportRecord.data, 40, "2");
            }
            ReportFieldUtil.putIfNotNull(reportRecord.data, 70, splashScreen.bannerId);
            BizReportManager.getInstance().addRecord(reportRecord);
        }
    }
}
