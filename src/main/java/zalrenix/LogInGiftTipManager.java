/*
 * Singleton that asks PayService for a reward toast and reacts to the answer on the main thread.
 * queryLoginGift registers this object as the listener, and onBizResult hops to the main thread
 * and routes result id 27015 to handleLoginGiftResult. That handler may show a banner tip for the
 * login reward and, separately, open the gift reward dialog for a level-up reward. When a banner
 * was shown from the same response, the dialog is delayed by 3000 ms; otherwise it is posted with
 * no delay.
 */
package zalrenix;

import EVBEBEX.GetRewardToastRsp;

import android.text.TextUtils;

import com.tencent.app.base.business.BizResult;
import com.tencent.component.utils.ObjectUtils;
import com.tencent.radio.R;

public class LogInGiftTipManager implements BizResultListener {

    /**
     * create ignores its argument and builds the one manager that getInstance hands out; when
     * create runs is up to LazySingleton.
     */
    private static LazySingleton<LogInGiftTipManager, ObjectUtils.Null> instanceHolder = new LazySingleton<LogInGiftTipManager, ObjectUtils.Null>() {
        @Override
        protected LogInGiftTipManager create(ObjectUtils.Null aNull) {
            return new LogInGiftTipManager();
        }
    };

    private LogInGiftTipManager() {

    }

    public static LogInGiftTipManager getInstance() {
        return instanceHolder.get(ObjectUtils.NULL);
    }

    @Override
    public void onBizResult(final BizResult bizResult) {
        // A null result is dropped before any main-thread hop.
        if (bizResult == null) {
            return;
        }
        MainThreadUtils.runOnMain(new Runnable() {
            @Override
            public void run() {
                // Only id 27015 is handled; any other id falls out of the switch and the runnable
                // does nothing.
                switch (bizResult.getId()) {
                    case 27015:
                        handleLoginGiftResult(bizResult);
                        return;
                }
            }
        });
    }

    private void handleLoginGiftResult(BizResult result) {
        if (!result.getSucceed()) {
            return;
        }
        // The cast assumes that data for this id is a GetRewardToastRsp.
        final GetRewardToastRsp rsp = (GetRewardToastRsp) result.getData();
        if (rsp == null) {
            return;
        }

        boolean hasLoginToast = false;
        // Bit 1 of typeMask plus a non-null loginRewardToast selects the banner; signed-out users
        // get the login button text with the h5_lg action, signed-in users get to_receive_gift
        // with the giftapply action.
        if ((rsp.typeMask & 1) == 1 && rsp.loginRewardToast != null) {
            hasLoginToast = true;
            boolean isNotLogIn = !RadioContext.getInstance().getAccountContext().isLoggedIn();
            BannerTips.broadcastTip(1, rsp.loginRewardToast.text, 2000, RadioUtil.getString3(isNotLogIn ? com.tencent.radio.R.string.login : R.string.to_receive_gift), isNotLogIn ? "nextradio://action/h5_lg" : "nextradio://action/giftapply");
        }

        // Bit 2 plus a non-null levelUpReward, a non-null gift and a non-empty rewardId. Example:
        // typeMask 3 with both parts present shows the banner and opens the dialog after 3000 ms,
        // while typeMask 2 opens it after 0 ms.
        if ((rsp.typeMask & 2) == 2 && rsp.levelUpReward != null && rsp.levelUpReward.gift != null && !TextUtils.isEmpty(rsp.levelUpReward.rewardId)) {
            // hasLoginToast is reassigned above, so the anonymous Runnable needs this effectively
            // final copy.
            final boolean finalHasLoginToast = hasLoginToast;
            MainThreadUtils.postDelayedToMain(new Runnable() {
                @Override
                public void run() {
                    RadioContext.getInstance().getContext().startActivity(RadioIntents.getGiftRewardDialogIntent(rsp.levelUpReward.levelNow, rsp.levelUpReward.rewardId, rsp.levelUpReward.gift));
                }
            }, finalHasLoginToast ? 3000 : 0);
        }
    }

    /**
     * Starts the query, and the answer comes back through onBizResult; when PayService is
     * unavailable nothing happens, not even the log line.
     */
    public void queryLoginGift() {
        PayService payService = (PayService) RadioContext.getInstance().getService(PayService.class);
        if (payService != null) {
            Logger3.debug("LogInGiftTipManager", "login-gift and levelUp query...");
            payService.queryRewardToast(this);
        }
    }
}
