/*
 * HTTP source with stricter validation: it parses the URI query before connecting, and in
 * onConnectResult it checks the connection, the status, the response headers, the content type, a
 * server check, the content length against the query and the range, in that order. Failures are
 * sent to MediaServerReporter. Because onConnectResult runs inside the base open before the base
 * status handling, these checks decide the exception type for rejected responses. Unlike the base
 * class, it rejects a 200 answer to a positioned request instead of skipping to the position.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.upstream.HttpDataSource.InvalidContentTypeException;
import com.tencent.component.mediasource.common.ErrorInfo;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import java.util.Map;

import org.apache.http.HttpResponse;

public class BizHttpDataSource extends BaseHttpDataSource {
    private static final String TAG2 = DataSourceUtils.buildSourceTag("BizHttpDataSource");
    /**
     * Query parameters of the URI, parsed in open and later compared with the response size by
     * checkContentLength.
     */
    private Map<String, String> requestHeaders;

    private BizHttpDataSource(@NonNull HttpClient2 connection, @NonNull DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
        super(connection, transferListener, listener);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // Parsed before super.open, because onConnectResult runs inside it and reads these values.
        this.requestHeaders = ComponentUtils.UrlUtils.parseQuery(dataSpec.uri.toString());
        long ret = super.open(dataSpec);
        // An unknown length is refused, so a successful open never returns -1.
        if (ret == -1L) {
            throw new HttpDataSourceException("open BizHttpDataSource fail", dataSpec, 1);
        } else {
            return ret;
        }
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
        // result.tag must hold a ResponseWrapper.Response; the cast runs before the status check,
        // so every successful result needs one.
        ResponseWrapper.Response response = (ResponseWrapper.Response) result.tag;
        HttpResponse httpResponse = response.httpResponse;
        if (httpStatus != 200 && httpStatus != 206) {
            // The status is reported, offset by 10000, only when no result code has been recorded
            // yet; for example 404 reports 10404.
            if (MediaServerReporter.getInstance().getResultCode() == 0) {
                MediaServerReporter.getInstance().reportResultCode(uriString, new ErrorInfo(httpStatus + 10000, null));
            }
            reportAndClose(response);
            // 403 gets its own exception type; other codes, such as 304 or 500, raise
            // InvalidResponseCodeException.
            if (httpStatus == 403) {
                throw new HttpForbiddenException(result.responseHeaders, this.dataSpec);
            } else {
                throw new HttpDataSource.InvalidResponseCodeException(httpStatus, null, null, result.responseHeaders, result.dataSpec, new byte[0]);
            }

        }
        // 3. 服务端相应头校验
        ErrorInfo errorInfo = ComponentUtils.UrlUtils.checkResponseHeader(httpResponse);
        if (errorInfo != null) {
            MediaServerReporter.getInstance().reportResultCode(uriString, errorInfo);
            reportAndClose(response);
            throw new ConnectionInvalidException("response header error", result.dataSpec, 1);
        }
        // A content-type failure also goes to reportHttpHacked and raises
        // InvalidContentTypeException with the detail text from the ErrorInfo.
        errorInfo = ComponentUtils.UrlUtils.checkContentType(httpResponse);
        if (errorInfo != null) {
            MediaServerReporter.getInstance().reportResultCode(uriString, errorInfo);
            MediaServerReporter.getInstance().reportHttpHacked(uriString, true, errorInfo.extraInfo);
            reportAndClose(response);
            throw new InvalidContentTypeException(errorInfo.extraInfo, result.dataSpec);
        }
        errorInfo = ServiceAccessHelper.getInstance().checkServerCheck(httpResponse);
        if (errorInfo != null) {
            MediaServerReporter.getInstance().reportResultCode(uriString, errorInfo);
            MediaServerReporter.getInstance().reportHttpHacked(uriString, true, errorInfo.extraInfo);
            reportAndClose(response);
        }
        // The response size is compared with the query values parsed in open.
        errorInfo = ComponentUtils.UrlUtils.checkContentLength(requestHeaders, result.contentSize);
        if (errorInfo != null) {
            MediaServerReporter.getInstance().reportResultCode(uriString, errorInfo);
            MediaServerReporter.getInstance().reportHttpHacked(uriString, true, errorInfo.extraInfo);
            reportAndClose(response);
            throw new ConnectionInvalidException("content length error", result.dataSpec, 1);
        }
        // Runs last, so a ranged request answered with the full body is reported as a content
        // error only after the earlier checks pass.
        errorInfo = checkResponseRange(result, dataSpec);

        if (errorInfo != null) {
            Logger3.warn(TAG2, "checkResponseRange fail");
            MediaServerReporter.getInstance().reportResultCode(uriString, errorInfo);
            MediaServerReporter.getInstance().reportResponseContentError(uriString,errorInfo.extraInfo);
            reportAndClose(response);
            throw new ConnectionInvalidException("response range error " + httpStatus, result.dataSpec, 1);
        }
    }

    /**
     * For example position 1000 with status 200 yields error 117 carrying the spec text, while
     * 206, or any status at position 0, passes.
     */
    private ErrorInfo checkResponseRange(@NonNull HttpClient2.HttpResult result, DataSpec dataSpec) {
        if (result.responseCode == 200 && dataSpec.position != 0) {
            return new ErrorInfo(117, dataSpec.toString());
        }
        return null;
    }

    /**
     * Sends the response details and calls reportVKeyExpired for this URI; it runs in every
     * failure branch after the status check.
     */
    private void reportAndClose(@NonNull ResponseWrapper.Response response) {
        MediaServerReporter.getInstance().reportResponse(this.uriString, response.httpResponse);
        MediaServerReporter.getInstance().reportVKeyExpired(this.uriString);
    }

    /**
     * All three create methods return a BizHttpDataSource, so the base factory paths cannot
     * produce a plain BaseHttpDataSource.
     */
    public final static class Factory extends BaseHttpDataSource.Factory {
        @Override
        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createBizDataSource(properties);
        }

        @Override
        protected BaseHttpDataSource createDataSource(HttpDataSource.RequestProperties properties) {
            return this.createBizDataSource(properties);
        }
        @Override
        public IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createBizDataSource(properties);
        }

        /**
         * The client builder is made from the request config with the interceptor installed; each
         * created source builds its own client from it.
         */
        public Factory(RequestConfig requestConfig, HttpClient2.RequestInterceptor interceptInterface, DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
            super(new DefaultHttpClientBuilder(requestConfig).setInterceptor(interceptInterface), transferListener, listener);
        }

        protected BizHttpDataSource createBizDataSource(HttpDataSource.RequestProperties properties) {
            HttpClient2 connection = this.connectionFactory.build();
            connection.setHeaders(properties);
            return new BizHttpDataSource(connection, this.transferListener, this.listener);
        }
    }
}
