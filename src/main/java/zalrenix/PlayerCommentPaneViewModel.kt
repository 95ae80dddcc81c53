/*
 * Drives the player's comment pane. It tracks the current program, exposes observable flags and
 * the comment count for data binding, and routes clicks to the comment list, comment input or gift
 * panel. register hooks the program listener, dispatcher commands, the event bus and the top
 * panel's tab listener; unregister removes the program listener and the event bus registration.
 * After a program change, the count is kept current by show-id events from the comment list.
 * commentMode, set by the top panel tab, decides what showComment and onSwitchChanged do.
 */
package zalrenix

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.tencent.radio.R
import com.tencent.radio.common.annotations.SingleClick
import com.tencent.radio.playback.model.program.IProgram
import com.tencent.radio.playback.model.program.ProgramShow

import java.lang.ref.WeakReference

import vapor.event.EventMode
import vapor.event.Subscribe

class PlayerCommentPaneViewModel(private val mPlayerManager: PlayerManager) : CommandDispatcher.CommandListener, PlayerControlPanel.Listener, ListenerRegistry {
    private var callback: CommentPaneCallback? = null
    /**
     * This is the count shown in the pane. It is set from show info when updateProgram runs with
     * counting enabled, and from count events.
     */
    var commentCount: ObservableInt = ObservableInt()
    /**
     * This is lateinit and is read by handleUpdateShowCommentNumEvent and showCommentInput.
     * updateProgram must run before either of them, or they throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCurrentProgram: IProgram
    private var albumId: String? = null
    private var mShowID: String? = null
    /**
     * True while the current program is a show, false for a broadcast.
     */
    var isShow: ObservableBoolean = ObservableBoolean()
    /**
     * Set when the count exceeds 99: 100 comments sets it, 99 does not.
     */
    var hasManyComments: ObservableBoolean = ObservableBoolean()
    private var commandListener: ListenerRegistry.BackListener? = null
    private var giftListener: ListenerRegistry.DismissListener? = null
    /**
     * Tab index from the top panel, starting at 1. Mode 1 opens the comment list, and mode 2
     * dismisses the gift listener and resets the player state. Any other value makes showComment
     * only report the click.
     */
    private var commentMode = 1
    var isCommentEnabled: ObservableBoolean = ObservableBoolean(true)

    /**
     * Fade animations are held weakly, so they are rebuilt with the same parameters once
     * collected.
     */
    private var fadeInAnimationRef = WeakReference(null as Animation?)
    private var fadeOutAnimationRef = WeakReference(null as Animation?)
    private var slideInSetRef = WeakReference(null as AnimationSet?)
    private var slideOutSetRef = WeakReference(null as AnimationSet?)

    private val programListener = object : PlayerListenerAdapter() {
        override fun onProgramChanged(program: IProgram) {
            // Program changes keep the existing count by passing isUpdateCount false; the count
            // arrives later through events.
            updateProgram(program, false)
        }
    }

    interface CommentPaneCallback {
        fun showPlayerCommentList()
        fun updateCommentInfo(isShow: Boolean)
    }

    @JvmOverloads
    fun updateProgram(program: IProgram, isUpdateCount: Boolean = true) {
        this.mCurrentProgram = program
        when (program.type()) {
            IProgram.Type.Broadcast -> {
                isShow.set(false)
                this.mShowID = null
                this.albumId = null
            }

            IProgram.Type.Show -> {
                isShow.set(true)
                bindShowInfo(program as ProgramShow, isUpdateCount)
            }
        }
    }

    fun register() {
        mPlayerManager.playController.addListener(programListener)
        CommandDispatcher.getInstance().registerListener(this, false)
        EventBus.getInstance().register(this)
        // The tab listener is attached on each register. If the top panel is null, no listener is
        // attached and commentMode keeps its last value.
        bindTopPanel()
    }

    private fun bindTopPanel() {
        val topPanel = mPlayerManager.panelModel.getTopPanel()
        if (topPanel != null) {
            topPanel.setTabListener { index, isInputByUser ->
                commentMode = index
                // Tab 1 asks for comment info to be shown; any other index hides it.
                callback?.updateCommentInfo(if (index != 1) false else true)
            }
        }
    }

    fun unregister() {
        mPlayerManager.playController.removeListener(programListener)
        CommandDispatcher.getInstance().registerListenerDefault(this)
        EventBus.getInstance().unregister(this)
    }

    @SingleClick
    fun showComment(view: View) {
        if (commentMode == 1) {
            if (callback != null) {
                callback!!.showPlayerCommentList()
                callback!!.updateCommentInfo(false)
            }
        } else if (commentMode == 2) {
            if (null != giftListener) {
                giftListener!!.onDismiss()
            }
            mPlayerManager.playerState.reset()
            if (callback != null) {
                callback!!.updateCommentInfo(false)
            }
        }
        // The click is reported in every mode with the current album and show ids, which are null
        // after a broadcast program.
        ReportUtil.reportClick("13", albumId, mShowID)
    }

    fun onDanmuClick(view: View) {
        showCommentInput()
    }

    @SingleClick
    fun openGiftPanel(view: View) {
        showGiftPanel()
    }

