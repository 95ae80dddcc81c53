package com.tencent.radio.guide.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.View;

import com.tencent.radio.R;

import zalrenix.RadioUtil;

/**
 * 引导蒙层：半透明黑色铺满，在 (centerX, centerY) 挖一个半径 radius 的透明圆，
 * startGuideAnim 后圆外的金色光环向外扩散、变淡两次。
 */
public class MaskGuideView extends View
{
    private static final int RING_WIDTH = 20;
    private static final int PULSE_DURATION = 600;
    private static final int PULSE_REPEAT = 1;

    private final Paint overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int centerX;
    private int centerY;
    private int radius;
    /** 0 到 1，光环扩散的进度 */
    private float progress;
    private ValueAnimator animator;
    private MaskAnimListener animListener;

    public MaskGuideView(Context context)
    {
        this(context, null);
    }

    public MaskGuideView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MaskGuideView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        // 挖洞要用离屏缓冲
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        overlayPaint.setColor(RadioUtil.getColor(R.color.radio_color_black_a60p));
        ringPaint.setColor(Color.rgb(210, 169, 89));
        holePaint.setColor(Color.BLACK);
        holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    /**
     * 圆心与半径，单位为本 View 内的像素。
     */
    public void setCircle(int centerX, int centerY, int radius)
    {
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        invalidate();
    }

    public int getCenterX()
    {
        return centerX;
    }

    public int getCenterY()
    {
        return centerY;
    }

    public int getRadius()
    {
        return radius;
    }

    public void setAnimationListener(MaskAnimListener listener)
    {
        animListener = listener;
    }

    public void startGuideAnim()
    {
        if (animator != null)
        {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(PULSE_DURATION);
        animator.setRepeatCount(PULSE_REPEAT);
        animator.addUpdateListener(animation ->
        {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                if (animListener != null)
                {
                    animListener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                progress = 0f;
                invalidate();
                if (animListener != null)
                {
                    animListener.onAnimEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (animator != null)
        {
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        canvas.drawRect(0, 0, getWidth(), getHeight(), overlayPaint);
        if (progress > 0f)
        {
            ringPaint.setAlpha((int) (255 * (1 - 0.6f * progress)));
            canvas.drawCircle(centerX, centerY, radius + RING_WIDTH * progress, ringPaint);
        }
        canvas.drawCircle(centerX, centerY, radius, holePaint);
    }

    public interface MaskAnimListener
    {
        void onAnimStart();

        void onAnimEnd();
    }
}
