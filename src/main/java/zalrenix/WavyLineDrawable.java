/*
 * Animated drawable of a wave made of vertical strokes whose lengths follow |sin| along the width.
 * rebuildPath builds the wave one period wider than the bounds. draw shifts it right by an amount
 * that grows with elapsed time and wraps every period, then schedules the next frame about every
 * 41 ms while running. A change to the period, the step size or the bounds marks the path for
 * rebuild at the next draw.
 */
package zalrenix;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import androidx.annotation.ColorInt;

/**
 * 水波纹效果
 */
public class WavyLineDrawable extends Drawable implements Animatable
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG); // 线条画笔
    private final Path path = new Path(); // 绘制的路径
    /**
     * -1 means nothing has been drawn yet; the first draw records the clock and uses time 0.
     */
    private long startTime = -1; // 开始绘制的时间
    private float stepSize; // 绘制点的间距
    private float period; // 一个周期的像素数
    private float totalWidth; // 绘制时的总宽度（略大于View的宽度）
    private float speed; // 速度（像素/秒）
    private boolean pathDirty = true; // 是否需要重建路径

    public WavyLineDrawable()
    {
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void setAlpha(int alpha)
    {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    private boolean running;

    @Override
    public void start()
    {
        running = true;
        // start schedules one frame, and after that each draw schedules the next while running is
        // true, so stop takes effect after the frame already scheduled.
        scheduleNextFrame();
    }

    @Override
    public void stop()
    {
        running = false;
    }

    @Override
    public boolean isRunning()
    {
        return running;
    }

    public void setColor(@ColorInt int color)
    {
        paint.setColor(color);
    }

    public void setStrokeWidth(float width)
    {
        paint.setStrokeWidth(width);
    }

    public void setPeriod(float period)
    {
        if (this.period != period)
        {
            this.period = period;
            pathDirty = true;
        }
    }

    public void setStepSize(float stepSize)
    {
        if (this.stepSize != stepSize)
        {
            this.stepSize = stepSize;
            pathDirty = true;
        }
    }

    public void setSpeed(float speed)
    {
        // Speed is not part of the path's shape, so the path stays valid; draw reads the new speed
        // on each frame.
        if (this.speed != speed)
        {
            this.speed = speed;
        }
    }

    @Override
    public void draw(Canvas canvas)
    {
        long time = 0;
        if (startTime < 0)
        {
            startTime = uptimeMillis();
        }
        else
        {
            time = uptimeMillis() - startTime;
        }

        if (pathDirty)
        {
            rebuildPath();
            pathDirty = false;
        }

        // The inner cast cuts the offset to whole pixels before the modulo. For example, speed 60,
        // period 40 and 1500 ms give 90, and 90 % 40 = 10 pixels of shift.
        int timeOffset = (int) ((int) (time * speed / 1000.0f) % period); // 获取根据时间做了偏移的位置

        // With the bounds unchanged since the rebuild, totalWidth minus the width is one period,
        // so the path starts one period to the left. The 0 to period shift keeps the whole width
        // covered, and the vertical move centers the strokes, which span -y to +y.
        int saveCount = canvas.save();

        // 先向左偏移多出的宽度，再根据时间向右偏移
        canvas.translate(timeOffset + -(totalWidth - getBoundsWidth()), getBoundsHeight() / 2f);
        canvas.drawPath(path, paint);

        canvas.restoreToCount(saveCount);

        if (running)
        {
            scheduleNextFrame();
        }
    }

    private void scheduleNextFrame()
    {
        final Drawable.Callback callback = getCallback();
        // Without a callback no frame is scheduled, so the animation pauses until something
        // redraws the drawable.
        if (callback != null)
        {
            long interval = 41; // 约24fps, 41ms一帧
            // The delayed invalidateSelf causes a draw, and that draw schedules the frame after
            // it.
            callback.scheduleDrawable(this, this::invalidateSelf, uptimeMillis() + interval);
        }
    }

    /**
     * 重建路径数据
     */
    private void rebuildPath()
    {
        // rewind clears the old strokes but keeps the path's memory for the rebuild.
        path.rewind();
        totalWidth = getBoundsWidth() + period; // 多增加一个周长，便于做偏移动画再次补齐宽度
        // 以垂直中心为基准做上下镜像对称
        final float centerY = getBoundsHeight() / 2f;
        // 多画一个周期的波纹
        int repeat = 0;
        float x = 0f;
        while (x < totalWidth)
        {
            final float startX = period * repeat;
            final float endX = startX + period;
            // 以竖线绘制波纹，竖线长度随 |sin| 变化
            for (float pixel = 0f; pixel < endX && x < totalWidth; pixel += stepSize)
            {
                // At pixel 0 and period/2 the sine is 0, so those strokes have zero length. With
                // period 40, pixel 10 gives sin(30·2π/40) = sin(3π/2) = -1, so y reaches centerY
                // and the stroke fills the full height.
                final float y = (float) (centerY * Math.abs(Math.sin((period - pixel) * 2 * Math.PI / period)));
                x = pixel + startX;
                // Each stroke is its own subpath from -y down to +y, mirrored about the center
                // line.
                path.moveTo(x, -y);
                path.rLineTo(0, y * 2);
            }
            repeat++;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        // The path's width and height come from the bounds, so new bounds require a rebuild at the
        // next draw.
        pathDirty = true;
    }

    @Override
    public int getIntrinsicWidth()
    {
        // Natural size is 80dp by 30dp, converted to pixels by DisplayUtils.
        return DisplayUtils.dpToPx(80f);
    }

    @Override
    public int getIntrinsicHeight()
    {
        return DisplayUtils.dpToPx(30f);
    }

    private long uptimeMillis()
    {
        return SystemClock.uptimeMillis();
    }

    private float getBoundsHeight()
    {
        return getBounds().height();
    }

    private float getBoundsWidth()
    {
        return getBounds().width();
    }
}
