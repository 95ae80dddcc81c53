/*
 * Converts between playback time and byte offset for an MP3 stream at a constant bitrate, counted
 * from the first frame's position.
 */
package zalrenix;

public final class Mp3SeekMap implements Mp3Seeker {
    private final int bitrate;
    private final long durationUs;
    private final long firstFramePosition;

    public Mp3SeekMap(long firstFramePosition, int bitrate, long inputLength) {
        this.firstFramePosition = firstFramePosition;
        this.bitrate = bitrate;
        // -9223372036854775807L marks an unknown duration
        this.durationUs = inputLength == -1 ? -9223372036854775807L : getTimeUs(inputLength);
    }

    @Override
    public boolean isSeekable() {
        return this.durationUs != -9223372036854775807L;
    }

    @Override
    public long getPosition(long timeUs) {
        if (this.durationUs == -9223372036854775807L) {
            return 0;
        }
        // For example, bitrate 128000 and timeUs 1000000 give 128000*1000000/8000000 = 16000 bytes
        // past the first frame. getTimeUs maps that back to 1000000.
        return this.firstFramePosition + ((this.bitrate * MathUtil.constrain(timeUs, 0, this.durationUs)) / 8000000);
    }

    @Override
    public long getTimeUs(long position) {
        return Math.max(0, position - this.firstFramePosition) * 1000000 * 8 / ((long) this.bitrate);
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }
}
