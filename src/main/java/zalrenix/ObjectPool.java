/*
 * Thread-safe FIFO cache of reusable objects. obtain hands out the oldest cached object, or builds
 * a new one through create when the cache is empty. recycle returns objects, calling prepare
 * before caching them, or destroy once the cache is full. All list access is guarded by the lock
 * array; size() re-enters that lock from inside recycle and obtain, which Java monitors allow.
 */
package zalrenix;

import java.util.LinkedList;

/**
 * 通用对象缓冲池模式
 *
 */
public abstract class ObjectPool<T> {

    private final byte[] lock = new byte[0];

    private final LinkedList<T> items = new LinkedList<T>();

    private volatile int maxSize;

    /**
     * 构造函数
     *
     * @param size
     *         最大缓存对象数， 小于等于0表示无限制
     */
    public ObjectPool(int size) {
        this.maxSize = size;
    }

    public int size() {
        synchronized (lock) {
            return items.size();
        }
    }

    /**
     * 回收一个缓冲对象
     *
     * @param object
     *         待回收的对象，对象为null时忽略；当前缓存尺寸达到最大缓存尺寸时，该对象会被销毁
     */
    public void recycle(T object) {
        synchronized (lock) {
            if (object != null) {
                // The cap counts only cached objects, not ones handed out: with maxSize 2 and two
                // cached, the next recycled object is destroyed.
                if (maxSize > 0 && size() >= maxSize) {
                    destroy(object);
                } else {
                    prepare(object);
                    items.offer(object);
                }
            }
        }
    }

    /**
     * 获取一个缓冲对象
     *
     * @return 当前池维护缓存列表为空则通过create()接口创建一个缓冲对象返回，否则从缓存列表中取出第1个对象返回
     */
    public T obtain() {
        synchronized (lock) {
            return size() <= 0 ? create() : items.poll();
        }
    }

    /**
     * 创建一个新的缓冲对象
     *
     * @return 新创建的对象
     */
    protected abstract T create();

    /**
     * 销毁超出缓存上限的对象
     *
     * @param object 待销毁的对象
     */
    protected abstract void destroy(T object);

    /**
     * 准备回收对象，可实现此函数以完成类似于Buffer内字节读取指针的复位操作
     *
     * @param object 待回收的对象
     */
    protected abstract void prepare(T object);
}
