/*
 * Sends report events: each method builds a DoReportV2Record from the two strings with a
 * ReportRecordFactory2 builder and passes it to the shared BizReportManager instance.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class ReportUtil2
{
    public static void reportEvent(String reserves1, String reserves4)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(reserves1, reserves4);
        BizReportManager.getInstance().report(record);
    }

    public static void reportAlternateEvent(String reserves1, String reserves4)
    {
        // Differs from reportEvent only in the builder, buildRecordType1.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(reserves1, reserves4);
        BizReportManager.getInstance().report(record);
    }
}
