/*
 * Wraps one MineDisplayAdapter and a hasData flag for a horizontally scrolling list. Each setter
 * sets hasData from whether the incoming data is empty and then hands the data to the adapter. The
 * panel view models in this package fill the list only through these setters. The item type given
 * at construction is passed to the adapter unchanged.
 */
package zalrenix;

import EVBEBEX.GetCollectPageRsp;
import EVBEBEX.GetMineActivityListRsp;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.download.record.model.AlbumRecordEntity;
import com.tencent.radio.mine.adapter.MineDisplayAdapter;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;

public class MineListViewModel extends FragmentViewModel
{
    /**
     * Public so layouts can bind to it. It reflects only the last setter call.
     */
    public ObservableBoolean hasData = new ObservableBoolean(false);
    public final MineDisplayAdapter adapter;

    public MineListViewModel(@NonNull RadioBaseFragment ownerFragment, @MineDisplayAdapter.ItemType int itemType, boolean needPageNo)
    {
        super(ownerFragment);
        this.adapter = new MineDisplayAdapter(this.fragment, itemType, needPageNo);
    }

    public MineListViewModel(@NonNull RadioBaseFragment ownerFragment, @MineDisplayAdapter.ItemType int itemType)
    {
        // needPageNo defaults to false.
        this(ownerFragment, itemType, false);
    }

    public MineDisplayAdapter getAdapter()
    {
        return this.adapter;
    }

    public LinearLayoutManager createLayoutManager()
    {
        // Horizontal, not reversed.
        // setRecycleChildrenOnDetach returns child views to the pool when the list is detached.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        return layoutManager;
    }

    public RecyclerView.ItemDecoration createItemDecoration()
    {
        // Passes horizontalSpacing in the first and third positions and 0 in the other two.
        return new ItemSpacingDecoration(DisplayUtils.horizontalSpacing, 0, DisplayUtils.horizontalSpacing, 0);
    }

    public void setRecentData(ArrayList<BizRecentData> recentData)
    {
        // Empty data sets hasData to false but is still passed on to the adapter.
        this.hasData.set(! ResourceUtils.isEmpty(recentData));
        this.adapter.setData(recentData);
    }

    public void setRecordData(ArrayList<AlbumRecordEntity> recordData)
    {
        this.hasData.set(! ResourceUtils.isEmpty(recordData));
        this.adapter.setRecordData(recordData);
    }

    public void setCollectPage(GetCollectPageRsp getCollectPageRsp)
    {
        // A null response sets hasData to false without calling the adapter, so the earlier page
        // stays in it.
        if (getCollectPageRsp != null)
        {
            // hasData follows userCollectItemList only, whatever else the response carries.
            this.hasData.set(! ResourceUtils.isEmpty(getCollectPageRsp.userCollectItemList));
            this.adapter.setCollectPage(getCollectPageRsp);
        }
        else
        {
            this.hasData.set(false);
        }
    }

    public void setActivityList(GetMineActivityListRsp rsp)
    {
        if (rsp != null)
        {
            this.hasData.set(! ResourceUtils.isEmpty(rsp.activityList));
            this.adapter.setActivityList(rsp);
            // The report is sent for every non-null response, even one with an empty activity
            // list.
            ReportUtils2.reportAlt("32", "28");
        }
        else
        {
            this.hasData.set(false);
        }
    }
}
