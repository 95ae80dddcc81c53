/*
 * Builds a DoReportV2Record from the two IDs and sends it through BizReportManager. reportPrimary
 * uses buildRecord and reportSecondary uses buildRecordType1.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class ReportHelper2
{
    public static void reportPrimary(String baseId, String firstId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(baseId, firstId);
        BizReportManager.getInstance().reportV2(record);
    }


    public static void reportSecondary(String baseId, String firstId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(baseId, firstId);
        BizReportManager.getInstance().reportV2(record);
    }
}
