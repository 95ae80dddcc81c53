/*
 * Thin static wrappers over ReportRecordFactory2 and BizReportManager. Each report method builds a
 * DoReportV2Record for a page id and an event id, fills extra fields through ReportFieldUtil where
 * it needs them, and sends the record with reportV2.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public class ReportUtils {
    public static void reportEvent(String pageID,String eventId){
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageID, eventId);
        BizReportManager.getInstance().reportV2(record);
    }
    public static void reportDefaultEvent() {
        // Uses the fixed page 103 and event 335, built with the three-argument factory and a null
        // third argument.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("103", "335", null);
        BizReportManager.getInstance().reportV2(record);
    }

    // The field helpers live in ReportFieldUtil
    public static void putField(DoReportV2Record record, String key, String value) {
        ReportFieldUtil.putField(record, key, value);
    }

    public static void putIntField(DoReportV2Record record, String key, int value) {
        ReportFieldUtil.putIntField(record, key, value);
    }

    public static void putItemType(DoReportV2Record record, String fieldName, String what) {
        ReportFieldUtil.putItemType(record, fieldName, what);
    }

    public static void report(String pageID, String eventId) {
        reportEvent(pageID, eventId);
    }

    /**
     * Behaves exactly like report and reportEvent.
     */
    public static void reportAlt(String pageID, String eventId) {
        reportEvent(pageID, eventId);
    }

    /** An empty item id or extra is left out of the record. */
    public static void reportWithExtra(String pageID, String eventId, String itemId, String extra) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(pageID, eventId);
        ReportFieldUtil.putField(record, "op_item_id", android.text.TextUtils.isEmpty(itemId) ? null : itemId);
        ReportFieldUtil.putField(record, "reserve1", android.text.TextUtils.isEmpty(extra) ? null : extra);
        BizReportManager.getInstance().reportV2(record);
    }
}
