/*
 * Shows the signed-in account's collected shows in a load-more list, under a header that shows the
 * total count and has a button that plays them. On view creation it asks the AlbumDetailLoader
 * service for the database copy and then starts a refresh that requests pages from the server.
 * Both results come back through onBizResultReceived and fill MineCollectShowAdapter. mCommonInfo
 * carries the paging state from one request to the next. A local broadcast receiver, registered in
 * onCreate and removed in onDestroy, keeps the list and mTotalNum in step when a show's collection
 * state changes elsewhere. Scrolling fades the action bar background and switches the title and
 * back-button tint.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetCollectShowRsp;
import EVBEBEX.ShowInfo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.CollectShowListBiz;
import com.tencent.radio.playback.model.intelli.ShowListID;
import com.tencent.radio.playback.model.program.ProgramShow;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.LocateButtonHelper;
import zalrenix.PlayListLocateButtonController;
import zalrenix.TotalAlbumHeaderRootLayoutBinding;
import zalrenix.MineCollectShowAdapter;
import zalrenix.DownloadHeaderViewModel;
import zalrenix.AudioPlayManager;
import zalrenix.AlbumDetailLoader;
import zalrenix.ThemeManager;

import java.util.ArrayList;

public class MineCollectShowFragment extends RadioBaseFragment
{
    /**
     * Runs once when the class loads and passes this fragment and MineCollectShowActivity to
     * register.
     */
    static
    {
        register(MineCollectShowFragment.class, MineCollectShowActivity.class);
    }

    /**
     * Read once, when the fragment is constructed; every database read, server request and cache
     * save in this fragment uses this value.
     */
    private String mUid = RadioContext.getInstance().getAccountContext().getUid();
    /**
     * Paging state for the next request. It is null until the first server response, replaced by
     * refresh() with one flagged isRefresh=1, and otherwise replaced by the commonInfo of each
     * response.
     */
    protected CommonInfo mCommonInfo;
    private MineCollectShowAdapter mAdapter;
    /**
     * Server total, which the receiver moves up or down by one. It is shown in the header, and
     * playAllShows does nothing while it is 0 or below.
     */
    private int mTotalNum;
    private RadioPullToRefreshListView mListView;
    private PlayListLocateButtonController mLocateController;
    private DownloadHeaderViewModel mHeaderViewModel;
    private FrameLoading mLoadingView;
    /**
     * Ensures showEmptyView configures the empty view only the first time it is called.
     */
    private boolean mEmptyViewInited;
    /**
     * Installed on the action bar on the first scroll event; applyScrollAlpha then changes its
     * alpha, together with mBackgroundDrawable.
     */
    private Drawable mActionBarBackground;
    private Drawable mBackgroundDrawable;
    /**
     * Makes the action bar background get set only once, on the first scroll event.
     */
    private boolean mFirstScroll = true;
    /**
     * Pixel distance over which the title bar fades in; onScroll divides by it through
     * onFakeShowsEmpty.
     */
    private static final int HEADER_COVER_HEIGHT = RadioUtil.getDimensionPixelSize2(R.dimen.total_album_detail_header_cover_height);

    private BroadcastReceiver mCollectReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            String actionName = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show".equals(actionName))
            {
                ShowInfo showInfo = (ShowInfo)intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_show");
                // The receiver is registered in onCreate, before onCreateView builds the adapter
                // and list, so events that arrive earlier, or that carry no show, are dropped.
                if (mAdapter == null || mListView == null || !RadioUtil.hasShow(showInfo))
                {
                    Logger3.warn("MineCollectShowFragment", "mAdapter or mListView or updatedShowInfo is null");
                    return;
                }
                // isCollected == 1 adds the show to the top and raises the count; any other value
                // removes it and lowers the count. For example, a total of 5 becomes 4 after a
                // show is uncollected.
                if (showInfo.show.isCollected == 1)
                {
                    mAdapter.prependShow(showInfo);
                    mTotalNum++;
                    updateHeaderCount();
                } else
                {
                    mAdapter.removeShow(showInfo);
                    // If the list is emptied by a removal, a new server request starts instead of
                    // leaving the list blank.
                    if (mAdapter.getCount() == 0)
                    {
                        mListView.startRefresh();
                    }
                    mTotalNum--;
                    updateHeaderCount();
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Done here rather than with the views so that it pairs with the unregister in onDestroy.
        registerCollectReceiver();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        super.onCreateView(layoutinflater, viewgroup, bundle);
        Logger3.debug("MineCollectShowFragment", "onCreateView()");
        // Each drawable is fetched with its own call, and applyScrollAlpha sets the alpha of both.
        mActionBarBackground = RadioUtil.getSkinBackgroundDrawable(getContext());
        mBackgroundDrawable = RadioUtil.getSkinBackgroundDrawable(getContext());
        View view = layoutinflater.inflate(R.layout.radio_profile_list, viewgroup, false);
        // Must run before initViews, which hands mAdapter to the list view.
        isContentRoot();
        initViews(view);
        return view;
    }

    private void isContentRoot()
    {
        // The adapter is created before the database request, because onCacheResult reads it when
        // the cached result arrives.
        mAdapter = new MineCollectShowAdapter(this);
        AlbumDetailLoader userprofileservice = getBizService();
        if (userprofileservice != null)
        {
            userprofileservice.getCollectShowListFromDb(mUid, this);
        }
    }

    private void initViews(View view)
    {
        initTitleBar();
        mLoadingView = (FrameLoading)view.findViewById(R.id.loading);
        mListView = (RadioPullToRefreshListView)view.findViewById(R.id.profile_list);
        // Pull gestures are off. Loading comes from startRefresh and the load-more callback.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mListView.getRefreshableView().setAdapter(mAdapter);
        mListView.setLoadMoreEnabled(true);
        // The listeners are installed before startRefresh at the end of initViews, so that the
        // refresh callback is already in place.
        popOrFinish();
        initScrollController(view);
        initHeader();
        // Runs last, after the adapter, listeners and header are set up.
        mListView.startRefresh();
    }

    private void popOrFinish()
    {
        mListView.setOnRefreshListener(new PullToRefreshBase.OnPullRefreshListener<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
            {
                // The full-screen loader appears only when the list is still empty; otherwise the
                // rows stay visible during the refresh.
                refreshLoadingState();
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
            {
            }
        });
        mListView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView radiopulltorefreshlistview)
            {
            }

            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView radiopulltorefreshlistview, RadioPullToRefreshListView.EventSource eventsource)
            {
                // Reuses the commonInfo from the last response, so the server continues from the
                // page it returned last.
                loadMore();
                return true;
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            // Fades the title bar in as the header cover scrolls out of view.
            @Override
            public void onScroll(AbsListView abslistview, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                float f1 = 1.0F;
                // The fade ratio is computed only while the first or second row is at the top.
                // Further down the ratio stays 1 and the bar is opaque.
                if (firstVisibleItem <= 1 && abslistview != null && abslistview.getChildCount() >= 1)
                {
                    View view;
                    if ((view = abslistview.getChildAt(0)) == null)
                    {
                        f1 = 1.0F;
                    } else
                    {
                        // For example, a top row scrolled to -150 px with a 300 px cover height
                        // gives 0.5, which becomes alpha 127.
                        f1 = Math.abs((float)view.getTop() / (float)onFakeShowsEmpty());
                    }
                }
                // Values outside 0..1 are set to 1. For example, -450 px over 300 px gives 1.5,
                // which becomes full opacity (255).
                if (f1 > 1.0F || f1 < 0.0F)
                {
                    f1 = 1.0F;
                }
                int alpha = (int)(f1 * 255F);
                // The background drawable is installed on the first scroll only; later events only
                // change its alpha through applyScrollAlpha.
                if (mFirstScroll)
                {
                    setActionBarBackground(mActionBarBackground);
                    mFirstScroll = false;
                }
                applyScrollAlpha(alpha);
            }

            @Override
            public void onScrollStateChanged(AbsListView abslistview, int scrollState)
            {
                if (mLocateController != null)
                {
                    mLocateController.onListScrollStateChanged(abslistview, scrollState);
                }
            }
        });
    }

    private void showEmptyView()
    {
        if (!mEmptyViewInited)
        {
            // Configured lazily on first use; the button leads to the main screen with its
            // DiscoveryFragment sub-fragment.
            mListView.setNoDataEmptyViewEnabled(true);
            NoDataEmptyView nodataemptyview = mListView.getNoDataEmptyView();
            nodataemptyview.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            nodataemptyview.setText(RadioUtil.getString3(R.string.profile_collect_empty_show), (String) null);
            nodataemptyview.setIcon(R.drawable.ic_blank_nocollected);
            nodataemptyview.setButton(RadioUtil.getString3(R.string.mine_have_a_look), new View.OnClickListener() {

                @Override
                public void onClick(View view)
                {
                    Intent intent = RadioIntents.getMainIntentWithSubFragment(getActivity(), "DiscoveryFragment");
                    getActivity().startActivity(intent);
                }
            });
            mEmptyViewInited = true;
        }
    }

    private void initHeader()
    {
        TotalAlbumHeaderRootLayoutBinding totalalbumheaderrootlayoutbinding = (TotalAlbumHeaderRootLayoutBinding)DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.total_show_list_header, null, false);
        View view = totalalbumheaderrootlayoutbinding.getRoot();
        // Adding this header shifts adapter rows down by one list position, which
        // setPositionOffset(1) in initScrollController matches.
        mListView.getRefreshableView().addHeaderView(view);
        mHeaderViewModel = new DownloadHeaderViewModel(this);
        mHeaderViewModel.setIcon(RadioUtil.getDrawable2(R.drawable.banner_collection));
        totalalbumheaderrootlayoutbinding.setModel(mHeaderViewModel);
        // The header's first button starts playback of the collection.
        mHeaderViewModel.setFirstClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view)
            {
                playAllShows();
            }
        });
    }

    private void playAllShows()
    {
        // Nothing happens when the total is zero or below, or when the adapter has no ids or no
        // shows; those two cases only log a warning.
        if (mTotalNum > 0)
        {
            ArrayList<String> showIdList = mAdapter.getAllShowIds();
            if (RadioUtil.isCollectionEmpty(showIdList))
            {
                Logger3.warn("MineCollectShowFragment", "can not performPlayProgram for mShowIdList is empty");
            } else
            {
                ShowInfo showInfo = null;
                ArrayList<ShowInfo> showList = mAdapter.getShowList();
                if (RadioUtil.isCollectionEmpty(showList))
                {
                    Logger3.warn("MineCollectShowFragment", "data list is empty");
                } else
                {
                    // Pick the first show that exists and may be played.
                    int size = RadioUtil.getCollectionSize(showList);
                    // If no entry qualifies, showInfo ends up as the last entry, so the same test
                    // is repeated after the loop before anything is played.
                    for (int index = 0; index < size; index++)
                    {
                        showInfo = showList.get(index);
                        if (RadioUtil.hasShow(showInfo) && !RadioUtil.hasControlBit2(showInfo))
                        {
                            break;
                        }
                    }

                    if (RadioUtil.hasShow(showInfo) && !RadioUtil.hasControlBit2(showInfo))
                    {
                        // The play list takes every id from the adapter and starts at the chosen
                        // show, using that show's sourceInfo.
                        ShowListID showlistid = new ShowListID();
                        showlistid.setShowIDList(showIdList);
                        showlistid.setSourceInfo(showInfo.show.sourceInfo);
                        AudioPlayManager.getInstance().launchIntelliList(showlistid, new ProgramShow(showInfo), true);
                        return;
                    } else
                    {
                        Logger3.warn("MineCollectShowFragment", "can not play for showInfo or show is null or is forbid play");
                        return;
                    }
                }
            }
        }
    }

    private void initTitleBar()
    {
        deliverResult().setEmptyBackground();
        // -1 is opaque white as an ARGB int; the title starts white over the header cover.
        deliverResult().setTitleColor(-1);
        setTitle(RadioUtil.getString3(R.string.mine_collected_show));
        setNavigateUp(true);
        ActionBar actionbar = deliverResult().getActionBar();
        ImageView imageview = deliverResult().getNavButton();
        if (imageview == null || actionbar == null)
        {
            Logger3.error("MineCollectShowFragment", "initTitleBar mUpView||actionBar is null");
        } else
        {
            // The back indicator is swapped for the skin drawable and tinted white, matching the
            // white title.
            actionbar.setHomeAsUpIndicator(ThemeUtils.resolveDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
            Drawable drawable = imageview.getDrawable();
            if (drawable != null)
            {
                drawable.setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                return;
            }
        }
    }

    private void initScrollController(View view)
    {
        mLocateController = new PlayListLocateButtonController();
        mLocateController.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup)view));
        // The controller looks up rows through the adapter's index map. When it reports a
        // position, the list jumps there and shows the locate tip.
        mLocateController.setIdMapProvider(() -> mAdapter.getIndexMap());
        mLocateController.setPositionListener(position -> {
            if (mListView != null)
            {
                mListView.getRefreshableView().setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
        // Matches the single header view added in initHeader.
        mLocateController.setPositionOffset(1);
    }

    private void setActionBarBackground(Drawable drawable)
    {
        ActionBar actionbar = deliverResult().getActionBar();
        if (actionbar != null)
        {
            actionbar.setBackgroundDrawable(drawable);
        }
    }

    private void applyScrollAlpha(int alpha)
    {
        ImageView imageview = deliverResult().getNavButton();
        // In the light theme the title and back icon turn black once alpha passes 125, about half
        // opaque, and white at or below it. The dark theme leaves the tint unchanged.
        if (!ThemeManager.getInstance().isDarkTheme())
        {
            if (alpha > 125)
            {
                if (imageview != null && imageview.getDrawable() != null)
                {
                    imageview.getDrawable().setColorFilter(0xff000000, PorterDuff.Mode.SRC_ATOP);
                }
                deliverResult().setTitleColor(0xff000000);
            } else
            {
                if (imageview != null && imageview.getDrawable() != null)
                {
                    imageview.getDrawable().setColorFilter(-1, PorterDuff.Mode.SRC_ATOP);
                }
                deliverResult().setTitleColor(-1);
            }
        }
        // Both drawables get the same alpha, so the action bar and the background fade together.
        mActionBarBackground.setAlpha(alpha);
        mBackgroundDrawable.setAlpha(alpha);
    }

    /**
     * Returns the header cover height, which onScroll uses as the fade distance.
     */
    static int onFakeShowsEmpty()
    {
        return HEADER_COVER_HEIGHT;
    }

    @Override
    public void onBizResultReceived(BizResult bizresult)
    {
        // Id 2028 goes to onCollectShowResult and 2030 to onCacheResult; other ids are only
        // logged.
        switch (bizresult.getId())
        {
        default:
            Logger3.warn("MineCollectShowFragment", (new StringBuilder()).append("onBusinessResultImpl() unhandle id").append(bizresult.getId()).toString());
            return;

        case 2028:
            onCollectShowResult(bizresult);
            return;

        case 2030:
            onCacheResult(bizresult);
            break;
        }
    }

    private void onCacheResult(BizResult bizresult)
    {
        // Prepares the empty view whatever the outcome of the cache read.
        showEmptyView();
        // The cache is applied only while the list is still empty, so a cache result that arrives
        // after server data does not overwrite it.
        if (bizresult.getSucceed() && mAdapter.getCount() == 0)
        {
            hideLoading();
            CollectShowListBiz cache = (CollectShowListBiz)bizresult.getData();
            if (cache != null && cache.mRsp != null)
            {
                GetCollectShowRsp rsp = cache.mRsp;
                mTotalNum = rsp.totalNum;
                updateHeaderCount();
                mAdapter.setData7(rsp.showList);
                mAdapter.setFullIdList(rsp.allShowIdList);
            }
            mListView.setRefreshComplete(true);
        }
    }

    private void onCollectShowResult(BizResult bizresult)
    {
        boolean flag = true;
        hideLoading();
        if (bizresult.getSucceed())
        {
            GetCollectShowRsp rsp = (GetCollectShowRsp)bizresult.getData();
            if (rsp != null)
            {
                mTotalNum = rsp.totalNum;
                updateHeaderCount();
                // A null commonInfo (no response yet) or a refresh replaces the rows and saves the
                // response to the database. A later page is appended instead.
                if (mCommonInfo == null || mCommonInfo.isRefresh == 1)
                {
                    mAdapter.setData7(rsp.showList);
                    mAdapter.setFullIdList(rsp.allShowIdList);
                    AlbumDetailLoader userprofileservice = getBizService();
                    if (userprofileservice != null)
                    {
                        userprofileservice.saveCollectShowList(new CollectShowListBiz(mUid, rsp), this);
                    }
                } else
                {
                    mAdapter.addData5(rsp.showList);
                }
                // Ids from vecOffLine are passed to the adapter on every successful response,
                // whether it is a refresh or a later page.
                mAdapter.addIds(rsp.vecOffLine);
                // The server's paging info becomes the state for the next load-more; a failed
                // request leaves the previous state in place.
                mCommonInfo = rsp.commonInfo;
            }
        }
        RadioPullToRefreshListView listview;
        boolean hasMore;
        // Load-more stays enabled only when the latest known state reports hasMore == 1.
        if (mCommonInfo != null && mCommonInfo.hasMore == 1)
        {
            hasMore = true;
        } else
        {
            hasMore = false;
        }
        mListView.completeRefresh(true, hasMore, null);
        listview = mListView;
        if (mCommonInfo == null || mCommonInfo.hasMore != 1)
        {
            flag = false;
        }
        listview.setLoadMoreEnabled(flag);
        // With nothing collected, the bar is made fully opaque, because no header cover scrolls
        // under it.
        if (mTotalNum == 0)
        {
            applyScrollAlpha(255);
        }
    }

    private void updateHeaderCount()
    {
        if (mHeaderViewModel != null)
        {
            mHeaderViewModel.setRecentCount(mTotalNum);
        }
    }

    private AlbumDetailLoader getBizService()
    {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    private void loadMore()
    {
        requestCollectShows();
    }

    private void refresh()
    {
        // A fresh CommonInfo with isRefresh = 1 makes onCollectShowResult replace the rows rather
        // than append to them.
        mCommonInfo = new CommonInfo();
        mCommonInfo.isRefresh = 1;
        requestCollectShows();
    }

    private void requestCollectShows()
    {
        AlbumDetailLoader userprofileservice = getBizService();
        if (userprofileservice != null)
        {
            userprofileservice.getCollectShow(mCommonInfo, mUid, this, null);
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (mLocateController != null)
        {
            // Released with the views, since the controller holds the floating button created
            // inside this view tree.
            mLocateController.release();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Matches the registration in onCreate.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mCollectReceiver);
    }

    private void registerCollectReceiver()
    {
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_state_show");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mCollectReceiver, intentfilter);
    }

    private void refreshLoadingState()
    {
        // The full-screen loader is shown only when there are no rows to keep visible.
        if (mAdapter.getCount() == 0)
        {
            showLoading();
        } else
        {
            hideLoading();
        }
    }

    private void showLoading()
    {
        if (mLoadingView != null)
        {
            mLoadingView.startLoading();
            // The loader and the list are always toggled opposite to each other.
            mLoadingView.setVisibility(View.VISIBLE);
        }
        if (mListView != null)
        {
            mListView.setVisibility(View.GONE);
        }
    }

    private void hideLoading()
    {
        if (mLoadingView != null)
        {
            mLoadingView.stopLoading();
            mLoadingView.setVisibility(View.GONE);
        }
        if (mListView != null)
        {
            mListView.setVisibility(View.VISIBLE);
        }
    }
}
