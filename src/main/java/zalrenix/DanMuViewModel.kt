/*
 * Drives a timed comment panel for the player. updateProgram picks a show id, or null for
 * broadcast programs, and hands it to the player's data source; updateProgress then looks up the
 * item for the current whole second and publishes it through danMuData. Whether the panel shows
 * depends on the enabled flag and on focus passed to updateLiked, while onStart/onStop copy the
 * started state into liked. Tapping an item either opens the gift panel or sends one like per
 * comment id, and onBizResult removes that id from the local set again if the like fails.
 */
package zalrenix

import android.graphics.Point
import android.graphics.RectF
import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.app.base.business.BizResult
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.player.widget.DanMuPanelView
import java.util.concurrent.TimeUnit

class DanMuViewModel(private val mPlayManager: PlayerManager) : DanMuPanelView.TimeProvider, BizResultListener,
    LifecycleObserver2,
    PlayerCoverViewModel.OnCoverClickListener, DanmuGiftClickListener {

    companion object {
        /**
         * Subtracted from the right edge of the tapped item's rect, so the published point sits
         * inside the item rather than on its border.
         */
        private val POINT_OFFSET_X = DisplayUtils.DP_10
    }

    val panelVisible = ObservableBoolean(false)
    val enabled = ObservableBoolean(false)
    val liked = ObservableBoolean(false)
    val commentId = ObservableField<String?>()
    val pointPosition = ObservableField<Point>()
    val danMuData = ObservableField<ShowCommentItem2?>()

    /**
     * Mirrors whether onStart has run without a later onStop; refreshPanel copies it back into
     * liked.
     */
    private var isPanelShown = false
    /**
     * Comment ids that already have a like request sent, so repeated taps do not send duplicates;
     * an id is removed only when the server reports failure.
     */
    private val likedCommentIds = HashSet<String>()
    /**
     * Last playback position in milliseconds, returned by getCurrentTime and reset to 0 whenever
     * the show id changes.
     */
    private var currentPosition = 0L

    override fun getCurrentTime() = currentPosition

    init {
        (mPlayManager.playController.getCurrentProgram() as IProgram?)?.let {
            updateProgram(it)
        }
    }

    override fun onStart() {
        isPanelShown = true
        liked.set(true)
    }

    override fun onStop() {
        isPanelShown = false
        liked.set(false)
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled.set(enabled)
        if (!enabled) {
            panelVisible.set(false)
        }
    }

    fun updateLiked(liked: Boolean) {
        // Both conditions are needed: focus while disabled, for example, still leaves the panel
        // hidden.
        panelVisible.set(liked && enabled.get())
    }

    fun refreshPanel() {
        liked.set(isPanelShown)
    }

    fun hidePanel() {
        liked.set(false)
    }

    fun updateProgram(program: IProgram) {
        if (BroadcastUtils.isBroadcastProgram(program)) {
            updateCommentId(null)
        } else {
            val show = ProgramShow.from(program)
            updateCommentId(show?.id)
        }
    }

    private fun updateCommentId(commentId: String?) {
        // Repeating the same id, including null after null, does nothing, so the data source is
        // not reset and the position is not zeroed again.
        if (commentId != this.commentId.get()) {
            mPlayManager.dataSource.changeCurrentShow(commentId)
            this.commentId.set(commentId)
            currentPosition = 0L
        }
    }

    fun updateProgress(progress: Int) {
        // Without a show id, progress is ignored and danMuData keeps its previous value.
        if (this.commentId.get() != null) {
            currentPosition = progress.toLong()
            // toSeconds truncates, so 12,345 ms and 12,999 ms both look up second 12.
            val secondPos = TimeUnit.MILLISECONDS.toSeconds(currentPosition).toInt()
            danMuData.set(mPlayManager.dataSource.getPanelAt(secondPos))
        }
    }

    override fun onCoverFocusChanged(focused: Boolean) {
        updateLiked(focused)
    }

    // Callback when send like to server
    override fun onBizResult(result: BizResult?) {
        if (result != null) {
            val id = result.id
            // Only results with id 3006 are handled here; any other result is ignored.
            if (id == 3006) {
                val commentId = result.getString("KEY_DO_LIKE_COMMENT_ID")
                if (result.succeed) {
                    Logger.debug("PlayerDanMuViewModel", "send like succeed")
                } else {
                    // Dropping the id lets a later tap on the same comment send the like again.
                    likedCommentIds.remove(commentId)
                    BannerTips.showWarningTip(AppContext.get().application, result.resultMsg)
                }
            }
        }
    }

    override fun onGiftClick(data: ShowCommentItem2, rect: RectF) {
        Logger.info("PlayerDanMuViewModel", "onDanMuClick")
        // Nothing happens unless the login check passes; items marked isSelf are ignored.
        if (RadioUtil.startActivityWithLoginCheck(RadioContext.get().application) && !data.isSelf) {
            if (data.hasGift()) {
                val bundle = Bundle().apply {
                    putBoolean("key_is_show_panel_after_send", true)
                }
                mPlayManager.playerView.showGiftPanel(bundle)
            } else {
                likeComment(data)
                updatePoint(rect)
            }
        }
    }

    private fun likeComment(data: ShowCommentItem2) {
        val comment = data.data
        if (!TextUtils.isEmpty(comment.commentID) && comment.isLiked == 0 &&
            !likedCommentIds.contains(comment.commentID)
        ) {
            val commentId = comment.commentID
            // The id is recorded before the request goes out, so a fast second tap is blocked by
            // the contains check above.
            likedCommentIds.add(commentId!!)

            // Requires a current program, since the non-null cast throws if there is none.
            val program = mPlayManager.playController.getCurrentProgram() as IProgram
            val id = program.id
            val followService = RadioContext.get().getService(FollowService::class.java)
            followService?.likeComment(RadioContext.get().application, null, id, comment.commentID, this) // this: use biz result callback method directly
        }
    }

    private fun updatePoint(rect: RectF) {
        // Example: rect top 100.5, bottom 160.2, right 300 gives y = 260 / 2 = 130, because the
        // sum is truncated before halving; x = 300 minus the offset.
        pointPosition.set(Point(rect.right.toInt() - POINT_OFFSET_X, ((rect.top + rect.bottom).toInt()) / 2))
    }
}
