/*
 * Turns the play controller's state callbacks into one-shot answers for callers of play. A
 * DataHolder tracks the current program, a state code and whether its answer was sent. Listeners
 * are held weakly and keyed by hashCode. They get onProgramStart when the load ends, or
 * onProgramStop if another program replaces it while it is pending. A load ends on the next
 * buffering, start, playing-change or error callback, or through a check run 500 ms after loading
 * begins and then every 2000 ms while the controller reports code 4.
 */
package zalrenix

import android.os.Looper
import android.util.SparseArray
import androidx.annotation.MainThread
import com.tencent.component.media.MediaPlayerErrorCode
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.ui.controller.IPlayController
import zalrenix.PlayerEventSource.PlayerListener
import java.lang.ref.WeakReference

/**
 * 控制播放状态监听
 */
@MainThread
class PlayerProgramStateManager(private val playController: IPlayController<IProgram>) :
    PlayerStateListener,
    PlayerEventSource {
    // 维护播放器callback
    private val listeners = SparseArray<WeakReference<PlayerListener>>()
    /**
     * Set whenever a check is scheduled, and used only to log how long a load has waited.
     */
    private var lastPrepareTime = 0L
    private val handler = MessageHandler(Looper.getMainLooper())
    /**
     * Does nothing without a holder. Controller code 4 keeps waiting and reschedules the check;
     * any other code finishes the load.
     */
    private val checkLoadingRunnable = Runnable {
        // 播放时已经在播放缓冲等状态
        dataHolder?.program?.run {
            if (!isPlayingProgram(this)) {
                finishLoadIfPending()
            } else {
                logStillPreparing()
            }
        }
    }

    private var dataHolder: DataHolder? = null

    init {
        // 播放状态监听
        playController.addListener(this)

        // 保持与当前播放节目相同
        playController.getCurrentProgram()?.run {
            // Seeds the holder from what the controller already plays, not yet dispatched. With no
            // current program, the holder stays null until play or a program change.
            dataHolder = DataHolder(
                this, playController.getPlayState(getID()),
                false
            )
        }
    }

    /**
     * 如果节目和当前播放状态不一致，先注册监听器，然后调起播放/准备播放
     * 如果节目状态已经是播放状态，则直接进行回调处理[PlayerEventSource.PlayerListener.onProgramStart]
     * @param program 播放节目
     * @param listener 状态监听回调
     */
    override fun play(program: IProgram, listener: PlayerListener) {
        // With a holder, only the same program still at code 4 and not yet dispatched registers the
        // listener; every other call answers immediately. The holder is never replaced here.
        val holder = dataHolder
        // 同步节目/状态
        if (holder != null) {
            // 同一节目正在加载
            if (!ResourceUtils.isSameProgram(program, holder.program)) {
                listener.onProgramStart(program)
                return
            } else if (holder.state != 4 || holder.hasDispatched) {
                listener.onProgramStart(program)
                return
            }
        } else {
            // 直接播放
            dataHolder = DataHolder(program)
            // Here the holder starts at code 4. Codes 3 and 1 answer at once; any other code
            // registers the listener and waits.
            when (val state = playController.getPlayState(program.getID())) {
                3,
                1 -> {
                    // 已经准备好或者正在播放
                    dataHolder?.state = state
                    listener.onProgramStart(program)
                    return
                }
            }
        }
        // A listener with an equal hashCode replaces an earlier entry. A weakly held listener that
        // has been collected is skipped on dispatch.
        listeners.put(listener.hashCode(), WeakReference(listener))

        // Restarts the 500 ms check and resets the wait timer.
        postLoadCheck()
    }

    /**
     * 移除对应透传监听回调
     * @param listener 播放控制层监听回调
     */
    override fun setListener(listener: PlayerListener) {
        // Removal uses the same hashCode key that play used.
        listeners.remove(listener.hashCode())
    }

    /**
     * 缓冲中
     */
    override fun onBuffering() {
        // Each state callback records a code and ends a pending load: buffering sets 1, start sets
        // 3, and a playing change or error sets 2 whatever the flag.
        dataHolder?.state = 1
        finishLoadIfPending()
    }

    override fun onCompletion() {

    }

    /**
     * 准备就绪
     */
    override fun onStart4() {
        dataHolder?.state = 3
        finishLoadIfPending()
    }

    override fun onPlayingChanged(playing: Boolean) {
        dataHolder?.state = 2
        finishLoadIfPending()
    }

    override fun onError(code: MediaPlayerErrorCode?) {
        dataHolder?.state = 2
        finishLoadIfPending()
    }

    override fun onProgramChanged(newProgram: IProgram) {
        Logger3.debug(TAG, "program change: ${newProgram.getPlayName()}")
        val holder = dataHolder
        // 播放节目已经改变
        holder?.run {
            val isSameProgram = ResourceUtils.isSameProgram(this.program, newProgram)
            // 是同一个节目，同一次播放
            if (isSameProgram) {
                return
            } else if (!isSameProgram
                // 之前节目为播放加载节目
                && this.state == 4
                && !hasDispatched
            ) {
                hasDispatched = true
                notifyLoadCanceled(this.program)
            }
        }

        // 更新节目
        startNewProgramLoad(newProgram)
    }

    /**
     * @param program 新的播放节目
     */
    private fun startNewProgramLoad(program: IProgram) {
        // The new program starts at code 4, not dispatched. A controller code other than 2 or 4
        // finishes it at once; otherwise the 500 ms check decides.
        dataHolder = DataHolder(program, 4, false)
        val state = playController.getPlayState(program.getID())
        if (state != 2 && state != 4) {
            dataHolder?.state = state
            finishLoadIfPending()
        } else {
            postLoadCheck()
        }
    }

    override fun onProgressChanged(position: Int, duration: Int) {

    }

    override fun onSpeedChanged(speed: Float) {

    }

    override fun onStateChanged(state: Int) {

    }

    fun release() {
        playController.removeListener(this)
        // dataHolder is left as it is.
        handler.removeCallbacks(checkLoadingRunnable)
        listeners.clear()
    }

    /**
     * 记录开始准备的时间，并延迟检测节目加载状态
     */
    private fun postLoadCheck() {
        lastPrepareTime = System.currentTimeMillis()
        // 延迟500ms再检测播放
        handler.removeCallbacks(checkLoadingRunnable)
        // Removing the pending check first keeps at most one check queued.
        handler.postDelayed(checkLoadingRunnable, 500L)
    }

    /**
     * 是否在播放当前的节目
     */
    private fun isPlayingProgram(program: IProgram): Boolean {
        return playController.getPlayState(program.getID()) == 4
    }


    /**
     * 当前没有播放，且没有处理状态回调，则进行结束处理
     */
    private fun finishLoadIfPending() {
        val holder = dataHolder
        // hasDispatched makes each holder answer once; later callbacks for the same holder do
        // nothing.
        if (holder != null && !holder.hasDispatched) {
            handler.removeCallbacks(checkLoadingRunnable)
            holder.hasDispatched = true
            notifyLoadFinished(holder.program)
        }
    }

    private fun notifyLoadFinished(program: IProgram) {
        Logger3.debug(TAG, "load finished: ${program.getPlayName()}")
        for (i in 0 until listeners.size()) {
            val listener = listeners.valueAt(i).get()
            listener?.onProgramStart(program)
        }
        // Listeners are one-shot, since the map is emptied after each dispatch; a later load needs
        // a new play call.
        listeners.clear()
    }

    private fun notifyLoadCanceled(program: IProgram) {
        Logger3.debug(TAG, "load canceled: ${program.getPlayName()}")
        for (i in 0 until listeners.size()) {
            val listener = listeners.valueAt(i).get()
            listener?.onProgramStop(program)
        }
        listeners.clear()
    }

    /**
     * 节目仍在准备中时记录耗时，并延迟再次检测
     */
    private fun logStillPreparing() {
        // This runs from the check itself, which is no longer queued, so posting again without
        // removing leaves a single pending check.
        val timeDelay = System.currentTimeMillis() - lastPrepareTime
        Logger3.debug("$TAG", "still preparing, cost: $timeDelay ms")
        // 修改延时检测时间
        handler.postDelayed(checkLoadingRunnable, 2000)
    }

    companion object {
        private const val TAG = "PlayerProgramStateManager"
    }

    /**
     * 控制栏监听播放状态时进行节目状态封装
     * @param program 已经调起的播放节目
     * @param state 节目的播放状态
     * @param hasDispatched 是否已经发送对应播放回调
     */
    private data class DataHolder(
        val program: IProgram,
        var state: Int = 4,
        var hasDispatched: Boolean = false
    )
}
