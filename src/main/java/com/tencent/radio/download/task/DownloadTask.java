/*
 * A persisted download job that carries a URL, source key, save path, optional size and network
 * options, and hands the transfer to the shared RadioDownloader. The downloader reports back
 * through the DownloadEventListener methods. onDownloadSuccess and onDownloadFailed map to succeed
 * and fail, which set the status and fire the finish listener once. start first checks for an
 * already complete file and, if found, reports success without downloading. pause and cancel
 * update status and notify the listener before asking the downloader to stop.
 */
package com.tencent.radio.download.task;

import android.text.TextUtils;

import androidx.annotation.Keep;

import com.tencent.component.db.annotation.Table;
import com.tencent.component.db.annotation.Transient;
import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;

import zalrenix.DebugState;
import zalrenix.DownloadPaths;
import zalrenix.DownloadEventListener;
import zalrenix.DownloadTaskManager;
import zalrenix.AppRuntime;
import zalrenix.Logger3;
import zalrenix.Preconditions2;
import zalrenix.RadioDownloader;

/**
 * 下载任务
 */
@Table
public class DownloadTask extends BaseTask implements DownloadEventListener {

    protected String mDownloadUrl;
    protected String mSourceKey;
    protected String mSavePath;
    protected String mBackupPath;
    protected boolean mJustRunInWifi;
    protected boolean mNeedIpRetry;
    /**
     * Size passed to the completeness check in start; -1 when built through the six-argument
     * constructor.
     */
    protected long mSize;

	/**
	 * 下载器
	 */
	@Transient
	protected RadioDownloader mDownloader = RadioDownloader.getInstance();

	private static final String TAG = "TaskManager-DownloadTask";

    @Keep
    public DownloadTask() {
        // DO NOT call constructor with parameters on this method
    }

    public DownloadTask(String taskId, String downloadUrl, String sourceKey, String savePath,
                        boolean justRunInWifi, boolean needIpRetry) {
        // Delegates with size -1, the value start later passes to DownloadPaths.isCompleteFile.
        this(taskId, downloadUrl, sourceKey, savePath, justRunInWifi, needIpRetry, -1);
    }

    public DownloadTask(String taskId, String downloadUrl, String sourceKey, String savePath,
                        boolean justRunInWifi, boolean needIpRetry, long size) {
        // The non-empty URL and path checks run only in debug or forced builds; otherwise empty
        // values are accepted unchanged.
        if (DebugState.isDebugOrForced(AppRuntime.getInstance().getApplication())) {
            Preconditions2.assertTrue(!TextUtils.isEmpty(downloadUrl));
            Preconditions2.assertTrue(!TextUtils.isEmpty(savePath));
        }
        // The stored id is the value from generateTaskId applied to the caller's id, not the raw
        // argument.
        mTaskId = DownloadTaskManager.generateTaskId(taskId);
        mDownloadUrl = downloadUrl;
        mSourceKey = sourceKey;
        mSavePath = savePath;
        mJustRunInWifi = justRunInWifi;
        mNeedIpRetry = needIpRetry;
        mSize = size;
    }

    @Override
    public int getPriority() {
        // Delegates to the base class, which returns 0.
        return super.getPriority();
    }

    /**
     * 是否只在WiFi网络下运行
     */
    public boolean isRunInWifiOnly() {
        return mJustRunInWifi;
    }

    @Override
    public void onEnqueued() {
        // Enqueueing reports the prepare event at once with no IP speed data.
        onDownloadPrepare(getSourceKey(), (IpSpeedStruct) null);
    }

    @Override
    public void start() {
        super.start();
        Logger3.info(TAG, "run taskId = " + getTaskId());
        // onPrepared runs before the existing-file check, so subclasses see it whether or not a
        // download follows.
        onPrepared(getSourceKey());
        // A complete file already at mSavePath skips the downloader and reports success through
        // onDownloadSuccess, the same path a finished download takes. An empty save path always
        // goes to the downloader.
        if (!TextUtils.isEmpty(mSavePath) && DownloadPaths.isCompleteFile(mSavePath, mSize)) {
            Logger3.info(TAG, "file is exist, onTaskSuccess.");
            DownloadResult downloadResult = new DownloadResult(mDownloadUrl);
            downloadResult.getStatus().setSucceed();
            onDownloadSuccess(mDownloadUrl, mSavePath, downloadResult);
        } else {
            mDownloader.startDownload(this, mNeedIpRetry);
        }
    }

    /**
     * Empty hook for subclasses, called from start with the source key.
     */
    public void onPrepared(String sourceKey){}

	@Override
	public void pause() {
		super.pause();
		Logger3.info(TAG, "pause taskId = " + getTaskId());
		// The status becomes 5 and the listener fires before the downloader is asked to pause, so
		// the listener sees the paused status first.
		mDownloader.pauseDownload(this);
	}

	@Override
	public void cancel() {
		super.cancel();
		Logger3.info(TAG, "cancel taskId = " + getTaskId());
		// Same order as pause: status 6 and the listener notification come before cancelDownload.
		mDownloader.cancelDownload(this);
	}

	@Override
	public void fail() {
		super.fail();
	}

	@Override
	public void succeed() {
		super.succeed();
	}

	/**
	 * 以下是内嵌的下载Listener回调. <br>
	 * 不了解下载Listener的参数的情况下,强烈建议不要override这些方法 <br>
	 * 直接override fail() 和 succeed() 方法
	 */

    @Override
    public void onDownloadPrepare(String sourceKey, IpSpeedStruct ipSpeedStruct) {
    }

    @Override
    public void onDownloadProgress(String sourceKey, long currentSize, long totalSize) {
    }

    @Override
    public void onDownloadSuccess(String sourceKey, String fileName, DownloadResult result) {
        // Success from the downloader or from the existing-file shortcut both end here, setting
        // status 2 and firing the finish listener.
        succeed();
    }

    @Override
    public void onDownloadFailed(String key, int errorCode, String errInfo, DownloadResult result) {
        // Every failure maps to fail regardless of error code, setting status 3.
        fail();
    }

    /**
     * Leaves the status alone; cancel already set status 6 before calling the downloader.
     */
    @Override
    public void onDownloadCancel(String sourceKey, String fileName) {

    }

	public String getSourceKey() {
		return mSourceKey;
	}

	public String getDownloadUrl() {
		return mDownloadUrl;
	}

	public void setDownloadUrl(String url) {
		mDownloadUrl = url;
	}

	public void setRunInWifiOnly(boolean justRunInWifi) {
		mJustRunInWifi = justRunInWifi;
	}

	public String getSavePath() {
		return mSavePath;
	}

	public String getBackupPath() {
		return mBackupPath;
	}

    public long getSize() {
        return mSize;
    }

	@Override
	public String toString() {
		StringBuilder desc = new StringBuilder();
		// The text starts with a leading ", " and leaves out source key, save path and size.
		desc.append(", taskId = ").append(mTaskId)
				.append(", downloadUrl = ").append(mDownloadUrl)
				.append(", justRunInWifi = ").append(mJustRunInWifi)
				.append(", needIpRetry = ").append(mNeedIpRetry);
		return desc.toString();
	}
}
