/*
 * A link in a chain that can run an effect step on each pushed buffer and then passes the buffer
 * downstream. Subclasses implement process(). push() calls it only while the pipe is enabled, then
 * forwards the same buffer to the successor set by connect(), or returns it to the shared pool
 * when no successor is set. enable() and disable() travel down the chain, and a MergePipe
 * successor is told which input branch changed.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseEffectPipe
implements EffectPipe<AudioBuffer> {
    /**
     * The shared pool that a buffer goes back to when this pipe is the last link.
     */
    protected ObjectPool<AudioBuffer> bufferPool;
    private final List<AudioProcessor2<AudioBuffer>> processors = new ArrayList<AudioProcessor2<AudioBuffer>>(15);
    private final List<AudioMediator<AudioBuffer>> mediators = new ArrayList<AudioMediator<AudioBuffer>>();
    /**
     * push() reads this for every buffer; it is volatile so a change made on another thread is
     * seen without locking.
     */
    private volatile boolean enabled = false;
    protected Pipe<AudioBuffer> successor;
    private Pipe predecessor;

    public BaseEffectPipe(@NonNull ObjectPool<AudioBuffer> bufferPool) {
        this.bufferPool = bufferPool;
    }

    @Override
    public void addListener(@NonNull AudioMediator<AudioBuffer> listener) {
        this.mediators.add(listener);
    }

    @Override
    public List<AudioMediator<AudioBuffer>> getListeners() {
        return this.mediators;
    }

    public EffectPipe<AudioBuffer> addProcessor(AudioProcessor2<AudioBuffer> processor) {
        this.processors.add(processor);
        return this;
    }

    public List<AudioProcessor2<AudioBuffer>> getProcessors() {
        return this.processors;
    }

    @Override
    public void push(@NonNull Object producer, @NonNull AudioBuffer buffer) throws IllegalStateException, EOFException {
        if (this.enabled) {
            this.process(buffer);
            if (this.successor != null) {
                this.successor.push(this, buffer);
            } else {
                this.bufferPool.recycle(buffer);
            }
        } else if (this.successor != null) {
            this.successor.push(this, buffer);
        } else {
            this.bufferPool.recycle(buffer);
        }
    }

    protected abstract void process(@NonNull AudioBuffer buffer) throws IllegalStateException;

    @Override
    public void enable() {
        this.enabled = true;
        // A MergePipe successor is told which branch (this pipe) became enabled, instead of being
        // enabled as a whole.
        if (this.successor instanceof MergePipe) {
            ((MergePipe)this.successor).enableRoad(this);
        } else if (this.successor != null) {
            this.successor.enable();
        }
    }

    @Override
    public void disable() {
        this.enabled = false;
        if (this.successor instanceof MergePipe) {
            ((MergePipe)this.successor).disableRoad(this);
        } else if (this.successor != null) {
            this.successor.disable();
        }
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void connect(@NonNull Pipe<AudioBuffer> successor) {
        // Replaces any earlier successor, and the new successor records this pipe as its
        // predecessor.
        this.successor = successor;
        if (successor != null) {
            successor.addPredecessor(this);
        }
    }

    @Override
    public void addPredecessor(@NonNull Pipe<AudioBuffer> predecessor) {
        this.predecessor = predecessor;
    }

    @Override
    public void reset() {
        this.mediators.clear();
        this.enabled = true;
        Pipe<AudioBuffer> successor = this.successor;
        if (successor != null) {
            successor.reset();
        }
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + (this.isEnabled() ? " attached" : " detached");
    }

}
