package zalrenix;

import android.content.Context;

import com.tencent.component.network.downloader.DownloadResult;

import org.apache.http.client.HttpClient;

/**
 * 快速模式：出错时重试一次，收到的内容即视为完整
 */
public class NormalDownloadWorker extends DownloadWorker {

    public NormalDownloadWorker(Context context, HttpClient httpClient, String url, String urlKey, boolean byCache) {
        super(context, httpClient, url, urlKey, byCache);
    }

    @Override
    protected int getMaxAttempts() {
        return 2;
    }

    @Override
    protected boolean verify(DownloadResult result) {
        return true;
    }
}
