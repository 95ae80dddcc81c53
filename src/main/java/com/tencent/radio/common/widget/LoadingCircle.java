/*
 * Draws a spinning loading indicator. Each onDraw fills a translucent disc, strokes a 344-degree
 * arc over it, then calls invalidate() to draw again. The arc's start angle is shared state that
 * moves 4 degrees per frame in the direction set by setDirection.
 */
package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class LoadingCircle extends View {

    private Paint paint;
    private RectF bounds;

    private int viewWidth;
    private int viewHeight;
    private int arcStart = 290;
    private int sweepAngle = 344;
    private int strokeWidth = 1;
    private int angleStep = 4;
    private int fillColor = 0x80000000;
    private int arcColor = 0xffffffff;
    // 1: clockwise, 2: counter-clockwise
    private int direction = 1;

    public LoadingCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    /**
     * Values other than 1 and 2 draw the arc at angle 0 and never advance arcStart, so it stops
     * rotating.
     */
    public void setDirection(int direction) {
        this.direction = direction;
    }

    private void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();
        // The oval is built once and inset by the stroke width so the stroke stays inside the
        // view; later size changes don't resize it.
        if (null == bounds) {
            int stroke = dpToPx(strokeWidth);
            bounds = new RectF(stroke, stroke, viewWidth - stroke, viewHeight - stroke);
        }

        drawBackground(canvas);
        drawProgressArc(canvas);
        // Requesting a redraw from inside onDraw is what keeps the arc moving, one step per frame.
        invalidate();
    }

    private void drawBackground(Canvas canvas) {
        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(viewWidth / 2f, viewHeight / 2f, viewWidth / 2f, paint);
    }

    private void drawProgressArc(Canvas canvas) {
        paint.setColor(arcColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dpToPx(strokeWidth));

        int startAngle = 0;
        switch (direction) {
            case 1:
                startAngle = advanceClockwise();
                break;
            case 2:
                startAngle = advanceCounterClockwise();
                break;

            default:
                break;
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, false, paint);
    }

    /**
     * Returns this frame's angle, then steps and wraps; for example, 358 returns 358 and leaves 2
     * (362 - 360).
     */
    private int advanceClockwise(){
        int start = arcStart;
        arcStart += angleStep;
        if(arcStart >= 360)
            arcStart -= 360;

        return start;
    }

    /**
     * Mirror of the clockwise step: 2 returns 2 and leaves 358 (-2 + 360).
     */
    private int advanceCounterClockwise() {
        int start = arcStart;
        arcStart -= angleStep;
        if (arcStart < 0) {
            arcStart += 360;
        }

        return start;
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel; 1 dp at density 2.75 gives 3 px.
     */
    private int dpToPx(int dp){
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
