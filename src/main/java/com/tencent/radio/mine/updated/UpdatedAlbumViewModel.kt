/*
 * Loads and pages the user's updated albums and handles taps on them. onCreate wires the refresh
 * and load-more listeners, then requests the first page. Every request goes to UpdatedAlbumService
 * with this object as listener. The answer arrives in onBizResult, and only id 40026 is handled.
 * handleAlbumsResult stores the response's commonInfo as the paging cursor, updates the adapter on
 * the main thread, and sets the empty or error state. Refresh resets that shared cursor, load-more
 * reuses it, and hasMore reads it. Click handlers play an album's latest show, open a profile, or
 * open album detail.
 */
package com.tencent.radio.mine.updated

import EVBEBEX.CommonInfo
import EVBEBEX.GetUpdatedAlbumBundleRsp
import EVBEBEX.ShowInfo
import EVBEBEX.User

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.tencent.app.base.business.BizResult
import com.tencent.radio.albumdetail.ui.AlbumDetailFragment
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.common.widget.refreshrecyclerview.RadioPullToRefreshRecycleView
import com.tencent.radio.mine.ui.MineFollowFragment
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.profile.ui.UserProfileActivity

import zalrenix.AudioPlayManager
import zalrenix.BizResultListener
import zalrenix.FragmentViewModel
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.PageListViewModel
import zalrenix.RadioContext
import zalrenix.CommonReportHelper
import zalrenix.ReportUtils
import zalrenix.ReportUtils2
import zalrenix.UpdatedAlbumAdapter
import zalrenix.UpdatedAlbumItem
import zalrenix.UpdatedAlbumService
import zalrenix.AlbumDetailLoader
import zalrenix.WupCodec

class UpdatedAlbumViewModel(fragment: RadioBaseFragment) : FragmentViewModel(fragment), DefaultLifecycleObserver, BizResultListener {

    companion object {
        private const val TAG = "UpdatedAlbumViewModel"
    }

    val pageState = PageListViewModel()
    val loading = ObservableBoolean(false)
    val adapter = UpdatedAlbumAdapter(this)

    /**
     * Paging cursor sent with each request. It is replaced by each successful response and reset
     * on refresh.
     */
    private var commonInfo: CommonInfo = CommonInfo()

    /**
     * Looked up again on every request. If no such account service exists, the request is silently
     * skipped.
     */
    private fun getFeedService(): UpdatedAlbumService? {
        return RadioContext.get().getAccountService(UpdatedAlbumService::class.java) as? UpdatedAlbumService
    }

    private var feedService: UpdatedAlbumService? = null

    init {
        feedService = RadioContext.get().getAccountService(UpdatedAlbumService::class.java) as? UpdatedAlbumService
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        bindListeners()
        // true: the first page starts from a fresh cursor.
        loadAlbums(true)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Sent on every resume, not just the first.
        ReportUtils2.reportAlt("32","10236")
    }

    private fun bindListeners() {
        pageState.setLoadMoreListener(object : RadioPullToRefreshRecycleView.OnLoadMoreListener {
            override fun onLoadMore(source: RadioPullToRefreshRecycleView.EventSource): Boolean {
                loadAlbums(false)
                return true
            }
        });
        pageState.setRefreshListener(object : RadioPullToRefreshRecycleView.OnRefreshListener {
            override fun onRefresh(v: RadioPullToRefreshRecycleView?) {
                loadAlbums(true)
            }
            override fun onLoadMore(v: RadioPullToRefreshRecycleView?) {
            }
        })
        pageState.setAdapter(adapter)
    }

    /**
     * A refresh sends a new CommonInfo with isRefresh = 1. Load-more resends the cursor the last
     * successful response returned, so the server continues from there.
     */
    private fun loadAlbums(isRefresh: Boolean) {
        loading.set(true)
        if (isRefresh) {
            commonInfo = CommonInfo().apply {
                this.isRefresh = 1
            }
        }
        getFeedService()?.requestUpdatedAlbum(commonInfo, this)
    }

