/*
 * Static helpers that each build one report record from a command id and a button id, optionally
 * add fields to it, and hand it to BizReportManager. The report methods start from
 * ReportRecordFactory2.buildRecord, and the reportAlt methods start from buildRecordType1. Apart
 * from that starting record, each matching pair adds the same fields and uses the same send call.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

public final class ReportUtils2 {

    /**
     * The two values are stored under the fields reserve1 and reserve2.
     */
    public static void reportWithReserves(String cmd_id, String button_id, String reservess1, String reservess2) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(cmd_id, button_id);
        ReportFieldUtil.putField(record, "reserve1", reservess1);
        ReportFieldUtil.putField(record, "reserve2", reservess2);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void report(String cmd_id, String button_id) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(cmd_id, button_id);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportWithExtra(String cmd_id, String button_id, String reservess2) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(cmd_id, button_id);
        // Stores the value through putItemType with the fixed item type 28, not as a reserve
        // field.
        ReportFieldUtil.putItemType(record, "28", reservess2);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportWithCount(String cmd_id, String button_id, int sample) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(cmd_id, button_id);
        // Sent through reportV2Sampled with the caller's sample value, instead of through
        // reportV2.
        BizReportManager.getInstance().reportV2Sampled(record, sample);
    }

    public static void reportAltWithReserves(String cmd_id, String button_id, String reservess1, String reservess2) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(cmd_id, button_id);
        ReportFieldUtil.putField(record, "reserve1", reservess1);
        ReportFieldUtil.putField(record, "reserve2", reservess2);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportAlt(String cmd_id, String button_id) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(cmd_id, button_id);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportAltWithCount(String cmd_id, String button_id, int sample) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(cmd_id, button_id);
        BizReportManager.getInstance().reportV2Sampled(record, sample);
    }
}
