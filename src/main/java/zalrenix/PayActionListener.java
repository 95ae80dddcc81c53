package zalrenix;

import com.tencent.radio.pay.logic.PayStatus;

/**
 * 付费状态的界面回调，由 {@link PayLogic} 按状态调用
 */
public interface PayActionListener {
    /**
     * @return 状态与当前不同，需要更新
     */
    boolean isStatusChanged(PayStatus payStatus);

    void onPayStatusChanged(PayStatus payStatus, boolean needUpdateUI);

    void onLoadEnd();

    void showLoading();

    void hideLoading();

    void onOrderChanged();

    void onPayCancel();

    void onPaySuccess();

    void onBalanceChanged();

    void onPayFailed();

    void onPayTimeout();
}
