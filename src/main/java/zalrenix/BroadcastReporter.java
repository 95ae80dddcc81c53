/*
 * Builds broadcast report records in two formats and hands them to BizReportManager. The
 * ReportRecord methods pick an operation ID (12, 3 or 40) and a sample rate, then fill integer
 * keys. Key 40 holds a code string, and 41, 44, 65 or 1 carry an id, error, target or type;
 * addRecord receives the result. The dc330 methods instead build a DoReportV2Record with "330" and
 * "1" or "2" and send it with reportV2.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;

public class BroadcastReporter
{
    public static void reportCode10WithId(String broadcastId)
    {
        // createRecordWithRate always supplies a fresh data map, so each putIfNotNull below lands.
        // A null broadcastId just leaves key 41 out.
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "10");
        ReportFieldUtil.putIfNotNull(record.data, 41, broadcastId);
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportCode11()
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "11");
        BizReportManager.getInstance().addRecord(record);
    }

    /**
     * createRecord fixes the sample rate at 100, which ReportFieldUtil documents as counting every
     * event. The code reports here use 10 instead.
     */
    public static void reportFlag1()
    {
        ReportRecord record = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(record.data, 40, "10");
        ReportFieldUtil.putIfNotNull(record.data, 41, "1");
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportFlag2()
    {
        ReportRecord record = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(record.data, 40, "10");
        ReportFieldUtil.putIfNotNull(record.data, 41, "2");
        BizReportManager.getInstance().addRecord(record);
    }

    /**
     * Either argument may be null. A null error or type simply omits key 44 or key 1, while key 40
     * is always "12".
     */
    public static void reportCode12(String error, String type)
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "12");
        ReportFieldUtil.putIfNotNull(record.data, 44, error);
        ReportFieldUtil.putIfNotNull(record.data, 1, type);
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportCode9(String broadcastId)
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "9");
        ReportFieldUtil.putIfNotNull(record.data, 41, broadcastId);
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportCode11WithValue(String target)
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "11");
        ReportFieldUtil.putIfNotNull(record.data, 65, target);
        BizReportManager.getInstance().addRecord(record);
    }

    /**
     * Here the operation ID is 40 and the value under key 40 comes from the caller. A null code
     * leaves key 40 out of the record.
     */
    public static void reportWithExtra(String error, String type, String code)
    {
        ReportRecord record = ReportFieldUtil.createRecord(40);
        ReportFieldUtil.putIfNotNull(record.data, 40, code);
        ReportFieldUtil.putIfNotNull(record.data, 44, error);
        ReportFieldUtil.putIfNotNull(record.data, 1, type);
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportCode13()
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "13");
        BizReportManager.getInstance().addRecord(record);
    }

    public static void reportCode12Simple()
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "12");
        BizReportManager.getInstance().addRecord(record);
    }

    /**
     * The four dc330 methods cover both builders for each second argument: buildRecordType1 for
     * reportDc330Type1 and reportDc330Type2, and buildRecord for the Bystart and End variants.
     */
    public static void reportDc330Type1()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1("330", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportDc330Type1Bystart()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("330", "1");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportDc330Type2()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecordType1("330", "2");
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportDc330Type2End()
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord("330", "2");
        BizReportManager.getInstance().reportV2(record);
    }
}
