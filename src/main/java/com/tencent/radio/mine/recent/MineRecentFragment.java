/*
 * Hosts the recently played page. onCreate registers with the event bus and sends report record
 * "800". onCreateView binds a MineRecentViewModel and watches its hasItems flag to show or hide
 * the clear menu item. Clearing goes through a confirmation dialog whose OK button calls
 * viewModel.register(). A fragment result with request code 1 and two recent-list bus events each
 * call viewModel.onRefresh(). onDestroy unregisters, dismisses the dialog and cancels loading.
 */
package com.tencent.radio.mine.recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.MineRecentActivity;

import zalrenix.BizReportManager;
import zalrenix.EventBus;
import zalrenix.MineRecentViewModel;
import zalrenix.RadioEventModels;
import zalrenix.RadioLogger;
import zalrenix.FrameLoadingBinding3;
import zalrenix.ReportRecordFactory;
import zalrenix.ReportUtils;
import zalrenix.StatusBarUtils;
import zalrenix.ThemeUtils;

import vapor.event.EventMode;
import vapor.event.Subscribe;

/**
 * 最近收听Page.
 */
public class MineRecentFragment extends RadioBaseFragment {
    private View rootView;
    private RadioAlertDialog clearDialog;
    private MineRecentViewModel viewModel;
    /**
     * Starts true, so the clear item is visible and enabled before the first hasItems change
     * arrives.
     */
    private boolean clearEnabled = true;

    /**
     * Copies hasItems into clearEnabled and calls refreshHost; onCreateOptionsMenu reads
     * clearEnabled for both visibility and enabled state.
     */
    private Observable.OnPropertyChangedCallback propertyListener = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            clearEnabled = viewModel.hasItems.get();
            refreshHost();
        }
    };

    static {
        registerActivity(MineRecentFragment.class, MineRecentActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with unregister in onDestroy.
        EventBus.getInstance().registerWeak(this);

        // Each creation adds one record and flushes it at once rather than waiting for a later
        // batch.
        BizReportManager.getInstance().addRecord(ReportRecordFactory.buildRecordType1("800", null));
        BizReportManager.getInstance().flush();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup vg, Bundle bd) {
        super.onCreateView(inflater, vg, bd);

        RadioLogger.info("MineRecentFragment", "onCreateView()");
        final FrameLoadingBinding3 binding = DataBindingUtil.inflate(inflater, R.layout.radio_mine_recent_fragment,
                vg, false);

        // The field must be assigned before the callback is added, because the callback reads
        // viewModel.hasItems.
        viewModel = new MineRecentViewModel(this);
        viewModel.hasItems.addOnPropertyChangedCallback(propertyListener);
        binding.setViewModel(viewModel);

        rootView = binding.getRoot();

        // Must run after rootView is assigned, since it may pad rootView for the status bar.
        onCountdownFinished();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        ReportUtils.reportAlt("32", "15");
    }

    /**
     * 初始化各种标题/toolbar等.
     */
    private void onCountdownFinished() {
        setNavigateUp(true);
        setHasOptionsMenu(true);

        setTitleRes(R.string.mine_recent);
        // The default true applies only when an arguments bundle exists without the key; with no
        // arguments at all fixPadding is false. For example, null arguments give false, and
        // arguments {} give true.
        boolean fixPadding = getArguments() != null && getArguments().getBoolean(
                "key_fix_status_bar_padding", true);
        if (fixPadding) {
            // 适配状态栏
            StatusBarUtils.applyTitleBarPadding(rootView);
        }
    }

    /**
     * Clear 按钮, 代码生成.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Item id 1 is the id matched in onOptionsItemSelected.
        MenuItem clearItem = menu.add(Menu.NONE, 1, 0, R.string.clear);
        clearItem.setIcon(ThemeUtils.getTintedDrawable(getContext(), R.drawable.ic_delete_white29, R.attr.skinB19));
        clearItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        clearItem.setVisible(clearEnabled);
        clearItem.setEnabled(clearEnabled);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            case 1:
                // The dialog is built once and reused; the isShowing check keeps repeated taps
                // from showing it twice.
                if (clearDialog == null) {
                    clearDialog = new RadioAlertDialog(getContext()).setCustomTitle(R.string.clear_all_recent_data)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.ok, view -> {
                                if (viewModel != null) {
                                    viewModel.register();
                                }
                            });
                }

                if (!clearDialog.isShowing()) {
                    clearDialog.show();
                }

                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only request code 1 triggers a reload; every other code just goes to the base class.
        if (requestCode == 1) {
            viewModel.onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy stops bus events from reaching the destroyed fragment.
        EventBus.getInstance().unregister(this);
        if (clearDialog != null) {
            clearDialog.dismiss();
        }
        if (viewModel!=null) {
            viewModel.cancelLoad();
        }
    }

    /**
     * Both handlers run on the main thread and only reload; the null check covers events that
     * arrive before onCreateView has created the view model.
     */
    @Subscribe(a = EventMode.MAIN)
    public void handleRebuildRecentAlbum(@NonNull RadioEventModels.RecentHolder.RecentEmpty event) {
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }

    @Subscribe(a = EventMode.MAIN)
    public void handleUpdateRecentShow(@NonNull RadioEventModels.RecentHolder.RecentItem event) {
        if (viewModel != null) {
            viewModel.onRefresh();
        }
    }
}
