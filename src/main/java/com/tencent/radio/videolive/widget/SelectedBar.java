/*
 * Draws a horizontal selector of evenly spaced dots joined by line segments, with a hollow ring
 * that marks the current choice and shows the nearest index as a bold number. onMeasure fixes the
 * size and then calls initLayout, which derives the radii, spacing and dot centers; onDraw then
 * paints the track and the ring at currentX. Touch moves currentX with the finger, and on release
 * the ring snaps to the nearest dot, animated where ValueAnimator exists, with the listener told
 * the index when that animation ends. One Paint is shared by all drawing steps and is rebuilt by
 * initPaint after each step that changes its style.
 */
package com.tencent.radio.videolive.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SelectedBar extends View {

    /**
     * Shared by every draw step; drawRingCircle and drawLabel reset it and call initPaint, so
     * later steps start again from a white fill with the current textSize.
     */
    Paint paint;

    int pointCount = 6;
    float smallCircleRadius;
    float bigCircleRadius;
    float strokeWidth;
    float circleGap;
    int textSize;

    float pointSpacing;
    int animatorDuration = 400;

    /**
     * Dot centers, filled by computePointPositions; every y is half the measured height.
     */
    float[] pointX;
    float[] pointY;
    /**
     * Index the ring is snapped to, while currentX is the ring's drawn center, which follows the
     * finger between snaps.
     */
    int currentPosition;
    float currentX;
    float centerY;

    float width;
    float height;

    int lineWidth;

    float lineLength;

    float touchHalfRange;

    /**
     * Fallback index for getNearestIndex when x lies in no touch range; initLayout resets it to 0
     * on every measure.
     */
    int lastSelected;

    private OnSelectedBarListener listener;

    public interface OnSelectedBarListener
    {
        void onPositionSelected(int index);
    }

    public SelectedBar(Context context) {
        super(context, null);
        initPaint();
    }

    public SelectedBar(Context context, AttributeSet set) {
        super(context, set);
        initPaint();
    }

    public SelectedBar(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initPaint();
    }

    /**
     * Uses display density; spToPx below uses scaledDensity, so the user's font scale also applies
     * to text.
     */
    private float dpToPx(float dpValue) {
        float scale=getResources().getDisplayMetrics().density;
        return dpValue * scale;
    }

    private float spToPx(float spValue){
        float fontScale=getResources().getDisplayMetrics().scaledDensity;
        return spValue * fontScale;
    }

    private void initLayout()
    {
        // Runs after every measure, so these sizes are recomputed from fixed dp and sp values and
        // the measured width each time.
        bigCircleRadius = dpToPx(20);
        smallCircleRadius = dpToPx(7)/2;
        strokeWidth = dpToPx(1);
        circleGap = bigCircleRadius - smallCircleRadius;

        // Leaves room for two strokes and pointCount ring diameters and splits the rest into
        // pointCount - 1 gaps; at density 2 with width 1000 and six points, (1000 - 4 - 480) / 5 =
        // 103.2.
        pointSpacing = (width - strokeWidth - strokeWidth - bigCircleRadius * 2 * pointCount)/(pointCount - 1);
        lineWidth = 1;
        // Center distance minus both dot radii, so each line runs from the right edge of one dot
        // to the left edge of the next; with the numbers above, 2 * 33 + 103.2 = 169.2.
        lineLength = circleGap * 2 + pointSpacing;
        textSize = (int) spToPx(25);

        // Half the center distance, so the touch ranges of neighbouring dots meet at the midpoint
        // between them; here (80 + 103.2) / 2 = 91.6.
        touchHalfRange = (bigCircleRadius * 2 + pointSpacing) / 2;
        lastSelected = 0;

        // The arrays are sized here, so setPointNum requests a new measure to take effect.
        pointX = new float[pointCount];
        pointY = new float[pointCount];
        computePointPositions();
        // Puts the ring back on the stored index after each re-measure.
        currentX = pointX[currentPosition];
        centerY = height / 2;
    }

    private void computePointPositions()
    {
        // Dot 0 sits one stroke plus one ring radius in from the left, and each next center is a
        // ring diameter plus pointSpacing further; with the example the centers are 42, 225.2,
        // 408.4, 591.6, 774.8 and 958, and 958 + 40 + 2 reaches the width of 1000.
        pointX[0] = strokeWidth + bigCircleRadius;

        float start = pointX[0] + bigCircleRadius*2 + pointSpacing;
        pointY[0] = height / 2;
        for (int i = 1 ; i < pointCount ; i++)
        {
            pointX[i] = start;
            start = pointX[i] + bigCircleRadius*2 + pointSpacing;
            pointY[i] = height / 2;
        }
    }

    private void initPaint()
    {
        // textSize is still 0 when the constructors call this; after initLayout, the initPaint
        // call inside drawRingCircle applies the real size before drawLabel runs.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(Color.rgb(255, 255, 255));
    }

    public void setCurrentPosition(int position)
    {
        // Out-of-range values are ignored. Only the index changes here; the ring is drawn at
        // currentX, which initLayout sets from currentPosition on the next measure.
        if (position <= (pointCount - 1) && position >= 0)
        {
            currentPosition = position;
            invalidate();
        }
    }

    public void setPointNum(int num)
    {
        pointCount = num;
        requestLayout();
    }

    public void setStrokeWidth(int width)
    {
        strokeWidth = width;
    }

    public void setBigCircleRidus(int radius)
    {
        bigCircleRadius = radius;
    }

    public void setTextSize(int size)
    {
        textSize = size;
    }

    public void setLineWidth(int width)
    {
        lineWidth = width;
    }

    public void setAnimatorDuration(int duration)
    {
        animatorDuration = duration;
    }

    public void setOnSelectedBarListener(OnSelectedBarListener listener)
    {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);
        // Track first, then ring and label, so the indicator is painted over the dots and lines.
        drawTrack(canvas);
        drawIndicator(canvas, currentX, centerY);
    }

    private void drawIndicator(Canvas canvas, float indicatorX, float indicatorY)
    {
        drawRingCircle(canvas, indicatorX, indicatorY, bigCircleRadius, paint);
        drawLabel(canvas, currentX, centerY);
    }

    private void drawTrack(Canvas canvas)
    {
        for (int i = 0; i < pointCount; i++)
        {
            // A dot whose center lies strictly inside the ring's horizontal span is skipped,
            // keeping the inside of the ring clear.
            if ( !((currentX + bigCircleRadius) > pointX[i] && pointX[i] > (currentX - bigCircleRadius)))
            {
                drawDot(canvas, pointX[i], pointY[i], smallCircleRadius, paint);
            }
        }

        paint.setStrokeWidth(lineWidth);

        // One segment per gap, each clipped so no part of it is drawn under the ring.
        for (int i = 0; i < (pointCount - 1); i++)
        {
            float lineLeftX = pointX[i] + smallCircleRadius;
            float lineRightX = pointX[i] + smallCircleRadius + lineLength;

            float cirLeftX = currentX - bigCircleRadius;
            float cirRightX = currentX + bigCircleRadius;

            int overlapState = getOverlapState(lineLeftX, lineRightX, cirLeftX, cirRightX);

            switch (overlapState)
            {
                case 0:
                    drawLine(canvas, pointX[i] + smallCircleRadius,
                            pointY[i], pointX[i] + smallCircleRadius + lineLength, pointY[i], paint);
                    break;
                case 1:
                    drawLine(canvas, currentX + bigCircleRadius, pointY[i],
                            pointX[i] + smallCircleRadius + lineLength, pointY[i], paint);
                    break;
                case 2 :
                    drawLine(canvas, pointX[i] + smallCircleRadius, pointY[i],
                            currentX - bigCircleRadius, pointY[i], paint);

                    drawLine(canvas, currentX + bigCircleRadius, pointY[i],
                            pointX[i] + smallCircleRadius + lineLength, pointY[i], paint);
                    break;
                case 3 :
                    drawLine(canvas, pointX[i] + smallCircleRadius, pointY[i],
                            currentX - bigCircleRadius, pointY[i], paint);
                    break;
                default:
                    drawLine(canvas, pointX[i] + smallCircleRadius,
                            pointY[i], pointX[i] + smallCircleRadius + lineLength, pointY[i], paint);
                    break;
            }
        }
    }

    // 0: no overlap, 1: circle covers the line's left end,
    // 2: circle lies inside the line, 3: circle covers the line's right end
    private int getOverlapState(float lineLeft, float lineRight, float cirLeft, float cirRight )
    {
        int overlapState ;
        // Edges that only touch count as no overlap because of >= and <=; any overlap that matches
        // neither state 1 nor state 2 falls to state 3.
        if (lineLeft >= cirRight || lineRight <= cirLeft)
        {
            overlapState = 0;
        }
        else if (lineLeft < cirRight && lineRight > cirRight && lineLeft > cirLeft)
        {
            overlapState = 1;
        }else if (lineLeft < cirLeft && lineRight > cirRight)
        {
            overlapState = 2;
        }else
        {
            overlapState = 3;
        }

        return overlapState;
    }

    private void drawLabel(Canvas canvas, float textX, float textY)
    {
        // The number follows the ring while dragging because it is looked up from the ring's x,
        // not from currentPosition.
        int selectedLabelPosition = getNearestIndex(textX, textY);

        float baseline ;

        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Centers the font's top-to-bottom box in a band two ring radii tall, measured from the
        // top of the view; fm.top is negative, so subtracting it moves the baseline down.
        baseline = ((bigCircleRadius * 2 - 0 - fm.bottom - fm.top) / 2 + 0);

        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(Typeface.DEFAULT_BOLD);


        canvas.drawText(selectedLabelPosition + "", textX, baseline, paint);
        // Reset clears the center alignment and bold face so the next frame's dots and lines start
        // from plain settings.
        paint.reset();
        initPaint();
    }

    private int getNearestIndex(float x, float y)
    {
        int  nearestIndex;
        // y is not used. Ranges use strict comparisons, so an x exactly on a midpoint matches no
        // dot and falls through to the checks below.
        for (int i = 0 ; i < pointCount ; i++)
        {
            if (x > (pointX[i] - touchHalfRange) && x < (pointX[i] + touchHalfRange))
            {
                nearestIndex = i;
                return nearestIndex;
            }
        }

        // Past either end the index clamps to the last or first dot; only an x on a range boundary
        // returns lastSelected.
        if (x > (pointX[pointCount - 1] + touchHalfRange))
        {
            nearestIndex = pointCount - 1;
        } else if (x < (pointX[0] - touchHalfRange))
        {
            nearestIndex = 0;
        }else
        {
            nearestIndex = lastSelected;
        }

        return nearestIndex;
    }

    private void drawLine(Canvas canvas,float startX, float startY, float stopX, float stopY, Paint paint)
    {
        canvas.drawLine(startX, startY, stopX, stopY, paint);
    }

    private void drawRingCircle(Canvas canvas, float x, float y, float radius, Paint paint)
    {
        // Stroke style makes the ring hollow; the reset and initPaint afterwards return the paint
        // to fill style for the dots.
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawCircle(x, y, radius, paint);
        paint.reset();
        initPaint();
    }

    private void drawDot(Canvas canvas, float x, float y, float radius, Paint paint)
    {
        canvas.drawCircle(x, y, radius, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Spacing is derived from the width, so width must be EXACTLY, as with match_parent or a
        // fixed size, and UNSPECIFIED in either direction throws.
        if (widthMode == MeasureSpec.UNSPECIFIED || heightMode == MeasureSpec.UNSPECIFIED)
        {
            throw new RuntimeException("widthMode or heightMode cannot be UNSPECIFIED");
        }

        if (widthMode == MeasureSpec.EXACTLY)
        {
            width = widthSize;
        }else
        {
            throw new RuntimeException("widthMode must be EXACTLY");
        }

        // Without an exact height, the ring diameter plus two strokes and the padding is used; on
        // the first measure both fields are still 0, so 42dp is used, which equals 2 * 20dp + 2 *
        // 1dp.
        if (heightMode == MeasureSpec.EXACTLY)
        {
            height = heightSize;
        }else if (bigCircleRadius != 0 && strokeWidth != 0)
        {
            height = (int) (getPaddingTop() + bigCircleRadius*2 + strokeWidth*2 + getPaddingBottom());
        }else
        {
            height = (int) dpToPx(42);
        }


        setMeasuredDimension((int) width, (int) height);
        // Runs after the size is stored because every layout value depends on width and height.
        initLayout();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for ACTION_DOWN keeps MOVE and UP events coming to this view; any other
        // action returns false.
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // The ring jumps to the finger at once instead of sliding there.
                currentX = event.getX();
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                moveIndicator(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // ValueAnimator needs API 11; older devices snap without animation, and
                // onPositionSelected is only called from animateToPosition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
                {
                    animateToPosition(event.getX(), event.getY());
                }else
                {
                    currentPosition = getNearestIndex(event.getX(), event.getY());
                    currentX = pointX[currentPosition];
                    invalidate();
                }
                break;
            default:
                return false;
        }

        return true;
    }

    private void moveIndicator(float x, float y)
    {
        currentX = x;
        invalidate();
    }

    @TargetApi(11)
    private void animateToPosition(float x, float y)
    {
        // The target is recorded before animating, so getNearestIndex falls back to it for later
        // touches that land on a range boundary.
        currentPosition = getNearestIndex(x, y);
        lastSelected = currentPosition;
        float endX = pointX[currentPosition];

        // Starts from the release point rather than from currentX; after ACTION_MOVE both hold the
        // finger's x.
        ValueAnimator animate = ValueAnimator.ofFloat(x, endX);
        animate.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                currentX = value;
                invalidate();
            }
        });

        animate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Recomputed from where the ring stopped; at the natural end that is endX, a dot
                // center inside its own touch range, so it maps back to the target index.
                currentPosition = getNearestIndex(SelectedBar.this.currentX, centerY);
                if (listener != null)
                {
                    listener.onPositionSelected(currentPosition);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animate.setDuration(animatorDuration);
        animate.start();
    }

}
