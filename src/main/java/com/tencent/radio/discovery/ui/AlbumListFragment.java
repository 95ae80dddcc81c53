/*
 * Shows a list of albums in one of three modes read from the launch arguments. Mode 1 loads one
 * column's albums once. Modes 2 and 3 load a user's product albums, first from the local database
 * and then page by page from the network, with load-more and, in mode 2, pull-to-refresh. Each
 * request passes this fragment as its callback; onBizResultReceived stops the spinner and
 * dispatches the result by id to a handler that fills albumItems and the adapter. pageInfo carries
 * paging state between requests, the loadMorePending and refreshDeferred flags make a pull-down
 * wait for an outstanding load-more, and event-bus handlers apply album edits and deletions.
 */
package com.tencent.radio.discovery.ui;

import EVBEBEX.AlbumCollectionItem;
import EVBEBEX.AlbumInfo;
import EVBEBEX.ColumnItem;
import EVBEBEX.CommonInfo;
import EVBEBEX.DoReportV2Record;
import EVBEBEX.GetAlbumListRsp;
import EVBEBEX.GetMoreRecommendRsp;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.empty.NoDataEmptyView;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;
import com.tencent.radio.profile.model.ProductAlbumListBiz;
import com.tencent.radio.ugc.record.ui.RecordFragment;

