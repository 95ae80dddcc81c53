/*
 * Keeps a player screen's progress bar, time labels and seek tags in step with the playback
 * controller and with commands arriving through CommandDispatcher. Player callbacks from
 * playbackListener and program bundles from onDispatchCommand both lead into loadProgram, which
 * stores currentShow, updates button visibility when the program changes, recomputes volume and
 * calls refreshProgress to reset the range, position and time text. Drags on the seek bar go
 * through applySeek, which either restarts the program at an offset through playUrl or calls
 * seekTo, depending on playState. The seeking and progressLocked flags are shared between the
 * seek-bar listener, the command handler and the player's progress callback, so player updates do
 * not overwrite a position that was just chosen. Player events reach this presenter only between
 * onCreate and onDestroy.
 */
package zalrenix

import EVBEBEX.Action
import EVBEBEX.ProgrameHotTag
import android.os.Bundle
import android.text.TextUtils
import android.util.Pair
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.tencent.radio.R
import com.tencent.radio.common.widget.CustomSeekBar
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow
import com.tencent.radio.playback.ui.controller.IPlayController

class ProgressPresenter(playerManager: PlayerManager) : ProgressPresenterBase(playerManager), CommandDispatcher.CommandListener {

    /**
     * Added to the play controller in onCreate and removed in onDestroy, so its callbacks arrive
     * only between those two calls.
     */
    private val playbackListener = object : PlayerListenerAdapter() {
        override fun onSpeedChanged(speed: Float) {
            // While isAudition is set, volume stays at the 1 that updateProgressState wrote, and
            // speed changes are ignored; otherwise the speed value goes straight into volume.
            if (!isAudition) {
                volume.set(speed)
            }
        }

        override fun onProgressChanged(position: Int, duration: Int) {
            // Updates are dropped while the user is dragging and when the duration is zero or
            // negative, which also guards the division below.
            if (duration > 0 && !seeking) {
                var adjustedPosition = position
                // Set the bar fully progressed when it is nearly finished, instead of 271.69/272.
                if (duration - adjustedPosition < 1000) {
                    adjustedPosition = duration
                }
                // Fraction of the track: position 135000 ms of 270000 ms gives 0.5.
                val progressPercent = adjustedPosition * 1.0f / duration
                // Positions up to 900 ms are not shown. One update is skipped after a seek or a
                // command has set progressLocked; the lock is cleared below whether or not this
                // update was applied.
                if (adjustedPosition > 900 && !progressLocked) {
                    progress.set(progressPercent)
                    // Integer division truncates, so 271690 ms becomes 271 s.
                    progressSeconds = adjustedPosition / 1000
                    durationSeconds = duration / 1000
                    setTimeText(progressSeconds, durationSeconds)
                }
                progressLocked = false
            }
        }

        override fun onProgramChanged(info: IProgram) {
            if (info.checkValid()) {
                val programId = info.id
                // Qualified to reach the presenter's observable field rather than the local
                // programId.
                this@ProgressPresenter.programId.set(programId)

                notifyProgramChanged()
                // Tags from the previous program are cleared; handleProgramBundle may set new ones
                // later.
                seekTags.set(null)
                // If a command bundle cached actions under this same id, they are passed to
                // loadProgram; otherwise the override loads with no actions. pendingActions is not
                // reset here, so it stays set after this.
                if (pendingActions != null && TextUtils.equals(pendingActions!!.first, programId)) {
                    loadProgram(info, pendingActions!!.second)
                } else {
                    this@ProgressPresenter.onProgramChanged(info)
                }
            }
        }
    }

    /**
     * Set by updateProgressState only when the current show's info is downloaded; onSpeedChanged
     * then leaves volume alone.
     */
    private var isAudition: Boolean = false
    /**
     * Marked volatile so writes from the touch callbacks are visible to whichever thread delivers
     * player progress callbacks.
     */
    @Volatile
    private var seeking: Boolean = false // Tracking dragging ?
    /**
     * Set after applySeek calls seekTo, and after a command 9 progress change; it makes the next
     * accepted player progress update skip, and that update then clears it.
     */
    private var progressLocked: Boolean = false

    // Program action is just ready before the program info, so we should cache it until the program came.
    private var pendingActions: Pair<String, Map<Int, Action>>? = null

