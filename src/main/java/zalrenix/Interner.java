/*
 * Maps each value to one shared instance per key: intern gets a key from the canonicalizer, looks
 * it up in a weak-valued cache, and returns the cached object, stores the new one, or stores a
 * merge of both.
 */
package zalrenix;

public class Interner<V> {

    public interface Canonicalizer<Key, Value> {
        public Key keyOf(Value target);

        public Value merge(Value origin, Value newObj);
    }

    private final WeakValueCache<Object, V> cache = new WeakValueCache<Object, V>();
    private final Canonicalizer<Object, V> canonicalizer;

    public Interner(Canonicalizer<?, V> c) {
        this.canonicalizer = (Canonicalizer<Object, V>) c;
    }

    public Interner() {
        this(new Canonicalizer<Object, V>() {

            @Override
            public Object keyOf(V target) {
                return target;
            }

            @Override
            public V merge(V origin, V newObj) {
                return origin;
            }

        });
    }

    /**
     * Synchronized so the lookup, merge and store happen as one step; a null target returns null
     * without touching the cache.
     */
    public synchronized V intern(V target) {
        if (target != null) {
            Object key = canonicalizer.keyOf(target);
            V canonical = cache.get(key);
            // An equal cached object is returned in place of target; a missing entry falls through
            // because equals(null) is false.
            if (!target.equals(canonical)) {
                V merged;
                if (canonical != null) {
                    merged = canonicalizer.merge(canonical, target);
                } else {
                    merged = target;
                }
                // The default merge returns the cached object, so nothing is stored; a merge that
                // yields another object replaces the entry under the same key.
                if (canonical != merged) {
                    cache.put(key, merged);
                }

                return merged;
            } else {
                return canonical;
            }
        } else {
            return null;
        }
    }
}
