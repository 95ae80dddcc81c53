/*
 * Tracks one app-wide login state and keeps the account manager, user manager, crash reporter and
 * broadcasts in step with it. initLogin routes the login manager's listener to onLogin and
 * onLogout, and may start an automatic login on first run. autoLogin calls onLogin as soon as a
 * login for a saved account starts, and a failed result later clears the state again. The loggedIn
 * flag makes repeated login or logout events harmless, and onLogin logs out a different previous
 * account before switching.
 */
package zalrenix;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.MainThread;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.login.LoginBasic;
import com.tencent.component.account.login.LoginManager;
import com.tencent.upload.uinterface.IUploadService;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoginInitializer
{
  /**
   * True from an accepted onLogin until the next onLogout or failed auto-login. getAndSet lets
   * each handler read and change it in one atomic step.
   */
  private static final AtomicBoolean loggedIn = new AtomicBoolean(false);
  /**
   * Set by the first autoLogin call and cleared nowhere in this class. Only that first call can
   * start a login; every later call returns false.
   */
  private static final AtomicBoolean autoLoginPending = new AtomicBoolean(false);

  static void resetLoginFlag() {
    resetLoginState();
  }

  static void onAutoLoginResult(boolean succeeded) {
    notifyAutoLoginResult(succeeded);
  }

  public static void initLogin(Application context)
  {
    AppContext.getInstance().createLoginManager().setLoginListener(new LoginManager.LoginListener<AppAccount>()
    {
      @Override
      public void onLogin(LoginBasic.LoginArgs args, AppAccount account)
      {
        LoginInitializer.onLogin(args, account);
      }

      @Override
      public void onLogout(LoginBasic.LogoutArgs args) {
        LoginInitializer.onLogout(args);
      }
    });
    // Auto-login is tried only when FirstRunChecker reports a first run. With force false, a saved
    // account is used only if it is marked auto_login.
    if (FirstRunChecker.isFirstRun(context))
      autoLogin(false);
  }

  public static boolean autoLogin(boolean force)
  {
    if (!autoLoginPending.getAndSet(true)) {
      LoginBasic.LoginArgs args = new LoginBasic.LoginArgs();
      int autoLoginMode = 0;
      AppAccount account = AppContext.getInstance().createAccountManager().getCurrentAccount();
      // Example: a current account whose auto_login is false is used only when force is true.
      // Otherwise, or when there is no current account, the login is anonymous and autoLoginMode
      // stays 0.
      if ((account != null) && ((force) || (account.getExtras().getBoolean("auto_login", false))))
      {
        AppContext.getInstance().getEventTracker().record(new LaunchEvent("Login start"));
        args.accountId = account.getId();
        args.accountType = account.getType();
        autoLoginMode = 1;
      }
      else {
        args.accountType = "anonymous";
      }
      args.getExtras().putBoolean("push_enabled", true);
      boolean started = AppContext.getInstance().createLoginManager().login(args, new LoginBasic.LoginCallback()
      {
        @Override
        public void onLoginResult(int resultCode, Bundle data) {
          // Only result code 0 counts as success. Any other code clears loggedIn, undoing the
          // early onLogin below, and broadcasts failure.
          switch (resultCode) {
          case 0:
            LoginInitializer.onAutoLoginResult(true);
            break;
          default:
            LoginInitializer.resetLoginFlag();
            LoginInitializer.onAutoLoginResult(false);
            break;
          }
          AppContext.getInstance().getEventTracker().record(new LaunchEvent("Login finished"));
        }
      }
      , null);
      // onLogin runs as soon as the login has started, before its result arrives, and only for a
      // saved account; anonymous logins do not call it here.
      if (started)
      {
        if (autoLoginMode != 0) {
          // A forced login of an account not yet marked auto_login gets a marked, timestamped
          // copy. That copy is what onLogin adds to the account manager.
          if (!account.getExtras().getBoolean("auto_login", false)) {
            account = new AppAccount(account);
            account.getExtras().putBoolean("auto_login", true);
            account.getExtras().putLong("timestamp", System.currentTimeMillis());
          }
          onLogin(args, account);
        }
      }
      return started;
    }
    return false; }

  @MainThread
  private static void onLogin(LoginBasic.LoginArgs args, AppAccount account) {
    // If already logged in and the incoming id matches the current account, the event is ignored,
    // so no second broadcast is sent. A different id first logs out the previous account with
    // remember_token false, which removes it from the account manager.
    if (loggedIn.getAndSet(true)) {
      String previousAccountId = AppContext.getInstance().createAccountManager().getCurrentAccountId();
      if ((previousAccountId != null) && (previousAccountId.equals(account.getId()))) {
        Logger3.info("LoginInitializer", "already login, account: " + account.getId());
        return;
      }

      Logger3.info("LoginInitializer", "already login different account, current: " + previousAccountId + ", coming: " + account.getId());
      LoginBasic.LogoutArgs logoutArgs = new LoginBasic.LogoutArgs();
      logoutArgs.accountId = previousAccountId;
      logoutArgs.getExtras().putBoolean("auto_re_login", false);
      logoutArgs.getExtras().putBoolean("remember_token", false);
      onLogout(logoutArgs);
      // onLogout has just cleared the flag, so it is set again before switching to the new
      // account.
      loggedIn.set(true);
    }
    Logger3.info("LoginInitializer", "on login, account: " + account.getId());
    Application application = AppContext.getInstance().getApplication();
    AppContext.getInstance().createAccountManager().addAccount(account);
    AppContext.getInstance().getUserManager().setUser(account);
    CrashReporter.getInstance(application).setUserId(account.getId());
    Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_login_finished");
    // setPackage limits the system-wide broadcast to this app. The same intent also goes through
    // the local broadcast manager.
    intent.setPackage(application.getPackageName());
    intent.putExtra("com.tencent.app.constant.AppBroadcastEvent.Login_extra_account", (Parcelable) account);
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    application.sendBroadcast(intent);
  }

  private static void onLogout(LoginBasic.LogoutArgs args) {
    // A silent logout changes nothing, not even loggedIn.
    if (args.getExtras().getBoolean("silent_logout")) {
      return;
    }
    // Clears the flag atomically, so a second logout for the same session is logged and ignored.
    if (!loggedIn.getAndSet(false)) {
      Logger3.info("LoginInitializer", "not login or already logout, coming account: " + args.accountId);
      return;
    }
    Logger3.info("LoginInitializer", "on logout, account: " + args.accountId);
    String accountId = args.accountId;
    boolean autoReLogin = args.getExtras().getBoolean("auto_re_login", false);
    boolean rememberToken = args.getExtras().getBoolean("remember_token", false);
    // With auto_re_login set, the account is left as is. Otherwise remember_token keeps the
    // account but turns off auto_login, so a later autoLogin(false) logs in anonymously; without
    // remember_token the account is removed. A remembered account that cannot be found resets the
    // current account to none.
    if (!autoReLogin) {
      if (rememberToken) {
        AppAccount account = AppContext.getInstance().createAccountManager().getAccountById(accountId);
        if (account != null) {
          AppAccount updated = new AppAccount(account);
          updated.getExtras().putBoolean("auto_login", false);
          updated.getExtras().putLong("timestamp", System.currentTimeMillis());
          AppContext.getInstance().createAccountManager().updateAccount(updated);
        } else {
          AppContext.getInstance().createAccountManager().resetCurrentAccount((String)null);
        }
      } else {
        AppContext.getInstance().createAccountManager().removeAccount(accountId);
      }
    }
    AppContext.getInstance().getUserManager().clearUser();
    OutboxManager2.getInstance().getCallback().onStart();
    IUploadService.UploadServiceCreator.getInstance().pauseAllTask();
    Application application = AppContext.getInstance().getApplication();
    // Null when the logout args carry no account_type; the broadcast then carries a null extra.
    String accountType = args.getExtras().getString("account_type");
    Intent intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_logout_finished");
    intent.putExtra("account_type", accountType);
    intent.setPackage(application.getPackageName());
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    application.sendBroadcast(intent);
  }

  /**
   * Called after a failed auto-login. It clears only the flag, with none of onLogout's account
   * changes or broadcasts.
   */
  private static void resetLoginState() {
    loggedIn.set(false);
    Logger3.info("LoginInitializer", "reset login");
  }

  private static void notifyAutoLoginResult(boolean succeeded) {
    Intent intent = new Intent(succeeded ? "com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_succeed" : "com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_failed");
    AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    Logger3.info("LoginInitializer", "notify auto login " + (succeeded ? "succeed" : "failed"));
  }
}
