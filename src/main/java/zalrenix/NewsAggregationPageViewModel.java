/*
 * Shows a list of news items for one issue, with an optional banner header, filling it first from
 * a cached copy and then from the network. bind() wires the adapter, the pull-to-refresh list and
 * the locate-button scroll helper, then asks the service for the cached record, and that database
 * result always triggers a network fetch. A network reply either replaces the list and re-caches
 * it (first page) or appends to it (later pages). The reply's commonInfo is kept as the cursor for
 * the next load-more. Results come back through handleResult, keyed by the same ids the service
 * gives its tasks.
 */
package zalrenix;

import EVBEBEX.Banner;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAutoNewsDetailReq;
import EVBEBEX.GetAutoNewsDetailRsp;
import EVBEBEX.ShowInfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.business.request.RequestResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.image.ImageChooseStrategy;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.newsaggregation.model.AutoNewsDetailBiz;
import com.tencent.radio.newsaggregation.ui.NewsAggregationPageFragment;

import java.util.ArrayList;
import java.util.Set;

/**
 * 导读首页面板
 */
public class NewsAggregationPageViewModel extends FragmentViewModel {
    private static final String TAG = "NewsAggregationPageViewModel";

    //data
    private String issueId;
    private String categoryId;
    /**
     * Replaced by each first page or cached copy and by each non-empty later page; checkResult
     * tests it for emptiness to tell whether anything is on screen yet.
     */
    private ArrayList<ShowInfo> showList;
    /**
     * Banner from the last network reply or cached copy; null makes updateHeader remove the
     * header.
     */
    private Banner banner;
    /**
     * Paging cursor: null means the next fetch goes out as a first page with isRefresh=1;
     * otherwise it is the commonInfo of the last network reply, sent back unchanged to get the
     * following page.
     */
    private CommonInfo commonInfo;

    //view
    public final ObservableBoolean loading = new ObservableBoolean(false);
    private ListLoadingBinding3 layoutBinding;
    private RadioPullToRefreshListView refreshListView;
    /**
     * Exposes the header/footer wrapper to data binding; it is set once in initListView.
     */
    public final ObservableField<HeaderFooterAdapter> listAdapter = new ObservableField<>();
    private HeaderFooterAdapter<NewsAggregationListAdapter> listAdapterWrapper;
    private NewsAggregationListAdapter adapter;
    private ListView listView;
    private CoverImageBinding headerBinding;
    private NewsAggregationHeaderViewModel headerViewModel;
    private PlayListLocateButtonController listScrollHelper;

    public NewsAggregationPageViewModel(@NonNull RadioBaseFragment fragment) {
        super(fragment);
    }

    /**
     * The steps must run in this order: initAdapter creates the wrapper that initListView
     * publishes, and initListView fetches listView before initScroll attaches its scroll listener
     * to it. loading starts true and is cleared by the first cached record or network reply.
     */
    public void bind(ListLoadingBinding3 binding, String issueId, String categoryId) {
        this.issueId = issueId;
        this.categoryId = categoryId;
        this.layoutBinding = binding;
        this.refreshListView = binding.listView;
        View container = layoutBinding.getRoot();

        initAdapter();
        initListView();
        initScroll(container);

        queryDetailFromDb();
        loading.set(true);
    }

    private void initAdapter() {
        adapter = new NewsAggregationListAdapter(fragment);
        //创建adapter wrapper
        listAdapterWrapper = new HeaderFooterAdapter<>(adapter);
        //创建header
        View headerView = createHeader();
        // The header view is added here once; updateHeader later removes or re-adds this same root
        // view depending on whether a banner is present.
        listAdapterWrapper.addHeader(headerView, null, false);
    }

