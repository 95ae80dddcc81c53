/*
 * Caches image resources in two layers: a map of weak references that can return any value still
 * reachable elsewhere, and an optional LruCache2 that keeps values strongly reachable up to a byte
 * budget, weighed by ImageResource.getSize. Reads consult the weak map and refresh the LRU entry's
 * timestamp only on a hit. Cleared weak references are purged from the map at the start of get,
 * put, removeMatching and trimToAge. lastCleanupTime tracks the latest get hit or put and steers
 * trimToAge. With a non-positive budget there is no LRU and only the weak layer works.
 */
package zalrenix;

import android.os.SystemClock;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class MemoryCacheImpl implements MemoryCache {

    /**
     * Not final because clear swaps in a fresh queue; refs is emptied at the same time, so
     * references enqueued on the old queue leave nothing behind.
     */
    private ReferenceQueue<ImageResource> refQueue;
    /**
     * Guarded by its own monitor; the LRU is touched under this lock only in removeMatching.
     */
    private final Map<CacheKey, WeakValueRef<CacheKey>> refs;
    private final LruCache2<CacheKey, MemoryCacheEntry<CacheKey>> lruCache;

    private long lastCleanupTime;

    public MemoryCacheImpl(int maxSizeInByte) {
        refs = new HashMap<>();
        refQueue = new ReferenceQueue<>();
        lruCache = maxSizeInByte > 0 ? new LruCache2<CacheKey, MemoryCacheEntry<CacheKey>>(maxSizeInByte) {
            @Override
            protected long sizeOf(CacheKey key, MemoryCacheEntry<CacheKey> entry) {
                return entry.weight;
            }
        } : null;
    }

    @Override
    public ImageResource get(CacheKey key) {
        cleanupQueue();

        ImageResource value;
        synchronized (refs) {
            WeakValueRef<CacheKey> ref = refs.get(key);
            value = ref != null ? ref.get() : null;
        }

        // A value reached only through a weak reference, already gone from the LRU, is returned
        // but not re-added to it.
        if (lruCache != null && value != null) {
            MemoryCacheEntry<CacheKey> entry = lruCache.get(key);
            if (entry != null) {
                // uptimeMillis is a monotonic clock that stops in deep sleep, so these stamps are
                // comparable only within one boot.
                entry.timestamp = now();
                lastCleanupTime = entry.timestamp;
            }
        }

        return value;
    }

    @Override
    public void put(CacheKey key, ImageResource value) {
        cleanupQueue();

        if (value == null || value.isRecycled()) {
            return;
        }

        synchronized (refs) {
            // Replaces any earlier reference for the key; once that one is cleared, cleanupQueue
            // ignores it.
            refs.put(key, new WeakValueRef<>(key, value, refQueue));
        }

        if (lruCache != null) {
            MemoryCacheEntry<CacheKey> e = new MemoryCacheEntry<>(key, value);
            e.timestamp = now();
            lruCache.put(key, e);
            lastCleanupTime = e.timestamp;
        }
    }

    @Override
    public void removeMatching(CacheKey templeKey, KeyMatcher<CacheKey> filter) {
        cleanupQueue();

        synchronized (refs) {
            Iterator<CacheKey> it = refs.keySet().iterator();
            while (it.hasNext()) {
                CacheKey currentKey = it.next();
                if (filter.matches(templeKey, currentKey)) {
                    it.remove();
                    if (lruCache != null) {
                        lruCache.remove(currentKey);
                    }
                }
            }
        }
    }

    @Override
    public void trimToAge(long maxAgeInMillis) {
        cleanupQueue();

        if (lruCache != null) {
            long now = now();
            long last = lastCleanupTime;
            // Selective trim when something was used within the age or nothing ever was, otherwise
            // the whole LRU is dropped. Example: age 1000, now 9000, eldest stamped 7500, next
            // 8200: the first is removed and the loop stops at the second.
            if (maxAgeInMillis > 0 && (last == 0 || now - last < maxAgeInMillis)) {
                Map.Entry<CacheKey, MemoryCacheEntry<CacheKey>> e;
                // Stops at the first young-enough entry from the eldest end, so entries beyond it
                // are not checked.
                while ((e = lruCache.eldestEntry()) != null) {
                    if (now - e.getValue().timestamp >= maxAgeInMillis) {
                        lruCache.remove(e.getKey());
                    } else {
                        break;
                    }
                }
            } else {
                lruCache.evictAll();
            }
        }
    }

    @Override
    public void clear() {
        synchronized (refs) {
            refs.clear();
            refQueue = new ReferenceQueue<>();
        }

        if (lruCache != null) {
            lruCache.evictAll();
        }
    }

    @Override
    public long getSize() {
        return lruCache != null ? lruCache.size() : 0;
    }

    @Override
    public long getMaxSize() {
        return lruCache != null ? lruCache.maxSize() : 0;
    }

    private void cleanupQueue() {
        WeakValueRef ref;
        synchronized(refs) {
            while((ref = (WeakValueRef)refQueue.poll()) != null) {
                // The identity check keeps a newer reference that was put for the same key after
                // this one.
                if (refs.get(ref.key) == ref) {
                    refs.remove(ref.key);
                }
            }
        }
    }

    private static long now() {
        return SystemClock.uptimeMillis();
    }

    static final class MemoryCacheEntry<K> {

        final K key;
        final ImageResource value;
        final int weight;
        long timestamp;

        MemoryCacheEntry(K key, ImageResource value) {
            this.key = key;
            this.value = value;
            this.weight = value.getSize();
        }
    }

    static final class WeakValueRef<K> extends WeakReference<ImageResource> {

        final K key;
        final int hash;

        WeakValueRef(K key, ImageResource value, ReferenceQueue<ImageResource> queue) {
            super(value, queue);
            this.key = key;
            this.hash = value.getSize();
        }
    }
}
