package com.tencent.radio.broadcast.broadcastdetail.ui;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.BroadcastShow;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetBroadcastDetailRsp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.AsyncImageView;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.RadioFloatingButton;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;
import com.tencent.radio.playback.model.intelli.IntelliShowList;
import com.tencent.radio.playback.model.intelli.ShowListBroadcast;
import com.tencent.radio.playback.model.program.ProgramBroadcast;
import com.tencent.radio.share.BizOutShare;

import zalrenix.AppContext;
import zalrenix.BizContainerFragment;
import zalrenix.DialogUtils;
import zalrenix.LegacyLogger;
import zalrenix.Logger3;
import zalrenix.HeaderFooterAdapter;
import zalrenix.RadioContext;
import zalrenix.BroadcastDetailAdapter;
import zalrenix.BookBroadcastShowManager;
import zalrenix.BroadcastDetailService;
import zalrenix.BroadcastTiming;
import zalrenix.BroadcastDetailHeaderViewHolder;
import zalrenix.ActionBarController;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;
import zalrenix.ShareDialog;
import zalrenix.LocateButtonHelper;
import zalrenix.PlayListLocateButtonController;
import zalrenix.PositionFilter;
import zalrenix.ScrollListener;
import zalrenix.CommandDispatcher;
import zalrenix.PlayControllerImpl;
import zalrenix.FollowService;

import java.util.ArrayList;

