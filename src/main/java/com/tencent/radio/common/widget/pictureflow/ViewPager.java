package com.tencent.radio.common.widget.pictureflow;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片浏览用的 ViewPager：子 View（可缩放图片）可以用假拖动把手势交给它翻页。
 */
public class ViewPager extends androidx.viewpager.widget.ViewPager
{
    public ViewPager(Context context)
    {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * 翻到首尾页时是否显示回弹效果。
     */
    public void setBounceEffectEnabled(boolean enabled)
    {
        setOverScrollMode(enabled ? OVER_SCROLL_IF_CONTENT_SCROLLS : OVER_SCROLL_NEVER);
    }

    public boolean isDragging()
    {
        return isFakeDragging();
    }

    public void startDrag()
    {
        if (!isFakeDragging())
        {
            beginFakeDrag();
        }
    }

    /**
     * 手指横向移动 dx 像素。
     */
    public void dragBy(float dx)
    {
        if (isFakeDragging())
        {
            fakeDragBy(dx);
        }
    }

    /**
     * 结束拖动，由 ViewPager 按速度和位置决定停在哪一页。
     */
    public void endDrag(float dx)
    {
        if (isFakeDragging())
        {
            fakeDragBy(dx);
            endFakeDrag();
        }
    }

    /**
     * 停止正在进行的翻页动画，停在当前页。
     */
    public void abortScroll()
    {
        if (!isFakeDragging())
        {
            setCurrentItem(getCurrentItem(), false);
        }
    }

    public abstract static class PagerAdapter extends androidx.viewpager.widget.PagerAdapter
    {
    }
}
