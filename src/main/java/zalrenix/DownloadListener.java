package zalrenix;

import com.tencent.component.network.downloader.DownloadResult;

/**
 * 下载器的监听：每次下载结束（成功或失败）时收到结果与统计
 */
public interface DownloadListener {
    void onDownloadFinished(String url, DownloadResult result, DownloadStats stats);
}
