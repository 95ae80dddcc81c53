/*
 * Shows a category as a pull-to-refresh list of rows loaded from ChannelService. When the view is
 * created it builds the list and view model, sets the title and search menu, and requests the
 * first page. Answers come back through onBizResultReceived by id: 46001 replaces the rows, 46002
 * appends the next page, and 46005 swaps individual rows. channelInfo from the last good answer is
 * sent with each later request and decides whether more can load. From onCreate to onDestroy the
 * fragment is on the EventBus, where a show toggle for this category refreshes rows and an unlike
 * event removes one.
 */
package com.tencent.radio.category.ui;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetChannelDetailRsp;
import EVBEBEX.GetRefreshAlbumRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView;
import com.tencent.radio.commonview.model.RowData;
import com.tencent.radio.search.ui.SearchFragment;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.ChannelBannerAdvertiseShowLogic;
import zalrenix.CategoryFirstLevelAdapter;
import zalrenix.CategoryFirstLevelViewModel;
import zalrenix.ChannelService;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.ThemeUtils;
import zalrenix.BannerTips;
import zalrenix.AlbumStyleMapper;
import zalrenix.RefreshListBaseBinding;
import zalrenix.KeyValuePair2;
import zalrenix.PlayReporter;
import zalrenix.EventBus;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class CategoryFirstLevelFragment extends RadioBaseFragment
    implements RadioPullToRefreshRecycleView.OnLoadMoreListener {
    public CategoryFirstLevelAdapter adapter;
    private ViewGroup rootView;
    private String categoryId;
    private String title;
    private RadioPullToRefreshRecycleView refreshView;
    /**
     * Context for row replacement; it starts empty and is replaced by each successful refresh
     * answer.
     */
    private CommonInfo refreshInfo = new CommonInfo();
    /**
     * View model bound to the layout. Its selected flag is set true when a first-page request
     * starts and false when a detail or load-more answer arrives.
     */
    private CategoryFirstLevelViewModel loadState;
    /**
     * Null until the first good detail answer; sent with later requests and read for hasMore.
     */
    private CommonInfo channelInfo;

    /**
     * Sees every successful detail response so it can adjust the banner data.
     */
    private final ChannelBannerAdvertiseShowLogic channelDetailCache = new ChannelBannerAdvertiseShowLogic();

    static {
        register(CategoryFirstLevelFragment.class, CategoryActivity.class);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setHideOnBack(true);
        // Reads the category id and title; missing arguments close the activity.
        onFakeShowsEmpty();

        // Stays registered until onDestroy, so events also arrive while no view exists.
        EventBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, container, savedInstanceState);

        Logger3.info("CategoryFirstLevelFragment", "onCreateView()");

        // The adapter and view model are built first because popOrFinish writes to loadState.
        initRecyclerView(container);
        isContentRoot();
        popOrFinish();

        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        // The same item id 1 is matched in onOptionsItemSelected.
        int id = 1;
        MenuItem item = menu.add(0, id, 0, RadioUtil.getString3(R.string.search));
        item.setIcon(ThemeUtils.getResourceId(getContext(), R.attr.skin_navbar_search));
        MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case 1:
                startHostActivity(SearchFragment.class, null);
                PlayReporter.reportEntry2();
                break;
            default:
                // Items other than search go to the base class, which supplies the result.
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
    }

    private void onFakeShowsEmpty() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("KEY_ACNHOR_CATEGORY_ID");
            title = arguments.getString("KEY_TITLE");
        } else {
            BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
            Logger3.error("CategoryFirstLevelFragment", "argument is null");
            getActivity().finish();
        }
    }

    private void initRecyclerView(ViewGroup container) {
        RefreshListBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.radio_category_one_level_layout, container, false);
        rootView = ((ViewGroup) binding.getRoot());

        refreshView = binding.refreshList;
        refreshView.applyDefaultConfig();
        refreshView.setOnLoadMoreListener(this);
        refreshView.setEnableLoadMore(true);

        // The adapter receives the category id and is shared with the view model below.
        adapter = new CategoryFirstLevelAdapter(this, categoryId);
        loadState = new CategoryFirstLevelViewModel(this, adapter);
        binding.setViewModel(loadState);
    }

    private void isContentRoot() {
        setHasOptionsMenu(true);
        setNavigateUp(true);
        setTitle(title);
    }


    private void popOrFinish() {
        // Sets the view model flag before the request; handleChannelDetail clears it.
        loadState.selected.set(true);

        ChannelService service = getCategoryService();
        if (service != null) {
            // channelInfo is null on the first call and holds the last good answer's info on a
            // retry.
            service.getChannelDetail2(categoryId, channelInfo, false, this);
        }
    }

    private static ChannelService getCategoryService() {
        return RadioContext.getInstance().getService(ChannelService.class);
    }

    private void requestRefresh() {
        ChannelService service = getCategoryService();
        if (service != null) {
            // Fetches the next page using the current channelInfo; the answer arrives as id 46002.
            service.getMoreChannelDetail2(categoryId, channelInfo, false, this);
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result) {
        switch (result.getId()) {
            case 46001:
                handleChannelDetail(result);
                break;
            case 46002:
                handleLoadMore(result);
                break;
            case 46005:
                handleRefreshAlbum(result);
                break;
            default:
                break;
        }
    }

    private void handleChannelDetail(@NonNull BizResult bizResult) {
        loadState.selected.set(false);
        // A failed call or a missing body shows the error view with a retry action.
        if (!bizResult.getSucceed() || bizResult.getData() == null) {
            Logger3.warn("CategoryFirstLevelFragment", "GetChannelDetail failed, errorCode="
                    + bizResult.getResultCode()
                    + " errorMsg="
                    + bizResult.getResultMsg());
            BannerTips.showWarningTip(getActivity(), bizResult.getResultMsg());
            onWordSelected(bizResult.getResultMsg());
        } else {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            // Banner logic sees the response before the validity check below.
            channelDetailCache.modifyBannerData(rsp);

            // noUpdate == 1 or a missing row list is shown as an error, not as an unchanged page.
            if (rsp.commonInfo == null
                    || rsp.commonInfo.noUpdate == 1
                    || rsp.stChannelDetail == null
                    || rsp.stChannelDetail.vecCommonRow == null) {
                onWordSelected(RadioUtil.getString3(R.string.error_default_tip));
            } else {
                channelInfo = rsp.commonInfo;
                ArrayList<RowData> array = AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow);
                adapter.setData(array);
            }
        }
        // Runs on every path, so refreshing always stops. After a failure, hasMore comes from the
        // older channelInfo.
        refreshView.setRefreshComplete(bizResult.getSucceed());
        boolean hasMore = channelInfo != null && channelInfo.hasMore == 1;
        refreshView.setLoadMoreComplete(hasMore);
    }

    private void handleLoadMore(@NonNull BizResult bizResult) {
        loadState.selected.set(false);
        if (!bizResult.getSucceed() || bizResult.getData() == null) {
            Logger3.warn("CategoryFirstLevelFragment", "GetChannelDetail failed, errorCode="
                    + bizResult.getResultCode()
                    + " errorMsg="
                    + bizResult.getResultMsg());
            BannerTips.showWarningTip(getActivity(), bizResult.getResultMsg());
        } else {
            GetChannelDetailRsp rsp = (GetChannelDetailRsp) bizResult.getData();
            // Invalid answers are dropped silently, keeping the current rows and channelInfo.
            if (!(rsp.commonInfo == null
                    || rsp.commonInfo.noUpdate == 1
                    || rsp.stChannelDetail == null
                    || rsp.stChannelDetail.vecCommonRow == null)) {
                channelInfo = rsp.commonInfo;
                ArrayList<RowData> array = AlbumStyleMapper.convertToRowDataList(rsp.stChannelDetail.vecCommonRow);
                adapter.addData(array);
            }
        }
        boolean hasMore = channelInfo != null && channelInfo.hasMore == 1;
        refreshView.setLoadMoreComplete(hasMore);
    }

    private void handleRefreshAlbum(@NonNull BizResult bizResult) {
        if (bizResult.getSucceed()) {
            GetRefreshAlbumRsp rsp = (GetRefreshAlbumRsp) bizResult.getData();
            if (rsp != null && rsp.mapReplaceRowStruct != null) {
                // Kept for the next onCountdownFinished request.
                refreshInfo = rsp.commonInfo;
                adapter.updateCommonRows(rsp.mapReplaceRowStruct);
            } else {
                Logger3.warn("CategoryFirstLevelFragment", "onGetRefreshAlbum data is null");
            }
        } else {
            Logger3.error("CategoryFirstLevelFragment", "onGetRefreshAlbum errorcode:" +
                    bizResult.getResultCode() + "   reason:" + bizResult.getResultMsg());
        }
    }

    /**
     * Retry hides the error view and restarts the first-page request.
     */
    public void onWordSelected(String logInfo) {
        showErrorTipWithAction(0, logInfo, null,
                true, true, RadioUtil.getString3(R.string.show_click_retry),
                v -> {
                    hideErrorView(rootView);
                    popOrFinish();
                });
        showErrorView(rootView);
    }

    @Override
    public boolean onLoadMore(RadioPullToRefreshRecycleView.EventSource source) {
        requestRefresh();

        // Returning true claims the load-more event after the next page has been requested.
        return true;
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleTodayListen(RadioEventModels.ShowToggleHolder.ShowToggle toggle) {
        // Only a toggle whose enabled field equals this category id triggers a row refresh.
        if (!TextUtils.isEmpty(categoryId) && categoryId.equals(toggle.enabled)) {
            onCountdownFinished();
        }
    }


    @Subscribe
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    public void handleUnLikeEvent(KeyValuePair2 mKeyValuePair2) {
        // Removes the row with the given key when the value is empty or names this category; an
        // empty key is ignored.
        if (!TextUtils.isEmpty(mKeyValuePair2.key) && (TextUtils.isEmpty(mKeyValuePair2.value) ||
                TextUtils.equals(categoryId, mKeyValuePair2.value))) {
            adapter.removeData(mKeyValuePair2.key);
        }
    }

    /**
     * Asks for replacements for adapter.getRowIds() using refreshInfo; the result is handled
     * by handleRefreshAlbum.
     */
    public void onCountdownFinished() {
        ChannelService service = getCategoryService();
        if (service != null) {
            service.getRefreshAlbum2(refreshInfo, categoryId, adapter.getRowIds(), this);
        } else {
            Logger3.error("CategoryFirstLevelFragment", "service is null");
        }
    }
}
