package zalrenix;

import androidx.annotation.NonNull;

/**
 * Source of audio. The implementations here return -1 from read when they cannot deliver data.
 */
public interface AudioProducer {
    /**
     * Read data into given carrier.
     *
     * @param carrier carrier
     * @return total bytes read
     */
    int read(@NonNull AudioBuffer carrier);

    void release();

    /**
     * Seek to given time.
     *
     * @param time time in microseconds.
     * @return true if success
     */
    boolean seek(long time);

    boolean isReleased();

    long getPosition();
}
