/*
 * Serves a byte range of a resource from a local cache store where it already holds the bytes, and
 * from an upstream source for the gaps, writing each downloaded chunk back into the store at its
 * offset. open sizes the request from the cached size when the length is unset, and otherwise
 * opens upstream at once. read keeps reading an upstream stream that still has bytes left;
 * otherwise it tries the cache and, on a miss, reopens upstream at the next missing range.
 * position, bytesRemaining and the network cursor (networkPosition, networkRemaining) are shared
 * by these paths and move together. A listener gets progress after each read and a finish event
 * when bytesRemaining reaches zero.
 */
package zalrenix;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.tencent.component.mediasource.common.Range;
import com.tencent.component.mediasource.exception.CacheInvalidException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Instances are built only through Factory, and each holds its own upstream source while sharing
 * the cache store that the factory passes in.
 */
public class CacheHttpDataSource implements DataSource3 {

    private static final String TAG = DataSourceUtils.buildSourceTag("HttpCacheDataSource");
    private final DataSource3 upstream;
    private final DownloadCallback2 listener;
    private DataSpec dataSpec;
    private HttpCacheStorage cacheStorage;
    /**
     * Set false by open and true by close.
     */
    private final AtomicBoolean closed = new AtomicBoolean(true);
    /**
     * Total resource length as known to this source, or -1 while unknown. It comes from the cache
     * size at open, or from upstream's reported length when the request is unbounded.
     */
    private volatile long cacheEnd;
    private long position;
    private long bytesRemaining;
    private long bytesRead;
    /**
     * Absolute offset that the open upstream stream delivers next; networkRemaining is how much it
     * has left, and both are 0 when no upstream stream is open for this request.
     */
    private long networkPosition;
    private long networkRemaining;


    private CacheHttpDataSource(@NonNull DataSource3 upstream, HttpCacheStorage cacheStorage,
            DownloadCallback2 listener) {
        this.upstream = upstream;
        this.cacheStorage = cacheStorage;
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Resets per-request state; cacheEnd -1 marks the total length as unknown until the store
        // or upstream supplies it.
        bytesRemaining = 0;
        this.dataSpec = dataSpec;
        position = dataSpec.position;
        networkPosition = 0;
        networkRemaining = 0;
        closed.set(false);
        cacheEnd = -1;

        // A missing cache file is not fatal: the store reference is set to null for this instance,
        // including later opens, so reads and writes then skip the cache and use upstream only.
        try {
            cacheStorage.open(dataSpec);
            cacheEnd = cacheStorage.getCacheSize();
        } catch (FileNotFoundException e) {
            cacheStorage = null;
            Logger3.warn(TAG, "open cacheStorage catch, " + e.toString());
        }

        String urlStr = dataSpec.uri.toString();
        updateCacheRange(urlStr);

        // With an unbounded request and a known cached size, no network is opened here. Example:
        // cache size 10000 and position 4000 give 6000 remaining bytes.
        if (dataSpec.length == -1 && cacheEnd != -1) {
            bytesRemaining = cacheEnd - dataSpec.position;
        } else {
            // Otherwise upstream is opened now, positioned at the request start, so the first
            // reads go straight to the network.
            bytesRemaining = upstream.open(dataSpec);
            networkPosition = position;
            networkRemaining = bytesRemaining;
            // For an unbounded request, upstream's length fixes the end: position 4000 plus 6000
            // bytes sets cacheEnd to 10000, and the store is truncated to that size.
            if (bytesRemaining > 0 && dataSpec.length == -1) {
                cacheEnd = bytesRemaining + dataSpec.position;
                if (cacheStorage != null) {
                    cacheStorage.truncate(cacheEnd);
                }
            }
        }

        return bytesRemaining;
    }

