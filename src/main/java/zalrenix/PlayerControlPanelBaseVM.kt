/*
 * Base view model for a player control panel: it holds the observable fields a layout binds to and
 * forwards button clicks to the play controller of the given PlayerManager2. A step seek computes
 * a target in milliseconds and moves either the live player or the saved position of a program
 * that is not loaded. It then broadcasts the new fraction through PlayerEventHub command 16 and
 * reports whole seconds to the callback. The callback and the seek bar wrapper come in through
 * setters and may still be null, and each use in this class checks for that. After every step
 * seek, a task that calls the callback's onHide is rescheduled two seconds ahead, so repeated taps
 * keep the progress display visible.
 */
package zalrenix

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableFloat
import androidx.databinding.ObservableInt
import com.tencent.radio.common.widget.CustomSeekBar
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import java.util.concurrent.TimeUnit

/**
 * Subclasses must supply onPlayClick. The loadProgram, refreshSeekBar, onProgramIdChanged and
 * initAccessibility methods are open hooks that do nothing here, or only hide the bubble.
 */
abstract class PlayerControlPanelBaseVM(protected val playerManager: PlayerManager2) : LifecycleObserver2 {
    val progress = ObservableFloat()
    var accessibilityDelegate: View.AccessibilityDelegate? = null
    val volume = ObservableFloat()
    val hotTags = ObservableField<List<CustomSeekBar.Tag>>()
    val currentTimeText = ObservableField<String>()
    val totalTimeText = ObservableField<String>()
    val programId = ObservableField<String>()
    val auditionStart = ObservableFloat()
    val auditionEnd = ObservableFloat(1f)
    val ready = ObservableBoolean(true)
    val advertVisible = ObservableBoolean(true)
    val loading = ObservableBoolean(true)
    val canSeekForward = ObservableBoolean(true)
    val canSeekBackward = ObservableBoolean(true)
    /**
     * Both bounds start at 4, and a subclass may reset them; the show panel sets both to 0 in its
     * init block.
     */
    val minProgress = ObservableInt(4)
    val maxProgress = ObservableInt(4)
    val seekListener = ObservableField<CustomSeekBar.OnProgressChangeListener>()
    val hotTagListener = ObservableField<CustomSeekBar.OnTagClickListener>()

    /**
     * The task reads callback when it runs rather than when it is created, so a callback set later
     * is the one that receives onHide.
     */
    private val hideProgressTask = Runnable {
        if (callback != null) {
            callback!!.onHide()
        }
    }
    protected var callback: PlayControlCallback? = null
        private set
    protected var seekBarWrapper: SeekbarTagWrapper? = null
        private set

    /**
     * The state is looked up with a null program id. getPlayStatusOf lets a caller ask about a
     * specific id instead.
     */
    val playStatus: Int
        get() = getPlayStatusOf(null)

    fun setSeekBarTagWrapper(seekBarTagWrapper: SeekbarTagWrapper) {
        this.seekBarWrapper = seekBarTagWrapper
    }

    fun setPlayControlCallback(callback: PlayControlCallback) {
        this.callback = callback
    }

    protected open fun refreshSeekBar() {
        if (seekBarWrapper != null) {
            seekBarWrapper!!.hideBubble()
        }
    }

    protected open fun loadProgram(program: IProgram) {
    }

    fun onPlayPrevClick(view: View) {
        playerManager.getPlayController().playPrevious(true)
        refreshSeekBar()
        // The program is read after playPrevious, so the report names the program that playback
        // moved to.
        CommentStatistics.reportProgram("10193", playerManager.getPlayController().getCurrentProgram2())
    }

    fun onPlayNextClick(view: View) {
        playerManager.getPlayController().playNext(true)
        refreshSeekBar()
        // The program is read after playNext, so the report names the program that playback moved
        // to.
        CommentStatistics.reportProgram("10192", playerManager.getPlayController().getCurrentProgram2())
    }

    fun onSeekForwardClick(view: View) {
        seekByStep(true)
    }

    fun onSeekBackClick(view: View) {
        seekByStep(false)
    }

