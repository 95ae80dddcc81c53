/*
 * Adds manager-level events to the per-task callbacks: the restored batch, each restored task, and
 * each task added or removed.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.radio.common.downloader.DownloadTask;

import java.util.List;

/**
 * 下载 Manager 监听接口
 */
public interface DownloadManagerListener extends DownloadStateListener {
    void onTasksRestored(@NonNull List<DownloadTask> tasks);

    void onTaskRestored(@NonNull DownloadTask task);

    void onTaskAdded(@NonNull DownloadTask task);

    void onTaskRemoved(@NonNull DownloadTask task);
}
