/*
 * Draws a seek bar whose track is a circular arc bulging upward, and moves the thumb down so it
 * follows that arc. Style attributes, or defaults based on the screen, supply the radius, stroke
 * width and colors. When the view is attached, initDrawables builds three ArcTrackDrawable layers
 * (track, secondary progress, progress) and installs them as the progress drawable. Each layer
 * works out its arc angles from its own bounds in setBounds and reads the bar's progress directly
 * when it draws. Before every frame onDraw moves the thumb down by getTopComplement, and
 * setProgress and setSecondaryProgress invalidate the whole view so that offset is recomputed.
 */
package com.tencent.radio.playback.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatSeekBar;

import zalrenix.AsmrResIds;
import zalrenix.DisplayUtils;

public class BendedSeekBar extends AppCompatSeekBar {

    /**
     * Arc radius in pixels. A value of 0 is replaced by defaultRadius in initDrawables, and
     * setRadius only affects arcs built by a later initDrawables call.
     */
    private int radius;
    private int trackColor;
    private int progressColor;
    private int secondaryProgressColor;
    private int strokeWidth;

    // 圆弧向下的偏移量，<= 0 时使用Thumb高度的一半
    private int thumbOffset;

    /**
     * Twice the screen width, so a bar as wide as the screen gets a shallow curve: a 1080 px bar
     * on a 1080 px screen gets a 2160 px radius and an arc of about 28 degrees.
     */
    private final int defaultRadius =
            getResources().getDisplayMetrics().widthPixels * 2;
    /**
     * 5 dp in pixels, truncated toward zero.
     */
    private final int defaultStrokeWidth =
            (int) (getResources().getDisplayMetrics().density * 5f);

    private ArcTrackDrawable backgroundArc;
    private ArcTrackDrawable progressArc;
    private ArcTrackDrawable secondaryProgressArc;
    private LayerDrawable layerDrawable;
    private Drawable thumbDrawable;

    public BendedSeekBar(Context context) {
        super(context);
    }

