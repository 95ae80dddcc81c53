package zalrenix;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件类型到订阅者列表的映射，可在分发时并发修改
 */
class SubscriptionMap<K, V extends Subscriber> {

    private final ConcurrentHashMap<K, CopyOnWriteArrayList<V>> map = new ConcurrentHashMap<>();

    /**
     * @param unique 为 true 时同一接收者只登记一次
     * @return 是否新加入
     */
    boolean add(K key, V value, boolean unique) {
        CopyOnWriteArrayList<V> list = map.get(key);
        if (list == null) {
            CopyOnWriteArrayList<V> created = new CopyOnWriteArrayList<>();
            list = map.putIfAbsent(key, created);
            if (list == null) {
                list = created;
            }
        }
        synchronized (list) {
            if (unique) {
                Object receiver = value.getReceiver();
                for (V v : list) {
                    if (v == value || (receiver != null && v.getReceiver() == receiver)) {
                        return false;
                    }
                }
            }
            list.add(value);
            return true;
        }
    }

    /**
     * 移除与 match 相等的第一个订阅者（以 match.equals(订阅者) 判断）
     */
    V removeValue(K key, Object match) {
        CopyOnWriteArrayList<V> list = map.get(key);
        if (list == null) {
            return null;
        }
        synchronized (list) {
            for (V v : list) {
                if (match == v || match.equals(v)) {
                    list.remove(v);
                    return v;
                }
            }
        }
        return null;
    }

    List<V> getValues(K key) {
        return map.get(key);
    }
}
