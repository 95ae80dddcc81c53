package com.tencent.component.network.downloader.strategy;

/**
 * 下载的全局策略：每个地址的重试次数与所用的连接方式。
 */
public class DownloadGlobalStrategy {

    /**
     * 一次下载实际使用的连接方式
     */
    public static class StrategyInfo {
        /** 是否经代理 */
        public boolean useProxy;
        /** 直连使用的 IP，可为 null */
        public String ip;

        public StrategyInfo(boolean useProxy, String ip) {
            this.useProxy = useProxy;
            this.ip = ip;
        }

        @Override
        public String toString() {
            return "StrategyInfo{proxy=" + useProxy + ", ip=" + ip + "}";
        }
    }

    /**
     * 一个地址的下载策略
     */
    public static class UrlStrategy {
        private final int maxAttempts;

        public UrlStrategy(int maxAttempts) {
            this.maxAttempts = Math.max(1, maxAttempts);
        }

        public int getMaxAttempts() {
            return maxAttempts;
        }
    }
}
