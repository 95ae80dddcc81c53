/*
 * Uploads the log file that covers a time range on a shared executor and reports success to an
 * optional listener. A submit call builds an uploader, whose constructor normalizes the range, and
 * start queues it. run then looks up the log file for the range and hands it to WnsUploader in
 * chunks. The shorter form has no listener and no upload tag, key or id.
 */
package zalrenix;

import java.io.File;

public class TraceUploader implements Runnable {
    private UploadResultListener callback;
    private long bizId;
    private long startTime;
    private long endTime;
    private int logLevel;
    private String server;
    private String accountName;
    private long sequenceNo;
    private String traceTag;
    private String uploadTag;
    private String uploadKey;
    private String uploadId;

    /**
     * Fire-and-forget: no result is returned and no listener is called.
     */
    public static void submit(long bizId, String server, String account, long startTime, long endTime, int logType,
            long seqNo, String traceTag) {
        TraceUploader sender = new TraceUploader(bizId, server, account, startTime, endTime, logType, seqNo, traceTag);
        sender.start();
    }

    public static void submit(long bizId, String server, String account, long startTime, long endTime, int logType,
            String httpUploadTag, String httpUploadKey, int wtSessionRefError, String httpUploadId, long seqNo,
            String traceTag, UploadResultListener callback) {
        TraceUploader sender = new TraceUploader(bizId, server, account, startTime, endTime, logType, httpUploadTag,
                httpUploadKey, wtSessionRefError, httpUploadId, seqNo, traceTag, callback);
        sender.start();
    }

    public TraceUploader(long bizId, String server, String account, long startTime, long endTime, int logType,
            long seqNo, String traceTag) {
        // Defaults are set first and then overwritten by the arguments, so only normalizeTimeRange
        // changes what callers pass.
        this.bizId = 999;
        this.startTime = -1;
        this.endTime = -1;
        this.logLevel = -1;
        this.sequenceNo = 0;
        this.bizId = bizId;
        this.server = server;
        this.accountName = account;
        this.startTime = startTime;
        this.endTime = endTime;
        this.logLevel = logType;
        this.sequenceNo = seqNo;
        this.traceTag = traceTag;
        normalizeTimeRange();
    }

    public TraceUploader(long bizId, String server, String account, long startTime, long endTime, int logType,
            String httpUploadTag, String httpUploadKey, int wtSessionRefError, String httpUploadId, long seqNo,
            String traceTag, UploadResultListener callback) {
        this.bizId = 999;
        this.startTime = -1;
        this.endTime = -1;
        this.logLevel = -1;
        this.sequenceNo = 0;
        this.bizId = bizId;
        this.server = server;
        this.accountName = account;
        this.startTime = startTime;
        this.endTime = endTime;
        this.logLevel = logType;
        this.uploadTag = httpUploadTag;
        this.uploadKey = httpUploadKey;
        this.callback = callback;
        this.uploadId = httpUploadId;
        this.sequenceNo = seqNo;
        this.traceTag = traceTag;
        normalizeTimeRange();
    }

    /**
     * Makes sure startTime is not after endTime and fills in missing bounds. A non-positive end
     * becomes now, and a non-positive start becomes one day (86400000 ms) before the end. With
     * both at 0, the range is the last 24 hours; with start 7000 and end 3000, the two are
     * swapped.
     */
    private void normalizeTimeRange() {
        if (this.startTime > this.endTime) {
            long swap = this.startTime;
            this.startTime = this.endTime;
            this.endTime = swap;
        }
        if (this.endTime > System.currentTimeMillis()) {
        }
        if (this.endTime <= 0) {
            this.endTime = System.currentTimeMillis();
        }
        if (this.startTime <= 0) {
            this.startTime = this.endTime - 86400000;
        }
    }

    public void start() {
        // Runs on the executor from ExecutorHolder, so submit returns before the upload happens.
        ExecutorHolder.getExecutor().execute(this);
    }

    @Override
    public void run() {
        Logger3.info("TraceSender", "BEGIN TraceUpload of " + getBizId() + " with SERVER = " + this.server);
        // The file is chosen by the end time and the length of the range, taken as an absolute
        // value.
        File f = WnsFileUtil.getLogFile(getEndTime(), Math.abs(getEndTime() - getStartTime()));
        Logger3.info("TraceSender",
                String.format("Upload LogTime from [%s] to [%s]", new Object[] { WnsFileUtil.formatTime(getEndTime()),
                        WnsFileUtil.formatTime(getStartTime()) }));
        // A missing or empty file ends the run with a false result and no upload.
        if (f == null || !f.exists() || f.length() == 0) {
            Logger3.error("TraceSender", "END TraceUpload of " + getBizId() + " With File Error : " + f);
            if (this.callback != null) {
                this.callback.onResult(false);
            }
            return;
        }
        boolean result = WnsUploader.uploadFileInChunks(this.bizId, getServer(), f, this.uploadTag, this.uploadKey,
                this.uploadId, getAccountName(), getSequenceNo(), getTraceTag());
        // The listener gets the uploader's result once per run.
        if (this.callback != null) {
            this.callback.onResult(result);
        }
    }

    public long getBizId() {
        return this.bizId;
    }

    public String getServer() {
        return this.server;
    }

    public String getAccountName() {
        return this.accountName;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public long getSequenceNo() {
        return this.sequenceNo;
    }

    public String getTraceTag() {
        return this.traceTag;
    }
}
