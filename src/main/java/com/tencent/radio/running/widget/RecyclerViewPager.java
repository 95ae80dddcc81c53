package com.tencent.radio.running.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按页停靠的 RecyclerView：滑动停下时总有一项居中。
 */
public class RecyclerViewPager extends RecyclerView
{
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public RecyclerViewPager(Context context)
    {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    /**
     * 当前停靠的那一项在 adapter 中的位置；没有时为 -1。
     */
    public int getCurrentPosition()
    {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null)
        {
            return NO_POSITION;
        }
        View snapView = snapHelper.findSnapView(layoutManager);
        return snapView != null ? getChildAdapterPosition(snapView) : NO_POSITION;
    }
}
