/*
 * Short-lived activity that passes an incoming intent to the download manager's dispatcher, or
 * parks it there while no login is available, then finishes on its first resume. The base class
 * login check runs first because myPageRank returns 1.
 */
package com.tencent.app.base.ui;

import android.content.Intent;
import android.os.Bundle;

import com.tencent.component.account.login.LoginManager;

import zalrenix.AppContext;

public class AppIntentActivity extends AppBaseActivity
{

    public AppIntentActivity()
    {
    }

    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // The intent's data is cleared once the intent has been parked or dispatched, so the same
        // data is not acted on again.
        if (intent != null && (deferIntentUntilLogin(intent) || routeIntent(intent)))
            intent.setData(null);
    }

    public void onResume()
    {
        super.onResume();
        // Finishing on the first resume keeps the activity from staying on screen. By then the
        // intent has already been handled in onCreate or onNewIntent.
        finish();
    }

    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        if (!deferIntentUntilLogin(intent))
            routeIntent(intent);
    }

    public int myPageRank()
    {
        return 1;
    }

    private boolean deferIntentUntilLogin(Intent intent)
    {
        AppContext appcontext = AppContext.getInstance();
        LoginManager.LoginStatus loginstatus = appcontext.createLoginManager().getLoginStatus();
        boolean flag = false;
        // Only a status that is neither succeeded nor pending parks the intent and returns true.
        // During a pending login the intent is routed immediately.
        if (loginstatus != LoginManager.LoginStatus.LOGIN_SUCCEED)
        {
            flag = false;
            if (loginstatus != LoginManager.LoginStatus.LOGIN_PENDING)
            {
                appcontext.getDownloadManager().setPendingIntent(intent);
                flag = true;
            }
        }
        return flag;
    }

    protected boolean routeIntent(Intent intent)
    {
        return AppContext.getInstance().getDownloadManager().dispatch(this, intent);
    }
}
