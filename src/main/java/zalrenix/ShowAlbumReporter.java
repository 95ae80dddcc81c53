/*
 * Builds exposure and click records for albums, shows and list views and sends them. Album and
 * show exposures are ReportRecord objects whose data map is filled by numeric keys. They go to
 * ViewExposureReporter.sendDelayed, which waits the configured time and adds the record only if
 * the adapter position is still visible. Discovery items are unpacked by casting item.data, and
 * each nested level is null-checked, so a missing part skips the report. List-view and 73 reports
 * use DoReportV2Record and ListExposureReporter instead.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.ColumnItem;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;
import EVBEBEX.Show;

import androidx.annotation.NonNull;

/**
 * 节目专辑上报工具类
 */

public class ShowAlbumReporter
{
    public static void reportAlbumWithCallback(String albumName, ColumnItem resp, String src, int eventIdResId, ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        // 判断是否为空
        if (resp == null)
        {
            return;
        }

        // Only items whose type is not 2 reach the album branch, and only if they carry an album;
        // type 2 items produce nothing here.
        boolean isShow = (resp.type == 2);
        if (!isShow)
        {
            if (resp.albumInfo != null && resp.albumInfo.album != null)
            {
                // The caller's albumName becomes the record name, and 12 is passed as the record
                // type.
                reportAlbumExposure(albumName, resp.albumInfo.album, src, 12, eventIdResId, checker, position);
            }
        }
    }

    public static void reportExposureItem(DiscoveryItem item, String src, int eventIdResId, ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        // Sets the record type to 12 before unpacking the item.
        reportExposureItemWithCallback(item, src, 12, eventIdResId, checker, position);
    }

    public static void reportListView(String sourceInfo, int eventIdResId, ListExposureReporter.AdapterViewChecker checker, int position)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("51", String.valueOf(2));
        ReportFieldUtil.putItemType(record, "13", sourceInfo);
        // eventIdResId serves as the message hash code, so a newer list-view report with the same
        // id replaces a pending one.
        ListExposureReporter.getInstance().sendDefault(record, eventIdResId, checker, position);
    }

    public static void report73(String sourceInfo)
    {
        // Sent at once with a null type id and no visibility check.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("73", null);
        ReportFieldUtil.putItemType(record, "13", sourceInfo);
        ListExposureReporter.getInstance().report(record);
    }

    private static void reportExposureItemWithCallback(DiscoveryItem item, String src, int type, int eventIdResId,
                                                       ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        if (item != null)
        {
            // item.data must hold an AlbumExposure for this cast to succeed.
            AlbumExposure album = (AlbumExposure) item.data;
            if (album != null)
            {
                if (album.albumInfo != null && album.albumInfo.album != null)
                {
                    reportAlbumExposure(item.reportTag, album.albumInfo.album, src, type, eventIdResId, checker, position);
                }
            }
        }
    }

    private static void reportShowExposure(String albumName, Show show, String src, int type, int eventIdResId,
                                           ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        if (show != null)
        {
            // The record is built at once, but ViewExposureReporter sends it only after the
            // configured wait and a passing check.
            ViewExposureReporter.getInstance().sendDelayed(buildShowRecord(show.showID, albumName, show.sourceInfo, src, type), eventIdResId, checker, position);
        }
    }

    private static void reportAlbumExposure(String albumName, Album album, String src, int type, int eventIdResId,
                                            ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        if (album != null)
        {
            ViewExposureReporter.getInstance().sendDelayed(buildAlbumRecord(album.albumID, albumName, album.sourceInfo, src, type), eventIdResId, checker, position);
        }
    }

    public static void reportShowsExposure(DiscoveryItem item, String src, int eventIdResId, ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        reportShowsExposureWithCallback(item, src, 12, eventIdResId, checker, position);
    }

    private static void reportShowsExposureWithCallback(DiscoveryItem item, String src, int type, int eventIdResId,
                                                        ViewExposureReporter.AdapterViewChecker checker, int position)
    {
        if (item != null)
        {
            // item.data must hold a ChargeInfo. Each of the three show slots is checked and
            // reported on its own, with the item's reportTag as the name.
            ChargeInfo chargeInfo = (ChargeInfo) item.data;
            if (chargeInfo != null)
            {
                if (chargeInfo.firstShow != null && chargeInfo.firstShow.show != null)
                {
                    reportShowExposure(item.reportTag, chargeInfo.firstShow.show, src, type, eventIdResId, checker, position);
                }

                if (chargeInfo.secondShow != null && chargeInfo.secondShow.show != null)
                {
                    reportShowExposure(item.reportTag, chargeInfo.secondShow.show, src, type, eventIdResId, checker, position);
                }

                if (chargeInfo.thirdShow != null && chargeInfo.thirdShow.show != null)
                {
                    reportShowExposure(item.reportTag, chargeInfo.thirdShow.show, src, type, eventIdResId, checker, position);
                }
            }
        }
    }

    /**
     * 24.点击上报
     */
    public static void reportTag24(String sourceInfo, String clickId)
    {
        // A type-3 record gets key 40 set to "24", key 41 set to the source info and key 4 set to
        // the click id. report then adds it at once, with no check.
        ReportRecord record = ReportFieldUtil.createRecord(3);
        ReportFieldUtil.putIfNotNull(record.data, 40, "24");
        ReportFieldUtil.putIfNotNull(record.data, 41, sourceInfo);
        ReportFieldUtil.putIfNotNull(record.data, 4, clickId);
        ViewExposureReporter.getInstance().report(record);
    }

    @NonNull
    public static ReportRecord buildAlbumRecord(String albumId, String albumName, String album, String src, int type)
    {
        // Keys: 1 is the album id, 4 the third argument, 40 src and 41 albumName. putIfNotNull
        // leaves out null arguments.
        ReportRecord record = ReportFieldUtil.createRecord(type);
        ReportFieldUtil.putIfNotNull(record.data, 1, albumId);
        ReportFieldUtil.putIfNotNull(record.data, 4, album);
        ReportFieldUtil.putIfNotNull(record.data, 40, src);
        ReportFieldUtil.putIfNotNull(record.data, 41, albumName);
        return record;
    }

    @NonNull
    public static ReportRecord buildShowRecord(String showId, String album, String albumName, String src, int type)
    {
        // Callers pass the name second and the source info third, so key 41 gets the name and key
        // 4 the source info, as in buildAlbumRecord. Key 2 holds the show id.
        ReportRecord record = ReportFieldUtil.createRecord(type);
        ReportFieldUtil.putIfNotNull(record.data, 2, showId);
        ReportFieldUtil.putIfNotNull(record.data, 4, albumName);
        ReportFieldUtil.putIfNotNull(record.data, 40, src);
        ReportFieldUtil.putIfNotNull(record.data, 41, album);
        return record;
    }

}
