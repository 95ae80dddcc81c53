/*
 * Shows a large card for one native ad from the GDT SDK and runs a skip countdown on a main-thread
 * handler. The ad's text and its image or video are bound into an inflated layout. setAdData stops
 * the previous ad's video and countdown, binds the new ad, resets the counter to 8 and starts
 * ticking if resuming is true. Each MSG_HIDE_AD_COUNT tick lowers skipCountDownCount by one and
 * reschedules itself, until the tick that finds 1 reports onAdCountdownEnd instead. setResuming
 * and visibility changes pause, resume or stop the video and countdown, and taps on the tag and
 * description texts become skip and VIP-guide requests on AdvertActionListener.
 */
package com.tencent.radio.player.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import com.qq.e.tg.cfg.VideoOption
import com.qq.e.tg.nativ.NativeUnifiedADData
import com.tencent.radio.R
import zalrenix.GdtAdvertDisplayHelper
import zalrenix.FunctionClickListener
import zalrenix.Logger
import zalrenix.MessageHandler
import zalrenix.AdMediaListenerAdapter
import zalrenix.PlayerLargeGdtAdvWidgetBinding
import zalrenix.ResourceUtils
import zalrenix.DisplayUtils
import zalrenix.booleanToVisibility
import java.util.ArrayList

class LargeGdtAdvertView : CardView, Handler.Callback {

    companion object {
        private const val TAG = "PlayerLargeGdtAdvertView"

        /**
         * The what value of the countdown tick; handleMessage declines any other message.
         */
        private const val MSG_HIDE_AD_COUNT = 10001
        /**
         * Starting count; with one tick per second, the end callback fires about 8 seconds after
         * startCountdown.
         */
        private const val DEFAULT_SKIP_COUNT = 8
    }

    interface AdvertActionListener {
        fun onSkipRequested()
        fun onVipGuideRequested()
        fun onAdCountdownEnd()
    }

    /**
     * Set during construction by initView, so every later !! access relies on initView having run.
     */
    private var binding: PlayerLargeGdtAdvWidgetBinding? = null

    private var adData: NativeUnifiedADData? = null

    private var advEventListener: AdvertActionListener? = null

    /**
     * Bound to the main looper, so handleMessage runs on the UI thread and may update the skip
     * text.
     */
    private val handler = MessageHandler(Looper.getMainLooper(), this)

    /**
     * Starts true, so an ad set before any setResuming call begins counting at once.
     */
    private var resuming = true

