/*
 * Sink for encoded samples: a track is added and started, samples are written by track index, and
 * it is stopped and released at the end; isStarted tells whether addTrack is still allowed.
 */
package zalrenix;

import android.media.MediaCodec;
import android.media.MediaFormat;

import androidx.annotation.NonNull;

import java.nio.ByteBuffer;

public interface Muxer {
    int addTrack(@NonNull MediaFormat format) throws IllegalStateException;

    void writeSampleData(int trackIndex, @NonNull ByteBuffer encodedData, @NonNull MediaCodec.BufferInfo bufferInfo);

    void release();

    void start();

    void stop();

    boolean isStarted();
}
