package com.tencent.radio.running.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

/**
 * 跑步步频表盘：270° 的圆弧，按当前值占最大值的比例填色，目标值处画一个刻度，中间显示当前值。
 */
public class SpeedDialView extends View
{
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint targetPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    private int currentValue;
    private int maxValue;
    private int targetValue;

    public SpeedDialView(Context context)
    {
        this(context, null);
    }

    public SpeedDialView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        float stroke = 6 * density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(0x33FFFFFF);
        valuePaint.set(trackPaint);
        valuePaint.setColor(Color.rgb(210, 169, 89));
        targetPaint.set(trackPaint);
        targetPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(36 * density);
    }

    public void setCurrentValue(int value)
    {
        currentValue = value;
        invalidate();
    }

    public void setMaxAndTargetValue(int maxValue, int targetValue)
    {
        this.maxValue = maxValue;
        this.targetValue = targetValue;
        invalidate();
    }

    /**
     * 中间数字的字体，null 为默认字体。
     */
    public void setTypeface(Typeface typeface)
    {
        textPaint.setTypeface(typeface);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        arcRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        if (maxValue > 0)
        {
            float ratio = Math.min(1f, Math.max(0f, currentValue / (float) maxValue));
            canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE * ratio, false, valuePaint);
            if (targetValue > 0 && targetValue <= maxValue)
            {
                float targetAngle = START_ANGLE + SWEEP_ANGLE * targetValue / maxValue;
                canvas.drawArc(arcRect, targetAngle - 1f, 2f, false, targetPaint);
            }
        }
        float baseline = arcRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(String.valueOf(currentValue), arcRect.centerX(), baseline, textPaint);
    }
}
