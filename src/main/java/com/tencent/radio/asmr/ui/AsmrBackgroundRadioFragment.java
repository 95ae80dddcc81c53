/*
 * Lists ASMR columns from a page response, loaded first from the local cache and then from the
 * server. onCreateView builds the binding, sets up the action bar, and asks the service for the
 * cached page. A cache result (28001) starts the server request and shows any cached columns. A
 * server result (44001) stops the loading state, saves the response to the cache and shows its
 * columns. Failures show a retry view only when no columns are on screen. The manage item is
 * enabled when more than one downloaded pack exists, and it opens the edit page for the first
 * column. The fragment is on EventBus from onCreate to onDestroy for pack count updates.
 */
package com.tencent.radio.asmr.ui;

import EVBEBEX.AsmrColumn;
import EVBEBEX.CommonInfo;
import EVBEBEX.GetAsmrPageRsp;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.asmr.download.AsmrSoundDownloadManager;
import com.tencent.radio.common.blob.BlobDAO;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AsmrBackgroundRadioAdapter;
import zalrenix.AsmrBackgroundRadioService;
import zalrenix.AsmrPageViewModel;
import zalrenix.AsmrReportUtil;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.EventBus;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.RecyclerLoadingBinding;
import zalrenix.ThemeUtils;

import java.util.ArrayList;

import vapor.event.EventMode;
import vapor.event.Subscribe;

public class AsmrBackgroundRadioFragment extends RadioBaseFragment
{
    static
    {
        bindActivity(AsmrBackgroundRadioFragment.class, AsmrBackgroundRadioActivity.class);
    }

    private ViewGroup rootView10;
    private AsmrPageViewModel viewModel;

    private AsmrBackgroundRadioAdapter packAdapter;
    private MenuItem manageItem;
    /**
     * Set only after columns are applied. While it is empty, the manage item falls through to the
     * base class.
     */
    private String firstPackId;
    /**
     * Null until the first non-empty server response. After that it is sent with every later
     * request.
     */
    private CommonInfo commonInfo;
    /**
     * Columns currently on screen. A failed or empty server result shows an error only when this
     * is empty, so cached columns stay visible.
     */
    private ArrayList<AsmrColumn> columns;
    /**
     * Number of downloaded packs among the columns. It changes through handlePackCount events.
     */
    private int packCount;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so handlePackCount events arrive for the
        // whole fragment lifetime.
        EventBus.getInstance().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        initContentView(container);
        onCountdownFinished();
        onFakeShowsEmpty();

        AsmrReportUtil.reportEvent374();

