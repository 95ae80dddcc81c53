/*
 * Prepares the player for a program passed in by the caller. init records the request and hands it
 * to one of two strategies, chosen by the program's type, and both strategies drive the shared
 * IPlayController. The broadcast strategy converts the program into a ProgramBroadcast, caches it
 * and replays it. The show strategy compares the program with the controller's current one and
 * either starts it fresh, pushing a mark time first, or seeks and resumes it. A strategy object is
 * kept while successive programs share a type, so anything it caches survives between calls.
 */
package zalrenix

import android.text.TextUtils
import com.tencent.radio.marktime.MarkTimeTag
import com.tencent.radio.playback.model.intelli.IntelliShowList
import com.tencent.radio.playback.model.intelli.ShowListBroadcast
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramBroadcast
import com.tencent.radio.playback.ui.controller.IPlayController
import com.tencent.radio.playback.ui.controller.TimerLogic
import com.tencent.radio.player.manager.IPlayerInitialManager
import java.util.concurrent.TimeUnit

/**
 * 用于初始化播放器
 */
class PlayerInitialManagerImpl(private val playController: IPlayController<IProgram>) : IPlayerInitialManager {
    /**
     * lateinit, so getInitProgram throws UninitializedPropertyAccessException until init has run
     * once.
     */
    private lateinit var mInitProgram: IProgram
    private var strategy: InitStrategy? = null
    private var markTag: MarkTimeTag? = null
    private var autoPlay = false

    override fun init(
        initProgram: IProgram,
        autoPlay: Boolean,
        force: Boolean,
        markTime: MarkTimeTag?
    ) {
        mInitProgram = initProgram
        this.autoPlay = autoPlay
        markTag = markTime
        val type = initProgram.type()
        // The strategy is reused while the type is unchanged, so BroadcastInitStrategy keeps its
        // cache. On the first call strategy is null, the test is true and a strategy is created.
        // Every type other than Broadcast gets ShowInitStrategy.
        if (type != strategy?.getType()) {
            strategy = if (initProgram.type() == IProgram.Type.Broadcast) {
                BroadcastInitStrategy(playController)
            } else {
                ShowInitStrategy(playController)
            }
        }
        strategy?.run {
            init(initProgram, autoPlay, force, markTime)
        }
    }

    override fun getInitProgram(): IProgram {
        return mInitProgram
    }

    override fun isAutoPlay(): Boolean {
        return autoPlay
    }

    interface InitStrategy {
        fun init(initProgram: IProgram, autoPlay: Boolean, force: Boolean, markTime: MarkTimeTag?)
        fun getType(): IProgram.Type
    }

    class BroadcastInitStrategy(private val playController: IPlayController<IProgram>) :
        InitStrategy {
        /**
         * Holds the last broadcast this strategy converted. Each new program is compared with it
         * to choose between a full setup and a plain replay.
         */
        private var broadcast: ProgramBroadcast? = null
        override fun getType(): IProgram.Type {
            return IProgram.Type.Broadcast
        }

        override fun init(
            initProgram: IProgram,
            autoPlay: Boolean,
            force: Boolean,
            markTime: MarkTimeTag?
        ) {
            // 需要播放的Program相关的广播
            if (force || !ResourceUtils.isSameProgram(initProgram, broadcast)) {
                // A full setup caches the broadcast, plays it, forwards it with event code 5 and
                // clears a current-show timer. If from returns null, nothing happens and the old
                // cache stays.
                ProgramBroadcast.from(initProgram)?.run {
                    broadcast = this
                    playBroadcast(this, autoPlay)
                    dispatchBroadcast(this)
                    stopTimerIfShowMode()
                }
            } else {
                // For the same program without force, only playback is repeated. The event is not
                // sent again and the timer is left alone.
                playBroadcast(broadcast!!, autoPlay)
            }
        }

        private fun playBroadcast(broadcast: ProgramBroadcast, autoPlay: Boolean) {
            // With autoPlay false nothing plays. A live broadcast plays directly. A non-live one
            // plays only when the intelli list is a ShowListBroadcast, and otherwise the call does
            // nothing.
            if (autoPlay) {
                if (broadcast.isLive) {
                    playController.playBroadcast(
                        broadcast.getBroadcastInfo(),
                        broadcast.getBroadcastType(),
                        IPlayController.PlaySource.PLAYER
                    )
                } else {
                    (playController.getIntelliShowList() as? ShowListBroadcast)?.run {
                        playController.playBroadcastShow(
                            broadcast.getBroadcastInfo(), broadcast.getBroadcastShow(),
                            broadcastShowList, IPlayController.PlaySource.PLAYER
                        )
                    }
                }
            }
        }

        private fun dispatchBroadcast(broadcast: ProgramBroadcast) {
            playController.handleEvent(5, broadcast, false, true)
        }

        private fun stopTimerIfShowMode() {
            // Only the current-show mode is changed, to SELECT_OFF_MODE with -1; other timer modes
            // keep running.
            if (playController.getTimerMode() == TimerLogic.EnumTimerMode.SELECT_CURRENT_SHOW_MODE) {
                playController.setTimerMode(TimerLogic.EnumTimerMode.SELECT_OFF_MODE, -1)
            }
        }
    }

