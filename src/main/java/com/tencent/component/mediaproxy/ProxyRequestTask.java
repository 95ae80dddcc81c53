/*
 * Serves one proxied media request to a client socket, filling it from a local cache that a
 * background HTTP stream task downloads into. execute() opens the cache and, when needed, starts a
 * download and blocks on a condition variable until the response headers and the compression
 * header are in the cache. It then writes an HTTP response header to the client and loops: it
 * copies cached bytes out, and when the cache runs dry it starts a download and waits for a
 * progress callback. The finished flag also serves as the monitor that serialises download starts,
 * receiver registration and finish(). finish() opens every condition variable, so a blocked
 * execute() wakes, sees finished and returns.
 */
package com.tencent.component.mediaproxy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.NetworkInfo;
import android.os.ConditionVariable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.AppRuntime;
import com.tencent.component.mediaproxy.cache.Header;
import com.tencent.component.mediaproxy.callback.HttpTaskListener;
import com.tencent.component.mediaproxy.common.Range;
import com.tencent.component.mediaproxy.config.ProxyConfigManager;
import com.tencent.component.mediaproxy.dataprovider.HttpStreamTask;
import com.tencent.component.mediaproxy.dataprovider.MediaCacheProvider;
import com.tencent.component.mediaproxy.execption.ClientSocketException;
import com.tencent.component.mediaproxy.execption.UnSupportCacheException;
import com.tencent.component.mediaproxy.http.request.RequestSpec;
import com.tencent.component.mediaproxy.util.ProxyUtils;
import com.tencent.component.utils.LogUtil;
import com.tencent.component.utils.NetworkUtils;
import zalrenix.RadioContext;
import com.tencent.radio.common.util.DebugUtils;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.http.HttpHost;

