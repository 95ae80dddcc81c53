package zalrenix;

/**
 * 延迟创建的单例，创建参数为可变参数
 *
 * @param <T> 对象类型
 * @param <P> 创建参数类型
 */
public abstract class Singleton2<T, P> {
    private volatile T mInstance;

    @SafeVarargs
    public final T get(P... params) {
        if (mInstance == null) {
            synchronized (this) {
                if (mInstance == null) {
                    mInstance = create(params);
                }
            }
        }
        return mInstance;
    }

    protected abstract T create(P... params);
}
