package zalrenix;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/**
 * The server's answer to a media request cannot be used (no connection, bad status, header or
 * range); type tells the stage (1 open).
 */
public class ConnectionInvalidException extends IOException {
    public final DataSpec dataSpec;
    public final int type;

    public ConnectionInvalidException(String message, DataSpec dataSpec, int type) {
        super(message);
        this.dataSpec = dataSpec;
        this.type = type;
    }
}
