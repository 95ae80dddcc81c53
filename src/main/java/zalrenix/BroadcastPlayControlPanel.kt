/*
 * Drives the play controls and progress bar for a broadcast program, with an on-demand mode where
 * the seek bar maps to a position in the show and a live mode where progress comes from server
 * time measured against the show's start and end. The constructor and the player's program-change
 * callback both go through onProgramChanged. It resolves a ProgramBroadcast, sets visibility and
 * seek handling for the play state, and recomputes startTime, endTime and durationMs in
 * refreshProgress. playerListener is attached in onCreate only for a ShowListBroadcast and is
 * removed in onDestroy. While a live program buffers, a runnable is posted with a five-second
 * delay to restart live timing, and the timing flag pairs each start with a stop.
 */
package zalrenix

import EVBEBEX.BroadcastShow
import android.text.TextUtils
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import com.tencent.component.media.MediaPlayerErrorCode
import com.tencent.radio.R
import com.tencent.radio.common.widget.CustomSeekBar
import com.tencent.radio.playback.model.intelli.ShowListBroadcast
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramBroadcast
import com.tencent.radio.playback.ui.controller.IPlayController
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * progress, currentTimeText, seekBarListener, playState and the other observables are not declared
 * here and are inherited from ProgressPresenterBase, which also receives playerManager.
 */
class BroadcastPlayControlPanel(playerManager: PlayerManager) : ProgressPresenterBase(playerManager) {
    private var programBroadcast: ProgramBroadcast? = null
    private var broadcastShowList: ArrayList<BroadcastShow>? = null
    /**
     * True between startTiming and stopTiming, so the runnable is not posted twice and an alarm is
     * only cancelled when timing was started.
     */
    private var timing: Boolean = false
    /**
     * startTime, endTime and durationMs are the show's bounds in milliseconds, set by
     * refreshProgress from the show's second-based times. durationMs stays 0 until a show is
     * known.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var durationMs: Long = 0
    /**
     * Offset in milliseconds from startTime picked by a drag. It is set to -1 when a touch starts,
     * so releasing without moving sends no seek.
     */
    private var seekPosition: Int = 0
    /**
     * Set while the user holds the seek bar. During that time onProgressChanged stops overwriting
     * progress, and drag positions go to progressCallback instead of being seeked.
     */
    @Volatile
    private var seeking: Boolean = false
    /**
     * Reused by secondsOfDay and created on first use.
     */
    private var date: Date? = null

