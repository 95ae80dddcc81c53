package com.tencent.component.utils.config;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 配置表：字符串键值，以及按名称划分的子配置表（如按 section）。线程安全。
 */
public class ConfigManager {

    private final ConcurrentHashMap<String, String> values = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<String, ConfigManager> children = new ConcurrentHashMap<>();

    public String getString(String key) {
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        String value = key != null ? values.get(key) : null;
        return value != null ? value : defaultValue;
    }

    /**
     * value 为 null 时删除该键
     */
    public void putString(String key, String value) {
        if (value == null) {
            values.remove(key);
        } else {
            values.put(key, value);
        }
    }

    public ConfigManager getChild(String name) {
        return children.get(name);
    }

    public void putChild(String name, ConfigManager child) {
        if (child == null) {
            children.remove(name);
        } else {
            children.put(name, child);
        }
    }
}
