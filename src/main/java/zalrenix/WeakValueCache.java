/*
 * Maps keys to values held only through weak references, so an entry disappears once its value is
 * garbage-collected. Each put and get first drains the reference queue and removes the map entries
 * whose references were cleared. Both are synchronized on the cache.
 */
package zalrenix;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class WeakValueCache<K, V> {
    private final Map<K, WeakEntry<K, V>> entries = new HashMap<K, WeakEntry<K, V>>();
    private ReferenceQueue<V> staleQueue = new ReferenceQueue<V>();

    private void expungeStaleEntries() {
        for (WeakEntry<K, V> staleRef = (WeakEntry<K, V>) staleQueue.poll(); staleRef != null; staleRef = (WeakEntry<K, V>) staleQueue.poll()) {
            // Removes the key only if the map still holds this same reference, so a newer put
            // under the same key survives.
            if (entries.get(staleRef.key) == staleRef) {
                entries.remove(staleRef.key);
            }
        }
    }

    public final synchronized V put(K key, V value) {
        expungeStaleEntries();
        WeakEntry<K, V> old = entries.put(key, new WeakEntry<K, V>(key, value, staleQueue));
        // Returns the previous value, or null if there was none or it was already collected.
        return old == null ? null : old.get();
    }

    public final synchronized V get(K key) {
        expungeStaleEntries();
        WeakEntry<K, V> valueRef = entries.get(key);
        return valueRef == null ? null : valueRef.get();
    }

    static class WeakEntry<K, V> extends WeakReference<V> {
        /**
         * Lets a cleared reference taken from the queue find its own map slot.
         */
        K key;

        public WeakEntry(K key, V value,
                         ReferenceQueue<V> refQueue) {
            super(value, refQueue);
            this.key = key;
        }
    }
}
