package com.tencent.component.mediasource.zip;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

import zalrenix.DataSource3;

/**
 * Serves the media bytes of an upstream source at absolute positions. Only plain (unpacked)
 * content is handled: bytes pass through unchanged, read in order from the opened position.
 */
public class ZipProcessor {

    private final DataSource3 upstream;
    private long position;

    public ZipProcessor(DataSource3 upstream) {
        this.upstream = upstream;
    }

    public long open(DataSpec dataSpec) throws IOException {
        position = dataSpec.position;
        return upstream.open(dataSpec);
    }

    /**
     * The upstream reads in order only, so a read away from the current position fails with a
     * ZipOpenException, which the player treats as recoverable by opening again.
     */
    public int read(long source, byte[] buffer, int offset, int length) throws IOException {
        if (source != position) {
            throw new ZipOpenException("read at " + source + " but stream is at " + position);
        }
        int read = upstream.read(buffer, offset, length);
        if (read > 0) {
            position += read;
        }
        return read;
    }

    /** The caller closes the upstream itself. */
    public void close() {
        position = 0;
    }

    public static class ZipOpenException extends IOException {
        public ZipOpenException(String message) {
            super(message);
        }
    }
}
