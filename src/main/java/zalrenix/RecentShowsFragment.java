/*
 * Backs the recently played screen: a pull-to-refresh list of shows, a header with play-all and
 * clear-all actions, and an action bar that fades as the list scrolls. The constructor builds the
 * list, adapter, header and RecentDataFetcher and then registers for bus events; release
 * unregisters and releases the fetcher. Data arrives through onResult. The first initial result
 * fills the list and starts one fetch with a fresh CommonInfo, later results replace or append
 * rows, and the CommonInfo from each response drives paging. showIds holds the ids from the latest
 * refresh response and is kept in step with update and delete events to drive the header count.
 */
package zalrenix;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetRecentPlayShowsRsp;
import EVBEBEX.ShowInfo;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.BizRecentData;
import com.tencent.radio.playback.model.intelli.ShowListLocal;
import com.tencent.radio.playback.model.intelli.ShowListRecent;
import com.tencent.radio.playback.model.program.ProgramShow;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class RecentShowsFragment extends FragmentViewModel implements RecentDataFetcher.Callback
{
    /**
     * Set only when the list is still empty during refresh; cleared by every onResult and by a
     * pull-up gesture.
     */
    public final ObservableBoolean loading = new ObservableBoolean(false);
    public GiftRankListVM listView;
    /**
     * Installed on the action bar in the constructor; updateAlpha changes its alpha as the list
     * scrolls.
     */
    private final Drawable actionBarBackground = RadioUtil.getSkinBackgroundDrawable(getContext2());
    private final Drawable headerBackground = new ColorDrawable(RadioUtil.getColor2(R.color.skin_b18));
    private DownloadHeaderViewModel header;

    /**
     * The scroll distance over which the action bar goes from transparent to opaque in onScroll.
     */
    private static final int headerCoverHeight =
            RadioUtil.getDimensionPixelSize2(R.dimen.total_album_detail_header_cover_height);

    private RecentDataFetcher presenter;
    private RecentShowListAdapter adapter;
    /**
     * Ensures the follow-up fetch after the first initial result happens only once.
     */
    private boolean initialLoaded = false;
    private RadioAlertDialog clearDialog;
    /**
     * Paging state: replaced by each non-initial response, recreated on pull-down, and reused with
     * isRefresh 0 for load-more.
     */
    private CommonInfo commonInfo;
    /**
     * Stays null until a refresh response arrives; playAllClickListener and the header count
     * depend on whether it is empty.
     */
    private ArrayList<String> showIds;

    private View.OnClickListener playAllClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // getItems returns either null or a copy, so the loop below is not affected by later
            // deletions.
            ArrayList<BizRecentData> showList = adapter.getItems();
            if (!RadioUtil.isCollectionEmpty(showList))
            {
                BizRecentData data = showList.get(0);
                if (null != data)
                {
                    // The first row's payload is cast to ShowInfo without checking its dataType.
                    ShowInfo firstShow = (ShowInfo) data.jceStruct;
                    ArrayList<ShowInfo> infoList = new ArrayList<>(showList.size());
                    for (BizRecentData recentData : showList)
                    {
                        if (recentData.dataType == 3)
                        {
                            infoList.add((ShowInfo) recentData.jceStruct);
                        }
                    }
                    if (RadioUtil.hasControlBit2(firstShow))
                    {
                        BannerTips.showInfoTip(getContext2(), R.string.warning_no_copyright_for_play);
                    }
                    else
                    {
                        // Without server ids the queue is built from the loaded rows and tagged
                        // with the fixed ad position. Otherwise a ShowListRecent is built from
                        // showIds under the active account, using the first show's own source
                        // info.
                        if (RadioUtil.isCollectionEmpty(showIds))
                        {
                            ShowListLocal container = new ShowListLocal();
                            container.enableOffLineMode(false);
                            ProgramShow programShow = new ProgramShow(firstShow);
                            container.setShowList(RadioUtil.toProgramList(infoList));
                            container.setSourceInfo(RecentAdConfig.getAdPosition());
                            AudioPlayManager.getInstance().launchIntelliList(container, programShow, true);
                            //最近收听中操作事件
                            BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecord("337", "1"));
                        }
                        else
                        {
                            ProgramShow programShow = new ProgramShow(firstShow);
                            ShowListRecent container = new ShowListRecent();
                            container.init(AppContext.get().getAccountManager().getActiveAccountId());
                            container.setShowIDList(showIds);
                            container.setSourceInfo(programShow.getSourceInfo());
                            AudioPlayManager.getInstance().launchIntelliList(container, programShow, true);
                        }
                    }
                }
            }
        }
    };

    static int getHeaderCoverHeight()
    {
        return headerCoverHeight;
    }

    public RecentShowsFragment(@NonNull RadioBaseFragment fragment)
    {
        super(fragment);

        // The action bar takes the skin background immediately, so onScroll only has to change its
        // alpha.
        setActionBarBackground(actionBarBackground);

        // The list must exist before the adapter is attached to it just below.
        initListView();

        adapter = new RecentShowListAdapter(fragment);
        listView.setAdapter(adapter);

        Context context = fragment.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        TotalAlbumHeaderRootLayoutBinding headerBinding =
                (TotalAlbumHeaderRootLayoutBinding) DataBindingUtil.inflate(inflater,
                        R.layout.total_show_list_header, null, false);
        View header = headerBinding.getRoot();
        // The header layout acts as the list's empty view, so the play-all and clear-all actions
        // stay reachable when no rows are loaded.
        listView.setEmptyView(header);
        this.header = new DownloadHeaderViewModel(fragment);
        this.header.setIcon(RadioUtil.getDrawable2(R.drawable.banner_listenrecently));

        headerBinding.setModel(this.header);

        // The dialog is built on the first click and reused. Its OK button passes this object as
        // the callback for clearAllPlayHistory.
        View.OnClickListener clearClickListener = clickListener ->
        {
            if (clearDialog == null)
            {
                clearDialog = new RadioAlertDialog(getContext2())
                        .setCustomTitle(R.string.clear_all_recent_data_show)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.ok, clickListener2 ->
                        {
                            MineRecentService service = RadioContext.getInstance().getService(MineRecentService.class);
                            if (service != null)
                            {
                                service.clearAllPlayHistory(RecentShowsFragment.this);
                            }
                        });
            }
            if (!clearDialog.isShowing())
            {
                clearDialog.show();
            }
        };
        this.header.showEmptyHint.set(true);
        this.header.setSecondClickListener(clearClickListener);
        this.header.setFirstClickListener(playAllClickListener);

        // The fetcher must exist before refresh runs, because refresh calls it.
        presenter = new RecentDataFetcher(this);

        initScrollListener();

        refresh();

        // Registered last, after everything the event handlers touch exists; release unregisters.
        EventBus.getInstance().register(this);
    }

    private void initListView()
    {
        listView = new GiftRankListVM(fragment);
        listView.setLoadingMore(true);

        listView.setEmptyConfig(R.layout.radio_widget_nodata_empty_view,
                R.drawable.ic_blank_norecently,
                RadioUtil.getString3(R.string.profile_recent_empty_title),
                RadioUtil.getString3(R.string.profile_collect_empty_subtitle_album_recent),
                RadioUtil.getString3(R.string.mine_recent_goto_hint),
                view1 ->
                {
                    Context goToAlbumContext = view1.getContext();

                    goToAlbumContext.startActivity(
                            RadioIntents.getMainIntentWithSubFragment(goToAlbumContext, "DiscoveryFragment")
                    );
                }
        );

        listView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
        // Load-more stays off until onResult sees hasMore == 1 in a response.
        listView.setLoadMoreEnabled(false);
        listView.setRefreshListener(new PullToRefreshBase.OnRefreshListener2<RadioPullToRefreshListView>()
        {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<RadioPullToRefreshListView> refreshView)
            {
                //listView的监听实现
                commonInfo = new CommonInfo();
                commonInfo.isRefresh = 1;
                presenter.fetchShows(commonInfo);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<RadioPullToRefreshListView> refreshView)
            {
                // Pull-up only clears the loading flag; paging goes through the load-more listener
                // instead.
                loading.set(false);
            }
        });

        listView.setLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source)
            {
                // Load-more reuses the CommonInfo from the last response, switching isRefresh to 0
                // so the result is appended.
                if (commonInfo == null)
                    commonInfo = new CommonInfo();
                commonInfo.isRefresh = 0;
                presenter.fetchShows(commonInfo);
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView)
            {

            }
        });
    }

    private void initScrollListener()
    {
        listView.setScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {

            }

            /**
             * 当页面滑动的时候改变actionBar和listHeader的alpha值
             */
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount)
            {
                // Alpha starts at 1, which is opaque; it changes only while the first or second
                // item is at the top.
                float alpha = 1;
                if (firstVisibleItem <= 1 && view != null &&
                        view.getChildCount() >= 1)
                {

                    View firstVisibleView = view.getChildAt(0);
                    if (firstVisibleView == null)
                    {
                        alpha = 1;
                    }
                    else
                    {
                        // The alpha is the first child's scroll offset relative to the cover
                        // height. For example, a top of -150 with a height of 300 gives 0.5, then
                        // 127 after scaling to 255.
                        alpha =
                                Math.abs((float) firstVisibleView.getTop() / getHeaderCoverHeight());
                    }
                }
                // Values outside 0 to 1, such as an offset larger than the cover height, fall back
                // to fully opaque.
                if (alpha > 1 || alpha < 0)
                {
                    alpha = 1;
                }
                int currentAlpha = (int) (255 * alpha);
                updateAlpha(currentAlpha);
            }
        });
    }

    private void setActionBarBackground(Drawable drawable)
    {
        ActionBar actionBar = fragment.deliverResult().getActionBar();
        if (actionBar != null)
        {
            actionBar.setBackgroundDrawable(drawable);
        }
    }

    /**
     * 当页面滑动的时候改变actionbar的透明值.
     */
    @SuppressWarnings("deprecation")
    private void updateAlpha(int alpha)
    {
        ImageView backView = fragment.deliverResult().getNavButton();
        boolean isDarkTheme = ThemeManager.getInstance().isDarkTheme();
        // The back icon and title are recolored only outside dark theme. At 125 or below they turn
        // white; above it they turn black, so 127 from the example gives black.
        if (!isDarkTheme)
        {
            if (alpha <= 125)
            {
                if (backView != null && backView.getDrawable() != null)
                {
                    backView.getDrawable().setColorFilter(0xffffffff, PorterDuff.Mode.SRC_ATOP);
                }
                fragment.deliverResult().setTitleColor(0xffffffff);

            }
            else
            {
                if (backView != null && backView.getDrawable() != null)
                {
                    backView.getDrawable().setColorFilter(0xff000000, PorterDuff.Mode.SRC_ATOP);
                }

                fragment.deliverResult().setTitleColor(0xff000000);
            }
        }
        // Both backgrounds fade in every theme.
        actionBarBackground.setAlpha(alpha);
        headerBackground.setAlpha(alpha);
    }

    public void release()
    {
        EventBus.getInstance().unregister(this);
        if (clearDialog != null)
        {
            clearDialog.dismiss();
        }

        presenter.release();
    }

    public void refresh()
    {
        // The loading flag is raised only when nothing is shown yet; the call below cancels the
        // fetcher's pending request.
        if (adapter.isEmpty())
        {
            loading.set(true);
        }
        presenter.cancelRequest();
    }

    @Override
    protected void handleResult(@NonNull BizResult result)
    {
        super.handleResult(result);

        // Only result 40022 is handled here. Success closes the host fragment, and failure shows
        // the server message.
        switch (result.getId())
        {
            case 40022:
                // 删除成功 关闭页面
                if (result.getSucceed())
                {
                    fragment.finishHost();
                }
                else
                {
                    String errMsg = result.getResultMsg();
                    BannerTips.showInfoTip(getContext2(), errMsg);
                }
                break;
        }

    }

    @Override
    public void onResult(boolean initial, ArrayList<BizRecentData> showList, BizResult result)
    {
        // Results that arrive after the fragment is no longer active are dropped, together with
        // any follow-up fetch.
        if (!isActive())
        {
            return;
        }
        if (result.getSucceed())
        {
            if (initial)
            {
                adapter.setItems(showList);
                // When logged out the count is the number of locally loaded rows; when logged in
                // it comes from showIds in later responses.
                if (!RadioContext.getInstance().getAccountContext().isLoggedIn())
                {
                    header.setRecentCount(showList.size());
                }
            }
            else
            {
                GetRecentPlayShowsRsp rsp = (GetRecentPlayShowsRsp) result.getData();
                this.commonInfo = rsp.commonInfo;
                // When the result does not carry the key, it is treated as a refresh.
                boolean isRefresh = result.getBoolean("key_is_refresh", true);
                if (isRefresh)
                {
                    this.showIds = rsp.showIds;
                    header.setRecentCount(showIds != null ? showIds.size() : 0);
                    adapter.setItems(showList);
                }
                else
                {
                    // 加载更多
                    adapter.appendItems(showList);
                }
            }
        }
        // Runs once, after the first initial result whether or not it succeeded, and starts a
        // refresh fetch.
        if (initial && !initialLoaded)
        {
            initialLoaded = true;
            //初次数据返回后，去拉取网络数据
            this.commonInfo = new CommonInfo();
            commonInfo.isRefresh = 1;
            presenter.fetchShows(commonInfo);
        }

        // Load-more is enabled only when the latest CommonInfo has hasMore == 1; a null CommonInfo
        // disables it.
        boolean isLoadMoreAble = !((this.commonInfo == null) || (this.commonInfo.hasMore != 1));

        listView.setFooterState(true, isLoadMoreAble, null);
        listView.setLoadMoreEnabled(isLoadMoreAble);
        loading.set(false);
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateRecentShow(final @NonNull RadioEventModels.RecentHolder.RecentItem event)
    {
        if (!isActive())
        {
            return;
        }
        BizRecentData data = event.item;
        if (data == null || adapter == null)
        {
            return;
        }
        refresh();
        // Ids are tracked only while logged in and after a refresh response has filled showIds.
        if (RadioContext.getInstance().getAccountContext().isLoggedIn()
                && !RadioUtil.isCollectionEmpty(showIds))
        {
            // Removing and then re-adding moves the id to the end without duplicating it. An empty
            // id is only removed, so the count drops by one.
            String id = data.typeId;
            //先移除 再重新添加
            showIds.remove(id);
            if (!TextUtils.isEmpty(id))
            {
                showIds.add(id);
            }
            header.setRecentCount(showIds.size());
        }
    }

    /**
     * 删除最近收听项后更新 showIds 及头部计数
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteRecentShow(final @NonNull RadioEventModels.RecentHolder.RecentList event)
    {
        if (!isActive())
        {

            return;
        }
        ArrayList<BizRecentData> deleteList = event.items;

        if (RadioUtil.isCollectionEmpty(deleteList) || adapter == null)
        {

            return;
        }

        // When logged out the count is the adapter's rows. When logged in with ids, each deleted
        // item's typeId is removed first. When logged in without ids, the count is 0.
        if (!RadioContext.getInstance().getAccountContext().isLoggedIn())
        {
            header.setRecentCount(adapter.getCount());
        }
        else if (!RadioUtil.isCollectionEmpty(showIds))
        {
            for (BizRecentData item : deleteList)
            {
                if (item != null)
                {
                    showIds.remove(item.typeId);
                }
            }

            header.setRecentCount(showIds != null ? showIds.size() : 0);
        }
        else
        {
            header.setRecentCount(0);
        }
    }

    private boolean isActive()
    {
        return fragment != null && fragment.isActive();
    }
}
