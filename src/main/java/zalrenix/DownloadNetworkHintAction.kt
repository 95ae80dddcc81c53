/*
 * Gives the base network dialog the download hint text, action code "348" and callbacks. Both
 * choices run DownloadNetworkLogic's pending action, and "always" first turns off the download
 * notice setting.
 */
package zalrenix

import com.tencent.radio.R

object DownloadNetworkHintAction : BaseNetworkDialogCreator() {

	override val hintContent: String get() {
		return RadioUtil.getString(R.string.network_change_hint_content_download)
	}

	override val actionType: String get() {
		return "348"
	}

	override fun onAllowNow() {
		DownloadNetworkLogic.getInstance().runPendingAction()
	}

	override fun onAllowAlways() {
		SettingService.setDownloadNoticeEnabled(false)
		DownloadNetworkLogic.getInstance().runPendingAction()
	}
}