    override fun onBizResult(result: BizResult?) {
        when (result?.id) {
            // Results with any other id, or a null result, are ignored.
            40026 -> handleAlbumsResult(result)
        }
    }


    fun onAlbumClick(v: View, item: UpdatedAlbumItem) {
        // Plays nothing when the bundle has no album or album id.
        val mAlbum = item.albumBundle.album
        if (mAlbum==null){
            return
        }
        val albumId = mAlbum.albumID
        if (albumId==null){
            return
        }
        // The loader answers asynchronously through ProgramPlayCallback, which starts playback.
        // The report below is sent right away.
        AlbumDetailLoader.getLatestShowInfo(albumId, ProgramPlayCallback(item));
        ReportUtils2.report("32", "10237")

    }

    fun onUserClick(v: View, item: UpdatedAlbumItem) {
        val user: User? = RadioContext.get().accountManager.currentUser
        if (user!=null){
            // Opens the currently signed-in account's profile. With no signed-in user nothing
            // opens, but the report is still sent.
            UserProfileActivity.startProfileFragment(fragment,user)
        }
        ReportUtils2.report("32", "10237")
    }

    fun onAlbumDetailClick(v: View, item: UpdatedAlbumItem) {
        ReportUtils2.report("32","10237")
        val mAlbum = item.albumBundle.album
        if (mAlbum == null) {
            Logger3.debug(TAG, "mAlbum is null");
            return;
        }
        CommonReportHelper.reportReserve("345", "1", mAlbum.albumID, mAlbum.sourceInfo)

        val data = Bundle()
        // The album travels as WUP-encoded bytes under KEY_ALBUM, with MineFollowFragment's simple
        // name as the source.
        data.putByteArray("KEY_ALBUM", WupCodec.encode(mAlbum))
        data.putString("KEY_SOURCE", MineFollowFragment::class.java.simpleName)
        fragment.startHostActivity(AlbumDetailFragment::class.java, data)
    }

    private fun handleAlbumsResult(result: BizResult?) {
        loading.set(false)

        // The refresh flag comes from the result itself, defaulting to false. It decides between
        // replacing and appending the items.
        val isRefresh = result?.getBoolean("key_is_refresh", false) ?: false
        if (result?.succeed == true) {
            val rsp = result.data as? GetUpdatedAlbumBundleRsp
            commonInfo = rsp?.commonInfo ?: CommonInfo()
            val albums = rsp?.bundles
            // A missing response or bundle list becomes an empty list. On refresh this clears the
            // adapter, and on load-more it appends nothing.
            val items = if (rsp == null || albums == null) {
                emptyList<UpdatedAlbumItem>()
            } else {
                albums.map { UpdatedAlbumItem(it) }
            }
            // Only adapter changes are posted to the main thread. The page-state calls below run
            // on the calling thread.
            MainThreadUtils.runOnMain {
                if (isRefresh) {
                    adapter.setItems(items)
                } else {
                    adapter.appendItems(items)
                }
            }
        }
        // On failure commonInfo is unchanged, so hasMore reflects the previous response. A failed
        // refresh goes to the empty state, and a failed load-more goes to the error state.
        if (isRefresh) {
            pageState.setEmptyState(result?.succeed ?: false, hasMore())
        } else {
            pageState.setErrorState(result?.succeed ?: false, hasMore())
        }
    }

    private fun hasMore(): Boolean {
        // More pages exist only when the response set hasMore to exactly 1.
        return commonInfo.hasMore == 1.toByte()
    }
    private class ProgramPlayCallback(private val item: UpdatedAlbumItem) : AlbumDetailLoader.ShowInfoCallback {

        override fun onResult(showInfo: ShowInfo?) {
            // If the loader returns no show info, it plays from the item's own album and show
            // instead.
            val info = showInfo ?: ShowInfo().apply {
                album = item.albumBundle.album
                show = item.albumBundle.show
            }
            AudioPlayManager.getInstance().launchProgram(ProgramShow(info), true)
        }
    }

}
