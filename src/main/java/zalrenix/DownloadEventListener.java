/*
 * Callback contract for download events keyed by a string id: preparation with speed data,
 * progress, success with a file path, failure with a code, and cancellation.
 */
package zalrenix;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;

/**
 * 下载事件回调
 */
public interface DownloadEventListener
{
    void onDownloadPrepare(String id, IpSpeedStruct ipSpeedStruct);

    void onDownloadProgress(String id, long total, long progress);

    void onDownloadSuccess(String id, String filePath, DownloadResult result);

    void onDownloadFailed(String id, int errCode, String msg, DownloadResult downloadResult);

    void onDownloadCancel(String id, String msg);
}
