/*
 * Holds the current request and maps each one through requestFactory to a RequestLiveData,
 * exposing that object as the result and its status as the status. Each new request value builds a
 * new RequestLiveData, and both getters switch to it. refresh with null sets the current request
 * again, which still builds a fresh RequestLiveData.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

class RequestHolder<RequestType, ReplyType>(
        initialRequest: RequestType,
        requestFactory: (RequestType) -> RequestLiveData<RequestType, ReplyType>
) : RefreshableResult<RequestType, ReplyType> {

    private val requestLiveData = MutableLiveData<RequestType>()
    private val responseLiveData = Transformations.map(requestLiveData, requestFactory)!!
    private val pagedList = Transformations.switchMap(responseLiveData) {
        it as LiveData<RequestResponse<RequestType, ReplyType>>
    }!!
    private val networkState = Transformations.switchMap(responseLiveData) { it.status }!!

    override fun getStatus(): LiveData<LoadStatus> = networkState

    init {
        requestLiveData.value = initialRequest
    }

    override fun getResult(): LiveData<RequestResponse<RequestType, ReplyType>> = pagedList

    override fun refresh(request: RequestType?) {
        requestLiveData.value = request ?: requestLiveData.value
    }

}
