/*
 * Lets one observer fan each LifecycleObserver2 callback out to a list of child observers, so a
 * single owner can drive many.
 */
package zalrenix

import androidx.annotation.CallSuper

/**
 * Forwards every lifecycle call to all of its children.
 */
interface LifecycleComposite : LifecycleObserver2 {

    /**
     * Read on every callback, so children run in list order and each call sees the list as it is
     * at that moment.
     */
    val children: List<LifecycleObserver2>

    /**
     * Implementers that override these must call super, or the children miss that event.
     */
    @CallSuper
    override fun onCreate() {
        for (child in children) {
            child.onCreate()
        }
    }

    @CallSuper
    override fun onStart() {
        for (child in children) {
            child.onStart()
        }
    }

    @CallSuper
    override fun onResume() {
        for (child in children) {
            child.onResume()
        }
    }

    @CallSuper
    override fun onPause() {
        for (child in children) {
            child.onPause()
        }
    }

    @CallSuper
    override fun onStop() {
        for (child in children) {
            child.onStop()
        }
    }

    @CallSuper
    override fun onDestroy() {
        for (child in children) {
            child.onDestroy()
        }
    }
}
