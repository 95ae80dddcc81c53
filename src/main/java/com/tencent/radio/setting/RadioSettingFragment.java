/*
 * Hosts the main settings page: onCreateView binds a RadioSettingViewModel to the settings layout,
 * and the fragment passes lifecycle, back, activity-result and login events on to it. Logout runs
 * as a chain. logout() shows a progress dialog the user cannot cancel and logs out on a background
 * task. The logout callback then logs in with an anonymous account, and the login callback closes
 * the dialog and finishes the page. The hidden flag is saved with the instance state and reapplied
 * in onCreate, so a page that was hidden stays hidden after it is recreated.
 */
package com.tencent.radio.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.thread.UIAsyncTask;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioBaseFragment;

import zalrenix.AppContext;
import zalrenix.AppRuntime;
import zalrenix.DebugEntryController;
import zalrenix.DialogUtils;
import zalrenix.EventBus;
import zalrenix.Logger;
import zalrenix.RadioEventModels;
import zalrenix.RadioSettingUniversalBinding;
import zalrenix.RadioSettingViewModel;
import zalrenix.RadioUtil;
import zalrenix.StatusBarUtils;
import zalrenix.ToastUtils;
import zalrenix.WeakLoginCallback;
import zalrenix.WeakLogoutCallback;

public class RadioSettingFragment extends RadioBaseFragment {
    /**
     * Created in onCreateView, so it is null until the view exists; onLoginFinished2 and onDestroy
     * check for that.
     */
    private RadioSettingViewModel viewModel;
    /**
     * Created lazily by showProgressDialog and reused for later calls; onStop and the login
     * callback dismiss it.
     */
    private AlertDialog loadingDialog;

    /**
     * Last step of logout: closes the progress dialog, shows a failure toast when the result is
     * non-zero, and finishes the page whether the anonymous login succeeded or not.
     */
    private LoginBasic.LoginCallback loginCallback = new LoginBasic.LoginCallback() {
        @Override
        public void onLoginResult(final int result, Bundle bundle) {
            Logger.info("RadioSettingFragment", "mLoginCallback onLoginFinished() result=" + result);

            DialogUtils.dismissDialog(loadingDialog);

            if (result != 0) {
                RadioSettingFragment.this.handleLoginFailed();
            }

            RadioSettingFragment.this.finish();
        }
    };

    /**
     * Runs when logout finishes and at once logs in again with account type "anonymous", reporting
     * to loginCallback; logout() hands this callback over wrapped in WeakLogoutCallback.
     */
    private LoginBasic.LogoutCallback anonymousLoginCallback = () -> {
        LoginBasic.LoginArgs loginArgs = new LoginBasic.LoginArgs();
        loginArgs.accountType = "anonymous";

        final AppContext appContext = AppContext.getInstance();
        appContext.getLoginManager().login(loginArgs, new WeakLoginCallback(loginCallback), null);
    };

    /**
     * Builds the options menu and handles its items; its dialogs are dismissed in onStop and
     * released in onDestroy.
     */
    private DebugEntryController optionsMenuHelper = new DebugEntryController(this);

