/*
 * Tries a fixed list of sources in order and opens the first one that does not report -1. When a
 * source runs out during reading, it closes that source and resumes on the next one at the byte
 * already reached. index marks the current entry and is reset by open. bytesRead counts delivered
 * bytes, so a later source is opened at the right offset and with the right remaining length.
 */
package zalrenix;

import android.net.Uri;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

public class FallbackDataSource implements DataSource3 {

    private final DataSource3[] sources;
    /**
     * -1 before the first choice; nextSource increments before indexing, so the first source used
     * is entry 0.
     */
    private volatile int index = -1;
    private DataSource3 current;
    private DataSpec dataSpec;
    private long bytesRead;

    private FallbackDataSource(@NonNull DataSource3[] sources) {
        this.sources = sources;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        this.dataSpec = dataSpec;
        index = -1;
        bytesRead = 0;
        // Each source gets the same spec; a source that returns -1 is passed over without being
        // closed, and when all return -1, open returns -1 and current is null.
        while ((current = nextSource()) != null) {
            long result = current.open(dataSpec);
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int result = -1;
        // A -1 from the current source moves on to the next, so read returns -1 only once every
        // source is used up, the bounded range is complete, or no source is open.
        while (current != null) {
            result = current.read(buffer, offset, length);
            if (result != -1) {
                bytesRead += result;
                break;
            } else {
                // A bounded range that is fully read has ended; no further source is opened.
                if (this.dataSpec.length != C.LENGTH_UNSET && bytesRead >= this.dataSpec.length) {
                    break;
                }
                DataSourceUtils.safeClose(current);
                current = nextSource();
                if (current != null) {
                    // Continues where the last source stopped, with dataSpec.e reduced by the bytes
                    // read. Example: dataSpec.d 0 and 4096 bytes read open the next source at 4096.
                    DataSpec dataSpec = new DataSpec(this.dataSpec.uri, this.dataSpec.absoluteStreamPosition,
                            this.dataSpec.position + bytesRead,
                            this.dataSpec.length == C.LENGTH_UNSET ? C.LENGTH_UNSET : this.dataSpec.length - bytesRead,
                            this.dataSpec.key,
                            this.dataSpec.flags);
                    current.open(dataSpec);
                }

            }
        }
        return result;
    }

    /**
     * Returns null once past the last entry.
     */
    private DataSource3 nextSource() {
        int next = index + 1;
        index = next;
        synchronized (this){
            if (next < sources.length) {
                return sources[next];
            } else {
                return null;
            }
        }

    }

    @Override
    public Uri getUri() {
        return dataSpec.uri;
    }

    @Override
    public void close() throws IOException {
        // Closes every source, including ones never opened.
        synchronized (this){
            for (DataSource3 dataSource : sources) {
                DataSourceUtils.safeClose(dataSource);
            }
        }

    }

    public static class Factory implements DataSourceFactory {

        private DataSourceFactory[] sourceFactories;

        public Factory(DataSourceFactory[] sourceFactories) {
            this.sourceFactories = sourceFactories;
        }

        /**
         * Each call makes a fresh source from each factory, in factory order, which is also the
         * order they are tried.
         */
        @Override
        public DataSource3 create() {
            DataSource3[] sources = new DataSource3[sourceFactories.length];
            for (int i = 0; i < sourceFactories.length; i++) {
                sources[i] = sourceFactories[i].create();
            }
            return new FallbackDataSource(sources);
        }
    }
}
