/*
 * Wraps an HTTP source so each open and read first waits until a network controller allows
 * loading, then runs the call once. Failures become HttpDataSourceException, upgraded to
 * GlobalTimeOutException when the time budget in the upstream's RequestConfig runs out. Open and
 * read each have their own RetryLoader, typed 1 and 2, which match ExoPlayer's TYPE_OPEN and
 * TYPE_READ and are used as the type of any resulting exception. A successful call resets the
 * budget. close sets a flag that makes waiting and pending calls return -1.
 */
package zalrenix;

import android.net.Uri;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource.HttpDataSourceException;
import com.google.android.exoplayer2.util.Assertions;
import com.tencent.component.mediasource.datasource.IHttpDataSource;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 实现了网络层的管控，内部的超时时间由RequestConfig统一控制，多次重试尽可能在此配置规定的时间内结束
 */
public class LoadControlDataSource implements IHttpDataSource {

    private static final String TAG = DataSourceUtils.buildSourceTag("LoadControlDataSource");

    /**
     * Starts true; open clears it and close sets it.
     */
    private final AtomicBoolean closed = new AtomicBoolean(true);
    private final BaseHttpDataSource upstream;
    private final LoadTypeController networkMonitor;
    private DataSpec dataSpec;

    private final RetryLoader<Long> openLoader;
    private final RetryLoader<Integer> readLoader;

