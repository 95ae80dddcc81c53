package com.tencent.audioeffect.common;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A bounded blocking queue backed by an array.
 * This class supports a fair access policy for blocking {@code put()} and {@code pollFor()} calls.
 */
public class ArrayMultiBlockingQueue<E> {

    /**
     * A exception thrown when a consumer was not found when call {@link ArrayMultiBlockingQueue#pollFor(Object, long, TimeUnit)}.
     */
    public static class ConsumerNotExistException extends RuntimeException {
        public ConsumerNotExistException() {
        }

        public ConsumerNotExistException(String message) {
            super(message);
        }

        public ConsumerNotExistException(String message, Throwable cause) {
            super(message, cause);
        }

        public ConsumerNotExistException(Throwable cause) {
            super(cause);
        }
    }

    /**
     * Both callbacks run while the queue lock is held, so slow work in them stalls every producer
     * and consumer.
     */
    public interface ItemCallback<E>{
        /**
         * call by poll process @ {@link ArrayMultiBlockingQueue#pollFor(Object, long, TimeUnit)}
         * when the item is still held by another consumer
         *
         * @param item comes directly form queue
         * @return the transformed item maybe the same to item passed in
         */
        E transform(E item);
        /**
         * call when an item was discarded in {@link ArrayMultiBlockingQueue#clear()}
         *
         * @param item discarded item
         */
        void discard(E item);
    }

    /** The queued items */
    final Object[] items;
    /** Locking holding by put or take operations */
    final ReentrantLock lock;
    /** items index for the next put, offer, or add */
    int tail;
    /** read index of every consumer */
    final HashMap<Object,Integer> consumers;

    /** Condition for waiting takes */
    private final Condition notEmpty;
    /** Condition for waiting puts */
    private final Condition notFull;
    private ItemCallback<E> callback;

    /**
     * Circularly increment i.
     */
    final int nextIndex(int i) {
        // With items.length 5, index 4 wraps to 0.
        int next = i + 1;
        return next == items.length ? 0 : next;
    }

    /**
     * Creates an {@code ArrayMultiBlockingQueue} with the given (fixed)
     * capacity and the specified access policy.
     *
     * @param capacity the capacity of this queue
     * @param fair if {@code true} then queue accesses for threads blocked
     *        on insertion or removal, are processed in FIFO order;
     *        if {@code false} the access order is unspecified.
     * @throws IllegalArgumentException if {@code capacity < 1}
     * or {@code consumers size < 1}
     */
    public ArrayMultiBlockingQueue(ItemCallback<E> callback,int capacity, boolean fair, Object[] consumerKeys){
        if (capacity <= 0) throw new IllegalArgumentException();
        if (consumerKeys == null || consumerKeys.length == 0) throw new IllegalArgumentException();
        consumers = new HashMap<>();
        for (Object consumer : consumerKeys) {
            requireNonNull(consumer);
            // Every cursor starts at 0, which is also the first tail, so each consumer starts with
            // nothing to read.
            consumers.put(consumer, 0);
        }
        // One slot stays unused: a cursor equal to tail means empty, so at most capacity items can
        // be unread. Capacity 4 gives 5 slots, and the queue is full when the slowest consumer
        // lags by 4.
        this.items = new Object[capacity + 1];
        lock = new ReentrantLock(fair);
        notEmpty = lock.newCondition();
        notFull = lock.newCondition();
        this.callback = callback;
    }

    /**
     * Inserts the specified element at the tail of this queue.
     *
     * @param e the element to add
     */
    private void enqueue(E e){
        final Object[] items = this.items;
        items[tail] = e;
        if (++tail == items.length) {
            tail = 0;
        }
        // signalAll, not signal: every consumer reads each item, so every waiting consumer must
        // wake.
        notEmpty.signalAll();
    }

    /**
     * Removes the item for {@code consumer} at the head of this queue.
     *
     * @return the element
     */
    private E dequeueFor(Object consumer) {
        E e = null;
        Integer i = consumers.get(consumer);
        // An unknown consumer gets null and no cursor moves.
        if (i != null) {
            Object[] buf = items;
            e = (E) buf[i];
            boolean del = false;
            // The slot is cleared only when no other consumer still has it unread. Otherwise the
            // item stays shared and is passed through transform instead.
            if (!isBlockedByOther(consumer, i)) {
                buf[i] = null;
                del = true;
            }
            i = i + 1;
            if (i == buf.length) {
                i = 0;
            }
            consumers.put(consumer, i);
            // The slowest consumer may have moved on, which can free a slot for one producer.
            notFull.signal();
            if (callback != null && !del) {
                e = callback.transform(e);
            }
        }
        return e;
    }

    /**
     * Returns the max lag of all the consumers
     */
    private int maxLag(){
        // Stays -1 only when there are no consumers; put treats that as a reason to wait.
        int result = -1;
        for(Integer ind:consumers.values()){
            int lag = lagOf(ind);
            result = lag > result?lag:result;
        }
        return result;
    }

    /**
     * Returns the max lag for the {@code index}
     *
     * @param index between 0 and {@link #tail}
     * @return max lag for the {@code index}
     */
    private int lagOf(Integer index){
        // A missing cursor counts as lag 0, which is how pollFor reaches its unknown-consumer
        // check.
        if(index == null){
            return 0;
        }else{
            return distanceFrom(index.intValue());
        }
    }

    /**
     * Returns the distance from {@code index} to the tail of the queue
     *
     * @param index largest from the index
     * @return distance from {@code index} to the tail of the queue
     */
    private int distanceFrom(int index){
        // With items.length 5, tail 1 and index 3, this gives 1 + 5 - 3 = 3 unread items.
        return (tail >= index) ? tail - index : (tail + items.length - index);
    }

