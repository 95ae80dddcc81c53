/*
 * Drives the player sub-page: it tracks the presented program, binds broadcast or show data into
 * the collect panel, and decides whether a program change needs a full reload, a comment-only
 * reload or nothing. bind registers the listeners and the collect header, then feeds the initial
 * program through updateProgram, and unbind removes those registrations. updateProgram works out a
 * ReqType from the previous program, then either plays the program and sends the request from
 * onProgramStart, or sends it at once. Requests go through a PipelineService to the related-album,
 * anchor and comment helpers, and handleResult clears the loading flag when the pipeline reply
 * arrives.
 */
package com.tencent.radio.player.viewmodel

import EVBEBEX.ShowInfo
import EVBEBEX.PipelineRsp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import com.tencent.app.base.business.BizResult
import com.tencent.app.base.business.request.RequestResult
import com.tencent.app.network.NetworkResponse
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramBroadcast
import com.tencent.radio.playback.model.program.ProgramShow
import zalrenix.PipelineService
import zalrenix.AppRuntime
import zalrenix.BaseViewModel
import zalrenix.Logger2
import zalrenix.NetworkUtils2
import zalrenix.PlayerAlbumAnchorPanelFactory
import zalrenix.PlayerAlbumAnchorPanelViewModel
import zalrenix.PlayerAlbumCollectPanelFactory
import zalrenix.PlayerAlbumCollectViewModel
import zalrenix.PlayerCommentAdapter
import zalrenix.PlayerCommentListViewModel
import zalrenix.PlayerControlPanel
import zalrenix.PlayerEventSource
import zalrenix.PlayerManager
import zalrenix.playController
import zalrenix.playerState
import zalrenix.playerInitialManager
import zalrenix.playerAction
import zalrenix.PlayerRelatedAlbumPanelFactory
import zalrenix.PlayerRelatedAlbumVM
import zalrenix.ProgramChangeListener
import zalrenix.EventBus
import zalrenix.RadioEventModels
import zalrenix.RadioUtil

/**
 * Registers itself with playerState in bind, so onSwitchChanged receives panel open and close;
 * bind must run before use and unbind at teardown to drop the listeners it added.
 */
