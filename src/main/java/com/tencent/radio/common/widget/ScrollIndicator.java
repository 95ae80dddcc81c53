/*
 * Draws a single horizontal bar, one column wide, along the top edge of the view, starting at the
 * current horizontal offset. Its sizes are worked out lazily on the first draw after measurement
 * or after a column count change, because the stroke width and column width both depend on the
 * measured size.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.tencent.radio.R;

import zalrenix.ResourceUtils;

/**
 * 一条类似 Material Design Tabs 的滚动条
 */
public class ScrollIndicator extends View 
{
    public ScrollIndicator(Context context) 
    {
        super(context);
    }

    public ScrollIndicator(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
    }

    /**
     * Resolved once when the class is initialized, so every instance starts with the same theme
     * color.
     */
    private static final int defaultColor = ResourceUtils.getColor2(R.color.radio_B1);

    private boolean initialized = false;

    private int columnCount = 2;
    private float columnWidth;
    private float offset = 0.0f;
    private int indicatorColor = defaultColor;

    private Paint paint = new Paint();

    private Runnable pendingAction;

    public void setIndicatorColor(int color)
    {
        if(indicatorColor != color)
        {
            indicatorColor = color;
            // The paint is updated directly here; initialize also reapplies indicatorColor
            // whenever it reruns.
            paint.setColor(indicatorColor);
        }
    }

    public void setColumnCount(int count)
    {
        if(count > 0)
        {
            this.columnCount = count;
            // Clearing the flag makes the next onDraw recompute columnWidth; for example, a 300 px
            // wide view with count 3 gets 100 px columns.
            initialized = false;
            postInvalidate();
        }else{
            throw new IllegalArgumentException();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        initialize();

        // The stroke is centered on y = 0 and is as wide as the view is tall, so only the lower
        // half of the stroke lands inside the view.
        canvas.drawLine(offset, 0.0f, offset + columnWidth, 0.0f, paint);

        super.onDraw(canvas);
    }

    // Sets up the paint and column width once the view has been measured
    private void initialize(){
        if(!initialized){
            initialized = true;
            paint.setAntiAlias(true);
            paint.setColor(indicatorColor);
            paint.setStrokeWidth((float) getMeasuredHeight());

            columnWidth = (float)getMeasuredWidth() / (float)columnCount;

            // The pending action is cleared before it runs, so it fires at most once per
            // initialization even if it leads to another draw.
            Runnable runnable = pendingAction;
            pendingAction = null;

            if(runnable != null){
                runnable.run();
            }
        }
    }

    class InterpolatorHolder
    {
        private Interpolator interpolator = new AccelerateDecelerateInterpolator();
    }

    private InterpolatorHolder holder = new InterpolatorHolder();
}
