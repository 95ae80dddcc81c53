/*
 * Draws a circular progress ring: the share of the circle given by the drawable level is stroked
 * in the progress colour and the remainder in the track colour. The ring starts at -90 degrees
 * (top) and grows clockwise, or counter-clockwise when the direction is CCW. onBoundsChange fits
 * the circle to the shorter side and insets it by half the stroke width. onLevelChange
 * invalidates, so setLevel repaints the ring.
 */
package zalrenix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * 显示加载进度的圆形drawable
 *
 * <p>Use {@link Drawable#setLevel(int)} to change the progress being displayed.
 * The level represents the progress of the action, expressed as
 * a number between 0 and 10,000.</p>
 */

public class ProgressRingDrawable extends Drawable {
    private final Paint paint = new Paint();
    private final RectF bounds = new RectF();

    @ColorInt
    private int progressColor;
    @ColorInt
    private int trackColor;
    private Path.Direction direction = Path.Direction.CW;
    private boolean useCenter;
    private int startAngle = -90;
    private int alpha = 255;

    /**
     * Construct a new {@code ProgressRingDrawable}.
     */
    public ProgressRingDrawable() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }


    /**
     * The arc rectangle is only recomputed in onBoundsChange, so the ring width has to be set
     * before the bounds for the inset to use it.
     */
    public void setRingWidth(float width) {
        paint.setStrokeWidth(width);
    }


    /**
     * The colour and direction setters don't invalidate; the new values show on the next draw.
     */
    public void setProgressColor(@ColorInt int color) {
        progressColor = color;
    }


    public void setTrackColor(@ColorInt int color) {
        trackColor = color;
    }


    public void setDirection(Path.Direction direction) {
        this.direction = direction;
    }


    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


    @Override
    public void draw(Canvas canvas) {
        // Level 0..10000 maps to 0..360 degrees, e.g. 2500 gives 90. Multiplying before dividing
        // keeps integer precision. Level 10000 gives 360, so the whole ring is drawn as progress.
        int sweep = getLevel() * 360 / 10000;
        // Only a negative level makes sweep negative, and adding 360 wraps it. For example, level
        // -2500 gives -90, which becomes 270.
        if (sweep < 0) {
            sweep += 360;
        }

        int start = startAngle;
        if (direction == Path.Direction.CCW) {
            // For CCW the progress arc ends at the start angle. For example, start -90 with sweep
            // 90 covers -180 to -90, so progress grows counter-clockwise from the top.
            start = startAngle - sweep;
        }

        paint.setColor(progressColor);
        // setColor replaces the paint alpha with the colour's own alpha, so the drawable alpha is
        // multiplied in after each setColor. For example, colour alpha 255 with drawable alpha 128
        // gives 128.
        paint.setAlpha(paint.getAlpha() * alpha / 255);
        canvas.drawArc(bounds, start, sweep, useCenter, paint);

        // The track starts where progress ends and covers the remaining degrees. At full progress
        // nothing remains, so the track is skipped.
        start += sweep;
        sweep = 360 - sweep;
        if (sweep > 0) {
            paint.setColor(trackColor);
            paint.setAlpha(paint.getAlpha() * alpha / 255);
            canvas.drawArc(bounds, start, sweep, useCenter, paint);
        }
    }


    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        float width = paint.getStrokeWidth() / 2;
        float centerX = bounds.exactCenterX();
        float centerY = bounds.exactCenterY();
        // For example, 100x80 bounds with stroke 10 give radius 40-5=35 around the centre, so the
        // outer edge of the stroke touches the shorter side.
        float radius = Math.min(bounds.width() / 2f, bounds.height() / 2f) - width;

        this.bounds.left = centerX - radius;
        this.bounds.top = centerY - radius;
        this.bounds.right = centerX + radius;
        this.bounds.bottom = centerY + radius;
    }


    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return super.onLevelChange(level);
    }


    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        paint.setAlpha(alpha);
    }


    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }
}
