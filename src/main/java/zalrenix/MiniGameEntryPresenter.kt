/*
 * Presents a mini game entry on the player panel. The entry is shown when the feature switch is
 * on, the current program is a show and the page is clickable. It is hidden when the countdown
 * ends or the user skips. Lifecycle and loading callbacks toggle clickable and re-run the
 * visibility check, which can only show the entry; hiding comes solely from the game center
 * events, which also notify the optional listener. Exposure and click reports take their ids from
 * the current program.
 */
package zalrenix

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.player.widget.MiniGameCenterView

/**
 * 小游戏入口ViewModel
 *
 */
class MiniGameEntryPresenter(mPlayerManager: PlayerManager, mItemAnim: PanelAnimator) :
        MiniGameCenterView.MiniGameEventListener, PlayerPanelController.PanelItem {
    private val playerManager = mPlayerManager
    private val itemAnimator = mItemAnim
    private var listener: MiniGameStateListener? = null

    val visible = ObservableBoolean()

    val coverUrl = ObservableField<String>()

    val clickable = ObservableBoolean()

    /**
     * 点击进入小游戏中心
     *
     */
    @SingleClick
    override fun onEnterGameCenterRequested() {
        playerManager.playerView.openMiniGameCenter()
        reportShow(true)
    }

    /**
     * on countdown ended event
     *
     */
    override fun onCountdownEnd() {
        //倒计时结束，隐藏入口
        hideGameCenter()
        // Countdown end reports false to the listener and a skip reports true, matching the isSkip
        // parameter.
        listener?.onGameStateChanged(false)
    }


    override fun onSkipRequested() {
        hideGameCenter()
        listener?.onGameStateChanged(true)
    }

    /**
     * 设置小游戏状态管理的listener
     *
     * @param listener
     */
    fun setListener(listener: MiniGameStateListener?) {
        this.listener = listener
    }

    override fun onResume() {
        super.onResume()
        clickable.set(true)
        updateVisibility()
    }

    override fun onPause() {
        super.onPause()
        // Pausing only blocks future showing; an entry that is already visible stays visible.
        clickable.set(false)
    }

    override fun onLoadingChanged(enabled: Boolean) {
        super.onLoadingChanged(enabled)
        clickable.set(enabled)
        updateVisibility()
    }

    override fun onStart3() {
        super.onStart3()
        updateVisibility()
    }

    override fun onStop3() {
        super.onStop3()
        updateVisibility()
    }

    //小游戏显示时机：小游戏开关打开、当前是节目、页面能点击且入口尚未显示
    private fun updateVisibility() {
        // The !visible guard makes the exposure report fire once per appearance rather than on
        // every lifecycle callback.
        if (MiniGameLauncher.isMiniGameEnabled() && isShowProgram && clickable.get() && !visible.get()) {
            showGameCenter()
            reportShow(false)
        }
    }

    //入口已显示、小游戏开关打开且当前是节目
    override fun isEligible(): Boolean {
        // Unlike updateVisibility, this check ignores clickable, so a visible entry stays eligible
        // while the page is paused.
        return visible.get() && MiniGameLauncher.isMiniGameEnabled() && isShowProgram
    }

    override fun getAnimationTarget(): PanelAnimator {
        return itemAnimator
    }

    private fun showGameCenter() {
        //先设置link，再设置显示
        coverUrl.set("https://cdn.example/minigame/entry.png")
        visible.set(true)
    }

    private fun hideGameCenter() {
        visible.set(false)
        coverUrl.set(null)
    }

    private fun reportShow(isClick: Boolean) {
        if (isShowProgram) {
            // Play state 3 selects one event id and every other state selects the other; the same
            // id is used for both click and exposure reports.
            val eid = if (playerManager.playController.getPlayState(null as String?) == 3) "10224" else "10225"
            val show = ProgramShow.from(playerManager.playController.getCurrentProgram() as IProgram?)
            val showInfo = show?.showInfo

            if (isClick) {
                ReportUtil.reportClick(eid, RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
            } else {
                ReportUtil.reportExpo(eid, RadioUtil.getAlbumOrShowId(showInfo), RadioUtil.getShowId(showInfo))
            }
        }
    }

    private val isShowProgram: Boolean
        get() {
            // This is read fresh on each access, so it follows whatever program the controller
            // holds at call time; a null program counts as not a show.
            val program = playerManager.playController.getCurrentProgram() as IProgram?
            return program?.type() == IProgram.Type.Show
        }

    interface MiniGameStateListener {
        /**
         * 倒计时结束/跳过问题
         *
         * @param isSkip 是否是跳过问题
         */
        fun onGameStateChanged(isSkip: Boolean)
    }

    companion object
}
