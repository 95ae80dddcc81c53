// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL.
package com.tencent.upload.uinterface;

import java.io.File;
import java.util.Map;

/** One file to upload, with the caller's login data, its callback and what the service reports back. */
public abstract class AbstractUploadTask {
    public static final int STATE_WAITING = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_SUCCEED = 3;
    public static final int STATE_FAILED = 4;
    public static final int STATE_CANCELLED = 5;

    public String uploadFilePath;
    public String uploadId;
    public String md5;
    public String sRefer;
    public int flowId;
    public long iUin;
    public int iLoginType;
    public byte[] vLoginData;
    public byte[] vLoginKey;
    public byte[] b2Gt;
    public boolean hasRetried;
    public Map<String, String> transferData;
    public IUploadTaskCallback uploadTaskCallback;

    private final Report report = new Report();

    protected AbstractUploadTask() { }

    protected AbstractUploadTask(String filePath) { this.uploadFilePath = filePath; }

    public abstract IUploadTaskType getUploadTaskType();

    public Report getReportObj() { return report; }

    public long getFileLength() {
        return uploadFilePath == null ? 0L : new File(uploadFilePath).length();
    }

    /**
     * What this task's callback receives once the service has stored the file under url. Each
     * task type returns the result its request expects; the default is the URL itself.
     */
    public Object buildResult(String url) { return url; }
}
