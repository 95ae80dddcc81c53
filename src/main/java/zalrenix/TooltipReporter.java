/*
 * Reports tooltip exposures and clicks on albums and users. Exposure methods build records and
 * queue them under the view's hash code, so they are sent only if the view is still shown after
 * the configured wait. Click and album-or-info events go out at once through BizReportManager.
 * Album and user ids are attached with putField, and click records without an id are not sent.
 */
package zalrenix;

import EVBEBEX.Album;
import EVBEBEX.AlbumInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.ReportRecord;
import EVBEBEX.Tooltip;
import EVBEBEX.TooltipItem;
import EVBEBEX.User;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TooltipReporter
{
    public static void reportTips()
    {
        DoReportV2Record report = ReportRecordFactory2.buildRecord("1", "310", null);
        BizReportManager.getInstance().reportV2(report);
    }

    public static void reportFirstExposure(View view)
    {
        // createRecordWithRate receives 12 and 10. The three exposure methods differ only in the
        // value at key 40.
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "15");
        // Keyed by view.hashCode(), so the first, second and third exposures of one view share a
        // message id, and a later call replaces an earlier pending one. view must not be null.
        ViewExposureReporter.getInstance().sendDelayed(record, view.hashCode(), ViewExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
    }

    public static void reportSecondExposure(View view)
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "16");
        ViewExposureReporter.getInstance().sendDelayed(record, view.hashCode(), ViewExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
    }

    public static void reportThirdExposure(View view)
    {
        ReportRecord record = ReportFieldUtil.createRecordWithRate(12, 10);
        ReportFieldUtil.putIfNotNull(record.data, 40, "17");
        ViewExposureReporter.getInstance().sendDelayed(record, view.hashCode(), ViewExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
    }

    public static void reportTooltipAlbums(View view, Tooltip tooltip, String eventId)
    {
        if (tooltip != null && tooltip.items != null)
        {
            ArrayList<TooltipItem> items = tooltip.items;
            // One record covers the whole tooltip and is queued once after the loop, even if no
            // item had album info.
            DoReportV2Record record = ReportRecordFactory2.buildRecordType1(eventId, null);
            for (TooltipItem item : items)
            {
                if (item.albumInfo != null && item.albumInfo.album != null)
                {
                    record.sourceInfo = item.albumInfo.album.sourceInfo;
                    ReportFieldUtil.putField(record, "album_id", item.albumInfo.album.albumID);
                }
            }
            // Uses ListExposureReporter's checker, which also requires a non-empty visible
            // rectangle, after the default wait.
            ListExposureReporter.getInstance().sendDefault(record, view.hashCode(), ListExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
        }
    }

    public static void reportTooltipUsers(View view, Tooltip tooltip)
    {
        if (tooltip != null && tooltip.items != null)
        {
            ArrayList<TooltipItem> items = tooltip.items;
            // Same single-record pattern as reportTooltipAlbums, filled from user info instead of
            // album info.
            DoReportV2Record record = ReportRecordFactory2.buildRecordType1("34", null);
            for (TooltipItem item : items)
            {
                if (item.userInfo != null && item.userInfo.user != null)
                {
                    record.sourceInfo = item.userInfo.user.sourceInfo;
                    ReportFieldUtil.putField(record, "", item.userInfo.user.uid);
                }
            }
            ListExposureReporter.getInstance().sendDefault(record, view.hashCode(), ListExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
        }
    }

    public static void reportAlbumClick(Album album, String eventId)
    {
        DoReportV2Record report = ReportRecordFactory2.buildRecord(eventId, null);
        // album must not be null. Without an albumID, nothing is sent.
        if (album.albumID != null)
        {
            report.sourceInfo = album.sourceInfo;
            ReportFieldUtil.putField(report, "album_id", album.albumID);
            BizReportManager.getInstance().reportV2(report);
        }
    }

    public static void reportUserClick(User user)
    {
        DoReportV2Record report = ReportRecordFactory2.buildRecord("50", null);
        // user must not be null. Without a uid, nothing is sent.
        if (user.uid != null)
        {
            report.sourceInfo = user.sourceInfo;
            ReportFieldUtil.putField(report, "", user.uid);
            BizReportManager.getInstance().reportV2(report);
        }
    }

    public static void reportAlbumOrInfo(Object msg, String eventId)
    {
        // An AlbumInfo is unwrapped to its album and an Album is used directly. Any other type,
        // including null, leaves album null, and nothing is sent.
        Album album = null;
        if (msg instanceof AlbumInfo)
        {
            album = ((AlbumInfo) msg).album;
        }
        if (msg instanceof Album)
        {
            album = ((Album) msg);
        }
        if (album != null && album.albumID != null)
        {
            DoReportV2Record report = ReportRecordFactory2.buildRecord(eventId, null);
            report.sourceInfo = album.sourceInfo;
            ReportFieldUtil.putField(report, "album_id", album.albumID);
            BizReportManager.getInstance().reportV2(report);
        }
    }
}
