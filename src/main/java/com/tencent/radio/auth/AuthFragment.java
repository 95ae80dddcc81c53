/*
 * Runs a login screen with a visitor entry and two OAuth buttons (QQ and WECHAT), reacting through
 * the overridden AppAuthFragment callbacks. onCreate reads the launch arguments into fields,
 * onCreateView builds the buttons and a hint popup over the last-used button, and onClick starts
 * either an anonymous login or an OAuth attempt. On success onAuthCompleted requests an encrypt
 * token, reports, notifies the optional ResultReceiver and then opens intentAfterLogin or
 * finishes; the 11006 result in onBizResultReceived can run actionAfterLogin before finishing. On
 * failure or cancel the screen falls back to an anonymous login and restores the buttons.
 * setLoginInProgress switches between the button layout and the progress bar.
 */
package com.tencent.radio.auth;

import zalrenix.StatusBarUtils;
import EVBEBEX.Action;
import EVBEBEX.GetEncrypTokenRsp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.app.account.login.ui.AppAuthFragment;
import com.tencent.app.base.business.BizResult;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.account.login.LoginManager;
import com.tencent.qqmini.sdk.MiniSDK;
import com.tencent.qqmini.sdk.launcher.model.MiniAppInfo;
import com.tencent.radio.R;
import com.tencent.radio.common.ui.RadioAlertDialog;
import com.tencent.wns.data.UserInfoObj;

import zalrenix.WupCodec;
import zalrenix.AppConfig;
import zalrenix.AppContext;
import zalrenix.AppIntents;
import zalrenix.DialogUtils2;
import zalrenix.DisplayUtils;
import zalrenix.EncryptTokenService;
import zalrenix.EventBus;
import zalrenix.NavigationBarUtil;
import zalrenix.NetworkUtils2;
import zalrenix.ObjectUtils2;
import zalrenix.PrivacyAgreementViewHolder;
import zalrenix.QqAuthHelper;
import zalrenix.RadioContext;
import zalrenix.RadioEventModels;
import zalrenix.ReportEvent;
import zalrenix.ResourceUtils;
import zalrenix.SSPController;
import zalrenix.WeChatAuthHelper;
import zalrenix.WeakLoginCallback;
import zalrenix.Logger3;
import zalrenix.ToastUtils;
import zalrenix.BannerTips;
import zalrenix.AppWnsManager;

public class AuthFragment extends AppAuthFragment implements View.OnClickListener
{
    /**
     * Activity started after a successful login, before the host is finished; when set it takes
     * priority over actionAfterLogin in onAuthCompleted.
     */
    private Intent intentAfterLogin;
    /**
     * Action decoded from the launch arguments; when set, the host stays open after login until
     * onBizResultReceived gets result 11006.
     */
    private Action actionAfterLogin;
    private boolean hideWechatLogin;
    /**
     * When true, updateVisibility skips the superclass visibility update.
     */
    private boolean hideWithoutCheckLogin;
    /**
     * When true, a successful login stops all mini apps and starts miniAppInfo again.
     */
    private boolean needRestart;
    private MiniAppInfo miniAppInfo;
    private ProgressBar progressBar;
    private View loginButtonLayout;
    private View wechatLoginButton;
    private View qqLoginButton;
    private String h5RedirectUrl;
    /**
     * Optional caller receiver; it gets result code 0 on login success and -1 on final failure.
     */
    private ResultReceiver loginReceiver;
    private RadioAlertDialog alertDialog;
    private View popupContentView;
    private PopupWindow popupWindow;
    /**
     * Kept in a field for as long as the fragment lives, because only the WeakLoginCallback
     * wrapper is handed to the login call.
     */
    private LoginBasic.LoginCallback loginCallback;
    private PrivacyAgreementViewHolder privacyAgreement;

