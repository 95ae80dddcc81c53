/*
 * Binds a load-more listener and a page state to the pull-to-refresh recycler view. The page
 * state's loading field is passed as the refresh-complete flag and its empty field as the
 * load-more-complete flag. Both page-state adapters return early on a null state.
 */
package zalrenix;

import androidx.databinding.BindingAdapter;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class RadioPullToRefreshRecycleViewBindings
{
    @BindingAdapter("onLoadMore")
    public static void bindOnLoadMore(RadioPullToRefreshRecycleView view, RadioPullToRefreshRecycleView.OnLoadMoreListener listener)
    {
        view.setOnLoadMoreListener(listener);
    }

    @BindingAdapter("refreshComplete")
    public static void bindRefreshComplete(RadioPullToRefreshRecycleView view,
                                           PageListViewModel.PageState refreshComplete)
    {
        if (refreshComplete == null)
        {
            return;
        }
        view.setRefreshComplete(refreshComplete.loading);
        view.setLoadMoreComplete(refreshComplete.empty);
    }

    @BindingAdapter("loadMoreComplete")
    public static void bindLoadMoreComplete(RadioPullToRefreshRecycleView view, PageListViewModel.PageState pageState)
    {
        if (pageState == null)
        {
            return;
        }
        // Only the load-more flag is set here; the refresh flag stays as it was.
        view.setLoadMoreComplete(pageState.empty);
    }
}
