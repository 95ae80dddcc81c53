/*
 * Drives the active rank detail screen. Construction reads the rank type and album id from the
 * fragment arguments and builds the list from those values. It attaches the adapter and starts the
 * first refresh request. The rank service calls handleResult, which replaces or appends list
 * entries, updates the pinned item and switches paging on or off. The CommonInfo returned by the
 * server is kept and sent back with the next page request.
 */
package zalrenix

import EVBEBEX.AlbumActiveRankInfo
import EVBEBEX.CommonInfo
import EVBEBEX.GetActiveRankListRsp

import androidx.databinding.ObservableBoolean

import com.tencent.app.base.business.BizResult
import com.tencent.component.widget.PullToRefreshBase
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView

class RankDetailPresenter(fragment: RadioBaseFragment, private val binding: RankDetailBindingBase) : FragmentViewModel(fragment) {

    companion object {
        private const val KEY_RANK_TYPE = "KEY_RANK_TYPE"
        private const val KEY_ALBUM_ID = "KEY_ALBUM_ID"
    }

    /**
     * Paging state: a refresh sets a new one with isRefresh 1, and each successful response can
     * replace it with the server's copy.
     */
    private var requestInfo: CommonInfo? = null

    private lateinit var rankAdapter: AlbumRankAdapter

    /**
     * Defaults to 1 when the argument is absent; 1 selects the day empty text and any other value
     * the month text.
     */
    private var rankType: Int = 1

    private var albumId: String? = null

    val loadingState: ObservableBoolean = ObservableBoolean(false)
    val refreshHelper: GiftRankListVM

    // pin to top attrs
    val pinTopVisible: ObservableBoolean
    val pinTopItem: RankAlbumItemViewModel

    /**
     * The arguments must be read before setupListView, because the empty text depends on rankType.
     */
    init {
        refreshHelper = GiftRankListVM(fragment)
        pinTopVisible = ObservableBoolean(false)
        pinTopItem = RankAlbumItemViewModel(fragment)

        val arguments = fragment.arguments
        if (arguments != null) {
            rankType = arguments.getInt(KEY_RANK_TYPE, rankType)
            albumId = arguments.getString(KEY_ALBUM_ID)
        }

        setupListView()
        rankAdapter = AlbumRankAdapter(fragment)
        refreshHelper.adapter.set(rankAdapter)
        // Stays true until a 48002 result arrives.
        loadingState.set(true)
        requestRankList(true)
    }

    private fun setupListView() {
        refreshHelper.setLoadingMore(true)
        val emptyText = if (rankType == 1) {
            RadioUtil.getString3(R.string.rank_detail_active_blank_day)
        } else {
            RadioUtil.getString3(R.string.rank_detail_active_blank_month)
        }
        refreshHelper.setEmptyConfig(R.layout.radio_widget_nodata_empty_view, R.drawable.ic_blank_lose, emptyText, null)
        refreshHelper.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH)
        // Paging stays off until a response reports hasMore equal to 1.
        refreshHelper.setLoadMoreEnabled(false)
        refreshHelper.setLoadMoreListener(object : RadioPullToRefreshListView.OnLoadMoreListener {
            override fun onLoadMoreFinished(listView: RadioPullToRefreshListView) {}

            override fun onLoadMoreRequested(listView: RadioPullToRefreshListView, source: RadioPullToRefreshListView.EventSource): Boolean {
                requestRankList(false)
                // Returning true reports the load-more request as handled.
                return true
            }
        })
    }

    private fun requestRankList(isRefresh: Boolean) {
        val service = RadioContext.getInstance().getServiceInstance(RankingService::class.java)
        // With no service, nothing is sent and loadingState stays true.
        if (service != null) {
            if (isRefresh) {
                val commonInfo = CommonInfo()
                commonInfo.isRefresh = 1
                requestInfo = commonInfo
            } else {
                // A page request reuses the last CommonInfo with isRefresh 0; if none exists it
                // sends null, which the service treats as a refresh.
                requestInfo?.isRefresh = 0
            }
            service.requestActiveRankList(requestInfo, rankType, albumId, this)
        }
    }

    override fun handleResult(result: BizResult) {
        super.handleResult(result)
        when (result.id) {
            // 48002 is the task id that RankingService gives to the active rank list request.
            48002 -> handleRankListResult(result)
        }
    }

    private fun handleRankListResult(result: BizResult) {
        var c1 = false
        val rsp = result.data as? GetActiveRankListRsp
        if (result.succeed && rsp != null) {
            c1 = true
            // Keeps the previous paging state when the response carries none.
            requestInfo = rsp.commonInfo ?: requestInfo
            // The flag is copied from the task extras; a missing flag counts as a refresh.
            if (result.getBoolean("KEY_IS_REFRESH", true)) {
                bindPinTopRankItem(rsp.rankInfo)
                rankAdapter.replaceRankInfoList(rsp.vecRankInfo)
            } else {
                rankAdapter.appendRankInfoList(rsp.vecRankInfo)
            }
        } else {
            ToastUtils.showInfoTip(context, result.resultMsg)
            // On failure the pinned item is hidden but the list keeps its current entries.
            pinTopVisible.set(false)
        }
        // The footer and load-more both depend on hasMore being 1, and the pinned item and list
        // are not changed on failure.
        val c2 = requestInfo != null && requestInfo!!.hasMore.toInt() == 1
        refreshHelper.setFooterState(c1, c2, null)
        val c3 = requestInfo != null && requestInfo!!.hasMore.toInt() == 1
        refreshHelper.setLoadMoreEnabled(c3)
        loadingState.set(false)
    }

    private fun bindPinTopRankItem(rankInfo: AlbumActiveRankInfo?) {
        if (rankInfo != null) {
            // The pinned row uses the server's rankNum, not a list position.
            val rankIndex = rankInfo.rankNum
            val itemBinding = binding.activeItem
            pinTopItem.bindRankInfo(rankInfo, rankIndex, itemBinding)
            pinTopItem.hasRankInfo.set(true)
            pinTopVisible.set(true)
        }
    }
}
