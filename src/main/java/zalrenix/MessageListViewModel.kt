/*
 * Exposes the message list as LiveData pages built from the repository's data source factory,
 * along with load status, boundary page status and the server view time. The loading flag starts
 * true and is cleared by the first status that is not LOADING. refresh passes invalidation to the
 * repository result.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.Message
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.wnsrepository.PageStatus
import com.tencent.wnsrepository.Status

class MessageListViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    private val repository: MessageListRepository.MessageListResult
    /**
     * Its state is exposed as pageStatus and reports when the list reaches its ends.
     */
    private val boundaryCallback = PageStatusCallback<Message>()
    val loading = ObservableBoolean(true)
    val viewTime: LiveData<Int>
    val messageList: LiveData<PagedList<Message>>

    val status: LiveData<LoadStatus>
        get() = repository.status

    val pageStatus: LiveData<PageStatus>
        get() = boundaryCallback.state

    init {
        repository = RadioContext.get().getService<MessageListRepository>(MessageListRepository::class.java).createPagingResult()
        // Pages of 10 items, with the next page requested once the view comes within 5 items of
        // the loaded end.
        val config = PagedList.Config.Builder().setPageSize(10).setInitialLoadSizeHint(10).setPrefetchDistance(5).build()
        messageList = LivePagedListBuilder<CommonInfo, Message>(repository.dataSourceFactory, config)
                .setBoundaryCallback(boundaryCallback).build()
        viewTime = repository.viewTime
        repository.status.observe(fragment, Observer {
            // A null status also clears the flag, and nothing here sets it back to true, so
            // refreshing shows no loading state.
            if (it?.status != Status.LOADING) {
                loading.set(false)
            }
        })
    }

    fun refresh() {
        repository.invalidate()
    }

    companion object
}
