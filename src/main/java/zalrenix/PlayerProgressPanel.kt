/*
 * Assembles the playback progress area. It owns the info, panel, control, audition tips and hot
 * tag presenters, and swaps the progress panel between a broadcast and a show variant as the
 * program type changes. The initial program is applied in init; later programs arrive through a
 * play controller listener registered in onCreate and removed in onDestroy. The seek bubble and
 * audition tips share the bar area with the hot tag, and each hides the others when it appears.
 */
package zalrenix

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.tencent.radio.R
import com.tencent.radio.playback.model.program.IProgram

/**
 * 播放UI界面，包括seek bar
 */
class PlayerProgressPanel(mPlayerManager: PlayerManager) : LifecycleComposite {

    private val playerManager = mPlayerManager
    val infoPresenter = PlayerProgramInfoVM(playerManager)
    val panelController = PlayerPanelController(playerManager)
    val controlPresenter = PlayerMultiPanelViewModel(playerManager)
    val seekBarPresenter = PlayerAuditionTipsViewModel(playerManager)
    val bottomPresenter = HotTagVM(playerManager.playController)

    val currentPanel = ObservableField<ProgressPresenterBase>()
    val seekBubbleVisible = ObservableBoolean()
    val isBroadcast = ObservableBoolean()
    val seekBubbleText = ObservableField<String>()

    // 当前面板可能随节目类型变化，每次都重新组装
    override val children: List<LifecycleObserver2>
        get() = currentPanel.get()?.let {
            // The list is built on each access, so lifecycle dispatch reaches whichever panel is
            // current at that moment and leaves it out while none is set.
            listOf<LifecycleObserver2>(infoPresenter, panelController, controlPresenter, it)
        } ?: listOf<LifecycleObserver2>(infoPresenter, panelController, controlPresenter)

    private val programListener = object : PlayerListenerAdapter() {
        override fun onProgramChanged(newProgram: IProgram) {
            applyProgram(newProgram)
            refreshVisibility()
        }
    }

    init {
        // This runs at construction, before onCreate registers the listener, so the panel already
        // matches the starting program.
        val program = playerManager.playerInitialManager.getInitialProgram()
        infoPresenter.updateProgram(program)
        controlPresenter.onProgramChanged(program)
        refreshVisibility()
        applyProgram(program)
    }

    override fun onCreate() {
        super.onCreate()
        playerManager.playController.addListener(programListener)
    }

    override fun onDestroy() {
        super.onDestroy()
        playerManager.playController.removeListener(programListener)
    }

    private fun applyProgram(program: IProgram) {
        when (program.type()) {
            IProgram.Type.Broadcast -> {
                isBroadcast.set(true)
                playerManager.playerState.setEnabled(false)
                // The panel is replaced only when the type changes, so consecutive broadcast
                // programs keep the same panel instance and its state.
                if (currentPanel.get() !is BroadcastPlayControlPanel) {
                    currentPanel.set(BroadcastPlayControlPanel(playerManager))
                }
            }
            IProgram.Type.Show -> {
                isBroadcast.set(false)
                playerManager.playerState.setEnabled(true)
                if (currentPanel.get() !is ProgressPresenter) {
                    currentPanel.set(ProgressPresenter(playerManager))
                }
            }
            else -> {
            }
        }
        // The callback is re-attached on every program change, which replaces any callback set
        // earlier through setPanelCallback. Other program types leave the flags and panel
        // unchanged but still reach this line.
        currentPanel.get()?.setCallback(bottomPresenter)
    }

    /**
     * 显示seek进度提示
     */
    fun showSeekBubble(progress: Int, duration: Int) {
        this.seekBubbleVisible.set(true)
        // Progress and duration are each passed through formatDuration and inserted into the
        // bubble string resource.
        val string = RadioUtil.getFormattedString(R.string.player_seek_bar_bubble_text, TimeFormatUtils.formatDuration(progress), TimeFormatUtils.formatDuration(duration))
        this.seekBubbleText.set(string)

        // 隐藏试听时间提示
        seekBarPresenter.hideTips()
        // 隐藏进度条标签
        bottomPresenter.hideTag()
    }

    /**
     * 试听时显示试听时间提示
     */
    fun refreshVisibility() {
        seekBarPresenter.updateTips()
        // Tips take priority: updateTips decides tip visibility first, and only a visible tip
        // hides the bubble and the tag.
        if (seekBarPresenter.tipsVisible.get()) {
            // 隐藏seek bubble
            hideSeekBubble()
            bottomPresenter.hideTag()
        }
    }

    /**
     * 隐藏seek进度提示
     */
    fun hideSeekBubble() {
        this.seekBubbleVisible.set(false)
    }

    /**
     * 设置回调
     */
    fun setPanelCallback(callback: ProgressPresenterBase.ProgressCallback) {
        this.currentPanel.get()?.setCallback(callback)
    }

    /**
     * 设置点击事件
     */
    fun setInfoClickListener(bindingClickListener: View.OnClickListener) {
        this.infoPresenter.setClickListener(bindingClickListener)
    }

    /**
     * 设置购买点击事件（试听提示的购买按钮）
     */
    fun setPayClickListener(listener: View.OnClickListener) {
        this.seekBarPresenter.setPayClickListener(listener)
    }
}