    class ShowInitStrategy(private val playController: IPlayController<IProgram>) :
        InitStrategy {

        override fun getType(): IProgram.Type {
            return IProgram.Type.Show
        }

        override fun init(
            initProgram: IProgram,
            autoPlay: Boolean,
            force: Boolean,
            markTime: MarkTimeTag?
        ) {
            // Sameness here is judged against the controller's current program, not a cached one.
            // With the same program and autoPlay false, init does nothing.
            val program = playController.getCurrentProgram()
            // 当前已经初始化播放过程，或者强制重新初始化播放器
            if (force || !ResourceUtils.isSameProgram(program, initProgram)) {
                // The mark time reaches the controller before playback starts. With autoPlay
                // false, the program is still handed over through startPlay's event path.
                restoreMarkTime(markTime)
                playProgram(initProgram, autoPlay)
            } else {
                if (autoPlay) {
                    seekToMarkTime(initProgram, markTime)
                    playOrResume(initProgram)
                }
            }
        }

        private fun playProgram(program: IProgram, play: Boolean) {
            // Throws IllegalArgumentException when checkValid fails or the controller has no
            // intelli show list, before anything plays.
            program.takeIf { it.checkValid() } ?: throw IllegalArgumentException(
                "Program is invalid!"
            )
            val list = playController.getIntelliShowList() ?: throw IllegalArgumentException(
                "No available PlayList!"
            )
            val currentProgram = playController.getCurrentProgram()
            var localProgram: IProgram? = null
            // The lookup runs only for a program other than the current one. A forced re-init of
            // the current program therefore plays the passed object, and a null lookup result
            // falls back to it as well.
            if (!ResourceUtils.isSameProgram(program, currentProgram)) {
                localProgram = findAvailableProgram(program.getID(), list)
            }
            startPlay(localProgram ?: program, play)
        }

        private fun findAvailableProgram(programId: String, list: IntelliShowList): IProgram? {
            return list.getAvailableDataList().run {
                var program: IProgram? = null
                // The loop scans all of currentShadow without stopping, so the last valid entry
                // with the ID wins. A null currentShadow or no match gives null.
                currentShadow?.forEach {
                    if (ResourceUtils.isSameProgramId(programId, it) && ResourceUtils.isProgramValid(it)) {
                        program = it
                    }
                }
                program
            }
        }

        private fun startPlay(program: IProgram, play: Boolean) {
            if (play) {
                playOrResume(program)
            } else {
                playController.handleEvent(
                    5,
                    program,
                    false,
                    true
                )
            }
        }

        private fun playOrResume(program: IProgram) {
            // Code 3 resumes playback and forwards the program with event 5. Code 2 starts the
            // program with the flag set. Any other code leaves playback untouched.
            when (playController.getPlayState(program.getID())) {
                3 -> {
                    playController.resume()
                    playController.handleEvent(
                        5,
                        program,
                        false,
                        true
                    )
                }
                2 -> playController.playProgramWithFlag(
                    program,
                    IPlayController.PlaySource.PLAYER,
                    true
                )
            }
        }

        private fun seekToMarkTime(program: IProgram, tag: MarkTimeTag?) {
            // This acts only when the tag belongs to this program. Codes 2 and 4 load the URL at
            // the mark, and other codes seek. For example, markTime 75 becomes 75000 ms.
            if (tag != null && TextUtils.equals(program.getID(), tag.showId)) {
                when (playController.getPlayState(program.getID())) {
                    2, 4 ->
                        // 自己播放
                        playController.playUrl(tag.showId, secondsToMillis(tag.markTime))
                    else ->
                        // 托管播放
                        playController.seekTo(secondsToMillis(tag.markTime), false)
                }
            }
        }

        private fun restoreMarkTime(tag: MarkTimeTag?) {
            // 提前设置标记时间
            tag?.run {
                // Unlike seekToMarkTime, this does not check the tag's showId against the program
                // being started.
                playController.playUrl(tag.showId, secondsToMillis(tag.markTime))
            }
        }
    }

    companion object {
        fun secondsToMillis(seconds: Int): Int {
            // For example, 90 seconds gives 90000. The Long is narrowed with toInt, so values fit
            // only up to 2147483 seconds.
            return TimeUnit.SECONDS.toMillis(seconds.toLong()).toInt()
        }
    }
}
