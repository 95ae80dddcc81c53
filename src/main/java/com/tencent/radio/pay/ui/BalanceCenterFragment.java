/*
 * Wallet balance page that builds its layout through a data binding and hands its logic to a
 * BalanceCenterPresenter. onCreate reads arguments for the amount to pay and whether the page is
 * embedded as a tab. onCreateView makes the presenter and setupView sets up the title bar from the
 * tab flag. onViewCreated then asks the presenter for that amount.
 */
package com.tencent.radio.pay.ui;

import zalrenix.StatusBarUtils;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.RadioUtil;
import zalrenix.BalanceCenterBinding;
import zalrenix.BalanceCenterPresenter;
import zalrenix.BindingUtil;
import zalrenix.DeviceUtils;
import zalrenix.Logger;

public class BalanceCenterFragment extends RadioBaseFragment {

    private static final String TAG = "BalanceCenterFragment";

    private BalanceCenterPresenter presenter;
    /**
     * Stays -1 only when there are no arguments; with arguments but no KEY_NEED_PAY_MONEY,
     * Bundle.getInt gives 0.
     */
    private long needPayMoney = -1;
    private boolean fromTab = false;

    static {
        registerContainer(BalanceCenterFragment.class, BalanceCenterActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments();
    }

    private void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            needPayMoney = args.getInt("KEY_NEED_PAY_MONEY");
            fromTab = args.getBoolean("TAG_FROM_TAB");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Logger.debug(TAG, "onCreateView()");
        BalanceCenterBinding binding = BindingUtil.inflate(inflater, R.layout.radio_balance_center_layout, null, false);
        // A recreated view gets a fresh presenter, so the old one is released first.
        if (presenter != null) {
            presenter.release();
        }
        presenter = new BalanceCenterPresenter(this, binding);
        binding.setPresenter(presenter);
        presenter.init();
        View rootView = binding.getRoot();
        setupView(rootView);
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    private void setupView(View view) {
        getTitleBar().restoreBackground();
        // when embedded as a tab, the hosting page owns the title bar
        if (!fromTab) {
            setTitle(RadioUtil.getString(R.string.mine_wallet));
            setBackEnabled(true);
            if (DeviceUtils.isPad()) {
                StatusBarUtils.applyStatusBarPadding(view);
            }
        }
        // The presenter's title bar flag is the inverse of the tab flag, e.g. false when the page
        // is embedded as a tab.
        presenter.setShowTitleBar(!fromTab);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the presenter exists; the value started as an int, so the
        // cast loses nothing and -1 passes through.
        presenter.requestPayMoney((int) needPayMoney);
    }
}
