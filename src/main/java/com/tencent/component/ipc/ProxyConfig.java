package com.tencent.component.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import org.apache.http.HttpHost;

import java.util.HashMap;
import java.util.Map;

/**
 * 免流代理配置：正向代理主机与其请求头、反向代理地址，以及各业务类型是否允许直连。
 * 跨进程传给播放与下载服务。
 */
public class ProxyConfig implements Parcelable {

    private final HttpHost proxyHost;
    private final String reverseProxy;
    private final HashMap<Integer, Boolean> directEnabled = new HashMap<>();
    private final HashMap<String, String> proxyHeaders = new HashMap<>();

    public ProxyConfig(HttpHost proxyHost, String reverseProxy, Map<Integer, Boolean> directEnabled,
            Map<String, String> proxyHeaders) {
        this.proxyHost = proxyHost;
        this.reverseProxy = reverseProxy;
        if (directEnabled != null) {
            this.directEnabled.putAll(directEnabled);
        }
        if (proxyHeaders != null) {
            this.proxyHeaders.putAll(proxyHeaders);
        }
    }

    protected ProxyConfig(Parcel in) {
        String host = in.readString();
        int port = in.readInt();
        String scheme = in.readString();
        proxyHost = host != null ? new HttpHost(host, port, scheme) : null;
        reverseProxy = in.readString();
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            directEnabled.put(in.readInt(), in.readInt() != 0);
        }
        n = in.readInt();
        for (int i = 0; i < n; i++) {
            proxyHeaders.put(in.readString(), in.readString());
        }
    }

    /**
     * 正向代理主机
     */
    public HttpHost getProxyHost() {
        return proxyHost;
    }

    public HttpHost getProxyPort() {
        return proxyHost;
    }

    /**
     * 反向代理地址
     */
    public String getReverseProxy() {
        return reverseProxy;
    }

    public String getProxy() {
        return reverseProxy;
    }

    public Map<String, String> getProxyHeaders() {
        return proxyHeaders;
    }

    /**
     * 该业务类型是否允许直连，未配置时为 false
     */
    public boolean isDirectEnabled(int type) {
        Boolean enabled = directEnabled.get(type);
        return enabled != null && enabled;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(proxyHost != null ? proxyHost.getHostName() : null);
        dest.writeInt(proxyHost != null ? proxyHost.getPort() : -1);
        dest.writeString(proxyHost != null ? proxyHost.getSchemeName() : null);
        dest.writeString(reverseProxy);
        dest.writeInt(directEnabled.size());
        for (Map.Entry<Integer, Boolean> e : directEnabled.entrySet()) {
            dest.writeInt(e.getKey());
            dest.writeInt(e.getValue() != null && e.getValue() ? 1 : 0);
        }
        dest.writeInt(proxyHeaders.size());
        for (Map.Entry<String, String> e : proxyHeaders.entrySet()) {
            dest.writeString(e.getKey());
            dest.writeString(e.getValue());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ProxyConfig> CREATOR = new Creator<ProxyConfig>() {
        @Override
        public ProxyConfig createFromParcel(Parcel in) {
            return new ProxyConfig(in);
        }

        @Override
        public ProxyConfig[] newArray(int size) {
            return new ProxyConfig[size];
        }
    };

    @Override
    public String toString() {
        return "ProxyConfig{proxy=" + proxyHost + ", reverse=" + reverseProxy + ", direct=" + directEnabled + "}";
    }
}
