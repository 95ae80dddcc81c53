package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.DoReportV2Record;

import java.util.Map;

/**
 * Click and exposure reports of list items: the report's sub-action (the page's report id), the
 * item type (1 album, 2 broadcast, 4 collection...), the item id and its source info. Exposures
 * are sent once the checker sees the item shown long enough.
 */
public class ItemReporter {
    private static final String TYPE_BROADCAST = "2";

    public static void reportClick(String subAction, String itemType, String itemId, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(subAction, itemType);
        ReportFieldUtil.putField(record, "op_item_id", itemId);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(record);
    }

    public static void reportClick(String subAction, BroadcastInfo broadcast) {
        if (broadcast != null) {
            reportClick(subAction, TYPE_BROADCAST, broadcast.broadcastId, broadcast.sourceInfo);
        }
    }

    public static <T> void reportExposure(ListExposureReporter.ExposureChecker<T> checker, int viewHash, T position,
                                          String subAction, String itemType, String itemId, String sourceInfo) {
        if (checker == null) {
            return;
        }
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(subAction, itemType);
        ReportFieldUtil.putField(record, "op_item_id", itemId);
        record.sourceInfo = sourceInfo;
        ListExposureReporter.getInstance().sendDefault(record, viewHash, checker, position);
    }

    /** A click on an item that carries its own report parameters. */
    public static void reportClick(String subAction, Map<String, String> params, String sourceInfo) {
        DoReportV2Record record = ReportRecordFactory2.buildRecord(subAction, null);
        ReportFieldUtil.putAllFields(record, params);
        record.sourceInfo = sourceInfo;
        BizReportManager.getInstance().reportV2(record);
    }

    public static <T> void reportExposure(ListExposureReporter.ExposureChecker<T> checker, int viewHash, T position,
                                          String subAction, Map<String, String> params, String sourceInfo) {
        if (checker == null) {
            return;
        }
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1(subAction, null);
        ReportFieldUtil.putAllFields(record, params);
        record.sourceInfo = sourceInfo;
        ListExposureReporter.getInstance().sendDefault(record, viewHash, checker, position);
    }

    public static <T> void reportExposure(ListExposureReporter.ExposureChecker<T> checker, int viewHash, T position,
                                          String subAction, BroadcastInfo broadcast) {
        if (broadcast != null) {
            reportExposure(checker, viewHash, position, subAction, TYPE_BROADCAST, broadcast.broadcastId, broadcast.sourceInfo);
        }
    }
}
