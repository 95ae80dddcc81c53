/*
 * Builds play-quality report records and submits them through BizReportManager. init stores
 * session-wide values: play id, total time, listen scene, audio type, source info, album id and
 * show id. buildRecord stamps these onto every record, so init has to run before any report for a
 * play. Each report method starts from buildRecord, adds its own event fields and submits the
 * record; the two stop reports also flush the manager. getInstance shares one lazily created
 * instance, and the public constructor still allows separate ones.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import androidx.annotation.NonNull;

import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.playback.ui.controller.ReportLogic;

import java.util.HashMap;

public class PlayReportBuilder {
    /**
     * Created on the first getInstance call. The ObjectUtils.Null key carries no data.
     */
    private static final LazySingleton<PlayReportBuilder, ObjectUtils.Null> instancePool = new LazySingleton<PlayReportBuilder, ObjectUtils.Null>() {
        @Override
        protected PlayReportBuilder create(ObjectUtils.Null manager) {
            return new PlayReportBuilder();
        }
    };

    private int listenScene;
    private int audioType;
    private long totalTime;
    private String sourceInfo;
    private String albumId;
    private String showId;
    private String playId;

    public PlayReportBuilder() {
        this.listenScene = 0;
        this.totalTime = 0;
    }

    /**
     * Returns this so reports can be chained after it. The values stay until the next init, so a
     * report sent before init uses the previous play's values or the constructor defaults.
     */
    public PlayReportBuilder init(@NonNull String playId, final long totalTime, final int listenScene,
                                   final int audioType, final String sourceInfo, final String albumId,
                                   final String showId) {
        this.playId = playId;
        this.totalTime = totalTime;
        this.listenScene = listenScene;
        this.audioType = audioType;
        this.sourceInfo = sourceInfo;
        this.albumId = albumId;
        this.showId = showId;

        LogUtil.debug("PlayQAReport", "init()  playId=" + playId + "; duration=" + totalTime + "; deviceType=" + listenScene
                + "; audioType=" + audioType + "; sourceInfo=" + sourceInfo + "; albumId=" + albumId + "; showId=" + showId);
        return this;
    }

    /**
     * Overrides only the total time, which buildRecord reports as total_time.
     */
    public PlayReportBuilder setTotalTime(final int duration) {
        this.totalTime = duration;
        return this;
    }

    public void reportPlayStart(final int eventIndex, final long code, final String msg, final int costTime) {
        DoReportV2Record report = buildRecord(eventIndex, "play_start", code, msg);
        // Time fields are divided by 1000 as a float, so a costTime of 1500 is reported as "1.5".
        ReportUtils.putField(report, "time_cost", String.valueOf(costTime / 1000.0f));
        BizReportManager.getInstance().reportV2(report);
    }

    public void reportPlayFirstBuffer(final int eventIndex, final long code, final String msg,
                                      final long costTime, final long bufferSize, final ReportLogic.PlayReportDetail detail) {
        DoReportV2Record report = buildRecord(eventIndex, "play_start_first_buffer", code, msg);
        ReportUtils.putField(report, "buffer_size", String.valueOf(bufferSize));
        ReportUtils.putField(report, "time_cost", String.valueOf(costTime / 1000.0f));
        if (detail != null) {
            ReportUtils.putField(report, "play_host", detail.host);
            ReportUtils.putField(report, "cdn_ip", detail.cdnIp);

        }
        BizReportManager.getInstance().reportV2(report);
    }

    public void reportBufferOccur(final int eventIndex, final long code, final String msg,
                                      final long costTime, final int curPlayTime, final ReportLogic.PlayReportDetail detail) {
        DoReportV2Record report = buildRecord(eventIndex, "play_buffer_occur", code, msg);
        ReportUtils.putField(report, "time_cost", String.valueOf(costTime / 1000.0f));
        // curPlayTime is scaled the same way, so 42000 becomes "42.0".
        ReportUtils.putField(report, "cur_play_time", String.valueOf(curPlayTime / 1000.0f));
        if (detail != null) {
            ReportUtils.putField(report, "play_host", detail.host);
            ReportUtils.putField(report, "cdn_ip", detail.cdnIp);
        }
        BizReportManager.getInstance().reportV2(report);
    }

    public void reportSeek(final int eventIndex, final long code, final String msg, final long costTime,
            final long tableIndex, final boolean isUserSeek, final long fromTime, final long toTime) {
        DoReportV2Record report = buildRecord(eventIndex, "play_seek", code, msg);
        ReportUtils.putField(report, "time_cost", String.valueOf(costTime / 1000.0f));
        ReportUtils.putField(report, "cur_play_time", String.valueOf(fromTime / 1000.0f));
        // attach_info joins the target time and tableIndex with ";". For example, toTime 9000 and
        // tableIndex 2 give "9000;2".
        ReportUtils.putField(report, "attach_info", toTime + ";" + tableIndex);
        // event_trigger is "0" for a user seek and "1" otherwise.
        ReportUtils.putField(report, "event_trigger", isUserSeek ? "0" : "1");
        BizReportManager.getInstance().reportV2(report);
    }

    public void reportStop(final int eventIndex, final long code, final String msg, final long costTime,
                           final long playTime, final int seekCount, final ReportLogic.PlayReportDetail detail) {
        DoReportV2Record report = buildRecord(eventIndex, "play_stop", code, msg);
        ReportUtils.putField(report, "time_cost", String.valueOf(costTime / 1000.0f));
        ReportUtils.putField(report, "cur_play_time", String.valueOf(playTime / 1000.0f));
        ReportUtils.putField(report, "seek_occur_times", String.valueOf(seekCount));

        if (detail != null) {
            ReportUtils.putField(report, "play_host", detail.host);
            ReportUtils.putField(report, "cdn_ip", detail.cdnIp);
            // The play and download logs are attached only for a non-zero code, with pipes
            // replaced first; a null log appears as the text "null".
            if (code != 0L) { ReportUtils.putField(report, "ret_attatchment", escapeField(detail.playLog) + ";" + escapeField(detail.downLog)); }
            ReportUtils.putField(report, "buffer_size", detail.playCacheSize);
        }

        BizReportManager.getInstance().reportV2(report);
        // Stop is the only event here that flushes, so the records queued for the play are sent
        // when it ends.
        BizReportManager.getInstance().flush();
    }

    public void reportStopWithInfo(final int eventIndex, final long code, final String msg,
            final long stopCount, final long tableIndex, final String startInfo,
            final String curInfo, final ReportLogic.PlayReportDetail detail) {
        DoReportV2Record report = buildRecord(eventIndex, "play_stop", code, msg);
        // stopCount and tableIndex are scaled by 1000 into time_cost and cur_play_time, as the
        // time arguments are in the other reports.
        ReportUtils.putField(report, "time_cost", String.valueOf(stopCount / 1000.0f));
        ReportUtils.putField(report, "cur_play_time", String.valueOf(tableIndex / 1000.0f));
        // startInfo and curInfo are joined with ";"; a null one appears as "null".
        ReportUtils.putField(report, "show_extra_info", startInfo + ";" + curInfo);

        if (detail != null) {
            ReportUtils.putField(report, "play_host", detail.host);
            ReportUtils.putField(report, "cdn_ip", detail.cdnIp);
            if (code != 0L) { ReportUtils.putField(report, "ret_attatchment", escapeField(detail.playLog) + ";" + escapeField(detail.downLog)); }
            ReportUtils.putField(report, "buffer_size", detail.playCacheSize);
        }

        BizReportManager.getInstance().reportV2(report);
        BizReportManager.getInstance().flush();
    }

    /**
     * Replaces every "|" with ";", so "a|b" becomes "a;b". A null input returns null.
     */
    private String escapeField(final String info) {
        return info != null ? info.replace("|", ";") : null;
    }

    /**
     * Fills the fields shared by every event from the values stored by init, together with the
     * account uin, network type and free-flow type read at call time.
     */
    public DoReportV2Record buildRecord(int eventIndex, String eventId, long errCode, String msg) {
        DoReportV2Record report = new DoReportV2Record();
        report.dcTablename = "dc01374";
        report.dcFields = new HashMap<>(20);
        report.sourceInfo = sourceInfo;

        ReportUtils.putField(report, "event_id", eventId);
        ReportUtils.putField(report, "event_index", String.valueOf(eventIndex));
        ReportUtils.putField(report, "play_session_id", String.valueOf(playId));
        String hostUin = RadioContext.getInstance().getAccountContext().getUin();
        // order_index joins the uin, play id and event index with underscores; uin "u1", playId
        // "p9" and event index 3 give "u1_p9_3".
        ReportUtils.putField(report, "order_index", hostUin + "_" + playId + "_" + eventIndex);
        ReportUtils.putField(report, "client_time", TimeFormatUtils.formatDateTime(System.currentTimeMillis()));
        ReportUtils.putField(report, "ret_code", String.valueOf(errCode));
        ReportUtils.putField(report, "ret_msg", msg);
        ReportUtils.putField(report, "show_id", this.showId);
        ReportUtils.putField(report, "album_id", this.albumId);
        ReportUtils.putField(report, "audio_type", String.valueOf(this.audioType));
        ReportUtils.putField(report, "total_time", String.valueOf(this.totalTime / 1000.0f));

        ReportUtils.putField(report, "listen_scene", String.valueOf(this.listenScene));
        ReportUtils.putField(report, "appid", "YOUR_APP_ID");
        ReportUtils.putField(report, "host_uin", hostUin);
        ReportUtils.putField(report, "network_type", ReportLogic.getNetworkTypeName());
        ReportUtils.putField(report, "free_type", "" + FreeFlowManager.getInstance().getFreeFlowType());
        return report;
    }

    public static PlayReportBuilder getInstance() {
        return instancePool.get(ObjectUtils.NULL);
    }
}
