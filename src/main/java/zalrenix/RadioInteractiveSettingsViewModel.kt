/*
 * Backs one leaderboard switch on an interactive-settings screen. The constructor fills the switch
 * from the service's cached state and sends a status query. Results come back through
 * handleResult: id 14005 re-reads the cached state into the switch, and 14006 is handled as the
 * outcome of an update. A user toggle sends an update only when it differs from the service's
 * current state.
 */
package zalrenix

import com.tencent.app.base.business.BizResult
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class RadioInteractiveSettingsViewModel(fragment: RadioBaseFragment) : FragmentViewModel(
    fragment
) {
    val leaderBoardVM = SettingItemViewModel(mFragment)

    init {
        initSwitch()
    }

    private fun initSwitch() {
        // If the service lookup returns null, the item keeps its defaults and no query is sent.
        val service = RadioContext.getInstance().getService(
            LeaderboardSettings::class.java
        ) as LeaderboardSettings?
        if (service != null) {
            leaderBoardVM.setTitle(
                RadioUtil.getString(R.string.setting_privacy_interactive_settings_join_leader_board)
            ).setItemEnabled(false).setClickable(true).setSwitchChecked(
                service.isLeaderboardEnabled()
            ).setOnCheckedChangeListener { _, isChecked ->
                leaderBoardVM.setSwitchChecked(isChecked)
                // The switch follows the user at once. A request goes out only when the new value
                // differs from the service's state, so a value that already matches sends nothing.
                if (isChecked != service.isLeaderboardEnabled()) {
                    service.updateLeaderboardStatus(
                        isChecked, this
                    )
                }
            }
            // The answer arrives later through handleResult, with this view model as the callback.
            service.queryLeaderboardStatus(this)
        }
    }

    override fun handleResult(result: BizResult) {
        // Any other id is only logged as a warning.
        when (result.id) {
            14005 -> refreshLeaderBoardStatus()
            14006 -> handleJoinResult(result)
            else -> Logger.warn("RadioInteractiveSettingsViewModel", "unknown id: " + result.id)
        }
    }

    private fun refreshLeaderBoardStatus() {
        val service = RadioContext.getInstance().getService(
            LeaderboardSettings::class.java
        ) as LeaderboardSettings?
        if (service != null) {
            // The listener is removed while the state is pushed and then restored. If a checked
            // change is reported back through the listener, it therefore cannot start another
            // update.
            val listener = leaderBoardVM.onCheckedChangeListener
            leaderBoardVM.setOnCheckedChangeListener(null)
                .setSwitchChecked(service.isLeaderboardEnabled())
                .setOnCheckedChangeListener(listener)
        }
    }

    private fun handleJoinResult(result: BizResult) {
        val service = RadioContext.getInstance().getService(
            LeaderboardSettings::class.java
        ) as LeaderboardSettings?
        if (service != null) {
            // On failure the switch is not changed here. A fresh query is sent, and the switch
            // changes only when that query's result reaches handleResult.
            if (!result.succeed) {
                // 更新失败，设置为原来的状态
                service.queryLeaderboardStatus(this)
            } else {
                // 更新成功
                val listener = leaderBoardVM.onCheckedChangeListener
                leaderBoardVM.setOnCheckedChangeListener(null)
                    .setSwitchChecked(service.isLeaderboardEnabled())
                    .setOnCheckedChangeListener(listener)
            }
        }
    }

    companion object
}