    static {
        // Runs once when the class is initialized and pairs this fragment with
        // RadioSettingActivity through the base class's register.
        register(RadioSettingFragment.class, RadioSettingActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the flag written by onSaveInstanceState, so it has to run after super.onCreate has
        // restored the fragment.
        restoreHiddenState(savedInstanceState);

        setHideOnBack(true);
        setHasOptionsMenu(true);
        updateSubTitle();
    }

    private void handleLoginFailed() {
        ToastUtils.showWarningTip(getActivity(), R.string.login_failed);
    }

    /**
     * Acts only when a saved state exists and its "key_is_hidden" flag is true; a missing key
     * reads as false, so a fresh or visible page is left as it is.
     */
    private void restoreHiddenState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            boolean hidden = savedInstanceState.getBoolean("key_is_hidden");
            Logger.info("RadioSettingFragment", "restoreInstanceState hidden is " + hidden);
            if (hidden) {
                getFragmentManager().beginTransaction().hide(this).commit();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        Logger.info("RadioSettingFragment", "onCreateView()");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        RadioSettingUniversalBinding binding = DataBindingUtil.inflate(inflater, R.layout.radio_setting_universal, container, false);

        viewModel = new RadioSettingViewModel(this);
        binding.setModel(viewModel);

        View root = binding.getRoot();
        StatusBarUtils.applyTitleBarPadding(root);
        viewModel.bindExitButton(root);

        // Loads the current setting values into the new view model once for each view creation;
        // onLoginFinished2 repeats this after a login.
        viewModel.refreshSettings();

        initView();

        return root;
    }

    private void initView() {
        getTitleBar().restoreBackground();
        setTitle(RadioUtil.getString(R.string.setting));
        setNavigateUp(true);
    }

    /**
     * The view model gets the first chance to close a dialog it shows; only when it closed none
     * does back fall through to the base behavior.
     */
    @Override
    public boolean onBackPressed() {
        if (viewModel.dismissDialogs()) {
            return true;
        }

        return super.onBackPressed();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Keeps the logout progress dialog from staying on screen after the page stops.
        DialogUtils.dismissDialog(loadingDialog);

        optionsMenuHelper.dismissDialogs();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        optionsMenuHelper.populateMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The debug controller gets the first chance; only items it does not handle reach the base
        // class.
        return optionsMenuHelper.handleMenuItem(item) || super.onOptionsItemSelected(item);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the page again resets its title, which is otherwise set only in initView when
        // the view is created.
        if (!hidden) {
            setTitle(RadioUtil.getString(R.string.setting));
        }
    }

    /**
     * Ignores every result except RESULT_OK; request code 1 refreshes the cache size, 2 refreshes
     * the download location, and any other code does nothing.
     */
    @Override
    public void onHostActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 1:
                viewModel.refreshCacheSize();
                break;
            case 2:
                viewModel.refreshDownloadAddress();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginFinished2() {
        super.onLoginFinished2();
        // The view model is null when a login finishes before the view was created.
        if (viewModel != null) {
            viewModel.refreshSettings();
        }
    }

    @Override
    public void onLogoutFinished(Intent data) {
        super.onLogoutFinished(data);
        // Posts an empty token event on the shared event bus so that listeners learn of the
        // logout.
        EventBus.getInstance().postNormal(new RadioEventModels.EmptyHolder.Token());
    }

    @Override
    public void onDestroy() {
        // release is skipped when no view was ever created.
        if (viewModel != null) {
            viewModel.release();
        }
        optionsMenuHelper.releaseDialogs();
        super.onDestroy();
    }

    /**
     * Starts logout only for a logged-in account; otherwise it shows an info tip and returns
     * without a dialog or a background task.
     */
    public void logout() {
        if (!AppRuntime.getInstance().getAccountContext().isLoggedIn()) {
            ToastUtils.showInfoTip(getActivity(), R.string.profile_empty_anonymous);
            return;
        }

        showProgressDialog(RadioUtil.getString(R.string.logout_ing));

        // The logout call and the stopping of mini apps run in doInBackground, off the UI thread;
        // completion arrives later through anonymousLoginCallback.
        new UIAsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                final LoginBasic.LogoutArgs logoutArgs = new LoginBasic.LogoutArgs();
                logoutArgs.accountId = AppRuntime.getInstance().getAccountContext().getUid();
                logoutArgs.getExtras().putBoolean("fast_logout", false);
                logoutArgs.getExtras().putBoolean("auto_re_login", false);
                logoutArgs.getExtras().putBoolean("remember_token", false);
                AppRuntime.getInstance().getLoginManager().logout(logoutArgs, new WeakLogoutCallback(anonymousLoginCallback), null);

                // 停掉小游戏
                MiniSDK.stopAllMiniApp(RadioSettingFragment.this.getActivity());
                // The task returns no result and does not override onPostExecute, so nothing more
                // runs on the UI thread when it ends.
                return null;
            }
        }.execute(new Void[0]);
    }

    /**
     * Does nothing once the fragment is no longer alive; otherwise it creates the dialog on first
     * use, then sets the message and shows it.
     */
    private void showProgressDialog(CharSequence message) {
        if (!isAlive()) {
            return;
        }

        if (loadingDialog == null) {
            loadingDialog = DialogUtils.createProgressDialog(getActivity());
            // Not cancelable, so the user cannot close it before loginCallback dismisses it.
            loadingDialog.setCancelable(false);
        }

        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger.info("RadioSettingFragment", "onSaveInstanceState");
        super.onSaveInstanceState(outState);
        // Read back by restoreHiddenState when the fragment is recreated.
        boolean hidden = isHidden();
        outState.putBoolean("key_is_hidden", hidden);
    }
}
