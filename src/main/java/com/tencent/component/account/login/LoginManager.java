/*
 * Guards login, authorization and logout requests with a four-state status and forwards each
 * accepted request to a LoginHandler. A request first tries to move the status with a(...); if the
 * move is refused, it returns false without touching the service. For an accepted request, the
 * code takes the wake lock and passes a wrapped callback to the service. That callback updates the
 * status, posts listener and caller notifications to the given Handler or to a background
 * executor, and releases the lock. The status is read without locking but is changed only inside
 * a(...), under the instance monitor.
 */
package com.tencent.component.account.login;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import com.tencent.component.account.Account;

import zalrenix.LoginHandler;
import zalrenix.BackgroundExecutor;

/**
 * 登录管理器
 *
 */
public class LoginManager<T extends Account> implements LoginBasic {

    public static interface LoginListener<T extends Account> {

        /**
         * LoginManager 登录成功则调用，账号有登录身份的变化
         */
        public void onLogin(LoginArgs args, T account);

        /**
         * 登出成功则调用
         */
        public void onLogout(LogoutArgs args);

    }

    /**
     * Allowed moves, set in a(): NOT_LOGIN to LOGIN_PENDING, LOGIN_SUCCEED or
     * LOGOUT_PENDING. LOGIN_PENDING to LOGIN_SUCCEED. LOGIN_SUCCEED to LOGOUT_PENDING. Any state
     * to NOT_LOGIN.
     */
    public static enum LoginStatus {
        NOT_LOGIN, LOGIN_PENDING, LOGIN_SUCCEED, LOGOUT_PENDING
    }

    /**
     * Reference counted: the lock stays held until every acquire made by an accepted request has
     * been matched by the release in its result callback.
     */
    private final PowerManager.WakeLock wakeLock;

    private volatile LoginStatus status = LoginStatus.NOT_LOGIN;
    private final LoginHandler loginService;
    private LoginListener<T> listener;

