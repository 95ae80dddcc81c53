/*
 * Hosts a ranking detail screen. The caller's arguments pick the column, the ranking kind and the
 * default tab, and setupTabLayout turns them into one to three pages of a fragment class chosen by
 * columnType, each page with its own period type. onCreateView inflates the layout, builds the
 * pages, asks RankListService for a stored banner and, when pages exist, requests fresh data, with
 * this fragment as the callback for both; answers come back through onBizResultReceived. A banner,
 * when present, is inflated once into a sticky header whose scroll range depends on screen width.
 * The period and source values of the visible page are handed to RankReporter.
 */
package com.tencent.radio.ranklist.ui;

import EVBEBEX.Banner;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankPageDetailRsp;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.ActionBar;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;
import com.tencent.radio.ranklist.model.RankListDetailBiz;

import zalrenix.AppContext;
import zalrenix.DiscoveryBannerViewHolder;
import zalrenix.BaseHostFragment;
import zalrenix.DeviceUtils;
import zalrenix.DisplayUtils;
import zalrenix.StatusBarUtils;
import zalrenix.TabPagerAdapter;
import zalrenix.LayoutUtils;
import zalrenix.EventBus;
import zalrenix.RadioEventModels;
import zalrenix.Logger3;
import zalrenix.RankBannerHandler;
import zalrenix.RankListService;
import zalrenix.RankReporter;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.ToastUtils;

import java.util.ArrayList;

public class RankDetailTabFragment extends RadioBaseFragment
{
    /**
     * Selects the tab set built by addTabs; Operation also hides the tab strip and drops the
     * pager's top margin. It is Normal by default and again when the argument is absent.
     */
    protected EnumRankType rankType;
    private int mDefaultTabIndex;// 默认显示第几个tab

    public enum EnumRankType
    {
        Normal,
        Operation,
        Active
    }

    private String columnName;
    private String columnId;
    private int columnType; // 榜单类型
    private ViewPager viewPager;
    private TabPagerAdapter tabAdapter;
    private ViewGroup contentView; // 当前界面视图
    private ScrollableLayout scrollableLayout;
    private DiscoveryBannerViewHolder bannerView;

    /**
     * Runs once when the class is initialised, so RadioBroadcastConvergeActivity is registered as
     * this fragment's host before any instance is started.
     */
    static
    {
        registerHostActivity(RankDetailTabFragment.class, RadioBroadcastConvergeActivity.class);
    }

    public RankDetailTabFragment()
    {
        rankType = EnumRankType.Normal;
        mDefaultTabIndex = 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The arguments must be read here, before onCreateView, because initView, setupTabLayout
        // and the banner code all depend on the fields filled in.
        onCountdownFinished();
        setHideOnBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // contentView must be assigned before initView, since onFakeShowsEmpty finds the scroller
        // through this field, not through the rootView parameter.
        contentView = (ViewGroup) inflater.inflate(R.layout.radio_ranklist_detail_tab_layout, container, false);

        initView(contentView);

        // 从db 中读取 banner
        onWordSelected(columnId);

        return contentView;
    }

