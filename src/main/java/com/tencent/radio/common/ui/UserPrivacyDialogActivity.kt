/*
 * Activity that only hosts the privacy dialog. With no intent extras it finishes at once;
 * otherwise it shows the dialog and dismisses it when destroyed.
 */
package com.tencent.radio.common.ui

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import zalrenix.NotchUtil
import zalrenix.PrivacyInformDialog

class UserPrivacyDialogActivity : Activity() {
    private var dialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (intent.extras == null) {
            finish()
            return
        }
        NotchUtil.hasNotch(this)
        dialog = PrivacyInformDialog.createDialog(this)
        dialog?.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismissing here keeps the dialog window from outliving its activity.
        dialog?.dismiss()
    }

    companion object {
        const val DIALOG_USER_PRIVACY_DIALOG = 1
        const val EXTRA_DIALOG_ID = "dialog_type"
    }
}
