/*
 * Marks drawables that report being attached or detached to a StateListener.
 */
package zalrenix;

import android.graphics.drawable.Drawable;

public abstract interface Listenable
{
    public static abstract interface StateListener
    {
        public abstract void onDrawableAttached(Drawable paramDrawable);

        public abstract void onDrawableDetached(Drawable paramDrawable);
    }
}
