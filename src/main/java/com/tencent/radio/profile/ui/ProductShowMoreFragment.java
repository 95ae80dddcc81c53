/*
 * Shows a user's full list of shows in a load-more list, first from the local cache and then from
 * the network. onCreate reads uid and sourceInfo from the arguments and asks the profile loader
 * for the cached list. That cached result is appended and immediately starts a refresh request.
 * The refresh response replaces the list, is saved back to the cache, and leaves the server's
 * paging info in commonInfo. Later pages reuse that commonInfo with isRefresh set to 0 and are
 * appended. Every request passes this fragment as the callback, so all results come back through
 * onBizResultReceived.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMineRsp;
import EVBEBEX.ShowInfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.ui.RadioBroadcastConvergeActivity;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.profile.model.ProfileProductList;

import zalrenix.BannerTips;
import zalrenix.LocateButtonHelper;
import zalrenix.Logger;
import zalrenix.NetworkUtils;
import zalrenix.PlayListLocateButtonController;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ShowInfoListAdapter;
import zalrenix.StatusBarUtils;
import zalrenix.AlbumDetailLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 查看更多节目列表
 */
public class ProductShowMoreFragment extends RadioBaseFragment {
    static {
        // Runs once when the class loads and pairs this fragment with
        // RadioBroadcastConvergeActivity through register.
        register(ProductShowMoreFragment.class, RadioBroadcastConvergeActivity.class);
    }

    private FrameLoading loadingView;
    /**
     * Set from the cache request until its result arrives. loadingView is still null in onCreate,
     * so initViews uses this flag to start the spinner if the view is built while the request is
     * pending.
     */
    private boolean localReadPending;

