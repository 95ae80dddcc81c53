/*
 * Shows and hides up to two cover controllers together and keeps their state in step, forwarding
 * each lifecycle call with a displayable flag and the current program from PlayController. Because
 * the constructor is private, instances come only from Builder.build, which wraps each controller
 * in a ControlItem, sorts the items by priority and wires the controller listeners. The active
 * flag, set by show and cleared by hide, is shared by every displayable lambda. An event from the
 * primary controller refreshes the other controllers at once, while events from the secondary
 * controller are batched through the main-looper handler before the others are refreshed.
 */
package com.tencent.radio.advert.ui

import android.os.Looper
import com.tencent.radio.playback.model.program.IProgram
import zalrenix.PlayController
import zalrenix.CoverController
import zalrenix.CoverControllerOwner
import zalrenix.CoverControllerSource
import zalrenix.MessageHandler

/**
 * 类描述：PlayerCoverExtraView的逻辑封装
 */
class PlayerCoverExtraViewLogic private constructor() {

    /**
     * Holds only the delayed refresh that the secondary controller's listener posts; hide and
     * release drop it through clearHandler.
     */
    private val handler = MessageHandler(Looper.getMainLooper())
    /**
     * Read by the displayable lambdas built in Builder.build, so every controller sees itself as
     * not displayable once hide has run.
     */
    private var active = false
    /**
     * Assigned only in build, before the instance is returned, and already sorted so the GDT_ADV
     * item comes before the GIFT_BUBBLE item.
     */
    private lateinit var ctrlItems: List<ControlItem>

    fun onProgramChanged(program: IProgram, position: Long, isShowingForeground: Boolean) {
        // For broadcast programs all controllers are stopped and pending refreshes are cleared
        // instead of updated.
        if (program.type() == IProgram.Type.Broadcast) {
            release()
            return
        }

        val role = PlayController.getInstance().getPlayState(program.id)
        val shouldBeDisplayable = role == 1 || role == 4
        val resumed = PlayController.getInstance().resume()
        val playTime = PlayController.getInstance().playTime.toInt()
        // Controllers are updated only in the foreground, for play state 1 or 4, while resume() starts nothing,
        // and when either value is under 2000.
        if (isShowingForeground && shouldBeDisplayable && !resumed) {
            // For example, a position of 500 with a playTime of 90000 still updates, while 2000
            // and 2000 skip the update.
            if (position < 2000 || playTime < 2000) {
                for (item in ctrlItems) {
                    item.controller.update(item.isDisplayable(), program)
                }
            }
        }
    }

    fun create() {
        for (item in ctrlItems) {
            item.controller.create()
        }
    }

    fun show() {
        // Repeated show calls while already active do nothing, so controllers are not shown twice.
        if (active) {
            return
        }
        // The flag is set before the loop so the lambdas evaluated inside show already return
        // true.
        active = true
        val currentProgram = PlayController.getInstance().playProgram
        for (item in ctrlItems) {
            item.controller.show(item.isDisplayable(), currentProgram)
        }
    }

    fun hide() {
        if (!active) {
            return
        }
        // The flag is cleared first, so anything that reads isDisplayable after this point gets
        // false.
        active = false
        for (item in ctrlItems) {
            item.controller.hide()
        }
        clearHandler()
    }

    fun pause() {
        for (item in ctrlItems) {
            item.controller.pause()
        }
    }

    fun resume() {
        val currentProgram = PlayController.getInstance().playProgram
        for (item in ctrlItems) {
            item.controller.resume(item.isDisplayable(), currentProgram)
        }
    }

    fun play() {
        val currentProgram = PlayController.getInstance().playProgram
        for (item in ctrlItems) {
            item.controller.play(item.isDisplayable(), currentProgram)
        }
    }

    fun switchProgram() {
        val currentProgram = PlayController.getInstance().playProgram
        for (item in ctrlItems) {
            item.controller.switchProgram(item.isDisplayable(), currentProgram)
        }
    }

    fun release() {
        for (item in ctrlItems) {
            item.controller.stop()
        }
        clearHandler()
    }

    /**
     * Refreshes every controller except the one that raised the event, judged by equality with the
     * given controller.
     */
    private fun updateOthers(controller: CoverController) {
        val currentProgram = PlayController.getInstance().playProgram
        for (item in ctrlItems) {
            val ic = item.controller
            if (ic != controller) {
                ic.refresh(item.isDisplayable(), currentProgram)
            }
        }
    }

    private fun clearHandler() {
        handler.removeAllCallbacks()
    }

    class Builder {
        private var primaryController: CoverController? = null
        private var secondaryController: CoverController? = null

        fun setPrimary(primary: CoverControllerOwner?): Builder {
            // A non-null argument must also be a CoverController, otherwise the cast throws
            // ClassCastException; null stays null.
            primaryController = primary as CoverController?
            return this
        }

        fun setSecondary(secondary: CoverControllerSource?): Builder {
            secondaryController = secondary as CoverController?
            return this
        }

        fun build(): PlayerCoverExtraViewLogic {
            val logic = PlayerCoverExtraViewLogic()
            val controllerItems = ArrayList<ControlItem>()

            primaryController?.let { c ->
                val displayableLambda = {
                    logic.active && !(secondaryController?.isFinished() ?: false)
                }
                // The primary is displayable only while the logic is active and the secondary is
                // not finished; with no secondary, the elvis default makes it depend on active
                // alone.
                controllerItems.add(ControlItem(c, displayableLambda, DisplayPriority.GIFT_BUBBLE))
                c.setListener(object : CoverController.Listener {
                    override fun onEvent() {
                        logic.updateOthers(c)
                    }
                })
            }

            secondaryController?.let { c ->
                val displayableLambda = { logic.active }
                controllerItems.add(ControlItem(c, displayableLambda, DisplayPriority.GDT_ADV))

                // The check runs when the delayed task fires, so a secondary that finishes during
                // the delay triggers no refresh.
                val runnable = Runnable {
                    if (!c.isFinished()) {
                        logic.updateOthers(c)
                    }
                }
                c.setListener(object : CoverController.Listener {
                    override fun onEvent() {
                        // 合并短时间内的多次事件，延迟刷新其他控制器
                        logic.handler.removeCallbacks(runnable)
                        // Events at 0, 400 and 900 ms give a single refresh at about 1900 ms.
                        logic.handler.postDelayed(runnable, 1000)
                    }
                })
            }

            // Sorting uses ControlItem.compareTo, so the secondary (GDT_ADV) receives every
            // forwarded call before the primary.
            controllerItems.sort()
            logic.ctrlItems = controllerItems
            return logic
        }
    }

    /**
     * 这个类用来维护用于显示列表中每一项的信息
     */
    internal class ControlItem(val controller: CoverController, val isDisplayable: () -> Boolean, private val priority: DisplayPriority/*以优先级作为自然顺序*/)
        : Comparable<ControlItem> {

        override fun compareTo(other: ControlItem): Int {
            // Returns the difference of ordinals, for example GDT_ADV against GIFT_BUBBLE gives 0
            // - 1 = -1, so a lower ordinal sorts first.
            return priority.ordinal - other.priority.ordinal
        }
    }

    /**
     * 广告显示优先级，优先级声明+计算方式（按声明的顺序依次递减）
     * 注意新加广告类型时候，请配置具体的优先级
     */
    internal enum class DisplayPriority {
        /**
         * The declaration order sets the ordinal and so the order in which controllers are called.
         */
        GDT_ADV,//腾讯优量汇广告
        GIFT_BUBBLE//打赏气泡
    }

    companion object
}
