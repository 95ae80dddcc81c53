package zalrenix;

import com.tencent.component.network.downloader.DownloadResult;

import org.apache.http.HttpResponse;

/**
 * 收到响应后判断是否接受（如检查 Content-Type）；不接受时本次下载失败
 */
public interface DownloadFilter {
    boolean accept(DownloadResult result, HttpResponse response);
}
