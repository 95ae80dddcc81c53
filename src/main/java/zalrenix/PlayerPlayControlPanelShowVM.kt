/*
 * Control panel for show programs: it tracks play progress, buffer level, the audition range and
 * hot tags of the current show. Updates arrive from three sources. A PlayerListener is added in
 * onCreate and removed in onDestroy. PlayerEventHub commands 1 (program, tags and show actions)
 * and 16 (new progress) arrive through onDispatchCommand. The seek bar listener reports drags.
 * applyProgram is the shared path that init, program changes and command 1 all go through. The
 * tracking flag suppresses player progress while the user drags, and progressSet makes the
 * player's next progress report after a seek be skipped once.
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

class PlayerPlayControlPanelShowVM(playerManager: PlayerManager2) : PlayerControlPanelBaseVM(playerManager),
        PlayerEventHub.PlayerEventListener {

    private val playerListener: PlayerListener = object : PlayerListenerAdapter() {
        override fun onSpeedChanged(value: Float) {
            if (!completed) {
                volume.set(value)
            }
        }

        override fun onProgressChanged(position: Int, duration: Int) {
            // Player progress is ignored while the user is dragging the bar, and also when the
            // duration is unknown.
            if (duration > 0 && !tracking) {
                var currPosition = position
                // A position within one second of the end snaps to the end: 179500 of 180000 shows
                // 1.0 and the full time.
                if (duration - currPosition < 1000) {
                    currPosition = duration
                }
                val progress = currPosition * 1f / duration
                // Positions up to 900 ms are not shown. The report right after a seek is skipped
                // once, and the flag is then cleared, so the bar does not jump back before the
                // player catches up.
                if (currPosition > 900 && !progressSet) {
                    this@PlayerPlayControlPanelShowVM.progress.set(progress)
                    // Time fields are kept in whole seconds.
                    currentPosition = currPosition / 1000
                    this@PlayerPlayControlPanelShowVM.duration = duration / 1000
                    updateTimeText(currentPosition, this@PlayerPlayControlPanelShowVM.duration)
                }
                progressSet = false
            }
        }

        override fun onProgramChanged(newProgram: IProgram) {
            if (!newProgram.checkValid()) {
                return
            }
            this@PlayerPlayControlPanelShowVM.programId.set(newProgram.getID())
            refreshSeekBar()
            hotTags.set(null)
            // Show actions cached by an earlier applyProgram are reused only when the cached id
            // matches the new program. Otherwise loadProgram applies the program with no actions.
            showActionPair?.run {
                if (TextUtils.equals(first, newProgram.getID())) {
                    applyProgram(newProgram, second)
                    return
                }
            }
            loadProgram(newProgram)
        }
    }

    private var programShow: ProgramShow? = null

    private var completed = false
    private var progressSet = false
    /**
     * Written by the seek bar touch callbacks and read in the player listener, so it is marked
     * volatile.
     */
    @Volatile
    private var tracking = false
    private var showActionPair: Pair<String, Map<Int, Action>>? = null

    /**
     * Both values are in seconds and stay -1 until a program is applied.
     */
    private var currentPosition: Int = -1
    private var duration: Int = -1

    init {
        minProgress.set(0)
        maxProgress.set(0)
        val program = playerManager.getPlayController().getCurrentProgram2()
        if (ResourceUtils.isValidProgram(program)) {
            // The current program is applied before the seek bar listener and the tag listener are
            // installed.
            loadProgram(program!!)
        }
        initSeekBar()
        initHotTagListener()
        initAccessibility()
    }

    override fun loadProgram(program: IProgram) {
        applyProgram(program, null)
    }

    private fun applyProgram(program: IProgram, showAction: Map<Int, Action>?) {
        loading.set(true)
        val newShow = ProgramShow.from(program)
        if (newShow == null || !newShow.checkValid()) {
            return
        }
        // Seek permissions and the program id are refreshed only when the show id differs from the
        // one already held.
        val changed = programShow == null || !TextUtils.equals(programShow!!.getID(), newShow.getID())
        programShow = newShow
        if (changed) {
            val playController = playerManager.getPlayController()
            canSeekForward.set(playController.isActionEnabled(4))
            canSeekBackward.set(playController.isActionEnabled(2))
            onProgramIdChanged(program.getID())
        }
        if (showAction != null) {
            showActionPair = Pair.create<String, Map<Int, Action>>(newShow.getID(), showAction)
        }

        updateAuditionState()
        updateProgressState(newShow)
        if (!shouldShowAudition()) {
            refreshSeekBar()
        }
    }

    private fun updateAuditionState() {
        completed = false
        // A downloaded show pins volume at 1 and sets completed, which stops onSpeedChanged from
        // overwriting it.
        if (programShow != null && ResourceUtils.isDownloaded(programShow!!.getShowInfo())) {
            volume.set(1f)
            completed = true
        } else if (programShow != null) {
            volume.set(playerManager.getPlayController().getBufferProgress())
        } else {
            volume.set(0f)
        }
    }

    private fun initSeekBar() {
        seekListener.set(object : CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: CustomSeekBar, progress: Float, fromUser: Boolean) {
                val duration = getProgramDuration(programShow)
                // Maps the fraction to seconds, rounded: a progress of 0.5 on 180 s gives 90.
                val currPosition = (duration * progress + 0.5f).toInt()
                updateTimeText(currPosition, duration)
                if (fromUser) {
                    // While the finger is down, only the callback gets the time, and the actual
                    // seek waits for onStopTrackingTouch.
                    if (!tracking) {
                        seekToProgress(progress)
                    } else {
                        callback?.onProgressUpdated(currPosition, duration)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
                tracking = true
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                tracking = false
                seekToProgress(seekBar.getProgress())
                callback?.onHide()
            }

            private fun seekToProgress(progress: Float): Int {
                val duration = getProgramDuration(programShow)
                val playStatus = playStatus
                // currentPosition is kept in seconds while the controller gets milliseconds: 180 s
                // at 0.25 gives 45 and 45000.
                currentPosition = Math.round(duration * progress)
                // states 2 and 4: the program is not loaded in the player, so only its saved position moves
                if (playStatus == 2 || playStatus == 4) {
                    if (programShow != null) {
                        playerManager.getPlayController().seekProgramTo(programShow!!.getID(), Math.round(duration * 1000 * progress))
                    }
                } else {
                    updateTimeText(currentPosition, this@PlayerPlayControlPanelShowVM.duration)
                    playerManager.getPlayController().seekTo(Math.round(duration * 1000 * progress), true)
                    // The flag tells the player listener to skip its next progress report.
                    progressSet = true
                }
                return duration
            }
        })
    }

    private fun initHotTagListener() {
        hotTagListener.set(object : CustomSeekBar.OnTagClickListener {
            override fun onTagClick(tag: CustomSeekBar.Tag) {
                if (seekBarWrapper != null) {
                    seekBarWrapper!!.showTag(tag)
                }
            }
        })
    }

    override fun initAccessibility() {
        accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val program = playerManager.getPlayController().getCurrentProgram2()
                if (checkShowProgram(program)) {
                    // The spoken description gives progress as a percentage and is set only for
                    // valid Show programs.
                    info.contentDescription = ResourceUtils.getString(R.string.desc_play_progress, progress.get() * 100)
                }
            }
        }
    }

    private fun getProgramDuration(program: IProgram?): Int {
        // Prefers the known duration in seconds. If that is not yet positive, it falls back to the
        // program's duration in milliseconds divided by 1000.
        var duration = this.duration
        if (program != null && duration <= 0) {
            duration = program.getDuration().toInt() / 1000
        }
        return duration
    }

    override fun onCreate() {
        playerManager.getPlayController().addListener(playerListener)
        PlayerEventHub.getInstance().register(this, false)
    }

    override fun onDestroy() {
        playerManager.getPlayController().removeListener(playerListener)
        PlayerEventHub.getInstance().unregister(this)

        if (seekBarWrapper != null) {
            seekBarWrapper!!.hideBubble()
        }
    }

    private fun updateTimeText(currentTime: Int, totalTime: Int) {
        currentTimeText.set(TimeFormatUtils.formatTime(currentTime.toLong()))
        totalTimeText.set(TimeFormatUtils.formatTime(totalTime.toLong()))
    }

    override fun onPlayClick(view: View) {
        reportPlayEvent()

        // Status 1 pauses, 2 plays programShow, 3 resumes, 4 stops, and any other status does
        // nothing.
        when (playStatus) {
            1 -> playerManager.getPlayController().pause(true)
            2 -> playerManager.getPlayController().play(programShow, IPlayController.PlaySource.PLAYER)
            3 -> playerManager.getPlayController().resume(true)
            4 -> playerManager.getPlayController().stop()
            else -> {
            }
        }
    }

    override fun onDispatchCommand(command: Int, data: Bundle?) {
        when (command) {
            1 -> {
                if (data == null) {
                    return
                }
                // Command 1 carries the program, its hot tags and optional show actions.
                val hotTags = data.getSerializable("KEY_PROGRESS_TAG") as ArrayList<ProgrameHotTag>?
                val program = data.getSerializable("KEY_PROGRAM") as IProgram?
                val isAd = playerManager.getPlayController().isAuditionMode()
                // Hot tags are updated only outside audition mode, but the program is applied in
                // either case.
                if (program != null && !isAd) {
                    updateHotTags(program, hotTags)
                }
                val action = data.getSerializable("KEY_ACTION_SHOW") as Map<Int, Action>?
                if (program != null) {
                    applyProgram(program, action)
                }
            }
            16 -> {
                if (data == null) {
                    return
                }
                val progress = data.getFloat("KEY_SEEKBAR_NEW_PROGRESS", -1f)
                // A missing key returns the -1 default and is ignored.
                if (progress >= 0) {
                    this.progress.set(progress)
                    progressSet = true
                }
            }
        }
    }

    private fun updateHotTags(program: IProgram, tags: ArrayList<ProgrameHotTag>?) {
        val show = ProgramShow.from(program)
        if (show == null || tags == null || ResourceUtils.isEmpty(tags)) {
            hotTags.set(null)
            return
        }
        // The duration is in milliseconds here. Tags outside the range from 0 up to the duration
        // are dropped, and a tag at 30000 of 120000 sits at 0.25.
        val duration = show.getDuration().toInt()
        if (duration > 0) {
            val size = tags.size
            val hotTagList = ArrayList<CustomSeekBar.Tag>(size)
            for (tag in tags) {
                val time = tag.offsetTimems
                if (time >= 0 && duration > time) {
                    val position = tag.offsetTimems * 1.0f / duration
                    hotTagList.add(CustomSeekBar.Tag(position, tag))
                }
            }
            hotTags.set(hotTagList)

            // After the list is published, the first tag is shown right away.
            if (hotTagList.size > 0 && seekBarWrapper != null) {
                seekBarWrapper!!.showTag(hotTagList[0])
            }
        }
    }

    /**
     * Returns whether any tag was shown. When none was, applyProgram hides the bubble.
     */
    private fun shouldShowAudition(): Boolean {
        if (programShow == null) {
            Logger.e(TAG, "programShow is null")
            return false
        }

        val show = programShow
        val isAd = playerManager.getPlayController().isAuditionMode()
        return if (isAd) {
            showAuditionTag(show)
        } else if (seekBarWrapper != null) {
            seekBarWrapper!!.showFirstTag()
        } else false
    }

    private fun showAuditionTag(show: ProgramShow?): Boolean {
        var duration = 0
        var show = show
        // The audition tag is shown only when the stored duration is positive and the show is
        // valid, and the method then returns true. Otherwise it logs and returns false. The show
        // must be non-null, which the caller's null check ensures.
        if (this.duration <= 0 || !show!!.checkValid()) {
            Logger.d(TAG, "showAuditionTag: can't get duration")
        } else {
            if (this.duration > 0) {
                duration = this.duration
            } else if (show!!.checkValid()) {
                duration = show!!.getShowInfo().show!!.duration
            }
            if (seekBarWrapper != null) {
                seekBarWrapper!!.showAuditionTag(show, duration)
            }
            duration = 1
        }
        return duration != 0
    }

    private fun updateProgressState(show: ProgramShow) {
        val advertMediaPlayer = AdvertMediaPlayer.getInstance()
        advertVisible.set(!advertMediaPlayer.isPlaying() && playerManager.getPlayController().isActionEnabled(8))
        val playStatus = playStatus
        // Duration in seconds comes from the player while playing (state 1), and from the show
        // info otherwise.
        duration = if (playStatus == 1) {
            playerManager.getPlayController().getDuration() / 1000
        } else {
            show.getShowInfo().show!!.duration
        }
        val audioPlayer = AudioPlayerProxy.getInstance()
        // While audio is playing, listenedTime is 0, and it is only used in states 2 and 4.
        val listenedTime = if (audioPlayer.isPlaying()) 0 else playerManager.getPlayController().getSavedPosition(show.getID()) / 1000
        val progress: Float
        progress = if (playStatus == 2 || playStatus == 4) {
            if (listenedTime > 0 && duration > 0) {
                // A program that is not loaded shows its saved position: 60 s of 240 gives 0.25.
                listenedTime.toFloat() / duration
            } else {
                0f
            }
        } else {
            playerManager.getPlayController().getProgress()
        }
        if (playerManager.getPlayController().isAuditionMode() && PayUtils.isAuditionAvailable(show.getShowInfo()) && duration != 0) {
            // The audition range ends at the audition length's share of the duration: 60 of 240
            // gives 0.25.
            setProgressRange(0f, show.getShowInfo().show!!.auditionDuration.toFloat() / duration)
        } else {
            setProgressRange(0f, 1f)
        }
        this.progress.set(progress)
        ready.set(true)
        // Seconds are recomputed from the chosen fraction so the time text matches the bar.
        currentPosition = Math.round(progress * duration)
        updateTimeText(currentPosition, duration)
    }

    private fun setProgressRange(start: Float, end: Float) {
        auditionStart.set(start)
        auditionEnd.set(end)
    }

    private fun reportPlayEvent() {
        if (programShow != null) {
            CommentStatistics.report("10194", ResourceUtils.getShowId(programShow!!.getShowInfo()),
                    ResourceUtils.getAlbumId(programShow!!.getShowInfo()))
        }
    }

    companion object {

        private const val TAG = "PlayerPlayControlPanelShowVM"

        private fun checkShowProgram(program: IProgram?): Boolean {
            // True only for a valid program whose type is Show.
            return program != null && program.checkValid() && program.type() === IProgram.Type.Show
        }
    }
}
