/*
 * Counts a user's declines of the reward offer within one day, checked against a limit set by the
 * server. The count and the time of the last decline or watch are kept in that user's preferences.
 * loadForUser has to run first: before it, or after reset, uid is null and save writes nothing, so
 * counts live only in memory.
 */
package zalrenix

import android.content.SharedPreferences

class RewardFrequencyController {
    private var ignoreTime: Long = 0
    private var ignoreCount: Long = 0
    private var maxIgnoreCount = 2
    private var uid: String? = null

    fun loadForUser(uid: String) {
        this.uid = uid
        val pref = RadioContext.get().preferenceManager.getUserPreferences(uid)
        this.ignoreCount = pref.getLong(KEY_REWARD_FREQUENCY_CONTROL_REJECT_COUNT, 0)
        this.ignoreTime = pref.getLong(KEY_REWARD_FREQUENCY_CONTROL_REJECT_TIME, 0)
    }

    fun reset() {
        this.uid = null
        this.ignoreTime = 0
        this.ignoreCount = 0
    }

    /**
     * The count is reset lazily, on the first check after the day changes. For example, a limit of
     * 2 with 2 declines stored yesterday sets the count to 0 and returns true.
     */
    fun isUnderFrequencyLimit(): Boolean {
        // 不是同一天，要重置
        if (!TimeFormatUtils.isSameDay(this.ignoreTime)) {
            this.ignoreCount = 0
        }
        return this.ignoreCount < this.maxIgnoreCount
    }

    fun setMaxIgnoreCount(maxIgnoreCount: Int) {
        this.maxIgnoreCount = maxIgnoreCount
    }

    fun recordIgnore() {
        ignoreCount += 1
        // Uses server time, and isUnderFrequencyLimit compares against this value to decide
        // whether the day has changed.
        ignoreTime = TimeCheckManager.getInstance().serverTimeMillis
        save()
    }

    fun recordWatched() {
        ignoreCount = 0
        ignoreTime = TimeCheckManager.getInstance().serverTimeMillis
        save()
    }

    private fun save() {
        uid?.let {
            val editor: SharedPreferences.Editor = RadioContext.get().preferenceManager.getUserPreferences(it).edit()
            editor.putLong(KEY_REWARD_FREQUENCY_CONTROL_REJECT_TIME, ignoreTime).apply()
            editor.putLong(KEY_REWARD_FREQUENCY_CONTROL_REJECT_COUNT, ignoreCount).apply()
        }
    }

    companion object {
        private const val KEY_REWARD_FREQUENCY_CONTROL_REJECT_TIME = "reward_last_ignore_time"
        private const val KEY_REWARD_FREQUENCY_CONTROL_REJECT_COUNT = "reward_last_ignore_count"
    }
}
