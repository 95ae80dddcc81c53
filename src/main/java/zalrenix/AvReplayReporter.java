package zalrenix;

import EVBEBEX.DoReportV2Record;
import EVBEBEX.LiveShowRoomInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Builds and sends replay-show report records. Every record carries the av_replay sourceInfo
 * unless createRecord replaces it.
 */
public class AvReplayReporter {

    /**
     * Shared by all reportDuration calls, so only one start time is kept at once; 0 means none.
     */
    private static long lastStartTime;

    public static void reportLiveShow(String operType, String action, @Nullable LiveShowRoomInfo info) {
        // Same as reportLiveShowWithShowId, with no show id.
        reportLiveShowWithShowId(operType, action, null, info);
    }

    public static void reportLiveShowWithShowId(String operType, String action, String showId,
                                                @Nullable LiveShowRoomInfo info) {
        String roomID = null;
        String uid = null;
        int livePage;
        // Without room info the stream type is -1, which maps to "14", and the room and owner ids
        // stay null.
        if (info != null) {
            roomID = info.roomID;
            livePage = info.streamType;
            if (info.owner != null) {
                uid = info.owner.uid;
            }
        } else {
            livePage = -1;
        }
        DoReportV2Record record = ReportRecordFactory.buildRecord(operType, action);
        record.sourceInfo = "extra=GetLiveShowRoomInfo|av_replay";
        ReportFieldUtil.putField(record, "op_id", uid);
        ReportFieldUtil.putField(record, "show_id", showId);
        ReportFieldUtil.putItemType(record, getStreamTypeCode(livePage), roomID);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 上报操作
     */
    public static void reportLiveShowAction(String operType, String action, @Nullable LiveShowRoomInfo info) {
        String roomID = null;
        String uid = null;
        int livePage;
        if (info != null) {
            roomID = info.roomID;
            livePage = info.streamType;
            if (info.owner != null) {
                uid = info.owner.uid;
            }
        } else {
            livePage = -1;
        }
        // Unlike reportLiveShow, this is built with buildRecordType1 and carries no show_id.
        DoReportV2Record record = ReportRecordFactory.buildRecordType1(operType, action);
        record.sourceInfo = "extra=GetLiveShowRoomInfo|av_replay";
        ReportFieldUtil.putField(record, "op_id", uid);
        ReportFieldUtil.putItemType(record, getStreamTypeCode(livePage), roomID);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 上报操作
     */
    public static void reportLiveShowEvent(String operType, String action, @Nullable LiveShowRoomInfo info) {
        String roomID = null;
        String uid = null;
        int streamType = -1;
        if (info != null) {
            roomID = info.roomID;
            streamType = info.streamType;
            if (info.owner != null) {
                uid = info.owner.uid;
            }
        }
        reportEvent(operType, action, null, roomID, uid, null, streamType);
    }


    public static void reportEvent(String operType, String action, String actionType,String roomID, String opID,
                                  String showID, int livePage) {

        DoReportV2Record record = buildEventRecord(operType, action, actionType, roomID, opID, showID, livePage);
        BizReportManager.getInstance().reportV2(record);

    }

    @NonNull
    private static DoReportV2Record buildEventRecord(String operType, String action, String actionType, String roomID, String opID, String showID, int livePage) {
        DoReportV2Record record = createBaseRecord(operType, action, actionType);
        ReportFieldUtil.putField(record, "op_id", opID);
        ReportFieldUtil.putField(record, "show_id", showID);
        ReportFieldUtil.putItemType(record, getStreamTypeCode(livePage), roomID);
        return record;
    }

    @NonNull
    public static DoReportV2Record createRecord(@Nullable String roomID, int liveType, String sourceInfo) {
        DoReportV2Record record = createBaseRecord("42", "9", null);
        // Replaces the default sourceInfo set by createBaseRecord.
        record.sourceInfo = sourceInfo;
        ReportFieldUtil.putItemType(record, getStreamTypeCode(liveType), roomID);
        return record;
    }

    /**
     * operType "1" starts timing and "7" ends it. Example: a start at 10000 ms and an end at 12500
     * ms send spend "2500".
     */
    public static void reportDuration(String operType, String roomID, String liveId, int liveType) {
        DoReportV2Record record = createBaseRecord(operType, "502", null);
        // A second "1" before a "7" overwrites the start time.
        if ("1".equals(operType)) {
            // 记录下开始时间
            lastStartTime = System.currentTimeMillis();
        } else if ("7".equals(operType) && lastStartTime > 0) {
            ReportFieldUtil.putField(record, "spend", String.valueOf(System.currentTimeMillis() - lastStartTime));
            //重置lastStartTime
            lastStartTime = 0;
        }
        ReportFieldUtil.putField(record, "op_id", liveId);
        ReportFieldUtil.putItemType(record, getStreamTypeCode(liveType), roomID);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 1 maps to "15"; 2, -1 and every other value map to "14".
     */
    private static String getStreamTypeCode(int type) {
        if (type == 2) {
            return "14";
        }
        if (type == 1) {
            return "15";
        }
        return "14";
    }

    private static DoReportV2Record createBaseRecord(String operType, String action, String actionType) {
        DoReportV2Record record = ReportRecordFactory.buildRecord(operType, action, actionType);
        record.sourceInfo = "extra=GetLiveShowRoomInfo|av_replay";
        return record;
    }
}
