package com.tencent.component.utils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 键值数据包：按键存放任意值，并提供带类型的读取（类型不符或缺失时返回默认值）。
 */
public class Pack<K> implements Serializable {
    private static final long serialVersionUID = 6472510386257163455L;

    private final HashMap<K, Object> mMap = new HashMap<>();

    public Pack() {
    }

    public Pack(Pack<K> other) {
        putAll(other);
    }

    protected final Map<K, Object> getMap() {
        return mMap;
    }

    public synchronized void put(K key, Object value) {
        mMap.put(key, value);
    }

    public void putString(K key, String value) {
        put(key, value);
    }

    public void putInt(K key, int value) {
        put(key, value);
    }

    public void putLong(K key, long value) {
        put(key, value);
    }

    public void putBoolean(K key, boolean value) {
        put(key, value);
    }

    public void putByteArray(K key, byte[] value) {
        put(key, value);
    }

    public void putAll(Pack<K> other) {
        if (other != null && other != this) {
            HashMap<K, Object> copy;
            synchronized (other) {
                copy = new HashMap<>(other.mMap);
            }
            synchronized (this) {
                mMap.putAll(copy);
            }
        }
    }

    public synchronized Object get(K key) {
        return mMap.get(key);
    }

    public String getString(K key) {
        return getString(key, null);
    }

    public String getString(K key, String defaultValue) {
        Object value = get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getInt(K key) {
        return getInt(key, 0);
    }

    public int getInt(K key, int defaultValue) {
        Object value = get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public long getLong(K key) {
        return getLong(key, 0L);
    }

    public long getLong(K key, long defaultValue) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public boolean getBoolean(K key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(K key, boolean defaultValue) {
        Object value = get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public synchronized boolean containsKey(K key) {
        return mMap.containsKey(key);
    }

    public synchronized Object remove(K key) {
        return mMap.remove(key);
    }

    public synchronized Set<K> keySet() {
        return new java.util.HashSet<>(mMap.keySet());
    }

    public synchronized int size() {
        return mMap.size();
    }

    public synchronized boolean isEmpty() {
        return mMap.isEmpty();
    }

    public synchronized void clear() {
        mMap.clear();
    }

    @Override
    public synchronized String toString() {
        return "Pack" + mMap;
    }
}
