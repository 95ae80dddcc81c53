/*
 * Shows one tab of search results as a list, generic over the item type T that each subclass picks
 * out of a SearchRsp. onCreateView builds the list, the empty view and the recommend-word panel.
 * Once the view exists and the fragment is visible, it sends a refresh search for the activity's
 * current query through SearchService. The reply arrives in onBizResultReceived and goes to
 * handleResult. That method replaces or appends adapter rows, keeps commonInfo for paging, and
 * decides whether load-more, the feedback entry and the recommend-word footer appear. While
 * visible and resumed, it also listens to the player so the adapter can mark the current program.
 */
package com.tencent.radio.search.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.SearchRsp;
import EVBEBEX.SearchSortType;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.playback.model.program.IProgram;
import com.tencent.radio.search.service.SearchService;

import zalrenix.AiSeeH5Manager;
import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.CorrelationWordPanel;
import zalrenix.OnWordSelectListener;
import zalrenix.CostTimeReporter;
import zalrenix.FeedbackPanel;
import zalrenix.HeaderFooterAdapter;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.PlayReporter;
import zalrenix.PlayerManager2;
import zalrenix.PlayerStateListener;
import zalrenix.ProgramChangeListener;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.SearchResultAdapter;
import zalrenix.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class SearchResultBaseFragment<T> extends RadioBaseFragment
        implements PullToRefreshBase.c_2<ListView>, RadioPullToRefreshListView.OnLoadMoreListener
{
    /**
     * One reused list that stands in for a reply's missing participles. It is cleared and refilled
     * with searchKey each time, so every reply that lacked participles ends up sharing this same
     * instance.
     */
    private final ArrayList<String> participles = new ArrayList<>(1);

    /**
     * The list is bound to this wrapper, not to adapter, so it can carry a footer and show the
     * recommend-word panel as a footer view.
     */
    private HeaderFooterAdapter<SearchResultAdapter<T>> wrapperAdapter;

    /**
     * Paging state from the latest successful reply, replaced by whatever that reply carries.
     * loadMore sends it back with isRefresh set to 0.
     */
    private CommonInfo commonInfo;
    /**
     * The query captured when checkRequestCode last started a search. It is reused as the fallback
     * participle.
     */
    private String searchKey;

    private ViewGroup rootView47;
    private FrameLoading loadingView;
    private FeedbackPanel feedbackEntry;
    private CorrelationWordPanel sortPanel;
    /**
     * The last value given to setSortPanelVisible. showFeedbackEntry applies it again each time
     * the entry is shown.
     */
    private boolean sortPanelVisible;

    private RadioPullToRefreshListView listView;
    private SearchResultAdapter<T> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        rootView47 = (ViewGroup) inflater.inflate(R.layout.radio_search_result_list_layout, container, false);

        loadingView = (FrameLoading) rootView47.findViewById(R.id.loading);
        initEmptyView();
        // initListView must run first because it creates adapter and listView, and the ListView it
        // returns is the container the sort panel inflates against.
        initSortPanel(inflater, initListView());

        // Setting viewCreated before the visibility check means a setUserVisibleHint(true) that
        // came before the view existed still triggers the search here.
        viewCreated = true;
        if (getUserVisibleHint()) {
            requestDataIfVisible();
        }

        return rootView47;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registration depends on both resume and visibleToUser. The register and unregister
        // methods check listenerRegistered, so overlapping calls from here and from
        // setVisibleToUser add or remove the listener at most once.
        if (visibleToUser) {
            registerProgramListener();
        }
    }

    @Override
    public void onPause()
    {
        super.onPause();
        if (visibleToUser) {
            unregisterProgramListener();
        }
    }

    private boolean listenerRegistered = false;
    private boolean visibleToUser;

    public void setVisibleToUser(boolean visible)
    {
        // Acts only when the value changes, so repeated calls with the same value do nothing.
        if (visibleToUser != visible) {
            visibleToUser = visible;
            if (visibleToUser) {
                registerProgramListener();
            } else {
                unregisterProgramListener();
            }
        }
    }

    private void registerProgramListener()
    {
        if (!listenerRegistered) {
            listenerRegistered = true;
            PlayerManager2.getInstance().addListener(programListener);
            // Pushes the program that is playing now, so the adapter is current without waiting
            // for the next change event.
            dispatchProgram(PlayerManager2.getInstance().getPlayProgram());
        }
    }

    private void unregisterProgramListener()
    {
        if (listenerRegistered) {
            listenerRegistered = false;
            PlayerManager2.getInstance().removeListener(programListener);
        }
    }

    private void dispatchProgram(IProgram program)
    {
        // adapter is null until onCreateView runs, so program updates before that are dropped.
        if (adapter != null) {
            adapter.setProgram(program);
        }
    }

    private final PlayerStateListener programListener = new ProgramChangeListener()
    {
        @Override
        public void onProgramChanged(IProgram program)
        {
            dispatchProgram(program);
        }
    };

    public void isContentRoot()
    {
        ((SearchFragment) getParentFragment()).isContentRoot();
    }

    private ListView initListView()
    {
        listView = (RadioPullToRefreshListView) rootView47.findViewById(R.id.search_result_list);
        // The subclass value from onFakeShowsEmpty goes both to the adapter here and to every
        // search request.
        adapter = new SearchResultAdapter<>(this, onFakeShowsEmpty());
        // Pull-down refresh is off; only load-more at the bottom of the list is used.
        listView.setPullToRefreshEnabled(false);

        ListView listView47 = listView.getRefreshableView();
        wrapperAdapter = new HeaderFooterAdapter<>(adapter);
        listView47.setAdapter(wrapperAdapter);
        wrapperAdapter.setFooterEnabled(true);
        // Load-more is reset and then enabled again, so the list starts with its load-more state
        // cleared.
        listView.resetLoadMore();
        listView.setOnRefreshListener(this);
        listView.setOnLoadMoreListener(this);
        listView.enableLoadMore();

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a drag started by touch notifies the parent; fling and idle states are
                // ignored.
                if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    isContentRoot();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        listView47.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is shifted down by one before indexing the adapter, so a tap at
                // list position 3 reads adapter item 2. List position 0, and taps past the last
                // row such as on the footer, are ignored.
                position = position - 1;
                if (position >= 0 && position < adapter.getCount()) {
                    Object item = adapter.getItem(position);
                    if (item != null) {
                        onItemClick2((T) item, position);
                    }
                }
            }
        });

        return listView47;
    }

    /**
     * Called with a non-null item, and position is the adapter index after the one-place shift.
     */
    abstract void onItemClick2(T item, int position);

    /**
     * Taken from the last refresh reply. It is also sent as the request code on load-more and
     * posted along with sortTypes.
     */
    private int sortTypeId;
    private ArrayList<SearchSortType> sortTypes;

    private void initEmptyView()
    {
        // The empty view shows the subclass message. Its button reports "3" and opens a classified
        // feedback page carrying the current keyword and a feedback type of 0.
        showErrorTipWithAction(R.drawable.ic_blank_cantfind,
                onCountdownFinished(), null, true, true,
                getResources().getString(R.string.search_result_empty_button_text), view -> {
                    PlayReporter.reportCol("3");
                    Map<String, String> extraInfo = new HashMap<String, String>();
                    extraInfo.put(RadioUtil.getString3(R.string.aisee_search_key_word), getKeyword());
                    extraInfo.put(RadioUtil.getString3(R.string.aisee_feedback_type), String.valueOf(0));

                    AiSeeH5Manager.getInstance().gotoSpecificClassificationFeedback(
                            getActivity(),
                            AiSeeH5Manager.searchServiceId,
                            extraInfo
                    );
                });
    }

    /**
     * Each subclass returns its own constant, which is passed unchanged to the adapter and to the
     * search service.
     */
    abstract int onFakeShowsEmpty();

    abstract String onCountdownFinished();

    private void initSortPanel(@NonNull LayoutInflater inflater, @NonNull ViewGroup container)
    {
        SearchFragment fragment = (SearchFragment) getParentFragment();
        // Picking a non-empty recommend word sets it as the parent SearchFragment's query; empty
        // words are ignored.
        sortPanel = new CorrelationWordPanel(fragment, inflater, container);
        sortPanel.setListener(new OnWordSelectListener() {
            @Override
            public void onWordSelected(String word)
            {
                if (!TextUtils.isEmpty(word)) {
                    fragment.setQuery((CharSequence) word);
                }
            }
        });
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshView, RadioPullToRefreshListView.EventSource eventSource)
    {
        loadMore(getKeyword());
        // Returns true even when loadMore stops early because the keyword is empty or the network
        // is down.
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView refreshView)
    {

    }

    @Override
    public void a(PullToRefreshBase<ListView> refreshView)
    {
        // 下拉刷新，这里无需处理
    }

    @Override
    public void b(PullToRefreshBase<ListView> refreshView)
    {
        // Stops the spinner and shows the error view only when the adapter holds no rows.
        hideLoading();
        if (adapter.isEmpty()) {
            showErrorView(rootView47);
        }
    }

    private boolean requestPending = false;
    private boolean viewCreated = false;

    public void popOrFinish()
    {
        // Clearing this lets the next requestDataIfVisible start a new search.
        requestPending = false;
    }

    /**
     * Starts a refresh search for the activity's current query and passes requestCode to the
     * service; the visibility and retry paths use -1. The list stays hidden until handleResult
     * makes it visible again.
     */
    public void checkRequestCode(int requestCode)
    {
        Logger3.info("SearchBaseAlbumFragment", "doSearch() key = " + searchKey);
        listView.setVisibility(View.INVISIBLE);
        showLoading();
        this.searchKey = getKeyword();
        // With no keyword, no request is sent: the list stays invisible and the spinner keeps
        // running.
        if (TextUtils.isEmpty(searchKey)) {
            listView.setRefreshComplete(true);
        } else {
            // A new keyword drops the old rows so they are not shown while the new search runs.
            if (isKeywordChanged()) {
                adapter.clear();
                hideErrorView(rootView47);
            }
            hideErrorView(rootView47);
            // A fresh CommonInfo with isRefresh 1 is used here, unlike loadMore, which resends the
            // stored paging state with isRefresh 0.
            CommonInfo commonInfo = new CommonInfo();
            commonInfo.isRefresh = 1;
            requestSearch(commonInfo, searchKey, requestCode);
            // With no rows yet, the spinner is restarted and load-more is enabled again.
            if (adapter.isEmpty()) {
                hideErrorView(rootView47);
                showLoading();
                listView.enableLoadMore();
            }
        }
    }

    private void requestSearch(@NonNull CommonInfo commonInfo, @NonNull String keyword, int requestCode)
    {
        SearchService searchService = getSearchService();
        // If no service is returned, nothing is sent and the spinner started by the caller keeps
        // running.
        if (searchService != null) {
            searchService.search(commonInfo, onFakeShowsEmpty(), keyword, this, requestCode);
        }
    }

    private static SearchService getSearchService()
    {
        return (SearchService) AppContext.getInstance().getAccountService(SearchService.class);
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        super.onBizResultReceived(result);

        // Only result id 6001 is handled here; all other ids reach only the superclass.
        switch (result.getId()) {
            case 6001: {
                SearchRsp data = (SearchRsp) result.getData();
                // A reply without participles gets a one-item list holding searchKey, so
                // adapter.setData always receives a non-null list for such replies.
                if (data != null && data.participles == null) {
                    participles.clear();
                    participles.add(searchKey);
                    data.participles = participles;
                }
                handleResult(result);
                break;
            }
            default: {
                break;
            }
        }
    }

    private void loadMore(String keyword)
    {
        Logger3.info("SearchBaseAlbumFragment", "doGetMore() key = " + keyword);
        // An empty keyword does nothing, with no tip shown.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        // When offline, only a tip is shown and no request is made.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            BannerTips.showInfoTip(getActivity(), R.string.common_network_unavailable);
        } else {
            commonInfo.isRefresh = 0;
            // sortTypeId is passed as the request code for this page.
            requestSearch(commonInfo, keyword, sortTypeId);
            showFeedbackEntry();
        }
    }

    private void requestDataIfVisible()
    {
        // Posted on every call, even when requestPending skips the search, so the sort UI is
        // re-synced with this tab's last sort values.
        postSortEvent();

        // The search runs once until popOrFinish clears requestPending, for example from the retry
        // button.
        if (!requestPending) {
            hideFeedbackEntry();
            checkRequestCode(-1);
            requestPending = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser)
    {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // 此时，viewCreated有可能是false，如果在onCreateView之前就setUserVisibleHint
            // 先记录用户的可见性，在onCreateView的时候去判断
            if (viewCreated) {
                requestDataIfVisible();
            }
        } else {
            // keyword发生变化后，要清理掉adapter
            if (listView != null && isKeywordChanged()) {
                adapter.clear();
                hideErrorView(rootView47);
                // The recommend-word footer is also removed, so it does not stay under the cleared
                // list.
                wrapperAdapter.removeFooterView(sortPanel.getRootView());
            }
        }
    }

    private boolean isKeywordChanged()
    {
        // The adapter's keyword is set only in handleResult on success, so this compares the last
        // shown query with the activity's current one. Two nulls count as equal.
        return !TextUtils.equals(adapter.getKeyword(), getKeyword());
    }

    protected RadioSearchActivity getSearchActivity()
    {
        return (RadioSearchActivity) getActivity();
    }

    private String getKeyword()
    {
        RadioSearchActivity activity = getSearchActivity();
        // Returns null when the fragment is detached, since getActivity is then null.
        return activity != null ? activity.currentQuery : null;
    }

    protected void showFeedbackEntry()
    {
        // The panel is created on first use and reused afterwards.
        if (feedbackEntry == null) {
            View root = rootView47.findViewById(R.id.radio_search_feedback);
            feedbackEntry = new FeedbackPanel(this, root);
        }

        feedbackEntry.setKeyword2(getKeyword());
        feedbackEntry.setVisible(true);
        // Applies the saved sort-panel visibility again so the list's bottom padding leaves room
        // for the entry.
        updateSortPanel(sortPanelVisible);
    }

    private void hideFeedbackEntry()
    {
        if (feedbackEntry != null) {
            feedbackEntry.setVisible(false);
            // Once the entry is hidden, the list no longer needs bottom room.
            setListPadding(0);
        }
    }

    public void setSortPanelVisible(boolean visible)
    {
        sortPanelVisible = visible;
        // Applied at once only if the entry exists and its fragment is alive; otherwise the value
        // is just stored and used on the next showFeedbackEntry.
        if (feedbackEntry != null && feedbackEntry.isFragmentAlive()) {
            updateSortPanel(visible);
        }
    }

    private void updateSortPanel(boolean visible)
    {
        int sortPanelHeight = RadioUtil.getDimensionPixelSize2(R.dimen.search_result_select_sort_panel_height);
        int feedbackEntryHeight = RadioUtil.getDimensionPixelSize2(R.dimen.search_feedback_entry_height);
        // When visible, the entry sits above the sort panel and the list pads for both; when
        // hidden, it pads for the entry alone. For example, with a panel of 40px and an entry of
        // 48px, padding is 88 or 48.
        if (visible) {
            feedbackEntry.setBottomMargin(sortPanelHeight);
            setListPadding(sortPanelHeight + feedbackEntryHeight);
        } else {
            feedbackEntry.setBottomMargin(0);
            setListPadding(feedbackEntryHeight);
        }
    }

    private void setListPadding(int paddingBottom)
    {
        if (listView != null) {
            // Only the bottom padding changes; the other three sides keep their current values.
            listView.setPadding(listView.getPaddingLeft(),
                    listView.getPaddingTop(),
                    listView.getPaddingRight(), paddingBottom);
        }
    }

    private void showLoading()
    {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    protected void hideLoading()
    {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    /**
     * 如果失败，显示重试按钮
     */
    protected void onWordSelected(String errorMessage)
    {
        // The retry button hides the error view and feedback entry, clears requestPending, then
        // restarts the search with request code -1.
        showErrorTipWithAction(0, errorMessage, null, true, true, RadioUtil.getString3(R.string.show_click_retry), view -> {
            hideErrorView(rootView47);
            hideFeedbackEntry();
            popOrFinish(); // 重置状态
            checkRequestCode(-1);
        });
        showErrorView(rootView47);
    }

    /*
    * 判断列表在该方向上是否还能滚动
    * */
    public boolean canScrollVertically(int direction)
    {
        if (direction > 0) {
            if (listView != null) {
                ListView refreshableView = listView.getRefreshableView();
                if (refreshableView != null && refreshableView.isShown()) {
                    // 判断的时候仍然要考虑header和footer
                    boolean atBottom = refreshableView.getLastVisiblePosition() == (adapter.getCount());
                    // 最后一个child的底部是否与列表底部对齐
                    boolean isBottomY = false;
                    if (atBottom) {
                        View lastChild = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
                        // The list can still scroll unless the last row is visible and its bottom
                        // sits exactly on the list's bottom.
                        if (lastChild.getBottom() == refreshableView.getBottom()) {
                            isBottomY = true;
                        }
                    }
                    return !atBottom || !isBottomY;
                }
            }
        } else {
            if (listView != null) {
                ListView refreshableView = listView.getRefreshableView();
                if (refreshableView != null && refreshableView.isShown()) {
                    // An empty list does not count as at the top, so the method returns true for
                    // it.
                    boolean atTop = refreshableView.getFirstVisiblePosition() == 0 &&
                            refreshableView.getChildCount() > 0 &&
                            refreshableView.getChildAt(0).getTop() == 0;
                    return !atTop;
                }
            }
        }

        // A missing or hidden list reports false in both directions.
        return false;
    }

    private void handleResult(@NonNull BizResult result)
    {
        hideLoading();
        listView.setVisibility(View.VISIBLE);

        if (result.getSucceed()) {
            SearchRsp datas = (SearchRsp) result.getData();
            if (datas != null) {
                adapter.setKeyword(getKeyword());

                // A reply without the flag defaults to 1 and is treated as a refresh.
                int isRefresh = result.getInt("key_request_is_refresh", 1);
                if (isRefresh == 1) {
                    // A refresh replaces rows and participles, updates the sort state and posts
                    // it; a later page only appends rows.
                    adapter.setData(extractItems(datas), datas.participles);
                    sortTypeId = datas.sortTypeId;
                    sortTypes = datas.vecSortType;
                    postSortEvent();
                } else {
                    adapter.addData(extractItems(datas));
                }

                commonInfo = datas.commonInfo;
                // hasMore is used only while rows exist; an empty adapter always ends paging.
                boolean hasMoreData = commonInfo != null && commonInfo.hasMore == 1;
                if (adapter.isEmpty()) {
                    hasMoreData = false;
                }
                if (!hasMoreData) {
                    // 有结果的情况下才展示反馈入口
                    if (!adapter.isEmpty()) {
                        showFeedbackEntry();
                    }
                }

                listView.completeRefresh(true, hasMoreData, null);
                reportQuickSearch(result.getBoolean("key_request_is_need_quick", false));
                // The footer appears only with recommend words, no more pages and fewer than 4
                // rows. For example, 3 rows with hasMore 0 shows it, while 4 rows does not.
                updateRecommendWords(hasMoreData, adapter.getCount(), datas.vecRecommendWord);
            }
        } else {
            // On failure, a warning tip appears, loading finishes with the message, and
            // onWordSelected shows the retry view.
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            listView.completeRefresh(false, false, result.getResultMsg());
            onWordSelected(result.getResultMsg());
        }

        // Whenever the list ends up empty, load-more is reset, whether the reply succeeded or
        // failed.
        if (adapter.isEmpty()) {
            listView.resetLoadMore();
        }
    }

    private void reportQuickSearch(boolean isNeedQuick)
    {
        // Reports 0 when the reply's key_request_is_need_quick flag is true, else 1; a missing
        // flag counts as false.
        if (isNeedQuick) {
            CostTimeReporter.getInstance().reportCost(0);
        } else {
            CostTimeReporter.getInstance().reportCost(1);
        }
    }

    private void updateRecommendWords(boolean hasMoreData, int count, @Nullable ArrayList<String> wordList)
    {
        if (wordList != null && !hasMoreData && count < 4) {
            // Removing the footer before adding it keeps only one copy in the list.
            wrapperAdapter.removeFooterView(sortPanel.getRootView());
            wrapperAdapter.addFooterView(sortPanel.getRootView());

            sortPanel.setWords(wordList);
            PlayReporter.reportCachedEntry5();
        }
    }

    /**
     * Picks this subclass's list out of the reply; it may be null.
     */
    abstract @Nullable List<T> extractItems(@NonNull SearchRsp rsp);

    private void postSortEvent()
    {
        // sortTypes and sortTypeId stay null and 0 until the first refresh reply sets them.
        EventBus.getInstance().postNormal(new RadioEventModels.SortHolder.SortData(sortTypes, sortTypeId));
    }

}
