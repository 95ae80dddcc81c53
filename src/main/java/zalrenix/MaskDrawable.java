package zalrenix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 把另一个 drawable 裁成圆形或圆角矩形。radii 与 {@link Path#addRoundRect(RectF, float[], Path.Direction)}
 * 相同：左上、右上、右下、左下各两个值（x、y 半径）
 */
public class MaskDrawable extends Drawable implements Drawable.Callback {
    private final Drawable source;
    private final boolean circle;
    private final float[] radii;
    private final Path path = new Path();

    public MaskDrawable(Drawable source) {
        this(source, false, null);
    }

    public MaskDrawable(Drawable source, boolean circle) {
        this(source, circle, null);
    }

    public MaskDrawable(Drawable source, float radius) {
        this(source, false, new float[] {radius, radius, radius, radius, radius, radius, radius, radius});
    }

    public MaskDrawable(Drawable source, int radius) {
        this(source, (float) radius);
    }

    public MaskDrawable(Drawable source, float[] radii) {
        this(source, false, radii);
    }

    private MaskDrawable(Drawable source, boolean circle, float[] radii) {
        this.source = source;
        this.circle = circle;
        this.radii = radii != null && radii.length >= 8 ? radii.clone() : null;
        if (source != null) {
            source.setCallback(this);
        }
    }

    public Drawable getSource() {
        return source;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (source != null) {
            source.setBounds(bounds);
        }
        path.reset();
        RectF rect = new RectF(bounds);
        if (circle) {
            path.addCircle(rect.centerX(), rect.centerY(), Math.min(rect.width(), rect.height()) / 2f, Path.Direction.CW);
        } else if (radii != null) {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        } else {
            path.addRect(rect, Path.Direction.CW);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (source == null) {
            return;
        }
        int save = canvas.save();
        canvas.clipPath(path);
        source.draw(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public int getIntrinsicWidth() {
        return source != null ? source.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return source != null ? source.getIntrinsicHeight() : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (source != null) {
            source.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (source != null) {
            source.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return source != null && source.setState(state);
    }

    @Override
    public boolean isStateful() {
        return source != null && source.isStateful();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
    }
}
