/*
 * Draws a spinning 330-degree arc as a loading indicator. The AlphaAnimation is never attached to
 * a view; it only serves as a clock whose alpha runs from 0 to 1 every 1000 ms with deceleration
 * and repeats forever. getStartAngle turns that alpha into the arc's start angle. While spinning,
 * each draw invalidates the drawable again, so frames keep coming until stop() clears the flag.
 * Changes to bounds or stroke width recompute the arc rectangle.
 */
package zalrenix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;

/**
 * 圆形loading图标
 */

public class LoadingCircleDrawable extends Drawable {
    private Paint paint;
    private RectF arcBounds;
    private Transformation transformation;
    private AlphaAnimation rotateAnimation;
    private boolean spinning;


    public LoadingCircleDrawable() {
        super();
        spinning = false;
        rotateAnimation = new AlphaAnimation(0.0f, 1.0f);
        transformation = new Transformation();

        arcBounds = new RectF();

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        initAnimation();
    }


    public float getStrokeWidth() {
        return paint.getStrokeWidth();
    }


    public void setStrokeWidth(float strokeWidth) {
        // Differences under 0.001 are ignored, which avoids recomputing the arc and redrawing for
        // float noise.
        if (!nearlyEqual(strokeWidth, paint.getStrokeWidth())) {
            paint.setStrokeWidth(strokeWidth);
            updateArcBounds();
            invalidateSelf();
        }
    }


    public int getColor() {
        return paint.getColor();
    }


    public void setColor(int color) {
        if (color != paint.getColor()) {
            paint.setColor(color);
            invalidateSelf();
        }
    }


    @Override
    public void draw(Canvas canvas) {
        if (spinning) {
            canvas.drawArc(arcBounds, getStartAngle(), getSweep(), false, paint);

            // Invalidating from inside draw schedules the next frame, and that is what keeps the
            // arc moving.
            redraw();
        }
    }


    private float getStartAngle() {
        rotateAnimation.getTransformation(SystemClock.uptimeMillis(), transformation);
        // Alpha 0..1 maps to a start angle of -60..300 degrees. For example, alpha 0.5 gives 120.
        return 360 * transformation.getAlpha() - 60;
    }


    private float getSweep() {
        return 330;
    }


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


    private void initAnimation() {
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatMode(Animation.RESTART);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new DecelerateInterpolator());
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        updateArcBounds();
    }


    /**
     * Half the bounds width serves as the centre on both axes, and the radius is inset by the full
     * stroke width. For example, width 100 and stroke 4 give centre 50, radius 46 and an arc
     * rectangle from 4,4 to 96,96.
     */
    private void updateArcBounds() {
        Rect bounds = getBounds();
        int width = bounds.width() / 2;
        int radius = Math.round(width - paint.getStrokeWidth());
        arcBounds.set(width - radius, width - radius, width + radius, width + radius);
    }


    public void start() {
        if (!spinning) {
            spinning = true;
            // startNow restarts the clock, so each spin begins at the -60 degree start angle.
            rotateAnimation.startNow();
            redraw();
        }
    }


    public void stop() {
        if (spinning) {
            spinning = false;
            // After reset, draw paints nothing because spinning is false, and no further
            // invalidation is scheduled.
            rotateAnimation.reset();
        }
    }


    private void redraw() {
        invalidateSelf();
    }


    private static boolean nearlyEqual(float a, float b) {
        return Math.abs(a - b) < 0.001;
    }
}
