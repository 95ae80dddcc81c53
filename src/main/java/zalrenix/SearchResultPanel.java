/*
 * Presents search results as a scrollable page: a quick-area header sits above a tab strip, and
 * below it a pager of four result fragments in the fixed order shows, albums, users, broadcasts.
 * submitSearch starts a request through SearchService, with this presenter as the callback.
 * handleResult then routes the response to handleSearchResult, which picks the tab, rebuilds the
 * error-correction and quick-area header and notifies resultListener. A sort panel sits above the
 * pages. Its contents arrive through an event-bus subscription, and its visibility depends on
 * three boolean fields that the sort button, the tab mapping, page selection and the event handler
 * all read and write. The child fragments are looked up lazily from the adapter and cached.
 */
package zalrenix;

import EVBEBEX.BroadcastInfo;
import EVBEBEX.CommonInfo;
import EVBEBEX.SearchAreaItem;
import EVBEBEX.SearchRsp;
import EVBEBEX.SearchSortType;
import EVBEBEX.ShowInfo;
import EVBEBEX.UserInfo;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.widget.TabLayout;
import com.tencent.radio.common.widget.stickyheader.ScrollableLayout;
import com.tencent.radio.search.service.SearchService;
import com.tencent.radio.search.ui.RadioSearchActivity;
import com.tencent.radio.search.ui.SearchFragment;
import com.tencent.radio.search.ui.SearchResultAlbumFragment;
import com.tencent.radio.search.ui.SearchResultBaseFragment;
import com.tencent.radio.search.ui.SearchResultBroadcastFragment;
import com.tencent.radio.search.ui.SearchResultShowFragment;
import com.tencent.radio.search.ui.SearchResultUserFragment;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 搜索结果显示Presenter
 */
