/*
 * Saves a snapshot tagged with the current stamp, so a restore under that same stamp finds it;
 * with no stamp yet nothing is saved.
 */
package zalrenix

import com.tencent.radio.common.process.StateInspector

internal class StateSaver(private val stateInspector: StateInspector) : Runnable {
    override fun run() {
        val stamp = ProcessStateCacheManager.processStamp
        if (stamp != null) {
            val state = stateInspector.toStateTable()
            state.processStamp = stamp
            AppRuntime.getInstance().guestDb.save(state)
        } else {
            Logger3.warn("ProcessStateCacheManager", "processStamp not ready")
        }
    }
}
