/*
 * Shows one broadcast category as a paged list of stations. onCreate reads the category from the
 * fragment arguments and asks the converge service for a stored database copy, and onCreateView
 * builds the list and sends a network refresh. Replies come back through onBizResultReceived,
 * where the result id routes them to the refresh, load-more or cache handler. Each handler writes
 * the shared items list and the commonInfo paging state, then pushes the items into the adapter. A
 * successful refresh is saved back to the database, and when geo choice is enabled a menu item
 * opens a region picker that swaps the category and restarts loading.
 */
package com.tencent.radio.broadcast.category.ui;

import EVBEBEX.BroadcastConvergeItem;
import EVBEBEX.CommonInfo;
import EVBEBEX.GeoInfo;
import EVBEBEX.GetListByCategoryRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuItemCompat;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.widget.PullToRefreshBase;
import com.tencent.radio.R;
import com.tencent.radio.broadcast.category.model.BroadcastCategoryListBiz;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.common.widget.FrameLoading;
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView;

import zalrenix.BroadcastConvergeService;
import zalrenix.CategoryListAdapter;
import zalrenix.CategoryPickerController;
import zalrenix.Logger3;
import zalrenix.ProvinceCityParser;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;

import java.util.ArrayList;

public class RadioBroadcastCategoryListFragment extends RadioBaseFragment
{
    /**
     * Maps this fragment to its host activity class when the class loads, so the registration
     * exists before any instance is created.
     */
    static
    {
        RadioBaseFragment.registerFragment(RadioBroadcastCategoryListFragment.class, RadioBroadcastConvergeActivity.class);
    }

    private View contentView;
    private RadioPullToRefreshListView listView;
    private FrameLoading loadingView;