    /**
     * headerBinding and headerViewModel are kept in fields because updateHeader reuses both to
     * toggle the header and set its cover.
     */
    private View createHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(fragment.getActivity()),
                R.layout.radio_news_aggregation_header_layout, null, false);
        headerViewModel = new NewsAggregationHeaderViewModel(fragment);
        headerBinding.setCoverModel(headerViewModel);
        headerViewModel.setBinding(headerBinding);
        return headerBinding.getRoot();
    }

    private void initListView() {
        refreshListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshListView.setShowViewWhilePull(true);
        refreshListView.setShowViewWhileRefreshing(true);
        refreshListView.setLoadMoreEnabled(true);

        // Pull-down calls refresh(), which clears the cursor so the reply replaces the list; the
        // pull-up callback does nothing.
        refreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                refresh();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
            }
        });

        refreshListView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView, RadioPullToRefreshListView.EventSource source) {
                // Load-more sends the stored cursor, so the reply is appended as the next page;
                // handleDetailResult turns load-more off once hasMore is not 1.
                fetchNewsDetail();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView) {

            }
        });

        listView = refreshListView.getRefreshableView();
        listAdapter.set(listAdapterWrapper);
        listView.setDivider(null);
    }

    private void initScroll(@NonNull View container) {
        // The id provider lambda reads the adapter field at call time, so the helper sees whatever
        // setData or appendData last loaded.
        listScrollHelper = new PlayListLocateButtonController();

        //创建浮动按钮
        listScrollHelper.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup) container));

        //设置定位按钮的单项节目数据
        listScrollHelper.setIdMapProvider(() -> adapter.getItemIds());

        //设置控制器的滚动处理回调
        listScrollHelper.setPositionListener((int position) -> {
            // listView is assigned in initListView, which runs before this listener is installed.
            if (listView != null) {
                //滚动到新的位置
                listView.setSelection(position);
                //显示 正在播放节目提示
                LocateButtonHelper.showLocateTips();
            }
        });

        //设置列表滚动监听
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (listScrollHelper != null) {
                    // Only scroll-state changes reach the helper; per-frame onScroll events are
                    // ignored.
                    listScrollHelper.onListScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });

        //设置定位偏移量
        listScrollHelper.setPositionOffset(2);
    }

    /**
     * The reply arrives as result 30003 in handleDbDetailResult, which then starts the network
     * fetch; without a service nothing is requested and loading stays true.
     */
    private void queryDetailFromDb() {
        NewsAggregationService service = getService();
        if (service != null) {
            service.getAutoNewsDetailFromDb(issueId, this);
        }
    }

    /**
     * Builds the request from the cursor and the saved tag choice. A null or empty saved set, or
     * one containing "全部类型", sends a null tag list; otherwise the set is copied, e.g. {"A","B"}
     * becomes ["A","B"] in set iteration order.
     */
    private void fetchNewsDetail() {
        // A missing cursor means a first page; handleDetailResult replaces the field with the
        // reply's cursor.
        if (commonInfo == null) {
            commonInfo = new CommonInfo();
            commonInfo.isRefresh = 1;
        }

        NewsAggregationService service = getService();
        if (service != null) {
            Set<String> tags = service.getSelectedTags();
            ArrayList<String> tagList = new ArrayList<String>();
            if (tags == null || tags.size() == 0 || tags.contains("全部类型")) {
                tagList = null;
            } else {
                for (String tag : tags) {
                    tagList.add(tag);
                }
            }
            service.getAutoNewsDetail2(commonInfo, issueId, tagList, categoryId, this);
        } else {
            Logger3.error(TAG, "service is null");
        }
    }

    /**
     * Dropping the cursor makes fetchNewsDetail send a fresh isRefresh=1 request, so the reply
     * replaces the list and is re-cached.
     */
    public void refresh() {
        commonInfo = null;
        fetchNewsDetail();
    }

    private NewsAggregationService getService() {
        return RadioContext.getInstance().getServiceInstance(NewsAggregationService.class);
    }

    /**
     * Ids match the service's tasks: 30001 for the network detail reply and 30003 for the
     * cached-record query; any other id is ignored after the base class handles it.
     */
    @Override
    protected void handleResult(@NonNull BizResult result) {
        super.handleResult(result);
        switch (result.getId()) {
            case 30001: { //网络请求导读详情
                handleDetailResult(result);
            }
            break;
            case 30003: { //数据库查询导读详情
                handleDbDetailResult(result);
            }
            break;
            default:
                break;
        }
    }

    /**
     * The commonInfo sent with this reply's own request tells its page: if it is null or has
     * isRefresh=1, this was a first page: cache it and replace the list. Otherwise append. Then the
     * response's commonInfo becomes the next cursor.
     */
    private void handleDetailResult(BizResult result) {
        // Cleared before checkResult so loading ends on failure as well as on success.
        loading.set(false);

        if (checkResult(result)) {
            //返回结果数据
            GetAutoNewsDetailRsp rsp = (GetAutoNewsDetailRsp) result.getData();
            if (rsp != null) {
                banner = rsp.stBanner;
                // Uses the commonInfo of the request this reply answers rather than the current
                // field, which a refresh issued meanwhile may have reset.
                CommonInfo sent = ((GetAutoNewsDetailReq) ((RequestResult) result).getRequest().getData()).commonInfo;
                //下拉首次刷新或下拉刷新存数据库
                if ((sent == null) || (sent.isRefresh == 1)) {
                    //存数据库
                    AutoNewsDetailBiz autoNewsDetailBiz = new AutoNewsDetailBiz();
                    autoNewsDetailBiz.issueId = issueId;
                    autoNewsDetailBiz.getAutoNewsDetailRsp = rsp;

                    NewsAggregationService service = getService();
                    if (service != null) {
                        service.saveAutoNewsDetail(autoNewsDetailBiz);
                    }

                    //更新UI
                    showList = rsp.showList;
                    updateList();
                } else {
                    // Later pages go to the adapter without touching the cache, so only first
                    // pages are saved.
                    adapter.appendData(rsp.showList);
                    if (!RadioUtil.isCollectionEmpty(rsp.showList)) {
                        showList = rsp.showList;
                    }
                }

                // May be null, which disables load-more below and makes the next fetch a first
                // page.
                commonInfo = rsp.commonInfo;
            }
            // Example: hasMore=1 keeps load-more on, while hasMore=0 or a null cursor turns it
            // off; both calls run only for successful replies.
            refreshListView.setLoadMoreComplete(commonInfo != null && commonInfo.hasMore == 1);
            refreshListView.setLoadMoreEnabled(commonInfo != null && commonInfo.hasMore == 1);
        }

        // Runs whether or not the reply succeeded, after checkResult's own
        // setRefreshComplete(false) on failure.
        refreshListView.setRefreshComplete(true);
    }

    /**
     * On failure it shows the server message as a tip and ends the refresh; if no items are shown
     * yet, the message also goes to the fragment's onWordSelected. Callers skip every list update
     * when it returns false.
     */
    private boolean checkResult(BizResult result) {
        boolean succeed;
        if (result.getSucceed()) {
            succeed = true;
        } else {
            BannerTips.showTip(fragment.getActivity(), 2,
                    result.getResultMsg(), 1000);

            refreshListView.setRefreshComplete(false);

            if (RadioUtil.isCollectionEmpty(showList)) {
                ((NewsAggregationPageFragment) fragment).onWordSelected(result.getResultMsg());
            }

            succeed = false;
        }
        return succeed;
    }

    /**
     * Shows a cached copy when one exists for this issue and clears loading only then, so an empty
     * cache keeps loading on until the network reply. fetchNewsDetail runs at the end in every
     * case, including a failed query.
     */
    private void handleDbDetailResult(BizResult result) {
        AutoNewsDetailBiz newsDetailBiz;

        if (result.getSucceed()) {
            newsDetailBiz = (AutoNewsDetailBiz) result.getData();
            if ((newsDetailBiz != null) && (newsDetailBiz.issueId != null)) {
                loading.set(false);
                //返回结果数据
                GetAutoNewsDetailRsp rsp = newsDetailBiz.getAutoNewsDetailRsp;
                if (rsp != null) {
                    banner = rsp.stBanner;
                    showList = rsp.showList;
                    updateList();
                }
            } else {
                Logger3.error(TAG, "onGetAutoNewsDetailFromDB() newsDetailBiz is null");
            }
        } else {
            Logger3.info(TAG, "onGetAutoNewsDetailFromDB failed");
        }

        fetchNewsDetail();
    }

    /**
     * Used for first pages and cached copies; appended pages bypass it, so the header changes only
     * with those.
     */
    private void updateList() {
        adapter.setData(showList);
        updateHeader();
    }

    /**
     * Re-adds the header only when the wrapper reports no headers, avoiding a second copy; the
     * cover uses the banner picture chosen for the wide-screen image type.
     */
    private void updateHeader() {
        if (banner != null) {
            if (listAdapterWrapper.getHeaderCount() == 0) {
                listAdapterWrapper.addHeader(headerBinding.getRoot());
            }
            headerViewModel.setCoverUrl(RadioUtil.getPictureUrlByType(banner.pic, ImageChooseStrategy.
                    ImageType.TYPE_SCREEN_WIDE));
        } else {
            listAdapterWrapper.removeHeader(headerBinding.getRoot());
        }
    }

    /**
     * Only the locate-button helper is released; listScrollHelper is null before initScroll, hence
     * the check.
     */
    public void release() {
        if (listScrollHelper != null) {
            listScrollHelper.release();
        }
    }
}
