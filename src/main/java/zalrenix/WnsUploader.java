/*
 * Uploads a file to an HTTP server on a background executor. The file is split into log-report
 * packets of at most 524288 bytes, and a backup server is tried when the primary fails.
 * uploadFileWithCallback and uploadFileAsync queue work that calls uploadFileInChunks. That method
 * reads the file chunk by chunk, sendChunk wraps each chunk with its offset, and each packet is
 * posted through sendWithFallback and postWithProxyMode. The upload stops at the first failed
 * chunk or when the network type changes. Two static fields are shared across all calls:
 * proxyMode, which remembers which route first succeeded, and lastErrorCode, the latest HTTP
 * result used in status reports.
 */
package zalrenix;

import android.text.TextUtils;

import com.tencent.base.os.Http;
import com.tencent.base.os.info.NetworkType;
import com.tencent.wns.jce.QMF_LOG.LogInfo;
import com.tencent.wns.jce.QMF_LOG.WnsCmdReportLog;
import com.tencent.wns.service.WnsGlobal;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

public class WnsUploader {
    /**
     * Starts as NeverTry. The first successful post fixes it at Direct or ViaProxy, and later
     * posts use only that route, even after failures.
     */
    private static volatile Http.HttpProxyMode proxyMode = Http.HttpProxyMode.NeverTry;
    /**
     * Overwritten by every post, so a status report carries the latest attempt's code from any
     * thread.
     */
    private static int lastErrorCode = 0;

    /**
     * A missing or empty file is rejected on the caller's thread: status -1 is reported, the
     * listener gets false, and the method returns false. Otherwise it returns true once the work
     * is queued, and the real result reaches the listener on the executor thread. Passing batch id
     * 0 makes uploadFileInChunks derive one.
     */
    public static boolean uploadFileWithCallback(final long uin, final String svr, final File file, final String feedbackId, final String feedbackTitle, final String category, final String backupSvr, final UploadResultListener listener) {
        if (file == null || !file.exists() || file.length() == 0) {
            reportUploadStatus(uin, -1);
            if (listener != null) {
                listener.onResult(false);
            }
            return false;
        }
        ExecutorHolder.getInstance().execute(new Runnable() {
            public void run() {
                boolean uploadResult = WnsUploader.uploadFileInChunks(uin, svr, file, feedbackId, feedbackTitle, category, backupSvr, 0, "");
                if (uploadResult) {
                    // uploadFileInChunks has already reported a status per chunk, so this adds one
                    // more report for the whole upload.
                    WnsUploader.reportUploadStatus(uin, 0);
                } else {
                    WnsUploader.reportUploadStatus(uin, WnsUploader.lastErrorCode);
                }
                if (listener != null) {
                    listener.onResult(uploadResult);
                }
            }
        });
        return true;
    }

    /**
     * Only a null file is rejected here. Other problems are left to prepareUploadFile, which may
     * substitute a text file describing the problem. The file name becomes the feedback id, the
     * title is empty, and the category is "uploadfile_" plus the name. A failed upload is only
     * logged.
     */
    public static boolean uploadFileAsync(final long uin, final String svr, final String backupSvr, final File file, final long batchId, final String extra) {
        if (file == null) {
            Logger7.error("WnsUploader", "uploadFileAsync file object is null");
            return false;
        }
        ExecutorHolder.getInstance().execute(new Runnable() {
            public void run() {
                File fileToUpload = WnsUploader.prepareUploadFile(file);
                if (fileToUpload == null) {
                    Logger7.error("WnsUploader", "prepare upload file fault.");
                    return;
                }
                if (!WnsUploader.uploadFileInChunks(uin, svr, fileToUpload, file.getName(), "", "uploadfile_" + file.getName(), backupSvr, batchId, extra)) {
                    Logger7.error("WnsUploader", "uplaod file fault.");
                }
            }
        });
        return true;
    }

