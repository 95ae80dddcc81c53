/*
 * Contract for a paged source: a data source factory, its load status, and invalidation.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.paging.DataSource

interface PagedDataProvider<ItemType, PageKeyType> {
    val dataSourceFactory: DataSource.Factory<PageKeyType, ItemType>
    val status: LiveData<LoadStatus>
    fun invalidate()
}
