/*
 * Shows the trade bill history as a paged list driven by TradeBillViewModel. onCreate builds the
 * view model and starts loading the first page before any view exists. onCreateView then binds
 * that same instance into the list layout, so the view model must be created first.
 */
package com.tencent.radio.pay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ListPageBaseBinding;
import zalrenix.PayReportUtils;
import zalrenix.TradeBillViewModel;

public class TradeBillFragment extends RadioBaseFragment {

    private TradeBillViewModel presenter;

    // Maps the balance fragment to its hosting activity
    static {
        registerFragmentActivity(MineBalanceFragment.class, MineBalanceActivty.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(RadioUtil.getString(R.string.mine_trade_bill_record));
        presenter = new TradeBillViewModel(this);
        presenter.loadFirstPage();
        PayReportUtils.reportEvent("897", "10228");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        ListPageBaseBinding  binding= DataBindingUtil.inflate(inflater, R.layout
                .radio_pay_trade_bill_layout, null, false);
        // Paging is enabled, and the text set next is shown once no more pages remain.
        binding.mRecycleView.setEnableLoadMore(true);
        binding.mRecycleView.setLoadMoreTextNoMore(getString(R.string.trade_bill_time_line));
        binding.mRecycleView.setCustomEmptyView(onCountdownFinished());
        binding.setItem(presenter);

        View view = binding.getRoot();
        StatusBarUtils.applyTitleBarPadding(view);

        return view;
    }

    private View onCountdownFinished() {
        // Inflated with no parent, so the root layout params from the XML are not applied here.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.radio_widget_trade_empty_view, null);
        return emptyView;
    }
}
