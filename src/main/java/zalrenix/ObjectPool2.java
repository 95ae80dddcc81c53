package zalrenix;

/**
 * 对象池：acquire 取出一个缓存对象（池空时新建，没有新建方式时为 null），release 放回
 */
public interface ObjectPool2<T> {
    T acquire();

    /**
     * @return 放回成功；池满时为 false
     */
    boolean release(T instance);

    static <T> ObjectPool2<T> create(int maxPoolSize) {
        return new SimplePool<>(maxPoolSize);
    }

    class SimplePool<T> implements ObjectPool2<T> {
        private final Object[] pool;
        private int poolSize;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public synchronized T acquire() {
            if (poolSize > 0) {
                int last = poolSize - 1;
                T instance = (T) pool[last];
                pool[last] = null;
                poolSize--;
                return instance;
            }
            return create();
        }

        @Override
        public synchronized boolean release(T instance) {
            if (instance == null) {
                return false;
            }
            for (int i = 0; i < poolSize; i++) {
                if (pool[i] == instance) {
                    throw new IllegalStateException("Already in the pool!");
                }
            }
            if (poolSize < pool.length) {
                pool[poolSize++] = instance;
                return true;
            }
            return false;
        }

        /**
         * 池空时新建对象，默认交给 {@link #newInstance()}
         */
        public T create() {
            return newInstance();
        }

        protected T newInstance() {
            return null;
        }
    }
}
