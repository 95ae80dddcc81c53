package com.tencent.radio.mine.ui;

import android.widget.ListView;

import com.tencent.component.widget.PullToRefreshBase;

/**
 * A refresh of the recent shows page reads the stored history again (reply 226).
 */
class AlbumRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    private final MineRecentAlbumFragment fragment;

    AlbumRefreshListener(MineRecentAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.subscribeRecentUpdates();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
    }
}
