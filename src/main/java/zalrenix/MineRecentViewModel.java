/*
 * Drives the recently-played list. It loads pages through RecentDataFetcher, shows them in
 * RecentAdapter, and swaps in a rank-list adapter when the list is empty. Construction wires
 * pull-to-refresh and load-more to loadData and then starts the first load at once. lastCommonInfo
 * carries paging state between requests. loadData(true) resets it with isRefresh set to 1, and
 * each successful result with isMore false replaces it with the server's commonInfo. Fetcher pages
 * arrive in onResult. Rank-list (21004) and clear-history (40022) results arrive in handleResult.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentPlayAlbumsRsp;
import EVBEBEX.GetRecentPlayRankListRsp;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.mine.model.BizRecentData;

import java.util.ArrayList;

public class MineRecentViewModel extends BaseViewModel implements RecentDataFetcher.Callback {

    private static final String TAG = "MineRecentViewModel";

    public PageListViewModel listState;

    public ObservableBoolean isLoading;
    public ObservableBoolean hasItems;

    private RecentMixedAdapter recentRankData;//包含排行的数据
    private RecentAdapter recentListData;//只包含最近收听的数据

    private RecentDataFetcher recentPlayLoader;
    private CommonInfo lastCommonInfo;
    /**
     * Set on the first onResult call with isMore true, so the automatic follow-up refresh happens
     * at most once.
     */
    private boolean hasAutoRefreshed;

    public MineRecentViewModel(@NonNull RadioBaseFragment host) {
        super(host);

        listState = new PageListViewModel();
        isLoading = new ObservableBoolean(true);
        hasItems = new ObservableBoolean(true);
        recentPlayLoader = new RecentDataFetcher(this);

        // Both init methods use listState and recentPlayLoader, so those must be created first.
        // loadFirstPage runs last, so both adapters exist before any result arrives.
        initListeners();
        initAdapters();
        loadFirstPage();
    }

    private void initListeners() {
        // Returning true accepts the load-more. Passing false reuses lastCommonInfo, so the next
        // page continues from the server's last paging info.
        listState.setLoadMoreListener(source -> {
            loadData(false);
            return true;
        });

        listState.setRefreshListener(new RadioPullToRefreshRecycleView.OnRefreshListener() {
            @Override
            public void onRefresh(RadioPullToRefreshRecycleView view) {
                loadData(true);
            }

            @Override
            public void onLoadMore(RadioPullToRefreshRecycleView view) {

            }
        });
    }

    private void initAdapters() {
        recentRankData = new RecentMixedAdapter(fragment);
        recentListData = new RecentAdapter(fragment);
        listState.setAdapter(recentListData);
    }

    /**
     * Passes this view model to clearAllPlayHistory. It does nothing when the service is not
     * available.
     */
    public void register() {
        MineRecentService impl = RadioContext.getInstance().getService(MineRecentService.class);
        if (impl != null) {
            impl.clearAllPlayHistory(this);
        }
    }

    public void loadFirstPage() {
        recentPlayLoader.fetchAlbums(false);
    }

    /**
     * Passing true starts over with a fresh CommonInfo flagged isRefresh = 1. Passing false reuses
     * the previous value, which is still null before any result with isMore false has succeeded.
     */
    public void loadData(boolean needFetchRecommend) {
        if (needFetchRecommend) {
            lastCommonInfo = new CommonInfo();
            lastCommonInfo.isRefresh = 1;
        }
        recentPlayLoader.fetchAlbumsWithInfo(false, lastCommonInfo);
    }

    public void onRefresh() {
        // Logged-in users get a full refresh with fresh paging info. Other users go back to the
        // plain first-page fetch.
        if (RadioContext.getInstance().getAccountContext().isLogin()) {
            loadData(true);
        } else {
            loadFirstPage();
        }
    }

    public void cancelLoad() {
        recentPlayLoader.release();
    }

    private void requestRecommend() {
        RankListService impl = RadioContext.getInstance().getService(RankListService.class);
        if (impl != null) {
            impl.fetchRecentPlayRankList(new CommonInfo(), this);
        }
    }

    @Override
    protected void handleResult(BizResult result) {
        super.handleResult(result);

        int bizId = result.getId();
        switch (bizId) {
            case 21004:
                onRankListResult(result);
                break;
            case 40022:
                onClearResult(result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(boolean isMore, ArrayList<BizRecentData> items, BizResult result) {
        // isRefresh defaults to true, so a failed result updates the list through setEmptyState
        // rather than setErrorState.
        boolean isRefresh = true;
        if (result.getSucceed()) {
            isRefresh = result.getBoolean("key_is_refresh", true);

            // An isMore page replaces the list without a recommend map and leaves lastCommonInfo
            // untouched. A normal page either replaces or appends its items and records the
            // server's commonInfo.
            if (isMore) {
                recentListData.replaceData(items, null);
            } else {
                GetRecentPlayAlbumsRsp data = (GetRecentPlayAlbumsRsp) result.getData();
                lastCommonInfo = data.commonInfo;

                if (isRefresh) {
                    recentListData.replaceData(items, data.mapRecentPlayID2Recommend);
                } else {
                    recentListData.fillItems(items, data.mapRecentPlayID2Recommend);
                }
            }
        }

        // Example: the constructor's fetchAlbums(false) returns isMore true. That triggers one
        // loadData(true), and later isMore results do not.
        if (isMore && !hasAutoRefreshed) {
            hasAutoRefreshed = true;
            loadData(true);
        }

        hasItems.set(!recentListData.isEmpty());

        // A null lastCommonInfo counts as having no more pages.
        boolean hasMore = lastCommonInfo != null && lastCommonInfo.hasMore == 1;
        if (isRefresh) {
            listState.setEmptyState(result.getSucceed(), hasMore);
        } else {
            listState.setErrorState(result.getSucceed(), hasMore);
        }

        // An empty list asks for the rank list unless the result was isMore for a logged-in user.
        // isLoading stays true until onRankListResult clears it.
        if (recentListData.isEmpty()) {
            if (!isMore || !RadioContext.getInstance().getAccountContext().isLogin()) {
                requestRecommend();
            }
        } else {
            isLoading.set(false);
            refreshListView();
        }
    }

    private void onRankListResult(BizResult result) {
        // Loading ends whether the rank request succeeded or failed. The list is then marked as a
        // finished, non-paging empty state.
        isLoading.set(false);
        if (result.getSucceed()) {
            GetRecentPlayRankListRsp rsp = (GetRecentPlayRankListRsp) result.getData();
            if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.albumList)) {
                recentRankData.setAlbums(rsp.albumList);
            } else {
                Logger3.warn(TAG, "onGetRecentPlayRankListFinished: failed, rsp = " + rsp);
            }
        } else {
            Logger3.warn(TAG, "onGetRecentPlayRankListFinished: failed");
        }

        listState.setEmptyState(true, false);
        refreshListView();
    }

    private void onClearResult(BizResult result) {
        if (result.getSucceed()) {
            // After a successful clear, the view switches straight to the rank adapter and fetches
            // the rank list to fill it. A failed clear only shows the server's message.
            recentListData.clear();

            hasItems.set(false);
            listState.setEmptyState(true, false);
            refreshListView();
            requestRecommend();
        } else {
            BannerTips.showInfoTip(getContext2(), result.getResultMsg());
        }
    }

    private void refreshListView() {
        // An empty recent list shows the rank data instead. Any items switch back to the recent
        // adapter.
        if (recentListData.isEmpty()) {
            listState.setAdapter(recentRankData);
        } else {
            listState.setAdapter(recentListData);
        }
    }
}
