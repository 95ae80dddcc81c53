/*
 * Gives every ActivityLifecycleMonitor.ActivityLifecycleCallbacks method an empty body, so a
 * subclass overrides only the lifecycle events it cares about; the nullable activities and bundles
 * are ignored here.
 */
package zalrenix

import android.app.Activity
import android.os.Bundle

abstract class ActivityCallbackAdapter : ActivityLifecycleMonitor.ActivityLifecycleCallbacks {
   override fun onActivityPaused(activity: Activity?) {}

   override fun onActivityResumed(activity: Activity?) {}

   override fun onActivityStarted(activity: Activity?) {}

   override fun onActivityDestroyed(activity: Activity?) {}

   override fun onActivitySaveInstanceState(activity: Activity?, bundle: Bundle?) {}

   override fun onActivityStopped(activity: Activity?) {}

   override fun onActivityCreated(activity: Activity?, bundle: Bundle?) {}
}