    /**
     * Returns the file itself when it exists, is readable, is not an empty regular file, and is
     * under 10485760 bytes. Otherwise it writes the reason into "uploadfile.err.txt" in the temp
     * dir, replacing any older copy, and returns that file. Example: a 12,000,000-byte file fails
     * the size test, so the error text is uploaded instead. A directory yields a listing showing
     * each entry's type, read flag, size and name. A null input returns null.
     */
    private static File prepareUploadFile(File file) {
        File result = null;
        String errMsg = null;
        if (file != null) {
            result = file;
            File tmpDir = WnsFileUtil.getTempDir();
            if (!file.exists()) {
                errMsg = "wns tips : file [" + file.getPath() + "] not exists";
            } else if (!file.canRead()) {
                errMsg = "wns tips : file [" + file.getPath() + "] can not access.";
            } else if (file.isFile() && file.length() == 0) {
                errMsg = "wns tips : file [" + file.getPath() + "] length = 0";
            } else if (file.length() >= 10485760) {
                errMsg = "wns tips : file [" + file.getPath() + "] length = " + file.length() + " > 10485760 , is too large.";
            } else if (file.isDirectory()) {
                File[] list = file.listFiles();
                StringBuilder sb = new StringBuilder();
                sb.append("Directory : " + file.getPath() + "\nfile list:\n\n");
                for (File f : list) {
                    sb.append((f.isDirectory() ? "D" : "F") + "\t" + (f.canRead() ? "R" : "-") + "\t" + f.length() + "\t\t" + f.getName() + "\n");
                }
                errMsg = sb.toString();
            }
            if (!TextUtils.isEmpty(errMsg)) {
                Logger7.error("WnsUploader", "upload error.");
                result = new File(tmpDir, "uploadfile.err.txt");
                if (result.exists()) {
                    result.delete();
                }
                WnsFileUtil.writeText(result, errMsg);
            }
        }
        return result;
    }

    /**
     * Returns the result of the last chunk sent, so true means every chunk succeeded. Example: a
     * 1,200,000-byte file, with each read filling the buffer, is sent as chunks at offsets 0,
     * 524288 and 1048576, with sizes 524288, 524288 and 151424.
     */
    public static boolean uploadFileInChunks(long uin, String svr, File file, String feedbackId, String feedbackTitle, String category, String backupSvr, long batchId, String extra) {
        BufferedInputStream bis = null;
        boolean result = false;
        if (file == null || !file.exists() || file.length() == 0) {
            reportUploadStatus(uin, -1);
            return false;
        }
        long total_size = file.length();
        // Batch id 0 is replaced by the current Unix time in seconds, so every chunk of this
        // upload shares one id.
        if (batchId == 0) {
            batchId = System.currentTimeMillis() / 1000;
        }
        Logger7.warn("WnsUploader", "uploadFile svr = " + svr + ", batchid = " + batchId + ", attachinfo = " + extra);
        byte[] buf = new byte[524288];
        try {
            bis = new BufferedInputStream(new FileInputStream(file));
            long offset = 0;
            // The network type is captured once before the loop. A null type is mapped to NONE so
            // the per-chunk comparison has a value to compare with.
            NetworkType preNetType = NetworkHelper.networkMonitor.getNetworkType();
            if (preNetType == null) {
                preNetType = NetworkType.NONE;
            }
            while (true) {
                int bytesRead = bis.read(buf, 0, buf.length);
                if (-1 == bytesRead) {
                    break;
                } else if (preNetType != NetworkHelper.networkMonitor.getNetworkType()) {
                    // Cancel the upload when the network type changes mid-transfer
                    Logger7.warn("WnsUploader", "Network switching, cancel the file send ~_~!, [" + preNetType + "->" + NetworkHelper.networkMonitor.getNetworkType() + "]");
                    result = false;
                    break;
                } else {
                    // Copying into an exactly sized packet keeps unused buffer bytes out of the
                    // final, shorter chunk.
                    byte[] packet = new byte[bytesRead];
                    System.arraycopy(buf, 0, packet, 0, packet.length);
                    boolean sendResult = sendChunk(svr, backupSvr, uin, packet, packet.length, feedbackId, feedbackTitle, category, batchId, extra, total_size, offset);
                    result = sendResult;
                    if (sendResult) {
                        reportUploadStatus(uin, 0);
                    } else {
                        reportUploadStatus(uin, lastErrorCode);
                    }
                    if (!sendResult) {
                        break;
                    }
                    // The offset advances only after a successful send, so the server receives
                    // each chunk's start position.
                    offset += (long) bytesRead;
                }
            }
        } catch (IOException e) {
            Logger8.log(8, "WnsUploader", "", e);
            result = false;
        } finally {
            // The stream is closed whether the loop finished, stopped early, or threw.
            IoUtil.closeQuietly(bis);
        }
        return result;
    }

