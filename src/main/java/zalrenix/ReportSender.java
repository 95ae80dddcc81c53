package zalrenix;

import EVBEBEX.ReportRecord;

public final class ReportSender {
    /**
     * The record is built every time but is only handed on when helper is non-null.
     */
    public static void reportClick(String id, int row, ViewExposureReporter.AdapterViewChecker helper, int view) {
        ReportRecord record = ReportSender.buildRecord(12, 10, "25", null);
        ReportFieldUtil.putIfNotNull(record.data, 42, id);
        if (helper != null) {
            ViewExposureReporter.getInstance().sendDelayed(record, row, helper, view);
        }
    }

    /**
     * rd goes under key 40 and eventTime under key 41.
     */
    private static ReportRecord buildRecord(int type, int subType, String rd, String eventTime) {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(type, subType);
        ReportFieldUtil.putIfNotNull(record.data, 40, rd);
        ReportFieldUtil.putIfNotNull(record.data, 41, eventTime);
        return record;
    }
    /**
     * Hands a WNS event to the analytics uploader. No uploader is bundled in this build, so nothing
     * is sent and false is returned.
     */
    public static boolean send(String event, boolean isRealTime, java.util.Map<String, String> params,
            boolean uploadImmediate, boolean success, long clientReportTime) {
        return false;
    }
}
