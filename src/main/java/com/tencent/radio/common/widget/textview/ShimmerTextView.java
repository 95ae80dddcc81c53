/*
 * Text view that sweeps a bright band across its text by moving a gradient shader that is painted
 * over the glyphs. The shader is built lazily on the first draw after the view has a positive
 * measured width. A runnable reposted every 40 ms shifts the gradient and forces a redraw.
 * Attaching to a window starts the runnable, and detaching removes its pending posts; the runnable
 * holds the view weakly and reads its fields directly.
 */
package com.tencent.radio.common.widget.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.lang.ref.WeakReference;

/**
 * 这是一个带闪光效果的TextView
 */

public class ShimmerTextView extends AppCompatTextView
{
    /**
     * Measured width captured when the shader is built. While it is zero or less, onDraw keeps
     * retrying initShader, and it sets both the step size and the range of the sweep.
     */
    private int viewWidth = 0;
    /**
     * Horizontal offset of the gradient. Each tick advances it by a tenth of the width, and it
     * wraps back to minus the width once it passes twice the width.
     */
    private int translateX = 0;
    // 设置闪光的颜色，按找ARGB顺序
    private int shimmerColor = 0x33ffffff;
    // 设置高亮颜色
    private int highlightColor = 0xffffffff;
    private Paint paint;
    private LinearGradient gradient;
    private Matrix gradientMatrix;
    private final ShimmerRunnable shimmerRunnable;

    public ShimmerTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.shimmerRunnable = new ShimmerRunnable(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        this.shimmerRunnable.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        this.shimmerRunnable.stop();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // The width is only known after measurement, so the shader is built on the first draw
        // where the width is positive; later draws skip this.
        if (viewWidth <= 0)
        {
            initShader();
        }
    }

    private void initShader()
    {
        this.viewWidth = this.getMeasuredWidth();
        if (this.viewWidth > 0)
        {
            this.paint = this.getPaint();
            // The gradient spans from minus the width to zero, so at offset zero the band sits
            // just left of the text. Colors run faint, bright, faint with the peak at the
            // midpoint, and CLAMP keeps the faint color outside the band.
            this.gradient = new LinearGradient(-this.viewWidth, 0, 0, 0, new int[]{
                    shimmerColor, highlightColor,
                    shimmerColor}, new float[]{0, 0.5f, 1},
                    Shader.TileMode.CLAMP);
            gradientMatrix = new Matrix();
        }
    }

    /**
     * 刷新闪光动画的任务
     */
    static class ShimmerRunnable implements Runnable
    {
        /**
         * Weak reference so a pending post does not keep the view alive.
         */
        private WeakReference<ShimmerTextView> viewRef;
        private boolean running = false;

        public ShimmerRunnable(ShimmerTextView view)
        {
            this.viewRef = new WeakReference<ShimmerTextView>(view);
        }

        public ShimmerTextView getView()
        {
            return viewRef != null ? viewRef.get() : null;
        }

        public void start()
        {
            ShimmerTextView view = getView();
            if (view != null)
            {
                // stop and run do nothing unless running is true.
                running = true;
                // Removing before posting keeps only one pending copy even if start is called
                // twice.
                view.removeCallbacks(this);
                view.post(this);
                view.invalidate();
            }
        }

        public void stop()
        {
            ShimmerTextView view = getView();
            if (view != null)
            {
                if (running)
                {
                    view.removeCallbacks(this);
                }
            }
        }

        @Override
        public void run()
        {
            ShimmerTextView view = getView();
            if (view != null)
            {
                if (running)
                {
                    // gradientMatrix is set only once initShader saw a positive width; until then
                    // a tick just invalidates so that onDraw can retry.
                    if (view.gradientMatrix != null)
                    {
                        // The shader is attached on the first tick rather than in initShader.
                        if (view.paint.getShader() == null)
                        {
                            view.paint.setShader(view.gradient);
                        }
                        view.translateX = view.translateX + view.viewWidth / 10;
                        // For width 200 the step is 20, so the offset runs 20, 40, … 400; at 420
                        // it resets to -200 and the band re-enters from the left.
                        if (view.translateX > view.viewWidth * 2)
                        {
                            view.translateX = -view.viewWidth;
                        }
                        view.gradientMatrix.setTranslate(view.translateX, 0);
                        view.gradient.setLocalMatrix(view.gradientMatrix);
                    }
                    view.invalidate();
                    // Removing before reposting keeps a single pending tick, spaced 40 ms apart,
                    // which is about 25 frames per second.
                    view.removeCallbacks(this);
                    view.postDelayed(this, 40);
                }
            }
        }
    }

}
