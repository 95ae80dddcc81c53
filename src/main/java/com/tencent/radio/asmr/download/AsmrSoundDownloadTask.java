/*
 * Downloads one ASMR sound item through the base DownloadTask and forwards each outcome to a
 * TaskListener, keyed by the sound item id. createTask derives the save path from the
 * M4aFileNameGenerator, so it matches the path the manager checks for cached files. start adds
 * vkey parameters to the URL before the base class begins. Progress reports are gated, and the
 * listener is told about each event before the base handler runs. Tasks report themselves as not
 * persistent, and the listener field is transient, so it is not serialized with the task.
 */
package com.tencent.radio.asmr.download;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.radio.download.task.DownloadTask;

import zalrenix.Logger3;
import zalrenix.M4aFileNameGenerator;
import zalrenix.RadioUtil;
import zalrenix.IpAddressUtils;
import zalrenix.DownloadErrorHelper;

@Table
public class AsmrSoundDownloadTask extends DownloadTask {

    private static final String TAG = "AsmrSoundDownloadTask";

    /**
     * Downloaded byte count at the last forwarded progress report; updated only when a report
     * passes the gate.
     */
    private long mLastProgress;

    private String mSoundItemId;

    /**
     * May be null, so each callback checks it before use.
     */
    @Nullable
    private transient TaskListener mTaskListener;

    /**
     * Kept from shrinking for reflective creation; a task built this way has no item id or
     * listener.
     */
    @Keep
    public AsmrSoundDownloadTask() {
    }

    @NonNull
    public static AsmrSoundDownloadTask createTask(@NonNull String soundItemId, @NonNull String url, M4aFileNameGenerator store, @Nullable TaskListener listener) {
        // The item id serves as both the item key and the group id, the business id is the class
        // tag, and isCover is false.
        return new AsmrSoundDownloadTask(soundItemId, TAG, url, soundItemId, store.getFilePath(store.getFileNameFor(soundItemId)), false, listener);
    }

    private AsmrSoundDownloadTask(@NonNull String soundItemId, String bizID, String downloadUrl, String groupID, String filePath,
                                  boolean isCover, @Nullable TaskListener listener) {
        super(bizID, downloadUrl, groupID, filePath, isCover, true);
        this.mSoundItemId = soundItemId;
        this.mTaskListener = listener;
    }

    @Override
    public void start() {
        Logger3.info(TAG, "onRun: ");
        // Rewritten before super.start so the download that starts uses the URL with the added
        // parameters.
        setDownloadUrl(RadioUtil.appendVkeyParams(getDownloadUrl()));
        super.start();
    }

    @Override
    public int getPriority() {
        return 16;
    }

    @Override
    public boolean isPersistent() {
        return false;
    }

    @Override
    public void onDownloadProgress(String savePath, long total, long downloaded) {
        // Forwards a report to the listener only when the check passes, which limits listener
        // calls; the base class still gets every report.
        if (IpAddressUtils.shouldUpdateProgress(total, mLastProgress, downloaded)) {
            mLastProgress = downloaded;
            if (mTaskListener != null) {
                mTaskListener.onProgress(mSoundItemId, total, downloaded);
            }
        }
        super.onDownloadProgress(savePath, total, downloaded);
    }

    @Override
    public void onDownloadSuccess(String url, String savePath, DownloadResult result) {
        if (mTaskListener != null) {
            mTaskListener.onSuccess(mSoundItemId, savePath);
        }
        super.onDownloadSuccess(url, savePath, result);
    }

    @Override
    public void onDownloadFailed(String errMsg, int errCode, String realUrl, DownloadResult result) {
        if (mTaskListener != null) {
            // The listener gets a message derived from errCode instead of the raw errMsg.
            mTaskListener.onFailed(mSoundItemId, DownloadErrorHelper.getErrorMessage(errCode));
        }
        super.onDownloadFailed(errMsg, errCode, realUrl, result);
    }

    @Override
    public void onDownloadCancel(String url, String msg) {
        if (mTaskListener != null) {
            mTaskListener.onCancel(mSoundItemId, msg);
        }
        super.onDownloadCancel(url, msg);
    }

    public interface TaskListener {
        /**
         * onProgress
         *
         * @param soundItemId soundItemId.
         * @param total 总量.
         * @param downloaded 下载量.
         */
        void onProgress(String soundItemId, long total, long downloaded);

        /**
         * onSuccess
         *
         * @param soundItemId soundItemId.
         * @param filePath 文件路径.
         */
        void onSuccess(String soundItemId, String filePath);

        /**
         * onFailed
         *
         * @param soundItemId soundItemId.
         * @param errMsg 错误信息.
         */
        void onFailed(String soundItemId, String errMsg);

        /**
         * onCancel
         *
         * @param soundItemId soundItemId.
         * @param msg 信息.
         */
        void onCancel(String soundItemId, String msg);

    }
}
