/*
 * Builds report records and sends them through ReportFieldUtil, ReportRecordFactory2 and
 * BizReportManager. The skip and play builders both call createRecordWithRate(3, 100) and differ
 * only in the constant stored under field 40. Null album, show or bid values are left out by
 * putIfNotNull.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;

import androidx.annotation.NonNull;

/**
 * 公共打点组件
 */
public final class ReportRecordUtil {
    @NonNull
    public static ReportRecord buildSkipReport(String albumId, String showId, String bizBid) {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 100);
        ReportFieldUtil.putIfNotNull(record.data, 40, "307");
        ReportFieldUtil.putIfNotNull(record.data, 41, albumId);
        ReportFieldUtil.putIfNotNull(record.data, 2, bizBid);
        ReportFieldUtil.putIfNotNull(record.data, 1, showId);
        return record;
    }

    @NonNull
    public static ReportRecord buildPlayReport(String albumId, String showId, String bizBid) {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(3, 100);
        ReportFieldUtil.putIfNotNull(record.data, 40, "308");
        ReportFieldUtil.putIfNotNull(record.data, 41, albumId);
        ReportFieldUtil.putIfNotNull(record.data, 2, bizBid);
        ReportFieldUtil.putIfNotNull(record.data, 1, showId);
        return record;
    }

    public static void sendReport(String bizSubParam) {
        // The record is created with a fixed first argument, and the caller's parameter goes in
        // second place.
        DoReportV2Record record = ReportRecordFactory2.create("309", bizSubParam);
        BizReportManager.getInstance().report(record);
    }

    @NonNull
    public static ReportRecord buildDefaultReport() {
        // Unlike the skip and play builders, this one uses createRecord without a rate argument.
        ReportRecord record = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(record.data, 40, "37");
        return record;
    }

    public static void putField(DoReportV2Record record, String key, String value) {
        ReportFieldUtil.putField(record, key, value);
    }

    public static void sendReportWithCount(String lvid, String showId,  int count) {
        // The count is passed unchanged to the sampled report call.
        DoReportV2Record record = ReportRecordFactory2.create(lvid, showId);
        BizReportManager.getInstance().reportV2Sampled(record, count);
    }
}
