package com.tencent.component.graphics.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 按缩放方式把内部图片画进边界：FIT_* 完整显示，CROP_* 铺满后按起始/居中/末尾/支点裁剪，
 * CENTER 原尺寸居中，FIT_XY 拉伸，MATCH_WIDTH_CENTER 宽度铺满、垂直居中。
 */
public class ScaleDrawable extends Drawable implements Drawable.Callback {

    public enum ScaleType {
        FIT_XY,
        FIT_START,
        FIT_CENTER,
        FIT_END,
        CENTER,
        CROP_START,
        CROP_CENTER,
        CROP_END,
        CROP_BY_PIVOT,
        MATCH_WIDTH_CENTER
    }

    private final Drawable drawable;
    private ScaleType scaleType = ScaleType.FIT_XY;
    private float pivotX = 0.5f;
    private float pivotY = 0.5f;
    private final Matrix matrix = new Matrix();
    private boolean matrixValid;

    public ScaleDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
    }

    public ScaleDrawable(Drawable drawable, ScaleType type) {
        this(drawable);
        setScaleType(type);
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /**
     * null 视为 FIT_XY
     */
    public void setScaleType(ScaleType type) {
        scaleType = type == null ? ScaleType.FIT_XY : type;
        matrixValid = false;
        invalidateSelf();
    }

    /**
     * CROP_BY_PIVOT 的支点，以图片宽高的比例表示（0..1）
     */
    public void setPivot(float x, float y) {
        pivotX = x;
        pivotY = y;
        matrixValid = false;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        return drawable != null ? drawable.getIntrinsicWidth() : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return drawable != null ? drawable.getIntrinsicHeight() : -1;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        matrixValid = false;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null) {
            return;
        }
        Rect bounds = getBounds();
        int dw = drawable.getIntrinsicWidth();
        int dh = drawable.getIntrinsicHeight();
        if (dw <= 0 || dh <= 0 || scaleType == ScaleType.FIT_XY) {
            drawable.setBounds(bounds);
            drawable.draw(canvas);
            return;
        }
        if (!matrixValid) {
            computeMatrix(bounds, dw, dh);
            matrixValid = true;
        }
        drawable.setBounds(0, 0, dw, dh);
        int save = canvas.save();
        canvas.clipRect(bounds);
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
    }

    private void computeMatrix(Rect bounds, int dw, int dh) {
        float bw = bounds.width();
        float bh = bounds.height();
        matrix.reset();
        RectF src = new RectF(0, 0, dw, dh);
        RectF dst = new RectF(bounds);
        switch (scaleType) {
            case FIT_START:
                matrix.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                return;
            case FIT_CENTER:
                matrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                return;
            case FIT_END:
                matrix.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                return;
            case CENTER:
                matrix.setTranslate(bounds.left + Math.round((bw - dw) * 0.5f),
                        bounds.top + Math.round((bh - dh) * 0.5f));
                return;
            case MATCH_WIDTH_CENTER: {
                float scale = bw / dw;
                matrix.setScale(scale, scale);
                matrix.postTranslate(bounds.left, bounds.top + Math.round((bh - dh * scale) * 0.5f));
                return;
            }
            default: {
                // CROP_*：铺满边界，多出的部分按对齐位置裁掉
                float scale = Math.max(bw / dw, bh / dh);
                float align;
                switch (scaleType) {
                    case CROP_START:
                        align = 0f;
                        break;
                    case CROP_END:
                        align = 1f;
                        break;
                    default:
                        align = 0.5f;
                        break;
                }
                float ax = scaleType == ScaleType.CROP_BY_PIVOT ? pivotX : align;
                float ay = scaleType == ScaleType.CROP_BY_PIVOT ? pivotY : align;
                float extraX = dw * scale - bw;
                float extraY = dh * scale - bh;
                matrix.setScale(scale, scale);
                matrix.postTranslate(bounds.left - Math.round(extraX * clamp(ax)),
                        bounds.top - Math.round(extraY * clamp(ay)));
            }
        }
    }

    private static float clamp(float v) {
        return v < 0f ? 0f : (v > 1f ? 1f : v);
    }

    @Override
    public void setAlpha(int alpha) {
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
    }

    @Override
    public int getOpacity() {
        return drawable != null ? drawable.getOpacity() : PixelFormat.TRANSPARENT;
    }

    @Override
    protected boolean onStateChange(int[] state) {
        return drawable != null && drawable.setState(state);
    }

    @Override
    public boolean isStateful() {
        return drawable != null && drawable.isStateful();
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
