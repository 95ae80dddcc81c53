/*
 * Builds and sends playback quality events for one play session through a shared singleton. reset
 * starts a session by stamping the start time, which doubles as the session id, and clearing the
 * counters. The mark methods record stage start times in stageTimes, and the matching report
 * methods turn the elapsed time into seconds. buildRecord fills the common fields and advances the
 * per-session event counter, so each report takes one index. reportStop sends the final record,
 * flushes the report manager and zeroes the start time, so later stop calls are ignored until the
 * next reset.
 */
package zalrenix;

import EVBEBEX.DC01374;
import EVBEBEX.DC01374_EVENT_ID;
import EVBEBEX.DoReportV2Record;

import android.media.MediaPlayer;
import android.util.SparseArray;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.ui.controller.ReportLogic;

import java.util.HashMap;

public class PlayQAReporter {

    private static final DC01374 dc01374Data = new DC01374();
    private static final DC01374_EVENT_ID eventIds = new DC01374_EVENT_ID();
    private String showId;

    private long sessionStartTime;//session开始时间，也是PlaySessionID
    private int eventIndex = 0;//一个session内的事件计数
    private long totalTime = 0;//总时间，单位ms
    private String playHost;
    /**
     * Keyed by stage: 1 is play start, 3 is buffer start and 4 is seek start; each value is the
     * wall-clock millis when that stage was marked.
     */
    private SparseArray<Long> stageTimes = new SparseArray<Long>(6);//各个节点开始时间
    /**
     * True means a user seek; reportSeek writes it inverted into event_trigger and then clears it.
     */
    private boolean seekByUser = false;
    private String sourceInfo;
    /**
     * Playback position in ms captured by markSeek, sent in seconds by reportSeek.
     */
    private long playTime;
    /**
     * Second argument of markSeek, reported unchanged as attach_info.
     */
    private long attachInfo;

    /**
     * Call before a session's first report: it zeroes the event index and seek state and restamps
     * the session id, while showId, totalTime and playHost carry over unless set again.
     */
    public PlayQAReporter reset() {
        eventIndex = 0;
        seekByUser = false;
        playTime = 0;
        attachInfo = 0;
        stageTimes.clear();

        sessionStartTime = System.currentTimeMillis();
        Logger3.debug("AVReplayQAReporter2", sessionIdText() + "-->init");
        return this;
    }

    public PlayQAReporter setShowId(String showId) {
        this.showId = showId;
        return this;
    }

    public PlayQAReporter setTotalTime(long totalTime) {
        this.totalTime = totalTime;
        return this;
    }

    public PlayQAReporter setPlayHost(String playHost) {
        this.playHost = playHost;
        return this;
    }