    /**
     * The last valid show passed to loadProgram; it stays null until then and is compared by id in
     * isNewProgram.
     */
    private var currentShow: ProgramShow? = null
    /**
     * Both values are in seconds and stay -1 until progress or refresh data arrives; while
     * durationSeconds <= 0, resolveDuration falls back to the program's own duration.
     */
    private var progressSeconds = -1
    private var durationSeconds = -1

    /**
     * Makes the bar and duration visible, loads whatever the controller is already playing, and
     * only then installs the seek-bar, tag and accessibility listeners.
     */
    init {
        seekBarVisibility.set(View.VISIBLE)
        durationVisibility.set(View.VISIBLE)
        val info = playerManager.playController.currentProgram
        if (RadioUtil.isProgramValid(info)) {
            onProgramChanged(info!!)
        }
        initSeekBarListener()
        initSeekTagListener()
        initAccessibility()
    }

    override fun onProgramChanged(program: IProgram) {
        loadProgram(program, null)
    }

    private fun loadProgram(program: IProgram, actions: Map<Int, Action>?) {
        // Seeking is re-enabled even when the program below turns out to be invalid and the method
        // returns early.
        seekEnabled.set(true)

        val show = ProgramShow.from(program)
        if (show == null || !show.checkValid()) {
            return
        }

        // Must be computed before currentShow is replaced, because isNewProgram compares against
        // the old value.
        val isNewProgram = isNewProgram(show)
        currentShow = show
        if (isNewProgram) {
            val playController = playerManager.playController
            // Controller abilities 4 and 2 decide whether pause and previous are shown; they are
            // rechecked only when the program id changes.
            pauseVisible.set(playController.hasAbility(4))
            prevVisible.set(playController.hasAbility(2))
            // The base implementation stores the id and may stop playback.
            onProgramIdChanged(program.id)
        }

        if (actions != null) {
            // Keyed by show id, so the player callback can match the actions once it reports that
            // same program.
            pendingActions = Pair.create(currentShow!!.id, actions)
        }
        updateProgressState()
        refreshProgress(show)
    }

    private fun isNewProgram(show: ProgramShow): Boolean {
        // True for the first show or a different id; the same id counts as the same program, even
        // with different details.
        return currentShow == null || !TextUtils.equals(currentShow!!.id, show.id)
    }

    /**
     * There are three cases: downloaded show info gives volume 1 and isAudition true; a known show
     * that is not downloaded gives the controller's buffer progress; no show gives 0.
     */
    private fun updateProgressState() {
        isAudition = false
        if (currentShow != null && RadioUtil.isShowInfoDownloaded(currentShow!!.showInfo)) {
            volume.set(1f)
            isAudition = true
        } else if (currentShow != null) {
            volume.set(playerManager.playController.bufferProgress.toFloat())
        } else {
            volume.set(0f)
        }
    }

