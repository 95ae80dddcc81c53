/*
 * Shows the signed-in user's show list in a data-bound list view. onCreateView attaches the view
 * model's ShowInfoListAdapter callbacks to this fragment. It then starts two separate loads: the
 * cached list from AlbumDetailLoader, and the fake shows from AlbumSelector when that service
 * exists and the account is logged in. Every answer comes back through onBizResultReceived, which
 * routes by result id. The cached-list handler always chains into a web reload, and web responses
 * replace or append rows and set the list's load-more state. The commonInfo field carries paging
 * state from one web response to the next load-more request.
 */
package com.tencent.radio.mine.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetMyShowListRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.db.DBResult;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.mine.model.MyShowListBiz;
import com.tencent.radio.setting.RadioSettingActivity;
import com.tencent.radio.ugc.record.ui.RecordFragment;

import zalrenix.DisplayUtils;
import zalrenix.MineShowListBinding;
import zalrenix.Logger3;
import zalrenix.MineShowListViewModel;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ShowInfoListAdapter;
import zalrenix.AlbumSelector;
import zalrenix.AlbumDetailLoader;

import java.util.Collection;
import java.util.List;

/**
 * Lists the user's shows. It first shows the list cached in the DB, then replaces it from the web.
 * When logged in, it also adds the shows returned by AlbumSelector.getAllFakeShows.
 * Pull-to-refresh is off, and only load-more fetches further pages.
 */
public class MineShowListFragment extends RadioBaseFragment implements ShowInfoListAdapter.ListEmptyListener, ShowInfoListAdapter.ShowListCallback {
    private MineShowListBinding binding;
    /**
     * Named adapter but holds the view model: getShowList() supplies the ShowInfoListAdapter, and
     * startLoading and stopLoading toggle its hasShows flag.
     */
    private MineShowListViewModel adapter;
    private RadioPullToRefreshListView listView;
    private AlbumDetailLoader userProfileService;
    /**
     * Paging state sent with getMyShowList2: a new object with isRefresh 1 for a full reload, or
     * else the commonInfo from the last web response when loading more.
     */
    private CommonInfo commonInfo;
    private ViewGroup rootView;
    /**
     * Set before getAllFakeShows and cleared only in onShowListFromDb, so repeated
     * onUpdateStatusMissing calls start at most one fake-show request at a time.
     */
    private boolean dbLoadInProgress;