    public void reportPlayStart() {
        stageTimes.put(1, System.currentTimeMillis());
        DoReportV2Record record = buildRecord("play_start", 0, null);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 播放开始到收到第一个buffer所消耗的时间
     */
    public void reportFirstBuffer() {
        DoReportV2Record record = buildRecord("play_start_first_buffer", 0, null);

        long endTime = System.currentTimeMillis();
        // If no play start was marked, get falls back to endTime and the cost is 0; e.g. a start
        // at 10000 ms and a first buffer at 12500 ms gives 2.5 seconds.
        float timeCost = (endTime - stageTimes.get(1, endTime)) / 1000.0F;
        ReportFieldUtil.putField(record, "time_cost", String.valueOf(timeCost));

        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 标记buffer开始时间
     */
    public void markBufferStart() {
        stageTimes.put(3, System.currentTimeMillis());
    }

    /**
     * 上报播放过程中buffer的耗时
     */
    public void reportBufferOccur() {
        DoReportV2Record record = buildRecord("play_buffer_occur", 0, null);

        long endTime = System.currentTimeMillis();
        // A buffer end with no marked start reports 0; key 3 is not cleared after reporting, only
        // overwritten by the next markBufferStart.
        float timeCost = (endTime - stageTimes.get(3, endTime)) / 1000.0F;
        ReportFieldUtil.putField(record, "time_cost", String.valueOf(timeCost));

        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 调用playSeek开始时间, +cur_play_time,+attach_info,+event_trigger
     */
    public void markSeek(long curTime, long attachInfo) {
        playTime = curTime;
        this.attachInfo = attachInfo;
        stageTimes.put(4, System.currentTimeMillis());
    }

    public PlayQAReporter setEventTrigger(boolean bySeek) {
        seekByUser = bySeek;
        return this;
    }

    /**
     * Play过程中seek：seek耗时+播放时跳转位置
     */
    public void reportSeek() {
        DoReportV2Record record = buildRecord("play_seek", 0, null);

        long endTime = System.currentTimeMillis();
        // Measured from the last markSeek, which seekTo calls, to the seek-complete callback.
        float timeCost = (endTime - stageTimes.get(4, endTime)) / 1000.0F;
        ReportFieldUtil.putField(record, "time_cost", String.valueOf(timeCost));

        // playTime is in ms; e.g. 65000 becomes "65.0".
        ReportFieldUtil.putField(record, "cur_play_time", String.valueOf((float) playTime / 1000));
        ReportFieldUtil.putField(record, "attach_info", String.valueOf(attachInfo));
        // A user seek is sent as "0", any other as "1".
        ReportFieldUtil.putField(record, "event_trigger", seekByUser ? "0" : "1");
        setEventTrigger(false);//重置为默认值
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * 上报点播结束事件
     */
    public void reportStop(long resultCode, String resultMsg, MediaPlayer player) {
        // A zero start time means stop already ran for this session or reset never ran, so the
        // stop is dropped.
        if (sessionStartTime == 0)
            return;

        DoReportV2Record record = buildRecord("play_stop", resultCode, resultMsg);

        long stopTime = System.currentTimeMillis();
        // Time since play start; without a marked start it is 0.
        float timeCost = (stopTime - stageTimes.get(1, stopTime)) / 1000.0F;
        ReportFieldUtil.putField(record, "time_cost", String.valueOf(timeCost));

        if (player != null) {
            // getCurrentPosition is in ms and is sent as seconds.
            float curPlayTime = player.getCurrentPosition() / 1000.0F;
            ReportFieldUtil.putField(record, "cur_play_time", String.valueOf(curPlayTime));
        }
        BizReportManager.getInstance().reportV2(record);
        // flush is called only here, after the stop record has been handed to reportV2.
        BizReportManager.getInstance().flush();

        // Zeroing marks the session as closed for the guard at the top of this method.
        sessionStartTime = 0;
    }


    /**
     * Public, so any caller also advances eventIndex: each call takes the current index and then
     * increments it.
     */
    public DoReportV2Record buildRecord(String eventId, long resultCode, String msg) {
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = "dc01374";
        record.dcFields = new HashMap<>(20);
        record.sourceInfo = sourceInfo;

        //更新与事件相关的字段
        ReportFieldUtil.putField(record, "event_id", eventId);
        // Post-increment: the record gets the old value, which order_index below recovers with
        // eventIndex - 1.
        ReportFieldUtil.putField(record, "event_index", String.valueOf(eventIndex++));
        ReportFieldUtil.putField(record, "play_session_id", sessionIdText());
        String hostUin = RadioContext.getInstance().getAccountContext().getUin();
        // E.g. uin 123, session 5000 and index 2 give "123_5000_2".
        ReportFieldUtil.putField(record, "order_index", hostUin + "_" + sessionIdText() + "_" + (eventIndex - 1));
        ReportFieldUtil.putField(record, "client_time", DateFormatter.format(System.currentTimeMillis()));
        ReportFieldUtil.putField(record, "ret_code", String.valueOf(resultCode));
        ReportFieldUtil.putField(record, "ret_msg", msg);

        ReportFieldUtil.putField(record, "show_id", showId);
        ReportFieldUtil.putField(record, "audio_type", "3");
        // totalTime is in ms and is sent in seconds.
        ReportFieldUtil.putField(record, "total_time", String.valueOf((float) totalTime / 1000));
        ReportFieldUtil.putField(record, "play_host", playHost);

        ReportFieldUtil.putField(record, "appid", String.valueOf(1000243));
        ReportFieldUtil.putField(record, "host_uin", hostUin);
        ReportFieldUtil.putField(record, "network_type", ReportLogic.getNetworkTypeName());
        return record;
    }

    private String sessionIdText() {
        return String.valueOf(sessionStartTime);
    }

    /**
     * Created on the first getInstance call; the argument type carries no data and create ignores
     * it.
     */
    private static final LazySingleton<PlayQAReporter, ObjectUtils.Null> instanceHolder =
            new LazySingleton<PlayQAReporter, ObjectUtils.Null>() {
                @Override
                protected PlayQAReporter create(ObjectUtils.Null object) {
                    return new PlayQAReporter();
                }
            };

    public static PlayQAReporter getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

}
