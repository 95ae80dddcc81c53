package zalrenix;

import EVBEBEX.ReportRecord;

/**
 * 专辑页、本地专辑页的点击上报（旧版 ReportRecord）：字段 40 为动作，2 为专辑 id，42 为节目 id，
 * 本地专辑的记录在字段 1 标 "local"
 */
public final class StatReporter
{
    private static final int OP_CLICK = 3;
    private static final String ACTION_BUTTON = "action";
    private static final String TYPE_LOCAL = "local";

    private StatReporter()
    {
    }

    public static ReportRecord createRecord(String action, String albumId, String showId)
    {
        ReportRecord record = ReportFieldUtil.createRecord(OP_CLICK);
        ReportFieldUtil.putIfNotNull(record.data, 40, action);
        ReportFieldUtil.putIfNotNull(record.data, 2, albumId);
        ReportFieldUtil.putIfNotNull(record.data, 42, showId);
        return record;
    }

    public static ReportRecord buildAlbumRecord(String action, String albumId, String showId)
    {
        return createRecord(action, albumId, showId);
    }

    public static ReportRecord buildLocalAlbumRecord(String action, String albumId, String showId)
    {
        ReportRecord record = createRecord(action, albumId, showId);
        ReportFieldUtil.putIfNotNull(record.data, 1, TYPE_LOCAL);
        return record;
    }

    public static ReportRecord buildReportRecord(String action, String albumId, String showId)
    {
        return buildLocalAlbumRecord(action, albumId, showId);
    }

    public static ReportRecord build(String action, String albumId, String showId)
    {
        return buildLocalAlbumRecord(action, albumId, showId);
    }

    /**
     * 专辑页操作按钮点击
     */
    public static ReportRecord createActionRecord()
    {
        return createRecord(ACTION_BUTTON, null, null);
    }

    public static void report(String action)
    {
        BizReportManager.getInstance().addRecord(createRecord(action, null, null));
    }

    public static void reportAction(String action)
    {
        report(action);
    }
}