    static {
        // Runs once at class load, registering this fragment class together with
        // RadioSettingActivity through register.
        register(MineShowListFragment.class, RadioSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHideOnBack(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.mine_show_list_layout, container, false);
        adapter = new MineShowListViewModel(this);
        binding.setModel(adapter);
        rootView = (ViewGroup) binding.getRoot();

        ShowInfoListAdapter showInfoListAdapter = adapter.getShowList();
        showInfoListAdapter.setListEmptyListener(this);
        showInfoListAdapter.setShowListCallback(this);

        // initListView must run first because it assigns listView, which onMyShowListFromWeb
        // dereferences; initContent then sets the loading flag before the DB request goes out.
        initListView();
        initContent();
        registerLoginCallback();

        return rootView;
    }

    @Override
    public void onUpdateStatusMissing() {
        registerLoginCallback();
    }

    @Override
    public void onUploadShowMissing() {
        requestDataFromWeb();
    }

    /**
     * Does nothing while a request is pending, when AlbumSelector is unavailable, or when the
     * account is logged out.
     */
    private void registerLoginCallback() {
        if (dbLoadInProgress) {
            return;
        }

        AlbumSelector showManager = RadioContext.instance().getService(AlbumSelector.class);
        if (showManager != null && RadioContext.instance().getAccountContext().isLoggedIn()) {
            dbLoadInProgress = true;
            showManager.getAllFakeShows(this);
        }
    }

    private void initListView() {
        listView = binding.listView;
        // Pull-to-refresh gestures are disabled, so the list can only fetch again through
        // load-more, which re-requests with the current commonInfo.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener() {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView refreshView, RadioPullToRefreshListView.EventSource eventSource) {
                // popOrFinish only calls requestShowList, so the commonInfo from the last web
                // response serves as the page cursor.
                popOrFinish();
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView view) {

            }
        });
        listView.setLoadMoreEnabled(true);
        initEmptyView();
    }

    private void requestDataFromWeb() {
        // isRefresh 1 makes onMyShowListFromWeb replace the rows and save the page to the DB
        // instead of appending it.
        commonInfo = new CommonInfo();
        commonInfo.isRefresh = 1;
        requestShowList();
    }

    protected AlbumDetailLoader onCountdownFinished() {
        // Returns the cached service if one was already found, otherwise looks it up in
        // RadioContext; callers store the result back into userProfileService, so the lookup
        // repeats only while it stays null.
        return userProfileService == null ? RadioContext.instance().
                getService(AlbumDetailLoader.class) : userProfileService;
    }

    private void initContent() {
        startLoading();
        hideErrorView(rootView);
        registerServiceListener();
    }

    private void registerServiceListener() {
        userProfileService = onCountdownFinished();
        if (userProfileService != null) {
            // No web request is started here; the web load begins from onMyShowListFromDb once a
            // 2061 result arrives.
            userProfileService.getMyShowListFromDb2(this);
        }
    }

    private void requestShowList() {
        userProfileService = onCountdownFinished();
        String uid = RadioContext.instance().getAccountContext().getUid();
        // With no service or no uid, no request goes out and no response will come, so loading is
        // stopped here; the list's load-more state is left as it was.
        if (userProfileService == null || TextUtils.isEmpty(uid)) {
            Logger3.error("MineShowListFragment", "mUserProfileService or uid is empty");
            stopLoading();
        } else {
            userProfileService.getMyShowList2(commonInfo, uid, this);
        }
        Logger3.debug("MineShowListFragment", "start service");
    }

    @Override
    public void onFakeShowsEmpty() {
        isContentRoot();
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        // Any id other than these three is ignored.
        switch (result.getId()) {
            case 2061:
                onMyShowListFromDb(result);
                break;

            case 2060:
                onMyShowListFromWeb(result);
                break;

            case 3027:
                onShowListFromDb(result);
                break;
        }
    }

    private void onShowListFromDb(@NonNull BizResult result) {
        // Requires a DBResult because only that type exposes getDataList. A failed or empty result
        // adds nothing but still clears dbLoadInProgress, so a later retry can run.
        if (result.getSucceed() && result.getData() != null && result instanceof DBResult) {
            List showInfos = ((DBResult) result).getDataList();
            if (!RadioUtil.isCollectionEmpty((Collection<?>) showInfos)) {
                adapter.addFakeShows(showInfos);
            }
        }

        dbLoadInProgress = false;
    }

    private void onMyShowListFromDb(@NonNull BizResult result) {
        // A failed or empty cache only skips the display step, and the web request below runs
        // either way. When there is no cached response, the loading flag stays set until the web
        // answer arrives.
        if (result.getSucceed() && result.getData() != null) {
            MyShowListBiz myShowListBiz = (MyShowListBiz) result.getData();
            GetMyShowListRsp myShowListRsp = myShowListBiz.mGetMyShowListRsp;
            if (myShowListRsp != null) {
                stopLoading();
                adapter.setShowList(myShowListRsp);
                Logger3.debug("MineShowListFragment", "onGetMyShowListFromDB success");
            }
        }
        Logger3.debug("MineShowListFragment", "start requestDataFromWeb");
        requestDataFromWeb();
    }

    private void onMyShowListFromWeb(@NonNull BizResult result) {
        stopLoading();
        boolean hasMore = false;
        if (result.getSucceed()) {
            GetMyShowListRsp rsp = (GetMyShowListRsp) result.getData();
            if (rsp != null) {
                // A non-zero isRefresh, or no commonInfo, replaces the rows and caches the page in
                // the DB; isRefresh 0 appends. Example: requestDataFromWeb sends isRefresh 1, so
                // the first page replaces the rows and is saved; a later load-more sends the
                // returned commonInfo and appends only if its isRefresh is 0.
                if (commonInfo == null || commonInfo.isRefresh != 0) {
                    adapter.setShowList(rsp);
                    saveShowList(rsp);
                } else {
                    adapter.appendShowList(rsp);
                }
                hideErrorView(rootView);
                // Keep the server's commonInfo as the cursor for the next load-more request.
                commonInfo = rsp.commonInfo;
            }
        } else {
            // On failure, cached rows stay visible; the error view appears only when the list has
            // nothing to show.
            if (isAdapterEmpty()) {
                Logger3.debug("MineShowListFragment", "get MyShowList from web and db failed");
                showLoadError(result);
            }
        }

        // hasMore is read from the current commonInfo: the response's own on success, otherwise
        // the one sent with the request. Example: hasMore 1 keeps load-more available, and any
        // other value resets it.
        if (commonInfo != null && commonInfo.hasMore == 1) {
            hasMore = true;
        } else {
            hasMore = false;
        }
        if (!hasMore) {
            listView.resetLoadMore();
        }
        listView.completeRefresh(result.getSucceed(), hasMore, null);
    }

    private boolean isAdapterEmpty(){
        return adapter.getShowList().getCount() <= 0;
    }

    private void saveShowList(GetMyShowListRsp rsp) {
        userProfileService = onCountdownFinished();
        if (userProfileService != null) {
            userProfileService.saveMyShowListToDb2(rsp);
        }
    }

    private void showLoadError(BizResult bizResult) {
        // A null result falls back to the generic failure text, otherwise the server's message is
        // shown; the retry button re-runs isContentRoot.
        showErrorTipWithAction(0,
                bizResult == null ? RadioUtil.getString(R.string.common_fail_tips) : bizResult.getResultMsg(),
                null, true, true, RadioUtil.getString(R.string.show_click_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isContentRoot();
                    }
                });
        showErrorView(rootView);
    }

    /**
     * Full reload used by the retry button and by the empty-fake-shows callback: hide the error,
     * set the loading flag and fetch page one from the web again.
     */
    public void isContentRoot() {
        hideErrorView(rootView);
        startLoading();
        requestDataFromWeb();
    }

    private void startLoading() {
        adapter.hasShows.set(true);
    }

    private void stopLoading() {
        adapter.hasShows.set(false);
    }

    public void popOrFinish() {
        requestShowList();
    }

    private void initEmptyView() {
        listView.setNoDataEmptyViewEnabled(true);
        NoDataEmptyView emptyView = new NoDataEmptyView(getContext());
        emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
        AbsListView.LayoutParams emptyViewParams = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // The empty view is half the screen tall instead of the MATCH_PARENT height set above,
        // e.g. 960 pixels on a 1920-pixel screen.
        emptyViewParams.height = DisplayUtils.getScreenHeight() / 2;
        emptyView.setLayoutParams(emptyViewParams);
        emptyView.setIcon(R.drawable.ic_blank_noplay);
        emptyView.setMessage(RadioUtil.getString(R.string.mine_no_show_list), null);
        // The empty view's button opens RecordFragment in its host activity with KEY_RECORD_TYPE
        // set to 2.
        emptyView.setButton(RadioUtil.getString(R.string.mine_goto_record), v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("KEY_RECORD_TYPE", 2);
            startHostActivity(RecordFragment.class, bundle);
        });
        listView.setEmptyView(emptyView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (adapter != null) {
            // Lets the view model decide on a refresh when the view is destroyed; skipped if
            // onCreateView never ran.
            adapter.decideRefresh();
        }
    }
}
