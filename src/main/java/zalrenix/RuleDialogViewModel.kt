/*
 * Exposes rule text for binding and closes the dialog it was built with, only if it is still
 * showing.
 */
package zalrenix

import android.app.Dialog

import androidx.databinding.ObservableField

class RuleDialogViewModel(private val ruleDialog: Dialog) {
    val ruleText = ObservableField<String>()

    fun dismiss() {
        if (ruleDialog.isShowing) {
            ruleDialog.dismiss()
        }
    }
}
