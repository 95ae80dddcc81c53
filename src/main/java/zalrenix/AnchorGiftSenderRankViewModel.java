/*
 * Shows the ranked list of users who sent gifts to one anchor, using GiftService both for server
 * pages and for a ranking cached in a database. bind() builds the list and first asks for the
 * cached ranking. Every answer comes back through handleResult, which sends server pages to
 * handleRankingResult and cached pages to handleSenderRank. Paging state lives in commonInfo. A
 * pull-down replaces it with a fresh refresh request, and each server page then replaces it with
 * the response's own paging info, which later load-more calls send back. The signed-in user's own
 * rank appears in a separate bar only when it is 10 or higher.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSenderRankingRsp;
import EVBEBEX.GiftSender;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.gift.RadioSendGiftFragment;
import com.tencent.radio.gift.model.SenderRankBiz;

public class AnchorGiftSenderRankViewModel extends BaseViewModel implements View.OnClickListener,
        PullToRefreshBase.OnRefreshListener2<ListView>, RadioPullToRefreshListView.OnLoadMoreListener
{
    /**
     * Set by bind(). listView, adapter and mineHeader also stay null until bind() runs, so every
     * list callback and result handler below depends on bind() having been called first.
     */
    private AnchorGiftBinding binding;

    @NonNull
    private final String anchorId;
    private RadioNestedScrollListView listView;
    private GiftSenderRankItemViewModel mineHeader;

    /**
     * Null before the first server page. Null is treated like a refresh, so the next page replaces
     * the list. After that it holds the last response's paging info, and hasMore == 1 keeps
     * load-more enabled.
     */
    private CommonInfo commonInfo;

    private GiftSenderAdapter adapter;
    /**
     * Observable fields are handed to the layout through the getters below, so the UI updates when
     * they are set.
     */
    private ObservableField<CharSequence> mineRankText = new ObservableField<>();
    private ObservableBoolean mineRankVisible = new ObservableBoolean(false);
    private ObservableBoolean loading = new ObservableBoolean(false);

    public AnchorGiftSenderRankViewModel(@NonNull RadioBaseFragment fragment, @NonNull String anchorId)
    {
        super(fragment);
        this.anchorId = anchorId;
    }

    public ObservableField<CharSequence> getMineRankText()
    {
        return mineRankText;
    }

    public ObservableBoolean getLoading()
    {
        return loading;
    }

    public ObservableBoolean getMineRankVisible()
    {
        return mineRankVisible;
    }

    /**
     * Sends the current commonInfo, which may be null, with this view model as the listener. The
     * page arrives later through handleResult.
     */
    private void requestData()
    {
        GiftService service = getRankService();
        if (service != null)
        {
            service.getSenderRankingOfAnchor(commonInfo, anchorId, this);
        } else
        {
            Logger3.error("AnchorGiftSenderRankViewModel", "requestData() service is null");
        }
    }

    private GiftService getRankService()
    {
        return RadioContext.getInstance().getService(GiftService.class);
    }

    /**
     * Load-more sends the commonInfo saved from the previous server page, so the service gets that
     * page's paging info and handleRankingResult appends the result.
     */
    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshView,
            RadioPullToRefreshListView.EventSource eventSource)
    {
        requestData();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView refreshView)
    {
    }

    /**
     * A new CommonInfo with isRefresh = 1 makes handleRankingResult replace the items and re-cache
     * them. The spinner appears only when there is nothing on screen yet.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        requestData();

        if (adapter.isEmpty())
        {
            listView.hideEmptyView();
            showLoading();
        }
    }

    /**
     * The answer comes back as a cached result and is handled by handleSenderRank; commonInfo is
     * not sent or changed here.
     */
    private void requestDataFromDb()
    {
        GiftService svr = getRankService();
        if (svr != null)
        {
            svr.getSenderRankFromDB(anchorId, 1, this);
        } else
        {
            Logger3.error("AnchorGiftSenderRankViewModel", "requestDataFromDB() service is null");
        }
    }

    /**
     * When the list is still empty, the bottom padding is set to half the cover height before the
     * empty view is shown. This padding goes on the outer view, while other code pads the inner
     * refreshable view.
     */
    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
    {
        hideLoading();

        if (adapter.isEmpty())
        {
            listView.setPadding(listView.getPaddingLeft(), listView.getPaddingTop(), listView
                    .getPaddingRight(), ResourceUtils.getDimensionPixelSize2(R.dimen.profile_anchor_cover_height) / 2);
            listView.showEmptyView();
        }
    }

    @Override
    public void onClick(View v)
    {

    }

    /**
     * Ids other than the two below are left entirely to the base class.
     */
    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);
        switch (result.getId())
        {
            // ranking from the server
            case 26001:
                handleRankingResult(result);
                break;
            // cached ranking from the database
            case 26007:
                handleSenderRank(result);
                break;
            default:
                break;
        }
    }

    /**
     * Cached pages always replace the items and also bind the mine header. They leave commonInfo
     * untouched, so on the first load, when it is still null, load-more stays off until a server
     * page arrives. listView.refresh() runs even when the read failed.
     */
    private void handleSenderRank(BizResult result)
    {
        if (result.getSucceed())
        {
            SenderRankBiz biz = (SenderRankBiz) result.getData();
            if (biz != null && biz.rsp != null)
            {
                GetSenderRankingRsp rsp = biz.rsp;
                adapter.setItems(rsp.senders);
                updateMineRank(rsp.mine);
                mineHeader.bindSender(rsp.mine);
            }
            listView.completeRefresh(true, commonInfo != null && commonInfo.hasMore == 1, null);
            listView.setLoadMoreEnabled(commonInfo != null && commonInfo.hasMore == 1);
        }
        listView.refresh();
    }

    /**
     * A null sender leaves the bar and padding as they were.
     */
    private void updateMineRank(GiftSender sender)
    {
        if (sender == null)
        {
            return;
        }
        // Rank 7 hides the bar. Rank 42 formats profile_gift_rank_mine with "42". Rank 150 uses
        // the ellipsis string with the gift_rank_100_plus text, and exactly 100 still shows "100".
        // SpanHelper gets a fixed colour, the formatted sentence and the rank text.
        if (sender.rank < 10)
        {
            mineRankVisible.set(false);
            listView.getRefreshableView().setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen
                    .mini_bar_height));
        } else
        {
            String rankParam;
            if (sender.rank > 100)
            {
                rankParam = ResourceUtils.getString3(R.string.gift_rank_100_plus);
            } else
            {
                rankParam = String.valueOf(sender.rank);
            }
            mineRankText.set(SpanHelper.buildColorSpan(0xFFDBB76C, String.format(ResourceUtils.getString3(sender.rank
                                                                                                          > 100 ?
                                                                                        R.string
                                                                                                .profile_gift_rank_mine_ellipsis :
                                                                                        R.string
                                                                                                .profile_gift_rank_mine),
                    rankParam), rankParam));
            mineRankVisible.set(true);
            // The bottom padding adds the mine bar's height to the mini bar height, so the end of
            // the list leaves room for both bars.
            listView.getRefreshableView().setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize2(R
                    .dimen
                    .mini_bar_height) + ResourceUtils.getDimensionPixelSize2(R.dimen
                                                                                     .profile_gift_sender_mine_height));
        }
    }

    /**
     * A server page replaces the items and saves them to the cache when it is a refresh or the
     * first page (commonInfo null); otherwise it is appended. After that, commonInfo becomes
     * rsp.commonInfo, so a null there makes the next load-more act like a first page. Unlike the
     * cache path, this path does not rebind mineHeader.
     */
    private void handleRankingResult(BizResult result)
    {
        if (result.getSucceed())
        {
            GetSenderRankingRsp rsp = (GetSenderRankingRsp) result.getData();
            if (rsp != null)
            {
                if ((commonInfo != null && commonInfo.isRefresh == 1) || commonInfo == null)
                {
                    adapter.setItems(rsp.senders);
                    GiftService giftService = getRankService();
                    if (giftService != null)
                    {
                        giftService.saveSenderRank(new SenderRankBiz(anchorId, 1, rsp));
                    }
                } else
                {
                    adapter.addItems(rsp.senders);
                }
                commonInfo = rsp.commonInfo;
                updateMineRank(rsp.mine);
            }
        }

        // The empty-view broadcast is sent even when the request failed, as long as nothing has
        // been loaded.
        if (adapter.isEmpty())
        {
            sendEmptyViewBroadcast();
        }

        listView.completeRefresh(true, commonInfo != null && commonInfo.hasMore == 1, null);
        listView.setLoadMoreEnabled(commonInfo != null && commonInfo.hasMore == 1);
    }

    private void showLoading()
    {
        loading.set(true);
    }

    private void hideLoading()
    {
        loading.set(false);
    }

    /**
     * Pull gestures are turned off; more data comes through the load-more listener instead. The
     * adapter must exist before any result arrives.
     */
    private void initListView()
    {
        listView = binding.listView;

        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.setNoDataEmptyViewEnabled(true);
        listView.getNoDataEmptyView().setLayoutId(R.layout.radio_widget_nodata_empty_view);
        listView.getNoDataEmptyView().setIcon(R.drawable.ic_blank_gift);
        listView.getNoDataEmptyView().setTexts(ResourceUtils.getString3(R.string.gift_rank_empty_title),
                ResourceUtils.getString3(R.string.gift_rank_empty));
        listView.getRefreshableView().setPadding(0, 0, 0, ResourceUtils.getDimensionPixelSize2(R.dimen
                .mini_bar_height));
        adapter = new GiftSenderAdapter(fragment, 1);
        listView.getRefreshableView().setAdapter(adapter);
        listView.setLoadMoreEnabled(true);
        addHintHeader();
    }

    private void addHintHeader()
    {
        // The header is inflated with no parent, because the list attaches it through
        // addHeaderView.
        LeaderBoardHintBinding hintBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext2()),
                R.layout
                        .radio_leader_board_hint_tips, null, false);
        hintBinding.textView.setSelected(true);
        View header = hintBinding.getRoot();
        listView.getRefreshableView().addHeaderView(header);
    }

    /**
     * initListView runs before the cache request so that listView and adapter exist when its
     * result comes back. mineHeader is created before that request too, because handleSenderRank
     * binds it.
     */
    public void bind(AnchorGiftBinding binding)
    {
        this.binding = binding;
        initListView();
        mineHeader = new GiftSenderRankItemViewModel(fragment);
        mineHeader.setClickListener(v -> {
            // Tapping the mine row opens the send-gift screen for this anchor.
            RadioSendGiftFragment.openSendGift(fragment, anchorId);
        });
        requestDataFromDb();
    }

    /**
     * Each call registers the same receiver once more, so registerReceiver and unregisterReceiver
     * should be called in pairs.
     */
    public void registerReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift");
        LocalBroadcastManager.getInstance(fragment.getActivity()).registerReceiver(sendGiftReceiver, filter);
    }

    public void unregisterReceiver()
    {
        LocalBroadcastManager.getInstance(fragment.getActivity()).unregisterReceiver(sendGiftReceiver);
    }

    private BroadcastReceiver sendGiftReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_send_gift".equals(intent.getAction()))
            {
                Logger3.info("AnchorGiftSenderRankViewModel", "SendGiftReceiver onReceive");
                String userId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.SendGift_user_id");
                // Only gifts to this anchor refresh the list. The null check covers broadcasts
                // that arrive before bind().
                if (TextUtils.equals(userId, anchorId) && listView != null)
                {
                    listView.refresh();
                }
            }
        }
    };

    public boolean isEmptyViewShown()
    {
        // Throws if it is called before bind(), because listView is still null then.
        return listView.getNoDataEmptyView().isShown();
    }

    private void sendEmptyViewBroadcast()
    {
        Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Profile_product_emptyview_shown");
        // Sent through the application Context as a global broadcast, not through
        // LocalBroadcastManager, so receivers registered only with LocalBroadcastManager will not
        // get it.
        RadioContext.getInstance().getContext().sendBroadcast(intent);
    }
}
