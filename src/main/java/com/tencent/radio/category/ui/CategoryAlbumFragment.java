/*
 * Shows one category's albums as a strip of tabs over a pager, with one
 * CategoryAlbumSubTabFragment per category tab. When the view is created it reads the category id
 * and default filters from the arguments, shows the loading frame and asks CategoryService for the
 * tabs and album list. The answer arrives through onBizResultReceived under id 18002. A non-empty
 * answer moves the first tab's name into the title, fills the pager adapter and binds the tab
 * layout. It then selects the requested category's tab, or the tab index restored from saved
 * state. Tab exposure is reported from onScrollChanged and tracked per index in exposedTabs, so
 * each tab is reported once per span of visibility.
 */
package com.tencent.radio.category.ui;

import EVBEBEX.CategoryFilter;
import EVBEBEX.CategoryTab;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumListByCategoryRsp;

import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.discovery.ui.CustomDiscoveryTabView;
import com.tencent.radio.search.ui.SearchFragment;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.CategoryService;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;
import zalrenix.VipReportUtil;
import zalrenix.ReportRecordFactory2;
import zalrenix.BizReportManager;
import zalrenix.ReportFieldUtil;
import zalrenix.ReportHelper5;
import zalrenix.ListExposureReporter;
import zalrenix.WupCodec;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements the scroll listener so tab visibility can be rechecked whenever the tab strip
 * scrolls.
 */
