/*
 * Shows a balance check over a RadioBaseActivity. Construction registers a balance callback and
 * requests the balance, and each reply re-renders the view with the cost last given to
 * renderPayView. Hiding also finishes the host activity, so show and hide do nothing once it is
 * finishing.
 */
package com.tencent.radio.pay.widget;

import android.app.AlertDialog;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.pay.ui.BuyJinDouDialogActivity;

import zalrenix.ConnectionManager;

public class BalanceCheckDialog extends AlertDialog {

    private int mBalance = 0;
    private int mNeedCost = 0;
    private PayCheckBalanceView mCheckView;
    private RadioBaseActivity mActivity;

    public BalanceCheckDialog(RadioBaseActivity activity) {
        super(activity);
        setCanceledOnTouchOutside(true);
        initMineBalanceDialog(activity);
        //查询余额
        ConnectionManager.getInstance().registerBalanceCallback(this.mBalanceCallback, false);
        ConnectionManager.getInstance().requestBalance(false);
    }

    /**
     * Field initializers run before the constructor body, so this callback already exists when the
     * constructor registers it.
     */
    private ConnectionManager.BalanceCallback mBalanceCallback = rsp -> {
        mBalance = rsp.getBalance();
        renderPayView(mNeedCost);
    };

    public void renderPayView(final int payMoney) {
        mNeedCost = payMoney;
        mCheckView.setMineBalance(mBalance);
        // Balance minus cost, so a shortfall is negative: balance 30 and cost 50 give -20.
        mCheckView.setNeedPayMoney(mBalance - mNeedCost);
    }

    private void initMineBalanceDialog(final RadioBaseActivity activity) {
        mActivity = activity;
        mCheckView = new PayCheckBalanceView(activity);
        mCheckView.setOnPayNowClickListener(v -> {
            // Asks to buy exactly the missing amount, for example 50 - 30 = 20.
            BuyJinDouDialogActivity.gotoBuyJinDouDialogActivity(activity, mNeedCost - mBalance);
            hide();
        });
        mCheckView.setOnCancelClickListener(v -> hide());
        mCheckView.setMineBalance(mBalance);
        mCheckView.setNeedPayMoney(0);
    }

    @Override
    public void show() {
        if (isAlive()) {
            super.show();
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            getWindow().setContentView(mCheckView);
        }
    }

    @Override
    public void hide() {
        if (isAlive()) {
            super.hide();
            mActivity.finish();
        }
    }

    private boolean isAlive() {
        return mActivity != null && !mActivity.isFinishing();
    }
}
