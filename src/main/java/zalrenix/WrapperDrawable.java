/*
 * Drawable that forwards drawing, bounds, state, level, visibility, padding and size queries to
 * one wrapped child held in a WrapperState, and relays the child's invalidate and schedule
 * callbacks as its own. Alpha and color filter live on the wrapper, while the child, dither and
 * configuration flags live in the state, which also serves as the ConstantState shared with
 * copies. A state must be installed through setState before any other call, since most methods
 * read it without a null check. Subclasses supply the concrete state because WrapperState leaves
 * newDrawable abstract.
 */
package zalrenix;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class WrapperDrawable extends Drawable
        implements Drawable.Callback
{
    private boolean mutated;
    private ColorFilter colorFilter;
    private WrapperState state;
    private int alpha = 255;

    /**
     * The child's callback is this wrapper, so its invalidations surface as invalidations of the
     * wrapper; which drawable asked is not checked.
     */
    public void invalidateDrawable(Drawable paramDrawable)
    {
        invalidateSelf();
    }

    public void scheduleDrawable(Drawable paramDrawable, Runnable paramRunnable, long paramLong)
    {
        scheduleSelf(paramRunnable, paramLong);
    }

    public void unscheduleDrawable(Drawable paramDrawable, Runnable paramRunnable)
    {
        unscheduleSelf(paramRunnable);
    }

    public void draw(Canvas paramCanvas)
    {
        if (this.state.drawable == null)
            return;
        this.state.drawable.draw(paramCanvas);
    }

    public int getChangingConfigurations()
    {
        // Combines the base flags with those stored in the state, including the child's flags
        // captured at the last setDrawable.
        return (super.getChangingConfigurations() | this.state.changingConfigs) | this.state.drawableConfigs;
    }

    public boolean getPadding(Rect paramRect)
    {
        if (this.state.drawable != null)
            return this.state.drawable.getPadding(paramRect);
        return super.getPadding(paramRect);
    }

    public boolean setVisible(boolean paramBoolean1, boolean paramBoolean2)
    {
        // The wrapper's own change flag is returned; the child is always told, but its result is
        // ignored.
        boolean bool = super.setVisible(paramBoolean1, paramBoolean2);
        if (this.state.drawable != null)
            this.state.drawable.setVisible(paramBoolean1, paramBoolean2);
        return bool;
    }

    public void setAlpha(int paramInt)
    {
        // Forwarded only on change: the field starts at 255, so setAlpha(255) on a fresh wrapper
        // reaches no child, while setDrawable still copies the wrapper's alpha onto a new child.
        if (this.alpha != paramInt)
        {
            this.alpha = paramInt;
            if (this.state.drawable != null)
                this.state.drawable.setAlpha(paramInt);
        }
    }

    public int getAlpha()
    {
        return this.alpha;
    }

    public void setColorFilter(ColorFilter paramColorFilter)
    {
        // Compared by reference, so passing the same filter object again is not forwarded.
        if (this.colorFilter != paramColorFilter)
        {
            this.colorFilter = paramColorFilter;
            if (this.state.drawable != null)
                this.state.drawable.setColorFilter(paramColorFilter);
        }
    }

    public void setDither(boolean paramBoolean)
    {
        // Dither is held in the state, so wrappers sharing one state share the flag.
        if (this.state.dither != paramBoolean)
        {
            this.state.dither = paramBoolean;
            if (this.state.drawable != null)
                this.state.drawable.setDither(paramBoolean);
        }
    }

    public int getOpacity()
    {
        if (this.state.drawable != null)
            return this.state.drawable.getOpacity();
        // Reported when nothing is wrapped.
        return PixelFormat.TRANSPARENT;
    }

    public boolean isStateful()
    {
        // Without a child the wrapper is not stateful, so state changes have nothing to forward.
        return (this.state.drawable != null) && (this.state.drawable.isStateful());
    }

    protected boolean onStateChange(int[] paramArrayOfInt)
    {
        // Reports a change only if the child reports one.
        return (this.state.drawable != null) && (this.state.drawable.setState(paramArrayOfInt));
    }

    protected boolean onLevelChange(int paramInt)
    {
        return (this.state.drawable != null) && (this.state.drawable.setLevel(paramInt));
    }

    protected void onBoundsChange(Rect paramRect)
    {
        // The child always takes the wrapper's full bounds.
        if (this.state.drawable != null)
            this.state.drawable.setBounds(paramRect);
    }

    public int getIntrinsicWidth()
    {
        if (this.state.drawable != null)
            return this.state.drawable.getIntrinsicWidth();
        // -1 means no intrinsic size when nothing is wrapped.
        return -1;
    }

    public int getIntrinsicHeight()
    {
        if (this.state.drawable != null)
            return this.state.drawable.getIntrinsicHeight();
        return -1;
    }

    public int getMinimumWidth()
    {
        if (this.state.drawable != null)
            return this.state.drawable.getMinimumWidth();
        return 0;
    }

    public int getMinimumHeight()
    {
        if (this.state.drawable != null)
            return this.state.drawable.getMinimumHeight();
        return 0;
    }

    public Drawable.ConstantState getConstantState()
    {
        WrapperState localWrapperState = null;
        // null is returned when the child cannot be recreated from a constant state; otherwise the
        // state first records the current changing configurations.
        if (this.state.isConstantStateAvailable())
        {
            this.state.changingConfigs = getChangingConfigurations();
            localWrapperState = this.state;
        }
        return localWrapperState;
    }

    public Drawable mutate()
    {
        // Runs once per wrapper; the child is mutated and the state marked as mutated.
        if ((!this.mutated) && (super.mutate() == this))
        {
            this.state.mutateDrawable();
            this.mutated = true;
        }
        return this;
    }

    public void setDrawable(Drawable d)
    {
        // Invalidates because the drawn content changes with the child.
        this.state.setDrawable(d);
        invalidateSelf();
    }

    protected void setState(WrapperState paramWrapperState)
    {
        this.state = paramWrapperState;
    }

    public static abstract class WrapperState extends Drawable.ConstantState
    {
        final WrapperDrawable owner;
        final Resources resources;
        Drawable drawable;
        public int changingConfigs;
        int drawableConfigs;
        boolean mutatedFlag;
        boolean dither = true;

        protected WrapperState(WrapperState paramWrapperState, WrapperDrawable paramWrapperDrawable, Resources paramResources)
        {
            this.owner = paramWrapperDrawable;
            this.resources = paramResources;
            // Copying from an existing state clones its child through the child's constant state
            // with the given resources and points the clone's callback at the new owner;
            // getConstantState hands out a state only when that constant state exists.
            if (paramWrapperState != null)
            {
                this.changingConfigs = paramWrapperState.changingConfigs;
                this.drawableConfigs = paramWrapperState.drawableConfigs;
                if (paramWrapperState.drawable != null)
                {
                    this.drawable = paramWrapperState.drawable.getConstantState().newDrawable(paramResources);
                    this.drawable.setCallback(paramWrapperDrawable);
                }
                this.dither = paramWrapperState.dither;
                this.mutatedFlag = paramWrapperState.mutatedFlag;
            }
        }

        public int getChangingConfigurations()
        {
            return this.changingConfigs | this.drawableConfigs;
        }

        public final void setDrawable(Drawable paramDrawable)
        {
            // Setting the same instance again does nothing; otherwise the old child is detached
            // and the new one is matched to the owner's alpha, visibility, dither, filter, state,
            // level and bounds before it is stored.
            if (this.drawable != paramDrawable)
            {
                if (this.drawable != null)
                    this.drawable.setCallback(null);
                if (paramDrawable != null)
                {
                    paramDrawable.setCallback(this.owner);
                    paramDrawable.setAlpha(this.owner.alpha);
                    paramDrawable.setVisible(this.owner.isVisible(), true);
                    paramDrawable.setDither(this.dither);
                    paramDrawable.setColorFilter(this.owner.colorFilter);
                    paramDrawable.setState(this.owner.getState());
                    paramDrawable.setLevel(this.owner.getLevel());
                    paramDrawable.setBounds(this.owner.getBounds());
                }
                this.drawable = paramDrawable;
                int i;
                // drawableConfigs follows the current child and is 0 when the child is cleared.
                if (this.drawable != null)
                    i = this.drawable.getChangingConfigurations();
                else
                    i = 0;
                this.drawableConfigs = i;
            }
        }

        final void mutateDrawable()
        {
            if (this.drawable != null)
                this.drawable.mutate();
            this.mutatedFlag = true;
        }

        public boolean isConstantStateAvailable()
        {
            // True with no child, since an empty state can always be shared.
            return (this.drawable == null) || (this.drawable.getConstantState() != null);
        }
    }
}
