/*
 * Holds the state of one download request: the resource key, URL, size, cache and backup cache
 * paths, the owning task, a listener, and bookkeeping for retrying over other IPs (a retry flag,
 * the IP in use and a list of IPs that failed). Equality and hashing look only at sourceKey and
 * audioListener, so two requests for the same resource and listener count as one in hash-based
 * collections even when their URLs, paths or task differ.
 */
package com.tencent.radio.download.downloader;

import com.tencent.component.ipdc.IpSpeedStruct;
import com.tencent.component.utils.Pack;
import com.tencent.radio.download.task.DownloadTask;

import zalrenix.DownloadEventListener;

import java.util.ArrayList;

public class RadioDownloadRequest extends Pack<String>
{
    public static final String KEY_IS_PAUSE = "KEY_IS_PAUSE";
    public boolean needIpRetry;
    public ArrayList<IpSpeedStruct> failIpStructList;
    public IpSpeedStruct currentIpStruct;
    public boolean isStopped;
    // 资源ID
    public String sourceKey;
    public DownloadEventListener audioListener;
    // 资源Url
    public String downloadUrl;
    public long size;
    // 缓存路径
    public String cachePath;
    // 备用缓存路径
    public String backupCachePath;
    // 下载任务
    public DownloadTask downloadTask;

    public RadioDownloadRequest() {
        // The failed-IP list starts empty rather than null, so callers can add to it without a
        // check.
        failIpStructList = new ArrayList<IpSpeedStruct>();
    }

    @Override
    public int hashCode() {
        // Sums the two null-safe hashes so that it stays consistent with equals, which compares
        // the same two fields.
        return safeHashCode(sourceKey) + safeHashCode(audioListener);
    }

    private final int safeHashCode(Object o) {
        return o == null ? 0 : o.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RadioDownloadRequest) {
            RadioDownloadRequest other = (RadioDownloadRequest) o;
            return objectsEqual(this.sourceKey, other.sourceKey)
                    && objectsEqual(this.audioListener, other.audioListener);
        } else {
            return false;
        }
    }

    private static boolean objectsEqual(Object a, Object b) {
        // A null field equals only a null field, so two requests with no key and no listener are
        // equal.
        return a == null ? b == null : a.equals(b);
    }
}
