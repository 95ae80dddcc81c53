package com.tencent.radio.download.listener;

/**
 * Callbacks of one audio download, keyed by the request's source url.
 */
public interface AudioDownloadListener {

    void onDownloadProgress(String source, long currentBytes, long totalBytes);

    void onDownloadSuccess(String source, String cachePath);

    void onDownloadFailed(String source, int error, String errorMsg);

    void onDownloadCancel(String source, String filePath);
}
