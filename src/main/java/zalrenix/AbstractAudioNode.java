/*
 * Base for audio sink nodes. It keeps the running flag toggled by enable and disable, a listener
 * list, and the upstream pipe recorded by addPredecessor. connect always throws, so these nodes
 * end a chain. finishChunk calls the optional recycler predicate with this node when a buffer
 * marked last passes through.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * running is volatile because enable/disable may be called from a thread other than the one
 * calling push.
 */
public abstract class AbstractAudioNode implements AudioNode<AudioBuffer> {
    protected volatile boolean running = false;
    protected Pipe<AudioBuffer> output;
    protected ObjectPredicate recycler;

    private final List<AudioMediator<AudioBuffer>> listeners = new ArrayList<>();

    @Override
    public void addListener(@NonNull AudioMediator<AudioBuffer> me) {
        listeners.add(me);
    }

    @Override
    public List<AudioMediator<AudioBuffer>> getListeners() {
        return listeners;
    }

    @Override
    public void connect(@NonNull Pipe<AudioBuffer> next) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void addPredecessor(@NonNull Pipe<AudioBuffer> prev) {
        output = prev;
    }

    @Override
    public void enable() {
        running = true;
    }

    @Override
    public void disable() {
        running = false;
    }

    @Override
    public boolean isEnabled() {
        return running;
    }

    /**
     * Subclasses call this after emptying a buffer and before returning it to its pool.
     */
    protected void finishChunk(@NonNull AudioBuffer next) {
        if (next.isLast && recycler != null) {
            recycler.test(this);
        }
    }
}
