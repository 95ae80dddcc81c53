package zalrenix;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.concurrent.ConcurrentHashMap;

import vapor.event.ClassHierarchy;
import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 订阅者类型索引：扫描类型层级中带 {@link Subscribe} 的单参数方法，按类型缓存结果。
 */
class ClassHierarchyIndex {

    /**
     * 没有订阅方法的类型也缓存（值为此占位），避免重复扫描
     */
    private static final SubscriberInfo NONE = new SubscriberInfo();

    private final ClassHierarchy hierarchy;
    private final ConcurrentHashMap<Class<?>, SubscriberInfo> infos = new ConcurrentHashMap<>();

    ClassHierarchyIndex(ClassHierarchy hierarchy) {
        this.hierarchy = hierarchy;
    }

    ClassHierarchy getHierarchy() {
        return hierarchy;
    }

    /**
     * 取得类型的订阅信息，必要时扫描；没有订阅方法时返回 null
     */
    SubscriberInfo resolve(Class<?> type) {
        SubscriberInfo info = infos.get(type);
        if (info == null) {
            info = scan(type);
            SubscriberInfo prev = infos.putIfAbsent(type, info);
            if (prev != null) {
                info = prev;
            }
        }
        return info == NONE ? null : info;
    }

    /**
     * 只查已扫描过的类型
     */
    SubscriberInfo find(Class<?> type) {
        SubscriberInfo info = infos.get(type);
        return info == NONE ? null : info;
    }

    private SubscriberInfo scan(Class<?> type) {
        SubscriberInfo info = new SubscriberInfo();
        for (Class<?> c : hierarchy.typesOf(type)) {
            for (Method method : c.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] params = method.getParameterTypes();
                if (params.length != 1 || Modifier.isStatic(method.getModifiers())) {
                    android.util.Log.w("EventCenter", "@Subscribe method needs one parameter and an instance, ignored: " + method);
                    continue;
                }
                // 子类覆盖的方法只登记一次
                if (info.hasOverride(method)) {
                    continue;
                }
                EventMode mode = subscribe.mode() != EventMode.INHERITED ? subscribe.mode() : subscribe.a();
                method.setAccessible(true);
                info.add(boxed(params[0]), new EventMethod(method, mode));
            }
        }
        return info.isEmpty() ? NONE : info;
    }

    private static Class<?> boxed(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == boolean.class) return Boolean.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == byte.class) return Byte.class;
        if (type == short.class) return Short.class;
        if (type == char.class) return Character.class;
        return type;
    }
}
