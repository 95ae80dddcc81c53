/*
 * Downloads URLs through a lazily built Apache HttpClient on named executor pools, merging
 * requests for the same URL key into one worker and handing its finished file to every waiting
 * job. executeTask registers a job in taskMap and starts a worker only when no live job was
 * already waiting under that key. The worker's future goes into futureMap, and once the worker
 * starts, a weak reference to it goes into urlWorkerRefs. When the worker finishes, onDone takes
 * the jobs for its task key, may copy the file into a disk cache, moves or copies it to each job's
 * target paths and reports success or failure to their callbacks. Cancel paths remove jobs, cancel
 * futures and workers, and notify callbacks; a KeyedLocks lock per URL serializes a worker's start
 * and finish bookkeeping.
 */
package zalrenix;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;
import com.tencent.component.network.downloader.strategy.DownloadPreprocessStrategy;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;
import com.tencent.component.network.utils.MultiHashMap;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.AbstractHttpClient;

public class CacheDownloader extends Downloader implements DownloadWorker.Callback {
    /**
     * Counts workers between onStarted and onDone. It is static, so the total covers every
     * CacheDownloader instance. It is changed only while holding the CacheDownloader class
     * monitor.
     */
    private static volatile int activeDownloadCount;
    public static int connectionsPerRoute;
    public static final TimeUnit idleTimeUnit;
    public static int maxConnections;
    /**
     * Shared by all instances through poolGroup, so executors with the same pool name are reused
     * across downloaders.
     */
    private static final ExecutorGroup defaultGroup;
    private static final KeepAliveStrategy.KeepAlive defaultKeepAlive;
    private static final DownloadPreprocessStrategy.DownloadPool defaultPool;
    private static final KeepAliveStrategy.KeepAlive keepAliveWhenReusable;
    private HttpClient httpClient;
    /**
     * Guards urlWorkerRefs. Callers that also take a KeyedLocks lock take that one first and
     * refLock inside it.
     */
    private Object refLock;
    /**
     * Hands out one monitor per URL string. onDone releases it in its finally block.
     */
    private KeyedLocks keyLocks;
    private final DiskCache2 diskCache;
    /**
     * Holds the running future for each worker's task key, so cancel paths can stop it and onDone
     * can drop it.
     */
    private final HashMap<String, DownloadFuture<DownloadResult>> futureMap;
    private final ExecutorGroup poolGroup;
    private boolean stopped;
    /**
     * Holds every job registered under a URL key, including cancelled ones until the key is taken
     * or drained. Access is synchronized on the map itself.
     */
    private final MultiHashMap<String, DownloadJob> taskMap;
    /**
     * Maps a URL string, not the URL key, to weak references of workers currently running for it.
     */
    private Map<String, List<WeakReference<DownloadWorker>>> urlWorkerRefs;

    static {
        CacheDownloader.activeDownloadCount = 0;
        // Three times five times DownloadPool.size(). For example, a size of 2 gives 30
        // connections for the shared client.
        CacheDownloader.maxConnections = DownloadPreprocessStrategy.DownloadPool.size() * 3 * 5;
        CacheDownloader.connectionsPerRoute = 2;
        idleTimeUnit = TimeUnit.SECONDS;
        // This and keepAliveWhenReusable are both DISABLE. When no KeepAliveStrategy gives an
        // answer, configureKeepAlive therefore always turns keep-alive off.
        defaultKeepAlive = KeepAliveStrategy.KeepAlive.DISABLE;
        keepAliveWhenReusable = KeepAliveStrategy.KeepAlive.DISABLE;
        defaultPool = DownloadPreprocessStrategy.DownloadPool.COMMON;
        // Every pool in this group is built with a size of 2.
        defaultGroup = new ExecutorGroup("download", 2);
    }

    public CacheDownloader(final Context context, final String work, final int requestPoll) {
        super(context, work);
        this.taskMap = new MultiHashMap<String, DownloadJob>();
        this.futureMap = new HashMap<String, DownloadFuture<DownloadResult>>();
        this.stopped = false;
        this.urlWorkerRefs = new HashMap<String, List<WeakReference<DownloadWorker>>>();
        this.refLock = new Object();
        this.keyLocks = new KeyedLocks();
        this.poolGroup = CacheDownloader.defaultGroup;
        // The cache directory name and the numeric limits are passed straight to
        // DiskCacheFactory.create.
        this.diskCache = DiskCacheFactory.create(this.context, "download_cache", 100, 50, false);
    }

