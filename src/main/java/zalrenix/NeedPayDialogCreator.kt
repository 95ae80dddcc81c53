/*
 * Inflates the need-pay layout bound to a BalanceNotEnoughViewModel and feeds it the ShowInfo
 * passed in the bundle. It hosts the layout in a centered, transparent, fixed-width, full-height
 * Dialog. The view model's action listener dismisses that dialog, so any triggered action closes
 * it.
 */
package zalrenix

import EVBEBEX.ShowInfo
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object NeedPayDialogCreator : DialogCreator {
	override fun createDialog(hostAct: RadioBaseActivity, data: Bundle?): Dialog? {
		val binding = DataBindingUtil.inflate<DialogBinding>(LayoutInflater.from(hostAct), R.layout.radio_base_need_pay_dialog, null, false)
		val viewModel = BalanceNotEnoughViewModel(hostAct)
		binding.setViewModel(viewModel)
		// A null bundle throws here. A missing key yields null, which the cast to ShowInfo?
		// accepts.
		viewModel.setAlbumCover(data!!.getSerializable("extra_show_info") as ShowInfo?)
		val dialog = Dialog(hostAct, R.style.AppTheme_Dialog)
		dialog.setContentView(binding.getRoot())
		val window = dialog.window
		if (window != null) {
			window.setGravity(Gravity.CENTER)
			window.setBackgroundDrawableResource(R.drawable.transparent)
			window.setLayout(RadioUtil.getDimensionPixelSize2(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
		}

		// The listener is attached after the dialog exists because the callback holds the dialog
		// reference it will dismiss.
		viewModel.setActionListener(DismissDialogCallback(dialog))
		return dialog
	}

	private class DismissDialogCallback(private val dialog: Dialog) : AutoPurchaseDialogViewModel.ActionListener {
		override fun onActionTriggered() {
			dialog.dismiss()
		}
	}
}
