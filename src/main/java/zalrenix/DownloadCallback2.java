package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;

/**
 * 下载回调
 */
public interface DownloadCallback2 {

    /**
     * 下载进度通知
     * Notifies that download progress made
     *
     * @param dataSpec the {@link DataSpec} being downloaded
     * @param totalSize the total number of bytes
     * @param downloadedBytes the cumulative number of bytes loaded for the {@link DataSpec}
     */
    void onDownloadProgress(DataSpec dataSpec, long totalSize, long downloadedBytes);

    /**
     * 下载事件通知
     * @param dataSpec the {@link DataSpec} being downloaded
     * @param succeeded 是否成功
     */
    void onDownloadEvent(DataSpec dataSpec, boolean succeeded);
}
