/*
 * Mutable per-request settings: timeouts, proxy, retry budget and headers. HttpDataSourceImpl
 * treats zero timeouts as "use defaults".
 */
package zalrenix;

import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.util.Map;

import org.apache.http.HttpHost;

public class RequestConfig {
    private int connectTimeout;
    private int ioTimeout;
    private int maxRetry;
    private int remainingRetry;
    private HttpHost proxyHost;
    /**
     * Starts as an empty set, but setHeaders can make it null; setHeader and putHeaders then
     * create a new one.
     */
    private HttpDataSource.RequestProperties headers = new HttpDataSource.RequestProperties();

    public void setTimeouts(int connectTimeout, int ioTimeout) {
        this.connectTimeout = connectTimeout;
        this.ioTimeout = ioTimeout;
    }

    public int getConnectTimeout() {
        return this.connectTimeout;
    }

    public int getIoTimeout() {
        return this.ioTimeout;
    }

    public void setProxy(HttpHost host) {
        this.proxyHost = host;
    }

    public HttpHost getProxy() {
        return this.proxyHost;
    }

    public void setMaxRetry(int max) {
        this.maxRetry = max;
        // Setting the maximum also refills the remaining budget.
        this.remainingRetry = max;
    }

    public int getMaxRetry() {
        return this.maxRetry;
    }

    public int getRemainingRetry() {
        return this.remainingRetry;
    }

    /**
     * Returns the remaining count after subtracting, with no lower bound, so it can go negative;
     * for example, 1 minus 2 gives -1.
     */
    public int consumeRetry(int count) {
        this.remainingRetry -= count;
        return this.remainingRetry;
    }

    public void resetRetry() {
        this.remainingRetry = this.maxRetry;
    }

    public void setHeaders(HttpDataSource.RequestProperties headers) {
        this.headers = headers;
    }

    public void setHeader(String name, String value) {
        if (this.headers == null) {
            this.headers = new HttpDataSource.RequestProperties();
        }
        this.headers.set(name, value);
    }

    public void putHeaders(Map<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HttpDataSource.RequestProperties();
        }
        this.headers.set(headers);
    }

    public void setUserAgent(String userAgent) {
        if (this.headers != null) {
            this.headers.remove(userAgent);
        }
    }

    public HttpDataSource.RequestProperties getHeaders() {
        return this.headers;
    }
}
