package zalrenix;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.network.downloader.DownloadResult;

/**
 * 下载事件回调
 */
public interface DownloadEventListener
{
    /**
     * RadioDownloadBus implements this interface and treats id as a show id when it looks up
     * listeners.
     */
    void onDownloadPrepare(String id, IpSpeedStruct ipSpeedStruct);

    void onDownloadProgress(String id, long total, long progress);

    void onDownloadSuccess2(String id, String filePath, DownloadResult result);

    void onDownloadFailed2(String id, int errCode, String msg, DownloadResult downloadResult);

    void onDownloadCancel2(String id, String msg);
}