    @Override
    public boolean executeTask(final DownloadJob downloadJob, final boolean checkTransferTask) {
        final String urlStr = downloadJob.getUrl();
        final boolean valid = DownloadUrlValidator.isValid(urlStr);
        boolean b;
        if (valid && downloadJob.getUrls() != null) {
            b = true;
            final String urlKey = this.mapUrl(urlStr);
            DownloadLog.debug("downloader", "download :" + urlStr + " urlKey:" + urlKey + " listener:" + downloadJob.getCallback());
            // registerTask always adds the job, but returns false when a live job already waits
            // under urlKey. In that case the existing worker's onDone delivers the result to this
            // job as well.
            if (!this.registerTask(urlStr, urlKey, downloadJob)) {
                return b;
            }
            // A worker still registered for this exact URL string serves the job just added, so no
            // second worker is started.
            if (this.hasActiveWorkers(urlStr)) {
                return b;
            }
            if (downloadJob.rangeStart > 0L) {
                // Asks the server to resume from rangeStart. For example, rangeStart 1024 sends
                // "Range: bytes=1024-".
                downloadJob.addHeader("Range", "bytes=" + downloadJob.rangeStart + "-");
            }
            DownloadWorker worker;
            // Strict-mode jobs get a StrictDownloadWorker with buffer size 12; every other mode
            // gets a NormalDownloadWorker with buffer size 8.
            if (downloadJob.mode == Downloader.DownloadMode.StrictMode) {
                worker = new StrictDownloadWorker(this.context, this.getHttpClient(), urlStr, urlKey, checkTransferTask);
                worker.setBufferSize(12);
            }
            else {
                worker = new NormalDownloadWorker(this.context, this.getHttpClient(), urlStr, urlKey, checkTransferTask);
                worker.setBufferSize(8);
            }
            if (downloadJob.keepAlive) {
                worker.enableKeepAlive();
            }
            worker.setHeaders(downloadJob.getHeaders());
            // Passes this downloader as the worker's callback together with the listeners,
            // transfer and cache manager inherited from Downloader.
            worker.setup(this, this.firstListener, this.secondListener, this.stateListener, this.networkListener, this.transfer, this.firstCallback, this.secondCallback, this.progressCallback, this.cacheManager);
            this.runWorker(worker);
        }
        else {
            b = false;
        }
        return b;
    }

    /**
     * Only checks that a non-empty list exists. Weak references whose workers were already
     * collected still count.
     */
    private boolean hasActiveWorkers(final String key) {
        boolean b;
        if (TextUtils.isEmpty(key)) {
            b = false;
        }
        else {
            synchronized (this.refLock) {
                final List<WeakReference<DownloadWorker>> list = this.urlWorkerRefs.get(key);
                b = list != null && list.size() > 0;
            }
        }
        return b;
    }

    @Override
    public void download(final String s, final Downloader.DownloadCallback downloadCallback) {
        if (DownloadUrlValidator.isValid(s)) {
            DownloadLog.debug("Downloader", "download cancel url:" + s + " listener:" + downloadCallback);
            final String value = this.mapUrl(s);
            // An empty target array is enough, because the probe job is only used for equality
            // matching in cancelTask.
            final DownloadJob downloadJob = new DownloadJob(s, new String[0], false, downloadCallback);
            final ArrayList<DownloadJob> list = new ArrayList<DownloadJob>();
            if (this.cancelTask(value, downloadJob, list)) {
                DownloadFuture<DownloadResult> downloadFuture;
                // The future is removed from the map even when a still-registered worker keeps it
                // from being cancelled.
                synchronized (this.futureMap) {
                    downloadFuture = this.futureMap.remove(value);
                }
                if (downloadFuture != null) {
                    if (!this.hasActiveWorkers(s)) {
                        downloadFuture.cancel();
                    }
                }
            }
            this.notifyCancelled(list);
        }
    }

    @Override
    public void cancelAll() {
        this.cancelAll2();
    }

    /**
     * Takes every job and every future in one sweep. The futures are cancelled outside the
     * futureMap lock, the onCancelAll hook runs, and then callbacks are notified key by key.
     */
    public void cancelAll2() {
        ArrayList<DownloadFuture<DownloadResult>> list = null;
        // Copies all jobs into a new map and clears taskMap. The result is null when taskMap was
        // already empty.
        final MultiHashMap<String, DownloadJob> drainTasks = this.drainTasks(true, null);
        synchronized (this.futureMap) {
            if (!this.futureMap.isEmpty()) {
                // The map is snapshotted and cleared under its lock, so futures added afterwards
                // are not affected by this cancel.
                list = new ArrayList<DownloadFuture<DownloadResult>>(this.futureMap.values());
                this.futureMap.clear();
            }
        }
        if (list != null) {
            for (final DownloadFuture<DownloadResult> downloadFuture : list) {
                if (downloadFuture != null) {
                    downloadFuture.cancel();
                }
            }
        }
        this.onCancelAll();
        if (drainTasks != null) {
            for (final String s : drainTasks.keySet()) {
                if (s != null) {
                    this.notifyCancelled((Collection<DownloadJob>)drainTasks.get(s));
                }
            }
        }
    }

    /**
     * Empty hook run by cancelAll2 after the futures are cancelled and before jobs are notified.
     * It is public, so a subclass can override it.
     */
    public void onCancelAll() {
    }

