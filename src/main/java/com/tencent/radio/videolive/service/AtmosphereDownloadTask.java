/*
 * Downloads one atmosphere resource into the folder given by DownloadPaths and forwards progress,
 * success, failure and cancel events to an optional listener, tagged with the caller's task tag.
 * The create factory picks the local path from the URL and records the current network type. start
 * adds vkey parameters to the URL before the base download task runs. Progress is throttled,
 * failure codes become localized messages, and each callback reaches the listener before the base
 * class handles it.
 */
package com.tencent.radio.videolive.service;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.db.annotation.Table;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.radio.R;
import com.tencent.radio.download.task.DownloadTask;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.ResourceUtils;
import zalrenix.DownloadPaths;
import zalrenix.DownloadUtils2;

/**
 * 音效资源下载任务
 */

@Table
public class AtmosphereDownloadTask extends DownloadTask
{
    private static final String TAG = "AvLiveAtmosphereDownloadTask";

    /**
     * Marked transient, so it is left out when the task is serialized, and it may be null, so
     * every use checks it first.
     */
    @Nullable
    private transient AtmosphereTaskListener mTaskListener;

    //下载返回的tag
    private String mTaskTag;
    private long mLastProgress;//上次回调的进度

    @Keep
    public AtmosphereDownloadTask()
    {

    }

    private AtmosphereDownloadTask(String type, String id, String downloadUrl, String localPath, boolean flowWifi, String taskTag,
                                   @Nullable AtmosphereTaskListener l)
    {
        super(type, id, downloadUrl, localPath, flowWifi, true);
        mTaskTag = taskTag;
        mTaskListener = l;
    }

    public static AtmosphereDownloadTask create(@NonNull String id, @NonNull String downloadUrl, String tag, @NonNull DownloadPaths paths,
                                                @Nullable AtmosphereTaskListener taskListener)
    {
        // The local file path comes from the name DownloadPaths derives for the download URL.
        String filePath = paths.getFilePath(paths.getFileNameFor(downloadUrl));
        // The flowWifi argument receives whether the device is on a mobile network when the task
        // is created, not when it starts.
        boolean flowWifi = NetworkUtils2.isMobileNetwork(AppContext.getInstance().getApplication());

        AtmosphereDownloadTask task = new AtmosphereDownloadTask("AtmosphereDownloadTask", id, downloadUrl, filePath, flowWifi, tag, taskListener);
        return task;
    }

    @Override
    public void start()
    {
        Logger3.info(TAG, "onRun: ");
        // Vkey parameters are added to the stored URL just before the base class starts the
        // download.
        setDownloadUrl(ResourceUtils.appendVkeyParams(getDownloadUrl()));
        super.start();
    }


    @Override
    public int getPriority()
    {
        return 16;
    }

    @Override
    public boolean isPersistent()
    {
        return false;
    }

    @Override
    public void onDownloadProgress(String s, long totalSize, long progress)
    {
        // Progress is forwarded only when DownloadUtils2 judges the change since mLastProgress
        // large enough. mLastProgress advances only on forwarded updates, while the base class
        // sees every update.
        boolean need = DownloadUtils2.shouldUpdateProgress(totalSize, mLastProgress, progress);
        if (need)
        {
            mLastProgress = progress;
            AtmosphereTaskListener l;
            // Reads the listener once into a local variable so the null check and the call use the
            // same reference.
            if ((l = mTaskListener) != null)
            {
                l.onProgress(s, totalSize, progress, mTaskTag);
            }
        }
        super.onDownloadProgress(s, totalSize, progress);
    }

    @Override
    public void onDownloadSuccess(String s, String filePath, DownloadResult downloadResult)
    {
        Logger3.debug(TAG, "onDownloadSuccess() called with: " + "url = [" + s + "], filePath = [" + filePath + "]");
        if (mTaskListener != null)
        {
            mTaskListener.onSuccess(s, filePath, mTaskTag);
        }
        super.onDownloadSuccess(s, filePath, downloadResult);
    }

    @Override
    public void onDownloadFailed(String url, int errorCode, String errorMsg, DownloadResult downloadResult)
    {
        Logger3.debug(TAG, "onDownloadFailed() called with: " + "url = [" + url + "], errorCode = [" + errorCode + "], msg = [" + errorMsg + "]");
        if (mTaskListener != null)
        {
            // The listener gets a localized message chosen from the error code, while the base
            // class still gets the raw code and message.
            mTaskListener.onFailed(url, getErrorMessage(errorCode), mTaskTag);
        }
        super.onDownloadFailed(url, errorCode, errorMsg, downloadResult);
    }

    @Override
    public void onDownloadCancel(String url, String msg)
    {
        Logger3.debug(TAG, "onDownloadCancel() called with: " + "url = [" + url + "], msg = [" + msg + "]");
        if(mTaskListener != null)
        {
            mTaskListener.onCancel(url, msg, mTaskTag);
        }
        super.onDownloadCancel(url, msg);
    }

    /**
     * Maps download error codes to string resources: for example, 103 and 104 both give the
     * storage failure text and 6 gives the network-unavailable text. Any code not listed falls
     * back to the generic exception text.
     */
    private static String getErrorMessage(int errorCode)
    {
        int msgId;
        switch (errorCode)
        {
            case 6:
                msgId = R.string.common_network_unavailable;
                break;

            case 103:
            case 104:
                msgId = R.string.download_fail_storage;
                break;

            case 101:
                msgId = R.string.download_fail_unkonw;
                break;

            case 116:
                msgId = R.string.download_fail_server_check_error;
                break;

            case 5:
                msgId = R.string.download_fail_content_type;
                break;
            case 105:
                msgId = R.string.download_fail_file_size_error;
                break;

            default:
                msgId = R.string.download_fail_exception;
                break;
        }
        return ResourceUtils.getString(msgId);
    }

    /**
     * Receives the task's events; each method also gets the tag passed to create, so one listener
     * can tell several tasks apart.
     */
    public interface AtmosphereTaskListener
    {

        void onProgress(String path, long size, long progress, String taskTag);

        void onSuccess(String id, String localFilePath, String taskTag);

        void onFailed(String id, String errorMsg, String taskTag);

        void onCancel(String id, String errorMsg, String taskTag);
    }
}
