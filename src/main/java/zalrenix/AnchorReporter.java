/*
 * Builds report records for tab, column and per-source events and sends each one. Most methods
 * build a record with a ReportRecordFactory builder, add at most one field, and hand it to
 * BizReportManager.reportV2. The sampled list event instead goes through ListExposureReporter.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public class AnchorReporter
{
    public static void reportTab1102Click()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("1102", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportTab1102Exposure()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1("1102", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * If the record's dcTablename is neither dc00719 nor dc00617, putItemType only logs a warning,
     * and the record is sent without the source fields.
     */
    public static void reportSourceClick(String source, String table)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord(table, "2");
        ReportFieldUtil.putItemType(record, "3", source);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportSampledEvent(String actionId, int index, ListExposureReporter.AdapterViewChecker visibilityHelper,
                                          int sampleRate, String table)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1(table, "2");
        ReportFieldUtil.putItemType(record, "3", actionId);
        // Goes through ListExposureReporter with the caller's visibility helper and sample rate instead
        // of straight to ReportManager.
        ListExposureReporter.getInstance().sendDefault(record, index, visibilityHelper, sampleRate);
    }

    public static void reportColumnClick(String columnId)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("1102", "3");
        ReportFieldUtil.putField(record, "col_id", columnId);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Unlike reportSourceClick, the table goes in the builder's second argument, after "10", and
     * the third argument is null.
     */
    public static void reportSourceExposure(String source, String table)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("10", table, null);
        ReportFieldUtil.putItemType(record, "3", source);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * The column id goes under "col_id", the same key reportColumnClick uses, though here the
     * builder gets "1107" and "1".
     */
    public static void reportColumnExposure(String columnId)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("1107", "1");
        ReportFieldUtil.putField(record, "col_id", columnId);
        BizReportManager.getInstance().reportV2(record);
    }
}
