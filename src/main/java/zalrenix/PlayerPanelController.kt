/*
 * Coordinates the items of the ad and interaction panel. Player, playback and command events are
 * fanned out to each child item, and after most of them the controller picks the first eligible
 * child and animates it in. The switcher remembers the active item and plays the new item's show
 * animation together with the old item's hide animation. It deactivates the old item only when
 * that animation ends. The controller registers itself with the player state, play controller and
 * command dispatcher in onCreate, and removes itself from the player state and play controller in
 * onDestroy.
 */
package zalrenix

import android.animation.Animator
import android.animation.AnimatorSet
import android.os.Bundle
import com.tencent.radio.playback.model.program.IProgram
import android.animation.AnimatorListenerAdapter

/**
 * 广告、互动区域面板的View Model
 */
class PlayerPanelController(mPlayerManager: PlayerManager) :
        PlaybackListener,
        CommandDispatcher.CommandListener,
        PlayerControlPanel.Listener,
        LifecycleComposite {

    private val playerManager = mPlayerManager
    val headerItem = ItemAnimationHelper()
    val sideItem = ItemPressAnimator()
    private val animItem = ItemAnimator()
    val shareItem = GdtAdViewModel(playerManager, headerItem)
    val seekItem = PlayerPageViewModel(playerManager, sideItem)
    val gameCenterItem = MiniGameEntryPresenter(playerManager, animItem)
    /**
     * List order is priority: updateAnimation scans the list front to back and the first eligible
     * item wins.
     */
    override val children: List<PanelItem> = listOf(shareItem, seekItem)
    private val animSwitcher = ItemSwitcher()

    /**
     * Both listeners just re-run updateAnimation; the flag they receive is not used to choose an
     * item.
     */
    init {
        shareItem.setListener(object : GdtAdViewModel.AdStateListener {
            override fun onAdStateChanged(enabled: Boolean) {
                refreshFromHeader(enabled)
            }
        })

        gameCenterItem.setListener(object : MiniGameEntryPresenter.MiniGameStateListener {
            override fun onGameStateChanged(enabled: Boolean) {
                refreshFromGame(enabled)
            }
        })
    }

    override fun onSwitchChanged(enabled: Boolean) {
        for (i in children) {
            i.onLoadingChanged(enabled)
        }
        updateAnimation()
    }

    override fun onStart4() {
        for (i in children) {
            i.onStart3()
        }
        updateAnimation()
    }

    override fun onBuffering() {
        for (i in children) {
            i.onStop3()
        }
        updateAnimation()
    }

    override fun onProgramChanged(newProgram: IProgram) {
        for (i in children) {
            i.onProgramChanged(newProgram)
        }
        updateAnimation()
    }

    /**
     * Progress ticks are forwarded to the children without re-running item selection.
     */
    override fun onProgressChanged(progress: Int, duration: Int) {
        for (i in children) {
            i.onSeekChanged(progress, duration)
        }
    }

    override fun onCreate() {
        super.onCreate()
        playerManager.playerState.addListener(this)
        playerManager.playController.addListener(this)
        CommandDispatcher.getInstance().registerListener(this, false)
    }

    override fun onStart() = super<LifecycleComposite>.onStart()

    override fun onStop() = super<LifecycleComposite>.onStop()

    override fun onResume() {
        super<LifecycleComposite>.onResume()
        updateAnimation()
    }

    override fun onPause() {
        super<LifecycleComposite>.onPause()
        updateAnimation()
    }

    override fun onDestroy() {
        super.onDestroy()
        playerManager.playerState.removeListener(this)
        playerManager.playController.removeListener(this)
        CommandDispatcher.getInstance().registerListenerDefault(this)
    }


    override fun onDispatchCommand(commandId: Int, extra: Bundle?) {
        // Only command 1 carrying a Bundle is handled; a missing or null KEY_PROGRAM value is
        // ignored.
        if (commandId == 1 && extra != null) {
            val newProgram = extra.getSerializable("KEY_PROGRAM") as IProgram?

            if (newProgram != null) {
                dispatchProgramExtras(newProgram, extra)
            }
        }
    }

    private fun dispatchProgramExtras(newProgram: IProgram, extra: Bundle?) {
        for (i in children) {
            i.onProgramExtras(newProgram, extra)
        }
    }

    private fun refreshFromHeader(enabled: Boolean) {
        updateAnimation()
    }

    private fun refreshFromGame(enabled: Boolean) {
        updateAnimation()
    }

    /**
     * update animation.
     *
     */
    private fun updateAnimation() {
        // If no child is eligible, nothing is switched, so the last active item stays shown.
        for (i in children) {
            if (i.isEligible()) {
                animSwitcher.switchTo(i)
                break
            }
        }
    }

    interface PanelItem : LifecycleObserver2 {

        fun onLoadingChanged(enabled: Boolean) {}

        fun onStart3() {}

        fun onStop3() {}

        /**
         * 节目进度callback
         *
         * @param progress
         * @param duration
         */
        fun onSeekChanged(progress: Int, duration: Int) {}

        /**
         * 即将播放的节目（曲目）发生变化
         *
         * @param newProgram
         */
        fun onProgramChanged(newProgram: IProgram) {}

        /**
         * 正在播放的节目信息更新
         *
         * @param newProgram
         * @param extra
         */
        fun onProgramExtras(newProgram: IProgram, extra: Bundle?) {}

        /**
         * The switcher calls this with true when it activates the item, and with false after the
         * item's hide animation finishes.
         */
        fun onActiveChanged(activate: Boolean) {}

        /**
         * 比较是否元素可用
         *
         * @return
         */
        fun isEligible(): Boolean

        /**
         * get animation target
         *
         * @return
         */
        fun getAnimationTarget(): PanelAnimator
    }

    private class ItemSwitcher {

        private var currentItem: PanelItem? = null
        private var animator: Animator? = null

        /**
         * transit to target item.
         *
         * @param item
         */
        fun switchTo(item: PanelItem) {
            // Reselecting the active item does nothing, so repeated updateAnimation calls never
            // restart its animation.
            if (item == currentItem) {
                return
            }

            // Ending a running transition jumps it to its final values and fires its end listener.
            // The item that transition was hiding is therefore deactivated before the new
            // transition starts.
            if (animator != null && animator!!.isRunning) {
                animator!!.end()
            }

            val previous = currentItem
            currentItem = item


            animator = AnimatorSet().apply {
                val previousAnimator = previous?.getAnimationTarget()
                val currentAnimator = item.getAnimationTarget()
                if (previousAnimator != null) {
                    // Show and hide start together. For example, if both targets are ItemAnimator,
                    // the old item's hide waits 20 ms and lasts 25 ms while the new item's show
                    // lasts 70 ms.
                    play(currentAnimator.createShowAnimator())
                            .with(previousAnimator.createHideAnimator())
                } else {
                    play(currentAnimator.createShowAnimator())
                }

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // The listener deactivates the previous item captured here, not
                        // currentItem, so a later switch cannot make it deactivate the newly
                        // active item.
                        if (previous != null) {
                            applyItemState(previous, false)
                        }
                    }
                })
            }

            // Activation happens before start, so setAnimationEnabled(true) resets the target's
            // values before the show animation first updates them.
            applyItemState(item, true)
            animator!!.start()
        }

        private fun applyItemState(item: PanelItem, activate: Boolean) {
            item.getAnimationTarget().setAnimationEnabled(activate)
            item.onActiveChanged(activate)
        }
    }
}
