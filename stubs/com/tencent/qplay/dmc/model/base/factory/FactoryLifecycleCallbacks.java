// Stand-in for the QPlay / DLNA library (Tencent, not served): plain; no device is found.
package com.tencent.qplay.dmc.model.base.factory;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Activity lifecycle hook of the factories holder; the factories need none of these events. */
public class FactoryLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final AbsFactory.IFactoriesHolder holder;

    public FactoryLifecycleCallbacks(AbsFactory.IFactoriesHolder holder) { this.holder = holder; }

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
