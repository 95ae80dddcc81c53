package zalrenix;

import java.util.HashMap;
import java.util.Map;

/**
 * The WNS configuration pushed by the service: sections of key/value pairs. getLong looks a key up
 * in every section.
 */
public class ConfigTable {
    private final Map<String, Map<String, Object>> sections = new HashMap<>();

    public synchronized void load(Map<String, Map<String, Object>> config) {
        sections.clear();
        if (config != null) {
            sections.putAll(config);
        }
    }

    public synchronized Object get(String key) {
        for (Map<String, Object> section : sections.values()) {
            if (section != null && section.containsKey(key)) {
                return section.get(key);
            }
        }
        return null;
    }

    /** The value of key, or def when no section has it. */
    public Object a(String key, Object def) {
        Object value = get(key);
        return value != null ? value : def;
    }

    public long a(String key, long def) {
        return getLong(key, def);
    }

    public long a(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        Object value = get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value != null) {
            try {
                return Long.parseLong(value.toString().trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return def;
    }
}
