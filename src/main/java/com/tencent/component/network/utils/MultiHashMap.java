package com.tencent.component.network.utils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一个键对应多个值的 HashMap；值按加入顺序存放
 */
public class MultiHashMap<K, V> extends HashMap<K, ArrayList<V>> {

    public void add(K key, V value) {
        ArrayList<V> list = get(key);
        if (list == null) {
            list = new ArrayList<>();
            put(key, list);
        }
        list.add(value);
    }

    /**
     * 该键下值的个数
     */
    public int sizeOf(K key) {
        ArrayList<V> list = get(key);
        return list == null ? 0 : list.size();
    }
}
