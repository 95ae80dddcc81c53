/*
 * A queue capped at maxSize: an add that would pass the cap first evicts elements through
 * removeHead, then appends at the tail, so the collection keeps the newest entries.
 */
package zalrenix;

import androidx.annotation.NonNull;

import java.util.Collection;

/**
 * 一个新增元素操作指定最大容量的容器（包容器、袋容器）。
 * 超过这个容量后，新增元素则删除表头元素，然后将新元素加入表尾。
 *
 * @param <E> 元素类型
 */
public class BoundedCollection<E> extends CircularQueue<E> {
    private int maxSize = Integer.MAX_VALUE;

    /**
     * 构造方法。
     *
     * @param initialCapacity 初始容量
     * @param maxSize 限定元素最大个数
     */
    public BoundedCollection(int initialCapacity, int maxSize) {
        super(initialCapacity);
        this.maxSize = maxSize;
    }

    @Override
    public boolean add(E e) {
        if (!isEmpty() && size() + 1 > maxSize) {
            removeHead();
        }
        return super.add(e);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> collection) {
        int addSize = collection.size();
        // A batch bigger than maxSize is rejected outright; otherwise, e.g. maxSize 5 holding 4
        // and adding 3, removeHead runs twice before appending.
        if (addSize > maxSize) {
            throw new IllegalArgumentException("addSize > maxSize");
        }
        while (!isEmpty() && size() + addSize > maxSize) {
            removeHead();
        }
        return super.addAll(collection);
    }
}
