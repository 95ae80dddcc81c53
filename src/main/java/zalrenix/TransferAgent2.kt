/*
 * Sends an agent request from any thread, passing request and response to block.
 */
package zalrenix

import androidx.annotation.AnyThread

interface TransferAgent2 {
    @AnyThread
    fun <RequestType, ReplyType> transfer(agentRequest: AgentRequest<RequestType, ReplyType>, block: (AgentRequest<RequestType, ReplyType>, AgentResponse<ReplyType>) -> Unit)
}
