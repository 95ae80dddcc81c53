/*
 * Final page after a deletion request. It lets the user reread the agreement, or tap finish to
 * sign out and fall back to an anonymous session. The finish tap runs onCountdownFinished, which
 * logs out on a background task. The logout callback loginAction then starts an anonymous login,
 * and loginCallback closes the progress dialog and leaves the page. progressDialog is shared by
 * these steps and by onStop, which also dismisses it.
 */
package com.tencent.radio.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.thread.UIAsyncTask;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppContext;
import zalrenix.DialogUtils;
import zalrenix.Logger3;
import zalrenix.RadioContext;
import zalrenix.RadioIntents;
import zalrenix.WeakLoginCallback;
import zalrenix.WeakLoginListener2;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.BannerTips;

/**
 * 注销成功相关页面
 */
public class RadioSettingAccountLogoutSuccessFragment extends RadioBaseFragment
{
    /**
     * Created once by showProgressDialog and made non-cancelable; dismissed when the anonymous
     * login reports back or when the fragment stops.
     */
    private AlertDialog progressDialog;

    static
    {
        registerHostActivity(RadioSettingAccountLogoutSuccessFragment.class, SettingUserPrivacyActivity.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.radio_setting_account_logout_success_layout,
                container, false);
        StatusBarUtils.applyTitleBarPadding(view);
        // 查看注销相关协议
        view.findViewById(R.id.see_logout_protocol).setOnClickListener((v) -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean(RadioSettingAccountLogoutProtocolFragment.KEY_IS_FROM_SEE_MORE, true);
            startFragment(RadioSettingAccountLogoutProtocolFragment.class, bundle);
            // Opens the agreement read-only and closes this page.
            finish();
        });
        Button applyButton = (Button) view.findViewById(R.id.account_logout_success_finish_btn);
        applyButton.setOnClickListener((v) -> {
            onCountdownFinished();
        });
        isContentRoot();
        return view;
    }

    private void isContentRoot()
    {
        deliverResult().restoreBackground();
        setTitle(RadioUtil.getString(R.string.account_logout));
        setNavigateUp(true);
    }

    @Override
    public void onStop()
    {
        super.onStop();
        DialogUtils.dismissDialog(progressDialog);
    }

    public void onCountdownFinished()
    {
        // If no user is logged in, only an info tip appears. Otherwise the dialog is shown and
        // logout runs in doInBackground with the current uid and with fast_logout, auto_re_login
        // and remember_token all false; completion arrives through loginAction.
        if (!RadioContext.getInstance().getAccountContext().isLoggedIn()) {
            BannerTips.showInfoTip(getActivity(), R.string.profile_empty_anonymous);
        } else {
            showProgressDialog(RadioUtil.getString(R.string.logout_ing));
            new UIAsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    LoginBasic.LogoutArgs logoutArgs = new LoginBasic.LogoutArgs();
                    logoutArgs.accountId = RadioContext.getInstance().getAccountContext().getCurrentUid();
                    logoutArgs.getExtras().putBoolean("fast_logout", false);
                    logoutArgs.getExtras().putBoolean("auto_re_login", false);
                    logoutArgs.getExtras().putBoolean("remember_token", false);
                    // loginAction is passed wrapped in WeakLoginListener2, and the third argument
                    // is null.
                    RadioContext.getInstance().getLoginManager().logout(logoutArgs,
                            new WeakLoginListener2(loginAction), null);
                    return null;
                }
            }.execute();
        }
    }

    /**
     * 登出后,触发匿名登录
     */
    private final LoginBasic.LogoutCallback loginAction = () -> {
        // Runs after logout. It builds login args with account type anonymous and logs in through
        // a newly created login manager that reports to loginCallback. The field is read only when
        // the lambda runs, so its later declaration does not matter.
        LoginBasic.LoginArgs la = new LoginBasic.LoginArgs();
        la.accountType = "anonymous";
        AppContext.getInstance().createLoginManager().login(la, new WeakLoginCallback(this.loginCallback), null);
    };

    private LoginBasic.LoginCallback loginCallback = new LoginBasic.LoginCallback()
    {
        @Override
        public void onLoginResult(int ret, Bundle extras)
        {
            // Return code 0 opens the main screen on its MineFragment tab, and any other code only
            // updates the title. The dialog is dismissed before either branch, and the page
            // finishes in both cases.
            Logger3.info("RadioSettingAccountLogoutSuccessFragment", "mLoginCallback onLoginFinished() result=" +
                    ret);
            DialogUtils.dismissDialog(progressDialog);
            if (ret == 0)
            {
                Activity activity = getActivity();
                if (activity != null)
                {
                    activity.startActivity(RadioIntents.getMainIntentWithSubFragment(activity, "MineFragment"));
                }
            }
            else
            {
                updateTitle();
            }
            finish();
        }
    };

    private void showProgressDialog(CharSequence msg)
    {
        // Does nothing while isActive is false. Otherwise it shows the single reused dialog, made
        // non-cancelable on creation so it cannot be dismissed during logout.
        if (!isActive())
        {
            return;
        }
        if (progressDialog == null)
        {
            progressDialog = DialogUtils.createProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }
}
