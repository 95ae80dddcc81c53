/*
 * Per-show callbacks that RadioDownloadBus delivers through MainThreadUtils.runOnMain; compared
 * with DownloadEventListener, failure carries only a message and onRun is extra.
 */
package zalrenix;

public interface ShowDownloadListener
{
    /**
     * 准备下载
     * */
    void onPrepare(String showId);

    /**
     * 下载进度改变
     * */
    void onProgress(String showId, long totalSize, long currentSize);

    /**
     * 下载成功
     * */
    void onSuccess(String showId, String filePath);

    /**
     * 开始下载
     * */
    void onRun(String showId);

    /**
     * 下载失败
     * */
    void onFailed(String showId, String errorMsg);

    /**
     * 下载被取消
     * */
    void onCancel(String showId, String msg);
}
