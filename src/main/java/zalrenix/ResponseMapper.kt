/*
 * Maps a zero result code to a response carrying the reply, which !! requires to be non-null. Any
 * other code maps to a response with no reply.
 */
package zalrenix

/**
 * 将AgentResponse对象转换成RequestResponse对象
 */
inline fun <RequestType, ReplyType> AgentResponse<ReplyType>.mapToRequestResponse(
    agentRequest: AgentRequest<RequestType, ReplyType>,
    isFromCache: Boolean
): RequestResponse<RequestType, ReplyType> {
    return if (this.resultCode == 0) {
        RequestResponse.of(agentRequest.request,
            this.response!!, isFromCache)
    } else {
        RequestResponse.of(agentRequest.request, isFromCache)
    }
}
