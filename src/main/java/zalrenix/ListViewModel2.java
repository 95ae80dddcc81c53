package zalrenix;

import android.widget.ListAdapter;

import androidx.databinding.ObservableBoolean;

import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

/**
 * A list that loads more on pull-up, with whether it shows and whether its action is enabled.
 */
public class ListViewModel2 extends LoadingListViewModel {
    public final ObservableBoolean visible = new ObservableBoolean(true);
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    public ListViewModel2(ListAdapter adapter, RadioPullToRefreshListView.OnLoadMoreListener onLoadMore) {
        super(adapter, onLoadMore);
    }
}
