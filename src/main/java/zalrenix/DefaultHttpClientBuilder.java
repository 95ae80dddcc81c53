/*
 * Builds HttpDataSourceImpl clients for HttpClientBuilder.build, giving each new client the
 * builder's config and its interceptor, which may be null.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DefaultHttpClientBuilder extends HttpClient2.HttpClientBuilder {
    public DefaultHttpClientBuilder(RequestConfig config) {
        super(config);
    }

    @Override
    protected HttpClient2 createClient(@NonNull RequestConfig config, @Nullable HttpClient2.RequestInterceptor interceptor) {
        HttpClient2 client = new HttpDataSourceImpl();
        client.setConfig(config);
        client.setInterceptor(interceptor);
        return client;
    }
}
