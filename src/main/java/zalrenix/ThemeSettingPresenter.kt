/*
 * Sets up the follow-system theme switch row. It starts from ThemeManager's auto-switch flag and
 * is wired to show or hide the theme options adapter.
 */
package zalrenix

import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseFragment

class ThemeSettingPresenter(fragment: RadioBaseFragment) : FragmentViewModel(fragment) {
    val settingItem = SettingItemViewModel(mFragment)

    fun setupFollowSwitch(adapter: ThemeOptionAdapter) {
        settingItem.setTitle(RadioUtil.getString3(R.string.setting_theme_follow))
                .setItemEnabled(false)
                .setClickable(true)
                .setSwitchChecked(ThemeManager.getInstance().autoSwitch)
                .setDescription(RadioUtil.getString3(R.string.setting_theme_choose))
                .setOnCheckedChangeListener(ThemeSwitchListener(adapter))
        // Runs after setup so that, on devices without auto-switch support, the switch is forced
        // off and the stored flag is reset.
        resetUnsupportedAutoSwitch()
    }

    /**
     * 不支持跟随系统时，关闭自动切换
     */
    private fun resetUnsupportedAutoSwitch() {
        if (!ThemeUtils.isAutoSwitchSupported()) {
            settingItem.setArrowVisible(false)
            settingItem.setSwitchChecked(false)
            ThemeManager.getInstance().setAutoSwitch(false)
        }
    }
}
