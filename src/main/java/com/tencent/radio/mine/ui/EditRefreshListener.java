package com.tencent.radio.mine.ui;

import android.widget.ListView;

import com.tencent.component.widget.PullToRefreshBase;

/**
 * A refresh of a recent-list edit screen loads its list again.
 */
class EditRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final MineRecentBaseEditFragment<?> fragment;

    EditRefreshListener(MineRecentBaseEditFragment<?> fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.loadData();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
