/*
 * Holds the player's top-bar state as data-binding observables, covering tabs, the play/pause
 * toggle, the volume progress and share. It also builds the share/more sheet for the current
 * program. onProgramChanged, fed by a controller listener that registerEventBus attaches, keeps at
 * most one of programShow or programBroadcast set, and every share path reads it. showShareDialog
 * fills a Bundle in one of two ways, for a show or for a broadcast, and adds operation codes only
 * for a show opened from the more button. It then hands the Bundle to the player view and reports
 * the click.
 */
package zalrenix

import EVBEBEX.Album
import EVBEBEX.ShowInfo

import android.os.Bundle
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt

import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramBroadcast
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.player.viewmodel.IPlayerTopPanel
import com.tencent.radio.share.BizOutShare

/**
 * Receives tab requests from IPlayerTopPanel, volume and switch events as a
 * PlayerTopPanelListener, and view clicks through binding methods.
 */
class PlayerTopPanelViewModel(private val mPlayerManager: PlayerManager) : IPlayerTopPanel, PlayerControlPanel.PlayerTopPanelListener {
    val progressVisible = ObservableBoolean()
    val playing = ObservableBoolean()
    /**
     * Starts at -1 so that no tab counts as selected until a click or setTopPanelSelectedTab sets
     * one.
     */
    val tabIndex = ObservableInt(-1)
    val progress = ObservableFloat()
    val shareEnabled = ObservableBoolean(false)

    private var programShow: ProgramShow? = null
    private var programBroadcast: ProgramBroadcast? = null
    private var shareForbidden: Boolean = false
    /**
     * Set on every openShareOrMore call, so the bundle keys, operation codes and report ids below
     * all follow the button that was last tapped.
     */
    private var fromMoreButton: Boolean = false
    /**
     * Updated only when a Show program arrives, so after a switch to a broadcast it still holds
     * the previous show's album.
     */
    private var album: Album? = null

    private var listeners: ArrayList<IPlayerTopPanel.TabSelectListener> = ArrayList()
    /**
     * Kept as a field so that unregisterEventBus removes the same instance that registerEventBus
     * added.
     */
    private val programChangeListener = object : ProgramChangeListener() {
        override fun onProgramChanged(newProgram: IProgram) {
            this@PlayerTopPanelViewModel.onProgramChanged(newProgram)
        }
    }

    @SingleClick
    fun openShareOrMore(view: View) {
        fromMoreButton = view.id == R.id.radio_player_top_more
        showShareDialog()
    }

    @SingleClick
    fun changePlayState(view: View) {
        if (playing.get()) {
            // While playing, the tap calls pause(true); updatePlayingState
            // below then re-reads the controller state.
            mPlayerManager.getPlayController().pause(true)
        } else {
            // Resumes by replaying whatever the controller reports as its current program, with
            // PLAYER as the source.
            mPlayerManager.getPlayController().apply {
                playProgram(getCurrentProgram(), IPlayController.PlaySource.PLAYER)
            }
        }
        updatePlayingState()
    }

    fun onProgramChanged(program: IProgram) {
        // reset share enabled flag
        shareForbidden = program.isShareForbidden
        // The debug-mode flag decides shareEnabled here; shareForbidden does not.
        shareEnabled.set(RadioAppDelegate.getInstance().app.isDebugMode)

        // The casts rely on type() matching the concrete class. Any other type leaves both program
        // fields and album as they were.
        when (program.type()) {
            IProgram.Type.Broadcast -> {
                programBroadcast = program as ProgramBroadcast
                programShow = null
            }
            IProgram.Type.Show -> {
                programShow = program as ProgramShow
                album = programShow?.showInfo?.album
                programBroadcast = null
            }
            else -> {
            }
        }
    }

    /**
     * 注册EventBus
     */
    fun registerEventBus() {
        // Must be paired with unregisterEventBus; otherwise this object stays registered on both
        // the bus and the controller.
        EventBus.getInstance().register(this)
        mPlayerManager.getPlayController().addListener(programChangeListener)
    }

