/*
 * Process-wide entry point, configured once with a transport, a cache channel factory and an
 * executor. Its static factories then create single requests and paged providers. Every factory
 * first calls getInstance(), so using one before configure() throws IllegalStateException.
 */
package zalrenix

import com.tencent.wnsrepository.CacheAlgorithm

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicReference

class WnsRepository private constructor(
    val transferAgent: TransferAgent2,
    private val blobCacheStrategyFactory: AgentChannelFactory,
    val cacheStrategyExecutor: Executor
) {
    companion object WnsRepositoryCompanion {
        /**
         * Holds the single instance, which stays null until configure succeeds.
         */
        private val instance = AtomicReference<WnsRepository>()

        fun getInstance(): WnsRepository {
            return instance.get() ?: throw IllegalStateException(
                "WnsRepository must be configured first!"
            )
        }

        @JvmStatic
        fun configure(config: WnsRepositoryBuilder) {
            // The builder runs before the check, so a second configure still builds, then throws
            // and leaves the first instance in place.
            val newInstance = config.build()
            if (!instance.compareAndSet(null, newInstance)) {
                throw IllegalStateException("already configured!")
            }
        }

        @JvmStatic
        fun <RequestType, ReplyType>createRequest(command: String, request: RequestType, responseType: Class<ReplyType>, isWrite: Boolean = false, requireLogin: Boolean = true): RefreshableResult<RequestType, ReplyType> {
            getInstance()
            // The lambda receives a request value and wraps it into a call, together with this
            // command, the write flag, the login flag and the reply type.
            return RequestHolder(request) {
                AgentCall(
                    AgentRequest(command, isWrite, it, requireLogin, responseType)
                )
            }
        }

        @JvmStatic
        fun <RequestType : Any, ReplyType, ItemType, PageKeyType>createPagedSource(command: String, responseType: Class<ReplyType>, pageKeyFetcher: (ReplyType) -> PageKeyType?, requestFactory: (PageKeyType?) -> RequestType, listExpander: (ReplyType) -> List<ItemType>, cacheStrategy: AgentService<RequestType, ReplyType>, cacheAlgorithm: CacheAlgorithm = CacheAlgorithm.CONCURRENT_LAZY, cacheEnabled: Boolean = false): PagedDataProvider<ItemType, PageKeyType> {
            getInstance()
            // newSource creates a fresh PagedSource on each call, and each one shares the same
            // functions and cache channel.
            return object : NetworkDataSourceFactory<RequestType, ReplyType, ItemType, PageKeyType>() {
                override fun newSource(): PagedSource<RequestType, ReplyType, ItemType, PageKeyType> {
                    return PagedSource.create(
                        command,
                        responseType,
                        requestFactory,
                        pageKeyFetcher,
                        listExpander,
                        cacheStrategy,
                        cacheEnabled,
                        cacheAlgorithm
                    )
                }
            }.let {
                PagedListing(it)
            }
        }

        @JvmStatic
        @JvmOverloads
        fun <RequestType : Any, ReplyType, ItemType, PageKeyType>createPagedSource(command: String, responseType: Class<ReplyType>, pageKeyFetcher: (ReplyType) -> PageKeyType?, requestFactory: (PageKeyType?) -> RequestType, listExpander: (ReplyType) -> List<ItemType>, cacheAlgorithm: CacheAlgorithm = CacheAlgorithm.CONCURRENT_LAZY, cacheEnabled: Boolean = false, cacheEnabledIsInMemoryOnly: Boolean = true): PagedDataProvider<ItemType, PageKeyType> {
            // The channel is named per command, so command "feed" gives
            // "WnsRepositoryPaging.feed", and cacheEnabled is passed to the channel.
            // cacheEnabledIsInMemoryOnly is passed on as the other overload's cacheEnabled
            // argument.
            return createPagedSource(
                command,
                responseType,
                pageKeyFetcher,
                requestFactory,
                listExpander,
                getInstance().blobCacheStrategyFactory.createChannel(
                    "WnsRepositoryPaging.$command",
                    cacheEnabled
                ),
                cacheAlgorithm,
                cacheEnabledIsInMemoryOnly
            )
        }
    }

    /**
     * Fluent builder in which every setter must be called before build(), since reading an unset
     * lateinit property throws UninitializedPropertyAccessException.
     */
    class WnsRepositoryBuilder {
        private lateinit var transferAgent: TransferAgent2
        private lateinit var blobCacheStrategyFactory: AgentChannelFactory
        private lateinit var cacheStrategyExecutor: Executor

        fun setTransferAgent(factory: TransferAgent2): WnsRepositoryBuilder {
            transferAgent = factory
            return this
        }

        fun setBlobCacheStrategyFactory(factory: AgentChannelFactory): WnsRepositoryBuilder {
            blobCacheStrategyFactory = factory
            return this
        }

        fun setCacheStrategyExecutor(executor: Executor): WnsRepositoryBuilder {
            cacheStrategyExecutor = executor
            return this
        }

        fun build(): WnsRepository {
            return WnsRepository(transferAgent, blobCacheStrategyFactory, cacheStrategyExecutor)
        }
    }
}