        return rootView10;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        EventBus.getInstance().unregister(this);
    }

    private void initContentView(ViewGroup container)
    {
        RecyclerLoadingBinding binding = DataBindingUtil.inflate(LayoutInflater.from((getActivity()))
                , R.layout.asmr_background_radio_layout, container, false);
        rootView10 = (ViewGroup) binding.getRoot();

        packAdapter = new AsmrBackgroundRadioAdapter(this);
        viewModel = new AsmrPageViewModel(this, packAdapter);
        binding.setViewModel(viewModel);
    }

    private void onCountdownFinished()
    {
        setHasOptionsMenu(true);
        setNavigateUp(true);

        ActionBar actionBar = getActionBarHelper().getActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeAsUpIndicator(ThemeUtils.getThemeDrawable(getContext(), R.attr.skin_navbar_back_drawable_selector));
            actionBar.setBackgroundDrawable(new ColorDrawable(ThemeUtils.getThemeColor(getContext(), R.attr.skinB1)));
        }

        setTitle(RadioUtil.getString3(R.string.asmr_select_page_title));
    }

    private void onFakeShowsEmpty()
    {
        // Loading is shown before the cache read. It is cleared by usable cache data or by any
        // server result.
        viewModel.isLoading.set(true);
        AsmrBackgroundRadioService service = popOrFinish();
        if (service != null) {
            // If the service lookup returns null, no load is started.
            service.loadAsmrPageFromCache(this);
        }
    }

    private void showPageData(@NonNull GetAsmrPageRsp data)
    {
        AsmrBackgroundRadioService service = popOrFinish();
        if (service != null) {
            // Saving each non-empty server response means the next visit can show it from the
            // cache first.
            service.saveAsmrPageToCache(data);
        }
    }

    private void isContentRoot()
    {
        AsmrBackgroundRadioService service = popOrFinish();
        if (service != null) {
            service.requestAsmrPage(commonInfo, this);
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult result)
    {
        // Results are routed by id: 28001 is the cache read and 44001 is the server response.
        // Other ids are ignored.
        switch (result.getId())
        {
            // page data read from local cache
            case 28001:
                handleCachedResult(result);
                break;
            // page data from the server
            case 44001:
                handlePageResult(result);
                break;
            default:
                break;
        }
    }

    private void handlePageResult(@NonNull BizResult result)
    {
        viewModel.isLoading.set(false);
        if (result.getSucceed())
        {
            GetAsmrPageRsp data = (GetAsmrPageRsp) result.getData();

            // The server data counts as empty when the response is null, has no commonInfo, or has
            // no columns.
            boolean isLoadEmpty = data == null || data.commonInfo == null || RadioUtil.isCollectionEmpty(data.AsmrColumnList);

            if (isLoadEmpty)
            {
                if (RadioUtil.isCollectionEmpty(columns))
                {
                    onWordSelected(result.getResultMsg());
                }
            }
            else
            {
                // Stored before the data is applied, so a later retry sends the latest commonInfo.
                commonInfo = data.commonInfo;
                showPageData(data);
                applyColumns(data);
            }
        }
        else
        {
            Logger3.warn("AsmrBackgroundRadioFragment", "onGetAsmrPageData failed, errorCode=" + result.getResultCode()
                    + " errorMsg=" + result.getResultMsg());

            if (RadioUtil.isCollectionEmpty(columns))
            {
                onWordSelected(result.getResultMsg());
            }
        }
    }

    private void handleCachedResult(@NonNull BizResult result)
    {
        // The server request goes out first, whether or not the cache held anything. The cache
        // only gives a fast first display.
        isContentRoot();
        BlobDAO blobDAO = (BlobDAO) result.getData();

        if (blobDAO != null)
        {
            GetAsmrPageRsp data = (GetAsmrPageRsp) blobDAO.blob;

            // Unlike the server path, the cached page does not need commonInfo to count as usable.
            boolean isLoadEmpty = data == null || RadioUtil.isCollectionEmpty(data.AsmrColumnList);

            if (isLoadEmpty)
            {
                Logger3.warn("AsmrBackgroundRadioFragment", "onGetAsmrPageDataFromDB() failed, errorCode="
                        + result.getResultCode() + " errorMsg=" + result.getResultMsg());
            }
            else
            {
                // Loading is cleared only when the cached page has columns. If the cache is empty,
                // the server result ends the loading state.
                viewModel.isLoading.set(false);
                columns = data.AsmrColumnList;
                applyColumns(data);
            }
        }
    }

    private void applyColumns(@NonNull GetAsmrPageRsp data)
    {
        // Null entries are dropped first. For example, [null, A, B] becomes [A, B], and
        // firstPackId becomes A's id.
        ArrayList<AsmrColumn> columnList = RadioUtil.removeNullElements(data.AsmrColumnList);

        if (!RadioUtil.isCollectionEmpty(columnList))
        {
            columns = columnList;
            AsmrColumn column = columnList.get(0);
            if (column == null)
            {
                onWordSelected(RadioUtil.getString3(R.string.error_default_tip));
            }
            else
            {
                firstPackId = column.id;
                // Example: three downloaded packs enable manage, and one pack disables it.
                packCount = AsmrSoundDownloadManager.getInstance().countDownloadedPacks(columns);
                // The check is needed because the menu may not be created yet when data arrives.
                if (manageItem != null)
                {
                    manageItem.setEnabled(packCount > 1);
                }
                packAdapter.setColumns(columns);
            }
        }
        else
        {
            onWordSelected(RadioUtil.getString3(R.string.error_default_tip));
        }
    }

    /**
     * Shows the blank-state view with the result message and a retry action. Retry hides the
     * error, shows loading again and requests the server page directly, skipping the cache.
     */
    public void onWordSelected(String resultMsg)
    {
        showErrorTipWithAction(R.drawable.ic_blank_noasmr,
                resultMsg,
                null,
                true,
                true,
                RadioUtil.getString3(R.string.show_click_retry),
                v -> {
                    hideErrorView(rootView10);
                    viewModel.isLoading.set(true);
                    isContentRoot();
                });
        showErrorView(rootView10);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);

        // Found later by title, so the label compared in onOptionsItemSelected must match this
        // string.
        manageItem = menu.add(RadioUtil.getString3(R.string.manage));
        manageItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Subscribe(a = EventMode.MAIN)
    public void handlePackCount(@NonNull RadioEventModels.RecordData.BoolData data)
    {
        // An event with enabled true lowers the count and false raises it. For example, a count of
        // 2 with enabled true becomes 1, which disables manage.
        packCount = data.enabled ? packCount - 1 : packCount + 1;
        if (manageItem != null)
        {
            manageItem.setEnabled(packCount > 1);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean b = true;

        // Both the title and a non-empty firstPackId are required. Without an id the tap goes to
        // the base class.
        if (TextUtils.equals(item.getTitle(), RadioUtil.getString3(R.string.manage)) && !TextUtils.isEmpty(firstPackId))
        {
            // When the program state is invalid nothing opens, but the tap still counts as
            // handled.
            if (RadioUtil.isProgramStateValid(this))
            {
                Bundle bundle = new Bundle();
                // Same key that AsmrBackgroundRadioEditFragment reads and validates in
                // saveHostState.
                bundle.putString("default_pack_id", firstPackId);
                startFragment(AsmrBackgroundRadioEditFragment.class, bundle);
            }
        }
        else
        {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    private static AsmrBackgroundRadioService popOrFinish()
    {
        // Looks the service up on every call. It may return null, which every caller checks.
        return RadioContext.getInstance()
                .getService(AsmrBackgroundRadioService.class);
    }
}
