/*
 * Pairs a request with its reply, which may be null, and whether it came from cache; instances
 * come only from the two factories.
 */
package zalrenix

data class RequestResponse<RequestType, ReplyType> private constructor(
    val request: RequestType,
    val response: ReplyType?,
    val isFromCache: Boolean
) {
    companion object RequestResponseFactory {
        /**
         * Builds a result with no reply, as the mapper does for a nonzero result code.
         */
        @JvmStatic
        fun <RequestType, ResponseType>of(request: RequestType, isFromCache:Boolean):RequestResponse<RequestType, ResponseType> {
            return RequestResponse(request, null, isFromCache)
        }

        @JvmStatic
        fun <RequestType, ReplyType>of(request: RequestType, response: ReplyType, isFromCache: Boolean): RequestResponse<RequestType, ReplyType> {
            return RequestResponse(request, response, isFromCache)
        }
    }
}
