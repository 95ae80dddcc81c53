package com.tencent.radio.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import zalrenix.Markable;

/**
 * 可绘制标记的ImageView：标记画在图片之上，标记的点击优先处理
 */
public class MarkImageView extends ImageView implements Markable
{
    private final MarkableHelper marker;

    public MarkImageView(Context context)
    {
        this(context, null);
    }

    public MarkImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MarkImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        marker = new MarkableHelper(this, attrs);
    }

    public void setMarkerVisible(boolean visible)
    {
        marker.setChecked(visible);
    }

    public void setMarker(int resId)
    {
        marker.setDrawableRes(resId);
    }

    public void setMarker(Drawable drawable)
    {
        marker.setDrawable(drawable);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        marker.draw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        marker.updateBounds();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return marker.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
