/*
 * Draws a circular progress indicator: an optional filled disc, a full ring, an arc from
 * startAngle covering the progress fraction of the angle range, an optional centered percentage
 * and an optional dot. The constructor reads all of these from styled attributes, and onDraw
 * reconfigures a single Paint step by step for each part. The range accessors are synchronized,
 * and setProgress requests the redraw through postInvalidate.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import zalrenix.AsmrResIds;

/**
 * 圆形进度条
 */
public class RoundProgressBar extends View {
    /**
     * volatile so a value written on another thread is seen by onDraw, which reads it without
     * locking.
     */
    private volatile int progress;
    /**
     * 0 draws a hollow arc plus the percentage text; 1 draws a filled wedge with no text.
     */
    private int style;
    private int circleColor;
    private int circleProgressColor;
    private int fillColor;
    private int textColor;
    private float textSize;
    private float radiusPadding;
    // 圆环的宽度
    private float roundWidth;
    // 进度圆弧的宽度，默认与圆环宽度相同
    private float progressWidth;
    private volatile int max;
    private boolean showText;
    // 是否在进度端点画圆点
    private boolean showDot;

    /**
     * Degrees as Canvas.drawArc uses them, where 0 points right and angles grow clockwise; the
     * defaults -90 and 270 start at the top and sweep a full circle.
     */
    private int startAngle;
    private int endAngle;
    /**
     * When true, onDraw returns before drawing anything.
     */
    private boolean paused = false;

    private Interpolator interpolator = new DecelerateInterpolator();


    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs,
                AsmrResIds.StyleableAttrs.RoundProgressBar);
        circleColor = array.getColor(4, Color.RED);
        circleProgressColor = array.getColor(5, Color.GREEN);
        fillColor = array.getColor(0, 0);

        textColor = array.getColor(12, Color.GREEN);
        // These fallback dimensions are plain pixel values.
        textSize = array.getDimension(14, 15);
        roundWidth = array.getDimension(7, 5);
        // Defaults to the ring width read just before it.
        progressWidth = array.getDimension(6, roundWidth);
        max = array.getInteger(1, 100);
        showText = array.getBoolean(13, true);
        style = array.getInt(11, 0);
        radiusPadding = array.getDimension(2, 0.0f);
        showDot = array.getBoolean(8, true);

        startAngle = array.getInt(9, -90);
        endAngle = array.getInt(10, 270);

        // Round caps then apply to every stroke drawn with the shared paint, the ring included.
        if (array.getBoolean(3, false)) {
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        array.recycle();
    }

    /**
     * Field initializers run before the constructor body, so paint already exists when the
     * constructor sets its stroke cap.
     */
    RectF arcRect = new RectF();
    private Paint paint = new Paint();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (paused) return;

        // Half the width serves as both center coordinates and as the base of the radius. Example:
        // width 200, ring width 10 and no padding give a center at (100, 100) and radius round(100
        // - 5 - 0) = 95, keeping the stroke inside the view.
        int width = getWidth() / 2;
        int radius = Math.round(width - roundWidth / 2 - radiusPadding);
        if (fillColor != 0) {
            // 填充圆形背景
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            paint.setColor(fillColor);
            canvas.drawCircle(width, width, radius - 1, paint);
        }

        // 画圆圈
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true); // 消除锯齿
        canvas.drawCircle(width, width, radius, paint);

        //重置strokeWidth
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setTypeface(Typeface.DEFAULT_BOLD); // 设置字体

        // 画字
        int percent = Math.round((float) progress / max * 100);
        float textWidth = paint.measureText(percent + "%");// 测量字体宽度，我们需要根据字体的宽度设置在圆环中间
        if (showText && percent != 0 && style == 0) {//0 空心 1 实心
            // 画百分比
            canvas.drawText(percent + "%", width - textWidth / 2, width + textSize / 2, paint); // 画出进度百分比
        }

        // 画进度条
        paint.setStrokeWidth(progressWidth);
        paint.setColor(circleProgressColor);

        // The arc's bounding square uses the ring's radius so the arc lies on the ring.
        arcRect.set(width - radius, width - radius, width + radius, width + radius);
        switch (style) {
            case 0: // 空心类型
                paint.setStyle(Paint.Style.STROKE);
                // The sweep is the progress fraction of the angle range. Example: the defaults -90
                // to 270 and progress 25 of 100 give 360 * 25 / 100 = 90 degrees, from the top
                // round to the right.
                canvas.drawArc(arcRect, startAngle, (float) ((endAngle - startAngle) * progress) / max, false, paint);
                break;
            case 1: // 实心类型
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    // useCenter true closes the arc into a pie slice; zero progress draws nothing
                    // here.
                    canvas.drawArc(arcRect, startAngle, (float) ((endAngle - startAngle) * progress) / max, true, paint);
                }
                break;
        }
        if (showDot) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // The dot's angle is measured clockwise from the top over a full 360 degrees,
            // independent of startAngle and endAngle. Example: half progress gives 180 degrees, so
            // sin is 0 and -cos is 1, placing the 10 px dot at (center, center + radius).
            double angle = progress * 360.0 / max;
            float x = width + (float) radius * (float) Math.sin(angle * Math.PI / 180);
            float y = width - (float) radius * (float) Math.cos(angle * Math.PI / 180);
            canvas.drawCircle(x, y, 10f, paint);
        }
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int max) {
        // Negative values become 0; progress already stored is not adjusted.
        if (max < 0) {
            max = 0;
        }
        this.max = max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            // postInvalidate schedules the redraw on the UI thread, so setProgress can be called
            // from other threads.
            postInvalidate();
        }
    }

    public int getCricleColor() {
        return circleColor;
    }

    /**
     * The color, text and width setters only store the value, which shows up at the next draw.
     */
    public void setCricleColor(int cricleColor) {
        this.circleColor = cricleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.circleProgressColor = cricleProgressColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }
}