    /**
     * Reports the bytes cached contiguously from offset 0, taken as the lower bound of the first
     * missing range; when no range is returned, 0 is reported.
     */
    private void updateCacheRange(String urlStr) {
        if (cacheStorage != null) {
            Range range = cacheStorage.getMissingRange(0);
            long cachedSize = 0;
            if (range != null) {
                cachedSize = range.lower;
            }
            MediaServerReporter.getInstance().reportCacheSize(urlStr, cachedSize);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // A finished request returns -1 without touching either source.
        if (bytesRemaining == 0) {
            Logger3.debug(TAG, "read finish, bytesRead = " + bytesRead);
            return -1;
        }
        int result = -1;
        // An upstream stream with bytes left is read directly so it is not abandoned mid-range;
        // otherwise the cache is tried first and the network is used on a miss.
        if (networkRemaining > 0) {
            result = readFromNetwork(buffer, offset, length);
        } else {
            result = readFromCache(buffer, offset, length);
            if (result == -1) {
                result = readFromNetwork(buffer, offset, length);
            }
        }
        // Counters advance only when data arrived; the finish event fires on the last byte, and a
        // progress event fires otherwise.
        if (result != -1) {
            bytesRemaining -= result;
            bytesRead += result;
            position += result;
            if (bytesRemaining == 0) {
                notifyReadFinished(true);
            } else {
                notifyProgress(position);
            }
        }
        return result;
    }

    /**
     * Cache read errors are logged and turned into -1, which callers treat as a miss.
     */
    private int readFromCache(byte[] buffer, int offset, int length) {
        int result = -1;
        if (cacheStorage != null) {
            try {
                result = cacheStorage.read(position, buffer, offset, length);
            } catch (IOException e) {
                Logger3.debug(TAG, "read from cache catch error", e);
            }
        }
        return result;
    }

    private int readFromNetwork(byte[] buffer, int offset, int length) throws IOException {
        // A new upstream request is needed when the open stream is not at the current read offset
        // or is used up; otherwise the existing stream is read on.
        boolean cacheEnough = networkPosition != position || networkRemaining <= 0;
        if (cacheEnough) {
            // The new request covers the missing range that the store reports from position.
            Range nextNetworkRange = getNextNetworkRange(position);
            Logger3.info(TAG, "nextNetworkRange = "
                    + (nextNetworkRange != null ? nextNetworkRange.toString() : null));
            long networkPosition = this.position;
            long networkLength = bytesRemaining;
            // With no missing range found, the cache is tried once more; if that also yields
            // nothing, the rest of the request from position is fetched over the network.
            if (nextNetworkRange == null) {
                //unexpected
                Logger3.warn(TAG, "read from http but networkRange is null, try read from cache again");
                int result = readFromCache(buffer, offset, length);
                if (result != -1) {
                    return result;
                } else {
                    Logger3.warn(TAG, "read from cache again fail, just read from http, position = "
                            + position + ", length = " + bytesRemaining);
                }
            } else {
                networkPosition = nextNetworkRange.lower;
                networkLength = nextNetworkRange.length();
            }
            // Rejects a negative start, or a zero or negative length other than -1, which means
            // unbounded.
            if (networkPosition < 0 || (networkLength <= 0 && networkLength != -1)) {
                throw new HttpDataSource.HttpDataSourceException(dataSpec,
                        HttpDataSource.HttpDataSourceException.TYPE_OPEN);
            }

            // The new spec keeps the uri, absolute position and key, with flags set to 2.
            DataSpec networkDataSpec = new DataSpec(dataSpec.uri, dataSpec.absoluteStreamPosition, networkPosition,
                    networkLength,
                    dataSpec.key, 2);
            // The previous upstream connection is closed first, and networkPosition is set before
            // open so cache writes land at the start of the new range.
            DataSourceUtils.safeClose(upstream);
            this.networkPosition = networkPosition;
            networkRemaining = upstream.open(networkDataSpec);
        }
        int result = upstream.read(buffer, offset, length);
        // Each downloaded chunk is written to the store at its absolute offset before the cursor
        // moves on. A CacheInvalidException goes to the caller; other write errors are only
        // logged, so the data still reaches the reader.
        if (result > 0) {
            try {
                if (cacheStorage != null) {
                    cacheStorage.write(networkPosition, buffer, offset, result);
                }
            } catch (CacheInvalidException e){
                throw e;
            } catch (IOException e) {
                Logger3.debug(TAG, "write to cache catch error" + e.toString());
            }

            networkPosition += result;
            networkRemaining -= result;
        }
        return result;
    }

    /**
     * Returns null when there is no store, when nothing is missing from position, or when the
     * missing range starts exactly at cacheEnd, meaning everything up to the known end is cached.
     */
    private Range getNextNetworkRange(long position) {
        Range range = null;
        if (cacheStorage != null) {
            Range missingRange = cacheStorage.getMissingRange(position);
            if (missingRange == null || missingRange.lower == cacheEnd) {
                Logger3.info(TAG, "getNextNetworkRange, cache is enough, no need download, "
                        + (missingRange != null ? missingRange.toString() : null)
                        + ", position = " + position);
            } else {
                range = missingRange;
            }
        }
        return range;
    }

    @Override
    public Uri getUri() {
        return dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        // Only upstream is released here; the cache store is not closed.
        closed.set(true);
        DataSourceUtils.safeClose(upstream);
    }

    private void notifyProgress(long position) {
        if (listener != null) {
            listener.onDownloadProgress(dataSpec, cacheEnd, position);
        }
    }

    /**
     * The only caller, read, passes true.
     */
    private void notifyReadFinished(boolean finished) {
        if (listener != null) {
            listener.onDownloadEvent(dataSpec, finished);
        }
    }


    /**
     * Every source it creates shares this factory's cache store and upstream factory. create uses
     * the factory's listener, while createDataSource takes another one.
     */
    public static class Factory implements DataSourceFactory {

        private DataSourceFactory upstreamFactory;
        private HttpCacheStorage cacheStorage;
        private DownloadCallback2 listener;

        @Override
        public DataSource3 create() {
            return createDataSource(listener);
        }

        public Factory(DataSourceFactory upstreamFactory, HttpCacheStorage cacheStorage,
                DownloadCallback2 listener) {
            this.upstreamFactory = upstreamFactory;
            this.cacheStorage = cacheStorage;
            this.listener = listener;
        }

        public DataSource3 createDataSource(DownloadCallback2 listener) {
            return new CacheHttpDataSource(upstreamFactory.create(), cacheStorage, listener);
        }
    }
}
