/*
 * Extends a pull-to-refresh list with a tap-or-scroll "load more" footer, an empty-state container
 * and a relative "last updated" pull label. Construction switches pull mode off, queues the
 * loading layouts, adds the LoadMoreView footer and registers an EmptyContainer that first shows
 * the default empty view. Footer progress is kept by the LoadMoreView state machine: setLoadMore
 * asks the listener and moves it to LOADING_MORE, and completeLoadMore or completeRefresh move it
 * to HAS_MORE or NO_MORE_DATA. Refresh completion also picks which empty view the container shows
 * and stamps the update time used by formatLastUpdateTime.
 */
package com.tencent.radio.common.widget.refreshlistview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Looper;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.component.widget.PullToRefreshListView;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.empty.DefaultEmptyView;
import com.tencent.radio.common.widget.empty.EmptyContainer;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;

import zalrenix.BannerTips;
import zalrenix.DateUtils2;
import zalrenix.ReflectionUtils;
import zalrenix.TimeCheckManager;

import java.util.HashSet;
import java.util.WeakHashMap;

public class RadioPullToRefreshListView extends PullToRefreshListView {
    /**
     * The list footer; its state is the only record of load-more progress, and most footer calls
     * below do nothing unless loadMoreEnabled is true.
     */
    private RadioPullToRefreshListView.LoadMoreView loadMoreView;
    private boolean loadMoreEnabled;
    private RadioPullToRefreshListView.OnLoadMoreListener loadMoreListener;

    private EmptyContainer emptyContainer;
    private boolean defaultEmptyViewEnabled;
    private boolean noDataEmptyViewEnabled;

    /**
     * Zero means no time has been stored yet, so the label refreshes in onPullToRefresh and
     * onConfigurationChanged are skipped.
     */
    private long lastUpdateTime;
    private boolean isLayoutUpdating;
    /**
     * Weak keys let views dropped elsewhere leave the map; values are always null and only the key
     * set is read, by removeDetachedViews2.
     */
    private final WeakHashMap<View, Object> addedChildViews = new WeakHashMap<>();
    @LayoutRes
    private int pullLoadingLayoutRes;
    @LayoutRes
    private int releaseLoadingLayoutRes;
    /**
     * True when the last attempt to apply the loading layouts was skipped because the mode was not
     * a pull mode; updateUIForMode retries while it stays true.
     */
    private boolean needsLayoutUpdate;

    /**
     * When true, a refresh also puts the footer into LOADING.
     */
    private boolean refreshNeedLoading;
    private boolean unusedFlag;
    /**
     * Set when a footer load starts and cleared when it completes; only a MANUAL source lets the
     * completion message reach a banner tip.
     */
    private EventSource loadMoreSource;

    /**
     * All three constructors set the same defaults and then call initView, which needs the
     * refreshable list that the superclass constructor creates.
     */
    public RadioPullToRefreshListView(Context context) {
        super(context);
        this.pullLoadingLayoutRes = 0;
        this.releaseLoadingLayoutRes = 0;
        this.needsLayoutUpdate = false;
        this.refreshNeedLoading = true;
        this.loadMoreEnabled = false;
        this.isLayoutUpdating = false;
        this.unusedFlag = false;
        this.loadMoreSource = null;
        this.initView();
    }

