/*
 * Reads a DataSource2 cache by absolute offset for one DataSpec. open records the start position
 * and forwards the open. read asks the cache for bytes at the tracked offset and advances it only
 * on a positive count, so a result of 0 or -1 leaves the offset in place for the next try. close
 * does nothing, so the cache stays open.
 */
package zalrenix;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public class CacheDataSource implements DataSource3 {

    private static final String TAG = DataSourceUtils.buildSourceTag("CacheDataSource");
    /**
     * Holds the absolute offset of the next read, starting at dataSpec.position rather than 0.
     */
    private long bytesRead;
    private DataSpec dataSpec;
    private DataSource2 cache;

    private CacheDataSource(@NonNull DataSource2 cache) {
        this.cache = cache;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        bytesRead = dataSpec.position;
        long retLength = cache.open(dataSpec);

        Logger3.debug(TAG, "open retLength = " + retLength + " , detail = " + cache.toString());
        return retLength;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
       int read = cache.read(bytesRead, buffer, offset, readLength);

        if (read > 0) {
            bytesRead += read;
            return read;
        } else {
            return read;
        }
    }

    @Override
    public Uri getUri() {
        return dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
    }

    public static class Factory implements DataSource3.Factory {
        private DataSource2 cache;

        public Factory(DataSource2 cache) {
            this.cache = cache;
        }

        @Override
        public DataSource3 createDataSource() {
            return new CacheDataSource(cache);
        }
    }

}
