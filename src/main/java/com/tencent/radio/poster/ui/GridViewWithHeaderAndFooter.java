package com.tencent.radio.poster.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.WrapperListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 可以加头部和尾部的 GridView。头部、尾部各占一整行：行首格子放一个撑满 GridView 宽度的容器，
 * 其余格子放等高的空 View。点击回调里的 position 含头部格子。
 */
public class GridViewWithHeaderAndFooter extends GridView
{
    private final List<View> headerViews = new ArrayList<>();
    private final List<View> footerViews = new ArrayList<>();
    private ListAdapter originalAdapter;
    private HeaderFooterAdapter wrapperAdapter;

    public GridViewWithHeaderAndFooter(Context context)
    {
        super(context);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GridViewWithHeaderAndFooter(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void addHeaderView(View view)
    {
        headerViews.add(view);
        notifyWrapper();
    }

    public void addFooterView(View view)
    {
        footerViews.add(view);
        notifyWrapper();
    }

    public boolean removeHeaderView(View view)
    {
        boolean removed = headerViews.remove(view);
        notifyWrapper();
        return removed;
    }

    public boolean removeFooterView(View view)
    {
        boolean removed = footerViews.remove(view);
        notifyWrapper();
        return removed;
    }

    public int getHeaderViewCount()
    {
        return headerViews.size();
    }

    public int getFooterViewCount()
    {
        return footerViews.size();
    }

    public ListAdapter getOriginalAdapter()
    {
        return originalAdapter;
    }

    private void notifyWrapper()
    {
        if (wrapperAdapter != null)
        {
            wrapperAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(ListAdapter adapter)
    {
        if (wrapperAdapter != null)
        {
            wrapperAdapter.release();
        }
        originalAdapter = adapter;
        wrapperAdapter = adapter != null ? new HeaderFooterAdapter(adapter) : null;
        super.setAdapter(wrapperAdapter);
    }

    @Override
    public void setNumColumns(int numColumns)
    {
        super.setNumColumns(numColumns);
        notifyWrapper();
    }

    private int columns()
    {
        return Math.max(1, getNumColumns());
    }

    /**
     * 宽度撑满 GridView 的容器。
     */
    private class FullWidthLayout extends FrameLayout
    {
        FullWidthLayout(Context context)
        {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            int width = GridViewWithHeaderAndFooter.this.getMeasuredWidth()
                    - GridViewWithHeaderAndFooter.this.getPaddingLeft() - GridViewWithHeaderAndFooter.this.getPaddingRight();
            if (width > 0)
            {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * 与同一行的头部（尾部）等高的占位格子。
     */
    private static class PlaceholderView extends View
    {
        private final View follow;

        PlaceholderView(Context context, View follow)
        {
            super(context);
            this.follow = follow;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            int height = follow != null ? follow.getMeasuredHeight() : 0;
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
        }
    }

    private class HeaderFooterAdapter extends BaseAdapter implements WrapperListAdapter
    {
        private final ListAdapter adapter;
        private final DataSetObserver observer = new DataSetObserver()
        {
            @Override
            public void onChanged()
            {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated()
            {
                notifyDataSetInvalidated();
            }
        };

        HeaderFooterAdapter(ListAdapter adapter)
        {
            this.adapter = adapter;
            adapter.registerDataSetObserver(observer);
        }

        void release()
        {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public ListAdapter getWrappedAdapter()
        {
            return adapter;
        }

        private int headerCells()
        {
            return headerViews.size() * columns();
        }

        /**
         * 数据格子数；有尾部时补齐到整行。
         */
        private int dataCells()
        {
            int count = adapter.getCount();
            if (!footerViews.isEmpty() && count % columns() != 0)
            {
                count += columns() - count % columns();
            }
            return count;
        }

        @Override
        public int getCount()
        {
            return headerCells() + dataCells() + footerViews.size() * columns();
        }

        private int dataIndex(int position)
        {
            int index = position - headerCells();
            return index >= 0 && index < adapter.getCount() ? index : -1;
        }

        @Override
        public Object getItem(int position)
        {
            int index = dataIndex(position);
            return index >= 0 ? adapter.getItem(index) : null;
        }

        @Override
        public long getItemId(int position)
        {
            int index = dataIndex(position);
            return index >= 0 ? adapter.getItemId(index) : -1;
        }

        @Override
        public boolean hasStableIds()
        {
            return adapter.hasStableIds();
        }

        @Override
        public boolean areAllItemsEnabled()
        {
            return false;
        }

        @Override
        public boolean isEnabled(int position)
        {
            int index = dataIndex(position);
            return index >= 0 && adapter.isEnabled(index);
        }

        @Override
        public int getViewTypeCount()
        {
            return adapter.getViewTypeCount();
        }

        @Override
        public int getItemViewType(int position)
        {
            int index = dataIndex(position);
            return index >= 0 ? adapter.getItemViewType(index) : AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            int cols = columns();
            int headerCells = headerCells();
            if (position < headerCells)
            {
                return fixedCell(headerViews.get(position / cols), position % cols == 0, parent);
            }
            int index = position - headerCells;
            if (index < adapter.getCount())
            {
                return adapter.getView(index, convertView, parent);
            }
            int dataCells = dataCells();
            if (index < dataCells)
            {
                // 补齐最后一行的空格子
                return new PlaceholderView(parent.getContext(), null);
            }
            int footerIndex = index - dataCells;
            return fixedCell(footerViews.get(footerIndex / cols), footerIndex % cols == 0, parent);
        }

        private View fixedCell(View view, boolean first, ViewGroup parent)
        {
            if (!first)
            {
                return new PlaceholderView(parent.getContext(), view);
            }
            ViewGroup oldParent = (ViewGroup) view.getParent();
            if (oldParent instanceof FullWidthLayout)
            {
                return oldParent;
            }
            if (oldParent != null)
            {
                oldParent.removeView(view);
            }
            FullWidthLayout container = new FullWidthLayout(parent.getContext());
            container.addView(view);
            return container;
        }
    }
}
