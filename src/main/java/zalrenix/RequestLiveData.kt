/*
 * Base LiveData for one request: becoming active runs load(). Status is wrapped so that observing
 * it alone also activates this LiveData and so triggers loading.
 */
package zalrenix

import androidx.lifecycle.LiveData

abstract class RequestLiveData<RequestType, ReplyType> : LiveData<RequestResponse<RequestType, ReplyType>>() {
    protected val mutableStatus = DistinctMutableLiveData<LoadStatus>()
    val status: LiveData<LoadStatus> = zalrenix.TriggeredLiveData(this,
        mutableStatus
    )

    override fun onActive() = load()

    open fun load() {}

    protected val statusMutable: DistinctMutableLiveData<LoadStatus>
        get() = mutableStatus
}
