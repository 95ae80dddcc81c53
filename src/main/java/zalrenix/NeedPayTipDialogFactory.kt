/*
 * Builds a centered dialog for a show that needs payment, using the ShowInfo passed in the Bundle.
 * The layout is inflated first, and its NeedPayShowDialogViewModel is created and bound before the
 * Dialog exists. The listener that dismisses the dialog is attached last, because it captures the
 * dialog. If the ShowInfo is missing, the dialog is still returned, but the view model gets no
 * data and an error toast is shown.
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

object NeedPayTipDialogFactory : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val inflater = LayoutInflater.from(hostAct)
        val dialogViewDataBinding = DataBindingUtil.inflate<DialogBinding>(inflater, R.layout.radio_base_need_pay_dialog, null, false)
        val presenter = NeedPayShowDialogViewModel(hostAct, dialogViewDataBinding)
        dialogViewDataBinding.setViewModel(presenter)
        // The `!!` makes a null Bundle throw NullPointerException here, while a missing key only
        // yields null.
        val showInfo = bundle!!.getSerializable("extra_show_info") as ShowInfo?
        if (showInfo != null) {
            presenter.setShowInfo(showInfo)
        } else {
            ToastUtils.show(RadioContext.get().getContext(), R.string.error_default_tip)
        }

        val customView = dialogViewDataBinding.getRoot()
        val dialog = Dialog(hostAct, R.style.AppTheme_Dialog)
        dialog.setContentView(customView)
        val window = dialog.getWindow()
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.transparent)
            // The width is taken from a dimension resource, but MATCH_PARENT lets the height fill
            // the window.
            window.setLayout(RadioUtil.getDimensionPixelSize(R.dimen.need_pay_show_dialog_width), ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Any action the view model reports closes the dialog, so the flow ends after a single
        // action.
        presenter.setActionListener(object : AutoPurchaseDialogViewModel.ActionListener {
            override fun onActionTriggered() {
                dialog.dismiss()
            }
        })
        return dialog
    }
}
