/*
 * Republishes value's updates; observing this also activates trigger, which RequestLiveData uses
 * to start loading from its status.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

class TriggeredLiveData<T>(trigger: LiveData<*>, value: LiveData<T>) : MediatorLiveData<T>() {
    init {
        // 仅观察trigger以使其保持活跃，其值被忽略
        addSource(trigger, NoOpObserver)
        addSource(value, Observer {
            setValue(it)
        })
    }
}
