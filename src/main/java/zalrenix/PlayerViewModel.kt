/*
 * Coordinates the player screen's sub-models around one PlayerManager. The constructor builds the
 * top panel and comment pane models, makes itself the comment pane's callback and adds both, plus
 * the PlaySpeedState, as listeners on playerState. onStart and onStop pair up: they register and
 * unregister the panel models and the play-controller listener. While registered, that listener
 * reapplies broadcast mode on program changes and schedules a delayed network check when playback
 * completes.
 */
package zalrenix

import com.tencent.radio.R
import com.tencent.radio.marktime.MarkTimeTag
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.player.manager.IPlayerInitialManager

class PlayerViewModel(private val playerManager: PlayerManager) : PlayerCommentPaneViewModel.CommentPaneCallback {

    val sessionController: PlayerTopPanelViewModel

    val programController: PlaySpeedState = PlaySpeedState()

    val networkController: PlayerCommentPaneViewModel

    /**
     * Limits the network tip to one showing per program; applyProgramMode clears it.
     */
    private var networkTipShown: Boolean = false

    private val playerEventListener = object : PlayerListenerAdapter() {

        override fun onProgramChanged(newProgram: IProgram) {
            applyProgramMode(newProgram)
        }

        override fun onCompletion() {
            postNetworkCheck()
        }

    }


    init {
        sessionController = PlayerTopPanelViewModel(playerManager)

        networkController = PlayerCommentPaneViewModel(playerManager)
        networkController.setCallback(this)

        playerManager.playerState.addListener(programController)
        playerManager.playerState.addListener(sessionController)
        playerManager.playerState.addListener(networkController)
    }

    fun initPlayer(initProgram: IProgram, autoPlay: Boolean = false, loadUserStateFromPersistence: Boolean = true,
                   markTimeTag: MarkTimeTag? = null) {
        val playerManager = this.playerManager.playerInitialManager
        // If the arguments are rejected, the mode, comment pane and top panel stay as they were
        // and only a tip is shown.
        try {
            playerManager.initPlayer(initProgram, autoPlay, loadUserStateFromPersistence, markTimeTag)

            applyProgramMode(initProgram)

            networkController.updateProgram(initProgram)
            sessionController.onProgramChanged(initProgram)
        } catch (e: IPlayerInitialManager.PlayerIllegalInitArgumentException) {
            Logger.error(TAG, e.message)
            BannerTips.showInfoTip(RadioContext.getInstance().getContext(), R.string.show_info_invalid)
        }

    }

    /**
     * A broadcast program disables playerState and makes it visible; any other program enables it
     * and hides it.
     */
    private fun applyProgramMode(initProgram: IProgram) {
        val isBroadcast = BroadcastUtils.isBroadcastProgram(initProgram)

        val panel = playerManager.playerState
        panel.setEnabled(!isBroadcast)
        panel.setVisible(isBroadcast)

        // Reset so a new program can show the network tip again.
        this.networkTipShown = false
    }

    fun onStart() {
        postNetworkCheck()

        sessionController.registerEventBus()
        networkController.register()

        // Added on each onStart and removed in onStop, so unpaired calls would register it twice
        // or leave it attached.
        playerManager.playController.addListener(playerEventListener)
    }

    fun onStop() {
        sessionController.unregisterEventBus()
        networkController.unregister()

        playerManager.playController.removeListener(playerEventListener)
    }

    fun setNetworkListener(listener: ListenerRegistry.DismissListener?) {
        networkController.setOnDismissListener(listener)
    }

    fun reloadSession() {
        sessionController.setTopPanelSelectedTab(2, true)
    }

    /**
     * The comment pane's count icon: the lower page comes up at its comments.
     */
    override fun showPlayerCommentList() {
        // Refreshes playerState before reloadSession switches the top panel tab.
        playerManager.playerState.refresh()
        reloadSession()
    }

    override fun updateCommentInfo(isShow: Boolean) {
        networkController.isCommentEnabled.set(isShow)
    }

    private fun postNetworkCheck() {
        // The check runs 1000 ms after posting, on the main thread.
        MainThreadUtils.postDelayedToMain(Runnable { this.showNetworkErrorTipsIfNeeded() }, 1000L)
    }

    private fun showNetworkErrorTipsIfNeeded() {
        if (networkTipShown) {
            return
        }

        val controller = playerManager.playController
        val status = controller.getPlayState()

        val networkAvailable = NetworkUtils2.isNetworkAvailable(RadioContext.getInstance().getContext())
        // The tip appears only when the play state equals 4 and no network is available;
        // afterwards the flag blocks repeats until a program change.
        if (status == 4 && !networkAvailable) {
            BannerTips.broadcastTip(2, R.string.player_network_error, 2000, null, null)
            networkTipShown = true
        }
    }

    companion object {

        private val TAG = "NewPlayerViewModel"
    }
}
