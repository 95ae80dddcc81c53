/*
 * Builds Apache HttpClient instances and POST requests. createClient turns a ClientConfig, or the
 * shared default one, into a DefaultHttpClient with fixed timeouts, HTTP/1.1, a fixed user agent
 * and http/https on ports 80 and 443. createPost cleans the URL, sets Host and x-online-host from
 * its authority, attaches the entity and lets applyProxy put a per-request proxy on it. post and
 * execute2 chain these, building a new client for every request.
 */
package zalrenix;

import android.content.Context;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.DefaultHttpRoutePlanner;
import org.apache.http.impl.conn.SingleClientConnManager;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;

public class HttpUtils {
    /**
     * Built once in the static block; createClient uses it whenever it is passed null.
     */
    private static final ClientConfig defaultOptions;

    /**
     * The two limits start at -1 and are applied only when above zero and only when threadSafe is
     * true; otherwise the connection manager keeps its own limits.
     */
    public static final class ClientConfig {
        public int maxConnectionsPerRoute = -1;
        public int maxTotalConnections = -1;
        public boolean threadSafe = false;
        public boolean useRoutePlanner = true;
    }

    /**
     * Both flags default to false, so a freshly made RequestOptions turns the proxy off, whereas
     * passing null keeps it on (see applyProxy).
     */
    public static final class RequestOptions {
        public boolean preferDefaultProxy;
        public boolean useProxy;
    }

    static {
        defaultOptions = new ClientConfig();
    }

    public static HttpClient createClient() {
        return createClient((ClientConfig) null);
    }

    public static HttpClient createClient(ClientConfig options) {
        if (options == null) {
            options = defaultOptions;
        }
        BasicHttpParams mHttpParams = new BasicHttpParams();
        // Stale checking is off; connect timeout is 20000 ms, socket read timeout 45000 ms, socket
        // buffers 8192 bytes.
        HttpConnectionParams.setStaleCheckingEnabled(mHttpParams, false);
        HttpConnectionParams.setConnectionTimeout(mHttpParams, 20000);
        HttpConnectionParams.setTcpNoDelay(mHttpParams, true);
        HttpConnectionParams.setSoTimeout(mHttpParams, 45000);
        HttpConnectionParams.setSocketBufferSize(mHttpParams, 8192);
        HttpProtocolParams.setVersion(mHttpParams, HttpVersion.HTTP_1_1);
        HttpProtocolParams.setUserAgent(mHttpParams, "android-qzone");
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // A failure here is only logged, and the client is still built with whatever schemes did
        // register.
        try {
            schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        } catch (Throwable e) {
            Logger3.info("HttpUtils", "http register Scheme exception", e);
        }
        ClientConnectionManager conman = null;
        // The thread-safe manager pools connections under the optional limits; the single manager
        // holds one connection, so its client serves one request at a time.
        if (options.threadSafe) {
            if (options.maxConnectionsPerRoute > 0) {
                ConnManagerParams.setMaxConnectionsPerRoute(mHttpParams, new ConnPerRouteBean(options.maxConnectionsPerRoute));
            }
            if (options.maxTotalConnections > 0) {
                ConnManagerParams.setMaxTotalConnections(mHttpParams, options.maxTotalConnections);
            }
            conman = new ThreadSafeClientConnManager(mHttpParams, schemeRegistry);
        } else {
            conman = new SingleClientConnManager(mHttpParams, schemeRegistry);
        }
        DefaultHttpClient client = new DefaultHttpClient(conman, mHttpParams);
        // With useRoutePlanner false the route planner is replaced by a DefaultHttpRoutePlanner
        // over the same scheme registry; with true the client keeps the planner DefaultHttpClient
        // sets up.
        if (!options.useRoutePlanner) {
            client.setRoutePlanner(new DefaultHttpRoutePlanner(conman.getSchemeRegistry()));
        }
        return client;
    }

    public static HttpPost createPost(Context context, String url, HttpEntity entity, RequestOptions options) throws MalformedURLException {
        String actualUrl = normalizeUrl(url);
        String host = getHost(actualUrl);
        HttpPost post = new HttpPost(actualUrl);
        post.addHeader("Host", host);
        post.addHeader("x-online-host", host);
        // Only byte-array entities get an explicit Content-Type here; others go out without one
        // from this method.
        if (entity instanceof ByteArrayEntity) {
            post.addHeader("Content-Type", "application/octet-stream");
        }
        post.setEntity(entity);
        // The proxy is stored in the request's own params, so it affects this request only, not
        // the client.
        applyProxy(context, post, options);
        return post;
    }

    public static HttpResponse post(Context context, String url, HttpEntity entity) throws ClientProtocolException, IOException {
        return execute2(context, url, entity, null);
    }

    /**
     * Each call builds a fresh default client, so no connections are reused between calls.
     */
    public static HttpResponse execute2(Context context, String url, HttpEntity entity, RequestOptions options) throws ClientProtocolException, IOException {
        return createClient().execute(createPost(context, url, entity, options));
    }

    private static String normalizeUrl(String url) {
        Preconditions2.checkArgument(url != null);
        url = url.trim().replace(" ", "");
        // cut off the fragment starting at '#'
        int pos = url.indexOf(35);
        return pos > 0 ? url.substring(0, pos) : url;
    }

    private static String getHost(String url) throws MalformedURLException {
        Preconditions2.checkArgument(url != null);
        return new URL(url).getAuthority();
    }

    private static void applyProxy(Context context, HttpRequest request, RequestOptions options) {
        // Defaults used when options is null: proxy allowed, preferDefaultProxy false.
        boolean useProxy = true;
        boolean preferDefaultProxy = false;
        if (options != null) {
            useProxy = options.useProxy;
            preferDefaultProxy = options.preferDefaultProxy;
        }
        // A proxy is set only when useProxy is true, NetworkUtils2.needsProxy returns true and
        // getProxy returns non-null; otherwise the request goes direct.
        if (useProxy && NetworkUtils2.needsProxy(context)) {
            NetworkUtils2.ProxyInfo proxyInfo = NetworkUtils2.getProxy(context, preferDefaultProxy);
            if (proxyInfo != null) {
                HttpHost proxy = new HttpHost(proxyInfo.host, proxyInfo.port);
                // "http.route.default-proxy" is the HttpClient parameter the route planner reads
                // to send this request through the given host and port.
                request.getParams().setParameter("http.route.default-proxy", proxy);
                Logger3.debug("HttpUtils", "use proxy[host:" + proxyInfo.host + ",port:" + proxyInfo.port + "]");
            }
        }
    }
}
