/*
 * Runs an in-app payment from a fragment. startPay checks the network and adds the fragment over
 * the activity's content with an action and a pay amount in its arguments. onCreate reads the
 * action; for a retry-login action it registers as a login listener, then either asks for a
 * re-login broadcast when no pay parameters exist or pays at once with the current account. A "qq"
 * account pays directly through MidasPayHelper, while a "wechat" account first asks PayService for
 * an access token and pays from onBizResultReceived. Pay outcomes reach PayResultListener, which
 * broadcasts success or failure and refreshes the balance after a success.
 */
package com.tencent.radio.pay;

import EVBEBEX.GetAccessTokenRsp;
import EVBEBEX.OutShare;
import EVBEBEX.ShowInfo;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;

import com.tencent.app.account.AppAccount;
import com.tencent.app.base.business.BizResult;
import com.tencent.app.base.ui.AppBaseActivity;
import com.tencent.component.utils.LogUtil;
import com.tencent.component.utils.Logger;
import com.tencent.component.utils.NetworkUtils;
import com.tencent.radio.R;
import zalrenix.RadioContext;
import com.tencent.radio.common.ui.RadioBaseFragment;
import zalrenix.ToastUtils;
import zalrenix.MidasPayCallback;
import zalrenix.MidasPayHelper;
import zalrenix.PayBalanceManager;
import zalrenix.PayItemIdBuilder;
import zalrenix.PayLoginManager;
import zalrenix.PayService;
import com.tencent.wns.util.JceUtil;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class RadioPayGamesFragment extends RadioBaseFragment implements PayLoginManager.LoginListener
{
    private static final String TAG = "Pay-Fragment";
    private static final String KEY_EXTRA_SHOW_INFO = "KEY_EXTRA_SHOW_INFO";
    private static final String KEY_TAG = "KEY_TAG";
    private static final String KEY_ALBUM_ID = "KEY_ALBUM_ID";
    private static final String KEY_SHOW_ID = "KEY_SHOW_ID";
    private static final String KEY_ITEM_TYPE = "KEY_ITEM_TYPE";
    private static final String KEY_OUT_SHARE = "KEY_OUT_SHARE";
    private static final String KEY_ACTION = "KEY_ACTION";
    private static final String KEY_PAY_NUM = "KEY_PAY_NUM";

    /**
     * ACTION_RETRY_LOGIN is the default for action and the only value startPay writes;
     * ACTION_LOCATE_SHOW makes onCreate read item details instead of paying.
     */
    private static final int ACTION_RETRY_LOGIN = 1;
    private static final int ACTION_LOCATE_SHOW = 2;

    private String tag;

    private String albumId;
    private String showId;
    private int itemType;
    private String itemId;
    private OutShare outShare;
    private ShowInfo showInfo;
    private int payNum;
    /**
     * Set by the first login callback; after that retryLogin shows an error toast instead of
     * sending another re-login broadcast.
     */
    private AtomicBoolean loginAttempted = new AtomicBoolean(false);
    private int action = ACTION_RETRY_LOGIN;
    /**
     * Holds this fragment only through a weak reference, so a pay callback that arrives after the
     * fragment is collected finds null and does nothing.
     */
    private final PayResultListener payCallback = new PayResultListener(this);

    public static void startPay(AppBaseActivity activity, int payNum)
    {
        Logger.i(TAG, "start pay, num = " + payNum);
        // With no network, only a toast is shown and no fragment is added.
        if (!NetworkUtils.isNetworkAvailable(activity))
        {
            ToastUtils.show(activity, R.string.network_unavailable);
            Logger.w(TAG, "start stop, no network");
        } else
        {
            Bundle arguments = new Bundle();
            arguments.putInt(KEY_ACTION, ACTION_RETRY_LOGIN);
            arguments.putInt(KEY_PAY_NUM, payNum);
            addPayFragment(activity, arguments);
        }
    }

    private static void addPayFragment(AppBaseActivity activity, Bundle arguments)
    {
        FragmentManager myFragManager = activity.getSupportFragmentManager();
        if (myFragManager == null)
        {
            Logger.e(TAG, "Fragment " + RadioPayGamesFragment.class + " not attached to FragmentManager");
            return;
        }
        FragmentTransaction t = myFragManager.beginTransaction();
        // instantiate creates the fragment and attaches these arguments, which onCreate reads
        // back.
        Fragment f = Fragment.instantiate(activity, RadioPayGamesFragment.class.getName(), arguments);
        t.add(android.R.id.content, f);
        t.disallowAddToBackStack();
        t.commit();
        // Runs the add immediately instead of leaving it queued, so the fragment is created before
        // startPay returns.
        myFragManager.executePendingTransactions();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null)
        {
            // A non-null saved state means the fragment is being recreated; startLoginOrPay then
            // skips paying so a recreated fragment does not start a second payment.
            boolean isRestored = savedInstanceState != null;
            // getInt yields 0 when the key is missing, which matches neither action, so nothing is
            // started.
            action = arguments.getInt(KEY_ACTION);
            if (action == ACTION_LOCATE_SHOW)
            {
                readArguments(arguments);
            } else if (action == ACTION_RETRY_LOGIN)
            {
                startLoginOrPay(arguments, isRestored);
            }
        }
    }

    @Override
    public void onDestroy()
    {
        // Unregisters so the login manager no longer calls into this fragment after destruction.
        PayLoginManager.getInstance().removeListener(this);
        super.onDestroy();
    }

    private void startLoginOrPay(Bundle arguments, boolean isRestored)
    {
        payNum = arguments.getInt(KEY_PAY_NUM);
        // 增加登陆回调
        PayLoginManager.getInstance().addListener(this);
        // Without pay parameters a re-login is requested first; onLoginFinished then calls
        // payWithAccount for this action.
        if (!PayItemIdBuilder.hasPayParam())
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        } else if (!isRestored)
        {
            payWithAccount();
        }
    }

    private void readArguments(Bundle arguments)
    {
        this.tag = arguments.getString(KEY_TAG);
        this.albumId = arguments.getString(KEY_ALBUM_ID);
        this.showId = arguments.getString(KEY_SHOW_ID);
        this.itemType = arguments.getInt(KEY_ITEM_TYPE);
        this.outShare = (OutShare) arguments.getSerializable(KEY_OUT_SHARE);
        byte[] data = arguments.getByteArray(KEY_EXTRA_SHOW_INFO);
        // Only non-empty bytes are decoded, so showInfo stays null when the extra is missing or
        // empty.
        if (data != null && data.length > 0)
        {
            this.showInfo = JceUtil.decode(ShowInfo.class, data);
        }
        this.itemId = PayItemIdBuilder.build(this.albumId, this.showId, this.itemType);
        // An empty item id stops here with a toast, before the login listener is registered.
        if (TextUtils.isEmpty(this.itemId))
        {
            ToastUtils.show(getActivity(), R.string.error_default_tip);
            Logger.w(TAG, "start stop, itemId is null");
            return;
        }
        // 增加登陆回调
        PayLoginManager.getInstance().addListener(this);
        if (!PayItemIdBuilder.hasPayParam())
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        }
    }

    private void payWithAccount()
    {
        AppAccount currentAccount = RadioContext.getInstance().getAccountManager().getCurrentAccount();
        if (currentAccount == null)
        {
            ToastUtils.showToast(getActivity(), R.string.pay_no_account_error);
            return;
        }
        // openId and token come from the account's extras and are passed on as given.
        String openId = currentAccount.getExtras().getString("openId");
        String accessToken = currentAccount.getExtras().getString("token");
        // Account types other than "qq" and "wechat" start no payment.
        if (TextUtils.equals(currentAccount.getType(), "qq"))
        {
            MidasPayHelper.getInstance().pay(getActivity(), openId, accessToken, currentAccount.getType(), payNum, payCallback);
        } else if (TextUtils.equals(currentAccount.getType(), "wechat"))
        {
            PayService wechatPayService = getWechatPay();
            if (wechatPayService != null)
            {
                // This fragment is passed as the receiver of the token reply.
                wechatPayService.getAccessToken(openId, accessToken, currentAccount.getType(), this);
            }
        }
    }

    @Override
    public void onBizResultReceived(BizResult result)
    {
        switch (result.getId())
        {
            // A successful result carries a GetAccessTokenRsp plus "openid" and "authtype"
            // strings, which start the payment with the stored payNum; a failed one is dropped
            // without a message.
            case 27013:
            {
                if (result.getSucceed())
                {
                    GetAccessTokenRsp rsp = (GetAccessTokenRsp) result.getData();
                    String accessToken = rsp.access_token;
                    String openId = result.getString("openid");
                    String authType = result.getString("authtype");
                    MidasPayHelper.getInstance().pay(getActivity(), openId, accessToken, authType, payNum, payCallback);
                }
                break;
            }
            case 27005:
            {
                break;
            }
            default:
            {
                Logger.w(TAG, "onBizResult() unhandle id=" + result.getId());
                break;
            }
        }
    }

    private void retryLogin()
    {
        // At most one re-login is requested here once a login has finished; later calls only show
        // an error toast.
        if (loginAttempted.get())
        {
            ToastUtils.show(getActivity(), R.string.pay_server_login_error);
        } else
        {
            PayLoginManager.getInstance().sendReLoginBroadcast();
        }
    }

    @Override
    public void onLoginFinished()
    {
        // 标记为已经尝试过登陆
        loginAttempted.compareAndSet(false, true);
        if (action == ACTION_LOCATE_SHOW)
        {
        } else if (action == ACTION_RETRY_LOGIN)
        {
            payWithAccount();
        }
    }

    private final static PayService getWechatPay()
    {
        PayService wechatPayService = null;
        try
        {
            // A failing service lookup is logged and null is returned, so payWithAccount skips the
            // token request.
            wechatPayService = RadioContext.getInstance().getService(PayService.class);
        } catch (Exception e)
        {
            Logger.e(TAG, e.getMessage());
        }
        return wechatPayService;
    }

    /**
     * Static nested class with a weak reference, so the pay helper holding this callback does not
     * keep the fragment alive.
     */
    private static class PayResultListener implements MidasPayCallback
    {

        private final WeakReference<RadioPayGamesFragment> fragmentRef;

        public PayResultListener(RadioPayGamesFragment fragment)
        {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        private RadioPayGamesFragment getFragment()
        {
            return fragmentRef.get();
        }

        @Override
        public void onNeedLogin()
        {
            RadioPayGamesFragment fragment = getFragment();
            if (fragment != null)
            {
                Logger.w(TAG, "Midas callback, need login");
                // Callbacks that arrive when the fragment is no longer active are only logged.
                if (fragment.isActive())
                {
                    fragment.retryLogin();
                    sendPayResultBroadcast(false);
                }
            }
        }

        @Override
        public void onPayCancel()
        {
            RadioPayGamesFragment fragment = getFragment();
            if (fragment != null)
            {
                Logger.i(TAG, "onPayCancel, itemId = " + fragment.itemId + ", itemType = " + fragment.itemType);
            }
        }

        @Override
        public void onPaySuccess()
        {
            RadioPayGamesFragment fragment = getFragment();
            if (fragment != null)
            {
                Logger.i(TAG, "onPaySuccess, itemId = " + fragment.itemId + ", itemType = " + fragment.itemType);
                if (fragment.isActive())
                {
                    sendPayResultBroadcast(true);

                    // The balance is refreshed only when pay parameters exist; otherwise the
                    // success is just logged.
                    if (PayItemIdBuilder.getPayParam() == null)
                    {
                        LogUtil.i(TAG, "onPaySuccess, but payParam is null!");
                    } else
                    {
                        PayBalanceManager.getInstance().refreshBalance(false, true);
                    }
                }
            }
        }

        @Override
        public void onPayError(String resultMsg)
        {
            RadioPayGamesFragment fragment = getFragment();
            if (fragment != null)
            {
                Logger.i(TAG, "onPayError, itemId = " + fragment.itemId + ", itemType = " + fragment.itemType
                        + ", resultMsg = " + resultMsg);
                if (fragment.isActive())
                {
                    ToastUtils.show(fragment.getActivity(), resultMsg);
                    sendPayResultBroadcast(false);
                }
            }
        }

        private void sendPayResultBroadcast(boolean successful)
        {
            // Receivers read the boolean extra to learn whether the payment succeeded.
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.PayNotification_pay_result");
            intent.putExtra("com.tencent.radio.com.constant.RadioBroadCastEvent.PayNotification_pay_success", successful);
            RadioContext.getInstance().getApplicationContext().sendBroadcast(intent);
        }
    }
}
