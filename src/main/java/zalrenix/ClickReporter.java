package zalrenix;

import EVBEBEX.DoReportV2Record;

/**
 * Click reports on a user or album entry: the click type goes into the record's button id, the
 * album and user ids into their fields (null ones are left out).
 */
public final class ClickReporter {
    public static final ClickReporter INSTANCE = new ClickReporter();

    private ClickReporter() {
    }

    public void report(int type, String albumId, String uid) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("1200", String.valueOf(type));
        ReportFieldUtil.putField(record, "album_id", albumId);
        ReportFieldUtil.putField(record, "uid", uid);
        BizReportManager.getInstance().reportV2(record);
    }
}
