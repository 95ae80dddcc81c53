package zalrenix

import com.tencent.radio.R

/**
 * Player version of the network dialog: both choices resume playback, and "always" first turns off
 * the network warning setting.
 */
object PlayNetworkDialogCreator : NetworkDialogCreator() {
  override val hintContent: String
    get() {
      return RadioUtil.getString(R.string.network_change_hint_content)
    }

  override val reportSubType: String
    get() {
      // Fixed subactiontype sent with every report from this dialog.
      return "347"
    }

  override fun allowNow() {
    PlayController.getInstance().resume()
  }

  override fun allowAlways() {
    PlayerSettings.setNetworkWarningEnabled(false)
    PlayController.getInstance().resume()
  }
}
