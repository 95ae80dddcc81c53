package zalrenix

import androidx.lifecycle.LiveData

abstract class RequestLiveData<RequestType, ReplyType> : LiveData<RequestResponse<RequestType, ReplyType>>() {
    private val mutableStatus = DistinctMutableLiveData<LoadStatus>()
    /**
     * Observing status also keeps this LiveData active, so it stays live even when only the status
     * is watched.
     */
    val status: LiveData<LoadStatus> = zalrenix.TriggeredLiveData(this,
        mutableStatus
    )

    protected val statusMutable: DistinctMutableLiveData<LoadStatus>
        get() = mutableStatus
}
