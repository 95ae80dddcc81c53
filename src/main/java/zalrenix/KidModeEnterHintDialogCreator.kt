/*
 * Inflates a data-bound layout, binds a KidModeEntranceDialog view model made from the host, and
 * puts it in a plain Dialog styled AppTheme_Dialog. The window is centered with a transparent
 * background, uses the need-pay dialog width and fills the height. The bundle is ignored.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object KidModeEnterHintDialogCreator : DialogCreator {
	override fun createDialog(hostAct: RadioBaseActivity, data: Bundle?): Dialog {
		val binding = DataBindingUtil.inflate<DialogBindingBase>(LayoutInflater.from(hostAct), R.layout.radio_kid_mode_enter_hint_dialog, null, false)
		binding.setViewModel(KidModeEntranceDialog(hostAct))

		var dialog = Dialog(hostAct, R.style.AppTheme_Dialog)
		dialog.setContentView(binding.getRoot())
		val window = dialog.window
		if (window != null) {
			window.setGravity(Gravity.CENTER)
			window.setBackgroundDrawableResource(R.drawable.transparent)
			// The width comes from the need-pay dialog dimension, and the height is full-screen.
			// The transparent background leaves only the layout's own content visible.
			window.setLayout(RadioUtil.getDimensionPixelSize2(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
		}
		return dialog
	}

}