    /**
     * Reads programBroadcast when it runs, not when it was posted, so it acts on whatever program
     * is current five seconds after startTiming.
     */
    private val timingRunnable: Runnable = Runnable {
        val broadcast = this@BroadcastPlayControlPanel.programBroadcast
        if (broadcast != null) {
            BroadcastTiming.cancelAlarm(broadcast.broadcastInfo)
            BroadcastTiming.startLiveTiming(broadcast.broadcastInfo)
        }
    }
    private val playerListener: PlayerListener = object : PlayerListenerAdapter() {
        // Only live programs start timing here. startTiming checks isLive and the flag again.
        override fun onBuffering() {
            if (this@BroadcastPlayControlPanel.programBroadcast != null) {
                if (this@BroadcastPlayControlPanel.programBroadcast!!.isLive) {
                    this@BroadcastPlayControlPanel.startTiming()
                }
            }
        }

        // Playback starting, a play-state flip or an error all stop timing and cancel the current
        // live broadcast's alarm, whatever the new state is.
        override fun onStart() {
            this@BroadcastPlayControlPanel.stopTiming(this@BroadcastPlayControlPanel.programBroadcast)
        }

        override fun onPlayingChanged(isPlaying: Boolean) {
            this@BroadcastPlayControlPanel.stopTiming(this@BroadcastPlayControlPanel.programBroadcast)
        }

        override fun onProgressChanged(currentPosition: Int, max: Int) {
            // A max of 0 would give a non-finite ratio, and skipping updates during a drag keeps
            // the thumb from being pulled back.
            if (max != 0 && this@BroadcastPlayControlPanel.programBroadcast != null && !this@BroadcastPlayControlPanel.seeking) {
                if (this@BroadcastPlayControlPanel.isDemand) {
                    // Progress is the position over max, and the shown time is startTime plus the
                    // position. For example, a position of 90000 ms shows the time 90 seconds
                    // after the show starts.
                    this@BroadcastPlayControlPanel.progress.set(currentPosition.toFloat() * 1.0f / max.toFloat())
                    this@BroadcastPlayControlPanel.currentTimeText.set(TimeFormatUtils.formatTime(this@BroadcastPlayControlPanel.startTime + currentPosition.toLong()))
                    return
                }
                // Live progress ignores the player position and uses the server time elapsed since
                // startTime over durationMs, capped at 1. Forty-five minutes into a one-hour show
                // gives 0.75. Before the start, or with no duration, nothing is updated.
                val serverTime = TimeCheckManager.getInstance().serverTimeMillis
                if (serverTime >= this@BroadcastPlayControlPanel.startTime && this@BroadcastPlayControlPanel.durationMs > 0) {
                    val f = (serverTime - this@BroadcastPlayControlPanel.startTime) * 1.0f / this@BroadcastPlayControlPanel.durationMs
                    this@BroadcastPlayControlPanel.progress.set(if (f <= 1.0f) f else 1.0f)
                    this@BroadcastPlayControlPanel.currentTimeText.set(TimeFormatUtils.formatTime(serverTime))
                }
            }
        }

        override fun onProgramChanged(program: IProgram) {
            this@BroadcastPlayControlPanel.onProgramChanged(program)
        }

        override fun onError(error: MediaPlayerErrorCode?) {
            this@BroadcastPlayControlPanel.stopTiming(this@BroadcastPlayControlPanel.programBroadcast)
        }
    }

    // Runs after the properties above are initialised, since it may post timingRunnable.
    init {
        // Expects the controller to already have a current program, because a null here fails the
        // cast.
        val program = playerManager.getPlayController().getCurrentProgram() as IProgram
        onProgramChanged(program)
        refreshProgress()
        initAccessibility()
    }

    override fun onCreate() {
        this.seekTags.set(null)
        this.volume.set(0.0f)
        val playList = this.playerManager.getPlayController().getIntelliShowList()
        // Player callbacks are only received when the list is a ShowListBroadcast with broadcast
        // info. Otherwise the error is logged and the listener is never added.
        if (playList is ShowListBroadcast) {
            val bInfo = (playList as ShowListBroadcast).getBroadcastInfo()
            if (bInfo == null) {
                Logger.error("PlayerPlayControlPanelBroadcastVM", "showList is not ShowListBroadcast || BroadcastInfo can not be null, finishing self...")
                return
            }
            this.broadcastShowList = (playList as ShowListBroadcast).getBroadcastShowList()
            this.playerManager.getPlayController().addListener(this.playerListener)
            return
        }
        Logger.error("PlayerPlayControlPanelBroadcastVM", "showList is not ShowListBroadcast || BroadcastInfo can not be null, finishing self...")
    }

    override fun onDestroy() {
        // Cancels timing for the current broadcast and any pending timing post before detaching
        // from player callbacks.
        stopTiming(this.programBroadcast)
        MainThreadUtils.removeFromMain(this.timingRunnable)
        this.playerManager.getPlayController().removeListener(this.playerListener)
    }

    override fun onPlayClick(v: View) {
        // State 1 pauses, 2 starts the current program again through playCurrent, 3 resumes or
        // refreshes the live room list, and 4 stops. Other states do nothing, but the click is
        // still reported.
        when (this.playState) {
            1 -> this.playerManager.getPlayController().pause(true)
            2 -> playCurrent()
            3 -> {
                if (LiveRoomShowListManager.isPlayingLiveRoom()) {
                    LiveRoomShowListManager.getInstance().refresh()
                } else {
                    this.playerManager.getPlayController().resume()
                }
            }
            4 -> this.playerManager.getPlayController().stop(true)
        }
        reportClick()
    }

