/*
 * Base activity that checks login state while it is being created and reacts to auto-login
 * results. onCreate runs ensureLoggedIn before the superclass restores anything, so saved state
 * can be dropped when no login is possible. ensureLoggedIn may register a local receiver. Its
 * failure callback either broadcasts a need-login event at once or defers it to onResume through
 * pendingLoginFailure. The lifecycle flags follow the started, resumed and destroyed callbacks and
 * feed isFinishing. showFragment sends fragments bound to another container activity to that
 * activity, and beginTransaction wraps every transaction the host builds.
 */
package com.tencent.app.base.ui;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ViewConfiguration;

import androidx.fragment.app.FragmentTransaction;

import com.tencent.app.account.AppAccount;
import com.tencent.component.account.login.LoginManager;

import zalrenix.ActivityUtils;
import zalrenix.AppContext;
import zalrenix.BizContainerFragment;
import zalrenix.FragmentTransactionWrapper;
import zalrenix.LoginInitializer;
import zalrenix.Logger3;

public class AppBaseActivity extends BaseHostActivity
{

    public AppBaseActivity()
    {
        mResumed = false;
        mStarted = false;
        mDestroyed = false;
    }

    public void onCreate(Bundle bundle)
    {
        // When ensureLoggedIn returns false on a recreated activity, the bundle is cleared, so
        // super.onCreate restores no state for a user who is not logged in.
        if (!ensureLoggedIn(bundle) && bundle != null)
            bundle.clear();
        // Used only by broadcastNeedLogin to tell a first creation from a recreation. It is
        // assigned after ensureLoggedIn, so a broadcast sent from inside ensureLoggedIn still sees
        // null and uses the need-login action.
        savedState = bundle;
        super.onCreate(bundle);
        disablePermanentMenuKey();
        initExtensions();
    }

    public void onResume()
    {
        super.onResume();
        mResumed = true;
        // A login failure reported while the activity was not resumed is delivered here, once, on
        // the next resume.
        if (pendingLoginFailure)
        {
            pendingLoginFailure = false;
            broadcastNeedLogin();
        }
    }

    public void onStart()
    {
        super.onStart();
        mStarted = true;
    }

    public void onPause()
    {
        super.onPause();
        mResumed = false;
    }

    public void onStop()
    {
        super.onStop();
        mResumed = false;
        mStarted = false;
    }

    public void onDestroy()
    {
        super.onDestroy();
        mDestroyed = true;
        unregisterLoginReceiver();
    }

    public final boolean isActivityResumed()
    {
        return mResumed;
    }

    public final boolean isActivityStarted()
    {
        return mStarted;
    }

    public final boolean isActivityDestroyed()
    {
        return mDestroyed;
    }

    public boolean isFinishing()
    {
        // Also true once onDestroy has run, so callbacks that arrive late treat a destroyed
        // activity as finishing.
        return super.isFinishing() || isActivityDestroyed();
    }

    /**
     * The rank decides when ensureLoggedIn checks login. Rank 1 checks on every creation, rank 2
     * only when restoring from a bundle, and any other rank never. AppMainActivity overrides it
     * with 2.
     */
    public int myPageRank()
    {
        return 1;
    }

    /**
     * 返回 true 时跳过返回键，默认不跳过
     */
    public boolean shouldSkipBackKey()
    {
        return false;
    }

    private BroadcastReceiver loginReceiver;
    private boolean mResumed;
    private boolean mStarted;
    private boolean mDestroyed;
    private boolean pendingLoginFailure;

    private Bundle savedState;

    /**
     * Defaults to true. initExtensions also reads it to decide whether the status bar is made
     * translucent.
     */
    protected boolean canAutoLogin()
    {
        return true;
    }

    private void initExtensions()
    {
        if (canAutoLogin() && ActivityUtils.isImmersiveSupported())
        {
            ActivityUtils.setTranslucentStatusBar(this);
        }
    }

    // Returns false when the user is not logged in and a login has been requested instead.
    private boolean ensureLoggedIn(Bundle bundle)
    {
        boolean flag = true;
        boolean flag1;
        if (bundle != null)
            flag1 = flag;
        else
            flag1 = false;
        int i = myPageRank();
        boolean flag2;
        // Example: rank 2 with a null bundle gives flag2 false, so the method returns true without
        // reading the login status. Rank 1 always checks.
        if (i == 1 || i == 2 && flag1)
            flag2 = flag;
        else
            flag2 = false;
        if (flag2)
        {
            AppContext appcontext = AppContext.getInstance();
            LoginManager.LoginStatus loginstatus = appcontext.createLoginManager().getLoginStatus();
            // LOGIN_SUCCEED skips this block and returns true.
            if (loginstatus != LoginManager.LoginStatus.LOGIN_SUCCEED)
            {
                if (loginstatus == LoginManager.LoginStatus.LOGIN_PENDING)
                {
                    // Auto login is already running. The receiver waits for its succeed or failed
                    // broadcast, and the activity carries on as logged in.
                    registerLoginReceiver(flag);
                    Logger3.info("AppBaseActivity", (new StringBuilder()).append("auto login is on going, pageRank=").append(i).append(", restore=").append(flag1).toString());
                } else
                {
                    AppAccount appaccount = appcontext.createAccountManager().getCurrentAccount();
                    // A new auto login is tried only when a current account exists, its extras do
                    // not carry auto_login set to true, and LoginInitializer.autoLogin reports
                    // that it started.
                    if (appaccount != null && !appaccount.getExtras().getBoolean("auto_login", false) && LoginInitializer.autoLogin(flag))
                    {
                        registerLoginReceiver(flag);
                        Logger3.info("AppBaseActivity", (new StringBuilder()).append("manuel login is on going, pageRank=").append(i).append(", restore=").append(flag1).toString());
                    } else
                    {
                        // No login is possible, so the need-login event is sent and false tells
                        // onCreate to drop the saved state.
                        broadcastNeedLogin();
                        Logger3.info("AppBaseActivity", (new StringBuilder()).append("not login, pageRank=").append(i).append(", restore=").append(flag1).toString());
                        flag = false;
                    }
                }
            }
        }
        return flag;
    }

