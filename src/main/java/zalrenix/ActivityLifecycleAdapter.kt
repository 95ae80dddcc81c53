/*
 * Gives each ActivityTracker.ActivityListener lifecycle callback an empty body, so subclasses such
 * as RadioPrivacyHelper's guard override only the events they need.
 */
package zalrenix

import android.app.Activity
import android.os.Bundle

/**
 * [Activity] 生命周期空的实现类
 */
abstract class ActivityLifecycleAdapter : ActivityTracker.ActivityListener {
    /**
     * Each body does nothing, so calling super from an override, as the guard does, has no effect.
     */
    override fun onActivityCreated2(activity: Activity?, savedInstanceState: Bundle?) {
        // EMPTY
    }

    override fun onActivityStarted2(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityResumed2(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityPaused2(activity: Activity?) {
        // EMPTY
    }

    override fun onActivitySaveInstanceState2(activity: Activity?, outState: Bundle?) {
        // EMPTY
    }

    override fun onActivityStopped2(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityDestroyed2(activity: Activity?) {
        // EMPTY
    }
}