    public LoginManager(Context context, LoginHandler loginService) {
        this.loginService = loginService;
        wakeLock = ((PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE))
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "LoginManager");
        wakeLock.setReferenceCounted(true);
    }

    /**
     * 授权。成功后直接进入登录状态
     */
    public boolean authenticate(final AuthArgs args, final a callback, final Handler handler) {
        // a(LOGIN_PENDING) succeeds only from NOT_LOGIN, so a second call while a login or
        // authorization is in flight returns false, takes no wake lock and makes no service call.
        if (!a(LoginStatus.LOGIN_PENDING)) {
            return false;
        }
        acquireWakeLock();
        a listener = new AuthCallback() {

            @Override
            public void onAuthResult(final int errorCode, final Bundle data) {
                boolean succeed = (errorCode == 0);
                // The status moves before notifications are posted: errorCode 0 gives
                // LOGIN_SUCCEED, and any other value, such as 3, gives NOT_LOGIN.
                LoginManager.this.a(succeed ? LoginStatus.LOGIN_SUCCEED : LoginStatus.NOT_LOGIN);
                runOn(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (succeed) {
                            // On success, the result Bundle must carry both the login arguments
                            // and the account under these keys for the listener.
                            LoginArgs loginArgs = data.getParcelable("login_args");
                            T account = data.getParcelable("account");
                            notifyLoginListener(loginArgs, account);
                        }
                        if (callback != null) {
                            callback.a(errorCode, data);
                        }
                    }

                });
                // Released once the runnable is posted, not after it runs, so the notification
                // itself may run without the wake lock.
                releaseWakeLock();
            }

        };
        loginService.authenticate(args, listener);
        return true;
    }


    public boolean login(final LoginArgs args, final c_2 callback, final Handler handler) {
        if (!a(LoginStatus.LOGIN_PENDING)) {
            return false;
        }
        acquireWakeLock();
        c_2 listener = new LoginCallback() {

            @Override
            public void onLoginResult(final int errorCode, final Bundle data) {
                boolean succeed = (errorCode == 0);
                LoginManager.this.a(succeed ? LoginStatus.LOGIN_SUCCEED : LoginStatus.NOT_LOGIN);
                runOn(handler, new Runnable() {

                    @Override
                    public void run() {
                        if (succeed) {
                            // Unlike authenticate, only the account comes from the result; the
                            // listener gets the caller's original args.
                            T account = data.getParcelable("account");
                            notifyLoginListener(args, account);
                        }
                        if (callback != null) {
                            callback.a(errorCode, data);
                        }
                    }

                });
                releaseWakeLock();
            }

        };
        loginService.login(args, listener);
        return true;
    }

    public boolean logout(final LogoutArgs args, final d callback, final Handler handler) {
        // LOGOUT_PENDING is accepted only from NOT_LOGIN or LOGIN_SUCCEED, so a logout during a
        // pending login or another pending logout returns false.
        if (!a(LoginStatus.LOGOUT_PENDING)) {
            return false;
        }
        acquireWakeLock();
        d listener = new LogoutCallback() {

            @Override
            public void onLogout() {
                // Logout has no error code: the status always returns to NOT_LOGIN and the
                // listener is always notified.
                LoginManager.this.a(LoginStatus.NOT_LOGIN);
                runOn(handler, new Runnable() {

                    @Override
                    public void run() {
                        notifyLogoutListener(args);
                        if (callback != null) {
                            callback.a();
                        }
                    }

                });
                releaseWakeLock();
            }

        };
        loginService.logout(args, listener);
        return true;
    }

    /**
     * 按 key（信息的类名）和 value（账号 id）查询会话信息
     */
    public Object sendRequest(KeyValue kv) {
        // The key becomes the session query's first field and the value its second.
        return loginService.getSessionState(new SessionState(kv.key, kv.value));
    }

    /**
     * 查询账号的登录票据，没有时返回 null
     */
    public Object querySig(SigQuery query) {
        return loginService.getSessionState(new SessionState(query.sigClassName, query.accountId));
    }

    // Names the callers use for the members above
    public boolean auth(AuthArgs args, a callback, Handler handler) {
        return authenticate(args, callback, handler);
    }

    public LoginStatus getLoginStatus() {
        return status;
    }

    public void setLoginListener(LoginListener<T> listener) {
        setListener(listener);
    }

    public LoginStatus getStatus() {
        return status;
    }

    public void setListener(LoginListener<T> listener) {
        this.listener = listener;
    }

    /**
     * Returns whether the move was made; for example, requesting LOGIN_SUCCEED while the status is
     * LOGOUT_PENDING returns false and leaves the status unchanged. The check and the write share
     * one lock, so two racing requests cannot both move from NOT_LOGIN to LOGIN_PENDING.
     */
    public boolean a(LoginStatus status) {
        boolean ok = false;
        synchronized (this) {
            switch (status) {
                case NOT_LOGIN:
                    ok = true;
                    break;

                case LOGIN_PENDING:
                    ok = (this.status == LoginStatus.NOT_LOGIN);
                    break;

                case LOGIN_SUCCEED:
                    ok = (this.status == LoginStatus.NOT_LOGIN || this.status == LoginStatus.LOGIN_PENDING);
                    break;

                case LOGOUT_PENDING:
                    ok = (this.status == LoginStatus.NOT_LOGIN || this.status == LoginStatus.LOGIN_SUCCEED);
                    break;
            }
            if (ok) {
                this.status = status;
            }
        }
        return ok;
    }

    private void notifyLoginListener(LoginArgs args, T account) {
        if (listener != null) {
            listener.onLogin(args, account);
        }
    }

    private void notifyLogoutListener(LogoutArgs args) {
        if (listener != null) {
            listener.onLogout(args);
        }
    }

    /**
     * With no handler, the runnable is handed to BackgroundExecutor instead of being posted.
     */
    private void runOn(Handler handler, Runnable r) {
        if (handler != null) {
            handler.post(r);
        } else {
            BackgroundExecutor.execute(r);
        }
    }

    /**
     * Any Throwable from acquire is ignored, so the request still goes to the service without the
     * lock.
     */
    private void acquireWakeLock() {
        try {
            wakeLock.acquire();
        } catch (Throwable t) {
        }
    }

    /**
     * Any Throwable from release, such as releasing a lock that is no longer held, is ignored.
     */
    private void releaseWakeLock() {
        try {
            wakeLock.release();
        } catch (Throwable t) {
        }
    }

}
