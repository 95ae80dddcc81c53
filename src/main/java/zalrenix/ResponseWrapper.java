package zalrenix;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.component.network.downloader.DownloadResult;
import com.tencent.component.network.downloader.strategy.DownloadGlobalStrategy;
import com.tencent.component.network.downloader.strategy.KeepAliveStrategy;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.protocol.HttpContext;

import java.io.IOException;

/**
 * One http GET of a download attempt: the strategy gives the number of attempts for a url, execute
 * runs one attempt and hands back the request (so it can be aborted), the response or the error,
 * the connection context and the way it was connected.
 */
public final class ResponseWrapper {
    /** Attempts per url; the caller's loop makes (attempts - 1) tries. */
    private static final int DEFAULT_ATTEMPTS = 3;

    private ResponseWrapper() {
    }

    /** Builds the request headers of one attempt. */
    public interface RequestPreparer {
        void prepare(String url, HttpRequest request);
    }

    public static final class Response {
        public HttpUriRequest request;
        public HttpResponse response;
        public HttpResponse httpResponse;
        public Throwable error;
        public HttpContext context;
        public DownloadGlobalStrategy.StrategyInfo strategyInfo;
    }

    /**
     * Null for a url that is not http(s); such a url is tried once.
     */
    public static DownloadGlobalStrategy.UrlStrategy findStrategy(String url) {
        String scheme = TextUtils.isEmpty(url) ? null : Uri.parse(url).getScheme();
        if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme)) {
            return null;
        }
        return new DownloadGlobalStrategy.UrlStrategy(DEFAULT_ATTEMPTS);
    }

    public static Response execute(String url, DownloadGlobalStrategy.UrlStrategy strategy, int attempt,
                                   RequestPreparer preparer, KeepAliveStrategy keepAlive, DownloadResult result,
                                   DownloadStats stats, HttpHost proxy, HttpUtil.ClientParams params) {
        Response response = new Response();
        response.strategyInfo = new DownloadGlobalStrategy.StrategyInfo(proxy != null, null);
        HttpGet request;
        try {
            request = new HttpGet(url);
        } catch (IllegalArgumentException e) {
            response.error = e;
            return response;
        }
        response.request = request;
        if (preparer != null) {
            preparer.prepare(url, request);
        }
        if (keepAlive != null && keepAlive.getKeepAlive(url, request) == KeepAliveStrategy.KeepAlive.ENABLE) {
            request.setHeader("Connection", "keep-alive");
        }
        RequestConfig.Builder config = RequestConfig.custom().setProxy(proxy);
        if (params != null) {
            config.setConnectTimeout(params.connectTimeout)
                    .setConnectionRequestTimeout(params.requestTimeout)
                    .setSocketTimeout(params.ioTimeout);
        }
        HttpClientContext context = HttpClientContext.create();
        response.context = context;
        // The client stays open with the response: the entity is read by the caller.
        // When the request fails there is no entity, so the client is closed at once.
        CloseableHttpClient client = HttpClientBuilder.create().setDefaultRequestConfig(config.build())
                .setRetryHandler((e, count, ctx) -> params != null && count <= params.maxRetries).build();
        try {
            response.response = client.execute(request, context);
            response.httpResponse = response.response;
        } catch (Throwable e) {
            response.error = e;
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
        if (stats != null) {
            stats.retryCount = attempt - 1;
            stats.error = response.error;
            stats.response = response.response;
            if (response.response != null && response.response.getStatusLine() != null) {
                stats.httpStatus = response.response.getStatusLine().getStatusCode();
            }
        }
        return response;
    }
}
