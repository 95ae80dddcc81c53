package zalrenix

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

/**
 * Pairs a paging source factory with a status stream that reports its loads.
 */
interface PagedDataProvider<ItemType, PageKeyType> {
    fun getDataSourceFactory(): DataSource.Factory<PageKeyType, ItemType>
    fun getStatus(): LiveData<LoadStatus>
    fun invalidate()
}
