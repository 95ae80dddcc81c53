/*
 * Mirrors a speed value from a control panel into an observable float for data binding, and
 * records the panel's switch state.
 */
package zalrenix

import androidx.databinding.ObservableFloat

class PlaySpeedState : PlayerControlPanel.Listener {
    private var enabled: Boolean = false
    private var speedValue: Float = 0.toFloat()

    val speed = ObservableFloat()
    /**
     * The panel's volume callback is what drives speed; no scaling is applied.
     */
    override fun onVolumeChanged(volume: Float) {
        setSpeedValue(volume)
    }

    override fun onSwitchChanged(switchCheck: Boolean) {
        setEnabled(switchCheck)
    }

    private fun setSpeedValue(speed: Float) {
        speedValue = speed
        this.speed.set(speed)
    }

    private fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
