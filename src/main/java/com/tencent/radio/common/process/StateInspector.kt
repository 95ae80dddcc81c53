/*
 * Keeps a serializable object in step with a cross-process state cache. register hands this object
 * to ProcessStateCacheManager under its key as the listener, and saveState stamps the current time
 * and pushes the object. onGetState copies in only content newer than that stamp, through the
 * subclass's fillData. register sets callbackOnUI, so it should come before any callback if
 * fillData must run on the UI thread.
 */
package com.tencent.radio.common.process

import zalrenix.KeyProvider
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.ProcessStateCacheManager
import zalrenix.StateListener
import java.io.Serializable

/**
 *  数据缓存及其同步kt版本, 需要实现[fillData]方法，重用时可以检查版本后再进行fillData方法呼叫
 *
 */
abstract class StateInspector : KeyProvider, StateListener, Serializable {

    fun register(callbackOnUI : Boolean) {
        this.callbackOnUI = callbackOnUI
        ProcessStateCacheManager.requestState(key, this)
    }

    fun release() {
        ProcessStateCacheManager.removeStateListener(key)
    }

    /**
     * @see saveState
     */
    fun toStateTable(): StateTable {
        return StateTable(key, timeStamp, this)
    }

    /**
     * @see toStateTable
     */
    fun saveState() {
        timeStamp = System.currentTimeMillis()
        ProcessStateCacheManager.saveState(this)
    }

    override fun onGetState(stateTable: StateTable) {
        // Only a strictly newer stamp is applied. A table with the same stamp as this object's own
        // saveState is treated as outdated.
        if(stateTable.timeStamp > timeStamp) {//避免旧数据覆盖新数据
            stateTable.content?.let {
                Logger3.info("ProcessStateCacheManager", "---> fill data for $this content is $it")
                if(callbackOnUI) {
                    MainThreadUtils.runOnUiThread(Runnable { fillData(it) })
                } else {
                    fillData(it)
                }
                // The listener is removed only after a fill. A table with null content leaves it
                // registered for a later state.
                ProcessStateCacheManager.removeStateListener(key)
            }

        } else {
            Logger3.info("ProcessStateCacheManager", "$this not update state due to outdated")
        }
    }

    abstract fun fillData(data: Any)

    private var timeStamp: Long = 0
    private var callbackOnUI = false
}
