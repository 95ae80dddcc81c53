/*
 * Abstract main screen that shows a subclass's fragment once login has succeeded and forwards
 * intents to it. On the first creation in a process the saved bundle is discarded, so
 * checkLoginStatus always runs then. Depending on the status, it shows the main fragment, waits on
 * a local receiver for an auto-login result, starts an auto login, or leaves for the login screen.
 * Intents reach the main fragment only through IntentHandler, and only while the login status is
 * succeeded or pending. doActionAfterLoginSucceed also releases any intent parked in the download
 * manager.
 */
package com.tencent.app.base.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.login.LoginManager;

import zalrenix.AppContext;
import zalrenix.AppIntents;
import zalrenix.LaunchEvent;
import zalrenix.LoginInitializer;
import zalrenix.Logger3;

public abstract class AppMainActivity extends AppBaseActivity
{
    /**
     * Implemented by the main fragment to receive intents. dispatchToFragment ignores fragments
     * that do not implement it.
     */
    public static interface IntentHandler
    {

        public abstract boolean handleIntent(Intent intent);
    }


    public AppMainActivity()
    {
    }

    public void onCreate(Bundle bundle)
    {
        Logger3.debug("AppMainActivity", (new StringBuilder()).append("onCreate savedInstanceState=").append(bundle != null).append(" sNewProcess=").append(sNewProcess).toString());
        // sNewProcess is static, so it is true only for the first onCreate after the class is
        // loaded. Later recreations in the same process keep their bundle.
        if (sNewProcess)
        {
            sNewProcess = false;
            if (sClearSavedState && bundle != null)
            {
                // Nulling the bundle makes the base class treat this as a fresh start, which for
                // rank 2 skips its login check. It also makes the bundle == null branch below run
                // checkLoginStatus.
                bundle.clear();
                bundle = null;
            }
        }
        super.onCreate(bundle);
        AppContext.getInstance().getEventTracker().report(new LaunchEvent("MainActivity create"));
        // A restored activity relies on the base class check instead, which runs for rank 2 when a
        // bundle is present.
        if (bundle == null)
            checkLoginStatus();
        // Runs after checkLoginStatus. When the status was already succeeded, the main fragment
        // was added synchronously, so this intent can reach it.
        dispatchIntentIfLoggedIn(getIntent());
    }

