package com.tencent.radio.asmr.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import androidx.annotation.Nullable;

/**
 * 可拖动、可双指缩放的声源圆：一个手指拖动时报告每次移动的偏移，两个手指时报告相对起始大小的缩放倍数；
 * 按下时请求置顶，松手时若有移动或缩放则请求保存位置。移动和缩放由监听者自己完成。
 */
public class ScaleDragView extends ImageView
{
    public interface DragListener
    {
        void onDrag(float xOffset, float yOffset);
    }

    public interface OnScaleListener
    {
        void onScale(float scale);

        void onScaleStart();
    }

    public interface BringViewToFrontListener
    {
        void bringViewToFront();
    }

    public interface OnSaveLocationListener
    {
        void onSaveLocation();
    }

    private DragListener dragListener;
    private OnScaleListener scaleListener;
    private BringViewToFrontListener bringViewToFrontListener;
    private OnSaveLocationListener saveLocationListener;
    private final ScaleGestureDetector scaleDetector;
    private float startSpan;
    private boolean scaling;
    private boolean changed;
    private float lastX;
    private float lastY;

    public ScaleDragView(Context context)
    {
        this(context, null);
    }

    public ScaleDragView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener()
        {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector)
            {
                scaling = true;
                startSpan = detector.getCurrentSpan();
                if (scaleListener != null)
                {
                    scaleListener.onScaleStart();
                }
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector)
            {
                if (scaleListener != null && startSpan > 0)
                {
                    changed = true;
                    scaleListener.onScale(detector.getCurrentSpan() / startSpan);
                }
                return true;
            }
        });
    }

    public void setDragListener(DragListener listener)
    {
        this.dragListener = listener;
    }

    public void setScaleListener(OnScaleListener listener)
    {
        this.scaleListener = listener;
    }

    public void setBringViewToFrontListener(BringViewToFrontListener listener)
    {
        this.bringViewToFrontListener = listener;
    }

    public void setSaveLocationListener(OnSaveLocationListener listener)
    {
        this.saveLocationListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                scaling = false;
                changed = false;
                lastX = event.getRawX();
                lastY = event.getRawY();
                if (bringViewToFrontListener != null)
                {
                    bringViewToFrontListener.bringViewToFront();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!scaling && event.getPointerCount() == 1)
                {
                    float dx = event.getRawX() - lastX;
                    float dy = event.getRawY() - lastY;
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    if (dragListener != null && (dx != 0 || dy != 0))
                    {
                        changed = true;
                        dragListener.onDrag(dx, dy);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (changed && saveLocationListener != null)
                {
                    saveLocationListener.onSaveLocation();
                }
                scaling = false;
                changed = false;
                break;
            default:
                break;
        }
        return true;
    }
}
