/*
 * Shows one album's detail page. It decodes the album from the fragment arguments, then builds the
 * header, action bar, member guide and tab pager, and fills them from the album service. Loading
 * has two stages: onCreateView asks for the cached copy (result 10002), and that handler always
 * starts a network request (10001). Each usable payload goes through applyAlbumAndShow, which
 * stores it, rebinds the views, rebuilds the tabs from the album's mask flags and picks the
 * starting tab; the network payload is then written back to the cache. Scrolling drives the header
 * fade, the action-bar extras and the member-guide alpha, while event-bus handlers and a local
 * broadcast receiver patch the held album between loads.
 */
package com.tencent.radio.albumdetail.ui;

import EVBEBEX.Action;
import EVBEBEX.ActivityShow;
import EVBEBEX.Album;
import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumAndShowRsp;
import EVBEBEX.GetAlbumUnlockTimesRsp;
import EVBEBEX.ItemStatus;
import EVBEBEX.Show;
import EVBEBEX.ShowInfo;
import EVBEBEX.User;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.albumdetail.model.AlbumDetailBiz;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.NoStateViewPager;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.textview.MarqueeAbleTextView;
import com.tencent.radio.pay.PayRetainDialogUtil;
import com.tencent.radio.pay.RadioBuyItemFragment;
import com.tencent.radio.pay.model.PayItemInfo;
import com.tencent.radio.playback.model.program.ProgramShow;
import com.tencent.radio.share.BizOutShare;