    abstract fun onPlayClick(view: View)

    fun getPlayStatusOf(programId: String?): Int {
        return playerManager.getPlayController().getPlayState(programId)
    }

    /**
     * Returns the target in milliseconds. The UI and the broadcast use this computed target, not a
     * position read back from the player.
     */
    open fun seekByStep(forward: Boolean): Int {
        val target = computeSeekTarget(forward)
        val playStatus = playStatus
        // states 2 and 4: the program is not loaded in the player, so only its saved position moves
        if (playStatus == 2 || playStatus == 4) {
            val program = playerManager.getPlayController().getCurrentProgram() as IProgram?
            if (program != null) {
                playerManager.getPlayController().seekProgramTo(program.getID(), target)
            }
        } else {
            playerManager.getPlayController().seekTo(target, true)
        }
        notifyProgress(target)
        updateProgressUI(target)
        CommentStatistics.reportProgram(if (forward) "10191" else "21", playerManager.getPlayController().getCurrentProgram2())
        return target
    }

    private fun notifyProgress(position: Int) {
        val duration = playerManager.getPlayController().getDuration()
        // Converts milliseconds to a fraction. For example, 45000 of 180000 gives 0.25, and a
        // duration of 0 or less yields 0 instead of dividing by zero.
        val progress = if (duration > 0) position * 1f / duration else 0f
        val data = Bundle()
        data.putFloat("KEY_SEEKBAR_NEW_PROGRESS", progress)
        PlayerEventHub.getInstance().dispatchCommand(16, data)
    }

    private fun computeSeekTarget(forward: Boolean): Int {
        // Seeks go forward or back 15 s from the live position. For example, 30000 forward gives
        // 45000.
        var position = playerManager.getPlayController().getCurrentPosition().toInt()
        if (forward) {
            position += SEEK_DURATION
            if (playerManager.getPlayController().isAuditionMode()) {
                val show = ProgramShow.from(playerManager.getPlayController().getCurrentProgram() as IProgram?)
                if (show != null && show.checkValid()) {
                    // In audition mode, a forward seek stops at the audition length: an
                    // auditionDuration of 40 caps the target at 40000 ms.
                    position = MathUtils.min((show.getShowInfo().show!!.auditionDuration * 1000).toInt(), position)
                }
            }
        } else {
            // Backward seeks are clamped at the start, so from 10000 the target is 0 rather than
            // -5000.
            position = if (position - SEEK_DURATION > 0) position - SEEK_DURATION else 0
        }
        return position
    }

    protected open fun onProgramIdChanged(programId: String?) {
        this.programId.set(programId)
        // Only in state 2, when the audio player is not playing, is the controller told to
        // resume(false) for the new id.
        if (getPlayStatusOf(programId) == 2) {
            val audioPlayer = AudioPlayerProxy.getInstance()
            if (!audioPlayer.isPlaying()) {
                playerManager.getPlayController().resume(false)
            }
        }
    }

    private fun updateProgressUI(position: Int) {
        // Seconds are truncated, so 45900 ms is shown as 45.
        val currentPosition = TimeUnit.MILLISECONDS.toSeconds(position.toLong()).toInt()
        val totalDuration = playerManager.getPlayController().getDuration()
        val totalSecond = TimeUnit.MILLISECONDS.toSeconds(totalDuration.toLong()).toInt()
        if (callback != null) {
            callback!!.onProgressUpdated(currentPosition, totalSecond)
        }

        // Removing before posting keeps a single pending hide, and each seek restarts the
        // two-second countdown.
        BackgroundExecutor.removeCallbacks(hideProgressTask)
        BackgroundExecutor.postDelayed(hideProgressTask, HIDE_DELAY)
    }

    protected open fun initAccessibility() {
    }

    interface PlayControlCallback {
        fun onHide()
        fun onProgressUpdated(currentTime: Int, totalTime: Int)
    }

    companion object {

        private val SEEK_DURATION = 15 * 1000
        private val HIDE_DELAY = 2000L
    }
}