    private boolean chooseGeoEnabled;
    private CategoryListAdapter adapter;
    private CommonInfo commonInfo;
    private GeoInfo geoInfo;
    private ArrayList<BroadcastConvergeItem> items = new ArrayList<>();
    private String categoryId;
    private String categoryName;
    private CategoryPickerController regionPicker;
    private BroadcastConvergeService broadcastBiz;
    // Refresh requests sent and not yet answered; only the reply to the latest one is applied.
    private int pendingRefreshCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseArguments must run before the cache query because loadCachedCategoryList needs
        // categoryId.
        parseArguments();
        loadCachedCategoryList();
        setHasActionBar(true);
    }

    private void loadCachedCategoryList() {
        // getBroadcastBiz can return null when the service lookup fails; every service call here
        // is then skipped, so no request is sent and no callback follows.
        if (getBroadcastBiz() != null) {
            getBroadcastBiz().queryCategoryListFromDb(categoryId, this);
        }
    }

    private void showError(final String errorMsg) {
        // The retry button hides the error view and sends a new refresh request, which shows the
        // loading view again if the list is still empty.
        showErrorTipWithAction(0, errorMsg, null, true, true,
                RadioUtil.getString3(R.string.show_click_retry), new View.OnClickListener() {
                    @Override
                    public void onClick(View view)
                    {
                        ViewGroup viewGroup = (ViewGroup) contentView;
                        hideErrorView(viewGroup);
                        refreshCategoryList();
                    }
                });

        ViewGroup viewGroup = (ViewGroup) contentView;
        showErrorView(viewGroup);
    }

    /**
     * Without arguments all three fields keep their defaults: null id and name, and geo choice
     * off. An empty id only shows a tip and logs an error, so the fragment still carries on with
     * it.
     */
    private void parseArguments() {
        Bundle args = getArguments();
        if (args != null) {
            categoryId = args.getString("key_category_id");

            if (TextUtils.isEmpty(categoryId)) {
                BannerTips.showInfoTip(getActivity(), R.string.boot_param_invalid);
                Logger3.error(RadioBroadcastCategoryListFragment.class.getSimpleName(), "argument is null");
            }

            categoryName = args.getString("key_category_name");
            // A missing or empty name falls back to a fixed default, which becomes the action bar
            // title.
            if (TextUtils.isEmpty(categoryName)) {
                categoryName = "广播电台";
            }
            chooseGeoEnabled = args.getBoolean("key_is_choose_geo_enable");
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        contentView = inflater.inflate(R.layout.radio_broadcast_category_list_detail, null);

        initViews(contentView);

        // The first network request is sent only after initViews, so showLoading inside it can
        // find loadingView.
        refreshCategoryList();

        return contentView;
    }

    /**
     * On the first call commonInfo is still null and is sent as null. Later calls reuse the last
     * paging state, marked isRefresh = 1.
     */
    private void refreshCategoryList() {
        if (commonInfo != null) {
            commonInfo.isRefresh = 1;
        }

        // The location is resolved only once: the user's stored location, or the previous one if
        // either id is negative. For example, a stored cityId of -1 falls through to
        // getPreLocation. After a region choice geoInfo is already set, so this block is skipped.
        if (geoInfo == null) {
            geoInfo = BroadcastConvergeService.getUserLocation();

            if (geoInfo.cityId < 0 || geoInfo.provinceId < 0) {
                geoInfo = BroadcastConvergeService.getPreLocation();
            }
        }

        if (getBroadcastBiz() != null) {
            // The count goes up only when a request is actually sent, so each decrement in
            // handleRefreshResult matches one sent request.
            pendingRefreshCount++;
            getBroadcastBiz().requestCategoryList(categoryId, commonInfo, geoInfo, this);
        }

        // The spinner shows only when nothing is on screen; with cached items the refresh runs
        // without it.
        if (RadioUtil.isCollectionEmpty(items)) {
            showLoading();
        }
    }

    private void loadMore()
    {
        // No paging state means no first page has arrived yet, so load-more does nothing.
        // isRefresh = 0 marks the request as a next-page fetch that uses the server's last
        // commonInfo.
        if (commonInfo != null) {
            commonInfo.isRefresh = 0;
            if (getBroadcastBiz() != null) {
                getBroadcastBiz().requestMoreCategoryList(categoryId, commonInfo, geoInfo, this);
            }
        }
    }

    private void initViews(View contentView)
    {
        setupActionBar();
        listView = (RadioPullToRefreshListView)contentView.findViewById(R.id.category_list_detail);
        StatusBarUtils.applyStatusBarPaddingToList(listView.getRefreshableView());
        listView.setLoadMoreEnabled(true);
        // Pull-to-refresh is off; only the load-more footer at the bottom triggers requests.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        adapter = new CategoryListAdapter(this);
        ListView lv = listView.getRefreshableView();
        lv.setAdapter(adapter);
        listView.setOnLoadMoreListener(new RadioPullToRefreshListView.OnLoadMoreListener()
        {
            @Override
            public boolean onLoadMoreRequested(RadioPullToRefreshListView view, RadioPullToRefreshListView.EventSource eventSource)
            {
                loadMore();
                // Returning true reports the request as handled; handleLoadMoreResult later
                // signals completion.
                return true;
            }

            @Override
            public void onLoadMoreFinished(RadioPullToRefreshListView view)
            {
            }
        });
        listView.setDefaultEmptyViewEnabled(true);
        loadingView = (FrameLoading)contentView.findViewById(R.id.loading);
    }

    private void setupActionBar() {
        setNavigateUp(true);
        setHasOptionsMenu(true);
        setTitle(categoryName);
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


    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // 20002 is the network refresh reply, 20003 the next page and 20013 the database copy,
        // matching the handlers they call.
        switch (result.getId()) {
            case 20002: {
                handleRefreshResult(result);
                return;
            }
            case 20003: {
                handleLoadMoreResult(result);
                return;
            }
            case 20013: {
                handleCategoryResult(result);
            }
        }
    }

    /**
     * Cached items replace the list only when non-empty, so an empty cache keeps whatever is
     * shown. commonInfo is still taken from the cache, so load-more can start from it.
     */
    private void handleCategoryResult(@NonNull BizResult result) {
        if (!result.getSucceed() || result.getData() == null) {
            return;
        }

        BroadcastCategoryListBiz data = (BroadcastCategoryListBiz) result.getData();
        if (data.getListByCategoryRsp == null) {
            return;
        }

        if (!RadioUtil.isCollectionEmpty(data.getListByCategoryRsp.itemList)) {
            items.clear();
            items.addAll(data.getListByCategoryRsp.itemList);
        }

        commonInfo = data.getListByCategoryRsp.commonInfo;
        hideLoading();
        refreshAdapter();
    }

    /**
     * On failure the footer shows the error message and the items stay as they were. On success
     * new items are appended after the existing ones, and commonInfo moves to the server's
     * next-page state.
     */
    private void handleLoadMoreResult(@NonNull BizResult result) {
        if (!result.getSucceed()) {
            Logger3.warn(RadioBroadcastCategoryListFragment.class.getSimpleName(), "onMoreBroadcastCategory() failed, errorCode="
                    + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            listView.completeLoadMore(true, result.getResultMsg());
            return;
        }

        GetListByCategoryRsp data = (GetListByCategoryRsp) result.getData();
        if (data != null) {
            if (!RadioUtil.isCollectionEmpty(data.itemList)) {
                items.addAll(data.itemList);
            }
            commonInfo = data.commonInfo;
        }

        refreshAdapter();

        // A hasMore of 0 ends paging: the footer is marked done and reset so it stops requesting.
        listView.setLoadMoreComplete(commonInfo.hasMore != 0);

        if (commonInfo.hasMore == 0) {
            listView.resetLoadMore();
        }
    }

    private void handleRefreshResult(@NonNull BizResult result)
    {
        // The count is clamped at zero so an extra reply cannot push it negative. Example: after
        // two refreshes are sent the count is 2; the first reply drops it to 1 and returns, and
        // the second drops it to 0 and is applied.
        pendingRefreshCount = Math.max(0, pendingRefreshCount - 1);
        if (pendingRefreshCount > 0) {
            // A newer refresh is still pending, so this earlier reply is outdated.
            return;
        }
        hideLoading();
        if (!result.getSucceed() || result.getData() == null) {
            Logger3.warn(RadioBroadcastCategoryListFragment.class.getSimpleName(), "onGetBroadcastCategory() failed, errorCode="
                    + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            // A failed refresh replaces the screen with the error view only when the adapter is
            // empty; otherwise the old list stays.
            if (adapter.getCount() <= 0) {
                showError(result.getResultMsg());
            }
            return;
        }

        GetListByCategoryRsp data = (GetListByCategoryRsp) result.getData();
        // A successful refresh replaces the whole list, even when its item list is empty, unlike
        // the cache handler.
        items.clear();
        if (!RadioUtil.isCollectionEmpty(data.itemList)) {
            items.addAll(data.itemList);
        }

        commonInfo = data.commonInfo;
        refreshAdapter();

        listView.completeRefresh(true, commonInfo.hasMore != 0, "");

        if (commonInfo.hasMore == 0) {
            listView.resetLoadMore();
        }

        // Only successful refresh replies are saved. They are keyed by the current categoryId,
        // which is what loadCachedCategoryList reads back next time.
        postCategoryBiz(data);
    }

    private void postCategoryBiz(GetListByCategoryRsp getListByCategoryRsp) {
        BroadcastCategoryListBiz biz = new BroadcastCategoryListBiz();
        biz.categoryID = categoryId;
        biz.getListByCategoryRsp = getListByCategoryRsp;

        if (getBroadcastBiz() != null) {
            getBroadcastBiz().saveCategoryListToDb(biz);
        }
    }

    private void refreshAdapter()
    {
        adapter.setItems(items);
    }

    /**
     * Looks up the service lazily and keeps it once found; a null lookup is tried again on the
     * next call.
     */
    private BroadcastConvergeService getBroadcastBiz() {
        if (broadcastBiz == null) {
            broadcastBiz =
                    RadioContext.getInstance().getService(BroadcastConvergeService.class);
        }

        return broadcastBiz;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // Item id 1 is the only item added here, and onOptionsItemSelected maps it to the region
        // picker.
        if (chooseGeoEnabled) {
            MenuItem menuItem = menu.add(Menu.NONE, 1, 0, "选择地区");
            MenuItemCompat.setShowAsAction(menuItem, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId()) {
            case 1:
                showRegionChooser();
                break;
            default:
                Logger3.warn(RadioBroadcastCategoryListFragment.class.getSimpleName(),
                        "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
        }

        // Every selection, handled or not, is still passed to the base class.
        return super.onOptionsItemSelected(item);
    }

    private void showRegionChooser() {
        // The picker is created once and reused; its listeners are set again each time it opens.
        if (regionPicker == null) {
            regionPicker = new CategoryPickerController(this);
        }

        updateNavigateIcon();
        // The picker passes option indices, and the third is unused. The province comes from the
        // first index, and the city from the second within that province's cities list.
        regionPicker.setOnOptionsSelectListener((i1, i2, i3) -> {
            ProvinceCityParser.Province province = CategoryPickerController.getProvinceOption(i1);
            if (province != null) {
                ProvinceCityParser.City city = province.cities.get(i2);
                // The chosen location is kept in geoInfo and saved with the service, so
                // refreshCategoryList skips its own location lookup.
                geoInfo = new GeoInfo(city.code, province.code, -1, "");
                BroadcastConvergeService.saveUserLocation(geoInfo);
                Logger3.debug(RadioBroadcastCategoryListFragment.class.getSimpleName(), "choose: " + province + "---" + city);
                categoryName = province.name;
                // The province code becomes the new category id, so the cache read, network
                // requests and saved data all use it from here on.
                categoryId = String.valueOf(province.code);

                updateNavigateVisible();
                showLoading();

                setTitle(categoryName);

                // Clearing items first makes refreshCategoryList show the loading view and keeps
                // old stations from mixing with the new region's.
                items.clear();

                Bundle args = getArguments();
                // Writing the choice back into the arguments keeps it if the fragment is
                // recreated, since parseArguments reads these same keys.
                args.putString("key_category_id", categoryId);
                args.putString("key_category_name", categoryName);
                loadCachedCategoryList();

                refreshCategoryList();
                // Pushes the now empty list to the adapter at once; the new data arrives later
                // through onBizResultReceived.
                refreshAdapter();
            }
        });
        regionPicker.setOnDismissListener(this::updateNavigateVisible);
        regionPicker.loadOptions();
    }


    @Override
    public void onStop()
    {
        if (regionPicker!= null) {
            // Closes an open picker when the fragment stops, so it does not outlive the visible
            // screen.
            regionPicker.dismissPicker();
        }
        super.onStop();
    }
}
