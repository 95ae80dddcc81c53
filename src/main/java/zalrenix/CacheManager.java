package zalrenix;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory copy of the cached cloud result (the CACHE_* preferences). clear drops the copy;
 * setNeedsReload(true) tells the next reader to load it from the preferences again.
 */
public final class CacheManager {
    private static final Map<String, Object> entries = new ConcurrentHashMap<>();
    private static volatile boolean needsReload;

    private CacheManager() {
    }

    public static void put(String key, Object value) {
        if (value == null) {
            entries.remove(key);
        } else {
            entries.put(key, value);
        }
    }

    public static Object get(String key) {
        return entries.get(key);
    }

    public static void clear() {
        entries.clear();
    }

    public static void setNeedsReload(boolean reload) {
        needsReload = reload;
    }

    public static boolean needsReload() {
        return needsReload;
    }
}
