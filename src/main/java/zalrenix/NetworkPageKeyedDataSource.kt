/*
 * Loads pages of items by sending wnsCommand through the repository's transfer agent, building
 * each request from the previous page key and turning each reply into items and a next key. Each
 * load posts a loading status first, then postResponse posts success or failure. When a reply has
 * no next key, the next key becomes EMPTY_KEY, so loadAfter runs once more and ends paging. A
 * failed load does not call the Paging callback. Instead it stores a retry callback that repeats
 * the same load.
 */
package zalrenix

import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import com.tencent.wnsrepository.Status

/**
 * 以 [PageKeyedDataSource] 作为 item 分页加载的数据源, 内部使用 WnsRepository.transferAgent 获取分页数据
 */
open class NetworkPageKeyedDataSource<RequestType, ReplyType, ItemType, PageKeyType> (
        val wnsCommand: String,
        val responseType: Class<ReplyType>,
        requestFactory: (PageKeyType?) -> RequestType,
        pageKeyFetcher: (ReplyType) -> PageKeyType?,
        listExpander: (ReplyType) -> List<ItemType>,
        val cacheEnabled: Boolean
) : RequestPageDataSource<RequestType, ReplyType, ItemType, PageKeyType>
        (requestFactory, pageKeyFetcher, listExpander) {

    /**
     * Only its identity matters: loadAfter compares the key against it with ===.
     */
    companion object {
        // 표식 stop
        private val EMPTY_KEY: Any = Any()
    }

    /**
     * Holds a load that repeats the last failed request; every successful load clears it to null.
     */
    @Volatile
    private var retryCallback: (() -> Unit)? = null

    protected val _shouldNWSReport get() = cacheEnabled

    fun nextPageKey(response: ReplyType?) = extractPageKey(response)

    fun setRetryCallback(callback: (() -> Unit)?) {
        retryCallback = callback
    }

    open fun refresh() {
        invalidate()
    }

    fun postResponse(response: AgentResponse<ReplyType>, initial: Boolean) {
        // Any nonzero resultCode counts as a failure; for example, code -1 posts FAILED with the
        // initial flag, -1 and the reply's message.
        if (response.resultCode != 0) {
            mutableStatus.postValue(LoadStatus(
                    Status.FAILED,
                    initial,
                    response.resultCode,
                    response.resultMessage))
        } else {
            mutableStatus.postValue(
                    if (initial) LoadStatus.successInitial()
                    else LoadStatus.success())
        }
    }

    override fun loadInitial(params: LoadInitialParams<PageKeyType>, callback: LoadInitialCallback<PageKeyType, ItemType>) {
        mutableStatus.postValue(LoadStatus.loadingInitial())

        WnsRepository.getInstance().transferAgent.transfer(AgentRequest(
                wnsCommand,
                false,
                requestFactory(null),
                cacheEnabled,
                responseType
        )) { request, response ->
            var list: List<ItemType> = response.response?.let { listExpander(it) }
                    ?: emptyList()
            if (response.resultCode == 0) {
                setRetryCallback(null)
                callback.onResult(list, null, extractPageKey(response.response))
            } else {
                setRetryCallback {
                    loadInitial(params, callback)
                }
            }
            postResponse(response, true)
        }
    }

    final override fun loadAfter(params: LoadParams<PageKeyType>, callback: LoadCallback<PageKeyType, ItemType>) {
        // The previous reply had no next key; an empty page with a null key tells Paging nothing
        // follows.
        if (params.key === EMPTY_KEY) {
            mutableStatus.postValue(LoadStatus.success())
            callback.onResult(emptyList(), null)
            return
        }

        mutableStatus.postValue(LoadStatus.loading())
        WnsRepository.getInstance().transferAgent.transfer(AgentRequest(
                wnsCommand,
                false,
                requestFactory(params.key),
                cacheEnabled,
                responseType
        )) { _, response ->
            var list: List<ItemType> = response.response?.let { listExpander(it) }
                    ?: emptyList()
            var nextKey = extractPageKey(response.response)
            if (response.resultCode == 0) {
                setRetryCallback(null)
                callback.onResult(list, nextKey)
            } else {
                setRetryCallback {
                    loadAfter(params, callback)
                }
            }
            postResponse(response, false)
        }
    }

    /**
     * A null reply gives null; a reply whose fetcher returns null gives EMPTY_KEY, cast to
     * PageKeyType, so one more loadAfter call still happens and closes the list.
     */
    fun extractPageKey(response: ReplyType?): PageKeyType? {
        return response?.let { reply ->
            pageKeyFetcher(reply)?.let { return@let it } ?: EMPTY_KEY
        } as PageKeyType?
    }

}
