/*
 * Shows the wallet page: balance, rose and coupon counts plus a banner, held in a
 * MineBalanceBannerViewModel that the layout binds to. onCreate registers a balance listener and a
 * local broadcast receiver, and onDestroy removes both, so these two live for the fragment's whole
 * life while the view model exists only once onCreateView has run. Balance updates from
 * PayBalanceManager reach the listener, which writes text fields on the view model. A successful
 * reward broadcast or a new view asks the manager for a refresh. The menu action opens the trade
 * bill list, and the view model's countdown callback opens the buy dialog.
 */
package com.tencent.radio.pay.ui;

import EVBEBEX.Banner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuItemCompat;
import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.annotations.SingleClick;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.pay.PayRetainDialogUtil;

import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.PlayerCardBinding;
import zalrenix.PayBalanceManager;
import zalrenix.PayReportUtils;
import zalrenix.MineBalanceBannerViewModel;

public class MineBalanceFragment extends RadioBaseFragment implements MineBalanceBannerViewModel.BannerCallback {

    private static final String TAG = "MineBalanceFragment";

    private MineBalanceBannerViewModel presenter;

    /**
     * Runs on each balance update, which can arrive before onCreateView has built the presenter or
     * after the fragment is no longer valid, hence the early return. Each count is shown as text
     * when it is zero or more and as "0" otherwise, and its description then becomes empty; for
     * example, a couponNum of -1 gives jindouText "0" and autoPurchaseText "". Balance feeds
     * titleText and subtitleText, and rose feeds balanceText and couponText.
     */
    private PayBalanceManager.BalanceListener balanceListener = info -> {
        if (!RadioUtil.isFragmentValid(this) || presenter == null) {
            return;
        }
        int balance = info.getBalance();
        int rose = info.getRose();
        int couponNum = info.getCouponNum();
        Banner banner = info.getBanner();
        presenter.titleText.set(balance >= 0 ? String.valueOf(balance) : "0");
        presenter.balanceText.set(rose >= 0 ? String.valueOf(rose) : "0");
        presenter.jindouText.set(couponNum >= 0 ? String.valueOf(couponNum) : "0");
        presenter.subtitleText.set(balance >= 0 ? RadioUtil.formatString(R.string.radio_mine_jindou_count_description, balance) : "");
        presenter.couponText.set(rose >= 0 ? RadioUtil.formatString(R.string.radio_mine_rose_count_description, rose) : "");
        presenter.autoPurchaseText.set(couponNum >= 0 ? RadioUtil.formatString(R.string.radio_mine_coupon_count_description,
                couponNum) : "");
        presenter.setBanner(banner);
    };

    /**
     * Refreshes the balance only for a reward broadcast that has a non-null reward id and a true
     * success extra; a missing success extra counts as false.
     */
    private final BroadcastReceiver rewardReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS".equals(action)) {
                String RewardId = intent.getStringExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_ID");
                boolean success = intent.getBooleanExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_EXTRA_RECEIVE_REWARD_SUCCESS", false);
                if (RewardId != null && success) {
                    PayBalanceManager.getInstance().refreshBalance(true);
                }
            }
        }
    };

    // Maps this fragment to its hosting activity
    static {
        registerFragmentActivity(MineBalanceFragment.class, MineBalanceActivty.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigateVisible(true);
        setHasOptionsMenu(true);
        // Registered here and unregistered in onDestroy, so the receiver and the listener stay
        // active even while no view exists.
        RadioContext.getInstance().getLocalBroadcastManager().registerReceiver(rewardReceiver, new IntentFilter
                ("com.tencent.radio.com.constant.RadioBroadCastEvent.GiftAndLevelUp_PAY_SERVICE_ACTION_ON_RECEIVE_REWARD_SUCCESS"));
        PayBalanceManager.getInstance().addBalanceListener(balanceListener, false);
        PayRetainDialogUtil.setRetainShowAllowed(true, "source_from_mine_balance_page");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayBalanceManager.getInstance().removeBalanceListener(balanceListener);
        RadioContext.getInstance().getLocalBroadcastManager().unregisterReceiver(rewardReceiver);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        setTitleRes(R.string.mine_wallet);

        String title = RadioUtil.getString(R.string.mine_bought_history);
        // Item id 1 is the id that onOptionsItemSelected matches to open TradeBillFragment.
        MenuItem menuItem = menu.add(Menu.NONE, 1, Menu.NONE, title);
        MenuItemCompat.setShowAsAction(menuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        menuItem.setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                startFragment(TradeBillFragment.class, null);
                PayReportUtils.reportEvent("369", "3");
                return true;
            default:
                // Any other id is logged and left to the base class to handle.
                Logger3.warn(TAG, "onOptionsItemSelected() don't catch this selected, itemID=" + item.getItemId());
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        PayReportUtils.reportEventByType("369", "");
        super.onCreateView(inflater, container, savedInstanceState);

        PlayerCardBinding binding = DataBindingUtil.inflate(inflater, R.layout
                .radio_mine_bought_layout, container, false);
        // A new view model is made on each view creation and replaces the one the balance listener
        // writes to; its callback is this fragment's onCountdownFinished.
        presenter = new MineBalanceBannerViewModel(this);
        presenter.setCallback(this);
        binding.setViewModel(presenter);

        View view = binding.getRoot();
        initView(view);

        // Requests a fresh balance each time the view is built.
        PayBalanceManager.getInstance().refreshBalance(true);
        return view;
    }

    private void initTitleBar() {
        getTitleBar().restoreBackground();
        // The overlay itself comes from the container's ActionBarOverlay theme (windowActionBarOverlay).
    }

    @Override
    @SingleClick
    public void onCountdownFinished() {
        gotoBuyJinDou();
    }

    private void initView(View view) {
        StatusBarUtils.applyTitleBarPadding(view);
        initTitleBar();
    }


    private void gotoBuyJinDou() {
        // Nothing happens when the fragment is no longer valid, so the dialog activity is never
        // started from it in that state; the report event is sent only when the dialog is opened.
        if (RadioUtil.isFragmentValid(this)) {
            BuyJinDouDialogActivity.gotoBuyJinDouDialogActivityWithoutBackIcon
                    (true, getActivity(), 0, "1000006");
            PayReportUtils.reportEvent("369", "1");
        }
    }
}
