package com.tencent.radio.videolive.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 直播间的 ViewPager：可以关闭左右滑动（例如礼物面板打开时），底部可留出控制条的高度。
 */
public class AVLiveViewPager extends ViewPager
{
    private boolean scrollable = true;

    public AVLiveViewPager(Context context)
    {
        super(context);
    }

    public AVLiveViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setScrollable(boolean scrollable)
    {
        this.scrollable = scrollable;
    }

    public boolean isScrollable()
    {
        return scrollable;
    }

    public void setPaddingBottom(int paddingBottom)
    {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), paddingBottom);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev)
    {
        return scrollable && super.onTouchEvent(ev);
    }
}
