/*
 * Fragment that shows a paged follower ranking list for one album, decoded in onCreate from the
 * KEY_ALBUM argument bytes. Loading starts only once the view exists and the fragment is
 * user-visible; after a load, the requested flag means later calls reload only when forced. Each
 * load starts the spinner and sends the shared commonInfo to AlbumDetailService; a reply with id
 * 10015 reaches handleResult, which replaces or appends adapter rows and keeps the returned
 * commonInfo, whose hasMore byte decides whether load-more stays enabled. onDestroyView clears the
 * adapter and both flags, so a recreated view loads again.
 */
package com.tencent.radio.albumdetail.ui

import EVBEBEX.Album
import EVBEBEX.CommonInfo
import EVBEBEX.GetAlbumFollowerRankListRsp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView

import com.tencent.app.base.business.BizResult
import com.tencent.component.widget.PullToRefreshBase
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.FrameLoading
import com.tencent.radio.common.widget.refreshlistview.RadioNestedScrollListView
import com.tencent.radio.common.widget.refreshlistview.RadioPullToRefreshListView

import zalrenix.AlbumDetailService
import zalrenix.AlbumFansRankAdapter
import zalrenix.BannerTips
import zalrenix.Logger3
import zalrenix.RadioContext
import zalrenix.WupCodec

class AlbumDetailRankingFragment : RadioBaseFragment() {
    private var listView: RadioNestedScrollListView? = null
    private var loadingView: FrameLoading? = null
    /**
     * Paging state, replaced by each successful response's commonInfo and reset to a fresh
     * instance on refresh, so load-more continues from the server's last position.
     */
    private var commonInfo: CommonInfo? = null
    private var album: Album? = null
    private var viewCreated = false
    /**
     * Set after a request is sent and cleared only in onDestroyView.
     */
    private var requested = false
    private var viewCache : HashMap<*, *>? = null
    private var adapter = AlbumFansRankAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onCountdownFinished()
    }

    private fun onCountdownFinished() {
        val arg = arguments
        // Decodes only while album is still null, so a repeat call keeps the album already held.
        if (album == null && arg != null) {
            album = WupCodec.decode(Album::class.java, arg.getByteArray("KEY_ALBUM"))
        }
        // If arguments are missing or decoding fails, album stays null and loadData never sends
        // anything.
        if (album == null) {
            BannerTips.showInfoTip(RadioContext.getInstance().context, R.string.boot_param_invalid)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val ret = inflater.inflate(R.layout.radio_album_ranking_sub_tab_fragment, container, false) as ViewGroup
        listView = initListView(ret)
        // Hidden until the first reply arrives; handleResult makes it visible on success and on
        // failure.
        listView!!.visibility = View.INVISIBLE
        val listView = listView!!.refreshableView
        listView.adapter = adapter
        loadingView = ret.findViewById(R.id.loading) as FrameLoading?

        viewCreated = true
        // force is true while the adapter has no rows, so an empty list loads even if requested is
        // already true.
        loadIfVisible(onFakeShowsEmpty())

        return ret
    }

    private fun initListView(rootView: View): RadioNestedScrollListView {
        val result = rootView.findViewById(R.id.album_detail_ranking_list) as RadioNestedScrollListView
        result.setMode(PullToRefreshBase.Mode.DISABLED)
        result.setOnRefreshListener(object : PullToRefreshBase.c_2<ListView> {
            // pull-up: nothing to do
            override fun b(refreshView: PullToRefreshBase<ListView>?) {
            }

            // pull-down: reload from the first page
            override fun a(v: PullToRefreshBase<ListView>?) {
                loadData(true)
            }
        })

        result.setOnLoadMoreListener(object : RadioPullToRefreshListView.OnLoadMoreListener {
            override fun onLoadMoreRequested(listView: RadioPullToRefreshListView?, eventSource: RadioPullToRefreshListView.EventSource?): Boolean {
                // Passes false, so the stored commonInfo from the last reply is reused instead of
                // being reset.
                loadData(false)
                return true
            }

            override fun onLoadMoreFinished(listView: RadioPullToRefreshListView?) {

            }
        })

        return result
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter.clearData()
        // Clearing both flags lets the next onCreateView start a fresh load.
        requested = false
        viewCreated = false
        onPlayStarted()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Always forced: every visibility change reloads from the first page once the view exists
        // and the hint is true.
        loadIfVisible(true)
    }

    private fun onFakeShowsEmpty(): Boolean {
        return adapter.isEmpty
    }

    private fun loadIfVisible(force: Boolean) {
        // Example: visible, view ready, requested=true, force=false gives no load; the same with
        // force=true reloads.
        if (userVisibleHint && viewCreated && (!requested || force)) {
            loadData(true)
        }
    }

    companion object

    private fun loadData(isRefresh: Boolean) {
        if (album != null) {
            popOrFinish()
            val service = isContentRoot()
            // On load-more with an existing commonInfo, the last response's object is sent back
            // unchanged apart from isRefresh.
            if (commonInfo == null || isRefresh) {
                commonInfo = CommonInfo()
            }

            // The refresh flag travels as a byte, 1 or 0.
            commonInfo!!.isRefresh = if (isRefresh) 1.toByte() else 0
            // If the service lookup returns null, nothing is sent, yet requested still becomes
            // true.
            service?.getAlbumFansTabRank2(commonInfo, album!!.albumID, this)
            requested = true
        }
    }

    private fun isContentRoot(): AlbumDetailService? {
        return RadioContext.getInstance().getServiceByClass(AlbumDetailService::class.java)
    }

    override fun onBizResultReceived(res: BizResult) {
        when (res.id) {
            // follower rank list result
            10015 -> handleResult(res)
        }
    }

    private fun handleResult(res: BizResult) {
        hideLoading()
        listView?.visibility = View.VISIBLE
        if (res.succeed) {
            val data = res.data as GetAlbumFollowerRankListRsp
            commonInfo = data.commonInfo
            // A reply with no flag counts as a refresh, so it replaces the list instead of
            // appending.
            val isRefresh = res.getBoolean("KEY_IS_REFRESH", true)
            if (isRefresh) {
                adapter.updateRankData(album?.albumID!!, data)
            } else {
                adapter.appendRankList(data)
            }
        }
        else {
            BannerTips.showInfoTip(context, res.resultMsg)
            Logger3.error("AlbumDetailExtraFragment",
                    "failed, errorCode=${res.resultCode} errorMsg=${res.resultMsg}")
        }
        // A failed reply leaves commonInfo as it was, so hasMore comes from the last successful
        // page; a null commonInfo counts as no more pages.
        val isMore = commonInfo?.hasMore == 1.toByte()
        // Ends the refresh indicator and turns load-more on only when the server reported more
        // pages.
        listView!!.completeRefresh(res.succeed, isMore, null)
        listView!!.setLoadMoreEnabled(isMore)
    }

    private fun popOrFinish() {
        loadingView?.startLoading()
    }

    private fun hideLoading() {
        loadingView?.stopLoading()
    }

    fun onPlayStarted() {
        viewCache?.clear()
    }
}
