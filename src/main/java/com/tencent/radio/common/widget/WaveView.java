/*
 * Draws moving waves as copies of one cached filled path, one copy per entry in the speed array.
 * Each copy is shifted left by elapsed time times its speed, plus its index times the wave
 * distance, wrapped to one period. The path is rebuilt lazily whenever the dirty flag is set by
 * changes to height, period or baseline. While running, each draw schedules a delayed redraw of
 * the wave band. stop freezes the elapsed time, and start resumes from it.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

public class WaveView extends View
{
    /**
     * A shared empty array, so a null speed array draws nothing and the getter never returns null.
     */
    private static final float[] EMPTY_SPEEDS = new float[0];

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();

    /** 波峰波谷的距离 */
    private float waveHeight;
    /** 周期的长度 */
    private float periodLength;
    /** 波之间的距离 */
    private float waveDistance;
    /** 波的速度 in pixel/s */
    @NonNull
    private float[] waveMoveSpeed = EMPTY_SPEEDS;
    /** 距离底部的距离 */
    private float waveHorizon;
    /** 距离底部的距离占总体高度的百分比 */
    private float waveHorizonPercent = -1;
    /**
     * Baseline y in view coordinates, derived by updateHorizon.
     */
    private float waveY;

    /**
     * Starts as true, so the view animates without any call to start.
     */
    private boolean running = true;

    private boolean dirty;
    /**
     * -1 means the time origin is not yet set. elapsedTime keeps the animation time to resume
     * from.
     */
    private long startTime = -1;
    private long elapsedTime;

    public WaveView(Context context)
    {
        super(context);
        initPaint(null);
    }

    public WaveView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaint(attrs);
    }

    public WaveView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initPaint(attrs);
    }

    private void initPaint(AttributeSet attributeSet)
    {
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // This forces the first draw to build the path.
        dirty = true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        updateHorizon(h);
    }

    private void updateHorizon(float h)
    {
        // Before layout the height is 0, and the baseline is left unchanged until onSizeChanged.
        if (h <= 0)
            return;

        float y;
        // A percent strictly between 0 and 1 wins; the default of -1 falls through. With h 400 and
        // percent 0.25, y is 300; otherwise a waveHorizon of 40 gives 360.
        if (waveHorizonPercent > 0 && waveHorizonPercent < 1) {
            y = h - h * waveHorizonPercent;
        } else {
            y = h - waveHorizon;
        }
        // A tolerance keeps float noise from forcing path rebuilds.
        if (Math.abs(waveY - y) >= 0.000001) {
            waveY = y;
            dirty = true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        long elapsed;
        // When stopped, the wave stays at the frozen time.
        if (!running) {
            elapsed = elapsedTime;
        } else if (startTime < 0) {
            // The first running frame sets the time origin, continuing from the elapsed time kept at stop.
            startTime = getDrawingTime() - elapsedTime;
            elapsed = elapsedTime;
        } else {
            elapsed = getDrawingTime() - startTime;
            elapsedTime = elapsed;
        }

        if (dirty) {
            buildWavePath();
            dirty = false;
        }

        int xOffset;
        int period = (int) periodLength;

        // With elapsed 2000 ms, speed 60 px/s, i 1, distance 30 and period 200, the offset is (120
        // + 30) % 200 = 150. A period of 0 or less means no shift.
        for (int i = 0; i < waveMoveSpeed.length; i++) {
            // 1000ms = 1s
            xOffset = period > 0 ? (int) ((elapsed * waveMoveSpeed[i] / 1000 + i * waveDistance)) % period : 0;
            // Save and restore keep each translate local to its own copy.
            int saveCount = canvas.save();
            canvas.translate(-xOffset, 0);
            canvas.drawPath(wavePath, paint);
            canvas.restoreToCount(saveCount);
        }

        if (running) {
            // Only the band waveY ± waveHeight is redrawn, roughly every 41 ms.
            invalidateRect(0, (int) (waveY - waveHeight), getWidth(), (int) (waveY + waveHeight));
        }
    }

    private void buildWavePath()
    {
        // The path spans the width plus one period, so a shift of less than a period leaves no
        // gap. With width 300 and period 200, it builds 3 periods. The quarter > 0 guard stops an
        // endless loop.
        float distance = getWidth() + periodLength;
        float quaterWaveWidth = periodLength / 4;
        wavePath.rewind();
        wavePath.moveTo(0, waveY);
        for (float x = 0f; quaterWaveWidth > 0 && x < distance; x += 4f * quaterWaveWidth) {
            wavePath.rCubicTo(2f * quaterWaveWidth, -waveHeight, 2f * quaterWaveWidth, waveHeight, 4f * quaterWaveWidth, 0);
        }
        // 向下延伸，闭合波形下方的区域
        wavePath.rLineTo(50, getHeight() + 50);
        // Filling closes the contour back to (0, waveY), painting below the curve past the bottom
        // and side edges.
        wavePath.lineTo(-50, getHeight() + 50);
    }

    private void invalidateRect(int left, int top, int right, int bottom)
    {
        postInvalidateDelayed(1000 / 24, left, top, right, bottom);
    }

    public float getPeriodLength()
    {
        return periodLength;
    }

    public void setPeriodLength(float periodLength)
    {
        if (this.periodLength == periodLength)
            return;
        this.periodLength = periodLength;
        dirty = true;
    }

    public float getWaveDistance()
    {
        return waveDistance;
    }

    public void setWaveDistance(float waveDistance)
    {
        // Only onDraw reads this value, so the path stays valid.
        if (this.waveDistance != waveDistance) {
            this.waveDistance = waveDistance;
        }
    }

    @NonNull
    @SuppressFBWarnings
    public float[] getWaveMoveSpeed()
    {
        return waveMoveSpeed;
    }

    public void setWaveMoveSpeed(float[] waveMoveSpeed)
    {
        // The caller's array is stored by reference, so later edits to it change the speeds.
        if (this.waveMoveSpeed == waveMoveSpeed) {
            return;
        }
        if (waveMoveSpeed != null) {
            this.waveMoveSpeed = waveMoveSpeed;
        } else {
            this.waveMoveSpeed = EMPTY_SPEEDS;
        }
    }

    public float getWaveHeight()
    {
        return waveHeight;
    }

    public void setWaveHeight(float waveHeight)
    {
        if (this.waveHeight == waveHeight) {
            return;
        }
        this.waveHeight = waveHeight;
        dirty = true;
    }

    public float getWaveHorizon()
    {
        return waveHorizon;
    }

    public void setWaveHorizon(float waveHorizon)
    {
        // Ignored while the percent is in (0,1). With no height yet, it applies in onSizeChanged.
        this.waveHorizon = waveHorizon;
        updateHorizon(getHeight());
    }

    public float getWaveHorizonPercent()
    {
        return waveHorizonPercent;
    }

    /**
     * 当waveHorizonPercent在0-1之间时,waveHorizon会被无视
     * @param waveHorizonPercent 范围0-1
     */
    public void setWaveHorizonPercent(float waveHorizonPercent)
    {
        this.waveHorizonPercent = waveHorizonPercent;
        updateHorizon(getHeight());
    }

    @ColorInt
    public int getWaveColor()
    {
        return paint.getColor();
    }

    public void setWaveColor(@ColorInt int waveColor)
    {
        // No invalidate here; a running view picks the colour up on its next frame.
        paint.setColor(waveColor);
    }

    public void start()
    {
        // Only a stopped view re-anchors its time origin, so the motion continues from
        // elapsedTime. Calling start while running keeps the timing.
        if (!running) {
            startTime = -1;
        }
        running = true;
        // A stopped view scheduled no redraw, so this restarts the loop.
        postInvalidate();
    }

    public void stop()
    {
        // onDraw stops scheduling redraws and keeps drawing at elapsedTime.
        running = false;
    }
}
