/*
 * Sends sampled reports for album events "14" and "15" on page "307". Each record carries the
 * album's source info and id, and an album with a null id sends nothing.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;

public class AlbumReport
{
    private static final String PAGE_ID = "307";

    public static void reportAlbumEvent14(@NonNull Album model)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord(PAGE_ID, "14");
        // A null albumID skips the send, so the record built above is dropped without being
        // reported.
        if (model.albumID != null)
        {
            record.sourceInfo = model.sourceInfo;
            ReportFieldUtil.putField(record, "album_id", model.albumID);
            BizReportManager.getInstance().reportV2Sampled(record, 10);
        }
    }

    public static void reportAlbumEvent15(@NonNull Album model)
    {
        DoReportV2Record record = ReportRecordFactory.buildRecord(PAGE_ID, "15");
        if (model.albumID != null)
        {
            record.sourceInfo = model.sourceInfo;
            ReportFieldUtil.putField(record, "album_id", model.albumID);
            BizReportManager.getInstance().reportV2Sampled(record, 10);
        }
    }
}