import zalrenix.ActionBarController;
import zalrenix.AlbumCoverBinding;
import zalrenix.AlbumDetailActionBarViewModel;
import zalrenix.AlbumDetailHeaderViewModel;
import zalrenix.AlbumDetailLoader;
import zalrenix.AlbumDetailService;
import zalrenix.ActivityTypeLayoutBinding;
import zalrenix.AnthologyHelper;
import zalrenix.AppContext;
import zalrenix.ArrayUtils;
import zalrenix.BannerTips;
import zalrenix.BitFlagUtils;
import zalrenix.BizReportManager;
import zalrenix.BizResultListener;
import zalrenix.CoverBinding;
import zalrenix.DaySharePopupHelper;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.PagerFragmentAdapter;
import zalrenix.PayCacheManager;
import zalrenix.PayItemChecker;
import zalrenix.PayReportHelper;
import zalrenix.PayUtils;
import zalrenix.PlayControllerImpl;
import zalrenix.QqMemberGuideVM;
import zalrenix.RadioAlbumDetailBinding;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioIntents;
import zalrenix.RadioUtil;
import zalrenix.RedPointManager;
import zalrenix.ReportExtraData;
import zalrenix.ReportRecordFactory2;
import zalrenix.ReportFieldUtil;
import zalrenix.ShareDialog;
import zalrenix.ShareReportUtil;
import zalrenix.ReportUtils2;
import zalrenix.StatReporter;
import zalrenix.StatusBarUtils;
import zalrenix.TabPagerAdapter;
import zalrenix.ThemeManager;
import zalrenix.ThemeUtils;
import zalrenix.ViewAutoMonitor;
import zalrenix.ViewBindings;
import zalrenix.VipReportUtil;
import zalrenix.WupCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumDetailFragment extends RadioBaseFragment
{
    /**
     * Pixel height of the member-guide strip, read once in the static block.
     * updateScrollTopPadding adds it to the top padding while the guide is visible, and the scroll
     * listener fades the guide in over the last half of this distance.
     */
    private static final int memberGuideHeight;
    /**
     * Album being shown. initData2 decodes it from the arguments, and updateAlbumState replaces it
     * with each payload's album. It can therefore change or become null after creation, which is
     * why most methods check it first.
     */
    @Nullable
    private Album album;
    /**
     * Broadcast id from the last applied payload. When it is non-empty, the share panel gets
     * operation 8 and an encoded BroadcastInfo carrying this id.
     */
    private String broadcastId;
    private String payPosId;
    private FrameLoading loading;
    /**
     * Argument key for the Album encoded with WupCodec. rebuildPages also uses it in the separate
     * bundle it builds for the comment tab.
     */
    private static final String KEY_ALBUM = "KEY_ALBUM";
    private static final String KEY_PAY_POS_ID = "KEY_PAY_POS_ID";
    /**
     * Argument key for an encoded ShowInfo. buyItemIfNeeded passes this ShowInfo to the buy page
     * when RadioUtil.isValidShowInfo accepts it.
     */
    private static final String KEY_INDEX_SHOW = "KEY_INDEX_SHOW";
    private static final String KEY_SHOW_PAY_TIP = "KEY_SHOW_PAY_TIP";
    /**
     * Saved-state key for the pager position. onSaveInstanceState writes it and
     * onViewStateRestored reads it back into restoredTabPosition.
     */
    private static final String KEY_CURRENT_TAB_POSITION = "KEY_CURRENT_TAB_POSITION";
    /**
     * Page key on this page's view, tab and click reports; the charge-related records use "315"
     * instead.
     */
    private static final String STATISTICS_PAGE = "307";
    private RadioCoordinatorLayout coordinatorLayout;
    private NoStateViewPager viewPager;
    private TabLayout tabLayout;
    private PagerFragmentAdapter pagerAdapter;
    /**
     * -1 means no saved position. Any value of 0 or more makes selectInitialTab restore that
     * position instead of computing a default tab.
     */
    private int restoredTabPosition = -1;
    /**
     * Set once buyItemIfNeeded has acted. The cached, network and edited payloads each call it, so
     * without this flag the buy page could open more than once.
     */
    private boolean buyDialogShown;
    /**
     * Tab types in pager order, so getTabIndex returns pager positions. The list starts empty,
     * which makes the first updateTabs call always rebuild the pages.
     */
    private ArrayList<EnumTabType> tabTypes = new ArrayList<>();
    private ShowInfo showInfo;
    /**
     * Requested buy action from the BUY pending action. -1 means none; 0 and 1 pick between the
     * two RadioBuyItemFragment.launch overloads in buyItemIfNeeded.
     */
    private int buyItemType = -1;
    /**
     * Set on every page change once initPageListener has attached. After that, the automatic tab
     * choices in selectInitialTab and selectTabByPayStatus no longer move the pager.
     */
    private boolean pageSelectedByUser = false;
    /**
     * An OPEN_SHARE request that came before the share menu item existed. onCreateOptionsMenu
     * consumes it by selecting the item once it is created.
     */
    private boolean pendingOpenShare = false;
    @Nullable
    private ShareDialog shareDialog;
    /**
     * Last payload applied. The event handlers edit it in place, apply it again and write it back
     * to the cache.
     */
    private GetAlbumAndShowRsp albumAndShowRsp;
    private ImageView upArrow;
    private QqMemberGuideVM memberGuideModel;
    private View memberGuideView;
    /**
     * Taken from the payload's showIdList and sent with the next getAlbumDetail3 request.
     */
    private CommonInfo commonInfo;
    /**
     * Tab requested by a JUMP_TAB pending action. selectInitialTab treats the value 3 as the
     * comment tab.
     */
    private int jumpTabType;
    private View rootView4;
    private AlbumDetailHeaderViewModel headerModel;
    private AlbumDetailActionBarViewModel actionBarModel;
    private RadioAlbumDetailBinding headerBinding;
    private LinearLayout activityListContainer;
    /**
     * The share or more item, depending on ownership. It stays null until onCreateOptionsMenu
     * runs, which saveHostState and onOptionsItemSelected rely on.
     */
    private MenuItem shareMenuItem;
    /**
     * Report keys sent with the page key when the detail tab or the show tab becomes selected.
     */
    private static final String STATISTICS_TAB_DETAIL = "5";
    private static final String STATISTICS_TAB_SHOW = "14";

    /**
     * Runs once when the class loads. It registers this fragment with its host activity class and
     * caches the guide height for every instance.
     */
    static
    {
        register(AlbumDetailFragment.class, AlbumDetailActivity.class);
        memberGuideHeight = RadioUtil.getDimensionPixelSize2(R.dimen.album_detail_member_guide_height);
    }

    /**
     * Parses the arguments and reports the page view. The data loading itself starts later, in
     * onCreateView.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        ViewAutoMonitor.logMonitor("AppAlbumsPage");
        super.onCreate(savedInstanceState);

        // initData2 returns false after it has already asked the host to finish. In that case the
        // hide-on-back setting and the comment receiver are skipped.
        if (initData2())
        {
            setHideOnBack(true);
            registerCommentReceiver();
        }

        // The page view is reported only on first creation, so a fragment restored from saved
        // state is not counted twice.
        if (savedInstanceState == null)
        {
            BizReportManager.getInstance().reportV2(
                    ReportRecordFactory2.buildRecordType1(STATISTICS_PAGE, ""));
        }

        // Registered even when the arguments were invalid; onDestroy always unregisters, so the
        // two calls stay paired.
        EventBus.getInstance().register(this);
        PayRetainDialogUtil.setRetainShowAllowed(true, "source_from_album_detail_page");
        PayRetainDialogUtil.setRetainShowAllowed(true, "source_from_mine_balance_page");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // super runs first and its view is discarded. When initData2 found no album, no layout is
        // built and the host is already finishing.
        super.onCreateView(inflater, container, savedInstanceState);

        if (album == null)
        {
            return null;
        }

        rootView4 = inflater.inflate(R.layout.radio_album_detail_fragment_layout, container, false);

        // initTitleBar runs before popOrFinish because it creates actionBarModel, which the scroll
        // listener installed by popOrFinish reads.
        initWindowFlags();
        initTitleBar();
        popOrFinish();
        // Posts a RecentKey event with this album's id.
        EventBus.getInstance().postNormal(new RadioEventModels.RecentHolder.RecentKey(album.albumID));
        // Starts the load chain: cached detail (result 10002), then onGetAlbumFromDB issues the
        // network request (10001).
        registerAlbumListener();
        // Separate request whose result (10016) goes to onGetAlbumUnlockTimes and then into the
        // header model.
        requestRewardStatus();
        ViewAutoMonitor.startMonitor(rootView4, "AppAlbumsPage");
        return rootView4;
    }

    @Override
    public void onDestroy()
    {
        // Each view model is checked for null because onCreateView skips building them when no
        // album was decoded.
        super.onDestroy();

        if (actionBarModel != null)
        {
            actionBarModel.onDestroy();
        }

        if (headerModel != null)
        {
            headerModel.releaseCurrentViewModel();
        }

        if (memberGuideModel != null)
        {
            memberGuideModel.release();
        }

        EventBus.getInstance().unregister(this);
        unregisterCommentReceiver();
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // viewPager is null when no view was built; then no position is saved.
        if (viewPager != null)
        {
            outState.putInt(KEY_CURRENT_TAB_POSITION, viewPager.getCurrentItem());
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        super.onViewStateRestored(savedInstanceState);

        if (savedInstanceState != null)
        {
            // Bundle.getInt returns 0 when the key is missing, so restored state without a saved
            // position selects the first tab rather than leaving -1.
            restoredTabPosition = savedInstanceState.getInt(KEY_CURRENT_TAB_POSITION);
        }
    }

    @Override
    public boolean updateVisibility()
    {
        return false;
    }

    /**
     * The coordinator stays invisible until the first payload is applied. At this point
     * memberGuideModel is still null, because popOrFinish builds the guide afterwards, so the
     * first padding excludes the guide height.
     */
    private void initCoordinatorLayout(View contentView)
    {
        coordinatorLayout = (RadioCoordinatorLayout) contentView.findViewById(R.id.coordinator_layout);
        coordinatorLayout.setVisibility(View.INVISIBLE);
        updateScrollTopPadding(memberGuideModel != null && memberGuideModel.getVisible().get());
        coordinatorLayout.setOnScrollListener((layout, scrollY, scrollRange) -> {
            // Nothing is updated when there is no scroll range or when scrollY is negative.
            if (scrollRange != 0 && scrollY >= 0)
            {
                // Progress is measured against the range plus the pull-down padding. For example,
                // range 400 and padding 100 give 500, so scrollY 420 gives a rate of 0.84.
                float verticalDistance = scrollRange + coordinatorLayout.getPullDownPaddingTop();
                float scrollRate = scrollY / verticalDistance;//滚动比例
                if (actionBarModel != null)
                {
                    // From 80% of the distance on, the action bar shows its extra view and pay
                    // view; below that both are hidden. A rate of 0.84 shows them and 0.5 hides
                    // them.
                    if (scrollRate >= 0.8f)
                    {
                        actionBarModel.extraVisibility.set(View.VISIBLE);
                        actionBarModel.payViewModel.visible.set(true);
                    }
                    else
                    {
                        actionBarModel.extraVisibility.set(View.GONE);
                        actionBarModel.payViewModel.visible.set(false);
                    }
                }

                if (headerModel != null)
                {
                    // Header alpha falls as the rate rises: a rate of 0.84 gives alpha 0.16.
                    // executePendingBindings applies the change now instead of on the next frame,
                    // so the fade follows the finger.
                    headerModel.setHeaderAlpha(1 - scrollRate);
                    headerBinding.executePendingBindings();
                }

                if (memberGuideModel != null)
                {
                    // memberGuideHeight / 2 is integer division. With a height of 120 the half is
                    // 60. A remaining distance of 80 keeps alpha at 0, while a distance of 30
                    // gives 1 - 30/60 = 0.5. The guide reaches full alpha at the end of the
                    // scroll.
                    float scrollDistance = scrollRange + coordinatorLayout.getPullDownPaddingTop() - scrollY;
                    float alpha = 0;
                    if (scrollDistance < memberGuideHeight / 2)
                    {
                        alpha = 1 - scrollDistance / (memberGuideHeight / 2);
                    }
                    memberGuideModel.getAlpha().set(alpha);
                }
            }
        });
    }

    /**
     * 刷新滚动view padding
     */
    private void updateScrollTopPadding(boolean needMemberGuideHeight)
    {
        // Top padding is the status bar plus action bar plus category bar heights plus 15dp. When
        // the member guide is visible, its height is added on top.
        int scrollTopPadding = StatusBarUtils.getStatusBarHeight() + ActionBarController.getActionBarHeight() + RadioUtil.getDimensionPixelSize2(R.dimen.radio_category_bar_height) + DisplayUtils.dpToPx(15.0f);
        if (needMemberGuideHeight)
        {
            scrollTopPadding += memberGuideHeight;
        }
        coordinatorLayout.setScrollTopPadding(scrollTopPadding);
    }

    /**
     * Builds the body views in dependency order: the coordinator, the guide (which the listener
     * reads), the header, the tabs, and then the loading frame, which is shown until a payload
     * arrives.
     */
    private void popOrFinish()
    {
        initCoordinatorLayout(rootView4);
        initMemberGuide();
        initHeader();
        initTabs(rootView4);
        loading = (FrameLoading) rootView4.findViewById(R.id.loading);
        showLoading();
    }

    private void initMemberGuide()
    {
        // The guide starts with alpha and scale at 0; only the scroll listener later raises its
        // alpha.
        memberGuideView = rootView4.findViewById(R.id.qq_member_album_guide);
        CoverBinding memberGuideBinding = (CoverBinding)DataBindingUtil.bind(memberGuideView);
        memberGuideModel = new QqMemberGuideVM(this);
        memberGuideModel.getAlpha().set(0.0f);
        memberGuideModel.getScale().set(0.0f);
        memberGuideModel.getIcon().set(RadioUtil.getDrawable2(R.drawable.bt_joinad));
        memberGuideModel.getVisibility().set(StatusBarUtils.getTitleBarHeight() + StatusBarUtils.getFullscreenTopInset(getActivity()));
        memberGuideBinding.setItem(memberGuideModel);
    }

    private void initHeader()
    {
        // The header title gets a top margin equal to the title bar height plus the top inset, so
        // it sits below the transparent status bar set in initWindowFlags.
        headerBinding = (RadioAlbumDetailBinding)DataBindingUtil.bind(rootView4.findViewById(R.id.album_detail_header_root));
        ViewBindings.bindMarginTop(headerBinding.titleView, StatusBarUtils.getTitleBarHeight() + StatusBarUtils.getFullscreenTopInset(getActivity()));
        headerModel = new AlbumDetailHeaderViewModel(this, payPosId);
        headerBinding.setViewModel(headerModel);
        // The play button moves to the detail tab (switchToDetailTab may refuse) and reports click
        // 19.
        headerModel.setPlayClickListener(v -> {
            switchToDetailTab();
            ReportUtils2.reportWithCount(STATISTICS_PAGE, "19", 100);
        });
        // This click only restarts the title's marquee if it has stopped.
        headerModel.setFollowClickListener(v -> {
            MarqueeAbleTextView title = headerBinding.titleView;
            if (!title.isMarqueeRunning())
            {
                title.startMarquee();
            }
        });
        // Opens the album cover full screen in the photo viewer. Nothing happens when there is no
        // album or when RadioUtil returns an empty URL.
        headerModel.setShareClickListener(v -> {
            if (album != null)
            {
                ArrayList<String> imageUrl = new ArrayList<String>(1);
                String cover = RadioUtil.getImageUrl(album.cover,
                                           ImageChooseStrategy.ImageType.TYPE_FULL_SCREEN);
                if (!TextUtils.isEmpty(cover))
                {
                    imageUrl.add(cover);
                    startActivity(RadioIntents.getPhotoViewerIntent(getActivity(), imageUrl, true));
                }
            }
        });
        // Switches to the detail tab. Only when that works and the tab exists does it restore that
        // page's selection and scroll the coordinator to the bottom. The click is reported in
        // every case.
        headerModel.setAdvClickListener(v -> {
            int detailIndex = getTabIndex(EnumTabType.DETAIL);
            if (switchToDetailTab() && detailIndex >= 0)
            {
                // getExistingFragment can return null when the detail page has not been created
                // yet; then only the scroll happens.
                AlbumDetailExtraFragment page = (AlbumDetailExtraFragment) pagerAdapter.getExistingFragment(detailIndex);
                if (page != null)
                {
                    page.restoreSelection();
                }
                coordinatorLayout.smoothScrollToBottom();
            }

            BizReportManager.getInstance().reportV2(
                    ReportRecordFactory2.buildRecord(STATISTICS_PAGE, "24"));
        });
        activityListContainer = headerBinding.clickLayout;
    }

    /**
     * Returns false only when a detail tab exists, is not current, and the album lacks flag 2; it
     * also shows a tip in that case. It returns true when the detail tab is already current or
     * when there is no detail tab (index -1), even though no switch happened.
     */
    private boolean switchToDetailTab()
    {
        // 跳转到详情页面
        int currentTabIdx = viewPager.getCurrentItem();
        int detailTabIdx = getTabIndex(EnumTabType.DETAIL);
        if (!(currentTabIdx == detailTabIdx))
        {
            if (detailTabIdx >= 0)
            {
                if (!BitFlagUtils.hasFlag(album.albumMask, 2))
                {
                    BannerTips.showInfoTip(getContext(),R.string.warning_no_copyright_for_detail);
                    return false;
                }
                viewPager.setCurrentItem(detailTabIdx);
            }
        }
        return true;
    }

    /**
     * Reads the pending action, pay position, album and index show from the arguments. It returns
     * false, finishing the host, when the arguments or the album id are missing.
     */
    private boolean initData2()
    {
        Bundle bundle = getArguments();
        if (bundle == null)
        {
            Logger3.error("albumDetail.AlbumDetailFragment", "initData() args is null");
            finishHost();
            // The tip waits 700ms and uses the context from RadioContext, not this fragment's
            // activity, which finishHost has just closed.
            MainThreadUtils.postDelayed(() -> BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.boot_param_invalid),
                            700L);
            return false;
        }

        payPosId = bundle.getString(KEY_PAY_POS_ID);
        album = WupCodec.decode(Album.class, bundle.getByteArray(KEY_ALBUM));
        showInfo = WupCodec.decode(ShowInfo.class, bundle.getByteArray(KEY_INDEX_SHOW));
        // WupCodec.decode may yield null, and an album with an empty id is also rejected.
        if (album == null || TextUtils.isEmpty(album.albumID))
        {
            Logger3.error("albumDetail.AlbumDetailFragment", "initData() mAlbumID is null");
            finishHost();
            MainThreadUtils.postDelayed(() -> BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.boot_param_invalid),
                            700L);
            return false;
        }

        // The pending action is read before the pay tip is scheduled. Both run before any view
        // exists, so the actions they trigger fire later.
        saveHostState(bundle);
        restoreHostState(bundle);
        reportChargeExposure();
        Logger3.info("albumDetail.AlbumDetailFragment", "initData() albumID=" + album.albumID + " albumName=" + album.name);
        return true;
    }

    private void saveHostState(Bundle bundle)
    {
        // Missing or unrecognised pending actions leave every request field at its default, so no
        // buy, jump or share happens.
        PendingAction pendingAction = (PendingAction) bundle.getSerializable(PendingAction.KEY_PENDING_ACTION);
        if (pendingAction == null)
        {
            return;
        }

        switch (pendingAction)
        {
            case BUY:
            {
                buyItemType = bundle.getInt(PendingAction.PARAM_BUY_ITEM_TYPE, -1);
                break;
            }
            case JUMP_TAB:
            {
                jumpTabType = bundle.getInt(PendingAction.PARAM_JUMP_TAB_TYPE);
                break;
            }
            case OPEN_SHARE:
            {
                // During onCreate the options menu usually does not exist yet, so the flag stays
                // set and onCreateOptionsMenu consumes it.
                pendingOpenShare = true;
                if (shareMenuItem != null)
                {
                    onOptionsItemSelected(shareMenuItem);
                    pendingOpenShare = false;
                }
                break;
            }
            default:
            {
                break;
            }
        }
    }

    /**
     * A charged album (isCharge == 1) gets an exposure record 315/1 tagged with the album's source
     * info.
     */
    private void reportChargeExposure()
    {
        if (album.isCharge == 1)
        {
            DoReportV2Record record = ReportRecordFactory2.buildRecordType1("315", "1");
            PayReportHelper.reportRecord(record, album.sourceInfo);
        }
    }

    private void initWindowFlags()
    {
        StatusBarUtils.makeStatusBarTransparent(getActivity());
        StatusBarUtils.setTranslucentNavigation(getActivity());
    }

    /**
     * Uses the host's action bar and nav button. Both must exist; otherwise the error is logged
     * and the custom action-bar view is never built.
     */
    private void initTitleBar()
    {
        deliverResult().setEmptyBackground();
        setNavigateUp(true);
        setHasOptionsMenu(true);
        ActionBar actionBar = deliverResult().getActionBar();
        upArrow = deliverResult().getNavButton();
        if (upArrow == null || actionBar == null)
        {
            Logger3.error("albumDetail.AlbumDetailFragment", "initTitleBar mUpView||actionBar is null");
            return;
        }
        actionBar.setHomeAsUpIndicator(
                ThemeUtils.getAttrDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
        Drawable upDrawable = upArrow.getDrawable();
        if (upDrawable != null)
        {
            // Tints the back arrow opaque white over the header image. checkRequestCode changes
            // the tint once data is applied.
            upDrawable.setColorFilter(0xFFFFFFFF, PorterDuff.Mode.SRC_ATOP);
        }

        // initActionBar 只在初始化调用一次
        initActionBarView(actionBar);
    }

    private void initActionBarView(@NonNull ActionBar actionBar)
    {
        // The throwaway RelativeLayout only supplies layout params for inflation; attachToRoot is
        // false, and the view is then set as the action bar's custom view filling its width and
        // height.
        View actionBarCustomView = LayoutInflater.from(getActivity()).inflate(R.layout.album_detail_action_bar_custom_view, new RelativeLayout(getActivity()), false);
        actionBar.setCustomView(actionBarCustomView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT));
        AlbumCoverBinding actionBarBinding = (AlbumCoverBinding) DataBindingUtil.bind(actionBarCustomView);
        actionBarModel = new AlbumDetailActionBarViewModel(this, payPosId);
        actionBarBinding.setAlbumModel(actionBarModel);
        // The share image view is added as a lifecycle observer of this fragment.
        this.getLifecycle().addObserver(actionBarBinding.shareImage);
        ShareReportUtil.reportAlbumLinkShare(true, album);
    }

    private void restoreHostState(Bundle bundle)
    {
        // When KEY_SHOW_PAY_TIP is true, a "pay first" tip appears one second later. isActive is
        // checked then, because the fragment may have closed during the delay.
        boolean showPayTip = bundle.getBoolean(KEY_SHOW_PAY_TIP, false);
        if (showPayTip)
        {
            postDelayedToUi(() -> {
                if (isActive())
                {
                    BannerTips.showTip(getActivity(), 1, R.string.pay_first, 1000);
                }
            }, 1000L);
        }
    }

    /**
     * Builds the pager with placeholder DETAIL and SHOW tabs before any data exists.
     * changeLocation is false here because setupWithViewPager creates the tab views from the
     * adapter itself.
     */
    private void initTabs(View contentView)
    {
        viewPager = (NoStateViewPager) contentView.findViewById(R.id.tab_viewPager);
        tabLayout = (TabLayout) contentView.findViewById(R.id.album_detail_tab_layout);
        // With at most four tabs, pages within two positions of the current one stay created;
        // getExistingFragment returns only those.
        viewPager.setOffscreenPageLimit(2);
        pagerAdapter = new PagerFragmentAdapter(this);

        ArrayList<EnumTabType> defaultTabs = new ArrayList<EnumTabType>(2);
        defaultTabs.add(EnumTabType.DETAIL);
        defaultTabs.add(EnumTabType.SHOW);
        updateTabs(defaultTabs, false);
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);
        // Replaces each default tab view with the adapter's CustomTabView, titled and sized by
        // bindTab.
        for (int i = 0; i < tabLayout.getTabCount(); ++i)
        {
            bindTab(tabLayout.getTabAt(i), (CustomTabView) pagerAdapter.getPageView(i), i);
        }
        // Returning true vetoes the tap and shows a tip. The detail, comment and ranking tabs need
        // album flags 2, 4 and 128 respectively; the show tab is never blocked.
        tabLayout.setSelectInterceptor((tab) -> {

            if (album != null)
            {
                int tabPosition = tab.getPosition();
                if (getTabIndex(EnumTabType.DETAIL) == tabPosition)
                {
                    if (!BitFlagUtils.hasFlag(album.albumMask, 2))
                    {
                        BannerTips.showInfoTip(getContext(), R.string.warning_no_copyright_for_detail);
                        return true;
                    }
                }
                else if (getTabIndex(EnumTabType.COMMENT) == tabPosition)
                {
                    if (!BitFlagUtils.hasFlag(album.albumMask, 4))
                    {
                        BannerTips.showInfoTip(getContext(), R.string.warning_no_copyright_for_comment);
                        return true;
                    }
                }
                else if (getTabIndex(EnumTabType.RANKING) == tabPosition)
                {
                    if (!BitFlagUtils.hasFlag(album.albumMask, 128))
                    {
                        BannerTips.showInfoTip(getContext(), R.string.warning_no_copyright_for_ranking);
                        return true;
                    }
                }
            }
            return false;
        });

        // Selected before the page listener is attached, so this default does not count as a user
        // choice in pageSelectedByUser.
        viewPager.setCurrentItem(getTabIndex(EnumTabType.SHOW));
        initPageListener();
    }

    private void initPageListener()
    {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                //nothing
            }

            @Override
            public void onPageSelected(int position)
            {
                // Set on any page change, from a swipe, a tab tap or a later setCurrentItem.
                pageSelectedByUser = true;
                EventBus.getInstance().postNormal(RadioEventModels.InitialStateHolder.initial);
                if (album != null)
                {
                    int albumFlag = album.albumMask;
                    // Each tab reached adjusts the pager's left and right scroll permissions from
                    // flags 2 and 4; the show tab sets both directly from the flags.
                    if (position == getTabIndex(EnumTabType.DETAIL))
                    {
                        if (!BitFlagUtils.hasFlag(albumFlag, 4))
                        {
                            viewPager.setEnableLeftScroll(true);
                        }
                        ReportUtils2.reportWithCount(STATISTICS_PAGE, STATISTICS_TAB_DETAIL, 100);
                    }
                    else if (position == getTabIndex(EnumTabType.COMMENT))
                    {
                        if (!BitFlagUtils.hasFlag(albumFlag, 2))
                        {
                            viewPager.setEnableRightScroll(true);
                        }
                    }
                    else if (position == getTabIndex(EnumTabType.SHOW))
                    {
                        viewPager.setEnableRightScroll(BitFlagUtils.hasFlag(albumFlag, 2));
                        viewPager.setEnableLeftScroll(BitFlagUtils.hasFlag(albumFlag, 4));
                        ReportUtils2.reportWithCount(STATISTICS_PAGE, STATISTICS_TAB_SHOW, 100);
                    }
                    else if (position == getTabIndex(EnumTabType.RANKING))
                    {
                        // The ranking tab reports click 28 with item type 1 and the album id.
                        DoReportV2Record recordClick = ReportRecordFactory2.buildRecord(STATISTICS_PAGE, "28");
                        ReportFieldUtil.putItemType(recordClick, "1",
                                album.albumID);
                        BizReportManager.getInstance().reportV2(recordClick);

                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                //nothing
            }
        });
    }

    /**
     * Returns the position of type in tabTypes, or -1 when absent or when the list is empty. For
     * tabs [DETAIL, SHOW, COMMENT], COMMENT gives 2 and RANKING gives -1.
     */
    private int getTabIndex(EnumTabType type)
    {
        if (tabTypes == null || tabTypes.isEmpty())
        {
            return -1;
        }

        return tabTypes.indexOf(type);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Without an album or its owner no item is added and shareMenuItem stays null.
        if (album == null || album.owner == null)
        {
            return;
        }

        // Other users' albums get a share item (and the hobby popup); the owner gets a more item.
        // Both use the same icon, but they lead to different operation ids and reports.
        if (!RadioContext.getInstance().getAccountManager().isCurrentUser(album.owner))
        {
            // 不是自己的节目单
            shareMenuItem = menu.add(Menu.NONE, R.id.share_image_menu_id, Menu.NONE, R.string.share);
            shareMenuItem.setIcon(R.drawable.navbar_icon_more);
            shareMenuItem.setTitle(R.string.share);
            MenuItemCompat.setShowAsAction(shareMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
            DaySharePopupHelper.showHobbyPopup(getActivity(), false, DisplayUtils.dpToPx(-8.0f),  DisplayUtils.dpToPx(-10.0f));
        }
        else
        {
            shareMenuItem = menu.add(Menu.NONE, R.id.more_menu_id, Menu.NONE, R.string.more);
            shareMenuItem.setIcon(R.drawable.navbar_icon_more);
            shareMenuItem.setTitle(R.string.more);
            MenuItemCompat.setShowAsAction(shareMenuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }

        ShareReportUtil.reportAlbumShare(true, album);

        // Completes an OPEN_SHARE request that arrived before the menu existed. The flag is
        // cleared first so it fires only once.
        if (pendingOpenShare)
        {
            pendingOpenShare = false;
            onOptionsItemSelected(shareMenuItem);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.share_image_menu_id:
            case R.id.more_menu_id:
            {
                boolean isVisible = false;
                // An album with share data is required. Otherwise a tip is shown (share_fail when
                // the album is null) and the method falls through to return false.
                if (album != null && album.share != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key_out_share",
                            new BizOutShare(album.share, 0, 17, album.albumID, album.sourceInfo));
                    bundle.putSerializable("key_extra_album", album);
                    bundle.putString("key_extra_album_id", album.albumID);
                    bundle.putString("STARTING_FRAGMENT_NAME", this.getClass().getName());
                    // Without album flag 8 the share gallery is hidden, and the panel then only
                    // makes sense if it has other operations.
                    if (!BitFlagUtils.hasFlag(album.albumMask, 8))
                    {
                        bundle.putBoolean("key_extra_is_hide_share_gallery", true);
                    }
                    prepareShareBundle(item, bundle);

                    boolean hideShareGallery = bundle.getBoolean("key_extra_is_hide_share_gallery", false);
                    if (hideShareGallery)
                    {
                        int[] operations = bundle.getIntArray("key_operation_type");
                        isVisible = !(operations == null || operations.length == 0);
                    }
                    else
                    {
                        isVisible = true;
                    }

                    if (isVisible)
                    {
                        // One ShareDialog is created lazily and reused for every later click.
                        if (shareDialog == null)
                        {
                            shareDialog = new ShareDialog(getActivity());
                            shareDialog.attach(this, shareDialog);
                        }

                        shareDialog.show(bundle);
                        updateNavigateUp();
                    }
                    else
                    {
                        BannerTips.showInfoTip(getActivity(), R.string.warning_no_copyright_for_share);
                    }

                    reportShareClick(item);
                    ShareReportUtil.reportAlbumShare(false, album);
                    return true;
                }
                else
                {
                    BannerTips.showInfoTip(getActivity(), album == null ? R.string.share_fail : R.string.share_detail_unsupport);
                }
                Logger3.warn("albumDetail.AlbumDetailFragment", "renderShare() onClick() share==null");
                break;
            }
            default:
            {
                Logger3.warn("albumDetail.AlbumDetailFragment", "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
                return super.onOptionsItemSelected(item);
            }
        }

        return false;
    }

    // fills the share panel's operation ids
    private void prepareShareBundle(MenuItem item, Bundle bundle)
    {
        // The owner of a UGC album gets only operation 20. Everyone else gets ids in a fixed
        // order: anthology, report, pay, broadcast, then the menu ids.
        ArrayList<Integer> operationList = new ArrayList<>();
        if (RadioUtil.isOwnAlbum(album) && RadioUtil.isUgcAlbum(album))
        {
            operationList.add(20);
        }
        else
        {
            addShareOperationId(operationList);
            addReportOperationId(operationList);
            addPayOperationId(operationList);
            addBroadcastOperationId(bundle, operationList);
            addMenuOperationIds(item, operationList);
        }

        // An empty list puts nothing in the bundle, and onOptionsItemSelected reads that missing
        // array as null.
        if (!operationList.isEmpty())
        {
            bundle.putIntArray("key_operation_type",
                    ArrayUtils.toIntArray(operationList));
        }
    }

    private void addShareOperationId(ArrayList<Integer> operationList)
    {
        // Operation 24 is added only when AnthologyHelper accepts the album.
        if (AnthologyHelper.isAlbumSupported(album))
        {
            operationList.add(24);
        }
    }

    private void addReportOperationId(ArrayList<Integer> operationList)
    {
        // Operation 41 is added whenever an album is present.
        if (album != null)
        {
            operationList.add(41);
        }
    }

    private void addPayOperationId(ArrayList<Integer> operationList)
    {
        // Only a charged album whose cached pay item is not free for the current user gets
        // operation 39. A missing pay cache entry adds nothing.
        if (album == null || album.isCharge != 1)
        {
            return;
        }

        PayItemInfo info = PayCacheManager.getInstance().getItem(0, album.albumID);
        if (info != null && !PayUtils.isFreeForCurrentUser(info))
        {
            operationList.add(39);
        }
    }

    private void reportShareClick(MenuItem item)
    {
        // The share item reports a buy click for charged albums and stat record 10 otherwise; the
        // more item reports action 1.
        if (R.id.share_image_menu_id == item.getItemId())
        {
            if (album.isCharge == 1)
            {
                reportBuyClick();
            }
            else
            {
                BizReportManager.getInstance().addRecord(StatReporter.createRecord("10", album.albumID, null));
            }
        }
        else if (R.id.more_menu_id == item.getItemId())
        {
            StatReporter.reportAction("1");
        }
    }

    private void addMenuOperationIds(MenuItem item, ArrayList<Integer> operationList)
    {
        // Only the more item adds ids. Albums with idType 1 or 2 get neither 19 nor 20; id 20 also
        // needs an owner whose enumType is not 1.
        if (R.id.more_menu_id == item.getItemId())
        {
            final boolean alreadyInEventRadio = album.idType == 2
                                                || album.idType == 1;
            if (!alreadyInEventRadio)
            {
                operationList.add(19);
            }

            if (album.owner != null && album.owner.enumType != 1)
            {
                if (!alreadyInEventRadio)
                {
                    operationList.add(20);
                }
            }
        }
    }

    /**
     * Adds operation 8 and puts a BroadcastInfo with only broadcastId set, encoded with WupCodec,
     * into the bundle under the broadcast-info key.
     */
    private void addBroadcastOperationId(Bundle bundle, ArrayList<Integer> operationList)
    {
        // 加入直播
        if (!TextUtils.isEmpty(broadcastId))
        {
            BroadcastInfo broadcastInfo = new BroadcastInfo();
            broadcastInfo.broadcastId = broadcastId;
            operationList.add(8);
            bundle.putByteArray("key_extra_broadcast_info", WupCodec.encode(broadcastInfo));
        }
    }

    /**
     * Record 315/4 with the album's source info; a null album passes null source info.
     */
    private void reportBuyClick()
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecord("315", "4");
        PayReportHelper.reportRecord(record, album != null ? album.sourceInfo : null);
    }

    /**
     * Requests the album from the network with the playing show's id (if it belongs to this album)
     * and the commonInfo from the last payload. The result arrives as 10001.
     */
    private void refreshAlbumData()
    {
        AlbumDetailService service = getCstService();
        if (service != null && album != null)
        {
            service.getAlbumDetail3(album.albumID, onWordSelected(album.albumID), album.sourceInfo, commonInfo,
                    this);
        }

        // The loading frame is shown only when isShowListReady is true, that is, when the
        // show-list page is not created or returns true from onPlayStarted.
        if (isShowListReady())
        {
            showLoading();
        }
    }

    private boolean isShowListReady()
    {
        // getTabIndex may return -1 here; in that case, as before any page exists,
        // getExistingFragment is expected to give null and the method returns true.
        AlbumDetailShowListFragment showListFragment = (AlbumDetailShowListFragment) pagerAdapter.getExistingFragment(getTabIndex(EnumTabType.SHOW));
        return showListFragment == null || showListFragment.onPlayStarted();
    }

    private static AlbumDetailService getCstService()
    {
        return RadioContext.getInstance().getService(AlbumDetailService.class);
    }

    //判定当前播放是否是这个，是的话上传选中
    private static String onWordSelected(String containerId)
    {
        // Returns the id of the show the player holds only when its container id equals
        // containerId and its play state is 1 or 4; otherwise it returns null, and the request
        // goes out without a selected show.
        String showID = null;
        ProgramShow show = ProgramShow.from(PlayControllerImpl.getInstance().getPlayProgram());
        if (show != null && show.getShowInfo().album != null)
        {
            if (TextUtils.equals(show.getContainerID(), containerId))
            {
                Show mShow = show.getShowInfo().show;
                if (mShow != null)
                {
                    String temp = mShow.showID;
                    if (PlayControllerImpl.getInstance().getPlayState(temp) == 1 ||
                        PlayControllerImpl.getInstance().getPlayState(temp) == 4)
                    {
                        showID = temp;
                    }
                }
            }
        }

        return showID;
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Result ids: 10001 is the network detail, 10002 the cached detail, and 10016 the unlock
        // times. Any other id is logged and dropped.
        switch (result.getId())
        {
            case 10001:
                onGetAlbumDetail(result);
                break;
            case 10002:
                onGetAlbumFromDB(result);
                break;
            case 10016:
                onGetAlbumUnlockTimes(result);
                break;
            default:
                Logger3.warn("albumDetail.AlbumDetailFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void registerAlbumListener()
    {
        AlbumDetailService service = getCstService();
        if (service != null && album != null)
        {
            // Results return to onBizResultReceived through this fragment as the listener.
            service.getAlbumDetailFromDB2(album.albumID, this);
        }
    }

    private void requestRewardStatus()
    {
        AlbumDetailService service = getCstService();
        if (service != null && album != null)
        {
            // Also re-run by handleGetRewardSucceedEvent when a reward for this album succeeds.
            service.getAlbumUnlockTimes((CommonInfo) null, album.albumID, (BizResultListener) this);
        }
    }

    private void updateAlbumBiz(String albumId, GetAlbumAndShowRsp albumAndShowRsp)
    {
        AlbumDetailService service = getCstService();
        if (service != null)
        {
            // Wraps the payload with the album id and saves it for the next cached load.
            AlbumDetailBiz albumDetailBiz = new AlbumDetailBiz(albumId, albumAndShowRsp);
            service.saveAlbumDetailToDB(albumDetailBiz);
        }
    }

    private void onGetAlbumFromDB(@NonNull BizResult result)
    {
        // The network request starts first, whether or not the cache has data, so the cached copy
        // is always followed by fresh data.
        refreshAlbumData();

        AlbumDetailBiz data = (AlbumDetailBiz) result.getData();
        // The cache counts only if the payload, its album, its show list and at least one show are
        // all present.
        boolean disPlayDataEmpty = data == null || data.getAlbumAndShowRsp == null || data.getAlbumAndShowRsp.album == null
                                   || data.getAlbumAndShowRsp.showList == null
                                   || RadioUtil.isEmpty(data.getAlbumAndShowRsp.showList.showList);
        if (disPlayDataEmpty)
        {
            // With no usable cache, the back arrow is tinted opaque black and the loading frame
            // stays up for the network result.
            checkRequestCode(0xFF000000);
            Logger3.warn("albumDetail.AlbumDetailFragment", "onGetAlbumFromDB() failed, errorCode=" + result.getResultCode()
                                + " errorMsg=" + result.getResultMsg());
        }
        else
        {
            hideLoading();

            coordinatorLayout.setVisibility(View.VISIBLE);
            // updateShowIdList is cleared on the cached copy before it is applied. refreshBubble
            // is false, so the comment-permission tip is left to the network result.
            data.getAlbumAndShowRsp.updateShowIdList = null;
            applyAlbumAndShow(data.getAlbumAndShowRsp, false);
            checkRequestCode(0xFFFFFFFF);
        }
    }

    /**
     * Order matters here. Tabs are rebuilt from the new album before counts, tab choice and page
     * dispatch, because all three look up positions in tabTypes.
     */
    private void bindAlbumAndShow(@NonNull GetAlbumAndShowRsp payload, boolean refresh)
    {
        if (album != null)
        {
            bindHeader(payload);
            bindMemberGuide(payload);
            // Passing null makes resolveTabTypes derive the tabs from the album, and true lets
            // syncTabViews update the tab strip in place.
            updateTabs(null, true);
            updateTabCounts();
            selectInitialTab(payload.album, refresh);
            dispatchAlbumToPages(payload);
            bindActivityList(payload);
        }
    }

    private void bindActivityList(@NonNull GetAlbumAndShowRsp payload)
    {
        if (activityListContainer == null)
        {
            return;
        }

        List<ActivityShow> activityList = payload.albumActivityList;
        // An empty list only turns off the header's followable state; the container is rebuilt
        // only when there are items.
        if (RadioUtil.isEmpty(activityList))
        {
            headerModel.followable.set(false);
        }
        else
        {
            headerModel.followable.set(true);
            activityListContainer.removeAllViews();
            for (ActivityShow activityItem : activityList)
            {
                ActivityTypeLayoutBinding binding = (ActivityTypeLayoutBinding) DataBindingUtil
                        .inflate(LayoutInflater.from(getContext()),
                                R.layout.radio_album_acitivity_list_item, activityListContainer, false);
                binding.descView.setText(activityItem.tag);
                binding.titleView.setText(activityItem.text);
                activityListContainer.addView(binding.getRoot());
                // One exposure record 315/5 per activity item, sent each time the list is bound.
                reportActivityExposure(activityItem.id);
            }
        }
    }

    private void reportActivityExposure(String activityId)
    {
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("315", "5");
        ReportFieldUtil.putItemType(record, "28", activityId);
        BizReportManager.getInstance().reportV2(record);
    }

    /**
     * Opens the requested buy page once. It needs an album, a buyItemType other than -1, and a
     * cached pay item with a status; until then it returns without setting buyDialogShown, so a
     * later payload can retry.
     */
    private void buyItemIfNeeded()
    {
        if (album == null || buyItemType == -1 || buyDialogShown)
        {
            return;
        }

        PayItemInfo itemInfo = PayCacheManager.getInstance().getItem(0, album.albumID);
        if (itemInfo == null || itemInfo.itemStatus == null)
        {
            Logger3.warn("albumDetail.AlbumDetailFragment", "itemStatus is null");
            return;
        }

        // A pay item with chargeStatus 2 gets a tip instead of a buy page, and the request counts
        // as handled.
        if (itemInfo.itemStatus.chargeStatus == 2)
        {
            BannerTips.showInfoTip(getContext(), R.string.limit_free_album_cant_bug);
            buyDialogShown = true;
            return;
        }

        // Without a valid index show, a ShowInfo holding only the album is built, so the buy page
        // always gets one.
        if (!RadioUtil.isValidShowInfo(showInfo))
        {
            showInfo = new ShowInfo(null, album, null, null, null);
        }

        if (buyItemType == 0)
        {
            VipReportUtil.reportSource = "xqy";
            RadioBuyItemFragment.launch((AppBaseActivity) getActivity(), showInfo, album.share, true, album.sourceInfo, true, "1000003");
        }
        else if (buyItemType == 1)
        {
            VipReportUtil.reportSource = "xqy";
            RadioBuyItemFragment
                    .launch((AppBaseActivity) getActivity(), showInfo, true, album.share, true, album.sourceInfo, true, "1000003");
        }

        // Marked done for any buyItemType, including values other than 0 and 1 that launched
        // nothing.
        buyDialogShown = true;
    }

    private void onGetAlbumDetail(@NonNull BizResult result)
    {
        // Loading is hidden before the error check, so a failed request does not leave the spinner
        // running.
        hideLoading();

        if (!ThemeManager.getInstance().isDarkTheme())
        {
            StatusBarUtils.setLightStatusBarIcons(getActivity(), false);
        }

        GetAlbumAndShowRsp mAlbumAndShow = (GetAlbumAndShowRsp) result.getData();
        // A null payload or album shows the error tip (and the retry view when isShowListReady
        // holds) and stops here, leaving the previous data on screen.
        if (handleAlbumError(result, mAlbumAndShow))
        {
            return;
        }

        coordinatorLayout.setVisibility(View.VISIBLE);
        applyAlbumAndShow(mAlbumAndShow, true);
        // Tints the back arrow opaque white again in the light theme once data is shown.
        checkRequestCode(0xFFFFFFFF);

        //update albumBiz
        if (album != null)
        {
            // Only network payloads are written to the cache, so the next cached load starts from
            // this response.
            updateAlbumBiz(album.albumID, mAlbumAndShow);
        }

        // remove red point
        if (album != null)
        {
            Logger3.debug("albumDetail.AlbumDetailFragment", "reportRemoveRedPoint()");
            String albumId = album.albumID;
            // Clears red point 24 for the album and red point 23 for the owner's anchor id when an
            // owner is present.
            RedPointManager.INSTANCE.reportRemoveRedPointWithAlbum(24, albumId, null);
            User user = album.owner;
            if (user != null)
            {
                RedPointManager.INSTANCE.reportRemoveRedPointWithAlbum(23, albumId, user.anchorID);
            }
        }
    }

    private void onGetAlbumUnlockTimes(@NonNull BizResult result)
    {
        GetAlbumUnlockTimesRsp rsp = (GetAlbumUnlockTimesRsp) result.getData();
        // Failed or empty results are logged and ignored; the header keeps whatever unlock state
        // it had.
        if (!result.getSucceed() || rsp == null)
        {
            Logger3.warn("albumDetail.AlbumDetailFragment", "onGetAlbumUnlockTimes fail, code=" + result.getResultCode());
            return;
        }

        bindUnlockTimes(rsp);
    }

    private void applyAlbumAndShow(@NonNull GetAlbumAndShowRsp data, boolean refreshBubble)
    {
        // State first, so that binding reads the new album; the buy check last, after the tabs and
        // pay views are bound.
        updateAlbumState(data);
        bindAlbumAndShow(data, refreshBubble);
        buyItemIfNeeded();
    }

    /**
     * 专辑信息，播放信息
     */
    private void updateAlbumState(@NonNull GetAlbumAndShowRsp data)
    {
        // Stores the payload and its album, then sets the pager's right and left scroll from flags
        // 2 and 4. It also keeps broadcastId and, when a showIdList exists, its commonInfo for the
        // next request.
        albumAndShowRsp = data;

        album = data.album;
        if ((album != null) && (viewPager != null))
        {
            int albumFlag = album.albumMask;
            viewPager.setEnableRightScroll(BitFlagUtils.hasFlag(albumFlag, 2));
            viewPager.setEnableLeftScroll(BitFlagUtils.hasFlag(albumFlag, 4));
        }

        refreshHost();

        broadcastId = data.broadcastId;
        if (data.showIdList != null)
        {
            commonInfo = data.showIdList.commonInfo;
        }
    }

    private void bindHeader(@NonNull GetAlbumAndShowRsp data)
    {
        if (headerModel != null)
        {
            // The header gets the payload, the album and the creator name.
            headerModel.bindAlbum(data, album, data.createrName);
        }

        if (actionBarModel != null)
        {
            // The action bar gets the action stored under key 1, or null when the map is empty,
            // together with whether isRunningAbum equals 1.
            Map<Integer, Action> actionAlbum = data.actionAlbum;
            boolean isAlbumRunning = data.isRunningAbum == 1;
            if (RadioUtil.size(actionAlbum) > 0)
            {
                actionBarModel.bindAlbum(album, actionAlbum.get(Integer.valueOf(1)), isAlbumRunning);
            }
            else
            {
                actionBarModel.bindAlbum(album, null, isAlbumRunning);
            }
        }
    }

    private void bindMemberGuide(@NonNull GetAlbumAndShowRsp data)
    {
        // Picks which pay status drives the guide. The album status is used when chargeable, then
        // the show status, and otherwise the album status anyway; isAlbumStatus is true only in
        // the first case.
        if (memberGuideModel == null)
        {
            return;
        }

        ItemStatus itemStatus;
        boolean isAlbumStatus = false;
        if (PayItemChecker.isChargeable(data.payAlbumStatus))
        {
            itemStatus = data.payAlbumStatus;
            isAlbumStatus = true;
        }
        else if (PayItemChecker.isChargeable(data.payShowStatus))
        {
            itemStatus = data.payShowStatus;
        }
        else
        {
            itemStatus = null;
        }

        // Falls back to the album status even though it is not chargeable, so updateStatus still
        // gets the album's status (which may itself be null).
        if (itemStatus == null)
        {
            itemStatus = data.payAlbumStatus;
        }
        memberGuideModel.updateStatus(itemStatus, null, 1, isAlbumStatus, 0, 0);
        if (album != null)
        {
            // Report data carries the album id and source info. The padding is then recomputed
            // because the guide's visibility may have changed.
            memberGuideModel.setReportData(new ReportExtraData(album.albumID, null, album.sourceInfo), 0);
        }

        // member guide 这时候可能改变高度，更新view
        updateScrollTopPadding(memberGuideModel.getVisible().get());
    }

    private void bindUnlockTimes(GetAlbumUnlockTimesRsp data)
    {
        if (headerModel != null)
        {
            // headerModel is null when no view was built, so the unlock result is dropped.
            headerModel.bindUnlockTimes(data);
        }
    }

    /**
     * Rebuilds pages only when the resolved list differs from the current one, or when no tabs
     * exist yet. Identical payloads therefore leave the pager untouched.
     */
    private void updateTabs(ArrayList<EnumTabType> tabTypes, boolean changeLocation)
    {
        ArrayList<EnumTabType> tabs = resolveTabTypes(tabTypes);
        if (RadioUtil.isEmpty(this.tabTypes) || !tabs.equals(this.tabTypes))
        {
            // update tab fragment adapter
            ArrayList<EnumTabType> oldTabTypes = this.tabTypes;
            this.tabTypes = tabs;
            // tabTypes is replaced before the pages are rebuilt, so the old list is kept aside for
            // syncTabViews to compare.
            rebuildPages(tabs);
            if (changeLocation)
            {
                syncTabViews(oldTabTypes, tabs);
            }
        }
    }

    /**
     * A given list is returned unchanged. For null, the list is built in the order DETAIL (flag
     * 2), SHOW (always), COMMENT (allowComment 1 and flag 4), RANKING (flag 128). For example,
     * flags 2 and 128 with allowComment 0 give [DETAIL, SHOW, RANKING].
     */
    private ArrayList<EnumTabType> resolveTabTypes(ArrayList<EnumTabType> tabTypes)
    {
        if (tabTypes == null)
        {
            tabTypes = new ArrayList<>();
            if (album != null && BitFlagUtils.hasFlag(album.albumMask, 2))
            {
                tabTypes.add(EnumTabType.DETAIL);
            }

            tabTypes.add(EnumTabType.SHOW);

            if (album != null && album.allowComment == 1 && BitFlagUtils.hasFlag(album.albumMask, 4))
            {
                tabTypes.add(EnumTabType.COMMENT);
            }

            if (album != null && BitFlagUtils.hasFlag(album.albumMask, 128))
            {
                tabTypes.add(EnumTabType.RANKING);
            }
        }

        return tabTypes;
    }

    /**
     * Clears the adapter and adds one page per type in order. Each page is keyed by its type's
     * hashCode and gets a fresh CustomTabView.
     */
    private void rebuildPages(List<EnumTabType> tabTypes)
    {
        if (pagerAdapter.getCount() != 0)
        {
            pagerAdapter.clearPages();
        }
        for (EnumTabType type : tabTypes)
        {
            TabPagerAdapter.PageConfig config = null;
            switch (type)
            {
                case DETAIL:
                {
                    config = new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.type_detail),
                            AlbumDetailExtraFragment.class, getArguments(),
                            new CustomTabView(getContext()), type.hashCode());
                    break;
                }
                case SHOW:
                {
                    config = new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.type_show),
                            AlbumDetailShowListFragment.class, getArguments(),
                            new CustomTabView(getContext()), type.hashCode());
                    break;
                }
                case COMMENT:
                {
                    // The comment tab gets its own bundle with the current album encoded under
                    // KEY_ALBUM; the other tabs reuse the fragment's arguments.
                    Bundle comment = new Bundle();
                    comment.putByteArray(KEY_ALBUM, WupCodec.encode(album));
                    config = new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.type_comment),
                            AlbumDetailCommentFragment.class, comment,
                            new CustomTabView(getContext()), type.hashCode());
                    break;
                }
                case RANKING:
                {
                    config = new TabPagerAdapter.PageConfig(RadioUtil.getString(R.string.type_ranking),
                            AlbumDetailRankingFragment.class, getArguments(),
                            new CustomTabView(getContext()), type.hashCode());
                    break;
                }
            }
            pagerAdapter.addPage(config);
        }

        // Called after every page is added, so the pager sees the whole new list at once.
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * notify the tab list changed
     *
     * @param oldType
     * @param newType
     */
    private void syncTabViews(List<EnumTabType> oldType, List<EnumTabType> newType)
    {
        // Walks the new tab list by position. Where the type at a position is unchanged, the
        // existing tab is kept and rebound. Where it changed, the tab at that position is removed
        // and a new tab is made, bound to the new page view and inserted at the same position.
        for (int i = 0; i < newType.size(); i++)
        {
            TabLayout.Tab tab;
            if (oldType.size() > i && oldType.get(i) == newType.get(i))
            {
                tab = tabLayout.getTabAt(i);
                CustomTabView tabView = (CustomTabView) pagerAdapter.getPageView(i);
                if (tab == null || tabView == null)
                {
                    tab = tabLayout.newTab();
                    bindTab(tab, (CustomTabView) pagerAdapter.getPageView(i), i);
                    tabLayout.addTab(tab, i, false);
                }
                else
                {
                    // The custom view is first detached (null view, width 0), then the tab's
                    // selected state is copied onto it before it is attached again.
                    bindTab(tab, null, i);
                    tabView.setSelected(tab.isSelected());
                    bindTab(tab, tabView, i);
                }
            }
            else
            {

                if (oldType.size() > i && oldType.get(i) != newType.get(i))
                {
                    // A material Tab keeps its TabView, so a tab still in the layout cannot be added again.
                    tab = null;
                    tabLayout.removeTabAt(i);
                }
                else
                {
                    tab = null;
                }

                if (tab == null)
                {
                    tab = tabLayout.newTab();
                }
                bindTab(tab, (CustomTabView) pagerAdapter.getPageView(i), i);
                tabLayout.addTab(tab, i, false);
            }
        }

        // Tabs beyond the new list are removed from the end. For example, old [DETAIL, SHOW] and
        // new [SHOW] replace tab 0, then remove tab 1.
        int oldCount = tabLayout.getTabCount();
        if (oldCount > newType.size())
        {
            for (int i = oldCount; i > newType.size(); i--)
            {
                tabLayout.removeTabAt(i - 1);
            }
        }

        // Side margins depend on the tab count: one value for two or fewer tabs, one for three,
        // one for four, and zero for more.
        if (oldCount <= 2)
        {
            setTabLayoutMargin(RadioUtil.getDimensionPixelSize2(R.dimen.album_detail_two_tab_layout_margin));
        }
        else if (oldCount == 3)
        {
            setTabLayoutMargin(RadioUtil.getDimensionPixelSize2(R.dimen.album_detail_three_tab_layout_margin));
        }
        else if (oldCount == 4)
        {
            setTabLayoutMargin(RadioUtil.getDimensionPixelSize2(R.dimen.album_detail_four_tab_layout_margin));
        }
        else
        {
            Logger3.debug("albumDetail.AlbumDetailFragment", "too much tab: " + oldCount);
            setTabLayoutMargin(0);
        }
    }

    private void updateTabCounts()
    {
        // check tab list again
        if (tabTypes.contains(EnumTabType.COMMENT))
        {
            updateCommentCount(album.commentNum);
        }

        updateShowNum();
    }

    private void dispatchAlbumToPages(GetAlbumAndShowRsp data)
    {
        // Only pages that are already created get the new payload; pages created later read their
        // arguments instead.
        AlbumDetailShowListFragment showListFragment = (AlbumDetailShowListFragment) pagerAdapter.getExistingFragment(getTabIndex(EnumTabType.SHOW));
        if (showListFragment != null)
        {
            showListFragment.updateAlbumAndShow(data);
        }

        AlbumDetailExtraFragment detailPageFragment = (AlbumDetailExtraFragment) pagerAdapter.getExistingFragment(getTabIndex(EnumTabType.DETAIL));
        if (detailPageFragment != null)
        {
            detailPageFragment.onAlbumLoaded(data);
        }
    }

    /**
     * @return true: 请求失败
     */
    private boolean handleAlbumError(BizResult result, GetAlbumAndShowRsp mAlbumAndShow)
    {
        // Returns true when the payload or its album is missing. The retry view appears only if
        // isShowListReady, but the error tip always appears.
        if (mAlbumAndShow == null || mAlbumAndShow.album == null)
        {
            Logger3.warn("albumDetail.AlbumDetailFragment", "onGetAlbum() failed, errorCode=" + result.getResultCode() + " errorMsg="
                                + result.getResultMsg());

            if (isShowListReady())
            {
                showErrorView(result.getResultMsg());
            }
            BannerTips.showInfoTip(getActivity(), result.getResultMsg());
            return true;
        }
        return false;
    }

    private void showLoading()
    {
        if (loading != null)
        {
            loading.show();
        }
    }

    private void hideLoading()
    {
        if (loading != null)
        {
            loading.hide();
        }
    }

    private void showErrorView(String errorTip)
    {
        // The retry button hides the error view and sends the network request again.
        showErrorTipWithAction(0, errorTip, null, true, true, RadioUtil.getString(R.string.show_click_retry),
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        hideErrorView((ViewGroup) rootView4);
                        refreshAlbumData();
                    }
                });
        showErrorView((ViewGroup) rootView4);
    }

    private void checkRequestCode(int color)
    {
        // Tints the back arrow with the given ARGB color, but only in the light theme and only
        // when the arrow and its drawable exist.
        if (!ThemeManager.getInstance().isDarkTheme() && upArrow != null)
        {
            Drawable upDrawable = upArrow.getDrawable();
            if (upDrawable != null)
            {
                upDrawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            }
        }
    }

    private void setTabLayoutMargin(int margin)
    {
        if (tabLayout != null)
        {
            // Sets equal left and right margins, a zero top margin, and keeps the existing bottom
            // margin.
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
            marginLayoutParams.setMargins(margin, 0, margin, marginLayoutParams.bottomMargin);
            tabLayout.setLayoutParams(marginLayoutParams);
        }
    }

    private void increaseCommentNum()
    {
        if (album != null)
        {
            // Adds one to the held album's count and shows it; nothing happens without an album.
            album.commentNum++;
            updateCommentCount(album.commentNum);
        }
    }

    protected void onCommentDeleted()
    {
        if (album != null)
        {
            // The same in reverse, used by the receiver when a comment delete succeeds.
            album.commentNum--;
            updateCommentCount(album.commentNum);
        }
    }

    /**
     * Tab badge text: 0 or less gives empty, more than 999 gives the max-num string, otherwise the
     * number. For example, 42 shows "42" and 1000 shows the max string. A missing comment tab
     * gives a null view, which setTabCount ignores.
     */
    private void updateCommentCount(int count)
    {
        String commentText;
        if (count <= 0)
        {
            commentText = "";
        }
        else if (count > 999)
        {
            commentText = RadioUtil.getString(R.string.tab_show_max_num);
        }
        else
        {
            commentText = String.valueOf(count);
        }

        setTabCount(
                (CustomTabView) pagerAdapter.getPageView(getTabIndex(EnumTabType.COMMENT)),
                commentText, RadioUtil.formatString(R.string.album_detail_comment_num_desc, new Object[]{commentText}));
    }

    private void updateShowNum()
    {
        // Same badge rules as the comment count, using album.showNum on the show tab.
        int showCount = album.showNum;
        String showText;
        if (showCount <= 0)
        {
            showText = "";
        }
        else if (showCount > 999)
        {
            showText = RadioUtil.getString(R.string.tab_show_max_num);
        }
        else
        {
            showText = String.valueOf(showCount);
        }

        setTabCount((CustomTabView) pagerAdapter.getPageView(getTabIndex(EnumTabType.SHOW)),
                showText, RadioUtil.formatString(R.string.album_detail_show_num_desc, new Object[]{showText}));
    }

    /**
     * Titles the custom view from the adapter and takes its indicator width. A null view leaves
     * the width at 0, which is how syncTabViews detaches a view.
     */
    private void bindTab(@Nullable TabLayout.Tab tab, @Nullable CustomTabView customTabView, int index)
    {
        int width = 0;
        if (customTabView != null)
        {
            CharSequence tabTitle = pagerAdapter.getPageTitle(index);
            customTabView.setTabText(tabTitle != null ? tabTitle.toString() : "");
            width = customTabView.getTabIndicatorWidth();
        }

        if (tab != null)
        {
            tab.setCustomView(customTabView);
            tab.setIndicatorWidth(width);
        }
    }

    private void setTabCount(@Nullable CustomTabView customTabView, String msg, String suffix)
    {
        if (customTabView != null)
        {
            customTabView.setExtraText(msg, suffix);
        }
    }

    /**
     * Keeps the comment badge in sync with local broadcasts: a successful delete subtracts one, a
     * successful add adds one, and a total-count broadcast sets the count directly.
     */
    private BroadcastReceiver commentReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            final String action = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_to_delete_album_comment".equals(action))
            {
                boolean modify_succeed = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_comment_succeed", false);
                if (modify_succeed)
                {
                    onCommentDeleted();
                }
            }
            else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_number".equals(action))
            {
                boolean increase_succeed = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_increase_album_comment_number", false);
                if (increase_succeed)
                {
                    increaseCommentNum();
                }
            }
            else if ("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_total_number".equals(action))
            {
                int albumCommentNum = intent.getIntExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_number", 0);
                String updateAlbumId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_id");
                // The total-count broadcast is applied only when its album id matches this album.
                if (TextUtils.equals(updateAlbumId, album.albumID))
                {
                    updateCommentCount(albumCommentNum);
                }
            }

        }
    };

    private void registerCommentReceiver()
    {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_modify_to_delete_album_comment");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_number");
        filter.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.UgcOperation_album_comment_total_number");
        // Registered with the local broadcast manager in onCreate and removed in onDestroy.
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(commentReceiver, filter);
    }

    private void unregisterCommentReceiver()
    {
        if (commentReceiver != null)
        {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(commentReceiver);
        }
    }

    private void selectInitialTab(@Nullable Album albumStatus, boolean isBackground)
    {
        // A saved pager position wins over every other rule, but it is applied only if the user
        // has not already changed tabs.
        if (restoredTabPosition >= 0)
        {
            if (!pageSelectedByUser)
            {
                viewPager.setCurrentItem(restoredTabPosition);
            }
            return;
        }

        // For a jump to the comment tab, it goes to COMMENT if that tab exists and to SHOW
        // otherwise. The no-permission tip appears only when isBackground is true, which happens
        // on network payloads, not cached ones.
        if (albumStatus != null && 3 == jumpTabType)
        {
            // 评论tab
            boolean hasCommentTab = getTabIndex(EnumTabType.COMMENT) >= 0;
            boolean allowComment = albumStatus.allowComment == 1;

            if (!hasCommentTab || !allowComment)
            {
                // 提示用户没有评论权限
                if (isBackground)
                {
                    BannerTips.showInfoTip(getContext(),R.string.warning_no_copyright_for_comment);
                }
            }

            // 跳转到兜底tab
            EnumTabType defaultTab = hasCommentTab ? EnumTabType.COMMENT
                                                   : EnumTabType.SHOW;
            // Reached when there is no comment tab, or when commenting is off but the tab exists.
            if (!pageSelectedByUser)
            {
                viewPager.setCurrentItem(getTabIndex(defaultTab));
            }
            return;
        }
        selectTabByPayStatus(albumStatus);
    }

    /**
     * A free album opens on SHOW. For a charged album without a cached pay item, it opens on
     * DETAIL if that tab exists and on SHOW otherwise.
     */
    private void selectTabByPayStatus(@Nullable Album albumStatus)
    {
        if (albumStatus != null && albumStatus.isCharge != 0)
        {
            boolean hasProgramTab = getTabIndex(EnumTabType.DETAIL) >= 0;
            PayItemInfo payItemInfo = PayCacheManager.getInstance().getItem(0,
                    albumStatus.albumID);
            if (payItemInfo == null || payItemInfo.itemStatus == null)
            {
                EnumTabType defaultTab = hasProgramTab ? EnumTabType.DETAIL : EnumTabType.SHOW;
                if (!pageSelectedByUser)
                {
                    viewPager.setCurrentItem(getTabIndex(defaultTab));
                }
                Logger3.warn("albumDetail.AlbumDetailFragment",
                        "payItemInfo is null, " + "albumId = " + albumStatus.albumID);
                return;
            }

            ItemStatus pitemSttatus = payItemInfo.itemStatus;
            boolean isFree = pitemSttatus.chargeStatus == 2;
            boolean isBought = pitemSttatus.isPurchased == 1;
            boolean hasBoughtAlbum = pitemSttatus.itemPurchaseMethod != null
                    && pitemSttatus.itemPurchaseMethod.isAlbumPurchased == 1;
            // 被限免直接跳show list
            AlbumDetailLoader.getLatestShowInfo(albumStatus.albumID, (AlbumDetailLoader.ShowInfoCallback) showInfo1 -> {
                if (!pageSelectedByUser)
                {
                    // Opens DETAIL only when the album was bought as a whole but this item was not
                    // bought, is not limited-free, and the loader reports no latest show. Every
                    // other case opens SHOW. The choice is skipped if the user changed tabs before
                    // the callback arrived.
                    boolean isLastConsumedShow = showInfo1 == null;
                    boolean jumpToProgramTab = hasBoughtAlbum && !isBought && !isFree && isLastConsumedShow;
                    EnumTabType defaultTab = jumpToProgramTab && hasProgramTab ? EnumTabType.DETAIL : EnumTabType.SHOW;
                    viewPager.setCurrentItem(getTabIndex(defaultTab));
                }
            });
            return;
        }

        // 免费跳转到show list
        if (!pageSelectedByUser)
        {
            viewPager.setCurrentItem(getTabIndex(EnumTabType.SHOW));
        }
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleUpdateData(@NonNull RadioEventModels.EmptyState.Placeholder event)
    {
        // Any such event sends a fresh network request for this album.
        refreshAlbumData();
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleEditAlbum(@NonNull RadioEventModels.RecordEvents.AlbumEvent event)
    {
        if (albumAndShowRsp == null || albumAndShowRsp.album == null || !TextUtils.equals(event.id, albumAndShowRsp.album.albumID))
        {
            return;
        }
        // The edited album replaces the one in the last payload. The payload is then applied again
        // without the tip and saved to the cache.
        albumAndShowRsp.album = event.album;
        applyAlbumAndShow(albumAndShowRsp, false);
        if (album != null)
        {
            updateAlbumBiz(album.albumID, albumAndShowRsp);
        }
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleDeleteAlbum(@NonNull RadioEventModels.RecordEvents.StringEvent2 event)
    {
        if (album == null || !TextUtils.equals(event.value, album.albumID))
        {
            return;
        }

        // Finishes the host when the deleted album is this one.
        finishHost();
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleDeleteUploadShow(@NonNull RadioEventModels.RecordEvents.IdPair event)
    {
        if (albumAndShowRsp == null || albumAndShowRsp.album == null || !TextUtils.equals(event.second, albumAndShowRsp.album.albumID))
        {
            return;
        }
        // Removes one from the show count, drops the show id from the id list and removes the
        // first matching show from the show list. The edited payload is then saved and the show
        // badge updated.
        albumAndShowRsp.album.showNum--;
        album = albumAndShowRsp.album;//更新专辑数
        if (albumAndShowRsp.showIdList != null && !RadioUtil.isEmpty(albumAndShowRsp.showIdList.vecIdList))
        {
            albumAndShowRsp.showIdList.vecIdList.remove(event.first);
        }
        if (albumAndShowRsp.showList != null && !RadioUtil.isEmpty(albumAndShowRsp.showList.showList))
        {
            Iterator iterator = albumAndShowRsp.showList.showList.iterator();
            Show show;
            while (iterator.hasNext())
            {
                show = (Show) iterator.next();
                if (show != null && event.first != null && event.first.equals(show.showID))
                {
                    iterator.remove();
                    break;
                }
            }
        }
        updateAlbumBiz(event.second, albumAndShowRsp);//更新DB
        updateShowNum();
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleGetRewardSucceedEvent(@NonNull RadioEventModels.StringHolder.Text event)
    {
        if (album != null && TextUtils.equals(event.text, album.albumID))
        {
            requestRewardStatus();
        }
    }

    /**
     * Actions a caller can attach under KEY_PENDING_ACTION. saveHostState reads it in onCreate and
     * stores what each one needs until data or the menu is ready.
     */
    public  enum PendingAction
    {
        /**
         * 购买声音/专辑
         */
        BUY,

        /**
         * 唤起分享
         */
        OPEN_SHARE,

        /**
         * 跳转tab
         */
        JUMP_TAB;

        public static final String KEY_PENDING_ACTION = "KEY_PENDING_ACTION";
        public static final String PARAM_BUY_ITEM_TYPE = "PARAM_BUY_ITEM_TYPE";
        public static final String PARAM_AUTO_BUY_DEFAULT_CHECKED = "PARAM_AUTO_BUY_DEFAULT_CHECKED";
        public static final String PARAM_JUMP_TAB_TYPE = "PARAM_JUMP_TAB_TYPE";
    }

    /**
     * The pager's tab kinds. resolveTabTypes always places them in this order, skipping the tabs
     * the album's flags exclude.
     */
    enum EnumTabType
    {
        //专辑详情
        DETAIL,
        //节目列表
        SHOW,
        //专辑评论
        COMMENT,
        //听友榜
        RANKING
    }
}
