/*
 * Builds the pay-retain dialog entirely from bundle extras: title, body and two button texts, a
 * SOURCE value, and album and show ids. These go into a PayRetainDialogViewModel bound to the
 * layout, and the ids are stored as its report arguments. No dialog is made without a bundle.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.app.base.ui.AppBaseActivity
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity
import com.tencent.radio.pay.PayRetainDialogUtil

/**
 * 支付挽留弹窗
 */
object PayRetainDialogCreator : DialogCreator {

    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        if (bundle == null) {
            return null
        }
        val dialog = Dialog(hostAct)
        val title = bundle.getString("extra_pay_retain_dialog_title")
        val desc = bundle.getString("extra_pay_retain_dialog_desc")
        val cancel = bundle.getString("extra_pay_retain_dialog_cancel")
        val confirm = bundle.getString("extra_pay_retain_dialog_confirm")
        // A missing extra gives null here, and the view model receives that null source. A value
        // of another type would throw ClassCastException.
        val sourceFrom = bundle["extra_pay_retain_dialog_source_from"] as PayRetainDialogUtil.SOURCE?
        val albumId = bundle.getString("extra_pay_retain_dialog_album_id")
        val showId = bundle.getString("extra_pay_retain_dialog_show_id")
        val binding = PayRetainDialogBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Neither back nor an outside touch closes it, so closing relies on code that holds the
        // dialog, which the view model receives.
        dialog.setCancelable(false)
        val viewModel = PayRetainDialogViewModel(dialog, hostAct as AppBaseActivity, sourceFrom)
        // Any text extra missing from the bundle is set as null on its observable field.
        viewModel.titleText.set(title)
        viewModel.contentText.set(desc)
        viewModel.cancelText.set(cancel)
        viewModel.okText.set(confirm)
        viewModel.reportArg1 = albumId
        viewModel.reportArg2 = showId
        binding.setViewModel(viewModel)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.transparent)
            val dialogWidth =
                RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width)
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }
}
