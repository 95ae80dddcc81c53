package zalrenix;

import android.content.Context;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionRequest;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.PoolingClientConnectionManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Apache HTTP clients of the downloaders: pooled clients that keep connections for reuse, and the
 * keep-alive header of a request.
 */
public final class HttpClientFactory {
    private static volatile HttpClient sharedClient;

    private HttpClientFactory() {
    }

    /** Settings of a client; the pool applies only when reuseConnections is set. */
    public static class HttpClientBuilder {
        public boolean reuseConnections;
        public int maxConnections = 20;
        public int connectionsPerRoute = 2;
        public long idleTimeout = 60L;
        public TimeUnit idleTimeUnit = TimeUnit.SECONDS;
        public int connectTimeoutMs = 15000;
        public int socketTimeoutMs = 20000;
    }

    public static HttpClient create(HttpClientBuilder builder) {
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, builder.connectTimeoutMs);
        HttpConnectionParams.setSoTimeout(params, builder.socketTimeoutMs);
        if (!builder.reuseConnections) {
            return new DefaultHttpClient(params);
        }
        final long idleTimeout = builder.idleTimeout;
        final TimeUnit idleTimeUnit = builder.idleTimeUnit;
        PoolingClientConnectionManager pool = new PoolingClientConnectionManager() {
            @Override
            public ClientConnectionRequest requestConnection(HttpRoute route, Object state) {
                closeIdleConnections(idleTimeout, idleTimeUnit);
                return super.requestConnection(route, state);
            }
        };
        pool.setMaxTotal(Math.max(1, builder.maxConnections));
        pool.setDefaultMaxPerRoute(Math.max(1, builder.connectionsPerRoute));
        pool.closeIdleConnections(builder.idleTimeout, builder.idleTimeUnit);
        return new DefaultHttpClient(pool, params);
    }

    /** A request keeps its connection unless it asks to close it. */
    public static boolean shouldKeepAlive(HttpRequest request) {
        return request != null && (request.getFirstHeader(HTTP.CONN_DIRECTIVE) == null
                || !HTTP.CONN_CLOSE.equalsIgnoreCase(request.getFirstHeader(HTTP.CONN_DIRECTIVE).getValue()));
    }

    public static void setKeepAlive(HttpRequest request, boolean keepAlive) {
        request.setHeader(HTTP.CONN_DIRECTIVE, keepAlive ? HTTP.CONN_KEEP_ALIVE : HTTP.CONN_CLOSE);
    }

    /** A GET of url with the given extra headers (may be null) on a shared pooled client. */
    public static HttpResponse executeGet(Context context, String url, Map<String, String> headers) throws IOException {
        if (sharedClient == null) {
            synchronized (HttpClientFactory.class) {
                if (sharedClient == null) {
                    HttpClientBuilder builder = new HttpClientBuilder();
                    builder.reuseConnections = true;
                    sharedClient = create(builder);
                }
            }
        }
        HttpGet get = new HttpGet(url);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                get.setHeader(header.getKey(), header.getValue());
            }
        }
        return sharedClient.execute(get);
    }
}
