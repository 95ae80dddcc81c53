package zalrenix

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Message
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R

/**
 * Runs a countdown text driven by Handler messages with what = 1001, firing an optional callback
 * when it reaches zero.
 */
class CountdownTipViewModel(context: Context) : ContextViewModel(context) {
    companion object

    val displayText = ObservableField<CharSequence>()
    val textColor = ObservableInt()
    val backgroundRes = ObservableInt()
    val visible = ObservableBoolean(true)
    val leftIconRes = ObservableInt()
    val rightIconRes = ObservableInt()
    val iconDrawable = ObservableField<Drawable>()
    val progressColor = ObservableInt()
    val textSize = ObservableInt()
    val horizontalPadding = ObservableInt()
    val verticalPadding = ObservableInt()
    val enabled = ObservableBoolean(true)

    @StringRes
    private var messageRes = -1
    private var prefixText: CharSequence? = null
    private var suffixText: CharSequence? = null
    private var remainingSeconds: Long = 0L
    private var isRunning = false
    private var finishCallback: OnCountdownFinishListener? = null

    interface OnCountdownFinishListener {
        fun onCountdownFinished()
    }

    private val timerHandler = object : MessageHandler() {
        override fun handleMessage(msg: Message) {
            onTimerTick(msg)
        }
    }

    private fun onTimerTick(message: Message?) {
        // Other message codes are ignored.
        if (message != null && 1001 == message.what) {
            if (remainingSeconds > 0L) {
                // Tick once a minute while more than an hour remains, otherwise every second
                val interval = if (remainingSeconds * 1000L > 3600000L) 60000L else 1000L

                // The next tick is queued before the text updates, so the text shows the value
                // before this tick's decrement.
                if (isRunning) {
                    timerHandler.sendEmptyMessageDelayed(1001, interval)
                    updateDisplayText()
                }

                // Subtracts the tick length: 3700 s shows 3700, then 3640. A positive start
                // reaches 0 through 1-second steps, and the following tick finishes.
                remainingSeconds -= interval / 1000L
            } else {
                // Text is cleared before the listener runs, so the listener may set new text.
                stopCountdown()
                displayText.set(null)
                finishCallback?.onCountdownFinished()
            }
        }
    }

    private fun updateDisplayText() {
        val timeFormatted = PayItemChecker.formatRemaining(remainingSeconds * 1000L)

        // An empty suffix is handled like a missing one.
        if (suffixText == null || suffixText.isNullOrEmpty()) {
            if (prefixText != null) {
                displayText.set(RadioUtil.getFormattedString(messageRes, prefixText, timeFormatted))
            } else {
                displayText.set(RadioUtil.getFormattedString(messageRes, timeFormatted))
            }
        } else {
            val prefix = prefixText
            if (prefix != null) {
                val suffixLength = suffixText.toString().length
                val endPart = RadioUtil.getFormattedString(R.string.qq_member_limit_time_save_xx_jindou_end, timeFormatted)
                val fullText = RadioUtil.getFormattedString(messageRes, prefix, timeFormatted)
                // Offset where the trailing time part starts within the full formatted message.
                val rangeStart = fullText.length - endPart.length

                displayText.set(PayItemChecker.cutByRange(fullText, suffixLength, rangeStart))
            } else {
                // Suffix without a prefix shows only the remaining time and ignores the message
                // resource.
                displayText.set(timeFormatted)
            }
        }
    }

    fun show(seconds: Long, @StringRes messageResId: Int, callback: OnCountdownFinishListener?) {
        show(seconds, messageResId, null, null, callback)
    }

    fun show(seconds: Long, @StringRes messageResId: Int, prefix: CharSequence?, callback: OnCountdownFinishListener?) {
        show(seconds, messageResId, prefix, null, callback)
    }

    fun show(seconds: Long, @StringRes messageResId: Int, prefix: CharSequence?, suffix: CharSequence?,
             callback: OnCountdownFinishListener?) {
        remainingSeconds = seconds
        messageRes = messageResId
        prefixText = prefix
        suffixText = suffix
        finishCallback = callback

        // A non-positive duration shows static text and never calls the finish listener.
        stopCountdown()
        if (seconds > 0L) {
            startCountdown()
        } else if (prefix != null) {
            displayText.set(RadioUtil.getFormattedString(messageRes, prefix))
        } else {
            displayText.set(RadioUtil.getString(messageRes))
        }
    }

    private fun startCountdown() {
        // Clearing pending ticks keeps a single tick chain when show is called again.
        stopCountdown()
        isRunning = true
        timerHandler.removeMessages(1001)
        timerHandler.sendEmptyMessage(1001)
    }

    private fun stopCountdown() {
        isRunning = false
        timerHandler.removeMessages(1001)
    }

    fun cancel() {
        stopCountdown()
    }
}
