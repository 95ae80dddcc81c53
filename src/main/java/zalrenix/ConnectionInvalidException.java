package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * The server's answer to a media request cannot be used (no connection, bad status, header or
 * range); type tells the stage (1 open).
 */
public class ConnectionInvalidException extends HttpDataSource.HttpDataSourceException {
    public ConnectionInvalidException(String message, DataSpec dataSpec, int type) {
        super(message, dataSpec, type);
    }
}
