package zalrenix;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.Downloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.util.EntityUtils;

/**
 * Downloads one URL into a temporary file: HTTP(S) through the downloader's Apache client, file://
 * and other URL schemes through URLConnection. The result's save path is the temporary file; the
 * downloader hands it out to the jobs' targets. Subclasses decide whether a finished body is
 * accepted.
 */
public abstract class DownloadWorker implements DownloadExecutor.Job<DownloadResult> {

    /**
     * What the worker asks of its downloader.
     */
    public interface Callback {
        /** A cached file of the url, or null */
        String getCachedPath(String url);

        int getActiveCount();

        /** The url actually requested (preprocess strategy), null for the url itself */
        String getCachePath(String url);

        void onRequest(String url, String host, HttpRequest request, int lastErrorCode);

        void configureKeepAlive(String host, String url, HttpRequest request);

        /** false rejects the response */
        boolean onResponse(DownloadResult result, HttpResponse response);

        void onProgress(String urlKey, long total, float percent);

        /** The url was redirected */
        void onMessage(String urlKey, String redirectUrl);

        String getCacheKey2(String url);

        HttpHost getProxy2();
    }

    protected final Context context;
    private final HttpClient httpClient;
    private final String url;
    private final String urlKey;
    private final boolean byCache;
    private int bufferSize = 8 * 1024;
    private boolean keepAlive;
    private Map<String, String> headers = new HashMap<>();
    private volatile boolean cancelled;
    private volatile HttpGet currentRequest;

    private Callback callback;
    private DownloadListener firstListener;
    private DownloadListener secondListener;
    private DownloadTransfer transfer;
    private DownloadReportListener firstReporter;
    private DownloadReportListener secondReporter;
    private Downloader.ProgressCallback progressCallback;
    private DiskCache2 cacheManager;

    /**
     * byCache: a file already in the downloader's cache is served instead of a request.
     */
    protected DownloadWorker(Context context, HttpClient httpClient, String url, String urlKey, boolean byCache) {
        this.context = context;
        this.httpClient = httpClient;
        this.url = url;
        this.urlKey = urlKey;
        this.byCache = byCache;
    }

    /** How many times the download is tried when it throws */
    protected abstract int getMaxAttempts();

    /** Whether a finished body is accepted */
    protected abstract boolean verify(DownloadResult result);

    /** Buffer size in KB */
    public void setBufferSize(int sizeKb) {
        this.bufferSize = Math.max(1, sizeKb) * 1024;
    }

    public void enableKeepAlive() {
        this.keepAlive = true;
    }

    public void setHeaders(Map<String, String> headers) {
        this.headers = headers != null ? headers : new HashMap<String, String>();
    }

    public void setup(Callback callback, DownloadListener firstListener, DownloadListener secondListener,
                      StateListener stateListener, NetworkListener networkListener, DownloadTransfer transfer,
                      DownloadReportListener firstReporter, DownloadReportListener secondReporter,
                      Downloader.ProgressCallback progressCallback, DiskCache2 cacheManager) {
        this.callback = callback;
        this.firstListener = firstListener;
        this.secondListener = secondListener;
        this.transfer = transfer;
        this.firstReporter = firstReporter;
        this.secondReporter = secondReporter;
        this.progressCallback = progressCallback;
        this.cacheManager = cacheManager;
    }

