package zalrenix;

import EVBEBEX.DoReportV2Record;

/**
 * Reports about one show: the record carries the show id and the show's sourceInfo. The record is
 * built like ReportUtils2.report (cmd as sub action, button as reserves).
 */
public final class RadioReportUtils {

    public static void report(String cmd_id, String button_id, String showId, String sourceInfo) {
        BizReportManager.getInstance().reportV2(build(cmd_id, button_id, showId, sourceInfo));
    }

    /** pos goes into the "reserve1" field. */
    public static void reportWithPos(String cmd_id, String button_id, String pos, String showId, String sourceInfo) {
        DoReportV2Record record = build(cmd_id, button_id, showId, sourceInfo);
        ReportFieldUtil.putField(record, "reserve1", pos);
        BizReportManager.getInstance().reportV2(record);
    }

    private static DoReportV2Record build(String cmd_id, String button_id, String showId, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(cmd_id, button_id);
        ReportFieldUtil.putField(record, "show_id", showId);
        record.sourceInfo = sourceInfo;
        return record;
    }
}
