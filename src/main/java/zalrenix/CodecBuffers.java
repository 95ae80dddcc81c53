/*
 * Gives out a MediaCodec's input and output ByteBuffers by index under either platform access
 * style. On the array path refreshBuffers must run before the getters, and refreshOutputBuffers
 * must run again when output buffers change. On the per-index path both refresh calls do nothing.
 * Negative indices, such as codec info codes, give null.
 */
package zalrenix;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.ByteBuffer;

/**
 * Before API 21 the codec buffers are cached as arrays; afterwards they are fetched per index.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public final class CodecBuffers
{
    private static final boolean legacyBuffers;

    static {
        // Fixed once at class load; LOLLIPOP is API 21.
        legacyBuffers = Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    private final MediaCodec codec;

    public CodecBuffers(@NonNull MediaCodec codec)
    {
        this.codec = codec;
    }

    // cache object
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;

    public void refreshBuffers()
    {
        if (legacyBuffers) {
            inputBuffers = codec.getInputBuffers();
            outputBuffers = codec.getOutputBuffers();
        }
    }

    public void refreshOutputBuffers()
    {
        if (legacyBuffers) {
            outputBuffers = codec.getOutputBuffers();
        }
    }

    @SuppressLint("NewApi")
    @Nullable
    public ByteBuffer getInputBuffer(MediaCodec codec, int idx)
    {
        ByteBuffer buffer;
        if (idx < 0) {
            buffer = null;
        } else {
            // The codec argument, not the field, serves the per-index path.
            buffer = legacyBuffers ? inputBuffers[idx] : codec.getInputBuffer(idx);
        }
        return buffer;
    }

    @SuppressLint("NewApi")
    @Nullable
    public ByteBuffer getOutputBuffer(MediaCodec codec, int idx, int size)
    {
        ByteBuffer buffer;
        if (idx < 0) {
            buffer = null;
        } else {
            if (legacyBuffers) {
                buffer = outputBuffers[idx];
                if (buffer != null) {
                    // A cached buffer may keep an earlier position and limit, so it is reset to
                    // span the valid bytes: a size of 4096 gives position 0 and limit 4096.
                    buffer.position(0); // rewind
                    buffer.limit(size);
                }
            } else {
                buffer = codec.getOutputBuffer(idx);
            }
        }
        return buffer;
    }
}