    public BendedSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            // Each attribute missing from the XML keeps the default passed next to its index.
            // thumbOffset defaults to -1, which the arcs treat as "use half the thumb height".
            TypedArray a = context.obtainStyledAttributes(attrs, AsmrResIds.StyleableAttrs.BendedSeekBar);
            radius = a.getDimensionPixelSize(2,
                    defaultRadius);
            strokeWidth = a.getDimensionPixelSize(4,
                    defaultStrokeWidth);
            trackColor = a.getColor(0,
                    0xff5d421f);
            progressColor = a.getColor(1,
                    0xff000000);
            secondaryProgressColor = a.getColor(3,
                    0xffcccccc);
            thumbOffset = a.getDimensionPixelSize(5,
                    -1);
            a.recycle();
        }

    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A thumb set from the superclass constructor got no callback, because field initializers
        // such as thumbCallback run only after super() returns, so the callback is attached here.
        if (thumbDrawable != null) {
            thumbDrawable.setCallback(thumbCallback);
        }
        // Rebuilt on every attach, replacing any progress drawable set earlier, so radius and
        // stroke values changed while detached take effect here.
        initDrawables();
    }

    private void initDrawables() {
        if (radius == 0) {
            radius = defaultRadius;
        }
        if (strokeWidth == 0) {
            strokeWidth = defaultStrokeWidth;
        }

        // The track is 2 px thinner than the progress strokes and is not progressive, so it always
        // draws the full arc. Its id of -1 matches neither id that draw checks.
        backgroundArc = new ArcTrackDrawable(-1, radius,
                trackColor, strokeWidth - 2, false);
        progressArc = new ArcTrackDrawable(android.R.id.progress, radius,
                progressColor, strokeWidth, true);
        secondaryProgressArc = new ArcTrackDrawable(android.R.id.secondaryProgress,
                radius, secondaryProgressColor, strokeWidth, true);

        final Drawable[] drawables;

        // Array order is drawing order: the track at the bottom, then secondary progress, with
        // progress on top.
        drawables = new Drawable[]{backgroundArc, secondaryProgressArc, progressArc};

        layerDrawable = new LayerDrawable(drawables);
        // ProgressBar finds the progress layers by these ids, and the indices match the array
        // above.
        layerDrawable.setId(1, android.R.id.secondaryProgress);
        layerDrawable.setId(2, android.R.id.progress);

        setProgressDrawable(layerDrawable);
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        // Runs before super.onDraw so the thumb is drawn at its arc-adjusted height for the
        // current progress. It needs a thumb and arcs that already have bounds.
        updateThumbBounds();
        super.onDraw(canvas);
    }

    @Override
    public void setThumb(Drawable thumb) {
        thumbDrawable = thumb;
        super.setThumb(thumb);
        // Set after super.setThumb(), which installs its own callback. Skipped for a null thumb,
        // and while the callback is not yet initialized during construction.
        if (thumbDrawable != null && thumbCallback != null) {
            thumbDrawable.setCallback(thumbCallback);
        }
    }

    @Override
    public synchronized void setSecondaryProgress(int secondaryProgress) {
        super.setSecondaryProgress(secondaryProgress);
        // Invalidates the whole measured area instead of only the thumb, so onDraw runs again and
        // moves the thumb vertically. setProgress below does the same.
        invalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        invalidate(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /**
     * 返回进度百分比
     */
    private float getScale() {
        // Returns 0 when max is 0 or negative, which avoids dividing by zero; otherwise progress /
        // max, so 25 of 100 gives 0.25.
        int max = getMax();
        return max > 0 ? (float) getProgress() / (float) max : 0;
    }

    /**
     * 根据当前进度在圆弧上对应的角度α，计算Thumb顶部需要下移的距离：
     * d = R * (R / cosα - R) / (R / cosα)
     */
    private int getTopComplement() {
        // Relies on backgroundArc having received bounds, because its sweep angle is set in
        // ArcTrackDrawable.setBounds.
        int sweepAngle = backgroundArc.getSweepAngle();

        // alpha is the angle between the thumb and the arc's apex. The sweep is centered on the
        // apex, so a sweep of 28 gives 14 degrees at scale 0 and 0 degrees at scale 0.5.
        final double alpha = Math.toRadians(
                Math.abs(sweepAngle / 2.0d - sweepAngle * getScale())
        );
        double arcRadius = backgroundArc.getRadius();
        double hypotenuse = arcRadius / Math.cos(alpha);
        // The expression reduces to R·(1 − cos α), rounded half up. For R = 2160 and α = 14°: 2160
        // × 0.0297 ≈ 64 px, and at the apex it is 0.
        return (int) (arcRadius * (hypotenuse - arcRadius) / hypotenuse + 0.5);
    }

    private void updateThumbBounds() {
        // Only the vertical edges change here; left and right stay where SeekBar placed them for
        // the current progress.
        final Rect rect = thumbDrawable.getBounds();
        final int complement = getTopComplement();
        rect.top = complement;
        // Bottom is reset from the intrinsic height so the thumb keeps its size while it moves
        // down.
        rect.bottom = rect.top + thumbDrawable.getIntrinsicHeight();
        thumbDrawable.setBounds(rect);
    }

    /**
     * Turns each thumb invalidation into an invalidation of the thumb bounds widened on every
     * side: 20 dp when density is below 2, otherwise 12 dp. Schedule and unschedule requests are
     * ignored.
     */
    private Drawable.Callback thumbCallback = new Drawable.Callback() {

        @Override
        public void invalidateDrawable(Drawable who) {
            Rect rect = who.getBounds();
            int padding;
            if (DisplayUtils.getDensity() < 2) {
                padding = DisplayUtils.dpToPx(20);
            } else {
                padding = DisplayUtils.dpToPx(12);
            }
            BendedSeekBar.this.invalidate(rect.left - padding, rect.top - padding,
                    rect.right + padding, rect.bottom + padding);
        }

        @Override
        public void scheduleDrawable(Drawable who, Runnable what, long when) {

        }

        @Override
        public void unscheduleDrawable(Drawable who, Runnable what) {

        }
    };

    public class ArcTrackDrawable extends Drawable {
        private float strokeWidth;
        private int color;
        private int type;
        private int thumbOffset;

        private Paint paint;
        private float radius;
        private Point center;
        private RectF arcRect;

        private int endAngle;
        private int startAngle;

        private boolean progressive;
        private int halfWidth;

        /**
         * draw uses type to choose between primary and secondary progress. progressive decides
         * whether the arc is cut at that value or drawn in full.
         */
        public ArcTrackDrawable(int type, float radius, int color, int strokeWidth,
                                boolean progressive) {
            this.type = type;
            this.radius = radius;
            this.color = color;
            this.strokeWidth = strokeWidth;
            this.progressive = progressive;
            this.thumbOffset = 0;

            paint = new Paint();
            paint.setAntiAlias(true);
        }

        @Override
        public void setBounds(int left, int top, int right, int bottom) {
            super.setBounds(left, top, right, bottom);
            final int width = right - left;

            // offset = width / 2 (px)
            halfWidth = width / 2;

            // 半宽对应的圆心角 α = asin(d / R)
            final float startAngle = (float) Math.asin(1.0 * halfWidth / radius);
            // Canvas angles put -90 straight up and run clockwise, so the arc is symmetric about
            // the top. Width 1080 and radius 2160 give asin(0.25) ≈ 14.48°, a start of -104 and an
            // end of -76.
            final float degree = (float) Math.toDegrees(startAngle);
            this.startAngle = Math.round(-90 - degree);
            this.endAngle = Math.round(degree - 90);
            // The circle's center lies one radius below the bounds' top, so its highest point
            // touches that edge before thumbOffset is added.
            center = new Point(halfWidth, Math.round(top + radius));

            if (thumbDrawable != null) {
                // 如果thumb存在，则根据设定重新计算bounds，否则使用Arc自身的配置
                thumbOffset = BendedSeekBar.this.thumbOffset > 0 ?
                        BendedSeekBar.this.thumbOffset :
                        // 默认Thumb与Arc相切
                        thumbDrawable.getIntrinsicHeight() / 2;
            }
            // The whole circle moves down by thumbOffset, which is half the thumb height by
            // default and 0 when there is no thumb. This puts the stroke through the thumb's
            // middle when the thumb's top lies on the circle's top.
            arcRect = new RectF(center.x - radius, center.y - radius + thumbOffset,
                    center.x + radius, center.y + radius + thumbOffset);
        }

        @Override
        public void draw(Canvas canvas) {
            // Only setBounds sets center; until then nothing is drawn and an error is logged.
            if (center != null) {
                paint.setColor(color);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                float start = startAngle;
                float end = endAngle;
                if (progressive) {
                    // [0.0, 1.0]
                    final float value;
                    if (type == android.R.id.progress) {
                        value = getProgress() * 1.0f / getMax();
                    } else {
                        value = getSecondaryProgress() * 1.0f / getMax();
                    }
                    // Progress layers shorten the sweep in proportion. With start -104, end -76
                    // and progress 50 of 100, end becomes -90, so the arc stops at the apex.
                    end = start + value * (endAngle - startAngle);
                }

                // drawArc takes a sweep length rather than an end angle, hence end - start.
                // useCenter false draws an open, round-capped stroke.
                canvas.drawArc(arcRect, start, end - start, false, paint);

            } else {
                Log.e("BendedSeekBar", "Center is null, have you forgotten to call setBounds()");
            }
        }

        /**
         * Alpha and color filters are ignored, and the opacity is reported as UNKNOWN.
         */
        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {

        }

        @Override
        public int getOpacity() {
            return PixelFormat.UNKNOWN;
        }

        public float getRadius() {
            return radius;
        }

        /**
         * Whole degrees, since both angles were rounded in setBounds; 0 before any bounds are set.
         */
        public int getSweepAngle() {
            return endAngle - startAngle;
        }
    }
}
