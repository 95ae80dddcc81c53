package com.tencent.radio.ugc.record.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

/**
 * 录音时间轴：横向的刻度尺（每秒 rulerSecondWidth 像素，每秒再分 rulerPrecision 小格），
 * 上面画数据源给出的波形（每秒 waveScalePrecision 个采样，幅度 0～100），
 * pointerPositionX 处的指针对准当前时间。左右拖动时间轴改变当前时间：
 * 拖动中回调 OnSeekListener，松手停下后回调 OnUpdateListener。
 */
public class AudioTimeRulerView extends View
{
    private final Paint rulerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private float rulerSecondWidth = 120;
    private int rulerPrecision = 4;
    private float rulerHeight = 20;
    private float rulerSecondaryHeight = 10;
    private int rulerGravity = Gravity.BOTTOM;
    private int waveScalePrecision = 20;
    private int scrollXInitialOffset;
    private int pointerPositionX = -1;
    private int mode;

    private long currentTimeMillis;
    private DataSource dataSource;
    private LayoutStrategy layoutStrategy;
    private OnSeekListener onSeekListener;
    private OnUpdateListener onUpdateListener;

    private float lastX;
    private boolean dragging;
    private int lastScrollerX;

    public AudioTimeRulerView(Context context)
    {
        this(context, null);
    }

    public AudioTimeRulerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        scroller = new OverScroller(context);
        rulerPaint.setColor(Color.GRAY);
        rulerPaint.setStrokeWidth(1);
        wavePaint.setColor(Color.WHITE);
        wavePaint.setStrokeCap(Paint.Cap.ROUND);
        pointerPaint.setColor(Color.rgb(210, 169, 89));
        pointerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setLayoutStrategy(LayoutStrategy strategy)
    {
        layoutStrategy = strategy;
        if (strategy != null && getWidth() > 0)
        {
            strategy.onLayout(this, getWidth(), getHeight());
            invalidate();
        }
    }

    public void setRulerAdapter(DataSource source)
    {
        if (dataSource != null)
        {
            dataSource.rulerView = null;
        }
        dataSource = source;
        if (source != null)
        {
            source.rulerView = this;
        }
        invalidate();
    }

    public void setRulerColor(int color)
    {
        rulerPaint.setColor(color);
        invalidate();
    }

    public void setRulerHeight(float height)
    {
        rulerHeight = height;
        invalidate();
    }

    /**
     * 每秒的小格数。
     */
    public void setRulerPrecision(int precision)
    {
        rulerPrecision = Math.max(1, precision);
        invalidate();
    }

    public void setRulerSecondWidth(float width)
    {
        rulerSecondWidth = Math.max(1, width);
        invalidate();
    }

    public void setRulerSecondaryHeight(float height)
    {
        rulerSecondaryHeight = height;
        invalidate();
    }

    public void setRulerStrokeWidth(float width)
    {
        rulerPaint.setStrokeWidth(width);
        invalidate();
    }

    /**
     * 刻度画在顶部还是底部（Gravity.TOP / Gravity.BOTTOM）。
     */
    public void setRulerGravity(int gravity)
    {
        rulerGravity = gravity;
        invalidate();
    }

