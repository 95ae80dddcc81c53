/*
 * Static helpers that build album and playback report records and send them. Each method builds a
 * record from fixed event and type ids through ReportRecordFactory2. Where given, it sets
 * sourceInfo and stores the album name with putItemType under "13". The record is then either sent
 * at once through BizReportManager or handed to ListExposureReporter, which waits the default
 * exposure time and sends it only if the item is still visible.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import android.view.View;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 上报工具类
 */

public final class ReportHelper5
{
    public static void reportSourceById(int albumId, String albumName, String sourceInfo)
    {
        // The int album id is turned into text to serve as the record's type id.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("55", String.valueOf(albumId));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * The position is zero-based for the checker but one-based in the type id, so position 0 is
     * recorded as "1". With a checker, the report waits the default duration and is sent only if
     * the position is still between the view's first and last visible positions. Without a
     * checker, it is sent at once.
     */
    public static void reportWithCallback(String albumName, String sourceInfo, int viewHashCode, ListExposureReporter.AdapterViewChecker checker, int position)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("38", String.valueOf(position + 1));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        if (checker != null)
        {
            ListExposureReporter.getInstance().sendDefault(record, viewHashCode, checker, position);
        }
        else
        {
            ListExposureReporter.getInstance().report(record);
        }
    }

    public static void reportViewExposure(String albumName, String sourceInfo, int viewHashCode, View view, int position)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("38", String.valueOf(position + 1));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        // The view is wrapped in a WeakReference so the pending check does not keep it alive. A
        // newer call with the same viewHashCode replaces a pending one.
        ListExposureReporter.getInstance().sendDefault(record, viewHashCode, ListExposureReporter.VIEW_CHECKER, new WeakReference<>(view));
    }

    public static void report349(@NonNull String typeId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("349", typeId);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportPlay(String albumName, String sourceInfo)
    {
        // Play, pause and stop share event 3001 and differ only in type id 1, 2 and 3.
        DoReportV2Record record = ReportRecordFactory2.buildRecord("3001", String.valueOf(1));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportPause(String albumName, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("3001", String.valueOf(2));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Builds with buildRecordType1 rather than buildRecord and follows the same
     * checker-or-immediate rule as reportWithCallback.
     */
    public static void reportPauseWithCallback(String albumName, String sourceInfo, int viewHashCode, ListExposureReporter.AdapterViewChecker checker, int position)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("3001", String.valueOf(2));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        if (checker != null)
        {
            ListExposureReporter.getInstance().sendDefault(record, viewHashCode, checker, position);
        }
        else
        {
            ListExposureReporter.getInstance().report(record);
        }
    }

    public static void reportStop(String albumName, String sourceInfo)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("3001", String.valueOf(3));
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportPlayStart()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("812", String.valueOf(1));
        // ListExposureReporter.report forwards straight to reportV2, so this sends immediately,
        // just like the direct calls.
        ListExposureReporter.getInstance().report(record);
    }

    public static void reportPlayEnd()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("812", String.valueOf(3));
        ListExposureReporter.getInstance().report(record);
    }

    public static void reportAlbum812(String albumId, String albumName)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("812", albumId);
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportWithReserve(String typeId, String reserve1, String albumName)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("812", typeId);

        // reserve1 is stored as a named field alongside the album name.
        ReportFieldUtil.putField(record, "reserve1", reserve1);
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    public static void report361(String albumName)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("361", "1");
        ReportFieldUtil.putItemType(record, "13", albumName);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * The checker has a raw type, so the boxed Integer position is passed to it unchecked and the
     * checker must accept an Integer.
     */
    public static void reportRecordWithListener(@NonNull ListExposureReporter.ExposureChecker recordChecker, int recordHashCode, int position, String eventId, @NonNull String typeId, String key,
                                                String value)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(eventId, typeId);
        ReportFieldUtil.putItemType(record, key, value);
        ListExposureReporter.getInstance().sendDefault(record, recordHashCode, recordChecker, position);
    }
}
