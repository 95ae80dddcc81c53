/*
 * Serves as a base for downloaders: it gathers configuration (proxy, executor, mode, listeners,
 * strategies, url mapper) and funnels the public download overloads into the abstract executeTask.
 * Those overloads fill in defaults (byCache true, forward false, the current mode), return false
 * for an empty save path, an invalid url or a null path array, and otherwise wrap the request in a
 * DownloadJob. Subclasses implement execution, cancellation and release. createTransfer builds the
 * resumable transfer and copies the current url mapper into it, while setUrlMapper also updates a
 * transfer that already exists. Several listener setters store the listener and also register it
 * with the DownloaderFactory instance for this context.
 */
package com.tencent.component.network.downloader;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.component.network.downloader.impl.strategy.QzoneResumeTransfer;
import com.tencent.component.network.downloader.strategy.DownloadPreprocessStrategy;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;

import zalrenix.DownloadExecutor;
import zalrenix.DownloadFilter;
import zalrenix.DownloadJob;
import zalrenix.DownloadListener;
import zalrenix.DownloadReportListener;
import zalrenix.DownloadTransfer;
import zalrenix.DownloadUrlValidator;
import zalrenix.DownloaderFactory;
import zalrenix.ContentMatcher;
import zalrenix.DiskCache2;
import zalrenix.DiskCacheFactory;
import zalrenix.NetworkListener;
import zalrenix.StateListener;
import zalrenix.UrlMapper;

import java.util.UUID;
import java.util.concurrent.Executor;

import org.apache.http.HttpHost;

public abstract class Downloader {
    /**
     * Callback contract taken by each download overload; the nested a and DownloadListener
     * interfaces adapt other method names onto it through default methods.
     */
    public static interface DownloadCallback {
        public abstract void onStart(String url);

        public abstract void onProgress(String url, long transfered, float percent);

        public abstract void onSuccess(String url, DownloadResult result);

        public abstract void onFailure(String url, DownloadResult result);
    }

    /**
     * The same callback under short names: a(url) cancelled, a(url, result) failed, b(url, result)
     * succeeded, a(url, total, percent) progress.
     */
    public static interface a extends DownloadCallback {
        void a(String url);

        void a(String url, DownloadResult result);

        void b(String url, DownloadResult result);

        void a(String url, long transfered, float percent);

        default void onStart(String url) { a(url); }

        default void onProgress(String url, long transfered, float percent) { a(url, transfered, percent); }

        default void onSuccess(String url, DownloadResult result) { b(url, result); }

        default void onFailure(String url, DownloadResult result) { a(url, result); }
    }

    /**
     * The same callback under long names.
     */
    public static interface DownloadListener extends DownloadCallback {
        void onDownloadCanceled(String url);

        void onDownloadProgress(String url, long transfered, float percent);

        void onDownloadFailed(String url, DownloadResult result);

        void onDownloadSucceed(String url, DownloadResult result);

        default void onStart(String url) { onDownloadCanceled(url); }

        default void onProgress(String url, long transfered, float percent) { onDownloadProgress(url, transfered, percent); }

        default void onSuccess(String url, DownloadResult result) { onDownloadSucceed(url, result); }

        default void onFailure(String url, DownloadResult result) { onDownloadFailed(url, result); }
    }

    /**
     * FastMode is the field default; overloads without a mode argument pass the field's value at
     * call time.
     */
    public static enum DownloadMode {FastMode, StrictMode}

    public static interface RedirectCallback extends DownloadCallback {

        public abstract void onRedirect(String oldUrl, String redirectUrl);

    }

    /**
     * Standalone rather than a DownloadCallback; reports bytes read against the content length for
     * a whole url.
     */
    public static interface ProgressCallback {

        public abstract void onProgress(String wholeUrl, long bytesRead, long contentLength);

    }

    /**
     * Becomes part of the transfer's temporary name built in createTransfer.
     */
    protected String key = null;
    /**
     * Replaced wholesale by each createTransfer call; null until the first one.
     */
    public DownloadTransfer transfer = null;

    protected Context context = null;

    protected DownloadMode mode = DownloadMode.FastMode;

    protected HttpHost proxy = null;

    protected DownloadExecutor executor = null;

    /**
     * Fully qualified because the nested DownloadListener interface shadows the imported name
     * inside this class.
     */
    protected zalrenix.DownloadListener firstListener = null;
    protected zalrenix.DownloadListener secondListener = null;

