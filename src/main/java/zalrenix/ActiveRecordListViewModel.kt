/*
 * Loads pages of a user's active records for one album and feeds them to an ActiveRecordAdapter.
 * loadRecords sends the request with a CommonInfo paging object, handleResult updates the adapter
 * and stores the CommonInfo returned by the server, and onLoadMore requests the next page with it.
 */
package zalrenix

import EVBEBEX.CommonInfo
import EVBEBEX.GetUserActiveRecordRsp

import androidx.databinding.ObservableBoolean

import com.tencent.app.base.business.BizResult
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView

class ActiveRecordListViewModel(fragment: RadioBaseFragment, private val albumId: String) : FragmentViewModel(fragment), RadioPullToRefreshRecycleView.OnLoadMoreListener {
    val hasMoreData = ObservableBoolean()
    private var commonInfo: CommonInfo? = null
    val adapter = ActiveRecordAdapter(fragment)
    val loading = ObservableBoolean(true)

    fun loadRecords(isRefresh: Boolean) {
        // A refresh, or having no stored paging info, starts from a new CommonInfo; otherwise the
        // one from the last response is sent back.
        if (commonInfo == null || isRefresh) {
            commonInfo = CommonInfo()
        }

        // The flag travels as a byte: 1 for refresh, 0 for a further page.
        commonInfo!!.isRefresh = (if (isRefresh) 1 else 0).toByte()
        (RadioContext.get().getService(RankingService::class.java) as? RankingService)?.requestUserActiveRecord(commonInfo, albumId, this)
    }

    /**
     * Only result id 48001 is handled. KEY_IS_REFRESH, defaulting to true, decides whether the
     * adapter replaces or appends; a null commonInfo in the response means no more data and a
     * fresh CommonInfo on the next load.
     */
    override fun handleResult(result: BizResult) {
        loading.set(false)

        when(result.id) {
            48001 -> {
                if (result.succeed) {
                    val rsp = result.data as GetUserActiveRecordRsp
                    val isRefresh = result.getBoolean("KEY_IS_REFRESH", true)
                    adapter.updateData(rsp.vecRecordStatItem, rsp.vecUserActiveRecord, isRefresh)
                    commonInfo = rsp.commonInfo
                    setHasMoreData(rsp.commonInfo != null && rsp.commonInfo!!.hasMore.toInt() == 1)
                } else {
                    BannerTips.showInfoTip(getContext(), result.resultMsg)
                    setHasMoreData(true)
                }
            }
        }
    }

    override fun onLoadMore(source: RadioPullToRefreshRecycleView.EventSource?): Boolean {
        loadRecords(false)
        return true
    }

    /**
     * notifyChange fires observers even when the value is unchanged, which set alone does not do.
     */
    private fun setHasMoreData(value: Boolean) {
        hasMoreData.set(value)
        hasMoreData.notifyChange()
    }

    companion object
}
