/*
 * Runs one purchase of the given amount from a fragment added straight into the activity's content
 * view. start checks the network and adds the fragment, and onCreate registers it as a login
 * listener and then either asks for a re-login or calls doPay. doPay picks a route by account
 * type: "qq" pays at once through MidasPayHelper, while "wechat" first requests an access token
 * whose reply arrives in onBizResultReceived. Payment outcomes return through PayCallback, which
 * holds the fragment weakly and broadcasts a success flag. loginRetried, shared by onLoginFinished
 * and onLoginFailed, limits how often a failed payment login triggers another re-login broadcast.
 */
package com.tencent.radio.pay;

import EVBEBEX.GetAccessTokenRsp;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.Logger3;
import zalrenix.NetworkUtils;
import zalrenix.ToastUtils;
import zalrenix.AppRuntime;
import zalrenix.DialogUtils;
import zalrenix.PayBalanceManager;
import zalrenix.PayLoginManager;
import zalrenix.PayItemIdBuilder;
import zalrenix.PayService;
import zalrenix.MidasPayCallback;
import zalrenix.MidasPayHelper;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class RadioBuyJinDouFragment extends RadioBaseFragment implements PayLoginManager.LoginListener
{
    /**
     * With no network this shows a toast and returns before any fragment exists, so no result
     * broadcast is sent. Otherwise the amount travels to onCreate in the fragment arguments under
     * "KEY_PAY_NUM".
     */
    public static void start(AppBaseActivity pActivity, int pNum)
    {
        Logger3.info("Pay-Fragment", "start pay, num = " + pNum);
        if (!NetworkUtils.isNetworkAvailable(pActivity))
        {
            ToastUtils.show(pActivity, R.string.network_unavailable);
            Logger3.warn("Pay-Fragment", "start stop, no network");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("KEY_PAY_NUM", pNum);
        attachFragment(pActivity, bundle);
    }

    private static void attachFragment(AppBaseActivity activity, Bundle bundle)
    {
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null)
        {
            Logger3.error("Pay-Fragment", "Fragment " + RadioBuyJinDouFragment.class + " not attached to FragmentManager");
            return;
        }
        else
        {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(android.R.id.content, Fragment.instantiate(activity,
                    RadioBuyJinDouFragment.class.getName(), bundle));
            // Pressing back therefore cannot pop this transaction from the back stack.
            ft.disallowAddToBackStack();
            ft.commit();
            // Forces the commit to run now instead of on a later main-thread pass.
            fm.executePendingTransactions();
        }
    }

    /**
     * Read from the arguments in initPayParams and passed unchanged to every pay call.
     */
    private int payNum;

    /**
     * Stays false until the first onLoginFinished. After that, a further need-login shows an error
     * toast instead of another re-login broadcast.
     */
    private AtomicBoolean loginRetried = new AtomicBoolean(false);

    /**
     * One instance per fragment, shared by the qq route, the wechat route and the failed-token
     * branch.
     */
    private final PayCallback payCallback = new PayCallback(this);

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null)
        {
            // A non-null saved state marks a recreation, so the payment is not started a second
            // time.
            initPayParams(bundle, savedInstanceState != null);
        }
    }

    @Override
    public void onDestroy()
    {
        PayLoginManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void initPayParams(Bundle bundle, boolean isRecreatCall)
    {
        payNum = bundle.getInt("KEY_PAY_NUM");

        // The listener is registered on every onCreate, including recreation, and removed in onDestroy.
        PayLoginManager.getInstance().addListener(this);

        // Without pay params, payment waits until onLoginFinished calls doPay. On recreation with
        // params present, nothing starts until a login event arrives.
        if (!PayItemIdBuilder.hasPayParam())
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        }
        else if (isRecreatCall == false)
        {
            doPay();
        }
    }

    private void doPay()
    {
        AppAccount curAccount = AppRuntime.getInstance().getAccountManager().getCurrentAccount();

        // A missing account ends the flow with only a toast: no result broadcast is sent and the
        // fragment stays attached.
        if (curAccount == null)
        {
            ToastUtils.show(getActivity(), R.string.pay_no_account_error);
        }
        else
        {
            String openId = curAccount.getExtras().getString("openId");
            String token = curAccount.getExtras().getString("token");
            // Account types other than "qq" and "wechat" fall through both branches, so nothing
            // happens.
            String authType = curAccount.getType();
            if (TextUtils.equals(curAccount.getType(), "qq"))
            {
                MidasPayHelper.getInstance().pay(getActivity(), openId, token, authType, payNum, payCallback);
            }
            else if (TextUtils.equals(curAccount.getType(), "wechat"))
            {
                PayService service = getWeChatPay();

                // If the service lookup failed, the flow ends silently.
                if (service != null)
                {
                    // Passes this fragment as the receiver, so the reply is delivered to
                    // onBizResultReceived.
                    service.getAccessToken(openId, token, authType, this);
                }
            }
        }
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            case 27013:
                // A failed token request ends the flow as a payment error.
                if (result.getSucceed())
                {
                    // The token comes from the response body, while openid and authtype are read
                    // from the result itself rather than from the account that doPay read.
                    String token = ((GetAccessTokenRsp) result.getData()).access_token;
                    String openId = result.getString("openid");
                    String authType = result.getString("authtype");
                    MidasPayHelper.getInstance().pay(getActivity(), openId, token, authType, payNum, payCallback);
                }
                else
                {
                    payCallback.onPayError(getString(R.string.pay_failed_tips));
                }
                break;
            // This id is deliberately ignored; any other id is only logged.
            case 27005:
                break;
            default:
                Logger3.warn("Pay-Fragment", "onBizResult() unhandle id=" + result.getId());
                break;
        }
    }

    /**
     * Reached from PayCallback.onNeedLogin. Before any login has finished it requests a re-login,
     * whose completion calls doPay again.
     */
    private void onLoginFailed()
    {
        if (loginRetried.get())
        {
            ToastUtils.show(getActivity(), R.string.pay_server_login_error);
        }
        else
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        }
    }

    @Override
    public void onLoginFinished()
    {
        // Only the first completion changes the flag; later completions leave it true and still
        // retry the payment.
        loginRetried.compareAndSet(false, true);
        doPay();
    }

    /**
     * Any exception from the service lookup is logged, and null is returned.
     */
    private static PayService getWeChatPay()
    {
        PayService pay = null;
        try
        {
            pay = AppRuntime.getInstance().getService(PayService.class);
        }
        catch (Exception e)
        {
            Logger3.error("Pay-Fragment", e.getMessage());
        }
        return pay;
    }

    /**
     * The weak reference keeps pending payment callbacks from holding a destroyed fragment. Each
     * callback returns early if the fragment has been collected, and all except onPayCancel also
     * require isAlive before acting. onPayCancel only logs and broadcasts nothing.
     */
    static class PayCallback implements MidasPayCallback
    {
        private final WeakReference<RadioBuyJinDouFragment> fragmentRef;

        public PayCallback(RadioBuyJinDouFragment fragment)
        {
            this.fragmentRef = new WeakReference<RadioBuyJinDouFragment>(fragment);
        }

        private RadioBuyJinDouFragment getFragment()
        {
            return fragmentRef.get();
        }

        @Override
        public void onNeedLogin()
        {
            RadioBuyJinDouFragment radioBuyJinDouFragment = getFragment();
            if (radioBuyJinDouFragment == null)
            {
                return;
            }
            Logger3.warn("Pay-Fragment", "Midas callback, need login");
            // Both requests a login retry and reports failure, so a retried doPay can later
            // produce a second result broadcast for the same fragment.
            if (radioBuyJinDouFragment.isAlive())
            {
                radioBuyJinDouFragment.onLoginFailed();
                // Notify listeners that the payment did not succeed
                sendPayResultBroadcast(false);
            }
        }

        @Override
        public void onPayCancel()
        {
            RadioBuyJinDouFragment cpFragment = getFragment();
            if (cpFragment == null)
            {
                return;
            }
            Logger3.info("Pay-Fragment", "onPayCancel");
        }

        @Override
        public void onPaySuccess()
        {
            RadioBuyJinDouFragment cpFragment = getFragment();
            if (cpFragment == null)
            {
                return;
            }
            Logger3.info("Pay-Fragment", "onPaySuccess");
            if (cpFragment.isAlive())
            {
                sendPayResultBroadcast(true);
                // The success broadcast goes out before the balance refresh, and the refresh runs
                // only when pay params exist.
                if (PayItemIdBuilder.getPayParam() == null)
                {
                    Logger3.info("Pay-Fragment", "onPaySuccess, but payParam is null!");
                }
                else
                {
                    PayBalanceManager.getInstance().refreshBalance(false, true);
                }
            }
        }

        @Override
        public void onPayError(String errorMsg)
        {
            RadioBuyJinDouFragment cpFragment = getFragment();
            if (cpFragment == null)
            {
                return;
            }
            Logger3.info("Pay-Fragment", "onPayError");
            if (cpFragment.isAlive())
            {
                ToastUtils.show(cpFragment.getActivity(), errorMsg);
                // Notify listeners that the payment did not succeed
                sendPayResultBroadcast(false);
            }
        }

        /**
         * Sent through the app-wide broadcast sender with a single boolean extra. Receivers cannot
         * tell an error apart from a need-login failure.
         */
        private void sendPayResultBroadcast(boolean success)
        {
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.PayNotification_pay_result");
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.PayNotification_pay_success", success);
            AppRuntime.getInstance().getBroadcastSender().sendBroadcast(intent);
        }
    }

}
