/*
 * Builds usage reports for live rooms as DoReportV2Record objects and sends them through
 * BizReportManager. reportEvent and reportEventWithParam funnel into reportEventWithShow.
 * reportPointEvent and reportPoint go through buildPointRecord. reportTimedEvent keeps a static
 * start time so that a "7" report can carry the time elapsed since the last "1" report. Every
 * record gets an item type code derived from the stream type plus the room id.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.radio.videolive.model.AVLiveParam;

public final class LiveReportHelper {

    /**
     * 一般交互行为埋点
     * @param folio 序列号
     * @param type  即时的行为类型
     */
    public static void reportEvent(String folio, String type) {
        // With no param, roomId and hostUin stay null and liveType stays -1, which getTypeCode
        // maps to "14".
        reportEventWithParam(folio, type, null);
    }


    /**
     * 带了自定义参数的一般交互行为埋点
     * @param folio 序列号
     * @param type  即时的行为类型
     * @param param 比如房间id等
     */
    public static void reportEventWithParam(String folio, String type, @Nullable AVLiveParam param) {
        reportEventWithShow(folio, type, null, param);
    }

    /**
     * 带了节目id的交互行为埋点
     * @param folio     序列号
     * @param type      即时的行为类型
     * @param showId    节目id
     * @param param     属性集合
     */
    public static void reportEventWithShow(String folio, String type, String showId, @Nullable AVLiveParam param) {
        // These defaults are sent whenever param is null.
        String roomId = null;
        String hostUin = null;
        int liveType = -1;

        if (param != null) {
            // The room id is turned into a string by concatenation.
            roomId = param.roomId + "";
            hostUin = param.anchorId;
            liveType = param.streamType;
        }

        DoReportV2Record r = ReportRecordFactory2.buildRecord(folio, type);
        r.sourceInfo = "extra=GetLiveShowRoomInfo|av_live";
        ReportFieldUtil.putField(r, "op_id", hostUin);
        ReportFieldUtil.putField(r, "show_id", showId);

        // The item type code goes together with the room id.
        ReportFieldUtil.putItemType(r, getTypeCode(liveType), roomId);

        BizReportManager.getInstance().reportV2(r);
    }



    /**
     * 交互操作埋点
     * @param folio  序列号
     * @param type   即时的行为类型
     * @param param  属性集合
     */
    public static void reportOperation(String folio, String type, @Nullable AVLiveParam param) {
        // Same as reportEventWithShow, but the record comes from buildRecordType1 and no show_id
        // field is set.
        String roomId = null;
        String hostUin = null;
        int liveType = -1;

        if (param != null) {
            roomId = param.roomId + "";
            hostUin = param.anchorId;
            liveType = param.streamType;
        }

        DoReportV2Record r = ReportRecordFactory2.buildRecordType1(folio, type);
        r.sourceInfo = "extra=GetLiveShowRoomInfo|av_live";
        ReportFieldUtil.putField(r, "op_id", hostUin);

        ReportFieldUtil.putItemType(r, getTypeCode(liveType), roomId);

        BizReportManager.getInstance().reportV2(r);
    }

    /**
     * 点上报
     * @param folio 序列号
     * @param showId 节目id
     * @param param 属性集合
     */
    public static void reportPointEvent(String folio, String showId, @Nullable AVLiveParam param) {
        String roomId = null;
        String hostUin = null;
        int liveType = -1;

        if (param != null) {
            roomId = param.roomId + "";
            hostUin = param.anchorId;
            liveType = param.streamType;
        }

        // Point events pass null for both type and subType.
        reportPoint(folio, null, null, roomId, hostUin, showId, liveType);
    }

    /**
     * 点上报总接口
     * @param folio     序列号
     * @param type      点上报的类型
     * @param subType   点上报的子类型
     * @param roomId    房间id
     * @param hostUin   主播uin
     * @param showId    节目id
     * @param liveType  房间type
     */
    public static void reportPoint(String folio, String type, String subType, String roomId, String hostUin, String showId, int liveType) {
        DoReportV2Record initRecord = buildPointRecord(folio, type, subType, roomId, hostUin, showId, liveType);
        BizReportManager.getInstance().reportV2(initRecord);
    }

    /**
     * Returns the record without sending it, so callers can add fields or send it themselves.
     */
    @NonNull
    public static DoReportV2Record buildPointRecord(String folio, String type, String subType, String roomId, String hostUin, String showId, int liveType) {
        DoReportV2Record r = ReportRecordFactory2.buildRecord(folio, type, subType);
        r.sourceInfo = "extra=GetLiveShowRoomInfo|av_live";
        ReportFieldUtil.putField(r, "op_id", hostUin);
        ReportFieldUtil.putField(r, "show_id", showId);

        ReportFieldUtil.putItemType(r, getTypeCode(liveType), roomId);

        return r;
    }

    @NonNull
    public static DoReportV2Record buildRecordWithCode(String roomId, int liveType, String cid) {
        // Uses fixed folio "42" and type "8". sourceInfo holds cid instead of the usual extra
        // string, and no op_id is set.
        DoReportV2Record r = ReportRecordFactory2.buildRecord("42", "8", null);
        r.sourceInfo = cid;
        ReportFieldUtil.putItemType(r, getTypeCode(liveType), roomId);
        return r;
    }

    /**
     * 时间埋点总接口
     * @param cid       需要上报的点
     * @param roomId    房间id
     * @param hostUin   主播uin
     * @param liveType  房间类型
     */
    public static void reportTimedEvent(String cid, String roomId, String hostUin, int liveType) {
        // Every timed event uses type "500", with cid as the folio.
        DoReportV2Record r = ReportRecordFactory2.buildRecord(cid, "500", null);
        r.sourceInfo = "extra=GetLiveShowRoomInfo|av_live";

        // cid "1" stores the start time. cid "7" adds spend only if a start is stored, then resets
        // it to 0, so a second "7" without a new "1" has no spend. For example, a "1" at 10000 ms
        // and a "7" at 13500 ms give spend "3500".
        if ("1".equals(cid)) {
            mLastSpendStartMs = System.currentTimeMillis();
        } else if ("7".equals(cid)) {
            if (mLastSpendStartMs > 0) {
                long spend = System.currentTimeMillis() - mLastSpendStartMs;
                ReportFieldUtil.putField(r, "spend", String.valueOf(spend));
                mLastSpendStartMs = 0;
            }
        }

        ReportFieldUtil.putField(r, "op_id", hostUin);

        ReportFieldUtil.putItemType(r, getTypeCode(liveType), roomId);

        BizReportManager.getInstance().reportV2(r);
    }

    /**
     * Stream type 1 maps to "15"; 2, -1 and every other value map to "14".
     */
    private static String getTypeCode(int liveType) {
        String typeCode = "14";
        if (liveType == 1) {
            typeCode = "15";
        } else if (liveType == 2) {
            typeCode = "14";
        }
        return typeCode;
    }

    /**
     * A value of 0 means no timed event is in progress. The field is static, so it is shared
     * across all rooms.
     */
    private static long mLastSpendStartMs = 0;
}
