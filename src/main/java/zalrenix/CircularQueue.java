/*
 * Keeps elements in a ring buffer that runs from head (the first element) to tail (the next free
 * slot), with both indexes wrapped modulo capacity, and exposes it as both a List and a Queue. An
 * add that finds the ring full first doubles the usable size; removing at either end just moves
 * one index. Every read goes through get, which maps a list index to an array slot and rejects
 * out-of-range indexes. Removals on an empty queue therefore throw IndexOutOfBoundsException,
 * while poll and peek return null.
 */
package zalrenix;

import java.util.AbstractList;
import java.util.Queue;

/**
 * Array-backed circular queue that can also be used as a list.
 * Index 0 is the head. One slot of the array is always left empty so that a full
 * queue can be told apart from an empty one; the array grows when it fills up.
 *
 * @param <T> element type
 */
public class CircularQueue<T> extends AbstractList<T> implements Queue<T> {

    private T[] elements;
    /**
     * Array length, one more than the usable size; every index wraps modulo this value.
     */
    private int capacity;
    /**
     * Slot the next add writes to. This slot is kept empty, so head == tail means the queue is
     * empty.
     */
    private int tail;
    private int head;

    public CircularQueue(final int maxSize) throws IllegalArgumentException {
        if (maxSize <= 0)
            throw new IllegalArgumentException("capacity must > 0");

        // The extra slot keeps a full ring distinguishable from an empty one: maxSize 3 gives a
        // length-4 array that holds at most 3 elements before it grows.
        this.capacity = maxSize + 1;
        this.elements = createArray(capacity);
        this.head = this.tail = 0;
    }

    private void resize(int newCapacity) {
        final int size = size();
        if (newCapacity < size)
            throw new IndexOutOfBoundsException("Resizing would lose data");

        // The requested value counts elements, so one spare slot is added. A result equal to the
        // current length needs no copy.
        ++newCapacity;
        if (newCapacity == this.capacity)
            return;

        final T[] newElems = createArray(newCapacity);
        // When the ring wraps, the copy takes head to the end of the array first and then the
        // slots before tail. For example, with length 4, head 2 and tail 1, it copies slots 2 and
        // 3 and then slot 0.
        if (this.tail < this.head) {
            int len = this.elements.length - this.head;
            System.arraycopy(this.elements, this.head, newElems, 0, len);
            System.arraycopy(this.elements, 0, newElems, len, this.tail);
        } else {
            System.arraycopy(this.elements, this.head, newElems, 0, size);
        }

        this.capacity = newCapacity;
        this.elements = newElems;
        // After the copy, the live elements start at slot 0 and end just before slot size.
        this.head = 0;
        this.tail = size;
    }

    private T[] createArray(int finalCapacity) {
        @SuppressWarnings("unchecked")
        final T[] arr = (T[]) new Object[finalCapacity];
        return arr;
    }

    @Override
    public boolean add(T e) {
        // The slot tail would move to next. If that slot is head, only the spare slot is left and
        // the ring is full.
        int t = (this.tail + 1) % this.capacity;
        if (t == this.head) {
            // Doubles the usable size: capacity 4 holds 3 elements, so resize(6) makes a length-7
            // array.
            resize(((this.capacity - 1)) << 1);
            // Recomputed because resize reset head to 0 and changed the capacity.
            t = (this.tail + 1) % this.capacity;
        }

        this.elements[this.tail] = e;
        this.tail = t;

        return true;
    }

    @Override
    public T remove(int index) {
        // Removals at either end just move one index; only middle positions go through the array
        // shift in removeAt.
        if (index == 0)
            return removeHead();

        final int lastIndex = size() - 1;
        if (index == lastIndex)
            return removeTail();

        return removeAt(index);
    }

    @Override
    public T remove() {
        return removeHead();
    }

    @Override
    public boolean offer(T e) {
        return add(e);
    }

    @Override
    public T poll() {
        // Checks for emptiness first, because remove on an empty queue throws instead of returning
        // null.
        return isEmpty() ? null : remove();
    }

    @Override
    public T element() {
        return get(0);
    }

    @Override
    public T peek() {
        return isEmpty() ? null : element();
    }

    public T removeHead() {
        final T head = get(0);
        // Clears the vacated slot so the array doesn't keep the removed object reachable.
        this.elements[this.head] = null;
        this.head = (this.head + 1) % this.capacity;
        return head;
    }

    public T removeTail() {
        final T tail = get(size() - 1);
        // Adding capacity before the modulo keeps the result non-negative when tail is 0; with
        // capacity 7 it gives slot 6.
        final int t = ((this.tail + this.capacity) - 1) % this.capacity;
        this.elements[t] = null;
        this.tail = t;
        return tail;
    }

    private T removeAt(int index) {
        final T ret = get(index);
        // Converts the list index to an array slot, as get does.
        index = (this.head + index) % this.capacity;

        // Chooses which side to shift. A slot before tail moves the later elements left by one and
        // pulls tail back. Otherwise the elements from head up to the slot move right by one and
        // head advances.
        if (index < this.tail) {
            System.arraycopy(this.elements, index + 1, this.elements, index, this.tail - index);
            this.tail = ((this.tail - 1) + this.capacity) % this.capacity;
        } else {
            System.arraycopy(this.elements, this.head, this.elements, this.head + 1, index - this.head);
            this.head = (this.head + 1) % this.capacity;
        }

        return ret;
    }

    @Override
    public T get(int index) {
        final int size = size();
        if (index < 0 || index >= size)
            throw new IndexOutOfBoundsException("Index " + index + ", queue size " + size);
        index = (this.head + index) % this.capacity;
        return this.elements[index];
    }

    @Override
    public int size() {
        final int size = this.tail - this.head;
        // A negative difference means the ring wraps: with capacity 7, head 5 and tail 2, the size
        // is -3 + 7 = 4 elements.
        return (size < 0) ? (size + this.capacity) : size;
    }
}