class PlayerSubPageFragmentViewModel(private val mPlayerManager: PlayerManager, fragment: RadioBaseFragment)
    : BaseViewModel(fragment), PlayerControlPanel.PlayerTopPanelListener {

    // data
    private var showInfo: ShowInfo? = null
    /**
     * Last program given to updateProgram; it stays null until the first update, and
     * resolveReqType compares each new program against it.
     */
    private var currentProgram: IProgram? = null
    /**
     * Pending request kind; requestByType resets it to NONE once a request is sent, so a later
     * onProgramStart for the same program sends nothing again.
     */
    private var reqType = ReqType.NONE

    // ui
    val adapter: PlayerCommentAdapter = PlayerCommentAdapter(fragment)
    /**
     * Set true when a request starts; early exits and handleResult set it back to false.
     */
    val loading = ObservableBoolean()
    val commentLoading = ObservableBoolean()

    // logic
    private val broadcastPresenter = PlayerAlbumCollectViewModel()
    /**
     * Each panel model gets a callback that adds or removes its own adapter header whenever it
     * decides to show or hide.
     */
    private val mAlbumRelatedVM = PlayerRelatedAlbumVM(mFragment, ::changeAlbumRelatedDisplayStatus)
    private val mAlbumAnchorVM = PlayerAlbumAnchorPanelViewModel(mFragment, ::changeAlbumAnchorDisplayStatus)
    private val showHelper = PlayerCommentListViewModel(mFragment, mPlayerManager, adapter)

    // callback
    private var errorCallback: ErrorCallback? = null

    /**
     * The collect panel is added as header -2147483647; the related-album and anchor headers only
     * appear later, through their display callbacks.
     */
    fun bind() {
        mPlayerManager.playController.addListener(programListener)
        mPlayerManager.playerState.addListener(this)
        showHelper.register()
        mAlbumAnchorVM.register()
        broadcastPresenter.registerReceivers()
        @Suppress("UNCHECKED_CAST")
        adapter.addHeader(PlayerAlbumCollectPanelFactory(broadcastPresenter) as (LayoutInflater, ViewGroup) -> View,
                -2147483647, null)

        refreshPlayState()
    }

    fun unbind() {
        mPlayerManager.playController.removeListener(programListener)
        mPlayerManager.playerState.removeListener(this)
        showHelper.unregister()
        mAlbumAnchorVM.unregister()
        broadcastPresenter.unregisterReceivers()
        mPlayerManager.playerAction.setListener(playerListener)
    }

    private val programListener = object : ProgramChangeListener() {
        override fun onProgramChanged(newProgram: IProgram) {
            // Only a different program that arrives while the main page shows (expanded) triggers a reload.
            if (!RadioUtil.isSameProgram(currentProgram, newProgram) && isPlaying) {
                updateProgram(newProgram, true)
            }
        }
    }

    /**
     * 刷新页面
     */
    private fun refreshPlayState() {
        // 正在初始化或运行状态为4时按force处理
        val initialManager = mPlayerManager.playerInitialManager
        val navigationState = mPlayerManager.playController.getPlayState(null)
        val isInitialing = initialManager.isAutoPlay() || (navigationState == 4)

        updateProgram(initialManager.getProgram(), isInitialing)
    }

    private fun updateProgram(program: IProgram, force: Boolean) {
        // 保存呈现程序，并加载资源数据
        when (program.type()) {
            IProgram.Type.Broadcast -> handleBroadcast(program)
            IProgram.Type.Show -> handleShow(program)
            else -> {
            }
        }

        // The request type is computed before currentProgram is replaced, because resolveReqType
        // needs the previous program for its comparison.
        val type = resolveReqType(currentProgram, program, reqType)
        currentProgram = program
        reqType = type

        requestForType(type, force)
    }

    private fun handleBroadcast(program: IProgram) {
        val broadcast = ProgramBroadcast.from(program)
        // Only a valid broadcast with non-null info is bound; otherwise the panel keeps whatever
        // it showed before.
        if ((broadcast != null) && broadcast.checkValid()) {
            val broadcastInfo = broadcast.broadcastInfo
            if (broadcastInfo != null) {
                broadcastPresenter.bindBroadcast(broadcastInfo, broadcast.broadcastShow.showName)
            }
        }
    }

    private fun handleShow(program: IProgram) {
        val show = ProgramShow.from(program)
        if ((show != null) && show.checkValid()) {
            val info: ShowInfo = show.showInfo
            // Kept for requestAllData and requestComments; an invalid show clears it, so those
            // requests stop early and reset loading.
            showInfo = info

            broadcastPresenter.bindShow(info)
        } else {
            showInfo = null

            Logger2.error(TAG, "programShow is invalid")
        }
    }

    private fun requestForType(type: ReqType, force: Boolean) {
        // The listener is set even when no request follows, so onProgramStart keeps matching
        // against currentProgram.
        mPlayerManager.playerAction.setListener(playerListener)
        if (type != ReqType.NONE) {
            loading.set(true)
            // With force the program is played first and the request is sent from onProgramStart;
            // without it the request goes out immediately.
            if (force) {
                mPlayerManager.playerAction.play(currentProgram!!, playerListener)
            } else {
                requestByType(type)
            }
        }
    }

    private val playerListener = object : PlayerEventSource.PlayerListener {
        override fun onProgramStop(program: IProgram) {
        }

        override fun onProgramStart(program: IProgram) {
            if (RadioUtil.isSameProgram(currentProgram, program)) {
                requestByType(reqType)
            }
        }
    }

    /**
     * Rules are checked in order, so a first program always gives ALL, even a broadcast. Example:
     * old show id 1 and new show id 2 in the same container give COMMENT, but if the last pending
     * type was ALL it stays ALL so an unsent full reload is not downgraded. The same id keeps the
     * last type.
     */
    private fun resolveReqType(old: IProgram?, new: IProgram, lastReq: ReqType): ReqType {
        return when {
            (old == null) -> ReqType.ALL
            (new.type() == IProgram.Type.Broadcast) -> ReqType.NONE
            (old.containerID != new.containerID) -> ReqType.ALL
            (old.id != new.id) -> if (lastReq == ReqType.ALL) ReqType.ALL else ReqType.COMMENT
            else -> lastReq
        }
    }

    private fun requestByType(type: ReqType) {
        // Without network the error callback fires and reqType is left as it was, so a later
        // onProgramStart calls requestByType with the same type again.
        if (!NetworkUtils2.isNetworkAvailable(AppRuntime.getInstance().context)) {
            errorCallback?.onError(RadioUtil.getString(R.string.common_network_unavailable))
            loading.set(false)
            return
        }

        reqType = ReqType.NONE
        when (type) {
            ReqType.ALL -> requestAllData()
            ReqType.COMMENT -> requestComments()
            else -> {
            }
        }
    }

    /**
     * Starts the related-album, anchor and comment loads side by side; only the pipeline reply
     * with id 53001 reaches handleResult and clears loading.
     */
    fun requestAllData() {
        if (showInfo == null) {
            Logger2.error(TAG, "mShowInfo is null")
            loading.set(false)
            return
        }
        val service = getService()
        if (service == null) {
            Logger2.error(TAG, "service is null")
            loading.set(false)
            return
        }

        loading.set(true)

        showInfo?.let {
            // 获取专辑关联
            requestAlbumRelated(service, it)

            // 获取专辑主播信息
            requestAlbumAnchor(service, it)

            // 获取评论
            requestShow(service, it)

            // 获取Pipeline
            service.sendPipeline(53001, this)
        }
    }

    private fun requestAlbumRelated(service: PipelineService, showInfo: ShowInfo) {
        val albumId = showInfo.album?.albumID
        val anchorId = showInfo.album?.owner?.uid
        val source = showInfo.album?.sourceInfo
        // Both ids must be non-null and non-empty; a missing source is passed on as null.
        if (!albumId.isNullOrEmpty() && !anchorId.isNullOrEmpty()) {
            mAlbumRelatedVM.loadRelatedAlbums(service, albumId, anchorId, source)
        }
    }

    private fun requestAlbumAnchor(service: PipelineService, showInfo: ShowInfo) {
        // The anchor panel is bound only when the album has an owner, so without one its header is
        // never requested.
        if (showInfo.album?.owner != null) {
            mAlbumAnchorVM.bind(service, showInfo)
        }
    }

    private fun requestShow(service: PipelineService, showInfo: ShowInfo) {
        showHelper.loadComments(service, showInfo)
    }

    private fun requestComments() {
        // A null showInfo ends the call and resets loading; set returns Unit, which satisfies the
        // return.
        val showInfo = showInfo ?: return loading.set(false)
        val service = getService()
        if (service == null) {
            Logger2.error(TAG, "singleRequestCommentData, service is null")
            loading.set(false)
            return
        }

        // 获取评论
        requestShow(service, showInfo)
        // 获取Pipeline
        service.sendPipeline(53002, this)
    }

    /**
     * A successful 53001 reply with a null body or empty downstreams is still reported through the
     * error callback with resultMsg.
     */
    override fun handleResult(result: BizResult) {
        when (result.id) {
            53001 -> {
                loading.set(false)

                if (!result.succeed) {
                    errorCallback?.onError(result.resultMsg)
                } else {
                    val response: NetworkResponse = (result as RequestResult).response
                    val rsp = (response.data as PipelineRsp?)
                    if (rsp == null || RadioUtil.isCollectionEmpty(rsp.downstreams)) {
                        errorCallback?.onError(result.resultMsg)
                    }
                }
            }
            53002 -> {
                loading.set(false)
            }
        }
    }

    override fun onSwitchChanged(isOpen: Boolean) {
        val program = mPlayerManager.playController.currentProgram as IProgram?
        if (!RadioUtil.isProgramValid(program)) {
            Logger2.error(TAG, "currentProgram is inValid")
            return
        }

        // 必然是Show
        val show: ShowInfo = (program as ProgramShow).showInfo
        // When the panel opens on the show already held, only the comment count is reposted; a
        // different show triggers an unforced update. When it closes, an update happens only if
        // the program differs from currentProgram.
        if (isOpen) {
            val lastInfo = showInfo
            if (lastInfo != null && RadioUtil.isSameShowInfo(lastInfo, show)) {
                postCommentNum(showInfo!!)
            } else {
                updateProgram(program, false)
            }
        } else {
            if (!RadioUtil.isSameProgram(currentProgram, program)) {
                updateProgram(program, false)
            }
        }
    }

    private fun postCommentNum(showInfo: ShowInfo) {
        // A missing show or comment count posts 0.
        val commentNum = showInfo.show?.commentNum ?: 0
        EventBus.getInstance().postNormal(
                RadioEventModels.Comment.CommentCountChangedEvent(RadioUtil.getShowId(showInfo), commentNum))
    }

    //region Util
    private fun getService(): PipelineService? {
        return AppRuntime.getInstance().getService(PipelineService::class.java)
    }

    private val isPlaying: Boolean
        get() = mPlayerManager.playerState.isEnabled()
    //endregion

    //region local method as PlayerCommentAdapter item
    private fun changeAlbumRelatedDisplayStatus(isDisplay: Boolean) {
        // The related-album header is inserted at the position of the anchor header, or after all
        // headers if that header is absent. Example: headers [collect, anchor] give index 1, so
        // related-album lands between them; with only [collect] it goes to position 1 at the end.
        if (!isDisplay) {
            adapter.removeHeader(-2147483646)
        } else if (!adapter.containsHeader(-2147483646)) {
            val itemSpanCount = adapter.indexOfHeader(-2147483645)
            val spanCount = if (itemSpanCount == -1) adapter.headerCount else itemSpanCount
            @Suppress("UNCHECKED_CAST")
            adapter.addHeaderAt(PlayerRelatedAlbumPanelFactory(mAlbumRelatedVM) as (LayoutInflater, ViewGroup) -> View,
                    -2147483646, null, spanCount)
        }
    }

    /**
     * The anchor header is appended after the existing headers, and only once, because
     * containsHeader guards against a duplicate.
     */
    private fun changeAlbumAnchorDisplayStatus(isDisplay: Boolean) {
        if (!isDisplay) {
            adapter.removeHeader(-2147483645)
        } else if (!adapter.containsHeader(-2147483645)) {
            @Suppress("UNCHECKED_CAST")
            adapter.addHeader(PlayerAlbumAnchorPanelFactory(mAlbumAnchorVM) as (LayoutInflater, ViewGroup) -> View,
                    -2147483645, null)
        }
    }

    // 头部三个区块的类型返回1，其余返回2
    fun getItemType(position: Int): Int {
        // The three header ids map to type 1; every other row maps to type 2.
        return when (adapter.getItemViewType(position)) {
            -2147483647, -2147483646,
            -2147483645 -> {
                1
            }
            else -> 2
        }
    }

    fun getSpanSize(itemType: Int): Int {
        return when (itemType) {
            // Type 1 rows span the position of header -2147483647; all other rows span the current
            // header count.
            1 -> adapter.indexOfHeader(-2147483647)
            else -> adapter.headerCount
        }
    }

    val itemCount: Int
        get() = adapter.headerIndex + adapter.headerCount
    //endregion

    fun setListener(listener: PlayerAlbumCollectViewModel.PlayerAlbumCollectListener) {
        broadcastPresenter.setListener(listener)
    }

    /**
     * Only one callback is kept; each call replaces the previous one.
     */
    fun addListener(callback: ErrorCallback) {
        this.errorCallback = callback
    }

    companion object {
        private const val TAG = "PlayerSubPageFragmentViewModel"
    }

    /**
     * NONE sends nothing, ALL loads related albums, anchor, comments and pipeline 53001, and
     * COMMENT loads comments and pipeline 53002.
     */
    enum class ReqType {
        NONE, ALL, COMMENT
    }

    interface ErrorCallback {
        fun onError(errorMsg: String?)
    }
}
