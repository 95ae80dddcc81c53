/*
 * Forwards read, seek, release and getPosition to a producer that setProducer can replace or clear
 * at any time. Each call reads the current reference once into a local and works only with that
 * copy, so a swap made by another thread affects only later calls. With no producer set, read
 * returns -1, seek returns false and getPosition returns 0.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * {@link AudioProducerWrapper} 用来封装{@link AudioProducer}对象
 * @param <ConcreteProducerT> {@link AudioProducer}子类的泛型
 */
public class AudioProducerWrapper<ConcreteProducerT extends AudioProducer> implements AudioProducer {
    /**
     * Atomic so that setProducer, release and the forwarding calls can run on different threads
     * without a lock.
     */
    private final AtomicReference<ConcreteProducerT> producer = new AtomicReference<>();
    private final int index;

    public AudioProducerWrapper(int index) {
        this.index = index;
    }

    public void setProducer(@Nullable ConcreteProducerT producer) {
        this.producer.set(producer);
    }


    @Nullable
    public ConcreteProducerT getProducer() {
        return producer.get();
    }

    @Override
    public synchronized int read(@NonNull AudioBuffer carrier) {
        AudioProducer producer = this.producer.get();
        if (producer != null) {
            return producer.read(carrier);
        }
        // -1 tells the caller that nothing could be read because no producer is set.
        return -1;
    }

    @Override
    public boolean seek(long time) {
        final AudioProducer producer = this.producer.get();

        if (producer != null) {
            return producer.seek(time);
        }
        return false;
    }

    @Override
    public void release() {
        // getAndSet clears the slot in the same step, so when two callers race only one of them
        // gets the producer and releases it.
        final AudioProducer producer = this.producer.getAndSet(null);
        if (producer != null) {
            producer.release();
        }
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public long getPosition() {
        final AudioProducer producer = this.producer.get();
        return producer != null ? producer.getPosition() : 0L;
    }

    @Override
    public String toString() {
        return "AudioProducerWrapper<-" + producer.get();
    }
}
