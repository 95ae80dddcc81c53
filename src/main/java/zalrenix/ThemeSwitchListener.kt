/*
 * Turning the follow-system switch on hides the manual theme list, stores the auto-switch flag and
 * records the change.
 */
package zalrenix

import android.widget.CompoundButton

/**
 * "跟随系统"Switch开关状态变化回调
 */
internal class ThemeSwitchListener(private val adapter: ThemeOptionAdapter) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        adapter.setHidden(isChecked)
        ThemeManager.getInstance().setAutoSwitch(isChecked)
        ThemeUtils.recordAutoSwitch()
    }
}
