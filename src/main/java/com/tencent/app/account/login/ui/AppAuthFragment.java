/*
 * Login screen base class that starts WeChat or QQ authorization, gets its outcome through local
 * broadcasts or activity results, and then runs server authentication through the LoginManager.
 * authenticate skips auth when the same account is already logged in, and logs out first when a
 * different account is. Auth results may arrive on any thread; they are moved to the UI thread and
 * then mapped onto protected do-nothing hooks that subclasses override. authArgs and retryCount
 * hold the current attempt, while lastAuthTime and refreshRunnable throttle the login log report.
 */
package com.tencent.app.account.login.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.MainThread;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.account.login.LoginManager;
import com.tencent.wns.data.UserInfoObj;

import zalrenix.AppContext;
import zalrenix.AppResources;
import zalrenix.WeakLoginListener;
import zalrenix.BizContainerFragment;
import zalrenix.QqAuthHelper;
import zalrenix.WeChatAuthHelper;
import zalrenix.LoginEvent;
import zalrenix.Logger3;
import zalrenix.NetworkUtils2;
import zalrenix.ToastUtils;

/**
 *
 * 应用登陆认证界面基类
 * 
 */

public class AppAuthFragment extends BizContainerFragment implements LoginBasic.AuthCallback {
    private static final String TAG = "AppAuthFragment";
    private static final long RETRY_WAIT_TIME = 180000;  // 非首次失败时延迟上报的时间
    private static final long VALID_TOKEN_TIME = 10800000;  // 上报间隔上限(3h)

    /**
     * Uptime in milliseconds of the last login log report; 0 means nothing has been reported yet,
     * which makes the next report immediate.
     */
    private long lastAuthTime;
    /**
     * Counts retries after fail code 600 for the current attempt; each new WeChat or QQ login
     * resets it to 0.
     */
    private int retryCount;
    /**
     * Arguments of the latest login attempt, reused for the retry and read by onFakeShowsEmpty to
     * give the hooks the login type; null until a login starts.
     */
    private LoginBasic.AuthArgs authArgs;
    
