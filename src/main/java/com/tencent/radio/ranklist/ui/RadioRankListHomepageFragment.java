/*
 * Shows the rank-list home page as a list of columns, backed by a cached response and a network
 * request through RankListManager. onCreate reads the list type from the arguments and asks the
 * manager to load its cache, with this fragment as the listener. Results reach handleResult by id.
 * Id 21011 shows any cached columns and then always starts a request, and id 21001 either applies
 * and caches the response or, on failure, shows a toast and a retry view. The commonInfo from the
 * last response goes out with the next request, and lastRefreshTime lets setUserVisibleHint reload
 * only once a remotely configured interval has passed.
 */
package com.tencent.radio.ranklist.ui;

import zalrenix.StatusBarUtils;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetRankListRsp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.ranklist.model.RankListHomePageBiz;

import zalrenix.ConfigManager;
import zalrenix.RadioContext;
import zalrenix.Logger;
import zalrenix.FeatureSwitch;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;
import zalrenix.RankListAdapter;
import zalrenix.RankListReporter;
import zalrenix.RankListManager;
import zalrenix.TimeCheckManager;

public class RadioRankListHomepageFragment extends RadioBaseFragment {

    static {
        // Ties this fragment class to its hosting activity once, when the class is loaded.
        registerActivity(RadioRankListHomepageFragment.class, RadioRankListHomepageActivity.class);
    }

    public static final String LOG_TAG = RadioRankListHomepageFragment.class.getSimpleName();

    /**
     * Taken from the RANKLIST_TYPE argument, 0 when it is absent; it is passed to every cache
     * load, request and cache save.
     */
    private int rankListType = 0;
    /**
     * Stays 0 until the first successful 21001 result, so shouldRefresh finds the page stale and
     * the first visible hint triggers a load.
     */
    private long lastRefreshTime;

    private ViewGroup container;
    private FrameLoading loadingView;
    private RadioPullToRefreshListView listView;
    private RankListAdapter adapter;

    // ranklist manager
    private RankListManager rankListManager;

    // common info of the last response
    private CommonInfo commonInfo;