    protected StateListener stateListener = null;

    protected NetworkListener networkListener = null;

    protected DownloadReportListener firstCallback = null;
    protected DownloadReportListener secondCallback = null;

    protected ProgressCallback progressCallback = null;

    protected int retryLimit = 0;
    protected int concurrency = 0;

    protected DownloadPreprocessStrategy preprocessStrategy = null;

    protected KeepAliveStrategy keepAliveStrategy = null;

    // URL Mapper, is used to map urls before download and cache key generation
    protected UrlMapper urlMapper = null;

    protected DownloadFilter responseCallback = null;

    protected ContentMatcher redirectCallback = null;

    protected DiskCache2 cacheManager = null;

    public Downloader(Context context, String key) {
        this.context = context;
        this.key = key;
        // Looked up once here and handed to every transfer that createTransfer builds.
        this.cacheManager = DiskCacheFactory.getDiskCache(this.context);
    }

    public void setProxy(final HttpHost proxy) {
        this.proxy = proxy;
    }

    public void setHttpProxy(final HttpHost proxy) {
        setProxy(proxy);
    }

    public HttpHost getProxy() {
        return proxy;
    }

    public void setExecutor(Executor executor) {
        // null clears the executor; otherwise the given Executor is wrapped in a DownloadExecutor.
        if (executor == null) {
            this.executor = null;
        } else {
            this.executor = new DownloadExecutor(executor);
        }
    }

    public void setMode(DownloadMode mode) {
        this.mode = mode;
    }

    public final boolean download(String url, String savePath, DownloadCallback callback) {
        // Defaults byCache to true.
        return this.download(url, savePath, true, callback);
    }

    public final boolean download(String url, String savePath, boolean byCache,
            DownloadCallback callback) {
        // An empty or null savePath returns false before the url is checked.
        return TextUtils.isEmpty(savePath) ? false : this
                .download(url, savePath, byCache, callback, mode);
    }

    public final boolean download(String url, String savePath, boolean byCache,
            DownloadCallback callback, DownloadMode mode) {
        return TextUtils.isEmpty(savePath) ? false : this
                .download(url, new String[] {savePath}, byCache, callback, mode);
    }

    public final boolean download(String url, String[] savePathArray, boolean byCache,
            DownloadCallback callback) {

        // Array overloads pass forward false; a null array is rejected later in the six-argument
        // overload.
        return this.download(url, savePathArray, false, byCache, callback, mode);
    }

    public final boolean download(String url, String[] savePathArray, boolean byCache,
            DownloadCallback callback, DownloadMode mode) {

        return this.download(url, savePathArray, false, byCache, callback, mode);
    }

    public final boolean download(String url, String[] savePathArray, boolean forward,
            boolean byCache, DownloadCallback callback, DownloadMode mode) {
        // Needs both a valid url and a non-null array, otherwise false is returned and no job is
        // built; the array's contents are not checked here.
        if (DownloadUrlValidator.isValidUrl(url) && null != savePathArray) {
            DownloadJob job = new DownloadJob(url, savePathArray, forward, callback);
            job.mode = mode;
            // byCache goes in as executeTask's second argument, and its boolean result is returned
            // to the caller.
            return this.executeTask(job, byCache);
        }
        return false;
    }


    public String mapUrl(String url) {
        // Falls back to the input url when no mapper is set or the mapper returns null or empty.
        String res = this.urlMapper == null ? url : this.urlMapper.mapUrl(url);
        if (TextUtils.isEmpty(res)) {
            res = url;
        }

        return res;
    }

    /**
     * Get cache key for url: the hash of the mapped url, or a random UUID if the mapped url is empty.
     *
     * @param url input url
     * @return cache key for cache url
     */
    protected String getCacheKey(final String url) {
        String cacheUrl = mapUrl(url);

        // mapUrl returns empty only when the url itself is null or empty, so only those get a
        // random key, different on every call.
        if (TextUtils.isEmpty(cacheUrl)) {
            return UUID.randomUUID().toString();
        }

        // The key is the decimal String.hashCode of the mapped url, e.g. "a" gives "97"; distinct
        // urls may share a key.
        return String.valueOf(cacheUrl.hashCode());
    }

    public void setFirstCallback(zalrenix.DownloadListener firstCallback) {
        this.firstListener = firstCallback;
        // Also registered with the factory instance for this context, so the listener is held in
        // two places.
        DownloaderFactory.getInstance(this.context).setFirstListener(this.firstListener);
    }

