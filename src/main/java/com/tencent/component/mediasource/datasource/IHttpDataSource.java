package com.tencent.component.mediasource.datasource;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import zalrenix.DataSource3;

/**
 * An HTTP source of the player's loading chain: request headers can be set or cleared between
 * opens, and isClosed tells whether it must be opened again before the next read.
 */
public interface IHttpDataSource extends DataSource3 {
    @Override
    long open(DataSpec dataSpec) throws HttpDataSourceException;

    @Override
    int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException;

    @Override
    void close() throws HttpDataSourceException;

    void setRequestProperty(String name, String value);

    void clearRequestProperty(String name);

    boolean isClosed();

    /** The time budget of the request config ran out while opening or reading. */
    class GlobalTimeOutException extends HttpDataSourceException {
        public GlobalTimeOutException(String message, IOException cause, DataSpec dataSpec, int type) {
            super(message, cause, dataSpec, type);
        }
    }

    /** The server answered 403; retrying on another IP or download does not help. */
    class HttpForbiddenException extends HttpDataSourceException {
        public final Map<String, List<String>> headerFields;

        public HttpForbiddenException(Map<String, List<String>> headerFields, DataSpec dataSpec) {
            super("Response code: 403", dataSpec, TYPE_OPEN);
            this.headerFields = headerFields;
        }
    }

    /**
     * Builds sources that all start with the factory's request properties as headers.
     */
    abstract class Factory implements DataSource3.DataSourceFactory {
        private final HttpDataSource.RequestProperties requestProperties = new HttpDataSource.RequestProperties();

        public HttpDataSource.RequestProperties getRequestProperties() {
            return requestProperties;
        }

        public IHttpDataSource createHttpDataSource() {
            return createHttpDataSource(requestProperties);
        }

        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties requestProperties) {
            return createIHttpDataSource(requestProperties);
        }

        public abstract IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties requestProperties);

        @Override
        public DataSource3 createDataSource() {
            return createHttpDataSource();
        }
    }
}