    @Override
    public void downloadInBackground(final String urlStr, final Downloader.DownloadCallback downloadCallback) {
        if (DownloadLog.isDebugEnabled()) {
            DownloadLog.debug("Downloader", "download abort url:" + urlStr + " listener:" + downloadCallback);
        }
        final String urlKey = this.mapUrl(urlStr);
        DownloadFuture<DownloadResult> downloadFuture;
        synchronized (this.futureMap) {
            downloadFuture = this.futureMap.remove(urlKey);
        }
        if (downloadFuture != null) {
            downloadFuture.cancel();
        }
        this.cancelUrlWorkers(urlStr);
        final ArrayList<DownloadJob> list = new ArrayList<DownloadJob>();
        this.takeTasks(urlKey, true, list);
        this.notifyCancelled(list);
    }

    /**
     * Returns false only for an invalid URL and true otherwise, even when no worker was
     * registered.
     */
    private boolean cancelUrlWorkers(final String s) {
        boolean b;
        if (!DownloadUrlValidator.isValid(s)) {
            b = false;
        }
        else {
            synchronized (this.refLock) {
                if (this.urlWorkerRefs.containsKey(s)) {
                    final List<WeakReference<DownloadWorker>> list = this.urlWorkerRefs.get(s);
                    // The list is removed before its workers are cancelled, so hasActiveWorkers
                    // reports nothing for this URL from this point on.
                    this.urlWorkerRefs.remove(s);
                    if (list != null) {
                        for (final WeakReference<DownloadWorker> weakReference : list) {
                            final DownloadWorker referent = weakReference.get();
                            // A worker is cancelled only if its own URL still equals the key,
                            // which skips entries whose workers were already collected.
                            if (referent != null && s.equals(referent.getUrl())) {
                                referent.cancelWorker();
                            }
                        }
                    }
                }
                b = true;
            }
        }
        return b;
    }

    /**
     * Installs KeepAliveReuseStrategy only on AbstractHttpClient instances; any other client type
     * is left as it is.
     */
    private static void applyReuseStrategy(final HttpClient httpClient) {
        if (httpClient != null && httpClient instanceof AbstractHttpClient) {
            ((AbstractHttpClient)httpClient).setReuseStrategy(new KeepAliveReuseStrategy());
        }
    }

    /**
     * An executor set on the Downloader base class takes priority. Otherwise the preprocess
     * strategy chooses a pool, falling back to COMMON, and the shared group returns the executor
     * registered under that pool's name.
     */
    private DownloadExecutor getExecutor(final String url, final String urlKey) {
        Preconditions.checkArgument(url != null);
        DownloadExecutor downloadExecutor;
        if (this.executor != null) {
            downloadExecutor = this.executor;
        }
        else {
            DownloadPreprocessStrategy.DownloadPool downloadPool;
            if (this.preprocessStrategy != null) {
                downloadPool = this.preprocessStrategy.getDownloadPool(url, urlKey);
            }
            else {
                downloadPool = null;
            }
            if (downloadPool == null) {
                downloadPool = CacheDownloader.defaultPool;
            }
            downloadExecutor = this.poolGroup.getPool(downloadPool.getName());
        }
        return downloadExecutor;
    }

    /**
     * The client is built at most once per instance. The field is read without a lock first, then
     * checked again while holding this instance's monitor, so two concurrent first calls cannot
     * both build a client.
     */
    private HttpClient getHttpClient() {
        HttpClient httpClient;
        if (this.httpClient != null) {
            httpClient = this.httpClient;
        }
        else {
            synchronized (this) {
                if (this.httpClient != null) {
                    httpClient = this.httpClient;
                }
                else {
                    final HttpClientFactory.HttpClientBuilder httpClientBuilder = new HttpClientFactory.HttpClientBuilder();
                    httpClientBuilder.reuseConnections = true;
                    httpClientBuilder.maxConnections = CacheDownloader.maxConnections;
                    httpClientBuilder.connectionsPerRoute = CacheDownloader.connectionsPerRoute;
                    // Idle connections are kept for 120 units of idleTimeUnit, which is seconds.
                    httpClientBuilder.idleTimeout = 120L;
                    httpClientBuilder.idleTimeUnit = CacheDownloader.idleTimeUnit;
                    this.httpClient = HttpClientFactory.create(httpClientBuilder);
                    applyReuseStrategy(this.httpClient);
                    httpClient = this.httpClient;
                }
            }
        }
        return httpClient;
    }