    override fun onProgramChanged(program: IProgram) {
        // The previous broadcast is kept so handleStateChange can cancel its alarm. If the program
        // cannot be turned into a ProgramBroadcast, the field is left null and the rest of the
        // panel is not refreshed.
        val oldBroadcast = this.programBroadcast
        this.programBroadcast = ProgramBroadcast.from(program)
        if (this.programBroadcast == null) {
            Logger.error("PlayerPlayControlPanelBroadcastVM", "mProgramBroadcast is null")
            return
        }
        // The id change is only signalled for programs that have a url.
        if (!TextUtils.isEmpty(this.programBroadcast!!.url)) {
            this.onProgramIdChanged(this.programBroadcast!!.id)
        }
        val playState = queryPlayState(this.programBroadcast!!.id)
        handleStateChange(playState, this.programBroadcast!!, oldBroadcast)
        sendProgressBroadcast(playState)
        refreshProgress()
    }

    /**
     * In states 1 and 4, a live program starts timing, and a non-live one stops it with the
     * previous broadcast so that broadcast's alarm is cancelled if it was live. Other states leave
     * timing alone.
     */
    private fun handleStateChange(playState: Int, currentBroadcast: ProgramBroadcast, oldBroadcast: ProgramBroadcast?) {
        when (playState) {
            1, 4 -> if (currentBroadcast.isLive) {
                startTiming()
            } else {
                stopTiming(oldBroadcast)
            }
        }
    }

    private fun sendProgressBroadcast(playState: Int) {
        var temp: Float
        // States 2 and 4 reset progress to 0. Other states take the controller's getProgress() value
        // as progress.
        if (playState == 2 || playState == 4) {
            temp = 0.0f
        } else {
            temp = this.playerManager.getPlayController().getProgress()
        }
        this.progress.set(temp)
        // Live programs hide duration and seek bar but keep their layout space, and drop the seek
        // listener.
        if (this.isDemand) {
            this.durationVisibility.set(View.VISIBLE)
            this.seekBarVisibility.set(View.VISIBLE)
            this.auditionEnabled.set(true)
            this.playVisible.set(true)
            bindSeekBarListener()
            return
        }
        this.durationVisibility.set(View.INVISIBLE)
        this.seekBarVisibility.set(View.INVISIBLE)
        this.auditionEnabled.set(false)
        this.playVisible.set(false)
        this.seekBarListener.set(null)
    }

