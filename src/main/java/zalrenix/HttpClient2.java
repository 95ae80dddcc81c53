/*
 * Describes a minimal HTTP client: execute one DataSpec, with config, headers, user agent and a
 * request interceptor set beforehand, and cancel from another thread. Results come back as a plain
 * HttpResult holder. Concrete clients come from HttpClientBuilder subclasses, which receive the
 * config and interceptor in build.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpRequest;

public interface HttpClient2 {
    /**
     * May return null; callers must check before reading the result.
     */
    @Nullable
    HttpResult execute(DataSpec dataSpec);

    void setConfig(RequestConfig requestConfig);

    RequestConfig getConfig();

    void setHeaders(HttpDataSource.RequestProperties requestProperties);

    void setHeader(String str, String str2);

    void setUserAgent(String str);

    void setInterceptor(RequestInterceptor requestInterceptor);

    void cancel();

    public interface RequestInterceptor {
        void intercept(HttpRequest httpRequest);
    }

    /**
     * Mutable result fields filled by the client; success tells whether an input stream and
     * response fields were set.
     */
    public static class HttpResult {
        public InputStream inputStream;
        public Throwable throwable;
        public Map<String, List<String>> responseHeaders;
        public int responseCode;
        public String contentType;
        public long contentLength;
        public long contentSize;
        public boolean success;
        public DataSpec dataSpec;
        public Object tag;

        /**
         * Leaves out headers, dataSpec and tag, and reports the stream only as present or null.
         */
        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("HttpResult{, throwable=");
            sb.append(this.throwable != null ? this.throwable.toString() : null);
            sb.append(", inputStream=");
            sb.append(this.inputStream != null ? "not null" : null);
            sb.append(", responseCode=");
            sb.append(this.responseCode);
            sb.append(", contentType='");
            sb.append(this.contentType);
            sb.append(", contentLength=");
            sb.append(this.contentLength);
            sb.append(", contentSize=");
            sb.append(this.contentSize);
            sb.append('}');
            return sb.toString();
        }
    }

    public static abstract class HttpClientBuilder {
        protected RequestConfig config;
        protected RequestInterceptor interceptor;

        public HttpClientBuilder(RequestConfig config) {
            this.config = config;
        }

        public HttpClientBuilder setInterceptor(RequestInterceptor interceptor) {
            this.interceptor = interceptor;
            return this;
        }

        /**
         * Each call creates a new client from the current config and interceptor.
         */
        public HttpClient2 build() {
            return createClient(this.config, this.interceptor);
        }

        protected abstract HttpClient2 createClient(@NonNull RequestConfig requestConfig, @Nullable RequestInterceptor requestInterceptor);
    }
}
