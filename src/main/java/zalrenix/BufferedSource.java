package zalrenix;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * An AAC track read from an ADTS stream through a buffer: the position and size of each raw frame
 * (ADTS header left out) and the profile, sample rate and channel count of the first header. Each
 * frame holds 1024 samples.
 */
public class BufferedSource implements Closeable {
    private static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050,
            16000, 12000, 11025, 8000, 7350};

    private final FileDataSource source;
    private final List<long[]> frames = new ArrayList<>();
    private int profile;
    private int sampleRateIndex;
    private int channelCount;

    public BufferedSource(FileDataSource source) throws IOException {
        this.source = source;
        ByteBuffer header = ByteBuffer.allocate(9);
        long position = 0;
        long size = source.size();
        while (position + 7 <= size) {
            header.clear();
            source.position(position);
            while (header.hasRemaining() && source.read(header) > 0) {
            }
            byte[] h = header.array();
            if ((h[0] & 0xFF) != 0xFF || (h[1] & 0xF0) != 0xF0) {
                throw new IOException("no ADTS sync word at " + position);
            }
            int headerLength = (h[1] & 1) == 1 ? 7 : 9;
            int frameLength = ((h[3] & 3) << 11) | ((h[4] & 0xFF) << 3) | ((h[5] & 0xFF) >> 5);
            if (frameLength <= headerLength || position + frameLength > size) {
                break;
            }
            if (frames.isEmpty()) {
                profile = ((h[2] & 0xFF) >> 6) + 1;
                sampleRateIndex = (h[2] >> 2) & 0xF;
                channelCount = ((h[2] & 1) << 2) | ((h[3] & 0xFF) >> 6);
            }
            frames.add(new long[]{position + headerLength, frameLength - headerLength});
            position += frameLength;
        }
        if (frames.isEmpty()) {
            throw new IOException("no ADTS frame");
        }
    }

    public FileDataSource getDataSource() {
        return source;
    }

    /** {position, size} of each raw AAC frame in the source. */
    public List<long[]> getFrames() {
        return frames;
    }

    public int getProfile() {
        return profile;
    }

    public int getSampleRateIndex() {
        return sampleRateIndex;
    }

    public int getSampleRate() {
        return SAMPLE_RATES[sampleRateIndex];
    }

    public int getChannelCount() {
        return channelCount;
    }

    /** Duration in samples of the sample rate. */
    public long getDuration() {
        return frames.size() * 1024L;
    }

    public long getDataSize() {
        long total = 0;
        for (long[] frame : frames) {
            total += frame[1];
        }
        return total;
    }

    @Override
    public void close() throws IOException {
        source.close();
    }
}
