// Stand-in for the mini-program SDK (Tencent, not served): plain; no mini program can be opened.
package com.tencent.qqmini.sdk.launcher.core.proxy;

import java.util.List;
import java.util.Map;

public abstract class DownloaderProxy {
    public interface DownloadListener {
        class DownloadResult {
        }

        void onDownloadProgress(float progress, long readLen, long totalLen);

        void onDownloadFailed(int code, String error);

        void onDownloadSucceed(int statusCode, String filePath, DownloadResult result);

        void onDownloadHeadersReceived(int code, Map<String, List<String>> headers);
    }

    public abstract boolean download(String url, Map<String, String> headers, String filePath, int timeout, DownloadListener listener);
}