    private String uid;
    private RadioPullToRefreshListView listView;
    private View rootView;
    /**
     * Paging state sent with each network request. It is null until the first refresh is issued
     * and is replaced by the server's copy after each successful page; isRefresh 1 asks for a
     * refresh and 0 for the next page.
     */
    private CommonInfo commonInfo;
    private ShowInfoListAdapter adapter;
    /**
     * Single list backing the adapter. Cached shows and later pages are appended to it, and a
     * successful refresh clears it first.
     */
    private List<ShowInfo> showList = new ArrayList<>();
    private String sourceInfo;
    private PlayListLocateButtonController scrollHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        requestUserProducts();
        setHideOnBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.radio_broadcast_category_list_detail, container, false);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootview) {
        onFakeShowsEmpty();

        listView = (RadioPullToRefreshListView) rootview.findViewById(R.id.category_list_detail);
        StatusBarUtils.applyStatusBarPaddingToList(listView.getRefreshableView());
        listView.setLoadMoreEnabled(true);
        // Pull-down refresh is turned off, so the list only grows through load-more, which calls
        // loadMoreProducts.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new ShowInfoListAdapter(this);
        adapter.setSourcePageId("28");
        adapter.setSourceRefId("5");
        listView.getRefreshableView().setAdapter(adapter);
        listView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView listView,
                    RadioPullToRefreshListView.EventSource eventSource) {
                loadMoreProducts();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView listView) {

            }
        });
        listView.setDefaultEmptyViewEnabled(true);
        initScrollHelper(rootview);
        loadingView = (FrameLoading) rootview.findViewById(R.id.loading);
        // The cache request may have started before the view existed, when isContentRoot had no
        // spinner to start; the spinner is started here instead.
        if (localReadPending) {
            isContentRoot();
        }
    }

    private void initScrollHelper(View view) {
        scrollHelper = new PlayListLocateButtonController();
        scrollHelper.setFloatingButton(LocateButtonHelper.createLocateButton((ViewGroup) view));
        // The controller reads show positions from the adapter each time it needs them, so it sees
        // the list as it grows.
        scrollHelper.setIdMapProvider(() -> adapter.getShowPositions());
        scrollHelper.setPositionOffset(1);
        // When the locate controller reports a position, the list jumps to it and a tip is shown.
        // The null check covers a callback that arrives without a list.
        scrollHelper.setPositionListener(position -> {
            if (listView != null) {
                listView.getRefreshableView().setSelection(position);
                LocateButtonHelper.showLocateTips();
            }
        });
        // Only scroll-state changes are forwarded to the controller; onScroll is left empty.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                scrollHelper.onListScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
            }
        });
    }

    private void onFakeShowsEmpty() {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitle(RadioUtil.getString(R.string.profile_product_show_more_title));
    }

    /**
     * Starts the loading spinner. It does nothing before initViews, because loadingView is still
     * null then.
     */
    private void isContentRoot() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    /**
     * Stops the spinner; it is called once the cached list has arrived.
     */
    private void popOrFinish() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }


    /**
     * 读取跳转本Fragment时指定的参数。
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            uid = args.getString("key_uid");
            // An empty uid only raises a tip and a log entry; requests still go out with that uid.
            if (TextUtils.isEmpty(uid)) {
                BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
                Logger.error("ProductShowMoreFragment", "argument is null");
            }
            sourceInfo = args.getString("key_source_info");
        }
    }

    /**
     * Only the cache is asked here; the network refresh starts from onProductListResult, so it
     * waits for the cache result. If the loader is missing, nothing is requested at all.
     */
    private void requestUserProducts() {
        if (getProfileService() != null) {
            localReadPending = true;
            getProfileService().getProductListFromDb(uid, this); //先从DB拿
            isContentRoot();
        }
    }

    private void refreshProductList() {
        // A fresh CommonInfo with isRefresh 1 asks for the first page and discards any earlier
        // paging state.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        AlbumDetailLoader service = getProfileService();
        if (service != null) {
            service.getMine2(commonInfo, uid, 4, this, sourceInfo);
        }
    }

    private void loadMoreProducts() {
        // Load-more needs the commonInfo from a previous page. If the last response carried no
        // commonInfo, load-more does nothing.
        if (commonInfo != null) {
            commonInfo.isRefresh = 0;
            if (getProfileService() != null) {
                getProfileService().getMine2(commonInfo, uid, 4, this, sourceInfo);
            }
        }
    }

    private AlbumDetailLoader getProfileService() {
        return RadioContext.getInstance().getService(AlbumDetailLoader.class);
    }

    private void onProductListResult(BizResult result) {
        localReadPending = false;
        popOrFinish();
        // Cached shows are appended without clearing. The network refresh follows in every case,
        // even when the cache data is null or has no shows.
        ProfileProductList data = (ProfileProductList) result.getData();
        if (data != null && data.productData != null && data.productData.showList != null) {
            showList.addAll(data.productData.showList);
            adapter.setShows(showList);
        }
        refreshProductList();
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        super.onBizResultReceived(result);
        // Id 2010 results carry a GetMineRsp page and id 2015 results a ProfileProductList. Other
        // ids are ignored after the base class has seen them.
        switch (result.getId()) {
            case 2010:
                onProductPageResult(result);

                break;
            case 2015:
                onProductListResult(result);
                break;
            default:
                break;
        }
    }

    /**
     * 更多的节目列表进入时，刷新或加载列表
     */
    private void onProductPageResult(BizResult result) {
        if (checkResultSucceed(result)) {
            GetMineRsp data = (GetMineRsp) result.getData();
            if (data != null) {
                // A success without a productList changes nothing, not even the list's refresh or
                // load-more state.
                if (data.productList != null) {
                    // A null commonInfo is treated as a refresh too. On refresh the page is
                    // written to the cache and showList is cleared, so cached shows are replaced
                    // rather than duplicated. A hasMore of 1 keeps load-more available, while 0
                    // ends it.
                    if (commonInfo == null || commonInfo.isRefresh == 1) {
                        AlbumDetailLoader service = getProfileService();
                        if (service != null) {
                            service.saveProductList(new ProfileProductList(uid, data.productList, data.commonInfo),
                                                    this);
                        }
                        showList.clear();

                        if (data.commonInfo != null) {
                            listView.completeRefresh(true, data.commonInfo.hasMore != 0, "");
                        }
                    } else if (data.commonInfo != null) {
                        listView.setLoadMoreComplete(data.commonInfo.hasMore != 0);
                    }
                    // Keeps the server's paging info for the next loadMoreProducts call, whichever
                    // mode this response came from.
                    commonInfo = data.commonInfo;
                    if (data.productList.showList != null) {
                        showList.addAll(data.productList.showList);
                    }
                    adapter.setShows(showList);
                }
            }
        } else if (commonInfo != null) {
            // A failure is only reported to the list once a network request has been issued. For a
            // failed refresh, the empty view's icon separates having no network from other
            // failures before the refresh is marked failed.
            if (commonInfo.isRefresh == 1) {
                //为了区分出是网络原因还是其他原因导致的无响应，处理网络图标为无网络图标
                if (!NetworkUtils.isNetworkConnected(getActivity())) {
                    if (listView.getDefaultEmptyView() != null) {
                        listView.getDefaultEmptyView().setIcon(R.drawable.ic_blank_noweb);
                    }
                } else {
                    if (listView.getDefaultEmptyView() != null) {
                        listView.getDefaultEmptyView().setIcon(R.drawable.ic_blank_lose);
                    }
                }
                listView.setRefreshCompleteWithMessage(false, result.getResultMsg());
            } else {
                // A failed next page is reported with the server message. commonInfo is left
                // unchanged, so the same page can be asked for again.
                listView.completeLoadMore(true, result.getResultMsg());
            }
        }
    }

    /**
     * On failure a banner with the server message is shown before returning false, so callers do
     * not report it again.
     */
    private boolean checkResultSucceed(BizResult result) {
        if (result.getSucceed()) {
            return true;
        } else {
            BannerTips.showTip(getActivity(), 2, result.getResultMsg(), 1000);
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the locate controller before the base teardown; scrollHelper is null if the
        // view was never created.
        if (scrollHelper != null) {
            scrollHelper.release();
        }
        super.onDestroy();
    }
}
