/*
 * Holds the observable state of the player's cover and of the panel beside it: loading, cover,
 * mask, shadow and panel visibility, plus the cover image URL. bindProgram runs at construction
 * and on each program change to refresh loading, the URL and whether the panel child is enabled.
 * Focus callbacks from the cover and the panel switch between the two, with the mask and the panel
 * hiding each other. Each focus change is reported with the current show and album ids, and is
 * passed on to the registered listener.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.R
import com.tencent.radio.common.image.ImageChooseStrategy
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

class PlayerCoverViewModel(private val mPlayManager: PlayerManager) :
    LifecycleComposite {

    val isLoading = ObservableBoolean(false)
    val coverVisible = ObservableBoolean(true)
    val maskVisible = ObservableBoolean(true)
    val shadowVisible = ObservableBoolean(true)
    val panelVisible = ObservableBoolean(false)

    /**
     * The only child view model, exposed through children; it is disabled for broadcast programs
     * in bindProgram.
     */
    val panelView = GiftRankViewModel(mPlayManager)

    val maskDrawable = MaskDrawable(RadioUtil.getDrawable2(R.drawable.cover_foreground_mask))
    val imageLoader: BlurTransformation = BlurTransformation()
    var coverUrl = ObservableField<String>()
        private set

    private var program: IProgram? = null

    private var coverFocused: Boolean = false

    private var coverClickListener: OnCoverClickListener? = null
    private var panelClickListener: OnPanelClickListener? = null

    private val childViewModels: List<LifecycleObserver2> = listOf(panelView)

    init {
        // init current status
        bindProgram(mPlayManager.playerInitialManager.getInitialProgram())
    }

    override val children: List<LifecycleObserver2> get() {
        return childViewModels
    }

    fun setCoverClickListener(listener: OnCoverClickListener?) {
        this.coverClickListener = listener
    }

    fun setPanelClickListener(listener: OnPanelClickListener) {
        panelClickListener = listener
    }

    fun updateProgram(program: IProgram) {
        bindProgram(program)
    }

    /**
     * Only a true value is applied, so once the cover has been focused, loading depends only on
     * the program type after that.
     */
    fun setCoverFocused(focused: Boolean) {
        if (focused) {
            coverFocused = true
            updateLoading()
        }
    }

    fun setCoverVisible(visible: Boolean) {
        coverVisible.set(visible)
        // Hiding the cover also hides the mask; showing it again does not bring the mask back.
        if (!visible && maskVisible.get()) {
            maskVisible.set(false)
        }
    }

    fun setPanelVisible(visible: Boolean) {
        shadowVisible.set(visible)
        // Hiding the panel closes it if it is open and restores the mask in its place.
        if (!visible && panelVisible.get()) {
            panelVisible.set(false)
            maskVisible.set(true)
        }
    }

    fun onCoverFocusChanged(view: View, focused: Boolean) {
        coverClickListener?.onCoverFocusChanged(focused)
        maskVisible.set(focused)
        reportExposure(true, focused)

        // While the shadow is visible, gaining cover focus always closes the panel, because
        // !focused is false inside this branch.
        if (focused && shadowVisible.get()) {
            panelVisible.set(!focused)
        }
    }

    fun onPanelFocusChanged(view: View, focused: Boolean) {
        panelClickListener?.onPanelFocusChanged(focused)
        panelVisible.set(focused)
        reportExposure(false, focused)

        // The same rule in the other direction: gaining panel focus hides the mask while the cover
        // is visible.
        if (focused && coverVisible.get()) {
            maskVisible.set(!focused)
        }
    }

    private fun bindProgram(program: IProgram) {
        this.program = program
        updateLoading()
        updateCoverUrl(program)
        panelView.setEnabled(!BroadcastUtils.isBroadcastProgram(program))
    }

    private fun updateCoverUrl(program: IProgram) {
        // Broadcast programs leave coverUrl unchanged, so the previous cover stays bound.
        if (!BroadcastUtils.isBroadcastProgram(program)) {
            val url = program.getCoverUrl(ImageChooseStrategy.ImageType.TYPE_THREE_IN_A_ROW)
            coverUrl.set(url)
        }
    }

    private fun updateLoading() {
        // True only when the cover has been focused and the program is not a broadcast.
        isLoading.set(coverFocused && !BroadcastUtils.isBroadcastProgram(program))
    }

    /**
     * cover picks the cover pair of codes over the panel pair, and coverOrPanel picks gained focus
     * over lost focus; for example, a cover losing focus reports "10180". Ids are sent only for
     * programs of type Show and are null otherwise.
     */
    private fun reportExposure(cover: Boolean, coverOrPanel: Boolean) {
        val albumId: String?
        val showId: String?
        if (program?.type() == IProgram.Type.Show) {
            val show = ProgramShow.from(program)
            showId = show?.showInfo?.show?.showID
            albumId = show?.showInfo?.show?.albumID
        } else {
            albumId = null
            showId = null
        }

        if (!coverOrPanel) {
            ReportUtil.reportClick(if (cover) "10180" else "10182", albumId, showId)
        } else {
            ReportUtil.reportClick(if (cover) "10179" else "10181", albumId, showId)
        }
    }

    interface OnCoverClickListener {
        fun onCoverFocusChanged(focused: Boolean)
    }

    interface OnPanelClickListener {
        fun onPanelFocusChanged(focused: Boolean)
    }
}
