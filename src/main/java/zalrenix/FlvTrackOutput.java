package zalrenix;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Receives the samples an extractor reads for one track: the track format, sample bytes (from the
 * input or from a buffer) and then each sample's metadata.
 */
public interface FlvTrackOutput {
    void setFormat(Format format);

    /** Reads up to length bytes from input; -1 at the end of input when allowEnd is set. */
    int appendFromExtractor(ByteStream input, int length, boolean allowEnd) throws IOException, InterruptedException;

    void appendFromByteArray(ParsableByteArray buffer, int length);

    void sampleMetadata(long timeUs, int flags, int size, int offset, byte[] encryptionKey);
}
