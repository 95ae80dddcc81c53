/*
 * Buys one pay item without a screen of its own. It reads the album id, show id, source info and
 * required amount from the launch intent, then after a short delay looks up the cached item and
 * the current balance. When the balance covers the required amount, it asks PayService to buy the
 * item with this activity as the result listener; otherwise it shows a shortage tip and closes.
 * onBizResult shows a success or failure tip and closes the activity a second later.
 */
package com.tencent.radio.pay.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.tencent.app.base.business.BizResult;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseActivity;
import com.tencent.radio.pay.model.BalanceInfo;
import com.tencent.radio.pay.model.PayItemInfo;

import zalrenix.BizResultListener;
import zalrenix.Logger3;
import zalrenix.MainThreadUtils;
import zalrenix.RadioContext;
import zalrenix.RadioUtil;
import zalrenix.ToastUtils;
import zalrenix.PayBalanceManager;
import zalrenix.PayService;
import zalrenix.PayCacheManager;

public class RadioBuyShowActivity extends RadioBaseActivity implements BizResultListener {
    public static final String KEY_ALBUM_ID = "key_album_id";
    public static final String KEY_SHOW_ID = "key_show_id";
    public static final String KEY_SOURCE_INFO = "key_source_info";
    public static final String KEY_NEED_MORE_JINDOU = "key_need_more_jindou";

    private static final String TAG = "RadioBuyShowActivity";

    private String albumId;
    private String showId;
    private String sourceInfo;
    private int needMoreJindou;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing 0 for both animations turns off the opening transition.
        overridePendingTransition(0, 0);

        Intent activityIntent = getIntent();
        // With no intent, no purchase is scheduled and the activity stays open.
        if (activityIntent == null) {
            return;
        }
        albumId = activityIntent.getStringExtra(KEY_ALBUM_ID);
        showId = activityIntent.getStringExtra(KEY_SHOW_ID);
        sourceInfo = activityIntent.getStringExtra(KEY_SOURCE_INFO);
        // A missing amount defaults to 0, which makes any non-negative balance enough.
        needMoreJindou = activityIntent.getIntExtra(KEY_NEED_MORE_JINDOU, 0);

        MainThreadUtils.postDelayedToMain(() -> onAutoLoginSucceed(), 300L);
    }

    private void onAutoLoginSucceed() {
        final PayItemInfo payItemInfo = PayCacheManager.getInstance().getItem(albumId, showId);
        if (payItemInfo == null) {
            Logger3.error(TAG, "payItemInfo is null");
            finish();
            return;
        }
        // Missing balance info counts as a balance of 0.
        BalanceInfo balanceInfo = PayBalanceManager.getInstance().getBalanceInfoSync2();
        int balance = balanceInfo != null ? balanceInfo.getBalance() : 0;

        Runnable purchaseRunnable = () -> {
            PayService service = getPayService();
            if (service != null) {
                service.buyItemInternal(payItemInfo, null, null, true, sourceInfo, false, "", this);
            } else {
                Logger3.error(TAG, "service is null");
                finish();
            }
        };

        Logger3.info(TAG, "currentBalance=" + balance);
        // For example, a balance of 50 with needMoreJindou 30 leaves 20 and buys; a balance of 20
        // leaves -10, so the tip is shown and the activity finishes after 1000 ms.
        if ((balance - needMoreJindou) >= 0) {
            purchaseRunnable.run();
        } else {
            ToastUtils.showTip(this, 1, RadioUtil.getString(R.string.gift_send_failed_money_short),
                    1000);
            MainThreadUtils.postDelayedToMain(this::finish, 1000L);
        }
    }

    @Override
    public void onBizResult(BizResult res) {
        Logger3.info(TAG, "onBizResult");
        // Only results with id 27014 are handled, and none once the activity is finishing; either
        // outcome closes it after 1000 ms, which matches the tip duration.
        if (27014 == res.getId() && !isFinishing()) {
            Logger3.info(TAG, "result.getSucceed()=" + res.getSucceed());
            if (res.getSucceed()) {
                ToastUtils.showTip(this, 0,
                        RadioUtil.getString(R.string.pay_success), 1000);
            } else {
                ToastUtils.showTip(this, 2,
                        RadioUtil.getString(R.string.pay_fail), 1000);
            }
            MainThreadUtils.postDelayedToMain(this::finish, 1000L);
        }
    }

    @Nullable
    private static PayService getPayService() {
        return (PayService) RadioContext.getInstance().getService(PayService.class);
    }
}
