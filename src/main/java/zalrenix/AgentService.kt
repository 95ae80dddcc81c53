/*
 * Base for agent channels: subclasses implement handleRequest and sendReply, and the Async
 * variants queue those same calls on the shared WnsRepository cache executor. Callers on any
 * thread therefore return at once, and the work runs later on the executor thread. The request,
 * the reply and the callback are handed through unchanged to the subclass method.
 */
package zalrenix

import androidx.annotation.AnyThread
import androidx.annotation.WorkerThread

abstract class AgentService<RequestType, ReplyType> {

    /**
     * 异步请求处理，在CacheExecutor线程中调用 [handleRequest]。
     */
    @AnyThread
    fun handleRequestAsync(request: AgentRequest<RequestType, ReplyType>, callback: (AgentResponse<ReplyType>) -> Unit) {
        WnsRepository.getInstance().cacheStrategyExecutor.execute(Runnable {
            handleRequest(request, callback)
        })
    }

    /**
     * 异步回复请求，在CacheExecutor线程中调用 [sendReply]。
     */
    @AnyThread
    fun sendReplyAsync(request: AgentRequest<RequestType, ReplyType>, reply: ReplyType?) {
        WnsRepository.getInstance().cacheStrategyExecutor.execute(Runnable {
            sendReply(request, reply)
        })
    }

    /**
     * 子类需要实现的请求处理。
     */
    @WorkerThread
    abstract fun handleRequest(request: AgentRequest<RequestType, ReplyType>, callback: (AgentResponse<ReplyType>) -> Unit)

    @WorkerThread
    abstract fun sendReply(request: AgentRequest<RequestType, ReplyType>, reply: ReplyType?)
}
