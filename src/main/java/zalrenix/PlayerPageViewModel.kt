/*
 * Top-level view model for one player page item: it owns the comment panel, cover, lyric and ad
 * view models and routes player events and focus callbacks between them. Each program change or
 * extras event goes through bindProgram, which stores the current program, sets cover and panel
 * visibility from the show's silence flag and the network state, and asks the player to play it
 * with programListener attached. Seek updates feed the comment panel, and lyric updates for the
 * current program switch the cover's panel visibility.
 */
package zalrenix

import android.os.Bundle
import androidx.databinding.ObservableField
import com.tencent.component.utils.NetworkUtils
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.player.viewmodel.LyricDetailViewModel

class PlayerPageViewModel(private val mPlayManager: PlayerManager, private val mItemAnim: PanelAnimator) :
    LifecycleComposite,
    LyricDetailViewModel.LyricListener, PlayerCoverViewModel.OnCoverClickListener, PlayerCoverViewModel.OnPanelClickListener,
    PlayerPanelController.PanelItem {

    val coverUrl: ObservableField<String> = ObservableField()
    val danMuViewModel = DanMuViewModel(mPlayManager)
    val coverViewModel = PlayerCoverViewModel(mPlayManager)
    val lyricViewModel = LyricDetailViewModel(mPlayManager)
    val lyricAnimViewModel = NativeAdVM(mPlayManager.adModel)

    private var currentProgram: IProgram? = null

    /**
     * Passed to play() in bindProgram; on start it refreshes the wide cover URL only if the
     * started program matches currentProgram.
     */
    private val programListener = object : PlayerEventSource.PlayerListener {
        override fun onProgramStop(program: IProgram) {
        }

        override fun onProgramStart(program: IProgram) {
            if (RadioUtil.isSameProgram(currentProgram, program)) {
                updateCoverUrl()
            }
        }
    }

    init {
        coverViewModel.setCoverClickListener(this)
        coverViewModel.setPanelClickListener(this)
        lyricViewModel.setLyricListener(this)

        // init current status
        bindProgram(mPlayManager.playerInitialManager.getInitialProgram())
    }

    override val children: List<LifecycleObserver2> get() {
        // A new list on every read, holding only the comment panel and cover view models; the
        // lyric and ad view models are not included.
        return arrayOf<LifecycleObserver2>(danMuViewModel, coverViewModel).asList()
    }

    override fun onStart3() {
        // Coming to the foreground restores the panel's liked flag from its own started state.
        danMuViewModel.refreshPanel()
        lyricViewModel.selectCurrentTab()
    }

    override fun onStop3() {
        danMuViewModel.hidePanel()
        lyricViewModel.selectCurrentTabAnimated()
    }

    // region Player callback

    override fun onProgramChanged(program: IProgram) {
        // bindProgram runs first so currentProgram and visibility are already set when the child
        // view models update.
        bindProgram(program)
        danMuViewModel.updateProgram(program)
        coverViewModel.updateProgram(program)
        lyricViewModel.updateProgram(program)
    }

    override fun onProgramExtras(program: IProgram, extras: Bundle?) {
        // Extras trigger a full rebind, so play() is called again for the same program.
        bindProgram(program)
        lyricViewModel.onProgramChanged(program)
    }

    override fun onSeekChanged(position: Int, buffered: Int) {
        danMuViewModel.updateProgress(position)
    }

    // endregion

    override fun onActiveChanged(active: Boolean) {
        lyricAnimViewModel.updateAd(active)
        coverViewModel.setCoverFocused(active)
        // The comment panel shows only while the item is active and the cover mask is visible.
        danMuViewModel.updateLiked(active && coverViewModel.maskVisible.get())
    }

    override fun onCoverFocusChanged(focused: Boolean) {
        danMuViewModel.updateLiked(focused)
    }

    override fun onPanelFocusChanged(focused: Boolean) {
        lyricViewModel.lyricVisible(focused)
    }

    override fun onLyricUpdated(showId: String, visible: Boolean) {
        // if id is not current program, no need to have any reaction
        if (RadioUtil.isSameProgramId(showId, currentProgram)) {
            coverViewModel.setPanelVisible(visible)
        }
    }

    /**
     * Always true, so this item always takes part in the panel controller.
     */
    override fun isEligible(): Boolean {
        return true
    }

    override fun getAnimationTarget(): PanelAnimator {
        return mItemAnim
    }

    private fun bindProgram(program: IProgram) {
        this.currentProgram = program
        updateVisibility(program)
        mPlayManager.playerAction.play(program, programListener)
    }

    private fun updateCoverUrl() {
        coverUrl.set(currentProgram?.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_SCREEN_WIDE))
    }

    private fun updateVisibility(program: IProgram) {
        // Both must hold: a silent show, or no usable network, hides the cover and disables the
        // comment panel.
        val visible = isNotSilentShow(program) && isPlayableOnline()
        coverViewModel.setCoverVisible(visible)
        danMuViewModel.setEnabled(visible)
    }

    private fun isNotSilentShow(program: IProgram): Boolean {
        if (program.type() == IProgram.Type.Broadcast) {
            return false
        }
        val programShow = ProgramShow.from(program)
        val show = programShow?.showInfo?.show
        // A show counts as not silent only when its silence value is 0; a missing show counts as
        // silent.
        return (show != null && show.silence == 0)
    }

    private fun isPlayableOnline(): Boolean {
        val showList = mPlayManager.playController.getIntelliShowList()
        // The show list counts as offline when it has an OfflineModeChecker ability.
        val isOffline = showList?.getAbility(OfflineModeChecker::class.java) != null
        // Example: with the feature enabled and the network up, Wi-Fi passes even when offline,
        // while mobile data passes only when not offline.
        return PlaySpecConfig.isPlayDanmuEnabled &&
                NetworkUtils.isNetworkAvailable(AppContext.get().application) &&
                (NetworkUtils.isWifiNetwork(AppContext.get().application) || !isOffline)
    }
}
