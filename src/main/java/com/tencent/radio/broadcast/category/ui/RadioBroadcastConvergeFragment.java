/*
 * Builds the broadcast home page from one converge response: header views for certain column types
 * and list rows for the rest. Data comes from three sources: a database copy loaded in onCreate,
 * full requests sent by onCountdownFinished, and next-page requests. onBizResultReceived routes
 * each reply by its result id. convergeRsp and commonInfo hold the current data and paging state
 * that these paths share, and rebuildItems turns convergeRsp into headers and list items. A
 * main-thread handler redraws every 300000 ms while resumed, resuming past nextRefreshTime or with
 * no data sends a new full request, and a local location-change broadcast also triggers one.
 */
package com.tencent.radio.broadcast.category.ui;

import EVBEBEX.AllDayBroadcastInfo;
import EVBEBEX.BroadcastConvergeColumn;
import EVBEBEX.CommonInfo;
import EVBEBEX.GeoInfo;
import EVBEBEX.GetBroadcastConvergeRsp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.model.BroadcastConvergeBiz;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.AppContext;
import zalrenix.BannerTips;
import zalrenix.BroadcastConvergeAdapter;
import zalrenix.BroadcastConvergeItemData;
import zalrenix.BroadcastConvergeService;
import zalrenix.BroadcastConvergeUtils;
import zalrenix.ConvergeColumnHolder;
import zalrenix.ConvergeGridHolder;
import zalrenix.HeaderFooterAdapter;
import zalrenix.LiveRoomWidgetBaseBinding;
import zalrenix.LiveRoomCurrentShowViewModel;
import zalrenix.LiveRoomShowListManager;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.RegionFileUpdater;
import zalrenix.MessageHandler;
import zalrenix.ThemeUtils;
import zalrenix.TimeCheckManager;

import java.util.ArrayList;
import java.util.List;

public class RadioBroadcastConvergeFragment extends RadioBaseFragment implements RadioPullToRefreshListView.OnLoadMoreListener
{
    static
    {
        // Registers the fragment with its host activity class when the class loads.
        RadioBaseFragment.registerFragment(RadioBroadcastConvergeFragment.class, RadioBroadcastActivity.class);
    }

    private ViewGroup rootView;
    private RadioPullToRefreshListView listView;
    private FrameLoading loadingView;

    private HeaderFooterAdapter<BroadcastConvergeAdapter> adapter;
    private BroadcastConvergeAdapter contentAdapter;
    private View liveRoomWidget;

    private LiveRoomCurrentShowViewModel liveRoomPresenter;

    private GetBroadcastConvergeRsp convergeRsp;
    private CommonInfo commonInfo;

    private List<BroadcastConvergeItemData> convergeItems;
    private List<View> childViews = new ArrayList<>();
    private BroadcastReceiver locationReceiver;

