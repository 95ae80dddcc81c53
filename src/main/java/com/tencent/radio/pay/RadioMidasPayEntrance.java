/*
 * Runs a payment as a view-less fragment. startPayWithDrm checks the network and a positive
 * amount, then adds this fragment. Its onCreate checks login, reads the amount, DRM string and
 * position id from its arguments, and starts the payment through MidasGamesApi. Accounts of type
 * "qq" pay with their stored token, while "wechat" accounts use a cached access token from
 * PayService or request one and continue in onBizResultReceived. Results come back through
 * PayCallback, which refreshes the balance or retries login and posts an integer IntData event on
 * the EventBus for each outcome; onDestroy posts -3 as well.
 */
package com.tencent.radio.pay;

import EVBEBEX.CommonInfo;
import EVBEBEX.GetAccessTokenRsp;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.CouponCallbacks;
import zalrenix.EventBus;
import zalrenix.MidasGamesApi;
import zalrenix.MidasMpInfo;
import zalrenix.MidasSendItem;
import zalrenix.NetworkUtils2;
import zalrenix.Logger3;
import zalrenix.PayBalanceManager;
import zalrenix.PayLoginManager;
import zalrenix.PayService;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.RadioUtil;
import zalrenix.BannerTips;
import zalrenix.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class RadioMidasPayEntrance extends RadioBaseFragment implements PayLoginManager.LoginListener
{
    /**
     * Built in initFromArguments and passed to every startPay call; it holds this fragment only
     * weakly.
     */
    private PayCallback payCallback;
    private int payNum;
    private String drmInfo;

    /**
     * Becomes true once PayLoginManager reports a finished login. isContentRoot reads it, so after
     * one login has finished, a later need-login callback shows a toast instead of broadcasting
     * again.
     */
    private AtomicBoolean loginRetried = new AtomicBoolean(false);

    /**
     * Same as startPayWithDrm with an empty DRM string.
     */
    public static void startPay(AppBaseActivity activity, int num, String posId)
    {
        startPayWithDrm(activity, num, posId, "");
    }

    public static void startPayWithDrm(AppBaseActivity activity, int num, String posId, String drm)
    {
        Logger3.info("Pay-Fragment", "start pay, num = " + num);
        // Both checks run before any fragment exists, so on failure only a tip is shown and
        // nothing is added.
        if (!NetworkUtils2.isNetworkAvailable(activity))
        {
            BannerTips.showPlainTip(activity, R.string.network_unavailable);
            Logger3.warn("Pay-Fragment", "start stop, no network");
            return;
        }
        if (num <= 0)
        {
            BannerTips.showPlainTip(activity, R.string.pay_jindou_error);
            return;
        }
        // These keys are read back in initFromArguments and must match there.
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_PAY_NUM", num);
        bundle.putString("KEY_PAY_POS_ID", posId);
        bundle.putString("KEY_PAY_DRM_INFO", drm);
        addFragment(activity, bundle);
    }

    private static void addFragment(AppBaseActivity activity, Bundle bundle)
    {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null)
        {
            Logger3.error("Pay-Fragment", "Fragment " + RadioMidasPayEntrance.class + " not attached to FragmentManager");
            return;
        }

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = Fragment.instantiate(activity, RadioMidasPayEntrance.class.getName(), bundle);
        // onCreateView returns null, so adding the fragment to the content container only attaches
        // it to the activity's lifecycle.
        transaction.add(android.R.id.content, fragment);
        transaction.disallowAddToBackStack();
        transaction.commit();
        // Runs the commit now instead of on a later main-loop pass, so the fragment's onCreate,
        // which starts the payment, does not wait.
        fragmentManager.executePendingTransactions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // When the login check fails the fragment removes itself and no payment starts.
        if (!RadioUtil.startActivityWithLoginCheck(getActivity()))
        {
            finishSelf();
            return;
        }
        Bundle args = getArguments();
        // Without arguments, payNum stays 0, payCallback stays null and no payment starts.
        if (args != null)
        {
            initFromArguments(args, savedInstanceState != null);
        }
    }

    private void initFromArguments(Bundle args, boolean isRestore)
    {
        // getInt gives 0 for a missing key; startPayWithDrm only adds the fragment for amounts
        // above zero.
        payNum = args.getInt("KEY_PAY_NUM");
        drmInfo = args.getString("KEY_PAY_DRM_INFO");
        payCallback = new PayCallback(this, args.getString("KEY_PAY_POS_ID"));

        // Registered before the restore check, so a recreated fragment still receives
        // onLoginFinished.
        PayLoginManager.getInstance().addListener(this);

        // A fragment recreated from saved state does not start the payment again, so the same
        // amount is not requested twice.
        if (isRestore)
        {
            return;
        }

        onFakeShowsEmpty();
    }

    private void onFakeShowsEmpty()
    {
        // Called on first creation and after every finished login, so the active account is read
        // fresh each time.
        AppAccount account = RadioContext.getInstance().getAccountContext().getActiveAccount();
        if (account == null)
        {
            BannerTips.showInfoTip(getActivity(), R.string.pay_no_account_error);
            return;
        }

        // openId and token come from the account's extras; the account type is passed on to the
        // payment call unchanged.
        String openId = account.getExtras().getString("openId");
        String token = account.getExtras().getString("token");
        String type = account.getType();

        // Only these two account types start a payment; any other type leaves the method with
        // nothing started.
        if (TextUtils.equals(account.getType(), "qq"))
        {
            MidasGamesApi.getInstance().startPay(getActivity(), openId, token, type, payNum, drmInfo, payCallback);
        }
        else if (TextUtils.equals(account.getType(), "wechat"))
        {
            PayService ps = popOrFinish();
            if (ps != null)
            {
                // A cached access token skips the request. Otherwise this fragment is passed to
                // getAccessToken, and onBizResultReceived handles the access-token response under
                // id 27013.
                String accessToken = ps.getCachedAccessToken(openId);
                if (accessToken != null)
                {
                    MidasGamesApi.getInstance().startPay(getActivity(), openId, accessToken, type, payNum, drmInfo, payCallback);
                }
                else
                {
                    ps.getAccessToken(openId, token, type, this);
                }
            }
        }
    }

    @Override
    public void onBizResultReceived(@NonNull BizResult bizResult)
    {
        switch (bizResult.getId())
        {
            case 27013:
            {
                if (bizResult.getSucceed())
                {
                    GetAccessTokenRsp rsp = (GetAccessTokenRsp) bizResult.getData();
                    String token = rsp.access_token;
                    // openid and authtype are taken from the result, not from the active account.
                    String openId = bizResult.getString("openid");
                    String authtype = bizResult.getString("authtype");

                    MidasGamesApi.getInstance().startPay(getActivity(), openId, token, authtype, payNum, drmInfo, payCallback);
                }
                else
                {
                    Logger3.warn("Pay-Fragment", "get access token failed");
                    // A null message makes onCancel show the default failure tip and post -1.
                    payCallback.onCancel(null);
                }
                break;
            }
            default:
            {
                // Other ids are only logged.
                Logger3.warn("Pay-Fragment", "onBizResult() unhandle id=" + bizResult.getId());
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregistering first means a login finishing during teardown no longer reaches this
        // fragment.
        PayLoginManager.getInstance().removeListener(this);
        super.onDestroy();
        MidasGamesApi.getInstance().closeAll();
        // Posted on every destroy, after any result code PayCallback has already posted.
        postPayEvent(-3);
    }

    /**
     * Package-visible entry used by PayCallback; it posts the code as given.
     */
    static void checkRequestCode(int code)
    {
        postPayEvent(code);
    }

    private static void postPayEvent(int requestCode)
    {
        // Each code is wrapped in IntData. PayCallback posts 1, 0, -1 and -2, and onDestroy posts
        // -3.
        EventBus.getInstance().postNormal(new RadioEventModels.ActionHolder.IntData(requestCode));
    }

    private void isContentRoot()
    {
        // Before any login has finished, this broadcasts a re-login request, and onLoginFinished
        // then restarts the payment.
        if (loginRetried.get())
        {
            ToastUtils.showToast(getActivity(), R.string.pay_server_login_error);
        }
        else
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        }
    }

    @Override
    public void onLoginFinished()
    {
        // Records that a login has completed before re-running the payment start with the now
        // active account.
        loginRetried.compareAndSet(false, true);
        onFakeShowsEmpty();
    }

    /**
     * Returns null instead of throwing when the service lookup fails; each caller skips its work
     * on null.
     */
    private static PayService popOrFinish()
    {
        PayService ps = null;
        try
        {
            ps = RadioContext.getInstance().getService(PayService.class);
        }
        catch (Exception e)
        {
            Logger3.error("Pay-Fragment", e.getMessage());
        }
        return ps;
    }

    /**
     * Receives the payment outcomes. Each callback ends by posting a result code, whether or not
     * the fragment still exists.
     */
    public static class PayCallback implements CouponCallbacks.CouponSelectListener
    {
        /**
         * Held weakly so this callback does not keep the fragment alive; getEntrance may then
         * return null.
         */
        private final WeakReference<RadioMidasPayEntrance> entranceRef;
        private final String posId;

        public PayCallback(RadioMidasPayEntrance entrance, String posId)
        {
            entranceRef = new WeakReference<>(entrance);
            this.posId = posId;
        }

        private RadioMidasPayEntrance getEntrance()
        {
            return entranceRef.get();
        }

        @Override
        public void onIdSelected(String appId)
        {
            // Drops the cached access token for the given id so a later attempt cannot reuse it.
            PayService ps = popOrFinish();
            if (ps != null)
            {
                ps.removeCachedAccessToken(appId);
            }

            RadioMidasPayEntrance entrance = getEntrance();
            // The login retry needs a live fragment, but the -2 event is posted regardless.
            if (entrance != null && entrance.isAlive())
            {
                Logger3.warn("Pay-Fragment", "Midas callback, need login");
                entrance.isContentRoot();
            }

            checkRequestCode(-2);
        }


        @Override
        public void onRefresh()
        {
            Logger3.info("Pay-Fragment", "onPayCancel");
            checkRequestCode(0);
        }

        @Override
        public void onTypeSelected(int type)
        {
            Logger3.info("Pay-Fragment", "onPaySuccess");
            // reportRecharge must run before the operational-info cache is removed below, because
            // getPresentNum reads that cached info.
            reportRecharge(type, posId);
            BannerTips.broadcastTip(0, R.string.pay_success_tips, 1000, null, null);
            PayBalanceManager.getInstance().refreshBalance(false, true);
            PayBalanceManager.getInstance().removeOperationalInfoCache();
            PayBalanceManager.getInstance().refreshOperationalInfo(true);
            checkRequestCode(1);
        }

        private void reportRecharge(int payNum, String pos)
        {
            int presentNum = getPresentNum(payNum);
            Logger3.info("Pay-Fragment", "reportRecharge, payNum = " + payNum + ", presentNum = " + presentNum);
            PayService service = RadioContext.getInstance().getService(PayService.class);
            if (service != null)
            {
                service.getRechargeRecord(new CommonInfo(), payNum, presentNum, pos, result -> {
                    // A failed report is only logged and never retried.
                    if (!result.getSucceed())
                    {
                        Logger3.info("Pay-Fragment", "report Jindou failed num = " + payNum + ", presentNum = "
                                + presentNum);
                    }
                });
            }
        }

        /**
         * Picks the send tier for an amount. It scans the items in order, keeps each one whose
         * itemNum is at most num and not below the current pick, and stops at the first that
         * fails, so it relies on items ascending by itemNum. Example: with tiers 10→1, 50→6 and
         * 100→15, num 60 keeps 10, then 50, stops at 100 and returns 6; num 5 stops at once and
         * returns 0.
         */
        private int getPresentNum(int num)
        {
            MidasMpInfo mpInfo = PayBalanceManager.getInstance().getOperationalInfo();
            MidasSendItem sendItem = null;
            if (mpInfo != null && !RadioUtil.isCollectionEmpty(mpInfo.items))
            {
                for (MidasSendItem item : mpInfo.items)
                {
                    if (num >= item.itemNum && (sendItem == null || sendItem.itemNum <= item.itemNum))
                    {
                        sendItem = item;
                    }
                    else
                    {
                        break;
                    }
                }
            }

            return sendItem != null ? sendItem.sendNum : 0;
        }

        @Override
        public void onCancel(String msg)
        {
            Logger3.info("Pay-Fragment", "onPayError");
            // A null or empty message falls back to the generic failure text.
            BannerTips.broadcastTip(1, TextUtils.isEmpty(msg) ? RadioUtil.getString3(R.string.pay_failed_tips) : msg,
                    1000, null, null);
            checkRequestCode(-1);
        }
    }

}