    /**
     * Returns the lagging behind cursor for the items. The cursor should be any of the index cursor
     * for the consumer that lagging behind
     *
     * @return any of the index shared by the consumers that lagging behind
     */
    private Object laggingConsumer(){
        int max = -1;
        Object key = null;
        for(Map.Entry<Object,Integer> entry:consumers.entrySet()){
            Integer ind = entry.getValue();
            int lag = lagOf(ind);
            if(lag > max){
                max = lag;
                key = entry.getKey();
            }
        }
        return key;
    }

    /**
     * Discard all items in the queue and move every consumer to the tail
     */
    public void clear() {
        final Object[] items = this.items;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {

            // get max lag distance from tail
            int max = maxLag();
            if (max > 0) {
                int end = tail;
                // Every other cursor lies between the most lagging cursor and tail, so walking
                // from it reaches each unread item exactly once.
                Object mc = laggingConsumer();
                int i = consumers.get(mc);
                do {
                    if (callback != null) {
                        // No item in this range was cleared by dequeueFor, because the lagging
                        // consumer still had it unread.
                        callback.discard((E) items[i]);
                    }
                    items[i] = null;
                    i = nextIndex(i);
                } while (i != end);
                for (Map.Entry<Object, Integer> entry : consumers.entrySet()) {
                    // Moving all cursors to tail makes the queue empty for every consumer.
                    entry.setValue(end);
                }
                // Wake up at most max waiting producers
                while (max > 0 && lock.hasWaiters(notFull)) {
                    // Only max slots were freed, so at most that many producers are woken.
                    notFull.signal();
                    --max;
                }
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the number of items in this queue.
     *
     * @return the number of items in this queue
     */
    public int size() {
        int result;
        final ReentrantLock lock = this.lock;
        lock.lock();
        try {
            result = maxLag();
            // The size is the slowest consumer's backlog; faster consumers may have fewer items
            // unread.
            result = result >= 0?result:0;
        } finally {
            lock.unlock();
        }
        return result;
    }

    /**
     * Inserts the specified element at the tail of this queue, waiting
     * for space to become available if the queue is full.
     *
     * @throws InterruptedException if interrupted while waiting
     * @throws NullPointerException if the element is null
     */
    public void put(E e) throws InterruptedException {
        requireNonNull(e);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // Block while the queue is full or there is no consumer
            int maxLag = maxLag();
            // Full means the slowest consumer lags by items.length - 1, which is the capacity.
            while (maxLag == items.length - 1 || maxLag < 0) {
                notFull.await();
                maxLag = maxLag();
            }
            enqueue(e);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Retrieves and removes the element for the {@code consumer}, waiting up to the
     * specified wait time if necessary for an element to become available.
     *
     * @param timeout how long to wait before giving up, in units of
     *        {@code unit}
     * @param unit a {@code TimeUnit} determining how to interpret the
     *        {@code timeout} parameter
     * @return the head of this queue, or {@code null} if the
     *         specified waiting time elapses before an element is available
     * @throws InterruptedException if interrupted while waiting
     * @throws ConsumerNotExistException if the consumer is unknown
     */
    public E pollFor(Object consumer,long timeout, TimeUnit unit)
        throws InterruptedException,ConsumerNotExistException {

        E result;
        long nanos = unit.toNanos(timeout);
        final ReentrantLock lock = this.lock;
        lock.lockInterruptibly();
        try {
            // lagOf gives 0 for an unknown consumer, so the null check inside the loop is what
            // reports it.
            while (lagOf(consumers.get(consumer))==0) {
                if(consumers.get(consumer) == null){
                    throw new ConsumerNotExistException("consumer not exist, maybe removed by removeConsumer()");
                }
                // A timeout of zero or less returns null at once, without waiting.
                if (nanos <= 0)
                    return null;
                // awaitNanos returns the time left, so wakeups before an item arrives do not
                // extend the total wait.
                nanos = notEmpty.awaitNanos(nanos);
            }
            result = dequeueFor(consumer);
        } finally {
            lock.unlock();
        }
        return result;
    }

    @Override
    public String toString() {
        // The second number is the array length, which is capacity + 1.
        return "ArrayMultiBlockingQueue["+size()+ "/"+items.length+"]";
    }



    /**
     * Returns eleIndex is in [start, end) of circular queue or not.
     *
     * @param eleIndex the index of the element
     * @param start start range
     * @return eleIndex is in [start, end) of circular queue
     */
    private boolean isInRange(int start, int eleIndex){
        boolean result = true;
        // The range is [start, tail) on the ring, and start == tail is empty.
        if (tail > start) {
            result = eleIndex >= start && eleIndex < tail;
        } else if (tail < start) {
            result = (eleIndex >= start && eleIndex < items.length) || (eleIndex >= 0 && eleIndex < tail);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns if the element at index was blocked by other consumer
     *
     * @param consumer the consumer try to find a eleIndex for
     * @param eleIndex the index appears after consumer moving forward
     * @return if the element at index was blocked by other consumer
     */
    private boolean isBlockedByOther(Object consumer, int eleIndex){
        boolean blocked = false;
        for (Map.Entry<Object, Integer>entry: consumers.entrySet()) {
            int start = entry.getValue();
            // Keys are compared by reference, so only the same key object counts as the caller
            // itself.
            if (entry.getKey() != consumer && isInRange(start, eleIndex)) {
                blocked = true;
                break;
            }
        }
        return blocked;
    }

    private static void requireNonNull(Object x) {
        if (x == null)
            throw new NullPointerException();
    }
}
