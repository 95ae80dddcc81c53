/*
 * Builds the dialog shown after an abnormal exit. It reuses the network-change layout with the
 * "allow now" button and the first divider hidden, which leaves a jump button and a cancel button.
 * The jump button opens a guide link taken from config in a view intent, and cancel finishes the
 * host activity. Every event is reported under code "76": exposure when the dialog is created, "1"
 * when the link opens and "3" on cancel. Neither button listener dismisses the dialog itself.
 */
package zalrenix

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.setting.GlobalActivityDialog
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

object AbnormalExitNoticeDialogCreator : DialogCreator {

	override fun createDialog(hostAct: RadioBaseActivity, data: Bundle?): Dialog? {
		// exposed
		val reportRecord = ReportRecordFactory2.buildExposureRecord("76", "0")
		// The exposure is reported each time createDialog runs, before the dialog exists, so it is
		// counted even if the caller never shows the result.
		BizReportManager.getInstance().reportV2(reportRecord)

		val builder = AlertDialog.Builder(hostAct)
		val commonInflater = LayoutInflater.from(RadioContext.get().getContext())
		val root = commonInflater.inflate(R.layout.radio_network_change_dialog, null)
		builder.setView(root)
		// Back press and outside touches do nothing, so the two buttons are the only way out.
		builder.setCancelable(false)

		val titleView = root.findViewById<TextView>(R.id.network_dialog_title)
		val contentView = root.findViewById<TextView>(R.id.network_dialog_content)
		val allowNowButton = root.findViewById<View>(R.id.button_allow_now)
		// Hiding this button together with its divider keeps the shared layout from showing a gap
		// or a stray line between the remaining buttons.
		allowNowButton.visibility = View.GONE
		val firstDivider = root.findViewById<View>(R.id.first_div)
		firstDivider.visibility = View.GONE
		val allowAlwaysButton = root.findViewById<Button>(R.id.button_allow_always)
		val cancelButton = root.findViewById<Button>(R.id.button_allow_cancel)

		// The config value wins; the literal is only the fallback label.
		val buttonText = AppContext.get().configManager.getConfig("RadioConfig", "ExceptionPromptDialogButtonText", "\u67e5\u770b\u8bbe\u7f6e\u6307\u5f15")

		titleView.setText(R.string.abnormal_exit_notice_title)
		contentView.setText(R.string.abnormal_exit_notice)
		allowAlwaysButton.setText(buttonText)
		cancelButton.setText(R.string.cancel)

		bindButtons(hostAct, allowAlwaysButton, cancelButton)
		return builder.create()
	}

	private fun bindButtons(activity: Activity, jumpButton: Button, cancelButton: Button) {
		var resolveUrl = AppContext.get().configManager.getConfig("RadioConfig", "ExceptionPromptDialogUrl",
				"https://guide.example/android_guide/list.html")
		val brand = Build.MANUFACTURER
		// The brand is appended only when the configured URL has no query yet. For example,
		// MANUFACTURER "ABC" with a query-less link yields "...list.html?brand=abc". Locale.US
		// keeps the lowercasing independent of the device locale.
		if (!resolveUrl.contains("?") && !TextUtils.isEmpty(brand)) {
			resolveUrl += "?brand=" + brand.lowercase(Locale.US)
		}
		jumpButton.setOnClickListener(OpenLinkClickListener(resolveUrl, activity))
		cancelButton.setOnClickListener(ExitClickListener(activity))
	}

	private class OpenLinkClickListener(private val resolveLink: String, private val activity: Activity) : View.OnClickListener {
		override fun onClick(v: View) {
			var uri: Uri? = null
			try {
				// The link is URL-decoded before parsing, so percent-escapes in the configured
				// value become literal characters. If decoding throws, uri stays null and the
				// click does nothing.
				uri = Uri.parse(URLDecoder.decode(resolveLink, "UTF-8"))
			} catch (e: UnsupportedEncodingException) {
				Logger.e("GlobalActivityDialog", e.message)
			}

			if (uri != null) {
				val intent = Intent(Intent.ACTION_VIEW, uri)
				val bundle = Bundle()
				bundle.putBoolean("KEY_SHOW_TOOLBAR", false)
				intent.putExtras(bundle)
				// The click is reported only when a URI was obtained, right before dispatch.
				val reportRecord = ReportRecordFactory2.buildRecord("76", "1")
				BizReportManager.getInstance().reportV2(reportRecord)
				// The intent goes through the download manager's dispatch with the activity, not
				// through startActivity.
				AppContext.get().getDownloadManager().dispatch(activity, intent)
			}
		}
	}

	private class ExitClickListener(private val activity: Activity) : View.OnClickListener {
		override fun onClick(v: View?) {
			// only exit app
			val reportRecord = ReportRecordFactory2.buildRecord("76", "3")
			BizReportManager.getInstance().reportV2(reportRecord)
			// A second report, "1106", is sent through the older report API in addition to the
			// "76"/"3" record.
			BizReportManager.getInstance().report(GlobalActivityDialog.ReportRecordBuilder.buildExposureReport("1106"))
			// Only the host activity is finished here; no process-level exit is requested.
			this.activity.finish()
		}
	}
}