    @Override
    public void onCreate(Bundle bundle) {
        // Arguments are read before super.onCreate, so the fields are set before the superclass
        // runs; with no arguments every flag stays false and every reference stays null.
        Bundle arg = getArguments();
        if (arg != null) {
            hideWithoutCheckLogin = arg.getBoolean(KEY_SHOW_WITHOUT_CHECK_LOGIN, false);
            hideWechatLogin = arg.getBoolean(KEY_HIDE_WECHAT_LOGIN, false);
            byte[] actionData = arg.getByteArray(KEY_ACTION_AFTER_LOGIN);
            // An empty or missing byte array leaves actionAfterLogin null, which makes
            // onAuthCompleted finish immediately.
            if (actionData != null && actionData.length > 0) {
                actionAfterLogin = WupCodec.decode(Action.class, actionData);
            }
            h5RedirectUrl = arg.getString(KEY_H5_REDIRECT_URL, null);
            intentAfterLogin = arg.getParcelable(KEY_INTENT_AFTER_LOGIN);
            loginReceiver = arg.getParcelable("login_receiver");
            miniAppInfo = arg.getParcelable("mini_app_info");
            needRestart = arg.getBoolean("need_restart", false);
        }

        // 强制修改底部导航栏颜色
        NavigationBarUtil.setNavigationBarColor(getActivity(), ResourceUtils.getColor2(R.color.radio_launch_frame_anim_background));
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters: showLastLoginPopup reads the buttons that initViews finds and the
        // popupWindow that initPopupWindow creates.
        StatusBarUtils.makeStatusBarTransparent(getActivity());

        View rootView = inflater.inflate(R.layout.radio_auth, container, false);
        initViews(rootView);
        initPopupWindow(inflater);
        showLastLoginPopup();

        return rootView;
    }

