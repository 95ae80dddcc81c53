/*
 * Holds observable fields a paged list layout can bind to: adapter, refresh and load-more
 * listeners, empty and error states, and whether more pages remain. The setters only publish the
 * new values; deciding when to change them is up to the caller.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;

public class PageListViewModel {
    public ObservableField<RecyclerView.Adapter> adapter = new ObservableField<>();
    public ObservableField<RadioPullToRefreshRecycleView.OnRefreshListener> refreshListener = new ObservableField<>();
    public ObservableField<RadioPullToRefreshRecycleView.OnLoadMoreListener> loadMoreListener = new ObservableField<>();
    public ObservableField<PageState> emptyState = new ObservableField<>();
    public ObservableField<PageState> errorState = new ObservableField<>();
    /**
     * Starts as true, so more pages are assumed until the caller sets it to false.
     */
    public ObservableBoolean hasMore = new ObservableBoolean(true);

    public static class PageState {
        public boolean loading;
        public boolean empty;

        public PageState(boolean loading, boolean empty) {
            this.loading = loading;
            this.empty = empty;
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter.set(adapter);
    }

    public void setRefreshListener(RadioPullToRefreshRecycleView.OnRefreshListener listener) {
        this.refreshListener.set(listener);
    }

    public void setLoadMoreListener(RadioPullToRefreshRecycleView.OnLoadMoreListener listener) {
        this.loadMoreListener.set(listener);
    }

    public void setEmptyState(boolean loading, boolean empty) {
        // A fresh PageState is always created, and ObservableField notifies on a change of
        // reference, so observers hear every call even when the flags are unchanged.
        this.emptyState.set(new PageState(loading, empty));
    }

    public void setErrorState(boolean loading, boolean empty) {
        this.errorState.set(new PageState(loading, empty));
    }
}
