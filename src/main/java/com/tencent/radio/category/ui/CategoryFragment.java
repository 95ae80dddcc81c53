/*
 * Shows a two-list category screen: taps on the left tab list jump the right content list, and
 * scrolling the content list moves the tab selection. Data comes from a local store first (result
 * 18004, config id 1111). Handling that result always fires a network request (result 18001),
 * whose good reply is saved under the same id and bound again. tryRequestData loads only when the
 * fragment is visible and its view exists, and only on the first request or when data is stale.
 * Visibility and lifecycle changes post count events 1, 2 and 3 on EventBus, and the content
 * scroll position survives recreation through the saved state.
 */
package com.tencent.radio.category.ui;

import EVBEBEX.Banner;
import EVBEBEX.Category;
import EVBEBEX.CategoryLevelOne;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetCategoryTabRsp;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.category.model.CategoryTabBiz;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;

import zalrenix.AbstractListLoadingBinding;
import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.BizReportManager;
import zalrenix.CategoryHeaderContainerViewModel;
import zalrenix.CategoryItem;
import zalrenix.CategoryLeftFirstMenuAdapter;
import zalrenix.CategoryService;
import zalrenix.EventBus;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ReportHelper5;
import zalrenix.ReportRecordFactory2;

import java.util.ArrayList;

public class CategoryFragment extends RadioBaseFragment {
    private ListView tabListView;
    private ListView contentListView;
    private View rootView16;
    private FrameLoading loadingView;
    /**
     * Set when a tab is tapped so the content onScroll caused by that jump does not move the tab
     * selection; cleared once the user touches or flings the content list.
     */
    private boolean isTabScrolling;                                                        //是否处于滚动状态

    private ArrayList<CategoryLevelOne> categoryList;                                  //分类列表
    private ArrayList<Banner> bannerList;                           //广告banner
    private ArrayList<Category> frequentCategoryList;                                   //常用分类表
    private CommonInfo commonInfo;           //请求分类数据用的commoninfo

    private CategoryHeaderContainerViewModel categoryAdapter;

    private boolean viewCreated = false;
    /**
     * Stops a repeat load once one has started, unless tryRequestData is told the data is overdue.
     */
    private boolean dataRequested = false;
    /**
     * Last first-visible content row, -1 until the first scroll or a restore; written to the saved
     * state in onSaveInstanceState.
     */
    private int scrollPosition = -1;
    private boolean syncScrollEnabled = true;
    private long lastRefreshTime;
    /**
     * True after recreation, so the first content scroll event re-selects the saved position in
     * the tab list.
     */
    private boolean restoreScrollPosition = false;
    /**
     * md5 comes from the latest response and lastMd5 from the last bind; bindData resets the
     * adapter only when they differ.
     */
    private String md5;
    private String lastMd5;