    public void setWaveColor(int color)
    {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setWaveScalePrecision(int precision)
    {
        waveScalePrecision = Math.max(1, precision);
        invalidate();
    }

    public int getWaveScalePrecision()
    {
        return waveScalePrecision;
    }

    public void setWaveStrokeWidth(float width)
    {
        wavePaint.setStrokeWidth(width);
        invalidate();
    }

    public Paint getWavePaint()
    {
        return wavePaint;
    }

    /**
     * 时间 0 对应的横向滚动位置（负数表示时间 0 在视图左边缘右侧）。
     */
    public void setScrollXInitialOffset(int offset)
    {
        scrollXInitialOffset = offset;
    }

    public int getScrollXInitialOffset()
    {
        return scrollXInitialOffset;
    }

    public void setPointerPositionX(int x)
    {
        pointerPositionX = x;
        invalidate();
    }

    public void setMode(int mode)
    {
        this.mode = mode;
    }

    public int getMode()
    {
        return mode;
    }

    public void setOnSeekListener(OnSeekListener listener)
    {
        onSeekListener = listener;
    }

    public void setOnUpdateListener(OnUpdateListener listener)
    {
        onUpdateListener = listener;
    }

    public long getCurrentTimeMillis()
    {
        return currentTimeMillis;
    }

    /**
     * 把指针移到 timeMillis（例如录音进行中）；show 为 false 时不重绘。用户拖动时忽略。
     */
    public void setCurrentTime(long timeMillis, boolean show)
    {
        if (dragging || !scroller.isFinished())
        {
            return;
        }
        currentTimeMillis = Math.max(0, timeMillis);
        if (show)
        {
            invalidate();
        }
    }

    private long maxTimeMillis()
    {
        return dataSource != null ? Math.max(0, dataSource.getDurationMillis()) : 0;
    }

    private float pxPerMillis()
    {
        return rulerSecondWidth / 1000f;
    }

    private int pointerX()
    {
        return pointerPositionX >= 0 ? pointerPositionX : getWidth() / 2;
    }

    private void moveBy(float dxPx)
    {
        long time = currentTimeMillis - Math.round(dxPx / pxPerMillis());
        currentTimeMillis = Math.max(0, Math.min(time, maxTimeMillis()));
        if (onSeekListener != null)
        {
            onSeekListener.onRulerTimeChanged(this, currentTimeMillis);
        }
        invalidate();
    }

    private void notifySelected()
    {
        if (onUpdateListener != null)
        {
            onUpdateListener.onRulerTimeSelected(this, currentTimeMillis);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutStrategy != null)
        {
            layoutStrategy.onLayout(this, w, h);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!isEnabled())
        {
            return false;
        }
        if (velocityTracker == null)
        {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = event.getX();
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getX() - lastX);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getXVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > 50)
                {
                    lastScrollerX = 0;
                    scroller.fling(0, 0, velocity, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2, 0, 0);
                    postInvalidateOnAnimation();
                }
                else
                {
                    notifySelected();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll()
    {
        if (scroller.computeScrollOffset())
        {
            int x = scroller.getCurrX();
            moveBy(x - lastScrollerX);
            lastScrollerX = x;
            if (currentTimeMillis == 0 || currentTimeMillis == maxTimeMillis())
            {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished())
            {
                notifySelected();
            }
            else
            {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        int width = getWidth();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float pxPerMs = pxPerMillis();
        int pointer = pointerX();
        // 可见范围内的时间
        long startTime = Math.max(0, currentTimeMillis - (long) (pointer / pxPerMs));
        long endTime = currentTimeMillis + (long) ((width - pointer) / pxPerMs);

        // 刻度：整秒为长刻度，小格为短刻度
        long tickMillis = Math.max(1, 1000 / rulerPrecision);
        boolean atBottom = (rulerGravity & Gravity.VERTICAL_GRAVITY_MASK) != Gravity.TOP;
        for (long t = startTime - startTime % tickMillis; t <= endTime; t += tickMillis)
        {
            float x = pointer + (t - currentTimeMillis) * pxPerMs;
            float h = t % 1000 == 0 ? rulerHeight : rulerSecondaryHeight;
            if (h <= 0)
            {
                continue;
            }
            canvas.drawLine(x, atBottom ? bottom - h : top, x, atBottom ? bottom : top + h, rulerPaint);
        }

        // 波形：每个采样一根竖线，幅度按 0～100 占可用高度
        if (dataSource != null)
        {
            long sampleMillis = Math.max(1, 1000 / waveScalePrecision);
            long duration = dataSource.getDurationMillis();
            float centerY = (top + bottom) / 2f;
            float halfHeight = (bottom - top) / 2f;
            for (long t = startTime - startTime % sampleMillis; t <= Math.min(endTime, duration); t += sampleMillis)
            {
                float x = pointer + (t - currentTimeMillis) * pxPerMs;
                int amplitude = Math.max(0, Math.min(100, dataSource.getSampleAt(t)));
                float h = Math.max(1, halfHeight * amplitude / 100f);
                canvas.drawLine(x, centerY - h, x, centerY + h, wavePaint);
            }
        }

        canvas.drawLine(pointer, top, pointer, bottom, pointerPaint);
    }

    /**
     * 波形数据源。
     */
    public abstract static class DataSource
    {
        private AudioTimeRulerView rulerView;

        public abstract long getDurationMillis();

        /**
         * timeMillis 处的幅度，0～100。
         */
        public abstract int getSampleAt(long timeMillis);

        protected AudioTimeRulerView getRulerView()
        {
            return rulerView;
        }

        /**
         * [startMillis, startMillis + lengthMillis) 的数据变了。
         */
        protected void notifyDataChanged(long startMillis, long lengthMillis)
        {
            if (rulerView != null)
            {
                rulerView.invalidate();
            }
        }

        protected void notifyDataReset()
        {
            if (rulerView != null)
            {
                rulerView.invalidate();
            }
        }
    }

    /**
     * 视图尺寸确定后调整刻度与波形参数。
     */
    public interface LayoutStrategy
    {
        void onLayout(AudioTimeRulerView view, int viewWidth, int viewHeight);
    }

    public interface RulerInitialize extends LayoutStrategy
    {
    }

    /**
     * 拖动停下后选中的时间。
     */
    public interface OnUpdateListener
    {
        void onRulerTimeSelected(AudioTimeRulerView view, long timeMillis);
    }

    public interface OnRulerTimeSelectedListener extends OnUpdateListener
    {
    }

    /**
     * 拖动中时间的变化。
     */
    public interface OnSeekListener
    {
        void onRulerTimeChanged(AudioTimeRulerView view, long timeMillis);
    }

    public interface OnRulerTimeChangedListener extends OnSeekListener
    {
    }
}