    /**
     * Reset only by bindAdData, not when counting restarts, so a pause at 5 resumes from 5.
     */
    private var skipCountDownCount = DEFAULT_SKIP_COUNT

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setRadius(DisplayUtils.CORNER_RADIUS)
        preventCornerOverlap = false
        initView()
    }

    private fun initView() {
        binding = PlayerLargeGdtAdvWidgetBinding
                .inflate(LayoutInflater.from(context), this, true)
                .apply {
                    tagText.setOnClickListener(FunctionClickListener(this@LargeGdtAdvertView::handleClickSkip))

                    descText.setOnClickListener(FunctionClickListener(this@LargeGdtAdvertView::handleClickVipGuide))
                }

        // The VIP guide text and its divider are shown by default.
        setVipGuideVisible(true)
    }

    fun setAdData(adData: NativeUnifiedADData?) {
        // Both run before adData is replaced so they act on the outgoing ad; a null ad then leaves
        // the old views bound as they were.
        stopAdVideo()
        stopCountdown()

        this.adData = adData
        adData?.let {
            bindAdData()
            if (resuming) {
                startCountdown()
            }
        }
    }

    fun setShowVipGuide(show: Boolean) {
        setVipGuideVisible(show)
    }

    fun setAdvEventListener(listener: AdvertActionListener?) {
        advEventListener = listener
    }

    fun setResuming(resume: Boolean) {
        // Repeated calls with the same value do nothing, so they cannot restart the countdown.
        if (resuming != resume) {
            resuming = resume

            if (resume) {
                if (adData != null) {
                    startCountdown()
                }
                // Called even when no ad is set; isVideoAd is then false and nothing happens.
                resumeAdVideo()
            } else {
                stopCountdown()
                pauseAdVideo()
            }
        }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // Becoming visible reloads both images; hiding clears them and stops video, while the
        // countdown keeps running.
        if (visibility == View.VISIBLE) {
            loadImages()
        } else {
            clearImages()
            stopAdVideo()
        }
    }

    private fun startCountdown() {
        handler.apply {
            // Removing first keeps only one pending tick, so repeated starts cannot speed up the
            // count.
            removeMessages(MSG_HIDE_AD_COUNT)
            sendEmptyMessageDelayed(MSG_HIDE_AD_COUNT, 1000L)
        }
    }

    private fun stopCountdown() {
        handler.removeMessages(MSG_HIDE_AD_COUNT)
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_HIDE_AD_COUNT -> {
                var countdown = skipCountDownCount

                // Trace from 8: ticks show 7, 6, down to 1, and the eighth tick, finding 1, calls
                // notifyCountdownEnd without rescheduling. The count then stays at 1, so a later
                // startCountdown reports the end again one second after.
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

    private fun pauseAdVideo() {
        // isVideoAd is false for a null receiver, so the video call is skipped when no ad is set.
        if (adData.isVideoAd) {
            adData?.pauseVideo()
        }
    }

    private fun resumeAdVideo() {
        if (adData.isVideoAd) {
            adData?.resumeVideo()
        }
    }

    private fun stopAdVideo() {
        if (adData.isVideoAd) {
            adData?.stopVideo()
        }
    }

    /**
     * 绑定广点通广告数据
     */
    private fun bindAdData() {
        adData?.let {
            // A video ad hides the static image and shows mediaView; any other pattern type does
            // the reverse.
            val hasAdImage = it.isVideoAd.not()

            binding!!.apply {
                titleText.text = it.desc
                adImage.visibility = hasAdImage.booleanToVisibility()
                mediaView.visibility = hasAdImage.not().booleanToVisibility()
            }

            loadImages()
            bindAdToViews(it)
            // Resets the count and the label for the newly bound ad.
            updateSkipText(DEFAULT_SKIP_COUNT)
        }
    }

    private fun loadImages() {
        binding!!.apply {
            adImage.setAsyncImage(adData?.imgUrl)
            adIcon.setAsyncImage(adData?.iconUrl)
        }
    }

    private fun clearImages() {
        binding!!.apply {
            adImage.setAsyncImage(null as String?)
            adIcon.setAsyncImage(null as String?)
        }
    }

    private fun setVipGuideVisible(visible: Boolean) {
        binding!!.apply {
            divider.visibility = visible.booleanToVisibility()
            descText.visibility = visible.booleanToVisibility()
        }
    }

    private fun updateSkipText(count: Int) {
        // Clamped to at least 1 so handleMessage always ends through its countdown == 1 branch
        // rather than a value below 1.
        skipCountDownCount = Math.max(1, count)

        binding!!.tagText.text = ResourceUtils.getFormattedString(
                R.string.advert_close, skipCountDownCount)
    }

    private fun bindAdToViews(data: NativeUnifiedADData) {
        // These two views are handed to the SDK as the clickable parts of the ad.
        val clickList = ArrayList<View>().apply {
            add(binding!!.contentLayout)
            add(binding!!.adImage)
        }

        // Layout params given to bindAdToView together with adContainer: wrap-content, at the
        // bottom-right corner, raised by advertise_info_height.
        val dhLp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = ResourceUtils.getDimensionPixelSize(R.dimen.advertise_info_height)
            gravity = Gravity.BOTTOM or Gravity.RIGHT
        }

        data.bindAdToView(context, binding!!.adContainer, dhLp, clickList)

        if (data.isVideoAd) {
            // The auto-play policy value depends on GdtAdvertDisplayHelper.isAdvertAllowedForUser(). Playback
            // always starts muted.
            val autoPlayPolicy = if (GdtAdvertDisplayHelper.isAdvertAllowedForUser())
                1
            else
                2

            data.bindMediaView(binding!!.mediaView,
                    VideoOption.Builder()
                            .setAutoPlayMuted(true)
                            .setAutoPlayPolicy(autoPlayPolicy)
                            .build(),
                    VideoStartListener())
        }
    }

    private fun handleClickSkip(view: View?) {
        advEventListener?.onSkipRequested()
    }

    private fun handleClickVipGuide(view: View?) {
        advEventListener?.onVipGuideRequested()
    }

    private fun notifyCountdownEnd() {
        advEventListener?.onAdCountdownEnd()
    }

    /**
     * Declared on a nullable receiver so callers can test adData without a separate null check.
     */
    private val NativeUnifiedADData?.isVideoAd: Boolean
        get() = this != null &&
                adPatternType == 2

    class VideoStartListener : AdMediaListenerAdapter() {
        override fun onVideoStart() {
            Logger.i(TAG, "onVideoStart")
        }
    }
}