    public CategoryFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt("ScrollPosition");
            // The saved row is applied lazily by the content scroll listener, because the lists do
            // not exist yet here.
            restoreScrollPosition = true;
        }
        setImmersive(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initView(container);
        // The listeners use both lists, so this must run after initView has assigned them.
        popOrFinish();
        return rootView16;
    }

    private void initView(ViewGroup container) {
        AbstractListLoadingBinding binding = (AbstractListLoadingBinding) DataBindingUtil
.inflate(
                LayoutInflater.from(getContext()),
                R.layout.radio_category_layout,
                container,
                false
        );
        contentListView = binding.secondList; // 右边的分类列表
        categoryAdapter = new CategoryHeaderContainerViewModel(this, contentListView);
        binding.setViewModel(categoryAdapter);
        rootView16 = binding.getRoot();
        loadingView = binding.loadingView;
        tabListView = binding.firstList; // 左侧的分类列表
        contentListView.setClipToPadding(false);
        viewCreated = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // A retry on start covers the case where the user came back after the refresh interval had
        // passed.
        tryRequestData(onCountdownFinished());
    }

    private boolean onCountdownFinished()
    {
        // True when nothing is loaded yet or the last response is older than the refresh interval;
        // with lastRefreshTime still 0 only the empty check can make it true.
        return RadioUtil.isCollectionEmpty(categoryList) || isRefreshTimeout(lastRefreshTime);
    }

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        switch (result.getId()) {
            // 18001 is the network reply from getCategoryTab2 and 18004 the stored copy from
            // getCategoryTabFromDb.
            case 18001:
                onCategoryTabLoaded(result);
                break;

            case 18004:
                onCategoryTabFromDbLoaded(result);
                break;

            default:
                Logger3.warn("category.CategoryFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;

        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            setTitle("");
            DoReportV2Record reportRecord = ReportRecordFactory2.buildRecordType1("5", "");
            reportRecord.sourceInfo = "extra=GetCategoryTab|from CategoryFragment";
            BizReportManager.getInstance().reportV2(reportRecord);
            // Becoming visible posts count 1 and becoming hidden posts count 2, the same values
            // onResume and onPause post.
            onFakeShowsEmpty();
        } else {
            isContentRoot();
        }
        // Called for both branches, but tryRequestData does nothing while the hint is false.
        tryRequestData(onCountdownFinished());
    }

    /**
     * 尝试拉去分类数据
     */
    private void tryRequestData(boolean isOverdue) {
        // Example: after a load with fresh data, dataRequested is true and isOverdue false, so
        // nothing happens; once the interval passes, isOverdue turns true and the load runs again.
        if (getUserVisibleHint() && viewCreated && (!dataRequested || isOverdue)) {
            dataRequested = true;
            requestCategoryData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with onResume, which posts count 1 only when the fragment is visible.
        isContentRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint()) {
            onFakeShowsEmpty();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Count 3 is posted once, when the fragment is destroyed.
        RadioEventModels.CountHolder.Count event = new RadioEventModels.CountHolder.Count(3);
        EventBus.getInstance().postNormal(event);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("ScrollPosition", scrollPosition);
        super.onSaveInstanceState(outState);
    }

    private void onFakeShowsEmpty() {
        RadioEventModels.CountHolder.Count event = new RadioEventModels.CountHolder.Count(1);
        EventBus.getInstance().postNormal(event);
    }

    private void isContentRoot() {
        RadioEventModels.CountHolder.Count event = new RadioEventModels.CountHolder.Count(2);
        EventBus.getInstance().postNormal(event);
    }

    /**
     * 设置左右两个列表的点击和滚动联动
     */
    private void popOrFinish() {
        tabListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CategoryLeftFirstMenuAdapter tabAdapter = categoryAdapter.categoryAdapter;
                // The clicked item id is used as an index into both lists and must lie within the
                // tab adapter's count.
                if (id >= 0 && id < tabAdapter.getCount()) {
                    final int index = (int) id;
                    //手动滚动到对应的位置
                    contentListView.setSelectionFromTop(index, -RadioUtil.getDimensionPixelSize2
(R.dimen
                            .discovery_tab_viewpager_margin_top));
                    tabAdapter.setSelectedIndex(index);
                    isTabScrolling = true;
                    //上报
                    CategoryItem item = tabAdapter.getCategoryItem(index);
                    String uniqueId = item.id;
                    if (!TextUtils.isEmpty(uniqueId)) {
                        // Only items with a non-empty id are reported.
                        ReportHelper5.report349(uniqueId);
                    }
                }
            }
        });
        tabListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                syncScrollEnabled = false;
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {

            }
        });
        contentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only user-driven scrolling turns tab syncing back on; scrolling caused by
                // setSelectionFromTop does not.
                if (SCROLL_STATE_TOUCH_SCROLL == scrollState || SCROLL_STATE_FLING == scrollState) {
                    syncScrollEnabled = true;
                    isTabScrolling = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int
                                 totalItemCount) {
                // Reacts only when the first visible row changes. Example: scrollPosition 3, first
                // visible 4, not tab scrolling: tab 4 is selected, the left list jumps to 4, and
                // scrollPosition becomes 4. After a restore, the saved row is selected instead on
                // that first event and the flag is cleared.
                if (scrollPosition != firstVisibleItem) {
                    if (!isTabScrolling) {
                        //同步左侧tab的选中位置
                        categoryAdapter.categoryAdapter.setSelectedIndex(firstVisibleItem);
                        tabListView.setSelectionFromTop(firstVisibleItem, 0);
                        if (restoreScrollPosition) {
                            categoryAdapter.categoryAdapter.setSelectedIndex(scrollPosition);
                            tabListView.setSelectionFromTop(scrollPosition, 0);
                            restoreScrollPosition = false;
                        }
                        scrollPosition = firstVisibleItem;
                    }
                }
            }
        });
    }

    /**
     * 分类数据网络请求返回
     */
    private void onCategoryTabLoaded(@NonNull BizResult result) {
        hideLoading();
        // Stamped on failure as well as success, so the refresh interval counts from the last
        // network reply.
        lastRefreshTime = SystemClock.elapsedRealtime();
        GetCategoryTabRsp categoryTabRsp = (GetCategoryTabRsp) result.getData();
        if ((categoryTabRsp != null) && result.getSucceed() && !RadioUtil.isCollectionEmpty
(categoryTabRsp.categoryList)) {
            // Saved under 1111, the same id requestCategoryData reads back, so the next start
            // shows this copy first.
            cacheCategoryTab(1111, categoryTabRsp); //缓存数据
            updateData(categoryTabRsp); //更新数据
            bindData(); //显示UI/绑定数据
        } else {
            Logger3.warn("category.CategoryFragment",
                    "onGetCategoryTab() failed, errorCode="+result.getResultCode() +" errorMsg="+result.getResultMsg());
            // The error page with retry appears only when nothing is on screen; otherwise the data
            // already shown stays.
            if (RadioUtil.isCollectionEmpty(categoryList)) {
                showErrorTipWithAction(0, result.getResultMsg(), null, true, true,
                        RadioUtil.getString3(R.string.show_click_retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideErrorView((ViewGroup) rootView16);
                                requestFromNetwork(); //网络有问题，点击需重新拉取网络数据
                            }
                        });
                //失败时候显示错误页面
                showErrorView((ViewGroup) rootView16); 
            }
        }
    }


    /**
     * 分类数据从DB中预加载完成
     */
    private void onCategoryTabFromDbLoaded(@NonNull BizResult result) {
        // The network request goes out before the stored result is checked, so stored data only
        // fills the wait.
        requestFromNetwork();
        boolean isFailed = false;
        CategoryTabBiz categoryTabBiz = (CategoryTabBiz) result.getData();
        if (!((categoryTabBiz != null) && (categoryTabBiz.getCategoryTabRsp != null) &&
                !RadioUtil.isCollectionEmpty(categoryTabBiz.getCategoryTabRsp.categoryList))) {
            isFailed = true;
        }
        if (isFailed) {
            Logger3.warn("category.CategoryFragment",
                    "onGetCategoryPageForDB() failed, errorCode=" + result.getResultCode() + " " +
                            "errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
        } else {
            // Stored data is used only if nothing is shown yet, so it never replaces a network
            // reply that arrived first.
            if (RadioUtil.isCollectionEmpty(categoryList)) {
                updateData(categoryTabBiz.getCategoryTabRsp);
                bindData();
                hideLoading();
            }
        }
    }

    /**
     * 更新数据
     */
    private void updateData(@NonNull GetCategoryTabRsp categoryTabRsp) {
        commonInfo = categoryTabRsp.commonInfo;
        bannerList = categoryTabRsp.bannerList;
        categoryList = categoryTabRsp.categoryList;
        frequentCategoryList = categoryTabRsp.frequentCategoryList;
        // Every field is replaced from the response; a null md5 skips the adapter reset in
        // bindData.
        md5 = categoryTabRsp.md5;
    }

    /*
     * 绑定数据
     * */
    private void bindData() {
        hideErrorView((ViewGroup)rootView16);
        // On the first bind lastMd5 is null, so any non-null md5 resets the adapter before
        // binding.
        if (md5 != null && !md5.equals(lastMd5)) {
            categoryAdapter.reset();
        }
        lastMd5 = md5;
        categoryAdapter.bindData(bannerList, categoryList, frequentCategoryList);
    }

    /*
     * 从网络获取分类数据
     * */
    private void requestFromNetwork() {
        if (commonInfo == null) {
            commonInfo = new CommonInfo();
        }
        // Reuses the commonInfo from the last response when there is one, creating it only on the
        // first request.
        commonInfo.isRefresh = 1;
        CategoryService tabService = getTabService();
        if (tabService != null) {
            tabService.getCategoryTab2(commonInfo, this);
        }
        //第一屏并且无网络数据时，显示Loading控件
        if (RadioUtil.isCollectionEmpty(categoryList)) {
            hideErrorView((ViewGroup)rootView16); //移除错误页面
            showLoading();
        }
    }

    /*
     * 从数据库获取分类数据
     * */
    private void requestCategoryData() {
        // The stored copy comes back as result 18004, and its handler then starts the network
        // request.
        showLoading();
        CategoryService tabService = getTabService();
        if (tabService != null) {
            tabService.getCategoryTabFromDb(1111, this);
        }
    }

    /**
     * 存DB
     */
    private void cacheCategoryTab(int configId, GetCategoryTabRsp categoryTab) {
        // Saving is skipped when the service is unavailable.
        if (getTabService() != null) {
            CategoryTabBiz categoryTabBiz = new CategoryTabBiz(configId, categoryTab);
            getTabService().saveCategoryTabToDb(categoryTabBiz);
        }
    }

    private void showLoading() {
        if (loadingView != null) {
            loadingView.show();
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.hide();
        }
    }

    private static CategoryService getTabService() {
        return RadioContext.getInstance().getService(CategoryService.class);
    }

    private static boolean isRefreshTimeout(long lastReshTime) {
        // The interval comes from config key MiniRadioRefreshInterval, default 300 seconds, times
        // 1000 as a long. Example: last refresh at 1,000,000 ms, now 1,300,000 ms, default config:
        // 300,000 >= 300,000, so true.
        boolean scheduledUpdateTime = lastReshTime > 0 && SystemClock
.elapsedRealtime() - lastReshTime >= AppContext.getInstance().getConfigManager().getInt
("RadioMini",
                        "MiniRadioRefreshInterval", 300) * 1000l;
        return scheduledUpdateTime;
    }
}