    /** Called before the worker is submitted */
    public void prepare() {
        cancelled = false;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlKey() {
        return urlKey;
    }

    /** The downloader keeps jobs and futures under the mapped url */
    public String getTaskKey() {
        return urlKey;
    }

    public int getPriority() {
        return 0;
    }

    public void cancelWorker() {
        cancelled = true;
        HttpGet request = currentRequest;
        if (request != null) {
            request.abort();
        }
    }

    @Override
    public void cancel() {
        cancelWorker();
    }

    private boolean isCancelled(DownloadFuture<DownloadResult> future) {
        return cancelled || (future != null && future.isCancelled());
    }

    @Override
    public DownloadResult run(DownloadFuture<DownloadResult> future) {
        DownloadResult result = new DownloadResult(url);
        DownloadStats stats = new DownloadStats();
        stats.url = url;
        stats.startTime = System.currentTimeMillis();
        result.setTask(stats);
        result.getStatus().markDownloading();
        try {
            if (byCache && serveFromCache(result)) {
                return result;
            }
            int lastErrorCode = 0;
            for (int attempt = 0; attempt < getMaxAttempts(); attempt++) {
                if (isCancelled(future)) {
                    result.getStatus().markFailed(3);
                    break;
                }
                result.getStatus().retryCount = attempt;
                stats.retryCount = attempt;
                try {
                    download(result, stats, lastErrorCode, future);
                    break;
                } catch (Throwable t) {
                    stats.error = t;
                    result.getStatus().failReason = isCancelled(future) ? 3 : 4;
                    result.getStatus().markError(t);
                    lastErrorCode = result.getStatus().errorCode;
                    DownloadLog.error("Downloader", "download fail " + url + " attempt:" + attempt, t);
                    if (isCancelled(future)) {
                        break;
                    }
                }
            }
        } finally {
            stats.endTime = System.currentTimeMillis();
            result.getProcess().setRange(stats.startTime, stats.endTime);
            notifyFinished(result, stats);
        }
        return result;
    }

    /**
     * The cached file is copied, as the downloader moves the result's file to the targets.
     */
    private boolean serveFromCache(DownloadResult result) {
        String cached = callback != null ? callback.getCachedPath(url) : null;
        if (TextUtils.isEmpty(cached)) {
            return false;
        }
        File temp = tempFile();
        if (temp == null || !FileUtils.copy(new File(cached), temp)) {
            return false;
        }
        result.setSavePath(temp.getAbsolutePath());
        result.getContent().filePath = temp.getAbsolutePath();
        result.getContent().fromCache = true;
        result.getContent().contentLength = temp.length();
        result.getContent().actualSize = temp.length();
        result.getContent().complete = true;
        result.getStatus().setSucceed();
        return true;
    }

    private File tempFile() {
        File temp = transfer != null ? transfer.getTempFile(url) : null;
        if (temp == null) {
            String name = "download_" + (callback != null ? callback.getCacheKey2(url) : String.valueOf(urlKey.hashCode())) + ".tmp";
            File dir = cacheManager != null ? cacheManager.getDirectory(false) : context.getCacheDir();
            temp = new File(dir, name);
        }
        File parent = temp.getParentFile();
        if (parent != null && !parent.isDirectory()) {
            parent.mkdirs();
        }
        return temp;
    }

    private void download(DownloadResult result, DownloadStats stats, int lastErrorCode,
                          DownloadFuture<DownloadResult> future) throws IOException {
        String requestUrl = callback != null ? callback.getCachePath(url) : null;
        if (TextUtils.isEmpty(requestUrl)) {
            requestUrl = url;
        }
        File temp = tempFile();
        result.setTempPath(temp.getAbsolutePath());
        String scheme = Uri.parse(requestUrl).getScheme();
        boolean http = "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        long offset = http && transfer != null && transfer.canResume(url) && temp.exists() ? temp.length() : 0L;
        if (offset == 0L) {
            temp.delete();
        }
        InputStream in;
        long contentLength;
        boolean append = false;
        HttpEntity entity = null;
        if (!http) {
            URLConnection connection = new URL(requestUrl).openConnection();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            in = connection.getInputStream();
            contentLength = connection.getContentLengthLong();
            result.getContent().contentType = connection.getContentType();
            stats.httpStatus = 200;
            result.getStatus().httpCode = 200;
        } else {
            HttpGet request = new HttpGet(requestUrl);
            for (Map.Entry<String, String> header : headers.entrySet()) {
                request.setHeader(header.getKey(), header.getValue());
            }
            if (offset > 0L) {
                request.setHeader("Range", "bytes=" + offset + "-");
            }
            String host = Uri.parse(requestUrl).getHost();
            if (callback != null && host != null) {
                callback.configureKeepAlive(host, requestUrl, request);
            }
            if (keepAlive) {
                HttpClientFactory.setKeepAlive(request, true);
            }
            if (callback != null) {
                callback.onRequest(requestUrl, host, request, lastErrorCode);
                HttpHost proxy = callback.getProxy2();
                if (proxy != null) {
                    request.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
                }
            }
            currentRequest = request;
            if (isCancelled(future)) {
                request.abort();
            }
            HttpClientContext httpContext = HttpClientContext.create();
            HttpResponse response = httpClient.execute(request, httpContext);
            List<URI> redirects = httpContext.getRedirectLocations();
            if (redirects != null && !redirects.isEmpty() && callback != null) {
                callback.onMessage(urlKey, redirects.get(redirects.size() - 1).toString());
            }
            int status = response.getStatusLine().getStatusCode();
            stats.httpStatus = status;
            stats.response = response;
            result.getStatus().httpCode = status;
            entity = response.getEntity();
            if (entity != null && entity.getContentType() != null) {
                result.getContent().contentType = entity.getContentType().getValue();
            }
            if (callback != null && !callback.onResponse(result, response)) {
                if (entity != null) {
                    String body = EntityUtils.toString(entity);
                    result.getContent().data = body.length() > 256 ? body.substring(0, 256) : body;
                }
                result.getStatus().markFailed(5);
                return;
            }
            if (status != 200 && status != 206) {
                EntityUtils.consumeQuietly(entity);
                result.getStatus().markFailed(1);
                return;
            }
            if (entity == null) {
                result.getStatus().markFailed(6);
                return;
            }
            append = status == 206 && offset > 0L;
            if (!append) {
                offset = 0L;
            }
            contentLength = entity.getContentLength() < 0 ? -1L : entity.getContentLength() + offset;
            if (response.getFirstHeader("Content-Range") != null) {
                result.getContent().contentRange = response.getFirstHeader("Content-Range").getValue();
            }
            in = entity.getContent();
        }
        result.getContent().contentLength = contentLength;
        result.getContent().totalSize = contentLength;
        long written = offset;
        int lastPercent = -1;
        byte[] buffer = new byte[bufferSize];
        try (InputStream input = in; OutputStream out = new FileOutputStream(temp, append)) {
            int n;
            while ((n = input.read(buffer)) != -1) {
                if (isCancelled(future)) {
                    result.getStatus().markFailed(3);
                    return;
                }
                out.write(buffer, 0, n);
                written += n;
                stats.flow += n;
                if (contentLength > 0) {
                    int percent = (int) (written * 100 / contentLength);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        if (callback != null) {
                            callback.onProgress(urlKey, contentLength, written / (float) contentLength);
                        }
                    }
                }
                if (progressCallback != null) {
                    progressCallback.onProgress(url, written, contentLength);
                }
            }
        } finally {
            if (entity != null) {
                EntityUtils.consumeQuietly(entity);
            }
            currentRequest = null;
        }
        stats.size = temp.length();
        result.setSavePath(temp.getAbsolutePath());
        result.getContent().filePath = temp.getAbsolutePath();
        result.getContent().downloadedSize = temp.length();
        result.getContent().actualSize = temp.length();
        result.getContent().lastModified = temp.lastModified();
        if (contentLength < 0) {
            result.getContent().contentLength = temp.length();
        }
        result.getContent().complete = true;
        if (verify(result)) {
            result.getStatus().setSucceed();
        } else {
            result.getStatus().markFailed(6);
        }
    }

    private void notifyFinished(DownloadResult result, DownloadStats stats) {
        if (firstListener != null) {
            firstListener.onDownloadFinished(url, result, stats);
        }
        if (secondListener != null) {
            secondListener.onDownloadFinished(url, result, stats);
        }
        for (DownloadReportListener reporter : new DownloadReportListener[]{firstReporter, secondReporter}) {
            if (reporter == null) {
                continue;
            }
            try {
                reporter.report(result, stats);
                DownloadReportListener.ReportInfo info = reporter.getReportInfo(result, stats);
                if (info != null) {
                    reporter.onReportInfo(info);
                }
            } catch (Throwable t) {
                DownloadLog.error("Downloader", "download report fail " + url, t);
            }
        }
    }
}