import zalrenix.AlbumCollectionHelper;
import zalrenix.AlbumListAdapter;
import zalrenix.BizReportManager;
import zalrenix.ChannelTabRequester;
import zalrenix.DisplayUtils;
import zalrenix.EventBus;
import zalrenix.LegacyLogger;
import zalrenix.Logger;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ReportRecordFactory;
import zalrenix.ReportUtils;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;
import zalrenix.AlbumDetailLoader;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AlbumListFragment extends RadioBaseFragment implements PullToRefreshBase.OnPullListener, RadioPullToRefreshListView.OnLoadMoreListener {

    static {
        bindContainerActivity(AlbumListFragment.class, DiscoveryColumnActivity.class);
    }

    private static final String TAG = "category.AlbumListFragment";

    /**
     * Mode read from KEY_SOURCE: 1 loads column albums, 2 and 3 load product albums for targetUid,
     * and any other value only logs an error.
     */
    private int sourceType;
    private String columnId;
    private int columnStyle;
    private String title;
    private String targetUid;
    private String targetUidSource;

    /**
     * Albums shown in the list. It stays null until a result arrives, a first page replaces it,
     * and a follow-up page extends it.
     */
    private ArrayList<AlbumCollectionItem> albumItems;
    /**
     * Paging state sent with each request and replaced by commonInfo from each non-empty
     * album-list or recommendation result. A first request uses isRefresh 1, and a request whose
     * pageInfo has isRefresh 0 appends its page.
     */
    private CommonInfo pageInfo;
    /**
     * True while a load-more request is pending. A pull-down during that time is deferred until
     * its result arrives, so the two requests never share pageInfo.
     */
    private boolean loadMorePending;
    /**
     * Set when a pull-down arrives while loadMorePending is true, and consumed by
     * onAlbumListResult.
     */
    private boolean refreshDeferred;

    private RadioPullToRefreshListView refreshListView;
    private ListView listView;
    private AlbumListAdapter albumAdapter;

    private FrameLoading loadingView;
    private ViewGroup rootView;
    /**
     * True while a request that may show the spinner is outstanding; the delayed runnable checks
     * it, so a quick response never shows the spinner.
     */
    private boolean loading;
    /**
     * Overridden by KEY_FIX_STATUSBAR when that argument is present.
     */
    private boolean fixStatusBar = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers receive album
        // events for the fragment's whole life.
        EventBus.getInstance().register(this);
        // Reads the launch arguments into fields, which onCreateView needs before it chooses what
        // to load.
        onCountdownFinished();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_album_list_layout, container, false);
        initViews(rootView);
        switch (sourceType) {
            case 1:
                if (TextUtils.isEmpty(columnId)) {
                    LegacyLogger.e(TAG, "onCreateView mColumnID empty!");
                } else {
                    // Column mode loads once, with pull-to-refresh disabled.
                    requestColumnAlbums();
                    refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                }
                break;
            case 2:
            case 3: {
                if (TextUtils.isEmpty(targetUid)) {
                    LegacyLogger.e(TAG, "onCreateView mTargetUid empty!");
                } else {
                    // The cached list from the database is requested first, so albums can show
                    // before the network page arrives.
                    requestProductInfo();
                    refreshListView.setLoadMoreEnabled(true);
                    refreshListView.setOnRefreshListener(this);
                    refreshListView.setOnLoadMoreListener(this);

                    // Mode 3 requests the first network page directly and disables pull, while
                    // mode 2 puts the list into its refreshing state instead.
                    if (sourceType == 3) {
                        reloadFromStart();
                        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
                    } else {
                        refreshListView.setRefreshing();
                    }
                }
                break;
            }
            default: {
                LegacyLogger.e(TAG, "onCreateView mSource=" + sourceType);
                break;
            }
        }
        return rootView;
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        // Every result, whatever its id, clears loading and stops the spinner first; in mode 3 the
        // empty view is rebuilt before dispatch.
        loading = false;
        popOrFinish();

        onFakeShowsEmpty();

        switch (result.getId()) {
            case 1003: {
                onMoreRecommendResult(result);
                break;
            }
            case 2016: {
                onAlbumListResult(result);
                break;
            }
            case 2022:
                onProductAlbumList(result);
                break;
            default:
                LegacyLogger.d(TAG, "onBusinessResultImpl() unhandle id=" + result.getId());
                break;
        }
    }

    private void onProductAlbumList(BizResult result) {
        // Applies the cached list only while nothing is shown, so a network page that arrived
        // first is not replaced by database data. A failure or an empty cache changes nothing.
        if (result.getSucceed()) {
            ProductAlbumListBiz biz = (ProductAlbumListBiz) result.getData();
            if (biz != null && biz.albumCollectionItems != null) {
                if (RadioUtil.isCollectionEmpty(albumItems)) {
                    albumItems = biz.albumCollectionItems;
                    albumAdapter.setData(albumItems);
                }
            }
        }
    }

    private void onCountdownFinished() {
        // Copies the launch arguments into fields. When they are missing it shows a tip and
        // finishes the host activity, and the fields keep their defaults, so sourceType stays 0.
        Bundle args = getArguments();
        if (args != null) {
            sourceType = args.getInt("KEY_SOURCE");
            columnId = args.getString("KEY_COLUMN_ID");
            columnStyle = args.getInt("KEY_COLUMN_STYLE");
            title = args.getString("KEY_TITLE");
            targetUid = args.getString("KEY_TARGET_UID");
            targetUidSource = args.getString("KEY_TARGET_UID_SOURCE");
            fixStatusBar = args.getBoolean("KEY_FIX_STATUSBAR", fixStatusBar);
        } else {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            LegacyLogger.e(TAG, "argument is null");
            getActivity().finish();
        }
    }

    private void initViews(View rootView) {
        if (fixStatusBar) {
            getResultFragment();
        }

        setupTitleBar();

        refreshListView = (RadioPullToRefreshListView) rootView.findViewById(R.id.radio_category_album_list);
        listView = refreshListView.getRefreshableView();
        // Transparent selector, no divider and no scrollbar.
        listView.setSelector(new ColorDrawable(0));
        listView.setDivider(null);
        listView.setVerticalScrollBarEnabled(false);

        albumAdapter = new AlbumListAdapter(this, sourceType);
        albumAdapter.setColumnId(columnId);

        // In mode 3 each exposed item that has album info is reported, and clicks do nothing in
        // this listener; other modes instead pad the list for the status bar.
        if (sourceType == 3) {
            albumAdapter.setItemListener(new AlbumListAdapter.ItemListener() {
                @Override
                public void onItemClicked(@NonNull AlbumCollectionItem collectionItem) {
                }

                @Override
                public void onItemExposed(@NonNull AlbumCollectionItem collectionItem) {
                    AlbumInfo info = collectionItem.albumInfo;
                    if (info != null) {
                        reportAlbumExposure(info);
                    }
                }
            });
        } else {
            StatusBarUtils.applyStatusBarPaddingToList(listView);
        }
        listView.setAdapter(albumAdapter);
        loadingView = (FrameLoading) rootView.findViewById(R.id.loading);
    }

    private void onFakeShowsEmpty() {
        // Only mode 3 gets an empty view. It is half the screen high and has a button that opens
        // RecordFragment with KEY_RECORD_TYPE 2.
        if (sourceType == 3) {
            refreshListView.setNoDataEmptyViewEnabled(true);

            NoDataEmptyView emptyView = new NoDataEmptyView(getContext());
            emptyView.setLayoutId(R.layout.radio_widget_nodata_empty_view);
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT);
            params.height = DisplayUtils.getScreenHeight() / 2;
            emptyView.setLayoutParams(params);

            emptyView.setIcon(R.drawable.ic_blank_nodownload);
            emptyView.setMessage(RadioUtil.getString(R.string.profile_product_empty_title), (String) null);
            emptyView.setButton(RadioUtil.getString(R.string.mine_goto_record), view -> {
                Bundle params1 = new Bundle();
                params1.putInt("KEY_RECORD_TYPE", 2);
                startFragment(RecordFragment.class, params1);
            });

            refreshListView.setEmptyView(emptyView);
        }
    }

    Runnable showLoadingRunnable = new Runnable() {
        @Override
        public void run() {
            // Starts the loading view only if the request is still outstanding when this runs.
            if (loading) {
                loadingView.startLoading();
            }
        }
    };

    private void isContentRoot() {
        // Delays the spinner by 200 ms; a result within that time removes this runnable in
        // popOrFinish, so no spinner appears.
        postDelayed(showLoadingRunnable, 200L);
    }

    private void popOrFinish() {
        removeCallbacks(showLoadingRunnable);
        loadingView.stopLoading();
    }

    private void requestProductAlbums() {
        // Requests a product page with the current pageInfo. The spinner is armed only while the
        // list is empty, so load-more and refreshes over visible albums rely on the list's own
        // indicator.
        AlbumDetailLoader profileService =
                RadioContext.getInstance().getService(AlbumDetailLoader.class);

        if (profileService != null) {
            profileService.getAlbumList(pageInfo, targetUid, this, null);
        }

        if (RadioUtil.isCollectionEmpty(albumItems)) {
            loading = true;
            isContentRoot();
        }
    }

    private void requestColumnAlbums() {
        // Column mode always asks for a first page and reuses the existing pageInfo object when
        // there is one.
        if (pageInfo == null) {
            pageInfo = new CommonInfo();
        }
        pageInfo.isRefresh = 1;

        ChannelTabRequester requester =
                RadioContext.getInstance().getService(ChannelTabRequester.class);
        if (requester != null) {
            requester.requestColumnAlbumList(columnId, columnStyle, pageInfo, this);
        }
        loading = true;
        isContentRoot();
    }

    private void setupTitleBar() {
        setNavigateUp(true);
        if (sourceType != 3) {
            setTitle((CharSequence) title);
        }
    }

    private void requestProductInfo() {
        // Asks for the product list stored in the local database for targetUid.
        AlbumDetailLoader profileService =
                RadioContext.getInstance().getService(AlbumDetailLoader.class);

        if (profileService != null) {
            profileService.getProductAlbumListFromDb(targetUid, this);
        }
    }

    private void reloadFromStart() {
        // A fresh pageInfo with isRefresh 1 drops any earlier paging position.
        pageInfo = new CommonInfo();
        pageInfo.isRefresh = 1;
        requestProductAlbums();
    }

    private void saveAlbums(ArrayList<AlbumCollectionItem> array) {
        // Stores a first page for targetUid in the local database through the loader service,
        // without a callback.
        ProductAlbumListBiz biz = new ProductAlbumListBiz(targetUid, array);
        AlbumDetailLoader profileService = RadioContext.getInstance().getService(AlbumDetailLoader.class);
        if (profileService != null) {
            profileService.saveProductAlbumList(biz, null);
        }
    }

    private void onAlbumListResult(BizResult result) {
        // Clears the load-more flag first. If a pull-down was deferred, this page is dropped
        // unread and a first-page reload starts instead.
        loadMorePending = false;
        if (refreshDeferred) {
            // The pending load-more page is dropped; the deferred refresh replaces the list.
            refreshDeferred = false;
            reloadFromStart();
            return;
        }
        GetAlbumListRsp rsp = (GetAlbumListRsp) result.getData();
        if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.albumCollecttion)) {
            // Appends when the pageInfo sent with the request has isRefresh 0; otherwise,
            // including when pageInfo is null, the page replaces the list and is cached. Example:
            // a first page of 20 replaces the list and is saved, and a following page of 20 sent
            // with isRefresh 0 brings the list to 40 without saving.
            if (pageInfo != null && pageInfo.isRefresh == 0) {
                albumItems.addAll(rsp.albumCollecttion);
            } else {
                albumItems = rsp.albumCollecttion;
                saveAlbums(albumItems);
            }
            pageInfo = rsp.commonInfo;

            albumAdapter.setData(albumItems);
        } else if (!result.getSucceed() && albumAdapter.getCount() <= 0) {
            onWordSelected(result.getResultMsg());
        }

        // Ends the refresh state and allows more loading only when the latest pageInfo reports
        // hasMore as 1.
        refreshListView.completeRefresh(true, pageInfo != null && pageInfo.hasMore == 1, null);
    }

    private void onMoreRecommendResult(BizResult result) {
        // Converts the recommendation items and hands them to the adapter without storing them in
        // albumItems. An empty or missing response always shows a warning tip, and the full error
        // view only while albumItems is empty.
        GetMoreRecommendRsp rsp = (GetMoreRecommendRsp) result.getData();
        if (rsp != null && !RadioUtil.isCollectionEmpty(rsp.itemList)) {
            ArrayList<AlbumInfo> dataList = toAlbumInfos(rsp.itemList);
            pageInfo = rsp.commonInfo;
            albumAdapter.setData(AlbumCollectionHelper.toCollectionItems(dataList));
        } else {
            LegacyLogger.d(TAG, "onGetAlbumListByCategory() failed, "
                    + "errorCode=" + result.getResultCode()
                    + " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            if (RadioUtil.isCollectionEmpty(albumItems)) {
                onWordSelected(result.getResultMsg());
            }
        }
    }

    private void onWordSelected(String msg) {
        // Shows the error view with a retry action. The retry repeats the start-up loads of
        // onCreateView for the current mode, except that modes 2 and 3 always enter the refreshing
        // state, and mode 3 also reloads from the first page.
        showErrorTipWithAction(0, msg, null, true, true,
                RadioUtil.getString(R.string.show_click_retry),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideErrorView(rootView);
                        switch (sourceType) {
                            case 1:
                                if (TextUtils.isEmpty(columnId)) {
                                    LegacyLogger.e(TAG, "onCreateView mColumnID empty!");
                                } else {
                                    requestColumnAlbums();
                                }
                                break;
                            case 2:
                            case 3: {
                                if (TextUtils.isEmpty(targetUid)) {
                                    LegacyLogger.e(TAG, "onCreateView mTargetUid empty!");
                                } else if (refreshListView != null) {
                                    requestProductInfo();
                                    if (sourceType == 3) {
                                        reloadFromStart();
                                    }
                                    refreshListView.setRefreshing();
                                }
                                break;
                            }
                            default: {
                                LegacyLogger.e(TAG, "onCreateView mSource=" + sourceType);
                                break;
                            }
                        }
                    }
                });
        showErrorView(rootView);
    }

    private ArrayList<AlbumInfo> toAlbumInfos(ArrayList<ColumnItem> columns) {
        // Keeps the order and one entry per item; a null albumInfo is copied in as null.
        ArrayList<AlbumInfo> list = new ArrayList<>(columns.size());
        for (ColumnItem item : columns) {
            list.add(item.albumInfo);
        }
        return list;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        // During a pending load-more, a pull-down only sets refreshDeferred, and the reload runs
        // when that load-more result arrives.
        if (loadMorePending) {
            refreshDeferred = true;
            return;
        }
        reloadFromStart();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView listView,
            RadioPullToRefreshListView.EventSource source) {
        // Marked pending before the request, so a pull-down arriving in the meantime is deferred;
        // the request reuses pageInfo from the last result to ask for the next page.
        loadMorePending = true;
        requestProductAlbums();
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView listView) {
    }

    private void reportAlbumExposure(@NonNull AlbumInfo info) {
        // Skips albums without an id; each report carries the fixed codes shown plus the album id.
        if (info.album != null && !TextUtils.isEmpty(info.album.albumID)) {
            DoReportV2Record record = ReportRecordFactory.buildRecord("77", "1");
            ReportUtils.putItemType(record, "1", info.album.albumID);
            BizReportManager.getInstance().reportV2(record);
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleEditAlbum(@NonNull RadioEventModels.RecordEvents.AlbumEvent event) {
        // Replaces the album data of the matching adapter item and redraws the list. Events
        // without album data, or for items not in the list, are ignored.
        if (albumAdapter != null) {
            AlbumListAdapter.ItemData item = albumAdapter.findItem(event.id);
            if (item != null && item.collectionItem != null && item.collectionItem.albumInfo != null && event.album != null) {
                item.collectionItem.albumInfo.album = event.album;
                albumAdapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleDeleteAlbum(@NonNull RadioEventModels.RecordEvents.StringEvent2 event) {
        // Removes the album with the event's id from the adapter and logs what removeAlbum
        // returns.
        if (albumAdapter != null) {
            Logger.debug(TAG, "delete album " + albumAdapter.removeAlbum(event.value));
        }
    }

}
