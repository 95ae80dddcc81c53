/*
 * Shows the special-anchor page, which has a banner and list of popular anchors followed by a
 * paged list of singer anchors. onCreate requests the cached page. When the cache arrives, the
 * fragment starts a network refresh and renders the cached copy if nothing is displayed yet. A
 * successful refresh is saved back to the cache, rebuilt into anchorList and rendered, and its
 * commonInfo becomes pageInfo for load-more, whose results are appended to the adapter. Every
 * request uses this fragment as the callback, and onBizResultReceived routes results by id.
 */
package com.tencent.radio.profile.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetSpecialSingerPageRsp;
import EVBEBEX.UserWithUpdateInfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.profile.model.SpecialAnchorBiz;

import zalrenix.AnchorListViewModel;
import zalrenix.BannerTips;
import zalrenix.LegacyLogger;
import zalrenix.LoadingListBaseBinding;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.SpecialAnchorDataHelper;
import zalrenix.SpecialAnchorItem;
import zalrenix.SpecialAnchorService;
import zalrenix.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SpecialAnchorFragment extends RadioBaseFragment
        implements RadioPullToRefreshListView.OnLoadMoreListener {
    static {
        // Runs once when the class loads and pairs this fragment with UserProfileActivity through
        // register.
        register(SpecialAnchorFragment.class, UserProfileActivity.class);
    }

    /**
     * Rows currently rendered from a full page. It is null until the first bindPageData and
     * decides whether a spinner or an error view is needed.
     */
    private ArrayList<SpecialAnchorItem> anchorList;
    /**
     * Paging info from the last page received; isRefresh 1 asks for the first page and 0 for the
     * next.
     */
    private CommonInfo pageInfo;
    /**
     * Whether the server reported more singers; load-more requests are only sent while this is
     * true.
     */
    private boolean hasMore;

    //UI
    private View rootView;
    private AnchorListViewModel adapter;
    private RadioPullToRefreshListView listView;

    @Override
    public boolean isThemeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
        // The cached-page request goes out before any view exists; handling its result is what
        // starts the network refresh.
        popOrFinish();
        LegacyLogger.debug("SpecialAnchorFragment", "onCreate() executed");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LegacyLogger.debug("SpecialAnchorFragment", "onCreateView() executed");

        // This call must come first, because onCountdownFinished pads rootView, which
        // onFakeShowsEmpty creates.
        onFakeShowsEmpty();
        onCountdownFinished();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Restores the background each time the fragment becomes visible again.
        if (hidden == false) {
            deliverResult().restoreBackground();
        }
    }

    private void onCountdownFinished() {
        setNavigateUp(true);
        deliverResult().restoreBackground();
        deliverResult().setTitleColor(-1);
        StatusBarUtils.applyTitleBarPadding(rootView);
        setTitle(RadioUtil.getString(R.string.profile_special_title));
    }

    private void onFakeShowsEmpty() {
        // The adapter is bound as the layout's loading state, and showAdapterLoading and
        // hideAdapterLoading act through it.
        LoadingListBaseBinding binding = (LoadingListBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                                                                                    R.layout.radio_special_anchor_layout,
                                                                                    null, false);
        adapter = new AnchorListViewModel(this);
        binding.setLoadingState(adapter);
        rootView = binding.getRoot();

        listView = (RadioPullToRefreshListView) rootView.findViewById(R.id.special_anchor_list);
        listView.setLoadMoreEnabled(true);
        listView.setOnLoadMoreListener(this);
    }

    /**
     * Starts a network refresh of the first page. pageInfo is created if missing and is otherwise
     * reused with isRefresh forced to 1. The spinner shows only when nothing has been rendered, so
     * a cached page stays visible during the refresh.
     */
    private void isContentRoot() {
        if (pageInfo == null) {
            pageInfo = new CommonInfo();
        }

        pageInfo.isRefresh = 1;
        SpecialAnchorService service = getSpecialService();
        if (service != null) {
            service.getSpecialSingerPage2(pageInfo, this);
        }

        if (RadioUtil.isCollectionEmpty((Collection) anchorList)) {
            showAdapterLoading();
        }
    }

    /**
     * Requests the copy stored by cacheSpecialAnchorPage.
     */
    private void popOrFinish() {
        SpecialAnchorService service = getSpecialService();
        if (service != null) {
            service.getSpecialSingerPageFromDb(this);
        }
    }

    /**
     * 将特殊主播的栏目页的缓存化，下次直接打开时直接展示
     */
    private void cacheSpecialAnchorPage(GetSpecialSingerPageRsp rsp) {
        // No callback is passed, so the outcome of the save never reaches onBizResultReceived.
        SpecialAnchorService service = getSpecialService();
        if (service != null) {
            service.saveSpecialSingerPageToDb(new SpecialAnchorBiz(rsp));
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        // Id 2047 carries a first-page response, 2050 a further page of singers and 2048 a
        // SpecialAnchorBiz; any other id is only logged.
        switch (result.getId()) {
            case 2047: {
                onSpecialPageResult(result);
                break;
            }
            case 2050: {
                onMoreSingerResult(result);
                break;
            }

            case 2048: {
                onCachedPageResult(result);
                break;
            }

            default:
                LegacyLogger.warn("SpecialAnchorFragment", "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void onSpecialPageResult(BizResult result) {
        hideAdapterLoading();
        GetSpecialSingerPageRsp rsp = (GetSpecialSingerPageRsp) result.getData();
        // A success with both popAnchor and singerAnchor empty counts as a failure as well. The
        // retry error view appears only when nothing was rendered, so a cached page stays on
        // screen; retry hides the error and calls isContentRoot again.
        if (rsp == null || result.getSucceed() == false ||
                (RadioUtil.isCollectionEmpty((Collection) rsp.popAnchor)
                        && RadioUtil.isCollectionEmpty((Collection) rsp.singerAnchor))) {
            LegacyLogger.warn("SpecialAnchorFragment", "onGetSpecialSingerPage() failed, errorCode=" +
                    result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            if (RadioUtil.isCollectionEmpty((Collection) anchorList)) {
                showErrorTipWithAction(0, result.getResultMsg(), null, true, true,
                                       RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                hideErrorView((ViewGroup) rootView);
                                isContentRoot();
                            }
                        });
                showErrorView((ViewGroup) (rootView));
            }
        } else {
            // Only responses that passed the checks above are cached.
            cacheSpecialAnchorPage(rsp);
            //刷新
            bindPageData(rsp);
            renderView();

            //分页相关：
            if (pageInfo != null) {
                // bindPageData has just set pageInfo to rsp.commonInfo. If that is null, hasMore
                // keeps its earlier value.
                hasMore = (pageInfo.hasMore == 1);                          //获取翻页标志
            }
            setLoadMoreState(hasMore);
            LegacyLogger.debug("SpecialAnchorFragment", "onGetSpecialSingerPage() succeed");
        }
    }

    private void onMoreSingerResult(BizResult result) {
        GetSpecialSingerPageRsp rsp = (GetSpecialSingerPageRsp) result.getData();
        // An empty page of singers ends load-more without touching the list.
        if (rsp == null || RadioUtil.isCollectionEmpty((Collection) rsp.singerAnchor)) {
            LegacyLogger.warn("SpecialAnchorFragment", "onGetAlbumListByCategory() failed, errorCode=" +
                    result.getResultCode() + " errorMsg=" + result.getResultMsg());
            setLoadMoreState(false);
        } else {
            //分页相关：
            if (rsp.commonInfo != null) {
                hasMore = (rsp.commonInfo.hasMore == 1);                          //获取翻页标志
            }
            // pageInfo may become null here, which stops further requests in onLoadMoreRequested.
            pageInfo = rsp.commonInfo;

            adapter.appendAnchors(SpecialAnchorDataHelper.buildSingerList(rsp.singerAnchor));
            setLoadMoreState(hasMore);
            LegacyLogger.debug("SpecialAnchorFragment", "onGetMoreSpecialSinger succeed");
        }
    }

    private void onCachedPageResult(BizResult result) {
        // The network refresh starts whatever the cache holds, so a failed or empty cache still
        // leads to a fresh page.
        isContentRoot();
        SpecialAnchorBiz biz = (SpecialAnchorBiz) result.getData();
        // A cache without popAnchor entries counts as a failure even if it holds singers.
        boolean error = biz == null || biz.mRsp == null || RadioUtil.isCollectionEmpty((Collection) biz.mRsp.popAnchor);
        if (error) {
            LegacyLogger.warn("SpecialAnchorFragment", "onGetCategoryPageForDB() failed, errorCode=" +
                    result.getResultCode() + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
        } else {
            // The cached copy is shown only if no page has been rendered, so it cannot overwrite a
            // network page that arrived first. Load-more stays off for cached data until a network
            // page sets it.
            if (RadioUtil.isCollectionEmpty((Collection) anchorList)) {
                //刷新
                bindPageData(biz.mRsp);
                renderView();
                setLoadMoreState(false);
                hideAdapterLoading();
            }
            LegacyLogger.debug("SpecialAnchorFragment", "onGetCategoryTabForDB() succeed");
        }
    }

    /**
     * Keeps the banner count below the popAnchor size, so the pop list is never empty. With 5
     * anchors and popBannerNum 5 it becomes 2, leaving 3 for the list; with 1 anchor it becomes 0.
     * Counts already below the size are left unchanged.
     */
    private static void clampPopBannerNum(GetSpecialSingerPageRsp rsp) {
        if (rsp != null && rsp.popAnchor != null && rsp.popBannerNum >= rsp.popAnchor.size()) {
            //防止删除所有引起的crash
            rsp.popBannerNum = rsp.popAnchor.size() / 2;
        }
    }

    private void bindPageData(GetSpecialSingerPageRsp rsp) {
        clampPopBannerNum(rsp);
        pageInfo = rsp.commonInfo;

        List<UserWithUpdateInfo> popBanner = null;
        List<UserWithUpdateInfo> popList = null;

        if (!RadioUtil.isCollectionEmpty((Collection) rsp.popAnchor)) {
            // The first popBannerNum entries form the banner and the rest the list. Both stay null
            // when popAnchor is empty.
            popBanner = rsp.popAnchor.subList(0, rsp.popBannerNum);     // banner
            popList = rsp.popAnchor.subList(rsp.popBannerNum, rsp.popAnchor.size());    //pop
        }

        // anchorList is replaced, not merged; singers appended by load-more go to the adapter
        // only.
        anchorList = SpecialAnchorDataHelper.buildSpecialAnchorList(popBanner, popList, rsp.singerAnchor);
    }

    private void renderView() {
        // Clears any earlier error view before rendering the rebuilt list.
        hideErrorView((ViewGroup) rootView);
        adapter.renderAnchors(anchorList);

        LegacyLogger.debug("SpecialAnchorFragment", "renderView() executed");
    }

    private void showAdapterLoading() {
        if (adapter != null) {
            adapter.startLoading();
        }
    }

    private void hideAdapterLoading() {
        if (adapter != null) {
            adapter.stopLoading();
        }
    }

    /**
     * The service is looked up on each call, and callers skip their request when it is null.
     */
    private static final SpecialAnchorService getSpecialService() {
        return RadioContext.getInstance().getService(SpecialAnchorService.class);
    }

    // ================================ 响应列表的分页 ================================

    private void setLoadMoreState(boolean hasMore) {
        // With no more pages, load-more is also reset.
        listView.setLoadMoreComplete(hasMore);
        if (!hasMore) {
            listView.resetLoadMore();
        }
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView listView,
            RadioPullToRefreshListView.EventSource eventType) {
        // The next page is requested only when hasMore is set and pageInfo exists. The return
        // value still reports hasMore, so true with a null pageInfo sends nothing.
        if (hasMore && pageInfo != null) {
            pageInfo.isRefresh = 0;     // 0 为翻页模式
            SpecialAnchorService service = getSpecialService();
            if (service != null) {
                service.getSpecialSingerPageV2(pageInfo, this);
            }
        }

        return hasMore;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView listView) {
    }

}
