/*
 * Reads one HTTP response as a byte stream for a DataSpec. open resets state, runs the request
 * through HttpClient2 and lets subclasses vet the result in onConnectResult. It then rejects
 * status codes outside 2xx and works out how many bytes the caller may read. read first discards
 * leading bytes when a 200 response answered a positioned request, then reads up to the remaining
 * length, reporting progress to the download callback and byte counts to the transfer listener.
 * opened is volatile, so a close on another thread makes pending reads end with EOFException.
 */
package zalrenix;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.atomic.AtomicReference;

public class BaseHttpDataSource implements IHttpDataSource {
    private static final String TAG = DataSourceUtils.buildSourceTag("BaseHttpDataSource");
    /**
     * One 8192-byte scratch buffer for skipping, shared by all instances; getAndSet(null) hands it
     * to one thread at a time, and a thread that finds it taken allocates its own.
     */
    private static final AtomicReference<byte[]> sharedBuffer = new AtomicReference<>();
    private final TransferListener2<? super BaseHttpDataSource> listener;
    protected HttpClient2 connection;
    private HttpClient2.HttpResult connectResult;
    private DownloadCallback2 transferListener;
    protected DataSpec dataSpec;
    private volatile InputStream inputStream;
    /**
     * True between a successful open and close; reads check it so a concurrent close stops them.
     */
    private volatile boolean opened;
    protected String uriString;
    /**
     * Bytes to discard from the start of the response body before real data; skippedBytes counts
     * progress toward it.
     */
    private long skipToPosition;
    private long bytesRead;
    private long skippedBytes;
    /**
     * Bytes the caller may read after the skip, or -1 when unknown.
     */
    private long contentLength;
    /**
     * Starts true, so a source that was never opened reports closed; resetState clears it and
     * close sets it again.
     */
    private volatile boolean closed = true;
    BaseHttpDataSource(@NonNull HttpClient2 connection, @NonNull DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
        this.connection = connection;
        this.transferListener = transferListener;
        this.listener = listener;
    }
    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        // Closes a request that is still open and zeroes the counters, so one instance can be
        // reopened for a new range.
        this.resetState();
        this.dataSpec = dataSpec;
        this.uriString = dataSpec.uri.toString();
        Logger3.info(TAG, "====== Open Http Connect : " + dataSpec.toString());
        long connectStartTime = SystemClock.uptimeMillis();
        connectResult = connection.execute(dataSpec);
        inputStream = connectResult != null ? connectResult.inputStream : null;
        Logger3.info(TAG, "Http Connect finish. costTime: " + (SystemClock.uptimeMillis() - connectStartTime));

        // Runs before the status check below, so a subclass can throw its own exception for a
        // failed or unwanted response; the default hook does nothing.
        this.onConnectResult(connectResult);

        if (connectResult != null && connectResult.success) {
            int httpStatus = connectResult.responseCode;
            // Any code outside 200 to 299, such as 404, closes the connection and throws with the
            // response headers; 416 also gets a DataSourceException as its cause.
            if (httpStatus < 200 || httpStatus > 299) {
                this.closeConnectionQuietly();
                HttpDataSource.InvalidResponseCodeException exception = new HttpDataSource.InvalidResponseCodeException(httpStatus, null, null, connectResult.responseHeaders, dataSpec, new byte[0]);
                if (httpStatus == 416) {
                    exception.initCause(new DataSourceException(0));
                }

                throw exception;
            } else {
                // A 200 answer to a request with a position carries the whole content, so skip up to the position.
                this.skipToPosition = httpStatus == 200 && dataSpec.position != 0L ? dataSpec.position : 0L;
                // Without flag bit 1 a requested length wins, otherwise the response length minus
                // the skip is used, so a 5000-byte 200 reply to a request at 1000 gives 4000; with
                // the flag set the requested length is used as it is, even -1.
                if (!dataSpec.isFlagSet(1)) {
                    if (dataSpec.length != -1L) {
                        this.contentLength = dataSpec.length;
                    } else {
                        long contentLength = connectResult.contentLength;
                        this.contentLength = contentLength != -1L ? contentLength - this.skipToPosition : -1L;
                    }
                } else {
                    this.contentLength = dataSpec.length;
                }

                // opened is set only after every check passes, so reads after a failed open
                // deliver no data.
                this.opened = true;
                if (this.listener != null) {
                    this.listener.onTransferStart(this, dataSpec);
                }

                return this.contentLength;
            }
        } else {
            // A null or unsuccessful result ends here without setting opened.
            throw new ConnectionInvalidException("Connect fail, " + (connectResult != null ? connectResult.toString() : "result is null"),
                    dataSpec, 1);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        // A read before a successful connect fails at once instead of dereferencing a null stream.
        if (inputStream == null) {
            throw new HttpDataSourceException("logic error, inputStream is null", dataSpec, 2);
        }
        try {
            // The skip runs lazily on the first read and does nothing once skippedBytes reaches
            // skipToPosition.
            this.skipInternal();
            return this.readInternal(buffer, offset, readLength);
        } catch (HttpDataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new HttpDataSourceException(e, dataSpec, 2);
        }
    }

