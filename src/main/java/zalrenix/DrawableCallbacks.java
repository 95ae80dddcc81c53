/*
 * Lets a loader deliver a drawable to a view held only weakly, applying it at once or posting it
 * to the view's queue when the subclass asks to defer an asynchronous result.
 */
package zalrenix;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.lang.ref.WeakReference;

public abstract interface DrawableCallbacks
{
  public static abstract class ViewDrawableCallback<V extends View> extends WeakReference<V>
    implements DrawableLoader.DrawableTarget
  {
    private Runnable pendingRunnable;

    public ViewDrawableCallback(V view)
    {
      super(view);
    }

    @Override
    public void onDrawableReady(Drawable drawable, boolean async)
    {
      // If the view has been collected, the drawable is dropped.
      View view = get();
      if (view != null)
      {
        // Cancels an update posted earlier but not yet run, so an older drawable cannot overwrite
        // this one.
        if (this.pendingRunnable != null)
        {
          view.removeCallbacks(this.pendingRunnable);
          this.pendingRunnable = null;
        }
        if ((async) && (shouldDeferUpdate()))
        {
          this.pendingRunnable = () -> {
            applyDrawable(drawable);
            this.pendingRunnable = null;
          };
          view.post(this.pendingRunnable);
        }
        else
        {
          applyDrawable(drawable);
        }
      }
    }

    protected abstract void applyDrawable(Drawable drawable);

    protected abstract boolean shouldDeferUpdate();
  }
}
