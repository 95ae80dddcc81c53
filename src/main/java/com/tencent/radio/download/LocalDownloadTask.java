/*
 * Wraps one show's audio download as a stored task. It builds the download URL, save path and
 * source key from a show record, holds back the start of charged shows until a key check passes,
 * and passes each downloader callback to the record manager and the listener bus before the base
 * task. A start first checks that the task still has a live record, then rebuilds the URL with
 * query parameters and starts the base download. A failure claimed by the forbidden-show adapter
 * is swallowed, and onShowChanged later applies the refreshed audio data and restarts the task if
 * its status is still 1. Download outcomes are reported with the host and speed data captured at
 * prepare time.
 */
package com.tencent.radio.download;

import EVBEBEX.Album;
import EVBEBEX.Audio;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Transient;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.radio.download.record.model.ShowRecordEntity;
import com.tencent.radio.download.record.model.ShowRecordMeta;
import com.tencent.radio.download.task.DownloadTask;

import zalrenix.DatabaseConfig;
import zalrenix.SchemaListener;
import zalrenix.AddColumnQuery;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ShowCallbackAdapter;
import zalrenix.ShowObserverManager;
import zalrenix.DownloadTypeCache;
import zalrenix.RadioDownloadBus;
import zalrenix.OfflineDownloadManager;
import zalrenix.DownloadManager2;
import zalrenix.DownloadUtils2;
import zalrenix.StrongKeyManager;
import zalrenix.ReportRecordFactory2;
import zalrenix.BizReportManager;
import zalrenix.ReportFieldUtil;
import zalrenix.DownloadErrorHelper;
import zalrenix.TimeCheckManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Version 2 must match DbCallback.onUpgrade, which throws for any newer target version.
 */
@Table(version = 2, callback = LocalDownloadTask.DbCallback.class)
public class LocalDownloadTask extends DownloadTask implements ShowCallbackAdapter.ShowCallback
{
    private static final String TAG = "TaskManager-LocalDownloadTask";
    /**
     * Stored in place of a null source info, so reportDownload, which skips only null, still
     * reports for such tasks.
     */
    private static final String INVALID_SOURCE_INFO = "LDT_invalid_source_info";
    private String mSourceUrl;
    private String mShowId;
    private String mAlbumId;
    /**
     * Cast to byte whenever it selects a URL or size from an Audio, so only values in byte range
     * select as intended.
     */
    private int mAudioSpec;
    private boolean mNeedCharge;
    /**
     * -1 means no category, and then refreshPaths keeps the save path given at construction.
     */
    private int mLocalType = -1;
    private long mCreateTime;
    private int mIdType = -1;
    private Audio mAudioUrl;
    private String mShowSourceInfo = null;

    /**
     * Transient fields stay out of the stored row and start from their initializers in every
     * instance, loaded rows included.
     */
    @Transient
    protected long mLastProgress = 0L;
    /**
     * Set in onDownloadPrepare and read by the reports in later callbacks; volatile so a write on
     * one thread is seen by callbacks on another.
     */
    @Transient
    private volatile IpSpeedStruct mIpSpeedStruct;
    @Transient
    private final DownloadManager2 mRecordManager = DownloadManager2.getInstance();
    @Transient
    protected final RadioDownloadBus mListenerBus = RadioDownloadBus.getInstance();
    /**
     * Consulted on every failure, and reset on pause and cancel so retry state does not outlive a
     * stop.
     */
    @Transient
    private final ShowCallbackAdapter mForbiddenLogic = new ShowCallbackAdapter(this);

    /**
     * Leaves every field at its default, so local type and id type start at -1 until values are
     * filled in.
     */
    @Keep
    public LocalDownloadTask()
    {
    }

