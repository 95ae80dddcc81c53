/*
 * Consumes track data and drops it: sample bytes are skipped in the input stream or buffer, and
 * format and sample metadata are ignored.
 */
package zalrenix;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;

public final class DiscardingTrackOutput implements FlvTrackOutput {

    @Override
    public void setFormat(Format format) {
    }

    @Override
    public int appendFromExtractor(ByteStream input, int length, boolean allowEnd) throws IOException, InterruptedException {
        int bytesSkipped = input.skip(length);
        if (bytesSkipped == -1) {
            if (allowEnd) {
                return -1;
            }
            throw new EOFException();
        }
        return bytesSkipped;
    }

    @Override
    public void appendFromByteArray(ParsableByteArray buffer, int length) {
        buffer.skipBytes(length);
    }

    @Override
    public void sampleMetadata(long timeUs, int sampleFlags, int size, int offset, byte[] encryptionKey) {
    }
}
