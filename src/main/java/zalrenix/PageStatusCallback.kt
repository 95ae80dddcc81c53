/*
 * Boundary callback that exposes paging progress as LiveData. It starts at IDLE, becomes EMPTY
 * when the initial load yields no items, and becomes COMPLETED once the last item the source can
 * supply has been loaded.
 */
package zalrenix

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.tencent.wnsrepository.PageStatus

open class PageStatusCallback<T> : PagedList.BoundaryCallback<T>() {
    private val mutableState = MutableLiveData<PageStatus>().apply {
        value = PageStatus.IDLE
    }
    val state: LiveData<PageStatus>
        get() = mutableState

    override fun onZeroItemsLoaded() {
        mutableState.value = PageStatus.EMPTY
    }

    override fun onItemAtEndLoaded(itemAtEnd: T & Any) {
        mutableState.value = PageStatus.COMPLETED
    }
}
