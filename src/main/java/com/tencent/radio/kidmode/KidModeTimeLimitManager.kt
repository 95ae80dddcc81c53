/*
 * Enforces kid mode usage limits with a once-a-minute check on the main thread. startTick loads
 * the stored use total and starts the self-reposting tickRunnable. Each check adds the elapsed
 * time, saves it, and tests it against a 40-minute total and an hour window. A failed check stops
 * ticking, forbids playback display and opens the password page with a reason. allowStayInKidMode
 * clears the total and starts again. A tickStartTime of zero marks the ticking as stopped.
 */
package com.tencent.radio.kidmode

import android.content.Intent
import android.content.SharedPreferences

import com.tencent.app.base.ui.AppContainerActivity
import com.tencent.radio.kidmode.entrance.KidModeEntranceActivity
import com.tencent.radio.kidmode.pwd.KidModePwdFragment

import zalrenix.KidModeManager
import zalrenix.Logger3
import zalrenix.MainThreadUtils
import zalrenix.RadioContext
import zalrenix.TimeFormatUtils

/**
 * 少年版超过时间限制管理
 */
object KidModeTimeLimitManager {
    private var tickStartTime: Long = 0
    private var totalUseTime: Long = 0
    private var lastAllowTime: Long = 0
    /**
     * The range is inclusive, so hours 6 through 21 pass, while 22 onward and anything before 6
     * fall outside.
     */
    private val daytimeRange = IntRange(6, 21)

    enum class TimeLimitReason constructor(val id: Int) {
        TimeMax(0), LimitDuration(1);

        companion object {
            /**
             * Any id other than 1 maps to TimeMax.
             */
            fun fromId(id: Int): TimeLimitReason {
                if (id == TimeMax.id) {
                    return TimeMax
                }
                return if (id == LimitDuration.id) LimitDuration else TimeMax
            }
        }
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            checkWithinLimits()
        }
    }

    fun startTick() {
        if (tickStartTime == 0L) {
            Logger3.info("KidModeTimeLimitManager", "startTick")
            tickStartTime = System.currentTimeMillis()
            totalUseTime = preferences.getLong("KEY_USE_TOTAL_TIME", 0)
            // checkWithinLimits has already posted the next tick. Removing it and posting again
            // leaves one pending tick rather than two.
            if (checkWithinLimits()) {
                MainThreadUtils.removeFromMain(tickRunnable)
                //每分钟检查一次
                MainThreadUtils.postDelayedToMain(tickRunnable, 60 * 1000)
            }
        }
    }

    fun allowStayInKidMode(limitReason: TimeLimitReason) {
        Logger3.info("KidModeTimeLimitManager", "onAllowStayInKidMode: $limitReason")
        // Only the hour-window reason records an allow time. That time opens the 8-hour grace
        // period that isWithinAllowDuration checks.
        if (limitReason == TimeLimitReason.LimitDuration) {
            val now = System.currentTimeMillis()
            preferences.edit().putLong("KEY_ALLOW_HOUR_LIMIT_TIME", now).apply()
            lastAllowTime = now
        }
        KidModeManager.setForbidPlayShow(false)
        // The stored total is zeroed before startTick, which reads it back into totalUseTime.
        preferences.edit().putLong("KEY_USE_TOTAL_TIME", 0).apply()
        startTick()
    }

    fun stopTick() {
        Logger3.info("KidModeTimeLimitManager", "stopTick")
        tickStartTime = 0
        MainThreadUtils.removeFromMain(tickRunnable)
    }

    private fun checkWithinLimits(): Boolean {
        var withinLimits = true
        if (!isUseTimeUnderLimit()) {
            // Use time is checked first, so when both limits fail the reason reported is TimeMax.
            showPasswordPage(TimeLimitReason.TimeMax)
            withinLimits = false
        } else if (!isWithinAllowDuration()) {
            showPasswordPage(TimeLimitReason.LimitDuration)
            withinLimits = false
        }
        if (withinLimits) {
            // Posting again on every passing check makes the runnable repeat each minute until a
            // check fails or stopTick removes it.
            MainThreadUtils.postDelayedToMain(tickRunnable, (60 * 1000).toLong())
        }
        return withinLimits
    }

    private fun isUseTimeUnderLimit(): Boolean {
        val now = System.currentTimeMillis()
        val dur = now - tickStartTime
        // Moving the start mark to now means each interval is counted only once. Example: 39
        // stored minutes plus a 60-second tick gives 2,400,000 ms, which is not below the limit,
        // so this returns false.
        tickStartTime = now
        totalUseTime += dur
        preferences.edit().putLong("KEY_USE_TOTAL_TIME", totalUseTime).apply()
        Logger3.info("KidModeTimeLimitManager", "kid mode use time: " + TimeFormatUtils.formatDurationText(totalUseTime / 1000))
        return totalUseTime < 40 * 60 * 1000L
    }

    private fun isWithinAllowDuration(): Boolean {
        var within = true
        val hour = TimeFormatUtils.getCurrentHour()
        if (!daytimeRange.contains(hour)) {
            //允许时段外，看看是否在上次允许后的可用时段内
            if (lastAllowTime == 0L) {
                lastAllowTime = preferences.getLong("KEY_ALLOW_HOUR_LIMIT_TIME",
                        0)
            }

            val dur = System.currentTimeMillis() - lastAllowTime
            // Example: after an allow at 22:30, a check at 02:00 comes 3.5 hours later and passes.
            // dur must also be positive, so an allow time at or after now fails.
            if (dur > 0 && dur < 8 * 60 * 60 * 1000) { //上次允许后8小时内为允许时段
                Logger3.info("KidModeTimeLimitManager", "last allow duration ok: "
                        + TimeFormatUtils.formatClock(lastAllowTime))
            } else {
                Logger3.info("KidModeTimeLimitManager", "not in allow duration: $hour")
                within = false
            }
        }
        return within
    }

    private fun showPasswordPage(reason: TimeLimitReason) {
        // Stopping first removes the pending tick and zeroes tickStartTime, so a later startTick
        // can begin again.
        stopTick()
        KidModeManager.setForbidPlayShow(true)
        val context = RadioContext.get().application
        val intent = Intent(context, KidModeEntranceActivity::class.java)
        // NEW_TASK is needed because the start comes from the application context. The extras
        // choose the password fragment, its time-limit UI mode and the reason id.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(AppContainerActivity.INTENT_FRAGMENT,
                KidModePwdFragment::class.java.name)
        intent.putExtra("KEY_UI_MODE", KidModePwdFragment.UIMode.TIME_LIMIT.id)
        intent.putExtra("KEY_REASON", reason.id)
        context.startActivity(intent)
    }

    fun reset() {
        totalUseTime = 0
        lastAllowTime = 0
        stopTick()
    }

    private val preferences: SharedPreferences
        get() {
            // The account is looked up on every access, so reads and writes go to whichever
            // account is active at that moment.
            val currentAccountID = RadioContext.get().accountManager.activeAccountId
            return RadioContext.get().getPreferenceManager().getPreferences(currentAccountID)
        }
}
