/*
 * Settings screen for album auto-purchase, built by data binding. The layout is inflated first. A
 * view model is given this fragment and the recycler container inside the binding, and is then
 * bound to the layout. The title bar is set up, and inflateView is called last. Each time the view
 * is created, event "368" is reported.
 */
package com.tencent.radio.pay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AutoPurchaseSettingViewModel;
import zalrenix.BizReportManager;
import zalrenix.ReportRecordFactory2;
import zalrenix.LoadableBindingBase;
import zalrenix.StatusBarUtils;

public class AutoPurchaseSettingFragment extends RadioBaseFragment {
    private AutoPurchaseSettingViewModel viewModel;

    static {
        bindActivity(AutoPurchaseSettingFragment.class, AutoPurchaseSettingActivity.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LoadableBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from((AppBaseActivity) getContext()),
                R.layout.radio_auto_purchase_setting, container, false);
        // The view model is handed the recycler container from the binding, and it must exist
        // before setViewModel binds it.
        viewModel = new AutoPurchaseSettingViewModel(this, binding.mRecyclerBinding.container);
        binding.setViewModel(viewModel);
        View view = binding.getRoot();
        setupViews(view);
        // Called once the binding, view model and title bar are all in place.
        viewModel.inflateView();
        BizReportManager.getInstance().addRecord(ReportRecordFactory2.buildRecordType1("368", null));
        return view;
    }

    private void setupViews(View view) {
        setHasOptionsMenu(true);
        setNavigateUp(true);
        setTitleRes(R.string.mine_album_continue_paying_setting);
        StatusBarUtils.applyTitleBarPadding(view);
    }
}
