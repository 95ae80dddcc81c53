/*
 * Shows a paged ranking of gift senders for one show id and type. Construction builds the list and
 * asks the service for a stored rank from the database; results come back through handleResult,
 * where the stored rank fills the list and network pages either replace it (refresh) or append to
 * it (load more). commonInfo carries paging state between requests: a refresh sends a new one with
 * isRefresh 1, and each network response replaces it with the one it returns. First pages from the
 * network are saved back to the database.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.GiftSender;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.gift.model.SenderRankBiz;

public class GiftSenderRankVM extends FragmentViewModel implements PullToRefreshBase.c_2, RadioPullToRefreshListView.OnLoadMoreListener {
    protected ListViewModel rankView;
    protected ObservableBoolean loadingState = new ObservableBoolean(false);
    protected FragmentListAdapter<GiftSender> rankAdapter;
    /**
     * Passed with showId to every service call.
     */
    protected int type;
    /**
     * Null until a refresh or a network response sets it; only hasMore == 1 in it turns load more
     * on.
     */
    protected CommonInfo commonInfo;
    protected String showId;

    public GiftSenderRankVM(@NonNull RadioBaseFragment fragment, String albumID, int type) {
        super(fragment);
        this.showId = albumID;
        this.type = type;
        initialize();
    }
    /**
     * Runs from the constructor, so an override runs before subclass field initializers. The
     * adapter must exist before any database result is handled.
     */
    protected void initialize() {
        initView();
        requestDataFromDb();
        notifyDataChanged();
    }

    private void initView() {
        this.rankView = new ListViewModel(this.fragment);
        // Pull gestures are off; refreshRank still triggers a refresh by calling a directly.
        this.rankView.setMode(PullToRefreshBase.Mode.DISABLED);
        this.rankView.setRefreshListener(this);
        this.rankView.setLoadMoreListener(this);
        this.rankView.setLoadingMore(true);
        this.rankView.setEmptyConfig(R.layout.radio_widget_nodata_empty_view, R.drawable.ic_blank_gift, RadioUtil.getString3(R.string.gift_rank_empty_title), RadioUtil.getString3(R.string.gift_rank_empty));
        this.rankAdapter = createAdapter();
        this.rankView.setAdapter(rankAdapter);
        this.rankView.setLoadMoreEnabled(true);
    }

    protected FragmentListAdapter<GiftSender> createAdapter() {
        // Subclasses can override this; it runs during construction from initView.
        return new GiftSenderAdapter(fragment, 2);
    }

    /**
     * Refresh callback: starts a first-page request and, while the list is empty, turns off the
     * list's own loading flag and turns on this view model's loadingState instead.
     */
    @Override
    public void a(PullToRefreshBase pullToRefreshBase) {
        this.commonInfo = new CommonInfo();
        this.commonInfo.isRefresh = 1;
        requestData();
        if (this.rankAdapter.isEmpty()) {
            rankView.stopLoading();
            showLoading();
        }
    }

    /** Reloads the rank from the first page, as a pull to refresh does. */
    public void refreshRank() {
        a(null);
    }

    protected void requestData() {
        GiftService service = getService();
        if (service != null) {
            service.getSenderRankingOfShow(this.commonInfo, this.showId, this.type, this);
        } else {
            Logger3.error("BaseGiftSenderRankVM", "requestData() service is null");
        }
    }

    protected void requestDataFromDb() {
        GiftService service = getService();
        if (service != null) {
            service.getSenderRankFromDB(this.showId, this.type, this);
        } else {
            Logger3.error("BaseGiftSenderRankVM", "requestDataFromDB() service is null");
        }
    }

    /**
     * Second refresh callback: clears loadingState and, if the list is still empty, turns on the
     * list's loading flag.
     */
    @Override
    public void b(PullToRefreshBase pullToRefreshBase) {
        hideLoading();
        if (this.rankAdapter.isEmpty()) {
            this.rankView.startLoading();
        }
    }

    /**
     * Load more reuses requestData with the commonInfo from the last response, so its page is
     * appended unless that info has isRefresh 1.
     */
    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView listview, RadioPullToRefreshListView.EventSource source) {
        requestData();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView loadMoreView) {
    }

    protected GiftService getService() {
        return RadioContext.getInstance().getService(GiftService.class);
    }

    private void showLoading() {
        this.loadingState.set(true);
    }

    private void hideLoading() {
        this.loadingState.set(false);
    }

    /**
     * Id 26001 goes to the network handler and 26007 to the database handler; other ids get only
     * the base class handling.
     */
    @Override
    protected void handleResult(@NonNull BizResult bizResult) {
        super.handleResult(bizResult);
        switch (bizResult.getId()) {
            case 26001:
                handleRankResult(bizResult);
                return;
            case 26007:
                handleRankCacheResult(bizResult);
                return;
            default:
                return;
        }
    }

    /**
     * On failure or a null response the items stay as they were, but the footer and load-more
     * switch are still recomputed from the previous commonInfo.
     */
    private void handleRankResult(BizResult bizResult) {
        boolean hasMore = true;
        if (bizResult.getSucceed()) {
            GetSenderRankingRsp getSenderRankingRsp = (GetSenderRankingRsp) bizResult.getData();
            if (getSenderRankingRsp != null) {
                // A null commonInfo also counts as a refresh, so a network page arriving before
                // any refresh replaces the list.
                if (this.commonInfo == null || this.commonInfo.isRefresh == 1) {
                    this.rankAdapter.setItems(getSenderRankingRsp.senders);
                    GiftService service = getService();
                    if (service != null) {
                        // Only replacing pages are saved, keyed by showId and type.
                        service.saveSenderRank(new SenderRankBiz(this.showId, this.type, getSenderRankingRsp));
                    }
                } else {
                    this.rankAdapter.addItems(getSenderRankingRsp.senders);
                }
                this.commonInfo = getSenderRankingRsp.commonInfo;
                onRankLoaded(getSenderRankingRsp);
            }
        }
        rankView.setFooterState(true, this.commonInfo != null && this.commonInfo.hasMore == 1, null);
        ListViewModel listViewModel = rankView;
        if (this.commonInfo == null || this.commonInfo.hasMore != 1) {
            hasMore = false;
        }
        listViewModel.setLoadMoreEnabled(hasMore);
    }

    /**
     * Stored data replaces the items but leaves commonInfo unchanged, so before any network
     * response load more ends disabled. A failed read leaves the footer and load-more switch
     * untouched.
     */
    private void handleRankCacheResult(BizResult bizResult) {
        boolean hasMore = true;
        if (bizResult.getSucceed()) {
            SenderRankBiz senderRankBiz = (SenderRankBiz) bizResult.getData();
            if (senderRankBiz != null) {
                GetSenderRankingRsp item = senderRankBiz.rsp;
                if (item != null) {
                    this.rankAdapter.setItems(item.senders);
                    onRankLoaded(item);
                }
            }
            this.rankView.setFooterState(true, this.commonInfo != null && this.commonInfo.hasMore == 1, null);
            ListViewModel listViewModel = this.rankView;
            if (this.commonInfo == null || this.commonInfo.hasMore != 1) {
                hasMore = false;
            }
            listViewModel.setLoadMoreEnabled(hasMore);
        }
    }

    /**
     * Hook for subclasses, called after either handler applies a non-null response.
     */
    protected void onRankLoaded(GetSenderRankingRsp result) {
    }

    public void notifyDataChanged() {
        this.rankView.notifyDataChanged();
    }

    public ObservableBoolean getLoadingState() {
        return loadingState;
    }
    public ListViewModel getRankView() {
        return rankView;
    }
}