    /**
     * 解除注册Event bus
     */
    fun unregisterEventBus() {
        EventBus.getInstance().unregister(this)
        mPlayerManager.getPlayController().removeListener(programChangeListener)
    }

    fun onTopBarClick(view: View) {
        mPlayerManager.getPlayerView().refresh()
    }

    fun onTabOneClick(view: View) {
        tabIndex.set(1)
        notifyListeners(1, true)
    }

    fun onTabTwoClick(view: View) {
        tabIndex.set(2)
        notifyListeners(2, true)
    }

    fun onDebugClick(view: View) {
        showDebugInfo()
    }

    /**
     * Unlike the tab clicks, this passes the caller's animated flag to the listeners.
     */
    override fun setTopPanelSelectedTab(index: Int, animated: Boolean) {
        tabIndex.set(index)
        notifyListeners(index, animated)
    }

    /**
     * Ignores null and duplicates, so adding the same listener twice still notifies it only once
     * per tab change.
     */
    override fun setTabListener(listener: IPlayerTopPanel.TabSelectListener?) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    override fun onSwitchChanged(switched: Boolean) {
    }

    override fun onVolumeChanged(volume: Float) {
        // Refreshes the play flag before the range check, so the state updates even when the
        // volume value is rejected.
        updatePlayingState()
        // Values outside 0..1 leave the progress unchanged. For example, 0 hides the bar and sets
        // progress to 0, and 0.5 shows it at 0.5.
        if (volume < 0 || volume > 1) {
            return
        }
        progressVisible.set(volume > 0)
        progress.set(volume)
    }

    private fun notifyListeners(index: Int, animated: Boolean) {
        listeners.forEach {
            it.onTabSelected(index, animated)
        }
    }

    private fun showShareDialog() {
        if (isProgramEmpty()) {
            Logger.warn(TAG, "current show or broadcast is null")
            return
        }

        // With sharing forbidden, a tap on the share button opens the sheet with an empty bundle
        // and no animation. A tap on the more button carries on and builds the full bundle.
        if (isShareRestricted()) {
            val bundle = Bundle()
            openShareDialog(bundle, false)
            Logger.warn(TAG, "current program not allowed to share")
            return
        }

        val bundle = Bundle()
        fillShareBundle(bundle)
        bundle.putBoolean("key_extra_is_hide_share_gallery", shareForbidden)
        bundle.putString("key_extra_player_source_name", if (fromMoreButton) "source_player_more_click" else "source_player_share_click")
        // If the gallery is hidden, the flag is true only when operation codes were stored. If the
        // gallery is shown, the flag is always true. The flag is passed on as
        // restoreStateAnimated's second argument.
        val hasOperationFlag = if (bundle.getBoolean("key_extra_is_hide_share_gallery", false)) {
            val operationTypes = bundle.getIntArray("key_operation_type")
            operationTypes != null && operationTypes.isNotEmpty()
        } else {
            true
        }
        openShareDialog(bundle, hasOperationFlag)
        reportShareClick()
    }

    private fun openShareDialog(bundle: Bundle, animated: Boolean) {
        mPlayerManager.getPlayerView().restoreStateAnimated(bundle, animated)
    }

    private fun fillShareBundle(bundle: Bundle) {
        // The broadcast branch wins whenever a broadcast is set. Otherwise the show branch runs;
        // isProgramEmpty has already made sure one of the two is set.
        if (programBroadcast == null) {
            putOutShareForShow(bundle)
        } else {
            putOutShareForBroadcast(bundle)
        }

        // Only a show opened from the more button gets the computed list. A broadcast keeps the
        // fixed code 8 set in putOutShareForBroadcast.
        if (programBroadcast == null && fromMoreButton) {
            putOperationTypes(bundle)
        }
    }