    private fun initSeekBarListener() {
        seekBarListener.set(object : CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Float, fromUser: Boolean) {
                // Progress 0.5 of a 271 s duration gives (135.5 + 0.5) = 136 s, rounding to the
                // nearest second.
                val duration = computeDurationOf(currentShow)
                val progressSeconds = (progress * duration + 0.5f).toInt()
                setTimeText(progressSeconds, duration)
                // Changes not made by the user only update the text. During a drag, moves are
                // reported to progressCallback; a user change outside a drag seeks at once.
                if (fromUser) {
                    if (!seeking) {
                        applySeek(progress)
                    } else {
                        if (progressCallback != null) {
                            progressCallback!!.onProgressChanged(progressSeconds, duration)
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
                seeking = true
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                seeking = false
                // The final position is applied once, when the finger lifts.
                applySeek(seekBar.getProgress())
                if (progressCallback != null) {
                    progressCallback!!.onProgressFinished()
                }
            }

            private fun applySeek(progress: Float): Int {
                val duration = computeDurationOf(currentShow)

                val playState = playState
                // A duration of 300 s at progress 0.25 gives 75 s, and 75000 ms is sent to the
                // controller.
                progressSeconds = Math.round(duration * progress)
                // In state 2 or 4 the program is restarted at the offset through playUrl, and the
                // time text is not updated in that branch.
                if (playState == 2 || playState == 4) {
                    if (currentShow != null) {
                        playerManager.playController.playUrl(currentShow!!.id, Math.round(duration * 1000 * progress))
                    }
                } else {
                    setTimeText(progressSeconds, this@ProgressPresenter.durationSeconds)
                    playerManager.playController.seekTo(Math.round(duration * 1000 * progress), true)
                    // Stops the next player progress update from moving the bar back before the
                    // seek takes effect.
                    progressLocked = true
                }
                return duration
            }
        })
    }

    private fun initSeekTagListener() {
        seekTagListener.set(object : CustomSeekBar.OnTagClickListener {
            override fun onTagClick(tag: CustomSeekBar.Tag) {
                dispatchSeekTag(tag)
            }
        })
    }

    override fun initAccessibility() {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            // For show programs only, the progress is announced as a percentage: progress 0.42
            // passes 42 to the format string.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val program = playerManager.playController.currentProgram
                if (isShowProgram(program)) {
                    info.contentDescription = RadioUtil.getFormattedString(R.string.desc_play_progress, progress.get() * 100)
                }
            }
        }
    }

    private fun computeDurationOf(info: IProgram?): Int {
        return resolveDuration(info)
    }

    /**
     * The cached durationSeconds wins. Only while it is <= 0 is the program's duration converted
     * from ms: 180500 becomes 180. With a null program and nothing cached, -1 is returned.
     */
    private fun resolveDuration(info: IProgram?): Int {
        if (info != null && durationSeconds <= 0) {
            return info.duration.toInt() / 1000
        }
        return durationSeconds
    }

    override fun onCreate() {
        playerManager.playController.addListener(playbackListener)
        CommandDispatcher.getInstance().registerListener(this, false)
    }

    override fun onDestroy() {
        playerManager.playController.removeListener(playbackListener)
        CommandDispatcher.getInstance().registerListenerDefault(this)
    }

    private fun setTimeText(currentSeconds: Int, totalSeconds: Int) {
        // Both labels are formatted again on every call.
        currentTimeText.set(TimeFormatUtils.formatDuration(currentSeconds))
        totalTimeText.set(TimeFormatUtils.formatDuration(totalSeconds))
    }

    override fun onPlayClick(view: View) {
        reportShowClick()
        // Each play state has its own action; any other value does nothing.
        when (playState) {
            1 -> playerManager.playController.pause()
            2 -> playerManager.playController.playProgram(currentShow, IPlayController.PlaySource.PLAYER)
            3 -> playerManager.playController.resume()
            4 -> playerManager.playController.stop(true)
        }
    }

    override fun onDispatchCommand(command: Int, args: Bundle?) {
        // Commands without a bundle are ignored; only command 1 (a program bundle) and command 9
        // (the progress broadcast that seekBy sends) are handled.
        if (args == null) {
            return
        }

        when (command) {
            1 -> handleProgramBundle(args)
            9 -> handleSeekProgress(args)
            else -> {
            }
        }
    }

    private fun handleSeekProgress(args: Bundle) {
        // The -1 default means a missing key is ignored, and so is any negative value.
        val progress = args.getFloat("KEY_SEEKBAR_NEW_PROGRESS", -1f)
        if (progress >= 0) {
            this.progress.set(progress)
            progressLocked = true
        }
    }

    /**
     * Tags are set first, which may dispatch the first tag to the callback; then the program is
     * loaded with any actions, which loadProgram caches.
     */
    private fun handleProgramBundle(args: Bundle) {
        @Suppress("UNCHECKED_CAST")
        val hotTags = args.getSerializable("KEY_PROGRESS_TAG") as ArrayList<ProgrameHotTag>?
        val info = args.getSerializable("KEY_PROGRAM") as IProgram?
        val auditionMode = playerManager.playController.isAuditionMode
        // Programs in audition mode get no seek tags.
        if (info != null && !auditionMode) {
            setSeekTags(info, hotTags)
        }
        @Suppress("UNCHECKED_CAST")
        val actions = args.getSerializable("KEY_ACTION_SHOW") as Map<Int, Action>?
        if (info != null) {
            loadProgram(info, actions)
        }
    }

    /**
     * Converts hot-tag offsets in ms into fractions of the show's duration. An invalid show or an
     * empty list clears the tags; a zero or negative duration leaves the existing tags as they
     * are.
     */
    private fun setSeekTags(info: IProgram, tags: ArrayList<ProgrameHotTag>?) {
        val show = ProgramShow.from(info)
        if (show == null || RadioUtil.isCollectionEmpty(tags)) {
            seekTags.set(null)
            return
        }

        val duration = show.duration.toInt()
        if (duration <= 0) {
            return
        }

        val seekTags = ArrayList<CustomSeekBar.Tag>(tags!!.size)
        for (hotTag in tags) {
            val offsetTimems = hotTag.offsetTimems
            // Negative offsets and offsets at or beyond the end are dropped; 30000 of 120000 gives
            // position 0.25.
            if (offsetTimems >= 0 && duration > offsetTimems) {
                val position = hotTag.offsetTimems * 1.0f / duration
                val seekTag = CustomSeekBar.Tag(position, hotTag)
                seekTags.add(seekTag)
            }
        }
        this.seekTags.set(seekTags)
        // The first tag that is kept is selected automatically through the callback.
        if (seekTags.size > 0) {
            val tag = seekTags[0]
            dispatchSeekTag(tag)
        }
    }

    /**
     * Recomputes the duration, start position, allowed range and time text for the show that was
     * just loaded.
     */
    private fun refreshProgress(show: ProgramShow) {
        val adPlayer = AdvertMediaPlayer.getInstance()
        // Disabled while the advert player is playing, or when the controller lacks ability 8.
        auditionEnabled.set(!adPlayer.isPlaying && playerManager.playController.hasAbility(8))
        val state = playState
        val duration: Int
        // In state 1 the duration is playController.playState divided by 1000; otherwise it is the
        // show info's duration. Either way it is stored as seconds.
        if (state == 1) {
            duration = playerManager.playController.playState / 1000
        } else {
            val pInfo = show.showInfo
            val s = pInfo.show
            duration = s!!.duration
        }
        durationSeconds = duration
        val cpProxy = AudioPlayerProxy.getInstance()
        // With isControlQPlay2 set the start is 0; otherwise the getIndexOfName result divided by
        // 1000 is used as seconds.
        val progressSeconds = if (cpProxy.isControlQPlay2) 0 else playerManager.playController.getIndexOfName(show.id) / 1000
        val progress: Float
        // In state 2 or 4 the fraction is derived (60 of 240 s gives 0.25); otherwise the
        // controller's own progress is used.
        if (state == 2 || state == 4) {
            progress = if (progressSeconds > 0 && durationSeconds > 0) progressSeconds.toFloat() / durationSeconds else 0f
        } else {
            progress = playerManager.playController.progress
        }
        // In audition mode the bar is limited: auditionDuration 60 with durationSeconds 300 ends
        // the range at 0.2. The != 0 check prevents dividing by zero.
        if (playerManager.playController.isAuditionMode && PayUtils.isAuditionAvailable(show.showInfo) && durationSeconds != 0) {
            val pInfo = show.showInfo
            val s = pInfo.show
            val auditionDuration = s!!.auditionDuration
            setProgressRange(0f, auditionDuration.toFloat() / durationSeconds)
        } else {
            setProgressRange(0f, 1f)
        }
        this.progress.set(progress)
        this.playVisible.set(true)
        // Progress 0.25 with durationSeconds 240 gives 60 s.
        this.progressSeconds = Math.round(progress * durationSeconds)
        setTimeText(this.progressSeconds, durationSeconds)
    }

    private fun setProgressRange(start: Float, end: Float) {
        progressStart.set(start)
        progressEnd.set(end)
    }

    private fun reportShowClick() {
        // A click is reported only when a show is loaded.
        if (currentShow != null) {
            val id = RadioUtil.getAlbumOrShowId(currentShow!!.showInfo)
            val showId = RadioUtil.getShowId(currentShow!!.showInfo)
            ReportUtil.reportClick("10194", id, showId)
        }
    }

    companion object {

        @JvmStatic
        private fun isShowProgram(info: IProgram?): Boolean {
            // True only for a non-null, valid program of type Show.
            return info != null && info.checkValid() && info.type() == IProgram.Type.Show
        }
    }
}