    /**
     * Builds a report holding one LogInfo that carries the chunk bytes and its offset. uin, offset
     * and total_size are cast to int. feedbackId fills sFeedbackTitle and feedbackTitle fills
     * sFeedback. Any exception returns false and leaves lastErrorCode as the last post set it.
     */
    private static boolean sendChunk(String svr, String backupSvr, long uin, byte[] chunk, int chunkLength, String feedbackId, String feedbackTitle, String category, long batchId, String extra, long total_size, long offset) {
        try {
            WnsCmdReportLog report = new WnsCmdReportLog();
            report.loglist = new ArrayList<>();
            LogInfo log = new LogInfo();
            log.time = 0;
            log.uin = (int) uin;
            log.hint1 = 0;
            log.hint2 = 0;
            log.loglevel = 0;
            log.log_detail = "";
            log.log_binary_detail = chunk;
            log.offset = (int) offset;
            report.loglist.add(log);
            report.qua = WnsGlobal.a().c();
            report.plat = 2;
            report.version = 0; // the client keeps its version only as text (WnsGlobal.a().b())
            report.size = report.loglist.size();
            report.UID = TicketManager.getUidBytes(uin);
            report.sUID = ByteUtils.bytesToString(report.UID);
            report.sFeedbackTitle = feedbackId;
            report.sFeedback = feedbackTitle;
            report.category = category;
            report.total_size = (int) total_size;
            report.attach_info = extra;
            report.batchid = batchId;
            return sendWithFallback(svr, backupSvr, "POST", new LogReportRequest(uin, WupCodec.encode(report), true, false).build(0, true));
        } catch (Exception e) {
            Logger8.log(8, "WnsUploader", "", e);
            return false;
        }
    }

    /**
     * Posts the same bytes to backupSvr only when the first post failed and a backup is given, so
     * there are at most two attempts.
     */
    private static boolean sendWithFallback(String svr, String backupSvr, String method, byte[] reqData) {
        boolean result = postWithProxyMode(svr, null, method, reqData);
        if (result || backupSvr == null) {
            return result;
        }
        return postWithProxyMode(backupSvr, null, method, reqData);
    }

    /**
     * In NeverTry mode it tries a direct request first and then, if a proxy is available, a
     * request through Http.a.a; the first success fixes proxyMode. Both timeouts are 60000 ms.
     * lastErrorCode holds the last attempt's code, and success is judged by Http.a on that code.
     * sendWithFallback always passes null as hostHeader.
     */
    private static boolean postWithProxyMode(String svr, String hostHeader, String method, byte[] reqData) {
        boolean result = false;
        switch (proxyMode) {
            case NeverTry:
                lastErrorCode = Http.a(svr, method, reqData, false, null, 60000, 60000, hostHeader);
                result = Http.a(lastErrorCode);
                if (result) {
                    proxyMode = Http.HttpProxyMode.Direct;
                    break;
                }
                // If the direct try fails and no proxy is available, the mode stays NeverTry, so
                // the next call tries both routes again.
                if (NetworkUtil.isProxyAvailable()) {
                    lastErrorCode = Http.a(svr, method, reqData, false, Http.a.a, 60000, 60000, hostHeader);
                    result = Http.a(lastErrorCode);
                    if (result) {
                        proxyMode = Http.HttpProxyMode.ViaProxy;
                        break;
                    }
                }
                break;
            case Direct:
                lastErrorCode = Http.a(svr, method, reqData, false, null, 60000, 60000, hostHeader);
                result = Http.a(lastErrorCode);
                break;
            case ViaProxy:
                lastErrorCode = Http.a(svr, method, reqData, false, Http.a.a, 60000, 60000, hostHeader);
                result = Http.a(lastErrorCode);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Records the uin, the command "feedback.uploadfile", retCode and fixed values for the other
     * keys. It then reports, flushes and uploads at once, so every call triggers a report upload.
     * Callers pass 0 for success, -1 for a missing or empty file, and otherwise lastErrorCode.
     */
    public static void reportUploadStatus(long uin, int retCode) {
        Statistic statistic = ReportManager.getInstance().createStatistic();
        statistic.setValue(9, Long.valueOf(uin));
        statistic.setValue(10, "feedback.uploadfile");
        statistic.setValue(12, Integer.valueOf(1));
        statistic.setValue(11, Integer.valueOf(retCode));
        statistic.setValue(17, "");
        statistic.setValue(13, Integer.valueOf(0));
        statistic.setValue(14, Integer.valueOf(0));
        statistic.setValue(15, "N/A");
        statistic.setValue(16, "0");
        statistic.setValue(18, Integer.valueOf(0));
        ReportManager.getInstance().report(statistic);
        ReportManager.getInstance().flush();
        ReportManager.getInstance().upload();
    }
}
