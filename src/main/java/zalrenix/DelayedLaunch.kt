/*
 * Defers the AppInitializer.initX5 call: scheduleLaunch posts launchBackgroundTask to the main
 * thread to run 5000 ms later.
 */
package zalrenix

object DelayedLaunch {

    @JvmStatic
    fun scheduleLaunch() {
        MainThreadUtils.postDelayedToMain(Runnable { launchBackgroundTask() }, 5000L)
    }

    @JvmStatic
    fun launchBackgroundTask() {
        AppInitializer.initX5(RadioContext.get().getApplication())
    }
}