    /**
     * With no arguments every field keeps its default, so columnType stays 0, no tab is added and
     * initView finishes the host.
     */
    private void onCountdownFinished()
    {
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            columnName = bundle.getString("key_column_name", RadioUtil.getString(R.string.rank_list_title));
            columnId = bundle.getString("key_column_id");
            columnType = bundle.getInt("key_column_type");
            mDefaultTabIndex = bundle.getInt("DEFAULT_SELECTED_TAB_INDEX");
            // A missing column id only shows a toast; the screen is still built, and the later
            // requests use that null or empty id.
            if (TextUtils.isEmpty(columnId))
            {
                ToastUtils.showToast(getActivity(), RadioUtil.getString(R.string.boot_param_invalid));
            }

            // getSerializable returns null when the key is absent, and the check below maps that
            // back to Normal.
            rankType = (EnumRankType) bundle.getSerializable("KEY_RANK_TYPE");
            if (rankType == null)
            {
                rankType = EnumRankType.Normal;
            }
        }
    }

    /**
     * The order matters. initViewPager must create tabAdapter and find viewPager before
     * setupTabLayout fills and attaches them. With columnType 4, for example, no branch adds a
     * page and getCount() is 0, so a tip is broadcast and the host is finished instead of
     * requesting data.
     */
    private void initView(View rootView)
    {
        LayoutUtils.setupRootView(rootView);
        onFakeShowsEmpty();

        popOrFinish();
        initViewPager(rootView);
        setupTabLayout(rootView);

        if (tabAdapter.getCount() == 0)
        {
            ToastUtils.broadcastTip(1, R.string.boot_param_invalid, 1000, null, null);
            finishHost();
        }
        else
        {
            requestRankData();
        }
    }

    /**
     * Locks the sticky header at a scroll range of 0 until inflateBanner computes a real range for
     * a banner.
     */
    private void onFakeShowsEmpty()
    {
        scrollableLayout = (ScrollableLayout) contentView.findViewById(R.id.category_scroller_layout);
        scrollableLayout.setMaxScrollY(0);
    }

    private void setupTabLayout(View rootView)
    {
        TabLayout tabStrip = (TabLayout) rootView.findViewById(R.id.ranklist_detail_tab);
        Bundle bd = getArguments();

        // Any columnType other than 1, 2 or 3 adds no page.
        if (columnType == 2)
        {
            // 节目榜
            addTabs(RankDetailShowFragment.class, tabStrip, bd);
        }
        else if (columnType == 1)
        {
            // 专辑榜
            addTabs(RankDetailAlbumFragment.class, tabStrip, bd);
        }
        else if (columnType == 3)
        {
            // 主播榜
            addTabs(RankDetailAnchorFragment.class, tabStrip, bd);
        }

        viewPager.setAdapter(tabAdapter);

        // The default tab is chosen on the first global layout, not at once. The listener then
        // removes itself, so later layouts do not reset the user's choice.
        ViewTreeObserver observer = viewPager.getViewTreeObserver();
        if (observer.isAlive())
        {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
            {
                @Override
                public void onGlobalLayout()
                {
                    // Guards against an index beyond the built tabs. An Active ranking has two
                    // pages, so DEFAULT_SELECTED_TAB_INDEX 2 is ignored and the first page stays
                    // selected.
                    if (tabAdapter.getCount() > mDefaultTabIndex)
                    {
                        viewPager.setCurrentItem(mDefaultTabIndex);
                    }

                    ViewTreeObserver observer2 = viewPager.getViewTreeObserver();
                    if (observer2.isAlive()) {
                        // removeOnGlobalLayoutListener exists only from API 16; earlier releases
                        // need the older removeGlobalOnLayoutListener name.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                        {
                            observer2.removeOnGlobalLayoutListener(this);
                        }
                        else
                        {
                            observer2.removeGlobalOnLayoutListener(this);
                        }
                    }
                }
            });
        }

        if (!isOperationType())
        {
            tabStrip.setupWithViewPager(viewPager);
            // Setting the offscreen limit to the tab count (three for Normal) keeps every page
            // fragment alive, so getExistingFragment can find it when its page is selected.
            viewPager.setOffscreenPageLimit(tabStrip.getTabCount());
            // 页面切换时更新上报参数
            isContentRoot();
        }
        else
        {
            // The single operation page never causes a page change, so its reporting values are
            // taken once from the screen's own arguments.
            saveHostState(bd);
        }
    }

    /**
     * Installs the page listener, which passes the selected page's period and source to
     * RankReporter and then posts a tab-selected event.
     */
    private void isContentRoot()
    {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // nothing to do
            }

            @Override
            public void onPageSelected(int position)
            {
                // 使用当前被选中页面的参数更新上报参数
                RankDetailBaseFragment fragment = (RankDetailBaseFragment) tabAdapter.getExistingFragment(position);
                // The page fragment may not exist yet; the reporter then keeps its earlier values,
                // but the event is still posted.
                if (fragment != null)
                {
                    Bundle args = fragment.getArguments();
                    saveHostState(args);
                }

                EventBus.getInstance().postNormal(RadioEventModels.RankTab.TAB_SELECTED);
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {
                // nothing to do
            }
        });
    }

    /**
     * Each page gets a copy of the screen arguments plus its own key_period_type, so the shared
     * bundle is left unchanged. Normal builds day, week and month pages with periods 1, 2 and 3,
     * Active builds day and month pages with 1 and 3, and Operation builds one page from the
     * arguments as they are.
     */
    private void addTabs(Class<? extends RadioBaseFragment> cls, TabLayout tab, Bundle bd)
    {
        switch (rankType)
        {
        case Normal:
            Bundle bdDay = new Bundle(bd);
            bdDay.putInt("key_period_type", 1);
            tabAdapter.addPageWithArgs(cls, bdDay, RadioUtil.getString(R.string.rank_period_type_day));

            Bundle bdWeek = new Bundle(bd);
            bdWeek.putInt("key_period_type", 2);
            tabAdapter.addPageWithArgs(cls, bdWeek, RadioUtil.getString(R.string.rank_period_type_week));

            Bundle bdMonth = new Bundle(bd);
            bdMonth.putInt("key_period_type", 3);
            tabAdapter.addPageWithArgs(cls, bdMonth, RadioUtil.getString(R.string.rank_period_type_month));
            break;
            //运营榜
        case Operation:
            tab.setVisibility(View.GONE);
            tabAdapter.addPageWithArgs(cls, bd, RadioUtil.getString(R.string.rank_period_type_operate));
            break;
            //日榜和月榜
        case Active:
            Bundle bdADay = new Bundle(bd);
            bdADay.putInt("key_period_type", 1);
            tabAdapter.addPageWithArgs(cls, bdADay, RadioUtil.getString(R.string.rank_period_type_day_rank));

            Bundle bdAMonth = new Bundle(bd);
            bdAMonth.putInt("key_period_type", 3);
            tabAdapter.addPageWithArgs(cls, bdAMonth, RadioUtil.getString(R.string.rank_period_type_month_rank));
            break;
        }
    }

    /**
     * A null bundle leaves the reporter unchanged; a missing period key reads as 0 and a missing
     * source as an empty string.
     */
    private void saveHostState(Bundle bundle)
    {
        if (bundle != null)
        {
            RankReporter.setPeriodInfo(bundle.getInt("key_period_type"),
                    bundle.getString("key_source_info", ""));
        }
    }

    private void initViewPager(View rootView)
    {
        viewPager = (ViewPager) rootView.findViewById(R.id.viewpager);

        // Without a tab strip an operation ranking needs no space above the pager.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        if (lp != null)
        {
            if (isOperationType())
            {
                lp.topMargin = 0;
            }
        }

        // The adapter starts empty; setupTabLayout adds the pages and only then sets it on the
        // pager.
        tabAdapter = new TabPagerAdapter(this);

        // When the host has an action bar, its background takes the skin's skinB1 colour.
        ActionBar ab = deliverResult().getActionBar();
        if (ab != null)
        {
            Context context = getContext();
            //设置ActionBar背景色
            ColorDrawable drawable = new ColorDrawable(ThemeUtils.getAttrColor(context, R.attr.skinB1));
            ab.setBackgroundDrawable(drawable);
        }
    }

    /**
     * columnName falls back to the rank_list_title string when its argument is missing.
     */
    private void popOrFinish()
    {
        setNavigateUp(true);
        setTitle(columnName);
    }

    /**
     * The holder is created only once, because inflateBanner inflates a ViewStub, which replaces
     * itself in the layout and cannot be inflated twice; later calls only show the view and
     * replace its data. Its height is 40% of the screen width, e.g. 432 px on a 1080 px screen.
     */
    private void showBanner(ArrayList<Banner> banners)
    {
        if (bannerView == null)
        {
            int bannerWidth = DisplayUtils.getScreenWidth();
            bannerView = new RankBannerHandler(this, bannerWidth, (int) (bannerWidth * 0.4F), inflateBanner());
        }
        bannerView.createView().setVisibility(View.VISIBLE);
        bannerView.setBannerData(banners, columnId);
    }

    private View inflateBanner()
    {
        ViewStub stub = (ViewStub) scrollableLayout.findViewById(R.id.category_banner_stub);
        View view = stub.inflate();

        // With a banner, the pager keeps room for the mini bar below it and, unless the tab strip
        // is hidden, for the tab strip above it.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        if (lp != null)
        {
            lp.bottomMargin = RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height);
            if (!isOperationType())
            {
                lp.topMargin = RadioUtil.getDimensionPixelSize(R.dimen.rank_detail_tab_height);
            }
        }

        // Dragging starts from the scroll anchor when there is no tab strip, otherwise from the
        // tab strip.
        if (isOperationType())
        {
            View scrollAnchor = scrollableLayout.findViewById(R.id.scroll_anchor);
            scrollAnchor.setVisibility(View.VISIBLE);
            scrollableLayout.setDraggableView(scrollAnchor);
        }
        else
        {
            scrollableLayout.setDraggableView(scrollableLayout.findViewById(R.id.ranklist_detail_tab));
        }
        // The header defers to the current page fragment on vertical scrolling; with no fragment
        // created yet the answer is false.
        scrollableLayout.setCanScrollVerticallyDelegate(direction ->
        {
            RankDetailBaseFragment fragment = (RankDetailBaseFragment) tabAdapter.getExistingFragment(viewPager.getCurrentItem());
            return fragment != null && fragment.checkRequestCode(direction);
        });

        // 计算允许的最大可滚动高度
        int bannerHeight = (int) (DisplayUtils.getScreenWidth() * 0.4F);
        // Subtracts the action bar height, less the status bar height, from the banner height: a
        // 432 px banner with a 168 px action bar and a 72 px status bar gives 432 - (168 - 72) =
        // 336 px.
        int maxScrollableY = bannerHeight - (DeviceUtils.getActionBarHeight() - StatusBarUtils.getStatusBarHeight());
        scrollableLayout.setMaxScrollY(maxScrollableY);
        scrollableLayout.requestLayout();
        return view;
    }

    /**
     * The request is skipped when the service is not registered; otherwise the reply arrives
     * through onBizResultReceived.
     */
    private void requestRankData()
    {
        RankListService rankServiceInterface = AppContext.get().getService(RankListService.class);
        if (rankServiceInterface != null)
        {
            CommonInfo commonInfo = new CommonInfo();
            commonInfo.isRefresh = 1;
            rankServiceInterface.fetchRankListDetail(commonInfo, columnId, 4, this);
        }
    }

    /**
     * For result 21002, a successful, non-null response shows or hides the banner and is then
     * stored; any other outcome falls through to the error log. For 21015 the banner is only shown
     * when present, and nothing is hidden when it is absent.
     */
    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            case 21002:
                if (result.getSucceed())
                {
                    GetRankPageDetailRsp rankPageDetailRsp = (GetRankPageDetailRsp) result.getData();
                    if (rankPageDetailRsp != null)
                    {
                        if (!RadioUtil.isEmpty(rankPageDetailRsp.banner))
                        {
                            showBanner(rankPageDetailRsp.banner);
                        }
                        else
                        {
                            // 隐藏banner
                            hideBanner();
                        }

                        setRankData(columnId, rankPageDetailRsp);
                        // This break skips the error log below, which failures and null responses
                        // reach.
                        break;
                    }
                }
                Logger3.e("RankDetailTabFragment", "getBannerList " + result.getResultMsg());
                break;

            case 21015:
                if (result.getSucceed() && result.getData() != null)
                {
                    RankListDetailBiz detailBiz = (RankListDetailBiz) result.getData();
                    if (detailBiz.getRankPageDetailRsp != null && !RadioUtil.isEmpty(detailBiz.getRankPageDetailRsp.banner))
                    {
                        showBanner(detailBiz.getRankPageDetailRsp.banner);
                    }
                }
                break;
        }
    }


    /**
     * Restores the pager margins used without a banner and clears the header padding. The banner
     * view, if ever created, is hidden rather than removed, so a later showBanner can reuse it.
     */
    private void hideBanner()
    {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) viewPager.getLayoutParams();
        if (lp != null)
        {
            lp.bottomMargin = RadioUtil.getDimensionPixelSize(R.dimen.mini_bar_height);
            if (isOperationType())
            {
                lp.topMargin = 0;
            }
            else
            {
                lp.topMargin = RadioUtil.getDimensionPixelSize(R.dimen.rank_detail_tab_height);
            }
        }
        scrollableLayout.setSrcollYPadding(0);
        scrollableLayout.requestLayout();
        if (bannerView != null)
        {
            if (bannerView.createView() != null)
            {
                bannerView.createView().setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the whole response through saveDetailBannerToDb under the column id; onWordSelected
     * reads from the same service with loadDetailBannerFromDb.
     */
    private void setRankData(String columnId, GetRankPageDetailRsp detailRsp)
    {
        RankListService rankServiceInterface = AppContext.get().getService(RankListService.class);
        if (rankServiceInterface != null)
        {
            rankServiceInterface.saveDetailBannerToDb(columnId, detailRsp);
        }
    }

    private void onWordSelected(String word)
    {
        RankListService rankServiceInterface = AppContext.get().getService(RankListService.class);
        if (rankServiceInterface != null)
        {
            rankServiceInterface.loadDetailBannerFromDb(word, this);
        }
    }

    /**
     * Column type 3 selects anchor pages, and with no KEY_RANK_TYPE the ranking is Normal, so the
     * screen opens with day, week and month anchor tabs.
     */
    public static void startAnchorRankList(BaseHostFragment baseActivity)
    {
        Bundle bundle = new Bundle();
        bundle.putString("key_column_id", "17");
        bundle.putString("key_column_name", baseActivity.getResources().getString(R.string.rank_anchor_list));
        bundle.putInt("key_display_type", 1);
        bundle.putInt("key_column_type", 3);
        baseActivity.startHostActivity(RankDetailTabFragment.class, bundle);
    }

    private boolean isOperationType() {
        return this.rankType == EnumRankType.Operation;
    }
}