    private int readInternal(byte[] buffer, int offset, int readLength) throws IOException {
        if (ComponentUtils.NetUtils.putIfChanged(TAG, dataSpec.toString()) || ComponentUtils.NetUtils.isRandomPercentHit(1)) {
            Logger3.debug(TAG, "http download, bytesRead = " + bytesRead + ", bytesToRead = " + contentLength);
        }

        // A zero or negative request returns 0 without touching the stream.
        if (readLength <= 0) {
            return 0;
        } else {
            if (this.contentLength != -1L) {
                // Caps the read at what is left; for example contentLength 4000 with 3500 read
                // turns an 8192-byte request into at most 500, and nothing left returns -1.
                long bytesRemaining = this.contentLength - this.bytesRead;
                if (bytesRemaining <= 0L) return -1;
                readLength = (int)Math.min(readLength, bytesRemaining);
            }

            if (!opened) {
                throw new EOFException("dataSource is closed");
            }

            int length;
            try {
                length = this.inputStream.read(buffer, offset, readLength);
            } catch (IOException e) {
                // A read that fails after close is reported as end of input rather than as a
                // broken connection.
                if (!opened) {
                    throw new EOFException("dataSource is closed, " + e.toString());
                }
                throw new ConnectionInvalidException(e.getMessage(), dataSpec, 2);
            }
            // End of stream before a known length is reached is an error; with an unknown length
            // it is the normal end.
            if (length == -1) {
                if (this.contentLength != -1L) {
                    throw new EOFException();
                } else {
                    return -1;
                }
            } else {
                this.bytesRead += length;
                if (this.transferListener != null) {
                    // Progress is given in absolute offsets: position 1000, contentLength 4000 and
                    // 500 bytes read report a total of 5000 and 1500 done.
                    transferListener.onDownloadProgress(dataSpec, dataSpec.position + contentLength, dataSpec.position + bytesRead);
                }

                if (this.listener != null) {
                    this.listener.onBytesTransferred(this, length);
                }
                return length;
            }
        }
    }

    private void skipInternal() throws IOException {
        if (this.skippedBytes != this.skipToPosition) {
            // Taking the shared buffer out keeps two threads from writing into the same array; it
            // goes back only after the skip loop ends without an exception.
            byte[] buffer = sharedBuffer.getAndSet(null);
            if (buffer == null) buffer = new byte[8192];

            // Stops early if close clears opened; the buffer is still put back.
            while (skippedBytes != skipToPosition && opened) {
                int skipLength = (int)Math.min(this.skipToPosition - this.skippedBytes, buffer.length);
                int read = this.inputStream.read(buffer, 0, skipLength);
                // Interruption is checked after each chunk, so an interrupted thread stops within
                // at most 8192 skipped bytes.
                if (Thread.interrupted()) throw new InterruptedIOException();
                if (read == -1) throw new EOFException();
                this.skippedBytes += read;
                // Skipped bytes count as transferred for the listener even though the caller never
                // receives them.
                if (this.listener != null) {
                    this.listener.onBytesTransferred(this, read);
                }
            }
            sharedBuffer.set(buffer);
        }
    }

    /**
     * Hook that gets the raw result before any status check; subclasses throw from it to reject
     * the response.
     */
    protected void onConnectResult(@Nullable HttpClient2.HttpResult result) throws HttpDataSourceException {}

    @Override
    public Uri getUri() {
        return this.dataSpec != null ? this.dataSpec.uri : null;
    }

    @Override
    public void setRequestProperty(String key, String value) {
        this.connection.setHeader(key, value);
    }

    @Override
    public void clearRequestProperty(String userAgent) {
        this.connection.setUserAgent(userAgent);
    }

    @Override
    public void close() throws HttpDataSourceException {
        closed = true;
        // The end-of-transfer callback fires once per successful open; the connection is cancelled
        // and the stream closed either way.
        if (this.opened) {
            Logger3.info(TAG, "close httpDataSource");
            this.opened = false;
            if (this.listener != null) {
                this.listener.onTransferEnd(this);
            }
        }

        this.closeConnectionQuietly();
    }

    private void closeConnectionQuietly() {
        Logger3.verbose(TAG, "closeConnectionQuietly, abort httpClient");
        this.connection.cancel();
        IoUtils.closeQuietly(inputStream);
    }
    public void resetState() {
        Logger3.verbose(TAG, "reset httpDataSource");

        if (this.opened) {
            // safeClose runs close, which sets closed; the flag is cleared again below.
            DataSourceUtils.safeClose(this);
        }

        this.contentLength = -1L;
        this.bytesRead = 0L;
        this.skippedBytes = 0L;
        this.uriString = null;

        this.opened = false;
        this.closed = false;
    }

    public RequestConfig getHttpClient() {
        return this.connection.getConfig();
    }

    @Override
    public boolean isClosed() {
        return closed;
    }

    /**
     * Each created source gets a freshly built HttpClient2 that carries the given request headers,
     * while the transfer listener and the download callback are shared.
     */
    public static class Factory extends IHttpDataSource.Factory {
        HttpClient2.HttpClientBuilder connectionFactory;
        DownloadCallback2 transferListener;
        protected final TransferListener2<? super BaseHttpDataSource> listener;

        /**
         * Both public create methods go through createDataSource, so a subclass can change what is
         * built by overriding that one method.
         */
        @Override
        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createDataSource(properties);
        }

        @Override
        public IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties properties) {
            return this.createDataSource(properties);
        }

        public Factory(HttpClient2.HttpClientBuilder httpClient, DownloadCallback2 transferListener, TransferListener2<? super BaseHttpDataSource> listener) {
            this.connectionFactory = httpClient;
            this.transferListener = transferListener;
            this.listener = listener;
        }

        protected BaseHttpDataSource createDataSource(HttpDataSource.RequestProperties properties) {
            HttpClient2 connection = this.connectionFactory.build();
            connection.setHeaders(properties);
            return new BaseHttpDataSource(connection, this.transferListener, this.listener);
        }
    }
}
