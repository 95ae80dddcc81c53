package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import zalrenix.ImageGestureDetector;

/**
 * 放在 ViewPager 里的可缩放图片：手势交给 ImageGestureDetector，图片已到边缘的横向拖动交给 ViewPager 翻页。
 */
public class MultiTransformImageView extends TransformImageView
{
    private final ImageGestureDetector gestureDetector;
    private ViewPager viewPager;

    public MultiTransformImageView(Context context)
    {
        this(context, null);
    }

    public MultiTransformImageView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public MultiTransformImageView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        gestureDetector = new ImageGestureDetector(context);
    }

    public void setViewPager(ViewPager viewPager)
    {
        this.viewPager = viewPager;
    }

    public ViewPager getViewPager()
    {
        return viewPager;
    }

    /**
     * 从本地文件加载图片；路径为空或解码失败时返回 false，图片不变。
     */
    public boolean loadImage(String path)
    {
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null)
        {
            return false;
        }
        setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        return true;
    }

    public void setOnGestureListener(ImageGestureDetector.GestureListener listener)
    {
        gestureDetector.setGestureListener(listener);
    }

    public void setOnDoubleTapListener(ImageGestureDetector.TapListener listener)
    {
        gestureDetector.setTapListener(listener);
    }

    public void setOnFlingListener(ImageGestureDetector.FlingListener listener)
    {
        gestureDetector.setFlingListener(listener);
    }

    public void setIsLongpressEnabled(boolean enabled)
    {
        gestureDetector.setLongPressEnabled(enabled);
    }

    /**
     * 关闭后双击与双指都不缩放。
     */
    public void setIsZoomEnabled(boolean enabled)
    {
        gestureDetector.setDoubleTapZoomEnabled(enabled);
        gestureDetector.setPinchEnabled(enabled);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (viewPager == null || !isTransformEnabled())
        {
            return super.onTouchEvent(event);
        }
        return gestureDetector.onTouchEvent(this, event);
    }
}