    private LoadControlDataSource(@NonNull BaseHttpDataSource upstream,
            LoadTypeController networkMonitor) {
        this.upstream = Assertions.checkNotNull(upstream);
        this.networkMonitor = Assertions.checkNotNull(networkMonitor);
        // Raw RetryLoader instances; open's yields Long and read's yields Integer, as their
        // lambdas return.
        this.openLoader = new RetryLoader();
        this.readLoader = new RetryLoader();

    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSource.HttpDataSourceException {
        closed.set(false);
        this.dataSpec = dataSpec;
        // The task checks closed again because the network wait also ends on close.
        return openLoader.runWithRetry(1, () -> {
            if (closed.get()) {
                // -1l makes the lambda yield a Long.
                return -1l;
            }
            return upstream.open(dataSpec);
        });

    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSource.HttpDataSourceException {
        return readLoader.runWithRetry(2, () -> {
            if (closed.get()) {
                return -1;
            }
            return upstream.read(buffer, offset, length);
        });
    }

    @Override
    public Uri getUri() {
        return dataSpec.uri;
    }

    @Override
    public void close() throws HttpDataSource.HttpDataSourceException {
        // closed is set before upstream is closed, so a waiting call stops at its next check.
        try {
            closed.set(true);
            upstream.close();
        } catch (IOException e) {
            throw new HttpDataSource.HttpDataSourceException(e.getMessage(), dataSpec,
                    HttpDataSource.HttpDataSourceException.TYPE_CLOSE);
        }
    }

    /**
     * Reports upstream's state, not this source's closed flag.
     */
    @Override
    public boolean isClosed() {
        return getUpstream().isClosed();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        getUpstream().setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        getUpstream().clearRequestProperty(name);
    }

    private IHttpDataSource getUpstream() {
        return upstream;
    }

    /**
     * Lets open and read share one runner for tasks that can throw IOException.
     */
    interface Task<T> {

        T call() throws IOException;
    }

    class RetryLoader<T> {

        private RetryLoader() {
        }

        /**
         * Waits for the network, runs the task once and resets the budget on success. When an
         * IOException is converted, the time from the end of the wait to the failure is charged to
         * the budget. A GlobalTimeOutException passes through unchanged.
         */
        private T runWithRetry(int type, LoadControlDataSource.Task<T> task)
                throws HttpDataSourceException {
            RequestConfig config = upstream.getHttpClient();
            long fallback = 0;
            try {
                waitForNetwork(config, type, 4000);
                fallback = SystemClock.elapsedRealtime();
                T result = task.call();
                if (config != null) {
                    config.resetRetry();
                }
                return result;
            } catch (GlobalTimeOutException e) {
                throw e;
            } catch (IOException e) {
                throw toHttpException(e, config, dataSpec, type,
                        (int) (SystemClock.elapsedRealtime() - fallback));
            }
        }

        /**
         * Loops until the controller allows loading or the source is closed, with each wait
         * lasting up to timeout ms. While loading is forbidden and not paused, the elapsed stretch
         * is charged to the budget and a timeout is thrown once the budget is used up. Example: a
         * 4000 ms wait that ends forbidden charges about 4000 ms and restarts waitBeginTime, so
         * that time is not charged twice. Time spent while paused is charged at the next
         * forbidden, unpaused check.
         */
        private void waitForNetwork(RequestConfig config, int type, int timeout)
                throws GlobalTimeOutException {
            long waitBeginTime = SystemClock.elapsedRealtime();
            while (true) {
                if (closed.get()) {
                    break;
                }
                boolean isNetworkAvailable;
                try {
                    isNetworkAvailable = networkMonitor.waitUntilAllowed(timeout);
                } catch (InterruptedException e) {
                    Logger3.debug(TAG, "receive interrupt, isClose = " + closed.get());
                    isNetworkAvailable = false;
                }
                if (isNetworkAvailable) {
                    break;
                }
                if (networkMonitor.isForbidden() && !networkMonitor.isPaused()) {
                    long now = SystemClock.elapsedRealtime();
                    int consume = (int) (now - waitBeginTime);
                    if (isTimeBudgetExhausted(config, consume)) {
                        throw buildTimeoutException(new IOException("forbid download"), dataSpec,
                                type);
                    }
                    Logger3.debug(TAG, "forbid download, globalLeftTime = "
                            + (config == null ? null : config.getRemainingRetry()));
                    waitBeginTime = now;
                }

                // Each pass that is not allowed reports the network status for this URI.
                MediaServerReporter.getInstance().reportNetworkStatus(getUri().toString());
            }
        }

        /**
         * The failure becomes a timeout when charging its duration uses up the budget. An
         * HttpDataSourceException is returned as it is; anything else is wrapped with the spec and
         * type.
         */
        private HttpDataSourceException toHttpException(@NonNull IOException exception,
                RequestConfig config, DataSpec spec, int type, int consume) {
            IOException value = exception;
            if (isTimeBudgetExhausted(config, consume)) {
                value = buildTimeoutException(value, spec, type);
            }
            return value instanceof HttpDataSourceException ? (HttpDataSourceException) value :
                    new HttpDataSourceException(value, spec, type);
        }

        /**
         * Only a config with a positive max retry has a budget: consumeRetry deducts the time, and
         * a remainder at or below zero means exhausted. With a null config or a zero max, this
         * never reports exhaustion and nothing is charged.
         */
        private boolean isTimeBudgetExhausted(RequestConfig config, int consume) {
            return config != null && config.getMaxRetry() > 0 &&
                    config.consumeRetry(consume) <= 0;
        }

        /**
         * The message carries the type, for example GlobalTimeout(2) for a read.
         */
        private GlobalTimeOutException buildTimeoutException(@NonNull IOException exception,
                DataSpec spec, int type) {
            String message = "GlobalTimeout(" + type + ")";
            Logger3.info(TAG, message + " e = " + exception.toString());
            return new GlobalTimeOutException(message, exception, spec, type);
        }
    }

    /**
     * Both create methods build a new upstream through upstreamFactory, and all sources share one
     * network controller.
     */
    public static class Factory extends IHttpDataSource.Factory {

        private BaseHttpDataSource.Factory upstreamFactory;
        private LoadTypeController networkMonitor;

        @Override
        public IHttpDataSource createHttpDataSource(HttpDataSource.RequestProperties requestProperties) {
            return createIHttpDataSource(requestProperties);
        }

        public Factory(BaseHttpDataSource.Factory upstreamFactory,
                LoadTypeController networkMonitor) {
            this.upstreamFactory = upstreamFactory;
            this.networkMonitor = networkMonitor;
        }

        @Override
        public IHttpDataSource createIHttpDataSource(HttpDataSource.RequestProperties requestProperties) {
            return new LoadControlDataSource(
                    upstreamFactory.createDataSource(requestProperties),
                    networkMonitor);
        }
    }


}
