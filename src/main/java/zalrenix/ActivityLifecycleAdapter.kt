package zalrenix

import android.app.Activity
import android.os.Bundle

/**
 * [Activity] 生命周期空的实现类
 */
abstract class ActivityLifecycleAdapter : ActivityTracker.ActivityListener {
    /**
     * No-op defaults, so subclasses override only the callbacks they need, as the privacy guard
     * does with onActivityCreated.
     */
    override fun onActivityCreated(activity: Activity?, savedInstanceState: Bundle?) {
        // EMPTY
    }

    override fun onActivityStarted(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityResumed(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityPaused(activity: Activity?) {
        // EMPTY
    }

    override fun onActivitySaveInstanceState(activity: Activity?, outState: Bundle?) {
        // EMPTY
    }

    override fun onActivityStopped(activity: Activity?) {
        // EMPTY
    }

    override fun onActivityDestroyed(activity: Activity?) {
        // EMPTY
    }
}
