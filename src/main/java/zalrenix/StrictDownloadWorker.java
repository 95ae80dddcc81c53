package zalrenix;

import android.content.Context;

import com.tencent.component.network.downloader.DownloadResult;

import org.apache.http.client.HttpClient;

/**
 * 严格模式：出错时最多试三次，写入的长度必须等于响应给出的长度（及调用方期望的长度）
 */
public class StrictDownloadWorker extends DownloadWorker {

    public StrictDownloadWorker(Context context, HttpClient httpClient, String url, String urlKey, boolean byCache) {
        super(context, httpClient, url, urlKey, byCache);
    }

    @Override
    protected int getMaxAttempts() {
        return 3;
    }

    @Override
    protected boolean verify(DownloadResult result) {
        DownloadResult.Content content = result.getContent();
        return content.actualSize > 0 && content.actualSize == content.contentLength
                && (content.expectSize <= 0 || content.expectSize == content.actualSize);
    }
}
