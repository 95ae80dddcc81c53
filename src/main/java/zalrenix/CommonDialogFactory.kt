/*
 * Builds a plain AlertDialog from bundle keys for title, message, positive text, negative text and
 * checkbox text, and returns null when the bundle is null. Each button runs the caller's Runnable
 * (if any) and then dismisses the dialog. Checkbox text adds a padded FrameLayout with a single
 * checkbox wired to the caller's listener. The dialog is cancelable, so back press closes it
 * without running any action.
 */
package zalrenix

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import com.tencent.radio.R

object CommonDialogFactory {

	/**
	 * This is computed once, when the object is first initialized, in pixels. For example, width
	 * 1080 gives 10 and width 480 gives 30.
	 */
	private val checkBoxPadding = if (DisplayUtils.getScreenWidth() >= 720) 10 else 30

	private class PositiveClickListener(private val positiveAction: Runnable?) : DialogInterface.OnClickListener {

		override fun onClick(dialog: DialogInterface, which: Int) {
			positiveAction?.run()
			DialogUtils.dismissDialog(dialog)
		}
	}

	/**
	 * Used for caller-supplied positive text; it behaves like PositiveClickListener but accepts a
	 * null dialog.
	 */
	private class SecondaryPositiveClickListener(private val secondaryAction: Runnable?) : DialogInterface.OnClickListener {

		override fun onClick(dialog: DialogInterface?, which: Int) {
			secondaryAction?.run()
			DialogUtils.dismissDialog(dialog)
		}
	}

	private class NegativeClickListener(private val negativeAction: Runnable?) : DialogInterface.OnClickListener {

		override fun onClick(dialog: DialogInterface?, which: Int) {
			negativeAction?.run()
			DialogUtils.dismissDialog(dialog)
		}
	}

	fun createCommonDialog(act: Activity, extra: Bundle?, positiveAction: Runnable?, negativeAction: Runnable?,
						   listener: CompoundButton.OnCheckedChangeListener?): Dialog? {
		var dialog: Dialog? = null
		if (extra != null) {
			val title = extra.getString("extra_dialog_title")
			val message = extra.getString("extra_dialog_msg")
			val positiveText = extra.getString("extra_positive_button_text")
			val negativeText = extra.getString("extra_negative_button_text")
			val checkBoxText = extra.getString("extra_check_box_text")

			val builder = AlertDialog.Builder(act)
			if (title != null) {
				builder.setTitle(title)
			}

			if (message != null) {
				builder.setMessage(message)
			}

			// The default OK button appears only when neither text is given. With only negative
			// text, the dialog has no positive button at all, and positiveAction is never run.
			if (positiveText == null && negativeText == null) {
				builder.setPositiveButton(R.string.ok, PositiveClickListener(positiveAction))
			}

			// A caller-supplied positive label replaces the default OK button and still runs
			// positiveAction.
			if (positiveText != null) {
				builder.setPositiveButton(positiveText, SecondaryPositiveClickListener(positiveAction))
			}

			if (negativeText != null) {
				builder.setNegativeButton(negativeText, NegativeClickListener(negativeAction))
			}

			if (checkBoxText != null) {
				// The checkbox view is the dialog's only custom view. A null listener simply
				// leaves checks unobserved.
				builder.setView(buildCheckBoxView(act, checkBoxText, listener))
			}

			builder.setCancelable(true)
			dialog = builder.create()
		}

		return dialog
	}

	private fun buildCheckBoxView(activity: Activity, checkText: String, listener: CompoundButton.OnCheckedChangeListener?): View {
		val outerLayout = FrameLayout(activity)
		outerLayout.layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
		val padding = DisplayUtils.DP_15
		// The vertical padding is half of DP_15, using integer division.
		outerLayout.setPadding(padding, padding / 2, padding, padding / 2)
		val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
		val checkBox = CheckBox(activity)
		checkBox.setButtonDrawable(R.drawable.radio_btn_checkbox_light)
		checkBox.layoutParams = layoutParams
		// The gravity is set after the params are assigned, but it is the same object, so it still
		// takes effect when the view is laid out.
		layoutParams.gravity = Gravity.BOTTOM or Gravity.LEFT
		checkBox.text = checkText
		checkBox.setOnCheckedChangeListener(listener)
		checkBox.setPadding(checkBoxPadding, 0, 0, 0)
		outerLayout.addView(checkBox)
		return outerLayout
	}
}
