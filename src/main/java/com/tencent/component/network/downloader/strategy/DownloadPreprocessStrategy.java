package com.tencent.component.network.downloader.strategy;

import org.apache.http.HttpRequest;

/**
 * 下载前的处理：选择下载线程池、补充请求（如请求头）、改写地址。
 */
public interface DownloadPreprocessStrategy {

    /**
     * 下载线程池：通用与专用（特定域名）
     */
    enum DownloadPool {
        COMMON,
        SPECIFIC;

        public static int size() {
            return values().length;
        }

        public String getName() {
            return name().toLowerCase(java.util.Locale.US);
        }
    }

    /**
     * 该地址使用的线程池，null 表示默认
     */
    DownloadPool getDownloadPool(String url, String host);

    /**
     * 发出请求前补充请求；errorCode 为上次失败的错误码
     */
    void prepareRequest(String url, String host, HttpRequest request, int errorCode);

    /**
     * 实际下载的地址
     */
    String prepareUrl(String originalUrl);
}
