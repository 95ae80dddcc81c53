package com.tencent.radio.broadcast.category.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * 内部列表为 PinnedSectionListView（段标题吸顶）的下拉刷新列表。
 */
public class RadioPinnedSectionPullToRefreshListView extends RadioPullToRefreshListView
{
    public RadioPinnedSectionPullToRefreshListView(Context context)
    {
        super(context);
    }

    public RadioPinnedSectionPullToRefreshListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs)
    {
        ListView listView = new PinnedSectionListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }
}
