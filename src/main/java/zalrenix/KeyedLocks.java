/*
 * Hands out one ReentrantLock per key and creates it on first request. Equal keys always get the
 * same instance, and null keys share one default lock. Entries are never removed from the map.
 */
package zalrenix;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class KeyedLocks<K> {
    private volatile Lock defaultLock;
    private final ConcurrentHashMap<K, Lock> locks = new ConcurrentHashMap<K, Lock>();

    public Lock getLock(K key) {
        return lockFor(key);
    }

    private Lock lockFor(K skey) {
        Lock l;
        if (skey == null) {
            l = getDefaultLock();
        } else {
            l = locks.get(skey);
            if (l == null) {
                final Lock nl = createLock();
                // If another thread stored a lock first, putIfAbsent returns that lock and nl is
                // discarded, so both threads end up holding the same lock.
                l = locks.putIfAbsent(skey, nl);
                if (l == null) {
                    l = nl;
                }
            }
        }
        return l;
    }

    private Lock getDefaultLock() {
        Lock ld;
        if (defaultLock != null) {
            ld = defaultLock;
        } else {
            // Double-checked creation guarded by the map's monitor. defaultLock is volatile so
            // that the unsynchronized fast path sees a fully built lock.
            synchronized (locks) {
                if (defaultLock != null) {
                    ld = defaultLock;
                } else {
                    defaultLock = ld = createLock();
                }
            }
        }
        return ld;
    }

    private Lock createLock() {
        return new ReentrantLock();
    }
}
