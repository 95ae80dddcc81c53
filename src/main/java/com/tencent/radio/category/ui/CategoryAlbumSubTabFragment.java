/*
 * Shows one category's album list, which pages in from a category service, and runs in one of two
 * modes picked by a launch argument. In the default mode it builds level-two filter rows and an
 * optional level-three row from the decoded category tab, and shows a tag bar of the current
 * choices. That header collapses and expands as the coordinator layout scrolls. Expand and
 * collapse requests go out as bus events, which this fragment also receives to redraw its header.
 * In three-level-label mode it drops the filters and shows a titled page with a search action.
 * Both modes send a first-page request that clears paging, then load-more requests that reuse the
 * server's last CommonInfo.
 */
package com.tencent.radio.category.ui;

import EVBEBEX.AdvertiseInfo;
import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.CategoryFilter;
import EVBEBEX.CategoryFilterInfo;
import EVBEBEX.CategoryFilterOption;
import EVBEBEX.CategoryTab;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAlbumListByCategoryRsp;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.view.MenuItemCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.category.adapter.CategoryFilterListAdapter;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.nestedscroll.RadioCoordinatorLayout;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.search.ui.SearchFragment;

import zalrenix.AppContext;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.CategoryAlbumAdapter;
import zalrenix.CategoryAlbumData;
import zalrenix.CategoryService;
import zalrenix.DismissViewModel;
import zalrenix.CategoryFilterItemViewModel;
import zalrenix.RadioEventModels;
import zalrenix.DisplayUtils;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;
import zalrenix.ToastUtils;
import zalrenix.TextOnlyBaseBinding;
import zalrenix.RecyclerBaseBinding;
import zalrenix.CoordinatorPageBinding;
import zalrenix.CardItemBinding;
import zalrenix.VipReportUtil;
import zalrenix.CategoryQqMemberCardGuide;
import zalrenix.ReportHelper5;
import zalrenix.WupCodec;
import kotlin.jvm.functions.Function2;
import zalrenix.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class CategoryAlbumSubTabFragment extends RadioBaseFragment
        implements DismissViewModel.DismissListener, CategoryFilterItemViewModel.FilterSelectListener
{
    private static final String TAG = "CategoryAlbumSubTabFragment";

    /**
     * Bundle key for the first visible list position, written in onSaveInstanceState and read back
     * in onCreate.
     */
    private static final String FIRST_VIEW_POSITION = "FIRST_VIEW_POSITION";
    private static final String KEY_DEFAULT_SELECTION_LIST = "KEY_DEFAULT_SELECTION_LIST";
    /**
     * Id matched in onClick so that clicks on this view send a different report code from clicks
     * on any other view.
     */
    @IdRes
    private static final int LOADING_VIEW_ID = R.id.show_all_button;
    /**
     * Passed as the page size on every first-page and load-more request.
     */
    private static final int ONLY_LOAD_MORE_ALBUM_PAGE_SIZE = 0;

    /**
     * Starts as the response decoded from the arguments, and is replaced by each first page shown.
     */
    private GetAlbumListByCategoryRsp albumListRsp;
    private RadioPullToRefreshRecycleView albumListView;
    private CategoryAlbumAdapter albumAdapter;
    private RadioCoordinatorLayout coordinatorLayout;

    private CategoryTab categoryTab;
    private ViewGroup filterContainer;
    private ViewGroup optionContainer;
    private int firstViewPosition = 0;
    /**
     * Paging state, set only from the commonInfo of the latest response; load-more proceeds only
     * while this is true and commonInfo is non-null.
     */
    private boolean hasMore;
    private CommonInfo commonInfo;
    /**
     * Guards showEmptyView so the empty-state view is built and installed once per fragment
     * instance.
     */
    private boolean emptyViewShown = false;
    /**
     * True when the category tab has level-three entries; decides the header padding and the row
     * counts in updateHeaderHeight.
     */
    private boolean levelThreeShown = false;
    /**
     * Whether the filter options are expanded; starts from a launch argument, then follows the
     * expand and collapse events received from the bus.
     */
    private boolean filterOpen = false;

    /**
     * Lets the member-guide header view be added and its exposure be reported only the first time
     * a member-tab list is shown.
     */
    private boolean firstLoad = true;

    /**
     * Pixel sizes computed once in the static block: one filter row (45dp), and the taller header
     * used when a level-three row exists (85dp).
     */
    private final static int FILTER_ROW_HEIGHT;
    private final static int FILTER_LEVEL_THREE_HEIGHT;

    /**
     * Root of the inflated page; the error view is shown and hidden on this view.
     */
    private ViewGroup rootView14;
    /**
     * View model bound to the page; its visible, alpha, position, selected and showMore fields
     * carry the header state that the layout binds to.
     */
    private DismissViewModel filterState;
    /**
     * Single outside listener told about each expand or collapse; setFilterToggleListener replaces
     * any earlier one.
     */
    private FilterToggleListener listener;

    /**
     * One entry per level-two filter, holding the option chosen now; sent with each request in
     * default mode and left null in label mode.
     */
    private ArrayList<CategoryFilter> selectedFilters;
    /**
     * Option choices passed in the arguments; buildFilters prefers these over each filter's first
     * option.
     */
    private ArrayList<CategoryFilter> defaultSelectionList;

    /**
     * Chooses the mode: true gives the titled label page with no filters, false gives the filtered
     * sub-tab.
     */
    private boolean fromThreeLevelLabel;
    private String title4;
    private String categoryId;

    /**
     * Drives the member-card guide view; register and unregister are paired with onCreateView and
     * onDestroyView.
     */
    public final CategoryQqMemberCardGuide exposureHelper = new CategoryQqMemberCardGuide(this);
    /**
     * Inflates the member-guide card bound to exposureHelper; handed to the adapter as an extra
     * header view in showAlbumList.
     */
    private Function2<LayoutInflater, ViewGroup, View> memberGuideInflater = (inflater, group) -> {
        CardItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_category_qq_member_guide_layout, group, false);
        binding.setItem(exposureHelper);
        return binding.getRoot();
    };

    /**
     * Callback for outside code that needs to track whether the filter header is expanded (true)
     * or collapsed (false).
     */
    public interface FilterToggleListener {
        void onToggle(boolean bOpen);
    }

    static {
        // Runs once when the class loads: it links this fragment to its host activity and turns
        // the dp heights into pixels for all instances.
        registerHostActivity(CategoryAlbumSubTabFragment.class, CategoryAlbumActivity.class);
        FILTER_ROW_HEIGHT = DisplayUtils.dpToPx(45f);
        FILTER_LEVEL_THREE_HEIGHT = DisplayUtils.dpToPx(85f);
    }
    /**
     * Restores the saved scroll position before the arguments are read; scrollToSavedPosition
     * applies it once data arrives.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            firstViewPosition = savedInstanceState.getInt(FIRST_VIEW_POSITION);
        }
        loadArguments();
    }

    /**
     * Decodes the category tab and a possible first response from byte arrays, then checks the
     * arguments for the chosen mode. Label mode needs a non-empty category id argument. Default
     * mode needs a tab with a non-empty categoryId, and that id then replaces the argument. Any
     * failure goes to onWordSelected and returns before the filters are built.
     */
    private void loadArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            onWordSelected("argument is null");
            return;
        }
        categoryTab = WupCodec.decode(CategoryTab.class,
                bundle.getByteArray("key_category_tab"));
        albumListRsp = WupCodec.decode(GetAlbumListByCategoryRsp.class,
                bundle.getByteArray("key_category_album_rsp"));
        defaultSelectionList = (ArrayList<CategoryFilter>) bundle.getSerializable(KEY_DEFAULT_SELECTION_LIST);
        categoryId = bundle.getString("key_category_id");
        title4 = bundle.getString("key_title");
        fromThreeLevelLabel = bundle.getBoolean("key_is_from_three_level_label", false);
        filterOpen = bundle.getBoolean("key_is_open_filter_option", false);
        // Label mode checks only the id argument, because it never reads the tab; default mode
        // reads categoryTab everywhere, so the tab itself must be present.
        if (fromThreeLevelLabel) {
            if (TextUtils.isEmpty(categoryId)) {
                onWordSelected("FromThreeLevelLabel mCategoryID is null");
                return;
            }
        } else {
            if (categoryTab == null ||
                    TextUtils.isEmpty(categoryTab.categoryId)) {
                onWordSelected("mCategoryTab or categoryId is null");
                return;
            }
        }

        if (!fromThreeLevelLabel) {
            categoryId = categoryTab.categoryId;
            buildFilters();
        } else {
            // Only label mode adds the search menu item; default mode builds the filter choices
            // instead.
            setHasOptionsMenu(true);
        }
    }

    /**
     * Handles bad launch arguments: it logs the message, finishes the host activity, and posts the
     * invalid-parameter toast 500 ms later on the main thread, so the toast does not depend on
     * this fragment being alive.
     */
    private void onWordSelected(@NonNull String msg) {
        MainThreadUtils.postDelayedToMain(() -> {
            ToastUtils.showInfoTip(AppContext.getInstance().getApplication(),
                    R.string.boot_param_invalid);
        }, 500L);
        Logger3.error(TAG, msg);
        getActivity().finish();
    }

    /**
     * Builds selectedFilters with one entry for each non-null filter info, in tab order. An entry
     * takes the matching default choice if there is one, or else the first non-null option; if
     * every option is null, its optionData stays null. For example, options [null, Pop, Rock] with
     * a default of Rock give Rock, and with no default give Pop.
     */
    private void buildFilters() {
        int size = RadioUtil.getCollectionSize(categoryTab.vecCategoryFilterOptionList);
        if (size == 0) {
            Logger3.warn(TAG, "categoryFilterOptionList size is 0");
            return;
        }
        selectedFilters = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            CategoryFilterInfo filterInfo = categoryTab.vecCategoryFilterOptionList.get(i);
            if (filterInfo == null) {
                continue;
            }
            CategoryFilter filterItem = new CategoryFilter();
            filterItem.filterId = filterInfo.filterId;
            CategoryFilterOption foundItem = findMatchingOption(filterInfo.optionList, filterItem.filterId);
            if (foundItem != null) {
                filterItem.optionData = foundItem;
            } else {
                int optionSize = RadioUtil.getCollectionSize(filterInfo.optionList);
                for (int j = 0; j < optionSize; j++) {
                    CategoryFilterOption optionData = filterInfo.optionList.get(j);
                    if (optionData != null) {
                        filterItem.optionData = optionData;
                        break;
                    }
                }
            }
            selectedFilters.add(filterItem);
        }
    }

    /**
     * Returns the option in optionList whose optionId equals that of a default choice with the
     * same filterId. It returns null when either list is empty or nothing matches. Default entries
     * with null optionData are skipped, and the first match found in default-list order wins.
     */
    @Nullable
    private CategoryFilterOption findMatchingOption(@Nullable ArrayList<CategoryFilterOption> optionList, int filterId) {
        if (RadioUtil.isCollectionEmpty(defaultSelectionList) || RadioUtil.isCollectionEmpty(optionList)) {
            return null;
        }
        int defaultSize = RadioUtil.getCollectionSize(defaultSelectionList);
        for (int i = 0; i < defaultSize; i++) {
            CategoryFilter defaultFilter = defaultSelectionList.get(i);
            if (defaultFilter == null || defaultFilter.filterId != filterId) {
                continue;
            }
            int optionSize = RadioUtil.getCollectionSize(optionList);
            for (int j = 0; j < optionSize; j++) {
                CategoryFilterOption optionData = optionList.get(j);
                if (optionData != null && defaultFilter.optionData != null && optionData.optionId == defaultFilter.optionData.optionId) {
                    return optionData;
                }
            }
        }
        return null;
    }

    /**
     * Binds the page view model before any header setup, since later steps read and write its
     * fields. The event bus is registered only in default mode and unregistered under the same
     * condition in onDestroyView. A passed-in response that has albums is shown at once; otherwise
     * a first-page request is sent.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater _inflater = LayoutInflater.from(getContext());
        CoordinatorPageBinding binding = DataBindingUtil.inflate(_inflater, R.layout.radio_album_sub_tab_fragment, container, false);
        filterState = new DismissViewModel(this);
        filterState.showHint.set(fromThreeLevelLabel);
        filterState.setListener(this);
        // The collapsed bar is visible only while the options are closed, so it starts as the
        // inverse of the launch argument.
        filterState.visible.set(!filterOpen);
        binding.setViewModel(filterState);

        rootView14 = (ViewGroup) binding.getRoot();

        setupHeaderViews(binding);
        if (!fromThreeLevelLabel) {
            EventBus.getInstance().register(this);
        }
        if (albumListRsp != null && !RadioUtil.isCollectionEmpty(albumListRsp.itemAlbumCollectionList)) {
            showAlbumList(albumListRsp);
        } else {
            requestAlbumList();
        }
        exposureHelper.register();
        return rootView14;
    }

    /**
     * The order matters here. buildLevelTwoFilters and setupLevelThree set filterState.selected
     * and levelThreeShown, which setupScrollView and updateHeaderHeight then read. The album list
     * must exist first, because the other steps use albumListView.
     */
    private void setupHeaderViews(CoordinatorPageBinding binding) {
        setupAlbumList(binding);
        if (fromThreeLevelLabel) {
            StatusBarUtils.applyStatusBarTheme(getActivity());
            StatusBarUtils.applyTitleBarPadding(rootView14);
            setupActionBar();
            setTitle(title4);
        } else {
            optionContainer = binding.mContainer;
            filterContainer = binding.mContainerTwo;
            buildFilterTags();
            buildLevelTwoFilters();
            setupLevelThree(binding);
        }
        setupScrollView(binding);
        updateHeaderHeight();
    }

    /**
     * Sets filterState.position from the screen height. In label mode the value is the full screen
     * height. When the collapsed bar is visible, it is the screen height minus one or two 45dp
     * rows. Otherwise it is half of what remains after countFilterRows rows. For example, with a
     * 1920px screen, 45dp = 135px and three filter rows plus a level-three row, the result is
     * (1920 - 540) / 2 = 690.
     */
    private void updateHeaderHeight() {
        if (!fromThreeLevelLabel) {
            if (filterState.visible.get()) {
                int rows = levelThreeShown ? 2 : 1;
                int remaining = DisplayUtils.getScreenHeight() - rows * DisplayUtils.dpToPx(45f);
                filterState.position.set(remaining);
            } else {
                int rows = countFilterRows();
                int contentHeight = (rows) * DisplayUtils.dpToPx(45f);
                filterState.position.set((DisplayUtils.getScreenHeight() - contentHeight) / 2);
            }
        } else {
            filterState.position.set(DisplayUtils.getScreenHeight());
        }
    }

    /**
     * Reached only in label mode, where setHasOptionsMenu was enabled; it adds one always-visible
     * search item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        final String hint3 = RadioUtil.getString3(R.string.search);
        MenuItem item = menu.add(Menu.NONE, 0, 0, hint3);
        MenuItemCompat.setShowAsAction(item, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        item.setTitle(hint3);
        setupSearchAction(item, hint3);
    }

    /**
     * Uses a themed ImageView as the item's action view, so clicks go to this view's listener,
     * which opens SearchFragment and sends a report with the category id.
     */
    private void setupSearchAction(MenuItem menuItem, String hint) {
        ImageView view = new ImageView(getActivity());
        view.setImageResource(ThemeUtils.getResourceId(getContext(), R.attr.skin_navbar_search));
        view.setPadding(0, 0, RadioUtil.getDimensionPixelSize2(R.dimen.radio_title_bar_search_padding_right), 0);
        view.setContentDescription(hint);
        menuItem.setActionView(view);
        view.setOnClickListener(v -> {
            startFragment(SearchFragment.class, (Bundle) null);
            ReportHelper5.report361(categoryId);
        });
    }

    /**
     * Saves the first visible adapter position; this assumes the view exists and that its layout
     * manager is a LinearLayoutManager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        int position = ((LinearLayoutManager)albumListView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
        outState.putInt(FIRST_VIEW_POSITION, position);
        super.onSaveInstanceState(outState);
    }

    /**
     * Wires load-more paging and the adapter. The adapter gets the "3003" argument only in default
     * mode, and a placeholder string when the category id is null.
     */
    private void setupAlbumList(CoordinatorPageBinding binding) {
        albumListView = binding.mRefreshView;
        albumListView.setEnableLoadMore(true);
        albumListView.setOnLoadMoreListener(new RadioPullToRefreshRecycleView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource eventSource) {
                Logger3.debug(TAG, "onLoadMore() showList for album");
                // Paging reuses the CommonInfo last returned by the server, with isRefresh 0
                // marking a next-page request. A response without commonInfo leaves it null and
                // hasMore false, so no further page is expected.
                if (hasMore && commonInfo != null) {
                    commonInfo.isRefresh = 0;
                    CategoryService albumService = getAlbumListService();
                    if (albumService != null) {
                        if (!fromThreeLevelLabel) {
                            albumService.getMoreAlbumList(commonInfo, categoryTab.categoryId, ONLY_LOAD_MORE_ALBUM_PAGE_SIZE, selectedFilters, CategoryAlbumSubTabFragment.this);
                        } else {
                            albumService.getMoreAlbumList(commonInfo, categoryId, ONLY_LOAD_MORE_ALBUM_PAGE_SIZE, null, CategoryAlbumSubTabFragment.this);
                        }
                    }
                }
                // The return value tells the widget whether more pages exist, even when no request
                // could be sent.
                return hasMore;
            }
        });
        // The widget's mode is set to DISABLED, while load-more stays enabled above.
        albumListView.setMode(RadioPullToRefreshRecycleView.Mode.DISABLED);

        albumAdapter = new CategoryAlbumAdapter(this, fromThreeLevelLabel ? null : "3003", categoryId != null ? categoryId : "empty_categoryID");

        albumListView.setAdapter(albumAdapter);
        if (!fromThreeLevelLabel) {
            // Each data change in default mode re-applies the open or closed header state 500 ms
            // later, so the header matches the new list content.
            albumAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    super.onChanged();
                    scheduleFilterStateUpdate(500L);
                }
            });
        }
    }

    /**
     * Restores the host's background and, when an action bar exists, paints it with the skinB18
     * theme colour.
     */
    private void setupActionBar() {
        deliverResult().restoreBackground();
        setNavigateUp(true);
        ActionBar actionBar = deliverResult().getActionBar();
        if (actionBar != null) {
            final Drawable drawable = new ColorDrawable(ThemeUtils.getColor(getContext(), R.attr.skinB18));
            actionBar.setBackgroundDrawable(drawable);
        }
    }

    /**
     * Rebuilds the tag bar: one tag for each filter that has a chosen option, skipping options
     * named like the "all" string, with only the first tag checked. When exactly one tag results
     * and the first filter has a chosen option, an unchecked "all" tag is appended. For example,
     * [Rock, All] gives "Rock" (checked) then "All".
     */
    private void buildFilterTags() {
        if (getActivity() == null) {
            Logger3.warn(TAG, " activity  is null");
            return;
        }
        filterContainer.removeAllViews();

        int tagCount = 0;
        boolean firstRow = true;
        int filterSize = RadioUtil.getCollectionSize(selectedFilters);
        for (int i = 0; i < filterSize; i++) {
            CategoryFilter filter = selectedFilters.get(i);
            if (!isFilterSelected(filter)) {
                continue;
            }
            final String tagString = filter.optionData.name;
            if (TextUtils.equals(RadioUtil.getString3(R.string.category_filtered_all), tagString)) {
                continue;
            }
            addFilterTag(tagString, firstRow);
            firstRow = false;
            tagCount++;
        }

        if (tagCount == 1) {
            if (isFilterSelected(selectedFilters.get(0))) {
                addFilterTag(RadioUtil.getString3(R.string.category_filtered_all), false);
            }
        }
    }

    /**
     * Adds one tag view to filterContainer with the given title and checked flag, and with this
     * fragment as its click handler.
     */
    private void addFilterTag(String s, boolean b) {
        TextOnlyBaseBinding tag = inflateFilterTag(filterContainer, this);
        CategoryFilterItemViewModel itemVm = tag.getViewModel();
        itemVm.title.set(s);
        itemVm.checked.set(b);
        itemVm.setClickListener(this);
        filterContainer.addView(tag.getRoot());
    }

    /**
     * A filter counts as selected when it has a chosen option; a null filter is not selected.
     */
    private static boolean isFilterSelected(CategoryFilter filter) {
        return filter != null && filter.optionData != null;
    }

    /**
     * Inflates a filter tag whose view model starts in the selected state; the caller sets its
     * title and checked flag.
     */
    @NonNull
    private static TextOnlyBaseBinding inflateFilterTag(@NonNull ViewGroup container,
                                                        @NonNull RadioBaseFragment fragment) {
        TextOnlyBaseBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.category_filter_item, container, false);
        CategoryFilterItemViewModel viewModel = new CategoryFilterItemViewModel(fragment, 0);
        viewModel.selected.set(true);
        binding.setViewModel(viewModel);
        return binding;
    }

    /**
     * Shows the level-three row only when the tab has entries, and passes no selection listener,
     * so picks in that row do not reach onFilterSelected. Setting levelThreeShown and
     * filterState.selected here changes the header padding and turns on the collapsing scroll.
     */
    private void setupLevelThree(CoordinatorPageBinding binding) {
        if (!RadioUtil.isCollectionEmpty(categoryTab.vecCategoryLevelThree)) {
            RecyclerView recyclerView = binding.mIncludeTopBar.recyclerView;
            setupFilterList(recyclerView, null, this);
            CategoryFilterListAdapter adapter = (CategoryFilterListAdapter) recyclerView.getAdapter();
            adapter.setLevelThreeList(categoryTab.vecCategoryLevelThree);
            binding.mFrame.setVisibility(View.VISIBLE);

            levelThreeShown = true;
            filterState.selected.set(true);
        } else {
            binding.mFrame.setVisibility(View.GONE);
            levelThreeShown = false;
        }
    }

    /**
     * Sets up a horizontal, non-nested-scrolling list with a fresh CategoryFilterListAdapter.
     * Recycling children on detach returns their views to the recycled pool when the list is
     * detached.
     */
    private static void setupFilterList(@NonNull RecyclerView recyclerView,
                                        @Nullable CategoryFilterItemViewModel.FilterSelectListener listener,
                                        @NonNull RadioBaseFragment fragment) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        CategoryFilterListAdapter listAdapter = new CategoryFilterListAdapter(fragment);
        listAdapter.setOnFilterSelectedListener(listener);
        recyclerView.setAdapter(listAdapter);
    }

    /**
     * Stores the new option on the first filter whose id matches, then re-requests page one with
     * the updated choices and reports the pick. An unknown filterId changes nothing and sends no
     * request.
     */
    @Override
    public void onFilterSelected(CategoryFilterOption filterOption, int filterId, boolean bNoLimit) {
        int size = RadioUtil.getCollectionSize(selectedFilters);
        for (int i = 0; i < size; i++) {
            CategoryFilter filter = selectedFilters.get(i);
            if (filter == null) {
                continue;
            }
            if (filter.filterId == filterId) {
                filter.optionData = filterOption;
                requestAlbumList();
                ReportHelper5.reportWithReserve("9", filterOption.name, categoryId);
                break;
            }
        }
    }

    private static CategoryService getAlbumListService() {
        return RadioContext.getInstance().getService(CategoryService.class);
    }

    /**
     * Sends a first-page request, with isRefresh 1 on the reused or new CommonInfo. Default mode
     * sends the tab id and the current filters; label mode sends the id argument and no filters.
     * The list is hidden behind the loading state only when the adapter is empty, so a filter
     * change on a filled list keeps the old items visible until the reply arrives.
     */
    private void requestAlbumList() {
        if (commonInfo == null) {
            commonInfo = new CommonInfo();
        }
        commonInfo.isRefresh = 1;
        CategoryService albumService = getAlbumListService();
        if (albumService != null) {
            if (!fromThreeLevelLabel) {
                albumService.getAlbumListNoTab(commonInfo, categoryTab.categoryId, ONLY_LOAD_MORE_ALBUM_PAGE_SIZE, selectedFilters,  CategoryAlbumSubTabFragment.this);
            } else {
                albumService.getAlbumListNoTab(commonInfo, categoryId, ONLY_LOAD_MORE_ALBUM_PAGE_SIZE, null, CategoryAlbumSubTabFragment.this);
            }
        }
        if (albumAdapter != null && albumAdapter.getItemCount() <= 0) {
            albumListView.setVisibility(View.GONE);
            showLoadingState();
        }
    }

    /**
     * Routes service replies by id: 18002 goes to the first-page handler and 18003 to the
     * load-more handler.
     */
    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        switch (result.getId()) {
            case 18002:
                handleFirstPageResult(result);
                break;
            case 18003:
                handleLoadMoreResult(result);
                break;
            default:
                Logger3.warn(TAG, "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    /**
     * A null or empty page ends paging, whatever its result code. Otherwise the items are
     * appended, and paging continues only while the reply's commonInfo has hasMore equal to 1.
     */
    private void handleLoadMoreResult(@NonNull BizResult result) {
        GetAlbumListByCategoryRsp rsp = (GetAlbumListByCategoryRsp) result.getData();
        if (rsp == null || RadioUtil.isCollectionEmpty(rsp.itemAlbumCollectionList)) {
            Logger3.warn(TAG,
                    "onGetAlbumListByCategory() failed, errorCode=" + result.getResultCode() + " errorMsg="
                            + result.getResultMsg());
            setLoadMoreState(false);
            return;
        }
        hasMore = rsp.commonInfo != null && rsp.commonInfo.hasMore == 1;
        commonInfo = rsp.commonInfo;
        albumAdapter.addData(buildListItems(rsp, true));
        setLoadMoreState(hasMore);
    }

    /**
     * Finishes the pending load-more and turns further load-more on or off with the same flag.
     */
    private void setLoadMoreState(boolean more) {
        albumListView.setLoadMoreComplete(more);
        albumListView.setEnableLoadMore(more);
    }

    /**
     * Always ends the loading state and shows the list. On failure it stops paging and shows a
     * toast; the error view with a retry button appears only when no items are shown, and retry
     * hides it and sends page one again. On success it installs the empty view and replaces the
     * list data.
     */
    private void handleFirstPageResult(@NonNull BizResult result) {
        hideLoadingState();
        albumListView.setVisibility(View.VISIBLE);
        GetAlbumListByCategoryRsp rsp = (GetAlbumListByCategoryRsp) result.getData();
        if (!result.getSucceed() || result.getResultCode() != 0) {
            Logger3.warn(TAG, "onGetAlbumListByCategory() failed, errorCode=" + result.getResultCode() + " errorMsg="
                    + result.getResultMsg());
            setLoadMoreState(false);
            ToastUtils.showWarningTip(getActivity(), result.getResultMsg());
            if (albumAdapter != null && albumAdapter.getItemCount() <= 0) {
                showErrorTipWithAction(
                        0,
                        result.getResultMsg(),
                        null,
                        true,
                        true,
                        RadioUtil.getString3(R.string.show_click_retry),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CategoryAlbumSubTabFragment.this.hideErrorView(rootView14);
                                requestAlbumList();
                            }
                        });
                showErrorView(rootView14);
            }
        } else {
            showEmptyView();
            showAlbumList(rsp);
        }
    }

    /**
     * The empty view is installed on the list's custom-empty slot once. In default mode it is
     * wrapped in a NestedScrollView with a top padding of half of 85dp, which keeps it movable
     * inside the coordinator.
     */
    private void showEmptyView() {
        if (!emptyViewShown) {
            NoDataEmptyView emptyView = new NoDataEmptyView(getContext());
            emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            emptyView.setIcon(R.drawable.ic_blank_noplay);
            emptyView.setMessage(RadioUtil.getString3(R.string.category_filtered_no_data), (String) null);
            if (!fromThreeLevelLabel) {
                NestedScrollView scrollView = new NestedScrollView(getContext());
                scrollView.setPadding(0, DisplayUtils.dpToPx(85f) / 2, 0, 0);
                scrollView.addView(emptyView);
                albumListView.setCustomEmptyView(scrollView);
            } else {
                albumListView.setCustomEmptyView(emptyView);
            }
            emptyViewShown = true;
        }
    }

    /**
     * Row count used for the half-screen header position: one row per filter entry, plus one for
     * the level-three row.
     */
    private int countFilterRows() {
        int filterSize = RadioUtil.getCollectionSize(selectedFilters);
        if (levelThreeShown) {
            filterSize += 1;
        }
        return filterSize;
    }

    /**
     * Replaces the list with this response, takes its paging state, and keeps it as albumListRsp.
     * For the member tab, the guide card is added and its exposure reported only on the first
     * load; its visibility and refresh are set on every load. For other tabs the card is hidden.
     */
    private void showAlbumList(GetAlbumListByCategoryRsp rsp) {
        hasMore = rsp.commonInfo != null && rsp.commonInfo.hasMore == 1;
        commonInfo = rsp.commonInfo;
        albumAdapter.setData(buildListItems(rsp, false));
        setLoadMoreState(hasMore);

        albumListRsp = rsp;
        scrollToSavedPosition();
        if (isQQMemberTab()) {
            if (firstLoad) {
                firstLoad = false;
                VipReportUtil.reportExpose("401", "10166");
                albumAdapter.addExtraView(memberGuideInflater, Integer.MIN_VALUE, null);
            }
            exposureHelper.getVisible().set(true);
            exposureHelper.refresh();
        } else {
            exposureHelper.getVisible().set(false);
        }
    }

    /**
     * Sets the view model's showMore flag, which stands for the loading state here; the flag is
     * cleared again in handleFirstPageResult.
     */
    private void showLoadingState() {
        if (filterState != null) {
            filterState.showMore.set(true);
        }
    }

    private void hideLoadingState() {
        if (filterState != null) {
            filterState.showMore.set(false);
        }
    }

    /**
     * Any click on a view wired to this fragment sends report "7" for LOADING_VIEW_ID or "8"
     * otherwise, then asks for the filters to expand.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case LOADING_VIEW_ID:
                ReportHelper5.reportAlbum812("7", categoryId);
                break;
            default:
                ReportHelper5.reportAlbum812("8", categoryId);
                break;
        }
        setFilterExpanded(true);
    }

    /**
     * Adds one option row per filter info that has options, and marks the view model selected as
     * soon as the tab lists any filter info. All the rows share one RecycledViewPool. Each row's
     * starting selection is looked up in selectedFilters, so buildFilters must have run first.
     */
    private void buildLevelTwoFilters() {
        if (getActivity() == null || categoryTab == null) {
            Logger3.warn(TAG, " activity is null or mCategoryTab is null");
            return;
        }
        optionContainer.removeAllViews();
        int optionCount = RadioUtil.getCollectionSize(categoryTab.vecCategoryFilterOptionList);
        if (optionCount > 0) {
            filterState.selected.set(true);
            RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
            for (int i = 0; i < optionCount; i++) {
                CategoryFilterInfo filterInfo = categoryTab.vecCategoryFilterOptionList.get(i);
                if (filterInfo == null || RadioUtil.isCollectionEmpty(filterInfo.optionList)) {
                    continue;
                }
                RecyclerBaseBinding optionBinding = inflateFilterRow(viewPool, optionContainer);

                RecyclerView optionRv = optionBinding.recyclerView;

                setupFilterList(optionRv, this, this);
                CategoryFilterListAdapter optionAdapter = (CategoryFilterListAdapter) optionRv.getAdapter();
                optionAdapter.setFilterInfo(filterInfo);
                optionAdapter.setSelectedPosition(findSelectedOptionIndex(filterInfo.filterId, filterInfo.optionList));
                optionContainer.addView(optionBinding.getRoot());
            }
        }
    }

    /**
     * Returns the index in filterList of the option chosen for filterId, or 0 when that filter has
     * no chosen option, is absent, or its option is not found. For example, a chosen optionId 7 in
     * a list with ids [1, 4, 7] gives 2.
     */
    private int findSelectedOptionIndex(int filterId, @NonNull ArrayList<CategoryFilterOption> filterList) {
        for (@SuppressWarnings("LocalCanBeFinal")
             CategoryFilter filter : selectedFilters) {
            if (filter.filterId != filterId) {
                continue;
            }

            if (filter.optionData == null) {
                return 0;
            } else {
                int filterSize = RadioUtil.getCollectionSize(filterList);
                for (int i = 0; i < filterSize; i++) {
                    CategoryFilterOption optionItem = filterList.get(i);
                    if (optionItem != null && optionItem.optionId == filter.optionData.optionId) {
                        return i;
                    }
                }
            }
        }
        return 0;
    }

    /**
     * Change animations are turned off, so rebinding a row's items on selection does not play a
     * change animation. The shared pool lets the rows reuse each other's item views.
     */
    @NonNull
    private static RecyclerBaseBinding inflateFilterRow(RecyclerView.RecycledViewPool viewPool, ViewGroup container) {
        RecyclerBaseBinding rootBinding = DataBindingUtil.inflate(
                LayoutInflater.from(container.getContext()),
                R.layout.category_filter_recycler_view, container, false);
        if (rootBinding.recyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) rootBinding.recyclerView.getItemAnimator()).
                    setSupportsChangeAnimations(false);
        }
        rootBinding.recyclerView.setRecycledViewPool(viewPool);
        return rootBinding;
    }

    /**
     * Collapsing behaviour applies only in default mode and only when some filter or level-three
     * row was built; otherwise the coordinator gets no top padding.
     */
    private void setupScrollView(CoordinatorPageBinding binding) {
        coordinatorLayout = binding.mCoordinator;
        if (!fromThreeLevelLabel && filterState.selected.get()) {
            setupCollapsingScroll();
        } else {
            coordinatorLayout.setScrollTopPadding(0);
        }
    }

    /**
     * Sets the top padding to the header height, turns scroll-down off, and applies the starting
     * open or closed state after 500 ms. The scroll listener turns position into progress = y /
     * (pull-down padding + range). For example, y 297 with padding 0 and range 300 gives 0.99,
     * which collapses the header; below that, the collapsed bar is hidden. In both cases the
     * header fades with alpha 1 - progress. When scrolling stops, the header collapses.
     */
    private void setupCollapsingScroll() {
        coordinatorLayout.setScrollTopPadding(getHeaderPadding(levelThreeShown));
        coordinatorLayout.setIsScrollDownEnable(false);
        scheduleFilterStateUpdate(500L);
        coordinatorLayout.setOnScrollListener((listView, y, range) -> {
            // Skips zero ranges, which would divide by zero, and negative offsets, which would
            // give progress below 0.
            if (range == 0 || y < 0) {
                return;
            }
            float progress = (float) y / (coordinatorLayout.getPullDownPaddingTop() + range);
            if (filterState != null) {
                if (progress >= 0.99f) {
                    setFilterExpanded(false);
                } else {
                    filterState.visible.set(false);
                }
                filterState.alpha.set(1 - progress);
            }
        });
        coordinatorLayout.setOnScrollStopListener(() -> {
            setFilterExpanded(false);
        });
        setupTouchListener();
    }

    /**
     * Picks the taller 85dp header when a level-three row is shown, and the 45dp single row
     * otherwise.
     */
    private static int getHeaderPadding(boolean levelThreeShown) {
        return levelThreeShown ? FILTER_LEVEL_THREE_HEIGHT : FILTER_ROW_HEIGHT;
    }

    /**
     * Compares the category id with a configured member-tab id, which falls back to "41240" when
     * it is not configured; an empty id never matches.
     */
    private boolean isQQMemberTab() {
        String qqMemberTabId = AppContext.getInstance().getConfigManager().getConfig("RadioConfig", "QQMemberCategoryTabId", "41240");
        return !TextUtils.isEmpty(categoryId) && TextUtils.equals(categoryId, qqMemberTabId);
    }

    /**
     * On finger release while the coordinator is scrolled down at all, it collapses the filters
     * and consumes the event; any other touch is passed on.
     */
    private void setupTouchListener() {
        coordinatorLayout.setOnTouchListener((v, event) -> {
            boolean releaseAction = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    if (coordinatorLayout.getScrollY() > 0) {
                        setFilterExpanded(false);
                        releaseAction = true;
                    }
                    break;
                default:
                    break;
            }
            return releaseAction;
        });
    }

    /**
     * Tells the outside listener and posts the toggle event; in default mode this fragment
     * receives that event in handleFilterOpenUpdate, which applies the new state.
     */
    private void setFilterExpanded(boolean bExpanded) {
        if (listener != null) {
            listener.onToggle(bExpanded);
        }
        EventBus.getInstance().postNormal(new RadioEventModels.PlayToggleHolder.PlayToggle(bExpanded));
    }

    /**
     * Unregisters under the same mode check used for the register in onCreateView, and releases
     * the member-guide helper.
     */
    @Override
    public void onDestroyView() {
        if (!fromThreeLevelLabel) {
            EventBus.getInstance().unregister(this);
        }
        exposureHelper.unregister();
        super.onDestroyView();
    }

    /**
     * Runs on the main thread for each expand or collapse event. It records the new state,
     * rebuilds the tags, applies the state on the next posted frame, and recomputes the header
     * position. Label mode, or a missing tab, has no filter header, so the event is ignored.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleFilterOpenUpdate(@NonNull RadioEventModels.PlayToggleHolder.PlayToggle feedback) {
        if (fromThreeLevelLabel || categoryTab == null) {
            return;
        }
        filterOpen = feedback.enabled;
        buildFilterTags();
        scheduleFilterStateUpdate(0L);
        updateHeaderHeight();
    }

    /**
     * Posts to the coordinator, after the given delay, the view changes that match filterOpen.
     * Open shows the option rows at full alpha, hides the collapsed bar and scrolls to the top;
     * closed does the reverse and scrolls to the bottom. The null checks cover runs after setup
     * has been skipped, as in label mode where optionContainer stays null.
     */
    private void scheduleFilterStateUpdate(long delayMillis) {
        if (coordinatorLayout != null) {
            coordinatorLayout.postDelayed(() -> {
                if (filterState != null && coordinatorLayout != null && optionContainer != null) {
                    if (filterOpen) {
                        filterState.visible.set(false);
                        coordinatorLayout.smoothScrollToTop();
                        optionContainer.setVisibility(View.VISIBLE);
                        filterState.alpha.set(1);
                    } else {
                        filterState.visible.set(true);
                        optionContainer.setVisibility(View.GONE);
                        coordinatorLayout.scrollToBottom();
                        filterState.alpha.set(0);
                    }
                }
            }, delayMillis);
        }
    }

    /**
     * Sends report "6" each time the fragment becomes visible to the user, but only in default
     * mode where a tab exists.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && categoryTab != null) {
            ReportHelper5.reportAlbum812("6", categoryId);
        }
    }

    /**
     * Merges albums with ads keyed by 1-based list position; inserting an ad does not use up an
     * album. For example, 3 albums with an ad keyed 2 give A1, ad, A2, A3. After the loop, only
     * the lowest-keyed ad may be appended, and only when its key exceeds the final count plus one:
     * 2 albums with an ad keyed 5 give A1, A2, ad. Null album items are dropped but still advance
     * the position.
     */
    private List<CategoryAlbumData> buildListItems(@NonNull GetAlbumListByCategoryRsp rsp, boolean isGetMore) {
        List<CategoryAlbumData> list = new ArrayList<>();
        if (rsp.itemAlbumCollectionList != null) {
            int mAdInfoIndex = Integer.MAX_VALUE;
            if (rsp.mapAdvInfo != null) {
                Logger3.info("CategoryAlbumSubTabFragment", "secondary category ad size is " + rsp.mapAdvInfo.size() + "; isGetMore = " + isGetMore);
                for (Integer adIndex : rsp.mapAdvInfo.keySet()) {
                    mAdInfoIndex = adIndex < mAdInfoIndex ? adIndex : mAdInfoIndex;
                }
            }
            int index = 0;
            // ads are keyed by 1-based list position; inserting an ad does not consume an album item
            Iterator<AlbumCollectionItem> iterator = rsp.itemAlbumCollectionList.iterator();
            while (iterator.hasNext()) {
                final AdvertiseInfo adInfo = rsp.mapAdvInfo != null ? rsp.mapAdvInfo.get(index + 1) : null;
                if (adInfo != null) {
                    list.add(new CategoryAlbumData(null, adInfo));
                } else {
                    final AlbumCollectionItem item = iterator.next();
                    if (item != null) {
                        list.add(new CategoryAlbumData(item, null));
                    }
                }
                index++;
            }

            if (mAdInfoIndex != Integer.MAX_VALUE && index < (mAdInfoIndex - 1)) {
                list.add(new CategoryAlbumData(null, rsp.mapAdvInfo.get(mAdInfoIndex)));
            }
        }

        return list;
    }

    /**
     * Keeps a single listener for expand and collapse changes; a later call replaces it and null
     * clears it.
     */
    public void setFilterToggleListener(FilterToggleListener listener) {
        this.listener = listener;
    }

    /**
     * Scrolls to the restored position when it exists in the new data, or else to the top. For
     * example, a saved position of 12 with 10 items gives position 0.
     */
    private void scrollToSavedPosition() {
        final LinearLayoutManager layoutManager = (LinearLayoutManager)albumListView.getRecyclerView().getLayoutManager();
        if (firstViewPosition < albumAdapter.getItemCount()) {
            layoutManager.scrollToPositionWithOffset(firstViewPosition, 0);
        } else {
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }
}
