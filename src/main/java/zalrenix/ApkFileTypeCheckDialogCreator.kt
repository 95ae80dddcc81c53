/*
 * Builds a non-cancelable dialog whose title and message come from the bundle, with a text field
 * capped at 30 characters. Tapping the button relabels it and reports any non-blank text with code
 * "7". It then schedules an app exit two seconds later, whether or not text was entered. A focus
 * listener clears the alt-focusable IME flag so the field can receive keyboard input.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioAlertDialog
import com.tencent.radio.common.ui.RadioBaseActivity

object ApkFileTypeCheckDialogCreator : DialogCreator {

	private class DialogFocusListener(private val dialog: RadioAlertDialog) : View.OnFocusChangeListener {
		override fun onFocusChange(v: View?, hasFocus: Boolean) {
			// The flag is cleared on any focus change, gained or lost. This lets the input method
			// window appear for the edit field inside the dialog.
			dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
		}
	}

	private class ApkFileTypeSubmitListener(private val textView: TextView, private val editText: EditText) : View.OnClickListener {
		override fun onClick(v: View) {
			textView.setText(R.string.apk_file_type_dialog_btn_exit_text)
			// Everything at or below a space is trimmed, so whitespace-only input becomes empty
			// and is not reported.
			val valText = editText.text.toString().trim { it <= ' ' }
			if (!TextUtils.isEmpty(valText)) {
				ApkFileTypeChecker.reportResult(null, "7", valText)
			}

			// Each tap posts another delayed exit, so repeated taps schedule repeated exitApp
			// calls.
			MainThreadUtils.postDelayedToMain(ReleaseRunnable, 2000L)
		}

		private object ReleaseRunnable : Runnable {
			override fun run() {
				RadioContext.get().exitApp()
			}
		}
	}

	override fun createDialog(hostAct: RadioBaseActivity, data: Bundle?): Dialog? {
		// A null bundle throws here; the dialog needs a title and message key.
		val title = data!!.getString("extra_dialog_title")
		val message = data.getString("extra_dialog_msg")
		val view = LayoutInflater.from(hostAct).inflate(R.layout.radio_apk_file_type_check_dialog, null, false)
		val editText = view.findViewById<EditText>(R.id.edit_text)
		val btn = view.findViewById<TextView>(R.id.btn)
		val dialog = RadioAlertDialog(hostAct)

		dialog.setTitle(title)
		dialog.setMessage(message)
		dialog.setCancelable(false)
		dialog.setView(view)

		editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(30))
		editText.onFocusChangeListener = DialogFocusListener(dialog)
		btn.setOnClickListener(ApkFileTypeSubmitListener(btn, editText))

		return dialog
	}
}