    private void registerLoginReceiver(boolean flag)
    {
        // The receiver is created at most once per instance and only when flag is true. It is
        // registered whenever it exists.
        if (loginReceiver == null && flag)
            loginReceiver = new BroadcastReceiver() {

                public void onReceive(Context context, Intent intent)
                {
                    if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_succeed".equals(intent.getAction()))
                        onAutoLoginSucceed();
                    else
                    if ("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_failed".equals(intent.getAction()))
                        onAutoLoginFailed();
                }

            }
;
        if (loginReceiver != null)
        {
            IntentFilter intentfilter = new IntentFilter();
            intentfilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_succeed");
            intentfilter.addAction("com.tencent.app.constant.AppBroadcastEvent.Login_action_auto_login_failed");
            AppContext.getInstance().getLocalBroadcastManager().registerReceiver(loginReceiver, intentfilter);
        }
    }

    private void unregisterLoginReceiver()
    {
        // Removes only the receiver created by this class, from the app's local broadcast manager
        // where it was registered.
        if (loginReceiver != null)
            AppContext.getInstance().getLocalBroadcastManager().unregisterReceiver(loginReceiver);
    }

    private void onAutoLoginSucceed()
    {
    }

    private void onAutoLoginFailed()
    {
        // Broadcasts only while resumed; otherwise pendingLoginFailure makes onResume send the
        // broadcast later.
        if (isActivityResumed())
            broadcastNeedLogin();
        else
            pendingLoginFailure = true;
        Logger3.info("AppBaseActivity", (new StringBuilder()).append("auto login is failed, need re-login, pageRank=").append(myPageRank()).toString());
    }

    private void broadcastNeedLogin()
    {
        boolean flag;
        Intent intent;
        // A non-null savedState chooses the relogin action, otherwise the need-login action. Both
        // are sent through the local broadcast manager.
        if (savedState != null)
            flag = true;
        else
            flag = false;
        if (flag)
            intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_relogin");
        else
            intent = new Intent("com.tencent.app.constant.AppBroadcastEvent.Login_action_need_login");
        AppContext.getInstance().getLocalBroadcastManager().sendBroadcast(intent);
    }

    private void disablePermanentMenuKey()
    {
        try
        {
            android.view.ViewConfiguration viewconfiguration = ViewConfiguration.get(this);
            // Uses reflection to set this field to false on the ViewConfiguration for this
            // context. Any exception, such as a missing field or denied access, is ignored and
            // leaves the value unchanged.
            java.lang.reflect.Field field = android.view.ViewConfiguration.class.getDeclaredField("sHasPermanentMenuKey");
            if (field != null)
            {
                field.setAccessible(true);
                field.setBoolean(viewconfiguration, false);
            }
        }
        catch (Exception _ex) { }
    }

    public final FragmentTransaction beginTransaction()
    {
        // Replaces the host's plain transaction, so BaseHostActivity.showFragment and
        // AppMainActivity.showMainFragment both build their transactions through
        // FragmentTransactionWrapper.
        return FragmentTransactionWrapper.create(getSupportFragmentManager());
    }

    // Fragments bound to another container activity are started in that activity.
    protected final void showFragment(Intent intent, boolean flag, boolean flag1)
    {
        // Null when the intent or its component is null. loadFragmentClass then returns null, and
        // the base class reports that no fragment was specified.
        String s = getComponentClassName(intent);
        Class class1 = loadFragmentClass(s);
        Class class2 = null;
        if (class1 != null)
            class2 = BizContainerFragment.getContainerActivity(class1);
        // Redirects only when the fragment declares a container activity other than this exact
        // class. The two flags are not used on that path, and the fragment name travels in the
        // INTENT_FRAGMENT extra.
        if (class2 != null && class2 != getClass())
        {
            intent.setClass(this, class2);
            intent.putExtra(AppContainerActivity.INTENT_FRAGMENT, s);
            startActivity(intent);
        } else
        {
            super.showFragment(intent, flag, flag1);
        }
    }

    private static String getComponentClassName(Intent intent)
    {
        ComponentName componentname = null;
        if (intent != null)
            componentname = intent.getComponent();
        return componentname != null ? componentname.getClassName() : null;
    }

    private static Class<? extends BizContainerFragment> loadFragmentClass(String s)
    {
        try
        {
            // Class.forName throws on a null or unknown name. Every Throwable is caught, so such
            // input, or a class that is not a BizContainerFragment, yields null.
            Class class1 = Class.forName(s);
            Class<BizContainerFragment> cl = BizContainerFragment.class;
            if (cl.isAssignableFrom(class1))
                return class1;
        }
        catch (Throwable throwable)
        { }
        return null;
    }




}
