/*
 * Loads the record saved under the given stamp for each state key. Each record goes to the waiting
 * listener, or is parked in cachedStates for a later requestState.
 */
package zalrenix

import com.tencent.radio.common.process.StateTable

internal class StateRestorer(private val stamp: String) : Runnable {
    override fun run() {
        Logger3.info("ProcessStateCacheManager", "restoreAllStateInfo")
        for (key in ProcessStateCacheManager.stateKeys) {
            try {
                val state = AppRuntime.getInstance().guestDb.query(
                    SelectBuilder(StateTable::class.java).where("key=\"$key\" AND processStamp=\"$stamp\"")
                ) as StateTable?
                if (state != null) {
                    val listener = synchronized(ProcessStateCacheManager.stateListeners) {
                        val found = ProcessStateCacheManager.stateListeners[key]
                        if (found == null) {
                            ProcessStateCacheManager.cachedStates[key] = state
                        }
                        found
                    }
                    // Called outside the lock, on the executor thread; a failing query is logged
                    // and the loop moves on to the next key.
                    listener?.onGetState(state)
                }
            } catch (e: Exception) {
                Logger3.warn("ProcessStateCacheManager", "query db failed", e)
            }
        }
    }
}