    /**
     * Inflating with a null parent is what triggers the lint warning, since the popup has no view
     * parent.
     */
    @SuppressLint("InflateParams")
    private void initPopupWindow(LayoutInflater inflater) {
        // Both null checks let a recreated view reuse the same popup instead of building a second
        // one.
        if (popupContentView == null) {
            popupContentView = inflater.inflate(R.layout.login_type_popupwindow_layout, null);
        }

        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupContentView,
                    ResourceUtils.getDimensionPixelSize2(R.dimen.login_prompt_popupwindow_width),
                    ResourceUtils.getDimensionPixelSize2(R.dimen.login_prompt_popupwindow_height));
            // The popup size comes from the same dimensions that getPopupXOffset and
            // getPopupYOffset use, so the centering math matches the real size.
            popupWindow.setAnimationStyle(R.style.FadeUpDownAnim);
        }
    }

    private void showLastLoginPopup() {
        // A null or unknown stored type shows no popup; only QQ and WECHAT are ever saved by
        // saveLastLoginType.
        String type = getLastLoginType();
        Logger3.info(TAG, "lastLoginType=" + type);
        if (QQ.equals(type)) {
            if (popupWindow != null && qqLoginButton.getVisibility() == View.VISIBLE) {
                // Posted so the code runs after layout, when getWidth and getHeight are no longer
                // 0. If isAlive() is false by then, the popup is not shown.
                qqLoginButton.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            Logger3.debug(TAG, "window token is null");
                            return;
                        }
                        popupWindow.showAsDropDown(qqLoginButton, getPopupXOffset(qqLoginButton),
                                getPopupYOffset(qqLoginButton));
                    }
                });
            }
        } else if (WECHAT.equals(type)) {
            // The WECHAT button can be GONE after initViews, and then no hint popup is shown.
            if (popupWindow != null && wechatLoginButton.getVisibility() == View.VISIBLE) {
                wechatLoginButton.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAlive()) {
                            Logger3.debug(TAG, "WechatLoginBtn:window token is null");
                            return;
                        }
                        popupWindow.showAsDropDown(wechatLoginButton, getPopupXOffset(wechatLoginButton),
                                getPopupYOffset(wechatLoginButton));
                    }
                });
            }
        }
    }

    /**
     * showAsDropDown anchors at the button's bottom-left, so this negative offset lifts the popup
     * above it. For example, a 120 px button, an 80 px popup and 8 dp = 24 px at density 3 give
     * -(120 + 80 + 24) = -224, leaving an 8 dp gap.
     */
    private int getPopupYOffset(@NonNull View layout) {
        return -(layout.getHeight() + ResourceUtils.getDimensionPixelSize2(R.dimen.login_prompt_popupwindow_height)
                + DisplayUtils.dpToPx(8.0F));
    }

    /**
     * Centers the popup over the button: a 600 px button and a 400 px popup give (600 - 400) / 2 =
     * 100.
     */
    private int getPopupXOffset(@NonNull View layout) {
        return (layout.getWidth() - ResourceUtils.getDimensionPixelSize2(R.dimen.login_prompt_popupwindow_width)) / 2;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The menu key also opens the options menu, and the event is still passed to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            getActivity().openOptionsMenu();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // Called before the network check, so even a click that only shows the offline toast locks
        // the two OAuth buttons for DURATION_MS_DISABLE_CLICKS.
        disableClicksTemporarily();
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), R.string.network_unavailable);
        } else {
            switch (v.getId()) {
                case R.id.anonymous_tour:
                    clickAnonymousTour();
                    // The ShowEvent is posted right after the visitor flow starts, whether or not
                    // the user was already logged in.
                    EventBus.getInstance().postNormal(new RadioEventModels.AuthEvent.ShowEvent());
                    break;
                case R.id.login_qq:
                    // Nothing happens beyond a toast until the privacy agreement is accepted; the
                    // session refresh runs only after that.
                    if (isPrivacyAgreed()) {
                        ObjectUtils2.requireNonNull(AppWnsManager.getInstance().getClient()).refreshSession();
                        // The install dialog appears only on the GM_A channel with QQ missing. On
                        // any other channel onCountdownFinished runs even without QQ installed.
                        if (QqAuthHelper.getInstance(getContext()).isQqInstalled()
                                || !TextUtils.equals(AppConfig.getInstance().getQua().getChannel(), QUA_GM_A)) {
                            onCountdownFinished();
                        } else {
                            showInstallQqDialog();
                        }
                    }
                    break;
                case R.id.login_wechat:
                    if (isPrivacyAgreed()) {
                        ObjectUtils2.requireNonNull(AppWnsManager.getInstance().getClient()).refreshSession();
                        onPlayStarted();
                    }
                    break;
            }
        }
    }

    /**
     * A missing holder counts as not agreed, so the toast also shows before initViews has run.
     */
    private boolean isPrivacyAgreed() {
        if (privacyAgreement == null || !privacyAgreement.isAgreed()) {
            ToastUtils.showToast(getContext(), getString(R.string.has_not_agree_privacy));
            return false;
        }
        return true;
    }

    /**
     * The dialog can only be closed with its OK button, since both touch-outside and back cancel
     * are turned off.
     */
    void showInstallQqDialog() {
        RadioAlertDialog qqInstallAlert = new RadioAlertDialog(ObjectUtils2.requireNonNull(getActivity()));
        qqInstallAlert.setTitle(R.string.hint);
        qqInstallAlert.setMessage(R.string.hint_install_qq);
        qqInstallAlert.setCanceledOnTouchOutside(false);
        qqInstallAlert.setCancelable(false);
        qqInstallAlert.setPositiveButton(R.string.ok, null);
        DialogUtils2.bindToFragment(qqInstallAlert, this);
        qqInstallAlert.show();
    }

    private void clickAnonymousTour() {
        // 游客模式, 已登陆直接退出; 未登陆登录匿名账号
        LoginManager loginManager = RadioContext.getInstance().getLoginManager();
        // Already logged in means the visitor entry just leaves the screen, with no recreate
        // broadcast (performFinish2(false)).
        if (loginManager.getLoginStatus() != LoginManager.LoginStatus.LOGIN_SUCCEED) {
            Logger3.warn(TAG, "clickAnonymousTour() not login");
            // The buttons are hidden while the anonymous login runs; on failure they come back and
            // a network banner is shown.
            setLoginInProgress(true);
            loginCallback = (errorCode, extras) -> {
                if (errorCode != 0) {
                    BannerTips.showInfoTip(getActivity(), R.string.network_unavailable);
                    setLoginInProgress(false);
                    Logger3.error(TAG, "clickAnonymousTour() login fail");
                } else {
                    Logger3.info(TAG, "clickAnonymousTour() loginAnonymous performFinish true");
                    // performFinish2(true) lets the finish broadcast a recreate when the screen is
                    // not the task root.
                    performFinish2(true);
                }
            };
            loginAnonymously(new WeakLoginCallback(loginCallback));
        } else {
            Logger3.info(TAG, "clickAnonymousTour() performFinish false");
            performFinish2(false);
        }
    }

    /**
     * Only QQ and WECHAT are saved as the last login type and reported with code 0, but any word
     * is stored under KEY_LOGIN_LAST_AUTH_TYPE and switches the screen to the progress state.
     */
    @Override
    public void onWordSelected(String word) {
        if (QQ.equals(word)) {
            saveLastLoginType(QQ);
            reportAuthResult("radiobiz.authqq", 0, null);
        } else if (WECHAT.equals(word)) {
            saveLastLoginType(WECHAT);
            reportAuthResult("radiobiz.authwechat", 0, null);
        } else {
            Logger3.error(TAG, "onOAuthSucceed() error authType=" + word);
        }
        setLoginInProgress(true);
        RadioContext.getInstance().getPreferences().getSharedPreferences().edit().putString(KEY_LOGIN_LAST_AUTH_TYPE,
                word).apply();
    }

    private void saveLastLoginType(String authType) {
        RadioContext.getInstance().getPreferences().getSharedPreferences().edit().putString(KEY_LOGIN_TYPE,
                authType).apply();
    }

    /**
     * Returns null when no type has been saved yet, and then no hint popup is shown.
     */
    private String getLastLoginType() {
        String type = RadioContext.getInstance().getPreferences().getSharedPreferences().getString(KEY_LOGIN_TYPE,
                null);
        return type;
    }

    /**
     * Any other auth type is not reported but still restores the buttons and shows the dialog.
     */
    @Override
    public void onAuthFailed(String authType, int authErrorCode, String msg) {
        if (QQ.equals(authType)) {
            reportAuthResult("radiobiz.authqq", authErrorCode, msg);
        } else if (WECHAT.equals(authType)) {
            reportAuthResult("radiobiz.authwechat", authErrorCode, msg);
        }
        setLoginInProgress(false);
        final int errorCodeOfTimeDiff = 3;
        // Error code 3 replaces the message with a hint about phone time or network proxy, so the
        // dialog reads that hint followed by "(auth code 3)". The log line then prints the
        // replaced message.
        if (authErrorCode == errorCodeOfTimeDiff) {
            msg = "请尝试调整手机时间或网络代理";
        }
        showLoginErrorDialog(msg + "(auth code " + authErrorCode + ")");
        Logger3.error(TAG, "onOAuthFailed type=" + authType + " code=" + authErrorCode + " msg=" + msg);
    }

    @Override
    public void onAuthSucceeded(String authType, String token, UserInfoObj userInfo) {
        Logger3.error(TAG, "unexpected onRegisterRequired!!!");
        autoReLogin(authType, 222, "unexpected error");
    }

    @Override
    public void onAuthCompleted(String authType) {
        // The steps run in a fixed order: token request, report, mini app restart, caller
        // notification, result code, navigation.
        Logger3.info(TAG, "onLoginSucceed() authType=" + authType + "mActionAfterGetToken=" +
                (actionAfterLogin != null));

        // 登录成功请求鉴权token
        updateEncryptToken();

        // 上报登录成功
        reportAuthResult("radiobiz.ologin", 0, null);

        // before main page finish and start mini app activity.
        stopMiniAppIfNeeded();

        if (loginReceiver != null) {
            // The receiver and the result code are set before any navigation, so the caller gets
            // them even when isAlive() is false.
            loginReceiver.send(0, null);
        }

        setHostResultCode(Activity.RESULT_OK);
        // If the fragment is no longer alive, nothing is opened or finished here; only the
        // receiver, the result code and the SSP notice take effect.
        if (isAlive()) {
            // 需要跳转到其它界面，并且finish登录界面
            if (intentAfterLogin != null) {
                // A missing target activity is only logged, and the host still finishes.
                try {
                    startActivity(intentAfterLogin);
                } catch (ActivityNotFoundException e) {
                    Logger3.error(TAG, "startActivity error:" + e.getMessage());
                }
                performFinish2(true);
            } else if (actionAfterLogin == null) {
                performFinish2(true);
            }
        } else {
            Logger3.warn(TAG, "onLoginSucceed() !isAlive");
        }
        SSPController.getInstance().onPhoneLoginSuccess();
    }

    @Override
    public void onAuthFinalFailed(String authType, int loginErrorCode, String msg) {
        // 登录失败
        Logger3.error(TAG, "onLoginFailed() authType=" + authType +
                " errorCode=" + loginErrorCode + " errorMsg=" + msg);
        reportAuthResult("radiobiz.ologin", loginErrorCode, msg);
        SSPController.getInstance().onPhoneLoginFail();
        // The caller hears -1 before the anonymous fallback login starts, so it does not wait for
        // that fallback.
        if (loginReceiver != null) {
            loginReceiver.send(-1, null);
        }

        // 登录失败匿名登录
        autoReLogin(authType, loginErrorCode, msg);
    }

    /**
     * Cancellation passes code 0, so autoReLogin restores the buttons without showing an error
     * dialog.
     */
    @Override
    public void onAuthCancelled(String authType) {
        // 登录取消
        autoReLogin(authType, 0, null);
    }

    /**
     * Runs only when need_restart was passed, and then it relaunches the miniAppInfo from the
     * arguments.
     */
    private void stopMiniAppIfNeeded() {
        if (needRestart) {
            MiniSDK.stopAllMiniApp(getActivity());
            MiniSDK.startMiniApp(getActivity(), miniAppInfo);
        }
    }

    /**
     * Always logs in anonymously, then reports back through the callback. If the fragment is still
     * alive, the buttons return and the error dialog shows only for a nonzero feedbackErrorCode; a
     * failed anonymous login adds the network banner. If the fragment is no longer alive, the
     * outcome is only logged.
     */
    private void autoReLogin(String feedbackErrorType, int feedbackErrorCode, String feedbackErrorMsg) {
        Logger3.info(TAG, "autoReLogin() feedbackErrorType=" + feedbackErrorType +
                " feedbackErrorCode=" + feedbackErrorCode + " feedbackErrorMsg=" + feedbackErrorMsg);

        loginCallback = (errorCode, extras) -> {
            if (isAlive()) {
                if (errorCode != 0) {
                    BannerTips.showInfoTip(getActivity(), R.string.network_unavailable);
                    Logger3.error(TAG, "autoReLogin() fail");
                }

                setLoginInProgress(false);
                if (feedbackErrorCode != 0) {
                    showLoginErrorDialog(feedbackErrorMsg + "(login code " + feedbackErrorCode + ")");
                }
            } else {
                Logger3.warn(TAG, "autoReLogin() !isAlive");
            }
        };
        loginAnonymously(new WeakLoginCallback(loginCallback));
    }

    // 匿名登陆
    private void loginAnonymously(LoginBasic.c_2 callback) {
        // A fresh LoginManager from AppContext performs the login, not the RadioContext one that
        // clickAnonymousTour checks.
        LoginBasic.LoginArgs args = new LoginBasic.LoginArgs();
        args.accountType = "anonymous";

        AppContext.getInstance().createLoginManager().login(args, callback, null);
    }

    private void initViews(View rootView) {
        loginButtonLayout = rootView.findViewById(R.id.login_button_layout);

        // All three buttons share this fragment as their listener, and onClick tells them apart by
        // view id.
        loginButtonLayout.findViewById(R.id.anonymous_tour).setOnClickListener(this);

        wechatLoginButton = loginButtonLayout.findViewById(R.id.login_wechat);
        wechatLoginButton.setOnClickListener(this);

        qqLoginButton = loginButtonLayout.findViewById(R.id.login_qq);
        qqLoginButton.setOnClickListener(this);

        // hide wechat login
        if (hideWechatLogin || !WeChatAuthHelper.getInstance(getActivity()).isWxInstalled()) {
            wechatLoginButton.setVisibility(View.GONE);
        }

        progressBar = (ProgressBar) rootView.findViewById(R.id.login_progress);
        // Created here, so isPrivacyAgreed and setLoginInProgress can only find it after
        // onCreateView.
        privacyAgreement = new PrivacyAgreementViewHolder(this, rootView);
    }

    private void showLoginErrorDialog(String errorMsg) {

        // One dialog is created lazily and reused. A new error arriving while the dialog is
        // showing is dropped, and an empty message falls back to login_fail_tips.
        if (isAlive()) {
            if (alertDialog == null) {
                alertDialog = new RadioAlertDialog(getActivity());
                alertDialog.setPositiveButton(R.string.ok, view -> { });
            }

            if (!alertDialog.isShowing()) {
                alertDialog.setCustomTitle(R.string.login_failed);
                alertDialog.setCustomMessage(TextUtils.isEmpty(errorMsg) ? ResourceUtils.getString3(R.string
                        .login_fail_tips) : errorMsg);
                alertDialog.show();
            }
        }
    }

    private void setLoginInProgress(boolean isInProgress) {
        // The layout is set INVISIBLE rather than GONE, so it keeps its space while the progress
        // bar shows.
        if (isInProgress) {
            if (loginButtonLayout != null) {
                loginButtonLayout.setVisibility(View.INVISIBLE);
            }

            if (progressBar != null && !progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            // The popup content is hidden before dismissal so that the hint does not flash while
            // the popup closes.
            if (popupWindow != null && popupContentView != null) {
                popupContentView.setVisibility(View.INVISIBLE);
                dismissPopup();
            }
        } else {
            if (loginButtonLayout != null) {
                loginButtonLayout.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }
        // The privacy agreement view is shown only when no login is running.
        privacyAgreement.setVisible(!isInProgress);
    }

    private void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * The visitor button is not locked; the QQ and WECHAT buttons become clickable again after
     * 2000 ms.
     */
    private void disableClicksTemporarily() {
        qqLoginButton.setClickable(false);
        wechatLoginButton.setClickable(false);
        postDelayedToUi(new Runnable() {
            @Override
            public void run() {
                qqLoginButton.setClickable(true);
                wechatLoginButton.setClickable(true);
            }
        }, DURATION_MS_DISABLE_CLICKS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Request code 0 is handled here: RESULT_OK runs the same success path with
        // onFakeShowsEmpty() as the auth type, and RESULT_CANCELED restores the buttons. Other
        // result codes do nothing, and other request codes go to the superclass.
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    onAuthCompleted(onFakeShowsEmpty());
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    setLoginInProgress(false);
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, intent);
                break;
        }
    }

    @Override
    public void updateVisibility() {
        if (!hideWithoutCheckLogin) {
            super.updateVisibility();
        }
    }

    @Override
    public boolean onBackPressed() {
        boolean ret;

        // The ShowEvent is posted on every back press, before the login check.
        EventBus.getInstance().postNormal(new RadioEventModels.AuthEvent.ShowEvent());

        // 游客模式，弹提示，让用户退出App
        LoginManager loginManager = RadioContext.getInstance().getLoginManager();
        // When not logged in, back is consumed and a dialog asks to exit. Its exit button runs the
        // superclass back handling first and then exits the app; cancel just closes the dialog.
        if (loginManager.getLoginStatus() != LoginManager.LoginStatus.LOGIN_SUCCEED) {
            RadioAlertDialog alertDialog = new RadioAlertDialog(getActivity());
            alertDialog.setCustomMessage(R.string.auth_fail_exit);
            alertDialog.setPositiveButton(R.string.exit, view -> {
                // 退出前调用super父类方法
                AuthFragment.super.onBackPressed();
                RadioContext.getInstance().exitApp();
            });
            alertDialog.setNegativeButton(R.string.cancel, null);
            alertDialog.show();

            ret = true;
        } else {
            ret = super.onBackPressed();
        }
        return ret;
    }

    /**
     * When the fragment is alive and its activity is the task root, the main activity is opened so
     * the task does not end empty, and no recreate broadcast is sent. Otherwise the broadcast goes
     * out only when notifyService is true. The host is always finished.
     */
    private void performFinish2(boolean notifyService) {
        Activity activity = getActivity();
        boolean hasPopup = false;

        // isAlive() is checked first, so activity is only dereferenced while the fragment is
        // alive.
        if (isAlive() && activity.isTaskRoot()) {
            Logger3.debug(TAG, "performFinish isTaskRoot");

            // finish时重新打开MainActivity
            Intent intent = AppIntents.createMainIntent(activity);
            startActivity(intent);
            hasPopup = true;
        }

        if (notifyService && !hasPopup) {
            Logger3.debug(TAG, "broadcast recreate activities");

            // 重建当前界面
            Intent intent = new Intent("com.tencent.radio.com.constant.RadioBroadCastEvent.Radio_recreate_on_resume");
            RadioContext.getInstance().getAppContext().sendBroadcast(intent);
        }

        finishHost();
    }


    private void updateEncryptToken()
    {
        // Without the service no token is requested, and the host may then never get result 11006.
        EncryptTokenService service = RadioContext.getInstance().getService(EncryptTokenService.class);
        if(service != null) {
            // This fragment is passed as the callback only when an action must run after the token
            // arrives; otherwise null is passed.
            if(actionAfterLogin != null)
                service.requestEncryptToken(true, h5RedirectUrl, this);
            else
                service.requestEncryptToken(true, h5RedirectUrl, null);
        }
    }

    @Override
    public void onBizResultReceived(BizResult result) {
        // The superclass handles every result first; this override only adds handling for id
        // 11006.
        super.onBizResultReceived(result);
        if(result.getId() == 11006) {
            Logger3.debug(TAG, "GetEncrypToken "+result.getSucceed());
            GetEncrypTokenRsp rsp = (GetEncrypTokenRsp)result.getData();
            // The action runs only when the call succeeded, the response is present with a
            // non-empty encyptstr, and an action is set. The host finishes for any 11006 result,
            // even a failed one.
            if(rsp != null && result.getSucceed() && !TextUtils.isEmpty(rsp.encyptstr) && actionAfterLogin != null) {
                Logger3.debug(TAG, "do action after get token");
                RadioContext.getInstance().getFileManager().handleAction(getActivity(), actionAfterLogin);
            }
            performFinish2(true);
        }
    }

    @Override
    public void onDestroy() {
        // The popup is dismissed before super.onDestroy so that it does not outlive the host
        // window.
        dismissPopup();
        super.onDestroy();
    }

    /**
     * Each report carries comm_id, result_code and detail. detail is null for success reports.
     */
    private void reportAuthResult(String commId, int retCode, @Nullable String msg) {
        ReportEvent repEvent = new ReportEvent();
        repEvent.extras.putString("comm_id", commId);
        repEvent.extras.putInt("result_code", retCode);
        repEvent.extras.putString("detail", msg);
        AppContext.getInstance().getLogReporter().report(repEvent, null);
        Logger3.verbose(TAG, "reportAuthResult cmd=" + commId + " code=" + retCode + " msg=" + msg);
    }

    private static final String TAG = "AppAuthFragment";

    private static final String QQ = "qq";
    private static final String WECHAT = "wechat";

    /**
     * How long, in milliseconds, the QQ and WECHAT buttons stay unclickable after any click.
     */
    private static final long DURATION_MS_DISABLE_CLICKS = 2000L;

    /**
     * Channel value that, together with QQ not being installed, shows the install dialog instead
     * of starting QQ login.
     */
    private static final String QUA_GM_A = "GM_A";

    private static final String KEY_SHOW_WITHOUT_CHECK_LOGIN = "key_show_without_check_login";
    private static final String KEY_HIDE_WECHAT_LOGIN = "key_hide_wechat_login";
    private static final String KEY_ACTION_AFTER_LOGIN = "key_action_after_login";
    private static final String KEY_H5_REDIRECT_URL = "key_h5_redirect_url";
    private static final String KEY_INTENT_AFTER_LOGIN = "key_intent_after_login";
    /**
     * Holds only QQ or WECHAT and chooses which button gets the hint popup.
     */
    private static final String KEY_LOGIN_TYPE = "key_last_login_type";
    /**
     * Package-visible. It stores whatever word onWordSelected receives, including values other
     * than QQ and WECHAT.
     */
    static final String KEY_LOGIN_LAST_AUTH_TYPE = "login_last_login_by_what";

}
