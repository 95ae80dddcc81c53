/*
 * Page that shows the user's free rose count. A PayBalanceManager listener is added in onCreate
 * and removed in onDestroy. onCreateView binds a GiftAndLevelUpViewModel, sets the title and asks
 * for a balance refresh. The refreshed balance reaches the listener, which writes the count into
 * the view model's title and subtitle fields. When the view model reports a finished countdown,
 * the balance is refreshed again.
 */
package com.tencent.radio.pay.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;
import com.tencent.radio.mine.ui.GiftApplyActivity;

import zalrenix.GiftAndLevelUpViewModel;
import zalrenix.PayBalanceManager;
import zalrenix.PayReportUtils;
import zalrenix.RadioUtil;
import zalrenix.RoseGiftPanelBinding;
import zalrenix.StatusBarUtils;

public class GiftApplyFragment extends RadioBaseFragment implements GiftAndLevelUpViewModel.GiftLevelUpCallback {

    private GiftAndLevelUpViewModel viewModel;

    /**
     * Ignores balance updates while the fragment is invalid or before the view model exists. A
     * negative rose count shows "0" with an empty subtitle; for example, 5 shows "5" and the
     * formatted count description.
     */
    private PayBalanceManager.BalanceListener balanceListener = balanceInfo -> {
        if (!RadioUtil.isFragmentValid(this) || viewModel == null) {
            return;
        }
        int rose = balanceInfo.getRose();
        viewModel.giftTitle.set(rose >= 0 ? String.valueOf(rose) : "0");
        viewModel.giftSubtitle.set(rose >= 0 ? RadioUtil.getFormattedString(R.string
                .radio_mine_rose_count_description, rose) : "");
    };

    static {
        bindActivity(GiftApplyFragment.class, GiftApplyActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PayBalanceManager.getInstance().addBalanceListener(balanceListener, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        PayReportUtils.reportEventByType("363", "");
        RoseGiftPanelBinding giftRootBinding =
                DataBindingUtil.inflate(inflater, R.layout.radio_balance_center_gift_apply_layout, container, false);
        this.viewModel = new GiftAndLevelUpViewModel(this, giftRootBinding, this);
        giftRootBinding.setViewModel(viewModel);
        View view = giftRootBinding.getRoot();
        initView(view);
        // Requested after the view model is created, so the listener's result has somewhere to go.
        PayBalanceManager.getInstance().refreshBalance(false);
        return view;
    }

    private void onFakeShowsEmpty() {
        deliverResult()
                .restoreBackground();
        // Sets the page title to the free-rose label and turns on navigate-up.
        setTitle(RadioUtil.getStringRes((R.string.balance_center_free_rose)));
        setNavigateUp(true);
    }

    private void initView(View baseView) {
        StatusBarUtils.applyTitleBarPadding(baseView);
        onFakeShowsEmpty();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PayBalanceManager.getInstance().removeBalanceListener(balanceListener);

        // The view model is null if the view was never created.
        if (viewModel != null) {
            viewModel.unregisterReceiver6();
        }
    }


    @Override
    public void onCountdownFinished() {
        // A finished countdown can change the rose count, so the balance is fetched again.
        PayBalanceManager.getInstance().refreshBalance(false);
    }
}
