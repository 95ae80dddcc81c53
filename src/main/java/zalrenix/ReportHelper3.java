/*
 * Builds report records for show and entry events and hands them to a reporter. Show exposure and
 * click records use enter ID 12, category "35" and count 10. They go to ViewExposureReporter,
 * either at once or delayed with a level, a view checker and a position. Entry records use enter
 * ID 3, category "52" and count 100, and are queued with BizReportManager. Every method does
 * nothing for a null or empty ID.
 */
package zalrenix;

import EVBEBEX.ReportRecord;

import android.text.TextUtils;

public class ReportHelper3
{
    public static void reportShowExposure(String id)
    {
        if (!TextUtils.isEmpty(id)) {
            ReportRecord record = buildDefaultReportRecord(12, "35", "1", id);
            ViewExposureReporter.getInstance().report(record);
        }
    }

    public static void reportShowExposureWithCallback(String id, int level,
                                                      ViewExposureReporter.AdapterViewChecker viewChecker,
                                                      int index)
    {
        if (!TextUtils.isEmpty(id)) {
            ReportRecord record = buildDefaultReportRecord(12, "35", "1", id);
            ViewExposureReporter.getInstance().sendDelayed(record, level, viewChecker, Integer.valueOf(index));
        }
    }

    public static void reportShowClickWithCallback(String id, int level,
                                                      ViewExposureReporter.AdapterViewChecker viewChecker,
                                                      int index)
    {
        if (!TextUtils.isEmpty(id)) {
            // Differs from the exposure variant only in using action "2" instead of "1".
            ReportRecord record = buildDefaultReportRecord(12, "35", "2", id);
            ViewExposureReporter.getInstance().sendDelayed(record, level, viewChecker, Integer.valueOf(index));
        }
    }

    public static void reportEntryClick(String id)
    {
        if (!TextUtils.isEmpty(id)) {
            // For entries, action "1" is used for clicks and "2" for exposure, the reverse of the
            // show methods.
            ReportRecord record = buildReportRecord(3, "52", "1", id);
            BizReportManager.getInstance().addRecord(record);
        }
    }

    public static void reportEntryExpose(String id)
    {
        if (!TextUtils.isEmpty(id)) {
            ReportRecord record = buildReportRecord(3, "52", "2", id);
            BizReportManager.getInstance().addRecord(record);
        }
    }

    private static ReportRecord buildReportRecord(int enterId, String category, String action,
                                                  String itemId)
    {
        return buildReportRecordWithCount(enterId, category, action, itemId, 100);
    }

    private static ReportRecord buildDefaultReportRecord(int enterId, String category, String action,
                                                         String itemId)
    {
        return buildReportRecordWithCount(enterId, category, action, itemId, 10);
    }

    private static ReportRecord buildReportRecordWithCount(int enterId, String category, String action,
                                                           String itemId, int count)
    {
        // Fields 40, 41 and 23 receive the category, action and item ID, each written through
        // putIfNotNull.
        ReportRecord record = ReportFieldUtil.createRecordWithRate(enterId, count);
        ReportFieldUtil.putIfNotNull(record.data, 40, category);
        ReportFieldUtil.putIfNotNull(record.data, 41, action);
        ReportFieldUtil.putIfNotNull(record.data, 23, itemId);
        return record;
    }
}
