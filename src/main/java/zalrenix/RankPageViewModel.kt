/*
 * Loads one page of a ranking column and exposes its progress and result to the UI. Setting column
 * or pageIndex triggers reload, which builds a request and first checks an in-memory cache keyed
 * by column and period. On a cache hit, state and result are pushed at once. On a miss, a
 * repository request is observed forever through two observers: one mirrors status into loading,
 * failed and stateLiveData, and the other publishes the response and caches it. Observers are
 * detached before each reload and in onCleared, so only the latest request can publish.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetRankPageDetailReq
import EVBEBEX.GetRankPageDetailRsp
import EVBEBEX.RankCategory
import EVBEBEX.RankListColumn

import android.text.TextUtils

import androidx.annotation.MainThread
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.tencent.wnsrepository.Status

class RankPageViewModel : ViewModel() {

    companion object {
        fun buildCacheKey(req: GetRankPageDetailReq): String {
            // For example, a columnID of "7" and a periodType of 1 give the key "7_1".
            return req.columnID + "_" + req.periodType
        }
    }

    var category: RankCategory? = null

    var column: RankListColumn? = null
        @MainThread
        set(value) {
            // Assigning a column with the same columnID as the current one does nothing, so it
            // neither reloads nor reports a second exposure.
            if (field != null && TextUtils.equals(field!!.columnID, value?.columnID)) {
                return
            }
            field = value
            column?.let { title.set(it.desc) }
            // Reload runs only after field is assigned, because reload reads column to build the
            // request.
            reload()
            RankReportHelper.reportColumnExpose(category, column, pageIndex)
        }

    val title = ObservableField<String>()

    val loading = ObservableBoolean()

    val failed = ObservableBoolean()

    val stateLiveData = MutableLiveData<LoadStatus>()

    val resultLiveData = MutableLiveData<RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>>()

    private val resultCache = HashMap<String, RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>>()

    var pageIndex = 1
        set(value) {
            // Only a real change reloads; assigning the current page again does nothing.
            if (value != field) {
                field = value
                reload()
            }
        }

    private var pageLoader: RefreshableResult<GetRankPageDetailReq, GetRankPageDetailRsp>? = null

    private val stateObserver = object : Observer<LoadStatus> {
        override fun onChanged(status: LoadStatus?) {
            // Status drives two flags, so exactly one of loading and failed can be true, and both
            // are false on success.
            loading.set(status!!.status == Status.LOADING)
            failed.set(status.status == Status.FAILED)
            stateLiveData.value = status
        }
    }

    private val resultObserver = object : Observer<RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>> {
        override fun onChanged(response: RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>?) {
            resultLiveData.value = response
            // Publish first, then cache; cacheResult keeps only responses that have items.
            cacheResult(response!!)
        }
    }

    fun reload() {
        if (column != null) {
            failed.set(false)
            // Detach from the previous request so a late reply to an old column or page cannot
            // overwrite the new result.
            if (pageLoader != null) {
                pageLoader!!.getResult().removeObserver(resultObserver)
                pageLoader!!.getStatus().removeObserver(stateObserver)
            }
            val req = GetRankPageDetailReq(CommonInfo(), column?.columnID, pageIndex)
            if (loadFromCache(req)) {
                // cache already been notified to UI
                pageLoader = null
            } else {
                // On a miss, a new request is created and both observers are attached to it.
                pageLoader = WnsRepository.createRequest("GetRankPageDetail", req,
                        GetRankPageDetailRsp::class.java, false, false)
                pageLoader?.let {
                    it.getResult().observeForever(resultObserver)
                    it.getStatus().observeForever(stateObserver)
                }
            }
        }
    }

    override fun onCleared() {
        // The observers were added with observeForever, so they must be removed here or the loader
        // keeps this view model reachable.
        pageLoader?.let {
            it.getResult().removeObserver(resultObserver)
            it.getStatus().removeObserver(stateObserver)
        }
        pageLoader = null
        super.onCleared()
    }

    private fun loadFromCache(req: GetRankPageDetailReq): Boolean {
        val cache = findCached(req)
        if (cache != null) {
            // Goes through stateObserver so that loading, failed and stateLiveData all show
            // success before the cached result appears.
            stateObserver.onChanged(LoadStatus(Status.SUCCESS))
            resultLiveData.value = cache
            return true
        }
        return false
    }

    private fun findCached(req: GetRankPageDetailReq): RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>? {
        val cacheKey = buildCacheKey(req)
        return resultCache[cacheKey]
    }

    private fun cacheResult(response: RequestResponse<GetRankPageDetailReq, GetRankPageDetailRsp>) {
        val rsp = response.response
        val itemList = rsp?.itemList
        // Empty or null item lists are not cached, so a later reload of that page asks the server
        // again.
        if (itemList != null && itemList.size > 0) {
            val cacheKey = buildCacheKey(response.request)
            resultCache[cacheKey] = response
        }
    }
}
