package com.tencent.component.plugin;

/**
 * What a plugin hands to the host: objects looked up by key (e.g. a protocol implementation).
 */
public interface PluginDAO {
    /**
     * @return the object the plugin keeps under key, or defaultValue when it has none.
     */
    Object get(String key, Object defaultValue);
}
