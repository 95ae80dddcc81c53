package zalrenix;

/**
 * An abstract lazily initialized singleton
 *
 * @param <T> Object type
 * @param <P> Construction parameter type
 */
public abstract class LazySingleton<T, P>
{
    /**
     * Volatile, so a reference stored inside the lock is seen fully built on the unlocked fast
     * path.
     */
    private volatile T mInstance;

    /**
     * Get singleton object
     *
     * @param param Construction parameter
     * @return The single instance
     */
    public final T get(P param)
    {
        if (mInstance == null)
        {
            synchronized (this)
            {
                if (mInstance == null)
                {
                    // Only the first successful call's param is used; later params are ignored. If
                    // create returns null, the next call creates again.
                    mInstance = create(param);
                }
            }
        }

        return mInstance;
    }

    /**
     * Create object instance
     *
     * @param param Construction parameter
     * @return Constructed instance
     */
    protected abstract T create(P param);
}
