/*
 * Reads the stamp on the IO executor and stores it only when it differs from the current one. It
 * then asks for the one-time restore, which ignores a null stamp.
 */
package zalrenix

import android.text.TextUtils

internal class StampGenerator(private val pid: Int, private val processName: String) : Runnable {
    override fun run() {
        val stamp = ProcessStateCacheManager.readProcessStamp(pid)
        if (TextUtils.isEmpty(stamp)) {
            Logger3.info("ProcessStateCacheManager", "failed to generate processStamp for $processName")
        }
        if (ProcessStateCacheManager.processStamp != stamp) {
            ProcessStateCacheManager.processStamp = stamp
            Logger3.info("ProcessStateCacheManager", "generated processStamp for process $processName is $stamp")
            ProcessStateCacheManager.scheduleRestore(ProcessStateCacheManager.processStamp)
        }
    }
}