    /**
     * Does nothing when the worker is null or stopped is set. prepare() runs before the worker is
     * submitted, and the future is recorded under the worker's task key once submit returns.
     */
    private void runWorker(final DownloadWorker worker) {
        if (worker != null && !this.stopped) {
            final DownloadExecutor downloadExecutor = this.getExecutor(worker.getUrl(), worker.getUrlKey());
            worker.prepare();
            final DownloadFuture<DownloadResult> submit = downloadExecutor.submit(worker, new FutureCallback<DownloadResult>() {
                @Override
                public void onStarted(final DownloadFuture<DownloadResult> downloadFuture) {
                    // The class monitor protects the static counter shared by all instances.
                    synchronized (CacheDownloader.class) {
                        ++CacheDownloader.activeDownloadCount;
                    }
                    // The per-URL lock keeps this registration from interleaving with another
                    // worker's onDone cleanup for the same URL.
                    synchronized (CacheDownloader.this.keyLocks.acquireLock(worker.getUrl())) {
                        synchronized (CacheDownloader.this.refLock) {
                            final WeakReference<DownloadWorker> element = new WeakReference<DownloadWorker>(worker);
                            if (element != null) {
                                final List<WeakReference<DownloadWorker>> list = CacheDownloader.this.urlWorkerRefs.get(worker.getUrl());
                                if (list != null) {
                                    final Iterator<WeakReference<DownloadWorker>> iterator = list.iterator();
                                    boolean b = true;
                                    while (iterator.hasNext()) {
                                        final WeakReference<DownloadWorker> weakReference = iterator.next();
                                        // Compares references, so the same worker is registered at
                                        // most once for its URL.
                                        if (weakReference != null && weakReference.get() == worker) {
                                            b = false;
                                            break;
                                        }
                                    }
                                    if (b) {
                                        list.add(element);
                                    }
                                }
                                else {
                                    final List<WeakReference<DownloadWorker>> list2 = new ArrayList<WeakReference<DownloadWorker>>();
                                    list2.add(element);
                                    CacheDownloader.this.urlWorkerRefs.put(worker.getUrl(), list2);
                                }
                            }
                        }
                    }
                }

                @Override
                public void onDone(final DownloadFuture<DownloadResult> downloadFuture) {
                    if (DownloadLog.isInfoEnabled()) {
                        DownloadLog.info("Downloader", "download onFutureDone " + worker.getUrl());
                    }
                    synchronized (CacheDownloader.class) {
                        --CacheDownloader.activeDownloadCount;
                    }
                    // Jobs and the future are looked up by the worker's task key, while
                    // registrations in urlWorkerRefs use the worker's URL.
                    final String taskKey = worker.getTaskKey();
                    synchronized (CacheDownloader.this.futureMap) {
                        CacheDownloader.this.futureMap.remove(taskKey);
                    }
                    final DownloadResult result = downloadFuture.getResult();
                    if (DownloadLog.isInfoEnabled()) {
                        long value = -1L;
                        if (result != null) {
                            if (result.getSavePath() != null) {
                                // The file length is only read for the log line; -1 means the
                                // result had no save path.
                                value = new File(result.getSavePath()).length();
                            }
                            DownloadLog.info("Downloader", "download result: " + result.getStatus().isSuccess() + " path:" + result.getSavePath() + " length:" + value);
                        }
                        else {
                            DownloadLog.info("Downloader", "download result: null");
                        }
                    }
                    final long currentTimeMillis = System.currentTimeMillis();
                    synchronized (CacheDownloader.this.keyLocks.acquireLock(worker.getUrl())) {
                        try {
                            synchronized (CacheDownloader.this.refLock) {
                                if (CacheDownloader.this.urlWorkerRefs.containsKey(worker.getUrl())) {
                                    final List<WeakReference<DownloadWorker>> list = CacheDownloader.this.urlWorkerRefs.get(worker.getUrl());
                                    if (list != null) {
                                        WeakReference<DownloadWorker> r = null;
                                        for (final WeakReference<DownloadWorker> element : list) {
                                            if (element != null && element.get() == worker) {
                                                r = element;
                                                break;
                                            }
                                        }
                                        if (r != null) {
                                            list.remove(r);
                                            // The URL entry is dropped once its last worker
                                            // leaves, so hasActiveWorkers turns false for it.
                                            if (list.size() <= 0) {
                                                CacheDownloader.this.urlWorkerRefs.remove(worker.getUrl());
                                            }
                                        }
                                    }
                                }
                            }
                            // For a retrying result the jobs stay in taskMap for a later attempt.
                            // Returning here still runs the finally block, which releases the URL
                            // lock.
                            if (result != null && result.getStatus().isRetrying()) {
                                if (DownloadLog.isInfoEnabled()) {
                                    DownloadLog.info("Downloader", "download result: " + worker.getUrl() + " isRetrying");
                                }
                                return;
                            }
                            // Removes and returns the map's own collection of jobs for this key.
                            // It can be null when a cancel path already took them.
                            final Collection<DownloadJob> list2 = CacheDownloader.this.takeTasks(taskKey, true, null);
                            // A null result is reported as a failure, like a result whose status
                            // is not a success.
                            if (result == null || !result.getStatus().isSuccess()) {
                                CacheDownloader.this.notifyComplete(list2, result);
                            }
                            else {
                                boolean needsCache = false;
                                if (list2 != null) {
                                    // Cancelled jobs are ignored, so one live job that needs
                                    // caching is enough.
                                    for (final DownloadJob cacheJob : list2) {
                                        if (cacheJob != null && !cacheJob.isCancelled() && cacheJob.needsCache()) {
                                            needsCache = true;
                                        }
                                    }
                                }
                                // The cache copy is made before the file is moved to its first
                                // target, and only if at least one live job asked for caching.
                                if (needsCache) {
                                    CacheDownloader.this.cacheResult(worker.getUrl(), result);
                                }
                                if (list2 != null) {
                                    // Target paths already written from this result. A later job
                                    // that names one of them is skipped, because that file already
                                    // exists.
                                    final ArrayList<String> list3 = new ArrayList<String>();
                                    final File file = new File(result.getSavePath());
                                    // first target the downloaded file was moved to; later targets are copied from it
                                    File file2 = null;
                                    // The size of the downloaded file, taken before any move. Each
                                    // copy must match it to count as written.
                                    final long length = file.length();
                                    final Iterator<DownloadJob> iterator2 = list2.iterator();
                                    while (iterator2.hasNext()) {
                                        final DownloadJob downloadJob = iterator2.next();
                                        if (downloadJob == null || downloadJob.isCancelled()) {
                                            continue;
                                        }
                                        final String[] urls = downloadJob.getUrls();
                                        if (urls == null) {
                                            // A job with no targets only has the entry with its
                                            // fileName removed next to the save path; the shared
                                            // download file is left alone.
                                            if (downloadJob.fileName != null) {
                                                FileUtils.deleteByName(result.getSavePath(), downloadJob.fileName);
                                            }
                                            continue;
                                        }
                                        boolean alreadyCopied = false;
                                        // If any of this job's targets was already written for an
                                        // earlier job, the whole job is skipped.
                                        for (final String target : urls) {
                                            if (list3.contains(target)) {
                                                alreadyCopied = true;
                                                break;
                                            }
                                        }
                                        if (alreadyCopied) {
                                            continue;
                                        }
                                        targets:
                                        for (final String s : urls) {
                                            if (TextUtils.isEmpty(s)) {
                                                continue;
                                            }
                                            // shouldSkip is true only when a RedirectCallback
                                            // matches the saved file against the job's match
                                            // value.
                                            if (CacheDownloader.this.shouldSkip(result, downloadJob)) {
                                                continue;
                                            }
                                            if (result.getSavePath() == null) {
                                                continue;
                                            }
                                            if (list3.contains(s)) {
                                                continue;
                                            }
                                            // Allows two attempts per target. For example, a
                                            // failed first copy deletes the partial file and tries
                                            // again with retry at 0. When that also fails, retry
                                            // becomes -1, the target is deleted and the next path
                                            // of the job is tried.
                                            int retry = 1;
                                            boolean done = false;
                                            while (true) {
                                                if (retry >= 0 && !done) {
                                                    retry--;
                                                    try {
                                                        final File to = new File(s);
                                                        // The first path written gets the file by a move.
                                                        // Later ones are copied from that moved file while
                                                        // it still exists.
                                                        if (file2 == null || !file2.exists()) {
                                                            final boolean moved = FileUtils.move(file, to);
                                                            if (moved) {
                                                                done = true;
                                                                file2 = to;
                                                            }
                                                            DownloadLog.debug("Downloader", "download file rename from " + file.getPath() + " to:" + s + " " + worker.getUrl() + " result:" + moved + " src-length:" + length + " dst-length:" + to.length());
                                                        }
                                                        if (done) {
                                                            // A successful move goes straight back to the loop
                                                            // condition, which now takes the done branch.
                                                            continue;
                                                        }
                                                        // Copies from the moved file when there is one,
                                                        // otherwise from the original save path.
                                                        final File from = (file2 != null && file2.exists()) ? file2 : file;
                                                        final boolean copied = FileUtils.copy(from, to);
                                                        final long length3 = to.length();
                                                        DownloadLog.debug("Downloader", "download file copy from " + from.getPath() + " to:" + s + " " + worker.getUrl() + " result:" + copied + " src-length:" + length + " dst-length:" + length3 + " retry:" + retry);
                                                        // A copy whose length differs from the original is
                                                        // deleted rather than kept.
                                                        if (copied && length == length3) {
                                                            done = true;
                                                        }
                                                        else {
                                                            FileUtils.delete(to);
                                                        }
                                                    }
                                                    catch (Throwable t) {
                                                        DownloadLog.error("Downloader", "download ------- copy exception!!! " + worker.getUrl(), t);
                                                        // An exception skips this path without deleting it
                                                        // and moves on to the job's next path.
                                                        break;
                                                    }
                                                }
                                                else if (done) {
                                                    list3.add(s);
                                                    // Leaves the job's path loop after its first
                                                    // successful path, so each job gets at most one
                                                    // written file.
                                                    break targets;
                                                }
                                                else {
                                                    FileUtils.delete(new File(s));
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Every live job with a callback gets onSuccess, even one whose
                                // paths could not be written.
                                CacheDownloader.this.notifySuccess(list2, result);
                            }
                        }
                        finally {
                            if (result != null) {
                                try {
                                    // Cancelled futures skip recording and deletion entirely.
                                    if (!downloadFuture.isCancelled()) {
                                        if (CacheDownloader.this.transfer != null) {
                                            CacheDownloader.this.transfer.record(result.getUrl(), result.getStatus().isSuccess());
                                        }
                                        // The downloaded file is deleted after a success, or after
                                        // any outcome when no transfer object exists. A failed
                                        // download with a transfer object keeps its file.
                                        if ((result.getStatus().isSuccess() || CacheDownloader.this.transfer == null) && !TextUtils.isEmpty(result.getSavePath())) {
                                            FileUtils.delete(new File(result.getSavePath()));
                                        }
                                    }
                                }
                                catch (Throwable ignored) {
                                    // cleanup failures are ignored so the key lock is always released
                                }
                            }
                            // Runs on every path through the try, including the retrying early
                            // return, so the URL's lock object goes back to the free pool.
                            CacheDownloader.this.keyLocks.releaseLock(worker.getUrl());
                        }
                    }
                }
            }, worker.getPriority());
            synchronized (this.futureMap) {
                this.futureMap.put(worker.getTaskKey(), submit);
            }
        }
    }

    /**
     * Adds the job under urlKey in all cases except a null job. Returns true only when no
     * non-null, uncancelled job was already there, which tells executeTask to start a worker.
     */
    private boolean registerTask(final String s, final String urlKey, final DownloadJob downloadJob) {
        boolean b;
        if (downloadJob == null) {
            b = false;
        }
        else {
            synchronized (this.taskMap) {
                this.taskMap.sizeOf(urlKey);
                final Collection<DownloadJob> collection = (Collection<DownloadJob>)this.taskMap.get(urlKey);
                int n2 = 0;
                if (collection != null) {
                    final Iterator<DownloadJob> iterator = collection.iterator();
                    while (iterator.hasNext()) {
                        final DownloadJob downloadJob2 = iterator.next();
                        if (downloadJob2 != null && !downloadJob2.isCancelled()) {
                            ++n2;
                        }
                    }
                }
                this.taskMap.add(urlKey, downloadJob);
                b = (n2 == 0);
            }
        }
        return b;
    }

    /**
     * Cancels every registered job equal to target and returns true only when the key had entries
     * and none of them is still live afterwards. For example, with two jobs under the key and one
     * matching, it returns false because the other job still waits.
     */
    private boolean cancelTask(final String urlKey, final DownloadJob target, final Collection<DownloadJob> collection) {
        boolean b;
        if (target == null) {
            b = false;
        }
        else {
            synchronized (this.taskMap) {
                // The size before any cancelling. A key with no entries returns false even if
                // nothing is live.
                final int n = this.taskMap.sizeOf(urlKey);
                if (collection != null) {
                    collection.clear();
                }
                final Collection<DownloadJob> collection2 = (Collection<DownloadJob>)this.taskMap.get(urlKey);
                int n2 = 0;
                if (collection2 != null) {
                    final Iterator<DownloadJob> iterator = collection2.iterator();
                    while (iterator.hasNext()) {
                        final DownloadJob downloadJob = iterator.next();
                        if (target.equals(downloadJob)) {
                            downloadJob.cancel();
                            if (collection != null) {
                                // The probe target is added once for each matching job, not the
                                // registered job itself.
                                collection.add(target);
                            }
                        }
                        if (downloadJob == null || downloadJob.isCancelled()) {
                            continue;
                        }
                        ++n2;
                    }
                }
                b = (n > 0 && n2 == 0);
            }
        }
        return b;
    }

    /**
     * When b is true the key's jobs are removed; otherwise they are only read. If a collection is
     * passed, it is cleared, filled with a snapshot and returned. Otherwise the map's own
     * collection is returned, or null. Any Throwable yields an empty list.
     */
    private Collection<DownloadJob> takeTasks(final String s, final boolean b, final Collection<DownloadJob> collection) {
        Collection<DownloadJob> collection2;
        try {
            synchronized (this.taskMap) {
                if (b) {
                    collection2 = this.taskMap.remove(s);
                }
                else {
                    collection2 = this.taskMap.get(s);
                }
                if (collection != null) {
                    collection.clear();
                    if (collection2 != null) {
                        collection.addAll(collection2);
                    }
                    return collection;
                }
            }
        }
        catch (Throwable t) {
            collection2 = new ArrayList<DownloadJob>();
        }
        return collection2;
    }

    /**
     * Copies all of taskMap into the given map, or into a new one when entries exist, and clears
     * taskMap when b is true. It returns null when no map was passed and taskMap was empty.
     */
    private MultiHashMap<String, DownloadJob> drainTasks(final boolean b, MultiHashMap<String, DownloadJob> multiHashMap) {
        synchronized (this.taskMap) {
            if (multiHashMap != null) {
                multiHashMap.clear();
            }
            if (!this.taskMap.isEmpty()) {
                if (multiHashMap == null) {
                    multiHashMap = new MultiHashMap<String, DownloadJob>();
                }
                multiHashMap.putAll(this.taskMap);
                if (b) {
                    this.taskMap.clear();
                }
            }
            return multiHashMap;
        }
    }

    /**
     * Calls onStart with the job's URL on the callback of each non-null, uncancelled job that has
     * a callback.
     */
    private void notifyCancelled(final Collection<DownloadJob> collection) {
        if (collection != null) {
            for (final DownloadJob downloadJob : collection) {
                if (downloadJob == null || downloadJob.isCancelled()) {
                    continue;
                }
                final Downloader.DownloadCallback callback = downloadJob.getCallback();
                if (callback == null) {
                    continue;
                }
                callback.onStart(downloadJob.getUrl());
            }
        }
    }

    private void notifySuccess(final Collection<DownloadJob> collection, final DownloadResult downloadResult) {
        if (collection != null) {
            // Like the other notify methods, this one skips cancelled jobs.
            for (final DownloadJob downloadJob : collection) {
                if (downloadJob == null || downloadJob.isCancelled()) {
                    continue;
                }
                if (downloadJob.getCallback() == null) {
                    continue;
                }
                downloadJob.getCallback().onSuccess(downloadJob.getUrl(), downloadResult);
            }
        }
    }

    /**
     * Reports the result to each live job's onFailure. The result may be null.
     */
    private void notifyComplete(final Collection<DownloadJob> collection, final DownloadResult downloadResult) {
        if (collection != null) {
            for (final DownloadJob downloadJob : collection) {
                if (downloadJob == null || downloadJob.getCallback() == null || downloadJob.isCancelled()) {
                    continue;
                }
                downloadJob.getCallback().onFailure(downloadJob.getUrl(), downloadResult);
            }
        }
    }

    /**
     * Forwards the byte count and fraction unchanged to each live job's callback.
     */
    private void notifyProgress(final Collection<DownloadJob> collection, final long n, final float n2) {
        if (collection != null) {
            for (final DownloadJob downloadJob : collection) {
                if (downloadJob == null || downloadJob.isCancelled()) {
                    continue;
                }
                final Downloader.DownloadCallback callback = downloadJob.getCallback();
                if (callback == null) {
                    continue;
                }
                callback.onProgress(downloadJob.getUrl(), n, n2);
            }
        }
    }

    /**
     * Only callbacks that implement RedirectCallback receive the message.
     */
    private void notifyMessage(final Collection<DownloadJob> collection, final String s) {
        if (collection != null) {
            for (final DownloadJob downloadJob : collection) {
                if (downloadJob == null || downloadJob.isCancelled() || !(downloadJob.getCallback() instanceof Downloader.RedirectCallback)) {
                    continue;
                }
                final Downloader.RedirectCallback redirectCallback = (Downloader.RedirectCallback)downloadJob.getCallback();
                if (redirectCallback == null) {
                    continue;
                }
                redirectCallback.onRedirect(downloadJob.getUrl(), s);
            }
        }
    }

    /**
     * Returns false when the job is null or no redirectCallback is set.
     */
    private boolean shouldSkip(final DownloadResult downloadResult, final DownloadJob downloadJob) {
        boolean b = false;
        if (downloadJob != null && this.redirectCallback != null) {
            b = this.redirectCallback.matches(downloadResult.getSavePath(), downloadJob.getMatchValue());
        }
        return b;
    }

    /**
     * Copies the downloaded file to the disk cache's path for the URL's cache key. If that copy
     * fails, it tries the path the cache returns for getPath(key, false). Exceptions are logged
     * and not rethrown.
     */
    public void cacheResult(final String s, final DownloadResult downloadResult) {
        final String key = this.getCacheKey(s);
        String output = this.diskCache.getPath(key);
        try {
            final boolean copy = FileUtils.copy(new File(downloadResult.getSavePath()), new File(output));
            boolean b = copy;
            if (!copy) {
                output = this.diskCache.getPath(key, false);
                b = FileUtils.copy(new File(downloadResult.getSavePath()), new File(output));
            }
            if (DownloadLog.isDebugEnabled()) {
                DownloadLog.debug("Downloader", "download cache entry to: " + output + " " + s + " result:" + b);
            }
        }
        catch (Throwable t) {
            DownloadLog.error("Downloader", "download ------- copy exception!!! " + s, t);
        }
    }

    @Override
    public String getCachedPath(final String s) {
        final String key = this.getCacheKey(s);
        final File file = this.diskCache.getFile(key);
        String absolutePath;
        if (file != null && file.exists()) {
            absolutePath = file.getAbsolutePath();
        }
        else {
            absolutePath = null;
        }
        return absolutePath;
    }

    @Override
    public int getActiveCount() {
        // Reads the static counter, so the value covers downloads from every instance.
        return CacheDownloader.activeDownloadCount;
    }

    @Override
    public String getCachePath(final String s) {
        String path;
        if (this.preprocessStrategy != null) {
            path = this.preprocessStrategy.prepareUrl(s);
        }
        else {
            path = null;
        }
        return path;
    }

    @Override
    public void onRequest(final String s, final String s2, final HttpRequest httpRequest, final int n) {
        if (this.preprocessStrategy != null) {
            this.preprocessStrategy.prepareRequest(s, s2, httpRequest, n);
        }
    }

    @Override
    public void configureKeepAlive(final String s, final String s2, final HttpRequest httpRequest) {
        // All three arguments must be non-null.
        Preconditions.checkArgument(s != null && s2 != null && httpRequest != null);
        KeepAliveStrategy.KeepAlive strategyKeepAlive;
        if (this.keepAliveStrategy != null) {
            strategyKeepAlive = this.keepAliveStrategy.getKeepAlive(s2, httpRequest);
        }
        else {
            strategyKeepAlive = null;
        }
        KeepAliveStrategy.KeepAlive keepAlive;
        if ((keepAlive = strategyKeepAlive) == null) {
            if (HttpClientFactory.shouldKeepAlive(httpRequest)) {
                keepAlive = CacheDownloader.keepAliveWhenReusable;
            }
            else {
                keepAlive = CacheDownloader.defaultKeepAlive;
            }
        }
        switch (keepAlive) {
            case ENABLE: {
                HttpClientFactory.setKeepAlive(httpRequest, true);
                break;
            }
            case DISABLE: {
                HttpClientFactory.setKeepAlive(httpRequest, false);
                break;
            }
        }
    }

    @Override
    public boolean onResponse(final DownloadResult downloadResult, final HttpResponse httpResponse) {
        boolean accept;
        if (this.responseCallback != null) {
            accept = this.responseCallback.accept(downloadResult, httpResponse);
        }
        else {
            accept = true;
        }
        return accept;
    }

    @Override
    public void onProgress(final String s, final long n, final float n2) {
        final ArrayList<DownloadJob> list = new ArrayList<DownloadJob>();
        this.notifyProgress(this.takeTasks(s, false, list), n, n2);
    }

    @Override
    public void onMessage(final String s, final String s2) {
        final ArrayList<DownloadJob> list = new ArrayList<DownloadJob>();
        this.notifyMessage(this.takeTasks(s, false, list), s2);
    }

    @Override
    public String getCacheKey2(final String s) {
        return super.getCacheKey(s);
    }

    @Override
    public HttpHost getProxy2() {
        return this.getProxy();
    }

    @Override
    public void cancel(final String s) {
        this.diskCache.remove(this.getCacheKey2(s));
        if (this.transfer != null) {
            this.transfer.remove(s);
        }
    }

    @Override
    public void release() {
        this.diskCache.clear();
        if (this.transfer != null) {
            this.transfer.clear();
        }
    }

    /**
     * Creates and keeps one DownloadExecutor per "group-pool" name. For example, group "download"
     * with pool name P gives "download-P".
     */
    static final class ExecutorGroup
    {
        private final HashMap<String, DownloadExecutor> poolMap;
        private final String groupName;
        private final int poolSize;

        ExecutorGroup(final String s, final int poolSize) {
            this.poolMap = new HashMap<String, DownloadExecutor>();
            int n;
            // A pool size of zero or less becomes 1, and a null group name becomes the empty
            // string.
            if (poolSize <= 0) {
                n = 1;
            }
            else {
                n = poolSize;
            }
            String s2;
            if (s == null) {
                s2 = "";
            }
            else {
                s2 = s;
            }
            this.groupName = s2;
            this.poolSize = n;
        }

        public DownloadExecutor getPool(final String poolName) {
            final String s = this.groupName + "-" + poolName;
            DownloadExecutor executor;
            // Creating the executor under the map lock means two threads asking for the same new
            // name get the same executor.
            synchronized (this.poolMap) {
                executor = this.poolMap.get(s);
                if (executor == null) {
                    executor = new DownloadExecutor(s, this.poolSize);
                    this.poolMap.put(s, executor);
                }
            }
            return executor;
        }
    }

    // Hands out one lock object per key and reuses the released ones.
    class KeyedLocks
    {
        private Object lockObject;
        private List<Object> freeLocks;
        private Map<String, Object> lockMap;

        private KeyedLocks() {
            this.lockObject = new Object();
            this.freeLocks = new ArrayList<Object>();
            this.lockMap = new HashMap<String, Object>();
        }

        /**
         * Returns the same lock object for a key until it is released. A new key reuses the oldest
         * freed lock, or a new object when none is free.
         */
        public Object acquireLock(final String s) {
            synchronized (this.lockObject) {
                Object lock;
                if (this.lockMap.containsKey(s)) {
                    lock = this.lockMap.get(s);
                }
                else {
                    if (this.freeLocks.size() > 0) {
                        lock = this.freeLocks.remove(0);
                    }
                    else {
                        lock = new Object();
                    }
                    this.lockMap.put(s, lock);
                }
                return lock;
            }
        }

        /**
         * Releasing an unknown key does nothing. The contains check keeps a lock from being placed
         * in the free list twice.
         */
        public void releaseLock(final String s) {
            synchronized (this.lockObject) {
                if (this.lockMap.containsKey(s)) {
                    final Object lock = this.lockMap.remove(s);
                    if (lock != null && !this.freeLocks.contains(lock)) {
                        this.freeLocks.add(lock);
                    }
                }
            }
        }
    }
}
