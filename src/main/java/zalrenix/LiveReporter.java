/*
 * Reports the stages of starting a live room as records for table dc01071 and sends them
 * individually or in batches. initReport sets room and user fields and, when asked to reset,
 * starts a new play id and clears timers and queued records. onEventStart stores a start time per
 * event name, and buildRecord turns it into time_cost. Ends of events in batchedEvents are queued
 * until live_real_start ends, or a batched stage reports a result code, and are then flushed in
 * one batch. Other events are sent immediately.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import com.tencent.component.utils.ObjectUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public class LiveReporter {
    /**
     * flushPending replaces this list rather than clearing it, so a list already handed to
     * reportV2Batch is not changed afterwards.
     */
    private ArrayList<DoReportV2Record> pendingReports = new ArrayList<>(20);

    /** 批量上报的事件 */
    private final HashSet<String> batchedEvents = new HashSet<>(20);

    /** 用于组合播放信息 */
    private String roomId;
    private String launcherUid;
    private int launcher;
    private String uid;

    /** 事件发生的不同id，随播放而增加，组合而成订单号 */
    private int eventIndex = 0;

    /** 用于组合播放信息 */
    private long playId = 0;

    /**
     * Static counter that is bumped on every reset, so play ids created in the same second still
     * differ.
     */
    private static int playIdSeed = 0;

    /** 用以计算时间消耗 */
    private final HashMap<String, Long> eventStartTimes = new HashMap<>(20);

    /**
     * Maps an event name to the number that reportEventEnd folds into the combined result code.
     */
    private HashMap<String, Integer> eventCodes;

    public static LiveReporter getInstance() {
        return instanceHolder.get(ObjectUtils.a);
    }

    @SuppressFBWarnings
    public void initReport(String roomId, String launcherUid, int launcher, String uid, boolean reset) {
        if (reset) {
            eventStartTimes.clear();
            pendingReports.clear();
            eventIndex = 0;
            // The seconds go in the high 32 bits and the seed in the low bits. For example,
            // seconds 5 and seed 3 give (5<<32)|3 = 21474836483.
            playId = (((System.currentTimeMillis()) / 1000) << 32) | playIdSeed++;
            // launcher changes only on reset, while roomId, launcherUid and uid are overwritten on
            // every call.
            this.launcher = launcher;
        }
        this.roomId = roomId;
        this.launcherUid = launcherUid;
        this.uid = uid;
        Logger3.debug("AvLive.Report", "initReport roomId=" + roomId + " launcherUid=" + launcherUid + " launcher=" + launcher + " uid=" + uid + " needReset=" + reset);
    }

    public void onEventStart(String eventName) {
        // A repeated start overwrites the earlier one. Entries are never removed on end, so a
        // later end without a new start measures from the old start.
        eventStartTimes.put(eventName, System.currentTimeMillis());

        // 单纯打时间点日志
        LiveEventLogger.logBegin(eventName);
    }

    public void onEventEnd(String eventName) {
        DoReportV2Record record = buildRecord(eventName, 0, null);
        if (isBatchedEvent(eventName)) {
            pendingReports.add(record);
        } else if ("live_real_start".equals(eventName)) {
            pendingReports.add(record);
            flushPending();
        } else {
            sendReport(record);
        }

        LiveEventLogger.logEnd(eventName);
    }

    /**
     * For a batched event, the stage's own record is queued, followed by a synthesized
     * live_real_start record carrying the combined code, and the queue is then flushed. Other
     * events are sent immediately with retCode unchanged.
     */
    public void reportEventEnd(String eventName, int retCode, String resultMsg) {
        long resultCode = retCode;
        DoReportV2Record report = buildRecord(eventName, resultCode, resultMsg);
        if (isBatchedEvent(eventName)) {
            pendingReports.add(report);
            Integer eventNum = eventCodes.get(eventName);
            // Every name in batchedEvents has an entry in eventCodes, so this branch runs only if
            // the two collections drift apart. In debug builds it throws.
            if (eventNum == null) {
                if (AppConfig.getInstance().getApp().isDebug()) {
                    throw new IllegalStateException("mEventCodeMap not contains " + eventName);
                } else {
                    Logger3.error("AvLive.Report", "mEventCodeMap not contains " + eventName);
                }
            } else {
                // 结果码由事件编号和错误码组合而成，符号与错误码一致
                int sign = 1;
                if (retCode < 0) {
                    sign = -1;
                    retCode = -retCode;
                }
                // The event number is shifted past ten decimal digits and keeps the sign of the
                // error. For example, event 101 with retCode -5 gives -(101*10000000000 + 5) =
                // -1010000000005.
                resultCode = sign * ((long) eventNum * 10000000000L + retCode);
            }
            // The synthesized record uses a stored live_real_start start time, if there is one,
            // and consumes its own event_index.
            report = buildRecord("live_real_start", resultCode, resultMsg);
            pendingReports.add(report);
            flushPending();
        } else {
            sendReport(report);
        }

        // For negative codes of batched events, retCode was negated above, so the log shows the
        // absolute value.
        LiveEventLogger.logEndFailure(eventName, " retCode=" + retCode + " resultMsg=" + resultMsg);
    }

    public void sendReport(DoReportV2Record record) {
        BizReportManager.getInstance().reportV2(record);
        Logger3.debug("AvLive.Report", recordToString(record));
    }

    /**
     * The list is swapped before sending, so records added during or after the batch go into the
     * fresh list.
     */
    private void flushPending() {
        // 每次批量上报，新建一个集合用以存储之后的数据
        ArrayList<DoReportV2Record> toReport = pendingReports;
        pendingReports = new ArrayList<>(20);
        for (DoReportV2Record record : toReport) {
            Logger3.debug("AvLive.Report", recordToString(record));
        }
        BizReportManager.getInstance().reportV2Batch(toReport);
    }

    /**
     * Each call consumes one event_index, which also goes into order_index as uid_playId_index.
     */
    public DoReportV2Record buildRecord(String eventName, long retCode, String resultMsg) {
        DoReportV2Record r = new DoReportV2Record();
        r.dcTablename = "dc01071";
        r.dcFields = new HashMap<>(20);
        r.sourceInfo = "extra=GetLiveShowRoomInfo|av_live";

        ReportFieldUtil.putField(r, "event_id", eventName);

        int index = eventIndex++;

        ReportFieldUtil.putField(r, "event_index", String.valueOf(index));

        long endTime = System.currentTimeMillis();

        Long startTime = eventStartTimes.get(eventName);
        // Cost is in seconds: a start at 2000 ms and an end at 3500 ms give "1.5". With no start
        // it is "0.0".
        double costTime = startTime == null ? 0 : (double) (endTime - startTime) / (double) 1000;
        ReportFieldUtil.putField(r, "time_cost", String.valueOf(costTime));

        // client_time is the start time when one exists, otherwise the build time.
        long clientTime = startTime == null ? endTime : startTime;
        ReportFieldUtil.putField(r, "client_time", DateFormatter.format(clientTime));

        ReportFieldUtil.putField(r, "ret_code", String.valueOf(retCode));
        ReportFieldUtil.putField(r, "ret_msg", resultMsg);

        ReportFieldUtil.putField(r, "live_play_id", String.valueOf(playId));

        ReportFieldUtil.putField(r, "order_index", uid + "_" + playId + "_" + index);

        ReportFieldUtil.putField(r, "launcher", String.valueOf(launcher));
        ReportFieldUtil.putField(r, "room_id", roomId);
        ReportFieldUtil.putField(r, "launcher_uin", launcherUid);
        ReportFieldUtil.putField(r, "appid", "YOUR_APP_ID");
        ReportFieldUtil.putField(r, "biz_type", "100001");
        // host_uin is read from the current account context, not from initReport.
        ReportFieldUtil.putField(r, "host_uin", RadioContext.getInstance().getAccountContext().getUin());

        return r;
    }

    /**
     * 是否批量上报的事件
     */
    private boolean isBatchedEvent(String eventName) {
        return batchedEvents.contains(eventName);
    }

    /**
     * The constructor is private, so instances come only through getInstance.
     */
    private LiveReporter() {
        batchedEvents.add("live_create_room");
        batchedEvents.add("live_login_im");
        batchedEvents.add("live_start_av_cxt");
        batchedEvents.add("live_get_room_info");
        batchedEvents.add("live_enter_live_room");

        batchedEvents.add("live_surface_create");
        batchedEvents.add("live_open_camera");
        batchedEvents.add("live_start_record");
        batchedEvents.add("live_start_h5_stream");

        batchedEvents.add("live_create_im_room");
        batchedEvents.add("live_enter_im_room");

        eventCodes = new HashMap<>(50);

        eventCodes.put("live_real_start", 100);

        eventCodes.put("live_create_room", 101);
        eventCodes.put("live_login_im", 102);
        eventCodes.put("live_start_av_cxt", 103);
        eventCodes.put("live_get_room_info", 104);
        eventCodes.put("live_enter_live_room", 105);

        eventCodes.put("live_surface_create", 106);
        eventCodes.put("live_open_camera", 107);
        eventCodes.put("live_start_record", 108);
        eventCodes.put("live_start_h5_stream", 109);
        eventCodes.put("live_request_live", 110);

        eventCodes.put("live_create_im_room", 111);
        eventCodes.put("live_enter_im_room", 112);

        eventCodes.put("live_stop_record", 201);
        eventCodes.put("live_stop_h5_stream", 202);
        eventCodes.put("live_destroy_im_room", 203);

        eventCodes.put("live_destroy_room", 204);
        eventCodes.put("live_exit_im_room", 205);
        eventCodes.put("live_exit_live_room", 206);

        eventCodes.put("live_switch_camera", 301);
        eventCodes.put("live_stop_sdk_cxt", 302);
        eventCodes.put("live_fps_report", 303);
        eventCodes.put("live_video_point_report", 304);
        eventCodes.put("live_audio_point_report", 305);
        eventCodes.put("live_result", 306);
    }

    private static String recordToString(DoReportV2Record record) {
        // Returns an empty string for a null record or a record without fields.
        return record != null && record.dcFields != null ? record.dcFields.toString() : "";
    }

    /**
     * create supplies the instance that getInstance returns.
     */
    private static final LazySingleton<LiveReporter, ObjectUtils.Null> instanceHolder = new LazySingleton<LiveReporter, ObjectUtils.Null>() {
        @Override
        protected LiveReporter create(ObjectUtils.Null o) {
            return new LiveReporter();
        }
    };
}