public class ProxyRequestTask
        implements HttpTaskListener {
    /**
     * Lazily computed by getCacheThreshold(); zero means not yet computed.
     */
    private long cacheThreshold;
    private volatile MediaCacheProvider cache;
    private int bufferSize = 8192;
    /**
     * Each copy from the cache to the client moves at most this many bytes.
     */
    private byte[] buffer = new byte[bufferSize];
    RequestSpec request;
    /**
     * Opened by onDownloadProgress() or finish(). execute() closes it after each wait, so the next
     * wait needs a fresh signal.
     */
    private final ConditionVariable dataLock = new ConditionVariable(false);
    /**
     * Opened by onZipHeaderParsed() or finish().
     */
    private final ConditionVariable zipLock = new ConditionVariable(false);
    /**
     * Opened by onHeaderReady() or finish().
     */
    private final ConditionVariable headerLock = new ConditionVariable(false);
    protected HttpHost proxyHost;
    private OutputStream clientStream;
    /**
     * Replaced by executeHttpTask() only when it is null or has ended in ERROR or FINISH.
     * pauseSession() and onNetworkChanged() cancel it and set it to null.
     */
    private volatile HttpStreamTask httpTask;
    /**
     * Set once by finish(). Its monitor guards executeHttpTask(), receiver registration and
     * finish(), so none of them interleave.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Set to true on every executeHttpTask() call; resumeSession() restarts a download only when
     * it is true.
     */
    private AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * Keeps the connectivity receiver from being registered twice, and tells finish() whether to
     * unregister it.
     */
    private AtomicBoolean networkReceiverRegistered = new AtomicBoolean(false);
    private BroadcastReceiver networkReceiver = new NetworkChangeReceiver(this);
    private BroadcastReceiver progressReceiver = new PlayProgressReceiver(this);

    // Lets the connectivity receiver reach the private network change handler.
    static void notifyNetworkChange(ProxyRequestTask task, NetworkType type) {
        task.onNetworkChanged(type);
    }

    /**
     * Only stores the arguments and takes a first network type; execute() reads the network type
     * again before it uses it.
     */
    public ProxyRequestTask(RequestSpec request, OutputStream clientStream) {
        this.request = request;
        this.clientStream = clientStream;

        this.networkType = getNetworkType();
        // Referencing this class keeps Dalvik from pre-verifying this one.
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    /**
     * The connectivity receiver is registered only when the config enables network monitoring, and
     * only on the first call. The progress receiver is registered on the app's local broadcast
     * manager. execute() calls this under the finished monitor after checking finished, so
     * finish() always runs after registration and undoes it.
     */
    private void registerReceivers() {
        if ((ProxyConfigManager.getInstance().getConfig().isNetworkMonitorEnabled()) && (!this.networkReceiverRegistered.getAndSet(true))) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            AppRuntime.getRuntime().getContext().registerReceiver(this.networkReceiver, intentFilter);
        }
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(this.progressReceiver, new IntentFilter("com.tencent.radio.com.constant.RadioBroadCastEvent.AudioNotification_media_pregress"));
    }

    /**
     * The request in media positions; null until execute() runs. The loop advances its position
     * and shrinks its length as bytes reach the client.
     */
    private NetworkRequest currentRequest;

    public void setProxyHost(HttpHost proxyHost) {
        this.proxyHost = proxyHost;
    }

    /**
     * Blocks the calling thread until the range is served, the client socket fails or finish() is
     * called elsewhere. UnSupportCacheException is rethrown and every other failure is only
     * logged. The finally block always calls finish().
     */
    public void execute()
            throws UnSupportCacheException {
        this.networkType = getNetworkType();

        LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("execute RequestTask, networkType = ").append(this.networkType).toString());

        SessionController.getInstance().onRequestStart(this.request.getRange().toString(), this.request.getUrl());

        this.currentRequest = createNetworkRequest(this.request);
        try {
            this.cache = new MediaCacheProvider(this.currentRequest.getCacheKey());
            this.cache.attachRequest(this.currentRequest);
            this.cache.open();
            // Clears a cache that fails validation for this URL before its headers are read, so
            // stale headers are not served.
            if (!this.cache.isCacheValid(this.currentRequest.url)) {
                this.cache.clearCache(this.currentRequest.url);
                LogUtil.w("HttpProxy-RequestTask", "clear useless Cache data");
            }
            ArrayList<Header> headerList = this.cache.getResponseHeaders();
            int zipHeaderType;
            // When no headers are stored, a download is started to fetch them and the thread
            // waits. Because finish() also opens headerLock, finished must be checked after
            // waking.
            if ((headerList == null) || (headerList.isEmpty())) {
                executeHttpTask("responseHeaders");

                this.headerLock.block();
                if (this.finished.get()) {
                    return;
                }
                headerList = this.cache.getResponseHeaders();
            }
            LogUtil.i("HttpProxy-RequestTask", "receive http header success!");

            synchronized (this.finished) {
                if (this.finished.get()) {
                    return;
                }
                registerReceivers();
            }

            // Type 0 starts a download and waits for onZipHeaderParsed(). Type 2 may wait for the
            // compression header too. Any other type goes straight on.
            zipHeaderType = this.cache.getZipHeaderType();

            LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("execute requestTask, zipHeaderType = ").append(zipHeaderType).toString());
            switch (zipHeaderType) {
                case 0:
                    executeHttpTask("getZipHeaderType unkonw");

                    LogUtil.i("HttpProxy-RequestTask", "mParseZipLock.block");
                    this.zipLock.block();
                    LogUtil.i("HttpProxy-RequestTask", "mParseZipLock.release");
                    if (this.finished.get()) {
                        return;
                    }
                    zipHeaderType = this.cache.getZipHeaderType();
                    break;
                case 2:
                    // No wait is needed when the position is already at or past a known
                    // decompressed length, or the download is done. Otherwise it waits unless the
                    // zip header is both present and complete.
                    if ((this.cache.isDecompressedLengthKnown()) && (this.cache.getDecompressedLength() <= this.currentRequest.position)) {
                        break;
                    }
                    if (this.cache.isDownloadComplete()) {
                        LogUtil.d("HttpProxy-RequestTask", "cache download has completed so needn't check header.");
                        break;
                    }
                    if (((this.cache.hasZipHeader()) && (!this.cache.isZipHeaderComplete())) || (!this.cache.hasZipHeader())) {
                        executeHttpTask("need download zip header");

                        LogUtil.d("HttpProxy-RequestTask", "mParseZipLock.block");
                        this.zipLock.block();
                        LogUtil.d("HttpProxy-RequestTask", "mParseZipLock.release");
                    }
                    if (this.finished.get()) {
                        return;
                    }
                    break;
                default:
            }
            LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("parse header type success! zipHeaderType = ").append(zipHeaderType).toString());

            this.request.markResponseStarted();

            // Content-Range is parsed first, and Content-Length counts only while the length is
            // still -1. For example, a lone Content-Length of "1000" gives 1000, while a
            // non-numeric value is logged and leaves -1.
            long sourceDataLength = -1L;
            if ((headerList != null) && (headerList.size() > 0)) {
                for (Header header : headerList) {
                    if (header.equal("Content-Range")) {
                        sourceDataLength = ProxyUtils.parseContentRangeLength(header);
                    }
                    if ((sourceDataLength == -1L) && (header.equal("Content-Length"))) {
                        try {
                            sourceDataLength = Long.valueOf(header.getValue()).longValue();
                        } catch (NumberFormatException ex) {
                            LogUtil.e("HttpProxy-RequestTask", new StringBuilder().append("RequestTask NumberFormatException, ").append(ex.getMessage()).toString());
                        }
                    }
                }
            }
            // Fills totalLength only when it is unknown (0 or -1), mapping the source length to a
            // media position.
            if ((sourceDataLength != -1L) && ((this.currentRequest.totalLength == 0L) || (this.currentRequest.totalLength == -1L))) {
                this.currentRequest.totalLength = this.cache.toMediaPosition(sourceDataLength);
            }
            // An open-ended request is served from its position to the end of the media.
            if ((sourceDataLength != -1L) && ((this.currentRequest.length == 0L) || (this.currentRequest.length == -1L))) {
                // For example, a totalLength of 1000 at position 200 gives a length of 800.
                this.currentRequest.length = this.currentRequest.totalLength - this.currentRequest.position;
            }
            LogUtil.w("HttpProxy-RequestTask", new StringBuilder().append("rebuild current request, ").append(this.currentRequest.toShortString()).toString());

            // The header is built from the rebuilt request and the cached headers. A write failure
            // becomes ClientSocketException, which the outer catch only logs before finish().
            String responseHeader = ProxyUtils.buildResponseHeader(this.currentRequest, headerList);
            try {
                PrintWriter out = new PrintWriter(this.clientStream);
                out.print(responseHeader);
                out.flush();
                this.clientStream.flush();
                LogUtil.w("HttpProxy-RequestTask", new StringBuilder().append("response to media: [").append(responseHeader.replaceAll("\\r\\n", "][")).toString());
            } catch (Exception ex) {
                LogUtil.e("HttpProxy-RequestTask", new StringBuilder().append("response to media error, ").append(ex.getMessage()).toString());
                throw new ClientSocketException(new StringBuilder().append("print reponse header error").append(ex.getMessage()).toString());
            }
            // When a download starts, progress comes from its callbacks. Otherwise progress is
            // reported once, from the end of the cached source range that reaches the current
            // position.
            if (executeHttpTask("checkNeedDownload")) {
                LogUtil.i("HttpProxy-RequestTask", "need download before start cache");
            } else {
                long downloadPosition = this.cache.toSourcePosition(this.currentRequest.position);
                Range downloadRange = this.cache.getSourceCachedRange(this.currentRequest.url, downloadPosition);
                downloadPosition = downloadRange != null ? downloadRange.mUpper : downloadPosition;
                notifyProgress(downloadPosition, true);
            }
            while (!this.currentRequest.isFinished()) {
                long needRead = this.currentRequest.length;
                // A length of -1 means unbounded, so a full buffer is read. For example, a
                // remaining length of 20000 reads 8192, and a length of 100 reads 100.
                needRead = needRead == -1L ? this.buffer.length : Math.min(this.buffer.length, needRead);
                int readLength = this.cache.read(this.buffer, 0, (int) needRead);
                // A read of 0 or -1 means the cache has no bytes here yet, so the code falls
                // through to wait for the download.
                if ((readLength != -1) && (readLength != 0)) {
                    try {
                        this.clientStream.write(this.buffer, 0, readLength);
                        this.clientStream.flush();

                        // The loop ends once isFinished() holds for the updated position and
                        // length.
                        this.currentRequest.length -= readLength;
                        this.currentRequest.position += readLength;
                        continue;
                    } catch (IOException ex) {
                        throw new ClientSocketException(new StringBuilder().append("ClientOutputStream closed! ").append(ex.getMessage()).toString());
                    }
                }
                if (this.currentRequest.isFinished()) {
                    LogUtil.w("HttpProxy-RequestTask", "current requestSpec finish");
                    return;
                }
                if (DebugUtils.shouldLog(1)) {
                    LogUtil.d("HttpProxy-RequestTask", new StringBuilder().append("waiting downloadCache, absoluteStreamPosition = ").append(this.currentRequest.position).append(", needRead = ").append(this.currentRequest.length).toString());
                }
                // The download is skipped if one is running, the network is down or the cache is
                // complete. The wait then ends on the next download progress callback or on
                // finish().
                executeHttpTask("read cache. " + this.currentRequest.position);
                this.dataLock.block();
                this.dataLock.close();
                if (this.finished.get()) {
                    return;
                }
            }
            return;
        } catch (UnSupportCacheException e) {
            LogUtil.e("HttpProxy-RequestTask", new StringBuilder().append("ProxyRequestTask execute, ").append(e.getMessage()).toString());
            throw e;
        } catch (ClientSocketException e) {
            LogUtil.e("HttpProxy-RequestTask", new StringBuilder().append("ProxyRequestTask execute, ").append(e.getMessage()).toString());
        } catch (Throwable t) {
            LogUtil.e("HttpProxy-RequestTask", new StringBuilder().append("ProxyRequestTask execute, ").append(t.getMessage()).toString());
        } finally {
            finish();
            LogUtil.i("HttpProxy-RequestTask", "====== Success Finish RequestTask =======");
        }
    }

    /**
     * Returns true only when a new HttpStreamTask is started. Every refusal returns false and
     * leaves any existing task untouched.
     */
    final boolean executeHttpTask(String tag) {
        synchronized (this.finished) {
            this.paused.compareAndSet(false, true);
            if (this.finished.get()) {
                return false;
            }

            // Without a network, the session controller is told this URL is waiting for one, and
            // no task starts.
            if (!NetworkUtils.isNetworkAvailable(AppRuntime.getRuntime().getContext())) {
                SessionController.getInstance().setWaitingNetwork(this.currentRequest.url, true);
                return false;
            }
            // A RUNNING task is never replaced, and a complete cache never starts a download.
            if ((this.cache != null) && (!this.cache.isDownloadComplete()) && ((this.httpTask == null) || (this.httpTask.getStatus() == HttpStreamTask.HttpTaskStatus.ERROR) || (this.httpTask.getStatus() == HttpStreamTask.HttpTaskStatus.FINISH))) {
                NetworkRequest networkRequest = adjustRequest(this.currentRequest);

                if (networkRequest != null) {
                    // The progress broadcast is sent only when the network start position differs
                    // from the last value recorded under this key.
                    if (DebugUtils.hasValueChanged("executeHttpTask-network", String.valueOf(networkRequest.position))) {
                        notifyProgress(networkRequest.position, true);
                    }
                    // Skips a request with nothing left: for example, a length of 0 with
                    // totalLength 1000 at position 999 starts no task.
                    if ((networkRequest.length != 0L) || (networkRequest.totalLength - networkRequest.position > 1L)) {
                        this.cache.flush(this.currentRequest.url);
                        LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("Execute Http Task, tag = ").append(tag).append(", networkRequest: ").append(networkRequest.toShortString()).toString());

                        this.httpTask = new HttpStreamTask(networkRequest, this);
                        this.httpTask.setProxyHost(this.proxyHost);
                        this.httpTask.start();
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /**
     * Starts at the range's lower bound, with the spec's requested length and total length.
     */
    private NetworkRequest createNetworkRequest(RequestSpec requestSpec) {
        Range range = requestSpec.getRange();
        NetworkRequest networkRequest = new NetworkRequest(requestSpec.getUrl(), range.mLower, requestSpec.getRequestLength(), requestSpec.getTotalLength());

        networkRequest.setHeaders(requestSpec.getHeaders());
        networkRequest.setUserAgent(requestSpec.getUserAgent());
        networkRequest.setExtras(requestSpec.getExtras());

        LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("makeCacheRequest , requestSpec = ").append(networkRequest.toDetailString()).toString());
        return networkRequest;
    }

    /**
     * Works on a copy, so currentRequest is untouched. For zip type 2 with a known decompressed
     * length, positions move to source coordinates. The range is then trimmed against the cached
     * ranges around it, and off Wi-Fi it is capped or dropped.
     */
    private NetworkRequest adjustRequest(NetworkRequest requestSpec) {
        NetworkRequest newRequest = requestSpec.copy();
        if ((this.cache.getZipHeaderType() == 2) && (this.cache.getDecompressedLength() > 0L)) {
            // The end is computed from the media start and length before the position is
            // overwritten.
            long inflaterLength = this.cache.toSourcePosition(requestSpec.position + requestSpec.length);
            newRequest.position = this.cache.toSourcePosition(requestSpec.position);
            newRequest.length = (inflaterLength - newRequest.position);
            newRequest.totalLength = this.cache.toSourcePosition(requestSpec.totalLength);
        }
        Range lastRange = this.cache.getPreviousCachedRange(requestSpec);
        Range nextRange = this.cache.getNextCachedRange(requestSpec);

        // The start moves past the cached range before it. For example, position 100 and length
        // 500 with a previous range ending at 299 give startDiff 199, position 300 and length 300,
        // still ending before 600.
        if (lastRange != null) {
            long startDiff = lastRange.mUpper - newRequest.position;
            newRequest.position = (lastRange.mUpper + 1L);
            if (newRequest.length != -1L) {
                newRequest.length -= startDiff + 1L;
                if (newRequest.length < 0L) {
                    newRequest.length = 0L;
                }
            }
        }
        // The end is cut at the next cached range. For example, position 300 and length 300 with a
        // next range starting at 450 give length 150.
        if ((nextRange != null) && (newRequest.length > 0L) && (nextRange.mLower < newRequest.position + newRequest.length)) {
            newRequest.length = (nextRange.mLower - newRequest.position);
            if (newRequest.length < 0L) {
                newRequest.length = 0L;
            }
        }
        // Off Wi-Fi, a download goes ahead only at the start of the client's range or when
        // playback is close enough. Its length is then capped at the cache threshold, and a
        // negative length becomes the threshold. Otherwise null is returned, so executeHttpTask()
        // starts nothing.
        if (getNetworkType() != NetworkType.WIFI) {
            boolean isBegin = newRequest.position == this.cache.toSourcePosition(this.request.getRange().mLower);

            boolean needHttpRequest = needHttpRequest(newRequest);
            if ((isBegin) || (needHttpRequest)) {
                newRequest.length = (newRequest.length < 0L ? getCacheThreshold() : Math.min(newRequest.length, getCacheThreshold()));
            } else {
                newRequest = null;
            }
        }
        return newRequest;
    }

    /**
     * True when playDuration is not negative and the download lead over playback is below
     * cacheRatio. For example, download 0.4 and media 0.2 with ratio 0.25 gives a lead of 0.2, so
     * a request is needed. With playDuration 0, mediaProgress stays 0.
     */
    private boolean needHttpRequest(NetworkRequest requestSpec) {
        // Download may run ahead of playback by 500000 bytes, but by at least 10% of the media.
        float cacheRatio = Math.max(500000.0F / this.currentRequest.totalLength, 0.1F);

        float downloadProgress = ProxyUtils.calculateProgress(this.currentRequest.totalLength, requestSpec.position);
        float mediaProgress = 0.0F;
        if (this.playDuration > 0) {
            mediaProgress = (float) this.playProgress / this.playDuration;
        }
        boolean ret = (this.playDuration >= 0) && (downloadProgress - mediaProgress < cacheRatio);
        if (!ret) {
            LogUtil.v("HttpProxy-RequestTask", new StringBuilder().append("no need HttpRequest, playDuration = ").append(this.playDuration).append(", downloadProgress = ").append(downloadProgress).append(", mediaProgress = ").append(mediaProgress).append(", cacheRatio = ").append(cacheRatio).append(", progress enough is ").append(Boolean.valueOf(downloadProgress - mediaProgress < cacheRatio)).append(", network.lower = ").append(requestSpec.position).append(", proxy = ").append(this.request.getRange().toString()).toString());
        }
        return ret;
    }

    /**
     * The larger of the configured mobile cache size and 10% of the total length, computed once. A
     * computed value of 0 is worked out again on every call, since 0 marks "not computed".
     */
    private long getCacheThreshold() {
        if (this.cacheThreshold != 0L) {
            return this.cacheThreshold;
        }
        this.cacheThreshold = Math.max(ProxyConfigManager.getInstance().getConfig().getMobileCacheSize(), (long) (this.currentRequest.totalLength * 0.1F));
        return this.cacheThreshold;
    }

    /**
     * Read by needHttpRequest() as a fraction of progress over duration.
     */
    volatile int playProgress;
    volatile int playDuration;

    /**
     * Type 1 is ConnectivityManager.TYPE_WIFI. Any other connected network counts as MOBILE, and
     * no network or a disconnected one counts as DISCONNECT.
     */
    final NetworkType getNetworkType() {
        NetworkInfo networkInfo = NetworkUtils.getActiveNetworkInfo(RadioContext.getInstance().getContext());
        if ((networkInfo != null) && (networkInfo.isConnected())) {
            if (networkInfo.getType() == 1) {
                return NetworkType.WIFI;
            }
            return NetworkType.MOBILE;
        }
        return NetworkType.DISCONNECT;
    }

    /**
     * The last type seen; onNetworkChanged() acts only when a new type differs from it.
     */
    NetworkType networkType;

    /**
     * Only a RUNNING task is affected. A disconnect cancels it. On Wi-Fi it is kept, because
     * executeHttpTask() will not replace a running task. On mobile it is cancelled and restarted,
     * so the new request gets the mobile cap from adjustRequest().
     */
    private void onNetworkChanged(NetworkType curType) {
        if (this.networkType != curType) {
            this.networkType = curType;

            if ((this.httpTask != null) && (this.httpTask.getStatus() == HttpStreamTask.HttpTaskStatus.RUNNING)) {
                if (this.networkType == NetworkType.DISCONNECT) {
                    this.httpTask.cancel();
                    this.httpTask = null;
                } else if (this.networkType == NetworkType.WIFI) {
                    executeHttpTask(new StringBuilder().append("notifyNetworkChange, networkType = ").append(this.networkType).toString());
                } else {
                    this.httpTask.cancel();
                    this.httpTask = null;
                    executeHttpTask(new StringBuilder().append("notifyNetworkChange, networkType = ").append(this.networkType).toString());
                }
            }
        }
    }

    /**
     * getAndSet makes repeat calls do nothing. The condition variables are opened last, after the
     * task is cancelled and the cache flushed, so a woken execute() finds the task already torn
     * down. An IllegalArgumentException from unregistering is only logged.
     */
    public void finish() {
        synchronized (this.finished) {
            if (!this.finished.getAndSet(true)) {
                LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("finish RequestTask, position = ").append(this.currentRequest != null ? Long.valueOf(this.currentRequest.position) : null).toString());
                try {
                    if (this.networkReceiverRegistered.get()) {
                        AppRuntime.getRuntime().getContext().unregisterReceiver(this.networkReceiver);
                    }
                    RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(this.progressReceiver);
                } catch (IllegalArgumentException e) {
                    LogUtil.d("HttpProxy-RequestTask", new StringBuilder().append("unregisterReceiver catch exception: ").append(e.getMessage()).toString());
                }
                if (this.httpTask != null) {
                    this.httpTask.cancel();
                }
                if (this.cache != null) {
                    this.cache.flush(this.request.getUrl());
                }
                this.dataLock.open();
                this.zipLock.open();
                this.headerLock.open();
            }
        }
    }

    @Override
    public void onHeaderReady() {
        this.headerLock.open();
    }

    @Override
    public void onDownloadProgress(String url, long absoluteStreamPosition, long downloadedLength) {
        // The callback's arguments are not used. It looks for a cached range at the byte after the
        // current position, and only when one exists does it broadcast progress and wake
        // execute().
        Range cacheRange = this.cache.getCachedRangeAt(this.currentRequest.url, this.currentRequest.position + 1L);
        if (cacheRange != null) {
            notifyProgress(this.cache.toMediaPosition(cacheRange.mUpper), false);
            this.dataLock.open();
            if (DebugUtils.shouldLog(1)) {
                LogUtil.d("HttpProxy-RequestTask", new StringBuilder().append("mDataLock.open, onDownloadProcess cacheRange , ").append(cacheRange.toString()).toString());
            }
        }
    }

    /**
     * When inflaterPosition is true, position is a source position and is mapped to media.
     * Otherwise it is already a media position. Progress is then taken from the end of the cached
     * source range at that point, when there is one. Nothing is sent while totalLength is
     * negative.
     */
    private void notifyProgress(long position, boolean inflaterPosition) {
        long mediaLength = this.currentRequest.totalLength;
        if (mediaLength >= 0L) {
            long downloadLength = inflaterPosition ? this.cache.toMediaPosition(position) : position;

            Range downloadRange = this.cache.getSourceCachedRange(this.currentRequest.url, inflaterPosition ? position : this.cache.toSourcePosition(position));

            downloadLength = downloadRange != null ? this.cache.toMediaPosition(downloadRange.mUpper - 1L) : downloadLength;

            float currProgress = ProxyUtils.calculateProgress(mediaLength, downloadLength + 1L);

            sendDownloadProgressBroadcast(AppRuntime.getRuntime().getContext(), this.currentRequest.url, mediaLength, currProgress);
        }
    }

    @Override
    public void onZipHeaderParsed() {
        // Logs only when the cache key differs from the last value recorded under this key;
        // zipLock is opened either way.
        if (DebugUtils.hasValueChanged(new StringBuilder().append("onParseHeaderTypeFinish").append(this.cache.getCacheKey()).toString(), this.cache.getCacheKey())) {
            LogUtil.i("HttpProxy-RequestTask", new StringBuilder().append("RequestTask parse zipHeaderType finish! compress = ").append(this.cache.getCompressedLength()).append(", decompress = ").append(this.cache.getDecompressedLength()).toString());
        }
        this.zipLock.open();
    }

    /**
     * Starts a download only if executeHttpTask() has run before.
     */
    public void resumeSession(String reason) {
        if (this.paused.get()) {
            executeHttpTask("resumeSession httpTask by controller");
        }
    }

    /**
     * Only cancels the task; a later executeHttpTask() or resumeSession() can start a new one.
     */
    public void pauseSession(String reason) {
        if (this.httpTask != null) {
            LogUtil.e("HttpProxy-RequestTask", "pauseSession httpTask by controller");

            this.httpTask.cancel();

            this.httpTask = null;
        }
    }

    /**
     * Drops the update when the size or progress is negative or there is no context; otherwise it
     * sends the URL, total size and progress as a local broadcast.
     */
    private void sendDownloadProgressBroadcast(Context context, String url, long totalSize, float currProgress) {
        if ((totalSize < 0L) || (currProgress < 0.0F) || (context == null)) {
            return;
        }
        Intent intent = new Intent("MediaService_ACTION_DOWNLOAD_PROGRESS");

        intent.putExtra("MediaService_EXTRA_URL", url);
        intent.putExtra("MediaService_EXTRA_TOTAL_SIZE", totalSize);
        intent.putExtra("MediaService_EXTRA_CURR_PROGRESS", currProgress);

        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * The three states getNetworkType() reports, compared by onNetworkChanged() and
     * adjustRequest().
     */
    static enum NetworkType {
        DISCONNECT,
        WIFI,
        MOBILE;

        private NetworkType() {
            // Referencing this class keeps Dalvik from pre-verifying this one.
            Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
        }
    }
}