    /**
     * Message 1 posts itself again 300000 ms (five minutes) ahead before redrawing, so the loop
     * keeps running until onDestroy removes all callbacks.
     */
    private MessageHandler refreshHandler = new MessageHandler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == 1) {
                refreshHandler.sendEmptyMessageDelayed(1, 300000L);
                refreshAdapters();
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Server time in milliseconds after which resuming triggers a fresh request. It starts at 0,
     * so the first resume always requests.
     */
    private long nextRefreshTime;
    /**
     * Last seen resumed state, which lets checkResumeRefresh act only on a change.
     */
    private boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The item list must exist before any reply arrives, including the cache reply requested
        // just after.
        initList();
        refreshLocationIfExpired();
        // Registered in onCreate and removed in onDestroy, so location updates reach the fragment
        // even while it is paused.
        registerLocationReceiver();
    }

    private static BroadcastConvergeService getBroadcastBiz() {
        return RadioContext.getInstance().getService(BroadcastConvergeService.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = (ViewGroup) inflater.inflate(R.layout.radio_broadcast_category_mainpage, container, false);
        initViews(rootView);
        // Starts the five-minute redraw loop once the views exist; refreshAdapters still skips the
        // work unless the fragment is resumed.
        refreshHandler.sendEmptyMessageDelayed(1, 300000L);
        return rootView;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        checkResumeRefresh();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Called from both onResume and onPause so the stored flag follows isResumed in both
        // directions.
        checkResumeRefresh();
    }

    /**
     * Compares isResumed with the stored flag, so repeated calls in the same state do nothing. On
     * a switch to resumed, the live show is updated. A full request is sent when nextRefreshTime
     * is not later than server time or no columns are held. Example: a reply at server time T with
     * expireTime 120 sets nextRefreshTime to T + 120000, so resuming at T + 60000 sends nothing.
     */
    private void checkResumeRefresh() {
        boolean currentState = isResumed();
        if (resumed != currentState) {
            resumed = currentState;

            if (resumed) {
                if (liveRoomPresenter != null) {
                    liveRoomPresenter.updateCurrentShow();
                }

                ArrayList<BroadcastConvergeColumn> columns =
                        convergeRsp == null ? null : convergeRsp.convergeColumn;
                if (nextRefreshTime <= TimeCheckManager.getInstance().getServerTimeMillis() ||
                        RadioUtil.isCollectionEmpty(columns)) {
                    onCountdownFinished();
                }
            }
        }
    }

    private void initViews(View rootView)
    {
        setupTitleBar();

        listView = (RadioPullToRefreshListView) rootView.findViewById(R.id.category_list);
        setupListView();

        contentAdapter = new BroadcastConvergeAdapter(this);
        adapter = new HeaderFooterAdapter<>(contentAdapter);
        // The wrapper adapter places header views above contentAdapter's rows, and rebuildItems
        // adds and removes headers on it.
        listView.getRefreshableView().setAdapter(adapter);

        // The fragment itself handles the load-more footer; see onLoadMoreRequested.
        listView.setOnLoadMoreListener(this);

        loadingView = (FrameLoading) rootView.findViewById(R.id.loading);
    }

    private void setupTitleBar()
    {
        getTitleBar().setActionBarBackground(new ColorDrawable(ThemeUtils.getThemeColor(getContext(), R.attr.skinB2)));
        setNavigateUp(true);
        setTitle(RadioUtil.getString3(R.string.search_tab_broadcast));
    }

    private void setupListView()
    {
        // Pull-to-refresh is off; requests come from resume, location broadcasts, retry and the
        // load-more footer.
        this.listView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 列表内容可绘制到上下padding区域内
        this.listView.getRefreshableView().setClipToPadding(false);
    }

    private void showLoading()
    {
        if (loadingView != null) {
            loadingView.startLoading();
        }
    }

    private void hideLoading()
    {
        if (loadingView != null) {
            loadingView.stopLoading();
        }
    }

    private void initList()
    {
        convergeItems = new ArrayList<>();
    }

    /**
     * Asks the database for a stored copy only while the stored expire time is later than the
     * current server time. The copy arrives as result 20011.
     */
    private void refreshLocationIfExpired()
    {
        if (BroadcastConvergeService.getExpireTime() > TimeCheckManager.getInstance()
                .getServerTimeMillis()) {
            BroadcastConvergeService service = getBroadcastBiz();
            if (service != null) {
                service.queryConvergeFromDb(this);
            }
        }
    }

    /**
     * Always sends a full first-page request, with commonInfo passed as null along with the
     * previous and user locations. The loading view shows, and any error view hides, only when no
     * response is held yet, so an existing page stays visible during the reload.
     */
    public void onCountdownFinished()
    {
        BroadcastConvergeService service = getBroadcastBiz();
        if (service != null) {
            GeoInfo geoInfo = BroadcastConvergeService.getUserLocation();
            GeoInfo geoInfoPre = BroadcastConvergeService.getPreLocation();
            service.requestConverge(geoInfoPre, geoInfo, null, this);
        }

        if (convergeRsp == null) {
            hideErrorView(rootView);
            showLoading();
        }
    }

    /**
     * listView到最下的时候会调用
     */
    public void onFakeShowsEmpty()
    {
        // Requests the next page with the last commonInfo, which holds the server's paging state;
        // the reply comes back as 20006.
        BroadcastConvergeService service = getBroadcastBiz();
        if (service != null) {
            GeoInfo preLocation = BroadcastConvergeService.getPreLocation();
            GeoInfo userLocation = BroadcastConvergeService.getUserLocation();
            service.requestMoreConverge(preLocation, userLocation, commonInfo, this);
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        // 20001 is the full reply, 20006 the next page and 20011 the database copy; other ids are
        // ignored.
        switch (result.getId()) {
            case 20001: {
                handleConvergeResult(result);
                return;
            }
            case 20006: {
                handleMoreConvergeResult(result);
                return;
            }
            case 20011:
                handleCacheResult(result);
                return;
            default:
                return;
        }

    }

    private void handleCacheResult(@NonNull BizResult result)
    {
        Object data = result.getData();
        if (data == null) {
            return;
        }

        // A cached copy is dropped once live data with columns is held, so a late database reply
        // never replaces network data already shown.
        if (convergeRsp != null && !RadioUtil.isCollectionEmpty(convergeRsp.convergeColumn)) {
            return;
        }

        BroadcastConvergeBiz biz = (BroadcastConvergeBiz) data;
        if (biz.convergeRsp == null) {
            return;
        }

        convergeRsp = biz.convergeRsp;
        hideLoading();
        rebuildItems();
    }

    private void handleConvergeResult(@NonNull BizResult result)
    {
        // Loading stops on success and on failure alike.
        hideLoading();

        GetBroadcastConvergeRsp convergeRsp = (GetBroadcastConvergeRsp) result.getData();
        if (convergeRsp == null || !result.getSucceed()) {
            // The full-screen error with a retry button shows only when no columns are on screen;
            // the warning banner and log below run on every failure.
            if (this.convergeRsp == null || RadioUtil.isCollectionEmpty(this.convergeRsp.convergeColumn)) {
                showErrorTipWithAction(0, result.getResultMsg(), null, true, true,
                        RadioUtil.getString3(R.string.show_click_retry), view -> {
                            hideErrorView(rootView);
                            onCountdownFinished();
                        });
                showErrorView(rootView);
            }

            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            Logger3.warn(RadioBroadcastConvergeFragment.class.getSimpleName(),
                    "onGetBroadcastConverge() failed, errorCode=" + result.getResultCode() +
                            " errorMsg=" + result.getResultMsg());
            // Marks the footer done so a load-more that led to a full request is not left
            // spinning.
            listView.setLoadMoreComplete(true);
            return;
        }

        // The default refresh deadline is five minutes ahead; a positive expireTime, in seconds,
        // replaces it below. Example: an expireTime of 600 gives server time plus 600000 ms.
        nextRefreshTime = TimeCheckManager.getInstance().getServerTimeMillis() + 300000L;

        // The reply is saved to the database before it becomes current, so a later cache read in
        // refreshLocationIfExpired returns it.
        postConvergeBiz(convergeRsp);
        this.convergeRsp = convergeRsp;
        this.commonInfo = convergeRsp.commonInfo;

        BroadcastConvergeService.updateLocation(convergeRsp.location);

        if (convergeRsp.expireTime > 0) {
            nextRefreshTime = TimeCheckManager.getInstance().getServerTimeMillis() +
                    convergeRsp.expireTime * 1000;
        }

        // Records 86400000 ms (one day) through setExpireTime, the value refreshLocationIfExpired
        // later compares with server time, then hands the city list URL to RegionFileUpdater.
        BroadcastConvergeService.setExpireTime(86400000L);
        RegionFileUpdater.updateRegionFile(convergeRsp.cityListUrl);

        rebuildItems();
        if (commonInfo != null) {
            // Load-more stays enabled only when hasMore equals 1; any other value turns the footer
            // off.
            this.listView.setLoadMoreEnabled(commonInfo.hasMore == 1);
        }

        Logger3.debug(RadioBroadcastConvergeFragment.class.getSimpleName(), "data update");
        listView.setLoadMoreComplete(true);
    }

    private void handleMoreConvergeResult(@NonNull BizResult result)
    {
        GetBroadcastConvergeRsp convergeRsp = (GetBroadcastConvergeRsp) result.getData();
        if (convergeRsp == null || !result.getSucceed()) {
            Logger3.warn(RadioBroadcastConvergeFragment.class.getSimpleName(), "onGetMoreBroadcastConverge failed, errorCode=" + result.getResultCode() +
                    " errorMsg=" + result.getResultMsg());
            BannerTips.showWarningTip(getActivity(), result.getResultMsg());
            listView.setLoadMoreComplete(true);
            return;
        }

        // A next page cannot be applied without a first page, so it is dropped when no columns are
        // held.
        if (this.convergeRsp == null || RadioUtil.isCollectionEmpty(this.convergeRsp.convergeColumn)) {
            Logger3.warn(RadioBroadcastConvergeFragment.class.getSimpleName(), "mConvergeData == null");
            listView.setLoadMoreComplete(true);
            return;
        }

        List<BroadcastConvergeColumn> allColumns = this.convergeRsp.convergeColumn;

        ArrayList<BroadcastConvergeColumn> columns = convergeRsp.convergeColumn;
        commonInfo = convergeRsp.commonInfo;
        if (columns != null) {
            // New columns are appended in place to the held response's column list, so convergeRsp
            // grows page by page and any later rebuildItems sees all of them.
            allColumns.addAll(columns);
        }

        // Items are refilled from all columns, not only the new ones. Headers stay as rebuildItems
        // built them, so appended columns show up only as list rows.
        BroadcastConvergeUtils.fillItems(allColumns, convergeItems);
        contentAdapter.setData(convergeItems);

        // Both the header wrapper and the inner adapter are notified, so the wrapped list and its
        // rows redraw.
        adapter.notifyDataChanged();
        contentAdapter.notifyDataSetChanged();

        if (commonInfo != null) {
            listView.setLoadMoreEnabled(commonInfo.hasMore == 1);
        }

        listView.setLoadMoreComplete(true);
    }


    private void rebuildItems()
    {
        // Nothing is drawn without columns; the existing headers and rows then stay as they are.
        if (convergeRsp == null || RadioUtil.isCollectionEmpty(convergeRsp.convergeColumn)) {
            return;
        }

        hideErrorView(rootView);

        // 更新广播分类，悬挂在滚动区的上面
        boolean findLiveRoomColumn = false;
        // Header views from the last build are removed and recreated each time. The live-room
        // widget is kept outside childViews, so it survives rebuilds.
        if (!RadioUtil.isCollectionEmpty(childViews)) {
            for (View header : childViews) {
                adapter.removeHeaderView(header);
            }
        }
        childViews.clear();

        for (BroadcastConvergeColumn column : convergeRsp.convergeColumn) {
            // Type 6 is handled as the live-room column: its widget is created once, and only its
            // show data is updated after that. Types 2, 7 and 8 each become a header view, and any
            // other type appears only as list rows through fillItems.
            if (column.columnType == 6) {
                if (liveRoomWidget == null) {
                    liveRoomWidget = createLiveRoomWidget();
                    if (liveRoomWidget != null) {
                        adapter.addHeaderView(liveRoomWidget, false, true);
                    }
                }
                findLiveRoomColumn = true;
                updateLiveRooms(column);
            } else {
                if (column.columnType == 2) {
                    View child = createColumnView(column);
                    if (child != null) {
                        adapter.addHeaderView(child, false, true);
                        childViews.add(child);
                    }
                } else if (column.columnType == 7) {
                    View child = createColumnViewByType(column, 7);
                    if(child != null) {
                        adapter.addHeaderView(child, false, true);
                        childViews.add(child);
                    }
                } else if (column.columnType == 8) {
                    View child = createColumnViewByType(column, 8);
                    if (child != null) {
                        adapter.addHeaderView(child, false, true);
                        childViews.add(child);
                    }
                }
            }
        }

        // 没有直播间专区
        if (liveRoomWidget != null && !findLiveRoomColumn) {
            // Drops the widget when the new response has no type 6 column; a later response with
            // one builds a fresh widget and presenter.
            adapter.removeHeaderView(liveRoomWidget);
            liveRoomWidget = null;
        }

        // fillItems writes into the shared convergeItems list, which is then handed to the content
        // adapter.
        BroadcastConvergeUtils.fillItems(convergeRsp.convergeColumn, convergeItems);
        contentAdapter.setData(convergeItems);
    }

    /**
     * Counts only the column headers in childViews, not the live-room widget.
     */
    public int getPositionOffset() {
        return RadioUtil.getCollectionSize(childViews);
    }

    private void updateLiveRooms(BroadcastConvergeColumn column) {
        // An empty all-day list leaves both the show manager and the presenter unchanged.
        ArrayList<AllDayBroadcastInfo> allDayInfos = BroadcastConvergeUtils.getAllDayBroadcastInfos(column);
        if (!RadioUtil.isCollectionEmpty(allDayInfos)) {
            LiveRoomShowListManager.getInstance().updateAllDayList(allDayInfos);
            if (liveRoomPresenter != null) {
                liveRoomPresenter.setAllDayInfos(allDayInfos);
            }
        }
    }


    private View createLiveRoomWidget()
    {
        // The presenter is replaced each time a widget is built; onDestroy, checkResumeRefresh and
        // refreshAdapters use the latest one.
        liveRoomPresenter = new LiveRoomCurrentShowViewModel(this);
        // Inflated against the list view without attaching it, so the header adapter adds it
        // later.
        LiveRoomWidgetBaseBinding viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(getActivity()),
                R.layout.radio_broadcast_liveroom_widget,
                (ViewGroup)listView.getRefreshableView(), false);
        viewBinding.setViewModel(liveRoomPresenter);
        View view = viewBinding.getRoot();
        return view;
    }

    private View createColumnView(BroadcastConvergeColumn column)
    {
        ConvergeGridHolder holder = new ConvergeGridHolder(this);
        holder.bindView(column);
        return holder.getView();
    }

    private View createColumnViewByType(BroadcastConvergeColumn column, int type) {
        ConvergeColumnHolder holder = new ConvergeColumnHolder(this, type);
        holder.bindView(column);
        return holder.getView();
    }


    private void postConvergeBiz(@Nullable GetBroadcastConvergeRsp convergeRsp)
    {
        // Null replies are not saved.
        if (convergeRsp != null) {
            BroadcastConvergeBiz biz = new BroadcastConvergeBiz(convergeRsp);
            BroadcastConvergeService service = getBroadcastBiz();
            if (service != null) {
                service.saveConvergeToDb(biz);
            }
        }
    }

    private void refreshAdapters()
    {
        // Redraws only while resumed, so ticks during a pause do nothing, and the current live
        // show is refreshed on the next tick or on resume.
        if (resumed) {
            if (contentAdapter != null) {
                contentAdapter.notifyDataSetChanged();
            }

            if (liveRoomPresenter != null) {
                liveRoomPresenter.updateCurrentShow();
            }
        }
    }

    private void registerLocationReceiver()
    {
        if (locationReceiver == null) {
            // The receiver is created only once; the null check keeps a second call from
            // registering it twice.
            locationReceiver = new BroadcastReceiver() {

                @Override
                public void onReceive(Context context, Intent intent) {
                    // Only the location-update action triggers a full request, which reads the
                    // newly stored location.
                    if ("com.tencent.radio.com.constant.RadioBroadCastEvent.BroadCast_choose_location_update".equals(intent.getAction())) {
                        Logger3.debug(RadioBroadcastConvergeFragment.class.getSimpleName(), "onReceive ACTION_CHOOSE_LOCATION_UPDATE");
                        onCountdownFinished();
                    }
                }
            };

            IntentFilter f = new IntentFilter();
            f.addAction("com.tencent.radio.com.constant.RadioBroadCastEvent.BroadCast_choose_location_update");
            // Registered with the app's local broadcast manager, so only broadcasts sent within
            // the app arrive.
            AppContext.getInstance().getLocalBroadcastManager().registerReceiver(locationReceiver, f);
        }
    }

    private void unregisterLocationReceiver()
    {
        if (locationReceiver != null) {
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(locationReceiver);
            locationReceiver = null;
        }
    }

    @Override
    public void onDestroy()
    {
        // Clears the header list, releases the presenter's current show, stops the redraw loop and
        // unregisters the location receiver, so no timer tick or broadcast reaches the destroyed
        // fragment.
        childViews.clear();

        if (liveRoomPresenter != null) {
            liveRoomPresenter.releaseCurrentShow();
        }

        refreshHandler.removeAllCallbacks();
        unregisterLocationReceiver();
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        if (listView != null) {
            listView.removeDetachedViews2();
        }
    }

    @Override
    public boolean onLoadMoreRequested(RadioPullToRefreshListView view, RadioPullToRefreshListView.EventSource eventSource)
    {
        // Without paging state, or while commonInfo marks a refresh, the footer triggers a full
        // request; otherwise it asks for the next page.
        if (commonInfo == null || commonInfo.isRefresh == 1) {
            onCountdownFinished();
        } else {
            onFakeShowsEmpty();
        }

        // True reports the request as taken; the reply handlers then finish the footer with
        // setLoadMoreComplete.
        return true;
    }

    @Override
    public void onLoadMoreFinished(RadioPullToRefreshListView view)
    {

    }
}
