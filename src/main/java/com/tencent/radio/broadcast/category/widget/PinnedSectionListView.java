package com.tencent.radio.broadcast.category.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.WrapperListAdapter;

/**
 * 分段标题吸顶的 ListView：adapter 用 isItemViewTypePinned 标出哪些类型是标题，
 * 滚动时当前段的标题画在顶部，被下一个标题顶上去。
 */
public class PinnedSectionListView extends ListView
{
    private View pinnedView;
    private int pinnedPosition = -1;
    private int pinnedOffset;
    private Drawable shadowDrawable;
    private int shadowHeight;
    private OnScrollListener userScrollListener;

    private final OnScrollListener pinScrollListener = new OnScrollListener()
    {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState)
        {
            if (userScrollListener != null)
            {
                userScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
        {
            if (userScrollListener != null)
            {
                userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
            updatePinnedView(firstVisibleItem, visibleItemCount);
        }
    };

    public PinnedSectionListView(Context context)
    {
        this(context, null);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        super.setOnScrollListener(pinScrollListener);
        shadowHeight = Math.round(8 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setOnScrollListener(OnScrollListener listener)
    {
        userScrollListener = listener;
    }

    public void setShadowDrawable(Drawable drawable)
    {
        shadowDrawable = drawable;
        invalidate();
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        pinnedView = null;
        pinnedPosition = -1;
        super.setAdapter(adapter);
    }

    private PinnedSectionListAdapter pinnedAdapter()
    {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof WrapperListAdapter)
        {
            adapter = ((WrapperListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
    }

    private boolean isPinned(int position)
    {
        ListAdapter adapter = getAdapter();
        PinnedSectionListAdapter pinned = pinnedAdapter();
        return pinned != null && position >= 0 && position < adapter.getCount()
                && pinned.isItemViewTypePinned(adapter.getItemViewType(position));
    }

    private void updatePinnedView(int firstVisibleItem, int visibleItemCount)
    {
        if (pinnedAdapter() == null || visibleItemCount == 0)
        {
            pinnedView = null;
            pinnedPosition = -1;
            return;
        }
        int section = -1;
        for (int i = firstVisibleItem; i >= 0; i--)
        {
            if (isPinned(i))
            {
                section = i;
                break;
            }
        }
        // 段标题本身还在顶部完整显示时不需要吸顶
        View first = getChildAt(0);
        if (section < 0 || (section == firstVisibleItem && first != null && first.getTop() >= getPaddingTop()))
        {
            pinnedView = null;
            pinnedPosition = -1;
            invalidate();
            return;
        }
        if (section != pinnedPosition || pinnedView == null)
        {
            pinnedView = getAdapter().getView(section, null, this);
            int widthSpec = MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            pinnedView.measure(widthSpec, heightSpec);
            pinnedView.layout(0, 0, pinnedView.getMeasuredWidth(), pinnedView.getMeasuredHeight());
            pinnedPosition = section;
        }
        // 下一个段标题到达时把吸顶标题顶上去
        pinnedOffset = 0;
        for (int i = 1; i < visibleItemCount; i++)
        {
            if (isPinned(firstVisibleItem + i))
            {
                View next = getChildAt(i);
                int limit = next.getTop() - getPaddingTop();
                if (limit < pinnedView.getHeight())
                {
                    pinnedOffset = limit - pinnedView.getHeight();
                }
                break;
            }
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
        if (pinnedView == null)
        {
            return;
        }
        int left = getPaddingLeft();
        int top = getPaddingTop() + pinnedOffset;
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), left + pinnedView.getWidth(), getHeight());
        canvas.translate(left, top);
        drawChild(canvas, pinnedView, getDrawingTime());
        if (shadowDrawable != null && pinnedOffset == 0)
        {
            shadowDrawable.setBounds(0, pinnedView.getHeight(), pinnedView.getWidth(), pinnedView.getHeight() + shadowHeight);
            shadowDrawable.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * 由 adapter 实现：哪些 view type 是需要吸顶的段标题。
     */
    public interface PinnedSectionListAdapter extends ListAdapter
    {
        boolean isItemViewTypePinned(int viewType);
    }
}
