/*
 * Static reporting helpers: each builds a DoReportV2Record with ReportRecordFactory2, adds fields
 * through ReportFieldUtil and sends it with BizReportManager.reportV2. reportEventV2 differs from
 * reportEvent only in using buildRecordType1.
 */
package zalrenix;

import EVBEBEX.Button;
import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

public final class ReportHelper4 {
    /**
     * 按钮上报
     */
    public static void reportButtonClick(Button button, String FT, String sourceInfo) {
        // FT goes into reserve1 before the button's own report map is added; a null button sends
        // the record without that map.
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("22", "40012");
        doReportV2Record.sourceInfo = sourceInfo;
        ReportFieldUtil.putField(doReportV2Record, "reserve1", FT);
        if (button != null) {
            ReportFieldUtil.putAllFields(doReportV2Record, button.mapReportKV);
        }
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportWithParams(Map<String, String> mapReportKV, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("402", "40012");
        // reserve2 is fixed to "22" here, and the caller's map supplies the remaining fields.
        String act_type = "22";
        ReportFieldUtil.putField(record, "reserve2", act_type);
        ReportFieldUtil.putAllFields(record, mapReportKV);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 通用上报，使用V2
     */
    public static void reportEvent(@NonNull String FC, @Nullable String FT) {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord(FC, FT);
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    public static void reportItemClick(@NonNull String FC, @Nullable String FT, String itemId) {
        DoReportV2Record v2Record = ReportRecordFactory2.buildRecord(FC, FT);
        // Marks the item type as "1" and puts the given itemId into op_item_id; the play-end
        // footer passes its page ID here.
        ReportFieldUtil.putField(v2Record, "op_item_type", "1");
        ReportFieldUtil.putField(v2Record, "op_item_id", itemId);
        BizReportManager.getInstance().reportV2(v2Record);
    }

    public static void reportEventV2(@NonNull String FC, @Nullable String FT) {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecordType1(FC, FT);
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }
}
