/*
 * Loads the first page by starting a cache lookup and a WNS transfer together, then reporting a
 * single result through _report_ once enough replies have arrived. It prefers a successful WNS
 * reply, falls back to a successful cached reply, and sets a retry callback when neither succeeds.
 * Only the successful WNS reply is passed on to the cache strategy.
 */
package zalrenix

import androidx.paging.PageKeyedDataSource

/**
 * 并发请求缓存与WNS，优先返回成功的WNS数据，WNS失败时返回成功的缓存数据，两者都失败时设置重试
 */
class WnsConcurrentLazyDataSource<RequestType, ReplyType, ItemType, PageKeyType>(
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
        var wns_rsp: AgentResponse<ReplyType>? = null
        var db_rsp: AgentResponse<ReplyType>? = null
        var has_reported = false
        // lock serializes _report_ because the cache and WNS callbacks can run on different
        // threads. has_reported makes sure that the result and status are delivered only once per
        // loadInitial call.
        val lock = Any()

        fun _report_()
        {
            synchronized(lock) {
                // Wait for the WNS reply; if it failed, also wait for the cached reply
                if (has_reported || wns_rsp == null || (wns_rsp?.resultCode != 0 && db_rsp == null))
                    return

                // Prefer a successful WNS reply, then a successful cached reply
                wns_rsp =
                    if (wns_rsp?.resultCode == 0)
                        wns_rsp
                    else if (db_rsp?.resultCode == 0)
                        db_rsp
                    else
                        wns_rsp

                // For example, WNS code 500 with cache code 0 reports the cached reply, while WNS
                // 500 with cache code 3 reports the WNS failure.
                has_reported = true
                val rsp = wns_rsp!!
                if (rsp.resultCode == 0) {
                    // A success clears any pending retry. A failure stores a retry that reruns
                    // this whole concurrent load with the same params and callback.
                    setRetryCallback(null)
                    rsp.response!!.let {
                        // The previous key is null for the initial page. The next key is taken
                        // from whichever reply was chosen, which may be the cached one.
                        callback.onResult(listExpander(it) ?: listOf(), null, nextPageKey(it))
                    }
                } else {
                    setRetryCallback { loadInitial(params, callback) }
                }
                // Post the reply and its status
                postResponse(rsp, true)
            }
        }

        mutableStatus.postValue(LoadStatus.factory.loadingInitial())

        // First try to request from db.
        cacheStrategy.handleRequestAsync(AgentRequest(wnsCommand, false, requestFactory(null), _shouldNWSReport, responseType)) {
            db_rsp = it

            // Both callbacks call _report_. A successful WNS reply reports at once without waiting
            // for the cache. Otherwise the report happens only when both replies are in.
            _report_()
        }

        var transferAgent = WnsRepository.getInstance().transferAgent
        transferAgent.transfer(AgentRequest(wnsCommand, false, requestFactory(null), _shouldNWSReport, responseType)) {
            req, rsp ->
            wns_rsp = rsp

            _report_()
            // Hand a successful reply to the cache strategy
            if (rsp.resultCode == 0){
                // Only the WNS callback passes a reply to the cache strategy. The cache callback
                // never sends its own reply back.
                cacheStrategy.sendReplyAsync(req, rsp.response)
            }
        }
    }
}