public class BroadcastDetailFragment extends RadioBaseFragment
        implements BookBroadcastShowManager.BookStatusListener, BroadcastDetailHeaderViewHolder.TabSelectListener, CommandDispatcher.CommandListener, Runnable
{
    /**
     * True from the time onFakeShowsEmpty registers this fragment for live-show commands and
     * starts live timing until isContentRoot undoes both, so neither side runs twice in a row.
     */
    private boolean isRegisteredForUpdate;
    private String broadcastId;
    private String sourceInfo;

    private View rootView;
    private ScrollableLayout scrollableLayout;
    private RadioPullToRefreshListView pullToRefreshListView;
    private ListView listView;
    private HeaderFooterAdapter<BroadcastDetailAdapter> adapter;
    private FrameLoading loadingView;
    private ImageView upView;
    private MenuItem shareMenuItem;
    private PlayListLocateButtonController backToTopController;

    /**
     * Owns the sticky header view, binds broadcast data into it and reports tab clicks back
     * through onTabSelected.
     */
    private BroadcastDetailHeaderViewHolder headerController;
    /**
     * Shared book-status manager; this fragment only adds itself as a listener and refreshes the
     * list when onDataChanged fires.
     */
    private BookBroadcastShowManager dataManager;

    private View footerView;
    /**
     * Keeps the offline/collect dialog so onDestroy can dismiss it if it is still showing.
     */
    private Dialog dialog;

    /**
     * Built on the first share tap and reused for later taps, each time with a fresh bundle.
     */
    private ShareDialog shareDialog;

    //公共数据区
    private BroadcastInfo broadcastInfo;
    /**
     * Sent with every detail request and replaced by the commonInfo of each response; login and
     * logout set it to null so the next request starts from a new instance.
     */
    private CommonInfo commonInfo;

    static {
        // Ties this fragment to BroadcastDetailActivity; onResume depends on that, since it casts
        // getActivity() to that class.
        register(BroadcastDetailFragment.class, BroadcastDetailActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the arguments are missing or hold no ID this finishes the activity, but onCreate
        // still goes on to register the receiver and schedule the timer below.
        popOrFinish();
        setHideOnBack(true);
        updateSubTitle();

        registerUpdateReceiver();

        // The first run comes at the next whole hour, then repeats every 86400000 ms (24 h). Each
        // run resets live tracking and fetches the detail again; onDestroy removes the task.
        AppContext.getInstance().getTimingTracker().schedulePeriodic(this, BroadcastTiming.getMillisToNextHour(), 86400000L);
        Logger3.debug("broadcast.BroadcastDetailFragment", "onCreate() broadcastID=" + broadcastId);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        LegacyLogger.info("broadcast.BroadcastDetailFragment", "onCreateView()");

        rootView = inflater.inflate(R.layout.radio_broadcast_detail_layout, null);
        initViews(rootView);

        // The loading state is shown after the request is sent, and onBroadcastDetailResult clears
        // it through hideLoading.
        requestBroadcastDetail();
        showLoading();
        return rootView;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        // Live-show registration waits 5 s after start and is skipped if broadcastInfo has not
        // loaded by then; a later successful response calls onFakeShowsEmpty itself.
        postDelayedToUi(new Runnable()
        {
            @Override
            public void run()
            {
                onFakeShowsEmpty();
            }
        }, 5000L);

        // Pairs with unregister in onStop, so the adapter only listens while the fragment is
        // started.
        adapter.getWrappedAdapter().register();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // The host activity can hand over a different broadcast ID, for example when it is reused.
        // Only a non-empty ID that differs from the current one swaps broadcastId and sends a
        // fresh request.
        if (isActive())
        {
            String newBroadcastID = ((BroadcastDetailActivity)getActivity()).getNewBroadcastID();
            if (!TextUtils.isEmpty(newBroadcastID) && !TextUtils.equals(broadcastId, newBroadcastID))
            {
                broadcastId = newBroadcastID;
                requestBroadcastDetail(); //refresh
                Logger3.debug("broadcast.BroadcastDetailFragment", "onResume() refresh, newBroadcastID=" + newBroadcastID);
            }
        }
    }

    /**
     * Despite its name, this method turns on live-show tracking. It listens for dispatched
     * commands, clears any pending alarm for this broadcast and starts live timing. It does
     * nothing before the first response and nothing if tracking is already on.
     */
    private void onFakeShowsEmpty()
    {
        if (broadcastInfo == null)
        {
            return;
        }
        if (!isRegisteredForUpdate)
        {
            CommandDispatcher.getInstance().registerListener(this, false);
            BroadcastTiming.cancelAlarm(broadcastInfo);
            BroadcastTiming.startLiveTiming(broadcastInfo);
            isRegisteredForUpdate = true;
        }
    }

    @Override
    public void onStop()
    {
        super.onStop();
        // Stops live tracking when the screen is no longer visible; onFakeShowsEmpty turns it back
        // on after the next onStart.
        isContentRoot();
        adapter.getWrappedAdapter().unregister();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        if (backToTopController != null)
        {
            backToTopController.release();
        }
    }

    /**
     * Despite its name, this method undoes onFakeShowsEmpty. It swaps the command listener
     * registration back to the default and clears isRegisteredForUpdate. The alarm is kept only
     * when the program now playing is this same broadcast and is live, so background playback
     * still gets its updates.
     */
    private void isContentRoot()
    {
        if (broadcastInfo == null)
        {
            return;
        }
        if (isRegisteredForUpdate)
        {
            CommandDispatcher.getInstance().registerListenerDefault(this);
            ProgramBroadcast broadcast = ProgramBroadcast.from(PlayControllerImpl.getInstance().getPlayProgram());
            // The alarm is cancelled when nothing is playing, when the program is not live, or
            // when a different broadcast's container ID is playing.
            if ((broadcast == null || !broadcast.isLive()) || !TextUtils.equals(broadcastInfo.broadcastId, broadcast.getContainerID()))
            {
                BroadcastTiming.cancelAlarm(broadcastInfo);
            }
            isRegisteredForUpdate = false;
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        AppContext.getInstance().getTimingTracker().removeCallbacks(this);
        // Undoes registerUpdateReceiver from onCreate, so the receiver lives for the whole
        // fragment lifetime, not just while it is visible.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(updateReceiver);
        DialogUtils.dismissDialog(dialog);
    }

    @Override
    public void onBizResultReceived(BizResult bizResult)
    {
        switch (bizResult.getId())
        {
        // Only result id 19001, the detail response sent by requestBroadcastDetail, is handled;
        // any other id is just logged.
        case 19001:
            onBroadcastDetailResult(bizResult);
            break;
        default:
            Logger3.warn("broadcast.BroadcastDetailFragment", "onBusinessResultImpl() unhandle id=" + bizResult.getId());
            break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 1 here is the case that onOptionsItemSelected matches.
        shareMenuItem = menu.add(Menu.NONE, 1, Menu.NONE, R.string.share);
        shareMenuItem.setIcon(R.drawable.ic_share_white31);
        MenuItemCompat.setShowAsAction(shareMenuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
        case 1:
            // Sharing needs both a loaded broadcast and its share data. When either is missing a
            // tip is shown and false is returned: share_fail before load, share_detail_unsupport
            // when the broadcast has no share data.
            if (broadcastInfo != null && broadcastInfo.share != null)
            {
                Bundle bundle = new Bundle();
                // The share type passed is the constant 4, with the broadcast ID as the object ID.
                BizOutShare bizOutShare = new BizOutShare(broadcastInfo.share, 4, broadcastInfo.broadcastId, null);
                bundle.putParcelable("key_out_share", bizOutShare);
                if (shareDialog == null)
                {
                    shareDialog = new ShareDialog(getActivity());
                    shareDialog.attach(getActivity(), shareDialog);
                }
                shareDialog.showWithBundle(bundle);
                updateNavigateUp();
            }
            else
            {
                BannerTips.showInfoTip(getActivity(), broadcastInfo == null ? R.string.share_fail : R.string.share_detail_unsupport);
                Logger3.warn("broadcast.BroadcastDetailFragment", "renderShare() onClick() share==null");
                return false;
            }
            return true;
        default:
            Logger3.warn("broadcast.BroadcastDetailFragment", "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Despite its name, this reads broadcastId and sourceInfo from the arguments and sets up the
     * data manager. Missing arguments or an empty ID finish the host activity with an
     * invalid-parameter tip and leave dataManager null, which initViews later makes up for.
     */
    private void popOrFinish()
    {
        Activity activity = this.getActivity();
        Bundle bundle = this.getArguments();
        if (bundle == null)
        {
            Logger3.error("broadcast.BroadcastDetailFragment", "onCreate() args is null");
            activity.finish();
            BannerTips.showInfoTip(activity, R.string.boot_param_invalid);
        }
        else
        {
            broadcastId = bundle.getString("KEY_BROADCAST_ID");
            if (TextUtils.isEmpty(broadcastId))
            {
                Logger3.error("broadcast.BroadcastDetailFragment", "onCreate() broadcastID is null");
                activity.finish();
                BannerTips.showInfoTip(activity, R.string.boot_param_invalid);
            }
            else
            {
                sourceInfo = bundle.getString("KEY_SOURCEINFO");
                initDataManager();
            }
        }
    }

    private void initDataManager()
    {
        dataManager = BookBroadcastShowManager.getInstance();
        dataManager.addListener(this);
    }

    /**
     * Returns null when the service lookup throws, and the error is only logged;
     * requestBroadcastDetail then sends nothing and the loading state stays on.
     */
    private static final BroadcastDetailService getBroadcastService()
    {
        BroadcastDetailService module = null;
        try
        {
            module = RadioContext.getInstance().getService(BroadcastDetailService.class);
        }
        catch (Exception e)
        {
            Logger3.error("broadcast.BroadcastDetailFragment", e.getMessage());
        }
        return module;
    }

    @SuppressLint("InflateParams")
    private void initViews(View rootView)
    {
        initTitleBar();

        loadingView = (FrameLoading)rootView.findViewById(R.id.loading);

        // Covers the case where popOrFinish bailed out early and left dataManager unset.
        if (dataManager == null)
        {
            initDataManager();
        }

        headerController = new BroadcastDetailHeaderViewHolder(this);
        headerController.setTabListener(this);
        // The header has to be built before the scrollable layout is set up, because the layout
        // takes its draggable view from the header controller.
        headerController.initView2(rootView);

        adapter = new HeaderFooterAdapter<>(new BroadcastDetailAdapter(this));
        adapter.setFooterEnabled(true);
        footerView = LayoutInflater.from(getActivity()).inflate(R.layout.radio_broadcast_detail_footer, null);
        adapter.addFooterView(footerView);

        scrollableLayout = (ScrollableLayout)rootView.findViewById(R.id.album_detail_scroll);

        scrollableLayout.setDraggableView(headerController.isHostAlive());
        scrollableLayout.setSrcollYPadding(ActionBarController.getActionBarHeight() - DisplayUtils.DP_3);
        // The sticky layout asks this delegate whether the inner list can still scroll in a
        // direction, and checkRequestCode answers it.
        scrollableLayout.setCanScrollVerticallyDelegate(new PositionFilter()
        {
            @Override
            public boolean accept(int requestCode)
            {
                return checkRequestCode(requestCode);
            }
        });
        scrollableLayout.setOnScrollChangedListener(new ScrollListener()
        {
            @Override
            public void onScrollChanged(int y, int oldY, int maxY)
            {
                // 计算alpha
                int progress = (int)(255.0F * y / scrollableLayout.getMaxScrollY());
                // The title bar fades in with scroll depth, scaled to 0–255; for example y=150
                // with a maximum of 300 gives alpha 127. The FM address is used as the title when
                // present, and the generic detail title otherwise.
                if (broadcastInfo != null && !TextUtils.isEmpty(broadcastInfo.fmAddr))
                {
                    updateTitle(progress, broadcastInfo.fmAddr);
                }
                else
                {
                    updateTitle(progress, RadioUtil.getString3(R.string.radio_detail_title));
                }

            }
        });
        initListView(rootView);
        initFloatingButton(rootView);
    }

    //更新标题相关
    private void updateTitle(int alpha, String title)
    {
        // Picks the icon tint that fits the current bar alpha, choosing between the white and
        // light share icons, and applies it to the up button and share item before the bar
        // background and title are updated.
        int itemAlpha = getTitleBarHelper().resolveIconColorWithResIds(255, alpha, upView, shareMenuItem, R.drawable.ic_share_white31, R.drawable.ic_share_white31_light);
        getTitleBarHelper().applyBarStyleWithColor(alpha, itemAlpha, title);
    }

    private void initFloatingButton(View rootView)
    {
        RadioFloatingButton button = LocateButtonHelper.createLocateButton((ViewGroup)rootView);
        backToTopController = new PlayListLocateButtonController();
        backToTopController.setFloatingButton(button);
        // The locate button looks up list positions through the adapter's show index map.
        backToTopController.setIdMapProvider(() -> adapter.getWrappedAdapter().getShowIndexMap());
        backToTopController.setPositionListener(position -> {
            if (scrollableLayout != null && listView != null)
            {
                // First scrolls the sticky layout down by the header's height so the list takes
                // the screen, then jumps the list to the chosen show.
                scrollableLayout.scrollTo(0, headerController.createView().getHeight());
                listView.setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
    }

    /**
     * A positive requestCode asks about scrolling toward the list's end: the answer is true unless
     * the last visible position equals the adapter count and the last child's bottom meets the
     * list's bottom. Zero or negative asks about scrolling toward the top: true unless the first
     * row is at position 0 with its top at 0, and an empty list also counts as scrollable. The
     * answer is false while the list is missing or not shown.
     */
    public boolean checkRequestCode(int requestCode)
    {
        boolean result = false;
        if (requestCode > 0)
        {
            if (pullToRefreshListView != null)
            {
                ListView lv = pullToRefreshListView.getRefreshableView();
                if (lv != null && lv.isShown())
                {
                    result = lv.getLastVisiblePosition() != adapter.getCount() || lv.getChildAt(lv.getChildCount() - 1).getBottom() != lv.getBottom();
                }
            }
        }
        else
        {
            if (pullToRefreshListView != null)
            {
                ListView lv = pullToRefreshListView.getRefreshableView();
                if (lv != null && lv.isShown())
                {
                    result = lv.getFirstVisiblePosition() != 0 || lv.getChildCount() <= 0 || lv.getChildAt(0).getTop() != 0;
                }
            }
        }
        return result;
    }

    private void initListView(View rootView)
    {
        pullToRefreshListView = (RadioPullToRefreshListView)rootView.findViewById(R.id.album_detail_list);
        // Pull-to-refresh is disabled; new data comes only from the request paths such as the
        // timer, retry, login and resume.
        pullToRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);//禁止下拉刷新

        listView = pullToRefreshListView.getRefreshableView();
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(adapter);

        listView.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
                // The locate button's visibility follows the list's scroll state; onScroll is left
                // empty.
                backToTopController.onListScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
            }
        });

        // The sum of mini bar heights, footer heights and tab heights
        int bottomMagin = RadioContext.getInstance().getAppResources().getDimensionPixelSize(R.dimen.mini_bar_height) +
                RadioContext.getInstance().getAppResources().getDimensionPixelSize(R.dimen.broadcast_item_footer_mini) +
                RadioContext.getInstance().getAppResources().getDimensionPixelSize(R.dimen.radio_category_bar_height);

        // The list gets that combined height as bottom padding, so its last rows can scroll clear
        // of the same amount of space.
        listView.setPadding(0, 0, 0, bottomMagin);
    }

    private void initTitleBar()
    {
        getTitleBarHelper().setEmptyBackground();
        setNavigateUp(true);
        setHasOptionsMenu(true);

        final ActionBar actionBar = getTitleBarHelper().getActionBar();
        if(actionBar != null)
        {
            // The skin's back-arrow drawable is used when an action bar exists; without one, only
            // an error is logged.
            actionBar.setHomeAsUpIndicator(ThemeUtils.resolveDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
        }
        else
        {
            Logger3.error("broadcast.BroadcastDetailFragment", "initTitleBar mUpView||actionBar is null");
        }

        //获取返回按钮view
        upView = getTitleBarHelper().getNavButton();

        if (upView != null)
        {
            Drawable dw = upView.getDrawable();
            if (dw != null)
            {
                // The up arrow is tinted white over the transparent bar; updateTitle recolors it
                // later as the bar fades in.
                dw.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    private void requestBroadcastDetail()
    {
        if (commonInfo == null)
        {
            commonInfo = new CommonInfo();
        }
        // Each request is marked as a refresh, including the first one.
        commonInfo.isRefresh = 1;
        BroadcastDetailService detailService = getBroadcastService();
        if (detailService != null)
        {
            // The fragment itself is passed as the callback, so the response arrives through
            // onBizResultReceived.
            detailService.getBroadcastDetail(broadcastId, commonInfo, sourceInfo, this);
        }
    }

    /**
     * The response takes one of three paths. A broadcast with a non-empty show map is rendered and
     * live tracking is turned on. A broadcast with no shows gets a plain error with no retry. A
     * missing broadcast gets an error with a retry button, and for result code -24018 the collect
     * dialog is also offered.
     */
    private void onBroadcastDetailResult(BizResult bizResult)
    {
        hideLoading();
        GetBroadcastDetailRsp rsp = (GetBroadcastDetailRsp) bizResult.getData();
        if (rsp != null && rsp.broadcastInfo != null)
        {
            if (rsp.broadcastInfo.showList != null && !rsp.broadcastInfo.showList.isEmpty())
            {
                headerController.createView().setVisibility(View.VISIBLE);
                if (RadioUtil.isServerTimeSkewed(rsp.rspTime))
                {
                    BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.radio_broadcast_time_error));
                }
                // The fields must be updated before the steps below, because they read
                // broadcastInfo rather than the response object.
                updateCommonInfo(rsp);
                updateLocalBroadcastInfo(broadcastInfo);
                renderBroadcastDetail();
                onFakeShowsEmpty();
            }
            else
            {
                BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.detail_no_show_list));
                showErrorState(RadioUtil.getString3(R.string.detail_no_show_list), true);//没有节目列表的Error提示
            }
        }
        else
        {
            Logger3.warn("broadcast.BroadcastDetailFragment", "onGetBroadcastDetail() failed, errorCode=" + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
            BannerTips.showWarningTip(getActivity(), bizResult.getResultMsg());
            showErrorState(bizResult.getResultMsg(), false);
            if (bizResult.getResultCode() == -24018)
            {
                // A minimal BroadcastInfo holding only the ID and isCollected = 1 is built here,
                // which is all the collect action in the dialog is given.
                BroadcastInfo bInfo = new BroadcastInfo();
                bInfo.broadcastId = broadcastId;
                bInfo.isCollected = 1;
                showOfflineDialog(this, bInfo);
            }
        }
    }

    //更新公共数据
    private void updateCommonInfo(final GetBroadcastDetailRsp rsp)
    {
        broadcastInfo = rsp.broadcastInfo;
        commonInfo = rsp.commonInfo;
    }

    /**
     * If playback is currently using a broadcast show list, it is updated with the freshly fetched
     * info; any other kind of list is left alone.
     */
    private static void updateLocalBroadcastInfo(final BroadcastInfo info)
    {
        IntelliShowList currentList = PlayControllerImpl.getInstance().getIntelliShowList();
        if (currentList instanceof ShowListBroadcast)
        {
            ((ShowListBroadcast)currentList).updateBroadcastInfo(info);
        }
    }

    private void renderBroadcastDetail()
    {
        // 显示FM地址
        if (TextUtils.isEmpty(broadcastInfo.fmAddr))
        {
            setActionBarTitle(RadioUtil.getString3(R.string.radio_detail_title));
        }
        else
        {
            setActionBarTitle(broadcastInfo.fmAddr);
        }

        // Data UI
        pullToRefreshListView.setVisibility(View.VISIBLE);
        // Index 2 is today's tab, matching getTabInfo, and the show map is keyed by date string,
        // so today's date selects the shows for that tab.
        adapter.getWrappedAdapter().setCurrentIndex(2);
        adapter.getWrappedAdapter().setShowList(broadcastInfo.showList.get(BroadcastTiming.getTodayDate()));
        adapter.getWrappedAdapter().setBroadcastInfo(broadcastInfo);
        // Header UI
        headerController.bindBroadcastInfo(broadcastInfo);
        headerController.createView().setVisibility(View.VISIBLE);

        // 版权图片显示区
        if (broadcastInfo.isShowCopyright == 1)
        {
            AsyncImageView copyView = (AsyncImageView)footerView.findViewById(R.id.radio_broadcast_detail_copyright);
            copyView.loadImage(RadioUtil.getPictureUrlByType(broadcastInfo.copyrightIcon, ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW));
            setCopyrightVisible(true);
        }
    }

    /**
     * The title bar is forced fully opaque with the generic title. The second argument picks the
     * error style: when true it is a plain message, when false it is a tip with a retry button
     * that hides the error view and sends the request again.
     */
    private void showErrorState(String errorMsg, boolean isDisturbing)
    {
        getTitleBarHelper().applyBarStyle(255, RadioUtil.getString3(R.string.radio_detail_title), new Drawable[0]);
        if (!isDisturbing)
        {
            showErrorTipWithAction(0, errorMsg, null, true, true, RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    hideErrorView((ViewGroup)rootView);
                    requestBroadcastDetail();
                }
            });
        }
        else
        {
            showErrorMessage(errorMsg);
        }
        showErrorView((ViewGroup)rootView);
    }

    private void showLoading()
    {
        if (loadingView != null)
        {
            loadingView.startLoading();
        }
        // The header is made INVISIBLE, so it keeps its layout space, while the list is GONE.
        // hideLoading brings back only the list; the header returns on a successful response.
        headerController.createView().setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.GONE);
    }

    private void hideLoading()
    {
        if (loadingView != null)
        {
            loadingView.stopLoading();
        }
        pullToRefreshListView.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores clicks that are not one of the three date tabs, and clicks made before a broadcast
     * with shows has loaded. Otherwise it switches the adapter's index and, when that date has
     * shows, its list. An empty date swaps the footer to the no-show view instead.
     */
    @Override
    public void onTabSelected(View view)
    {
        Pair<Integer, String> pair = getTabInfo(view.getId());
        if (pair == null)
        {
            return;
        }
        if (broadcastInfo == null || broadcastInfo.showList.isEmpty())
        {
            return;
        }

        int dataType = pair.first;
        String showDate = pair.second;

        adapter.getWrappedAdapter().setCurrentIndex(dataType);
        ArrayList<BroadcastShow> shows = broadcastInfo.showList.get(showDate);
        if (RadioUtil.isCollectionEmpty(shows))
        {
            setCopyrightVisible(false);
        }
        else
        {
            setCopyrightVisible(true);
            adapter.getWrappedAdapter().setShowList(shows);
        }
        // The locate button is hidden after each tab switch.
        backToTopController.updateButtonVisibility(false);
    }

    /**
     * Maps each tab view ID to an adapter index and a date key: 1 for yesterday, 2 for today, 3
     * for tomorrow. Any other ID gives null.
     */
    private Pair<Integer, String> getTabInfo(int id)
    {
        Pair<Integer, String> result = null;
        switch (id)
        {
        case R.id.radio_broadcast_detail_tab_yesterday:
            result = new Pair<>(1, BroadcastTiming.getYesterdayDate());
            break;
        case R.id.radio_broadcast_detail_tab_today:
            result = new Pair<>(2, BroadcastTiming.getTodayDate());
            break;
        case R.id.radio_broadcast_detail_tab_tomorrow:
            result = new Pair<>(3, BroadcastTiming.getTomorrowDate());
            break;
        }
        return result;
    }

    /**
     * Called by the book-status manager; refreshing the wrapper redraws the rows, so their booked
     * state stays current.
     */
    @Override
    public void onDataChanged()
    {
        if (adapter != null)
        {
            adapter.refresh();
        }
    }

    @Override
    public void onBookStatusChanged(final String showId, final boolean isBooked)
    {
    }

    @Override
    public void onDispatchCommand(final int cmd, final Bundle args)
    {
        switch (cmd)
        {
        // Command 7 carries the current live show and its broadcast in the bundle.
        case 7:
            saveHostState(args);
            break;
        default:
            break;
        }
    }

    /**
     * Despite its name, this applies a live-show update. It only acts when the bundle's broadcast
     * ID matches this screen's ID: it marks the show as playing in the header and refreshes the
     * list. Updates for any other broadcast are logged and dropped.
     */
    private void saveHostState(final Bundle args)
    {
        BroadcastShow show = (BroadcastShow)args.get("KEY_LIVE_BRAODCAST_SHOW");
        BroadcastInfo bInfo = (BroadcastInfo)args.get("KEY_BRAODCAST_INFO");
        if (bInfo != null && TextUtils.equals(broadcastId, bInfo.broadcastId))
        {
            if (headerController != null)
            {
                headerController.setPlayingShow(show);
            }
            if (adapter != null)
            {
                adapter.refresh();
            }
            Logger3.debug("broadcast.BroadcastDetailFragment", "onDispatchCommand() executed, broadcastID=" + bInfo.broadcastId + " broadcastName=" + bInfo.name + " liveShowID=" + show.showId + " liveShowName=" +
                                                           show.showName + RadioUtil.formatTimeRange(show.startTime, show.endTime));
        }
        else
        {
            Logger3.warn("broadcast.BroadcastDetailFragment", "onDispatchCommand error cmd=CMD_UPDATE_LIVE_BROADCAST_SHOW" + " currentBroadcastID=" + broadcastId);
        }
    }

    private void setCopyrightVisible(boolean set)
    {
        if (set)
        {
            footerView.findViewById(R.id.radio_broadcast_detail_copyright).setVisibility(View.VISIBLE);
            footerView.findViewById(R.id.radio_broadcast_no_show).setVisibility(View.GONE);
        }
        else
        {
            footerView.findViewById(R.id.radio_broadcast_detail_copyright).setVisibility(View.GONE);
            footerView.findViewById(R.id.radio_broadcast_no_show).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Keeps the collected state in step when another screen changes it. Only events for this
     * broadcast ID are applied, and only after the detail has loaded; the header shows collected
     * when the value is 1.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver()
    {

        @Override
        public void onReceive(Context context, Intent intent)
        {
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state".equals(intent.getAction()))
            {
                BroadcastInfo info = (BroadcastInfo)intent.getSerializableExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_collection_state_broadcast");
                if (info != null && TextUtils.equals(broadcastId, info.broadcastId))
                {
                    if (broadcastInfo != null)
                    {
                        broadcastInfo.isCollected = info.isCollected;
                        if (headerController != null)
                        {
                            headerController.setCollected(broadcastInfo.isCollected == 1);
                        }
                    }
                }
            }
        }
    };

    /**
     * The periodic timer task turns live tracking off and fetches the detail again; a successful
     * response turns tracking back on through onFakeShowsEmpty.
     */
    @Override
    public void run()
    {
        Logger3.debug("broadcast.BroadcastDetailFragment", "trigger Timing task: update broadcastInfo");
        isContentRoot();
        requestBroadcastDetail();
    }

    @Override
    public void onLogoutFinished(Intent intent)
    {
        // After logout, data is fetched again only when the new account is not anonymous; the
        // commonInfo reset drops state from the previous session.
        if (!"anonymous".equals(intent.getStringExtra("account_type")))
        {
            //切换到正常用户后，重新拉取用户数据
            commonInfo = null;
            requestBroadcastDetail();
        }
    }

    @Override
    public void onLoginFinished2()
    {
        commonInfo = null;
        requestBroadcastDetail();
    }

    private void registerUpdateReceiver()
    {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_update_collection_broadcast_state");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(updateReceiver, intentFilter);
    }

    /**
     * The dialog is stored in the dialog field so onDestroy can dismiss it. Yes tries to collect
     * the broadcast, and No just closes the dialog.
     */
    private void showOfflineDialog(BizContainerFragment fragment, BroadcastInfo info)
    {
        RadioAlertDialog alertDialog = new RadioAlertDialog(fragment.getActivity());
        alertDialog.setCustomMessage(R.string.radio_broadcast_offline_and_collect_tips);
        alertDialog.setPositiveButton(R.string.yes, view -> collectBroadcast(info));
        alertDialog.setNegativeButton(R.string.no, null);
        dialog = alertDialog;
        dialog.show();
    }

    /**
     * Returns false when FollowService cannot be found, and otherwise returns the service's own
     * result.
     */
    private static boolean collectBroadcast(BroadcastInfo info)
    {
        FollowService module = RadioContext.getInstance().getService(FollowService.class);
        return module != null && module.collectBroadcast(AppContext.getInstance().getAppContext(), null, info, null, null);
    }
}
