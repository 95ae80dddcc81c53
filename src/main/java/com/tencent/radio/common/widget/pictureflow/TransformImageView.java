package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;

/**
 * 可缩放、平移的 ImageView。图片先按初始策略（默认居中完整显示）放好，
 * 之后的缩放倍数都相对这个初始状态：1 为初始大小。
 */
public class TransformImageView extends ImageView
{
    /** translate 时碰到的边：图片左边贴住视图左边 */
    public static final int EDGE_LEFT = 0x1;
    public static final int EDGE_TOP = 0x2;
    public static final int EDGE_RIGHT = 0x4;
    public static final int EDGE_BOTTOM = 0x8;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF transformRect = new RectF();
    private final float[] values = new float[9];

    private static final float ZOOM_STEP = 1.25F;
    private static final float ZOOM_DURATION = 200.0F;

    private float minZoomScale = 1.0F;
    private int exifRotation;
    private float maxZoomScale = 3.0F;
    private boolean transformEnabled = true;
    private InitialImageShowStrategy initialStrategy;
    private ZoomRunnable zoomRunnable;

    public TransformImageView(Context context)
    {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TransformImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        super.setScaleType(ScaleType.MATRIX);
    }

    public void setTransformEnabled(boolean enabled)
    {
        transformEnabled = enabled;
        if (!enabled)
        {
            resetTransform();
        }
    }

    public boolean isTransformEnabled()
    {
        return transformEnabled;
    }

    public void setInitialImageShowStratege(InitialImageShowStrategy strategy)
    {
        initialStrategy = strategy;
        updateBaseMatrix();
    }

    public void setScaleRange(float min, float max)
    {
        minZoomScale = min;
        maxZoomScale = max;
    }

    public void setScaleLimits(float min, float max)
    {
        setScaleRange(min, max);
    }

    public float getMinZoomScale()
    {
        return minZoomScale;
    }

    public float getMaxZoomScale()
    {
        return maxZoomScale;
    }

    @Override
    public void setImageDrawable(Drawable drawable)
    {
        super.setImageDrawable(drawable);
        if (suppMatrix == null)
        {
            return;
        }
        suppMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (changed)
        {
            updateBaseMatrix();
        }
    }