public class CategoryAlbumFragment extends RadioBaseFragment
    implements ViewTreeObserver.OnScrollChangedListener {
    /**
     * Bundle key for the selected tab index, written in onSaveInstanceState and read back in
     * onCreate.
     */
    private static final String SELECT_TAB_POSITION = "SELECT_TAB_POSITION";
    private String categoryId;
    private CommonInfo commonInfo;
    private ViewGroup rootView;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private CategoryAlbumPagerAdapter pagerAdapter;
    private FrameLoading frameLoading;
    /**
     * Default filter selections from the arguments. They go to the service request and to the
     * adapter, which passes them only to the page of the requested category.
     */
    private ArrayList<CategoryFilter> defaultSelectionList = new ArrayList<>();
    /**
     * Number of tabs in the last bound response; bounds the exposure loop and stays 0 until tabs
     * are bound.
     */
    private int tabCount;
    /**
     * Tab indices currently counted as exposed; an index is deleted when its tab leaves view, so
     * it can be reported again later.
     */
    private SparseBooleanArray exposedTabs = new SparseBooleanArray();
    /**
     * Scratch rectangle reused by every visibility check in onScrollChanged.
     */
    private Rect tabRect;
    /**
     * Tab index restored from saved state; 0 means no restored selection is applied.
     */
    private int selectTabPosition = 0;

    static {
        // Registers the pairing of this fragment with CategoryAlbumActivity when the class is
        // loaded.
        register(CategoryAlbumFragment.class, CategoryAlbumActivity.class);
    }

    /**
     * Builds one sub-tab page per tab and receives filter toggles from those pages, so pages built
     * later open with the same filter state.
     */
    public static class CategoryAlbumPagerAdapter extends FragmentStatePagerAdapter
        implements CategoryAlbumSubTabFragment.FilterToggleListener {
        private String categoryId;
        private ArrayList<CategoryTab> tabs = new ArrayList<>();
        /**
         * Category id paired with the first response; only the page whose tab id matches gets this
         * response preloaded.
         */
        private Pair<String, GetAlbumListByCategoryRsp> albumListPair;
        private ArrayList<CategoryFilter> filters = new ArrayList<>();
        /**
         * Last filter-panel state reported by any page through onToggle; copied into every page
         * built after it.
         */
        private boolean openFilterOption;
        /**
         * Page index whose creation fires a click report; -1 turns the report off.
         */
        private int selectedPosition = -1;

        public CategoryAlbumPagerAdapter(FragmentManager fragmentManager, ArrayList<CategoryFilter> filters, String id) {
            super(fragmentManager);
            this.filters = filters;
            categoryId = id;
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }


        @Override
        public Fragment getItem(int position) {
            // The page's arguments always carry the encoded tab and the current filter toggle, and
            // optionally the preloaded response and the default filters.
            CategoryTab item = tabs.get(position);
            Bundle bundle = new Bundle();
            bundle.putByteArray("key_category_tab", WupCodec.encode(item));

            bundle.putBoolean("key_is_open_filter_option", openFilterOption);
            // Only the tab whose id equals the requested category gets the response. For example,
            // opening category 5 gives tab 5 the response already fetched, while the other tabs
            // fetch their own.
            if (albumListPair != null && TextUtils.equals(albumListPair.first, item.categoryId)) {
                bundle.putByteArray("key_category_album_rsp",
                        WupCodec.encode(albumListPair.second));
            }

            // Default filters go only to the page of the category passed to the constructor.
            if (!RadioUtil.isCollectionEmpty(filters) && TextUtils.equals(categoryId, item.categoryId)) {
                bundle.putSerializable("KEY_DEFAULT_SELECTION_LIST", filters);
            }

            ReportHelper5.reportPlayStart();

            CategoryAlbumSubTabFragment categoryAlbumSubTabFragment = (CategoryAlbumSubTabFragment) Fragment.instantiate(
                    RadioContext.getInstance().getContext(), CategoryAlbumSubTabFragment.class.getName(), bundle);
            // Lets the page write its filter open/close state back into openFilterOption.
            categoryAlbumSubTabFragment.setFilterToggleListener(this);
            // The report fires each time the selected page is built, and a state pager may build
            // the same page more than once.
            if(selectedPosition != -1 && selectedPosition == position) {
                VipReportUtil.reportClick("401","10160", null);
            }
            return categoryAlbumSubTabFragment;
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Out-of-range positions give an empty title instead of throwing.
            return position >= 0 && position < getCount() ? tabs.get(position).categoryName : "";
        }

        public void setTabs(@NonNull ArrayList<CategoryTab> obj) {
            // Null entries are stripped through RadioUtil before the list is kept, so positions
            // line up with real tabs.
            RadioUtil.removeNullElements(obj);
            this.tabs = obj;
        }

        public ArrayList<CategoryTab> getTabs() {
            return tabs;
        }

        public void setAlbumListPair(@NonNull Pair<String, GetAlbumListByCategoryRsp> pair) {
            albumListPair = pair;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page whenever the data set
            // changes, instead of reusing old pages.
            return POSITION_NONE;
        }

        @Override
        public void onToggle(boolean open) {
            openFilterOption = open;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Only a restored instance has a saved tab index; a fresh instance keeps 0.
        if (bundle != null) {
            selectTabPosition = bundle.getInt(SELECT_TAB_POSITION);
        }
        setHasOptionsMenu(true);
        // Reads the arguments; missing arguments or an empty category id close the activity.
        onFakeShowsEmpty();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        Logger3.info("CategoryAlbumFragment", "onCreateView()");

        rootView = (ViewGroup) layoutInflater.inflate(R.layout.radio_category_album_list_layout, container, false);

        setupView(rootView);

        // The list is requested on every view creation, so a rebuilt view fetches it again.
        requestAlbumList();
        DoReportV2Record record = ReportRecordFactory2.buildRecordType1("3003", "");
        BizReportManager.getInstance().reportV2(record);
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);

        // Clearing first keeps a single search item even if the menu is built again.
        menu.clear();

        String title = RadioUtil.getString3(R.string.search);
        MenuItem item = menu.add(0, 0, 0, title);
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setTitle(title);

        addSearchActionView(item, title);
    }

    private void addSearchActionView(MenuItem item, String title) {
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(ThemeUtils.getResourceId(getContext(), R.attr.skin_navbar_search));
        imageView.setContentDescription(title);
        item.setActionView(imageView);
        // Opens search in a new host activity, then reports the click.
        imageView.setOnClickListener(v -> {
            startHostActivity(SearchFragment.class, null);
            ReportHelper5.reportPlayEnd();
        });
    }

    private void onFakeShowsEmpty() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("KEY_ACNHOR_CATEGORY_ID");
            // Whatever the arguments hold under this key, including nothing, replaces the initial
            // empty list.
            defaultSelectionList = (ArrayList) arguments.getSerializable("KEY_DEFAULT_SELECTION_LIST");
            if (TextUtils.isEmpty(categoryId)) {
                onWordSelected("categoryID is null");
            }
        } else {
            onWordSelected("argument is null");
        }
    }

    private void onWordSelected(@NonNull final String logInfo) {
        // The tip is posted on the main thread after 500 ms using the application context, so it
        // still shows after the activity below has finished.
        MainThreadUtils.postDelayedToMain(() -> BannerTips.showInfoTip(AppContext.getInstance().getApplication(), R.string.boot_param_invalid), 500L);

        Logger3.error("CategoryAlbumFragment", logInfo);
        getActivity().finish();
    }

    private void setupView(View container) {
        StatusBarUtils.applyTitleBarPadding(container);

        setupActionBar();

        initTabViews(container);

        // Looked up after the tabs are set up; startLoading and popOrFinish null-check it.
        frameLoading = container.findViewById(R.id.loading);
    }

    private void startLoading() {
        if (frameLoading != null) {
            frameLoading.show();
        }
    }

    /**
     * Only hides the loading frame, on both the success and the failure path.
     */
    private void popOrFinish() {
        if (frameLoading != null) {
            frameLoading.hide();
        }
    }

    private void requestAlbumList() {
        startLoading();
        CategoryService service = RadioContext.getInstance().getService(CategoryService.class);
        if (service != null) {
            // Reuses commonInfo from the last response when there is one, and marks the request as
            // a refresh.
            if (commonInfo == null) {
                commonInfo = new CommonInfo();
            }
            commonInfo.isRefresh = 1;
            // This fragment is the receiver; the answer comes back through onBizResultReceived.
            service.getAlbumListAndTab(commonInfo, categoryId, 0, defaultSelectionList, this);
        }
    }

    /**
     * Called after setupWithViewPager; each change of selection updates the content width of the
     * affected tab.
     */
    private void setTabListener() {
        tabLayout.addOnTabSelectedListener( new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab p1) {
                updateTabIcon(p1, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab p1) {
                updateTabIcon(p1, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab p1) {

            }
        });
    }

    private void setupActionBar() {
        setNavigateUp(true);

        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null) {
            // Tints the action bar with the theme colour, but only when an action bar exists.
            actionBar.setBackgroundDrawable(new ColorDrawable(ThemeUtils.getColor(getContext(), R.attr.skinB18)));
        }
    }

    private void initTabViews(View container) {
        viewPager = container.findViewById(R.id.album_tab_viewPager);
        // The adapter is created here but attached to the pager only after data arrives in
        // bindAlbumList.
        pagerAdapter = new CategoryAlbumPagerAdapter(getChildFragmentManager(), defaultSelectionList, categoryId);

        tabLayout = container.findViewById(R.id.main_tabs);
        tabRect = new Rect();
        // tabRect starts as the tab layout's hit rectangle, but each visibility check in
        // onScrollChanged overwrites it.
        tabLayout.getHitRect(tabRect);
        tabLayout.getViewTreeObserver().addOnScrollChangedListener(this);
    }


    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        // Only 18002, the album list answer, is handled; other ids are ignored.
        switch (result.getId()) {
            case 18002:
                handleAlbumList(result);
                break;
            default:
                break;
        }
    }

    private void handleAlbumList(@NonNull BizResult bizResult) {
        popOrFinish();

        GetAlbumListByCategoryRsp rsp = (GetAlbumListByCategoryRsp) bizResult.getData();
        // An empty tab list is treated as a failure even if the call itself succeeded.
        if (rsp == null || RadioUtil.isCollectionEmpty(rsp.categoryTabList)) {
            Logger3.warn("CategoryAlbumFragment", "onGetAlbumListAndTabList() failed, errorCode="
                    + bizResult.getResultCode() + " errorMsg=" + bizResult.getResultMsg());
            BannerTips.showWarningTip(getActivity(), bizResult.getResultMsg());

            showErrorTipWithAction(0, bizResult.getResultMsg(), null, true, true,
                    RadioUtil.getString3(R.string.show_click_retry),
                    new View.OnClickListener() {
                        public void onClick(View param1View) {
                            // setupView builds a fresh adapter on the same root view before the
                            // request is repeated.
                            setupView(rootView);
                            requestAlbumList();
                        }
                    });
            showErrorView(rootView);
        } else {
            resetFirstTabName(rsp);
            bindAlbumList(rsp);
        }
    }

    /**
     * Uses the first tab's name as the screen title, then replaces that tab's name with a fixed
     * label. This runs before bindAlbumList, so the pager shows the new label.
     */
    private void resetFirstTabName(@NonNull GetAlbumListByCategoryRsp rsp){
        CategoryTab categoryTab = rsp.categoryTabList.get(0);
        if(categoryTab != null) {
            setActionBarTitle(categoryTab.categoryName);
            categoryTab.categoryName = "全部";
        }
    }

    private void setActionBarTitle(CharSequence title){
        setTitle(title);
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null) {
            View view = actionBar.getCustomView();
            // The title is bolded only when the action bar's custom view is a TextView.
            if(view  instanceof TextView){
                ((TextView)view).getPaint().setFakeBoldText(true);
            }
        }
    }

    private void bindAlbumList(@NonNull GetAlbumListByCategoryRsp rsp) {
        // handleAlbumList already sends empty lists to the error path, so this branch only guards
        // direct calls.
        if (RadioUtil.isCollectionEmpty(rsp.categoryTabList)) {
            onWordSelected("数据异常，请稍后重试");
        } else {
            // Keeping the response's commonInfo lets a retry request continue from it.
            commonInfo = rsp.commonInfo;
            pagerAdapter.setTabs(rsp.categoryTabList);
            pagerAdapter.setAlbumListPair(new Pair<>(categoryId, rsp));

            // Index of the requested category, or -1 if it is not among the tabs.
            int selectedPosition = findTabIndex(rsp.categoryTabList, categoryId);
            // The member tab id comes from configuration, with a built-in default.
            String memberTabId = AppContext.getInstance().getConfigManager().getString("RadioConfig", "QQMemberCategoryTabId", "41240");

            // If the requested category is the member tab, the report fires for its own page;
            // otherwise it fires for wherever the member tab sits, or never if it is absent. For
            // example, tabs [A, member, C] opened on C set position 1.
            if(!TextUtils.isEmpty(categoryId) && TextUtils.equals(categoryId, memberTabId)){
                pagerAdapter.setSelectedPosition(selectedPosition);
            }else{
                pagerAdapter.setSelectedPosition(findTabIndex(rsp.categoryTabList, memberTabId));
            }
            // Tabs, the response and the selected position must be set before the adapter is
            // attached, because pages are built from them.
            viewPager.setAdapter(pagerAdapter);

            // An unknown category falls back to the first tab.
            if (selectedPosition == -1) {
                selectedPosition = 0;
            }
            tabCount = rsp.categoryTabList.size();
            tabLayout.setupWithViewPager(viewPager);

            viewPager.setCurrentItem(selectedPosition);

            setTabListener();

            // A restored index overrides the initial selection and is clamped to the last tab; for
            // example, a saved 7 with 5 tabs selects index 4.
            if (selectTabPosition != 0) {
                int count = tabLayout.getTabCount();
                if (count == 0) {
                    return;
                }

                if (selectTabPosition >= count) {
                    selectTabPosition = count - 1;
                }

                TabLayout.Tab tab = tabLayout.getTabAt(selectTabPosition);
                if (tab != null) {
                    tab.select();
                }
                viewPager.setCurrentItem(selectTabPosition);
            }
        }
    }

    /**
     * Linear search by categoryId that returns the first match; a null or empty id returns -1
     * without scanning.
     */
    private int findTabIndex(@NonNull ArrayList<CategoryTab> list, @Nullable String str) {
        if (!TextUtils.isEmpty(str)) {
            int size = list.size();
            for (int index = 0; index < size; ++index) {
                if (TextUtils.equals(list.get(index).categoryId, str)) {
                    return index;
                }
            }
        }

        return -1;
    }

    private void updateTabIcon(@NonNull TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        // Only custom tab views change width, and the width depends on whether the tab is
        // selected.
        if (view instanceof CustomDiscoveryTabView) {
            tab.setContentWidth(((CustomDiscoveryTabView) view).getContentWidth(selected));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if(tabLayout != null){
            // Saves the visible tab so that a recreated fragment can restore it in bindAlbumList.
            outState.putInt(SELECT_TAB_POSITION, tabLayout.getSelectedTabPosition());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The tab layout is already detached here; the listener sits on the window's observer.
        getActivity().getWindow().getDecorView().getViewTreeObserver().removeOnScrollChangedListener(this);
    }

    // Reports exposure once per tab when it scrolls into view and cancels it when it leaves.
    @Override
    public void onScrollChanged() {
        // Walks indices up to tabCount; before data is bound tabCount is 0 and nothing happens.
        for(int i = 0; i < tabCount; i++){
                View tabView = tabLayout.getTabView(i);
                if(tabView != null) {
                    // getLocalVisibleRect fills tabRect and returns true when any part of the tab
                    // is on screen.
                    if (tabView.getLocalVisibleRect(tabRect)) {
                        if (!exposedTabs.get(i)) {
                            exposedTabs.put(i, true);
                            if (!RadioUtil.isCollectionEmpty(pagerAdapter.getTabs())) {
                                // The tab index is used directly as the index into the adapter's
                                // tab list.
                                CategoryTab tab = pagerAdapter.getTabs().get(i);
                                if (tab != null) {
                                    DoReportV2Record record = ReportRecordFactory2.buildRecordType1("812", "6");
                                    ReportFieldUtil.putItemType(record, "13", tab.categoryId);
                                    // The reporter holds the tab view only through a weak
                                    // reference.
                                    ListExposureReporter.getInstance().sendDefault(record,
                                            i, ListExposureReporter.VIEW_CHECKER, new WeakReference<View>(tabView));
                                }
                            }
                        }
                    } else {
                        // Cancelling when the tab is hidden lets it be reported again after it
                        // scrolls back into view.
                        if (exposedTabs.get(i)) {
                            exposedTabs.delete(i);
                            ListExposureReporter.getInstance().cancel(i);
                        }
                    }
                }
        }
    }
}
