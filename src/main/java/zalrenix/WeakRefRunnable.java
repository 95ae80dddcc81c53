/*
 * Base for runnables that reach their target only weakly; get() returns null once the target is
 * collected, so run has to check it.
 */
package zalrenix;

import java.lang.ref.WeakReference;

public abstract class WeakRefRunnable<T>
        implements Runnable
{
    private WeakReference<T> ref;

    public WeakRefRunnable(T object)
    {
        this.ref = new WeakReference(object);
    }

    protected T get()
    {
        return this.ref != null ? this.ref.get() : null;
    }
}
