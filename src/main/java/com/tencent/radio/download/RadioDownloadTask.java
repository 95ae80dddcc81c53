/*
 * Represents one queued show audio download and connects three parties. The task manager drives it
 * through the ITask callbacks: add to queue, prepare, run, pause, remove and fail. The shared
 * TaskDownloader performs the transfer and reports back through the AudioDownloadListener methods.
 * Each progress and outcome event is forwarded, keyed by task id and show id, to both
 * DownloadRecordManager and DownloadListenerBus. Preparation builds the download URL, first
 * requesting a key for charged shows that lack one. The task persists its identity through
 * writeExternal and readExternal, and orders itself by numeric task id.
 */
package com.tencent.radio.download;

import EVBEBEX.Show;

import androidx.annotation.NonNull;
import android.text.TextUtils;

import com.tencent.app.AppRuntime;
import com.tencent.component.utils.LogUtil;
import com.tencent.component.utils.NetworkUtils;
import com.tencent.radio.R;
import zalrenix.RadioUtil;
import zalrenix.StrongKeyManager;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;
import com.tencent.radio.download.base.impl.ITask;
import com.tencent.radio.download.listener.AudioDownloadListener;
import com.tencent.radio.download.listener.DownloadListenerBus;
import com.tencent.radio.download.record.DownloadRecordManager;
import com.tencent.radio.download.record.db.ShowRecord;
import com.tencent.radio.download.util.DownloadKeyUtils;
import com.tencent.radio.pay.vkey.VKeyManager;

import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.concurrent.atomic.AtomicBoolean;

public class RadioDownloadTask implements AudioDownloadListener, ITask, Comparable<RadioDownloadTask> {

    private static final long serialVersionUID = 213422213254203L;

    // last progress reported to the listener bus
    protected long mLastProgress = 0;
    /**
     * Set by onRun and never cleared. Pause, remove and fail only call into the downloader after
     * it is set, so a task that never ran is not touched there.
     */
    protected final AtomicBoolean mHasRun = new AtomicBoolean(false);

    protected String mTaskId;
    protected int mCategory;
    String mSourceUrl;
    /**
     * Built by prepareDownloadUrl as mSourceUrl plus query parameters, or set through
     * setDownloadUrl. It is not persisted, so it stays null until preparation runs.
     */
    private String mDownloadUrl;
    private long mAudioSize;

    private boolean mRunInMobile;

    protected final TaskDownloader mDownloader;
    protected final DownloadListenerBus mListenerBus;
    private final DownloadRecordManager mRecordManager = DownloadRecordManager.getInstance();
    protected ITask.TaskManagerCallback mITaskManagerCallback;

    private String mShowId;
    private String mAlbumId;
    private int mAudioSpec;
    private boolean mNeedCharge;

    /**
     * Key derived from the source URL; it is passed as the source to the prepare and run
     * notifications and printed by toString.
     */
    private String mSourceKey;

    /**
     * Public no-argument constructor, used by newDownloadTask and by Externalizable restoration,
     * after which readExternal fills the fields.
     */
    public RadioDownloadTask() {
        mDownloader = TaskDownloader.getInstance();
        mListenerBus = DownloadListenerBus.getInstance();
        Class<NotDoVerifyClasses> verifyMarker = NotDoVerifyClasses.class;
    }

    protected RadioDownloadTask(String taskId, int category, String sourceUrl, long audioSize, boolean runInMobile,
                                String showId, String albumId, int audioSpec, boolean needCharge, String sourceKey) {
        mDownloader = TaskDownloader.getInstance();
        mListenerBus = DownloadListenerBus.getInstance();

        mTaskId = taskId;
        mCategory = category;
        mSourceUrl = sourceUrl;
        mAudioSize = audioSize;
        mRunInMobile = runInMobile;

        mShowId = showId;
        mAlbumId = albumId;
        mAudioSpec = audioSpec;
        mNeedCharge = needCharge;
        mSourceKey = sourceKey;
        Class<NotDoVerifyClasses> verifyMarker = NotDoVerifyClasses.class;
    }

    /**
     * Mobile-network permission is taken from whether the device is on a mobile network at the
     * moment the task is created.
     */
    public static RadioDownloadTask newDownloadTask(@NonNull ShowRecord record) {
        return newDownloadTask(record, NetworkUtils.isMobileNetwork(AppRuntime.getInstance().getContext()));
    }

    public static RadioDownloadTask newDownloadTask(@NonNull ShowRecord record, boolean runInMobile) {
        RadioDownloadTask task = new RadioDownloadTask();
        // URL and size both come from the record's audio at its chosen spec. The source key below
        // is derived from this URL, so this URL must be set first.
        task.mSourceUrl = RadioUtil.getAudioUrl(record.getAudio(), (byte) record.audioSpec);
        task.mAudioSize = RadioUtil.getAudioSize(record.getAudio(), (byte) record.audioSpec);
        task.mCategory = record.category;
        // Task ids are numeric strings from DownloadTaskIdProvider, and compareTo depends on this
        // when it parses them as long.
        task.mTaskId = String.valueOf(DownloadTaskIdProvider.nextId());
        task.mShowId = record.showId;
        task.mAlbumId = record.albumId;
        task.mAudioSpec = record.audioSpec;
        task.mNeedCharge = record.needCharge();
        task.mSourceKey = sourceKeyOf(task.mSourceUrl);
        task.mRunInMobile = runInMobile;
        return task;
    }

