package zalrenix;

import com.tencent.qqmini.sdk.launcher.core.proxy.DownloaderProxy;

import java.util.Map;

/** Downloader proxy registered with the mini-program SDK (SdkProxyServiceScope); the host downloads nothing for mini programs. */
public class DownloaderProxyImpl extends DownloaderProxy {
    @Override
    public boolean download(String url, Map<String, String> headers, String filePath, int timeout, DownloadListener listener) {
        return false;
    }
}
