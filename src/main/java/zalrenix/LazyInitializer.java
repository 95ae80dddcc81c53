/*
 * Creates a value once, either ahead of time on a supplied executor through initAsync or on demand
 * from get2, and caches the result or the failure. Both paths go through initOnce, which checks
 * the initialized flag before and inside a lock on this instance, so create() runs at most once.
 */
package zalrenix;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public abstract class LazyInitializer<T>
{
    private volatile boolean initialized;
    private volatile T value;
    private volatile Throwable error;
    private final long timeoutMs;

    public LazyInitializer(long timeoutMs)
    {
        this.timeoutMs = timeoutMs;
    }

    public LazyInitializer()
    {
        // Debug builds fail any create() taking longer than 5000 ms; other builds use
        // Long.MAX_VALUE, which the elapsed time cannot exceed.
        this(AppConfig.getInstance().getApp().isDebugBuild() ? 5000L : Long.MAX_VALUE);
    }

    public final void initAsync(@NonNull Executor executor)
    {
        executor.execute(() -> initOnce());
    }

    @AnyThread
    private void initOnce()
    {
        if (this.initialized) {
            return;
        }
        synchronized (this)
        {
            if (this.initialized) {
                return;
            }
            long current = System.currentTimeMillis();
            try
            {
                // The value is stored before the time check, but an over-time create() still
                // records an error, so get2 then throws instead of returning it.
                this.value = create();
                long elapsed = System.currentTimeMillis() - current;
                if (elapsed > this.timeoutMs) {
                    throw new IllegalStateException("create() operation timed out:" + elapsed + "ms on " + getClass().getName());
                }
                Logger3.info("LazyInitializer", "init: cost time=" + elapsed + "ms on " + getClass().getName());
            }
            catch (Throwable t)
            {
                this.error = t;
                throw t;
            }
            finally
            {
                // Set even after a failure, so create() is not retried; every later get2 call
                // throws IllegalStateException wrapping the stored error.
                this.initialized = true;
            }
        }
    }

    protected abstract T create();

    public final T get2()
            throws IllegalStateException
    {
        if (!this.initialized) {
            synchronized (this)
            {
                if (!this.initialized)
                {
                    Logger3.warn("LazyInitializer", "calling get() while create() is still not called/finished");
                    initOnce();
                }
            }
        }
        if (this.error != null) {
            throw new IllegalStateException("exception in create()", this.error);
        }
        return this.value;
    }
}
