/*
 * Drives a pull-to-refresh channel list. loadFromDb asks the service for a cached copy of channel
 * "40013", and handleDbResult shows that copy when it is valid, then always starts a network
 * refresh through requestData(true). Service replies come back through handleResult, which picks
 * the refresh, load-more or cache handler by result id. A successful refresh replaces the list and
 * writes the response back to the cache, while load-more appends to it. The CommonInfo returned by
 * the server is kept between calls and sent with each request, and its hasMore flag tells the view
 * whether more pages exist.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetChannelDetailRsp;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.discovery.model.ChannelDetailBiz;

public class ChannelDetailViewModel extends FragmentViewModel implements RadioPullToRefreshRecycleView.OnLoadMoreListener
{
    private static final String TAG = "GloryOfKing.gloryOfKingfragmentVM";

    /**
     * Bound by the view to show a loading state. It is set when the cache read starts and cleared
     * once cached or network rows have been handled.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public GiftRankListViewModel listViewModel;

    private RadioPullToRefreshRecycleView refreshView;
    /**
     * Paging state from the last response that carried one. It is created empty on the first
     * request and passed back to the service with isRefresh set, so the server can continue from
     * that point.
     */
    private CommonInfo commonInfo;

    public ChannelDetailViewModel(@NonNull RadioBaseFragment fragment, RadioPullToRefreshRecycleView refreshView)
    {
        super(fragment);
        this.listViewModel = new GiftRankListViewModel(fragment, TAG);
        this.refreshView = refreshView;
    }

    @Override
    protected void handleResult(@NonNull BizResult bizResult)
    {
        // Result ids other than these three are ignored.
        switch (bizResult.getId())
        {
            case 46001:
                handleRefreshResult(bizResult);
                break;

            case 46002:
                handleLoadMoreResult(bizResult);
                break;

            case 46003:
                handleDbResult(bizResult);
                break;
        }
    }

    private void handleRefreshResult(@NonNull BizResult bizResult)
    {
        // Cleared before the success check, so a failed refresh also stops the loading indicator.
        loading.set(false);
        if (bizResult.getSucceed())
        {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            if (isValidRsp(rsp))
            {
                // A refresh replaces the list contents, while load-more appends to them.
                listViewModel.setData(AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow));
                // Only a valid network response is cached, so a later loadFromDb shows the latest
                // good data.
                saveToDb(rsp);

                // A response without CommonInfo leaves the previous paging state in place.
                if (rsp.commonInfo != null)
                {
                    commonInfo = rsp.commonInfo;
                }
                else
                {
                    Logger3.warn(TAG, "commoninfo is null");
                }

            }
            else
            {
                Logger3.warn(TAG, "data is null");
            }
        }
        else
        {
            BannerTips.showWarningTip(getContext2(), bizResult.getResultMsg());
            Logger3.error(TAG, "requestData error code=" + bizResult.getResultCode() + "  reason:" + bizResult.getResultMsg());
            // On failure the empty view is shown and the adapter is notified, so the list redraws
            // against it.
            refreshView.showEmptyView(R.drawable.ic_blank_lose, RadioUtil.getString3(R.string.glory_of_king_no_data));
            listViewModel.notifyDataSetChanged();
        }
        // hasMore == 1 keeps load-more available; any other value, such as 0, marks the end of the
        // list. This runs after success and failure alike, so the view's refresh state is finished
        // either way.
        refreshView.setLoadMoreComplete(commonInfo.hasMore == 1);
        refreshView.setRefreshComplete(true);
    }

    private void handleLoadMoreResult(@NonNull BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            if (isValidRsp(rsp))
            {
                // Adds the next page after the rows already shown.
                listViewModel.addData(AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow));

                if (rsp.commonInfo != null)
                {
                    commonInfo = rsp.commonInfo;
                }
                else
                {
                    Logger3.warn(TAG, "commonInfo is null");
                }
            }
            else
            {
                Logger3.warn(TAG, "getMoredata is null");
            }
        }
        else
        {
            Logger3.error(TAG, "onGetMoreData error code=" + bizResult.getResultCode() + "  reason:" + bizResult.getResultMsg());
        }

        // A failed load-more shows no tip or empty view. It only logs, then sets the load-more
        // state from the last known hasMore.
        refreshView.setLoadMoreComplete(commonInfo.hasMore == 1);
    }

    private void handleDbResult(@NonNull BizResult bizResult)
    {
        if (bizResult.getSucceed())
        {
            ChannelDetailBiz dbBiz = (ChannelDetailBiz) bizResult.getData();
            if (dbBiz != null)
            {
                GetChannelDetailRsp rsp = dbBiz.mRsp;
                if (isValidRsp(rsp))
                {
                    listViewModel.setData(AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow));
                    // Unlike the network handlers, the cached CommonInfo is taken as it is, even
                    // when null; requestData then creates a fresh one.
                    commonInfo = rsp.commonInfo;
                    // Cleared only when the cache held usable rows. Otherwise loading stays set
                    // until the network refresh result arrives.
                    loading.set(false);
                }
                else
                {
                    Logger3.warn(TAG, " rsp is null or vecdata is null");
                }
            }
            else
            {
                Logger3.warn(TAG, "onGetDataFromDb data is null");
            }
        }
        else
        {
            Logger3.error(TAG, "onGetDataFromDb error code=" + bizResult.getResultCode() + "  reason:" + bizResult.getResultMsg());
        }
        // Runs whatever the cache outcome, so cached rows appear first and are then replaced by
        // fresh data.
        requestData(true);
    }

    /**
     * isRefresh true asks for the first page through getChannelDetail2, and false asks for the
     * next page through getMoreChannelDetail2. Both send the same CommonInfo object, changed in
     * place, and both results return to handleResult because this view model is passed as the
     * listener.
     */
    public void requestData(boolean isRefresh)
    {
        ChannelService service = getService();
        if (service != null)
        {
            if (commonInfo == null)
            {
                commonInfo = new CommonInfo();
            }
            if (isRefresh)
            {
                commonInfo.isRefresh = 1;
                service.getChannelDetail2("40013", commonInfo, false, this);
            }
            else
            {
                commonInfo.isRefresh = 0;
                service.getMoreChannelDetail2("40013", commonInfo, false, this);
            }
        }
        else
        {
            Logger3.error(TAG, "requestData service is null");
        }
    }

    public void loadFromDb()
    {
        loading.set(true);
        ChannelService service = getService();
        if (service != null)
        {
            service.getChannelDetailFromDB2("40013", this);
        }
        else
        {
            Logger3.error(TAG, "requestDataFromDB service is null");
        }
    }

    private void saveToDb(GetChannelDetailRsp rsp)
    {
        ChannelService service = getService();
        if (service != null)
        {
            ChannelDetailBiz channelDetailBiz = new ChannelDetailBiz("40013", rsp);
            service.saveChannelDetailToDB(channelDetailBiz);
        }
        else
        {
            Logger3.error(TAG, "saveDataToDB service is null");
        }
    }

    /**
     * Called by the list when more rows are wanted. It asks for the next page, whose result
     * arrives later in handleLoadMoreResult.
     */
    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource eventSource)
    {
        requestData(false);
        return true;
    }

    /**
     * A response is valid only if it has a channel detail with a non-empty row list. An empty page
     * is treated like a missing one, so the shown list stays as it was.
     */
    private static boolean isValidRsp(GetChannelDetailRsp rsp)
    {
        return rsp != null && rsp.stChannelDetail != null && !RadioUtil.isCollectionEmpty(rsp.stChannelDetail.vecCommonRow);
    }

    /**
     * Looked up on each call rather than stored, so every caller here checks for a null service
     * and logs when there is none.
     */
    private static ChannelService getService()
    {
        return RadioContext.getInstance().getService(ChannelService.class);
    }
}
