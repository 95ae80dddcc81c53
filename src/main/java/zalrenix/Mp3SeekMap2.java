/*
 * Builds a time-to-byte seek table for an MP3 stream from a table header held in byteArray, then
 * answers seek queries by looking up two parallel arrays. create reads, in order, a frame count,
 * an entry count, a scale factor and an entry size, then sums entry × scale into cumulative byte
 * offsets. It spreads the matching times evenly over the duration worked out from the frame count.
 * An instance is never changed after create builds it.
 */
package zalrenix;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class Mp3SeekMap2 implements Mp3Seeker {

    private final long durationUs;
    private final long[] seekOffsets;
    private final long[] seekTimes;

    /**
     * Returns null when the frame count is not positive or entrySize is not 1 to 4. offsets[0] is
     * the first byte after the frame that starts at position.
     */
    public static Mp3SeekMap2 create(MpegAudioUtil.Header Mp3Format, ParsableByteArray byteArray, long position, long inputLength) {
        byteArray.skipBytes(10);
        int number = byteArray.readInt();
        if (number <= 0) {
            return null;
        }
        // MPEG-1 rates (32 kHz and up) carry 1152 samples per Layer III frame and lower rates
        // carry 576. For example, 1000 frames at 44100 Hz give about 26,122,448 µs.
        int samplesInFrame = Mp3Format.sampleRate >= 32000 ? 1152 : 576;
        long durationUs = MathUtil.scaleLong(number, samplesInFrame * 1000000L, Mp3Format.sampleRate);
        int entryCount = byteArray.readUnsignedShort();
        int scale = byteArray.readUnsignedShort();
        int entrySize = byteArray.readUnsignedShort();
        byteArray.skipBytes(2);
        long offset = Mp3Format.frameSize + position;
        // There are entryCount + 1 slots so that index 0 holds the start point. With entryCount 0
        // the loop never runs, so the division by entryCount is never reached.
        long[] timesUs = new long[(entryCount + 1)];
        long[] offsets = new long[(entryCount + 1)];
        timesUs[0] = 0;
        offsets[0] = offset;
        for (int i = 1; i < timesUs.length; i++) {
            long entry;
            switch (entrySize) {
                case 1:
                    entry = (long) byteArray.readUnsignedByte();
                    break;
                case 2:
                    entry = (long) byteArray.readUnsignedShort();
                    break;
                case 3:
                    entry = (long) byteArray.readUnsignedInt24();
                    break;
                case 4:
                    entry = (long) byteArray.readUnsignedIntToInt();
                    break;
                default:
                    return null;
            }
            // Offsets add up as the loop goes: entries 400 and 410 with scale 2 put offsets[2] at
            // offsets[0] + 1620.
            offset += entry * scale;
            // Times are evenly spaced. With entryCount 100, entry i sits at i/100 of durationUs
            // whatever the byte entries say.
            timesUs[i] = ((long) i) * durationUs / ((long) entryCount);
            // -1 means the input length is unknown
            offsets[i] = inputLength == -1 ? offset : Math.min(inputLength, offset);
        }
        return new Mp3SeekMap2(timesUs, offsets, durationUs);
    }

    private Mp3SeekMap2(long[] timesUs, long[] offsets, long durationUs) {
        this.seekTimes = timesUs;
        this.seekOffsets = offsets;
        this.durationUs = durationUs;
    }

    // always seekable
    @Override
    public boolean isSeekable() {
        return true;
    }

    // byte offset for the given time
    @Override
    public long getPosition(long timeUs) {
        // Both arrays share indexes, so the index found in seekTimes picks the offset recorded for
        // that time.
        return seekOffsets[MathUtil.binarySearchFloor(seekTimes, timeUs, true, true)];
    }

    // time for the given byte offset
    @Override
    public long getTimeUs(long offset) {
        // This is the reverse lookup: the index found among the offsets picks the matching time.
        return seekTimes[MathUtil.binarySearchFloor(seekOffsets, offset, true, true)];
    }

    // duration in microseconds
    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
