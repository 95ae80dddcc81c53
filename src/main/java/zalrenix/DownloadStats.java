package zalrenix;

import org.apache.http.HttpResponse;

/**
 * 一次下载的统计：地址、耗时、HTTP 状态、流量、重试次数，供上报使用
 */
public class DownloadStats {
    public String url;
    public long startTime;
    public long endTime;
    public int httpStatus;
    public Throwable error;
    public HttpResponse response;
    public int retryCount;
    /** 写入的字节数 */
    public long size;
    /** 收到的字节数（含重试） */
    public long flow;
    /** 服务器 IP */
    public String sip;
    /** 解析到的 IP */
    public String dnsIp;
    public String extend;
    public int id;
    /** 本地、对端地址 */
    public String localAddress;
    public String remoteAddress;
}
