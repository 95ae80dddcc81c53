/*
 * Shows a mini-game entry card with an image and a skip label that counts down once per second on
 * a main-thread handler. A non-empty URL from setImageUrl loads the image, resets the count to 6
 * and starts ticking if resuming is true. Each tick lowers the count until the tick that finds 1
 * reports onCountdownEnd. setResuming stops or restarts the ticks, and visibility changes load or
 * clear the image. Taps on the skip label and on the image become MiniGameEventListener calls.
 */
package com.tencent.radio.player.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.tencent.radio.R
import zalrenix.FunctionClickListenerAlt
import zalrenix.MessageHandler
import zalrenix.PlayerMiniGameCenterWidgetBinding
import zalrenix.ResourceUtils
import zalrenix.DisplayUtils

class MiniGameCenterView : CardView, Handler.Callback {

    companion object {
        /**
         * A tick id different from the large ad card's; handleMessage declines any other message.
         */
        private const val MSG_HIDE_AD_COUNT = 10002
        private const val DEFAULT_SKIP_COUNT = 6
    }

    interface MiniGameEventListener {
        fun onSkipRequested()
        fun onEnterGameCenterRequested()
        fun onCountdownEnd()
    }

    private var binding: PlayerMiniGameCenterWidgetBinding? = null

    private var imageUrl: String? = null

    private var listener: MiniGameEventListener? = null

    private val handler = MessageHandler(Looper.getMainLooper(), this)

    /**
     * Starts true, so a URL set before any setResuming call starts the countdown at once.
     */
    private var resuming = true

    /**
     * Reset only by showEntry, so a pause at 4 resumes from 4.
     */
    private var skipCountDownCount = DEFAULT_SKIP_COUNT

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setRadius(DisplayUtils.CORNER_RADIUS)
        preventCornerOverlap = false
        initView()
    }

    private fun initView() {
        binding = PlayerMiniGameCenterWidgetBinding
                .inflate(LayoutInflater.from(context), this, true)
                .apply {
                    miniGameSkip.setOnClickListener(FunctionClickListenerAlt(this@MiniGameCenterView::handleClickSkip))
                    miniGameEnterPic.setOnClickListener(FunctionClickListenerAlt(this@MiniGameCenterView::handleClickEnterGameCenter))
                    // Both views are visible from inflation, before any image URL is set.
                    miniGameEnterPic.visibility = View.VISIBLE
                    miniGameSkip.visibility = View.VISIBLE
                }
    }

    fun setImageUrl(url: String?) {
        imageUrl = url

        // A null or empty URL is still stored, but it shows nothing new and starts no countdown;
        // earlier content stays.
        if(!TextUtils.isEmpty(imageUrl)){
            showEntry()
            if (resuming) {
                startCountdown()
            }
        }
    }

    fun setMiniGameEventListener(listener: MiniGameEventListener?) {
        this.listener = listener
    }

    fun setResuming(resume: Boolean) {
        if (resuming != resume) {
            resuming = resume
            if (resume) {
                // Resuming without a usable URL starts no ticks.
                if(!TextUtils.isEmpty(imageUrl)){
                    startCountdown()
                }
            } else {
                stopCountdown()
            }
        }
    }

    private fun showEntry(){
        if(!TextUtils.isEmpty(imageUrl)){
            binding!!.apply {
                miniGameEnterPic.visibility = View.VISIBLE
                miniGameSkip.visibility=View.VISIBLE
                updateSkipText(DEFAULT_SKIP_COUNT)
                miniGameEnterPic.setAsyncImage(imageUrl)
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Hiding drops the image by loading null; showing reloads the stored URL, which may itself
        // be null.
        binding!!.miniGameEnterPic.setAsyncImage(if (visibility == View.VISIBLE) imageUrl else null)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_HIDE_AD_COUNT -> {
                var countdown = skipCountDownCount

                // Trace from 6: ticks show 5 down to 1, and the sixth tick, finding 1, reports the
                // end without rescheduling.
                if (countdown > 1) {
                    countdown--
                    updateSkipText(countdown)

                    handler.sendEmptyMessageDelayed(MSG_HIDE_AD_COUNT, 1000L)
                } else if (countdown == 1) {
                    notifyCountdownEnd()
                }
            }
            else -> {
                return false
            }
        }

        return true
    }

    private fun startCountdown() {
        handler.apply {
            // Clearing pending ticks first leaves at most one queued, so repeated starts do not
            // speed up the count.
            removeMessages(MSG_HIDE_AD_COUNT)
            sendEmptyMessageDelayed(MSG_HIDE_AD_COUNT, 1000L)
        }
    }

    private fun stopCountdown() {
        handler.removeMessages(MSG_HIDE_AD_COUNT)
    }

    private fun updateSkipText(count: Int) {
        // Kept at 1 or more so the countdown always ends through the countdown == 1 branch.
        skipCountDownCount = Math.max(1, count)

        binding!!.miniGameSkip.text = ResourceUtils.getFormattedString(
                R.string.advert_close, skipCountDownCount)
    }

    private fun handleClickSkip(view: View?) {
        listener?.onSkipRequested()
    }

    private fun handleClickEnterGameCenter(view: View?) {
        listener?.onEnterGameCenterRequested()
    }

    private fun notifyCountdownEnd() {
        listener?.onCountdownEnd()
    }
}