    private fun bindSeekBarListener() {
        this.seekBarListener.set(object : CustomSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(view: CustomSeekBar, progressf: Float, fromUser: Boolean) {
                if (fromUser) {
                    // The seek span is the show length, falling back to the program's own duration
                    // when no show times are known. A two-hour show, 7,200,000 ms, dragged to 0.25
                    // gives seekPosition 1,800,000, which is thirty minutes after the start.
                    var duration = (this@BroadcastPlayControlPanel.endTime - this@BroadcastPlayControlPanel.startTime).toInt()
                    val currentProgram = this@BroadcastPlayControlPanel.playerManager.getPlayController().getCurrentProgram()
                    if (currentProgram != null) {
                        if (duration > 0) {
                            duration = duration
                        } else {
                            duration = currentProgram.getDuration().toInt()
                        }
                    }
                    this@BroadcastPlayControlPanel.seekPosition = (duration.toFloat() * progressf).roundToInt()
                    this@BroadcastPlayControlPanel.currentTimeText.set(TimeFormatUtils.formatTime(this@BroadcastPlayControlPanel.startTime + this@BroadcastPlayControlPanel.seekPosition.toLong()))
                    // A user change outside a drag is sent at once. During a drag only the
                    // callback hears about it, getting the seconds of day of the drag point and of
                    // the show end.
                    if (!this@BroadcastPlayControlPanel.seeking) {
                        sendSeekPosition(this@BroadcastPlayControlPanel.seekPosition)
                    } else {
                        val callback = this@BroadcastPlayControlPanel.progressCallback
                        if (callback != null) {
                            callback.onProgressChanged(this@BroadcastPlayControlPanel.secondsOfDay(this@BroadcastPlayControlPanel.startTime + this@BroadcastPlayControlPanel.seekPosition.toLong()), this@BroadcastPlayControlPanel.secondsOfDay(this@BroadcastPlayControlPanel.endTime))
                        }
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: CustomSeekBar) {
                // Setting -1 makes onStopTrackingTouch skip the seek unless a move set a real
                // position in between.
                this@BroadcastPlayControlPanel.seeking = true
                this@BroadcastPlayControlPanel.seekPosition = -1
            }

            override fun onStopTrackingTouch(seekBar: CustomSeekBar) {
                // The flag is cleared before sending, so later progress updates move the bar
                // again. The last drag position is then sent, and the callback is told the drag
                // finished.
                this@BroadcastPlayControlPanel.seeking = false
                if (this@BroadcastPlayControlPanel.seekPosition >= 0) {
                    sendSeekPosition(this@BroadcastPlayControlPanel.seekPosition)
                }
                val callback = this@BroadcastPlayControlPanel.progressCallback
                if (callback != null) {
                    callback.onProgressFinished()
                }
            }

            private fun sendSeekPosition(pos: Int) {
                // States 2 and 4 restart the current program at pos through playUrl. Other states
                // pass pos to seekTo, and the shown time is updated first.
                when (this@BroadcastPlayControlPanel.playState) {
                    2, 4 -> {
                        val programBroadcast = this@BroadcastPlayControlPanel.playerManager.getPlayController().getCurrentProgram()
                        if (programBroadcast != null) {
                            this@BroadcastPlayControlPanel.playerManager.getPlayController().playUrl(programBroadcast.getID(), pos)
                        }
                    }
                    else -> {
                        this@BroadcastPlayControlPanel.currentTimeText.set(TimeFormatUtils.formatTime(this@BroadcastPlayControlPanel.startTime + pos.toLong()))
                        this@BroadcastPlayControlPanel.playerManager.getPlayController().seekTo(pos, true)
                    }
                }
            }
        })
    }

    /**
     * Gives the seconds since local midnight, read through Date getters that use the default time
     * zone. For example, 14:05:09 gives 14*3600 + 5*60 + 9 = 50709.
     */
    private fun secondsOfDay(timeStamp: Long): Int {
        var date = this.date
        if (date == null) {
            date = Date(timeStamp)
            this.date = date
        }
        this.date!!.setTime(timeStamp)
        return (TimeUnit.HOURS.toSeconds(this.date!!.getHours().toLong()) + TimeUnit.MINUTES.toSeconds(this.date!!.getMinutes().toLong()) + this.date!!.getSeconds().toLong()).toInt()
    }

    private fun playCurrent() {
        // Fills broadcastShowList lazily from the show list's BroadcastInfoProvider when onCreate
        // did not set it.
        if (this.broadcastShowList == null) {
            val infoProvider = this.playerManager.getPlayController().getIntelliShowList().getAbility(BroadcastInfoProvider::class.java)
            if (infoProvider != null) {
                this.broadcastShowList = infoProvider.getBroadcastShowList()
            }
        }
        if (this.programBroadcast != null) {
            // Live programs replay the broadcast itself, while others replay their specific show
            // together with the show list.
            if (this.programBroadcast!!.isLive) {
                this.playerManager.getPlayController().playBroadcast(this.programBroadcast!!.broadcastInfo, this.programBroadcast!!.broadcastType, IPlayController.PlaySource.PLAYER)
            } else {
                this.playerManager.getPlayController().playBroadcastShow(this.programBroadcast!!.broadcastInfo, this.programBroadcast!!.broadcastShow, this.broadcastShowList, IPlayController.PlaySource.PLAYER)
            }
        }
    }

    private fun refreshProgress() {
        var broadcastShow: BroadcastShow? = null
        // Without a show this does nothing, and the earlier times and texts stay as they were.
        if (this.programBroadcast != null) {
            broadcastShow = this.programBroadcast!!.broadcastShow
        }
        if (broadcastShow != null) {
            this.startTime = RadioUtil.secondsToMillis(broadcastShow.startTime)
            this.endTime = RadioUtil.secondsToMillis(broadcastShow.endTime)
            this.durationMs = this.endTime - this.startTime
            var currentTime: Long
            // The on-demand branch adds the controller's getQualityLevel value to startTime for
            // the shown time, and takes progress from getProgress.
            if (this.programBroadcast!!.isDemand) {
                currentTime = this.startTime + this.playerManager.getPlayController().getQualityLevel().toLong()
                this.currentTimeText.set(TimeFormatUtils.formatTime(currentTime))
                this.progress.set(this.playerManager.getPlayController().getProgress())
            } else {
                // Live progress is the server time elapsed since startTime over durationMs.
                currentTime = TimeCheckManager.getInstance().serverTimeMillis
                this.currentTimeText.set(TimeFormatUtils.formatTime(currentTime))
                this.progress.set((currentTime - this.startTime) * 1.0f / this.durationMs)
            }
            this.totalTimeText.set(TimeFormatUtils.formatTime(this.endTime))
        }
    }

    private fun startTiming() {
        // Does nothing when timing is already on or the program is not live. The pending post is
        // removed first, so only one delayed run is ever queued.
        if (!this.timing && this.programBroadcast != null && this.programBroadcast!!.isLive) {
            Logger.debug("PlayerPlayControlPanelBroadcastVM", "startTiming()")
            MainThreadUtils.removeFromMain(this.timingRunnable)
            MainThreadUtils.postDelayedToMain(this.timingRunnable, 5000)
            this.timing = true
        }
    }

    /**
     * Clears the flag and cancels the given broadcast's alarm if that broadcast is live. A
     * runnable already posted stays queued until it runs or until onDestroy removes it.
     */
    private fun stopTiming(oldBroadcast: ProgramBroadcast?) {
        if (this.timing) {
            Logger.debug("PlayerPlayControlPanelBroadcastVM", "stopTiming()")
            if (oldBroadcast != null && oldBroadcast.isLive) {
                BroadcastTiming.cancelAlarm(oldBroadcast.broadcastInfo)
            }
            this.timing = false
        }
    }

    /**
     * Requires programBroadcast to be set, because the !! throws when it is null.
     */
    private val isDemand: Boolean
        get() {
            return this.programBroadcast!!.isDemand
        }

    private fun reportClick() {
        // The click is reported only while a broadcast program is set.
        if (this.programBroadcast != null) {
            ReportUtil.reportClick("10194", null, null)
        }
    }

    override fun initAccessibility() {
        this.accessibilityDelegate = (object : View.AccessibilityDelegate() {
            // The progress description uses the current time, and only when the current program is
            // a valid broadcast. Otherwise the default node info is kept.
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                val program = playerManager.getPlayController().currentProgram as IProgram?
                if (!BroadcastPlayControlPanel.isPlayable(program)) {
                    return
                }
                info.contentDescription = RadioUtil.getFormattedString(R.string.desc_broadcast_progress, TimeFormatUtils.getCurrentTime())
            }
        })
    }

    companion object {

        @JvmStatic
        private fun isPlayable(program: IProgram?): Boolean {
            return program != null && program.checkValid() && program.type() === IProgram.Type.Broadcast
        }
    }
}
