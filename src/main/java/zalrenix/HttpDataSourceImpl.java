/*
 * Runs one ranged HTTP GET per DataSpec through ResponseWrapper, retrying up to the URL strategy's
 * attempt count. Each attempt builds client parameters and fills the request in a callback (config
 * headers, defaults, Range header, interceptor). It then turns the Apache response into an
 * HttpResult, or reports the failure. The attempt's HttpGet is held in activeRequest so that
 * cancel or a failed attempt can abort it. A cancelled flag stops the retry loop; the flag is
 * cleared at the start of each execute.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.mediasource.common.Range;
import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.strategy.DownloadGlobalStrategy;
import com.tencent.component.utils.ObjectUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;

public class HttpDataSourceImpl implements HttpClient2 {
    private static final String TAG = DataSourceUtils.buildSourceTag("QZoneDownloaderHttpClient");
    /**
     * Shared default parameters, created once: 15 s connect and request timeouts, 20 s I/O
     * timeout, 20 connections and 4 retries.
     */
    private static final LazySingleton<HttpUtil.ClientParams, ObjectUtils.Null> defaultParamsCache = new LazySingleton<HttpUtil.ClientParams, ObjectUtils.Null>() {
        @Override
        protected HttpUtil.ClientParams create(ObjectUtils.Null ignored) {
            HttpUtil.ClientParams params = new HttpUtil.ClientParams(true);
            params.connectTimeout = 15000;
            params.ioTimeout = 20000;
            params.requestTimeout = params.connectTimeout;
            params.maxConnections = 20;
            params.maxRetries = 4;
            return params;
        }
    };
    /**
     * Volatile because cancel may run on another thread while execute loops.
     */
    private volatile boolean cancelled;
    private RequestConfig config;
    private HttpGet activeRequest;
    private RequestInterceptor interceptor;
    private String url;

    @Override
    public HttpResult execute(DataSpec dataSpec) {
        // Cleared at entry so a cancel from a previous request does not stop this one.
        this.cancelled = false;
        this.url = dataSpec.uri.toString();
        HttpResult result = null;

        DownloadRecord record = new DownloadRecord(this.url);
        DownloadResult downloadResult = new DownloadResult(this.url);
        downloadResult.setTask(record.getInfo());
        DownloadGlobalStrategy.UrlStrategy strategy = ResponseWrapper.findStrategy(this.url);
        int maxAttempts;
        // Without a strategy for the URL, only one attempt is made.
        if (strategy == null) {
            maxAttempts = 1;
        } else {
            maxAttempts = strategy.getMaxAttempts();
        }
        int attempt;
        HttpHost proxy = null;
        if (this.config != null) {
            proxy = this.config.getProxy();
        }
        Logger3.debug(TAG, "connect using host=" + proxy);
        attempt = 0;
        // If cancel has already happened, or the strategy allows zero attempts, the loop never
        // runs and null is returned.
        while (attempt < maxAttempts && !this.cancelled) {
            attempt++;
            // The stats count retries from zero: the first attempt records 0.
            record.getInfo().retryCount = attempt - 1;
            record.totalAttempts = maxAttempts;
            // A length of -1 means open-ended, so the range end is also -1.
            record.range = new Range(dataSpec.position, dataSpec.length == -1 ? -1 : dataSpec.position + dataSpec.length).toString();

            HttpUtil.ClientParams params = newDefaultParams();
            // A fresh object is built so that the cached defaults shared by all clients are never
            // changed. Zero timeouts in the config fall back to the defaults; for example, config
            // 0/8000 gives a 15000 connect and an 8000 I/O timeout.
            if (this.config != null) {
                HttpUtil.ClientParams defaults = params;
                params = new HttpUtil.ClientParams(true);
                params.maxConnections = defaults.maxConnections;
                params.maxRetries = defaults.maxRetries;
                params.connectTimeout = this.config.getConnectTimeout() != 0 ? this.config.getConnectTimeout() : defaults.connectTimeout;
                params.requestTimeout = params.connectTimeout;
                params.ioTimeout = this.config.getIoTimeout() != 0 ? this.config.getIoTimeout() : defaults.ioTimeout;
            }

            ResponseWrapper.Response response = ResponseWrapper.execute(this.url, strategy, attempt,
                    (requestUrl, request) -> prepareRequest(request, dataSpec), null, downloadResult, record.getInfo(), proxy, params);
            Logger3.verbose(TAG, "StrategyProvider exe finish");
            result = buildResult(response, dataSpec);
            // A failed attempt aborts its request and loops; the last attempt's failed result is
            // the one returned.
            if (!result.success) {
                abortRequest();
            } else {
                if (response != null) {
                    // Addresses and strategy are recorded only for the successful response.
                    record.applyResult(response);
                    break;
                } else {
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public void setConfig(RequestConfig config) {
        this.config = config;
    }

    @Override
    public RequestConfig getConfig() {
        return this.config;
    }

    @NonNull
    private HttpResult buildResult(ResponseWrapper.Response response, DataSpec dataSpec) {
        HttpResult result = new HttpResult();
        result.success = false;
        // A null response leaves success false without reporting anything.
        if (response != null) {
            result.throwable = response.error;
            // Replaces the request captured in prepareRequest with the one actually executed, so
            // abortRequest targets it.
            this.activeRequest = (HttpGet) response.request;
            HttpResponse httpResponse = response.response;

            // Missing response, entity or status line all count as failure and are reported
            // through handleError.
            if (httpResponse == null) {
                handleError(result.throwable);
            } else {
                HttpEntity entity = httpResponse.getEntity();
                StatusLine statusLine = httpResponse.getStatusLine();
                if (entity == null || statusLine == null) {
                    handleError(result.throwable);
                } else {
                    try {
                        result.inputStream = entity.getContent();
                    } catch (Throwable th) {
                        // If reading the content fails, the result stays unsuccessful and
                        // handleError is not called.
                        IoUtils.closeQuietly(result.inputStream);
                        return result;
                    }
                    Logger3.warn(TAG, "http response: " + DataSourceUtils.headersToString(statusLine.toString(), response.response.getAllHeaders()));
                    result.success = true;
                    result.responseCode = statusLine.getStatusCode();
                    result.contentType = entity.getContentType() != null ? entity.getContentType().getValue() : null;
                    Range contentRange = DataSourceUtils.parseContentRange(httpResponse);
                    // For a 206 with a Content-Range, contentLength is the length of the served
                    // range and contentSize the total resource size; otherwise both hold the
                    // entity length, which may be -1 when unknown.
                    if (result.responseCode == 206 && contentRange != null) {
                        result.contentLength = contentRange.length();
                        result.contentSize = DataSourceUtils.parseTotalLength(httpResponse);
                    } else {
                        result.contentLength = entity.getContentLength();
                        result.contentSize = entity.getContentLength();
                    }
                    // Null when the response has no headers.
                    result.responseHeaders = parseHeaders(httpResponse.getAllHeaders());
                    result.tag = response;
                    result.dataSpec = dataSpec;
                }
            }
        }
        return result;
    }

    private Map<String, List<String>> parseHeaders(Header[] headers) {
        if (headers == null || headers.length == 0) {
            return null;
        }
        // The case-insensitive map merges headers that differ only in letter case into one list,
        // keeping their order of arrival.
        Map<String, List<String>> map = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        for (Header header : headers) {
            List<String> values = map.get(header.getName());
            if (values == null) {
                values = new ArrayList<>(2);
                map.put(header.getName(), values);
            }
            values.add(header.getValue());
        }
        return map;
    }

    /**
     * Runs as the request callback on every attempt, so headers are rebuilt each time.
     */
    private void prepareRequest(HttpRequest request, DataSpec dataSpec) {
        if (request instanceof HttpGet) {
            this.activeRequest = (HttpGet) request;
        }
        long position = dataSpec.position;
        long length = dataSpec.length;
        // Config headers are applied first, so the defaults below only fill gaps and the
        // interceptor can override them all.
        HttpDataSource.RequestProperties headers = this.config.getHeaders();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.getSnapshot().entrySet()) {
                request.setHeader(entry.getKey(), entry.getValue());
            }
        }
        if (!request.containsHeader("accept")) {
            request.removeHeaders("accept");
            request.setHeader("accept", "*/*");
        }
        if (!request.containsHeader("Method.Key")) {
            request.removeHeaders("Method.Key");
            request.setHeader("Method.Key", "GET");
        }
        if (!request.containsHeader("connection")) {
            request.removeHeaders("connection");
            request.setHeader("connection", "keep-alive");
        }
        // No Range header is sent for a whole-resource request (position 0, length -1). Example:
        // position 100 with length 50 gives "bytes=100-149"; with length -1 it gives "bytes=100-".
        if (position != 0 || length != -1) {
            String rangeValue = "bytes=" + position + "-";
            if (length != -1) {
                rangeValue = rangeValue + (position + length - 1);
            }
            request.setHeader("Range", rangeValue);
        }
        if (this.interceptor != null) {
            this.interceptor.intercept(request);
        }
        Logger3.warn(TAG, "http request: " + formatHeaders(request.getAllHeaders()));
    }

    private String formatHeaders(Header[] headers) {
        StringBuilder builder = new StringBuilder();
        // No headers give an empty string rather than braces.
        if (!(headers == null || headers.length <= 0)) {
            builder.append("{ ");
            for (Header header : headers) {
                builder.append(header.getName()).append(":").append(header.getValue()).append(";");
            }
            builder.append("}");
        }
        return builder.toString();
    }

    @Override
    public void cancel() {
        this.cancelled = true;
        // Aborting stops the attempt in progress; the flag stops any further attempts.
        abortRequest();
    }

    private void abortRequest() {
        // Skips a request already aborted or never started.
        if (this.activeRequest != null && !this.activeRequest.isAborted()) {
            this.activeRequest.abort();
        }
    }

    @Override
    public void setHeaders(HttpDataSource.RequestProperties headers) {
        this.config.setHeaders(headers);
    }

    @Override
    public void setHeader(String name, String value) {
        if (this.config != null) {
            this.config.setHeader(name, value);
        }
    }

    @Override
    public void setUserAgent(String userAgent) {
        if (this.config != null) {
            this.config.setUserAgent(userAgent);
        }
    }

    @Override
    public void setInterceptor(RequestInterceptor interceptor) {
        this.interceptor = interceptor;
    }

    private void handleError(@Nullable Throwable error) {
        boolean usesProxy = this.config != null && this.config.getProxy() != null;
        // When a proxy is configured, the fixed code 120 is reported instead of the one mapped
        // from the error.
        int errorCode = usesProxy ? 120 : HttpErrorMapper.toErrorCode(error);
        // A null error is reported with the text "null".
        ErrorInfo errorInfo = new ErrorInfo(errorCode, error == null ? "null" : error.getMessage());
        MediaServerReporter.getInstance().reportResultCode(this.url, errorInfo);
        MediaServerReporter.getInstance().reportException(this.url, error);
        Logger3.error(TAG, "receive exception, errorCode = " + errorCode, error);
    }

    public static HttpUtil.ClientParams newDefaultParams() {
        // Returns the cached instance itself, so callers must not change it; execute builds a new
        // one before changing any field.
        return defaultParamsCache.get(ObjectUtils.NULL);
    }
}