    @Override
    public boolean runInMobile() {
        return mRunInMobile;
    }

    @Override
    public String getTaskId() {
        return mTaskId;
    }

    @Override
    public int getCategory() {
        return mCategory;
    }

    @Override
    public void onAddToQueue() {
        onDownloadPrepare(getSourceKey());
    }

    @Override
    public void onPrepareRun() {
        // A charged show without a key cannot build its URL yet, so a key request runs with a
        // VKeyCallback holding this task. Otherwise the URL is built and preparation is reported
        // as successful at once.
        if (mNeedCharge && !VKeyManager.getInstance().hasVKey(mShowId)) {
            VKeyManager.getInstance().requestVKey(mShowId, mAlbumId, new VKeyCallback(this));
        } else {
            prepareDownloadUrl();
            notifyTaskPrepareFinish(true);
        }
    }

    private void prepareDownloadUrl() {
        // Only show id, album id and charge flag are filled; the other Show fields passed below
        // keep the values a new Show holds.
        Show show = new Show();
        show.showID = mShowId;
        show.albumID = mAlbumId;
        show.isCharge = mNeedCharge ? 1 : 0;
        mDownloadUrl = mSourceUrl + RadioUtil.buildUrlParams(show.showID, StrongKeyManager.isShowEligible(show), show.audioURL, show.idType, (byte) mAudioSpec);
    }

    /**
     * Without a registered manager callback, the preparation result is dropped.
     */
    protected void notifyTaskPrepareFinish(boolean isPrepared) {
        if (mITaskManagerCallback != null) {
            mITaskManagerCallback.onTaskStopped(this, isPrepared);
        }
    }

    @Override
    public boolean onRun() {
        // compareAndSet leaves the flag true on repeated runs.
        mHasRun.compareAndSet(false, true);
        onDownloadRun(getSourceKey());
        // Returns true only when the downloader's download call returns null.
        return mDownloader.download(this) == null;
    }

    @Override
    public boolean onPause() {
        if (mHasRun.get()) {
            mDownloader.pause(this);
        }
        // Returns false whether or not a pause was issued.
        return false;
    }

    @Override
    public void onRemove() {
        if (mHasRun.get()) {
            mDownloader.remove(this);
        }
    }

    @Override
    public void onFail() {
        // Reports a generic failure with code 101 and a localized message, not an error from the
        // downloader.
        if (mListenerBus != null) {
            mListenerBus.onDownloadFailed(mShowId, 101,
                    RadioUtil.getString(R.string.download_fail_unkonw));
        }
        if (mHasRun.get()) {
            mDownloader.remove(this);
        }
    }

    @Override
    public void onFinish(boolean result) {
        // Success and failure from the downloader reach the task manager through this callback;
        // cancellation does not call it.
        if (mITaskManagerCallback != null) {
            mITaskManagerCallback.onTaskStarted(this, result);
        }
    }

    @Override
    public void onResponse(boolean result, Object response) {

    }

    @Override
    public ITask.TaskConfig getTaskConfig() {
        return null;
    }

    @Override
    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
        // Fields must be read in the same order and with the same types that writeExternal writes
        // them. The download URL and the run flag are not restored, so preparation has to run
        // again after a restore.
        mSourceUrl = (String) in.readObject();
        mTaskId = (String) in.readObject();
        mCategory = in.readInt();
        mRunInMobile = in.readBoolean();
        mAudioSize = in.readLong();

