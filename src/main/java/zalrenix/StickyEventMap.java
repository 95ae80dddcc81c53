package zalrenix;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 每个事件类型只保留最新的粘性事件
 */
class StickyEventMap<K, V> {

    private final ConcurrentHashMap<K, V> map = new ConcurrentHashMap<>();

    void put(K type, V event) {
        map.put(type, event);
    }

    V get(K type) {
        return map.get(type);
    }
}