    @Subscribe(a = EventMode.MAIN)
    @edu.umd.cs.findbugs.annotations.SuppressWarnings
    fun handleUpdateShowCommentNumEvent(event: RadioEventModels.StringIntHolder.Pair2) {
        // On a match, the show's commentNum is updated as well as the observable, so a later
        // updateProgram with counting enabled reads the new value.
        if (RadioUtil.isProgramValid(mCurrentProgram) && TextUtils.equals(event.text, mCurrentProgram.id)) {
            val showInfo = (mCurrentProgram as ProgramShow).showInfo
            val show = showInfo.show
            if (show != null) {
                show.commentNum = event.count
                commentCount.set(show.commentNum)
                hasManyComments.set(show.commentNum > 99)
            }
        }
    }

    fun setCallback(callback: CommentPaneCallback?) {
        this.callback = callback
    }

    override fun setOnBackListener(listener: ListenerRegistry.BackListener?) {
        this.commandListener = listener
    }

    override fun setOnDismissListener(listener: ListenerRegistry.DismissListener?) {
        this.giftListener = listener
    }

    override fun onDispatchCommand(sender: Int, paramBundle: Bundle?) {
        // Sender 11 fires the back listener here, and the bundle is not read.
        if (sender == 11) {
            if (null != this.commandListener) {
                this.commandListener!!.onBack()
            }
        }
    }

    private fun showGiftPanel() {
        val extra = Bundle()
        extra.putBoolean("key_is_show_panel_after_send", true)
        // These extras ask the gift panel to stay open after sending and to offset its animation
        // by the title height.
        extra.putInt("key_gift_anim_margintop", RadioUtil.getDimensionPixelSize2(R.dimen.player_page_title_height))
        mPlayerManager.playerView.showGiftPanel(extra)
        reportGiftClick()
    }

    private fun showCommentInput() {
        val extra = Bundle()
        extra.putString("SHOW_ID", mShowID)
        // Because of the safe call, a null from ProgramShow.from passes null to WupCodec.encode.
        extra.putByteArray("SHOW_INFO", WupCodec.encode(ProgramShow.from(mCurrentProgram)?.showInfo))
        extra.putBoolean("EXTRA_AUTO_TOAST_RESULT", true)
        mPlayerManager.playerView.showCommentInput(extra)
        reportDanmuRecord()
    }

    private fun reportGiftClick() {
        ReportUtil.reportClick("10183", albumId, mShowID)
        // Gift clicks are flushed right away, while reportDanmuRecord only adds its record.
        BizReportManager.getInstance().flush()
    }

    private fun reportDanmuRecord() {
        val reportRecord = DanmuUtil.getDanmuClickRecord(32, albumId, mShowID)
        BizReportManager.getInstance().addRecord(reportRecord)
    }

    private fun bindShowInfo(showProgram: ProgramShow, isUpdateCount: Boolean) {
        val showInfo = showProgram.showInfo
        // Missing album or show info leaves the matching id null instead of failing.
        albumId = if (showInfo.album != null) showInfo.album!!.albumID else null
        mShowID = if (showInfo.show != null) showInfo.show!!.showID else null
        if (isUpdateCount && showInfo.show != null) {
            val cmtNum = showInfo.show!!.commentNum
            commentCount.set(cmtNum)
            hasManyComments.set(cmtNum > 99)
        }
    }

    fun getFadeInAnimation(): Animation? {
        var animation: Animation? = fadeInAnimationRef.get()
        if (animation == null) {
            // Fades alpha from 0 to 1 over 500 ms with deceleration. A new instance replaces the
            // weak reference only after the previous one was collected.
            animation = AnimationFactory.createAnimation(0.0f, 1.0f, 500L, DecelerateInterpolator())
            fadeInAnimationRef = WeakReference(animation)
        }
        return animation
    }

    fun getFadeOutAnimation(): Animation? {
        var animation: Animation? = fadeOutAnimationRef.get()
        if (animation == null) {
            animation = AnimationFactory.createAnimation(1.0f, 0.0f, 500L, DecelerateInterpolator())
            fadeOutAnimationRef = WeakReference(animation)
        }
        return animation
    }

    fun getSlideInAnimation(): Animation? {
        var set: AnimationSet? = slideInSetRef.get()
        if (set == null) {
            // Slides up from one own-height below into place while fading in, over 250 ms. The
            // true argument makes the children share the set's interpolator.
            set = AnimationSet(true)
            val alphaAni = AlphaAnimation(0f, 1f)
            val translateAni = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1f,
                Animation.RELATIVE_TO_SELF, 0f)
            set!!.addAnimation(alphaAni)
            set!!.addAnimation(translateAni)
            set!!.duration = 250
            set!!.interpolator = DecelerateInterpolator()
        }
        return set
    }

    fun getSlideOutAnimation(): Animation? {
        var set: AnimationSet? = slideOutSetRef.get()
        if (set == null) {
            // Mirror of the slide-in: moves up by one own-height while fading out, over 250 ms.
            set = AnimationSet(true)
            val alphaAni = AlphaAnimation(1f, 0f)
            val translateAni = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f)
            set!!.addAnimation(alphaAni)
            set!!.addAnimation(translateAni)
            set!!.duration = 250
            set!!.interpolator = DecelerateInterpolator()
        }
        return set
    }

    /**
     * Switching on always shows comment info. Switching off hides it only in mode 2; in mode 1 it
     * is still shown.
     */
    override fun onSwitchChanged(isOn: Boolean) {
        super.onSwitchChanged(isOn)
        if (isOn) {
            if (callback != null) {
                callback!!.updateCommentInfo(true)
            }
        } else if (callback != null) {
            callback!!.updateCommentInfo(if (commentMode == 2) false else true)
        }
    }
}
