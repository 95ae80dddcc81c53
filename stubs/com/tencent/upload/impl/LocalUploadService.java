// Stand-in for the upload SDK (Tencent, not served): files are stored in the app cache and reported by their URL; the
// business request a UGC upload carries runs on the backend stand-in, whose answer is the upload's result.
package com.tencent.upload.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import com.tencent.upload.uinterface.AbstractUploadTask;
import com.tencent.upload.uinterface.IUploadLog;
import com.tencent.upload.uinterface.IUploadService;
import com.tencent.upload.uinterface.IUploadTaskCallback;
import com.tencent.upload.uinterface.Report;
import com.tencent.wns.backend.Backend;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import EVBEBEX.UploadWrapDownstream;
import zalrenix.UgcUploadTask;

/**
 * The upload service without an upload server: the file is copied into the app's cache under
 * cache/upload/, and the task's callback gets the result for the file:// URL it is stored under.
 * Callbacks run on the main thread.
 */
public class LocalUploadService implements IUploadService {
    public static final int ERROR_NOT_INITIALISED = -100;
    public static final int ERROR_FILE_NOT_FOUND = -101;
    public static final int ERROR_IO = -102;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The business command a UGC upload of each type carries (1 new show, 2 new album, 3 show edit, 5 album edit). */
    private static final Map<Integer, String> UGC_COMMANDS = Map.of(1, "DoAddShow", 2, "DoAddAlbum", 3, "DoEditShow", 5, "DoEditAlbum");

    private final Context context;
    private final IUploadLog log;
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Set<AbstractUploadTask> cancelled = Collections.synchronizedSet(new HashSet<>());

    public LocalUploadService(Context context, IUploadLog log) {
        this.context = context == null ? null : context.getApplicationContext();
        this.log = log;
    }

    /** The folder uploaded files are stored in. */
    public static File uploadDir(Context context) {
        return new File(context.getCacheDir(), "upload");
    }

    @Override
    public boolean upload(AbstractUploadTask task) {
        if (task == null) return false;
        cancelled.remove(task);
        Report report = task.getReportObj();
        report.startTime = System.currentTimeMillis();
        report.flowId = task.flowId;
        report.filePath = task.uploadFilePath;
        worker.execute(() -> store(task));
        return true;
    }

    private void store(AbstractUploadTask task) {
        IUploadTaskCallback cb = task.uploadTaskCallback;
        if (context == null) {
            fail(task, ERROR_NOT_INITIALISED, "upload service not initialised");
            return;
        }
        File src = task.uploadFilePath == null ? null : new File(task.uploadFilePath);
        if (src == null || !src.isFile()) {
            fail(task, ERROR_FILE_NOT_FOUND, "file not found: " + task.uploadFilePath);
            return;
        }
        post(() -> { if (cb != null) cb.onUploadStateChange(task, AbstractUploadTask.STATE_RUNNING); });
        File dir = uploadDir(context);
        String name = (task.md5 != null && !task.md5.isEmpty() ? task.md5 : Long.toHexString(System.nanoTime())) + "_" + src.getName();
        File dest = new File(dir, name);
        try {
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("can't create " + dir);
            copy(src, dest);
        } catch (IOException e) {
            if (log != null) log.e("LocalUploadService", "store failed", e);
            fail(task, ERROR_IO, String.valueOf(e.getMessage()));
            return;
        }
        if (cancelled.remove(task)) {
            dest.delete();
            return;
        }
        String url = Uri.fromFile(dest).toString();
        long size = dest.length();
        Report report = task.getReportObj();
        report.endTime = System.currentTimeMillis();
        report.retCode = 0;
        Object built = task.buildResult(url);
        String command = task instanceof UgcUploadTask ? UGC_COMMANDS.get(((UgcUploadTask) task).getUploadType()) : null;
        if (command != null && ((UgcUploadTask) task).getBondedData() != null) {
            // the business request the upload carries: the server runs it with the stored file
            Backend.Result r = Backend.get(context).handleUpload(Backend.CMD_PREFIX + command,
                    ((UgcUploadTask) task).getBondedData(), String.valueOf(task.iUin), url);
            if (r.code != 0) {
                fail(task, r.code, r.message);
                return;
            }
            built = new UploadWrapDownstream(r.body);
        }
        Object result = built;
        post(() -> {
            if (cb == null) return;
            cb.onUploadProgress(task, size, size);
            cb.onUploadStateChange(task, AbstractUploadTask.STATE_SUCCEED);
            cb.onUploadSucceed(task, result);
        });
    }

    private void fail(AbstractUploadTask task, int code, String msg) {
        Report report = task.getReportObj();
        report.endTime = System.currentTimeMillis();
        report.retCode = code;
        report.errMsg = msg;
        IUploadTaskCallback cb = task.uploadTaskCallback;
        post(() -> { if (cb != null) cb.onUploadError(task, code, msg); });
    }

    private static void post(Runnable r) { MAIN.post(r); }

    private static void copy(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[16 * 1024];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        }
    }

    @Override
    public boolean cancel(AbstractUploadTask task) {
        if (task == null) return false;
        cancelled.add(task);
        IUploadTaskCallback cb = task.uploadTaskCallback;
        post(() -> { if (cb != null) cb.onUploadStateChange(task, AbstractUploadTask.STATE_CANCELLED); });
        return true;
    }

    @Override
    public void prepare(Object config) { }

    @Override
    public void pauseAllTask() { }

    @Override
    public void setTestServer(int serverId) { }
}
