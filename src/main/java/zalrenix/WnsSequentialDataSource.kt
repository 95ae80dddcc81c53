package zalrenix

import androidx.paging.PageKeyedDataSource

/**
 * 先顺序检查缓存，再拉取网络
 */
class WnsSequentialDataSource<RequestType, ReplyType, ItemType, PageKeyType>(
    wnsCommand: String,
    responseType: Class<ReplyType>,
    requestFactory: (PageKeyType?) -> RequestType,
    pageKeyFetcher: (ReplyType) -> PageKeyType?,
    listExpander: (ReplyType) -> List<ItemType>,
    cacheStrategy: AgentService<RequestType, ReplyType>,
    shouldCache: Boolean
) : PagedSource<RequestType, ReplyType, ItemType, PageKeyType>(
    wnsCommand, responseType, requestFactory, pageKeyFetcher, listExpander, cacheStrategy, shouldCache
) {
    override fun loadInitial(
        params: PageKeyedDataSource.LoadInitialParams<PageKeyType>,
        callback: PageKeyedDataSource.LoadInitialCallback<PageKeyType, ItemType>
    ) {
        mutableStatus.postValue(LoadStatus.factory.loadingInitial())

        //  First check the cache. If the cache is OK, take the page key from the cached reply.
        cacheStrategy.handleRequestAsync(AgentRequest(wnsCommand, false, requestFactory(null), _shouldNWSReport, responseType)) {
            // If the cache lookup fails, key stays null and the network request is built as a
            // plain first-page request; otherwise it uses the key from the cached reply.
            val key: PageKeyType? = if(it.resultCode == 0) pageKeyFetcher(it.response!!) else null

            // The network call starts only inside the cache callback, so it always follows the
            // cache lookup.
            var transferAgent = WnsRepository.getInstance().transferAgent

            // Request the initial page from the remote server
            transferAgent.transfer(AgentRequest(wnsCommand, false, requestFactory(key), _shouldNWSReport, responseType)) {
                req, rsp ->
                if (rsp.resultCode == 0) {
                    setRetryCallback(null)
                    rsp.response!!.let {
                        // This is the first page, so there is no previous key.
                        callback.onResult(listExpander(it) ?: listOf(), null, nextPageKey(it))
                    }
                } else {
                    // A retry repeats the cache lookup before the network request.
                    setRetryCallback { loadInitial(params, callback) }
                }

                // Post the reply and its status
                postResponse(rsp, true)

                // Hand a successful reply to the cache strategy
                if (rsp.resultCode == 0){
                    cacheStrategy.sendReplyAsync(req, rsp.response)
                }
            }
        }
    }
}
