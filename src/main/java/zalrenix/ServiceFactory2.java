package zalrenix;

/**
 * 延迟创建的服务工厂：create() 生成实例，get() 首次调用时创建并缓存
 */
public abstract class ServiceFactory2<T> {
    private volatile Object instance;

    protected abstract Object create();

    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == null) {
            synchronized (this) {
                if (instance == null) {
                    instance = create();
                }
                result = instance;
            }
        }
        return (T) result;
    }
}
