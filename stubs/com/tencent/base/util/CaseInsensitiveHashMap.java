// Stand-in for the WNS base library's CaseInsensitiveHashMap (Tencent, not served): a map whose keys ignore case.
package com.tencent.base.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CaseInsensitiveHashMap<V> extends HashMap<String, V> {
    private static final long serialVersionUID = 1L;

    @Override
    public V put(String key, V value) {
        return super.put(key == null ? null : key.toLowerCase(Locale.US), value);
    }

    @Override
    public V get(Object key) {
        return super.get(key instanceof String ? ((String) key).toLowerCase(Locale.US) : key);
    }

    @Override
    public boolean containsKey(Object key) {
        return super.containsKey(key instanceof String ? ((String) key).toLowerCase(Locale.US) : key);
    }

    /** Copies a two-level config map into case-insensitive maps; null stays null. */
    public static Map<String, Map<String, Object>> transform(Map<String, Map<String, Object>> src) {
        if (src == null) {
            return null;
        }
        CaseInsensitiveHashMap<Map<String, Object>> out = new CaseInsensitiveHashMap<>();
        for (Map.Entry<String, Map<String, Object>> e : src.entrySet()) {
            CaseInsensitiveHashMap<Object> inner = new CaseInsensitiveHashMap<>();
            if (e.getValue() != null) {
                inner.putAll(e.getValue());
            }
            out.put(e.getKey(), inner);
        }
        return out;
    }

    @Override
    public void putAll(Map<? extends String, ? extends V> m) {
        for (Map.Entry<? extends String, ? extends V> e : m.entrySet()) {
            put(e.getKey(), e.getValue());
        }
    }
}