    private void updateBaseMatrix()
    {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0)
        {
            int imgWidth = drawable.getIntrinsicWidth();
            int imgHeight = drawable.getIntrinsicHeight();
            if (initialStrategy != null)
            {
                Matrix matrix = initialStrategy.getInitialMatrix(this, imgWidth, imgHeight, viewWidth, viewHeight, baseMatrix);
                if (matrix != null && matrix != baseMatrix)
                {
                    baseMatrix.set(matrix);
                }
            }
            else if (imgWidth > 0 && imgHeight > 0)
            {
                float scale = Math.min(viewWidth / (float) imgWidth, viewHeight / (float) imgHeight);
                baseMatrix.postScale(scale, scale);
                baseMatrix.postTranslate((viewWidth - imgWidth * scale) / 2.0F, (viewHeight - imgHeight * scale) / 2.0F);
            }
        }
        applyMatrix();
    }

    private void applyMatrix()
    {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    public void resetTransform()
    {
        cancelZoomAnimation();
        suppMatrix.reset();
        applyMatrix();
    }

    /**
     * 当前缩放倍数，相对初始大小。
     */
    public float getZoomScale()
    {
        suppMatrix.getValues(values);
        // 旋转后缩放分量分布在 MSCALE_X 与 MSKEW_Y 上
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public void setZoomScale(float scale)
    {
        zoomTo(scale, getWidth() / 2.0F, getHeight() / 2.0F);
    }

    public void setZoomScale(float scale, float px, float py)
    {
        zoomTo(scale, px, py);
    }

    /**
     * 以 (px, py) 为中心缩放到 scale 倍，不限制在缩放范围内（松手后由调用者弹回）。
     */
    public void zoomTo(float scale, float px, float py)
    {
        if (!transformEnabled || scale <= 0)
        {
            return;
        }
        float factor = scale / getZoomScale();
        suppMatrix.postScale(factor, factor, px, py);
        applyMatrix();
    }

    public void animateZoomTo(float scale, float px, float py, float durationMs)
    {
        cancelZoomAnimation();
        zoomRunnable = new ZoomRunnable(getZoomScale(), scale, px, py, (long) durationMs);
        post(zoomRunnable);
    }

    private void cancelZoomAnimation()
    {
        if (zoomRunnable != null)
        {
            removeCallbacks(zoomRunnable);
            zoomRunnable = null;
        }
    }

    public void zoomIn()
    {
        animateZoomTo(Math.min(getZoomScale() * ZOOM_STEP, maxZoomScale), getWidth() / 2.0F, getHeight() / 2.0F, ZOOM_DURATION);
    }

    public void zoomOut()
    {
        animateZoomTo(Math.max(getZoomScale() / ZOOM_STEP, minZoomScale), getWidth() / 2.0F, getHeight() / 2.0F, ZOOM_DURATION);
    }

    /**
     * 绕视图中心旋转（角度，顺时针为正）。
     */
    public void rotate(float degrees)
    {
        suppMatrix.postRotate(degrees, getWidth() / 2.0F, getHeight() / 2.0F);
        applyMatrix();
    }

    /**
     * 记下图片 EXIF 中的旋转角度，显示时的旋转由 rotate 完成。
     */
    public void setImageExifRotation(int degrees)
    {
        exifRotation = degrees;
    }

    public int getImageExifRotation()
    {
        return exifRotation;
    }

    /**
     * 图片当前在视图中的区域；没有图片时为 null。
     */
    public RectF getTransformRect()
    {
        Drawable drawable = getDrawable();
        if (drawable == null)
        {
            return null;
        }
        transformRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(transformRect);
        return transformRect;
    }

    /**
     * 平移，但不让图片边缘离开视图（图片比视图小的方向上不移动）。
     *
     * @return 移动后贴住的边，EDGE_* 的组合
     */
    public int translateBy(float dx, float dy)
    {
        RectF rect = getTransformRect();
        if (rect == null || !transformEnabled)
        {
            return EDGE_LEFT | EDGE_TOP | EDGE_RIGHT | EDGE_BOTTOM;
        }
        int width = getWidth();
        int height = getHeight();
        float tx = rect.width() <= width ? 0 : clamp(dx, width - rect.right, -rect.left);
        float ty = rect.height() <= height ? 0 : clamp(dy, height - rect.bottom, -rect.top);
        suppMatrix.postTranslate(tx, ty);
        applyMatrix();

        rect = getTransformRect();
        int edges = 0;
        if (rect.left >= -0.5F)
        {
            edges |= EDGE_LEFT;
        }
        if (rect.right <= width + 0.5F)
        {
            edges |= EDGE_RIGHT;
        }
        if (rect.top >= -0.5F)
        {
            edges |= EDGE_TOP;
        }
        if (rect.bottom <= height + 0.5F)
        {
            edges |= EDGE_BOTTOM;
        }
        return edges;
    }

    public int moveBy(float dx, float dy)
    {
        return translateBy(dx, dy);
    }

    /**
     * 不受边界限制的平移。
     */
    public void panBy(float dx, float dy)
    {
        if (!transformEnabled)
        {
            return;
        }
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
    }

    private static float clamp(float value, float min, float max)
    {
        return Math.max(min, Math.min(max, value));
    }

    /**
     * 图片的初始摆放：返回把 imgWidth x imgHeight 的图片放进容器的矩阵（可直接改写传入的 matrix）。
     */
    public interface InitialImageShowStrategy
    {
        Matrix getInitialMatrix(TransformImageView view, int imgWidth, int imgHeight,
                                int containerWidth, int containerHeight, Matrix matrix);
    }

    private class ZoomRunnable implements Runnable
    {
        private final Interpolator interpolator = new DecelerateInterpolator();
        private final float fromScale;
        private final float toScale;
        private final float px;
        private final float py;
        private final long duration;
        private final long startTime = SystemClock.uptimeMillis();

        ZoomRunnable(float fromScale, float toScale, float px, float py, long duration)
        {
            this.fromScale = fromScale;
            this.toScale = toScale;
            this.px = px;
            this.py = py;
            this.duration = Math.max(1, duration);
        }

        @Override
        public void run()
        {
            float t = Math.min(1.0F, (SystemClock.uptimeMillis() - startTime) / (float) duration);
            zoomTo(fromScale + (toScale - fromScale) * interpolator.getInterpolation(t), px, py);
            if (t < 1.0F)
            {
                postOnAnimation(this);
            }
            else
            {
                translateBy(0, 0);
                zoomRunnable = null;
            }
        }
    }
}
