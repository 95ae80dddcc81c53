/*
 * Wraps one AgentRequest as observable request data. The first load() hands the request to the
 * repository's transfer agent, and the reply comes back through responseListener to
 * handleResponse, which posts the mapped reply and then a failed or successful status. Subclasses
 * can change how loading starts or how replies are handled by overriding startLoading or
 * onResponse.
 */
package zalrenix

import com.tencent.wnsrepository.Status
import java.util.concurrent.atomic.AtomicBoolean

open class AgentCall<RequestType, ReplyType>(request: AgentRequest<RequestType, ReplyType>) :
    RequestLiveData<RequestType, ReplyType>() {
    @Volatile
    private var request = request

    /**
     * Guards load() so that the request is handed to a transfer agent at most once, even when
     * load() is called again or from several threads.
     */
    private val started = AtomicBoolean()

    private val responseListener =
        { request: AgentRequest<RequestType, ReplyType>, response: AgentResponse<ReplyType> ->
            onResponse(request, response)
        }

    open fun onResponse(
        request: AgentRequest<RequestType, ReplyType>,
        response: AgentResponse<ReplyType>
    ) {
        handleResponse(request, response)
    }

    protected fun createTransferAgent(): TransferAgent2 {
        return WnsRepository.getInstance().transferAgent
    }

    override fun load() {
        super.load()
        if (started.compareAndSet(false, true)) {
            startLoading(createTransferAgent())
        }
    }

    protected fun submitTo(transferAgent: TransferAgent2) {
        transferAgent.transfer(request, responseListener)
    }

    protected open fun startLoading(transferAgent: TransferAgent2) {
        // The loading status is posted before the request is submitted, so it comes before the
        // status that the reply posts.
        mutableStatus.postValue(LoadStatus.factory.loadingInitial())
        submitTo(transferAgent)
    }

    private fun handleResponse(request: AgentRequest<RequestType, ReplyType>, response: AgentResponse<ReplyType>) {
        postValue(response.mapToRequestResponse(request, false))

        // Any nonzero resultCode counts as a failure. For example, resultCode -1 posts a FAILED
        // status that carries -1 and the reply's message, while 0 posts a successful initial
        // status.
        if (response.resultCode != 0) {
            mutableStatus.postValue(LoadStatus(Status.FAILED, true, response.resultCode, response.resultMessage))
        } else {
            mutableStatus.postValue(LoadStatus.factory.successInitial())
        }
    }
}
