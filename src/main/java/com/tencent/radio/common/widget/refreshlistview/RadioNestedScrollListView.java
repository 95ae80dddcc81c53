/*
 * Pull-to-refresh list whose inner scrolling view is a NestedScrollListView with the standard
 * android.R.id.list id. Both refreshable-view creation paths build that same list. It forwards
 * context menu lookups to the inner list and reports how many header views the list's adapter
 * holds.
 */
package com.tencent.radio.common.widget.refreshlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.nestedscroll.NestedScrollListView;
import com.tencent.radio.dalvikhack.NotDoVerifyClasses;

public class RadioNestedScrollListView extends RadioPullToRefreshListView {
    public RadioNestedScrollListView(Context context) {
        super(context);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    public RadioNestedScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    public RadioNestedScrollListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        // dalvik hack: reference NotDoVerifyClasses
        Class<NotDoVerifyClasses> verifyHack = NotDoVerifyClasses.class;
    }

    @Override
    public NoDataEmptyView getNoDataEmptyView() {
        // Adds no behavior and returns the parent's empty view unchanged.
        NoDataEmptyView view = super.getNoDataEmptyView();
        return view;
    }

    @Override
    public ContextMenu.ContextMenuInfo getContextMenuInfo() {
        // The cast holds only because createListView always builds a NestedScrollListView. The
        // menu info is taken from the inner list, which holds the clicked item.
        NestedScrollListView listView = (NestedScrollListView)this.getRefreshableView();
        return listView.getContextMenuInfo();
    }

    /**
     * Headers exist only when the adapter is a HeaderViewListAdapter. It returns 0 when there is
     * no inner list or when the adapter is anything else, including null.
     */
    public int getHeaderCount(){
        ListView listView = getRefreshableView();
        if (listView != null) {
            ListAdapter adapter = listView.getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewAdapter = (HeaderViewListAdapter) adapter;
                int headerCount = headerViewAdapter.getHeadersCount();
                return headerCount;
            }
        }
        return 0;
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        // Routes through createListView so that overriding that one method changes the list built
        // by both paths.
        return createListView(context, attrs);
    }

    @Override
    protected ListView createListView(Context context, AttributeSet attrs) {
        ListView lv = new NestedScrollListView(context, attrs);
        // The standard list id lets code that looks up android.R.id.list find this inner view.
        lv.setId(android.R.id.list);
        return lv;
    }
}