    // region life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
        initRankListManager();
        setBizListenerEnabled(true);
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            rankListType = arguments.getInt("RANKLIST_TYPE", 0);
        }
    }

    private void initRankListManager() {
        rankListManager = getRankListManager();
        if (rankListManager != null) {
            // The fragment is the listener, so the cached data arrives later in handleResult
            // rather than being returned here.
            rankListManager.loadCache(rankListType, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RankListReporter.reportEnter();
        this.container = (ViewGroup) inflater.inflate(R.layout.radio_ranklist_list_homepage_layout, container, false);
        initViews(this.container);
        return this.container;
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }
    // endregion

    // region load data

    private void loadRankList() {
        // The manager is fetched again on each call instead of trusting the field, and nothing is
        // requested when it is null.
        rankListManager = getRankListManager();
        if (rankListManager != null) {
            rankListManager.requestRankList(commonInfo, rankListType, this);
            // The spinner appears only while the list is empty, so a refresh over cached columns
            // stays quiet; adapter is still null before onCreateView.
            if (adapter != null && adapter.getCount() <= 0) {
                showLoading();
                hideEmptyView(container);
            }
        }
    }
    // endregion

    // region view manage
    private void initViews(View view) {
        if (FeatureSwitch.isEnabled()) {
            StatusBarUtils.applyStatusBarPadding(view);
        }

        initTitleBar();

        listView = (RadioPullToRefreshListView) view.findViewById(R.id.rank_list);
        // Pull-to-refresh stays disabled, but completeRefresh is still called after each
        // successful load to report hasMore.
        disablePullToRefresh();

        adapter = new RankListAdapter(this);
        ((ListView) listView.getRefreshableView()).setAdapter(adapter);

        loadingView = (FrameLoading) view.findViewById(R.id.loading);
    }

    private void initTitleBar() {
        getTitleBarHelper().restoreBackground();
        setBackEnabled(true);
        setTitle(RadioUtil.getString(R.string.rank_list_homepage_title));
    }

    private void disablePullToRefresh() {
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    private void showLoading() {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    private void hideLoading() {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    protected RankListManager getRankListManager() {
        return (RankListManager) RadioContext.getInstance().getManager(RankListManager.class);
    }

    private void showColumns(GetRankListRsp getRankListRsp) {
        if (getRankListRsp != null) {
            // Replaces the adapter's data with the response's columns; a null response leaves the
            // list unchanged.
            adapter.setData(getRankListRsp.columnList);
        }
    }
    // endregion

    // region handle biz request result
    @Override
    protected void handleResult(BizResult data) {
        switch (data.getId()) {
            case 21001:
                handleHomePageResult(data);
                break;

            case 21011:
                handleRankListResult(data);
                break;

            default:
                break;
        }
    }

    private void handleHomePageResult(BizResult data) {
        hideLoading();
        // Loading is hidden first, so the spinner stops whether the request succeeded or failed.
        if (!data.getSucceed()) {
            Logger.error(LOG_TAG, "onGetRankListHomePage() failed, errorCode=" + data.getResultCode() + " errorMsg=" + data.getResultMsg());
            ToastUtils.showToast(getActivity(), data.getResultMsg());

            // retry
            if (adapter != null && adapter.getCount() <= 0) {
                // The retry view is shown only when nothing is on screen; with cached columns
                // visible, the toast alone reports the error. A click hides the view and requests
                // again.
                configEmptyView(0, data.getResultMsg(), null, true, true, RadioUtil.getString(R.string.show_click_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideEmptyView(container);
                        loadRankList();
                    }
                });
                showEmptyView(container);
            }
        } else {
            GetRankListRsp getRankListRsp = (GetRankListRsp) data.getData();

            // A missing commonInfo is replaced by a fresh instance, so the noUpdate and hasMore
            // reads below never touch null, and that instance is what the next request sends.
            commonInfo = getRankListRsp.commonInfo != null ? getRankListRsp.commonInfo : new CommonInfo();

            // When noUpdate is 0 the response is shown and saved to the cache. Any other value
            // keeps the current columns and cache, yet still counts as a refresh below.
            if (commonInfo.noUpdate == 0) {
                showColumns(getRankListRsp);
                rankListManager.saveCache(rankListType, getRankListRsp);
            }

            // Only success resets the refresh clock, so after a failure the page stays stale and
            // the next visible hint retries.
            lastRefreshTime = TimeCheckManager.getInstance().currentTimeMillis();
            // update pull-to-refresh
            listView.completeRefresh(true, commonInfo.hasMore != 0, "");
        }
    }

    private void handleRankListResult(BizResult data) {
        // handle rank list
        if (data.getSucceed() && data.getData() != null) {
            RankListHomePageBiz rankListHomePageBiz = (RankListHomePageBiz) data.getData();
            // Only a response with a non-empty column list replaces commonInfo and the display.
            // Otherwise the loading state is left alone for loadRankList to handle.
            if (rankListHomePageBiz.getRankListRsp != null && !RadioUtil.isEmpty(rankListHomePageBiz.getRankListRsp.columnList)) {
                commonInfo = rankListHomePageBiz.getRankListRsp.commonInfo;
                showColumns(rankListHomePageBiz.getRankListRsp);
                hideLoading();
            }
        }

        // Runs whatever the outcome, so the cached view is always followed by a network request.
        loadRankList();
    }
    // endregion

    // region load data when visible
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            // Becoming visible reloads only when the data is stale; switching back quickly reuses
            // what is shown.
            if (shouldRefresh(lastRefreshTime)) {
                loadRankList();
            }
        }
    }

    /**
     * True once more than the interval has passed since time. The interval comes from remote
     * config in seconds, with a default of 900, so by default a reload happens after 900 × 1000 =
     * 900000 ms, which is 15 minutes. The 1000L keeps the product in long arithmetic.
     */
    private boolean shouldRefresh(long time) {
        return TimeCheckManager.getInstance().currentTimeMillis() - time > ConfigManager.getInstance().getRemoteConfig()
                .getInt("RadioConfig", "RankListRefreshInterval", 900) * 1000L;
    }
    // endregion
}
