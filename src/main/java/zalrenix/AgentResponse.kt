/*
 * Holds an agent reply: a payload with code 0 on success, or a null payload with a nonzero code
 * and a message on error.
 */
package zalrenix

data class AgentResponse<ReplyType> private constructor(
        val response: ReplyType?,
        val resultCode: Int,
        val resultMessage: String
) {
    companion object {
        val factory get() = this

        @JvmStatic
        fun <ReplyType> success(response: ReplyType): AgentResponse<ReplyType> {
            return AgentResponse(response, 0, "success")
        }

        @JvmStatic
        fun <ReplyType> error(resultCode: Int, errorMessage: String): AgentResponse<ReplyType> {
            // Rejecting 0 keeps code 0 meaning success only, so error(0, msg) throws.
            if (resultCode == 0) {
                throw IllegalArgumentException("result code can't be 0, 0 is reserved for success only!")
            }

            return AgentResponse(null, resultCode, errorMessage)
        }
    }
}
