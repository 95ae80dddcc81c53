/*
 * Streams the bytes of one DataSpec out of a shared cache while a background download task fills
 * that cache over HTTP. open opens the cache source, opens a CacheHttpDataSource to learn the
 * length, and starts a download for that range. If a FileNotFoundException comes up during that
 * setup, the source reads over HTTP directly instead. read polls the upstream: a -1 from the cache
 * means the bytes are not there yet, so it restarts an idle download from the current position,
 * rethrows fatal download errors and waits in 50 ms steps. close sets the shared closed flag,
 * which ends a waiting read and cancels the download task.
 */
package zalrenix;

import android.net.Uri;
import android.os.ConditionVariable;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AsyncHttpCacheDataSource implements DataSource3
{
    private static final String TAG = DataSourceUtils.buildSourceTag("AsyncHttpCacheDataSource");
    /**
     * Bytes still owed to the caller: the length returned by the HTTP open, counted down by read,
     * 0 once everything is delivered, or -1 when unknown.
     */
    private long bytesToRead;
    private long bytesRead;
    private DataSpec dataSpec;
    /**
     * Absolute offset of the next byte, starting at dataSpec.position and advancing with
     * bytesRead; a restarted download begins here.
     */
    private long readPosition;
    /**
     * Numbers the download tasks of this source so each task name is distinct.
     */
    private AtomicInteger taskCounter;
    /**
     * Where read pulls bytes from: the cache source normally, or the direct HTTP source after the
     * fallback in open.
     */
    private DataSource3 upstream;
    private CacheHttpDataSource dataSource;
    private CacheDataSource cacheSource;
    private CacheHttpDataSource.Factory cacheFactory;
    private DownloadCallback2 httpFactory;
    private final ConditionVariable openCondition;
    private String uriString;
    private int dataSourceId;
    /**
     * Atomic because close may run on another thread while read is looping.
     */
    private AtomicBoolean closed;
    /**
     * Latest download task; replaced when an idle task is restarted and cleared by close.
     */
    private AsyncHttpCacheDownloadTask downloadTask;

    protected AsyncHttpCacheDataSource(@NonNull CacheHttpDataSource.Factory cacheFactory, @NonNull CacheDataSource cacheSource, DownloadCallback2 httpFactory) {
        openCondition = new ConditionVariable();
        closed = new AtomicBoolean(false);
        taskCounter = new AtomicInteger(0);
        this.cacheFactory = cacheFactory;
        this.cacheSource = cacheSource;
        this.httpFactory = httpFactory;
        dataSourceId = DataSourceUtils.nextId();
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        Logger3.info(TAG, "open asyncHttpCache, dataSourceId = " + dataSourceId + ", dataSpec =" + DataSourceUtils.describeSpec(dataSpec));
        this.dataSpec = dataSpec;
        uriString = dataSpec.uri.toString();
        bytesRead = 0;
        readPosition = dataSpec.position;
        closed.set(false);

        try {
            // The cache opens first; a FileNotFoundException here, or from any later step in this
            // block, switches to the direct HTTP path below.
            cacheSource.open(dataSpec);
            upstream = cacheSource;
            dataSource = (CacheHttpDataSource) cacheFactory.create();
            downloadTask = new AsyncHttpCacheDownloadTask(dataSource, httpFactory);
            bytesToRead = dataSource.open(dataSpec);

            String taskName = createTaskName();
            Logger3.info(TAG, "start download task, " + DataSourceUtils.describeSpec(dataSpec) + ", taskName = " + taskName);

            // A length of 0 or any negative value other than -1 counts as an open failure; for
            // example 0 throws, while -1 still starts a download of open length.
            if (bytesToRead <= 0 && bytesToRead != -1) {
                throw new HttpDataSource.HttpDataSourceException(dataSpec, 1);
            } else {
                // The download covers the requested range from its absolute start, for the length
                // the HTTP open returned.
                downloadTask.startDownload(new DataSpec(dataSpec.uri, dataSpec.absoluteStreamPosition, bytesToRead, dataSpec.key), taskName);
            }
        } catch (FileNotFoundException e) {
            Logger3.debug(TAG, "open cacheDataSource error, ", e);
            // After this fallback upstream is no longer the cache source, so startDownloadIfNeeded
            // does nothing and reads go straight to HTTP.
            cacheSource.close();
            dataSource = (CacheHttpDataSource) cacheFactory.createDataSource(httpFactory);
            upstream = dataSource;
            bytesToRead = dataSource.open(dataSpec);
        }

        return bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int size) throws IOException {
        // With nothing left to deliver, this reports end of input; the log line appears only when
        // putIfChanged reports a change for this URI.
        if (bytesToRead == 0) {
            if (ComponentUtils.NetUtils.putIfChanged(TAG, uriString)) {
                Logger3.warn(TAG, "read finish, bytesRead = " + bytesRead);
            }
            return -1;
        }
        long lastCheckTime = System.currentTimeMillis();
        int ret = -1;
        // The loop runs only while a positive count remains and the source is open, so an unknown
        // length of -1 or a prior close makes read return -1 at once.
        while (bytesToRead > 0 && !closed.get()) {
            ret = upstream.read(buffer, offset, size);
            if (ret == -1) {
                // Nothing cached yet at this position: make sure a download runs and wait for it.
                startDownloadIfNeeded();
                // Waits at most 50 ms before polling again; the log below appears at most once per
                // second of waiting.
                openCondition.block(50);
                long currentTime = System.currentTimeMillis();
                if (currentTime - lastCheckTime > 1000) {
                    lastCheckTime = currentTime;

                    Logger3.info(TAG, "wait for cache, readPosition = " + readPosition + ", bytesRead = " + bytesRead + ", bytesToRead = " + bytesToRead);
                }

            } else {
                // Once data arrives again, an idle task's stored error is cleared so a later
                // checkDownloadError does not rethrow it.
                finishBlockedDownload();

                // All three counters move together; for example reading 4096 bytes with 10000 left
                // leaves 5904 and advances readPosition by 4096.
                bytesToRead -= ret;
                bytesRead += ret;
                readPosition += ret;

                if (ComponentUtils.NetUtils.putIfChanged(TAG, uriString) || ComponentUtils.NetUtils.isRandomPerMilleHit(2)) {
                    Logger3.debug(TAG, "read cache, readPosition = " + readPosition + ", bytesRead = " + bytesRead + ", bytesToRead = " + bytesToRead);
                }
                return ret;
            }
        }
        return ret;
    }

    /**
     * Acts only when reading from the cache; the direct HTTP fallback has no download to restart.
     */
    private void startDownloadIfNeeded() throws IOException {
        if (upstream == cacheSource) {
            AsyncHttpCacheDownloadTask task = downloadTask;
            if (task != null) {
                // A global timeout or forbidden error from the previous task ends the read instead
                // of waiting on a download that failed.
                checkDownloadError(task);
            }
            if (task == null || task.isIdle()) {
                String taskName = createTaskName();
                dataSource = (CacheHttpDataSource) cacheFactory.create();
                AsyncHttpCacheDownloadTask newTask = new AsyncHttpCacheDownloadTask(dataSource, httpFactory);
                // The new range starts at readPosition and covers only what is still owed; for
                // example opened at 1000 for 5000 bytes, after 2000 bytes are read it asks for
                // 3000 bytes from 3000.
                DataSpec spec = new DataSpec(dataSpec.uri,dataSpec.absoluteStreamPosition, readPosition, bytesToRead, dataSpec.key, dataSpec.flags);
                Logger3.info(TAG, "need start download task, " + DataSourceUtils.describeSpec(spec) + ", taskName = " + taskName);
                newTask.startFullDownload(spec, taskName);
                downloadTask = newTask;
                // close may have run while this task was being built; cancelling here keeps the
                // new task from running on for a closed source.
                if (closed.get()) {
                    newTask.cancel();
                }
            }
        }
    }

    /**
     * Only these two error types are rethrown; any other task error is passed over, and an idle
     * task is then replaced.
     */
    private void checkDownloadError(AsyncHttpCacheDownloadTask task) throws HttpDataSource.HttpDataSourceException {
        Exception error = task.getError();
        if (error instanceof IHttpDataSource.GlobalTimeOutException) {
            throw (IHttpDataSource.GlobalTimeOutException)error;
        } else if(error instanceof IHttpDataSource.HttpForbiddenException) {
            throw (IHttpDataSource.HttpForbiddenException)error;
        }
    }

    private void finishBlockedDownload() {
        AsyncHttpCacheDownloadTask task = downloadTask;
        if (task != null && task.isIdle()) {
            task.clearError();
        }
    }

    /**
     * Produces names such as "DataSource@7(#3)" for the third task of source 7; the counter goes
     * up on every call, including the one in open.
     */
    private String createTaskName() {
        StringBuilder sb = new StringBuilder();
        sb.append("DataSource@").append(dataSourceId).append("(#").append(taskCounter.addAndGet(1)).append(")");
        return String.valueOf(sb);
    }

    @Override
    public Uri getUri() {
        return dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        // The IOException is only logged, never thrown, so the log shows the call stack that
        // closed the source.
        Logger3.info(TAG, "close", new IOException("close AsyncHttpCacheDataSource"));
        // Set first so a looping read stops and a task being started in startDownloadIfNeeded
        // cancels itself.
        closed.set(true);
        if(downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }

        // Both are closed because upstream is the cache source on the normal path and the HTTP
        // source after the fallback.
        DataSourceUtils.safeClose(dataSource);
        DataSourceUtils.safeClose(upstream);
    }

    /**
     * Every source this factory creates shares the same CacheDataSource instance and the same
     * CacheHttpDataSource factory.
     */
    public static class Factory
       implements DataSource3.Factory {
        private CacheHttpDataSource.Factory cacheFactory;
        private CacheDataSource cacheSource;
        private DownloadCallback2 httpFactory;

        public Factory(CacheHttpDataSource.Factory cacheFactory, CacheDataSource cacheSource, DownloadCallback2 httpFactory) {
            this.cacheFactory = cacheFactory;
            this.cacheSource = cacheSource;
            this.httpFactory = httpFactory;
        }

        @Override
        public DataSource3 createDataSource() {
            return new AsyncHttpCacheDataSource(cacheFactory, cacheSource, httpFactory);
        }
    }
}
