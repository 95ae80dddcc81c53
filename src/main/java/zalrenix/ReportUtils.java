package zalrenix;

import EVBEBEX.DoReportV2Record;

public class ReportUtils {
    public static void reportEvent(String pageID,String eventId){
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageID, eventId);
        BizReportManager.getInstance().reportV2(record);
    }
    public static void reportDefaultEvent() {
        // Uses the three-argument buildRecord with a null last value, unlike reportEvent.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("103", "335", null);
        BizReportManager.getInstance().reportV2(record);
    }
}
