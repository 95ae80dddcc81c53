package zalrenix;

/**
 * Seek map of an MP3 stream that also maps a byte position back to its time.
 */
public interface Mp3Seeker extends SeekMap {
    long getTimeUs(long position);
}
