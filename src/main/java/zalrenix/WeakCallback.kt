/*
 * Lets a ResultCallback be registered without the registration keeping it reachable; results
 * arriving after it is collected are silently dropped.
 */
package zalrenix

import java.lang.ref.WeakReference

/**
 * 只持有回调的弱引用，回调被回收后不再转发结果
 */
class WeakCallback(callback: ShowObserverManager.ResultCallback) : ShowObserverManager.ResultCallback {
    private val callbackRef = WeakReference(callback)

    override fun onResult(result: Boolean) {
        callbackRef.get()?.onResult(result)
    }
}
