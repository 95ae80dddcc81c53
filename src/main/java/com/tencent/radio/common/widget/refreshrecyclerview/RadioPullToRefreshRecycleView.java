package com.tencent.radio.common.widget.refreshrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.empty.EmptyContainer;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;

/**
 * 下拉刷新、滑到底部自动加载更多的 RecyclerView。
 * 内容区上叠一个空页面容器：设置过空页面后，列表没有数据时显示它。
 */
public class RadioPullToRefreshRecycleView extends PullToRefreshBase<RecyclerView> {

    private OnLoadMoreListener loadMoreListener;
    private OnRefreshListener refreshListener;
    private OnPullEventListener pullEventListener;

    private boolean loadMoreEnabled;
    private boolean loadingMore;
    private boolean hasMore = true;
    private String noMoreText;
    private boolean pullStarted;

    private EmptyContainer emptyContainer;
    private boolean emptyViewSet;

    private final RecyclerView.AdapterDataObserver emptyObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public RadioPullToRefreshRecycleView(Context context) {
        super(context);
        initView();
    }

    public RadioPullToRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    protected View createRefreshableView(Context context, AttributeSet attrs) {
        RecyclerView recyclerView = new RecyclerView(context, attrs);
        recyclerView.setId(R.id.recycler_view);
        return recyclerView;
    }

    private void initView() {
        setLoadingLayouts(R.layout.radio_pull_to_refresh_loading_layout, R.layout.radio_pull_to_refresh_loading_layout);
        setShowIndicator(false);
        setPullDividerVisible(false);
        applyDefaultConfig();

        emptyContainer = new EmptyContainer(getContext());
        emptyContainer.setVisibility(View.GONE);
        getRefreshableViewWrapper().addView(emptyContainer, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // 只在向下滑动到最后一项时触发
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    requestLoadMore(EventSource.AUTO);
                }
            }
        });

        super.setOnRefreshListener(new OnRefreshListener2<RecyclerView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (pullEventListener instanceof OnPullListener) {
                    ((OnPullListener) pullEventListener).onPullDown(RadioPullToRefreshRecycleView.this);
                }
                if (refreshListener != null) {
                    refreshListener.onRefresh(RadioPullToRefreshRecycleView.this);
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                if (pullEventListener instanceof OnPullListener) {
                    ((OnPullListener) pullEventListener).onPullUp(RadioPullToRefreshRecycleView.this);
                }
                if (refreshListener != null) {
                    refreshListener.onLoadMore(RadioPullToRefreshRecycleView.this);
                }
            }
        });
    }

    /**
     * 默认配置：竖直的 LinearLayoutManager（未设置时），无回弹阴影，下拉刷新。
     */
    public void applyDefaultConfig() {
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        }
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        setMode(Mode.PULL_DOWN_TO_REFRESH);
    }

    @Override
    protected boolean isReadyForPullDown() {
        return !getRecyclerView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullUp() {
        return !getRecyclerView().canScrollVertically(1);
    }

    public boolean isReadyForPull() {
        return isReadyForPullDown();
    }

    public RecyclerView getRecyclerView() {
        return getRefreshableView();
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return getRecyclerView().getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        RecyclerView.Adapter<?> old = getRecyclerView().getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        getRecyclerView().setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnPullEventListener(OnPullEventListener listener) {
        pullEventListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableLoadMore(boolean enabled) {
        loadMoreEnabled = enabled;
        if (!enabled) {
            loadingMore = false;
        }
    }

    /**
     * 以代码方式开始一次下拉刷新（会通知监听器）。
     */
    public void autoRefresh() {
        setRefreshing();
    }

    @Override
    public void setRefreshComplete(boolean success) {
        super.setRefreshComplete(success);
        if (refreshListener != null) {
            refreshListener.onRefreshStateChanged(this);
        }
        if (pullEventListener != null) {
            pullEventListener.onRefreshComplete();
        }
    }

    /**
     * 加载更多结束。
     *
     * @param hasMore 是否还有更多数据；false 时不再自动加载
     */
    public void setLoadMoreComplete(boolean hasMore) {
        loadingMore = false;
        this.hasMore = hasMore;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setLoadMoreTextNoMore(String text) {
        noMoreText = text;
    }

    public String getLoadMoreTextNoMore() {
        return noMoreText;
    }

    private void requestLoadMore(EventSource source) {
        if (!loadMoreEnabled || loadingMore || !hasMore || loadMoreListener == null) {
            return;
        }
        loadingMore = true;
        // 监听器返回 false 表示没有发起加载
        if (!loadMoreListener.onLoadMore(source)) {
            loadingMore = false;
        }
    }

    @Override
    public void onPullToRefresh() {
        super.onPullToRefresh();
        if (!pullStarted) {
            pullStarted = true;
            if (pullEventListener != null) {
                pullEventListener.onPullStart();
            }
        }
    }

    @Override
    public void onReset() {
        super.onReset();
        if (pullStarted) {
            pullStarted = false;
            if (pullEventListener != null) {
                pullEventListener.onRefreshReset();
            }
        }
    }

    /**
     * 显示图标加文字的空页面。
     */
    public void showEmptyView(int iconRes, String message) {
        NoDataEmptyView emptyView = emptyContainer.getViewByType(NoDataEmptyView.class);
        if (emptyView == null) {
            emptyView = new NoDataEmptyView(getContext());
            emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            emptyContainer.putView(NoDataEmptyView.class, emptyView);
        }
        emptyView.setIcon(iconRes);
        emptyView.setMessages(message, null);
        emptyContainer.showView(NoDataEmptyView.class);
        emptyViewSet = true;
        emptyContainer.setVisibility(View.VISIBLE);
    }

    public void setEmptyView(int iconRes, String message) {
        showEmptyView(iconRes, message);
    }

    /**
     * 设置自定义空页面，列表没有数据时显示。
     */
    public void setCustomEmptyView(View view) {
        emptyContainer.putView(View.class, view);
        emptyContainer.showView(View.class);
        emptyViewSet = view != null;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyContainer == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = getRecyclerView().getAdapter();
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyContainer.setVisibility(emptyViewSet && empty ? View.VISIBLE : View.GONE);
    }

    /**
     * 加载更多的触发来源：滑到底部自动触发，或用户点击。
     */
    public enum EventSource {
        AUTO,
        MANUAL
    }

    public interface OnLoadMoreListener {
        /**
         * @return 是否发起了加载
         */
        boolean onLoadMore(EventSource source);
    }

    /**
     * 下拉（onRefresh）与上拉（onLoadMore）刷新的回调，以及刷新状态变化。
     */
    public interface OnRefreshListener {
        default void onRefresh(RadioPullToRefreshRecycleView view) {
        }

        default void onLoadMore(RadioPullToRefreshRecycleView view) {
        }

        default void onRefreshStateChanged(RadioPullToRefreshRecycleView view) {
        }
    }

    /**
     * 拉动过程的事件：开始拉动、刷新结束、拉动复位。
     */
    public interface OnPullEventListener {
        default void onPullStart() {
        }

        default void onRefreshComplete() {
        }

        default void onRefreshReset() {
        }
    }

    public interface OnScrollListener extends OnPullEventListener {
    }

    /**
     * 松手刷新时的方向回调。
     */
    public interface OnPullListener extends OnScrollListener {
        void onPullDown(RadioPullToRefreshRecycleView view);

        void onPullUp(RadioPullToRefreshRecycleView view);
    }
}
