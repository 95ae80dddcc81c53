/*
 * Maps layout attributes onto a pull-to-refresh list view, either on the wrapper itself or on the
 * inner list returned by getRefreshableView. refreshComplete and emptyView are overloaded, so data
 * binding picks the adapter by the bound value's type. For refreshComplete that type is a
 * RefreshListViewModel footer state, a ListViewModel result or a plain boolean. Most object-valued
 * adapters ignore null, so an unset model value leaves the view as it is.
 */
package zalrenix;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.databinding.BindingAdapter;

import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

public class RadioPullToRefreshListViewBindings
{
    @BindingAdapter("adapter")
    public static void bindAdapter(RadioPullToRefreshListView view, ListAdapter adapter)
    {
        // The adapter goes to the inner list, not the wrapper, and a null adapter is passed
        // through as is.
        view.getRefreshableView().setAdapter(adapter);
    }

    @BindingAdapter("refreshComplete")
    public static void bindRefreshComplete(RadioPullToRefreshListView view,
                                           RefreshListViewModel.FooterState refreshComplete)
    {
        // A null footer state, e.g. before the model has produced one, leaves the view unchanged.
        if (refreshComplete == null)
        {
            return;
        }
        view.completeRefresh(refreshComplete.success, refreshComplete.hasMore, refreshComplete.errorMessage);
    }

    /** ListViewModel's footer result; loadingFinish carries hasMore. */
    @BindingAdapter("refreshComplete")
    public static void bindRefreshComplete(RadioPullToRefreshListView view,
                                           ListViewModel.RefreshResult refreshComplete)
    {
        if (refreshComplete != null)
        {
            view.completeRefresh(refreshComplete.isSuccess, refreshComplete.loadingFinish, refreshComplete.errorMessage);
        }
    }

    @BindingAdapter("refreshComplete")
    public static void bindRefreshComplete(RadioPullToRefreshListView view,
                                           boolean refreshComplete)
    {
        // The boolean overload only flags completion and carries no success result, more-pages
        // flag or error text.
        view.setRefreshComplete(refreshComplete);
    }

    @BindingAdapter("emptyView")
    public static void bindEmptyView(RadioPullToRefreshListView view, RefreshListViewModel.EmptyConfig emptyConfig)
    {
        if (emptyConfig != null)
        {
            // update() comes last, after the layout, icon, messages and button are all set on the
            // no-data view.
            view.getNoDataEmptyView().setLayoutId(emptyConfig.layoutRes);
            view.getNoDataEmptyView().setIcon(emptyConfig.imageRes);
            view.getNoDataEmptyView().setMessages(emptyConfig.title, emptyConfig.subtitle);
            view.getNoDataEmptyView().setButton(emptyConfig.buttonText, emptyConfig.buttonListener);
            view.getNoDataEmptyView().update();
        }
    }

    /** ListViewModel's empty state, applied like EmptyConfig. */
    @BindingAdapter("emptyView")
    public static void bindEmptyView(RadioPullToRefreshListView view, ListViewModel.EmptyViewState state)
    {
        if (state != null)
        {
            view.getNoDataEmptyView().setLayoutId(state.layout);
            view.getNoDataEmptyView().setIcon(state.emptyImage);
            view.getNoDataEmptyView().setMessages(state.emptyTitleText, state.emptyText);
            view.getNoDataEmptyView().setButton(state.buttonText, state.buttonViewOnClickListener);
            view.getNoDataEmptyView().update();
        }
    }

    @BindingAdapter("showEmptyView")
    public static void bindShowEmptyView(RadioPullToRefreshListView view, boolean show)
    {
        if (show)
        {
            view.showEmptyView();
        }
        else
        {
            view.hideEmptyView();
        }
    }

    @BindingAdapter("refreshing")
    public static void bindRefreshing(RadioPullToRefreshListView view, Boolean refreshing)
    {
        // This only starts a refresh: false or null makes no call, so a refresh already running is
        // not stopped.
        if (refreshing != null && refreshing)
        {
            view.setRefreshing();
        }
    }

    @BindingAdapter("mode")
    public static void bindMode(RadioPullToRefreshListView view, PullToRefreshBase.Mode mode)
    {
        // A null mode keeps the view's current mode.
        if (mode != null)
        {
            view.setMode(mode);
        }
    }

    @BindingAdapter("paddingBottom")
    public static void bindPaddingBottom(RadioPullToRefreshListView view,
                                           int paddingBottom)
    {
        // Only the inner list's bottom padding changes; the left, top and right paddings are read
        // back and kept.
        view.getRefreshableView().setPadding(view.getRefreshableView().getPaddingLeft(), view.getRefreshableView().getPaddingTop(), view.getRefreshableView().getPaddingRight(), paddingBottom);
    }

    @BindingAdapter("selector")
    public static void bindSelector(RadioPullToRefreshListView view,
                                           int selector)
    {
        // 0 is never a valid resource id, so it means the current selector is kept.
        if (selector != 0)
        {
            view.getRefreshableView().setSelector(selector);
        }
    }

    @BindingAdapter("headerView")
    public static void bindHeaderView(RadioPullToRefreshListView view,
                                    View headerView)
    {
        if (headerView != null)
        {
            // Each call adds a header, so every new header view object becomes one more header.
            view.getRefreshableView().addHeaderView(headerView);
        }
    }

    @BindingAdapter("selectItem")
    public static void bindSelectItem(RadioPullToRefreshListView view,
                                      int selectItem)
    {
        // Positions in the inner list count headers first, so the value is offset: with 2 headers,
        // selectItem 3 selects list position 5.
        view.getRefreshableView().setSelection(view.getRefreshableView().getHeaderViewsCount() + selectItem);
    }

    @BindingAdapter("verticalScrollBarEnabled")
    public static void bindVerticalScrollBarEnabled(RadioPullToRefreshListView view,
                                      boolean enabled)
    {
        view.getRefreshableView().setVerticalScrollBarEnabled(enabled);
    }

    @BindingAdapter("showViewWhileRefreshingOrPull")
    public static void bindShowViewWhileRefreshingOrPull(RadioPullToRefreshListView view,
                                                         boolean show)
    {
        // One flag drives both the while-refreshing and the while-pulling visibility.
        view.setShowViewWhileRefreshing(show);
        view.setShowViewWhilePull(show);
    }

    @BindingAdapter("onLoadMore")
    public static void bindOnLoadMore(RadioPullToRefreshListView view, RadioPullToRefreshListView.OnLoadMoreListener listener)
    {
        view.setOnLoadMoreListener(listener);
    }

    @BindingAdapter("loadMoreComplete")
    public static void bindLoadMoreComplete(RadioPullToRefreshListView view, boolean completed)
    {
        // The same value both marks load-more as complete and enables it, so true turns load-more
        // on and false turns it off.
        view.setLoadMoreComplete(completed);
        view.setLoadMoreEnabled(completed);
    }

    @BindingAdapter("onRefreshListener")
    public static void bindOnRefreshListener(RadioPullToRefreshListView view, PullToRefreshBase.OnRefreshListener2<ListView> listener)
    {
        view.setOnRefreshListener(listener);
    }
}
