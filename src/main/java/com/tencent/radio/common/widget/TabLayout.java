package com.tencent.radio.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 在 Material TabLayout 上加了固定宽度的指示条（整体或每个 Tab 单独设置）和点击拦截。
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout
{
    private int indicatorWidth;
    private SelectInterceptor selectInterceptor;

    public TabLayout(Context context)
    {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setSelectedTabIndicator(new IndicatorDrawable());
    }

    @NonNull
    @Override
    protected Tab createTabFromPool()
    {
        return new Tab();
    }

    @NonNull
    @Override
    public Tab newTab()
    {
        return (Tab) super.newTab();
    }

    @Nullable
    @Override
    public Tab getTabAt(int index)
    {
        return (Tab) super.getTabAt(index);
    }

    @Nullable
    public View getTabView(int index)
    {
        Tab tab = getTabAt(index);
        return tab != null ? tab.view : null;
    }

    /**
     * 所有 Tab 指示条的宽度（像素），0 表示与 Tab 同宽。
     */
    public void setIndicatorWidth(int width)
    {
        indicatorWidth = width;
        invalidate();
    }

    public void setSelectedIndicatorColor(int color)
    {
        setSelectedTabIndicatorColor(color);
    }

    /**
     * 用户点击 Tab 时先询问拦截器，返回 true 则不切换。
     */
    public void setSelectInterceptor(SelectInterceptor interceptor)
    {
        selectInterceptor = interceptor;
    }

    private int currentIndicatorWidth()
    {
        Tab tab = getTabAt(getSelectedTabPosition());
        if (tab != null && tab.indicatorWidth > 0)
        {
            return tab.indicatorWidth;
        }
        if (indicatorWidth > 0)
        {
            return indicatorWidth;
        }
        return tab != null ? tab.contentWidth : 0;
    }

    public static class Tab extends com.google.android.material.tabs.TabLayout.Tab
    {
        private int indicatorWidth;
        private int contentWidth;

        public void setIndicatorWidth(int width)
        {
            indicatorWidth = width;
            if (parent != null)
            {
                parent.invalidate();
            }
        }

        public void setContentWidth(int width)
        {
            contentWidth = width;
            if (parent != null)
            {
                parent.invalidate();
            }
        }

        @Override
        public void select()
        {
            if (parent instanceof TabLayout)
            {
                SelectInterceptor interceptor = ((TabLayout) parent).selectInterceptor;
                if (interceptor != null && interceptor.intercept(this))
                {
                    return;
                }
            }
            super.select();
        }
    }

    public interface SelectInterceptor
    {
        boolean intercept(Tab tab);
    }

    public interface OnTabSelectedListener extends BaseOnTabSelectedListener<Tab>
    {
    }

    public interface TabSelectListener extends OnTabSelectedListener
    {
    }

    /**
     * 在 TabLayout 给出的区域里居中画一条指定宽度的指示条；颜色由 TabLayout 着色。
     */
    private class IndicatorDrawable extends Drawable
    {
        private final GradientDrawable bar = new GradientDrawable();
        private final Rect rect = new Rect();

        @Override
        public void draw(@NonNull Canvas canvas)
        {
            Rect bounds = getBounds();
            int width = currentIndicatorWidth();
            if (width <= 0 || width >= bounds.width())
            {
                rect.set(bounds);
            }
            else
            {
                int left = bounds.centerX() - width / 2;
                rect.set(left, bounds.top, left + width, bounds.bottom);
            }
            bar.setBounds(rect);
            bar.draw(canvas);
        }

        @Override
        public void setTintList(@Nullable ColorStateList tint)
        {
            bar.setTintList(tint);
        }

        @Override
        public void setTint(int tintColor)
        {
            bar.setTint(tintColor);
        }

        @Override
        public void setAlpha(int alpha)
        {
            bar.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter)
        {
            bar.setColorFilter(colorFilter);
        }

        @Override
        public int getIntrinsicHeight()
        {
            // 未在样式里指定高度时用 2dp
            return Math.round(2 * getResources().getDisplayMetrics().density);
        }

        @Override
        public int getOpacity()
        {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
