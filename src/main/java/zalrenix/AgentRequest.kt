/*
 * Carries one agent command with its payload, write flag, login requirement and expected reply
 * class.
 */
package zalrenix

data class AgentRequest<RequestType, ReplyType>(
        val command: String,
        val isWrite: Boolean,
        val request: RequestType,
        val requireLogin: Boolean,
        val responseType: Class<ReplyType>
)
