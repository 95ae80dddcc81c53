package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetDiscoverPageRsp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.discovery.model.DiscoveryBiz;
import com.tencent.radio.discovery.ui.DiscoveryFragment;

import java.util.ArrayList;

/**
 * Drives the discovery page: load() shows the page cached for scene 2 (result 1004) and then asks
 * the network for a fresh one (1001); a pull-down asks the network again. The columns are
 * flattened into DiscoveryItem rows, which the IssueAdapter renders and the RecyclerView shows.
 */
public class DiscoveryPresenter implements BizResultListener, RadioPullToRefreshRecycleView.OnRefreshListener
{
    private static final int SCENES = 2;

    private final DiscoveryFragment fragment;
    private final RadioPullToRefreshRecycleView refreshView;
    private final IssueAdapter rowAdapter;
    private CommonInfo pageInfo;
    private boolean hasPage = false;
    private boolean refreshNeeded = false;

    public DiscoveryPresenter(@NonNull DiscoveryFragment fragment, @NonNull RadioPullToRefreshRecycleView refreshView)
    {
        this.fragment = fragment;
        this.refreshView = refreshView;
        this.rowAdapter = new IssueAdapter(fragment, null);
        RecyclerView recyclerView = refreshView.getRecyclerView();
        if (recyclerView.getLayoutManager() == null)
        {
            recyclerView.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
        }
        refreshView.setAdapter(new RowsAdapter(rowAdapter));
        refreshView.setOnRefreshListener(this);
    }

    /** True after a network load failed, so the next visit tries again. */
    public boolean isRefreshNeeded()
    {
        return refreshNeeded || !hasPage;
    }

    public void load()
    {
        ChannelTabRequester requester = getRequester();
        if (requester != null)
        {
            // The cached page comes first; the network page replaces it when it arrives.
            requester.requestDiscovery(SCENES, this);
            requestNetwork(requester);
        }
    }

    @Override
    public void onRefresh(RadioPullToRefreshRecycleView view)
    {
        ChannelTabRequester requester = getRequester();
        if (requester != null)
        {
            requestNetwork(requester);
        }
        else
        {
            view.setRefreshComplete(false);
        }
    }

    private void requestNetwork(ChannelTabRequester requester)
    {
        if (pageInfo == null)
        {
            pageInfo = new CommonInfo();
        }
        pageInfo.isRefresh = (byte) 1;
        requester.requestDiscovery(SCENES, pageInfo, this);
    }

    @Override
    public void onBizResult(BizResult result)
    {
        switch (result.getId())
        {
            case 1004:
                DiscoveryBiz biz = (DiscoveryBiz) result.getData();
                // A cached page never replaces a network page that arrived first.
                if (!hasPage && biz != null && biz.getDiscoverPageRsp != null)
                {
                    applyPage(biz.getDiscoverPageRsp);
                }
                break;
            case 1001:
                GetDiscoverPageRsp rsp = (GetDiscoverPageRsp) result.getData();
                boolean succeed = result.getSucceed() && rsp != null && !RadioUtil.isCollectionEmpty(rsp.recommendList);
                if (succeed)
                {
                    ChannelTabRequester requester = getRequester();
                    if (requester != null)
                    {
                        requester.dispatchResult(new DiscoveryBiz(SCENES, rsp));
                    }
                    pageInfo = rsp.commonInfo;
                    applyPage(rsp);
                    fragment.setLastRefreshTime(TimeCheckManager.getInstance().getServerTimeMillis());
                }
                else
                {
                    Logger3.warn("DiscoveryPresenter", "onGetDiscoverPage() failed, errorCode=" + result.getResultCode() + " errorMsg=" + result.getResultMsg());
                }
                refreshNeeded = !succeed;
                refreshView.setRefreshComplete(succeed);
                break;
            default:
                break;
        }
    }

    private void applyPage(GetDiscoverPageRsp rsp)
    {
        ArrayList<DiscoveryItem> items = RadioUtil.isCollectionEmpty(rsp.recommendList) ? null : DiscoveryDataConverter.convertColumns(rsp.recommendList);
        if (!RadioUtil.isCollectionEmpty(items))
        {
            hasPage = true;
            rowAdapter.setData(items, null, 0);
        }
    }

    private static ChannelTabRequester getRequester()
    {
        return RadioContext.getInstance().getServiceInstance(ChannelTabRequester.class);
    }

    /**
     * Shows the IssueAdapter's rows in the RecyclerView: each holder keeps the row view of one row
     * type, which the IssueAdapter reuses as its convertView.
     */
    private static final class RowsAdapter extends RecyclerView.Adapter<RowsAdapter.RowHolder>
    {
        private final IssueAdapter rows;

        RowsAdapter(IssueAdapter rows)
        {
            this.rows = rows;
            rows.registerDataSetObserver(new android.database.DataSetObserver()
            {
                @Override
                public void onChanged()
                {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemViewType(int position)
        {
            return rows.getItemViewType(position);
        }

        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RowHolder(container);
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position)
        {
            FrameLayout container = (FrameLayout) holder.itemView;
            View old = container.getChildCount() > 0 ? container.getChildAt(0) : null;
            View row = rows.getView(position, old, container);
            if (row != old)
            {
                container.removeAllViews();
                container.addView(row);
            }
        }

        @Override
        public int getItemCount()
        {
            return rows.getCount();
        }

        static final class RowHolder extends RecyclerView.ViewHolder
        {
            RowHolder(View itemView)
            {
                super(itemView);
            }
        }
    }
}
