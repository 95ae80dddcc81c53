/*
 * Wrapper drawable that notifies an optional listener on attach and detach; subclasses call the
 * notify methods, which do nothing while no listener is set.
 */
package zalrenix;

public abstract class ListenableDrawable extends WrapperDrawable
        implements Listenable
{
    private Listenable.StateListener listener;
    private int index = -1;

    public int getIndex()
    {
        return this.index;
    }

    protected final void notifyAttached()
    {
        if (this.listener != null)
            this.listener.onDrawableAttached(this);
    }

    protected final void notifyDetached()
    {
        if (this.listener != null)
            this.listener.onDrawableDetached(this);
    }
}
