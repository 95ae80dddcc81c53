/*
 * Draws a vertical slider that shows one alpha value as a thumb icon placed between a minimum and
 * a maximum. Each setter stores its value and clamps the current alpha into range. It then
 * requests a redraw. Each draw recomputes the thumb and line rectangles from the view's current
 * size. activate and deactivate switch the highlighted state: when highlighted, a line is drawn
 * above and below the thumb; otherwise only the thumb is drawn.
 */
package com.tencent.radio.poster.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;

import zalrenix.RadioUtil;

public class PosterAlphaSeekBar extends View {
    /**
     * Both sizes are read once, when the class loads, and are shared by every instance.
     */
    private static final int iconSize = RadioUtil.getDimensionPixelSize2(R.dimen.poster_alpha_seekbar_icon_size);
    private static final int lineWidth = RadioUtil.getDimensionPixelSize2(R.dimen.poster_alpha_seekbar_line_width);
    private Paint linePaint;

    private Drawable normalDrawable;
    private Drawable highlightDrawable;

    /**
     * These rectangles are allocated once in init and overwritten on each draw by updateBounds.
     */
    private Rect thumbBounds;
    private Rect upperLineBounds;
    private Rect lowerLineBounds;

    private int minAlpha;
    private int maxAlpha;
    private int currentAlpha;
    private boolean highlighted;

    public PosterAlphaSeekBar(Context context) {
        this(context, null);
    }

    public PosterAlphaSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PosterAlphaSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * No check keeps min at or below max, so the two range setters can be called in either order.
     */
    public void setMinAlpha(int minAlpha) {
        this.minAlpha = minAlpha;
        clampAlpha();
    }

    public void setMaxAlpha(int maxAlpha) {
        this.maxAlpha = maxAlpha;
        clampAlpha();
    }

    public int getCurrentAlpha() {
        return currentAlpha;
    }

    public void setCurrentAlpha(int currentAlpha) {
        this.currentAlpha = currentAlpha;
        clampAlpha();
    }

    public int getMaxAlpha() {
        return maxAlpha;
    }

    public int getMinAlpha() {
        return minAlpha;
    }

    /**
     * The redraw is requested only when the state actually changes.
     */
    public void activate() {
        if (!highlighted) {
            highlighted = true;
            invalidate();
        }
    }

    public void deactivate() {
        if (highlighted) {
            highlighted = false;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bounds are recomputed on every draw, so they follow both size changes and alpha changes.
        updateBounds();

        if (highlighted) {
            canvas.drawRect(upperLineBounds, linePaint);
            highlightDrawable.setBounds(thumbBounds);
            highlightDrawable.draw(canvas);
            canvas.drawRect(lowerLineBounds, linePaint);
        } else {
            normalDrawable.setBounds(thumbBounds);
            normalDrawable.draw(canvas);
        }
    }

    private void init() {
        minAlpha = 0;
        maxAlpha = 255;
        currentAlpha = 0;

        // Both drawables come from the same resource, so the highlighted state differs only by the
        // two lines.
        normalDrawable = getResources().getDrawable(R.drawable.ic_luminance_small2);
        highlightDrawable = getResources().getDrawable(R.drawable.ic_luminance_small2);

        thumbBounds = new Rect();
        upperLineBounds = new Rect();
        lowerLineBounds = new Rect();

        linePaint = new Paint();
        linePaint.setColor(RadioUtil.getColor2(R.color.text_highlight));
        linePaint.setAntiAlias(true);

        highlighted = false;
    }

    /**
     * The max check runs last, so it wins when min exceeds max; with min 200, max 100 and current
     * 50, current becomes 200 and then 100.
     */
    private void clampAlpha() {
        if (currentAlpha < minAlpha) {
            currentAlpha = minAlpha;
        }

        if (currentAlpha > maxAlpha) {
            currentAlpha = maxAlpha;
        }

        invalidate();
    }

    private void updateBounds() {
        int height = getHeight();
        int width = getWidth();
        // Example with height 100 and icon size 20, giving a travel range of 80: at current equal
        // to min, offset is 80 and the thumb spans 0 to 20 at the top; at current equal to max,
        // offset is 0 and the thumb spans 80 to 100 at the bottom.
        int travelRange = getHeight() - iconSize;
        // Distance of the thumb from the bottom edge; a higher alpha moves the thumb up.
        int offset = travelRange - (currentAlpha - minAlpha) * travelRange / (maxAlpha - minAlpha);

        thumbBounds.left = (width - iconSize) / 2;
        thumbBounds.right = thumbBounds.left + iconSize;
        thumbBounds.bottom = height - offset;
        thumbBounds.top = thumbBounds.bottom - iconSize;

        upperLineBounds.left = (width - lineWidth) / 2;
        upperLineBounds.top = 0;
        upperLineBounds.right = upperLineBounds.left + lineWidth;
        // This leaves a 6-pixel gap between the upper line and the thumb; the lower line keeps the
        // same gap below it.
        upperLineBounds.bottom = thumbBounds.top - 6;

        lowerLineBounds.left = upperLineBounds.left;
        lowerLineBounds.top = thumbBounds.bottom + 6;
        lowerLineBounds.right = upperLineBounds.right;
        lowerLineBounds.bottom = height;
    }
}