    protected LocalDownloadTask(String sourceUrl, String savePath, String backupPath, long size, String showId, String albumId, int audioSpec, boolean needCharge, int localType, boolean wifiMode, int idType, Audio audioUrl, String showSourceInfo)
    {
        // The source key comes from computeSourceKey, the same derivation applyShowInfo uses when
        // the URL changes, so the key stays tied to the URL.
        super("LocalDownloadTask", sourceUrl, computeSourceKey(sourceUrl), savePath, wifiMode, true, size);
        this.mSourceUrl = sourceUrl;
        this.mShowId = showId;
        this.mAlbumId = albumId;
        this.mAudioSpec = audioSpec;
        this.mNeedCharge = needCharge;
        this.mLocalType = localType;
        // Creation time uses server time, not the device clock, and notifyCallback returns it.
        this.mCreateTime = TimeCheckManager.getInstance().getServerTimeMillis();
        this.mIdType = idType;
        this.mAudioUrl = audioUrl;
        this.mBackupPath = backupPath;
        this.mShowSourceInfo = ((showSourceInfo == null) ? INVALID_SOURCE_INFO : showSourceInfo);
    }

    public static LocalDownloadTask createTask(@NonNull ShowRecordEntity showRecordEntity, DownloadTypeCache downloadTypeCache)
    {
        // Wifi mode is false only on a connected non-wifi network with a category other than 2;
        // for example, category 2 over mobile data still gives true.
        boolean wifiMode = (showRecordEntity.category == 2) || (!NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())) || (NetworkUtils2.isWifiNetwork(RadioContext.getInstance().getContext()));
        return buildTask(showRecordEntity, downloadTypeCache, wifiMode);
    }

    private static LocalDownloadTask buildTask(@NonNull ShowRecordEntity showRecordEntity, DownloadTypeCache downloadTypeCache, boolean wifiMode)
    {
        // URL and size are both chosen by the same spec byte, so they describe the same audio
        // variant.
        String sourceUrl = RadioUtil.getAudioUrl(showRecordEntity.getAudio(), (byte) showRecordEntity.audioSpec);
        // The save path is keyed by show id, but the backup path is keyed by the source URL.
        String savePath = downloadTypeCache.getReporter(showRecordEntity.getCategory()).getFilePath(showRecordEntity.showId);
        String backupPath = downloadTypeCache.getReporter(showRecordEntity.getCategory()).getFilePathInStorage(sourceUrl);
        int size = RadioUtil.getAudioSize(showRecordEntity.getAudio(), (byte) showRecordEntity.audioSpec);
        String showId = showRecordEntity.showId;
        String albumId = showRecordEntity.albumId;
        int spec = showRecordEntity.audioSpec;
        boolean needUseStrongKey = showRecordEntity.needUseStrongKey();
        int category = showRecordEntity.getCategory();
        // Without a show, id type is -1, audio is null and source info is null, which the
        // constructor turns into the invalid marker.
        int idType = showRecordEntity.show != null ? showRecordEntity.show.idType : -1;
        Audio audioUrl = showRecordEntity.show != null ? showRecordEntity.show.audioURL : null;
        String showSourceInfo = showRecordEntity.show != null ? showRecordEntity.show.sourceInfo : null;
        return new LocalDownloadTask(sourceUrl, savePath, backupPath, size, showId, albumId, spec,
                needUseStrongKey, category, wifiMode, idType, audioUrl, showSourceInfo);
    }

    /**
     * Updates URL, download URL, key, size and audio together so they stay consistent; a null info
     * or show leaves all of them untouched.
     */
    private void applyShowInfo(ShowInfo showInfo)
    {
        if ((showInfo == null) || (showInfo.show == null)) {
            return;
        }

        mSourceUrl = RadioUtil.getAudioUrl(showInfo.show.audioURL, (byte) mAudioSpec);
        // The plain URL is stored here, and refreshPaths appends the query parameters on the next
        // start.
        mDownloadUrl = mSourceUrl;
        mSourceKey = computeSourceKey(mSourceUrl);
        mSize = RadioUtil.getAudioSize(showInfo.show.audioURL, (byte) mAudioSpec);
        mAudioUrl = showInfo.show.audioURL;
    }

    @Override
    public int getPriority()
    {
        return super.getPriority();
    }

    @Override
    public String getTaskId()
    {
        return mTaskId;
    }

    public long notifyCallback()
    {
        return mCreateTime;
    }

    @Override
    public void onEnqueued()
    {
        // Passing null clears any speed data from an earlier run, so reports do not reuse it.
        onDownloadPrepare(getSourceKey(), null);
    }

    @Override
    public void start()
    {
        // A task whose record is gone or has status 3 stops instead of downloading.
        if (!isTaskValid()) {
            stop();
            return;
        }

        // The gate may finish later on the main thread, and the paths are refreshed only after it
        // passes, so the URL carries current parameters.
        setCallback((isOk, errorCode, errorMsg) -> {
            if (isOk) {
                refreshPaths();
                super.start();
            } else {
                // A failed key fetch goes through onDownloadFailed with no result, so it is
                // reported and may also be claimed by the forbidden logic.
                LocalDownloadTask.this.onDownloadFailed(this.mSourceUrl, errorCode, errorMsg, null);
            }
        });
    }

    // Charged shows need a valid strong vkey before the download may start.
    private void setCallback(ResultCallback callback)
    {
        if (!mNeedCharge) {
            callback.onResult(true, 0, null);
            return;
        }

        if (StrongKeyManager.getInstance().hasValidVkey(mShowId)) {
            callback.onResult(true, 0, null);
            return;
        }

        // The fetch result is posted to the main thread before the callback runs; a failed fetch
        // reports the fixed code 119 with its helper message.
        StrongKeyManager.getInstance().fetchVkey(mShowId, mAlbumId, (vkey, success) -> {
            MainThreadUtils.postToMain(() -> {
                if (success) {
                    callback.onResult(true, 0, null);
                } else {
                    int errorCode = 119;
                    callback.onResult(false, errorCode, DownloadErrorHelper.getErrorMessage(errorCode));
                }
            });
        });
    }

    private void refreshPaths()
    {
        // Built from mSourceUrl each time, so repeated starts never add the parameters twice.
        mDownloadUrl = mSourceUrl + RadioUtil.buildUrlParams(mShowId, mNeedCharge, mAudioUrl, mIdType, (byte) mAudioSpec);
        if (mLocalType != -1) {
            // Re-resolved from the current category paths, so a changed storage location is picked
            // up on restart.
            mSavePath = ShowObserverManager.getInstance().getCategoryPaths().getReporter(mLocalType).getFilePath(mShowId);
        }
    }

    @Override
    public void pause()
    {
        mForbiddenLogic.reset();
        super.pause();
    }

    @Override
    public void cancel()
    {
        mForbiddenLogic.reset();
        super.cancel();
    }

    @Override
    public void fail()
    {
        super.fail();
    }

    @Override
    public void succeed()
    {
        super.succeed();
    }

    @Override
    public void onDownloadPrepare(String sourceKey, IpSpeedStruct ipSpeedStruct)
    {
        mIpSpeedStruct = ipSpeedStruct;
        mRecordManager.onDownloadPrepare(mTaskId, null);

        if (mListenerBus != null) {
            mListenerBus.onDownloadPrepare(mShowId, null);
        }

        super.onDownloadPrepare(sourceKey, mIpSpeedStruct);
    }

    @Override
    public void onPrepared(String sourceKey)
    {
        mRecordManager.onDownloadRun(mTaskId);

        if (mListenerBus != null) {
            mListenerBus.onDownloadRun(mShowId);
        }

        super.onPrepared(sourceKey);
    }

    @Override
    public void onDownloadProgress(String sourceKey, long finished, long total)
    {
        // The record manager sees every progress tick, while listeners get only those that
        // shouldUpdateProgress lets through when compared with mLastProgress.
        mRecordManager.onDownloadProgress(mTaskId, finished, total);

        if (DownloadUtils2.shouldUpdateProgress(finished, mLastProgress, total)) {
            mLastProgress = total;

            if (mListenerBus != null) {
                mListenerBus.onDownloadProgress(mShowId, finished, total);
            }
        }

        super.onDownloadProgress(sourceKey, finished, total);
    }

    @Override
    public void onDownloadSuccess(String sourceKey, String cachedPath, DownloadResult result)
    {
        // A success callback can carry a status that did not succeed; its fail reason is then
        // reported, yet the rest of the success path still runs.
        if (!result.getStatus().isSucceed()) {
            reportDownload(result.getStatus().getFailReason(), sourceKey, mShowId, mAlbumId, mShowSourceInfo, result, mIpSpeedStruct);
        } else {
            reportDownload(0, sourceKey, mShowId, mAlbumId, mShowSourceInfo, result, mIpSpeedStruct);
        }

        // Offline data for the show is requested after every success callback, whatever the
        // reported status.
        OfflineDownloadManager.getInstance().downloadOfflineData(mShowId);

        mRecordManager.onDownloadSuccess(mTaskId, cachedPath, result);

        if (mListenerBus != null) {
            mListenerBus.onDownloadSuccess(mShowId, cachedPath, result);
        }

        super.onDownloadSuccess(sourceKey, cachedPath, result);
    }

    @Override
    public void onDownloadFailed(String sourceKey, int resultCode, String errorMessage, DownloadResult result)
    {
        Logger3.warn(TAG, "onDownloadFailed, errorCode = " + resultCode + ", msg = " + errorMessage);
        // The show data is being refreshed; the task is retried from onShowChanged.
        if (checkForbidden(resultCode)) {
            Logger3.warn(TAG, "onDownloadFailed should update data");
            return;
        }

        reportDownload(resultCode, sourceKey, mShowId, mAlbumId, mShowSourceInfo, result, mIpSpeedStruct);

        mRecordManager.onDownloadFailed(mTaskId, resultCode, errorMessage, null);

        if (mListenerBus != null) {
            mListenerBus.onDownloadFailed(mShowId, resultCode, errorMessage, null);
        }

        super.onDownloadFailed(sourceKey, resultCode, errorMessage, result);
    }

    /**
     * Rebuilds a minimal ShowInfo from the stored ids, source info and charge flag (1 or 0) so the
     * adapter can judge the error code.
     */
    private boolean checkForbidden(int resultCode)
    {
        Show show = new Show();
        show.showID = mShowId;
        show.sourceInfo = mShowSourceInfo;
        show.isCharge = mNeedCharge ? 1 : 0;
        Album album = new Album();
        album.albumID = mAlbumId;
        ShowInfo showInfo = RadioUtil.createShowInfo(show, album, null);
        return mForbiddenLogic.retryOnForbidden(showInfo, resultCode);
    }

    @Override
    public void onDownloadCancel(String sourceKey, String cachedPath)
    {
        // A cancel is reported as code 0 with no result, so its rate is 0 and its down type is 1.
        reportDownload(0, sourceKey, mShowId, mAlbumId, mShowSourceInfo, null, mIpSpeedStruct);

        mRecordManager.onDownloadCancel(mTaskId, cachedPath);

        if (mListenerBus != null) {
            mListenerBus.onDownloadCancel(mShowId, cachedPath);
        }

        super.onDownloadCancel(sourceKey, cachedPath);
    }

    @Override
    public String getDownloadUrl()
    {
        return super.getDownloadUrl();
    }

    @Override
    public void setDownloadUrl(String downloadUrl)
    {
        super.setDownloadUrl(downloadUrl);
    }

    @Override
    public String getSourceKey()
    {
        return super.getSourceKey();
    }

    private static String computeSourceKey(String sourceUrl)
    {
        return DownloadUtils2.trimAfterAmpersand(sourceUrl);
    }

    /**
     * Empty show or task id fails at once; otherwise the task is valid only when a record copy
     * exists with a status other than 3.
     */
    private boolean isTaskValid()
    {
        if (TextUtils.isEmpty(mShowId) || TextUtils.isEmpty(mTaskId)) {
            return false;
        }

        ShowRecordMeta record = DownloadManager2.getInstance().getRecordCopyByTaskId(mTaskId);
        boolean valid = (record != null) && record.getStatus() != 3;

        if (!valid) {
            Logger3.warn(TAG, record == null ? "showRecord is null" : "showRecord is finish");
        }
        return valid;
    }

    @Override
    public String toString()
    {
        return "showId = " + mShowId + ", mTaskId = " + getTaskId() + ", mSourceUrl = " + getSourceKey() + ", mPriority = " + getPriority();
    }

    // Reports the download outcome; skipped when the show has no source info.
    private static void reportDownload(int errorCode, String sourceKey, String showId, String albumId, String showSourceInfo, DownloadResult result, IpSpeedStruct ipSpeedStruct)
    {
        // mShowSourceInfo is never null after the constructor runs, so this return applies only to
        // a null passed from elsewhere.
        if (showSourceInfo == null) {
            return;
        }

        long downloadRate = 0L;
        String ip = null;
        if (ipSpeedStruct != null) {
            // The host prefers the IP and falls back to the CDN name when the IP is empty.
            ip = TextUtils.isEmpty(ipSpeedStruct.ip) ? ipSpeedStruct.cdn : ipSpeedStruct.ip;
        }
        int downType = 1;
        if (result != null) {
            long size = result.getContent() == null ? 0L : result.getContent().actualSize;
            long time = result.getProcess() == null ? 0L : result.getProcess().length;
            // For example, 2048 bytes over a process length of 1000 gives 2048*1024/1000 = 2097; a
            // zero length gives 0 instead of dividing.
            downloadRate = time == 0L ? 0L : size * 1024L / time;
            if (result.getStatus() != null) {
                // HTTP 200 gives type 1 and any other code gives 2; with no result or status the
                // type stays 1.
                downType = result.getStatus().httpCode == 200 ? 1 : 2;
            }
        }

        DoReportV2Record report = ReportRecordFactory2.buildRecord("22", "307", null);
        ReportFieldUtil.putItemType(report, "2", showId);
        ReportFieldUtil.putField(report, "op_result", String.valueOf(errorCode));
        ReportFieldUtil.putField(report, "album_id", albumId);
        ReportFieldUtil.putField(report, "show_id", showId);
        ReportFieldUtil.putField(report, "download_rate", String.valueOf(downloadRate));
        ReportFieldUtil.putField(report, "host", ip);
        ReportFieldUtil.putField(report, "free_net_ip", null);
        ReportFieldUtil.putField(report, "down_type", String.valueOf(downType));
        if (errorCode != 0) {
            // The source key is attached only to failed reports.
            ReportFieldUtil.putField(report, "refer", sourceKey);
        }
        report.sourceInfo = showSourceInfo;
        // Each report is flushed at once, not batched.
        BizReportManager.getInstance().reportV2(report);
        BizReportManager.getInstance().flush();
    }

    @Override
    public void onShowChanged(boolean success, @NotNull String showId, @Nullable ShowInfo showInfo)
    {
        Logger3.warn(TAG, "onUpdateFinish, updateVKeySuccess = " + success + ", showId = " + showId);
        // Refreshed data is applied only for this task's own show, but the status check below runs
        // for any show id passed in.
        if (TextUtils.equals(showId, mShowId)) {
            if (showInfo != null) {
                applyShowInfo(showInfo);
            }
        }

        // Status 1 is the failed state, per the log text, so only a failed task restarts, and
        // start checks the record and the key again.
        if (getStatus() == 1) {
            Logger3.warn(TAG, "onUpdateFinish, current status still failed, run again");
            start();
        } else {
            Logger3.warn(TAG, "onUpdateFinish, updateVKeySuccess = " + success + ", status = " + getStatus());
        }
    }

    /**
     * setCallback passes isOk true with code 0 and a null message, or false with an error code and
     * its message.
     */
    public interface ResultCallback
    {
        void onResult(boolean isOk, int errorCode, String errorMsg);
    }

    /**
     * Applied through the table annotation when the stored table version changes.
     */
    public static final class DbCallback implements SchemaListener
    {
        @Keep
        public DbCallback()
        {
        }

        @Override
        public boolean onUpgrade(DatabaseConfig config, Class<?> table, int oldVersion, int newVersion)
        {
            // Guards against a version bump without new migration code here.
            if (newVersion > 2) {
                throw new AssertionError("handle db version upgrade when add new column!");
            }

            // Adds the source info column to the guest database; rows that existed before have no
            // value there.
            RadioContext.getInstance().getGuestDb().execute(new AddColumnQuery(table, "mShowSourceInfo"));
            Logger3.info(TAG,
                    "altering table 'LocalDownloadTask' adding advertRight as new column");
            return true;
        }

        @Override
        public boolean onDowngrade(DatabaseConfig config, Class<?> table, int oldVersion, int newVersion)
        {
            // Returning false leaves downgrades and schema changes unhandled by this listener.
            return false;
        }

        @Override
        public boolean onSchemaChanged(DatabaseConfig config, Class<?> table, int version)
        {
            return false;
        }
    }

}