    public void onDestroy()
    {
        super.onDestroy();
        unregisterLoginReceiver();
    }

    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        LoginManager loginmanager = AppContext.getInstance().createLoginManager();
        LoginManager.LoginStatus loginstatus = loginmanager.getLoginStatus();
        Logger3.debug("AppMainActivity", (new StringBuilder()).append("onNewIntent loginStatus=").append(loginstatus).toString());
        dispatchIntentIfLoggedIn(intent);
        // The intent is offered to the fragment first. Without a succeeded or pending login, the
        // activity then opens the login screen and finishes.
        if (loginstatus != com.tencent.component.account.login.LoginManager.LoginStatus.LOGIN_SUCCEED && loginstatus != com.tencent.component.account.login.LoginManager.LoginStatus.LOGIN_PENDING)
            navigateToLogin();
    }

    private void dispatchIntentIfLoggedIn(Intent intent)
    {
        AppContext appcontext = AppContext.getInstance();
        LoginManager loginmanager = appcontext.createLoginManager();
        LoginManager.LoginStatus loginstatus = loginmanager.getLoginStatus();
        if (loginstatus == com.tencent.component.account.login.LoginManager.LoginStatus.LOGIN_SUCCEED || loginstatus == com.tencent.component.account.login.LoginManager.LoginStatus.LOGIN_PENDING)
            dispatchToFragment(intent);
    }



    public void onSaveInstanceState(Bundle bundle)
    {
        super.onSaveInstanceState(bundle);
    }

    public int myPageRank()
    {
        return 2;
    }

    private void checkLoginStatus()
    {
        AppContext appcontext = AppContext.getInstance();
        LoginManager loginmanager = appcontext.createLoginManager();
        LoginManager.LoginStatus loginstatus = loginmanager.getLoginStatus();
        Logger3.info("AppMainActivity", (new StringBuilder()).append("checkLoginStatus status=").append(loginstatus).toString());
        // Example: a succeeded status shows the main fragment right away, while a pending one
        // registers the receiver, waits for its broadcast and calls onAutoLoginPending.
        if (loginstatus == LoginManager.LoginStatus.LOGIN_SUCCEED)
        {
            Logger3.error("AppMainActivity", "status = succeed,doActionAfterLoginSucceed");
            doActionAfterLoginSucceed(true);
        } else
        if (loginstatus == LoginManager.LoginStatus.LOGIN_PENDING)
        {
            registerLoginReceiver(true);
            onAutoLoginPending();
        } else
        {
            AppAccount appaccount = appcontext.createAccountManager().getCurrentAccount();
            // Same auto-login rule as the base class: an existing account, no true auto_login
            // extra, and autoLogin reporting that it started.
            if (appaccount != null && !appaccount.getExtras().getBoolean("auto_login", false) && LoginInitializer.autoLogin(true))
                registerLoginReceiver(true);
            else
            {
                Logger3.info("AppMainActivity", "checkLoginStatus toLoginUI");
                navigateToLogin();
            }
        }
    }

    private void registerLoginReceiver(boolean flag)
    {
        // Separate from the base class's own receiver. This one is created once and removed in
        // this class's onDestroy.
        if (loginReceiver2 == null && flag)
            loginReceiver2 = new BroadcastReceiver() {

                public void onReceive(Context context, Intent intent)
                {
                    // Results that arrive while finishing are logged and dropped. This includes
                    // results after onDestroy, through the base isFinishing.
                    if (isFinishing())
                        Logger3.info("AppMainActivity", "auto auth finished, but MainActivity is finishing.");
                    else
                        if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_succeed".equals(intent.getAction()))
                            handleAutoLoginSucceed();
                    else
                    if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_failed".equals(intent.getAction()))
                    {
                        handleAutoLoginFailed();
                        return;
                    }

                }

            }
;
        if (loginReceiver2 != null)
        {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_succeed");
            intentfilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_failed");
            AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver2, intentfilter);
        }
    }


    private void unregisterLoginReceiver()
    {
        if (loginReceiver2 != null)
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(loginReceiver2);
    }

    private void handleAutoLoginSucceed()
    {
        Logger3.info("AppMainActivity", "onAutoLoginSucceed, doActionAfterLoginSucceed.");
        doActionAfterLoginSucceed(true);
    }

    private void handleAutoLoginFailed(){
        Logger3.info("AppMainActivity", "onAutoLoginFailed, toLoginUI.");
        navigateToLogin();
    }

    protected void doActionAfterLoginSucceed(boolean flag){
        // When flag is true the fragment transaction has already executed before pending intents
        // are dispatched, so the fragment is in the container first.
        showMainFragment(flag);
        AppContext.getInstance().getDownloadManager().dispatchPendingIntent(this);
    }

    protected void onAutoLoginPending(){

    }

    private void navigateToLogin(){
        Intent intent = AppIntents.createAuthIntent(this);
        startActivity(intent);
        finish();
    }
    private void showMainFragment(boolean flag)
    {
        Logger3.debug("AppMainActivity", "showMainFragment");
        Fragment fragment = createMainFragment();
        if (fragment != null)
        {
            AppContext.getInstance().getEventTracker().report(new LaunchEvent("MainActivity show main fragment"));
            // The main fragment replaces whatever is in container 0x1020002, with no back stack
            // entry. commitAllowingStateLoss lets this run even after state has been saved, and
            // executePendingTransactions applies it at once when flag is true.
            beginTransaction().disallowAddToBackStack().replace(0x1020002, fragment).commitAllowingStateLoss();
            if (flag)
                getSupportFragmentManager().executePendingTransactions();
        }
    }

    private boolean dispatchToFragment(Intent intent)
    {
        // Looks up the same container id used by showMainFragment and
        // BaseHostActivity.showFragment. Returns false if the container is empty or its fragment
        // is not an IntentHandler.
        Fragment fragment = getSupportFragmentManager().findFragmentById(0x1020002);
        if (fragment != null && fragment instanceof IntentHandler)
            return ((IntentHandler)fragment).handleIntent(intent);
        else
            return false;
    }

    /**
     * May return null, in which case showMainFragment adds nothing and reports no launch event.
     */
    protected abstract Fragment createMainFragment();

    private static boolean sClearSavedState = true;
    private static boolean sNewProcess = true;
    private BroadcastReceiver loginReceiver2;


}
