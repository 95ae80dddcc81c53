package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/**
 * 下载的中间文件：每个地址一个临时文件。失败的下载保留已写入的部分，下次从断点继续（useCache 为 true 时）。
 */
public abstract class DownloadTransfer {
    /** 是否保留失败下载的部分文件以便续传 */
    public boolean useCache;

    private UrlMapper urlMapper;
    private String[] downloadHosts;
    private boolean cdn;

    /**
     * 临时文件所在目录，不可用时返回 null
     */
    protected abstract File getDirectory();

    public void setUrlMapper(UrlMapper urlMapper) {
        this.urlMapper = urlMapper;
    }

    /**
     * 只对这些域名续传；cdn 为 true 时也包括其子域名
     */
    public void setDownloadHosts(String[] hosts, boolean cdn) {
        this.downloadHosts = hosts;
        this.cdn = cdn;
    }

    private String keyOf(String url) {
        String mapped = urlMapper == null ? url : urlMapper.mapUrl(url);
        return "transfer_" + (TextUtils.isEmpty(mapped) ? url : mapped).hashCode();
    }

    /**
     * 该地址的临时文件
     */
    public File getTempFile(String url) {
        File dir = getDirectory();
        return dir == null || url == null ? null : new File(dir, keyOf(url));
    }

    /**
     * 该地址的下载能否从已有的部分继续
     */
    public boolean canResume(String url) {
        if (!useCache || url == null) {
            return false;
        }
        if (downloadHosts == null || downloadHosts.length == 0) {
            return true;
        }
        String host = Uri.parse(url).getHost();
        for (String h : downloadHosts) {
            if (host != null && (host.equalsIgnoreCase(h) || (cdn && host.endsWith("." + h)))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 下载结束：成功或不续传时删除临时文件
     */
    public void record(String url, boolean success) {
        if (success || !useCache) {
            remove(url);
        }
    }

    public void remove(String url) {
        File f = getTempFile(url);
        if (f != null) {
            f.delete();
        }
    }

    public void clear() {
        File dir = getDirectory();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }
}
