/*
 * Hides the MediaCodec buffer-access split between API levels. Below Lollipop it serves buffers
 * from arrays cached from getInputBuffers and getOutputBuffers; from Lollipop on it asks the codec
 * for each index. On legacy devices the arrays stay null until refreshBuffers runs after the codec
 * starts, and refreshOutputBuffers must run again whenever the codec reports changed output
 * buffers. On newer devices both refresh calls do nothing.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.Buffer;
import java.nio.ByteBuffer;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class MediaCodecBuffers {
    private static final boolean legacyBuffers =
            Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    private final MediaCodec codec;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;

    public MediaCodecBuffers(@NonNull MediaCodec codec) {
        this.codec = codec;
    }

    public void refreshBuffers() {
        if (legacyBuffers) {
            this.inputBuffers = this.codec.getInputBuffers();
            this.outputBuffers = this.codec.getOutputBuffers();
        }
    }

    public void refreshOutputBuffers() {
        if (legacyBuffers) {
            this.outputBuffers = this.codec.getOutputBuffers();
        }
    }

    @Nullable
    @SuppressLint("NewApi")
    public ByteBuffer getInputBuffer(int index) {
        ByteBuffer buffer;
        // Negative indices, such as the status codes that dequeue calls return, yield null instead
        // of an array index error.
        if (index < 0) {
            buffer = null;
        } else if (legacyBuffers) {
            buffer = this.inputBuffers[index];
        } else {
            buffer = this.codec.getInputBuffer(index);
        }
        return buffer;
    }

    @Nullable
    @SuppressLint("NewApi")
    public ByteBuffer getOutputBuffer(int index, @NonNull MediaCodec.BufferInfo info) {
        ByteBuffer buffer;
        if (index < 0) {
            buffer = null;
        } else if (legacyBuffers) {
            buffer = this.outputBuffers[index];
            // The legacy path narrows the buffer to the valid payload: offset 16 with size 1024
            // gives position 16 and limit 1040.
            if (buffer != null) {
                ((Buffer) buffer).position(info.offset);
                ((Buffer) buffer).limit(info.offset + info.size);
            }
        } else {
            buffer = this.codec.getOutputBuffer(index);
        }
        return buffer;
    }
}
