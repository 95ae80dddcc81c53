package zalrenix;

import android.content.Context;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;

/**
 * 进程内下载入口：把 FileDownloader 的提交交给 DownloaderFactory 的通用下载器。
 * 回调约定（与调用方一致）：成功时 onBytesReceived(url, 文件大小)，失败时 onTaskStart(失败信息)，
 * 进度走 onProgressUpdate。
 */
public final class MiniProcessSetup
{
    public static FileDownloader getDownloader(Context context)
    {
        final Downloader downloader = DownloaderFactory.getInstance(context).getDownloader();
        return new FileDownloader()
        {
            @Override
            public Object submit(String url, String[] savePaths, boolean byCache, final ProgressListener listener)
            {
                downloader.download(url, savePaths, byCache, new Downloader.DownloadCallback()
                {
                    @Override
                    public void onStart(String u)
                    {
                    }

                    @Override
                    public void onProgress(String u, long transfered, float percent)
                    {
                        if (listener != null) listener.onProgressUpdate(u, transfered, percent);
                    }

                    @Override
                    public void onSuccess(String u, DownloadResult result)
                    {
                        if (listener != null) listener.onBytesReceived(u, savePaths.length > 0 ? new java.io.File(savePaths[0]).length() : 0);
                    }

                    @Override
                    public void onFailure(String u, DownloadResult result)
                    {
                        if (listener != null) listener.onTaskStart(result == null ? u : String.valueOf(result.getStatus().getFailReason()));
                    }
                });
                return url;
            }

            @Override
            public void cancel(Object task)
            {
                if (task instanceof String) downloader.cancel((String) task);
            }
        };
    }
}
