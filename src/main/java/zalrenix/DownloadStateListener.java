/*
 * Lifecycle callbacks for a download. DownloadManager tells start from resume by whether the task
 * already holds a downloader callback, and passes the pause reason, such as a network change,
 * lower priority or a manual pause.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.downloader.DownloadTask;
import com.tencent.radio.common.downloader.TaskErrorCode;
import com.tencent.radio.common.downloader.TaskPauseReason;

public interface DownloadStateListener {

    void onStarted(@NonNull DownloadTask task);

    void onPaused(@NonNull DownloadTask task, @NonNull TaskPauseReason reason);

    void onResumed(@NonNull DownloadTask task);

    /**
     * 该回调在{@link DownloadManagerListener#onTaskRemoved(DownloadTask)}之后调用
     */
    void onSuccess(@NonNull DownloadTask task);

    /**
     * 该回调在{@link DownloadManagerListener#onTaskRemoved(DownloadTask)}之后调用
     */
    void onFailed(@NonNull DownloadTask task, @NonNull TaskErrorCode errorCode);

    /**
     * 该回调在{@link DownloadManagerListener#onTaskRemoved(DownloadTask)}之后调用
     */
    void onCanceled(@NonNull DownloadTask task);
}