    public void setSecondCallback(zalrenix.DownloadListener secondCallback) {
        this.secondListener = secondCallback;
        DownloaderFactory.getInstance(this.context).setSecondListener(this.secondListener);
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
        DownloaderFactory.getInstance(this.context).setStateListener(this.stateListener);
    }

    public void setNetworkListener(NetworkListener networkListener) {
        this.networkListener = networkListener;
        DownloaderFactory.getInstance(this.context).setNetworkListener(this.networkListener);
    }

    public void setPreprocessStrategy(DownloadPreprocessStrategy preprocessStrategy) {
        this.preprocessStrategy = preprocessStrategy;
    }

    public DownloadPreprocessStrategy getPreprocessStrategy() {
        return this.preprocessStrategy;
    }

    public void setKeepAliveStrategy(KeepAliveStrategy keepAliveStrategy) {
        this.keepAliveStrategy = keepAliveStrategy;
    }

    public KeepAliveStrategy getKeepAliveStrategy() {
        return this.keepAliveStrategy;
    }

    public void resetTransfer() {
        // Builds a fresh transfer with useCache false and no download hosts.
        this.createTransfer(false);
    }

    public void createTransfer(boolean useCache) {
        this.createTransfer(useCache, null, false);
    }

    public void createTransfer(boolean useCache, String[] downloadHosts, boolean cdn) {
        // The name joins "tmp_", the context name, "_" and this downloader's key.
        QzoneResumeTransfer transfer = new QzoneResumeTransfer(this.context, "tmp_" +
                DownloadUrlValidator.getContextName(this.context) + "_" + this.key,
                this.cacheManager, true);
        transfer.useCache = useCache;

        // Copies the mapper current at this moment; a later setUrlMapper reaches the transfer
        // through this.transfer.
        transfer.setUrlMapper(this.urlMapper);

        // setDownloadHosts is called only for a non-empty array; null or empty leaves it uncalled.
        if (downloadHosts != null && downloadHosts.length > 0) {
            transfer.setDownloadHosts(downloadHosts, cdn);
        }

        // Published after configuration, so this.transfer never holds a half-configured transfer
        // from this method.
        this.transfer = transfer;
    }

    abstract public void download(String url, DownloadCallback callback);

    abstract public boolean executeTask(DownloadJob job, boolean forward);

    abstract public void cancelAll();

    abstract public void downloadInBackground(String url, DownloadCallback callback);

    abstract public void cancel(String url);

    abstract public void release();

    /**
     * Short-name entry point, identical to download(url, savePath, callback), so byCache is true.
     */
    public final boolean a(String url, String savePath, a callback) {
        return download(url, savePath, callback);
    }

    /**
     * Short-name alias for executeTask.
     */
    public final boolean a(DownloadJob job, boolean byCache) {
        return executeTask(job, byCache);
    }

    /** Cancels the callback's job for the url (download(url, callback) does that). */
    public void cancel(String url, DownloadCallback callback) {
        download(url, callback);
    }

    /**
     * Alias for cancel(url, callback).
     */
    public void b(String url, DownloadCallback callback) {
        cancel(url, callback);
    }

    /** Cancels every job for the url (downloadInBackground does that). */
    public void abort(String url, DownloadCallback callback) {
        downloadInBackground(url, callback);
    }

    /** Drops the url's cache entry (cancel(url) does that). */
    public void clearCache(String url) {
        cancel(url);
    }

    public void setUrlMapper(UrlMapper mapper) {
        this.urlMapper = mapper;
        // Pushes the new mapper into an existing transfer; with no transfer yet, createTransfer
        // picks it up later.
        if (this.transfer != null) {
            this.transfer.setUrlMapper(this.urlMapper);
        }
    }

    public void setResponseCallback(DownloadFilter callback) {
        this.responseCallback = callback;
    }

    public void setSecondaryCallback(DownloadReportListener secondaryCallback) {
        // Sets secondCallback only; firstCallback is not touched by any setter here.
        this.secondCallback = secondaryCallback;
    }

    /**
     * Stores a ContentMatcher in the field named redirectCallback; it is unrelated to the
     * RedirectCallback interface.
     */
    public void setRedirectCallback(ContentMatcher callback) {
        redirectCallback = callback;
    }
}
