/*
 * Reusable holder for a fixed-size byte array of audio plus timing metadata, where offset and
 * length mark the valid bytes inside data. reset and the two copy methods let one instance be
 * reused without reallocating, and BufferPredicate lets callers test buffers.
 */
package zalrenix;

import androidx.annotation.NonNull;

/**
 * 音频缓冲区对象
 */
public class AudioBuffer {

    public int offset;

    public int length;

    public long sampleTimeUs;

    public final byte[] data;

    public final int capacity;

    public boolean isLast;

    public long recordLatencyUs;

    public long produceTimestampUs;

    public AudioBuffer(int capacity) {
        data = new byte[capacity];
        this.capacity = capacity;
    }

    /**
     * Clears the metadata only; the bytes in data keep their old contents.
     */
    public void reset() {
        length = 0;
        offset = 0;
        sampleTimeUs = 0;
        isLast = false;
        recordLatencyUs = 0;
        produceTimestampUs = 0;
    }

    /**
     * Copies every metadata field but no audio bytes; a null src leaves this buffer unchanged.
     */
    public void copyMetadataFrom(AudioBuffer src) {
        if (src != null) {
            offset = src.offset;
            length = src.length;
            isLast = src.isLast;
            sampleTimeUs = src.sampleTimeUs;
            recordLatencyUs = src.recordLatencyUs;
            produceTimestampUs = src.produceTimestampUs;
        }
    }

    public void copyFrom(AudioBuffer src) {
        if (src != null) {
            // Copies the whole source array, not just its valid region, so this buffer's capacity
            // must be at least src.capacity or arraycopy throws IndexOutOfBoundsException.
            System.arraycopy(src.data, 0, data, 0, src.capacity);
            offset = src.offset;
            length = src.length;
            isLast = src.isLast;
            sampleTimeUs = src.sampleTimeUs;
            recordLatencyUs = src.recordLatencyUs;
            produceTimestampUs = src.produceTimestampUs;
        }
    }

    @Override
    public String toString() {
        return "AudioBuffer{" +
               "sampleTimeStampUs=" + sampleTimeUs +
               ", data=" + data +
               ", capacity=" + capacity +
               ", offset=" + offset +
               ", length=" + length +
               ", isLast=" + isLast +
               ", recordLatency=" + recordLatencyUs +
               ", produceTimestamp=" + produceTimestampUs +
               '}';
    }

    public interface BufferPredicate {
        boolean test(@NonNull AudioBuffer object);
    }
}
