package zalrenix;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 按接口类型登记服务工厂，取用时由工厂延迟创建；未登记的类型返回 null
 */
public final class ServiceLocator {
    private static final ConcurrentHashMap<Class<?>, ServiceFactory2<?>> factories = new ConcurrentHashMap<>();

    private ServiceLocator() {
    }

    /**
     * 同一类型再次登记时替换原工厂
     */
    public static void register(Class<?> type, ServiceFactory2<?> factory) {
        factories.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> type) {
        ServiceFactory2<?> factory = factories.get(type);
        return factory == null ? null : (T) factory.get();
    }

    public static <T> T getService(Class<T> type) {
        return get(type);
    }
}