        mShowId = (String) in.readObject();
        mAlbumId = (String) in.readObject();
        mNeedCharge = in.readBoolean();
        mSourceKey = (String) in.readObject();
    }

    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
        out.writeObject(mSourceUrl);
        out.writeObject(mTaskId);
        out.writeInt(mCategory);
        out.writeBoolean(mRunInMobile);
        out.writeLong(mAudioSize);

        out.writeObject(mShowId);
        out.writeObject(mAlbumId);
        out.writeBoolean(mNeedCharge);
        out.writeObject(mSourceKey);
    }

    /**
     * Marks the task's record as prepared, then notifies listeners of this show through the bus.
     */
    public void onDownloadPrepare(String source) {
        mRecordManager.markPrepare(mTaskId);
        if (mListenerBus != null) {
            mListenerBus.onPrepare(mShowId);
        }
    }

    public void onDownloadRun(String source) {
        // Marks the record as running and notifies listeners of this show.
        mRecordManager.markRun(mTaskId);
        if (mListenerBus != null) {
            mListenerBus.onRun(mShowId);
        }
    }

    @Override
    public void onDownloadProgress(String source, long currentBytes, long totalBytes) {
        // The record manager sees every update. The listener bus sees only those that
        // DownloadKeyUtils.shouldReportProgress accepts, given the last reported value.
        mRecordManager.onDownloadProgress(mTaskId, currentBytes, totalBytes);
        if (!DownloadKeyUtils.shouldReportProgress(currentBytes, mLastProgress, totalBytes)) {
            return;
        }
        mLastProgress = totalBytes;

        if (mListenerBus != null) {
            mListenerBus.onDownloadProgress(mShowId, currentBytes, totalBytes);
        }
    }

    @Override
    public void onDownloadSuccess(String source, String cachePath) {
        mRecordManager.onDownloadSuccess(mTaskId, cachePath);
        if (mListenerBus != null) {
            mListenerBus.onDownloadSuccess(mShowId, cachePath);
        }
        onFinish(true);
    }

    /**
     * Makes the same record and bus updates as onDownloadSuccess but skips onFinish, so the task
     * manager callback is not invoked.
     */
    public void onFileExit(String source, String cachePath) {
        mRecordManager.onDownloadSuccess(mTaskId, cachePath);
        if (mListenerBus != null) {
            mListenerBus.onDownloadSuccess(mShowId, cachePath);
        }
    }

    @Override
    public void onDownloadFailed(String source, int error, String errorMsg) {
        // Failure is recorded and broadcast, then reported to the manager as finished with false.
        mRecordManager.onDownloadFailed(mTaskId, error, errorMsg);
        if (mListenerBus != null) {
            mListenerBus.onDownloadFailed(mShowId, error, errorMsg);
        }
        onFinish(false);
    }

    @Override
    public void onDownloadCancel(String source, String filePath) {
        // Cancellation is recorded and broadcast only; the manager callback is not invoked.
        mRecordManager.onDownloadCancel(mTaskId, filePath);
        if (mListenerBus != null) {
            mListenerBus.onDownloadCancel(mShowId, filePath);
        }
    }

    @Override
    public void setTaskManagerCallback(ITask.TaskManagerCallback callback) {
        mITaskManagerCallback = callback;
    }

    public String getSourceUrl() {
        return mSourceUrl;
    }

    public String getDownloadUrl() {
        return mDownloadUrl;
    }

    public void setDownloadUrl(String url) {
        mDownloadUrl = url;
    }

    public String getSourceUrlWithNewKey() {
        // Returns a converted copy when the URL is not already in the new key format; mSourceUrl
        // itself is left unchanged.
        String sourceUrl = mSourceUrl;
        if (!DownloadKeyUtils.isNewKeyFormat(sourceUrl)) {
            sourceUrl = DownloadKeyUtils.withNewKey(sourceUrl);
        }
        return sourceUrl;
    }

    public String getSourceKey() {
        return mSourceKey;
    }

    private static String sourceKeyOf(String sourceUrl) {
        return DownloadKeyUtils.sourceKeyOf(sourceUrl);
    }

    public long getAudioSize() {
        return mAudioSize;
    }

    public boolean isTaskAvailable() {
        // A task is available only with a non-empty show id and task id, plus an existing record
        // whose status is not 3.
        if (TextUtils.isEmpty(mShowId) || TextUtils.isEmpty(mTaskId)) {
            return false;
        }
        ShowRecord showRecord = DownloadRecordManager.getInstance().getShowRecord(mTaskId);
        // status 3 means the record has finished
        if (showRecord == null || showRecord.mStatus == 3) {
            String errMsg = (showRecord == null) ? "showRecord is null" : "showRecord is finish";
            LogUtil.i("Local-RadioDownloadTask", errMsg);
            return false;
        }
        return true;
    }

    public void setRunInMobile(boolean runInMobile) {
        mRunInMobile = runInMobile;
    }

    public String getShowId() {
        return mShowId;
    }

    @Override
    public String toString() {
        String showId = "showId = " + mShowId;
        String taskId = ", mTaskId = " + getTaskId();
        String category = ", mCategory = " + getCategory();
        String sourceUrl = ", mSourceUrl = " + getSourceKey();
        return showId + taskId + category + sourceUrl;
    }

    public String toDebugString() {
        StringBuilder builder = new StringBuilder();
        builder.append("mTaskId = " + getTaskId()).append('\n');
        builder.append("mCategory = " + getCategory()).append('\n');
        builder.append("mSourceUrl = " + getSourceKey()).append('\n');
        return builder.toString();
    }

    @Override
    public int compareTo(@NonNull RadioDownloadTask another) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id. Comparing as
        // numbers puts id "9" before "10", which string comparison would not.
        long selfKey = Long.valueOf(this.getTaskId());
        long thatKey = Long.valueOf(another.getTaskId());
        return (selfKey > thatKey) ? 1 : (selfKey == thatKey ? 0 : -1);
    }
}
