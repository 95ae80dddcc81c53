/*
 * Base for message pages that depend on the instant-messaging login. onCreate warns when the
 * network is down. When saveHostState returns true, it also registers accountObserver with
 * ImService and starts a login. The observer turns ImService notifications into hooks. A
 * PlaceholderStub calls isContentRoot. An EnabledFlag first dismisses the pending dialog, then
 * calls onCountdownFinished when enabled and onFakeShowsEmpty when not. onDestroy dismisses the
 * dialog and unregisters the observer.
 */
package com.tencent.radio.message.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.ActivityTracker;
import zalrenix.BannerTips;
import zalrenix.DialogUtils;
import zalrenix.EnabledFlag;
import zalrenix.ImService;
import zalrenix.NetworkUtils2;
import zalrenix.PlaceholderStub;
import zalrenix.RadioUtil;

import java.util.Observer;

public abstract class MessageBaseFragment extends RadioBaseFragment
{
    /**
     * Any other data type passed to this observer is ignored.
     */
    private Observer accountObserver = (observable, data) -> {
        if (data instanceof PlaceholderStub)
        {
            isContentRoot();
        }
        else if (data instanceof EnabledFlag)
        {
            EnabledFlag enabledFlag = (EnabledFlag) data;
            DialogUtils.dismissDialog(this.dialog);
            if (enabledFlag.isEnabled())
            {
                onCountdownFinished();
            }
            else
            {
                onFakeShowsEmpty();
            }
        }
    };

    /**
     * Set by isContentRoot. It is kept so the observer and onDestroy can dismiss it.
     */
    protected AlertDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //判断网络状态
        if (!NetworkUtils2.isNetworkAvailable(getActivity()))
        {
            BannerTips.showInfoTip(getActivity(), RadioUtil.getString3(R.string.common_network_unavailable));
        }

        if (saveHostState(savedInstanceState))
        {
            ImService.getInstance().registerObserver(accountObserver);
            ImService.getInstance().tryLogin();
        }
    }

    /**
     * Decides whether onCreate registers the observer and logs in. It returns true here, so every
     * page registers unless a subclass overrides it.
     */
    protected boolean saveHostState(Bundle savedInstanceState)
    {
        return true;
    }

    /**
     * Runs when the login flag reports enabled. It is empty here; subclasses start loading their
     * data from it.
     */
    protected void onCountdownFinished()
    {

    }

    /**
     * Runs when the login flag reports not enabled. It shows a login-error tip.
     */
    protected void onFakeShowsEmpty()
    {
        BannerTips.showPlainTip(getActivity(), RadioUtil.getString3(R.string.message_sdk_login_error));
    }

    protected void isContentRoot()
    {
        Activity topActivity = ActivityTracker.getInstance().getCurrentActivity();
        // The dialog is only shown when this fragment's activity is the current one. Otherwise the
        // host closes at once, without asking.
        if (topActivity != null && topActivity.equals(getActivity()))
        {
            dialog = new RadioAlertDialog(getActivity()).setCustomTitle(R.string.dialog_common_account_dialog_title)
                    .setMessage(R.string.message_login_force_offline_dialog_msg)
                    .setPositiveButton(R.string.qplay_disconnect_button_text, view -> finishHost());
            // The dialog is not cancelable, so the positive button, which finishes the host, is
            // the only way out.
            dialog.setCancelable(false);
            dialog.show();
        }
        else
        {
            finishHost();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        DialogUtils.dismissDialog(dialog);
        ImService.getInstance().unregisterObserver(accountObserver);
    }
}
