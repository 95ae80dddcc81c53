/*
 * Drives a bindable countdown label. A start call stores the seconds, the string resource, an
 * optional prefix and suffix, and a finish listener. With positive seconds it starts ticking;
 * otherwise it sets a fixed text once. Ticks travel as message 1001 through tickHandler, and each
 * tick reschedules itself with a delay that grows with the time left, rewrites text, and subtracts
 * that delay from remainingSeconds. When the count reaches zero, ticking stops, text is cleared
 * and the listener is called.
 */
package zalrenix

import android.app.AlarmManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Message
import androidx.annotation.StringRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.tencent.radio.R

class QqMemberCountdown(context: Context) : ContextViewModel(context) {
    val text = ObservableField<CharSequence>()

    val textColor = ObservableInt()

    val textSize = ObservableInt()

    val visible = ObservableBoolean(true)

    val gravity = ObservableInt()

    val maxLines = ObservableInt()

    val icon = ObservableField<Drawable>()

    val iconRes = ObservableInt()

    private var prefixText: CharSequence? = null

    private var suffixText: CharSequence? = null

    private var remainingSeconds = 0L

    /**
     * Guards rescheduling in handleTick, so a tick handled after stopTicking posts no further
     * message.
     */
    private var running = false

    @StringRes
    private var textRes = -1

    private var finishListener: CountdownFinishListener? = null


    private val tickHandler = object : MessageHandler() {
        override fun handleMessage(msg: Message) {
            this@QqMemberCountdown.handleTick(msg)
        }
    }

    interface CountdownFinishListener {
        fun onFinish()
    }

    fun startCountdown(seconds: Long, @StringRes textRes: Int, finishListener: CountdownFinishListener?) {
        startCountdownWithAffixes(seconds, textRes, null, null, finishListener)
    }

    fun startCountdownWithPrefix(seconds: Long, @StringRes textRes: Int, prefix: CharSequence?, finishListener: CountdownFinishListener?) {
        startCountdownWithAffixes(seconds, textRes, prefix, null, finishListener)
    }

    fun startCountdownWithAffixes(seconds: Long, @StringRes textRes: Int, prefix: CharSequence?, suffix: CharSequence?, finishListener: CountdownFinishListener?) {
        this.remainingSeconds = seconds
        this.textRes = textRes
        this.prefixText = prefix
        this.suffixText = suffix
        this.finishListener = finishListener

        // With positive seconds, the first text appears on the first tick. Otherwise no tick is
        // started, the suffix is ignored, and the text is formatted once.
        if (seconds > 0) {
            startTicking()
        } else if (prefix != null) {
            text.set(ProgramUtil.getString(this.textRes, prefix))
        } else {
            text.set(ProgramUtil.getString(this.textRes))
        }
    }

    fun cancel() {
        stopTicking()
    }

    private fun updateText() {
        // remainingSeconds is converted to milliseconds before formatting.
        val timeLeftStr = VipPayUtils.formatTimeLimit(remainingSeconds * 1000)
        if (suffixText.isNullOrEmpty()) {
            if (prefixText != null) {
                text.set(ProgramUtil.getString(this.textRes, prefixText, timeLeftStr))
            } else {
                text.set(ProgramUtil.getString(textRes, timeLeftStr))
            }
        } else {
            if (prefixText != null) {
                // The highlight lengths come from the suffix length and from the difference
                // between the full formatted string and a reference string built with the same
                // time text. For example, a 30-character savePrefix and a 22-character simpleText
                // give a prefixLen of 8.
                val suffixLen = suffixText.toString().length
                val simpleText = ProgramUtil.getString(R.string.qq_member_limit_time_save_xx_jindou_end, timeLeftStr)
                val savePrefix = ProgramUtil.getString(textRes, prefixText, timeLeftStr)
                val prefixLen = savePrefix.length - simpleText.length
                text.set(VipPayUtils.createHighlightedText(savePrefix, suffixLen, prefixLen))
            } else {
                // With a suffix but no prefix, only the time text is shown; the suffix itself is
                // not inserted.
                text.set(timeLeftStr)
            }
        }
    }

    private fun startTicking() {
        // Stopping first removes any pending tick, so a restart never leaves two chains running.
        // The first tick is then posted with no delay.
        stopTicking()
        running = true
        tickHandler.removeMessages(1001)
        tickHandler.sendEmptyMessage(1001)
    }

    private fun stopTicking() {
        running = false
        tickHandler.removeMessages(1001)
    }

    private fun handleTick(msg: Message?) {
        if (msg != null && 1001 == msg.what) {
            if (remainingSeconds > 0) {
                var delayTime = 1000L
                // Example: 90000 s is 90000000 ms, which is above a day, so the next tick comes in
                // 600 s and the count drops to 89400. A value of 3000 s is below an hour and ticks
                // every second.
                val remainingMS = remainingSeconds * 1000L
                // tick every ten minutes above a day, every minute above an hour, else every second
                when {
                    remainingMS > AlarmManager.INTERVAL_DAY -> delayTime = 1000L * 60 * 10
                    remainingMS > AlarmManager.INTERVAL_HOUR -> delayTime = 1000L * 60
                    else -> delayTime = 1000L
                }

                if (running) {
                    tickHandler.sendEmptyMessageDelayed(1001, delayTime)
                    // The text reflects the count before this tick's subtraction. When running is
                    // false, the count still drops but nothing is rescheduled.
                    updateText()
                }
                remainingSeconds -= delayTime / 1000
            } else {
                // Reached once the count is zero or below: nothing is rescheduled, the text is
                // cleared, and the listener, if set, is called.
                stopTicking()
                text.set(null)
                finishListener?.onFinish()
            }
        }
    }

    companion object
}
