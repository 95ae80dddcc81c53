/*
 * Callback for restored state, called on the executor or requestState's caller.
 */
package zalrenix

import com.tencent.radio.common.process.StateTable

interface StateListener {
    fun onGetState(state: StateTable)
}
