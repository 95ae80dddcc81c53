package zalrenix;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * A source of media bytes that the player's loading chain (file, HTTP, cache, zip, fallback)
 * opens at a DataSpec, reads in order and closes.
 */
public interface DataSource3 extends com.google.android.exoplayer2.upstream.DataSource {
    /** Transfers are reported through the chain's own TransferListener2, not ExoPlayer's. */
    @Override
    default void addTransferListener(com.google.android.exoplayer2.upstream.TransferListener transferListener) {
    }

    /** Opens the source; returns the number of bytes that can be read, or C.LENGTH_UNSET. */
    long open(DataSpec dataSpec) throws IOException;

    /** Reads up to readLength bytes; returns C.RESULT_END_OF_INPUT at the end. */
    int read(byte[] buffer, int offset, int readLength) throws IOException;

    Uri getUri();

    void close() throws IOException;

    /** Makes a new source; a factory implements one of the two names. */
    interface DataSourceFactory {
        default DataSource3 createDataSource() {
            return create();
        }

        default DataSource3 create() {
            return createDataSource();
        }
    }

    interface Factory extends DataSourceFactory {
    }

    /** Reads one of ExoPlayer's own sources (asset, content) through this interface. */
    static DataSource3 of(com.google.android.exoplayer2.upstream.DataSource source) {
        return new DataSource3() {
            @Override
            public long open(DataSpec dataSpec) throws IOException {
                return source.open(dataSpec);
            }

            @Override
            public int read(byte[] buffer, int offset, int readLength) throws IOException {
                return source.read(buffer, offset, readLength);
            }

            @Override
            public Uri getUri() {
                return source.getUri();
            }

            @Override
            public void close() throws IOException {
                source.close();
            }
        };
    }
}
