/*
 * Reports a smaller set of playback events into a second report table through a singleton.
 * startPlay opens a session with a new id and start time, reportFirstFrame sends the time to first
 * frame, and reportError or stopPlay sends the end event, both with event id "2". hasError keeps
 * stopPlay from sending a second end record after an error has been reported. Each path also logs
 * through AvReplayEventLogger.
 */
package zalrenix;

import EVBEBEX.DoReportV2Record;

import com.tencent.component.utils.ObjectUtils;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.HashMap;

public class PlayReporter2 {
    private static final LazySingleton<PlayReporter2, ObjectUtils.Null> instanceHolder = new LazySingleton<PlayReporter2, ObjectUtils.Null>() {
        @Override
        protected PlayReporter2 create(ObjectUtils.Null object) {
            return new PlayReporter2();
        }
    };

    private String showId;
    private long startTime;
    private long sessionId = 0;
    private boolean hasError = false;

    /**
     * Static counter shared by all instances, placed in the low bits of each session id.
     */
    private static int sequence = 0;

    @SuppressFBWarnings
    public void startPlay(String showId, String videoUrl) {
        this.showId = showId;
        this.hasError = false;
        startTime = System.currentTimeMillis();
        // Seconds since the epoch go in the high 32 bits and the sequence in the low bits; e.g. 5
        // seconds and sequence 3 give 5 << 32 | 3 = 21474836483.
        sessionId = (System.currentTimeMillis() / 1000) << 32 | sequence++;

        AvReplayEventLogger.logBegin("startPlay", "showId = " + showId + ", videoUrl = " + videoUrl);
    }

    public void stopPlay() {
        if (!hasError) {
            DoReportV2Record record = buildRecord("2", 0, null);
            BizReportManager.getInstance().reportV2(record);
            AvReplayEventLogger.logEnd("stopPlay");

        } else {
            AvReplayEventLogger.logEndWithMessage("stopPlay", "has error");
        }
    }

    public void reportFirstFrame() {
        // startTime stays 0 until startPlay runs, so nothing is sent before that; repeated calls
        // each send a record measured from the same start.
        if (startTime > 0) {
            long endTime = System.currentTimeMillis();
            DoReportV2Record record = buildRecord("1", 0, null);
            // event_spend is in milliseconds, not converted to seconds.
            ReportFieldUtil.putField(record, "event_spend", String.valueOf(endTime - startTime));
            BizReportManager.getInstance().reportV2(record);

            AvReplayEventLogger.logOneShot("first frame", true, "event_spend(ms) = " + (endTime - startTime));
        }
    }

    public void reportError(long resultCode, String msg) {
        // Set before the report so the coming stopPlay only logs.
        hasError = true;
        DoReportV2Record record = buildRecord("2", resultCode, msg);
        BizReportManager.getInstance().reportV2(record);

        AvReplayEventLogger.logOneShot("playError", false, "resultCode,msg = " + resultCode + "," + msg);
    }

    /**
     * s0 and s1 take the show and session id from the last startPlay, so records built before any
     * startPlay carry a null show and session id 0.
     */
    public DoReportV2Record buildRecord(String eventId, long resultCode, String msg) {
        DoReportV2Record record = new DoReportV2Record();
        record.dcTablename = "dc01173";
        record.sourceInfo = "extra=GetLiveShowRoomInfo|av_qa";
        record.dcFields = new HashMap<>(20);
        ReportFieldUtil.putField(record, "event_id", eventId);
        ReportFieldUtil.putField(record, "event_time", String.valueOf(System.currentTimeMillis()));
        ReportFieldUtil.putField(record, "result_code", String.valueOf(resultCode));
        ReportFieldUtil.putField(record, "result_msg", msg);

        ReportFieldUtil.putField(record, "s0", showId);
        ReportFieldUtil.putField(record, "s1", String.valueOf(sessionId));
        return record;
    }

    public static PlayReporter2 getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }
}
