/*
 * Fans each buffer from upstream out to every enabled downstream pipe, in connect order. Each
 * enabled output except the last gets a pooled copy, and the last gets the original buffer, so n
 * enabled outputs cost n-1 copies. When the pipe is disabled, or no output is enabled, the buffer
 * goes back to the pool.
 */
package zalrenix;

import androidx.annotation.NonNull;

import com.tencent.audioeffect.common.PCMFormat;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public class SplitPipe implements Pipe<AudioBuffer> {
    private Pipe<AudioBuffer> upstream;
    /**
     * Filled by connect, in call order.
     */
    private List<Pipe<AudioBuffer>> outputs = new ArrayList<>();

    private final PCMFormat format;
    private final ObjectPool<AudioBuffer> pool;

    /**
     * Starts false, so until enable every pushed buffer is recycled and nothing is forwarded.
     */
    private boolean enabled;

    public SplitPipe(@NonNull PCMFormat format, @NonNull ObjectPool<AudioBuffer> pool) {
        this.format = format;
        this.pool = pool;
    }

    @Override
    public void reset() {
    }

    @Override
    public void addListener(@NonNull AudioMediator<AudioBuffer> pipeAlistener) {
    }

    @Override
    public List<AudioMediator<AudioBuffer>> getListeners() {
        // Returns null rather than an empty list.
        return null;
    }

    @Override
    public void connect(@NonNull Pipe<AudioBuffer> downstream) {
        outputs.add(downstream);
        downstream.addPredecessor(this);
    }

    @Override
    public void addPredecessor(@NonNull Pipe<AudioBuffer> predecessor) {
        // Only the latest predecessor is kept.
        this.upstream = predecessor;
    }

    @Override
    public void push(@NonNull Object from, @NonNull AudioBuffer audioBuffer) throws IllegalStateException, EOFException {
        boolean used = false;
        if (enabled) {
            //计算有效数量
            int enableCount = countEnabledOutputs();

            for (Pipe<AudioBuffer> o : outputs) {
                if (o.isEnabled()) {
                    AudioBuffer downstream;
                    // Example: with 3 enabled outputs the count goes 3, 2, 1, so the first two get
                    // copies and the third gets the original.
                    if (enableCount > 1) {
                        downstream = pool.obtain();
                        downstream.copyFrom(audioBuffer);
                    } else {
                        //复用
                        used = true;
                        downstream = audioBuffer;
                    }
                    enableCount--;
                    o.push(this, downstream);
                }
            }
        }

        // Recycled only when no output took ownership of the original.
        if (!used) {
            pool.recycle(audioBuffer);
        }
    }

    private int countEnabledOutputs() {
        int outputCount = 0;
        for (Pipe<AudioBuffer> pipe : outputs) {
            if (pipe.isEnabled()) {
                outputCount++;
            }
        }
        return outputCount;
    }

    @Override
    public void disable() {
        enabled = false;
    }

    @Override
    public void enable() {
        enabled = true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }
}
