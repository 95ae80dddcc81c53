/*
 * Six lifecycle callbacks with empty defaults; implementers override only what they need.
 */
package zalrenix

interface LifecycleObserver2 {

    fun onCreate() {
    }

    fun onStart() {
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }
}
