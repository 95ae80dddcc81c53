/*
 * Sends payment report events. Each method builds a DoReportV2Record through ReportRecordFactory2
 * and passes it directly to BizReportManager.reportV2.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;

public final class PayReportUtils {

    public static void reportEvent(@NonNull String pgid, String actionType1) {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord(pgid, actionType1);
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    /**
     * Same as reportEvent, with an album_id field added to the record before it is sent.
     */
    public static void reportAlbumEvent(@NonNull String pgid, String actionType1, String albumId) {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord(pgid, actionType1);
        ReportFieldUtil.putField(doReportV2Record, "album_id", albumId);
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    /**
     * Differs from reportEvent only in building the record with buildRecordType1.
     */
    public static void reportEventByType(@NonNull String pgid, String actionType1) {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecordType1(pgid, actionType1);
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

    /**
     * Takes no input; the record is built from the fixed argument "1005" and two empty strings.
     */
    public static void reportDefault() {
        DoReportV2Record doReportV2Record = ReportRecordFactory2.buildRecord("1005", "", "");
        BizReportManager.getInstance().reportV2(doReportV2Record);
    }

}
