/*
 * Base for paged WNS sources that also use a cache strategy, and a factory that picks the concrete
 * subclass from a CacheAlgorithm. Every constructor argument except cacheStrategy is passed on to
 * NetworkPageKeyedDataSource. cacheStrategy is kept as a public property here so that subclasses
 * can read from and write to the cache while loading. The subclasses ask for the first page by
 * passing null to requestFactory.
 */
package zalrenix

import com.tencent.wnsrepository.CacheAlgorithm

/**
 * 支持Paging分页的数据源
 *
 * @param ReplyType WNS 回包类型
 * @param ItemType 页数据元素类型
 * @param RequestType WNS 请求类型
 * @param PageKeyType 翻页key
 *
 * @param cacheStrategy 缓存策略
 */
open abstract class PagedSource<RequestType, ReplyType, ItemType, PageKeyType>(
    wnsCommand: String,
    responseType: Class<ReplyType>,
    requestFactory: (PageKeyType?) -> RequestType,
    pageKeyFetcher: (ReplyType) -> PageKeyType?,
    listExpander: (ReplyType) -> List<ItemType>,
    val cacheStrategy: AgentService<RequestType, ReplyType>,
    shouldCache: Boolean
) : NetworkPageKeyedDataSource<RequestType, ReplyType, ItemType, PageKeyType>(
    wnsCommand, responseType, requestFactory, pageKeyFetcher, listExpander, shouldCache
) {
    /**
     * cacheAlgorithm only chooses which class is built. It is not stored on the source that is
     * returned.
     */
    companion object Factory {
        @JvmStatic
        public fun <RequestType, ReplyType, ItemType, PageKeyType> create(
            wnsCommand: String,
            responseType: Class<ReplyType>,
            requestFactory: (PageKeyType?) -> RequestType,
            pageKeyFetcher: (ReplyType) -> PageKeyType?,
            listExpander: (ReplyType) -> List<ItemType>,
            cacheStrategy: AgentService<RequestType, ReplyType>,
            shouldCache: Boolean,
            cacheAlgorithm: CacheAlgorithm
        ): PagedSource<RequestType, ReplyType, ItemType, PageKeyType> {
            // CONCURRENT is rejected with IllegalArgumentException. CONCURRENT_LAZY asks the cache
            // and WNS at the same time, and SEQUENTIAL asks the cache before calling WNS. Because
            // this when is an expression over an enum, any new CacheAlgorithm value needs a branch
            // here before the code compiles.
            return when (cacheAlgorithm) {
                CacheAlgorithm.CONCURRENT -> throw IllegalArgumentException("WnsPagingCachedDataSource doesn't support ${CacheAlgorithm.CONCURRENT} algorithm")
                CacheAlgorithm.CONCURRENT_LAZY -> WnsConcurrentLazyDataSource(
                    wnsCommand,
                    responseType,
                    requestFactory,
                    pageKeyFetcher,
                    listExpander,
                    cacheStrategy,
                    shouldCache
                )
                CacheAlgorithm.SEQUENTIAL -> WnsSequentialDataSource(
                    wnsCommand,
                    responseType,
                    requestFactory,
                    pageKeyFetcher,
                    listExpander,
                    cacheStrategy,
                    shouldCache
                )
            }
        }
    }
}
