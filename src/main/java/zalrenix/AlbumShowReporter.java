/*
 * Turns albums and shows into report records and hands them to the exposure reporters. Albums go
 * through buildAlbumRecord and the list exposure reporter's default send, saved show records go to
 * the view exposure reporter's delayed send, and plain shows are reported at once. Every entry
 * point returns quietly on null input.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;
import EVBEBEX.Show;

import androidx.annotation.NonNull;

import com.tencent.radio.download.record.model.ShowRecordEntity;

public class AlbumShowReporter
{
    public static void reportAlbum(Album album, int date, ListExposureReporter.AdapterViewChecker checker, int position)
    {
        if (album == null)
        {
            return;
        }

        DoReportV2Record record = buildAlbumRecord(album);
        ListExposureReporter.getInstance().sendDefault(record, date, checker, position);
    }

    @NonNull
    public static DoReportV2Record buildAlbumRecord(@NonNull Album album)
    {
        // The record carries the album ID and the album's own source info, and the sub-type
        // argument is null.
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("3", null);
        ReportFieldUtil.putField(record, "album_id", album.albumID);
        record.sourceInfo = album.sourceInfo;
        return record;
    }

    public static void reportShowRecord(ShowRecordEntity recordEntity, int date, ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        // A null entity sends nothing, and so does one whose show RadioUtil.isShowPresent rejects.
        if (recordEntity == null || !RadioUtil.isShowPresent(recordEntity.show))
        {
            return;
        }
        Show show = recordEntity.show;
        ReportRecord record = ShowAlbumReporter.buildShowRecord(show.showID, null, show.sourceInfo, "3", 12);
        ViewExposureReporter.getInstance().sendDelayed(record, date, checker, position);
    }

    public static void reportShow(Show show)
    {
        if (show == null)
        {
            return;
        }
        ReportRecord record = ShowAlbumReporter.buildShowRecord(show.showID, null, show.sourceInfo, "3", 3);
        ViewExposureReporter.getInstance().report(record);
    }
}
