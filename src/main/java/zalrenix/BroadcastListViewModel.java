/*
 * Exposes a title and enabled flag for binding, plus factory methods a layout uses to build a
 * horizontal RecyclerView around the ColumnAdapter given at construction.
 */
package zalrenix;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BroadcastListViewModel
{
    public final ObservableField<String> title = new ObservableField();
    public final ObservableBoolean enabled = new ObservableBoolean(true);

    private ColumnAdapter host;

    public BroadcastListViewModel(ColumnAdapter host)
    {
        this.host = host;
    }

    public ColumnAdapter getHost()
    {
        return host;
    }

    public LinearLayoutManager createLayoutManager()
    {
        LinearLayoutManager layoutManager = new LinearLayoutManager(RadioContext.getInstance().getContext(), LinearLayoutManager.HORIZONTAL, false);
        // Detaching the RecyclerView recycles its children instead of keeping them attached.
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    public RecyclerView.ItemDecoration createItemDecoration()
    {
        return new MarginDecoration(DisplayUtils.DP_6, 0, DisplayUtils.DP_5, 0);
    }

}