    private fun reportShareClick() {
        // A broadcast reports only the button's id with null album and show ids. A show also
        // reports the album link share, then a charge or a normal click depending on isCharge ==
        // 1, then the same id with its album and show ids.
        if (programShow == null) {
            ReportUtil.reportClick(if (fromMoreButton) "19" else "10185", null, null)
        } else {
            ShareReportUtil.reportAlbumLinkShare(false, album)
            if (album?.isCharge == 1) {
                reportChargeClick()
            } else {
                reportNormalClick()
            }
            val show = programShow?.showInfo?.show
            ReportUtil.reportClick(if (fromMoreButton) "19" else "10185", show?.albumID, show?.showID)
        }
    }

    private fun reportChargeClick() {
        val record = ReportRecordFactory.buildRecord("315", "4")
        PayReportHelper.reportRecord(record, album?.sourceInfo)
    }


    private fun reportNormalClick() {
        BizReportManager.getInstance().reportV2(ReportEvents.buildEvent("10", album?.albumID, null))
    }

    private fun putOutShareForShow(bundle: Bundle) {
        val showInfo = programShow?.showInfo
        val share = showInfo?.show?.share
        val showId = ResourceUtils.getShowId(showInfo)
        val sourceInfo = showInfo?.show?.sourceInfo
        bundle.putParcelable("key_out_share", BizOutShare(share, 1, 17, showId, sourceInfo))
        bundle.putBoolean("key_show_volume_bar", fromMoreButton)
        bundle.putBoolean("key_show_effect_setting", fromMoreButton)
        bundle.putInt("FROM_PAGE_SOURCE", 1)
        bundle.putBoolean("key_extra_is_hide_share_gallery", shareForbidden)
        bundle.putString("key_extra_album_id", album?.albumID)
        bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo))
        bundle.putString("key_extra_show_id", ResourceUtils.getShowId(showInfo))
    }

    private fun putOutShareForBroadcast(bundle: Bundle) {
        bundle.putParcelable("key_out_share", BizOutShare(programBroadcast?.shareInfo, 4, programBroadcast?.containerID, null))
        bundle.putIntArray("key_operation_type", intArrayOf(8))
        bundle.putByteArray("key_extra_broadcast_info", WupCodec.encode(programBroadcast?.broadcastInfo))
        bundle.putBoolean("key_show_volume_bar", fromMoreButton)
        bundle.putBoolean("key_show_effect_setting", fromMoreButton)
        bundle.putBoolean("key_extra_is_hide_share_gallery", shareForbidden)
    }

    private fun putOperationTypes(bundle: Bundle) {
        // If the current user owns the album and it is published, the list holds only code 20.
        // Otherwise the helpers below append their codes in order.
        val operations = ArrayList<Int>(8)
        val showInfo = programShow?.showInfo
        if (ResourceUtils.isAlbumOwnedByCurrentUser(album) && ResourceUtils.isAlbumPublished(album)) {
            operations.add(20)
        } else {
            addShowItems(showInfo, operations)
            addOperationItems(operations)
            addAlbumOwnerItems(operations)
            addPrivateMessageItem(bundle, showInfo, operations)
            addMarkingTimeItem(bundle, showInfo, operations)
        }
        // An empty list leaves key_operation_type unset, so showShareDialog reads it as null.
        if (!operations.isEmpty()) {
            bundle.putIntArray("key_operation_type", ArrayUtils.toIntArray(operations))
        }
    }

    private fun addOperationItems(operations: ArrayList<Int>) {
        addComplaintItem(operations)
        addReportItem(operations)
        addFavoriteItem(operations)
        addDownloadItem(operations)
    }

    private fun addShowItems(showInfo: ShowInfo?, operations: ArrayList<Int>) {
        val show = showInfo?.show
        if (show == null) {
            Logger.warn(TAG, "show is null")
        } else {
            // Checks bit 16 for code 1 and bit 32 for code 2. For example, an iControl with only
            // 16 set gives just code 2.
            if (!BitFlagUtils.hasFlag(show.iControl, 16)) {
                operations.add(1)
            }
            if (!BitFlagUtils.hasFlag(show.iControl, 32)) {
                operations.add(2)
            }
        }
    }

    private fun addReportItem(operations: ArrayList<Int>) {
        operations.add(41)
    }

    private fun addDownloadItem(operations: ArrayList<Int>) {
        if (!shareForbidden) {
            operations.add(11)
        }
    }

    private fun addComplaintItem(operations: ArrayList<Int>) {
        operations.add(42)
    }

    private fun addFavoriteItem(operations: ArrayList<Int>) {
        operations.add(3)
    }

    private fun addPrivateMessageItem(bundle: Bundle, showInfo: ShowInfo?, operations: ArrayList<Int>) {
        // Adds code 29 and the owner uid only when the album owner exists and
        // ResourceUtils.hasUserUid rejects it.
        if (!isOtherUsersAlbum(showInfo)) {
            Logger.warn(TAG, "current program not allowed to add Private Message Item")
        } else {
            operations.add(29)
            bundle.putString("KEY_MESSAGE_CHAT_UID", album?.owner?.uid)
        }
    }

    private fun addMarkingTimeItem(bundle: Bundle, showInfo: ShowInfo?, operations: ArrayList<Int>) {
        // Needs a show whose idType is not 2. It then rewrites key_extra_show_info with the same
        // encoded showInfo before adding code 28.
        if (!isMarkingTimeAllowed(showInfo)) {
            Logger.warn(TAG, "current program not allowed to add Marking Time Item")
        } else {
            bundle.putByteArray("key_extra_show_info", WupCodec.encode(showInfo))
            operations.add(28)
        }
    }

    private fun addAlbumOwnerItems(operations: ArrayList<Int>) {
        // Needs the more button, album ownership and an idType of 1 or 2 to add code 19. It then
        // adds code 20 unless the owner's enumType is 1.
        if (fromMoreButton) {
            if (ResourceUtils.isAlbumOwnedByCurrentUser(album)) {
                if (album != null && isShareableIdType(album!!.idType)) {
                    operations.add(19)
                    if (album?.owner != null) {
                        if (album?.owner?.enumType?.toInt() == 1) {
                            return
                        }
                        operations.add(20)
                    }
                }
            }
        }
    }

    private fun isShareableIdType(idType: Int): Boolean {
        return idType == 2 || idType == 1
    }

    private fun showDebugInfo() {
        val sb = StringBuilder()
        if (programShow == null) {
            Logger.warn(TAG, "current's programShow is null")
        } else {
            programShow!!.run {
                // Produces "Show is empty" when checkValid fails, and the DebugUtils description
                // otherwise. Nothing is shown when there is no programShow.
                val debugMsg = if (!checkValid()) {
                    sb.append("Show is empty").toString()
                } else {
                    DebugUtils.describeShow(this)
                }
                mPlayerManager.getPlayerView().showToast(debugMsg)
            }
        }
    }

    private fun updatePlayingState() {
        // Any state other than 1 or 4 shows as not playing.
        val state = mPlayerManager.getPlayController().getPlayState(null)
        playing.set(state == 1 || state == 4)
    }

    private fun isProgramEmpty(): Boolean {
        return programShow == null && programBroadcast == null
    }

    private fun isShareRestricted(): Boolean {
        return !fromMoreButton && shareForbidden
    }

    private fun isOtherUsersAlbum(showInfo: ShowInfo?): Boolean {
        val owner = showInfo?.album?.owner
        return owner != null && !ResourceUtils.hasUserUid(owner)
    }

    private fun isMarkingTimeAllowed(showInfo: ShowInfo?): Boolean {
        val show = showInfo?.show
        return show != null && show.idType != 2
    }

    companion object {
        private val TAG = "PlayerTopPanelViewModel"
    }
}
