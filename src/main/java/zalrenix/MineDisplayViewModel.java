/*
 * Backs a horizontally scrolling row of recent items. The constructor builds one adapter for the
 * given item type and row setting, and the binding layer asks for the layout manager and item
 * decoration. updateData pushes each new list into that adapter and sets hasData from it.
 */
package zalrenix;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.adapter.MineDisplayAdapter;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;

public class MineDisplayViewModel extends FragmentViewModel
{
    public ObservableBoolean hasData = new ObservableBoolean(false);
    public final MineDisplayAdapter adapter;

    public MineDisplayViewModel(@NonNull RadioBaseFragment fragment, @MineDisplayAdapter.ItemType int type,
                                boolean singleRow)
    {
        super(fragment);
        adapter = new MineDisplayAdapter(this.fragment, type, singleRow);
    }

    public MineDisplayAdapter getAdapter()
    {
        return adapter;
    }

    public LinearLayoutManager createLayoutManager()
    {
        // Not reversed. Recycling children on detach lets the row's item views be reclaimed when
        // the list leaves the window.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext2(), LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setRecycleChildrenOnDetach(true);
        return linearLayoutManager;
    }

    public RecyclerView.ItemDecoration createItemDecoration()
    {
        return new MarginDecoration(DisplayUtils.DP_8, 0, DisplayUtils.DP_8, 0);
    }

    public void updateData(ArrayList<BizRecentData> data)
    {
        // A null or empty list sets hasData to false, and that list is still handed to the
        // adapter.
        hasData.set(!RadioUtil.isCollectionEmpty(data));
        adapter.setData(data);
    }
}
