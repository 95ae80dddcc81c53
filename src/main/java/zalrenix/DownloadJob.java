package zalrenix;

import com.tencent.component.network.downloader.Downloader;

import java.util.HashMap;
import java.util.Map;

/**
 * 一次下载请求：地址、保存路径、回调与请求选项。同一地址、同一回调的两个请求相等。
 */
public class DownloadJob {
    private final String url;
    private final String[] urls;
    private final boolean needsCache;
    private final Downloader.DownloadCallback callback;
    private final Map<String, String> headers = new HashMap<>();
    private volatile boolean cancelled;

    public Downloader.DownloadMode mode = Downloader.DownloadMode.FastMode;
    /** 断点续传的起始字节，0 表示从头下载 */
    public long rangeStart;
    /** 没有保存路径时，下载完从下载目录删除的文件名 */
    public String fileName;
    public boolean keepAlive;
    /** 与 ContentMatcher 比较的期望值（如 md5） */
    public String matchValue;

    /**
     * urls 为下载完成后写入的目标路径；needsCache 为 true 时下载结果还会放入磁盘缓存
     */
    public DownloadJob(String url, String[] urls, boolean needsCache, Downloader.DownloadCallback callback) {
        this.url = url;
        this.urls = urls;
        this.needsCache = needsCache;
        this.callback = callback;
    }

    public String getUrl() {
        return url;
    }

    public String[] getUrls() {
        return urls;
    }

    /**
     * 第一个目标路径
     */
    public String getSavePath() {
        return urls != null && urls.length > 0 ? urls[0] : null;
    }

    public Downloader.DownloadCallback getCallback() {
        return callback;
    }

    public boolean needsCache() {
        return needsCache;
    }

    public String getMatchValue() {
        return matchValue;
    }

    public void addHeader(String name, String value) {
        synchronized (headers) {
            headers.put(name, value);
        }
    }

    public Map<String, String> getHeaders() {
        synchronized (headers) {
            return new HashMap<>(headers);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DownloadJob)) {
            return false;
        }
        DownloadJob other = (DownloadJob) o;
        return url != null && url.equals(other.url) && callback == other.callback;
    }

    @Override
    public int hashCode() {
        return (url == null ? 0 : url.hashCode()) * 31 + (callback == null ? 0 : callback.hashCode());
    }
}
