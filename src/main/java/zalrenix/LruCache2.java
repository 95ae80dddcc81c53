package zalrenix;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by a long size: each entry weighs sizeOf (1 by default), and
 * once the total passes maxSize the least recently used entries are evicted through entryRemoved.
 * get and put mark an entry as used. Thread safe.
 */
public class LruCache2<K, V> {
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(0, 0.75f, true);
    private long size;
    private long maxSize;

    public LruCache2(long maxSize) {
        if (maxSize <= 0) {
            throw new IllegalArgumentException("maxSize <= 0");
        }
        this.maxSize = maxSize;
    }

    public final V get(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        synchronized (this) {
            return map.get(key);
        }
    }

    /** Caches value for key; returns the value it replaces, or null. */
    public final V put(K key, V value) {
        if (key == null || value == null) {
            throw new NullPointerException("key == null || value == null");
        }
        V previous;
        synchronized (this) {
            size += safeSizeOf(key, value);
            previous = map.put(key, value);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, value);
        }
        trimToSize(maxSize);
        return previous;
    }

    /** Evicts least recently used entries until the total size is at most maxSize. */
    public void trimToSize(long maxSize) {
        while (true) {
            K key;
            V value;
            synchronized (this) {
                if (size <= maxSize || map.isEmpty()) {
                    break;
                }
                Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
                key = toEvict.getKey();
                value = toEvict.getValue();
                map.remove(key);
                size -= safeSizeOf(key, value);
            }
            entryRemoved(true, key, value, null);
        }
    }

    public final V remove(K key) {
        if (key == null) {
            throw new NullPointerException("key == null");
        }
        V previous;
        synchronized (this) {
            previous = map.remove(key);
            if (previous != null) {
                size -= safeSizeOf(key, previous);
            }
        }
        if (previous != null) {
            entryRemoved(false, key, previous, null);
        }
        return previous;
    }

    /** The least recently used entry, or null when empty; does not count as a use. */
    public synchronized final Map.Entry<K, V> eldestEntry() {
        return map.isEmpty() ? null : map.entrySet().iterator().next();
    }

    /**
     * Called for entries that are evicted (evicted true) or removed / replaced by remove and put
     * (evicted false; newValue is the replacement, or null).
     */
    protected void entryRemoved(boolean evicted, K key, V oldValue, V newValue) {
    }

    /** The weight of an entry in the units of maxSize. */
    protected long sizeOf(K key, V value) {
        return 1;
    }

    private long safeSizeOf(K key, V value) {
        long result = sizeOf(key, value);
        if (result < 0) {
            throw new IllegalStateException("Negative size: " + key + "=" + value);
        }
        return result;
    }

    public final void evictAll() {
        trimToSize(-1);
    }

    public final void clear() {
        evictAll();
    }

    public synchronized final long size() {
        return size;
    }

    public synchronized final long maxSize() {
        return maxSize;
    }

    /** A copy of the entries, least recently used first. */
    public synchronized final Map<K, V> snapshot() {
        return new LinkedHashMap<>(map);
    }

    @Override
    public synchronized final String toString() {
        return "LruCache2[maxSize=" + maxSize + ",size=" + size + "]";
    }
}
