package com.tencent.component.network.downloader.strategy;

import android.net.Uri;

import org.apache.http.HttpRequest;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * 长连接策略：对配置的域名保持连接，其余按下载器默认。
 */
public class KeepAliveStrategy {

    public enum KeepAlive {
        ENABLE,
        DISABLE
    }

    private volatile Set<String> hosts = Collections.emptySet();

    /**
     * 逗号分隔的域名列表
     */
    public void setHosts(String hostList) {
        HashSet<String> set = new HashSet<>();
        if (hostList != null) {
            for (String host : hostList.split(",")) {
                if (!host.trim().isEmpty()) {
                    set.add(host.trim());
                }
            }
        }
        hosts = set;
    }

    /**
     * 该请求是否保持连接；null 表示由下载器决定
     */
    public KeepAlive getKeepAlive(String url, HttpRequest request) {
        String host = url != null ? Uri.parse(url).getHost() : null;
        return host != null && hosts.contains(host) ? KeepAlive.ENABLE : null;
    }
}
