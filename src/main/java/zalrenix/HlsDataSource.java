/*
 * HTTP source with lighter checks than BizHttpDataSource. Its onConnectResult rejects a failed
 * connection, any status other than 200 or 206, and a response whose headers fail
 * checkResponseHeader, each as a ConnectionInvalidException and without reporting. A 200 answer to
 * a positioned request passes here, so the base class skips ahead to the position.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import org.apache.http.HttpResponse;

public class HlsDataSource extends BaseHttpDataSource {
    private static final String TAG3 = DataSourceUtils.buildSourceTag("HlsDataSource");

    public HlsDataSource(@NonNull HttpClient2 connection, @NonNull DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
        super(connection, transferListener, listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        Logger3.info(TAG3, "open HlsDataSource, " + DataSourceUtils.describeSpec(dataSpec));
        return super.open(dataSpec);
    }

    @Override
    protected void onConnectResult(@Nullable HttpClient2.HttpResult result) throws HttpDataSourceException {
        // 1.判断连接是否建立成功
        if (result == null || !result.success) {
            MediaServerReporter.getInstance().reportNetworkStatus(this.uriString);
            throw new ConnectionInvalidException("Connect fail, " + (result != null ? result.toString() : "result is null"), this.dataSpec, 1);
        }

        // 2. 判断httpStatus响应码如果不是200或206视为失败。
        int httpStatus = result.responseCode;
        // result.tag must hold a ResponseWrapper.Response; the cast runs before the status check.
        ResponseWrapper.Response response = (ResponseWrapper.Response) result.tag;
        HttpResponse httpResponse = response.httpResponse;
        // Any status other than 200 or 206, such as 204 or 404, ends here as
        // ConnectionInvalidException, so the base class never raises InvalidResponseCodeException
        // for this source.
        if (httpStatus != 200 && httpStatus != 206) {
            throw new ConnectionInvalidException("httpStatus error " + httpStatus, result.dataSpec, 1);
        }

        // 3. 服务端相应头校验
        ErrorInfo errorInfo = ComponentUtils.UrlUtils.checkResponseHeader(httpResponse);
        if (errorInfo != null) {
            throw new ConnectionInvalidException("response header error", result.dataSpec, 1);
        }
    }

    /**
     * All three create paths return an HlsDataSource, each with its own client built from the
     * shared builder.
     */
    public final static class Factory extends BaseHttpDataSource.Factory {
        @Override
        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createHlsDataSource(properties);
        }

        @Override
        protected BaseHttpDataSource createDataSource(HttpDataSource.RequestProperties properties) {
            return this.createHlsDataSource(properties);
        }

        @Override
        public IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createHlsDataSource(properties);
        }

        public Factory(RequestConfig requestConfig, HttpClient2.RequestInterceptor interceptInterface, DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
            super(new DefaultHttpClientBuilder(requestConfig).setInterceptor(interceptInterface), transferListener, listener);
        }

        protected HlsDataSource createHlsDataSource(HttpDataSource.RequestProperties properties) {
            HttpClient2 connection = this.connectionFactory.build();
            connection.setHeaders(properties);
            return new HlsDataSource(connection, this.transferListener, this.listener);
        }
    }
}
