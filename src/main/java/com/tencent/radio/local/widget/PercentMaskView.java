/*
 * Draws a filled pie wedge in a translucent colour over a fixed background drawable, sized to show
 * the fraction given to setPercent. The wedge's diameter is 42dp by default, set on the first
 * measure, unless setRadius has already set it. The wedge is centred by one offset taken from the
 * layout width and used for both the horizontal and vertical position.
 */
package com.tencent.radio.local.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;

import zalrenix.DisplayUtils;

public class PercentMaskView extends View
{
    private int diameter;
    private int offset;

    /**
     * With the default sweep of 360 a full disc is drawn until setPercent is called. A start of
     * 270 is the top, because Android angles run clockwise from three o'clock.
     */
    private int sweepAngle = 360;
    private int startAngle = 270;
    private int sectorBgColor = 0xb4000000;

    private float percent = 0f;

    private Paint paint = new Paint();
    private RectF rect = new RectF();

    public PercentMaskView(Context context)
    {
        super(context);
        setBackgroundResource(R.drawable.mask_singleprogram_small);
    }

    public PercentMaskView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundResource(R.drawable.mask_singleprogram_small);
    }

    public PercentMaskView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setBackgroundResource(R.drawable.mask_singleprogram_small);
    }

    private void updateGeometry()
    {
        // A zero diameter means setRadius has not run yet, so a radius set by the caller is not
        // overwritten on later measures.
        if (diameter == 0)
        {
            diameter = DisplayUtils.dpToPx(42.0F);
            // This needs non-null layout params with a pixel width. The same rule holds in
            // setRadius, so the view must have its layout params before that call.
            offset = (getLayoutParams().width - diameter) / 2;
        }
    }

    public void setSectorBg(int color)
    {
        sectorBgColor = color;
    }

    public void setPercent(float f)
    {
        percent = f;
        // The negative sweep draws counter-clockwise from the start angle. For example, f = 0.25
        // gives -90, a quarter wedge from the top toward nine o'clock; the int cast truncates
        // fractional degrees.
        sweepAngle = -1 * (int)(360 * f);
    }

    public void setStartAngle(int angle)
    {
        startAngle = angle;
    }

    public void setRadius(int radius)
    {
        diameter = radius * 2;
        offset = (getLayoutParams().width - diameter) / 2;
    }

    public float getPercent()
    {
        return percent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateGeometry();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setColor(sectorBgColor);
        rect.set(offset, offset, diameter + offset, diameter + offset);
        // useCenter = true joins the arc ends to the centre, so a filled sector is drawn rather
        // than a bare arc.
        canvas.drawArc(rect, startAngle, sweepAngle, true, paint);
    }
}
