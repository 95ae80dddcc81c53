/*
 * Runs one download of a byte range on a background thread. It pulls bytes from a cache HTTP
 * source and passes progress, then a final done-or-not event, to a callback. startDownload reads
 * the source as it stands, while openAndDownload first opens it and caps the length; both hand the
 * work to downloadRange on an AsyncThread. The idle flag is shared between the worker and cancel,
 * and the source is closed whenever the worker ends.
 */
package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public class AsyncHttpCacheDownloadTask {

    private static final String TAG = DataSourceUtils.buildSourceTag("AsyncHttpCacheDownloadTask");

    private final CacheHttpDataSource source;
    /**
     * True while no download runs; it is also the stop signal that the read loop checks before
     * every read.
     */
    private final AtomicBoolean idle = new AtomicBoolean(true);

    private AsyncThread thread;
    private DataSpec dataSpec;

    private DownloadCallback2 listener;

    /**
     * Absolute end position (start plus length), sent with each progress callback.
     */
    private volatile long totalSize;
    private volatile Exception error;

    public AsyncHttpCacheDownloadTask(CacheHttpDataSource source, DownloadCallback2 callback) {
        this.source = source;
        this.listener = callback;
    }

    /**
     * 下载指定range的数据
     */
    public void startDownload(DataSpec dataSpec, String name) throws IOException {
        idle.set(false);
        this.dataSpec = dataSpec;
        long offset = dataSpec.position;
        long remain = dataSpec.length;
        // Returns before any thread starts, so the task is marked idle and the download event is sent here.
        if (remain <= 0) {
            idle.set(true);
            if (listener != null) {
                listener.onDownloadEvent(dataSpec, remain == 0L);
            }
            return;
        }

        // For example, position 1000 and length 4000 give a total of 5000, which is the absolute
        // offset reached when every byte is read.
        totalSize = offset + remain;
        thread = new AsyncThread(name);
        thread.start(() -> {
            try {
                // 这里最终要么正常返回、要么被外部中断
                downloadRange(offset, remain);
            } catch (IOException e) {
                error = e;
                Logger3.debug(TAG, "startDownloadInner catch error" + e.toString());
            } finally {
                idle.set(true);
                DataSourceUtils.safeClose(source);
            }
        });
    }

    /**
     * 打开并下载整个文件
     */
    public void startFullDownload(DataSpec dataSpec, String name) {
        openAndDownload(dataSpec, dataSpec.length, name);
    }

    /**
     * 打开并下载文件
     */
    public void openAndDownload(DataSpec dataSpec, long length, String name) {
        idle.set(false);
        this.dataSpec = dataSpec;

        thread = new AsyncThread(name);
        thread.start(() -> {
            try {
                long remain = source.open(dataSpec);
                if (remain > 0) {
                    totalSize = dataSpec.position + remain;
                    // A smaller requested length caps the read: open reporting 5000 bytes with
                    // length 2000 downloads 2000, while totalSize still counts all 5000. When open
                    // reports zero or less, nothing is read and no download event is sent.
                    remain = remain > length ? length : remain;
                    // 这里最终要么正常返回、要么被外部中断
                    downloadRange(dataSpec.position, remain);
                }
            } catch (IOException e) {
                error = e;
                Logger3.debug(TAG, "openAndDownload fail", e);
            } finally {
                idle.set(true);
                DataSourceUtils.safeClose(source);
            }
        });
    }

    /**
     * 从数据源下载
     *
     * @param offset 起始位置
     * @param remain 下载长度
     * @throws IOException
     */
    private void downloadRange(long offset, long remain) throws IOException {
        byte[] buffer = new byte[8 * 1024];
        try {
            while (remain > 0 && !idle.get()) {
                // Each read is at most 8 KB and never goes past the remaining count; a read of
                // zero or less ends the loop early and leaves remain above zero.
                int read = source.read(buffer, 0, (int) Math.min(buffer.length, remain));
                if (read <= 0) {
                    break;
                }

                remain -= read;
                offset += read;

                if (listener != null) {
                    listener.onDownloadProgress(dataSpec, totalSize, offset);
                }
            }
        } finally {
            if (listener != null) {
                // Runs on a normal end, an early stop and an exception alike; success is reported
                // only when every requested byte was read.
                listener.onDownloadEvent(dataSpec, remain == 0L);
            }
            Logger3.warn(TAG, "download task stop, currentOffset = " + offset + ", totalSize = " + totalSize);
        }
    }

    public void cancel() throws IOException {
        try {
            // Setting idle first makes the read loop exit at its next check even before the
            // interrupt lands; any throwable here is logged and not rethrown.
            idle.set(true);
            DataSourceUtils.safeClose(source);
            if (thread != null) {
                thread.interrupt();
                thread = null;
            }
        } catch (Throwable e) {
            Logger3.verbose(TAG, e.toString());
        }
    }

    public boolean isIdle() {
        return idle.get();
    }

    public Exception getError() {
        return error;
    }

    public void clearError() {
        if (error != null) {
            error = null;
        }
    }

}
