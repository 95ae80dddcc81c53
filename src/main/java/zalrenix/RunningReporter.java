package zalrenix;

import EVBEBEX.DoReportV2Record;

/**
 * RunningReporter : 跑步相关的打点
 */
public class RunningReporter
{
    /**
     * Expose events use the type-1 record builder with no sub ID; the other events go through
     * buildRecord with a sub ID.
     */
    public static void reportExpose(String albumId) {
        sendReport("312", null, albumId);
    }

    public static void reportClick(String albumId) {
        sendReportWithId("312", "4", albumId);
    }

    public static void reportWithSource(String source, String albumId) {
        sendReportWithId("312", source, albumId);
    }

    /**
     * Play and pause carry no album ID.
     */
    public static void reportPlay() {
        sendReportWithId("312", "2", null);
    }

    public static void reportPause() {
        sendReportWithId("312", "3", null);
    }

    /**
     * The card list's back button; sub ID 1 is the one the 312 series leaves free (2 play, 3 pause, 4 click).
     */
    public static void reportBackClick() {
        sendReportWithId("312", "1", null);
    }

    public static void reportShare(String albumId) {
        sendReportWithId("320", "1", albumId);
    }

    public static void reportCollect(String albumId) {
        sendReportWithId("1201", "1", albumId);
    }

    public static void reportDownload(String albumId) {
        sendReportWithId("1201", "2", albumId);
    }

    /**
     * The running player's feedback button; sub ID 3 is assumed, the next one of the player's 1201 series.
     */
    public static void reportFeedbackClick(String albumId) {
        sendReportWithId("1201", "3", albumId);
    }

    /**
     * The running result page's expose; 313 is assumed, the free ID between the card list (312) and the banner (314).
     */
    public static void reportResultShown(String albumId) {
        sendReport("313", null, albumId);
    }

    public static void reportBannerExpose(String albumId) {
        sendReport("314", null, albumId);
    }

    /**
     * Same ID as reportBannerExpose, but built through sendReportWithId with a null sub ID.
     */
    public static void reportBannerClick(String albumId) {
        sendReportWithId("314", null, albumId);
    }

    /**
     * Returns the record without sending it.
     */
    public static DoReportV2Record buildReportRecord(String sourceInfo, String albumId) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("42", "321", null);
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "1", albumId);
        return record;
    }

    /**
     * Every sent record is tagged with item type "1" and the album ID.
     */
    private static void sendReport(String id, String source, String albumId) {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(id, source);
        ReportFieldUtil.putItemType(record, "1", albumId);
        BizReportManager.getInstance().reportV2(record);
    }

    private static void sendReportWithId(String id, String subsId, String albumId) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(id, subsId);
        ReportFieldUtil.putItemType(record, "1", albumId);
        BizReportManager.getInstance().reportV2(record);
    }
}
