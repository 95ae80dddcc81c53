/*
 * Retries the stamp refresh by process name when posted to the main thread.
 */
package zalrenix

import android.content.Context

internal class DelayedStateUpdate(private val context: Context, private val processName: String) : Runnable {
    override fun run() {
        ProcessStateCacheManager.refreshProcessStamp(context, processName)
    }
}
