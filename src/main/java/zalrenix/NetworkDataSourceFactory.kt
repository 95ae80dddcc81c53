/*
 * Builds a new paged network source each time Paging asks for one, and publishes it so observers
 * can reach it. Because networkState is switch-mapped over sourceLiveData, it follows the status
 * of the newest source and drops the previous one's.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.paging.DataSource

/**
 * Factory 用于创建一次性的 DataSource, 并通过 [sourceLiveData] 发布每次新建的 DataSource.
 * @see [NetworkPageKeyedDataSource] 这里创建的类型
 */
abstract class NetworkDataSourceFactory<RequestType, ReplyType, ItemType, PageKeyType> :
        DataSource.Factory<PageKeyType, ItemType>() {

    val sourceLiveData = MutableLiveData<NetworkPageKeyedDataSource<RequestType, ReplyType, ItemType, PageKeyType>>()

    val networkState: LiveData<LoadStatus> = Transformations.switchMap(sourceLiveData) { it.status }!!

    abstract fun newSource(): NetworkPageKeyedDataSource<RequestType, ReplyType, ItemType, PageKeyType>

    override fun create(): DataSource<PageKeyType, ItemType> = createDataSource()

    open fun createDataSource(): NetworkPageKeyedDataSource<RequestType, ReplyType, ItemType, PageKeyType> {
        val source = newSource()
        // postValue can be called from any thread, so observers see the source after it has been
        // returned.
        sourceLiveData.postValue(source)
        return source
    }

}
