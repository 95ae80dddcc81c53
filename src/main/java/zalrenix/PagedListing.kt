/*
 * Exposes a factory-backed paged list to PagedDataProvider users, taking its status from the
 * factory's switched networkState. invalidate refreshes only the latest source the factory has
 * published; before any source has been delivered, it does nothing.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/** Simple PagedDataProvider, merely delegate the [invalidate] method to [NetworkPageKeyedDataSource.refresh] */
open class PagedListing<RequestType, ReplyType, ItemType, PageKeyType>(
        private val _dataSourceFactory: NetworkDataSourceFactory<RequestType, ReplyType, ItemType, PageKeyType>
) : PagedDataProvider<ItemType, PageKeyType> {

    override val dataSourceFactory: DataSource.Factory<PageKeyType, ItemType>
        get() = _dataSourceFactory

    override val status: LiveData<LoadStatus>
        get() = _dataSourceFactory.networkState

    override fun invalidate() {
        _dataSourceFactory.sourceLiveData.value?.refresh()
    }

}