    public RadioPullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pullLoadingLayoutRes = 0;
        this.releaseLoadingLayoutRes = 0;
        this.needsLayoutUpdate = false;
        this.refreshNeedLoading = true;
        this.loadMoreEnabled = false;
        this.isLayoutUpdating = false;
        this.unusedFlag = false;
        this.loadMoreSource = null;
        this.initView();
    }

    public RadioPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
        super(context, mode);
        this.pullLoadingLayoutRes = 0;
        this.releaseLoadingLayoutRes = 0;
        this.needsLayoutUpdate = false;
        this.refreshNeedLoading = true;
        this.loadMoreEnabled = false;
        this.isLayoutUpdating = false;
        this.unusedFlag = false;
        this.loadMoreSource = null;
        this.initView();
    }

    @SuppressLint("NewApi")
    private void initView() {
        // 消除滑到底部时的阴影
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            this.getRefreshableView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }

        // 禁掉刷新的功能
        this.setMode(PullToRefreshBase.Mode.DISABLED);
        // The mode was just set to DISABLED, so applyLoadingLayouts returns false here and
        // needsLayoutUpdate becomes true; the layouts are applied later, when the mode becomes a
        // pull mode and updateUIForMode runs.
        setLoadingLayouts(R.layout.radio_pull_to_refresh_loading_layout, R.layout.radio_pull_to_refresh_loading_layout);

        setPullAnimationEnabled(false);

        // 隐藏 head 的上边的label
        setShowIndicator(false);
        setPullDividerVisible(false);
        setShowViewWhileRefreshing(false);
        setShowViewWhilePull(false);

        // 上滑加载更多的footer
        this.loadMoreView = new RadioPullToRefreshListView.LoadMoreView(getContext(), () -> setLoadMore(EventSource.MANUAL));
        // As a footer the view becomes one of the list's children, which is how
        // onListScrollStateChanged finds it as the last visible child.
        this.getRefreshableView().addFooterView(this.loadMoreView);

        // 记录所有添加的View
        this.getRefreshableView().setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // Every child the list ever adds is recorded here; removeDetachedViews2 later
                // subtracts the current children from this set.
                RadioPullToRefreshListView.this.addedChildViews.put(child, null);
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });

        // 初始化异常显示
        initEmptyContainer();
        // The flag starts false, so this call really runs and puts a DefaultEmptyView into the
        // container before showView selects it.
        setDefaultEmptyViewEnabled(true);
        this.emptyContainer.showView(DefaultEmptyView.class);
    }

    @Override
    public void setLoadingLayouts(@LayoutRes int pullLoadingLayoutRes, @LayoutRes int releaseLoadingLayoutRes) {
        this.pullLoadingLayoutRes = pullLoadingLayoutRes;
        this.releaseLoadingLayoutRes = releaseLoadingLayoutRes;
        // Ids are stored first so updateUIForMode can retry with them when the mode does not allow
        // applying them now.
        this.needsLayoutUpdate = !this.applyLoadingLayouts(pullLoadingLayoutRes, releaseLoadingLayoutRes);
    }

    @Override
    public void updateUIForMode() {
        // The isLayoutUpdating check stops a nested call from applying the layouts again while
        // applyLoadingLayouts is already inside super.setLoadingLayouts.
        if (this.needsLayoutUpdate && !this.isLayoutUpdating) {
            this.needsLayoutUpdate = !this.applyLoadingLayouts(this.pullLoadingLayoutRes, this.releaseLoadingLayoutRes);
        }

        super.updateUIForMode();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Mode is read before and after the restore; only a changed mode reruns updateUIForMode,
        // which gives pending loading layouts a chance to apply for the restored mode.
        PullToRefreshBase.Mode origMode = this.getMode();
        super.onRestoreInstanceState(state);
        if (origMode != this.getMode()) {
            this.updateUIForMode();
        }
    }

    /**
     * Returns true only in PULL_DOWN_TO_REFRESH or PULL_UP_TO_REFRESH mode, after passing the ids
     * to the base class; any other mode, such as the initial DISABLED, returns false and leaves
     * the layouts pending.
     */
    private boolean applyLoadingLayouts(@LayoutRes int pullLoadingLayoutRes, @LayoutRes int releaseLoadingLayoutRes) {
        boolean retVal = false;
        isLayoutUpdating = true;

        try {
            if (this.getMode() == PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH || this.getMode() == PullToRefreshBase.Mode.PULL_UP_TO_REFRESH) {
                retVal = true;
                super.setLoadingLayouts(pullLoadingLayoutRes, releaseLoadingLayoutRes);
            }
        } finally {
            // Clearing the flag in finally keeps updateUIForMode from being blocked for good if
            // the base call throws.
            isLayoutUpdating = false;
        }

        return retVal;
    }

    /**
     * 强制设置上次更新的时间
     */
    private void setLastUpdateText(long time) {
        // A zero time means now, by server time; completeRefresh relies on this to stamp a
        // successful refresh.
        if (time == 0L) {
            time = TimeCheckManager.getInstance().getServerTimeMillis();
        }

        this.lastUpdateTime = time;
        this.setPullLabel(this.formatLastUpdateTime(time));
    }

    public String formatLastUpdateTime(long lastUpdateTime) {
        long currentTime = TimeCheckManager.getInstance().getServerTimeMillis();
        // Whole minutes elapsed, truncated toward zero, so a time up to 59 seconds in the future
        // still gives 0 and reads as just now rather than as wrong.
        long lastTime = (currentTime - lastUpdateTime) / 60000L;
        String retVal = null;
        if (lastTime < 0L) {
            // 时间不正确，显示下拉刷新
            retVal = this.getResources().getString(R.string.pull_refresh_pull_label);
        } else if (lastTime == 0L) {
            // 一分钟内更新过，显示刚刚
            retVal = this.getResources().getString(R.string.pull_refresh_just_tips);
        } else if (lastTime < 60L) {
            // 一小时内更新过，显示多少分钟前
            retVal = this.getResources().getString(R.string.pull_refresh_min_tips, lastTime);
        } else if (lastTime < 24L * 60L) {
            //一天内，显示多少小时前
            lastTime /= 60L;
            // Example: 90 minutes ago gives 90, which is at least 60 and under 1440, so 90 / 60 =
            // 1 hour is shown.
            retVal = this.getResources().getString(R.string.pull_refresh_hours_tips, lastTime);
        } else if (lastTime < 3L * 24L * 60L) {
            // 3天以内，显示多少天前
            lastTime /= 24L * 60L;
            // Example: 3180 minutes ago (2 days 5 hours) is under 4320, so 3180 / 1440 = 2 days is
            // shown; from 4320 minutes on the date of lastUpdateTime is shown instead.
            retVal = this.getResources().getString(R.string.pull_refresh_day_tips, lastTime);
        } else {
            // 显示具体的日期
            retVal = this.getResources().getString(R.string.pull_refresh_date_tips, DateUtils2.formatDate(lastUpdateTime));
        }
        return retVal;
    }

    @Override
    public void onPullToRefresh() {
        super.onPullToRefresh();
        // Refreshes the relative label each time a pull starts, so "minutes ago" counts from the
        // stored time rather than from when the label was last set.
        if (lastUpdateTime != 0L) {
            this.setLastUpdateText(lastUpdateTime);
        }
    }

    @Override
    public void onRefreshing() {
        super.onRefreshing();
        // showLoadingMore only acts when load-more is enabled and the footer allows LOADING, which
        // it does not from LOADING_MORE, so a footer load already running keeps its state.
        if (refreshNeedLoading) {
            showLoadingMore();
        }
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Label text is rebuilt from resources, which may differ under the new configuration.
        if (lastUpdateTime != 0L) {
            this.setLastUpdateText(lastUpdateTime);
        }
    }

    private void initEmptyContainer() {
        if (this.emptyContainer == null) {
            // Created only once; the null check keeps repeated calls from wrapping the view again.
            this.emptyContainer = EmptyContainer.wrap(this, false);
            // The container takes the list's own background.
            this.emptyContainer.setBackgroundDrawable(this.getRefreshableView().getBackground());
            this.setEmptyView(this.emptyContainer);    // 给 ListView 一个 EmptyView
        }
    }

    /**
     * Registers the container as the empty view while either empty-view kind is enabled and
     * removes it once both are off; with both off, an empty view set by a caller is left alone.
     */
    private void updateEmptyView() {
        if (this.defaultEmptyViewEnabled || this.noDataEmptyViewEnabled) {
            if (this.getEmptyView() != this.emptyContainer) {
                this.setEmptyView(this.emptyContainer);
            }
        } else if (this.getEmptyView() == this.emptyContainer) {
            this.setEmptyView(null);
        }
    }

    /**
     * Does nothing when the value is unchanged; enabling reuses a DefaultEmptyView already in the
     * container, disabling puts null for that type, and either way updateEmptyView then re-checks
     * the registration.
     */
    public void setDefaultEmptyViewEnabled(boolean defaultEmptyViewEnabled) {
        if (this.defaultEmptyViewEnabled != defaultEmptyViewEnabled) {
            this.defaultEmptyViewEnabled = defaultEmptyViewEnabled;
            if (defaultEmptyViewEnabled) {
                if (emptyContainer.getViewByType(DefaultEmptyView.class) == null) {
                    emptyContainer.putView(DefaultEmptyView.class, new DefaultEmptyView(this.getContext()));
                }
            } else {
                emptyContainer.putView(DefaultEmptyView.class, null);
            }

            updateEmptyView();
        }
    }

    public DefaultEmptyView getDefaultEmptyView() {
        return this.emptyContainer.getViewByType(DefaultEmptyView.class);
    }

    /**
     * Same pattern as setDefaultEmptyViewEnabled, for the no-data view.
     */
    public void setNoDataEmptyViewEnabled(boolean noDataEmptyViewEnabled) {
        if (this.noDataEmptyViewEnabled != noDataEmptyViewEnabled) {
            this.noDataEmptyViewEnabled = noDataEmptyViewEnabled;
            if (noDataEmptyViewEnabled) {
                if (emptyContainer.getViewByType(NoDataEmptyView.class) == null) {
                    emptyContainer.putView(NoDataEmptyView.class, new NoDataEmptyView(this.getContext()));
                }
            } else {
                emptyContainer.putView(NoDataEmptyView.class, null);
            }

            updateEmptyView();
        }
    }

    public NoDataEmptyView getNoDataEmptyView() {
        return this.emptyContainer.getViewByType(NoDataEmptyView.class);
    }

    /**
     * A zero resource id is ignored and the current background stays.
     */
    public void setEmptyBackground(int res) {
        if (res != 0) {
            emptyContainer.setBackgroundResource(res);
        }
    }

    /**
     * 完成刷新的展示
     *
     * @param success 是否成功
     * @param message 提示里显示的信息，为Plain信息
     */
    private void showCompletionMessage(boolean success, String message) {
        // A visible default empty view takes the message directly, even a null one; otherwise only
        // a non-empty message becomes a banner tip, plain on success and warning on failure, with
        // any exception from showing it swallowed.
        DefaultEmptyView defaultView = this.getDefaultEmptyView();
        if (defaultView != null && defaultView.getVisibility() == View.VISIBLE) {
            defaultView.setMessage(message);
        } else if (message != null && message.length() > 0) {
            // 显示成功或异常，显示在提示里
            // null 也表示不显示
            try {
                if (success) {
                    BannerTips.showPlainTip(getContext(), message);
                } else {
                    BannerTips.showWarningTip(getContext(), message);
                }
            } catch (Exception e) {
                // 忽略提示显示时的异常
            }
        }
    }

    @Override
    public void setRefreshComplete(boolean success) {
        // Routes the base-class call through completeRefresh with no message and the footer
        // treated as having more.
        this.setRefreshCompleteWithMessage(success, (String) null);
    }

    public void setRefreshCompleteWithMessage(boolean success, String message) {
        this.completeRefresh(success, true, message);
    }

    /**
     * Order matters: the message is shown before showView switches views, so the visibility check
     * sees the view shown before this completion. Success then shows NoDataEmptyView and stamps
     * the time as now; failure shows DefaultEmptyView. Example: completeRefresh(true, false, null)
     * puts the footer in NO_MORE_DATA if allowed, shows the no-data view and sets the label to
     * just now.
     */
    public void completeRefresh(boolean refreshSuccess, boolean loadingSuccess, String message) {
        super.setRefreshComplete(refreshSuccess);

        this.showCompletionMessage(refreshSuccess, message);

        setLoadingComplete(loadingSuccess);

        emptyContainer.showView(refreshSuccess ? NoDataEmptyView.class : DefaultEmptyView.class);

        if (refreshSuccess) {
            this.setLastUpdateText(0L);
        }
    }

    /**
     * A non-null listener also enables load-more; passing null keeps load-more enabled, and
     * setLoadMore then proceeds without asking anyone.
     */
    public void setOnLoadMoreListener(RadioPullToRefreshListView.OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (loadMoreListener != null) {
            this.setLoadMoreEnabled(true);
        }
    }

    /**
     * Only a change acts. NORMAL is accepted from every state, so disabling always hides the
     * footer content; enabling from NORMAL to HAS_MORE is also always accepted.
     */
    public void setLoadMoreEnabled(boolean enabled) {
        if (this.loadMoreEnabled != enabled) {
            this.loadMoreEnabled = enabled;
            if (enabled) {
                this.loadMoreView.setState(LoadMoreView.HAS_MORE);
            } else {
                // NORMAL hides the footer content.
                this.loadMoreView.setState(LoadMoreView.NORMAL);
            }

        }
    }

    /**
     * Not gated by loadMoreEnabled, unlike most footer calls.
     */
    public void resetLoadMore() {
        this.loadMoreView.setState(LoadMoreView.NORMAL);
    }

    public void setHasMore(boolean hasMore) {
        if (this.loadMoreEnabled) {
            // Going through NORMAL first makes the next state always accepted: for example
            // HAS_MORE to HAS_MORE or NO_MORE_DATA to NO_MORE_DATA would be rejected if set
            // directly.
            this.loadMoreView.setState(LoadMoreView.NORMAL);
            this.loadMoreView.setState(hasMore ? LoadMoreView.HAS_MORE : LoadMoreView.NO_MORE_DATA);
        }
    }

    public void setHasMoreVisible(boolean visible) {
        if (this.loadMoreEnabled) {
            // Changes only the content visibility, not the state; the next state change sets
            // visibility again.
            this.loadMoreView.setVisible(visible);
        }
    }

    /**
     * 移除已脱离的View
     */
    public void removeDetachedViews2() {
        // Throws IllegalStateException off the main thread.
        this.checkMainThread("removeDetachedViews()");

        // The set holds recorded views minus those still among the list's children.
        HashSet<View> deletedViews = new HashSet<>();

        // Copying the weak key set gives strong references for the rest of the method, so entries
        // cannot vanish mid-loop.
        deletedViews.addAll(this.addedChildViews.keySet()); // 所有添加的View
        ListView list = this.getRefreshableView();
        int size = list.getChildCount();

        for (int i = 0; i < size; ++i) {
            deletedViews.remove(list.getChildAt(i));   // 还存在的View
        }

        for (View deleteV : deletedViews) {
            // Only views that still have a window token, meaning still attached, get their
            // accessibility delegate cleared and are passed to ViewGroup.removeDetachedView with
            // false, a protected method reached through ReflectionUtils.
            if (deleteV != null && deleteV.getWindowToken() != null) {
                deleteV.setAccessibilityDelegate(null);
                ReflectionUtils.invokeMethod(ViewGroup.class, "removeDetachedView", new Class[]{View.class, Boolean.TYPE}, this.getRefreshableView(), new Object[]{deleteV, Boolean.valueOf(false)}, 2);
            }
        }
    }

    @Override
    public void onListScrollStateChanged(AbsListView view, int scrollState) {
        // Acts only when load-more is enabled and the list has just come to rest; other scroll
        // states do nothing.
        if (this.loadMoreEnabled) {
            ListView listView = this.getRefreshableView();
            if (listView != null) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        View lastView = null;
                        int lastPos = listView.getChildCount() - 1;

                        // Scans from the bottom for the last child that is visible and has
                        // non-zero height, so empty or hidden trailing children are skipped.
                        for (int i = lastPos; i >= 0; --i) {
                            View tmp = listView.getChildAt(i);
                            if (tmp != null && tmp.getVisibility() == View.VISIBLE && tmp.getHeight() > 0) {
                                lastView = tmp;
                                break;
                            }
                        }

                        if (lastView == loadMoreView) {
                            // 滑到loadMoreView可见时，才触发loadingMore
                            this.setLoadMore(EventSource.AUTO);
                        }

                        return;
                }
            }
        }

    }

    private void checkMainThread(String checkedMethodName) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(checkedMethodName + " must be called on Main Thread!");
        }
    }

    /**
     * LOADING_MORE is accepted from HAS_MORE and NORMAL but not from LOADING_MORE or NO_MORE_DATA,
     * so repeated taps or scrolls during a load, or after the end, are ignored. A listener
     * returning false vetoes the load and leaves state and source untouched.
     */
    private void setLoadMore(EventSource source) {
        if (loadMoreEnabled && loadMoreView.canTransitionTo(LoadMoreView.LOADING_MORE)) {
            if ((loadMoreListener != null) ? loadMoreListener.onLoadMoreRequested(this, source) : true) {
                loadMoreSource = source;
                loadMoreView.setState(LoadMoreView.LOADING_MORE);
            }
        }

    }

    public void setRefreshNeedLoading(boolean RefreshNeedLoading) {
        this.refreshNeedLoading = RefreshNeedLoading;
    }

    public void setLoadMoreComplete(boolean success) {
        completeLoadMore(success, (String) null);
    }

    /**
     * 结束加载（含代码触发的刷新）：刷新中时按 completeRefresh 收回；否则只更新 footer，失败时保留“加载更多”以便重试
     */
    public void completeLoadMore(boolean success, boolean hasMore, String message) {
        // When refreshing, hasMore becomes loadingSuccess, so the footer ends in HAS_MORE or
        // NO_MORE_DATA by hasMore alone. Otherwise the flag passed on is !success || hasMore:
        // success false gives true (HAS_MORE), success true with hasMore false gives false
        // (NO_MORE_DATA).
        if (isRefreshing()) {
            completeRefresh(success, hasMore, message);
        } else {
            completeLoadMore(!success || hasMore, message);
        }
    }

    public void loadMoreComplete(boolean success, boolean hasMore, String message) { completeLoadMore(success, hasMore, message); }

    public void enableLoadMore() { setLoadMoreEnabled(true); }

    // 以代码方式开始刷新（会通知刷新监听器），几个调用名同 setRefreshing()
    public void startRefresh() { setRefreshing(); }

    public void startRefreshing() { setRefreshing(); }

    public void refresh() { setRefreshing(); }

    public void refreshDataIfNeeded() { setRefreshing(); }

    public void k() { setRefreshing(); }

    /**
     * 界面销毁时释放：解除监听与适配器，不再持有页面
     */
    public void release() {
        this.loadMoreListener = null;
        this.setOnRefreshListener(null);
        this.getRefreshableView().setAdapter(null);
    }

    /**
     * Here success picks HAS_MORE or NO_MORE_DATA. Only an accepted transition, such as from
     * LOADING_MORE or LOADING, fires onLoadMoreFinished before the state change and clears the
     * source; a rejected one, such as HAS_MORE to HAS_MORE, does nothing at all. Example: after a
     * tap, completeLoadMore(false, "x") moves to NO_MORE_DATA and shows "x" as a plain tip.
     */
    public void completeLoadMore(boolean success, String message) {
        if (loadMoreEnabled) {
            int nextState = success ? LoadMoreView.HAS_MORE : LoadMoreView.NO_MORE_DATA;
            if (loadMoreView.canTransitionTo(nextState)) {
                if (loadMoreListener != null) {
                    loadMoreListener.onLoadMoreFinished(this);
                }

                loadMoreView.setState(nextState);
                if (loadMoreSource == EventSource.MANUAL) {
                    this.setLoadMoreMessage(message);
                }
                loadMoreSource = null;
            }
        }

    }

    private void showLoadingMore() {
        if (loadMoreEnabled && loadMoreView.canTransitionTo(LoadMoreView.LOADING)) {
            loadMoreView.setState(LoadMoreView.LOADING);
        }

    }

    /**
     * Same transition as completeLoadMore but without the listener callback or message, and
     * loadMoreSource stays as it was.
     */
    private void setLoadingComplete(boolean success) {
        if (loadMoreEnabled) {
            int nextState = success ? LoadMoreView.HAS_MORE : LoadMoreView.NO_MORE_DATA;
            if (loadMoreView.canTransitionTo(nextState)) {
                loadMoreView.setState(nextState);
            }

        }
    }

    /**
     * The three text setters only store strings; the footer shows them the next time it enters the
     * matching state.
     */
    public void setLoadMoreTextLoad(String text) {
        this.loadMoreView.setLoadMoreText(text);
    }

    public void setLoadMoreTextLoading(String text) {
        this.loadMoreView.setLoadingMoreText(text);
    }

    public void setLoadMoreTextNoMore(String text) {
        this.loadMoreView.setNoMoreDataText(text);
    }

    private void setLoadMoreMessage(String message) {
        // Empty or null messages are skipped.
        if (message != null && message.length() > 0 && getContext() != null) {
            BannerTips.showPlainTip(getContext(), message);
        }
    }

    public void hideEmptyView() {
        // Sets the container's visibility directly, apart from the empty-view registration handled
        // by updateEmptyView.
        this.emptyContainer.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        this.emptyContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Footer with five display states plus a private NONE, the state before the first transition,
     * from which any state is accepted.
     */
    public static class LoadMoreView extends FrameLayout {
        private static final int NONE = -1;
        public static final int NORMAL = 0;
        public static final int LOADING = 1;
        public static final int LOADING_MORE = 2;
        public static final int HAS_MORE = 3;
        public static final int NO_MORE_DATA = 4;
        private LinearLayout contentLayout;
        private View divider;
        private ProgressBar progressBar;
        private TextView textView;
        private final Runnable clickAction;
        private String loadMoreText;
        private String loadingMoreText;
        private String noMoreDataText;
        private String loadingText;
        private int state;
        private Context context;

        /**
         * initContentView must run before initClickListener, which attaches the listener to the
         * content layout it creates.
         */
        public LoadMoreView(Context context, Runnable clickAction) {
            super(context);
            this.state = NONE;
            this.clickAction = clickAction;
            this.context = context;
            this.loadStrings();
            this.initContentView();
            this.initClickListener();
        }

        public void setLoadMoreText(String loadMoreText) {
            this.loadMoreText = loadMoreText;
        }

        public void setLoadingMoreText(String loadingMoreText) {
            this.loadingMoreText = loadingMoreText;
        }

        public void setNoMoreDataText(String noMoreDataText) {
            this.noMoreDataText = noMoreDataText;
        }

        public void setLoadingText(String loadingText) {
            this.loadingText = loadingText;
        }

        /**
         * Returns false and leaves the view unchanged when isValidTransition rejects the move.
         */
        public boolean setState(int state) {

            return this.applyState(state);
        }

        public int getState() {
            return this.state;
        }

        public boolean canTransitionTo(int newState) {

            return isValidTransition(this.state, newState);
        }

        public void setVisible(boolean visible) {
            this.contentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        public void setDividerVisible(boolean visible) {
            this.divider.setVisibility(visible ? VISIBLE : GONE);
        }

        private void loadStrings() {
            this.loadMoreText = this.getResources().getString(R.string.load_more);
            this.loadingMoreText = this.getResources().getString(R.string.loading_more);
            this.noMoreDataText = this.getResources().getString(R.string.load_more_no_data);
            this.loadingText = this.getResources().getString(R.string.loading);
        }

        private void initContentView() {
            // Inflated without a parent, so explicit match-parent by wrap-content params are
            // supplied when adding it; the move from NONE to NORMAL then hides the content.
            this.contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.radio_widget_pull_load_more, (ViewGroup) null);
            this.progressBar = (ProgressBar) this.contentLayout.findViewById(R.id.progress);
            this.textView = (TextView) this.contentLayout.findViewById(R.id.text);
            this.divider = this.contentLayout.findViewById(R.id.divider);
            LayoutParams param = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            this.addView(this.contentLayout, param);
            this.applyState(NORMAL);
        }

        private void initClickListener() {
            this.contentLayout.setOnClickListener((view) -> {
                if (this.clickAction != null) {
                    this.clickAction.run();
                }
            });
        }

        /**
         * NORMAL only hides the content layout and leaves progress and text as they were; each
         * visible state reads its text field at this moment, which is why text setters take effect
         * only on the next transition.
         */
        private boolean applyState(int newState) {
            boolean retVal = false;
            if (isValidTransition(this.state, newState)) {
                retVal = true;
                this.state = newState;
                switch (this.state) {
                    case NORMAL:
                        this.contentLayout.setVisibility(GONE);
                        break;
                    case LOADING:
                        this.progressBar.setVisibility(VISIBLE);
                        this.textView.setText(this.loadingText);
                        this.contentLayout.setVisibility(VISIBLE);
                        break;
                    case LOADING_MORE:
                        this.progressBar.setVisibility(VISIBLE);
                        this.textView.setText(this.loadingMoreText);
                        this.contentLayout.setVisibility(VISIBLE);
                        break;
                    case HAS_MORE:
                        this.progressBar.setVisibility(GONE);
                        this.textView.setText(this.loadMoreText);
                        this.contentLayout.setVisibility(VISIBLE);
                        break;
                    case NO_MORE_DATA:
                        this.progressBar.setVisibility(GONE);
                        this.textView.setText(this.noMoreDataText);
                        this.contentLayout.setVisibility(VISIBLE);
                }
            }

            return retVal;
        }

        /**
         * From NORMAL or NONE (any value below NORMAL) every target is accepted. LOADING and
         * LOADING_MORE go to NORMAL, HAS_MORE or NO_MORE_DATA; HAS_MORE goes to NORMAL, LOADING,
         * LOADING_MORE or NO_MORE_DATA; NO_MORE_DATA goes to NORMAL, LOADING or HAS_MORE. A
         * same-state move other than NORMAL to NORMAL, or a from value above NO_MORE_DATA, returns
         * false.
         */
        public static boolean isValidTransition(int from, int to) {
            boolean retVal = true;
            if (from >= NORMAL) {
                switch (from) {
                        case NORMAL:
                            return retVal;
                        case LOADING:
                            if (to == NORMAL || to == HAS_MORE || to == NO_MORE_DATA) {
                                return retVal;
                            }
                            break;
                        case LOADING_MORE:
                            if (to == NORMAL || to == HAS_MORE || to == NO_MORE_DATA) {
                                return retVal;
                            }
                            break;
                        case HAS_MORE:
                            if (to == NORMAL || to == LOADING || to == LOADING_MORE || to == NO_MORE_DATA) {
                                return retVal;
                            }
                            break;
                        case NO_MORE_DATA:
                            if (to == NORMAL || to == LOADING || to == HAS_MORE) {
                                return retVal;
                            }
                }
                retVal = false;
            }

            return retVal;
        }
    }

    /**
     * AUTO marks loads started by scrolling onto the footer, MANUAL those started by tapping it.
     */
    public static enum EventSource {
        AUTO,
        MANUAL;

        private EventSource() {
        }
    }

    public interface OnLoadMoreListener {
        /**
         * Returning false vetoes the load and leaves the footer state unchanged.
         */
        boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource event);

        /**
         * Called only when a completeLoadMore transition is accepted, just before the footer state
         * changes.
         */
        void onLoadMoreFinished(RadioPullToRefreshListView listView);
    }
}
