/*
 * Observable single-request result and status, re-issuable with an optional new request.
 */
package zalrenix

import androidx.lifecycle.LiveData

interface RefreshableResult<RequestType, ReplyType> {
    fun getResult(): LiveData<RequestResponse<RequestType, ReplyType>>
    fun getStatus(): LiveData<LoadStatus>
    fun refresh(request: RequestType? = null)
}
