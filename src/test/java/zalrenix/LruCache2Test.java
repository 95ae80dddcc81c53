package zalrenix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The least recently used entries go first once the weighed size passes the maximum. */
public class LruCache2Test {

    @Test
    public void evictsLeastRecentlyUsedBySize() {
        final List<String> evicted = new ArrayList<>();
        LruCache2<String, String> cache = new LruCache2<String, String>(10) {
            @Override
            protected long sizeOf(String key, String value) {
                return value.length();
            }

            @Override
            protected void entryRemoved(boolean evict, String key, String oldValue, String newValue) {
                if (evict) {
                    evicted.add(key);
                }
            }
        };
        cache.put("a", "1234");
        cache.put("b", "1234");
        cache.get("a");
        cache.put("c", "1234");
        assertEquals(8, cache.size());
        assertNull(cache.get("b"));
        assertEquals("1234", cache.get("a"));
        assertEquals(1, evicted.size());
        assertEquals("b", evicted.get(0));
    }
}
