/*
 * Wraps another drawable and, when wrapStrategy is 1 and matchBounds is true, sizes the wrapped
 * drawable to at least this drawable's bounds, using its intrinsic size as a floor, then clips
 * drawing to those bounds so any overflow is cut off. Otherwise bounds changes and drawing go
 * straight to DrawableWrapper. onBoundsChange and draw test the same condition, so an enlarged
 * child is clipped. It reports no intrinsic or minimum size of its own.
 */
package com.tencent.radio.common.widget.drawable;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.appcompat.graphics.drawable.DrawableWrapper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Drawable的一个wrapper，只能用来包装其他Drawable。<br>
 * 策略为1且matchBounds时，被包装的drawable至少铺满bounds，并在绘制时裁剪到bounds。
 */
public class MatchBoundsDrawable extends DrawableWrapper
{
    @Retention(RetentionPolicy.SOURCE)
    public @interface WrapStrategy
    {
    }

    private int wrapStrategy;
    private boolean matchBounds;

    @Override
    @SuppressLint("RestrictedAPI")
    public void onBoundsChange(Rect bounds)
    {
        if (wrapStrategy == 1 && matchBounds)
        {
            Drawable wrapped = getWrappedDrawable();
            // Example: a 200x100 intrinsic child in 150x300 bounds gets bounds 0,0,200,300,
            // covering the bounds and reaching 50 px past the right edge. An intrinsic size of -1
            // loses to any bounds size.
            wrapped.setBounds(0, 0, Math.max(wrapped.getIntrinsicWidth(), bounds.width()),
                    Math.max(wrapped.getIntrinsicHeight(), bounds.height()));
        } else
        {
            super.onBoundsChange(bounds);
        }
    }

    @Override
    @SuppressLint("RestrictedAPI")
    public void draw(Canvas canvas)
    {
        if (wrapStrategy == 1 && matchBounds)
        {
            // Keeping the save count lets restoreToCount drop the clip along with any saves left
            // behind by the wrapped draw.
            int save = canvas.save();
            canvas.clipRect(getBounds());
            super.draw(canvas);
            canvas.restoreToCount(save);
        } else
        {
            super.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth()
    {
        // -1 means no intrinsic size, so layouts stretch this drawable to whatever bounds they
        // give it rather than using the wrapped drawable's size.
        return -1;
    }

    @Override
    public int getIntrinsicHeight()
    {
        return -1;
    }

    @Override
    public int getMinimumWidth()
    {
        // A minimum of 0 lets the drawable shrink to any bounds.
        return 0;
    }

    @Override
    public int getMinimumHeight()
    {
        return 0;
    }

    protected MatchBoundsDrawable()
    {
        super(null);
    }
}
