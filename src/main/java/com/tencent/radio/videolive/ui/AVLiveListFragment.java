/*
 * Base page for live room lists. It builds a pull-to-refresh list with load-more and a loading
 * view, and leaves the data source to subclasses. onCreate calls onCountdownFinished so a subclass
 * can read its arguments first. onCreateView then sets up the views, shows loading and calls
 * queryLiveListFromDb. Pull-down calls requestRefresh, and the load-more listener calls
 * requestLoadMore. The adapter comes from onFakeShowsEmpty and is attached by isContentRoot, both
 * of which can be overridden. Subclasses share adapter, listView, rootView and commonInfo with
 * their result handlers and call hideLoading when data arrives.
 */
package com.tencent.radio.videolive.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.LiveShowRoomInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.FragmentListAdapter;
import zalrenix.LiveRoomListAdapter2;
import zalrenix.StatusBarUtils;

public abstract class AVLiveListFragment extends RadioBaseFragment {

    /**
     * Created in initViews; subclasses fill it from their results.
     */
    protected FragmentListAdapter<LiveShowRoomInfo> adapter;

    protected RadioPullToRefreshListView listView;
    private FrameLoading loadingView;
    protected ViewGroup rootView;
    /**
     * Paging state from the last stored response; null until a subclass sets it.
     */
    protected CommonInfo commonInfo;

    static {
        registerHostActivity(AVLiveListFragment.class, AVLiveListActivity.class);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so listView, adapter and loadingView are still null here.
        onCountdownFinished();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_video_live_list_layout, container, false);
        initViews(rootView);

        // Loading starts before queryLiveListFromDb, because the subclass result handlers call
        // hideLoading.
        showLoading();
        queryLiveListFromDb();

        return rootView;
    }

    protected void initViews(ViewGroup v) {
        // Title setup is a hook so subclasses can set their own title.
        popOrFinish();

        loadingView = (FrameLoading) v.findViewById(R.id.loading);
        listView = (RadioPullToRefreshListView) v.findViewById(R.id.category_list_detail);
        StatusBarUtils.applyStatusBarPaddingToList(listView.getRefreshableView());
        listView.setLoadMoreEnabled(true);
        // Pull-down refresh only; further pages come through the load-more listener, and the
        // pull-up callback below is empty.
        listView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        listView.setShowViewWhileRefreshing(true);
        listView.setShowViewWhilePull(true);
        listView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                requestRefresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        listView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source) {
                // The request is asynchronous; completeRefresh in the subclass result handler ends
                // the load-more state.
                requestLoadMore();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView) {

            }
        });

        // The adapter must be assigned before isContentRoot, which attaches it or a wrapper around
        // it.
        adapter = onFakeShowsEmpty();
        isContentRoot();
    }

    protected FragmentListAdapter<LiveShowRoomInfo> onFakeShowsEmpty() {
        // The default adapter is given the subclass list type.
        return new LiveRoomListAdapter2(this, getListType());
    }

    protected void isContentRoot() {
        listView.getRefreshableView().setAdapter(adapter);
    }

    protected void popOrFinish() {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitleRes(R.string.av_live_list_title);
    }

    protected void showLoading() {
        // The null check covers calls made before initViews has found the view.
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    protected void hideLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    protected abstract int getListType();

    protected abstract void requestRefresh();

    protected abstract void requestLoadMore();

    protected abstract void queryLiveListFromDb();

    protected abstract void onCountdownFinished();
}
