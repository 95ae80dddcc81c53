package zalrenix;

import android.widget.ListAdapter;

import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * A list that loads more on pull-up: its adapter, the load-more listener, and whether more can be
 * loaded.
 */
public class LoadingListViewModel {
    public final ObservableBoolean hasMore = new ObservableBoolean(false);
    private final ListAdapter adapter;
    private final RadioPullToRefreshListView.OnLoadMoreListener onLoadMoreComplete;

    public LoadingListViewModel(ListAdapter adapter, RadioPullToRefreshListView.OnLoadMoreListener onLoadMore) {
        this.adapter = adapter;
        this.onLoadMoreComplete = onLoadMore;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public RadioPullToRefreshListView.OnLoadMoreListener getOnLoadMoreComplete() {
        return onLoadMoreComplete;
    }
}
