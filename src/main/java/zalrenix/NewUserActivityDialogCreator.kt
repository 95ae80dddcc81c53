/*
 * Builds a fixed-width, full-height dialog bound through data binding to a
 * NewUserActivityDialogController, which receives the dialog and the host activity, and records in
 * default preferences that the dialog was opened.
 */
package zalrenix

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import com.tencent.radio.R
import com.tencent.radio.common.ui.RadioBaseActivity

object NewUserActivityDialogCreator : DialogCreator {
    override fun createDialog(hostAct: RadioBaseActivity, bundle: Bundle?): Dialog? {
        val dialog = Dialog(hostAct)
        val binding = NewUserActivityDialogBinding.inflate(LayoutInflater.from(dialog.context))
        dialog.setContentView(binding.root)
        // Neither an outside touch nor back can dismiss it, so any close must come from code
        // holding the dialog, such as the controller.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        val viewModel = NewUserActivityDialogController(dialog,hostAct)
        binding.setViewModel(viewModel)
        dialog.window?.let {
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.transparent)
            val dialogWidth =
                RadioUtil.getDimensionPixelSize(R.dimen.global_advertise_content_width)
            it.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // The flag is written as soon as the dialog is built, before it is shown, and apply()
        // saves it asynchronously.
        RadioContext.get().preferenceManager.defaultPreferences.edit().putBoolean("new_user_activity_dialog_is_open", true).apply()
        return dialog
    }
}
