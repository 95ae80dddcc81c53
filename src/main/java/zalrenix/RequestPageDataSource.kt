/*
 * Forward-only page-keyed data source built from three functions. The first turns a page key,
 * possibly null, into a request, the second reads the next key from a reply, and the third expands
 * a reply into items. Subclasses supply the initial and after loads and report progress through
 * the distinct status LiveData.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadParams

abstract class RequestPageDataSource<RequestType, ReplyType, ItemType, PageKeyType>(
    protected val requestFactory: (PageKeyType?) -> RequestType,
    val pageKeyFetcher: (ReplyType) -> PageKeyType?,
    val listExpander: (ReplyType) -> List<ItemType>
) : PageKeyedDataSource<PageKeyType, ItemType>() {
    protected val mutableStatus = DistinctMutableLiveData<LoadStatus>()

    protected val statusMutable: DistinctMutableLiveData<LoadStatus>
        get() = mutableStatus

    val status: LiveData<LoadStatus>
        get() = mutableStatus

    /**
     * Only appending is supported, so any request for earlier pages fails.
     */
    override fun loadBefore(
        params: LoadParams<PageKeyType>,
        callback: LoadCallback<PageKeyType, ItemType>
    ) {
        throw UnsupportedOperationException("PagingDataSource can't loadBefore")
    }
}