public class SearchResultPanel extends SearchPresenter<SearchFragment>
        implements ViewPager.OnPageChangeListener {
    /**
     * The root view passed to the constructor, cast directly; construction fails if it is not a
     * ScrollableLayout.
     */
    private ScrollableLayout scrollLayout;
    /**
     * Holds the error-correction view and the quick header, in that order. It is emptied on every
     * successful search.
     */
    private LinearLayout quickContainer;
    private TabLayout resultTabs;

    private ViewPager resultPager;
    private TabPagerAdapter tabAdapter;

    private View errorCorrectionView;
    private ClickableItemViewModel2 errorCorrectionPanel;
    private SearchQuickPanel quickPanel;

    private ImageView sortButton;
    private View sortPanelView;
    private MultiButtonViewModel sortPanelModel;

    /**
     * Set when the user closes the panel with the sort button, and when a search result picks the
     * tab. While it is set, the next sort event does not reopen the panel, and that event then
     * clears it.
     */
    private boolean sortAutoShowBlocked = false;
    /**
     * Copied from sortAutoShowBlocked on every page selection, and never cleared anywhere else. It
     * keeps a sort event that follows a tab change from reopening the panel.
     */
    private boolean sortSkipOnSelect = false;
    /**
     * Whether the user wants the panel open. It is set only by the sort button and cleared when
     * the results are hidden.
     */
    private boolean sortPanelVisible = false;

    /**
     * Supplied by the sort event. The panel and its click handlers use at most its first three
     * entries.
     */
    private ArrayList<SearchSortType> sortTypes;
    private int currentSortType;
    /**
     * The tab index chosen by the last result. Resubmitting the same query jumps back to it.
     */
    private int currentTabIndex;

    private SearchResultBaseFragment<ShowInfo> showFragment;
    private SearchResultBaseFragment<SearchAreaItem> albumFragment;
    private SearchResultBaseFragment<UserInfo> userFragment;
    private SearchResultBaseFragment<BroadcastInfo> broadcastFragment;

    /**
     * Called after a successful, non-null result has been laid out.
     */
    private SearchResultsShownListener resultListener;  // 搜索结果加载完毕的回调

    public interface SearchResultsShownListener {
        void onResultsShown();
    }

    /**
     * The presenter registers itself weakly on the event bus, which is how
     * handleShowSearchSortBtnEvent receives sort data.
     */
    public SearchResultPanel(@NonNull SearchFragment fragment, @NonNull View view) {
        super(fragment);
        initViews(view);

        EventBus.getInstance().registerWeak(this);
    }

    /**
     * The order of the init calls matters. initTabs must create tabAdapter before initViewPager
     * sets it on the pager, and the sort button's click handler uses sortPanelView, which
     * initSortPanel creates.
     */
    private void initViews(View view) {
        scrollLayout = (ScrollableLayout) view;
        quickContainer = scrollLayout.findViewById(R.id.search_result_quick_container);
        RelativeLayout tabAndSort = scrollLayout.findViewById(R.id.search_result_tab_and_sort_btn_parent_view);
        resultTabs = scrollLayout.findViewById(R.id.search_result_tab);
        quickPanel = new SearchQuickPanel(getFragment());

        initTabs();
        initViewPager();
        initSortButton();
        initSortPanel();
        initErrorCorrection();

        //用自定义的头部做拖动判断
        scrollLayout.setDraggableView(tabAndSort);
        // The outer layout only scrolls itself when the visible page's fragment cannot scroll
        // further in the requested direction. If that fragment has not been created yet, the
        // delegate returns false.
        scrollLayout.setCanScrollVerticallyDelegate(direction -> {
            SearchResultBaseFragment fragment = null;
            if (resultPager != null) {
                fragment = (SearchResultBaseFragment) tabAdapter.getExistingFragment(resultPager.getCurrentItem());
            }
            // 当内部滑动区域存在时则使用内部的滑动
            if (fragment != null && fragment.canScrollVertically(direction)) {
                return true;
            }
            return false;
        });
    }

    /**
     * Pages are added in the order show, album, user, broadcast. That order fixes indices 0–3,
     * which mapSearchType, selectTab, ensureFragments and onPageSelected all assume.
     */
    private void initTabs() {
        tabAdapter = new TabPagerAdapter(getFragment());
        tabAdapter.addPageWithArgs(SearchResultShowFragment.class, null,
                RadioUtil.getString3(R.string.search_tab_show));
        tabAdapter.addPageWithArgs(SearchResultAlbumFragment.class, null,
                RadioUtil.getString3(R.string.search_tab_album));
        tabAdapter.addPageWithArgs(SearchResultUserFragment.class, null,
                RadioUtil.getString3(R.string.search_tab_user));
        tabAdapter.addPageWithArgs(SearchResultBroadcastFragment.class, null,
                RadioUtil.getString3(R.string.search_tab_broadcast));
    }

    private void initViewPager() {
        resultPager = scrollLayout.findViewById(R.id.search_result_viewPager);
        resultPager.setAdapter(tabAdapter);
        resultTabs.setupWithViewPager(resultPager);
        // A limit of count minus one, which is 3 for four pages, keeps every page alive instead of
        // destroying off-screen ones. The cached fragment references therefore stay valid across
        // tab switches.
        resultPager.setOffscreenPageLimit(tabAdapter.getCount() - 1);
        resultPager.addOnPageChangeListener(this);
    }

    private void initSortButton() {
        sortButton = scrollLayout.findViewById(R.id.search_result_sort_btn);
        // Toggles the panel based on its actual visibility. Closing it blocks the next sort event
        // from reopening it. Opening it clears that block, refreshes the button texts from the
        // current sortTypes and tells every fragment the panel is shown.
        sortButton.setOnClickListener(v -> {
            PlayReporter.reportCol("7");
            ensureFragments();

            if (sortPanelView.getVisibility() == View.VISIBLE) {
                sortPanelView.setVisibility(View.GONE);
                sortAutoShowBlocked = true;
                sortPanelVisible = false;
                setFragmentsSortPanel(false);
            } else {
                sortPanelView.setVisibility(View.VISIBLE);
                sortAutoShowBlocked = false;
                sortPanelVisible = true;

                updateSortPanel();
                setFragmentsSortPanel(true);
            }
        });
    }

    private void initSortPanel() {
        RelativeLayout sortContainer = scrollLayout.findViewById(R.id.search_result_select_sort_panel_layout);
        // Binds to a layout that is already in the hierarchy rather than inflating a new one, so
        // sortPanelView is that same container.
        SearchNoticeBinding panel = DataBindingUtil.bind(sortContainer);
        sortPanelModel = new MultiButtonViewModel(getFragment());
        panel.setItem(sortPanelModel);
        sortPanelView = panel.getRoot();

        bindSortPanelActions();
    }

    private void initErrorCorrection() {
        LayoutInflater inflater = getFragment().getActivity().getLayoutInflater();
        // Inflated but not attached. showErrorCorrection adds it to quickContainer only when the
        // response carries a corrected word.
        AbstractSearchTitleBinding panel = DataBindingUtil.inflate(inflater, R.layout
                .radio_search_result_error_correction_layout, scrollLayout, false);
        errorCorrectionPanel = new ClickableItemViewModel2(getFragment());
        panel.setItem(errorCorrectionPanel);
        errorCorrectionView = panel.getRoot();
    }

    /**
     * The parent's handling always runs first. Only result id 6001 is treated as a search response
     * here; other ids are ignored.
     */
    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);
        switch (result.getId()) {
            case 6001:
                handleSearchResult(result);
                break;
            default:
                break;
        }
    }

    /**
     * Hiding the results also clears sortPanelVisible, so a later sort event cannot reopen the
     * panel until the user taps the sort button again.
     */
    public void setResultVisible(boolean visible) {
        scrollLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            sortPanelVisible = false;
            sortPanelView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns false only for an empty keyword, after showing a tip. A keyword equal to the
     * activity's currentQuery sends no new request: the pager only returns to the tab of the last
     * result. Any other keyword starts a fresh request with correction flag 0.
     */
    public boolean submitSearch(String keyWord) {
        if (TextUtils.isEmpty(keyWord)) {
            BannerTips.showInfoTip(getFragment().getActivity(), R.string.search_tips);
            return false;
        } else if (keyWord.equals(((RadioSearchActivity) getFragment().getActivity()).currentQuery)) {
            getFragment().isContentRoot();
            getFragment().checkRequestCode(2);
            if (resultPager == null) {
                return true;
            }
            resultPager.setCurrentItem(currentTabIndex);
            return true;
        }
        getFragment().popOrFinish();
        getFragment().checkRequestCode(1);
        requestSearch(keyWord, 0);
        return true;
    }

    /**
     * The view is scrolled back to the top before anything else. A null payload is logged and
     * stops processing, so the tabs, header and listener stay untouched. A failed request shows a
     * retry error instead.
     */
    private void handleSearchResult(@NonNull BizResult result) {
        if (result.getSucceed()) {
            scrollLayout.scrollTo(0, 0);
            getFragment().checkRequestCode(2);
            SearchRsp rsp = (SearchRsp) result.getData();
            if (rsp == null) {
                Logger3.warn("SearchResultPanel", "dispatchResult() rsp is null " );
                return;
            }

            rsp.participles = resolveWords(rsp.participles);
            // mapSearchType also blocks the automatic sort reopen and updates the child fragments,
            // so it must run before the pager moves.
            int position = currentTabIndex = mapSearchType(rsp.searchType);
            resultPager.setCurrentItem(position);

            // The container is rebuilt in a fixed order: the error-correction row first, if there
            // is one, then the quick header, only when the quick-area list is non-empty.
            quickContainer.removeAllViews();
            showErrorCorrection((CharSequence) rsp.strSerachWordCorrect);
            ArrayList<SearchAreaItem> quickAreaList = rsp.quickAreaList;
            if (!RadioUtil.isCollectionEmpty(quickAreaList)) {
                quickContainer.addView(quickPanel.getHeaderView());
                quickPanel.renderQuickAreas(getKeyword(), quickAreaList, rsp.participles);
                PlayReporter.reportCachedEntry1();
            }
            if (resultListener != null) {
                resultListener.onResultsShown();
            }
        } else {
            getFragment().showRetryError(result.getResultMsg());
        }
    }

    /**
     * Maps the response's searchType to a tab index: 1 to 1 (albums), 4 to 2 (users), 8 to 3
     * (broadcasts), and anything else, such as 0 or 2, to 0 (shows). As a side effect it sets
     * sortAutoShowBlocked and runs selectTab.
     */
    private int mapSearchType(int searchType) {
        int index;
        switch (searchType) {
            case 1:
                index = 1;
                break;
            case 4:
                index = 2;
                break;
            case 8:
                index = 3;
                break;
            default:
                index = 0;
                break;
        }

        sortAutoShowBlocked = true;
        selectTab(index);
        return index;
    }

    /**
     * Hides the sort panel in every fragment, calls popOrFinish on each cached fragment and marks
     * only the fragment at the given index as visible to the user. Fragments the adapter has not
     * created yet stay null and are skipped.
     */
    private void selectTab(int type) {
        ensureFragments();
        setFragmentsSortPanel(false);

        if (showFragment != null) {
            showFragment.popOrFinish();
            showFragment.setUserVisibleHint(type == 0);
        }
        if (albumFragment != null) {
            albumFragment.popOrFinish();
            albumFragment.setUserVisibleHint(type == 1);
        }
        if (userFragment != null) {
            userFragment.popOrFinish();
            userFragment.setUserVisibleHint(type == 2);
        }
        if (broadcastFragment != null) {
            broadcastFragment.popOrFinish();
            broadcastFragment.setUserVisibleHint(type == 3);
        }
    }

    /**
     * Fills each null slot from the adapter by fixed index. A page not created yet stays null and
     * is looked up again on the next call. Once found, a reference is never refreshed.
     */
    private void ensureFragments() {
        if (showFragment == null) {
            showFragment = (SearchResultShowFragment) tabAdapter.getExistingFragment(0);
        }
        if (albumFragment == null) {
            albumFragment = (SearchResultAlbumFragment) tabAdapter.getExistingFragment(1);
        }
        if (userFragment == null) {
            userFragment = (SearchResultUserFragment) tabAdapter.getExistingFragment(2);
        }
        if (broadcastFragment == null) {
            broadcastFragment = (SearchResultBroadcastFragment) tabAdapter.getExistingFragment(3);
        }
    }

    private void setFragmentsSortPanel(boolean isShow) {
        if (showFragment != null) {
            showFragment.setSortPanelVisible(isShow);
        }
        if (albumFragment != null) {
            albumFragment.setSortPanelVisible(isShow);
        }
        if (userFragment != null) {
            userFragment.setSortPanelVisible(isShow);
        }
        if (broadcastFragment != null) {
            broadcastFragment.setSortPanelVisible(isShow);
        }
    }

    /**
     * An empty or null corrected word adds nothing. The current keyword is captured when the row
     * is built, so a click re-searches that original keyword with correction flag 1, even if the
     * keyword has changed since.
     */
    private void showErrorCorrection(CharSequence recommendWord) {
        if (TextUtils.isEmpty(recommendWord)) return;

        String key = getKeyword();
        PlayReporter.reportCachedEntry6();

        quickContainer.addView(errorCorrectionView);

        errorCorrectionPanel.setClickListener(view -> {    //点击纠错结果
            requestSearch(key, 1);
            PlayReporter.reportEntry6();
            String descFormat = RadioUtil.getFormattedString(R.string.search_result_select_error_correction_desc, key);
            view.setContentDescription(descFormat);
        });

        String displayKey = RadioUtil.getFormattedString(R.string.search_result_recommend_word_info, recommendWord);
        // The corrected word is highlighted inside the formatted sentence by matching its text.
        // The original keyword goes in the subtitle.
        CharSequence displayRecommend = SpanHelper.highlightKeyword(RadioUtil.getColor2(R.color.skin_bt1), displayKey, recommendWord.toString());
        errorCorrectionPanel.title.set(displayRecommend);
        errorCorrectionPanel.subtitle.set(key);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Each page selection copies the current block flag into sortSkipOnSelect and reports the
     * column for that tab. Indices outside 0–3 report nothing.
     */
    @Override
    public void onPageSelected(int position) {
        sortSkipOnSelect = sortAutoShowBlocked;
        switch (position) {
            case 0: PlayReporter.reportCol("11"); break;
            case 1: PlayReporter.reportCol("12"); break;
            case 2: PlayReporter.reportCol("13"); break;
            case 3: PlayReporter.reportCol("14"); break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Each of the three buttons marks only itself as selected, reads the sort id from the matching
     * index of sortTypes (0, 1 or 2), asks the visible fragment to reload with that id and reports
     * the choice with its own column code.
     */
    private void bindSortPanelActions() {
        sortPanelModel.setFirstClickListener(view -> {
            sortPanelModel.firstVisible.set(true);
            sortPanelModel.secondVisible.set(false);
            sortPanelModel.thirdVisible.set(false);

            int sortId = getSortId(sortTypes.get(0));
            refreshCurrentFragment(sortId);

            PlayReporter.reportColIndex("8", sortId);
        });

        sortPanelModel.setSecondClickListener(view -> {
            sortPanelModel.firstVisible.set(false);
            sortPanelModel.secondVisible.set(true);
            sortPanelModel.thirdVisible.set(false);

            int sortId = getSortId(sortTypes.get(1));
            refreshCurrentFragment(sortId);

            PlayReporter.reportColIndex("9", sortId);
        });

        sortPanelModel.setThirdClickListener(view -> {
            sortPanelModel.firstVisible.set(false);
            sortPanelModel.secondVisible.set(false);
            sortPanelModel.thirdVisible.set(true);

            int sortId = getSortId(sortTypes.get(2));
            refreshCurrentFragment(sortId);

            PlayReporter.reportColIndex("10", sortId);
        });
    }

    /**
     * Stores the keyword before the request so that later results and the correction row read it
     * through getKeyword. The request is marked as a refresh and sent from offset 0. If the
     * service cannot be obtained, nothing is sent.
     */
    private void requestSearch(@NonNull String key, @SearchService.SearchKeyWordIfCorrect int ifCorrect) {
        getFragment().updateFocusListener();
        setKeyword(key);

        CommonInfo commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        SearchService service = (SearchService) AppContext.getInstance().getAccountService(SearchService.class);
        if (service != null) {
            service.search(commonInfo, 0, key, true, this, ifCorrect);
        }
    }

    private void refreshCurrentFragment(int sortId) {
        SearchResultBaseFragment fragment = currentFragment();
        if (fragment != null) {
            fragment.checkRequestCode(sortId);
        }
    }

    /**
     * Returns null when the adapter has not created the fragment for the current pager position.
     */
    private SearchResultBaseFragment currentFragment() {
        return (SearchResultBaseFragment) tabAdapter.getExistingFragment(resultPager.getCurrentItem());
    }

    /**
     * Fills one, two or three buttons from sortTypes and marks as selected the one whose id equals
     * currentSortType. An empty or null list, or one with more than three entries, leaves the
     * panel unchanged. Example: with ids 1 and 2 and currentSortType 2, only the second button is
     * marked.
     */
    private void updateSortPanel() {
        if (RadioUtil.isCollectionEmpty(sortTypes)) return;

        int sortSize = sortTypes.size();
        if (sortSize == 1) {
            SearchSortType sortType = sortTypes.get(0);

            sortPanelModel.firstText.set(getSortName(sortType));
            sortPanelModel.firstVisible.set(currentSortType == getSortId(sortType));
        } else if (sortSize == 2) {
            SearchSortType type0 = sortTypes.get(0);
            SearchSortType type1 = sortTypes.get(1);

            sortPanelModel.firstText.set(getSortName(type0));
            sortPanelModel.secondText.set(getSortName(sortTypes.get(1)));
            sortPanelModel.firstVisible.set(currentSortType == getSortId(type0));
            sortPanelModel.secondVisible.set(currentSortType == getSortId(type1));
        } else if (sortSize == 3) {
            SearchSortType type0 = sortTypes.get(0);
            SearchSortType type1 = sortTypes.get(1);
            SearchSortType type2 = sortTypes.get(2);

            sortPanelModel.firstText.set(getSortName(type0));
            sortPanelModel.secondText.set(getSortName(type1));
            sortPanelModel.thirdText.set(getSortName(type2));
            sortPanelModel.firstVisible.set(currentSortType == getSortId(type0));
            sortPanelModel.secondVisible.set(currentSortType == getSortId(type1));
            sortPanelModel.thirdVisible.set(currentSortType == getSortId(type2));
        }
    }

    @Nullable
    private String getSortName(SearchSortType type) {
        return type != null ? type.sortTypeName : null;
    }

    /**
     * A null type yields -1, which matches no id the panel marks as selected.
     */
    private int getSortId(SearchSortType type) {
        return (int) (type != null ? type.sortTypeId : -1);
    }

    /**
     * The sort button is shown exactly when the event carries a non-empty sortTypes list;
     * otherwise both the button and the panel are hidden. The panel reopens on its own only if the
     * user left it open, no result or manual close has blocked it and the last page change was not
     * blocked. Either way, the block is cleared after any non-empty event.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleShowSearchSortBtnEvent(@NonNull RadioEventModels.SortHolder.SortData data) {
        sortTypes = data.sortTypes;

        if (!RadioUtil.isCollectionEmpty(sortTypes)) {
            sortButton.setVisibility(View.VISIBLE);
            currentSortType = data.position;

            if (!sortAutoShowBlocked && !sortSkipOnSelect && sortPanelVisible) {
                sortPanelView.setVisibility(View.VISIBLE);
                updateSortPanel();
            }

            sortAutoShowBlocked = false;
        } else {
            sortButton.setVisibility(View.GONE);
            sortPanelView.setVisibility(View.GONE);
        }
    }

    public void setResultListener(SearchResultsShownListener listener){
        this.resultListener = listener;
    }
}