    /**
     * Kept as one fixed instance so that removeCallbacks can cancel a pending delayed report
     * before a new one is posted.
     */
    private final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            deliverResult();
        }
    };

    // 关注微信认证的广播消息
    private final BroadcastReceiver wechatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", false)) {
                String openId = intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_id");
                loginWithWechat(openId);
            } else {
                // On failure the error code defaults to 0, and the message may be null when the
                // extras are missing.
                int errCode = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_code", 0);
                String pattern = intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_msg");
                reportAuthError("wechat", errCode, pattern);
            }
        }
    };

    // 关注QQ认证的广播消息
    private final BroadcastReceiver qqReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_succeed", false)) {
                String openId = intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_id");
                String authToken = intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_token");
                long expireTime = intent.getLongExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_expire_time", 0);
                loginWithQq(openId, authToken, expireTime);
            } else {
                int errCode = intent.getIntExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_code", 0);
                String pattern = intent.getStringExtra("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_error_msg");
                reportAuthError("qq", errCode, pattern);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger3.info(TAG, "AuthFragment create");
        // Receivers are registered here and unregistered in onDestroy, so broadcasts are handled
        // only while the fragment exists.
        registerReceivers();
        setNavigateVisible(false);
        setHasOptionsMenu(true);
        // Runs after registration; if a login has already succeeded or is pending, the subclass is
        // told at once through onAuthCompleted.
        updateVisibility();
    }

    protected void updateVisibility() {
        LoginManager.LoginStatus loginStatus = AppContext.getInstance().createLoginManager().getLoginStatus();
        // When this is called from onCreate before any login starts, authArgs is still null, so
        // onAuthCompleted receives null.
        if (loginStatus == LoginManager.LoginStatus.LOGIN_SUCCEED || loginStatus == LoginManager.LoginStatus.LOGIN_PENDING) {
            // 已登录或登录中
            completeLogin(false);
            Logger3.warn(TAG, "checkLoginStatus status=" + loginStatus);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger3.info(TAG, "AuthFragment onDestroy");
        AppContext.getInstance().getEventTracker().track(new LoginEvent("AuthFragment onDestroy"));
        popOrFinishReceivers();
        // Cancels any delayed report so that deliverResult does not run after the fragment is
        // destroyed.
        AppContext.getInstance().getMainHandler().removeCallbacks(refreshRunnable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    completeLogin(true);
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    getResultFragment();
                }
                break;
            case 11101:
                // QQ登录结果交给QQ认证处理
                if(resultCode == Activity.RESULT_OK || resultCode == 10102) {
                    QqAuthHelper.getInstance(getActivity()).onActivityResult(requestCode, resultCode, data);
                }
            default:
                break;
        }
    }

    @Override
    public final void onAuthResult(int resultCode, Bundle authData) {
        // Off the UI thread the result is posted to the UI, since handleAuthResult is annotated
        // MainThread.
        if (isOnUiThread()) {
            handleAuthResult(resultCode, authData);
        } else {
            postToUi(new Runnable() {
                @Override
                public void run() {
                    handleAuthResult(resultCode, authData);
                }
            });
        }
    }

    @MainThread
    protected void handleAuthResult(int resultCode, Bundle authData) {
        Logger3.info(TAG, "onAuthFinishedImpl result=" + resultCode);
        // 0 completes the login, -1 is a failure whose fail_code defaults to -1, and 1 passes the
        // registered account to onAuthSucceeded; any other code only gets the tracking event
        // below.
        switch (resultCode) {
            case 0:
                completeLogin(false);
                break;
            case -1:
                int failCode = authData.getInt("fail_code", -1);
                String failMsg = authData.getString("fail_msg");
                handleAuthFailure(failCode, failMsg);
                break;
            case 1:
                saveHostState(authData);
                break;
            default:
                break;
        }
        AppContext.getInstance().getEventTracker().track(new LoginEvent("Login complete with result: " + resultCode));
    }

    private void registerReceivers() {
        IntentFilter wxFilter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_wechat_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(wechatReceiver, wxFilter);
        IntentFilter qqFilter = new IntentFilter("com.tencent.app.constant.AppBroadcastEvent.OAuth_auth_qq_finished");
        AppContext.getInstance().getLocalBroadcastManager().registerReceiver(qqReceiver, qqFilter);
    }

    private void popOrFinishReceivers() {
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(wechatReceiver);
        AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(qqReceiver);
    }

    /**
     * Starts WeChat authorization after checking the network and that WeChat is installed, showing
     * a toast when either check fails; the event is tracked only when sendAuthRequest returns
     * true.
     */
    public final void onPlayStarted() {
        // 发起微信登陆
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), AppResources.string.network_unavailable);
        } else if (!WeChatAuthHelper.getInstance(getActivity()).isWxInstalled()) {
            ToastUtils.showToast(getActivity(), AppResources.string.wechat_not_installed);
        } else if (WeChatAuthHelper.getInstance(getActivity()).sendAuthRequest()) {
            AppContext.getInstance().getEventTracker().track(new LoginEvent("Auth with Wechat"));
        }
    }

    /**
     * Starts QQ login and returns true only when the network is available and QqAuthHelper.login
     * accepts the request; each failure shows a toast and returns false.
     */
    public final boolean onCountdownFinished() {
        // 发起QQ登陆
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            ToastUtils.showToast(getActivity(), AppResources.string.network_unavailable);
            return false;
        } else if (!QqAuthHelper.getInstance(getActivity()).login(this)) {
            ToastUtils.showToast(getActivity(), AppResources.string.qq_unaccessible_unknown);
            return false;
        } else {
            AppContext.getInstance().getEventTracker().track(new LoginEvent("Auth with QQ"));
            return true;
        }
    }

    /**
     * Builds args from the WeChat open id with push enabled, resets the retry count and stores the
     * args before notifying the subclass and authenticating.
     */
    private void loginWithWechat(String openId) {
        LoginBasic.AuthArgs authArgs = new LoginBasic.AuthArgs();
        authArgs.id = openId;
        authArgs.type = "wechat";
        authArgs.getExtras().putBoolean("push_enabled", true);
        retryCount = 0;
        this.authArgs = authArgs;
        onWordSelected("wechat");
        authenticate(authArgs, "Login with Wechat");
    }

    /**
     * Same as the WeChat path, except that QQ also supplies a token and an expire time, which
     * defaults to 0 when the extra is absent.
     */
    private void loginWithQq(String openId, String authToken, long expireTime) {
        LoginBasic.AuthArgs authArgs = new LoginBasic.AuthArgs();
        authArgs.id = openId;
        authArgs.token = authToken;
        authArgs.type = "qq";
        authArgs.expireTime = expireTime;
        authArgs.getExtras().putBoolean("push_enabled", true);
        retryCount = 0;
        this.authArgs = authArgs;
        onWordSelected("qq");
        authenticate(authArgs, "Login with QQ");
    }

    private void authenticate(final LoginBasic.AuthArgs authArgs, final String pattern) {
        LoginManager loginManager = AppContext.getInstance().createLoginManager();
        LoginManager.LoginStatus loginStatus = loginManager.getLoginStatus();
        AppAccount currentAppAccount = AppContext.getInstance().createAccountManager().getCurrentAccount();
        // A logout or a skipped auth happens only when a login already succeeded and a current
        // account exists; otherwise auth starts directly.
        if (loginStatus == LoginManager.LoginStatus.LOGIN_SUCCEED && currentAppAccount != null) {
            // TextUtils.equals treats two null ids as equal, so that case completes without auth
            // too.
            if (TextUtils.equals(currentAppAccount.getId(), authArgs.id)) {
                // 账号相同，直接完成登录
                completeLogin(false);
            } else {
                // 账号切换，需要先登出，再登陆
                Logger3.info(TAG, "logout before auth");
                final LoginBasic.LogoutArgs logoutArgs = new LoginBasic.LogoutArgs();
                logoutArgs.accountId = currentAppAccount.getId();
                logoutArgs.getExtras().putString("account_type", currentAppAccount.getType());
                logoutArgs.getExtras().putBoolean("fast_logout", false);
                logoutArgs.getExtras().putBoolean("auto_re_login", false);
                logoutArgs.getExtras().putBoolean("remember_token", false);
                // Auth starts only from the onLogout callback, not right after this call, so it
                // follows the logout.
                AppContext.getInstance().createLoginManager().logout(logoutArgs, new LoginBasic.LogoutCallback() {
                    @Override
                    public void onLogout() {
                        performAuth(authArgs, pattern);  // 登出完成，发起auth
                    }
                }, null);
            }
        } else {
            // 未登录，直接发起auth
            performAuth(authArgs, pattern);
        }
    }

    private void performAuth(LoginBasic.AuthArgs authArgs, String pattern) {
        LoginManager loginManager = AppContext.getInstance().createLoginManager();
        // Passes this fragment, the AuthCallback, wrapped in a WeakLoginListener; the event is
        // tracked with the caller's label.
        loginManager.auth(authArgs, new WeakLoginListener(this), null);
        AppContext.getInstance().getEventTracker().track(new LoginEvent(pattern));
    }

    /**
     * Handles a failed WeChat or QQ authorization broadcast before any server auth: it schedules
     * the log report and then tells the subclass the platform name.
     */
    private void reportAuthError(String pattern, int errCode, String errMsg) {
        scheduleLoginRefresh(pattern, errCode, errMsg);
        onAuthFailed(pattern, errCode, errMsg);
    }

    /**
     * Reads the registered id, channel and account info from the auth data and hands them to
     * onAuthSucceeded.
     */
    private void saveHostState(Bundle authData) {
        String openId = authData.getString("register_id");
        String loginChannel = authData.getString("register_type");
        UserInfoObj accountInfo = authData.getParcelable("account_info");
        onAuthSucceeded(loginChannel, openId, accountInfo);
    }

    private void completeLogin(boolean result) {
        onAuthCompleted(onFakeShowsEmpty());
    }

    /**
     * Returns the type of the latest login attempt, such as wechat or qq, or null if none has
     * started.
     */
    protected String onFakeShowsEmpty() {
        return authArgs != null ? authArgs.type : null ;
    }

    private void handleAuthFailure(int failCode, String failMsg) {
        // 失败码600时重试一次
        if (failCode == 600 && authArgs != null && retryCount++ < 1) {
            AppContext.getInstance().createLoginManager().auth(authArgs, new WeakLoginListener(this), null);
            AppContext.getInstance().getEventTracker().track(new LoginEvent("Retry auto login"));
        } else {
            // Final failures report the login type, not the platform name that reportAuthError
            // passes.
            String authId = onFakeShowsEmpty();
            scheduleLoginRefresh(authId, failCode, failMsg);
            onAuthFinalFailed(authId, failCode, failMsg);
        }
    }

    private void getResultFragment() {
        onAuthCancelled(onFakeShowsEmpty());
    }

    /**
     * Empty hooks for subclasses; onWordSelected receives the platform before auth starts.
     */
    protected void onWordSelected(String str) {
        // Do nothing.
    }

    protected void onAuthFailed(String patter, int errCode, String errMsg){
        // Do nothing.
    }

    protected void onAuthSucceeded(String loginChannel, String openId, UserInfoObj userInfo){
        // Do nothing.
    }

    protected void onAuthCompleted(String str){
        // Do nothing.
    }

    protected void onAuthFinalFailed(String patter, int errCode, String errMsg){
        // Do nothing.
    }

    protected void onAuthCancelled(String str){
        // Do nothing.
    }

    private void scheduleLoginRefresh(String pattern, int errCode, String errMsg) {
        // The first report goes out at once; later ones are debounced, so repeated failures within
        // 180 s collapse into one report 180 s after the last one.
        if (lastAuthTime == 0) {
            // 首次, 立即上报
            deliverResult();
        } else {
            // 非首次, 延迟上报
            AppContext.getInstance().getMainHandler().removeCallbacks(refreshRunnable);
            AppContext.getInstance().getMainHandler().postDelayed(refreshRunnable, RETRY_WAIT_TIME);
        }
    }

    private void deliverResult() {
        // Elapsed time since the previous report, capped at 3 h; the first call uses
        // Long.MAX_VALUE and so reports 10800000, and a previous report at uptime 1000000 with now
        // at 1600000 gives 600000.
        long nowTime = SystemClock.uptimeMillis();
        long delayTime = Math.min(VALID_TOKEN_TIME, lastAuthTime != 0 ? nowTime - lastAuthTime : Long.MAX_VALUE);
        AppContext.getInstance().getLogReporter().reportLog(delayTime, "login", null, null);
        // Stamped after reporting, so the next call measures from this report.
        lastAuthTime = nowTime;
    }
}
