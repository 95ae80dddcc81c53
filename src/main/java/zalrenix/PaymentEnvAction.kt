/*
 * Lets the user pick the Midas environment, checking Debug when the test environment is on and
 * Release otherwise.
 */
package zalrenix

import android.app.AlertDialog

class PaymentEnvAction : DebugEntryController.DebugMenuAction {
    override fun apply(controller: DebugEntryController) {
        val array = arrayOf("Debug", "Release")
        val builder = AlertDialog.Builder(controller.context)
        builder.setTitle("选择Midas环境")
        builder.setSingleChoiceItems(array, if (MidasGamesApi.isTestEnv()) 0 else 1, PaymentEnvClickListener)
        val dialog = builder.create()
        // The dialog is stored on the controller before it is shown, so the controller holds a
        // reference to it.
        controller.tertiaryDialog = dialog
        dialog.show()
    }
}
