/*
 * Shows a five-second countdown label for a dialog, then sends cancel broadcast 47 to dismiss it.
 * startCountdown starts the timer and records the show time and total show count in the default
 * preferences. The settings click opens the notification settings and ends the countdown early
 * through the same finish path.
 */
package zalrenix

import android.os.CountDownTimer
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

class NextTimeCountdownVM(activity: RadioBaseActivity) : BaseActivityViewModel(activity) {

    companion object

    private val activity = activity

    val countdownText: MutableLiveData<String> = MutableLiveData()

    private val countdownTimer: CountDownTimer

    init {
        // The label starts at 5, before the first tick. postValue is safe to call off the main
        // thread.
        countdownText.postValue(activity.getString(R.string.discuss_next_time_with_countdown, 5L))
        countdownTimer = object : CountDownTimer(5_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the value: 4999 ms remaining shows 4, and anything under
                // 1000 ms shows the text without a number.
                val seconds = millisUntilFinished / 1000
                val text = if (seconds <= 0) activity.getString(R.string.discuss_next_time) else {
                    activity.getString(R.string.discuss_next_time_with_countdown, seconds)
                }
                countdownText.postValue(text)
            }

            override fun onFinish() {
                onCountdownFinished(null)
            }
        }
    }

    fun startCountdown() {
        countdownTimer.start()
        val preferences = RadioContext.getInstance().preferenceManager.defaultPreferences
        // The stored count is read and then written back as one higher.
        val count = preferences.getInt("OpenNotification_key_show_dialog_total_count", 0)
        preferences.edit()
            .putLong("OpenNotification_key_show_dialog_last_time", System.currentTimeMillis())
            .putInt("OpenNotification_key_show_dialog_total_count", count + 1)
            .apply()
    }

    fun onCountdownFinished(v: View?) {
        // Cancelling stops further ticks when this runs from the settings click before the timer
        // ends.
        countdownTimer.cancel()
        GlobalDialogHelper.sendCancelDialogBroadcast(47)
    }

    fun onSettingsClick(v: View?) {
        NotificationSettingsHelper.openNotificationSettings(activity)
        onCountdownFinished(null)
    }
}
